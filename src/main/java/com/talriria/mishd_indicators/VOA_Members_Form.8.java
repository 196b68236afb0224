package com.talriria.mishd_indicators;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import com.blue.camlib.utils.Helper;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;

/**
 * This activity holds one member's survey entry. It also listens for network responses, spinner
 * selections, multi-select changes and item clicks. Validation reads only the widget state held in
 * these fields.
 */
public class VOA_Members_Form extends TalririaActivity implements ResponseListener, AdapterView.OnItemSelectedListener,SearchableMultiSpinner.SpinnerListener,AdapterView.OnItemClickListener{

    LinearLayout ll_backYardPoultry_head_yes,ll_if_take_loan_for_back_yard_poultry_no,ll_backYardGardening_question,ll_nutrition_food_business_head_yes;
    LinearLayout ll_if_nutritin_health_day_head_yes,ll_if_seed_growth_yes,ll_toilet_isl_head_yes,ll_hygine_head_yes;
    Spinner sp_shg, sp_member, sp_member_type, sp_member_subtype,sp_take_loan_date_poultry_month, sp_take_loan_date_poultry_year;
    Spinner sp_take_loan_date_seed_month,sp_take_loan_date_seed_year,sp_take_loan_date_business_month,sp_take_loan_date_business_year,sp_take_loan_date_nutrition_food_making_month,sp_take_loan_date_nutrition_food_making_year;
    RadioGroup rg_are_you_doing_asha_worker,rg_are_you_member_of_health_sub_comitee,rg_are_you_take_training_on_HD_programmes,rg_growing_in_the_backyard_gardens;
    RadioGroup rg_growing_in_the_backyard_poultry,rg_are_you_take_loan_for_back_yard_poultry,rg_where_are_you_take_loan_from_poultry,rg_are_you_take_training_on_nutrition_food;
    RadioGroup rg_growing_in_the_business,rg_are_you_take_loan_for_business,rg_are_you_attend_to_last_nutrition_health_day,rg_are_you_start_making_nutrition_food;
    RadioGroup rg_do_you_have_toilet,rg_take_hygine_training,rg_are_you_take_loan_for_seed,rg_all_are_used_toilet_in_your_family,rg_reason_for_do_not_have_toilet,rg_where_are_you_take_loan_from_business;
    RadioButton rb_are_you_take_training_on_nutrition_food_yes,rb_are_you_take_training_on_nutrition_food_no,rb_are_you_member_of_health_sub_comitee_yes,rb_growing_in_the_backyard_gardens_yes,rb_growing_in_the_backyard_poultry_yes,rb_are_you_take_loan_for_back_yard_poultry_yes,rb_take_hygine_training_yes,rb_take_hygine_training_no;
    RadioButton rb_are_you_take_loan_for_business_yes,rb_are_you_take_loan_for_business_no,rb_are_you_take_loan_for_seed_yes, rb_do_you_have_toilet_yes,rb_do_you_have_toilet_no,rb_all_are_used_toilet_in_your_family_no,rb_are_you_attend_to_last_nutrition_health_day_yes,rb_are_you_attend_to_last_nutrition_health_day_no,rb_are_you_start_making_nutrition_food_yes;

    Spinner sp_how_many_types_of_backyard_gardens,sp_how_many_backyard_poultry_are_growing,sp_whos_through_attend_to_NHD,sp_spn_reason_not_attend_to_nhd;
    SearchableMultiSpinner spn_you_take_training_which_type_of_nutrition_foods_making,spn_you_take_loan_which_type_of_nutrition_foods_making,spn_which_type_of_nutrition_food_making,spn_what_are_you_get_the_benifit_on_nutrition_health_day;
    RadioGroup rg_reason_for_do_not_use_toilet;
    RadioButton rb_are_you_take_loan_for_nutrition_food_making_yes,rb_are_you_take_loan_for_nutrition_food_making_no;
    RadioGroup  rg_where_are_you_take_loan_for_seed,rg_are_you_take_loan_for_nutrition_food_making,rg_where_are_you_take_loan_from_nutrition_food_making;
    EditText et_loan_amount_poultry,et_loan_amount_seed,et_loan_amount_business,et_loan_amount_nutrition_food_making;

    /*
     * Checks the survey answers in order and shows a message for the first
     * missing or invalid one.
     */
    private boolean isvalidated() {
        // flag starts true and is cleared by whichever single branch matches. The method returns
        // true only when no branch matched.
        boolean flag = true;
        if (sp_shg.getSelectedItemPosition() == 0) {
            Helper.setViewFocus(sp_shg);
            showToast("దయచేసి SHG ని ఎంచుకోండి.", 0);
            flag = false;
        }
        else if (sp_member.getSelectedItemPosition() == 0) {
            Helper.setViewFocus(sp_member);
            showToast("దయచేసి సభ్యురాలి పేరు ని ఎంచుకోండి.", 0);
            flag = false;
        } else if (sp_member_type.getSelectedItemPosition() == 0) {
            Helper.setViewFocus(sp_member_type);
            showToast("దయచేసి సభ్యురాలి రకము(ప్రశ్న నెం:1) ని ఎంచుకోండి.", 0);
            flag = false;
        } else if (sp_member_type.getSelectedItemPosition() == 1 && sp_member_subtype.getSelectedItemPosition() == 0) {
            Helper.setViewFocus(sp_member_subtype);
            showToast("దయచేసి సభ్యురాలి ఉప రకము ని(ప్రశ్న నెం:1.1) ఎంచుకోండి.", 0);
            flag = false;
        } else if (rg_are_you_doing_asha_worker.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_doing_asha_worker);
            showToast("దయచేసి మీరు ఆశా కార్యకర్తగా పనిచేస్తున్నారా/లేదా (ప్రశ్న నెం:1.2)ఎంచుకోండి....", 0);
            flag = false;

        }else if (rg_are_you_member_of_health_sub_comitee.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_member_of_health_sub_comitee);
            showToast("దయచేసి మీరు ఆరోగ్య సబ్ కమిటీ member గా ఉన్నారా/లేదా(ప్రశ్న నెం:1.3) ఎంచుకోండి....", 0);
            flag = false;
        }else if (rb_are_you_member_of_health_sub_comitee_yes.isChecked() && rg_are_you_take_training_on_HD_programmes.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_take_training_on_HD_programmes);
            showToast("దయచేసి మీరు HD కార్యక్రమాలపై  ట్రైనింగ్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:1.4)ఎంచుకోండి....", 0);
            flag = false;
        }
        else if(sp_member_type.getSelectedItemPosition()==1 && ll_backYardGardening_question.getVisibility()==View.VISIBLE  && rg_growing_in_the_backyard_gardens.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_growing_in_the_backyard_gardens);
            showToast("దయచేసి పెరటి తోటలు పెంచుతున్నారా/లేదా (ప్రశ్న నెం:2.1) ఎంచుకోండి .......", 0);
            flag = false;
        }else if(rb_growing_in_the_backyard_gardens_yes.isChecked() && sp_how_many_types_of_backyard_gardens.getSelectedItemPosition()==0) {
            Helper.setViewFocus(sp_how_many_types_of_backyard_gardens);
            showToast("దయచేసి ఎన్ని రకాలు (ఆకుకూరలు,కూరగాయలు,పండ్లు) పెంచుతున్నారు (ప్రశ్న నెం:2.2) ఎంచుకోండి .......", 0);
            flag = false;
        }
        else if(sp_member_type.getSelectedItemPosition()==1 &&  ll_backYardPoultry_head_yes.getVisibility()==View.VISIBLE && ll_if_take_loan_for_back_yard_poultry_no.getVisibility()==View.VISIBLE && rg_growing_in_the_backyard_poultry.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_growing_in_the_backyard_poultry);
            showToast("దయచేసి పెరటి కోళ్ళ పెంచుతున్నారా/లేదా (ప్రశ్న నెం:3.1) ఎంచుకోండి .......", 0);
            flag = false;
        }
        else if(rb_growing_in_the_backyard_poultry_yes.isChecked() && sp_how_many_backyard_poultry_are_growing.getSelectedItemPosition()==0) {
            Helper.setViewFocus(sp_how_many_backyard_poultry_are_growing);
            showToast("దయచేసి ఎన్ని కోళ్ళను పెంచుతున్నారు (ప్రశ్న నెం:3.2) ఎంచుకోండి .......", 0);
            flag = false;
        }
        else if(sp_member_type.getSelectedItemPosition()==1 && ll_backYardPoultry_head_yes.getVisibility()==View.VISIBLE && rg_are_you_take_loan_for_back_yard_poultry.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_take_loan_for_back_yard_poultry);
            showToast("దయచేసి పెరటి కోళ్ళ పెంపకం కొరకు లోన్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:3.3) ఎంచుకోండి......", 0);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_back_yard_poultry_yes.isChecked() && rg_where_are_you_take_loan_from_poultry.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_where_are_you_take_loan_from_poultry);
            showToast("దయచేసి పెరటి కోళ్ళ పెంపకం కొరకు లోన్ ఎక్కడ నుండి తీసుకున్నారు (ప్రశ్న నెం:3.4)ఎంచుకోండి.......", 0);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_back_yard_poultry_yes.isChecked() &&  et_loan_amount_poultry.getText().toString().trim().length()==0) {
            Helper.setViewFocus(et_loan_amount_poultry);
            showToast("దయచేసి పెరటి కోళ్ళ పెంపకం కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:3.5) ఎంటర్ చెయ్యండి .......", 0);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_back_yard_poultry_yes.isChecked() &&  Integer.parseInt(et_loan_amount_poultry.getText().toString().trim())>100000) {
            Helper.setViewFocus(et_loan_amount_poultry);
            showToast("దయచేసి పెరటి కోళ్ళ పెంపకం కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:3.5) ఒక లక్ష రూపాయలు లేదా అంత కంటే తక్కువ ఉండాలి .......", 0);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_back_yard_poultry_yes.isChecked() && (sp_take_loan_date_poultry_month.getSelectedItemPosition()==0 || sp_take_loan_date_poultry_year.getSelectedItemPosition()==0)) {
            Helper.setViewFocus(sp_take_loan_date_poultry_month);
            showToast("దయచేసి పెరటి కోళ్ళ పెంపకం కొరకు లోన్ తీసుకున్న నెల మరియు సంవత్సరం ని (ప్రశ్న నెం:3.6) ఎంచుకోండి .......", 0);
            flag = false;
        }
        else if(ll_nutrition_food_business_head_yes.getVisibility()==View.VISIBLE && rg_are_you_take_training_on_nutrition_food.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_take_training_on_nutrition_food);
            showToast("దయచేసి పౌష్టికాహార పదార్ధాల పై ట్రైనింగ్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:4.1) ఎంచుకోండి....", 0);
            flag = false;
        }
        else if(rb_are_you_take_training_on_nutrition_food_yes.isChecked() && spn_you_take_training_which_type_of_nutrition_foods_making.getSelectedIds().size()==0) {
            Helper.setViewFocus(rg_are_you_take_training_on_nutrition_food);
            showToast("దయచేసి ఏ పదార్థాల తయారి పై ట్రైనింగ్ తీసుకున్నారు (ప్రశ్న నెం:4.2) ఎంచుకోండి....", 0);
            flag = false;
        }
        else if(rb_are_you_take_training_on_nutrition_food_yes.isChecked() && rg_are_you_take_loan_for_nutrition_food_making.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_take_loan_for_nutrition_food_making);
            showToast("దయచేసి వ్యాపారం కొరకు లోన్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:4.3) ఎంచుకోండి....", 0);
            flag = false;
        }
        else if(rb_are_you_take_training_on_nutrition_food_no.isChecked() && rg_are_you_take_loan_for_nutrition_food_making.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_take_training_on_nutrition_food);
            showToast("దయచేసి వ్యాపారం కొరకు లోన్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:4.3) ఎంచుకోండి....", 0);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked() && spn_you_take_loan_which_type_of_nutrition_foods_making.getSelectedIds().size()==0) {
            Helper.setViewFocus(spn_you_take_loan_which_type_of_nutrition_foods_making);
            showToast("దయచేసి ఏ రకాల తినుబండారాలు తయారు చేయటానికి లోన్ తీసుకున్నారు (ప్రశ్న నెం:4.3.1) ఎంచుకోండి.......", 0);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked() && rg_where_are_you_take_loan_from_nutrition_food_making.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_where_are_you_take_loan_from_nutrition_food_making);
            showToast("దయచేసి పౌష్టికాహార పదార్ధాలు తయారి కొరకు లోన్ ఎక్కడ నుండి తీసుకున్నారు (ప్రశ్న నెం:4.4) ఎంచుకోండి.......", 0);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked() && et_loan_amount_nutrition_food_making.getText().toString().trim().length()==0) {
            Helper.setViewFocus(et_loan_amount_nutrition_food_making);
            showToast("దయచేసి పౌష్టికాహార పదార్ధాలు తయారి కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:4.5) ఎంటర్ చెయ్యండి .......", 0);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked() && Integer.parseInt(et_loan_amount_nutrition_food_making.getText().toString().trim())>100000) {
            Helper.setViewFocus(et_loan_amount_nutrition_food_making);
            showToast("దయచేసి పౌష్టికాహార పదార్ధాలు తయారి కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:4.5) ఒక లక్ష రూపాయలు లేదా అంత కంటే తక్కువ ఉండాలి .......", 0);
            flag = false;
        }

        else if(rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked() && (sp_take_loan_date_nutrition_food_making_month.getSelectedItemPosition()==0 || sp_take_loan_date_nutrition_food_making_year.getSelectedItemPosition()==0)) {
            Helper.setViewFocus(sp_take_loan_date_nutrition_food_making_month);
            showToast("దయచేసి పౌష్టికాహార పదార్ధాలు తయారి కొరకు లోన్ తీసుకున్న నెల మరియు సంవత్సరం ని (ప్రశ్న నెం:4.6) ఎంచుకోండి .......", 0);
            flag = false;
        }

        else if(rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked() && rg_are_you_start_making_nutrition_food.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_start_making_nutrition_food);
            showToast("దయచేసి వ్యాపారం మొదలు పెట్టారా/లేదా (ప్రశ్న నెం:4.7) ఎంచుకోండి .......", 0);
            flag = false;
        }else if(rb_are_you_take_loan_for_nutrition_food_making_no.isChecked() && rg_are_you_start_making_nutrition_food.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_start_making_nutrition_food);
            showToast("దయచేసి వ్యాపారం మొదలు పెట్టారా/లేదా (ప్రశ్న నెం:4.7) ఎంచుకోండి .......", 0);
            flag = false;
        }
        else if(rb_are_you_start_making_nutrition_food_yes.isChecked() && spn_which_type_of_nutrition_food_making.getSelectedIds().size()==0) {
            Helper.setViewFocus(spn_which_type_of_nutrition_food_making);
            showToast("దయచేసి ఏ రకాల తినుబండారాలు తయారు చేస్తున్నారు (ప్రశ్న నెం:4.8) ఎంచుకోండి .......", 0);
            flag = false;
        }
        else if(!validateForMakingNutritionFood()){
            flag=false;
        }
        else if(ll_toilet_isl_head_yes.getVisibility()==View.VISIBLE && rg_do_you_have_toilet.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_do_you_have_toilet);
            showToast("దయచేసి మీకు మరుగుదొడ్డి ఉన్నదా/లేదా (ప్రశ్న నెం:5.1) ఎంచుకోండి....", 0);
            flag = false;
        }
        else if(rb_do_you_have_toilet_yes.isChecked() && rg_all_are_used_toilet_in_your_family.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_all_are_used_toilet_in_your_family);
            Helper.showToast(this,"దయచేసి మీ కుటుంబములో అందరూ మరుగుదొడ్డిని వాడుతున్నారా/లేదా (ప్రశ్న నెం:5.2) ఎంచుకోండి.....");
            flag = false;
        }
        else if(rb_all_are_used_toilet_in_your_family_no.isChecked() && rg_reason_for_do_not_use_toilet.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_reason_for_do_not_use_toilet);
            showToast("దయచేసి మరుగుదొడ్డి వాడకపోవటానికి కారణం (ప్రశ్న నెం:5.4) ఎంచుకోండి.......", 0);
            flag = false;
        }
        else if(rb_do_you_have_toilet_no.isChecked() && rg_reason_for_do_not_have_toilet.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_reason_for_do_not_have_toilet);
            showToast("దయచేసి మరుగుదొడ్డి లేకపోవటానికి కారణం (ప్రశ్న నెం:5.3) ఎంచుకోండి.......", 0);
            flag = false;
        }else if(ll_hygine_head_yes.getVisibility()==View.VISIBLE && rg_take_hygine_training.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_take_hygine_training);
            showToast("దయచేసి hygine(పరిశుభ్రత) తీసుకున్నారా/లేదా (ప్రశ్న నెం:6.1) ఎంచుకోండి....", 0);
            flag = false;
        }
        else if((!rb_take_hygine_training_yes.isChecked() && !rb_take_hygine_training_no.isChecked()) || rg_are_you_take_loan_for_business.getCheckedRadioButtonId() != -1) {
            if(rb_are_you_take_loan_for_business_yes.isChecked() && rg_where_are_you_take_loan_from_business.getCheckedRadioButtonId()==-1){
                Helper.setViewFocus(rg_where_are_you_take_loan_from_business);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ ఎక్కడ నుండి తీసుకున్నారు (ప్రశ్న నెం:6.3) ఎంచుకోండి.......", 0);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_business_yes.isChecked() &&  et_loan_amount_business.getText().toString().trim().length()==0) {
                Helper.setViewFocus(et_loan_amount_business);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:6.4) ఎంటర్ చెయ్యండి .......", 0);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_business_yes.isChecked() &&  Integer.parseInt(et_loan_amount_business.getText().toString().trim())>100000) {
                Helper.setViewFocus(et_loan_amount_business);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:6.4) ఒక లక్ష రూపాయలు లేదా అంత కంటే తక్కువ ఉండాలి .......", 0);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_business_yes.isChecked() && (sp_take_loan_date_business_month.getSelectedItemPosition()==0 || sp_take_loan_date_business_year.getSelectedItemPosition()==0)) {
                Helper.setViewFocus(sp_take_loan_date_business_month);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ తీసుకున్న నెల మరియు సంవత్సరం ని (ప్రశ్న నెం:6.5) ఎంచుకోండి .......", 0);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_business_yes.isChecked()&& rg_growing_in_the_business.getCheckedRadioButtonId() == -1) {
                Helper.setViewFocus(rg_growing_in_the_business);
                showToast("దయచేసి వ్యాపారం మొదలు పెట్టారా/లేదా (ప్రశ్న నెం:6.6) ఎంచుకోండి.......", 0);
                flag = false;
            }else if(rb_are_you_take_loan_for_business_no.isChecked()&& rg_growing_in_the_business.getCheckedRadioButtonId() == -1) {
                Helper.setViewFocus(rg_growing_in_the_business);
                showToast("దయచేసి వ్యాపారం మొదలు పెట్టారా/లేదా (ప్రశ్న నెం:6.6) ఎంచుకోండి .......", 0);
                flag = false;
            }
            else if(ll_if_seed_growth_yes.getVisibility()==View.VISIBLE && rg_are_you_take_loan_for_seed.getCheckedRadioButtonId() == -1) {
                Helper.setViewFocus(rg_are_you_take_loan_for_seed);
                showToast("దయచేసి విత్తనాల అభివృద్ధికొరకు లోన్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:7.1) ఎంచుకోండి....", 0);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_seed_yes.isChecked() && rg_where_are_you_take_loan_for_seed.getCheckedRadioButtonId() == -1) {
                Helper.setViewFocus(rg_where_are_you_take_loan_for_seed);
                showToast("దయచేసి లోన్ ఎక్కడ నుండి తీసుకున్నారు (ప్రశ్న నెం:7.2) ఎంచుకోండి.....", 0);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_seed_yes.isChecked() &&  et_loan_amount_seed.getText().toString().trim().length()==0) {
                Helper.setViewFocus(et_loan_amount_seed);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:7.3) ఎంటర్ చెయ్యండి .......", 0);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_seed_yes.isChecked() &&  Integer.parseInt(et_loan_amount_seed.getText().toString().trim())>100000) {
                Helper.setViewFocus(et_loan_amount_seed);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:7.3) ఒక లక్ష రూపాయలు లేదా అంత కంటే తక్కువ ఉండాలి .......", 0);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_seed_yes.isChecked() && (sp_take_loan_date_seed_month.getSelectedItemPosition()==0 || sp_take_loan_date_seed_year.getSelectedItemPosition()==0)) {
                Helper.setViewFocus(sp_take_loan_date_seed_month);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ తీసుకున్న నెల మరియు సంవత్సరం ని (ప్రశ్న నెం:7.4) ఎంచుకోండి .......", 0);
                flag = false;
            }

            else if(sp_member_type.getSelectedItemPosition() == 1 && ll_if_nutritin_health_day_head_yes.getVisibility()==View.VISIBLE && rg_are_you_attend_to_last_nutrition_health_day.getCheckedRadioButtonId() == -1) {
                Helper.setViewFocus(rg_are_you_attend_to_last_nutrition_health_day);
                showToast("దయచేసి గత న్యూట్రిషన్ హెల్త్ డే(NHD) కు హాజరయ్యరా/లేదా (ప్రశ్న నెం:8.1) ఎంచుకోండి....", 0);
                flag = false;
            }
            else if((rb_are_you_attend_to_last_nutrition_health_day_yes.isChecked() && sp_whos_through_attend_to_NHD.getSelectedItemPosition() == 0)) {
                Helper.setViewFocus(sp_whos_through_attend_to_NHD);
                showToast("దయచేసి గత న్యూట్రిషన్ హెల్త్ డే(NHD) కు ఎవరి ద్వారా హాజరయ్యారు (ప్రశ్న నెం:8.2) ఎంచుకోండి.....", 0);
                flag = false;
            }
            else if(rb_are_you_attend_to_last_nutrition_health_day_yes.isChecked() && spn_what_are_you_get_the_benifit_on_nutrition_health_day.getSelectedIds().size() == 0) {
                Helper.setViewFocus(spn_what_are_you_get_the_benifit_on_nutrition_health_day);
                showToast("దయచేసి న్యూట్రిషన్ హెల్త్ (NHD) రోజు పొందిన లబ్ది (ప్రశ్న నెం:8.3) ఎంచుకోండి.....", 0);
                flag = false;
            }
            else if(rb_are_you_attend_to_last_nutrition_health_day_no.isChecked() && sp_spn_reason_not_attend_to_nhd.getSelectedItemPosition() == 0) {
                Helper.setViewFocus(sp_spn_reason_not_attend_to_nhd);
                showToast("దయచేసి వగత న్యూట్రిషన్ హెల్త్ డే(NHD) కు హాజరు కాకపోవటానికి కారణాలు (ప్రశ్న నెం:8.4) ఎంచుకోండి.......", 0);
                flag = false;
            }
            else if(sp_member_type.getSelectedItemPosition() == 1 && (ll_toilet_isl_head_yes.getVisibility()==View.GONE || ll_if_nutritin_health_day_head_yes.getVisibility()==View.GONE)) {
                Helper.setViewFocus(ll_toilet_isl_head_yes);
                showToast("దయచేసి ISL(ప్రశ్న నెం :5) మరియు న్యూట్రిషన్ హెల్త్ డే(NHD)(ప్రశ్న నెం: 8) ని అంశాలను ఎంచుకోండి.", 0);
                flag = false;
            }
            else if(sp_member_type.getSelectedItemPosition() == 2 && ll_toilet_isl_head_yes.getVisibility()==View.GONE) {
                Helper.setViewFocus(ll_toilet_isl_head_yes);
                showToast("దయచేసి ISL(ప్రశ్న నెం :5) ని అంశాలను ఎంచుకోండి.", 0);
                flag = false;
            }
        }
        else {
            // This branch runs only when a hygiene answer is checked and no business loan answer
            // is. No later section is checked until 6.2 is answered.
            Helper.setViewFocus(rg_are_you_take_loan_for_business);
            showToast("దయచేసి వ్యాపారం కొరకు లోన్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:6.2) ఎంచుకోండి......", 0);
            flag = false;
        }
        return flag;
    }

}
