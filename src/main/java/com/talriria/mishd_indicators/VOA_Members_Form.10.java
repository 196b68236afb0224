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
 * Form screen for one member's answers. The getJsonStringSubmitVOA_Details method turns the
 * current state of every widget into a single JSON string.
 */
public class VOA_Members_Form extends TalririaActivity implements ResponseListener, AdapterView.OnItemSelectedListener, SearchableMultiSpinner.SpinnerListener, AdapterView.OnItemClickListener {
    Spinner sp_month, sp_year, sp_shg, sp_member, sp_member_type, sp_member_subtype, sp_how_many_types_of_backyard_gardens, sp_how_many_backyard_poultry_are_growing;
    SearchableMultiSpinner spn_list_of_storage_items,
            spn_list_of_immediate_eating_ingredients, spn_how_are_they_sold_to_making_food, spn_how_are_they_sold_to_making_immediate_eating_food;

    Spinner sp_spn_reason_not_attend_to_nhd, sp_whos_through_attend_to_NHD, sp_take_loan_date_business_month, sp_take_loan_date_business_year, sp_take_loan_date_seed_month, sp_take_loan_date_seed_year, sp_take_loan_date_nutrition_food_making_month, sp_take_loan_date_nutrition_food_making_year, sp_take_loan_date_poultry_month, sp_take_loan_date_poultry_year;
    EditText et_member_economi_status, et_loan_amount_business, et_loan_amount_seed, et_loan_amount_nutrition_food_making, et_loan_amount_poultry;
    /**
     * Holds SHG ids in the order of sp_shg's entries, shifted by one. Spinner position n maps to
     * al_shgId index n - 1.
     */
    ArrayList<String> al_shgId = new ArrayList<>();


    LinearLayout ll_hygine_head, ll_seed_growth_head, ll_nutritin_health_day_head, ll_toilet_isl_head, ll_backYardGardening_head, ll_backYardPoultry_head, ll_nutrition_food_business_head;
    RadioButton rb_take_hygine_training_yes, rb_are_you_take_loan_for_business_yes, rb_are_you_take_loan_for_business_no, rb_where_are_you_take_business_loan_from_yes, rb_where_are_you_take_business_loan_from_no, rb_growing_in_the_business_yes, rb_growing_in_the_business_no;
    RadioButton rb_growing_in_the_backyard_gardens_yes, rb_growing_in_the_backyard_gardens_no, rb_are_you_take_loan_for_back_yard_poultry_yes, rb_are_you_take_loan_for_back_yard_poultry_no, rb_where_are_you_take_poultry_loan_from_yes, rb_where_are_you_take_poultry_loan_from_no, rb_growing_in_the_backyard_poultry_yes, rb_growing_in_the_backyard_poultry_no;
    RadioButton rb_are_you_take_loan_for_seed_yes, rb_are_you_take_loan_for_seed_no, rb_where_are_you_take_seed_loan_from_yes, rb_where_are_you_take_seed_loan_from_no;
    RadioButton rb_are_you_attend_to_last_nutrition_health_day_yes, rb_are_you_attend_to_last_nutrition_health_day_no, rb_are_you_take_training_on_nutrition_food_yes, rb_are_you_take_training_on_nutrition_food_no, rb_are_you_take_loan_for_nutrition_food_making_yes, rb_are_you_take_loan_for_nutrition_food_making_no;
    RadioButton rb_where_are_you_take_loan_from_nutrition_food_making_yes, rb_where_are_you_take_loan_from_nutrition_food_making_no;
    RadioButton rb_are_you_start_making_nutrition_food_yes, rb_are_you_start_making_nutrition_food_no;
    RadioButton rb_do_you_have_toilet_yes, rb_do_you_have_toilet_no, rb_all_are_used_toilet_in_your_family_yes, rb_all_are_used_toilet_in_your_family_no, rb_reason_for_do_not_have_toilet_1, rb_reason_for_do_not_have_toilet_2, rb_reason_for_do_not_have_toilet_3, rb_reason_for_do_not_use_toilet_yes, rb_reason_for_do_not_use_toilet_no, rb_reason_for_do_not_use_toilet_others;
    RadioButton rb_are_you_take_training_on_HD_programmes_yes, rb_are_you_take_training_on_HD_programmes_no, rb_are_you_member_of_health_sub_comitee_yes, rb_are_you_member_of_health_sub_comitee_no;
    RadioButton rb_are_you_doing_asha_worker_yes, rb_are_you_doing_asha_worker_no;

    /**
     * Reads every field, including those in collapsed sections, and returns the request body.
     * Returns "" if a JSONException is thrown. Runtime exceptions, such as a bad list index, are
     * not caught here. It touches views, so it must run on the UI thread.
     */
    private String getJsonStringSubmitVOA_Details() {
        JSONObject sendingObject = new JSONObject();
        String jsonString = "";
        try {
             sendingObject = new JSONObject();

            // The first letter decides how the month text is built. English month names all start
            // with one of the letters tested below. Any other script falls through to the
            // position-based mapping.
            Character firstChar = sp_month.getSelectedItem().toString().trim().charAt(0);

            if (firstChar.toString().equalsIgnoreCase("J") || firstChar.toString().equalsIgnoreCase("F") || firstChar.toString().equalsIgnoreCase("M") || firstChar.toString().equalsIgnoreCase("A") || firstChar.toString().equalsIgnoreCase("S") || firstChar.toString().equalsIgnoreCase("O") || firstChar.toString().equalsIgnoreCase("N") || firstChar.toString().equalsIgnoreCase("D")) {
                // Uses the first three characters of the displayed name, so "January" gives "Jan"
                // followed by "-" and the year text. The name must be at least three characters
                // long, or substring throws.
                sendingObject.put("M_MonthYearValue", sp_month.getSelectedItem().toString().trim().substring(0, 3) + "-" + sp_year.getSelectedItem().toString().trim());

            } else {
                // A month written in another script cannot be cut down to an English abbreviation,
                // so the name is taken from the spinner position instead.
                String[] monthNamess = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
                // Position p maps to monthNamess[p + 5]. Position 0 gives "Jun" and position 6
                // gives "Dec". The spinner therefore must offer at most seven entries, or the
                // index goes past the array.
                String convertedTeluguMonthName = monthNamess[sp_month.getSelectedItemPosition() + 6 - 1].toString();
                sendingObject.put("M_MonthYearValue", convertedTeluguMonthName.trim() + "-" + sp_year.getSelectedItem().toString().trim());
            }

            // Sends a month number on the same June-based offset as above: position 0 sends "6"
            // and position 6 sends "12". This value is the same whichever branch built
            // M_MonthYearValue.
            sendingObject.put("SelectedMonth", sp_month.getSelectedItemPosition() + 6 + "");
            sendingObject.put("SelectedYear", sp_year.getSelectedItem().toString().trim());
            sendingObject.put("Type_Code", districtCode);
            sendingObject.put("Mandal_Code", mandalCode);
            sendingObject.put("Vo_ID", voId);
            // Spinner position 0 has no matching list entry. An SHG must be chosen before this
            // runs, or get(-1) throws IndexOutOfBoundsException.
            sendingObject.put("Shg_ID", al_shgId.get(sp_shg.getSelectedItemPosition() - 1).toString().trim() + "");
            sendingObject.put("Shg_Name", al_shgName.get(sp_shg.getSelectedItemPosition() - 1).toString().trim() + "");
            sendingObject.put("Member_Name", al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim() + "");

            // Relies on the same one-off offset between sp_member and al_memberId, so a member
            // must be chosen.
            sendingObject.put("Member_ID", al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim() + "");
            sendingObject.put("Member_WellBeing_Status", et_member_economi_status.getText().toString() + "");
            // Sends the raw position, so an unchosen spinner sends "0" rather than "".
            sendingObject.put("IsMember_In_1000Days", sp_member_type.getSelectedItemPosition() + "");


            // Position 0 counts as "not chosen" and is sent as an empty string. The other optional
            // spinners below follow the same rule.
            if (sp_member_subtype.getSelectedItemPosition() != 0) {
                sendingObject.put("IsMember_In_1000Days_Type", sp_member_subtype.getSelectedItemPosition() + "");
            } else {
                sendingObject.put("IsMember_In_1000Days_Type", "");
            }

            // Yes/no questions are encoded as "1" for yes, "2" for no, and "" when neither button
            // is checked. The server can therefore tell an unanswered question from a "no". The
            // same encoding is used for every radio pair below.
            if (rb_are_you_doing_asha_worker_yes.isChecked()) {
                sendingObject.put("IsMember_Asha_Activist", "1");
            } else if (rb_are_you_doing_asha_worker_no.isChecked()) {
                sendingObject.put("IsMember_Asha_Activist", "2");
            } else {
                sendingObject.put("IsMember_Asha_Activist", "");
            }

            if (rb_are_you_member_of_health_sub_comitee_yes.isChecked()) {
                sendingObject.put("IsMember_HSC", "1");
            } else if (rb_are_you_member_of_health_sub_comitee_no.isChecked()) {
                sendingObject.put("IsMember_HSC", "2");
            } else {
                sendingObject.put("IsMember_HSC", "");
            }

            if (rb_are_you_take_training_on_HD_programmes_yes.isChecked()) {
                sendingObject.put("IsTakeTraining_OnHDProgrames", "1");
            } else if (rb_are_you_take_training_on_HD_programmes_no.isChecked()) {
                sendingObject.put("IsTakeTraining_OnHDProgrames", "2");
            } else {
                sendingObject.put("IsTakeTraining_OnHDProgrames", "");
            }

            // The section flag comes from whether the section header is shown, not from any
            // answer. Anything other than VISIBLE, GONE or INVISIBLE, sends "2". The answers
            // inside a hidden section are still sent after the flag. The other section flags below
            // follow this pattern.
            if (ll_backYardGardening_head.getVisibility()== View.VISIBLE){
                sendingObject.put("BackyardGardening", "1");
            } else {
                sendingObject.put("BackyardGardening", "2");
            }


            if (rb_growing_in_the_backyard_gardens_yes.isChecked()) {
                sendingObject.put("Is_BackyardGardening_isGrowing", "1");
            } else if (rb_growing_in_the_backyard_gardens_no.isChecked()) {
                sendingObject.put("Is_BackyardGardening_isGrowing", "2");
            } else {
                sendingObject.put("Is_BackyardGardening_isGrowing", "");
            }

            // The position itself is the value sent, so the spinner entries must be listed in
            // count order starting at position 1.
            if (sp_how_many_types_of_backyard_gardens.getSelectedItemPosition() != 0) {
                sendingObject.put("Is_BackyardGardening_Types", sp_how_many_types_of_backyard_gardens.getSelectedItemPosition() + "");
            } else {
                sendingObject.put("Is_BackyardGardening_Types", "");
            }

            if (ll_backYardPoultry_head.getVisibility()==View.VISIBLE){
                sendingObject.put("Backyardpoultry", "1");
            } else {
                sendingObject.put("Backyardpoultry", "2");
            }

            if (rb_are_you_take_loan_for_back_yard_poultry_yes.isChecked()) {
                sendingObject.put("Is_Backyardpoultry_LoanTaken", "1");
            } else if (rb_are_you_take_loan_for_back_yard_poultry_no.isChecked()) {
                sendingObject.put("Is_Backyardpoultry_LoanTaken", "2");
            } else {
                sendingObject.put("Is_Backyardpoultry_LoanTaken", "");
            }

            if (rb_where_are_you_take_poultry_loan_from_yes.isChecked()) {
                sendingObject.put("Is_Backyardpoultry_LoanTakenfromWhere", "1");
            } else if (rb_where_are_you_take_poultry_loan_from_no.isChecked()) {
                sendingObject.put("Is_Backyardpoultry_LoanTakenfromWhere", "2");
            } else {
                sendingObject.put("Is_Backyardpoultry_LoanTakenfromWhere", "");
            }




            // The amount is sent as trimmed text with no number parsing. An empty field sends "".
            sendingObject.put("Is_Backyardpoultry_LoanAmount", et_loan_amount_poultry.getText().toString().trim() + "");


            // A loan date is sent only when both month and year are chosen. It is sent as the
            // displayed texts joined by "-"; otherwise it is "". The other loan dates use the same
            // rule.
            if (sp_take_loan_date_poultry_month.getSelectedItemPosition() != 0 && sp_take_loan_date_poultry_year.getSelectedItemPosition() != 0) {
                sendingObject.put("Is_Backyardpoultry_LoantakenDate", sp_take_loan_date_poultry_month.getSelectedItem().toString().trim() + "-" + sp_take_loan_date_poultry_year.getSelectedItem().toString().trim() + "");
            } else {
                sendingObject.put("Is_Backyardpoultry_LoantakenDate", "");
            }

            if (rb_growing_in_the_backyard_poultry_yes.isChecked()) {
                sendingObject.put("Is_Backyardpoultry_isGrowing", "1");
            } else if (rb_growing_in_the_backyard_poultry_no.isChecked()) {
                sendingObject.put("Is_Backyardpoultry_isGrowing", "2");
            } else {
                sendingObject.put("Is_Backyardpoultry_isGrowing", "");
            }

            // As with the garden types, the position is sent as the count, and 0 means unanswered.
            if (sp_how_many_backyard_poultry_are_growing.getSelectedItemPosition() != 0) {
                sendingObject.put("Is_Backyardpoultry_isGrowing_Count", sp_how_many_backyard_poultry_are_growing.getSelectedItemPosition() + "");
            } else {
                sendingObject.put("Is_Backyardpoultry_isGrowing_Count", "");
            }


            if (ll_nutrition_food_business_head.getVisibility()==View.VISIBLE){
                sendingObject.put("NutritionalSBmen", "1");
            } else {
                sendingObject.put("NutritionalSBmen", "2");
            }

            if (rb_are_you_take_training_on_nutrition_food_yes.isChecked()) {
                sendingObject.put("Is_NutritionalSBmen_Trained", "1");
            } else if (rb_are_you_take_training_on_nutrition_food_no.isChecked()) {
                sendingObject.put("Is_NutritionalSBmen_Trained", "2");
            } else {
                sendingObject.put("Is_NutritionalSBmen_Trained", "");
            }



            // The multi-select answers are passed through getIDsInString. The key names the
            // answer, not the list's title.
            sendingObject.put("Is_NutritionalSBmen_TrainedOnWhat", getIDsInString(spn_you_take_training_which_type_of_nutrition_foods_making));
            if (rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked()) {
                sendingObject.put("Is_NutritionalSBmen_LoanTaken", "1");
            } else if (rb_are_you_take_loan_for_nutrition_food_making_no.isChecked()) {
                sendingObject.put("Is_NutritionalSBmen_LoanTaken", "2");
            } else {
                sendingObject.put("Is_NutritionalSBmen_LoanTaken", "");
            }
            sendingObject.put("Is_NutritionalSBmen_LoanOnWhat", getIDsInString(spn_you_take_loan_which_type_of_nutrition_foods_making));
            if (rb_where_are_you_take_loan_from_nutrition_food_making_yes.isChecked()) {
                sendingObject.put("Is_NutritionalSBmen_LoanTakenfromWhere", "1");
            } else if (rb_where_are_you_take_loan_from_nutrition_food_making_no.isChecked()) {
                sendingObject.put("Is_NutritionalSBmen_LoanTakenfromWhere", "2");
            } else {
                sendingObject.put("Is_NutritionalSBmen_LoanTakenfromWhere", "");
            }
            sendingObject.put("Is_NutritionalSBmen_LoanAmount", et_loan_amount_nutrition_food_making.getText().toString().trim() + "");
            if (sp_take_loan_date_nutrition_food_making_month.getSelectedItemPosition() != 0 && sp_take_loan_date_nutrition_food_making_year.getSelectedItemPosition() != 0) {
                sendingObject.put("Is_NutritionalSBmen_LoantakenDate", sp_take_loan_date_nutrition_food_making_month.getSelectedItem().toString().trim() + "-" + sp_take_loan_date_nutrition_food_making_year.getSelectedItem().toString().trim() + "");
            } else {
                sendingObject.put("Is_NutritionalSBmen_LoantakenDate", "");
            }
            if (rb_are_you_start_making_nutrition_food_yes.isChecked()) {
                sendingObject.put("Is_NutritionalSBmen_started", "1");
            } else if (rb_are_you_start_making_nutrition_food_no.isChecked()) {
                sendingObject.put("Is_NutritionalSBmen_started", "2");
            } else {
                sendingObject.put("Is_NutritionalSBmen_started", "");
            }

            sendingObject.put("Is_NutritionalSBmen_WhatEateries", getIDsInString(spn_which_type_of_nutrition_food_making));
            sendingObject.put("Is_NutritionalSBmen_StorageEateriesList", getIDsInString(spn_list_of_storage_items));
            sendingObject.put("Is_NutritionalSBmen_ImmediateEateriesList", getIDsInString(spn_list_of_immediate_eating_ingredients));
            sendingObject.put("Is_NutritionalSBmen_HowTheySold", getIDsInString(spn_how_are_they_sold_to_making_food));
            sendingObject.put("Is_NutritionalSBmen_HowTheySold_New", getIDsInString(spn_how_are_they_sold_to_making_immediate_eating_food));


            if (ll_toilet_isl_head.getVisibility()==View.VISIBLE){
                sendingObject.put("ISL", "1");
            } else {
                sendingObject.put("ISL", "2");
            }


            if (rb_do_you_have_toilet_yes.isChecked()) {
                sendingObject.put("IS_ISL_There", "1");
            } else if (rb_do_you_have_toilet_no.isChecked()) {
                sendingObject.put("IS_ISL_There", "2");
            } else {
                sendingObject.put("IS_ISL_There", "");
            }
            if (rb_all_are_used_toilet_in_your_family_yes.isChecked()) {
                sendingObject.put("IS_ISL_FamilyUsed", "1");
            } else if (rb_all_are_used_toilet_in_your_family_no.isChecked()) {
                sendingObject.put("IS_ISL_FamilyUsed", "2");
            } else {
                sendingObject.put("IS_ISL_FamilyUsed", "");
            }
            // The reason has three options, coded "1" to "3" in button order. If none is checked,
            // "" is sent.
            if (rb_reason_for_do_not_have_toilet_1.isChecked()) {
                sendingObject.put("IS_ISL_No_Reason", "1");
            } else if (rb_reason_for_do_not_have_toilet_2.isChecked()) {
                sendingObject.put("IS_ISL_No_Reason", "2");
            } else if (rb_reason_for_do_not_have_toilet_3.isChecked()) {
                sendingObject.put("IS_ISL_No_Reason", "3");
            } else {
                sendingObject.put("IS_ISL_No_Reason", "");
            }
            // Uses the same three-way coding. The third button sends "3".
            if (rb_reason_for_do_not_use_toilet_yes.isChecked()) {
                sendingObject.put("IS_ISL_NotUsed_Reason", "1");
            } else if (rb_reason_for_do_not_use_toilet_no.isChecked()) {
                sendingObject.put("IS_ISL_NotUsed_Reason", "2");
            } else if (rb_reason_for_do_not_use_toilet_others.isChecked()) {
                sendingObject.put("IS_ISL_NotUsed_Reason", "3");
            } else {
                sendingObject.put("IS_ISL_NotUsed_Reason", "");
            }

            if (ll_hygine_head.getVisibility()==View.VISIBLE){
                sendingObject.put("Hygine", "1");
            } else {
                sendingObject.put("Hygine", "2");
            }

            if (rb_take_hygine_training_yes.isChecked()) {
                sendingObject.put("Is_Hygine_Trained", "1");
            } else if (rb_take_hygine_training_yes.isChecked()) {
                sendingObject.put("Is_Hygine_Trained", "2");
            } else {
                sendingObject.put("Is_Hygine_Trained", "");
            }
            if (rb_are_you_take_loan_for_business_yes.isChecked()) {
                sendingObject.put("Is_Hygine_LoanTaken", "1");
            } else if (rb_are_you_take_loan_for_business_no.isChecked()) {
                sendingObject.put("Is_Hygine_LoanTaken", "2");
            } else {
                sendingObject.put("Is_Hygine_LoanTaken", "");
            }
            if (rb_where_are_you_take_business_loan_from_yes.isChecked()) {
                sendingObject.put("Is_Hygine_LoanTakenfromWhere", "1");
            } else if (rb_where_are_you_take_business_loan_from_no.isChecked()) {
                sendingObject.put("Is_Hygine_LoanTakenfromWhere", "2");
            } else {
                sendingObject.put("Is_Hygine_LoanTakenfromWhere", "");
            }
            sendingObject.put("Is_Hygine_LoanAmount", et_loan_amount_business.getText().toString().trim() + "");
            if (sp_take_loan_date_business_month.getSelectedItemPosition() != 0 && sp_take_loan_date_business_year.getSelectedItemPosition() != 0) {
                sendingObject.put("Is_Hygine_LoantakenDate", sp_take_loan_date_business_month.getSelectedItem().toString().trim() + "-" + sp_take_loan_date_business_year.getSelectedItem().toString().trim() + "");
            } else {
                sendingObject.put("Is_Hygine_LoantakenDate", "");
            }

            if (rb_growing_in_the_business_yes.isChecked()) {
                sendingObject.put("Is_Hygine_isGrowing", "1");
            } else if (rb_growing_in_the_business_no.isChecked()) {
                sendingObject.put("Is_Hygine_isGrowing", "2");
            } else {
                sendingObject.put("Is_Hygine_isGrowing", "");
            }


            if (ll_seed_growth_head.getVisibility()==View.VISIBLE){
                sendingObject.put("SeedDevelopment", "1");
            } else {
                sendingObject.put("SeedDevelopment", "2");
            }

            if (rb_are_you_take_loan_for_seed_yes.isChecked()) {
                sendingObject.put("Is_SeedDevelopment_LoanTaken", "1");
            } else if (rb_are_you_take_loan_for_seed_no.isChecked()) {
                sendingObject.put("Is_SeedDevelopment_LoanTaken", "2");
            } else {
                sendingObject.put("Is_SeedDevelopment_LoanTaken", "");
            }

            if (rb_where_are_you_take_seed_loan_from_yes.isChecked()) {
                sendingObject.put("Is_SeedDevelopment_LoanTakenfromWhere", "1");
            } else if (rb_where_are_you_take_seed_loan_from_no.isChecked()) {
                sendingObject.put("Is_SeedDevelopment_LoanTakenfromWhere", "2");
            } else {
                sendingObject.put("Is_SeedDevelopment_LoanTakenfromWhere", "");
            }
            sendingObject.put("Is_SeedDevelopment_LoanAmount", et_loan_amount_seed.getText().toString().trim() + "");

            if (sp_take_loan_date_seed_month.getSelectedItemPosition() != 0 && sp_take_loan_date_seed_year.getSelectedItemPosition() != 0) {
                sendingObject.put("Is_SeedDevelopment_LoantakenDate", sp_take_loan_date_seed_month.getSelectedItem().toString().trim() + "-" + sp_take_loan_date_seed_year.getSelectedItem().toString().trim() + "");
            } else {
                sendingObject.put("Is_SeedDevelopment_LoantakenDate", "");
            }


            if (ll_nutritin_health_day_head.getVisibility()==View.VISIBLE){
                sendingObject.put("NutritionHealthDay", "1");
            } else {
                sendingObject.put("NutritionHealthDay", "2");
            }


            if (rb_are_you_attend_to_last_nutrition_health_day_yes.isChecked()) {
                sendingObject.put("Is_NHD_attended", "1");
            } else if (rb_are_you_attend_to_last_nutrition_health_day_no.isChecked()) {
                sendingObject.put("Is_NHD_attended", "2");
            } else {
                sendingObject.put("Is_NHD_attended", "");
            }
            // Unlike the optional spinners above, these two send the raw position, so "0" means
            // nothing was chosen.
            sendingObject.put("Is_NHD_attendedbywhom", sp_whos_through_attend_to_NHD.getSelectedItemPosition() + "");
            sendingObject.put("Is_NHD_Benefit", getIDsInString(spn_what_are_you_get_the_benifit_on_nutrition_health_day));
            sendingObject.put("Is_NHD_Reasonsto_NotAttended", sp_spn_reason_not_attend_to_nhd.getSelectedItemPosition() + "");

            // The string is assigned only after every put has succeeded. A JSONException partway
            // through leaves the method returning "".
            jsonString = sendingObject.toString();

            System.out.println("------jsonString" + jsonString);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonString;
    }
}
