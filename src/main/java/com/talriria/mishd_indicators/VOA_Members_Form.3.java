package com.talriria.mishd_indicators;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Survey form for VOA members. Stored answers use "1" for Yes, "2" for No and an empty string for
 * unanswered, as the branch comments below mark.
 */
public class VOA_Members_Form extends TalririaActivity implements ResponseListener, AdapterView.OnItemSelectedListener, SearchableMultiSpinner.SpinnerListener, AdapterView.OnItemClickListener {

    /**
     * Restored selection matches the stored member-type code: position 1 for "1", position 2 for
     * "2", and position 0 for anything else.
     */
    Spinner sp_member_type;
    LinearLayout
            ll_if_growing_in_the_backyard_poultry, ll_if_growing_in_the_backyard_gardens, ll_membersSubType, ll_backYardGardening_question, ll_backYardGardening_head, ll_backYardPoultry_head, ll_backYardPoultry_head_yes,
            ll_nutrition_food_business_head, ll_nutrition_food_business_head_yes, ll_if_take_loan_for_back_yard_poultry_yes,
            ll_if_take_loan_for_back_yard_poultry_no,
            ll_nutritin_health_day_head, ll_if_nutritin_health_day_head_yes, ll_if_are_you_attend_to_last_nutrition_health_day_yes,
            ll_if_are_you_attend_to_last_nutrition_health_day_no, ll_if_take_hygine_training_yes_no,
            ll_if_take_loan_for_business_yes, ll_if_take_loan_for_business_no, ll_hygine_head, ll_hygine_head_yes,
            ll_if_take_loan_for_seed_yes, ll_seed_growth_head, ll_if_seed_growth_yes;

    LinearLayout
            ll_take_loan_for_nutrition_food_making_yes, ll_if_take_loan_for_nutrition_food_making_no,
            ll_which_type_of_nutrition_food_making, ll_toilet_isl_head, ll_toilet_isl_head_yes,
            ll_if_toilet_have_yes, ll_if_toilet_have_no, ll_if_you_start_making_nutrition_food_yes,
            ll_list_of_storage_items, ll_list_of_immediate_eating_ingredients,
            ll_if_all_are_used_toilet_in_your_family_no,
            ll_if_take_training_on_nutrition_food_yes, ll_if_take_training_on_nutrition_food_no,ll_how_are_they_sold_to_making_immediate_eating_food,ll_how_are_they_sold_to_making_food;

    RadioButton
           rb_all_are_used_toilet_in_your_family_no, rb_all_are_used_toilet_in_your_family_yes,
            rb_reason_for_do_not_have_toilet_1, rb_reason_for_do_not_have_toilet_2, rb_reason_for_do_not_have_toilet_3,
            rb_reason_for_do_not_use_toilet_no, rb_do_you_have_toilet_no, rb_do_you_have_toilet_yes,
            rb_are_you_start_making_nutrition_food_no, rb_are_you_start_making_nutrition_food_yes,
            rb_are_you_take_loan_for_nutrition_food_making_yes,
            rb_are_you_take_loan_for_nutrition_food_making_no,
            rb_are_you_take_training_on_nutrition_food_yes,
            rb_are_you_take_training_on_nutrition_food_no,
            rb_are_you_member_of_health_sub_comitee_no,
            rb_are_you_member_of_health_sub_comitee_yes,
            rb_are_you_take_training_on_HD_programmes_yes,
            rb_are_you_take_training_on_HD_programmes_no, rb_growing_in_the_backyard_poultry_no, rb_growing_in_the_backyard_poultry_yes,
            rb_growing_in_the_business_no,
            rb_growing_in_the_business_yes, rb_are_you_doing_asha_worker_yes, rb_are_you_doing_asha_worker_no,
            rb_are_you_take_loan_for_business_no, rb_are_you_take_loan_for_business_yes,
            rb_are_you_take_loan_for_seed_no, rb_are_you_take_loan_for_seed_yes,
            rb_growing_in_the_backyard_gardens_no, rb_growing_in_the_backyard_gardens_yes,
            rb_are_you_take_loan_for_back_yard_poultry_yes, rb_are_you_take_loan_for_back_yard_poultry_no,

    rb_are_you_attend_to_last_nutrition_health_day_yes, rb_are_you_attend_to_last_nutrition_health_day_no;

    /**
     * Loan amount boxes, one per loan question. Each is filled and locked when its stored loan
     * answer is "1".
     */
    EditText et_loan_amount_seed,et_loan_amount_business,et_loan_amount_nutrition_food_making,et_loan_amount_poultry;





     // Restores previously submitted answers into the form's widgets.
     public void reArrangeBeforeSubmittedData(JSONArray jsonArrayAlreadySubmitData) {

       // Only JSONException is caught. getString throws it when a listed key is absent. One
       // missing key then stops the restore partway: widgets already set keep their restored
       // state, and the rest keep what they showed before.
       try {
           // An empty array restores nothing and leaves the form as it is.
           if (jsonArrayAlreadySubmitData.length() > 0 ) {

                // Only the first record is read. Any further entries in the array are ignored.
                JSONObject reArrangeSubmitDataObj = jsonArrayAlreadySubmitData.getJSONObject(0);

                // Each value is trimmed, so " 1 " compares equal to "1" below. A JSON null comes
                // back from getString as the text "null", which matches none of the "1", "2" or ""
                // branches.
                IsMember_In_1000Days = reArrangeSubmitDataObj.getString("IsMember_In_1000Days").toString().trim();
                IsMember_In_1000Days_Type  =  reArrangeSubmitDataObj.getString("IsMember_In_1000Days_Type").toString().trim();
                IsMember_Asha_Activist  = reArrangeSubmitDataObj.getString("IsMember_Asha_Activist").toString().trim();
                IsMember_HSC            = reArrangeSubmitDataObj.getString("IsMember_HSC").toString().trim();
                // The key here is "IsTakeTraining_OnHDProgrames", spelled unlike the field. The
                // key must match the stored record exactly, not the field name.
                IsTakeTraining_OnHDPrograms  = reArrangeSubmitDataObj.getString("IsTakeTraining_OnHDProgrames").toString().trim();
                BackyardGardening         = reArrangeSubmitDataObj.getString("BackyardGardening").toString().trim();
                Is_BackyardGardening_isGrowing  =  reArrangeSubmitDataObj.getString("Is_BackyardGardening_isGrowing").toString().trim();
                Is_BackyardGardening_Types = reArrangeSubmitDataObj.getString("Is_BackyardGardening_Types").toString().trim();
                Backyardpoultry             = reArrangeSubmitDataObj.getString("Backyardpoultry").toString().trim();
                Is_Backyardpoultry_LoanTaken  = reArrangeSubmitDataObj.getString("Is_Backyardpoultry_LoanTaken").toString().trim();
                Is_Backyardpoultry_LoanTakenfromWhere  = reArrangeSubmitDataObj.getString("Is_Backyardpoultry_LoanTakenfromWhere").toString().trim();
                Is_Backyardpoultry_LoanAmount  = reArrangeSubmitDataObj.getString("Is_Backyardpoultry_LoanAmount").toString().trim();
                Is_Backyardpoultry_LoantakenDate   = reArrangeSubmitDataObj.getString("Is_Backyardpoultry_LoantakenDate").toString().trim();
                Is_Backyardpoultry_isGrowing      = reArrangeSubmitDataObj.getString("Is_Backyardpoultry_isGrowing").toString().trim();
                Is_Backyardpoultry_isGrowing_Count  = reArrangeSubmitDataObj.getString("Is_Backyardpoultry_isGrowing_Count").toString().trim();
                NutritionalSBmen                    = reArrangeSubmitDataObj.getString("NutritionalSBmen").toString().trim();
                Is_NutritionalSBmen_Trained         =   reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_Trained").toString().trim();
                Is_NutritionalSBmen_TrainedOnWhat   = reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_TrainedOnWhat").toString().trim();
                Is_NutritionalSBmen_LoanTaken       = reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_LoanTaken").toString().trim();
                Is_NutritionalSBmen_LoanOnWhat       = reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_LoanOnWhat").toString().trim();
                Is_NutritionalSBmen_LoanTakenfromWhere   = reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_LoanTakenfromWhere").toString().trim();
                Is_NutritionalSBmen_LoanAmount           = reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_LoanAmount").toString().trim();
                Is_NutritionalSBmen_LoantakenDate      = reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_LoantakenDate").toString().trim();
                Is_NutritionalSBmen_started            =  reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_started").toString().trim();
                Is_NutritionalSBmen_WhatEateries       = reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_WhatEateries").toString().trim();
                Is_NutritionalSBmen_StorageEateriesList  =  reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_StorageEateriesList").toString().trim();
                Is_NutritionalSBmen_ImmediateEateriesList  =  reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_ImmediateEateriesList").toString().trim();
                Is_NutritionalSBmen_HowTheySold            =  reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_HowTheySold").toString().trim();
                Is_NutritionalSBmen_HowTheySold_New        =  reArrangeSubmitDataObj.getString("Is_NutritionalSBmen_HowTheySold_New").toString().trim();
                // Read from the key "ISL" and held in ISL_Head.
                ISL_Head                      = reArrangeSubmitDataObj.getString("ISL").toString().trim();
                IS_ISL_There                   =   reArrangeSubmitDataObj.getString("IS_ISL_There").toString().trim();
                IS_ISL_FamilyUsed              =  reArrangeSubmitDataObj.getString("IS_ISL_FamilyUsed").toString().trim();
                IS_ISL_No_Reason             =  reArrangeSubmitDataObj.getString("IS_ISL_No_Reason").toString().trim();
                IS_ISL_NotUsed_Reason             =  reArrangeSubmitDataObj.getString("IS_ISL_NotUsed_Reason").toString().trim();
                Hygine                     =  reArrangeSubmitDataObj.getString("Hygine").toString().trim();
                Is_Hygine_Trained         =  reArrangeSubmitDataObj.getString("Is_Hygine_Trained").toString().trim();
                Is_Hygine_LoanTaken         = reArrangeSubmitDataObj.getString("Is_Hygine_LoanTaken").toString().trim();
                Is_Hygine_LoanTakenfromWhere         = reArrangeSubmitDataObj.getString("Is_Hygine_LoanTakenfromWhere").toString().trim();
                Is_Hygine_LoanAmount                 = reArrangeSubmitDataObj.getString("Is_Hygine_LoanAmount").toString().trim();
                Is_Hygine_LoantakenDate                 = reArrangeSubmitDataObj.getString("Is_Hygine_LoantakenDate").toString().trim();
                Is_Hygine_isGrowing                 = reArrangeSubmitDataObj.getString("Is_Hygine_isGrowing").toString().trim();
                SeedDevelopment                           =  reArrangeSubmitDataObj.getString("SeedDevelopment").toString().trim();
                Is_SeedDevelopment_LoanTaken                 =  reArrangeSubmitDataObj.getString("Is_SeedDevelopment_LoanTaken").toString().trim();
                Is_SeedDevelopment_LoanTakenfromWhere                 =  reArrangeSubmitDataObj.getString("Is_SeedDevelopment_LoanTakenfromWhere").toString().trim();
                Is_SeedDevelopment_LoanAmount                 =  reArrangeSubmitDataObj.getString("Is_SeedDevelopment_LoanAmount").toString().trim();
                Is_SeedDevelopment_LoantakenDate                 =  reArrangeSubmitDataObj.getString("Is_SeedDevelopment_LoantakenDate").toString().trim();
                NutritionHealthDay                           =  reArrangeSubmitDataObj.getString("NutritionHealthDay").toString().trim();
                Is_NHD_attended                           = reArrangeSubmitDataObj.getString("Is_NHD_attended").toString().trim();
                Is_NHD_attendedbywhom                      =  reArrangeSubmitDataObj.getString("Is_NHD_attendedbywhom").toString().trim();
                Is_NHD_Benefit                             =  reArrangeSubmitDataObj.getString("Is_NHD_Benefit").toString().trim();
                Is_NHD_Reasonsto_NotAttended               =  reArrangeSubmitDataObj.getString("Is_NHD_Reasonsto_NotAttended").toString().trim();

               //===========  Sp Member Type =====
               if(IsMember_In_1000Days.equals("1")){
                   // Code "1" is the only member type that shows the sub-type row.
                   sp_member_type.setSelection(1);
                   ll_membersSubType.setVisibility(View.VISIBLE);
                       if (IsMember_In_1000Days_Type.equals(""))
                          sp_member_subtype.setSelection(0);
                       else
                          sp_member_subtype.setSelection(0);


               }else if(IsMember_In_1000Days.equals("2")){
                   sp_member_type.setSelection(2);
               }else{
                   sp_member_type.setSelection(0);
               }
               //========Are you doing Asha worker ===
               if (IsMember_Asha_Activist.equals("1")){
                   // A stored Yes is checked and both buttons are disabled, so a recorded Yes
                   // cannot be changed on this form. The same pattern repeats for every yes/no
                   // question below: check Yes, then lock the pair.
                   rb_are_you_doing_asha_worker_yes.setChecked(true);
                   rb_are_you_doing_asha_worker_no.setChecked(false);
                   rb_are_you_doing_asha_worker_yes.setEnabled(false);
                   rb_are_you_doing_asha_worker_no.setEnabled(false);
               }else if (IsMember_Asha_Activist.equals("2"))
               {
                   rb_are_you_doing_asha_worker_no.setChecked(false);
                   rb_are_you_doing_asha_worker_yes.setChecked(false);
               }
               //========Are You Member of Health sub Committee

               if (IsMember_HSC.equals("1")){
                   rb_are_you_member_of_health_sub_comitee_yes.setChecked(true);
                   rb_are_you_member_of_health_sub_comitee_no.setChecked(false);
                   rb_are_you_member_of_health_sub_comitee_yes.setEnabled(false);
                   rb_are_you_member_of_health_sub_comitee_no.setEnabled(false);

                   // The HD training answer is applied only when the sub-committee answer is "1".
                   // Otherwise its stored value has no effect here.
                   if (IsTakeTraining_OnHDPrograms.equals("1"))
                   {
                       rb_are_you_take_training_on_HD_programmes_yes.setChecked(true);
                       rb_are_you_take_training_on_HD_programmes_no.setChecked(false);

                       rb_are_you_take_training_on_HD_programmes_yes.setEnabled(false);
                       rb_are_you_take_training_on_HD_programmes_no.setEnabled(false);

                   }else if (IsTakeTraining_OnHDPrograms.equals("2")){
                       rb_are_you_take_training_on_HD_programmes_yes.setChecked(false);
                       rb_are_you_take_training_on_HD_programmes_no.setChecked(false);
                   }

               }else if (IsMember_HSC.equals("2")){
                       rb_are_you_member_of_health_sub_comitee_yes.setChecked(false);
                       rb_are_you_member_of_health_sub_comitee_no.setChecked(false);

               }

               //=======are you doing Back yard Gardening?
                if (BackyardGardening.equals("1"))
                    ll_backYardGardening_head.setVisibility(View.VISIBLE);
                else if (BackyardGardening.equals("2"))
                    ll_backYardGardening_head.setVisibility(View.GONE);

                // The section head above changes only for "1" or "2". Any other code leaves its
                // visibility untouched. The growing answer below is applied independently of the
                // head.
                if (Is_BackyardGardening_isGrowing.equals("1")) {
                    // The question row is shown for both "1" and "2" and hidden only for an empty
                    // answer.
                    ll_backYardGardening_question.setVisibility(View.VISIBLE);

                    rb_growing_in_the_backyard_gardens_yes.setChecked(true);
                    rb_growing_in_the_backyard_gardens_no.setChecked(false);

                    rb_growing_in_the_backyard_gardens_yes.setEnabled(false);
                    rb_growing_in_the_backyard_gardens_no.setEnabled(false);

                    ll_if_growing_in_the_backyard_gardens.setVisibility(View.VISIBLE);
                    // The count spinner goes back to its first entry in every branch.
                    sp_how_many_types_of_backyard_gardens.setSelection(0);

                }else if (Is_BackyardGardening_isGrowing.equals("2"))
                {
                    ll_backYardGardening_question.setVisibility(View.VISIBLE);
                    rb_growing_in_the_backyard_gardens_no.setChecked(false);
                    rb_growing_in_the_backyard_gardens_yes.setChecked(false);
                    rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                    rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                    ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                    sp_how_many_types_of_backyard_gardens.setSelection(0);
                }else  if (Is_BackyardGardening_isGrowing.equals(""))
                {
                    ll_backYardGardening_question.setVisibility(View.GONE);
                    ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                    sp_how_many_types_of_backyard_gardens.setSelection(0);
                }

            //=========Are you doing Back Yard poultry
                if (Backyardpoultry.equals("1"))
                {
                    ll_backYardPoultry_head.setVisibility(View.VISIBLE);

                }else if (Backyardpoultry.equals("2")){
                    ll_backYardPoultry_head.setVisibility(View.GONE);
                }
                // Every branch shows ll_backYardPoultry_head_yes and the poultry loan follow-up
                // row. Only the growing detail row depends on the answer.
                if (Is_Backyardpoultry_isGrowing.equals("1"))  //yes
                {
                       ll_backYardPoultry_head_yes.setVisibility(View.VISIBLE);
                       ll_if_take_loan_for_back_yard_poultry_no.setVisibility(View.VISIBLE);
                       rb_growing_in_the_backyard_poultry_yes.setChecked(true);                  //yes
                       rb_growing_in_the_backyard_poultry_no.setChecked(false);

                       rb_growing_in_the_backyard_poultry_no.setEnabled(false);
                       rb_growing_in_the_backyard_poultry_yes.setEnabled(false);
                       ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                       sp_how_many_backyard_poultry_are_growing.setSelection(0);

                   }else if (Is_Backyardpoultry_isGrowing.equals("2")) //No
                                {
                                    ll_backYardPoultry_head_yes.setVisibility(View.VISIBLE);
                                    ll_if_take_loan_for_back_yard_poultry_no.setVisibility(View.VISIBLE);

                                    rb_growing_in_the_backyard_poultry_yes.setChecked(false);
                                    rb_growing_in_the_backyard_poultry_no.setChecked(false);
                                    rb_growing_in_the_backyard_poultry_no.setEnabled(true);
                                    rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                                    ll_if_growing_in_the_backyard_poultry.setVisibility(View.GONE);
                                    sp_how_many_backyard_poultry_are_growing.setSelection(0);
                                }
                                else {
                                        ll_backYardPoultry_head_yes.setVisibility(View.VISIBLE);
                                        ll_if_take_loan_for_back_yard_poultry_no.setVisibility(View.VISIBLE);
                                        ll_if_growing_in_the_backyard_poultry.setVisibility(View.GONE);
                                        sp_how_many_backyard_poultry_are_growing.setSelection(0);
                                     }
               // This loan block runs after the growing block and sets ll_backYardPoultry_head_yes
               // again. For all three loan codes the row ends visible, whatever the growing answer
               // was.
               if (Is_Backyardpoultry_LoanTaken.equals("1")) // Yes
               {
                   ll_backYardPoultry_head_yes.setVisibility(View.VISIBLE);
                   rb_are_you_take_loan_for_back_yard_poultry_yes.setChecked(true);
                   rb_are_you_take_loan_for_back_yard_poultry_no.setChecked(false);

                   rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(false);
                   rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(false);

                    ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);

                   // For the loan source, "1" checks the first button and "2" the second, and both
                   // are locked once a source is recorded. Any other value clears and unlocks
                   // them.
                   if (Is_Backyardpoultry_LoanTakenfromWhere.equals("1")) {
                       rb_where_are_you_take_poultry_loan_from_yes.setChecked(true);
                       rb_where_are_you_take_poultry_loan_from_no.setChecked(false);

                       rb_where_are_you_take_poultry_loan_from_yes.setEnabled(false);
                       rb_where_are_you_take_poultry_loan_from_no.setEnabled(false);
                   } else if (Is_Backyardpoultry_LoanTakenfromWhere.equals("2")) {
                       rb_where_are_you_take_poultry_loan_from_yes.setChecked(false);
                       rb_where_are_you_take_poultry_loan_from_no.setChecked(true);

                       rb_where_are_you_take_poultry_loan_from_yes.setEnabled(false);
                       rb_where_are_you_take_poultry_loan_from_no.setEnabled(false);
                   } else {
                       rb_where_are_you_take_poultry_loan_from_yes.setChecked(false);
                       rb_where_are_you_take_poultry_loan_from_no.setChecked(false);

                       rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                       rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                   }

                   // The amount is shown as stored text, without parsing, and then locked. An
                   // empty stored amount still leaves the box locked.
                   et_loan_amount_poultry.setText(Is_Backyardpoultry_LoanAmount.toString().trim());
                   et_loan_amount_poultry.setEnabled(false);

                   // An empty date resets both date spinners to their first entry and leaves them
                   // editable.
                   if (Is_Backyardpoultry_LoantakenDate.equals("")) {

                       sp_take_loan_date_poultry_month.setSelection(0);
                       sp_take_loan_date_poultry_year.setSelection(0);

                       sp_take_loan_date_poultry_month.setEnabled(true);
                       sp_take_loan_date_poultry_year.setEnabled(true);

                   }else {
                        // The stored date must be "<month>-<year>" with a hyphen. Part 0 is
                        // matched as text against the month adapter and part 1 against the year
                        // adapter. A value without a hyphen has no part 1 and would throw, and
                        // only JSONException is caught. Both spinners must be backed by an
                        // ArrayAdapter of strings for the cast to hold.
                        String[] aryDateTime = Is_Backyardpoultry_LoantakenDate.split("\\-");

                        sp_take_loan_date_poultry_month.setSelection(((ArrayAdapter<String>)sp_take_loan_date_poultry_month.getAdapter()).getPosition(aryDateTime[0].toString().trim()));
                        sp_take_loan_date_poultry_year.setSelection(((ArrayAdapter<String>)sp_take_loan_date_poultry_year.getAdapter()).getPosition(aryDateTime[1].toString().trim()));

                        sp_take_loan_date_poultry_month.setEnabled(false);
                        sp_take_loan_date_poultry_year.setEnabled(false);

                    }
               } else if (Is_Backyardpoultry_LoanTaken.equals("2")) // No
               {

                   // A stored No clears the loan answer, source, amount and date, unlocks them all
                   // and hides the loan detail row.
                   ll_backYardPoultry_head_yes.setVisibility(View.VISIBLE);
                   rb_are_you_take_loan_for_back_yard_poultry_yes.setChecked(false);
                   rb_are_you_take_loan_for_back_yard_poultry_no.setChecked(false);
                   rb_where_are_you_take_poultry_loan_from_yes.setChecked(false);
                   rb_where_are_you_take_poultry_loan_from_no.setChecked(false);
                   rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                   rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                   et_loan_amount_poultry.setText("");
                   et_loan_amount_poultry.setEnabled(true);
                   sp_take_loan_date_poultry_month.setSelection(0);
                   sp_take_loan_date_poultry_year.setSelection(0);
                   sp_take_loan_date_poultry_month.setEnabled(true);
                   sp_take_loan_date_poultry_year.setEnabled(true);
                   ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.GONE);
               }
               else if (Is_Backyardpoultry_LoanTaken.equals("")) //empty
               {

                   // An empty loan answer keeps the head row visible and hides only the loan
                   // detail row. The loan buttons, amount and date are left as they are.
                   sp_how_many_backyard_poultry_are_growing.setSelection(0);
                   ll_backYardPoultry_head_yes.setVisibility(View.VISIBLE);
                   ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.GONE);
               }
              //========are you doing nutrition food business
                if (NutritionalSBmen.equals("1")){
                  ll_nutrition_food_business_head.setVisibility(View.VISIBLE);
                }else if (NutritionalSBmen.equals("2")){
                    ll_nutrition_food_business_head.setVisibility(View.GONE);
                }

                // The visibility of ll_if_take_training_on_nutrition_food_no set in this block is
                // overwritten by the loan block that follows, so the loan answer decides it.
                if(Is_NutritionalSBmen_Trained.equals("1")){ //Yes
                    ll_nutrition_food_business_head_yes.setVisibility(View.VISIBLE);
                    rb_are_you_take_training_on_nutrition_food_yes.setChecked(true);
                    rb_are_you_take_training_on_nutrition_food_no.setChecked(false);
                    rb_are_you_take_training_on_nutrition_food_yes.setEnabled(false);
                    rb_are_you_take_training_on_nutrition_food_no.setEnabled(false);

                    ll_if_take_training_on_nutrition_food_yes.setVisibility(View.VISIBLE);
                    // Trained-on items are stored comma-separated. For example, "3,5" is passed to
                    // the multi-spinner as the IDs "3" and "5". An empty stored list becomes one
                    // empty ID, not an empty array.
                    String[] aryWhichTypeNutritionFood = Is_NutritionalSBmen_TrainedOnWhat.split("\\,");
                    spn_you_take_training_which_type_of_nutrition_foods_making.setItemIDs(aryWhichTypeNutritionFood);
                    spn_you_take_training_which_type_of_nutrition_foods_making.setEnabled(false);

                    ll_if_take_training_on_nutrition_food_no.setVisibility(View.VISIBLE);
                }else if (Is_NutritionalSBmen_Trained.equals("2")) {//no
                    ll_nutrition_food_business_head_yes.setVisibility(View.VISIBLE);
                    rb_are_you_take_training_on_nutrition_food_yes.setChecked(false);
                    rb_are_you_take_training_on_nutrition_food_no.setChecked(false);
                    rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                    rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                    ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                    spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                    ll_if_take_training_on_nutrition_food_no.setVisibility(View.VISIBLE);
                }else{
                    ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                    ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                    ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);

                }
               // This block is the last to set ll_if_take_training_on_nutrition_food_no, for every
               // loan code.
               if (Is_NutritionalSBmen_LoanTaken.equals("1")) { // Yes
                    ll_if_take_training_on_nutrition_food_no.setVisibility(View.VISIBLE);
                    rb_are_you_take_loan_for_nutrition_food_making_yes.setChecked(true);
                    rb_are_you_take_loan_for_nutrition_food_making_no.setChecked(false);
                    rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(false);
                    rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(false);
                    ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.VISIBLE);

                    // A JSON null reaches here as the text "null". In that case the loan item list
                    // is cleared and left editable instead of being split.
                    if (!Is_NutritionalSBmen_LoanOnWhat.equals("null"))
                    {
                        // Same comma-separated ID format as the trained-on list above.
                        String[] aryWhichTypeNutritionFoodforLoan = Is_NutritionalSBmen_LoanOnWhat.split("\\,");
                        spn_you_take_loan_which_type_of_nutrition_foods_making.setItemIDs(aryWhichTypeNutritionFoodforLoan);
                        spn_you_take_loan_which_type_of_nutrition_foods_making.setEnabled(false);
                    }
                    else
                    {
                        spn_you_take_loan_which_type_of_nutrition_foods_making.setEnabled(true);
                        spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                    }

                    if (Is_NutritionalSBmen_LoanTakenfromWhere.equals("1")) {
                        rb_where_are_you_take_loan_from_nutrition_food_making_yes.setChecked(true);
                        rb_where_are_you_take_loan_from_nutrition_food_making_no.setChecked(false);

                        rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(false);
                        rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(false);
                    } else if (Is_NutritionalSBmen_LoanTakenfromWhere.equals("2")) {
                        rb_where_are_you_take_loan_from_nutrition_food_making_yes.setChecked(false);
                        rb_where_are_you_take_loan_from_nutrition_food_making_no.setChecked(true);

                        rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(false);
                        rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(false);
                    } else {
                        rb_where_are_you_take_loan_from_nutrition_food_making_yes.setChecked(false);
                        rb_where_are_you_take_loan_from_nutrition_food_making_no.setChecked(false);

                        rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                        rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                    }

                    et_loan_amount_nutrition_food_making.setText(Is_NutritionalSBmen_LoanAmount.toString().trim());
                    et_loan_amount_nutrition_food_making.setEnabled(false);

                    if (Is_NutritionalSBmen_LoantakenDate.equals(""))
                    {
                        sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                        sp_take_loan_date_nutrition_food_making_year.setSelection(0);

                        sp_take_loan_date_nutrition_food_making_month.setEnabled(true);
                        sp_take_loan_date_nutrition_food_making_year.setEnabled(true);

                    }else
                    {
                               // Same "<month>-<year>" format and hyphen rule as the poultry loan
                               // date.
                               String[] aryDateTime = Is_NutritionalSBmen_LoantakenDate.split("\\-");

                                sp_take_loan_date_nutrition_food_making_month.setSelection(((ArrayAdapter<String>)sp_take_loan_date_nutrition_food_making_month.getAdapter()).getPosition(aryDateTime[0].toString().trim()));
                                sp_take_loan_date_nutrition_food_making_year.setSelection(((ArrayAdapter<String>)sp_take_loan_date_nutrition_food_making_year.getAdapter()).getPosition(aryDateTime[1].toString().trim()));

                                sp_take_loan_date_nutrition_food_making_month.setEnabled(false);
                                sp_take_loan_date_nutrition_food_making_year.setEnabled(false);

                    }
                    // The started block below sets this row again and shows it in all three of its
                    // branches. Once that block runs, the row always ends visible.
                    ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);

                } else if (Is_NutritionalSBmen_LoanTaken.equals("2")) { // NO
                    ll_if_take_training_on_nutrition_food_no.setVisibility(View.VISIBLE);
                    rb_are_you_take_loan_for_nutrition_food_making_yes.setChecked(false);
                    rb_are_you_take_loan_for_nutrition_food_making_no.setChecked(false);
                    rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                    rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                    spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();

                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setChecked(false);
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setChecked(false);

                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);

                    et_loan_amount_nutrition_food_making.setText("");
                    et_loan_amount_nutrition_food_making.setEnabled(true);
                    sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                    sp_take_loan_date_nutrition_food_making_year.setSelection(0);

                    sp_take_loan_date_nutrition_food_making_month.setEnabled(true);
                    sp_take_loan_date_nutrition_food_making_year.setEnabled(true);
                    ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                    ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);
                }else{
                        ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                        ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                        ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
               }
               // Every branch here shows ll_if_take_loan_for_nutrition_food_making_no, overriding
               // the loan block's choice above.
               if (Is_NutritionalSBmen_started.equals("1")) { // YES
                    ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);
                    rb_are_you_start_making_nutrition_food_yes.setChecked(true);
                    rb_are_you_start_making_nutrition_food_no.setChecked(false);
                    rb_are_you_start_making_nutrition_food_yes.setEnabled(false);
                    rb_are_you_start_making_nutrition_food_no.setEnabled(false);

                   ll_if_you_start_making_nutrition_food_yes.setVisibility(View.VISIBLE);
                   ll_which_type_of_nutrition_food_making.setVisibility(View.VISIBLE);

                   // For a started Yes, all food-type and sale lists are cleared and their rows
                   // hidden, whatever the stored lists hold.
                   spn_which_type_of_nutrition_food_making.clearSelections();


                    ll_list_of_storage_items.setVisibility(View.GONE);
                    spn_list_of_storage_items.clearSelections();
                    ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                    spn_list_of_immediate_eating_ingredients.clearSelections();
                    ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                    spn_how_are_they_sold_to_making_food.clearSelections();
                    ll_how_are_they_sold_to_making_immediate_eating_food.setVisibility(View.GONE);
                    spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();




                } else if (Is_NutritionalSBmen_started.equals("2")) { // NO
                    ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);
                    rb_are_you_start_making_nutrition_food_yes.setChecked(false);
                    rb_are_you_start_making_nutrition_food_no.setChecked(false);
                    rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                    rb_are_you_start_making_nutrition_food_no.setEnabled(true);

                    ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                    ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                }else{
                    ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);
                    rb_are_you_start_making_nutrition_food_yes.setChecked(false);
                    rb_are_you_start_making_nutrition_food_no.setChecked(false);
                    rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                    rb_are_you_start_making_nutrition_food_no.setEnabled(true);

                    ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                    ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                }
              //==========Do you Have Toilet
                   if (ISL_Head.equals("1"))
                   {
                       ll_toilet_isl_head.setVisibility(View.VISIBLE);
                   }else if (ISL_Head.equals("2"))
                   {
                       ll_toilet_isl_head.setVisibility(View.GONE);
                   }

                   // A toilet answer of "1" shows the yes detail row and locks the answer. "2" and
                   // "" both hide every toilet detail row and unlock the buttons.
                   if (IS_ISL_There.equals("1"))
                    {
                      ll_toilet_isl_head_yes.setVisibility(View.VISIBLE);
                       rb_do_you_have_toilet_yes.setChecked(true);
                       rb_do_you_have_toilet_no.setChecked(false);
                       rb_do_you_have_toilet_yes.setEnabled(false);
                       rb_do_you_have_toilet_no.setEnabled(false);

                      ll_if_toilet_have_yes.setVisibility(View.VISIBLE);
                      ll_if_toilet_have_no.setVisibility(View.GONE);

                       if (IS_ISL_FamilyUsed.equals("1"))
                       {
                        rb_all_are_used_toilet_in_your_family_yes.setChecked(false);
                        rb_all_are_used_toilet_in_your_family_no.setChecked(false);
                        ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                       }
                       else if (IS_ISL_FamilyUsed.equals("2"))
                           {

                               rb_all_are_used_toilet_in_your_family_yes.setChecked(false);
                               rb_all_are_used_toilet_in_your_family_no.setChecked(false);

                               ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);

                                if (IS_ISL_NotUsed_Reason.equals("1"))
                                {
                                      rb_reason_for_do_not_use_toilet_yes.setChecked(false);
                                      rb_reason_for_do_not_use_toilet_no.setChecked(false);
                                      rb_reason_for_do_not_use_toilet_others.setChecked(false);

                                }else if (IS_ISL_NotUsed_Reason.equals("2")){

                                      rb_reason_for_do_not_use_toilet_yes.setChecked(false);
                                      rb_reason_for_do_not_use_toilet_no.setChecked(false);
                                      rb_reason_for_do_not_use_toilet_others.setChecked(false);
                                }else if (IS_ISL_NotUsed_Reason.equals("3"))
                                    {

                                         rb_reason_for_do_not_use_toilet_yes.setChecked(false);
                                         rb_reason_for_do_not_use_toilet_no.setChecked(false);
                                         rb_reason_for_do_not_use_toilet_others.setChecked(false);
                                    }

                           }else if (IS_ISL_FamilyUsed.equals(""))
                            {
                                     rb_all_are_used_toilet_in_your_family_yes.setChecked(false);
                                     rb_all_are_used_toilet_in_your_family_no.setChecked(false);
                                     ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                            }
                    }

               else if (IS_ISL_There.equals("2"))
                   {
                     ll_toilet_isl_head_yes.setVisibility(View.GONE);
                       rb_do_you_have_toilet_yes.setChecked(false);
                       rb_do_you_have_toilet_no.setChecked(false);
                       rb_do_you_have_toilet_yes.setEnabled(true);
                       rb_do_you_have_toilet_no.setEnabled(true);
                       ll_if_toilet_have_yes.setVisibility(View.GONE);
                       ll_if_toilet_have_no.setVisibility(View.GONE);
                       if (IS_ISL_No_Reason.equals("1"))
                           {
                               rb_reason_for_do_not_have_toilet_1.setChecked(false);
                               rb_reason_for_do_not_have_toilet_2.setChecked(false);
                               rb_reason_for_do_not_have_toilet_3.setChecked(false);
                           }
                           else if (IS_ISL_No_Reason.equals("2"))
                               {

                                   rb_reason_for_do_not_have_toilet_1.setChecked(false);
                                   rb_reason_for_do_not_have_toilet_2.setChecked(false);
                                   rb_reason_for_do_not_have_toilet_3.setChecked(false);
                               }
                                   else if(IS_ISL_No_Reason.equals("3"))
                                       {

                                           rb_reason_for_do_not_have_toilet_1.setChecked(false);
                                           rb_reason_for_do_not_have_toilet_2.setChecked(false);
                                           rb_reason_for_do_not_have_toilet_3.setChecked(false);
                                       }

                   }
                   else if (IS_ISL_There.equals(""))
                        {

                            ll_toilet_isl_head_yes.setVisibility(View.GONE);
                            rb_do_you_have_toilet_yes.setChecked(false);
                            rb_do_you_have_toilet_no.setChecked(false);
                            rb_do_you_have_toilet_yes.setEnabled(true);
                            rb_do_you_have_toilet_no.setEnabled(true);
                            ll_if_toilet_have_yes.setVisibility(View.GONE);
                            ll_if_toilet_have_no.setVisibility(View.GONE);
                            ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                        }
           //========= Hygine
               if (Hygine.equals("1")){
                ll_hygine_head.setVisibility(View.VISIBLE);
                    }else if (Hygine.equals("2"))
                      ll_hygine_head.setVisibility(View.GONE);

               // ll_hygine_head_yes is set here and may be set again by the loan block below. An
               // empty loan answer leaves this block's choice in place.
               if (Is_Hygine_Trained.equals("1")) //yes
                 {
                    ll_hygine_head_yes.setVisibility(View.VISIBLE);
                    rb_take_hygine_training_yes.setChecked(true);
                    rb_take_hygine_training_no.setChecked(false);
                    rb_take_hygine_training_yes.setEnabled(false);
                    rb_take_hygine_training_no.setEnabled(false);
                    ll_if_take_hygine_training_yes_no.setVisibility(View.VISIBLE);

                 }else if (Is_Hygine_Trained.equals("2")) //No
                    {
                        ll_hygine_head_yes.setVisibility(View.VISIBLE);
                        rb_take_hygine_training_yes.setChecked(false);
                        rb_take_hygine_training_no.setChecked(false);
                        rb_take_hygine_training_yes.setEnabled(true);
                        rb_take_hygine_training_no.setEnabled(true);
                        ll_if_take_hygine_training_yes_no.setVisibility(View.VISIBLE);
                   }else if(Is_Hygine_Trained.equals(""))
                        {
                                 ll_hygine_head_yes.setVisibility(View.GONE);
                                 rb_take_hygine_training_yes.setChecked(false);
                                 rb_take_hygine_training_no.setChecked(false);
                                 rb_take_hygine_training_yes.setEnabled(true);
                                 rb_take_hygine_training_no.setEnabled(true);
                                 ll_if_take_hygine_training_yes_no.setVisibility(View.GONE);
                            }
               // For loan codes "1" and "2", the growing answer is applied inside the branch. For
               // an empty loan answer, the growing buttons are cleared and unlocked regardless of
               // Is_Hygine_isGrowing.
               if (Is_Hygine_LoanTaken.equals("1")) //YES
               {
                   ll_hygine_head_yes.setVisibility(View.VISIBLE);
                   rb_are_you_take_loan_for_business_yes.setChecked(true);
                   rb_are_you_take_loan_for_business_no.setChecked(false);
                   rb_are_you_take_loan_for_business_yes.setEnabled(false);
                   rb_are_you_take_loan_for_business_no.setEnabled(false);

                    ll_if_take_loan_for_business_yes.setVisibility(View.VISIBLE);

                   ll_if_take_loan_for_business_no.setVisibility(View.VISIBLE);
                   if (Is_Hygine_LoanTakenfromWhere.equals("1"))
                   {
                       rb_where_are_you_take_business_loan_from_yes.setChecked(true);
                       rb_where_are_you_take_business_loan_from_no.setChecked(false);

                       rb_where_are_you_take_business_loan_from_yes.setEnabled(false);
                       rb_where_are_you_take_business_loan_from_no.setEnabled(false);

                   }else if (Is_Hygine_LoanTakenfromWhere.equals("2"))
                    {
                        rb_where_are_you_take_business_loan_from_yes.setChecked(false);
                        rb_where_are_you_take_business_loan_from_no.setChecked(true);
                        rb_where_are_you_take_business_loan_from_yes.setEnabled(false);
                        rb_where_are_you_take_business_loan_from_no.setEnabled(false);

                    }else if(Is_Hygine_LoanTakenfromWhere.equals(""))
                      {
                            rb_where_are_you_take_business_loan_from_yes.setChecked(false);
                            rb_where_are_you_take_business_loan_from_no.setChecked(false);
                            rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                            rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                      }
                   // The amount is shown as stored text and locked, even when empty.
                   et_loan_amount_business.setText(Is_Hygine_LoanAmount.toString().trim());
                   et_loan_amount_business.setEnabled(false);

                   if (Is_Hygine_LoantakenDate.equals(""))
                   {
                       sp_take_loan_date_business_month.setSelection(0);
                       sp_take_loan_date_business_year.setSelection(0);

                       sp_take_loan_date_business_month.setEnabled(true);
                       sp_take_loan_date_business_year.setEnabled(true);

                   }else
                   {
                       // Same "<month>-<year>" format and hyphen rule as the poultry loan date.
                       String[] aryDateTime = Is_Hygine_LoantakenDate.split("\\-");

                       sp_take_loan_date_business_month.setSelection(((ArrayAdapter<String>)sp_take_loan_date_business_month.getAdapter()).getPosition(aryDateTime[0].toString().trim()));
                       sp_take_loan_date_business_year.setSelection(((ArrayAdapter<String>)sp_take_loan_date_business_year.getAdapter()).getPosition(aryDateTime[1].toString().trim()));

                       sp_take_loan_date_business_month.setEnabled(false);
                       sp_take_loan_date_business_year.setEnabled(false);
                   }

                   ll_if_take_loan_for_business_no.setVisibility(View.VISIBLE);
                   if (Is_Hygine_isGrowing.equals("1"))  //Yes
                   {
                        rb_growing_in_the_business_yes.setChecked(true);
                        rb_growing_in_the_business_no.setChecked(false);
                        rb_growing_in_the_business_yes.setEnabled(false);
                        rb_growing_in_the_business_no.setEnabled(false);

                   }else if (Is_Hygine_isGrowing.equals("2")) //No
                         {

                                rb_growing_in_the_business_yes.setChecked(false);
                                rb_growing_in_the_business_no.setChecked(false);
                                rb_growing_in_the_business_yes.setEnabled(true);
                                rb_growing_in_the_business_no.setEnabled(true);
                         }
               }
               else if (Is_Hygine_LoanTaken.equals("2")) //NO
                {
                     ll_hygine_head_yes.setVisibility(View.VISIBLE);
                     rb_are_you_take_loan_for_business_yes.setChecked(false);
                     rb_are_you_take_loan_for_business_no.setChecked(false);
                     rb_are_you_take_loan_for_business_yes.setEnabled(true);
                     rb_are_you_take_loan_for_business_no.setEnabled(true);
                     et_loan_amount_business.setText("");
                     et_loan_amount_business.setEnabled(true);
                     ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                     ll_if_take_hygine_training_yes_no.setVisibility(View.VISIBLE);
                     ll_if_take_loan_for_business_no.setVisibility(View.VISIBLE);
                   if (Is_Hygine_isGrowing.equals("1"))  //Yes
                   {
                        rb_growing_in_the_business_yes.setChecked(true);
                        rb_growing_in_the_business_no.setChecked(false);
                        rb_growing_in_the_business_yes.setEnabled(false);
                        rb_growing_in_the_business_no.setEnabled(false);

                   }else if (Is_Hygine_isGrowing.equals("2")) //No
                         {

                                rb_growing_in_the_business_yes.setChecked(false);
                                rb_growing_in_the_business_no.setChecked(false);
                                rb_growing_in_the_business_yes.setEnabled(true);
                                rb_growing_in_the_business_no.setEnabled(true);
                         }
               }
               else if (Is_Hygine_LoanTaken.equals(""))
                    {
                                rb_are_you_take_loan_for_business_yes.setChecked(false);
                                rb_are_you_take_loan_for_business_no.setChecked(false);
                                rb_are_you_take_loan_for_business_yes.setEnabled(true);
                                rb_are_you_take_loan_for_business_no.setEnabled(true);
                                ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                                ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                                rb_growing_in_the_business_yes.setChecked(false);
                                rb_growing_in_the_business_no.setChecked(false);
                                rb_growing_in_the_business_yes.setEnabled(true);
                                rb_growing_in_the_business_no.setEnabled(true);
                    }

              //=========Crop Seed Development
               if (SeedDevelopment.equals("1"))
                      ll_seed_growth_head.setVisibility(View.VISIBLE);
               else if (SeedDevelopment.equals("2"))
                    ll_seed_growth_head.setVisibility(View.GONE);

               // The seed loan detail row is shown only for "1". "2" keeps the seed row visible
               // but hides the loan detail, and "" hides both.
               if(Is_SeedDevelopment_LoanTaken.equals("1")) //YES
                {
                      ll_if_seed_growth_yes.setVisibility(View.VISIBLE);
                      rb_are_you_take_loan_for_seed_yes.setChecked(true);
                      rb_are_you_take_loan_for_seed_no.setChecked(false);
                      rb_are_you_take_loan_for_seed_yes.setEnabled(false);
                      rb_are_you_take_loan_for_seed_no.setEnabled(false);
                    ll_if_take_loan_for_seed_yes.setVisibility(View.VISIBLE);
                   if (Is_SeedDevelopment_LoanTakenfromWhere.equals("1"))
                   {

                       rb_where_are_you_take_seed_loan_from_yes.setChecked(true);
                       rb_where_are_you_take_seed_loan_from_no.setChecked(false);
                       rb_where_are_you_take_seed_loan_from_yes.setEnabled(false);
                       rb_where_are_you_take_seed_loan_from_no.setEnabled(false);
                   }else if (Is_SeedDevelopment_LoanTakenfromWhere.equals("2")) {
                       rb_where_are_you_take_seed_loan_from_yes.setChecked(false);
                       rb_where_are_you_take_seed_loan_from_no.setChecked(true);
                       rb_where_are_you_take_seed_loan_from_yes.setEnabled(false);
                       rb_where_are_you_take_seed_loan_from_no.setEnabled(false);
                   }else if (Is_SeedDevelopment_LoanTakenfromWhere.equals("")){
                             rb_where_are_you_take_seed_loan_from_yes.setChecked(false);
                             rb_where_are_you_take_seed_loan_from_no.setChecked(false);
                             rb_where_are_you_take_seed_loan_from_yes.setEnabled(false);
                             rb_where_are_you_take_seed_loan_from_no.setEnabled(false);
                             }

                     et_loan_amount_seed.setText(Is_SeedDevelopment_LoanAmount.toString().trim());
                     et_loan_amount_seed.setEnabled(false);

                     if (Is_SeedDevelopment_LoantakenDate.equals(""))
                      {

                       sp_take_loan_date_seed_month.setSelection(0);
                       sp_take_loan_date_seed_year.setSelection(0);
                      }else
                         {

                           // Same "<month>-<year>" format and hyphen rule as the poultry loan
                           // date.
                           String[] aryDateTime = Is_SeedDevelopment_LoantakenDate.split("\\-");

                           sp_take_loan_date_seed_month.setSelection(((ArrayAdapter<String>)sp_take_loan_date_seed_month.getAdapter()).getPosition(aryDateTime[0].toString().trim()));
                           sp_take_loan_date_seed_year.setSelection(((ArrayAdapter<String>)sp_take_loan_date_seed_year.getAdapter()).getPosition(aryDateTime[1].toString().trim()));

                           sp_take_loan_date_seed_month.setEnabled(false);
                           sp_take_loan_date_seed_year.setEnabled(false);

                        }
               }else if(Is_SeedDevelopment_LoanTaken.equals("2")) //NO
                    {

                       ll_if_seed_growth_yes.setVisibility(View.VISIBLE);
                       rb_are_you_take_loan_for_seed_yes.setChecked(false);
                       rb_are_you_take_loan_for_seed_no.setChecked(false);
                       rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                       rb_are_you_take_loan_for_seed_no.setEnabled(true);
                       rb_where_are_you_take_seed_loan_from_yes.setChecked(false);
                       rb_where_are_you_take_seed_loan_from_no.setChecked(false);
                       rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                       rb_where_are_you_take_seed_loan_from_no.setEnabled(true);

                       et_loan_amount_seed.setEnabled(true);
                       sp_take_loan_date_seed_month.setSelection(0);
                       sp_take_loan_date_seed_year.setSelection(0);

                       sp_take_loan_date_seed_month.setEnabled(true);
                       sp_take_loan_date_seed_year.setEnabled(true);

                       ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                   }else if (Is_SeedDevelopment_LoanTaken.equals("")){

                              ll_if_seed_growth_yes.setVisibility(View.GONE);
                              ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                              rb_are_you_take_loan_for_seed_yes.setChecked(false);
                              rb_are_you_take_loan_for_seed_no.setChecked(false);
                              rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                              rb_are_you_take_loan_for_seed_no.setEnabled(true);
                              rb_where_are_you_take_seed_loan_from_yes.setChecked(false);
                              rb_where_are_you_take_seed_loan_from_no.setChecked(false);
                              rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                              rb_where_are_you_take_seed_loan_from_no.setEnabled(true);

                              et_loan_amount_seed.setEnabled(true);
                              sp_take_loan_date_seed_month.setSelection(0);
                              sp_take_loan_date_seed_year.setSelection(0);

                              sp_take_loan_date_seed_month.setEnabled(true);
                              sp_take_loan_date_seed_year.setEnabled(true);
                      }
              //=======Nutritional Health Day
               if (NutritionHealthDay.equals("1")){
                   ll_nutritin_health_day_head.setVisibility(View.VISIBLE);

               }else if (NutritionHealthDay.equals("2")){
                   ll_nutritin_health_day_head.setVisibility(View.GONE);

               }
                       // Attendance controls are reset on every restore, independent of
                       // Is_NHD_attended and the other Is_NHD_ values read above.
                       rb_are_you_attend_to_last_nutrition_health_day_yes.setChecked(false);
                       rb_are_you_attend_to_last_nutrition_health_day_no.setChecked(false);
                   ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                   ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                   sp_whos_through_attend_to_NHD.setSelection(0);
                   spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                   ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                   sp_spn_reason_not_attend_to_nhd.setSelection(0);
           }
           } catch (JSONException ex)  {
                    // Only the stack trace is logged. The user sees no error, and the form keeps
                    // whatever was restored before the failure.
                    ex.printStackTrace();
         }

   }
}
