package com.talriria.mishd_indicators;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import com.blue.camlib.utils.Helper;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;

/*
 * Member form. When a spinner choice changes, the related question blocks are reset,
 * shown or hidden, and their radio buttons are enabled again.
 */
public class VOA_Members_Form extends TalririaActivity implements ResponseListener, AdapterView.OnItemSelectedListener, SearchableMultiSpinner.SpinnerListener, AdapterView.OnItemClickListener {
    /**
     * Each question has a yes and a no button; the toilet reason groups have three each. Every
     * reset path below enables all of them again, so a button disabled while one member was shown
     * is usable for the next.
     */
    RadioButton rb_all_are_used_toilet_in_your_family_no,rb_all_are_used_toilet_in_your_family_yes,rb_are_you_attend_to_last_nutrition_health_day_no,rb_are_you_attend_to_last_nutrition_health_day_yes;
    RadioButton rb_are_you_doing_asha_worker_no,rb_are_you_doing_asha_worker_yes,rb_are_you_member_of_health_sub_comitee_no,rb_are_you_member_of_health_sub_comitee_yes;
    RadioButton  rb_are_you_start_making_nutrition_food_no,rb_are_you_start_making_nutrition_food_yes,rb_are_you_take_loan_for_back_yard_poultry_no,rb_are_you_take_loan_for_back_yard_poultry_yes;

    RadioButton rb_are_you_take_loan_for_business_no,rb_are_you_take_loan_for_business_yes,rb_are_you_take_loan_for_nutrition_food_making_no,rb_are_you_take_loan_for_nutrition_food_making_yes,rb_are_you_take_loan_for_seed_yes,rb_are_you_take_loan_for_seed_no;
    RadioButton rb_are_you_take_training_on_HD_programmes_no,rb_are_you_take_training_on_HD_programmes_yes,rb_are_you_take_training_on_nutrition_food_no,rb_are_you_take_training_on_nutrition_food_yes,rb_do_you_have_toilet_no,rb_do_you_have_toilet_yes;
    RadioButton rb_growing_in_the_backyard_gardens_no, rb_growing_in_the_backyard_gardens_yes,rb_growing_in_the_backyard_poultry_no,rb_growing_in_the_backyard_poultry_yes,rb_growing_in_the_business_no,rb_growing_in_the_business_yes,rb_reason_for_do_not_have_toilet_1,rb_reason_for_do_not_have_toilet_2,rb_reason_for_do_not_have_toilet_3,rb_reason_for_do_not_use_toilet_no,rb_reason_for_do_not_use_toilet_others;

    /**
     * In every reset path the section layouts named _head are shown, except where a member type
     * hides them, and the follow-up layouts are hidden.
     */
    LinearLayout ll_seed_growth_head,ll_if_seed_growth_yes,ll_which_type_of_nutrition_food_making,ll_list_of_storage_items,ll_list_of_immediate_eating_ingredients,ll_how_are_they_sold_to_making_food;
    LinearLayout ll_are_you_take_training_on_HD_programmes,ll_backYardGardening_head, ll_backYardGardening_question,ll_if_growing_in_the_backyard_gardens, ll_backYardPoultry_head,ll_backYardPoultry_head_yes,ll_if_take_loan_for_back_yard_poultry_yes,ll_if_growing_in_the_backyard_poultry,ll_nutrition_food_business_head,ll_nutrition_food_business_head_yes,ll_if_take_training_on_nutrition_food_yes,ll_if_take_training_on_nutrition_food_no,ll_take_loan_for_nutrition_food_making_yes;
    LinearLayout ll_if_take_loan_for_nutrition_food_making_no,ll_if_you_start_making_nutrition_food_yes,ll_toilet_isl_head,ll_toilet_isl_head_yes,ll_if_toilet_have_yes,ll_if_all_are_used_toilet_in_your_family_no,ll_if_toilet_have_no,ll_hygine_head,ll_hygine_head_yes,ll_if_take_hygine_training_yes_no,ll_if_take_loan_for_business_yes;
    LinearLayout ll_if_take_loan_for_business_no,ll_nutritin_health_day_head,ll_if_nutritin_health_day_head_yes,ll_if_are_you_attend_to_last_nutrition_health_day_yes,ll_if_are_you_attend_to_last_nutrition_health_day_no,ll_if_take_loan_for_seed_yes,ll_membersSubType;
    /**
     * et_member_economi_status is cleared when the SHG, member, month or year changes, but not
     * when only the member type changes. The four loan amount fields are emptied in every reset
     * path.
     */
    EditText et_member_economi_status,et_loan_amount_poultry,et_loan_amount_nutrition_food_making,et_loan_amount_seed,et_loan_amount_business;

    /**
     * One handler serves every spinner on the form, and the view id tells them apart. Android also
     * reports selection changes made in code. So each setSelection(0) below that changes another
     * spinner's row can call this method again for that spinner. The month and year branches reset
     * sp_member, which re-enters the member branch. Resetting sp_member_type re-enters the type
     * branch, which does nothing at position 0. Position 0 counts as no choice in the type,
     * subtype, SHG and member branches. The month and year branches act on every position.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A member type change keeps the SHG, member and economic status. Only the question
        // sections are reset to the layout for the new type.
        if (parent.getId() == R.id.sp_member_type) {
            // Because position 0 is ignored, the setSelection(0) calls on sp_member_type in other
            // branches do nothing when they re-enter this method.
            if (sp_member_type.getSelectedItemPosition() > 0) {
                // This compares the adapter's item id for the selected row, not its position. Item
                // id 1 shows the subtype row and the gardening, poultry and health-day heads. Any
                // other id hides them.
                if(sp_member_type.getSelectedItemId()==1){
                    // Only flagg values "1" and "2" are handled; any other value leaves the form
                    // as it is. flagg must be non-null by the time a type is picked, because
                    // equals is called on it directly.
                    if (flagg.equals("1")){
                        // The subtype row is shown, but sp_member_subtype is not reset here. An
                        // earlier subtype choice survives switching back to type 1.
                        ll_membersSubType.setVisibility(View.VISIBLE);
                        // clearCheck reports -1 to the group's check-change listener. Any listener
                        // on these groups must accept an empty selection.
                        rg_are_you_doing_asha_worker.clearCheck();
                        rg_are_you_member_of_health_sub_comitee.clearCheck();
                        // The HD training question is hidden and cleared in every path; this
                        // handler never shows it.
                        ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                        // The group is cleared even while hidden, so no answer stays in a group
                        // the user can no longer see.
                        rg_are_you_take_training_on_HD_programmes.clearCheck();
                        ll_backYardGardening_head.setVisibility(View.VISIBLE);
                        // For gardening, the question and its follow-up are hidden, the group is
                        // cleared and the count spinner goes back to 0. A new type starts with no
                        // gardening answer.
                        ll_backYardGardening_question.setVisibility(View.GONE);
                        rg_growing_in_the_backyard_gardens.clearCheck();
                        ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                        // The count spinner goes back to position 0, the same no-choice row this
                        // method skips for its own spinners.
                        sp_how_many_types_of_backyard_gardens.setSelection(0);
                        ll_backYardPoultry_head.setVisibility(View.VISIBLE);
                        // For poultry, the yes block is hidden while the loan group, source,
                        // amount and loan month and year are all reset. No part of an earlier
                        // poultry loan entry survives.
                        ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_back_yard_poultry.clearCheck();
                        // Every reset path sets this poultry loan layout, and
                        // ll_if_growing_in_the_backyard_poultry, to VISIBLE, unlike the other
                        // follow-up layouts. Any change to their visibility must be repeated in
                        // each path, or the paths will leave the form in different states.
                        ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                        rg_where_are_you_take_loan_from_poultry.clearCheck();
                        et_loan_amount_poultry.setText("");
                        // Loan month and year go back to 0 together. Resetting only one would
                        // leave half a date behind.
                        sp_take_loan_date_poultry_month.setSelection(0);
                        sp_take_loan_date_poultry_year.setSelection(0);
                        rg_growing_in_the_backyard_poultry.clearCheck();
                        ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                        sp_how_many_backyard_poultry_are_growing.setSelection(0);
                        // In the nutrition food section, the training and loan follow-ups are
                        // hidden and their multi-selects emptied, along with the loan source,
                        // amount and date.
                        ll_nutrition_food_business_head.setVisibility(View.VISIBLE);
                        ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                        rg_are_you_take_training_on_nutrition_food.clearCheck();
                        ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                        // Multi-select spinners have no single row to select, so they are emptied
                        // with clearSelections instead of setSelection(0).
                        spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                        ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                        ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                        spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                        rg_where_are_you_take_loan_from_nutrition_food_making.clearCheck();
                        et_loan_amount_nutrition_food_making.setText("");
                        sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                        sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                        ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                        // All four detail blocks under making nutrition food are hidden. All five
                        // related multi-selects are emptied, including both sold-how lists.
                        rg_are_you_start_making_nutrition_food.clearCheck();
                        ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                        ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                        ll_list_of_storage_items.setVisibility(View.GONE);
                        ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                        ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                        spn_which_type_of_nutrition_food_making.clearSelections();
                        spn_list_of_storage_items.clearSelections();
                        spn_list_of_immediate_eating_ingredients.clearSelections();
                        spn_how_are_they_sold_to_making_food.clearSelections();
                        spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                        // In the toilet section, both the have-toilet and use-toilet follow-ups
                        // are hidden and every reason group is cleared, whichever answer was given
                        // before.
                        ll_toilet_isl_head.setVisibility(View.VISIBLE);
                        ll_toilet_isl_head_yes.setVisibility(View.GONE);
                        rg_do_you_have_toilet.clearCheck();
                        ll_if_toilet_have_yes.setVisibility(View.GONE);
                        rg_all_are_used_toilet_in_your_family.clearCheck();
                        ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                        rg_reason_for_do_not_use_toilet.clearCheck();
                        ll_if_toilet_have_no.setVisibility(View.GONE);
                        rg_reason_for_do_not_have_toilet.clearCheck();
                        // The hygiene follow-up is hidden and the training group cleared. The
                        // business loan group, with its source, amount and loan date, is reset in
                        // the same pass.
                        ll_hygine_head.setVisibility(View.VISIBLE);
                        ll_hygine_head_yes.setVisibility(View.GONE);
                        rg_take_hygine_training.clearCheck();
                        ll_if_take_hygine_training_yes_no.setVisibility(View.GONE);
                        // The business loan source, amount and month and year are reset with the
                        // loan group, so no loan date stays selected once its block is hidden.
                        rg_are_you_take_loan_for_business.clearCheck();
                        ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                        rg_where_are_you_take_loan_from_business.clearCheck();
                        et_loan_amount_business.setText("");
                        sp_take_loan_date_business_month.setSelection(0);
                        sp_take_loan_date_business_year.setSelection(0);
                        ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                        // The business growing group is cleared after the business loan block,
                        // ahead of the seed section.
                        rg_growing_in_the_business.clearCheck();
                        // For seed, the head is shown and the yes block hidden, and the seed loan
                        // group, source, amount and date are reset together.
                        ll_seed_growth_head.setVisibility(View.VISIBLE);
                        ll_if_seed_growth_yes.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_seed.clearCheck();
                        ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                        rg_where_are_you_take_loan_for_seed.clearCheck();
                        et_loan_amount_seed.setText("");
                        sp_take_loan_date_seed_month.setSelection(0);
                        sp_take_loan_date_seed_year.setSelection(0);
                        // The health-day section is visible for type 1. Its benefit multi-select
                        // and reason spinner are emptied whichever type is picked.
                        ll_nutritin_health_day_head.setVisibility(View.VISIBLE);
                        ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                        rg_are_you_attend_to_last_nutrition_health_day.clearCheck();
                        ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                        spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                        ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                        sp_spn_reason_not_attend_to_nhd.setSelection(0);

                        // The buttons are enabled again after the groups are cleared, so every
                        // question can be answered for the new type, whatever state earlier code
                        // left them in.
                        rb_are_you_doing_asha_worker_yes.setEnabled(true);
                        rb_are_you_doing_asha_worker_no.setEnabled(true);
                        rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                        rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                        rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                        rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                        rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                        rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                        rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                        rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                        rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                        rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                        rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                        rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                        rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                        rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                        rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                        rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                        rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                        rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                        rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                        rb_do_you_have_toilet_no.setEnabled(true);
                        rb_do_you_have_toilet_yes.setEnabled(true);
                        rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                        rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                        rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                        rb_reason_for_do_not_use_toilet_yes.setEnabled(true);
                        rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                        rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                        rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                        rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                        rb_take_hygine_training_yes.setEnabled(true);
                        rb_take_hygine_training_no.setEnabled(true);
                        rb_are_you_take_loan_for_business_yes.setEnabled(true);
                        rb_are_you_take_loan_for_business_no.setEnabled(true);
                        rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                        rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                        rb_growing_in_the_business_no.setEnabled(true);
                        rb_growing_in_the_business_yes.setEnabled(true);
                        rb_are_you_take_loan_for_seed_no.setEnabled(true);
                        rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                        rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                        rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                        rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                        rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);
                    }

                    else if (flagg.equals("2")){
                        // This is the same reset as the flagg "1" path; the only difference is the
                        // call to reArrangeBeforeSubmittedData_IfIn1000 at the end.
                        ll_membersSubType.setVisibility(View.VISIBLE);
                        rg_are_you_doing_asha_worker.clearCheck();
                        rg_are_you_member_of_health_sub_comitee.clearCheck();
                        ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                        rg_are_you_take_training_on_HD_programmes.clearCheck();
                        ll_backYardGardening_head.setVisibility(View.VISIBLE);
                        ll_backYardGardening_question.setVisibility(View.GONE);
                        rg_growing_in_the_backyard_gardens.clearCheck();
                        ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                        sp_how_many_types_of_backyard_gardens.setSelection(0);
                        ll_backYardPoultry_head.setVisibility(View.VISIBLE);
                        ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_back_yard_poultry.clearCheck();
                        ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                        rg_where_are_you_take_loan_from_poultry.clearCheck();
                        et_loan_amount_poultry.setText("");
                        sp_take_loan_date_poultry_month.setSelection(0);
                        sp_take_loan_date_poultry_year.setSelection(0);
                        rg_growing_in_the_backyard_poultry.clearCheck();
                        ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                        sp_how_many_backyard_poultry_are_growing.setSelection(0);
                        ll_nutrition_food_business_head.setVisibility(View.VISIBLE);
                        ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                        rg_are_you_take_training_on_nutrition_food.clearCheck();
                        ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                        spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                        ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                        ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                        spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                        rg_where_are_you_take_loan_from_nutrition_food_making.clearCheck();
                        et_loan_amount_nutrition_food_making.setText("");
                        sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                        sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                        ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                        rg_are_you_start_making_nutrition_food.clearCheck();
                        ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                        ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                        ll_list_of_storage_items.setVisibility(View.GONE);
                        ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                        ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                        spn_which_type_of_nutrition_food_making.clearSelections();
                        spn_list_of_storage_items.clearSelections();
                        spn_list_of_immediate_eating_ingredients.clearSelections();
                        spn_how_are_they_sold_to_making_food.clearSelections();
                        spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                        ll_toilet_isl_head.setVisibility(View.VISIBLE);
                        ll_toilet_isl_head_yes.setVisibility(View.GONE);
                        rg_do_you_have_toilet.clearCheck();
                        ll_if_toilet_have_yes.setVisibility(View.GONE);
                        rg_all_are_used_toilet_in_your_family.clearCheck();
                        ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                        rg_reason_for_do_not_use_toilet.clearCheck();
                        ll_if_toilet_have_no.setVisibility(View.GONE);
                        rg_reason_for_do_not_have_toilet.clearCheck();
                        ll_hygine_head.setVisibility(View.VISIBLE);
                        ll_hygine_head_yes.setVisibility(View.GONE);
                        rg_take_hygine_training.clearCheck();
                        ll_if_take_hygine_training_yes_no.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_business.clearCheck();
                        ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                        rg_where_are_you_take_loan_from_business.clearCheck();
                        et_loan_amount_business.setText("");
                        sp_take_loan_date_business_month.setSelection(0);
                        sp_take_loan_date_business_year.setSelection(0);
                        ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                        rg_growing_in_the_business.clearCheck();
                        ll_seed_growth_head.setVisibility(View.VISIBLE);
                        ll_if_seed_growth_yes.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_seed.clearCheck();
                        ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                        rg_where_are_you_take_loan_for_seed.clearCheck();
                        et_loan_amount_seed.setText("");
                        sp_take_loan_date_seed_month.setSelection(0);
                        sp_take_loan_date_seed_year.setSelection(0);
                        ll_nutritin_health_day_head.setVisibility(View.VISIBLE);
                        ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                        rg_are_you_attend_to_last_nutrition_health_day.clearCheck();
                        ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                        spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                        ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                        sp_spn_reason_not_attend_to_nhd.setSelection(0);

                        rb_are_you_doing_asha_worker_yes.setEnabled(true);
                        rb_are_you_doing_asha_worker_no.setEnabled(true);
                        rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                        rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                        rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                        rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                        rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                        rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                        rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                        rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                        rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                        rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                        rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                        rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                        rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                        rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                        rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                        rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                        rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                        rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                        rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                        rb_do_you_have_toilet_no.setEnabled(true);
                        rb_do_you_have_toilet_yes.setEnabled(true);
                        rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                        rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                        rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                        rb_reason_for_do_not_use_toilet_yes.setEnabled(true);
                        rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                        rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                        rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                        rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                        rb_take_hygine_training_yes.setEnabled(true);
                        rb_take_hygine_training_no.setEnabled(true);
                        rb_are_you_take_loan_for_business_yes.setEnabled(true);
                        rb_are_you_take_loan_for_business_no.setEnabled(true);
                        rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                        rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                        rb_growing_in_the_business_no.setEnabled(true);
                        rb_growing_in_the_business_yes.setEnabled(true);
                        rb_are_you_take_loan_for_seed_no.setEnabled(true);
                        rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                        rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                        rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                        rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                        rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);

                        // This runs after the reset so the clearing above does not wipe out
                        // whatever it sets. Moving it earlier would have its changes overwritten.
                        reArrangeBeforeSubmittedData_IfIn1000();

                    }
                }
                else {
                    // For a type other than 1, the subtype row is hidden and its spinner reset,
                    // and the gardening, poultry and health-day heads are hidden. The remaining
                    // sections are reset as in the type-1 path.
                    if (flagg.equals("1")){
                        ll_membersSubType.setVisibility(View.GONE);
                        // The subtype is reset because its row is hidden. A subtype is kept only
                        // while type 1 is selected.
                        sp_member_subtype.setSelection(0);
                        rg_are_you_doing_asha_worker.clearCheck();
                        rg_are_you_member_of_health_sub_comitee.clearCheck();
                        ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                        rg_are_you_take_training_on_HD_programmes.clearCheck();
                        ll_backYardGardening_head.setVisibility(View.GONE);
                        ll_backYardGardening_question.setVisibility(View.GONE);
                        rg_growing_in_the_backyard_gardens.clearCheck();
                        ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                        sp_how_many_types_of_backyard_gardens.setSelection(0);
                        // The poultry head is hidden here, yet the two poultry follow-up layouts
                        // below are still set VISIBLE, as in every other path.
                        ll_backYardPoultry_head.setVisibility(View.GONE);
                        ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_back_yard_poultry.clearCheck();
                        ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                        rg_where_are_you_take_loan_from_poultry.clearCheck();
                        et_loan_amount_poultry.setText("");
                        sp_take_loan_date_poultry_month.setSelection(0);
                        sp_take_loan_date_poultry_year.setSelection(0);
                        rg_growing_in_the_backyard_poultry.clearCheck();
                        ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                        sp_how_many_backyard_poultry_are_growing.setSelection(0);
                        // The nutrition food, toilet, hygiene and seed heads stay visible for
                        // every member type.
                        ll_nutrition_food_business_head.setVisibility(View.VISIBLE);
                        ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                        rg_are_you_take_training_on_nutrition_food.clearCheck();
                        ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                        spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                        ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                        ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                        spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                        rg_where_are_you_take_loan_from_nutrition_food_making.clearCheck();
                        et_loan_amount_nutrition_food_making.setText("");
                        sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                        sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                        ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                        rg_are_you_start_making_nutrition_food.clearCheck();
                        ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                        ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                        ll_list_of_storage_items.setVisibility(View.GONE);
                        ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                        ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                        spn_which_type_of_nutrition_food_making.clearSelections();
                        spn_list_of_storage_items.clearSelections();
                        spn_list_of_immediate_eating_ingredients.clearSelections();
                        spn_how_are_they_sold_to_making_food.clearSelections();
                        spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                        ll_toilet_isl_head.setVisibility(View.VISIBLE);
                        ll_toilet_isl_head_yes.setVisibility(View.GONE);
                        rg_do_you_have_toilet.clearCheck();
                        ll_if_toilet_have_yes.setVisibility(View.GONE);
                        rg_all_are_used_toilet_in_your_family.clearCheck();
                        ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                        rg_reason_for_do_not_use_toilet.clearCheck();
                        ll_if_toilet_have_no.setVisibility(View.GONE);
                        rg_reason_for_do_not_have_toilet.clearCheck();
                        ll_hygine_head.setVisibility(View.VISIBLE);
                        ll_hygine_head_yes.setVisibility(View.GONE);
                        rg_take_hygine_training.clearCheck();
                        ll_if_take_hygine_training_yes_no.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_business.clearCheck();
                        ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                        rg_where_are_you_take_loan_from_business.clearCheck();
                        et_loan_amount_business.setText("");
                        sp_take_loan_date_business_month.setSelection(0);
                        sp_take_loan_date_business_year.setSelection(0);
                        ll_if_take_loan_for_business_no.setVisibility(View.GONE);

                        rg_growing_in_the_business.clearCheck();
                        ll_seed_growth_head.setVisibility(View.VISIBLE);
                        ll_if_seed_growth_yes.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_seed.clearCheck();
                        ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                        rg_where_are_you_take_loan_for_seed.clearCheck();
                        et_loan_amount_seed.setText("");
                        sp_take_loan_date_seed_month.setSelection(0);
                        sp_take_loan_date_seed_year.setSelection(0);
                        // The health-day section is hidden for types other than 1; its inputs are
                        // still cleared.
                        ll_nutritin_health_day_head.setVisibility(View.GONE);
                        ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                        rg_are_you_attend_to_last_nutrition_health_day.clearCheck();
                        ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                        spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                        ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                        sp_spn_reason_not_attend_to_nhd.setSelection(0);

                        rb_are_you_doing_asha_worker_yes.setEnabled(true);
                        rb_are_you_doing_asha_worker_no.setEnabled(true);
                        rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                        rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                        rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                        rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                        rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                        rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                        rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                        rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                        rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                        rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                        rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                        rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                        rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                        rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                        rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                        rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                        rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                        rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                        rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                        rb_do_you_have_toilet_no.setEnabled(true);
                        rb_do_you_have_toilet_yes.setEnabled(true);
                        rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                        rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                        rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                        rb_reason_for_do_not_use_toilet_yes.setEnabled(true);
                        rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                        rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                        rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                        rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                        rb_take_hygine_training_yes.setEnabled(true);
                        rb_take_hygine_training_no.setEnabled(true);
                        rb_are_you_take_loan_for_business_yes.setEnabled(true);
                        rb_are_you_take_loan_for_business_no.setEnabled(true);
                        rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                        rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                        rb_growing_in_the_business_no.setEnabled(true);
                        rb_growing_in_the_business_yes.setEnabled(true);
                        rb_are_you_take_loan_for_seed_no.setEnabled(true);
                        rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                        rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                        rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                        rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                        rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);

                    }
                    else if (flagg.equals("2")){
                        // This is the same as the flagg "1" path for types other than 1, plus
                        // reArrangeBeforeSubmittedData_IfNotIn1000 at the end.
                        ll_membersSubType.setVisibility(View.GONE);
                        sp_member_subtype.setSelection(0);
                        rg_are_you_doing_asha_worker.clearCheck();
                        rg_are_you_member_of_health_sub_comitee.clearCheck();
                        ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                        rg_are_you_take_training_on_HD_programmes.clearCheck();
                        ll_backYardGardening_head.setVisibility(View.GONE);
                        ll_backYardGardening_question.setVisibility(View.GONE);
                        rg_growing_in_the_backyard_gardens.clearCheck();
                        ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                        sp_how_many_types_of_backyard_gardens.setSelection(0);
                        ll_backYardPoultry_head.setVisibility(View.GONE);
                        ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_back_yard_poultry.clearCheck();
                        ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                        rg_where_are_you_take_loan_from_poultry.clearCheck();
                        et_loan_amount_poultry.setText("");
                        sp_take_loan_date_poultry_month.setSelection(0);
                        sp_take_loan_date_poultry_year.setSelection(0);
                        rg_growing_in_the_backyard_poultry.clearCheck();
                        ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                        sp_how_many_backyard_poultry_are_growing.setSelection(0);
                        ll_nutrition_food_business_head.setVisibility(View.VISIBLE);
                        ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                        rg_are_you_take_training_on_nutrition_food.clearCheck();
                        ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                        spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                        ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                        ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                        spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                        rg_where_are_you_take_loan_from_nutrition_food_making.clearCheck();
                        et_loan_amount_nutrition_food_making.setText("");
                        sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                        sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                        ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                        rg_are_you_start_making_nutrition_food.clearCheck();
                        ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                        ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                        ll_list_of_storage_items.setVisibility(View.GONE);
                        ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                        ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                        spn_which_type_of_nutrition_food_making.clearSelections();
                        spn_list_of_storage_items.clearSelections();
                        spn_list_of_immediate_eating_ingredients.clearSelections();
                        spn_how_are_they_sold_to_making_food.clearSelections();
                        spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                        ll_toilet_isl_head.setVisibility(View.VISIBLE);
                        ll_toilet_isl_head_yes.setVisibility(View.GONE);
                        rg_do_you_have_toilet.clearCheck();
                        ll_if_toilet_have_yes.setVisibility(View.GONE);
                        rg_all_are_used_toilet_in_your_family.clearCheck();
                        ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                        rg_reason_for_do_not_use_toilet.clearCheck();
                        ll_if_toilet_have_no.setVisibility(View.GONE);
                        rg_reason_for_do_not_have_toilet.clearCheck();
                        ll_hygine_head.setVisibility(View.VISIBLE);
                        ll_hygine_head_yes.setVisibility(View.GONE);
                        rg_take_hygine_training.clearCheck();
                        ll_if_take_hygine_training_yes_no.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_business.clearCheck();
                        ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                        rg_where_are_you_take_loan_from_business.clearCheck();
                        et_loan_amount_business.setText("");
                        sp_take_loan_date_business_month.setSelection(0);
                        sp_take_loan_date_business_year.setSelection(0);
                        ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                        rg_growing_in_the_business.clearCheck();
                        ll_seed_growth_head.setVisibility(View.VISIBLE);
                        ll_if_seed_growth_yes.setVisibility(View.GONE);
                        rg_are_you_take_loan_for_seed.clearCheck();
                        ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                        rg_where_are_you_take_loan_for_seed.clearCheck();
                        et_loan_amount_seed.setText("");
                        sp_take_loan_date_seed_month.setSelection(0);
                        sp_take_loan_date_seed_year.setSelection(0);
                        ll_nutritin_health_day_head.setVisibility(View.GONE);
                        ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                        rg_are_you_attend_to_last_nutrition_health_day.clearCheck();
                        ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                        spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                        ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                        sp_spn_reason_not_attend_to_nhd.setSelection(0);

                        rb_are_you_doing_asha_worker_yes.setEnabled(true);
                        rb_are_you_doing_asha_worker_no.setEnabled(true);
                        rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                        rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                        rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                        rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                        rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                        rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                        rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                        rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                        rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                        rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                        rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                        rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                        rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                        rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                        rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                        rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                        rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                        rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                        rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                        rb_do_you_have_toilet_no.setEnabled(true);
                        rb_do_you_have_toilet_yes.setEnabled(true);
                        rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                        rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                        rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                        rb_reason_for_do_not_use_toilet_yes.setEnabled(true);
                        rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                        rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                        rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                        rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                        rb_take_hygine_training_yes.setEnabled(true);
                        rb_take_hygine_training_no.setEnabled(true);
                        rb_are_you_take_loan_for_business_yes.setEnabled(true);
                        rb_are_you_take_loan_for_business_no.setEnabled(true);
                        rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                        rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                        rb_growing_in_the_business_no.setEnabled(true);
                        rb_growing_in_the_business_yes.setEnabled(true);
                        rb_are_you_take_loan_for_seed_no.setEnabled(true);
                        rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                        rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                        rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                        rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                        rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);

                        // This is called last for the same reason as in the type-1 path: the reset
                        // above would undo anything it set if it ran first.
                        reArrangeBeforeSubmittedData_IfNotIn1000();

                    }
                }
            }

        } else if (parent.getId() == R.id.sp_member_subtype) {
            if (sp_member_subtype.getSelectedItemPosition() > 0) {

            }
        } else if (parent.getId() == R.id.sp_shg) {

            // For an SHG change, position 0 empties the member list, and any other position
            // reloads it.
            if (sp_shg.getSelectedItemPosition() > 0) {
                // With a network, the whole form, including member and member type, is reset
                // before the member list is reloaded. Without one, only the member list is
                // reloaded, and the answers and section visibility stay as they were.
                if (Helper.isNetworkAvailable(this)) {
                    // If this changes sp_member's row, Android calls this method again for
                    // sp_member at position 0. That runs the member no-choice reset, so the form
                    // is cleared twice.
                    sp_member.setSelection(0);
                    et_member_economi_status.setText("");
                    ll_membersSubType.setVisibility(View.GONE);
                    // sp_member_type at 0 re-enters this method, but its branch does nothing at
                    // position 0.
                    sp_member_type.setSelection(0);
                    sp_member_subtype.setSelection(0);
                    rg_are_you_doing_asha_worker.clearCheck();
                    rg_are_you_member_of_health_sub_comitee.clearCheck();
                    ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                    rg_are_you_take_training_on_HD_programmes.clearCheck();
                    // The gardening, poultry and health-day heads are shown here even though no
                    // member type is chosen yet. They are hidden again only when a type other than
                    // 1 is picked.
                    ll_backYardGardening_head.setVisibility(View.VISIBLE);
                    ll_backYardGardening_question.setVisibility(View.GONE);
                    rg_growing_in_the_backyard_gardens.clearCheck();
                    ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                    sp_how_many_types_of_backyard_gardens.setSelection(0);
                    ll_backYardPoultry_head.setVisibility(View.VISIBLE);
                    ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                    rg_are_you_take_loan_for_back_yard_poultry.clearCheck();
                    ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                    rg_where_are_you_take_loan_from_poultry.clearCheck();
                    et_loan_amount_poultry.setText("");
                    sp_take_loan_date_poultry_month.setSelection(0);
                    sp_take_loan_date_poultry_year.setSelection(0);
                    rg_growing_in_the_backyard_poultry.clearCheck();
                    ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                    sp_how_many_backyard_poultry_are_growing.setSelection(0);
                    ll_nutrition_food_business_head.setVisibility(View.VISIBLE);
                    ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                    rg_are_you_take_training_on_nutrition_food.clearCheck();
                    ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                    spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                    ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                    rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                    ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                    spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                    rg_where_are_you_take_loan_from_nutrition_food_making.clearCheck();
                    et_loan_amount_nutrition_food_making.setText("");
                    sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                    sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                    ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                    rg_are_you_start_making_nutrition_food.clearCheck();
                    ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                    ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                    ll_list_of_storage_items.setVisibility(View.GONE);
                    ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                    ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                    spn_which_type_of_nutrition_food_making.clearSelections();
                    spn_list_of_storage_items.clearSelections();
                    spn_list_of_immediate_eating_ingredients.clearSelections();
                    spn_how_are_they_sold_to_making_food.clearSelections();
                    spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                    ll_toilet_isl_head.setVisibility(View.VISIBLE);
                    ll_toilet_isl_head_yes.setVisibility(View.GONE);
                    rg_do_you_have_toilet.clearCheck();
                    ll_if_toilet_have_yes.setVisibility(View.GONE);
                    rg_all_are_used_toilet_in_your_family.clearCheck();
                    ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                    rg_reason_for_do_not_use_toilet.clearCheck();
                    ll_if_toilet_have_no.setVisibility(View.GONE);
                    rg_reason_for_do_not_have_toilet.clearCheck();
                    ll_hygine_head.setVisibility(View.VISIBLE);
                    ll_hygine_head_yes.setVisibility(View.GONE);
                    rg_take_hygine_training.clearCheck();
                    ll_if_take_hygine_training_yes_no.setVisibility(View.GONE);
                    rg_are_you_take_loan_for_business.clearCheck();
                    ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                    rg_where_are_you_take_loan_from_business.clearCheck();
                    et_loan_amount_business.setText("");
                    sp_take_loan_date_business_month.setSelection(0);
                    sp_take_loan_date_business_year.setSelection(0);
                    ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                    rg_growing_in_the_business.clearCheck();
                    ll_seed_growth_head.setVisibility(View.VISIBLE);
                    ll_if_seed_growth_yes.setVisibility(View.GONE);
                    rg_are_you_take_loan_for_seed.clearCheck();
                    ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                    rg_where_are_you_take_loan_for_seed.clearCheck();
                    et_loan_amount_seed.setText("");
                    sp_take_loan_date_seed_month.setSelection(0);
                    sp_take_loan_date_seed_year.setSelection(0);
                    ll_nutritin_health_day_head.setVisibility(View.VISIBLE);
                    ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                    rg_are_you_attend_to_last_nutrition_health_day.clearCheck();
                    ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                    spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                    ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                    sp_spn_reason_not_attend_to_nhd.setSelection(0);

                    rb_are_you_doing_asha_worker_yes.setEnabled(true);
                    rb_are_you_doing_asha_worker_no.setEnabled(true);
                    rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                    rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                    rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                    rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                    rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                    rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                    rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                    rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                    rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                    rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                    rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                    rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                    rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                    rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                    rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                    rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                    rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                    rb_do_you_have_toilet_no.setEnabled(true);
                    rb_do_you_have_toilet_yes.setEnabled(true);
                    rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                    rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                    rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                    rb_reason_for_do_not_use_toilet_yes.setEnabled(true);
                    rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                    rb_take_hygine_training_yes.setEnabled(true);
                    rb_take_hygine_training_no.setEnabled(true);
                    rb_are_you_take_loan_for_business_yes.setEnabled(true);
                    rb_are_you_take_loan_for_business_no.setEnabled(true);
                    rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                    rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                    rb_growing_in_the_business_no.setEnabled(true);
                    rb_growing_in_the_business_yes.setEnabled(true);
                    rb_are_you_take_loan_for_seed_no.setEnabled(true);
                    rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                    rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                    rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                    rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                    rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);

                    // The member list is loaded last, after the reset, so nothing in this branch
                    // clears the spinner after it is filled.
                    setMemberDataToSpinnerFromDatabase();
                }
                else {

                    // The offline path calls the same loader with no reset before it. Answers
                    // entered for a member of the previous SHG stay on screen.
                    setMemberDataToSpinnerFromDatabase();
                }
            }
            else {
                // Both lists are cleared together so ids and names stay the same length. A name at
                // some index must match the id at that index.
                al_memberId.clear();
                al_memberName.clear();
                // Rebuilding the spinner from the emptied name list leaves only the prompt row, so
                // members of the previous SHG cannot be picked. setSelection(0) alone would keep
                // them.
                Helper.setSpinnerData(this, sp_member, al_memberName, "SELECT Member Name");
                et_member_economi_status.setText("");
                // The subtype row is hidden and both type spinners reset, so the sections change
                // again only when a type is picked for the next member.
                ll_membersSubType.setVisibility(View.GONE);
                sp_member_type.setSelection(0);
                sp_member_subtype.setSelection(0);
                rg_are_you_doing_asha_worker.clearCheck();
                rg_are_you_member_of_health_sub_comitee.clearCheck();
                ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                rg_are_you_take_training_on_HD_programmes.clearCheck();
                ll_backYardGardening_head.setVisibility(View.VISIBLE);
                ll_backYardGardening_question.setVisibility(View.GONE);
                rg_growing_in_the_backyard_gardens.clearCheck();
                ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                sp_how_many_types_of_backyard_gardens.setSelection(0);
                ll_backYardPoultry_head.setVisibility(View.VISIBLE);
                ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                rg_are_you_take_loan_for_back_yard_poultry.clearCheck();
                ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                rg_where_are_you_take_loan_from_poultry.clearCheck();
                et_loan_amount_poultry.setText("");
                sp_take_loan_date_poultry_month.setSelection(0);
                sp_take_loan_date_poultry_year.setSelection(0);
                rg_growing_in_the_backyard_poultry.clearCheck();
                ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                sp_how_many_backyard_poultry_are_growing.setSelection(0);
                ll_nutrition_food_business_head.setVisibility(View.VISIBLE);
                ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                rg_are_you_take_training_on_nutrition_food.clearCheck();
                ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                rg_where_are_you_take_loan_from_nutrition_food_making.clearCheck();
                et_loan_amount_nutrition_food_making.setText("");
                sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                rg_are_you_start_making_nutrition_food.clearCheck();
                ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                ll_list_of_storage_items.setVisibility(View.GONE);
                ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                spn_which_type_of_nutrition_food_making.clearSelections();
                spn_list_of_storage_items.clearSelections();
                spn_list_of_immediate_eating_ingredients.clearSelections();
                spn_how_are_they_sold_to_making_food.clearSelections();
                spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                ll_toilet_isl_head.setVisibility(View.VISIBLE);
                ll_toilet_isl_head_yes.setVisibility(View.GONE);
                rg_do_you_have_toilet.clearCheck();
                ll_if_toilet_have_yes.setVisibility(View.GONE);
                rg_all_are_used_toilet_in_your_family.clearCheck();
                ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                rg_reason_for_do_not_use_toilet.clearCheck();
                ll_if_toilet_have_no.setVisibility(View.GONE);
                rg_reason_for_do_not_have_toilet.clearCheck();
                ll_hygine_head.setVisibility(View.VISIBLE);
                ll_hygine_head_yes.setVisibility(View.GONE);
                rg_take_hygine_training.clearCheck();
                ll_if_take_hygine_training_yes_no.setVisibility(View.GONE);
                rg_are_you_take_loan_for_business.clearCheck();
                ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                rg_where_are_you_take_loan_from_business.clearCheck();
                et_loan_amount_business.setText("");
                sp_take_loan_date_business_month.setSelection(0);
                sp_take_loan_date_business_year.setSelection(0);
                ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                rg_growing_in_the_business.clearCheck();
                ll_seed_growth_head.setVisibility(View.VISIBLE);
                ll_if_seed_growth_yes.setVisibility(View.GONE);
                rg_are_you_take_loan_for_seed.clearCheck();
                ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                rg_where_are_you_take_loan_for_seed.clearCheck();
                et_loan_amount_seed.setText("");
                sp_take_loan_date_seed_month.setSelection(0);
                sp_take_loan_date_seed_year.setSelection(0);
                ll_nutritin_health_day_head.setVisibility(View.VISIBLE);
                ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                rg_are_you_attend_to_last_nutrition_health_day.clearCheck();
                ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                sp_spn_reason_not_attend_to_nhd.setSelection(0);

                rb_are_you_doing_asha_worker_yes.setEnabled(true);
                rb_are_you_doing_asha_worker_no.setEnabled(true);
                rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                rb_do_you_have_toilet_no.setEnabled(true);
                rb_do_you_have_toilet_yes.setEnabled(true);
                rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                rb_reason_for_do_not_use_toilet_yes.setEnabled(true);
                rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                rb_take_hygine_training_yes.setEnabled(true);
                rb_take_hygine_training_no.setEnabled(true);
                rb_are_you_take_loan_for_business_yes.setEnabled(true);
                rb_are_you_take_loan_for_business_no.setEnabled(true);
                rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                rb_growing_in_the_business_no.setEnabled(true);
                rb_growing_in_the_business_yes.setEnabled(true);
                rb_are_you_take_loan_for_seed_no.setEnabled(true);
                rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);
            }

        } else if (parent.getId() == R.id.sp_member) {
            // The online and offline paths for a chosen member do the same reset. They differ only
            // in the check called at the end.
            if (sp_member.getSelectedItemPosition() > 0) {
                if (Helper.isNetworkAvailable(this)) {
                    // This clears member-specific answers only; the SHG, month and year selections
                    // stay.
                    et_member_economi_status.setText("");
                    ll_membersSubType.setVisibility(View.GONE);
                    sp_member_type.setSelection(0);
                    sp_member_subtype.setSelection(0);
                    rg_are_you_doing_asha_worker.clearCheck();
                    // In this branch each group's buttons are enabled right after the group is
                    // cleared. The block after the reset enables all of them again.
                    rb_are_you_doing_asha_worker_yes.setEnabled(true);
                    rb_are_you_doing_asha_worker_no.setEnabled(true);
                    rg_are_you_member_of_health_sub_comitee.clearCheck();
                    rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                    rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                    ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                    rg_are_you_take_training_on_HD_programmes.clearCheck();
                    rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                    rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                    // The gardening, poultry and health-day heads are shown as for type 1, while
                    // the subtype row stays hidden until a type is picked.
                    ll_backYardGardening_head.setVisibility(View.VISIBLE);
                    ll_backYardGardening_question.setVisibility(View.GONE);
                    rg_growing_in_the_backyard_gardens.clearCheck();
                    rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                    rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                    ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                    sp_how_many_types_of_backyard_gardens.setSelection(0);
                    ll_backYardPoultry_head.setVisibility(View.VISIBLE);
                    ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                    rg_are_you_take_loan_for_back_yard_poultry.clearCheck();
                    rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                    rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                    ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                    rg_where_are_you_take_loan_from_poultry.clearCheck();
                    rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                    rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                    et_loan_amount_poultry.setText("");
                    sp_take_loan_date_poultry_month.setSelection(0);
                    sp_take_loan_date_poultry_year.setSelection(0);
                    rg_growing_in_the_backyard_poultry.clearCheck();
                    rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                    ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                    sp_how_many_backyard_poultry_are_growing.setSelection(0);
                    ll_nutrition_food_business_head.setVisibility(View.VISIBLE);
                    ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                    rg_are_you_take_training_on_nutrition_food.clearCheck();
                    rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                    rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                    ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                    spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                    ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                    rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                    rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                    rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                    ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                    spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                    rg_where_are_you_take_loan_from_nutrition_food_making.clearCheck();
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                    et_loan_amount_nutrition_food_making.setText("");
                    sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                    sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                    ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                    rg_are_you_start_making_nutrition_food.clearCheck();
                    rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                    rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                    ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                    ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                    ll_list_of_storage_items.setVisibility(View.GONE);
                    ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                    ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                    spn_which_type_of_nutrition_food_making.clearSelections();
                    spn_list_of_storage_items.clearSelections();
                    spn_list_of_immediate_eating_ingredients.clearSelections();
                    spn_how_are_they_sold_to_making_food.clearSelections();
                    spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                    ll_toilet_isl_head.setVisibility(View.VISIBLE);
                    ll_toilet_isl_head_yes.setVisibility(View.GONE);
                    rg_do_you_have_toilet.clearCheck(); rb_do_you_have_toilet_no.setEnabled(true); rb_do_you_have_toilet_yes.setEnabled(true);
                    ll_if_toilet_have_yes.setVisibility(View.GONE);
                    rg_all_are_used_toilet_in_your_family.clearCheck();
                    rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                    rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                    ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                    rg_reason_for_do_not_use_toilet.clearCheck();
                    rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                    rb_reason_for_do_not_use_toilet_yes.setEnabled(true);rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                    ll_if_toilet_have_no.setVisibility(View.GONE);
                    rg_reason_for_do_not_have_toilet.clearCheck();
                    rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                    ll_hygine_head.setVisibility(View.VISIBLE);
                    ll_hygine_head_yes.setVisibility(View.GONE);
                    rg_take_hygine_training.clearCheck();
                    rb_take_hygine_training_yes.setEnabled(true); rb_take_hygine_training_no.setEnabled(true);
                    ll_if_take_hygine_training_yes_no.setVisibility(View.GONE);
                    rg_are_you_take_loan_for_business.clearCheck();
                    rb_are_you_take_loan_for_business_yes.setEnabled(true);
                    rb_are_you_take_loan_for_business_no.setEnabled(true);
                    ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                    rg_where_are_you_take_loan_from_business.clearCheck();
                    rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                    rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                    et_loan_amount_business.setText("");
                    sp_take_loan_date_business_month.setSelection(0);
                    sp_take_loan_date_business_year.setSelection(0);
                    ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                    rg_growing_in_the_business.clearCheck();
                    rb_growing_in_the_business_no.setEnabled(true);
                    rb_growing_in_the_business_yes.setEnabled(true);
                    ll_seed_growth_head.setVisibility(View.VISIBLE);
                    ll_if_seed_growth_yes.setVisibility(View.GONE);
                    rg_are_you_take_loan_for_seed.clearCheck();
                    rb_are_you_take_loan_for_seed_no.setEnabled(true);
                    rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                    ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                    rg_where_are_you_take_loan_for_seed.clearCheck();
                    rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                    rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                    et_loan_amount_seed.setText("");
                    sp_take_loan_date_seed_month.setSelection(0);
                    sp_take_loan_date_seed_year.setSelection(0);
                    ll_nutritin_health_day_head.setVisibility(View.VISIBLE);
                    ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                    rg_are_you_attend_to_last_nutrition_health_day.clearCheck();
                    rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                    rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);
                    ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                    spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                    ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                    sp_spn_reason_not_attend_to_nhd.setSelection(0);

                    rb_are_you_doing_asha_worker_yes.setEnabled(true);
                    rb_are_you_doing_asha_worker_no.setEnabled(true);
                    rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                    rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                    rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                    rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                    rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                    rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                    rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                    rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                    rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                    rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                    rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                    rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                    rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                    rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                    rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                    rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                    rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                    rb_do_you_have_toilet_no.setEnabled(true);
                    rb_do_you_have_toilet_yes.setEnabled(true);
                    rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                    rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                    rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                    rb_reason_for_do_not_use_toilet_yes.setEnabled(true);
                    rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                    rb_take_hygine_training_yes.setEnabled(true);
                    rb_take_hygine_training_no.setEnabled(true);
                    rb_are_you_take_loan_for_business_yes.setEnabled(true);
                    rb_are_you_take_loan_for_business_no.setEnabled(true);
                    rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                    rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                    rb_growing_in_the_business_no.setEnabled(true);
                    rb_growing_in_the_business_yes.setEnabled(true);
                    rb_are_you_take_loan_for_seed_no.setEnabled(true);
                    rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                    rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                    rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                    rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                    rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);
                    // The month/year check runs only after the form has been reset for the newly
                    // chosen member. It sees an empty form, not the previous member's answers.
                    isEligibleSelectedMonthAndYear();
                }

                else {
                    // Offline, the same reset runs as in the online path, button by button.
                    et_member_economi_status.setText("");
                    ll_membersSubType.setVisibility(View.GONE);
                    sp_member_type.setSelection(0);
                    sp_member_subtype.setSelection(0);
                    rg_are_you_doing_asha_worker.clearCheck();
                    rb_are_you_doing_asha_worker_yes.setEnabled(true);
                    rb_are_you_doing_asha_worker_no.setEnabled(true);
                    rg_are_you_member_of_health_sub_comitee.clearCheck();
                    rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                    rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                    ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                    rg_are_you_take_training_on_HD_programmes.clearCheck();
                    rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                    rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                    ll_backYardGardening_head.setVisibility(View.VISIBLE);
                    ll_backYardGardening_question.setVisibility(View.GONE);
                    rg_growing_in_the_backyard_gardens.clearCheck();
                    rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                    rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                    ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                    sp_how_many_types_of_backyard_gardens.setSelection(0);
                    ll_backYardPoultry_head.setVisibility(View.VISIBLE);
                    ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                    rg_are_you_take_loan_for_back_yard_poultry.clearCheck();
                    rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                    rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                    ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                    rg_where_are_you_take_loan_from_poultry.clearCheck();
                    rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                    rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                    et_loan_amount_poultry.setText("");
                    sp_take_loan_date_poultry_month.setSelection(0);
                    sp_take_loan_date_poultry_year.setSelection(0);
                    rg_growing_in_the_backyard_poultry.clearCheck();
                    rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                    ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                    sp_how_many_backyard_poultry_are_growing.setSelection(0);
                    ll_nutrition_food_business_head.setVisibility(View.VISIBLE);
                    ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                    rg_are_you_take_training_on_nutrition_food.clearCheck();
                    rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                    rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                    ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                    spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                    ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                    rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                    rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                    rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                    ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                    spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                    rg_where_are_you_take_loan_from_nutrition_food_making.clearCheck();
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                    et_loan_amount_nutrition_food_making.setText("");
                    sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                    sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                    ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                    rg_are_you_start_making_nutrition_food.clearCheck();
                    rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                    rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                    ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                    ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                    ll_list_of_storage_items.setVisibility(View.GONE);
                    ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                    ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                    spn_which_type_of_nutrition_food_making.clearSelections();
                    spn_list_of_storage_items.clearSelections();
                    spn_list_of_immediate_eating_ingredients.clearSelections();
                    spn_how_are_they_sold_to_making_food.clearSelections();
                    spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                    ll_toilet_isl_head.setVisibility(View.VISIBLE);
                    ll_toilet_isl_head_yes.setVisibility(View.GONE);
                    rg_do_you_have_toilet.clearCheck(); rb_do_you_have_toilet_no.setEnabled(true); rb_do_you_have_toilet_yes.setEnabled(true);
                    ll_if_toilet_have_yes.setVisibility(View.GONE);
                    rg_all_are_used_toilet_in_your_family.clearCheck();
                    rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                    rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                    ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                    rg_reason_for_do_not_use_toilet.clearCheck();
                    rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                    rb_reason_for_do_not_use_toilet_yes.setEnabled(true);rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                    ll_if_toilet_have_no.setVisibility(View.GONE);
                    rg_reason_for_do_not_have_toilet.clearCheck();
                    rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                    ll_hygine_head.setVisibility(View.VISIBLE);
                    ll_hygine_head_yes.setVisibility(View.GONE);
                    rg_take_hygine_training.clearCheck();
                    rb_take_hygine_training_yes.setEnabled(true); rb_take_hygine_training_no.setEnabled(true);
                    ll_if_take_hygine_training_yes_no.setVisibility(View.GONE);
                    rg_are_you_take_loan_for_business.clearCheck();
                    rb_are_you_take_loan_for_business_yes.setEnabled(true);
                    rb_are_you_take_loan_for_business_no.setEnabled(true);
                    ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                    rg_where_are_you_take_loan_from_business.clearCheck();
                    rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                    rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                    et_loan_amount_business.setText("");
                    sp_take_loan_date_business_month.setSelection(0);
                    sp_take_loan_date_business_year.setSelection(0);
                    ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                    rg_growing_in_the_business.clearCheck();
                    rb_growing_in_the_business_no.setEnabled(true);
                    rb_growing_in_the_business_yes.setEnabled(true);
                    ll_seed_growth_head.setVisibility(View.VISIBLE);
                    ll_if_seed_growth_yes.setVisibility(View.GONE);
                    rg_are_you_take_loan_for_seed.clearCheck();
                    rb_are_you_take_loan_for_seed_no.setEnabled(true);
                    rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                    ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                    rg_where_are_you_take_loan_for_seed.clearCheck();
                    rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                    rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                    et_loan_amount_seed.setText("");
                    sp_take_loan_date_seed_month.setSelection(0);
                    sp_take_loan_date_seed_year.setSelection(0);
                    ll_nutritin_health_day_head.setVisibility(View.VISIBLE);
                    ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                    rg_are_you_attend_to_last_nutrition_health_day.clearCheck();
                    rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                    rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);
                    ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                    spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                    ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                    sp_spn_reason_not_attend_to_nhd.setSelection(0);

                    rb_are_you_doing_asha_worker_yes.setEnabled(true);
                    rb_are_you_doing_asha_worker_no.setEnabled(true);
                    rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                    rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                    rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                    rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                    rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                    rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                    rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                    rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                    rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                    rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                    rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                    rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                    rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                    rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                    rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                    rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                    rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                    rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                    rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                    rb_do_you_have_toilet_no.setEnabled(true);
                    rb_do_you_have_toilet_yes.setEnabled(true);
                    rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                    rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                    rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                    rb_reason_for_do_not_use_toilet_yes.setEnabled(true);
                    rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                    rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                    rb_take_hygine_training_yes.setEnabled(true);
                    rb_take_hygine_training_no.setEnabled(true);
                    rb_are_you_take_loan_for_business_yes.setEnabled(true);
                    rb_are_you_take_loan_for_business_no.setEnabled(true);
                    rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                    rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                    rb_growing_in_the_business_no.setEnabled(true);
                    rb_growing_in_the_business_yes.setEnabled(true);
                    rb_are_you_take_loan_for_seed_no.setEnabled(true);
                    rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                    rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                    rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                    rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                    rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);
                    // The offline path ends with monthAndYearValidationMethod instead of
                    // isEligibleSelectedMonthAndYear. Otherwise the two member paths are the same.
                    monthAndYearValidationMethod();
                }

            } else {
                // When no member is chosen, the form is reset but no month/year check runs, since
                // there is no member to check.
                et_member_economi_status.setText("");
                ll_membersSubType.setVisibility(View.GONE);
                sp_member_type.setSelection(0);
                sp_member_subtype.setSelection(0);
                rg_are_you_doing_asha_worker.clearCheck();
                rg_are_you_member_of_health_sub_comitee.clearCheck();
                ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                rg_are_you_take_training_on_HD_programmes.clearCheck();
                ll_backYardGardening_head.setVisibility(View.VISIBLE);
                ll_backYardGardening_question.setVisibility(View.GONE);
                rg_growing_in_the_backyard_gardens.clearCheck();
                ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                sp_how_many_types_of_backyard_gardens.setSelection(0);
                ll_backYardPoultry_head.setVisibility(View.VISIBLE);
                ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                rg_are_you_take_loan_for_back_yard_poultry.clearCheck();
                ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                rg_where_are_you_take_loan_from_poultry.clearCheck();
                et_loan_amount_poultry.setText("");
                sp_take_loan_date_poultry_month.setSelection(0);
                sp_take_loan_date_poultry_year.setSelection(0);
                rg_growing_in_the_backyard_poultry.clearCheck();
                ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                sp_how_many_backyard_poultry_are_growing.setSelection(0);
                ll_nutrition_food_business_head.setVisibility(View.VISIBLE);
                ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                rg_are_you_take_training_on_nutrition_food.clearCheck();
                ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                rg_where_are_you_take_loan_from_nutrition_food_making.clearCheck();
                et_loan_amount_nutrition_food_making.setText("");
                sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                rg_are_you_start_making_nutrition_food.clearCheck();
                ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                ll_list_of_storage_items.setVisibility(View.GONE);
                ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                spn_which_type_of_nutrition_food_making.clearSelections();
                spn_list_of_storage_items.clearSelections();
                spn_list_of_immediate_eating_ingredients.clearSelections();
                spn_how_are_they_sold_to_making_food.clearSelections();
                spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                ll_toilet_isl_head.setVisibility(View.VISIBLE);
                ll_toilet_isl_head_yes.setVisibility(View.GONE);
                rg_do_you_have_toilet.clearCheck();
                ll_if_toilet_have_yes.setVisibility(View.GONE);
                rg_all_are_used_toilet_in_your_family.clearCheck();
                ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                rg_reason_for_do_not_use_toilet.clearCheck();
                ll_if_toilet_have_no.setVisibility(View.GONE);
                rg_reason_for_do_not_have_toilet.clearCheck();
                ll_hygine_head.setVisibility(View.VISIBLE);
                ll_hygine_head_yes.setVisibility(View.GONE);
                rg_take_hygine_training.clearCheck();
                ll_if_take_hygine_training_yes_no.setVisibility(View.GONE);
                rg_are_you_take_loan_for_business.clearCheck();
                ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                rg_where_are_you_take_loan_from_business.clearCheck();
                et_loan_amount_business.setText("");
                sp_take_loan_date_business_month.setSelection(0);
                sp_take_loan_date_business_year.setSelection(0);
                ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                rg_growing_in_the_business.clearCheck();
                ll_seed_growth_head.setVisibility(View.VISIBLE);
                ll_if_seed_growth_yes.setVisibility(View.GONE);
                rg_are_you_take_loan_for_seed.clearCheck();
                ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                rg_where_are_you_take_loan_for_seed.clearCheck();
                et_loan_amount_seed.setText("");
                sp_take_loan_date_seed_month.setSelection(0);
                sp_take_loan_date_seed_year.setSelection(0);
                ll_nutritin_health_day_head.setVisibility(View.VISIBLE);
                ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                rg_are_you_attend_to_last_nutrition_health_day.clearCheck();
                ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                sp_spn_reason_not_attend_to_nhd.setSelection(0);

                rb_are_you_doing_asha_worker_yes.setEnabled(true);
                rb_are_you_doing_asha_worker_no.setEnabled(true);
                rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                rb_do_you_have_toilet_no.setEnabled(true);
                rb_do_you_have_toilet_yes.setEnabled(true);
                rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                rb_reason_for_do_not_use_toilet_yes.setEnabled(true);
                rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                rb_take_hygine_training_yes.setEnabled(true);
                rb_take_hygine_training_no.setEnabled(true);
                rb_are_you_take_loan_for_business_yes.setEnabled(true);
                rb_are_you_take_loan_for_business_no.setEnabled(true);
                rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                rb_growing_in_the_business_no.setEnabled(true);
                rb_growing_in_the_business_yes.setEnabled(true);
                rb_are_you_take_loan_for_seed_no.setEnabled(true);
                rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);
            }

        } else if (parent.getId() == R.id.sp_month) {
                // The month branch has no position check. Position 0, and the initial selection
                // Android reports after layout, both discard the chosen member and every answer.
                // Resetting sp_member here can re-enter this method for sp_member and run its
                // no-choice reset as well.
                sp_member.setSelection(0);
                et_member_economi_status.setText("");
                // The subtype row is hidden and both type spinners reset, so the next member must
                // pick a type again.
                ll_membersSubType.setVisibility(View.GONE);
                sp_member_type.setSelection(0);
                sp_member_subtype.setSelection(0);
                rg_are_you_doing_asha_worker.clearCheck();
                rg_are_you_member_of_health_sub_comitee.clearCheck();
                ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                rg_are_you_take_training_on_HD_programmes.clearCheck();
                ll_backYardGardening_head.setVisibility(View.VISIBLE);
                ll_backYardGardening_question.setVisibility(View.GONE);
                rg_growing_in_the_backyard_gardens.clearCheck();
                ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                sp_how_many_types_of_backyard_gardens.setSelection(0);
                ll_backYardPoultry_head.setVisibility(View.VISIBLE);
                ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                rg_are_you_take_loan_for_back_yard_poultry.clearCheck();
                ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                rg_where_are_you_take_loan_from_poultry.clearCheck();
                et_loan_amount_poultry.setText("");
                sp_take_loan_date_poultry_month.setSelection(0);
                sp_take_loan_date_poultry_year.setSelection(0);
                rg_growing_in_the_backyard_poultry.clearCheck();
                ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                sp_how_many_backyard_poultry_are_growing.setSelection(0);
                ll_nutrition_food_business_head.setVisibility(View.VISIBLE);
                ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                rg_are_you_take_training_on_nutrition_food.clearCheck();
                ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                rg_where_are_you_take_loan_from_nutrition_food_making.clearCheck();
                et_loan_amount_nutrition_food_making.setText("");
                sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                rg_are_you_start_making_nutrition_food.clearCheck();
                ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                ll_list_of_storage_items.setVisibility(View.GONE);
                ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                spn_which_type_of_nutrition_food_making.clearSelections();
                spn_list_of_storage_items.clearSelections();
                spn_list_of_immediate_eating_ingredients.clearSelections();
                spn_how_are_they_sold_to_making_food.clearSelections();
                spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                ll_toilet_isl_head.setVisibility(View.VISIBLE);
                ll_toilet_isl_head_yes.setVisibility(View.GONE);
                rg_do_you_have_toilet.clearCheck();
                ll_if_toilet_have_yes.setVisibility(View.GONE);
                rg_all_are_used_toilet_in_your_family.clearCheck();
                ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                rg_reason_for_do_not_use_toilet.clearCheck();
                ll_if_toilet_have_no.setVisibility(View.GONE);
                rg_reason_for_do_not_have_toilet.clearCheck();
                ll_hygine_head.setVisibility(View.VISIBLE);
                ll_hygine_head_yes.setVisibility(View.GONE);
                rg_take_hygine_training.clearCheck();
                ll_if_take_hygine_training_yes_no.setVisibility(View.GONE);
                rg_are_you_take_loan_for_business.clearCheck();
                ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                rg_where_are_you_take_loan_from_business.clearCheck();
                et_loan_amount_business.setText("");
                sp_take_loan_date_business_month.setSelection(0);
                sp_take_loan_date_business_year.setSelection(0);
                ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                rg_growing_in_the_business.clearCheck();
                ll_seed_growth_head.setVisibility(View.VISIBLE);
                ll_if_seed_growth_yes.setVisibility(View.GONE);
                rg_are_you_take_loan_for_seed.clearCheck();
                ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                rg_where_are_you_take_loan_for_seed.clearCheck();
                et_loan_amount_seed.setText("");
                sp_take_loan_date_seed_month.setSelection(0);
                sp_take_loan_date_seed_year.setSelection(0);
                ll_nutritin_health_day_head.setVisibility(View.VISIBLE);
                ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                rg_are_you_attend_to_last_nutrition_health_day.clearCheck();
                ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                sp_spn_reason_not_attend_to_nhd.setSelection(0);

                rb_are_you_doing_asha_worker_yes.setEnabled(true);
                rb_are_you_doing_asha_worker_no.setEnabled(true);
                rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                rb_do_you_have_toilet_no.setEnabled(true);
                rb_do_you_have_toilet_yes.setEnabled(true);
                rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                rb_reason_for_do_not_use_toilet_yes.setEnabled(true);
                rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                rb_take_hygine_training_yes.setEnabled(true);
                rb_take_hygine_training_no.setEnabled(true);
                rb_are_you_take_loan_for_business_yes.setEnabled(true);
                rb_are_you_take_loan_for_business_no.setEnabled(true);
                rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                rb_growing_in_the_business_no.setEnabled(true);
                rb_growing_in_the_business_yes.setEnabled(true);
                rb_are_you_take_loan_for_seed_no.setEnabled(true);
                rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);

        } else if (parent.getId() == R.id.sp_year) {
                // The year branch does the same full reset as the month branch, also without a
                // position check. Any year pick, including the initial one after layout, clears
                // the member and all answers.
                sp_member.setSelection(0);
                et_member_economi_status.setText("");
                ll_membersSubType.setVisibility(View.GONE);
                sp_member_type.setSelection(0);
                sp_member_subtype.setSelection(0);
                rg_are_you_doing_asha_worker.clearCheck();
                rg_are_you_member_of_health_sub_comitee.clearCheck();
                ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                rg_are_you_take_training_on_HD_programmes.clearCheck();
                ll_backYardGardening_head.setVisibility(View.VISIBLE);
                ll_backYardGardening_question.setVisibility(View.GONE);
                rg_growing_in_the_backyard_gardens.clearCheck();
                ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                sp_how_many_types_of_backyard_gardens.setSelection(0);
                ll_backYardPoultry_head.setVisibility(View.VISIBLE);
                ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                rg_are_you_take_loan_for_back_yard_poultry.clearCheck();
                ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                rg_where_are_you_take_loan_from_poultry.clearCheck();
                et_loan_amount_poultry.setText("");
                sp_take_loan_date_poultry_month.setSelection(0);
                sp_take_loan_date_poultry_year.setSelection(0);
                rg_growing_in_the_backyard_poultry.clearCheck();
                ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                sp_how_many_backyard_poultry_are_growing.setSelection(0);
                ll_nutrition_food_business_head.setVisibility(View.VISIBLE);
                ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                rg_are_you_take_training_on_nutrition_food.clearCheck();
                ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                rg_where_are_you_take_loan_from_nutrition_food_making.clearCheck();
                et_loan_amount_nutrition_food_making.setText("");
                sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                rg_are_you_start_making_nutrition_food.clearCheck();
                ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                ll_list_of_storage_items.setVisibility(View.GONE);
                ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                spn_which_type_of_nutrition_food_making.clearSelections();
                spn_list_of_storage_items.clearSelections();
                spn_list_of_immediate_eating_ingredients.clearSelections();
                spn_how_are_they_sold_to_making_food.clearSelections();
                spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
                ll_toilet_isl_head.setVisibility(View.VISIBLE);
                ll_toilet_isl_head_yes.setVisibility(View.GONE);
                rg_do_you_have_toilet.clearCheck();
                ll_if_toilet_have_yes.setVisibility(View.GONE);
                rg_all_are_used_toilet_in_your_family.clearCheck();
                ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                rg_reason_for_do_not_use_toilet.clearCheck();
                ll_if_toilet_have_no.setVisibility(View.GONE);
                rg_reason_for_do_not_have_toilet.clearCheck();
                ll_hygine_head.setVisibility(View.VISIBLE);
                ll_hygine_head_yes.setVisibility(View.GONE);
                rg_take_hygine_training.clearCheck();
                ll_if_take_hygine_training_yes_no.setVisibility(View.GONE);
                rg_are_you_take_loan_for_business.clearCheck();
                ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                rg_where_are_you_take_loan_from_business.clearCheck();
                et_loan_amount_business.setText("");
                sp_take_loan_date_business_month.setSelection(0);
                sp_take_loan_date_business_year.setSelection(0);
                ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                rg_growing_in_the_business.clearCheck();
                ll_seed_growth_head.setVisibility(View.VISIBLE);
                ll_if_seed_growth_yes.setVisibility(View.GONE);
                rg_are_you_take_loan_for_seed.clearCheck();
                ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                rg_where_are_you_take_loan_for_seed.clearCheck();
                et_loan_amount_seed.setText("");
                sp_take_loan_date_seed_month.setSelection(0);
                sp_take_loan_date_seed_year.setSelection(0);
                ll_nutritin_health_day_head.setVisibility(View.VISIBLE);
                ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                rg_are_you_attend_to_last_nutrition_health_day.clearCheck();
                ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                sp_spn_reason_not_attend_to_nhd.setSelection(0);

                rb_are_you_doing_asha_worker_yes.setEnabled(true);
                rb_are_you_doing_asha_worker_no.setEnabled(true);
                rb_are_you_member_of_health_sub_comitee_yes.setEnabled(true);
                rb_are_you_member_of_health_sub_comitee_no.setEnabled(true);
                rb_are_you_take_training_on_HD_programmes_no.setEnabled(true);
                rb_are_you_take_training_on_HD_programmes_yes.setEnabled(true);
                rb_growing_in_the_backyard_gardens_no.setEnabled(true);
                rb_growing_in_the_backyard_gardens_yes.setEnabled(true);
                rb_are_you_take_loan_for_back_yard_poultry_no.setEnabled(true);
                rb_are_you_take_loan_for_back_yard_poultry_yes.setEnabled(true);
                rb_where_are_you_take_poultry_loan_from_no.setEnabled(true);
                rb_where_are_you_take_poultry_loan_from_yes.setEnabled(true);
                rb_growing_in_the_backyard_poultry_no.setEnabled(true);              rb_growing_in_the_backyard_poultry_yes.setEnabled(true);
                rb_are_you_take_training_on_nutrition_food_no.setEnabled(true);
                rb_are_you_take_training_on_nutrition_food_yes.setEnabled(true);
                rb_are_you_take_loan_for_nutrition_food_making_yes.setEnabled(true);
                rb_are_you_take_loan_for_nutrition_food_making_no.setEnabled(true);
                rb_where_are_you_take_loan_from_nutrition_food_making_no.setEnabled(true);
                rb_where_are_you_take_loan_from_nutrition_food_making_yes.setEnabled(true);
                rb_are_you_start_making_nutrition_food_yes.setEnabled(true);
                rb_are_you_start_making_nutrition_food_no.setEnabled(true);
                rb_do_you_have_toilet_no.setEnabled(true);
                rb_do_you_have_toilet_yes.setEnabled(true);
                rb_all_are_used_toilet_in_your_family_no.setEnabled(true);
                rb_all_are_used_toilet_in_your_family_yes.setEnabled(true);
                rb_reason_for_do_not_use_toilet_no.setEnabled(true);
                rb_reason_for_do_not_use_toilet_yes.setEnabled(true);
                rb_reason_for_do_not_use_toilet_others.setEnabled(true);
                rb_reason_for_do_not_have_toilet_1.setEnabled(true);
                rb_reason_for_do_not_have_toilet_2.setEnabled(true);
                rb_reason_for_do_not_have_toilet_3.setEnabled(true);
                rb_take_hygine_training_yes.setEnabled(true);
                rb_take_hygine_training_no.setEnabled(true);
                rb_are_you_take_loan_for_business_yes.setEnabled(true);
                rb_are_you_take_loan_for_business_no.setEnabled(true);
                rb_where_are_you_take_business_loan_from_yes.setEnabled(true);
                rb_where_are_you_take_business_loan_from_no.setEnabled(true);
                rb_growing_in_the_business_no.setEnabled(true);
                rb_growing_in_the_business_yes.setEnabled(true);
                rb_are_you_take_loan_for_seed_no.setEnabled(true);
                rb_are_you_take_loan_for_seed_yes.setEnabled(true);
                rb_where_are_you_take_seed_loan_from_no.setEnabled(true);
                rb_where_are_you_take_seed_loan_from_yes.setEnabled(true);
                rb_are_you_attend_to_last_nutrition_health_day_no.setEnabled(true);
                rb_are_you_attend_to_last_nutrition_health_day_yes.setEnabled(true);

        }
    }
}
