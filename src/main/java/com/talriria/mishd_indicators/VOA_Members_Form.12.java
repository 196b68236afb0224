package com.talriria.mishd_indicators;

import Utils.Constant;
import Utils.DBHelper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import com.blue.camlib.network.SoapService;
import com.blue.camlib.utils.Helper;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;
import nk.mobileapps.spinnerlib.SpinnerData;

/**
 * Data entry form for a single member. Multi-select answers control which follow-up sections are
 * visible, and records are either stored locally per member or posted to the service.
 */
public class VOA_Members_Form extends TalririaActivity implements
        SearchableMultiSpinner.SpinnerListener, ResponseListener, AdapterView.OnItemSelectedListener,
        AdapterView.OnItemClickListener {

    SearchableMultiSpinner spn_which_type_of_nutrition_food_making, spn_list_of_storage_items, spn_how_are_they_sold_to_making_food, spn_list_of_immediate_eating_ingredients, spn_how_are_they_sold_to_making_immediate_eating_food;
    Spinner sp_member, sp_shg, sp_month, sp_year;
    ArrayList<String> al_shgId = new ArrayList<>();
    ArrayList<String> al_memberId = new ArrayList<>();
    String voId = "";

    // Joins the selected ids of a multi-select spinner into a comma-separated string
    private String getIDsInString(SearchableMultiSpinner spmulti) {
        // Each id is trimmed, and the trailing comma is removed only when something was added. For
        // example, ["1", " 2"] gives "1,2", and an empty selection gives "".
        List<String> selectedIds = spmulti.getSelectedIds();
        String returnString = "";
        for (int i = 0; i < selectedIds.size(); i++) {
            returnString += selectedIds.get(i).trim() + ",";
        }
        if (!returnString.trim().equals("")) {
            returnString = returnString.substring(0, returnString.length() - 1);
        }
        return returnString;
    }

    Button button_Save;

    LinearLayout ll_list_of_storage_items, ll_how_are_they_sold_to_making_food, ll_list_of_immediate_eating_ingredients, ll_how_are_they_sold_to_making_immediate_eating_food;

    /**
     * Request code that marks the submit response among other service replies.
     */
    private int REQ_CODE_VOA_SUBMIT_DATA = 4444;

    public void onClickSave(View v) {
        if (isvalidated()) {
            // Spinner position 0 has no entry in al_memberId, so position N maps to list index
            // N-1. The same offset applies to al_shgId.
            String QueryCheckMemberIdData = "SELECT  DISTINCT SavedData FROM VOA_SAVED_DATA_TABLE WHERE MemberID='" + al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim() + "'";
            List<List<String>> lstMemberId = dbHelper.getDataByQuery(QueryCheckMemberIdData);
            // A member gets at most one saved row: a new row is written only when none exists for
            // that MemberID. Otherwise the save button is re-enabled and the user is told.
            if (lstMemberId.size() == 0) {
                // SendStatus starts at "0". MonthValue is the month spinner position plus 6, so
                // position 3 is stored as "9". YearValue stores the year text as shown, not its
                // id.
                long res = dbHelper.insertintoTable("VOA_SAVED_DATA_TABLE", new String[]{"VOID", "SHGID", "MemberID", "SavedData", "SendStatus", "MonthValue", "YearValue", "SavedUpdateData"}, new String[]{voId, al_shgId.get(sp_shg.getSelectedItemPosition() - 1).toString().trim(), al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim(), getJsonStringSubmitVOA_Details(), "0", "" + (sp_month.getSelectedItemPosition() + 6) + "", sp_year.getSelectedItem().toString().trim(), getJsonArray(getJsonStringSubmitVOA_DetailsForUpdate())});
                System.out.println("Saveddata" + getJsonStringSubmitVOA_Details());
                System.out.println("SavedUpdateData" + getJsonArray(getJsonStringSubmitVOA_DetailsForUpdate()));
                // An insert result of 0 is treated as a failed insert.
                if (res == 0) {
                    Toast.makeText(getApplicationContext(), "Data Insertion Failed! Please Try Again...", Toast.LENGTH_LONG).show();
                } else {
                    showDlgNavigation("Data Saved Successfully ...");
                }
            } else {
                button_Save.setEnabled(true);
                showDlgNavigation("Already saved data...");
            }
        }
    }


    public void onClickSend(View view) {
        boolean isvalidated = isvalidated();
        try {
            if (isvalidated) {

                // The request goes out only after validation passes and a network is available. It
                // sends the same JSON used for local saving, together with the member id and app
                // version.
                if (Helper.isNetworkAvailable(this)) {
                    String[] keys = {"InputString", "MemberID", "version"};
                    String[] values = {getJsonStringSubmitVOA_Details(), al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim(), Constant.version};

                    // The reply comes back through this activity's ResponseListener, tagged with
                    // REQ_CODE_VOA_SUBMIT_DATA.
                    SoapService callApi = new SoapService(this, this, REQ_CODE_VOA_SUBMIT_DATA,
                            Constant.url_registration, "HDVOA_Ver5_4_Method", keys, values);
                    callApi.execute();
                } else {
                    showToast("Network is not available", 0);
                }

            }
        } catch (Exception e) {
        }


    }


    public void onClickTraingBusiness_date(View view) {

    }

    public void onClickTraingbackyardPoultry_date(View view) {

    }


    public void onClickToiletLoan_date(View view) {

    }


    public void onClickTraingSeed_date(View view) {

    }


    public void onClickTakeLoanNutritionFoodMake_date(View view) {

    }


    public void showTruitonDatePickerDialogQ3_loan(View v) {
        DialogFragment newFragment = new DatePickerFragmentq3_loan();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void showTruitonDatePickerDialogQ4_loan(View v) {
        DialogFragment newFragment = new DatePickerFragmentq4_loan();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void showTruitonDatePickerDialogQ5_loan(View v) {
        DialogFragment newFragment = new DatePickerFragmentq5_loan();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void showTruitonDatePickerDialogQ6_loan(View v) {
        DialogFragment newFragment = new DatePickerFragmentq6_loan();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void showTruitonDatePickerDialogQ7_loan(View v) {
        DialogFragment newFragment = new DatePickerFragmentq7_loan();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    private void setAdp(List<String> Vo_position, Spinner sp) {
        ArrayAdapter<String> adpVO = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line,
                Vo_position);
        sp.setAdapter(adpVO);
    }

    List<String> yearIds, yearNames;


    private void setSpinnersForYears(Spinner spn_year) {
        // Index 0 is the "Select" placeholder with id "0". Each real year gets id i+1, and years
        // run from 2015 to the current year inclusive. In 2024 the range is 10, giving 2015..2024
        // with ids 1..10.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int range = currentYear - 2015 + 1;
        yearIds = new ArrayList<String>();
        yearNames = new ArrayList<String>();
        yearIds.add("0");
        yearNames.add("Select");
        // The range is zero only when the current year is 2014. In that case just the placeholder
        // is listed.
        if (range != 0) {
            for (int i = 0; i < range; i++) {
                yearNames.add(2015 + i + "");
                yearIds.add(i + 1 + "");
            }
        }
        setAdp(yearNames, spn_year);
        // Year selections are reported to this activity's onItemSelected.
        spn_year.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemsSelected(View view, List<SpinnerData> selectedItems,
                                List<SpinnerData> allItems) {

        if (view == spn_which_type_of_nutrition_food_making) {
            // With nothing selected, all dependent sections are hidden.
            if (!(spn_which_type_of_nutrition_food_making.getSelectedIds().size() != 0)) {
                ll_list_of_storage_items.setVisibility(View.GONE);
                ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                ll_how_are_they_sold_to_making_immediate_eating_food.setVisibility(View.GONE);
                // Every branch clears all four dependent spinners, so any change to the food-type
                // selection discards the answers given below it.
                spn_list_of_storage_items.clearSelections();
                spn_list_of_immediate_eating_ingredients.clearSelections();
                spn_how_are_they_sold_to_making_food.clearSelections();
                spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
            } else {
                // Two selected types show all four follow-up sections. A single type shows only
                // its own pair: id "1" shows the storage and sold-to-making-food sections, and id
                // "2" shows the immediate-eating sections.
                for (int i = 0; i < spn_which_type_of_nutrition_food_making.getSelectedIds().size(); i++) {
                    if (spn_which_type_of_nutrition_food_making.getSelectedIds().size() == 2) {
                        ll_list_of_storage_items.setVisibility(View.VISIBLE);
                        ll_list_of_immediate_eating_ingredients.setVisibility(View.VISIBLE);
                        ll_how_are_they_sold_to_making_food.setVisibility(View.VISIBLE);
                        ll_how_are_they_sold_to_making_immediate_eating_food.setVisibility(View.VISIBLE);
                        spn_list_of_storage_items.clearSelections();
                        spn_list_of_immediate_eating_ingredients.clearSelections();
                        spn_how_are_they_sold_to_making_food.clearSelections();
                        spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                    } else if (spn_which_type_of_nutrition_food_making.getSelectedIds().size() == 1) {
                        if (spn_which_type_of_nutrition_food_making.getSelectedIds().get(i).equals("1")) {
                            ll_list_of_storage_items.setVisibility(View.VISIBLE);
                            ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                            ll_how_are_they_sold_to_making_food.setVisibility(View.VISIBLE);
                            ll_how_are_they_sold_to_making_immediate_eating_food.setVisibility(View.GONE);
                            spn_list_of_storage_items.clearSelections();
                            spn_list_of_immediate_eating_ingredients.clearSelections();
                            spn_how_are_they_sold_to_making_food.clearSelections();
                            spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                        } else if (spn_which_type_of_nutrition_food_making.getSelectedIds().get(i).equals("2")) {
                            ll_list_of_storage_items.setVisibility(View.GONE);
                            ll_list_of_immediate_eating_ingredients.setVisibility(View.VISIBLE);
                            ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                            ll_how_are_they_sold_to_making_immediate_eating_food.setVisibility(View.VISIBLE);
                            spn_list_of_storage_items.clearSelections();
                            spn_list_of_immediate_eating_ingredients.clearSelections();
                            spn_how_are_they_sold_to_making_food.clearSelections();
                            spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                        }
                    }


                }
            }

        }
    }


    DBHelper dbHelper;


}
