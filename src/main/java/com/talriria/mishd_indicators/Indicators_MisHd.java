/*
 * Runs a survey form for one SHG member. The user narrows down GP, village, VO, SHG and member
 * through cascading spinners, each filled by a web-service lookup, and answers yes/no questions
 * whose dependent sections onCheckedChanged shows or hides. Every lookup runs on a new thread that
 * stores the raw reply in a field and signals a Handler, which parses the reply on the UI thread
 * into parallel id and name lists. Picking a member fetches earlier answers, which prefill and
 * lock matching questions; setEnabledTrue unlocks and clears them again. Once isValidate passes,
 * finalSendingString builds the caret-delimited answer string, which onClickSend posts and
 * onClickSave stores in the local SaveData table.
 */
package com.talriria.mishd_indicators;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.utils.Helper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Activity holding the whole form. It is its own listener for every radio group and location
 * spinner, and every network result travels from a worker thread through a response field to a
 * Handler on the UI thread.
 */
public class Indicators_MisHd extends TalririaActivity implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Section containers toggled by the answers. findViews hides most of them at start, and
     * onCheckedChanged or the product-type listener shows them when the parent answer is Yes.
     */
    LinearLayout ll_GrowingNutrigardens, ll_seeds, ll_receivechicks, ll_Howmanychicks, ll_Bypchicks, ll_PeriodicityforreceivingChicks, ll_HdifloansUtilizedfor, ll_typeofPit, ll_SourceofLoansFunding, ll_usingthetoilet,
            ll_Sourceof_drinkingwater, ll_AmountunderISLLoans, ll_AmountunderNutritionEnterprisesLoans, ll_TypeofProducts, ll_NumberofProductsunderShelfLife, ll_NumberofProductsunderReadytoEatProducts, ll_ShelflifeProductsList, ll_ReadytoEatProductsList,
            ll_MeansofMarketing, ll_accessedloansfortheEnterprise, ll_setupyourEnterprise, ll_TrainingonNutriEnterprises, ll_MeansofMarketingForReadytoEatProducts;
    /**
     * One group per yes/no question. Each is wired to onCheckedChanged, which tells the question
     * apart by comparing the group reference.
     */
    RadioGroup rg_trainingonNutrigardens, rg_seedsprovided, rg_TrainingonBYP, rg_receivechicks, rg_practisingBYP, rg_TrainingonNutriEnterprises, rg_accessedloansfortheEnterprise, rg_setupyourEnterprise, rg_constructedanIHHLinyourhome,
            rg_usingthetoilet, rg_DrinkingWater, rg_receivedanyHDIFLoans;

    /**
     * Yes/no buttons. isValidate and finalSendingString read them through isChecked, while
     * handlgetFinalData and setEnabledTrue check, uncheck, lock and unlock them.
     */
    RadioButton rb_trainingonNutrigardens_yes, rb_trainingonNutrigardens_no, rb_seedsprovided_yes, rb_seedsprovided_no, rb_TrainingonBYP_yes, rb_TrainingonBYP_no,
            rb_receivechicks_yes, rb_receivechicks_no, rb_practisingBYP_yes, rb_practisingBYP_no, rb_TrainingonNutriEnterprises_yes, rb_TrainingonNutriEnterprises_no,
            rb_accessedloansfortheEnterprise_yes, rb_accessedloansfortheEnterprise_no, rb_setupyourEnterprise_yes, rb_setupyourEnterprise_no, rb_constructedanIHHLinyourhome_yes, rb_constructedanIHHLinyourhome_no,
            rb_usingthetoilet_yes, rb_usingthetoilet_no, rb_DrinkingWater_yes, rb_DrinkingWater_no, rb_receivedanyHDIFLoans_yes, rb_receivedanyHDIFLoans_no;

    /**
     * Free-text answers. Their text is concatenated into the payload as typed, so a value such as
     * "2^3" would occupy two caret-separated fields.
     */
    EditText et_21dayoldchicks, et_Bypchicks, et_PeriodicityforreceivingChicks, et_NumberofProductsunderShelfLife, et_NumberofProductsunderReadytoEatProducts, et_AmountunderISLLoans, et_AmountunderNutritionEnterprisesLoans, et_date;

    TextView tv_district, tv_mandal;

    /**
     * Cascading location spinners. In each one the code treats position 0 as the prompt and
     * position p as the entry at index p − 1 of the matching id list.
     */
    Spinner sp_gp, sp_village, sp_vo, sp_nameofshg, sp_nameofshgmembers;
    Spinner sp_MeansofMarketing, sp_typeofPit, sp_SourceofLoansFunding, sp_Sourceof_drinkingwater, sp_MeansofMarketingForReadytoEatProducts;
    /**
     * Multi-select spinners. finalSendingString and isValidate read the choices straight from them
     * through getSelectedIndexs_() and getSelectedIndices() when the form is checked or sent.
     */
    MultiSelectionSpinner sp_seeds, sp_TypeofProducts, sp_ReadytoEatProductsList, sp_ShelflifeProductsList, sp_TrainingonNutriEnterprises, sp_HdifloansUtilizedfor;
    String practising_BYP = "", nutri_Entrepreneurs, selectedEnterPrisesIds, selectedEnterPrisesIds2, selectedSelfLifeProductsIds, selectedSelfLifeProductsIdss, hdifLoansUtilizedIds, hdifLoansUtilizedIdss = "";
    String selectedReadytoEatProductsIds, selectedReadytoEatProductsIdss, selectedSeedsIds = "", selectedSeedsIdss = "";
    List<Integer> typeofProducts;

    /**
     * Holds the date chosen in the picker. It starts at the current moment and the date listener
     * updates it, so reopening the picker starts from the last choice.
     */
    Calendar myCalendar = Calendar.getInstance();

    /**
     * onCreate fills distName, distcode, mandalName and mandalCode from the Register table, and
     * mandalCode is the only argument of the first panchayat lookup.
     */
    String mandalCode = "", dataString = "", Training_onNutri_Enterprises_String, backyard_Poultry, distcode = "", meansOfMarketingId,
            mandalName = "", distName = "", finalSendingString;

    List<List<String>> data;
    ProgressDialog pd;

    /**
     * Copies the picked year, month and day into myCalendar and refreshes the date field.
     * monthOfYear is zero-based, which is what Calendar.MONTH expects, so it is stored unchanged.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_indicators_mis_hd);
        dbHelper = new DBHelper(this);
        dbHelper.getReadableDatabase();
        // Reads the first Register row before findViews runs, because findViews writes the
        // district and mandal labels and starts the panchayat lookup that needs mandalCode.
        // Columns 1 to 4 give district name, district code, mandal name and mandal code.
        String query = "select * from Register";
        List<List<String>> data1 = dbHelper.getDataByQuery(query);
        distName = data1.get(0).get(1);
        distcode = data1.get(0).get(2);
        mandalName = data1.get(0).get(3);
        mandalCode = data1.get(0).get(4);
        findViews();

        et_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(Indicators_MisHd.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Caps the picker at the current moment so a future date can't be chosen.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });
    }

    /**
     * Writes myCalendar into et_date as yyyy-MM-dd. Locale.US keeps the digits ASCII whatever the
     * device language, and this text is what the payload carries after a nutrigardens Yes.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        et_date.setText(sdf.format(myCalendar.getTime()));

    }

    /**
     * Binds every view, attaches the listeners and hides the dependent sections, then starts the
     * panchayat lookup if a network is available. Without a network sp_gp gets no entries, so the
     * rest of the cascade can't start until the screen is reopened.
     */
    private void findViews() {
        tv_district = (TextView) findViewById(R.id.tv_district);
        tv_mandal = (TextView) findViewById(R.id.tv_mandal);
        tv_district.setText("District  ----->  " + distName);
        tv_mandal.setText("Mandal  ----->  " + mandalName);

        ll_GrowingNutrigardens = (LinearLayout) findViewById(R.id.ll_GrowingNutrigardens);
        ll_seeds = (LinearLayout) findViewById(R.id.ll_seeds);
        ll_receivechicks = (LinearLayout) findViewById(R.id.ll_receivechicks);
        ll_Howmanychicks = (LinearLayout) findViewById(R.id.ll_Howmanychicks);
        ll_Bypchicks = (LinearLayout) findViewById(R.id.ll_Bypchicks);
        ll_PeriodicityforreceivingChicks = (LinearLayout) findViewById(R.id.ll_PeriodicityforreceivingChicks);
        ll_HdifloansUtilizedfor = (LinearLayout) findViewById(R.id.ll_HdifloansUtilizedfor);
        ll_typeofPit = (LinearLayout) findViewById(R.id.ll_typeofPit);
        ll_SourceofLoansFunding = (LinearLayout) findViewById(R.id.ll_SourceofLoansFunding);
        ll_usingthetoilet = (LinearLayout) findViewById(R.id.ll_usingthetoilet);
        ll_Sourceof_drinkingwater = (LinearLayout) findViewById(R.id.ll_Sourceof_drinkingwater);
        ll_AmountunderISLLoans = (LinearLayout) findViewById(R.id.ll_AmountunderISLLoans);
        ll_AmountunderNutritionEnterprisesLoans = (LinearLayout) findViewById(R.id.ll_AmountunderNutritionEnterprisesLoans);
        ll_TypeofProducts = (LinearLayout) findViewById(R.id.ll_TypeofProducts);
        ll_NumberofProductsunderShelfLife = (LinearLayout) findViewById(R.id.ll_NumberofProductsunderShelfLife);
        ll_NumberofProductsunderReadytoEatProducts = (LinearLayout) findViewById(R.id.ll_NumberofProductsunderReadytoEatProducts);
        ll_ShelflifeProductsList = (LinearLayout) findViewById(R.id.ll_ShelflifeProductsList);
        ll_ReadytoEatProductsList = (LinearLayout) findViewById(R.id.ll_ReadytoEatProductsList);
        ll_MeansofMarketing = (LinearLayout) findViewById(R.id.ll_MeansofMarketing);
        // Dependent sections start hidden, and each one appears only once its parent question is
        // answered Yes.
        ll_TypeofProducts.setVisibility(View.GONE);
        ll_NumberofProductsunderShelfLife.setVisibility(View.GONE);
        ll_NumberofProductsunderReadytoEatProducts.setVisibility(View.GONE);
        ll_ShelflifeProductsList.setVisibility(View.GONE);
        ll_ReadytoEatProductsList.setVisibility(View.GONE);
        ll_MeansofMarketing.setVisibility(View.GONE);
        ll_GrowingNutrigardens.setVisibility(View.GONE);
        ll_seeds.setVisibility(View.GONE);
        ll_receivechicks.setVisibility(View.GONE);
        ll_Howmanychicks.setVisibility(View.GONE);
        ll_Bypchicks.setVisibility(View.GONE);
        ll_PeriodicityforreceivingChicks.setVisibility(View.GONE);
        ll_HdifloansUtilizedfor.setVisibility(View.GONE);
        ll_typeofPit.setVisibility(View.GONE);
        ll_SourceofLoansFunding.setVisibility(View.GONE);
        ll_usingthetoilet.setVisibility(View.GONE);
        ll_Sourceof_drinkingwater.setVisibility(View.GONE);
        ll_AmountunderISLLoans.setVisibility(View.GONE);
        ll_AmountunderNutritionEnterprisesLoans.setVisibility(View.GONE);

        sp_TrainingonNutriEnterprises = (MultiSelectionSpinner) findViewById(R.id.sp_TrainingonNutriEnterprises);
        sp_TrainingonNutriEnterprises.setItems(getResources().getStringArray(R.array.TrainingonNutriEnterprises));
        sp_TrainingonNutriEnterprises.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {
                if (indices.size() > 0) {
                    selectedEnterPrisesIds = String.valueOf(indices.get(0));
                }
                if (indices.size() > 1) {
                    selectedEnterPrisesIds = selectedEnterPrisesIds + selectedEnterPrisesIds + "," + String.valueOf(indices.get(1));
                }
                nutri_Entrepreneurs = "Yes^" + selectedEnterPrisesIds;
            }

            @Override
            public void selectedStrings(List<String> strings) {
            }
        });
        // This multi-select spinner is hidden here and also in both branches of its radio group,
        // so nothing in this class ever shows it.
        sp_TrainingonNutriEnterprises.setVisibility(View.GONE);

        sp_gp = (Spinner) findViewById(R.id.sp_gp);
        sp_village = (Spinner) findViewById(R.id.sp_village);
        sp_vo = (Spinner) findViewById(R.id.sp_vo);
        sp_nameofshg = (Spinner) findViewById(R.id.sp_nameofshg);
        sp_nameofshgmembers = (Spinner) findViewById(R.id.sp_nameofshgmembers);
        sp_seeds = (MultiSelectionSpinner) findViewById(R.id.sp_seeds);
        sp_seeds.setItems(getResources().getStringArray(R.array.seeds));
        sp_seeds.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {

                // Joins the chosen indices with commas and then cuts the last comma. Starting from
                // the empty initial value, indices [1, 3] give "1,3," and then "1,3".
                for (int i = 0; i < indices.size(); i++) {
                    selectedSeedsIds = selectedSeedsIds + String.valueOf(indices.get(i)) + ",";
                }
                selectedSeedsIdss = selectedSeedsIds.substring(0, selectedSeedsIds.length() - 1);
            }

            @Override
            public void selectedStrings(List<String> strings) {
            }
        });
        sp_TypeofProducts = (MultiSelectionSpinner) findViewById(R.id.sp_TypeofProducts);
        sp_TypeofProducts.setItems(getResources().getStringArray(R.array.TrainingonNutriEnterprises));
        sp_TypeofProducts.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {
                // Shows the inputs that match the first chosen product type. Index 1 shows the
                // shelf-life count, list and marketing spinner and hides the ready-to-eat ones;
                // index 2 does the reverse.
                if (indices.get(0) == 1) {
                    ll_NumberofProductsunderShelfLife.setVisibility(View.VISIBLE);
                    ll_ShelflifeProductsList.setVisibility(View.VISIBLE);
                    ll_MeansofMarketing.setVisibility(View.VISIBLE);
                    ll_MeansofMarketingForReadytoEatProducts.setVisibility(View.GONE);
                    if (indices.size() > 0) {
                        selectedEnterPrisesIds2 = String.valueOf(indices.get(0));
                    }
                    nutri_Entrepreneurs = selectedEnterPrisesIds2 + "^";
                    ll_NumberofProductsunderReadytoEatProducts.setVisibility(View.GONE);
                    ll_ReadytoEatProductsList.setVisibility(View.GONE);
                }
                if (indices.get(0) == 2) {
                    ll_NumberofProductsunderReadytoEatProducts.setVisibility(View.VISIBLE);
                    ll_ReadytoEatProductsList.setVisibility(View.VISIBLE);
                    ll_MeansofMarketing.setVisibility(View.GONE);
                    ll_MeansofMarketingForReadytoEatProducts.setVisibility(View.VISIBLE);
                    if (indices.size() > 1) {
                        selectedEnterPrisesIds2 = selectedEnterPrisesIds2 + selectedEnterPrisesIds2 + "," + String.valueOf(indices.get(1));
                    }
                    nutri_Entrepreneurs = selectedEnterPrisesIds2 + "^";
                    ll_NumberofProductsunderShelfLife.setVisibility(View.GONE);
                    ll_ShelflifeProductsList.setVisibility(View.GONE);
                }
                // When a second type is chosen, all four product sections and both marketing
                // spinners are shown, overriding whatever the first-index branch hid.
                if (indices.size() > 1) {
                    ll_NumberofProductsunderReadytoEatProducts.setVisibility(View.VISIBLE);
                    ll_ReadytoEatProductsList.setVisibility(View.VISIBLE);
                    ll_MeansofMarketing.setVisibility(View.VISIBLE);
                    ll_MeansofMarketingForReadytoEatProducts.setVisibility(View.VISIBLE);
                    nutri_Entrepreneurs = selectedEnterPrisesIds2 + "," + String.valueOf(indices.get(1));
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {
            }
        });
        // The chosen shelf-life products reach the payload through getSelectedIndexs_() in
        // finalSendingString. isValidate compares their count with the number typed in
        // et_NumberofProductsunderShelfLife.
        sp_ShelflifeProductsList = (MultiSelectionSpinner) findViewById(R.id.sp_ShelflifeProductsList);
        sp_ShelflifeProductsList.setItems(getResources().getStringArray(R.array.shelf_life_products));
        sp_ShelflifeProductsList.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {
                for (int i = 0; i < indices.size(); i++) {
                    selectedSelfLifeProductsIds = String.valueOf(indices.get(i)) + ",";
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {
            }
        });

        // The chosen ready-to-eat products reach the payload through getSelectedIndexs_().
        // isValidate requires their count to equal the typed number, which may be at most 6.
        sp_ReadytoEatProductsList = (MultiSelectionSpinner) findViewById(R.id.sp_ReadytoEatProductsList);
        sp_ReadytoEatProductsList.setItems(getResources().getStringArray(R.array.readytoeat_products));
        sp_ReadytoEatProductsList.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {
                for (int i = 0; i < indices.size(); i++) {
                    selectedReadytoEatProductsIds = String.valueOf(indices.get(i)) + ",";
                    selectedReadytoEatProductsIdss = selectedReadytoEatProductsIds.substring(0, selectedReadytoEatProductsIds.length() - 1);
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {
            }
        });
        sp_MeansofMarketing = (Spinner) findViewById(R.id.sp_MeansofMarketing);
        sp_typeofPit = (Spinner) findViewById(R.id.sp_typeofPit);
        sp_SourceofLoansFunding = (Spinner) findViewById(R.id.sp_SourceofLoansFunding);
        sp_Sourceof_drinkingwater = (Spinner) findViewById(R.id.sp_Sourceof_drinkingwater);
        // The utilisation choices reach the payload through getSelectedIndexs_(). When HDIF loans
        // is Yes, isValidate treats a result of "0" as nothing chosen.
        sp_HdifloansUtilizedfor = (MultiSelectionSpinner) findViewById(R.id.sp_HdifloansUtilizedfor);
        sp_HdifloansUtilizedfor.setItems(getResources().getStringArray(R.array.receivedanyHDIFLoans));
        sp_HdifloansUtilizedfor.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {
                for (int i = 0; i < indices.size(); i++) {
                    hdifLoansUtilizedIds = hdifLoansUtilizedIds + String.valueOf(indices.get(i)) + ",";
                    hdifLoansUtilizedIdss = hdifLoansUtilizedIds.substring(0, hdifLoansUtilizedIds.length() - 1);
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {
            }
        });

        // Twelve groups are registered with onCheckedChanged. setFocusable(false) on the first one
        // only stops it from taking keyboard focus.
        rg_trainingonNutrigardens = (RadioGroup) findViewById(R.id.rg_trainingonNutrigardens);
        rg_trainingonNutrigardens.setFocusable(false);
        rg_trainingonNutrigardens.setOnCheckedChangeListener(this);

        rg_seedsprovided = (RadioGroup) findViewById(R.id.rg_seedsprovided);
        rg_seedsprovided.setOnCheckedChangeListener(this);

        rg_TrainingonBYP = (RadioGroup) findViewById(R.id.rg_TrainingonBYP);
        rg_TrainingonBYP.setOnCheckedChangeListener(this);

        rg_receivechicks = (RadioGroup) findViewById(R.id.rg_receivechicks);
        rg_receivechicks.setOnCheckedChangeListener(this);

        rg_practisingBYP = (RadioGroup) findViewById(R.id.rg_practisingBYP);
        rg_practisingBYP.setOnCheckedChangeListener(this);

        rg_TrainingonNutriEnterprises = (RadioGroup) findViewById(R.id.rg_TrainingonNutriEnterprises);
        rg_TrainingonNutriEnterprises.setOnCheckedChangeListener(this);

        rg_accessedloansfortheEnterprise = (RadioGroup) findViewById(R.id.rg_accessedloansfortheEnterprise);
        rg_accessedloansfortheEnterprise.setOnCheckedChangeListener(this);

        rg_setupyourEnterprise = (RadioGroup) findViewById(R.id.rg_setupyourEnterprise);
        rg_setupyourEnterprise.setOnCheckedChangeListener(this);

        rg_constructedanIHHLinyourhome = (RadioGroup) findViewById(R.id.rg_constructedanIHHLinyourhome);
        rg_constructedanIHHLinyourhome.setOnCheckedChangeListener(this);

        rg_usingthetoilet = (RadioGroup) findViewById(R.id.rg_usingthetoilet);
        rg_usingthetoilet.setOnCheckedChangeListener(this);

        rg_DrinkingWater = (RadioGroup) findViewById(R.id.rg_DrinkingWater);
        rg_DrinkingWater.setOnCheckedChangeListener(this);

        rg_receivedanyHDIFLoans = (RadioGroup) findViewById(R.id.rg_receivedanyHDIFLoans);
        rg_receivedanyHDIFLoans.setOnCheckedChangeListener(this);

        rb_trainingonNutrigardens_yes = (RadioButton) findViewById(R.id.rb_trainingonNutrigardens_yes);
        rb_trainingonNutrigardens_no = (RadioButton) findViewById(R.id.rb_trainingonNutrigardens_no);

        rb_seedsprovided_yes = (RadioButton) findViewById(R.id.rb_seedsprovided_yes);
        rb_seedsprovided_no = (RadioButton) findViewById(R.id.rb_seedsprovided_no);

        rb_TrainingonBYP_yes = (RadioButton) findViewById(R.id.rb_TrainingonBYP_yes);
        rb_TrainingonBYP_no = (RadioButton) findViewById(R.id.rb_TrainingonBYP_no);

        rb_receivechicks_yes = (RadioButton) findViewById(R.id.rb_receivechicks_yes);
        rb_receivechicks_no = (RadioButton) findViewById(R.id.rb_receivechicks_no);

        rb_practisingBYP_yes = (RadioButton) findViewById(R.id.rb_practisingBYP_yes);
        rb_practisingBYP_no = (RadioButton) findViewById(R.id.rb_practisingBYP_no);

        rb_TrainingonNutriEnterprises_yes = (RadioButton) findViewById(R.id.rb_TrainingonNutriEnterprises_yes);
        rb_TrainingonNutriEnterprises_no = (RadioButton) findViewById(R.id.rb_TrainingonNutriEnterprises_no);

        rb_accessedloansfortheEnterprise_yes = (RadioButton) findViewById(R.id.rb_accessedloansfortheEnterprise_yes);
        rb_accessedloansfortheEnterprise_no = (RadioButton) findViewById(R.id.rb_accessedloansfortheEnterprise_no);

        rb_setupyourEnterprise_yes = (RadioButton) findViewById(R.id.rb_setupyourEnterprise_yes);
        rb_setupyourEnterprise_no = (RadioButton) findViewById(R.id.rb_setupyourEnterprise_no);

        rb_constructedanIHHLinyourhome_yes = (RadioButton) findViewById(R.id.rb_constructedanIHHLinyourhome_yes);
        rb_constructedanIHHLinyourhome_no = (RadioButton) findViewById(R.id.rb_constructedanIHHLinyourhome_no);

        rb_usingthetoilet_yes = (RadioButton) findViewById(R.id.rb_usingthetoilet_yes);
        rb_usingthetoilet_no = (RadioButton) findViewById(R.id.rb_usingthetoilet_no);

        rb_DrinkingWater_yes = (RadioButton) findViewById(R.id.rb_DrinkingWater_yes);
        rb_DrinkingWater_no = (RadioButton) findViewById(R.id.rb_DrinkingWater_no);

        rb_receivedanyHDIFLoans_yes = (RadioButton) findViewById(R.id.rb_receivedanyHDIFLoans_yes);
        rb_receivedanyHDIFLoans_no = (RadioButton) findViewById(R.id.rb_receivedanyHDIFLoans_no);

        et_date = (EditText) findViewById(R.id.et_date);
        et_21dayoldchicks = (EditText) findViewById(R.id.et_21dayoldchicks);
        et_Bypchicks = (EditText) findViewById(R.id.et_Bypchicks);
        et_PeriodicityforreceivingChicks = (EditText) findViewById(R.id.et_PeriodicityforreceivingChicks);
        et_NumberofProductsunderShelfLife = (EditText) findViewById(R.id.et_NumberofProductsunderShelfLife);
        et_NumberofProductsunderReadytoEatProducts = (EditText) findViewById(R.id.et_NumberofProductsunderReadytoEatProducts);
        et_AmountunderISLLoans = (EditText) findViewById(R.id.et_AmountunderISLLoans);
        et_AmountunderNutritionEnterprisesLoans = (EditText) findViewById(R.id.et_AmountunderNutritionEnterprisesLoans);
        ll_accessedloansfortheEnterprise = (LinearLayout) findViewById(R.id.ll_accessedloansfortheEnterprise);
        ll_setupyourEnterprise = (LinearLayout) findViewById(R.id.ll_setupyourEnterprise);
        ll_TrainingonNutriEnterprises = (LinearLayout) findViewById(R.id.ll_TrainingonNutriEnterprises);
        ll_MeansofMarketingForReadytoEatProducts = (LinearLayout) findViewById(R.id.ll_MeansofMarketingForReadytoEatProducts);
        ll_MeansofMarketingForReadytoEatProducts.setVisibility(View.GONE);
        sp_MeansofMarketingForReadytoEatProducts = (Spinner) findViewById(R.id.sp_MeansofMarketingForReadytoEatProducts);

        // The five location spinners share onItemSelected, which tells them apart by reference.
        // Choosing position 0 in any of them empties the spinners below it.
        sp_gp.setOnItemSelectedListener(this);
        sp_village.setOnItemSelectedListener(this);
        sp_vo.setOnItemSelectedListener(this);
        sp_nameofshg.setOnItemSelectedListener(this);
        sp_nameofshgmembers.setOnItemSelectedListener(this);

        if (Helper.isNetworkAvailable(this)) {
            panchayat();
        } else {
            Helper.showToast(this, "Network is Not Available");
        }
    }

    /**
     * Identifies the question by group reference and the answer by button id. A Yes shows the
     * dependent section; a No hides it and resets its inputs, so a later Yes starts from blank
     * fields. clearCheck delivers checkedId −1, which matches no branch, so clearing a group
     * leaves visibility unchanged. Programmatic setChecked calls in handlgetFinalData and
     * setEnabledTrue also land here and run these same branches.
     */
    @Override
    public void onCheckedChanged(RadioGroup rg, int checkedId) {
        if (rg == rg_trainingonNutrigardens) {
            if (checkedId == R.id.rb_trainingonNutrigardens_yes) {
                ll_GrowingNutrigardens.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_trainingonNutrigardens_no) {
                // A No also blanks the date, so a later Yes makes isValidate ask for a date again.
                et_date.setText("");
                ll_GrowingNutrigardens.setVisibility(View.GONE);
            }
        }
        if (rg == rg_seedsprovided) {
            if (checkedId == R.id.rb_seedsprovided_yes) {
                ll_seeds.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_seedsprovided_no) {
                ll_seeds.setVisibility(View.GONE);
                sp_seeds.setSelection(0);
            }
        }
        if (rg == rg_TrainingonBYP) {
            if (checkedId == R.id.rb_TrainingonBYP_yes) {
                ll_receivechicks.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_TrainingonBYP_no) {
                // Unchecking both chick buttons leaves that question unanswered, so after a later
                // training Yes isValidate asks for it again.
                ll_receivechicks.setVisibility(View.GONE);
                ll_Howmanychicks.setVisibility(View.GONE);
                rb_receivechicks_yes.setChecked(false);
                rb_receivechicks_no.setChecked(false);
            }
        }
        if (rg == rg_receivechicks) {
            if (checkedId == R.id.rb_receivechicks_yes) {
                ll_Howmanychicks.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_receivechicks_no) {
                ll_Howmanychicks.setVisibility(View.GONE);
                et_21dayoldchicks.setText("");
            }
        }
        if (rg == rg_practisingBYP) {
            if (checkedId == R.id.rb_practisingBYP_yes) {
                ll_Bypchicks.setVisibility(View.VISIBLE);
                ll_PeriodicityforreceivingChicks.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_practisingBYP_no) {
                // Both BYP text fields are blanked, so a later Yes has to be filled in again
                // before isValidate passes.
                ll_Bypchicks.setVisibility(View.GONE);
                ll_PeriodicityforreceivingChicks.setVisibility(View.GONE);
                et_Bypchicks.setText("");
                et_PeriodicityforreceivingChicks.setText("");
            }
        }
        if (rg == rg_TrainingonNutriEnterprises) {
            if (checkedId == R.id.rb_TrainingonNutriEnterprises_yes) {
                // The multi-select enterprise spinner stays hidden for Yes too; a Yes only opens
                // the loans question.
                sp_TrainingonNutriEnterprises.setVisibility(View.GONE);
                ll_accessedloansfortheEnterprise.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_TrainingonNutriEnterprises_no) {
                // A No unwinds the whole enterprise chain: the loans and set-up answers are
                // unchecked, the product sections are hidden, and the product counts, lists and
                // marketing choices return to blank or position 0.
                sp_TrainingonNutriEnterprises.setVisibility(View.GONE);
                ll_setupyourEnterprise.setVisibility(View.GONE);
                ll_TypeofProducts.setVisibility(View.GONE);
                ll_NumberofProductsunderShelfLife.setVisibility(View.GONE);
                ll_NumberofProductsunderReadytoEatProducts.setVisibility(View.GONE);
                ll_ShelflifeProductsList.setVisibility(View.GONE);
                ll_ReadytoEatProductsList.setVisibility(View.GONE);
                ll_MeansofMarketing.setVisibility(View.GONE);
                ll_accessedloansfortheEnterprise.setVisibility(View.GONE);
                ll_MeansofMarketing.setVisibility(View.GONE);
                ll_MeansofMarketingForReadytoEatProducts.setVisibility(View.GONE);
                rb_accessedloansfortheEnterprise_yes.setChecked(false);
                rb_accessedloansfortheEnterprise_no.setChecked(false);
                rb_setupyourEnterprise_yes.setChecked(false);
                rb_setupyourEnterprise_no.setChecked(false);
                sp_TypeofProducts.setSelection(0);
                et_NumberofProductsunderShelfLife.setText("");
                sp_ShelflifeProductsList.setSelection(0);
                et_NumberofProductsunderReadytoEatProducts.setText("");
                sp_ReadytoEatProductsList.setSelection(0);
                sp_MeansofMarketing.setSelection(0);
                sp_MeansofMarketingForReadytoEatProducts.setSelection(0);
            }
        }
        if (rg == rg_accessedloansfortheEnterprise) {
            if (checkedId == R.id.rb_accessedloansfortheEnterprise_yes) {
                ll_setupyourEnterprise.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_accessedloansfortheEnterprise_no) {
                // A loans No hides the set-up question and clears every product input beneath it,
                // so a later Yes starts the product answers afresh.
                ll_setupyourEnterprise.setVisibility(View.GONE);
                rb_setupyourEnterprise_yes.setChecked(false);
                rb_setupyourEnterprise_no.setChecked(false);
                sp_TypeofProducts.setSelection(0);
                et_NumberofProductsunderShelfLife.setText("");
                sp_ShelflifeProductsList.setSelection(0);
                et_NumberofProductsunderReadytoEatProducts.setText("");
                sp_ReadytoEatProductsList.setSelection(0);
                sp_MeansofMarketing.setSelection(0);
                sp_MeansofMarketingForReadytoEatProducts.setSelection(0);
            }
        }
        if (rg == rg_setupyourEnterprise) {
            if (checkedId == R.id.rb_setupyourEnterprise_yes) {
                // A set-up Yes only reveals the product-type picker; the sections under it appear
                // through the product-type listener.
                ll_TypeofProducts.setVisibility(View.VISIBLE);
            }
            if (checkedId == R.id.rb_setupyourEnterprise_no) {
                ll_TypeofProducts.setVisibility(View.GONE);
                ll_NumberofProductsunderShelfLife.setVisibility(View.GONE);
                ll_ShelflifeProductsList.setVisibility(View.GONE);
                ll_NumberofProductsunderReadytoEatProducts.setVisibility(View.GONE);
                ll_ReadytoEatProductsList.setVisibility(View.GONE);
                ll_MeansofMarketing.setVisibility(View.GONE);
                ll_MeansofMarketingForReadytoEatProducts.setVisibility(View.GONE);
                sp_TypeofProducts.setSelection(0);
                et_NumberofProductsunderShelfLife.setText("");
                sp_ShelflifeProductsList.setSelection(0);
                et_NumberofProductsunderReadytoEatProducts.setText("");
                sp_ReadytoEatProductsList.setSelection(0);
                sp_MeansofMarketing.setSelection(0);
                sp_MeansofMarketingForReadytoEatProducts.setSelection(0);
            }
        }
        if (rg == rg_constructedanIHHLinyourhome) {
            if (checkedId == R.id.rb_constructedanIHHLinyourhome_yes) {
                ll_typeofPit.setVisibility(View.VISIBLE);
                // The drinking-water source section comes back only when its own Yes is already
                // checked, so it follows that question's answer.
                ll_Sourceof_drinkingwater.setVisibility(rb_DrinkingWater_yes.isChecked() ? View.VISIBLE : View.GONE);
                ll_SourceofLoansFunding.setVisibility(View.VISIBLE);
                ll_usingthetoilet.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_constructedanIHHLinyourhome_no) {
                ll_typeofPit.setVisibility(View.GONE);
                // An IHHL No also hides the drinking-water source section, even when drinking
                // water is Yes. A later IHHL Yes restores it from rb_DrinkingWater_yes.
                ll_Sourceof_drinkingwater.setVisibility(View.GONE);
                ll_SourceofLoansFunding.setVisibility(View.GONE);
                ll_usingthetoilet.setVisibility(View.GONE);
                sp_typeofPit.setSelection(0);
                sp_SourceofLoansFunding.setSelection(0);
                rb_usingthetoilet_yes.setChecked(false);
                rb_usingthetoilet_no.setChecked(false);
            }
        }
        if (rg == rg_DrinkingWater) {
            if (checkedId == R.id.rb_DrinkingWater_yes) {
                ll_Sourceof_drinkingwater.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_DrinkingWater_no) {
                ll_Sourceof_drinkingwater.setVisibility(View.GONE);
                sp_Sourceof_drinkingwater.setSelection(0);
            }
        }
        if (rg == rg_receivedanyHDIFLoans) {
            if (checkedId == R.id.rb_receivedanyHDIFLoans_yes) {
                // An HDIF Yes shows the utilisation picker and both amount fields. A No hides them
                // and blanks the amounts, so isValidate asks for them again after a later Yes.
                ll_HdifloansUtilizedfor.setVisibility(View.VISIBLE);
                sp_HdifloansUtilizedfor.setVisibility(View.VISIBLE);
                ll_AmountunderISLLoans.setVisibility(View.VISIBLE);
                ll_AmountunderISLLoans.setVisibility(View.VISIBLE);
                ll_AmountunderNutritionEnterprisesLoans.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_receivedanyHDIFLoans_no) {
                ll_HdifloansUtilizedfor.setVisibility(View.GONE);
                sp_HdifloansUtilizedfor.setVisibility(View.GONE);
                ll_AmountunderISLLoans.setVisibility(View.GONE);
                ll_AmountunderISLLoans.setVisibility(View.GONE);
                ll_AmountunderNutritionEnterprisesLoans.setVisibility(View.GONE);
                sp_HdifloansUtilizedfor.setSelection(0);
                et_AmountunderISLLoans.setText("");
                et_AmountunderNutritionEnterprisesLoans.setText("");
            }
        }
    }

    /**
     * First step of the location cascade. It asks the registration service for the mandal's
     * panchayats on a worker thread, which keeps the web-service call off the UI thread.
     */
    public void panchayat() {
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                panchayatResponse = wsc.callCService(
                        Constant.url_registration,
                        "getPanchayat",
                        new String[]{"mandal_id",},
                        new String[]{mandalCode});

                System.out.println("Response data for panchayat..........."
                        + panchayatResponse);
                // An empty message is enough, because the handler reads panchayatResponse, which
                // this thread wrote just before sending it.
                handlpanchayatData.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * Raw reply of the panchayat lookup. The worker thread writes it and the handler reads it
     * after the message arrives.
     */
    String panchayatResponse = "";

    /**
     * Parallel lists: the id at index i of al_panId belongs to the name at index i of al_panName,
     * which sp_gp shows after its prompt entry.
     */
    ArrayList<String> al_panId = new ArrayList<String>();
    ArrayList<String> al_panName = new ArrayList<String>();
    String mandalResponse = "";

    /**
     * Parses a reply such as "$200$12^Alpha$13^Beta". substring(5) drops "$200" and the character
     * after it, leaving "12^Alpha$13^Beta", which splits on "$" into entries. The text before the
     * first "^" becomes the id and the rest the name, giving ids 12 and 13 and names Alpha and
     * Beta. The lists are cleared first so a repeated lookup doesn't append duplicates. Any other
     * reply leaves the lists as they were and only shows a toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlpanchayatData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            System.out.println("response" + panchayatResponse);
            if (panchayatResponse.startsWith("$200")) {
                String[] mandalArray = panchayatResponse.substring(5).split(
                        "\\$");
                al_panId.clear();
                al_panName.clear();
                for (int i = 0; i < mandalArray.length; i++) {

                    al_panId.add(mandalArray[i].substring(0,
                            mandalArray[i].indexOf("^")));
                    al_panName.add(mandalArray[i].substring(mandalArray[i]
                            .indexOf("^") + 1));
                }

                // Fills sp_gp with the names behind a "Select" prompt, which the rest of the class
                // treats as position 0.
                Helper.setSpinnerData(Indicators_MisHd.this, sp_gp, al_panName, "Select");

            } else {
                Helper.showToast(Indicators_MisHd.this, "Data is Not Available");
            }
            System.out.println("fetched data for mandals...." + mandalResponse);
        }
    };

    /**
     * Second cascade step, started when a GP other than the prompt is chosen. Position p selects
     * the panchayat id at index p − 1, so position 1 sends al_panId.get(0). The spinner position
     * is read on the worker thread, and the progress dialog stays up until handlVilageData closes
     * it.
     */
    public void getVillages() {
        showProgressDialog("Please Wait Fetching Data");
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                villageResponce = wsc.callCService(
                        Constant.url_registration,
                        "getVillages",
                        new String[]{"panchayat_id",},
                        new String[]{al_panId.get(sp_gp.getSelectedItemPosition() - 1)});

                System.out.println("Response data for panchayat..........."
                        + villageResponce);
                handlVilageData.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * Parses the reply the same way as the panchayat handler, into al_villageId and al_villName.
     * It closes the progress dialog first, so the dialog goes away on both success and failure.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlVilageData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            System.out.println("response" + villageResponce);
            if (villageResponce.startsWith("$200")) {
                String[] VillageArray = villageResponce.substring(5).split(
                        "\\$");
                al_villageId.clear();
                al_villName.clear();
                for (int i = 0; i < VillageArray.length; i++) {
                    al_villageId.add(VillageArray[i].substring(0,
                            VillageArray[i].indexOf("^")));
                    al_villName.add(VillageArray[i]
                            .substring(VillageArray[i].indexOf("^") + 1));
                }

                Helper.setSpinnerData(Indicators_MisHd.this, sp_village, al_villName,
                        "Select"
                );
            } else {
                Helper.showToast(Indicators_MisHd.this, "Data is Not Available");
            }
            System.out.println("fetched data for mandals...." + villageResponce);
        }
    };

    /**
     * Third cascade step: sends the village id at index p − 1 for village position p, then lets
     * handlVodata fill sp_vo.
     */
    public void getVos() {
        showProgressDialog("Please Wait Fetching Data");
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                voResponse = wsc.callCService(
                        Constant.url_registration,
                        "getVos",
                        new String[]{"village_id",},
                        new String[]{al_villageId.get(sp_village.getSelectedItemPosition() - 1)});

                System.out.println("Response data for panchayat..........."
                        + voResponse);
                handlVodata.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * Raw replies of the village and VO lookups, each written by its worker thread and read by its
     * handler.
     */
    String villageResponce = "", voResponse = "";

    /**
     * Id and name lists for villages and VOs, kept index-aligned so that spinner position p − 1
     * finds the id for the name shown.
     */
    ArrayList<String> al_villageId = new ArrayList<String>();
    ArrayList<String> al_villName = new ArrayList<String>();
    ArrayList<String> al_vo_id = new ArrayList<String>();
    ArrayList<String> al_vo_Name = new ArrayList<String>();

    /**
     * Fills al_vo_id and al_vo_Name from "$"-separated id^name entries after the five-character
     * prefix, then loads the names into sp_vo. The dialog is closed whatever the reply.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlVodata = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            System.out.println("response" + voResponse);
            if (voResponse.startsWith("$200")) {
                String[] VoArray = voResponse.substring(5).split(
                        "\\$");
                al_vo_id.clear();
                al_vo_Name.clear();
                for (int i = 0; i < VoArray.length; i++) {
                    al_vo_id.add(VoArray[i].substring(0,
                            VoArray[i].indexOf("^")));
                    al_vo_Name.add(VoArray[i]
                            .substring(VoArray[i].indexOf("^") + 1));
                }

                Helper.setSpinnerData(Indicators_MisHd.this, sp_vo, al_vo_Name,
                        "Select");
            } else {
                Helper.showToast(Indicators_MisHd.this, "Data is Not Available");
            }
            System.out.println("fetched data for mandals...." + voResponse);
        }
    };

    /**
     * Fourth cascade step: sends the VO id for the chosen sp_vo position and lets handlShgData
     * fill the SHG spinner.
     */
    public void getShg() {
        showProgressDialog("Please Wait Fetching Data");
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                shgResponse = wsc.callCService(
                        Constant.url_registration,
                        "getSHGS",
                        new String[]{"vo_id",},
                        new String[]{al_vo_id.get(sp_vo.getSelectedItemPosition() - 1)});

                System.out.println("Response data for panchayat..........."
                        + shgResponse);
                handlShgData.sendEmptyMessage(0);
            }
        }.start();
    }

    String shgResponse = "";

    /**
     * SHG ids and names in matching order; sp_nameofshg shows the names, and getNameOfShgMembers
     * and the save paths read the ids.
     */
    ArrayList<String> al_shg_id = new ArrayList<String>();
    ArrayList<String> al_shg_name = new ArrayList<String>();

    /**
     * Parses the SHG reply like the other lookups. A reply not starting with "$200" keeps the
     * previous lists and shows a toast instead.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlShgData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            System.out.println("response" + shgResponse);
            if (shgResponse.startsWith("$200")) {
                String[] ShgArray = shgResponse.substring(5).split("\\$");
                al_shg_id.clear();
                al_shg_name.clear();
                for (int i = 0; i < ShgArray.length; i++) {
                    al_shg_id.add(ShgArray[i].substring(0, ShgArray[i].indexOf("^")));
                    al_shg_name.add(ShgArray[i]
                            .substring(ShgArray[i].indexOf("^") + 1));
                }
                Helper.setSpinnerData(Indicators_MisHd.this, sp_nameofshg, al_shg_name,
                        "Select");
            } else {
                Helper.showToast(Indicators_MisHd.this, "Shg Gruops Not Available");
            }
            System.out.println("fetched data for mandals...." + shgResponse);
        }
    };

    /**
     * Fifth cascade step: sends the SHG id for the chosen position, and the reply fills the member
     * spinner.
     */
    public void getNameOfShgMembers() {
        showProgressDialog("Please Wait Fetching Data");
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                getNameOfShgMembersResponse = wsc.callCService(
                        Constant.url_registration,
                        "getMembers",
                        new String[]{"shg_id",},
                        new String[]{al_shg_id.get(sp_nameofshg.getSelectedItemPosition() - 1)});

                System.out.println("Response data for panchayat..........."
                        + getNameOfShgMembersResponse);
                handlNameOfShgMembersData.sendEmptyMessage(0);
            }
        }.start();
    }

    String getNameOfShgMembersResponse = "";
    /**
     * Member ids and names, index-aligned. The member id at position − 1 feeds getFinalData,
     * sendDataToServer and onClickSave.
     */
    ArrayList<String> al_nameof_shg_memberId = new ArrayList<String>();
    ArrayList<String> al_nameof_shg_membername = new ArrayList<String>();

    /**
     * Parses member entries like the other lookups and loads the names into sp_nameofshgmembers.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlNameOfShgMembersData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            System.out.println("getNameOfShgMembersResponse" + getNameOfShgMembersResponse);
            if (getNameOfShgMembersResponse.startsWith("$200")) {
                String[] NameOfShgMembersArray = getNameOfShgMembersResponse.substring(5).split("\\$");
                al_nameof_shg_memberId.clear();
                al_nameof_shg_membername.clear();
                for (int i = 0; i < NameOfShgMembersArray.length; i++) {
                    al_nameof_shg_memberId.add(NameOfShgMembersArray[i].substring(0, NameOfShgMembersArray[i].indexOf("^")));
                    al_nameof_shg_membername.add(NameOfShgMembersArray[i]
                            .substring(NameOfShgMembersArray[i].indexOf("^") + 1));
                }
                Helper.setSpinnerData(Indicators_MisHd.this, sp_nameofshgmembers, al_nameof_shg_membername, "Select");
            } else {
                Helper.showToast(Indicators_MisHd.this, " Shg Members  Not Available");
            }
            System.out.println("fetched data for mandals...." + getNameOfShgMembersResponse);
        }
    };

    /**
     * Last cascade step: fetches earlier answers for the member at position p − 1 of
     * al_nameof_shg_memberId, and handlgetFinalData applies them to the form.
     */
    public void getFinalData() {
        System.out.println("shd  member id size" + al_nameof_shg_memberId.size());
        showProgressDialog("Please Wait Fetching Data");
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                getDataResponse = wsc.callCService(
                        Constant.url_registration,
                        "getData",
                        new String[]{"Member_Id",},
                        new String[]{al_nameof_shg_memberId.get(sp_nameofshgmembers.getSelectedItemPosition() - 1)});

                System.out.println("Response data for panchayat..........."
                        + getDataResponse);
                handlgetFinalData.sendEmptyMessage(0);
            }
        }.start();
    }

    String getDataResponse = "";
    /**
     * Applies a member's earlier answers. It resets four groups first, then on a "$200" reply
     * fills and locks questions from caret-separated fields; on a "$100" reply it unlocks the
     * whole form.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlgetFinalData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            System.out.println("getData" + getDataResponse);
            // Each pair sits in a RadioGroup, so checking Yes and then No leaves No checked. Each
            // setChecked also runs onCheckedChanged, so these calls run the Yes and then the No
            // branches, which hide and reset the dependent sections.
            rb_trainingonNutrigardens_yes.setChecked(true);
            rb_trainingonNutrigardens_yes.setEnabled(true);
            rb_trainingonNutrigardens_no.setChecked(true);
            rb_trainingonNutrigardens_no.setEnabled(true);
            rb_TrainingonBYP_yes.setChecked(true);
            rb_TrainingonBYP_yes.setEnabled(true);
            rb_TrainingonBYP_no.setChecked(true);
            rb_TrainingonBYP_no.setEnabled(true);
            rb_TrainingonNutriEnterprises_yes.setChecked(true);
            rb_TrainingonNutriEnterprises_yes.setEnabled(true);
            rb_TrainingonNutriEnterprises_no.setChecked(true);
            rb_TrainingonNutriEnterprises_no.setEnabled(true);
            rb_constructedanIHHLinyourhome_yes.setChecked(true);
            rb_constructedanIHHLinyourhome_no.setChecked(true);
            rb_trainingonNutrigardens_no.setChecked(true);
            rb_trainingonNutrigardens_no.setEnabled(true);
            rb_trainingonNutrigardens_yes.setChecked(true);
            rb_trainingonNutrigardens_yes.setEnabled(true);
            rb_TrainingonBYP_no.setChecked(true);
            rb_TrainingonBYP_no.setEnabled(true);
            rb_TrainingonBYP_yes.setChecked(true);
            rb_TrainingonBYP_yes.setEnabled(true);
            rb_TrainingonNutriEnterprises_no.setChecked(true);
            rb_TrainingonNutriEnterprises_no.setEnabled(true);
            rb_TrainingonNutriEnterprises_yes.setChecked(true);
            rb_TrainingonNutriEnterprises_yes.setEnabled(true);
            rb_constructedanIHHLinyourhome_no.setChecked(true);
            rb_constructedanIHHLinyourhome_yes.setChecked(true);
            // clearCheck reports id −1, which onCheckedChanged ignores, so these four groups end
            // up unanswered while the sections hidden by the No branches stay hidden.
            rg_trainingonNutrigardens.clearCheck();
            rg_TrainingonBYP.clearCheck();
            rg_TrainingonNutriEnterprises.clearCheck();
            rg_constructedanIHHLinyourhome.clearCheck();
            // Any exception from parsing, such as a reply with fewer fields than the indexes read
            // below or a non-numeric position, is caught here and only printed, leaving the form
            // as far as it got.
            try {
                if (getDataResponse.startsWith("$200")) {
                    // On a "$200" reply the check sequence is run again, and the loan and set-up
                    // Yes buttons are checked and enabled before each field is applied.
                    rb_trainingonNutrigardens_yes.setChecked(true);
                    rb_trainingonNutrigardens_yes.setEnabled(true);
                    rb_trainingonNutrigardens_no.setChecked(true);
                    rb_trainingonNutrigardens_no.setEnabled(true);
                    rb_TrainingonBYP_yes.setChecked(true);
                    rb_TrainingonBYP_yes.setEnabled(true);
                    rb_TrainingonBYP_no.setChecked(true);
                    rb_TrainingonBYP_no.setEnabled(true);
                    rb_TrainingonNutriEnterprises_yes.setChecked(true);
                    rb_TrainingonNutriEnterprises_yes.setEnabled(true);
                    rb_TrainingonNutriEnterprises_no.setChecked(true);
                    rb_TrainingonNutriEnterprises_no.setEnabled(true);
                    rb_constructedanIHHLinyourhome_yes.setChecked(true);
                    rb_constructedanIHHLinyourhome_no.setChecked(true);
                    rb_accessedloansfortheEnterprise_yes.setChecked(true);
                    rb_setupyourEnterprise_yes.setChecked(true);
                    rb_accessedloansfortheEnterprise_yes.setEnabled(true);
                    rb_setupyourEnterprise_yes.setEnabled(true);
                    // The reply after its first five characters is split on "^". Fields 0 to 4 are
                    // Yes/No answers, field 9 drives the IHHL buttons, and fields 6, 8, 10 and 11
                    // hold spinner positions or the text "null". For a body starting "Yes^No^",
                    // the nutrigardens group is set to Yes and the BYP group to No.
                    String[] nameOfShgMembersArray = getDataResponse.substring(5).split("\\^");

                    // Matching ignores case, and any value other than "Yes" counts as No. Both
                    // buttons end up disabled, which locks the stored answer.
                    if (nameOfShgMembersArray[0].equalsIgnoreCase("Yes")) {
                        rb_trainingonNutrigardens_yes.setChecked(true);
                        rb_trainingonNutrigardens_yes.setEnabled(false);
                        rb_trainingonNutrigardens_no.setEnabled(false);
                        rb_trainingonNutrigardens_no.setChecked(false);
                    } else {
                        rb_trainingonNutrigardens_yes.setChecked(false);
                        rb_trainingonNutrigardens_no.setChecked(true);
                        rb_trainingonNutrigardens_yes.setEnabled(false);
                        rb_trainingonNutrigardens_no.setEnabled(false);
                    }

                    if (nameOfShgMembersArray[1].equalsIgnoreCase("Yes")) {
                        rb_TrainingonBYP_yes.setChecked(true);
                        rb_TrainingonBYP_no.setChecked(false);
                        rb_TrainingonBYP_yes.setEnabled(false);
                        rb_TrainingonBYP_no.setEnabled(false);
                    } else {
                        rb_TrainingonBYP_yes.setChecked(false);
                        rb_TrainingonBYP_no.setChecked(true);
                        rb_TrainingonBYP_yes.setEnabled(false);
                        rb_TrainingonBYP_no.setEnabled(false);
                    }

                    // On Yes, the loan and set-up groups are checked Yes and then No, leaving No
                    // checked with both buttons enabled; fields 3 and 4 then decide their final
                    // state. On No, only the enterprise group itself is locked.
                    if (nameOfShgMembersArray[2].equalsIgnoreCase("Yes")) {
                        rb_TrainingonNutriEnterprises_yes.setChecked(true);
                        rb_TrainingonNutriEnterprises_no.setChecked(false);
                        rb_TrainingonNutriEnterprises_yes.setEnabled(false);
                        rb_TrainingonNutriEnterprises_no.setEnabled(false);
                        rb_accessedloansfortheEnterprise_yes.setChecked(true);
                        rb_accessedloansfortheEnterprise_yes.setEnabled(true);
                        rb_setupyourEnterprise_yes.setChecked(true);
                        rb_setupyourEnterprise_yes.setEnabled(true);
                        rb_accessedloansfortheEnterprise_no.setChecked(true);
                        rb_accessedloansfortheEnterprise_no.setEnabled(true);
                        rb_setupyourEnterprise_no.setChecked(true);
                        rb_setupyourEnterprise_no.setEnabled(true);
                    } else {
                        rb_TrainingonNutriEnterprises_yes.setChecked(false);
                        rb_TrainingonNutriEnterprises_no.setChecked(true);
                        rb_TrainingonNutriEnterprises_yes.setEnabled(false);
                        rb_TrainingonNutriEnterprises_no.setEnabled(false);
                    }

                    // A stored loans Yes is locked. A No is only preselected, with both buttons
                    // left enabled so the answer can still be changed.
                    if (nameOfShgMembersArray[3].equalsIgnoreCase("Yes")) {
                        rb_accessedloansfortheEnterprise_yes.setChecked(true);
                        rb_accessedloansfortheEnterprise_yes.setEnabled(false);
                        rb_accessedloansfortheEnterprise_no.setChecked(false);
                        rb_accessedloansfortheEnterprise_no.setEnabled(false);
                    } else {
                        rb_accessedloansfortheEnterprise_yes.setChecked(false);
                        rb_accessedloansfortheEnterprise_no.setChecked(true);
                        rb_accessedloansfortheEnterprise_yes.setEnabled(true);
                        rb_accessedloansfortheEnterprise_no.setEnabled(true);
                    }

                    // The set-up answer is locked whichever way it came back.
                    if (nameOfShgMembersArray[4].equalsIgnoreCase("Yes")) {
                        rb_setupyourEnterprise_yes.setChecked(true);
                        rb_setupyourEnterprise_no.setChecked(false);
                        rb_setupyourEnterprise_yes.setEnabled(false);
                        rb_setupyourEnterprise_no.setEnabled(false);
                    } else {
                        rb_setupyourEnterprise_no.setChecked(true);
                        rb_setupyourEnterprise_yes.setChecked(false);
                        rb_setupyourEnterprise_yes.setEnabled(false);
                        rb_setupyourEnterprise_no.setEnabled(false);
                    }

                    // The text "null" resets the spinner to its prompt; any other value is parsed
                    // as the spinner position, so "3" selects position 3. The spinner is disabled
                    // in both cases.
                    if (nameOfShgMembersArray[6].equalsIgnoreCase("null")) {
                        sp_MeansofMarketing.setSelection(0);
                        sp_MeansofMarketing.setEnabled(false);
                    } else {
                        sp_MeansofMarketing.setSelection(Integer.parseInt(nameOfShgMembersArray[6]));
                        sp_MeansofMarketing.setEnabled(false);
                    }

                    // Field 8 follows the same "null"-or-position rule for the ready-to-eat
                    // marketing spinner.
                    if (nameOfShgMembersArray[8].equalsIgnoreCase("null")) {
                        sp_MeansofMarketingForReadytoEatProducts.setSelection(0);
                        sp_MeansofMarketingForReadytoEatProducts.setEnabled(false);
                    } else {
                        sp_MeansofMarketingForReadytoEatProducts.setSelection(Integer.parseInt(nameOfShgMembersArray[8]));
                        sp_MeansofMarketingForReadytoEatProducts.setEnabled(false);
                    }

                    // The IHHL answer from field 9 is locked either way, and checking a button
                    // runs onCheckedChanged, which shows or hides the pit and funding sections.
                    if (nameOfShgMembersArray[9].equalsIgnoreCase("Yes")) {
                        rb_constructedanIHHLinyourhome_yes.setChecked(true);
                        rb_constructedanIHHLinyourhome_yes.setEnabled(false);
                        rb_constructedanIHHLinyourhome_no.setEnabled(false);
                    } else {
                        rb_constructedanIHHLinyourhome_no.setChecked(true);
                        rb_constructedanIHHLinyourhome_yes.setEnabled(false);
                        rb_constructedanIHHLinyourhome_no.setEnabled(false);
                    }

                    // Field 10 follows the same "null"-or-position rule for the funding source.
                    if (nameOfShgMembersArray[10].equalsIgnoreCase("null")) {
                        sp_SourceofLoansFunding.setSelection(0);
                        sp_SourceofLoansFunding.setEnabled(false);
                    } else {
                        sp_SourceofLoansFunding.setSelection(Integer.parseInt(nameOfShgMembersArray[10]));
                        sp_SourceofLoansFunding.setEnabled(false);
                    }

                    // Field 11 also decides the drinking-water answer. "null" leaves both buttons
                    // enabled with No checked last, which hides the source section. A stored
                    // source locks the answer at Yes, and onCheckedChanged reveals the section.
                    if (nameOfShgMembersArray[11].equalsIgnoreCase("null")) {
                        sp_Sourceof_drinkingwater.setSelection(0);
                        sp_Sourceof_drinkingwater.setEnabled(false);
                        rb_DrinkingWater_yes.setChecked(true);
                        rb_DrinkingWater_no.setChecked(true);
                        rb_DrinkingWater_yes.setEnabled(true);
                        rb_DrinkingWater_no.setEnabled(true);
                    } else {
                        sp_Sourceof_drinkingwater.setSelection(Integer.parseInt(nameOfShgMembersArray[11]));
                        sp_Sourceof_drinkingwater.setEnabled(false);
                        rb_DrinkingWater_yes.setChecked(true);
                        rb_DrinkingWater_no.setChecked(false);
                        rb_DrinkingWater_yes.setEnabled(false);
                        rb_DrinkingWater_no.setEnabled(false);
                    }


                } else if (getDataResponse.startsWith("$100")) {
                    rb_trainingonNutrigardens_yes.setChecked(false);
                    rb_trainingonNutrigardens_yes.setEnabled(true);
                    rb_trainingonNutrigardens_no.setChecked(false);
                    rb_trainingonNutrigardens_no.setEnabled(true);
                    rb_TrainingonBYP_yes.setChecked(false);
                    rb_TrainingonBYP_yes.setEnabled(true);
                    rb_TrainingonBYP_no.setChecked(false);
                    rb_TrainingonBYP_no.setEnabled(true);
                    rb_TrainingonNutriEnterprises_yes.setChecked(false);
                    rb_TrainingonNutriEnterprises_yes.setEnabled(true);
                    rb_TrainingonNutriEnterprises_no.setChecked(false);
                    rb_TrainingonNutriEnterprises_no.setEnabled(true);
                    Toast.makeText(Indicators_MisHd.this, "Data is Not AVailble", Toast.LENGTH_SHORT).show();
                    setEnabledTrue();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Asks for confirmation before leaving. Yes opens Menu and finishes this screen, dropping the
     * answers; the negative button has no listener and only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setTitle("Really Back Press?")
                .setMessage("Are you sure you want to Menu Page?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {

                        Intent intent = new Intent(Indicators_MisHd.this, Menu.class);
                        startActivity(intent);
                        finish();
                    }
                }).create().show();
    }

    /**
     * Drives the cascade. A real choice (position > 0) starts the lookup for the next level when a
     * network is available. Choosing the prompt empties every spinner below it, so resetting the
     * village empties VO, SHG and member. Resetting the member instead unlocks and clears the
     * prefilled answers through setEnabledTrue.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == sp_gp) {
            if (position > 0) {
                if (Helper.isNetworkAvailable(this)) {
                    getVillages();
                } else {
                    Helper.showToast(this, "Network is Not Available");
                }
            } else {
                Helper.setSpinnerData(Indicators_MisHd.this, sp_village, new ArrayList<String>(), "Select Village");
                Helper.setSpinnerData(Indicators_MisHd.this, sp_vo, new ArrayList<String>(), "Select Vo");
                Helper.setSpinnerData(Indicators_MisHd.this, sp_nameofshg, new ArrayList<String>(), "Select Name of SHG");
                Helper.setSpinnerData(Indicators_MisHd.this, sp_nameofshgmembers, new ArrayList<String>(), "Select Name of SHG members");
            }
        } else if (parent == sp_village) {
            if (position > 0) {
                if (Helper.isNetworkAvailable(this)) {
                    getVos();
                } else {
                    Helper.showToast(this, "Network is Not Available");
                }
            } else {
                Helper.setSpinnerData(Indicators_MisHd.this, sp_vo, new ArrayList<String>(), "Select Vo");
                Helper.setSpinnerData(Indicators_MisHd.this, sp_nameofshg, new ArrayList<String>(), "Select Name of SHG");
                Helper.setSpinnerData(Indicators_MisHd.this, sp_nameofshgmembers, new ArrayList<String>(), "Select Name of SHG members");
            }
        } else if (parent == sp_vo) {
            if (position > 0) {
                if (Helper.isNetworkAvailable(this)) {
                    getShg();
                } else {
                    Helper.showToast(this, "Network is Not Available");
                }
            } else {
                Helper.setSpinnerData(Indicators_MisHd.this, sp_nameofshg, new ArrayList<String>(), "Select Name of SHG");
                Helper.setSpinnerData(Indicators_MisHd.this, sp_nameofshgmembers, new ArrayList<String>(), "Select Name of SHG members");
            }
        } else if (parent == sp_nameofshg) {
            if (position > 0) {
                if (Helper.isNetworkAvailable(this)) {
                    getNameOfShgMembers();
                } else {
                    Helper.showToast(this, "Network is Not Available");
                }
            } else {
                Helper.setSpinnerData(Indicators_MisHd.this, sp_nameofshgmembers, new ArrayList<String>(), "Select Name of SHG members");
            }
        } else if (parent == sp_nameofshgmembers) {
            if (position > 0) {
                if (Helper.isNetworkAvailable(this)) {
                    getFinalData();
                } else {
                    Helper.showToast(this, "Network is Not Available");
                }
            } else {
                setEnabledTrue();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Send action: the payload is built only after isValidate passes and a network is available,
     * so an invalid form is neither assembled nor posted.
     */
    public void onClickSend(View view) {
        if (isValidate()) {
            if (Helper.isNetworkAvailable(this)) {
                sendDataToServer(finalSendingString());
            } else {
                Helper.showToast(this, "Network is Not Available");
            }
        }
    }

    /**
     * A new dialog is created for each send and dismissed by handlResponce. responce holds the raw
     * reply, which the worker writes before signalling.
     */
    ProgressDialog progressDialog;
    String responce;

    /**
     * Posts the answer string with the five ids chosen in the cascade, each read at spinner
     * position − 1, plus Constant.version, to Constant.url_for_getMandals rather than the lookup
     * URL. The dialog can't be cancelled, so the form stays blocked until handlResponce runs.
     */
    private void sendDataToServer(final String str) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait Sending Data to Server...");
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                responce = wsc.callCService(
                        Constant.url_for_getMandals,
                        "insert_HDDataCapture_Service",
                        new String[]{"PanchayatCode", "VillageCode", "VoID", "ShgId", "MemberId", "ver", "finalString",},
                        new String[]{al_panId.get(sp_gp.getSelectedItemPosition() - 1),
                                al_villageId.get(sp_village.getSelectedItemPosition() - 1),
                                al_vo_id.get(sp_vo.getSelectedItemPosition() - 1),
                                al_shg_id.get(sp_nameofshg.getSelectedItemPosition() - 1),
                                al_nameof_shg_memberId.get(sp_nameofshgmembers.getSelectedItemPosition() - 1),
                                Constant.version,
                                str
                        }
                );
                handlResponce.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * A "$200" reply confirms and returns to Menu, finishing this screen. A "$100" reply shows the
     * text after its first "-", so "$100-Some message" shows "Some message"; with no "-", indexOf
     * gives −1 and the whole reply is shown. Any other reply only closes the dialog and leaves the
     * form as it was.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlResponce = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            if (responce.startsWith("$200")) {
                Helper.showToast(Indicators_MisHd.this, "Data send successfully");
                Intent in = new Intent(Indicators_MisHd.this, Menu.class);
                startActivity(in);
                finish();
            } else if (responce.startsWith("$100")) {
                Helper.showToast(Indicators_MisHd.this, responce.substring(responce.indexOf("-") + 1));
            }
        }
    };

    /**
     * Builds the answer as caret-separated fields in a fixed order: nutrigardens, seeds, BYP
     * training and chicks, BYP practice, nutri enterprises, IHHL, toilet, drinking water and HDIF
     * loans. Each No writes "null" into the slots its Yes would fill, so each section keeps its
     * field count. With every answer No the result has 30 fields and starts
     * "No^null^No^null^No^No^null". The result is also kept in the finalSendingString field.
     */
    public String finalSendingString() {
        // The nutrigardens part ends with "^", so the seed answer follows without a separator of
        // its own; Yes with a date and seeds Yes gives "Yes^<date>^Yes^…".
        finalSendingString = (rb_trainingonNutrigardens_yes.isChecked()) ?
                ("Yes^" + et_date.getText().toString() + "^") :
                "No^null^";
        finalSendingString += (rb_seedsprovided_yes.isChecked()) ?
                "Yes^" + sp_seeds.getSelectedIndexs_() :
                "No^null";

        // BYP training contributes three fields: the training answer, whether chicks were
        // received, and the count. A training No forces the chick answer to No without reading its
        // buttons.
        if (rb_TrainingonBYP_yes.isChecked()) {
            finalSendingString += "^Yes^";
            if (rb_receivechicks_yes.isChecked()) {
                finalSendingString += "Yes^" + et_21dayoldchicks.getText().toString();
            } else {
                finalSendingString += "No^null";
            }
        } else {
            finalSendingString += "^No^No^null";
        }

        if (rb_practisingBYP_yes.isChecked()) {
            finalSendingString += ("^Yes^" + et_Bypchicks.getText().toString().trim() + "^" + et_PeriodicityforreceivingChicks.getText().toString().trim());
        } else {
            finalSendingString += "^No^null^null";
        }


        // Each explicit branch below adds ten fields in all: training, loans and set-up answers,
        // the product types, then six product and marketing slots whose order depends on the
        // chosen types. A training No writes a fixed row of three Nos and seven "null" fields.
        if (rb_TrainingonNutriEnterprises_yes.isChecked()) {
            finalSendingString += "^Yes";
            if (rb_accessedloansfortheEnterprise_yes.isChecked()) {
                finalSendingString += "^Yes";
            } else {
                finalSendingString += "^No";
            }

            if (rb_setupyourEnterprise_yes.isChecked()) {
                finalSendingString += "^Yes";
                finalSendingString += ("^" + sp_TypeofProducts.getSelectedIndexs_());
                // Two chosen types send both sets in order: shelf-life count and list,
                // ready-to-eat count and list, then the two marketing positions.
                if (sp_TypeofProducts.getSelectedIndices().size() == 2) {
                    finalSendingString += ("^" + et_NumberofProductsunderShelfLife.getText().toString());
                    finalSendingString += ("^" + sp_ShelflifeProductsList.getSelectedIndexs_());
                    finalSendingString += ("^" + et_NumberofProductsunderReadytoEatProducts.getText().toString());
                    finalSendingString += ("^" + sp_ReadytoEatProductsList.getSelectedIndexs_());
                    finalSendingString += ("^" + sp_MeansofMarketing.getSelectedItemPosition());
                    finalSendingString += ("^" + sp_MeansofMarketingForReadytoEatProducts.getSelectedItemPosition());
                } else if (sp_TypeofProducts.getSelectedIndices().get(0) == 1) {
                    finalSendingString += ("^" + et_NumberofProductsunderShelfLife.getText().toString());
                    finalSendingString += ("^" + sp_ShelflifeProductsList.getSelectedIndexs_());
                    finalSendingString += ("^" + sp_MeansofMarketing.getSelectedItemPosition());
                    finalSendingString += ("^" + "null");
                    finalSendingString += ("^" + "null");
                    finalSendingString += ("^" + "null");
                } else if (sp_TypeofProducts.getSelectedIndices().get(0) == 2) {
                    finalSendingString += ("^" + "null");
                    finalSendingString += ("^" + "null");
                    finalSendingString += ("^" + "null");
                    finalSendingString += ("^" + et_NumberofProductsunderReadytoEatProducts.getText().toString());
                    finalSendingString += ("^" + sp_ReadytoEatProductsList.getSelectedIndexs_());
                    finalSendingString += ("^" + sp_MeansofMarketingForReadytoEatProducts.getSelectedItemPosition());
                }
            } else {
                finalSendingString += ("^No^null^null^null^null^null^null^null");
            }
        } else {
            finalSendingString += ("^No^No^No^null^null^null^null^null^null^null");
        }


        // Spinner answers are sent as positions, so a pit type at position 2 sends "2". isValidate
        // rules out position 0, the prompt, whenever the parent answer is Yes.
        finalSendingString += (rb_constructedanIHHLinyourhome_yes.isChecked()) ?
                ("^Yes^" + sp_typeofPit.getSelectedItemPosition() + "^" + sp_SourceofLoansFunding.getSelectedItemPosition()) :
                "^No^null^null";

        // The toilet answer is a single field, and an unanswered pair counts as No.
        finalSendingString += (rb_usingthetoilet_yes.isChecked()) ?
                "^Yes"
                :
                "^No";
        finalSendingString += (rb_DrinkingWater_yes.isChecked()) ?
                "^Yes^" + sp_Sourceof_drinkingwater.getSelectedItemPosition()
                :
                "^No^null";

        // An HDIF Yes sends the utilisation indices plus both trimmed amounts; a No sends three
        // "null" slots.
        finalSendingString += (rb_receivedanyHDIFLoans_yes.isChecked()) ?
                "^Yes^" + sp_HdifloansUtilizedfor.getSelectedIndexs_() + "^" + et_AmountunderISLLoans.getText().toString().trim() + "^" + et_AmountunderNutritionEnterprisesLoans.getText().toString().trim()
                :
                "^No^null^null^null";


        return finalSendingString;
    }

    /**
     * Checks the form from top to bottom as one else-if chain, so only the first failing rule is
     * reported, the method returns false, and later rules are not evaluated. Location spinners
     * come first, then each question followed by the inputs its Yes requires. Messages appear
     * through Helper as spinner errors, field errors, alerts or toasts.
     */
    private boolean isValidate() {
        // Debug output of the HDIF selection; it has no effect on the result.
        System.out.println("Size:" + sp_HdifloansUtilizedfor.getSelectedIndices().size());
        System.out.println("String:" + sp_HdifloansUtilizedfor.getSelectedIndexs_());

        boolean result = true;
        // Position 0 of each location spinner is the prompt, so 0 means nothing is chosen. Passing
        // these checks is what lets sendDataToServer and onClickSave subtract 1 from each
        // position.
        if (sp_gp.getSelectedItemPosition() == 0) {
            Helper.setSPError(Indicators_MisHd.this, sp_gp, "SELECT GP");
            result = false;

        } else if (sp_village.getSelectedItemPosition() == 0) {
            Helper.setSPError(Indicators_MisHd.this, sp_village, "SELECT Village");
            result = false;

		/*=====================Vo, Name of Sgh, Name of Shg Members===========*/
        } else if (sp_vo.getSelectedItemPosition() == 0) {
            Helper.setSPError(Indicators_MisHd.this, sp_vo, "SELECT Vo");
            result = false;

        } else if (sp_nameofshg.getSelectedItemPosition() == 0) {
            Helper.setSPError(Indicators_MisHd.this, sp_nameofshg, "SELECT Name of Sgh");
            result = false;

        } else if (sp_nameofshgmembers.getSelectedItemPosition() == 0) {
            Helper.setSPError(Indicators_MisHd.this, sp_nameofshgmembers, "SELECT Name of Shg Members");
            result = false;

		/*=====================Nutrigardens===========*/
        } else if (!rb_trainingonNutrigardens_yes.isChecked() && !rb_trainingonNutrigardens_no.isChecked()) {
            result = false;
            Helper.AlertMesg(Indicators_MisHd.this, "Please Select Training on Nutrigardens ");

        } else if (rb_trainingonNutrigardens_yes.isChecked() && TextUtils.isEmpty(et_date.getText().toString())) {
            result = false;
            Helper.setETError(et_date, "Please Select Date");

		/*=====================Seeds===========*/
        } else if (!rb_seedsprovided_yes.isChecked() && !rb_seedsprovided_no.isChecked()) {
            result = false;
            Helper.showToast(Indicators_MisHd.this, "Please Select Seeds Provided To You Or Not");

        } else if (rb_seedsprovided_yes.isChecked() && sp_seeds.getSelectedIndexs_().trim().equals("0")) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_seeds, "Please Select Seeds");

		/*=====================ON BACKYARD POULTRY (BYP)===========*/
        } else if (!rb_TrainingonBYP_yes.isChecked() && !rb_TrainingonBYP_no.isChecked()) {
            result = false;
            Helper.AlertMesg(Indicators_MisHd.this, "Please Select Training On Byp is Yes or No ");

        } else if (rb_TrainingonBYP_yes.isChecked() && (!rb_receivechicks_yes.isChecked() && !rb_receivechicks_no.isChecked())) {
            result = false;
            Helper.showToast(Indicators_MisHd.this, "Please Select 21 day old chicks ");

        } else if (rb_TrainingonBYP_yes.isChecked() && rb_receivechicks_yes.isChecked() && TextUtils.isEmpty(et_21dayoldchicks.getText().toString().trim())) {
            result = false;
            Helper.AlertMesg(Indicators_MisHd.this, "Please Enter  old chicks ");

        } else if (!rb_practisingBYP_yes.isChecked() && !rb_practisingBYP_no.isChecked()) {
            result = false;
            Helper.showToast(Indicators_MisHd.this, "Please Select Practicising on BYP Yes or No ");

        } else if (rb_practisingBYP_yes.isChecked() && TextUtils.isEmpty(et_Bypchicks.getText().toString().trim())) {
            result = false;
            Helper.AlertMesg(Indicators_MisHd.this, "Please   Enter How many Chicks for practising Byp ");

        } else if (rb_practisingBYP_yes.isChecked() && TextUtils.isEmpty(et_PeriodicityforreceivingChicks.getText().toString().trim())) {
            result = false;
            Helper.AlertMesg(Indicators_MisHd.this, "Please   Enter Periodicity for receiving Chicks ");

		/*=====================NUTRI ENTREPRENEURS===========*/
        } else if (!rb_TrainingonNutriEnterprises_yes.isChecked() && !rb_TrainingonNutriEnterprises_no.isChecked()) {
            result = false;
            Helper.showToast(Indicators_MisHd.this, "Please Select Training on NutriEnterprises ");

        } else if (rb_TrainingonNutriEnterprises_yes.isChecked() && (!rb_accessedloansfortheEnterprise_yes.isChecked() && !rb_accessedloansfortheEnterprise_no.isChecked())) {
            result = false;
            Helper.showToast(Indicators_MisHd.this, "Please Select accessed loans for the Enterprise");

        } else if (rb_TrainingonNutriEnterprises_yes.isChecked() && rb_accessedloansfortheEnterprise_yes.isChecked() && (!rb_setupyourEnterprise_yes.isChecked() && !rb_setupyourEnterprise_no.isChecked())) {
            result = false;
            Helper.showToast(Indicators_MisHd.this, "Please Select set-up your Enterprise");

        } else if (rb_TrainingonNutriEnterprises_yes.isChecked() && rb_accessedloansfortheEnterprise_yes.isChecked() && rb_setupyourEnterprise_yes.isChecked() && sp_TypeofProducts.getSelectedIndexs_().trim().equals("0")) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_TypeofProducts, "Please Select Type of Products");

        } else if (sp_TypeofProducts.getSelectedIndices().get(0) == 1 && TextUtils.isEmpty(et_NumberofProductsunderShelfLife.getText().toString().trim())) {
            result = false;
            Helper.setETError(et_NumberofProductsunderShelfLife, "Please Enter Number of Products under Shelf-Life");

        } else if (sp_TypeofProducts.getSelectedIndices().get(0) == 1 && sp_ShelflifeProductsList.getSelectedIndexs_().trim().equals("0")) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_ShelflifeProductsList, "Please Select Shelf-life Products List");

        } else if (sp_TypeofProducts.getSelectedIndices().get(0) == 1 && (Integer.parseInt(et_NumberofProductsunderShelfLife.getText().toString()) != sp_ShelflifeProductsList.getSelectedIndices().size())) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_ShelflifeProductsList, "Selected Shelf-life Products List Should be Equal to Number of Products under Shelf-Life");

        } else if (sp_TypeofProducts.getSelectedIndices().get(0) == 1 && sp_MeansofMarketing.getSelectedItemPosition() == 0) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_MeansofMarketing, "Please Select Means of Marketing");

        } else if (sp_TypeofProducts.getSelectedIndices().get(0) == 2 && TextUtils.isEmpty(et_NumberofProductsunderReadytoEatProducts.getText().toString().trim())) {
            result = false;
            Helper.setETError(et_NumberofProductsunderReadytoEatProducts, "Please Enter Number of Products under ReadytoEat Products");

        } else if (sp_TypeofProducts.getSelectedIndices().get(0) == 2 && Integer.parseInt(et_NumberofProductsunderReadytoEatProducts.getText().toString().trim()) > 6) {
            result = false;
            Helper.setETError(et_NumberofProductsunderReadytoEatProducts, "Please Enter Number Below 7 of Products under ReadytoEat");

        } else if (sp_TypeofProducts.getSelectedIndices().get(0) == 2 && sp_ReadytoEatProductsList.getSelectedIndexs_().trim().equals("0")) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_ReadytoEatProductsList, "Please Select ReadytoEat Products List");

        } else if (sp_TypeofProducts.getSelectedIndices().get(0) == 2 && (Integer.parseInt(et_NumberofProductsunderReadytoEatProducts.getText().toString()) != sp_ReadytoEatProductsList.getSelectedIndices().size())) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_ReadytoEatProductsList, "Selected ReadytoEat Products List Should be Equal to Number of Products under ReadytoEat Products");

        } else if (sp_TypeofProducts.getSelectedIndices().get(0) == 2 && sp_MeansofMarketingForReadytoEatProducts.getSelectedItemPosition() == 0) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_MeansofMarketingForReadytoEatProducts, "Please Select Means of Marketing");

        } else if (sp_TypeofProducts.getSelectedIndices().size() == 2 && TextUtils.isEmpty(et_NumberofProductsunderShelfLife.getText().toString().trim())) {
            result = false;
            Helper.setETError(et_NumberofProductsunderShelfLife, "Please Enter Number of Products under Shelf-Life");

        } else if (sp_TypeofProducts.getSelectedIndices().size() == 2 && sp_ShelflifeProductsList.getSelectedIndexs_().trim().equals("0")) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_ShelflifeProductsList, "Please Select Shelf-life Products List");

        } else if (sp_TypeofProducts.getSelectedIndices().size() == 2 && (Integer.parseInt(et_NumberofProductsunderShelfLife.getText().toString()) != sp_ShelflifeProductsList.getSelectedIndices().size())) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_ShelflifeProductsList, "Selected Shelf-life Products List Should be Equal to Number of Products under Shelf-Life");

        } else if (sp_TypeofProducts.getSelectedIndices().size() == 2 && TextUtils.isEmpty(et_NumberofProductsunderReadytoEatProducts.getText().toString().trim())) {
            result = false;
            Helper.setETError(et_NumberofProductsunderReadytoEatProducts, "Please Enter Number of Products under ReadytoEat Products");

        } else if (sp_TypeofProducts.getSelectedIndices().size() == 2 && Integer.parseInt(et_NumberofProductsunderReadytoEatProducts.getText().toString().trim()) > 6) {
            result = false;
            Helper.setETError(et_NumberofProductsunderReadytoEatProducts, "Please Enter Number Below 7 of Products under ReadytoEat");

        } else if (sp_TypeofProducts.getSelectedIndices().size() == 2 && sp_ReadytoEatProductsList.getSelectedIndexs_().trim().equals("0")) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_ReadytoEatProductsList, "Please Select ReadytoEat Products List");

        } else if (sp_TypeofProducts.getSelectedIndices().size() == 2 && (Integer.parseInt(et_NumberofProductsunderReadytoEatProducts.getText().toString()) != sp_ReadytoEatProductsList.getSelectedIndices().size())) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_ReadytoEatProductsList, "Selected ReadytoEat Products List Should be Equal to Number of Products under ReadytoEat Products");

        } else if (sp_TypeofProducts.getSelectedIndices().size() == 2 && sp_MeansofMarketingForReadytoEatProducts.getSelectedItemPosition() == 0) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_MeansofMarketingForReadytoEatProducts, "Please Select Means of Marketing ForReadytoEatProducts");

		/*=========================IMPROVED HOME HYGIENE=============*/
        } else if (!rb_constructedanIHHLinyourhome_yes.isChecked() && !rb_constructedanIHHLinyourhome_no.isChecked()) {
            result = false;
            Helper.AlertMesg(Indicators_MisHd.this, "Please Select Constructedan IHHL in your home on BYP Yes or No ");

        } else if (rb_constructedanIHHLinyourhome_yes.isChecked() && sp_typeofPit.getSelectedItemPosition() == 0) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_typeofPit, "Please Select what type of Pit");

        } else if (rb_constructedanIHHLinyourhome_yes.isChecked() && sp_SourceofLoansFunding.getSelectedItemPosition() == 0) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_SourceofLoansFunding, "Please Select Source of Loans/Funding");

        } else if (rb_constructedanIHHLinyourhome_yes.isChecked() && !rb_usingthetoilet_yes.isChecked() && !rb_usingthetoilet_no.isChecked()) {
            result = false;
            Helper.showToast(Indicators_MisHd.this, "Are you using the toilet? Yes or No ");

        } else if (!rb_DrinkingWater_yes.isChecked() && !rb_DrinkingWater_no.isChecked()) {
            result = false;
            Helper.showToast(Indicators_MisHd.this, "Drinking Yes ? or No ? ");

        } else if (rb_DrinkingWater_yes.isChecked() && sp_Sourceof_drinkingwater.getSelectedItemPosition() == 0) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_Sourceof_drinkingwater, "Please Select Source of Drinking Water ");

        } else if (!rb_receivedanyHDIFLoans_yes.isChecked() && !rb_receivedanyHDIFLoans_no.isChecked()) {
            result = false;
            Helper.showToast(Indicators_MisHd.this, "Please Select HDIF Loans Yes ? or No ? ");

        } else if (rb_receivedanyHDIFLoans_yes.isChecked() && sp_HdifloansUtilizedfor.getSelectedIndexs_().trim().equals("0")) {
            result = false;
            Helper.setSPError(Indicators_MisHd.this, sp_HdifloansUtilizedfor, "Please Select  for Utilized ");

        } else if (rb_receivedanyHDIFLoans_yes.isChecked() && TextUtils.isEmpty(et_AmountunderISLLoans.getText().toString().trim())) {
            result = false;
            Helper.setETError(et_AmountunderISLLoans, "Please Enter Amount Under ISL loans ");

        } else if (rb_receivedanyHDIFLoans_yes.isChecked() && TextUtils.isEmpty(et_AmountunderNutritionEnterprisesLoans.getText().toString().trim())) {
            result = false;
            Helper.setETError(et_AmountunderNutritionEnterprisesLoans, "Please Enter Amount Under Nutrition Enterprises loans ");

        }
        return result;
    }

    /**
     * Local database opened in onCreate; onClickSave writes to its SaveData table.
     */
    DBHelper dbHelper;
    /**
     * Row id returned by the last insert; it is only printed.
     */
    long insert = 0;

    /**
     * Stores the same seven values that sendDataToServer posts, in the same order (five cascade
     * ids, Constant.version and the answer string), in the local SaveData table instead of sending
     * them. After validation it shows a success toast, opens Menu and finishes this screen.
     */
    public void onClickSave(View view) {
        if (isValidate()) {
            insert = dbHelper.insertintoTable("SaveData", DBHelper.SaveData.cols, new String[]{al_panId.get(sp_gp.getSelectedItemPosition() - 1), al_villageId.get(sp_village.getSelectedItemPosition() - 1),
                    al_vo_id.get(sp_vo.getSelectedItemPosition() - 1), al_shg_id.get(sp_nameofshg.getSelectedItemPosition() - 1),
                    al_nameof_shg_memberId.get(sp_nameofshgmembers.getSelectedItemPosition() - 1), Constant.version, finalSendingString()});
            System.out.println("The insert Value is " + insert);
            Toast.makeText(Indicators_MisHd.this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Indicators_MisHd.this, Menu.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Undoes the prefill from handlgetFinalData: every locked button and spinner is re-enabled,
     * and the spinners go back to position 0. Checking Yes and then No in the loan and set-up
     * groups runs their No branches in onCheckedChanged, which hide the set-up and product
     * sections and reset their inputs. The clearCheck calls at the end leave all seven groups
     * unanswered.
     */
    public void setEnabledTrue() {
        rb_trainingonNutrigardens_yes.setEnabled(true);
        rb_trainingonNutrigardens_no.setEnabled(true);
        rb_TrainingonBYP_yes.setEnabled(true);
        rb_TrainingonBYP_no.setEnabled(true);
        rb_TrainingonNutriEnterprises_yes.setEnabled(true);
        rb_TrainingonNutriEnterprises_no.setEnabled(true);
        rb_accessedloansfortheEnterprise_yes.setEnabled(true);
        rb_accessedloansfortheEnterprise_yes.setChecked(true);
        rb_accessedloansfortheEnterprise_no.setEnabled(true);
        rb_accessedloansfortheEnterprise_no.setChecked(true);
        rg_accessedloansfortheEnterprise.setEnabled(true);
        rb_setupyourEnterprise_yes.setEnabled(true);
        rb_setupyourEnterprise_no.setEnabled(true);
        rb_setupyourEnterprise_yes.setChecked(true);
        rb_setupyourEnterprise_no.setChecked(true);

        sp_MeansofMarketing.setSelection(0);
        sp_MeansofMarketing.setEnabled(true);
        sp_MeansofMarketing.setSelection(0);
        sp_MeansofMarketing.setEnabled(true);

        sp_MeansofMarketingForReadytoEatProducts.setSelection(0);
        sp_MeansofMarketingForReadytoEatProducts.setEnabled(true);
        sp_MeansofMarketingForReadytoEatProducts.setSelection(0);
        sp_MeansofMarketingForReadytoEatProducts.setEnabled(true);

        rb_constructedanIHHLinyourhome_yes.setEnabled(true);
        rb_constructedanIHHLinyourhome_no.setEnabled(true);
        sp_SourceofLoansFunding.setSelection(0);
        sp_SourceofLoansFunding.setEnabled(true);
        sp_SourceofLoansFunding.setSelection(0);
        sp_SourceofLoansFunding.setEnabled(true);
        sp_Sourceof_drinkingwater.setSelection(0);
        sp_Sourceof_drinkingwater.setEnabled(true);
        sp_Sourceof_drinkingwater.setSelection(0);
        sp_Sourceof_drinkingwater.setEnabled(true);

        rb_constructedanIHHLinyourhome_yes.setChecked(false);
        rb_constructedanIHHLinyourhome_no.setChecked(false);
        rb_trainingonNutrigardens_yes.setChecked(false);
        rb_trainingonNutrigardens_yes.setEnabled(true);
        rb_trainingonNutrigardens_no.setChecked(false);
        rb_trainingonNutrigardens_no.setEnabled(true);
        rb_TrainingonBYP_yes.setChecked(false);
        rb_TrainingonBYP_yes.setEnabled(true);
        rb_TrainingonBYP_no.setChecked(false);
        rb_TrainingonBYP_no.setEnabled(true);
        rb_TrainingonNutriEnterprises_yes.setChecked(false);
        rb_TrainingonNutriEnterprises_yes.setEnabled(true);
        rb_TrainingonNutriEnterprises_no.setChecked(false);
        rb_TrainingonNutriEnterprises_no.setEnabled(true);
        rb_DrinkingWater_yes.setChecked(false);
        rb_DrinkingWater_yes.setEnabled(true);
        rb_DrinkingWater_no.setChecked(false);
        rb_DrinkingWater_no.setEnabled(true);
        // setChecked(false) on a checked button leaves its group holding that button as checked,
        // and the group then unchecks it again when it is tapped; clearCheck empties the groups.
        rg_constructedanIHHLinyourhome.clearCheck();
        rg_trainingonNutrigardens.clearCheck();
        rg_TrainingonBYP.clearCheck();
        rg_TrainingonNutriEnterprises.clearCheck();
        rg_DrinkingWater.clearCheck();
        rg_accessedloansfortheEnterprise.clearCheck();
        rg_setupyourEnterprise.clearCheck();
    }
}
