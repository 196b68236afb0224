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

/**
 * Form screen for a member's answers. It implements the Android item-selected and item-click
 * listeners alongside the library listeners.
 */
public class VOA_Members_Form extends TalririaActivity implements ResponseListener, AdapterView.OnItemSelectedListener, SearchableMultiSpinner.SpinnerListener, AdapterView.OnItemClickListener{

	/**
	 * Section layouts, each shown or hidden by the answer it follows. The restore below sets their
	 * visibility from the saved codes.
	 */
	LinearLayout ll_membersSubType,
            ll_backYardGardening_head, ll_nutrition_food_business_head,
			ll_backYardGardening_question,ll_if_growing_in_the_backyard_gardens, ll_if_growing_in_the_backyard_poultry,
            ll_backYardPoultry_head,ll_backYardPoultry_head_yes,ll_if_take_loan_for_back_yard_poultry_no,
            ll_if_take_loan_for_back_yard_poultry_yes,
            ll_nutrition_food_business_head_yes,
            ll_if_take_loan_for_nutrition_food_making_no,
            ll_which_type_of_nutrition_food_making,
            ll_take_loan_for_nutrition_food_making_yes,
            ll_list_of_storage_items,ll_if_take_training_on_nutrition_food_no,ll_if_take_training_on_nutrition_food_yes,
            ll_how_are_they_sold_to_making_food,ll_list_of_immediate_eating_ingredients,ll_how_are_they_sold_to_making_immediate_eating_food,ll_if_all_are_used_toilet_in_your_family_no,ll_hygine_head,ll_toilet_isl_head_yes,ll_if_toilet_have_no,ll_if_toilet_have_yes,ll_hygine_head_yes,
            ll_if_take_hygine_training_yes_no,ll_if_take_loan_for_business_no,ll_if_take_loan_for_business_yes,

    ll_if_you_start_making_nutrition_food_yes,ll_seed_growth_head,ll_if_seed_growth_yes,ll_if_take_loan_for_seed_yes,ll_nutritin_health_day_head,ll_if_nutritin_health_day_head_yes,ll_if_are_you_attend_to_last_nutrition_health_day_yes,ll_if_are_you_attend_to_last_nutrition_health_day_no,
            ll_toilet_isl_head;

	Spinner sp_member_type;

	/**
	 * Yes/no button pairs. A pair locked by the restore keeps the saved yes until something
	 * enables it again.
	 */
	RadioButton  rb_are_you_attend_to_last_nutrition_health_day_yes,rb_are_you_attend_to_last_nutrition_health_day_no,
	rb_growing_in_the_backyard_gardens_yes,rb_growing_in_the_backyard_gardens_no,
	rb_growing_in_the_backyard_poultry_yes,rb_growing_in_the_backyard_poultry_no,
    rb_are_you_take_loan_for_back_yard_poultry_no,rb_are_you_take_loan_for_back_yard_poultry_yes,
					rb_are_you_take_training_on_HD_programmes_yes,rb_are_you_take_training_on_HD_programmes_no,
					rb_are_you_take_training_on_nutrition_food_yes,rb_are_you_take_training_on_nutrition_food_no,
    rb_are_you_take_loan_for_nutrition_food_making_yes,rb_are_you_take_loan_for_nutrition_food_making_no,
					rb_are_you_start_making_nutrition_food_yes,rb_are_you_start_making_nutrition_food_no,
					rb_growing_in_the_business_yes,rb_growing_in_the_business_no,
					rb_are_you_member_of_health_sub_comitee_yes,rb_are_you_member_of_health_sub_comitee_no,
					rb_are_you_doing_asha_worker_yes,rb_are_you_doing_asha_worker_no,
					rb_are_you_take_loan_for_business_yes,rb_are_you_take_loan_for_business_no,
    rb_are_you_take_loan_for_seed_yes,rb_are_you_take_loan_for_seed_no;

	RadioButton rb_do_you_have_toilet_yes,rb_do_you_have_toilet_no,rb_all_are_used_toilet_in_your_family_yes,rb_all_are_used_toilet_in_your_family_no
			,rb_reason_for_do_not_use_toilet_no,
			rb_reason_for_do_not_have_toilet_1,rb_reason_for_do_not_have_toilet_2,	rb_reason_for_do_not_have_toilet_3;

    /**
     * Loan amount fields, one per loan question. Each is filled and locked when its loan code is
     * "1".
     */
    EditText et_loan_amount_seed;

	EditText et_loan_amount_poultry;

	EditText et_loan_amount_nutrition_food_making;

	EditText et_loan_amount_business;

    // Restores the saved member answers into the form controls when the screen is re-populated.
    public void reArrangeBeforeSubmittedData_IfIn1000(){
        // Every code below is compared with equals on its stored field, so a null in any field
        // throws here. The catch at the end then skips every later step, and controls already
        // changed keep their new state. The steps run in this order on purpose, because later
        // blocks rewrite the visibility of sections that earlier blocks set.
        try{
            // 1.Type of Member
                sp_member_type.setSelection(1);
                ll_membersSubType.setVisibility(View.VISIBLE);
                sp_member_subtype.setSelection(0);

            // 2.Sub type of Member
            if (IsMember_Asha_Activist.equals("1"))//yes
            {
                // A saved yes (code "1") is checked and both buttons are locked so it cannot be
                // changed. The blocks below follow the same rule for every yes/no question
                // restored from data.
                rb_are_you_doing_asha_worker_yes.setChecked(true);
                rb_are_you_doing_asha_worker_no.setChecked(false);
                rb_are_you_doing_asha_worker_yes.setEnabled(false);
                rb_are_you_doing_asha_worker_no.setEnabled(false);
            }
            else if(IsMember_Asha_Activist.equals("2"))//No
            {
                // A saved no (code "2") is not carried into the buttons. Both are left unchecked,
                // so the question has to be answered again.
                rb_are_you_doing_asha_worker_no.setChecked(false);
                rb_are_you_doing_asha_worker_yes.setChecked(false);
            }


            if (IsMember_HSC.equals("1"))//yes
            {
                rb_are_you_member_of_health_sub_comitee_yes.setChecked(true);
                rb_are_you_member_of_health_sub_comitee_no.setChecked(false);
                rb_are_you_member_of_health_sub_comitee_yes.setEnabled(false);
                rb_are_you_member_of_health_sub_comitee_no.setEnabled(false);

                // Training on HD programmes is restored only when the sub committee code is "1".
                // Otherwise its buttons are left as they were.
                if (IsTakeTraining_OnHDPrograms.equals("1"))//yes
                {
                    rb_are_you_take_training_on_HD_programmes_yes.setChecked(true);
                    rb_are_you_take_training_on_HD_programmes_no.setChecked(false);
                    rb_are_you_take_training_on_HD_programmes_yes.setEnabled(false);
                    rb_are_you_take_training_on_HD_programmes_no.setEnabled(false);
                }
                else if (IsTakeTraining_OnHDPrograms.equals("2"))//No
                {
                    rb_are_you_take_training_on_HD_programmes_yes.setChecked(false);
                    rb_are_you_take_training_on_HD_programmes_no.setChecked(false);
                    rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                    rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                }

            }
            else if(IsMember_HSC.equals("2"))//No
            {
                rb_are_you_member_of_health_sub_comitee_yes.setChecked(false);
                rb_are_you_member_of_health_sub_comitee_no.setChecked(false);
                rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
            }

            // The gardening section is shown for both "1" and "2". Any other value, including
            // empty, leaves its visibility unchanged.
            if (BackyardGardening.equals("1"))//yes
            {
                ll_backYardGardening_head.setVisibility(LinearLayout.VISIBLE);


            }
            else if(BackyardGardening.equals("2"))//No
            {
                ll_backYardGardening_head.setVisibility(LinearLayout.VISIBLE);

            }


            // Only "1", "2" and the empty string are handled here. Any other code leaves the
            // gardening controls untouched.
            if (Is_BackyardGardening_isGrowing.equals("1"))//yes
            {

                ll_backYardGardening_question.setVisibility(LinearLayout.VISIBLE);
                rb_growing_in_the_backyard_gardens_yes.setChecked(true);
                rb_growing_in_the_backyard_gardens_no.setChecked(false);
                rb_growing_in_the_backyard_gardens_yes.setEnabled(false);
                rb_growing_in_the_backyard_gardens_no.setEnabled(false);

                ll_if_growing_in_the_backyard_gardens.setVisibility(View.VISIBLE);
                // The number-of-types spinner returns to its first entry in every branch, so the
                // saved count is never restored.
                sp_how_many_types_of_backyard_gardens.setSelection(0);

            }
            else if(Is_BackyardGardening_isGrowing.equals("2"))//No
            {

                ll_backYardGardening_question.setVisibility(LinearLayout.VISIBLE);
                rb_growing_in_the_backyard_gardens_no.setChecked(false);
                rb_growing_in_the_backyard_gardens_yes.setChecked(false);
                rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                rb_growing_in_the_backyard_gardens_no.setEnabled(true);

                ll_if_growing_in_the_backyard_gardens.setVisibility(LinearLayout.GONE);
                sp_how_many_types_of_backyard_gardens.setSelection(0);

            }
            else if(Is_BackyardGardening_isGrowing.equals(""))
            {

                ll_backYardGardening_question.setVisibility(LinearLayout.GONE);
                ll_if_growing_in_the_backyard_gardens.setVisibility(LinearLayout.GONE);
                sp_how_many_types_of_backyard_gardens.setSelection(0);

            }



            if (Backyardpoultry.equals("1"))//yes
            {
                ll_backYardPoultry_head.setVisibility(LinearLayout.VISIBLE);


            }
            else if(Backyardpoultry.equals("2"))//No
            {
                ll_backYardPoultry_head.setVisibility(LinearLayout.VISIBLE);

            }

            if (Is_Backyardpoultry_isGrowing.equals("1"))//yes
            {
                ll_backYardPoultry_head_yes.setVisibility(LinearLayout.VISIBLE);
                // The loan question section is shown for both yes and no growing codes and hidden
                // only in the else branch.
                ll_if_take_loan_for_back_yard_poultry_no.setVisibility(LinearLayout.VISIBLE);
                rb_growing_in_the_backyard_poultry_yes.setChecked(true);
                rb_growing_in_the_backyard_poultry_no.setChecked(false);
                rb_growing_in_the_backyard_poultry_no.setEnabled(false);
                rb_growing_in_the_backyard_poultry_yes.setEnabled(false);

                ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                sp_how_many_backyard_poultry_are_growing.setSelection(0);


            }
            else if(Is_Backyardpoultry_isGrowing.equals("2"))//No
            {
                ll_backYardPoultry_head_yes.setVisibility(LinearLayout.VISIBLE);
                ll_if_take_loan_for_back_yard_poultry_no.setVisibility(LinearLayout.VISIBLE);
                rb_growing_in_the_backyard_poultry_yes.setChecked(false);
                rb_growing_in_the_backyard_poultry_no.setChecked(false);
                rb_growing_in_the_backyard_poultry_no.setEnabled(true);
                rb_growing_in_the_backyard_poultry_yes.setEnabled(true);

                ll_if_growing_in_the_backyard_poultry.setVisibility(LinearLayout.GONE);
                sp_how_many_backyard_poultry_are_growing.setSelection(0);


            }
            else
            {
                // Any code other than "1" or "2", not only empty, hides all the poultry follow-up
                // sections.
                ll_backYardPoultry_head_yes.setVisibility(LinearLayout.GONE);
                ll_if_take_loan_for_back_yard_poultry_no.setVisibility(LinearLayout.GONE);
                ll_if_growing_in_the_backyard_poultry.setVisibility(LinearLayout.GONE);
                sp_how_many_backyard_poultry_are_growing.setSelection(0);


            }


            if (Is_Backyardpoultry_LoanTaken.equals("1"))//yes
            {
                // This block runs after the growing block, so its visibility wins. With an empty
                // growing code that section was hidden above, and a loan code of "1" or "2" shows
                // it again.
                ll_backYardPoultry_head_yes.setVisibility(LinearLayout.VISIBLE);

                rb_are_you_take_loan_for_back_yard_poultry_yes.setChecked(true);
                rb_are_you_take_loan_for_back_yard_poultry_no.setChecked(false);
                rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(false);
                rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(false);

                ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);


                if(Is_Backyardpoultry_LoanTakenfromWhere.equals("1"))//yes
                {
                    rb_where_are_you_take_poultry_loan_from_yes.setChecked(true);
                    rb_where_are_you_take_poultry_loan_from_no.setChecked(false);
                    rb_where_are_you_take_poultry_loan_from_yes.setEnabled(false);
                    rb_where_are_you_take_poultry_loan_from_no.setEnabled(false);

                } else if(Is_Backyardpoultry_LoanTakenfromWhere.equals("2"))//No
                {
                    rb_where_are_you_take_poultry_loan_from_yes.setChecked(false);
                    rb_where_are_you_take_poultry_loan_from_no.setChecked(true);
                    rb_where_are_you_take_poultry_loan_from_yes.setEnabled(false);
                    rb_where_are_you_take_poultry_loan_from_no.setEnabled(false);
                }else //others
                {
                    rb_where_are_you_take_poultry_loan_from_yes.setChecked(false);
                    rb_where_are_you_take_poultry_loan_from_no.setChecked(false);
                    rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                    rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);

                }


                // The saved amount is shown trimmed and locked together with the yes answer.
                et_loan_amount_poultry.setText(Is_Backyardpoultry_LoanAmount.toString().trim());
                et_loan_amount_poultry.setEnabled(false);


                // With no saved date, both spinners go back to their first entry and stay
                // editable. Otherwise they are set from the stored value and locked.
                if (Is_Backyardpoultry_LoantakenDate.equals(""))
                {
                    sp_take_loan_date_poultry_month.setSelection(0);
                    sp_take_loan_date_poultry_year.setSelection(0);
                    sp_take_loan_date_poultry_month.setEnabled(true);
                    sp_take_loan_date_poultry_year.setEnabled(true);
                }
                else {
                    // A stored date such as "03-2019" splits into "03" for the month spinner and
                    // "2019" for the year spinner, and each part must equal an adapter entry
                    // exactly after trimming. A value with no hyphen gives a one-element array, so
                    // index 1 throws and the rest of the restore is skipped.
                    String[] aryDateTime = Is_Backyardpoultry_LoantakenDate.split("\\-");

                    // Both date spinners must hold an ArrayAdapter, because any other adapter type
                    // throws ClassCastException into the catch below.
                    sp_take_loan_date_poultry_month.setSelection(((ArrayAdapter<String>) sp_take_loan_date_poultry_month.getAdapter()).getPosition(aryDateTime[0].toString().trim()));
                    sp_take_loan_date_poultry_year.setSelection(((ArrayAdapter<String>) sp_take_loan_date_poultry_year.getAdapter()).getPosition(aryDateTime[1].toString().trim()));
                    sp_take_loan_date_poultry_month.setEnabled(false);
                    sp_take_loan_date_poultry_year.setEnabled(false);
                }

            }
            else if(Is_Backyardpoultry_LoanTaken.equals("2"))//No
            {
                ll_backYardPoultry_head_yes.setVisibility(LinearLayout.VISIBLE);

                // A saved no unlocks every loan detail: the source buttons, the cleared amount and
                // both date spinners. The details section is then hidden.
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
            else if(Is_Backyardpoultry_LoanTaken.equals(""))
            {
                // An empty loan code also resets the poultry count and hides both poultry
                // sections.
                sp_how_many_backyard_poultry_are_growing.setSelection(0);

                ll_backYardPoultry_head_yes.setVisibility(LinearLayout.GONE);

                ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.GONE);

            }

            // Unlike the gardening and poultry headers, this section is shown only for "1" and
            // hidden for "2".
            if (NutritionalSBmen.equals("1"))//yes
            {
                ll_nutrition_food_business_head.setVisibility(LinearLayout.VISIBLE);

            }else if(NutritionalSBmen.equals("2"))//No
            {

                ll_nutrition_food_business_head.setVisibility(LinearLayout.GONE);
            }

            if (Is_NutritionalSBmen_Trained.equals("1"))//yes
            {
                ll_nutrition_food_business_head_yes.setVisibility(LinearLayout.VISIBLE);
                rb_are_you_take_training_on_nutrition_food_yes.setChecked(true);
                rb_are_you_take_training_on_nutrition_food_no.setChecked(false);
                rb_are_you_take_training_on_nutrition_food_yes.setEnabled(false);
                rb_are_you_take_training_on_nutrition_food_no.setEnabled(false);


                ll_if_take_training_on_nutrition_food_yes.setVisibility(LinearLayout.VISIBLE);


                // The saved training items are comma separated, so "2,5" becomes {"2", "5"}. An
                // empty saved value gives one empty element, not an empty array.
                String[] aryWhichTypeNutritionFood = Is_NutritionalSBmen_TrainedOnWhat.split("\\,");
                spn_you_take_training_which_type_of_nutrition_foods_making.setItemIDs(aryWhichTypeNutritionFood);

                ll_if_take_training_on_nutrition_food_no.setVisibility(LinearLayout.VISIBLE);
            }
            else if(Is_NutritionalSBmen_Trained.equals("2"))//No
            {
                ll_nutrition_food_business_head_yes.setVisibility(LinearLayout.VISIBLE);
                rb_are_you_take_training_on_nutrition_food_yes.setChecked(false);
                rb_are_you_take_training_on_nutrition_food_no.setChecked(false);
                rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);

                ll_if_take_training_on_nutrition_food_yes.setVisibility(LinearLayout.GONE);
                // A saved training no also clears any item choices in the training list.
                spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                ll_if_take_training_on_nutrition_food_no.setVisibility(LinearLayout.VISIBLE);
            }
            else
            {
                ll_nutrition_food_business_head_yes.setVisibility(LinearLayout.GONE);
                ll_if_take_training_on_nutrition_food_yes.setVisibility(LinearLayout.GONE);
                ll_if_take_training_on_nutrition_food_no.setVisibility(LinearLayout.GONE);
            }


            if (Is_NutritionalSBmen_LoanTaken.equals("1"))//yes
            {

                // The loan block rewrites the visibility that the training block just set for this
                // section. An empty loan code hides it even when the training code is "1".
                ll_if_take_training_on_nutrition_food_no.setVisibility(LinearLayout.VISIBLE);
                rb_are_you_take_loan_for_nutrition_food_making_yes.setChecked(true);
                rb_are_you_take_loan_for_nutrition_food_making_no.setChecked(false);
                rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(false);
                rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(false);

                ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.VISIBLE);


                // This compares against the four-letter text "null", which stands for a saved
                // record with no loan items. A real null reference would throw here instead of
                // reaching the else branch.
                if(!Is_NutritionalSBmen_LoanOnWhat.equals("null")) { //Not Equal null
                    String[] aryWhichTypeNutritionFoodforLoan = Is_NutritionalSBmen_LoanOnWhat.split("\\,");
                    spn_you_take_loan_which_type_of_nutrition_foods_making.setItemIDs(aryWhichTypeNutritionFoodforLoan);
                    spn_you_take_loan_which_type_of_nutrition_foods_making.setEnabled(false);
                }
                else {
                    spn_you_take_loan_which_type_of_nutrition_foods_making.setEnabled(true);
                    spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                }

                if(Is_NutritionalSBmen_LoanTakenfromWhere.equals("1"))//yes
                {
                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setChecked(true);
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setChecked(false);
                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(false);
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(false);



                } else if(Is_NutritionalSBmen_LoanTakenfromWhere.equals("2"))//No
                {
                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setChecked(false);
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setChecked(true);
                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(false);
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(false);


                }else //others
                {
                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setChecked(false);
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setChecked(false);
                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);


                }


                // The amount is restored trimmed and locked. The dates below follow the same
                // empty-or-split rule as the poultry loan.
                et_loan_amount_nutrition_food_making.setText(Is_NutritionalSBmen_LoanAmount.toString().trim());
                et_loan_amount_nutrition_food_making.setEnabled(false);

                if (Is_NutritionalSBmen_LoantakenDate.equals(""))
                {
                    sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                    sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                    sp_take_loan_date_nutrition_food_making_month.setEnabled(true);
                    sp_take_loan_date_nutrition_food_making_year.setEnabled(true);
                }else{
                    // This uses the same month-year split as the poultry date: "03-2019" selects
                    // "03" and "2019", and a value without a hyphen throws into the catch.
                    String[] aryDateTime = Is_NutritionalSBmen_LoantakenDate.split("\\-");

                    sp_take_loan_date_nutrition_food_making_month.setSelection(((ArrayAdapter<String>) sp_take_loan_date_nutrition_food_making_month.getAdapter()).getPosition(aryDateTime[0].toString().trim()));
                    sp_take_loan_date_nutrition_food_making_year.setSelection(((ArrayAdapter<String>) sp_take_loan_date_nutrition_food_making_year.getAdapter()).getPosition(aryDateTime[1].toString().trim()));
                    sp_take_loan_date_nutrition_food_making_month.setEnabled(false);
                    sp_take_loan_date_nutrition_food_making_year.setEnabled(false);

                }




                ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);
            }
            else if(Is_NutritionalSBmen_LoanTaken.equals("2"))//No
            {
                ll_if_take_training_on_nutrition_food_no.setVisibility(LinearLayout.VISIBLE);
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
            }
            else
            {


                ll_if_take_training_on_nutrition_food_no.setVisibility(LinearLayout.GONE);
                ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);

                ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
            }




            if (Is_NutritionalSBmen_started.equals("1"))//yes
            {
                // All three branches of this check make the loan follow-up section visible, so it
                // ends up visible even when the loan block above hid it for an empty loan code.
                ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);
                rb_are_you_start_making_nutrition_food_yes.setChecked(true);
                rb_are_you_start_making_nutrition_food_no.setChecked(false);
                rb_are_you_start_making_nutrition_food_yes.setEnabled(false);
                rb_are_you_start_making_nutrition_food_no.setEnabled(false);

                ll_if_you_start_making_nutrition_food_yes.setVisibility(View.VISIBLE);
                ll_which_type_of_nutrition_food_making.setVisibility(View.VISIBLE);
                // Only the type section is opened. Its choices and the four lists below are
                // cleared and those lists are hidden, so none of these answers come back from
                // saved data.
                spn_which_type_of_nutrition_food_making.clearSelections();

                ll_list_of_storage_items.setVisibility(View.GONE);
                spn_list_of_storage_items.clearSelections();

                ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                spn_list_of_immediate_eating_ingredients.clearSelections();

                ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                spn_how_are_they_sold_to_making_food.clearSelections();

                ll_how_are_they_sold_to_making_immediate_eating_food.setVisibility(View.GONE);
                spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();

            }else if(Is_NutritionalSBmen_started.equals("2"))//No
            {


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




            if (ISL_Head.equals("1"))//yes
            {
                ll_toilet_isl_head.setVisibility(LinearLayout.VISIBLE);
            }
            else if(ISL_Head.equals("2"))//No
            {
                ll_toilet_isl_head.setVisibility(LinearLayout.GONE);
            }


            // The section named for having no toilet is hidden in every branch of this check. The
            // section named for having one is shown only for "1".
            if (IS_ISL_There.equals("1"))//yes
            {
                ll_toilet_isl_head_yes.setVisibility(LinearLayout.VISIBLE);
                rb_do_you_have_toilet_yes.setChecked(true);
                rb_do_you_have_toilet_no.setChecked(false);
                rb_do_you_have_toilet_yes.setEnabled(false);
                rb_do_you_have_toilet_no.setEnabled(false);

                ll_if_toilet_have_yes.setVisibility(View.VISIBLE);
                ll_if_toilet_have_no.setVisibility(LinearLayout.GONE);


                // Whatever family-use code is saved, both buttons end up unchecked and the
                // not-used section stays hidden.
                if (IS_ISL_FamilyUsed.equals("1"))//yes
                {
                    rb_all_are_used_toilet_in_your_family_yes.setChecked(false);
                    rb_all_are_used_toilet_in_your_family_no.setChecked(false);

                    ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);

                }
                else if(IS_ISL_FamilyUsed.equals("2"))//No
                {

                    rb_all_are_used_toilet_in_your_family_yes.setChecked(false);
                    rb_all_are_used_toilet_in_your_family_no.setChecked(false);


                    ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);


                    // Each saved reason code leads to all three reason buttons being unchecked.
                    if (IS_ISL_NotUsed_Reason.equals("1"))
                    {

                        rb_reason_for_do_not_use_toilet_yes.setChecked(false);
                        rb_reason_for_do_not_use_toilet_no.setChecked(false);
                        rb_reason_for_do_not_use_toilet_others.setChecked(false);


                    }
                    else if(IS_ISL_NotUsed_Reason.equals("2"))
                    {

                        rb_reason_for_do_not_use_toilet_yes.setChecked(false);
                        rb_reason_for_do_not_use_toilet_no.setChecked(false);
                        rb_reason_for_do_not_use_toilet_others.setChecked(false);

                    }else if(IS_ISL_NotUsed_Reason.equals("3")){

                        rb_reason_for_do_not_use_toilet_yes.setChecked(false);
                        rb_reason_for_do_not_use_toilet_no.setChecked(false);
                        rb_reason_for_do_not_use_toilet_others.setChecked(false);

                    }


                }else  if (IS_ISL_FamilyUsed.equals("")){

                    rb_all_are_used_toilet_in_your_family_yes.setChecked(false);
                    rb_all_are_used_toilet_in_your_family_no.setChecked(false);

                    ll_if_all_are_used_toilet_in_your_family_no.setVisibility(LinearLayout.GONE);
                }


            }
            else if(IS_ISL_There.equals("2"))//No
            {
                ll_toilet_isl_head_yes.setVisibility(LinearLayout.VISIBLE);

                rb_do_you_have_toilet_yes.setChecked(false);
                rb_do_you_have_toilet_no.setChecked(false);
                rb_do_you_have_toilet_yes.setEnabled(true);
                rb_do_you_have_toilet_no.setEnabled(true);

                ll_if_toilet_have_yes.setVisibility(LinearLayout.GONE);
                ll_if_toilet_have_no.setVisibility(LinearLayout.GONE);

                // Each saved no-toilet reason code leads to all three reason buttons being
                // unchecked.
                if (IS_ISL_No_Reason.equals("1"))
                {
                    rb_reason_for_do_not_have_toilet_1.setChecked(false);
                    rb_reason_for_do_not_have_toilet_2.setChecked(false);
                    rb_reason_for_do_not_have_toilet_3.setChecked(false);


                }
                else if(IS_ISL_No_Reason.equals("2"))
                {

                    rb_reason_for_do_not_have_toilet_1.setChecked(false);
                    rb_reason_for_do_not_have_toilet_2.setChecked(false);
                    rb_reason_for_do_not_have_toilet_3.setChecked(false);

                }else if(IS_ISL_No_Reason.equals("3"))
                {

                    rb_reason_for_do_not_have_toilet_1.setChecked(false);
                    rb_reason_for_do_not_have_toilet_2.setChecked(false);
                    rb_reason_for_do_not_have_toilet_3.setChecked(false);



                }

            }else  if (IS_ISL_There.equals("")){
                ll_toilet_isl_head_yes.setVisibility(LinearLayout.GONE);
                rb_do_you_have_toilet_yes.setChecked(false);
                rb_do_you_have_toilet_no.setChecked(false);
                rb_do_you_have_toilet_yes.setChecked(true);
                rb_do_you_have_toilet_no.setChecked(true);
                ll_if_toilet_have_yes.setVisibility(LinearLayout.GONE);
                ll_if_toilet_have_no.setVisibility(LinearLayout.GONE);
                ll_if_all_are_used_toilet_in_your_family_no.setVisibility(LinearLayout.GONE);


            }


            if (Hygine.equals("1"))//yes
            {
                ll_hygine_head.setVisibility(LinearLayout.VISIBLE);
            }
            else if(Hygine.equals("2"))//No
            {

                ll_hygine_head.setVisibility(LinearLayout.GONE);
            }


            // Only "1", "2" and empty are handled. A "2" shows the training question again with
            // both buttons cleared and editable.
            if (Is_Hygine_Trained.equals("1"))//yes
            {
                ll_hygine_head_yes.setVisibility(LinearLayout.VISIBLE);
                rb_take_hygine_training_yes.setChecked(true);
                rb_take_hygine_training_no.setChecked(false);
                rb_take_hygine_training_yes.setEnabled(false);
                rb_take_hygine_training_no.setEnabled(false);


                ll_if_take_hygine_training_yes_no.setVisibility(LinearLayout.VISIBLE);

            }
            else if(Is_Hygine_Trained.equals("2"))//No
            {
                ll_hygine_head_yes.setVisibility(LinearLayout.VISIBLE);
                rb_take_hygine_training_yes.setChecked(false);
                rb_take_hygine_training_no.setChecked(false);
                rb_take_hygine_training_yes.setEnabled(true);
                rb_take_hygine_training_no.setEnabled(true);


                ll_if_take_hygine_training_yes_no.setVisibility(LinearLayout.VISIBLE);


            }

            else if(Is_Hygine_Trained.equals(""))
            {
                ll_hygine_head_yes.setVisibility(LinearLayout.GONE);
                rb_take_hygine_training_yes.setChecked(false);
                rb_take_hygine_training_no.setChecked(false);
                rb_take_hygine_training_yes.setEnabled(true);
                rb_take_hygine_training_no.setEnabled(true);


                ll_if_take_hygine_training_yes_no.setVisibility(LinearLayout.GONE);

            }



            // The hygiene loan code drives the business loan buttons, the amount field and the
            // date spinners.
            if (Is_Hygine_LoanTaken.equals("1"))//yes
            {
                ll_hygine_head_yes.setVisibility(LinearLayout.VISIBLE);

                rb_are_you_take_loan_for_business_yes.setChecked(true);
                rb_are_you_take_loan_for_business_no.setChecked(false);
                rb_are_you_take_loan_for_business_yes.setEnabled(false);
                rb_are_you_take_loan_for_business_no.setEnabled(false);

                ll_if_take_loan_for_business_yes.setVisibility(LinearLayout.VISIBLE);
                ll_if_take_loan_for_business_no.setVisibility(LinearLayout.VISIBLE);

                if(Is_Hygine_LoanTakenfromWhere.equals("1"))//yes
                {
                    rb_where_are_you_take_business_loan_from_yes.setChecked(true);
                    rb_where_are_you_take_business_loan_from_no.setChecked(false);
                    rb_where_are_you_take_business_loan_from_yes.setEnabled(false);
                    rb_where_are_you_take_business_loan_from_no.setEnabled(false);


                } else if(Is_Hygine_LoanTakenfromWhere.equals("2"))//No
                {
                    rb_where_are_you_take_business_loan_from_yes.setChecked(false);
                    rb_where_are_you_take_business_loan_from_no.setChecked(true);
                    rb_where_are_you_take_business_loan_from_yes.setEnabled(false);
                    rb_where_are_you_take_business_loan_from_no.setEnabled(false);


                }else  if (Is_Hygine_LoanTakenfromWhere.equals("")){
                    rb_where_are_you_take_business_loan_from_yes.setChecked(false);
                    rb_where_are_you_take_business_loan_from_no.setChecked(false);
                    rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                    rb_where_are_you_take_business_loan_from_no.setEnabled(true);




                }


                et_loan_amount_business.setText(Is_Hygine_LoanAmount.toString().trim());
                et_loan_amount_business.setEnabled(false);



                // An empty date resets both spinners and keeps them editable. Otherwise "03-2019"
                // gives "03" for the month and "2019" for the year.
                if (Is_Hygine_LoantakenDate.equals(""))
                {
                    sp_take_loan_date_business_month.setSelection(0);
                    sp_take_loan_date_business_year.setSelection(0);
                    sp_take_loan_date_business_month.setEnabled(true);
                    sp_take_loan_date_business_year.setEnabled(true);
                }else {
                    String[] aryDateTime = Is_Hygine_LoantakenDate.split("\\-");

                    sp_take_loan_date_business_month.setSelection(((ArrayAdapter<String>) sp_take_loan_date_business_month.getAdapter()).getPosition(aryDateTime[0].toString().trim()));
                    sp_take_loan_date_business_year.setSelection(((ArrayAdapter<String>) sp_take_loan_date_business_year.getAdapter()).getPosition(aryDateTime[1].toString().trim()));
                    sp_take_loan_date_business_month.setEnabled(false);
                    sp_take_loan_date_business_year.setEnabled(false);

                }

                ll_if_take_loan_for_business_no.setVisibility(LinearLayout.VISIBLE);
                // Growing in the business is restored only inside the yes and no loan branches,
                // and an empty loan code clears it below.
                if (Is_Hygine_isGrowing.equals("1")){
                    rb_growing_in_the_business_yes.setChecked(true);
                    rb_growing_in_the_business_no.setChecked(false);
                    rb_growing_in_the_business_yes.setEnabled(false);
                    rb_growing_in_the_business_no.setEnabled(false);
                }
                else if(Is_Hygine_isGrowing.equals("2"))  {
                    rb_growing_in_the_business_yes.setChecked(false);
                    rb_growing_in_the_business_no.setChecked(false);
                    rb_growing_in_the_business_yes.setEnabled(true);
                    rb_growing_in_the_business_no.setEnabled(true);
                }

            }
            else if(Is_Hygine_LoanTaken.equals("2"))//No
            {
                ll_hygine_head_yes.setVisibility(LinearLayout.VISIBLE);
                rb_are_you_take_loan_for_business_yes.setChecked(false);
                rb_are_you_take_loan_for_business_no.setChecked(false);
                rb_are_you_take_loan_for_business_yes.setEnabled(true);
                rb_are_you_take_loan_for_business_no.setEnabled(true);


                et_loan_amount_business.setText("");
                et_loan_amount_business.setEnabled(true);

                ll_if_take_loan_for_business_yes.setVisibility(LinearLayout.GONE);
                // A business loan code of "2" reopens the hygiene training follow-up section,
                // whatever training code was restored above.
                ll_if_take_hygine_training_yes_no.setVisibility(LinearLayout.VISIBLE);
                ll_if_take_loan_for_business_no.setVisibility(LinearLayout.VISIBLE);

                if (Is_Hygine_isGrowing.equals("1")){
                    rb_growing_in_the_business_yes.setChecked(true);
                    rb_growing_in_the_business_no.setChecked(false);
                    rb_growing_in_the_business_yes.setEnabled(false);
                    rb_growing_in_the_business_no.setEnabled(false);
                }
                else if(Is_Hygine_isGrowing.equals("2"))  {
                    rb_growing_in_the_business_yes.setChecked(false);
                    rb_growing_in_the_business_no.setChecked(false);
                    rb_growing_in_the_business_yes.setEnabled(true);
                    rb_growing_in_the_business_no.setEnabled(true);
                }

            }else if(Is_Hygine_LoanTaken.equals(""))
            {

                // An empty loan code hides both business follow-up sections and clears the loan
                // and growing buttons.
                rb_are_you_take_loan_for_business_yes.setChecked(false);
                rb_are_you_take_loan_for_business_no.setChecked(false);
                rg_are_you_take_loan_for_business.setEnabled(true);


                ll_if_take_loan_for_business_yes.setVisibility(LinearLayout.GONE);
                ll_if_take_loan_for_business_no.setVisibility(LinearLayout.GONE);


                rb_growing_in_the_business_yes.setChecked(false);
                rb_growing_in_the_business_no.setChecked(false);
                rb_growing_in_the_business_yes.setEnabled(true);
                rb_growing_in_the_business_no.setEnabled(true);
            }



            if (SeedDevelopment.equals("1"))//yes
            {
                ll_seed_growth_head.setVisibility(LinearLayout.VISIBLE);

            }
            else if(SeedDevelopment.equals("2"))//No
            {
                ll_seed_growth_head.setVisibility(LinearLayout.GONE);

            }



            // A seed loan yes shows and locks the answer, source, amount and date the same way as
            // the other loans.
            if (Is_SeedDevelopment_LoanTaken.equals("1"))//yes
            {
                ll_if_seed_growth_yes.setVisibility(LinearLayout.VISIBLE);
                rb_are_you_take_loan_for_seed_yes.setChecked(true);
                rb_are_you_take_loan_for_seed_no.setChecked(false);
                rb_are_you_take_loan_for_seed_yes.setEnabled(false);
                rb_are_you_take_loan_for_seed_no.setEnabled(false);



                ll_if_take_loan_for_seed_yes.setVisibility(View.VISIBLE);






                if(Is_SeedDevelopment_LoanTakenfromWhere.equals("1"))//yes
                {
                    rb_where_are_you_take_seed_loan_from_yes.setChecked(true);
                    rb_where_are_you_take_seed_loan_from_no.setChecked(false);
                    rb_where_are_you_take_seed_loan_from_yes.setEnabled(false);
                    rb_where_are_you_take_seed_loan_from_no.setEnabled(false);


                } else if(Is_SeedDevelopment_LoanTakenfromWhere.equals("2"))//No
                {
                    rb_where_are_you_take_seed_loan_from_yes.setChecked(false);
                    rb_where_are_you_take_seed_loan_from_no.setChecked(true);
                    rb_where_are_you_take_seed_loan_from_yes.setEnabled(false);
                    rb_where_are_you_take_seed_loan_from_no.setEnabled(false);
                }else  if (Is_SeedDevelopment_LoanTakenfromWhere.equals("")){
                    rb_where_are_you_take_seed_loan_from_yes.setChecked(false);
                    rb_where_are_you_take_seed_loan_from_no.setChecked(false);
                    rb_where_are_you_take_seed_loan_from_yes.setEnabled(false);
                    rb_where_are_you_take_seed_loan_from_no.setEnabled(false);


                }

                et_loan_amount_seed.setText(Is_SeedDevelopment_LoanAmount.toString().trim());
                et_loan_amount_seed.setEnabled(false);

                // An empty seed date resets both spinners but does not change whether they are
                // enabled.
                if (Is_SeedDevelopment_LoantakenDate.equals("")){
                    sp_take_loan_date_seed_month.setSelection(0);
                    sp_take_loan_date_seed_year.setSelection(0);
                }else {
                    // This uses the same split: "03-2019" selects month "03" and year "2019", and
                    // a missing hyphen throws into the catch.
                    String[] aryDateTime = Is_SeedDevelopment_LoantakenDate.split("\\-");
                    sp_take_loan_date_seed_month.setSelection(((ArrayAdapter<String>) sp_take_loan_date_seed_month.getAdapter()).getPosition(aryDateTime[0].toString().trim()));
                    sp_take_loan_date_seed_year.setSelection(((ArrayAdapter<String>) sp_take_loan_date_seed_year.getAdapter()).getPosition(aryDateTime[1].toString().trim()));
                    sp_take_loan_date_seed_month.setEnabled(false);
                    sp_take_loan_date_seed_year.setEnabled(false);
                }

            }
            else if(Is_SeedDevelopment_LoanTaken.equals("2"))//No
            {
                ll_if_seed_growth_yes.setVisibility(LinearLayout.VISIBLE);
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


            }else if(Is_SeedDevelopment_LoanTaken.equals("")){
                ll_if_seed_growth_yes.setVisibility(LinearLayout.GONE);
                ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);

                rb_are_you_take_loan_for_seed_yes.setChecked(false);
                rb_are_you_take_loan_for_seed_no.setChecked(true);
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


            // The health day section is shown for both "1" and "2", and other values leave it
            // unchanged.
            if (NutritionHealthDay.equals("1"))//yes
            {
                ll_nutritin_health_day_head.setVisibility(LinearLayout.VISIBLE);

            }
            else if(NutritionHealthDay.equals("2"))//No
            {
                ll_nutritin_health_day_head.setVisibility(LinearLayout.VISIBLE);

            }


            // The attendance answer is not read from saved data. It is always cleared, both
            // follow-up sections are hidden and their choices reset, so the user answers it each
            // time.
            rb_are_you_attend_to_last_nutrition_health_day_yes.setChecked(false);
            rb_are_you_attend_to_last_nutrition_health_day_no.setChecked(false);
            ll_if_nutritin_health_day_head_yes.setVisibility(LinearLayout.GONE);
            ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
            sp_whos_through_attend_to_NHD.setSelection(0);

            spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
            ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
            sp_spn_reason_not_attend_to_nhd.setSelection(0);

        }catch (Exception ex){
            // Any failure ends the restore at that step. The stack trace is printed, and nothing
            // is shown to the user or rolled back.
            ex.printStackTrace();
        }
    }

}
