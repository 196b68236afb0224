package com.talriria.mishd_indicators;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import java.util.ArrayList;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the member form. It also acts as listener for network responses, spinner
 * selections, multi-spinner events and item clicks.
 */
public class VOA_Members_Form extends TalririaActivity implements ResponseListener,AdapterView.OnItemSelectedListener,
        SearchableMultiSpinner.SpinnerListener,AdapterView.OnItemClickListener {
    /**
     * sp_month and sp_year feed the month-year fields of the payload. The sp_shg and sp_member
     * positions are offset by one against their ID lists.
     */
    Spinner sp_shg,sp_member,sp_member_type,sp_member_subtype,sp_month,sp_year;

    /**
     * This list lines up with sp_shg items shifted by one, as the lookup in the builder shows.
     */
    ArrayList<String> al_shgId = new ArrayList<String>();

    EditText et_member_economi_status;
    /**
     * The visibility of each of these section layouts is sent as that section's flag ("1" shown,
     * "2" hidden).
     */
    LinearLayout ll_backYardPoultry_head, ll_backYardGardening_head, ll_nutritin_health_day_head,
            ll_nutrition_food_business_head, ll_hygine_head, ll_seed_growth_head, ll_toilet_isl_head;
    RadioButton rb_are_you_doing_asha_worker_yes, rb_are_you_doing_asha_worker_no,
            rb_are_you_member_of_health_sub_comitee_yes, rb_are_you_member_of_health_sub_comitee_no, rb_are_you_take_training_on_HD_programmes_yes,
            rb_are_you_take_training_on_HD_programmes_no;

    SearchableMultiSpinner spn_list_of_storage_items,spn_list_of_immediate_eating_ingredients, spn_how_are_they_sold_to_making_food,spn_how_are_they_sold_to_making_immediate_eating_food;


    EditText et_loan_amount_poultry,et_loan_amount_seed,et_loan_amount_nutrition_food_making,et_loan_amount_business;
    /**
     * In the count spinners the position itself is the number sent. In the date spinners position
     * 0 means not chosen.
     */
    Spinner sp_how_many_types_of_backyard_gardens,sp_how_many_backyard_poultry_are_growing,sp_take_loan_date_nutrition_food_making_month,sp_take_loan_date_nutrition_food_making_year;

    RadioButton rb_where_are_you_take_loan_from_nutrition_food_making_yes,rb_where_are_you_take_loan_from_nutrition_food_making_no,rb_are_you_take_loan_for_back_yard_poultry_yes,rb_are_you_take_loan_for_back_yard_poultry_no,
            rb_growing_in_the_backyard_poultry_yes,rb_growing_in_the_backyard_poultry_no,rb_where_are_you_take_poultry_loan_from_yes,rb_where_are_you_take_poultry_loan_from_no,rb_growing_in_the_business_yes,rb_growing_in_the_business_no,
            rb_are_you_take_loan_for_business_yes,rb_are_you_take_loan_for_business_no,rb_where_are_you_take_business_loan_from_yes,rb_where_are_you_take_business_loan_from_no,rb_are_you_take_loan_for_seed_yes,rb_are_you_take_loan_for_seed_no,
            rb_where_are_you_take_seed_loan_from_yes,rb_where_are_you_take_seed_loan_from_no,rb_are_you_start_making_nutrition_food_yes,rb_are_you_start_making_nutrition_food_no,
            rb_do_you_have_toilet_yes,rb_do_you_have_toilet_no,rb_all_are_used_toilet_in_your_family_yes,rb_all_are_used_toilet_in_your_family_no,
            rb_reason_for_do_not_have_toilet_1,rb_reason_for_do_not_use_toilet_yes,rb_reason_for_do_not_use_toilet_no,rb_reason_for_do_not_use_toilet_others,rb_are_you_take_loan_for_nutrition_food_making_yes,rb_are_you_take_loan_for_nutrition_food_making_no,
            rb_reason_for_do_not_have_toilet_2,rb_reason_for_do_not_have_toilet_3,rb_growing_in_the_backyard_gardens_yes,rb_growing_in_the_backyard_gardens_no,rb_take_hygine_training_yes,rb_are_you_take_training_on_nutrition_food_yes,rb_are_you_take_training_on_nutrition_food_no,
            rb_are_you_attend_to_last_nutrition_health_day_yes,rb_are_you_attend_to_last_nutrition_health_day_no;



    /**
     * These date spinners are treated as a pair: a date is only built when both month and year are
     * off position 0.
     */
    Spinner sp_spn_reason_not_attend_to_nhd,sp_whos_through_attend_to_NHD,sp_take_loan_date_poultry_month,sp_take_loan_date_poultry_year,sp_take_loan_date_seed_month,sp_take_loan_date_seed_year,sp_take_loan_date_business_month,sp_take_loan_date_business_year;

    /**
     * Builds the update payload from the form's current state. Each radio pair maps to "1" for the
     * first button, "2" for the second and "" for neither. Each section flag is "1" when its
     * layout is visible and "2" otherwise. The section's answers are sent either way. Returns ""
     * if a JSONException occurs, because the string is only set after every put has succeeded.
     */
    private String getJsonStringSubmitVOA_DetailsForUpdate(){
        String jsonStringUpdate = "";
        JSONObject sendingObjectUpdate = new JSONObject();
        try{
            sendingObjectUpdate = new JSONObject();
            // The eight letters tested are the first letters of all twelve English month names.
            // Any English item takes the first branch, and anything else is treated as another
            // script. The item must be at least three characters long for substring(0, 3) to work.
            Character firstChar = sp_month.getSelectedItem().toString().trim().charAt(0);
            if(firstChar.toString().equalsIgnoreCase("J")||firstChar.toString().equalsIgnoreCase("F")||firstChar.toString().equalsIgnoreCase("M")
            ||firstChar.toString().equalsIgnoreCase("A")||firstChar.toString().equalsIgnoreCase("S")||firstChar.toString().equalsIgnoreCase("O")||
                    firstChar.toString().equalsIgnoreCase("N")||firstChar.toString().equalsIgnoreCase("D")){
                // For example, "September" with year "2023" gives "Sep-2023".
                sendingObjectUpdate.put("M_MonthYearValue",sp_month.getSelectedItem().toString().trim().substring(0, 3)+"-"+sp_year.getSelectedItem().toString().trim());
            }
            else {
                // Month names in another script: map the spinner position to an English short name
                String[] monthNamess = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
                        "Aug", "Sep", "Oct", "Nov", "Dec"};
                // The other-script branch turns the spinner position into a month number, position
                // + 6, so position 0 is June and index 5 ("Jun"). Position 6 reaches index 11
                // ("Dec"). Only positions 0 to 6 fit this array, and an out-of-range index is not
                // a JSONException, so it is not caught below.
                String convertedTeluguMonthName = monthNamess[(sp_month.getSelectedItemPosition() + 6) - 1].toString();
                sendingObjectUpdate.put("M_MonthYearValue",convertedTeluguMonthName.trim()+"-"+sp_year.getSelectedItem().toString().trim());
            }
            // The month number is the position plus 6, so position 0 is sent as "6" and position 6
            // as "12". monthValue further down uses the same sum, so change both together.
            sendingObjectUpdate.put("SelectedMonth", ""+(sp_month.getSelectedItemPosition() + 6));
            sendingObjectUpdate.put("SelectedYear",sp_year.getSelectedItem().toString().trim());
            sendingObjectUpdate.put("Type_Code",districtCode);
            sendingObjectUpdate.put("Mandal_Code",mandalCode);
            sendingObjectUpdate.put("Vo_ID",voId);
            // Item 0 of these spinners is not in the lists, so list index = position - 1. With
            // nothing chosen (position 0) the index is -1, and that exception escapes the
            // JSONException handler.
            sendingObjectUpdate.put("Shg_ID",al_shgId.get((sp_shg.getSelectedItemPosition() - 1)).toString().trim());
            sendingObjectUpdate.put("Shg_Name",String.valueOf(al_shgName.get((sp_shg.getSelectedItemPosition() - 1)).toString().trim()));
            sendingObjectUpdate.put("Member_Name",String.valueOf(al_memberId.get((sp_member.getSelectedItemPosition() - 1)).toString().trim()));
            sendingObjectUpdate.put("Member_ID",al_memberId.get((sp_member.getSelectedItemPosition() - 1)).toString().trim());
            sendingObjectUpdate.put("Member_WellBeing_Status",et_member_economi_status.getText().toString());
            // The raw position is sent here, so an unselected spinner gives "0" rather than "".
            sendingObjectUpdate.put("IsMember_In_1000Days",String.valueOf(sp_member_type.getSelectedItemPosition()));
            // The subtype is its spinner position, and position 0 is sent as "" instead of "0".
            if(sp_member_subtype.getSelectedItemPosition()!=0)
                sendingObjectUpdate.put("IsMember_In_1000Days_Type",String.valueOf(sp_member_subtype.getSelectedItemPosition()));
            else
                sendingObjectUpdate.put("IsMember_In_1000Days_Type","");

            if (rb_are_you_doing_asha_worker_yes.isChecked())
                sendingObjectUpdate.put("IsMember_Asha_Activist","1");
            else if (rb_are_you_doing_asha_worker_no.isChecked())
                    sendingObjectUpdate.put("IsMember_Asha_Activist","2");
                else
                    sendingObjectUpdate.put("IsMember_Asha_Activist","");

            if (rb_are_you_member_of_health_sub_comitee_yes.isChecked())
                sendingObjectUpdate.put("IsMember_HSC","1");
            else if (rb_are_you_member_of_health_sub_comitee_no.isChecked())
                sendingObjectUpdate.put("IsMember_HSC","2");
            else
                sendingObjectUpdate.put("IsMember_HSC","");

            if (rb_are_you_take_training_on_HD_programmes_yes.isChecked())
                sendingObjectUpdate.put("IsTakeTraining_OnHDProgrames","1");
            else if (rb_are_you_take_training_on_HD_programmes_no.isChecked())
                sendingObjectUpdate.put("IsTakeTraining_OnHDProgrames","2");
            else
                sendingObjectUpdate.put("IsTakeTraining_OnHDProgrames","");
            // This flag only reflects whether the section layout is shown. The answers that follow
            // are still read from their controls when it is hidden.
            if(ll_backYardGardening_head.getVisibility() == View.VISIBLE)
                sendingObjectUpdate.put("BackyardGardening","1");
            else
                sendingObjectUpdate.put("BackyardGardening","2");

            if (rb_growing_in_the_backyard_gardens_yes.isChecked())
                sendingObjectUpdate.put("Is_BackyardGardening_isGrowing","1");
            else if (rb_growing_in_the_backyard_gardens_no.isChecked())
                sendingObjectUpdate.put("Is_BackyardGardening_isGrowing","2");
            else
                sendingObjectUpdate.put("Is_BackyardGardening_isGrowing","");

            // The chosen position itself is the count sent, so position 3 is sent as "3". Position
            // 0 means nothing chosen and becomes "".
            if(sp_how_many_types_of_backyard_gardens.getSelectedItemPosition()!=0)
                sendingObjectUpdate.put("Is_BackyardGardening_Types",String.valueOf(sp_how_many_types_of_backyard_gardens.getSelectedItemPosition()));
            else
                sendingObjectUpdate.put("Is_BackyardGardening_Types","");

            if(ll_backYardPoultry_head.getVisibility() == View.VISIBLE)
                sendingObjectUpdate.put("Backyardpoultry","1");
            else
                sendingObjectUpdate.put("Backyardpoultry","2");

            if (rb_are_you_take_loan_for_back_yard_poultry_yes.isChecked())
                sendingObjectUpdate.put("Is_Backyardpoultry_LoanTaken","1");
            else if (rb_are_you_take_loan_for_back_yard_poultry_no.isChecked())
                sendingObjectUpdate.put("Is_Backyardpoultry_LoanTaken","2");
            else
                sendingObjectUpdate.put("Is_Backyardpoultry_LoanTaken","");

            if (rb_where_are_you_take_poultry_loan_from_yes.isChecked())
                sendingObjectUpdate.put("Is_Backyardpoultry_LoanTakenfromWhere","1");
            else if (rb_where_are_you_take_poultry_loan_from_no.isChecked())
                sendingObjectUpdate.put("Is_Backyardpoultry_LoanTakenfromWhere","2");
            else
                sendingObjectUpdate.put("Is_Backyardpoultry_LoanTakenfromWhere","");
            // The amount is sent as trimmed text without a numeric check, so an empty field is
            // sent as "".
            sendingObjectUpdate.put("Is_Backyardpoultry_LoanAmount",et_loan_amount_poultry.getText().toString().trim());
            // The date is only built when both month and year are chosen, as "<month item>-<year
            // item>". A half-filled date is sent as "".
            if(sp_take_loan_date_poultry_month.getSelectedItemPosition()!=0 && sp_take_loan_date_poultry_year.getSelectedItemPosition()!=0)
                sendingObjectUpdate.put("Is_Backyardpoultry_LoantakenDate",sp_take_loan_date_poultry_month.getSelectedItem().toString().trim()+"-"+sp_take_loan_date_poultry_year.getSelectedItem().toString().trim());
            else
                sendingObjectUpdate.put("Is_Backyardpoultry_LoantakenDate","");

            if (rb_growing_in_the_backyard_poultry_yes.isChecked())
                sendingObjectUpdate.put("Is_Backyardpoultry_isGrowing","1");
            else if (rb_growing_in_the_backyard_poultry_no.isChecked())
                sendingObjectUpdate.put("Is_Backyardpoultry_isGrowing","2");
            else
                sendingObjectUpdate.put("Is_Backyardpoultry_isGrowing","");

            // As with the garden types, the position is the count and position 0 becomes "".
            if(sp_how_many_backyard_poultry_are_growing.getSelectedItemPosition()!=0)
                sendingObjectUpdate.put("Is_Backyardpoultry_isGrowing_Count",String.valueOf(sp_how_many_backyard_poultry_are_growing.getSelectedItemPosition()));
            else
                sendingObjectUpdate.put("Is_Backyardpoultry_isGrowing_Count","");

            if(ll_nutrition_food_business_head.getVisibility() == View.VISIBLE)
                sendingObjectUpdate.put("NutritionalSBmen","1");
            else
                sendingObjectUpdate.put("NutritionalSBmen","2");

            if (rb_are_you_take_training_on_nutrition_food_yes.isChecked())
                sendingObjectUpdate.put("Is_NutritionalSBmen_Trained","1");
            else if (rb_are_you_take_training_on_nutrition_food_no.isChecked())
                sendingObjectUpdate.put("Is_NutritionalSBmen_Trained","2");
            else
                sendingObjectUpdate.put("Is_NutritionalSBmen_Trained","");

            // The multi-select fields are passed through getIDsInString on their spinner.
            sendingObjectUpdate.put("Is_NutritionalSBmen_TrainedOnWhat",getIDsInString(spn_you_take_training_which_type_of_nutrition_foods_making));

            if (rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked())
                sendingObjectUpdate.put("Is_NutritionalSBmen_LoanTaken","1");
            else if (rb_are_you_take_loan_for_nutrition_food_making_no.isChecked())
                sendingObjectUpdate.put("Is_NutritionalSBmen_LoanTaken","2");
            else
                sendingObjectUpdate.put("Is_NutritionalSBmen_LoanTaken","");
            sendingObjectUpdate.put("Is_NutritionalSBmen_LoanOnWhat",getIDsInString(spn_you_take_loan_which_type_of_nutrition_foods_making));

            if (rb_where_are_you_take_loan_from_nutrition_food_making_yes.isChecked())
                sendingObjectUpdate.put("Is_NutritionalSBmen_LoanTakenfromWhere","1");
            else if (rb_where_are_you_take_loan_from_nutrition_food_making_no.isChecked())
                sendingObjectUpdate.put("Is_NutritionalSBmen_LoanTakenfromWhere","2");
            else
                sendingObjectUpdate.put("Is_NutritionalSBmen_LoanTakenfromWhere","");

            sendingObjectUpdate.put("Is_NutritionalSBmen_LoanAmount",et_loan_amount_nutrition_food_making.getText().toString().trim());
            // This date follows the same rule as the poultry date: both parts or "".
            if(sp_take_loan_date_nutrition_food_making_month.getSelectedItemPosition()!=0 && sp_take_loan_date_nutrition_food_making_year.getSelectedItemPosition()!=0)
                sendingObjectUpdate.put("Is_NutritionalSBmen_LoantakenDate", sp_take_loan_date_nutrition_food_making_month.getSelectedItem().toString().trim()+"-"+
                        sp_take_loan_date_nutrition_food_making_year.getSelectedItem().toString().trim());
            else
                sendingObjectUpdate.put("Is_NutritionalSBmen_LoantakenDate","");

            if (rb_are_you_start_making_nutrition_food_yes.isChecked())
                sendingObjectUpdate.put("Is_NutritionalSBmen_started","1");
            else if (rb_are_you_start_making_nutrition_food_no.isChecked())
                sendingObjectUpdate.put("Is_NutritionalSBmen_started","2");
            else
                sendingObjectUpdate.put("Is_NutritionalSBmen_started","");

            sendingObjectUpdate.put("Is_NutritionalSBmen_WhatEateries",getIDsInString(spn_which_type_of_nutrition_food_making));
            sendingObjectUpdate.put("Is_NutritionalSBmen_StorageEateriesList",getIDsInString(spn_list_of_storage_items));
            sendingObjectUpdate.put("Is_NutritionalSBmen_ImmediateEateriesList",getIDsInString(spn_list_of_immediate_eating_ingredients));
            sendingObjectUpdate.put("Is_NutritionalSBmen_HowTheySold",getIDsInString(spn_how_are_they_sold_to_making_food));
            sendingObjectUpdate.put("Is_NutritionalSBmen_HowTheySold_New",getIDsInString(spn_how_are_they_sold_to_making_immediate_eating_food));

            if(ll_toilet_isl_head.getVisibility() == View.VISIBLE)
                sendingObjectUpdate.put("ISL","1");
            else
                sendingObjectUpdate.put("ISL","2");

            if (rb_do_you_have_toilet_yes.isChecked())
                sendingObjectUpdate.put("IS_ISL_There","1");
            else if (rb_do_you_have_toilet_no.isChecked())
                sendingObjectUpdate.put("IS_ISL_There","2");
            else
                sendingObjectUpdate.put("IS_ISL_There","");

            if (rb_all_are_used_toilet_in_your_family_yes.isChecked())
                sendingObjectUpdate.put("IS_ISL_FamilyUsed","1");
            else if (rb_all_are_used_toilet_in_your_family_no.isChecked())
                sendingObjectUpdate.put("IS_ISL_FamilyUsed","2");
            else
                sendingObjectUpdate.put("IS_ISL_FamilyUsed","");

            // The three reason buttons map to "1", "2" and "3" in this order, and "" when none is
            // checked.
            if (rb_reason_for_do_not_have_toilet_1.isChecked())
                sendingObjectUpdate.put("IS_ISL_No_Reason","1");
            else if (rb_reason_for_do_not_have_toilet_2.isChecked())
                sendingObjectUpdate.put("IS_ISL_No_Reason","2");
            else if (rb_reason_for_do_not_have_toilet_3.isChecked())
                sendingObjectUpdate.put("IS_ISL_No_Reason","3");
            else
                sendingObjectUpdate.put("IS_ISL_No_Reason","");

            // "Others" is the third code, "3". The first two buttons give "1" and "2".
            if (rb_reason_for_do_not_use_toilet_yes.isChecked())
                sendingObjectUpdate.put("IS_ISL_NotUsed_Reason","1");
            else if (rb_reason_for_do_not_use_toilet_no.isChecked())
                sendingObjectUpdate.put("IS_ISL_NotUsed_Reason","2");
            else if (rb_reason_for_do_not_use_toilet_others.isChecked())
                sendingObjectUpdate.put("IS_ISL_NotUsed_Reason","3");
            else
                sendingObjectUpdate.put("IS_ISL_NotUsed_Reason","");

            if(ll_hygine_head.getVisibility() == View.VISIBLE)
                sendingObjectUpdate.put("Hygine","1");
            else
                sendingObjectUpdate.put("Hygine","2");

            if (rb_take_hygine_training_yes.isChecked())
                sendingObjectUpdate.put("Is_Hygine_Trained","1");
            else if (rb_take_hygine_training_yes.isChecked())
                sendingObjectUpdate.put("Is_Hygine_Trained","2");
            else
                sendingObjectUpdate.put("Is_Hygine_Trained","");

            if (rb_are_you_take_loan_for_business_yes.isChecked())
                sendingObjectUpdate.put("Is_Hygine_LoanTaken","1");
            else if (rb_are_you_take_loan_for_business_no.isChecked())
                sendingObjectUpdate.put("Is_Hygine_LoanTaken","2");
            else
                sendingObjectUpdate.put("Is_Hygine_LoanTaken","");


            if (rb_where_are_you_take_business_loan_from_yes.isChecked())
                sendingObjectUpdate.put("Is_Hygine_LoanTakenfromWhere","1");
            else if (rb_where_are_you_take_business_loan_from_no.isChecked())
                sendingObjectUpdate.put("Is_Hygine_LoanTakenfromWhere","2");
            else
                sendingObjectUpdate.put("Is_Hygine_LoanTakenfromWhere","");
            sendingObjectUpdate.put("Is_Hygine_LoanAmount",et_loan_amount_business.getText().toString().trim());
            // This date also needs both spinners away from position 0, or it is sent as "".
            if(sp_take_loan_date_business_month.getSelectedItemPosition()!=0 && sp_take_loan_date_business_year.getSelectedItemPosition()!=0)
                sendingObjectUpdate.put("Is_Hygine_LoantakenDate",sp_take_loan_date_business_month.getSelectedItem().toString().trim()+"-"+sp_take_loan_date_business_year.getSelectedItem().toString().trim());
            else
                sendingObjectUpdate.put("Is_Hygine_LoantakenDate","");

            if (rb_growing_in_the_business_yes.isChecked())
                sendingObjectUpdate.put("Is_Hygine_isGrowing","1");
            else if (rb_growing_in_the_business_no.isChecked())
                sendingObjectUpdate.put("Is_Hygine_isGrowing","2");
            else
                sendingObjectUpdate.put("Is_Hygine_isGrowing","");

            if(ll_seed_growth_head.getVisibility() == View.VISIBLE)
                sendingObjectUpdate.put("SeedDevelopment","1");
            else
                sendingObjectUpdate.put("SeedDevelopment","2");

            if (rb_are_you_take_loan_for_seed_yes.isChecked())
                sendingObjectUpdate.put("Is_SeedDevelopment_LoanTaken","1");
            else if (rb_are_you_take_loan_for_seed_no.isChecked())
                sendingObjectUpdate.put("Is_SeedDevelopment_LoanTaken","2");
            else
                sendingObjectUpdate.put("Is_SeedDevelopment_LoanTaken","");

            if (rb_where_are_you_take_seed_loan_from_yes.isChecked())
                sendingObjectUpdate.put("Is_SeedDevelopment_LoanTakenfromWhere","1");
            else if (rb_where_are_you_take_seed_loan_from_no.isChecked())
                sendingObjectUpdate.put("Is_SeedDevelopment_LoanTakenfromWhere","2");
            else
                sendingObjectUpdate.put("Is_SeedDevelopment_LoanTakenfromWhere","");
            sendingObjectUpdate.put("Is_SeedDevelopment_LoanAmount",et_loan_amount_seed.getText().toString().trim());
            // The seed loan date uses the same both-or-empty rule.
            if(sp_take_loan_date_seed_month.getSelectedItemPosition()!=0 && sp_take_loan_date_seed_year.getSelectedItemPosition()!=0)
                sendingObjectUpdate.put("Is_SeedDevelopment_LoantakenDate",sp_take_loan_date_seed_month.getSelectedItem().toString().trim()+"-"+sp_take_loan_date_seed_year.getSelectedItem().toString().trim());
            else
                sendingObjectUpdate.put("Is_SeedDevelopment_LoantakenDate","");

            if(ll_nutritin_health_day_head.getVisibility() == View.VISIBLE)
                sendingObjectUpdate.put("NutritionHealthDay","1");
            else
                sendingObjectUpdate.put("NutritionHealthDay","2");

            if (rb_are_you_attend_to_last_nutrition_health_day_yes.isChecked())
                sendingObjectUpdate.put("Is_NHD_attended","1");
            else if (rb_are_you_attend_to_last_nutrition_health_day_no.isChecked())
                sendingObjectUpdate.put("Is_NHD_attended","2");
            else
                sendingObjectUpdate.put("Is_NHD_attended","");

            // Unlike the count spinners, these positions are sent as-is, so an unselected spinner
            // gives "0" rather than "".
            sendingObjectUpdate.put("Is_NHD_attendedbywhom",String.valueOf(sp_whos_through_attend_to_NHD.getSelectedItemPosition()));
            sendingObjectUpdate.put("Is_NHD_Benefit",getIDsInString(spn_what_are_you_get_the_benifit_on_nutrition_health_day));
            sendingObjectUpdate.put("Is_NHD_Reasonsto_NotAttended",String.valueOf(sp_spn_reason_not_attend_to_nhd.getSelectedItemPosition()));
            // These repeat SelectedYear and the position + 6 month number under a second pair of
            // keys.
            sendingObjectUpdate.put("yearValue",sp_year.getSelectedItem().toString().trim());
            sendingObjectUpdate.put("monthValue",""+(sp_month.getSelectedItemPosition() + 6));

            // These keys are always sent as empty strings from here.
            sendingObjectUpdate.put("InsertedFrom","");
            sendingObjectUpdate.put("HD_Version","");
            sendingObjectUpdate.put("Tr_Date","");
            sendingObjectUpdate.put("Is_Active","");
            jsonStringUpdate = sendingObjectUpdate.toString();
            System.out.println("------jsonStringUpdate"+jsonStringUpdate);
        }catch (JSONException e){
            // On failure the trace is printed and the method returns "". Callers receive an empty
            // string, not null.
            e.printStackTrace();
        }
        return jsonStringUpdate;
    }
}
