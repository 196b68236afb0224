package com.talriria.mishd_indicators;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import com.blue.camlib.utils.Helper;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;

/**
 * This is the member form screen. Each section header toggles its question block, and the radio
 * groups inside it show or hide follow-up blocks. Most listeners branch on flagg. Usually the "1"
 * branch also clears answers in blocks it hides, while the "2" branch clears fewer or none. Plain
 * spinners report to this activity's onItemSelected, and multi-select spinners report to its
 * SpinnerListener callbacks.
 */
public class VOA_Members_Form extends TalririaActivity implements ResponseListener, AdapterView.OnItemSelectedListener,
        SearchableMultiSpinner.SpinnerListener, AdapterView.OnItemClickListener {
    Button button_Save;
    Button button_Send;
    EditText et_present_month_year;
    EditText et_dist;
    EditText et_mandal;
    EditText et_vo_name;
    EditText et_member_economi_status;
    LinearLayout ll_membersType;
    LinearLayout ll_membersSubType;
    LinearLayout ll_are_you_doing_asha_worker;
    RadioButton rb_are_you_doing_asha_worker_yes;
    RadioButton rb_are_you_doing_asha_worker_no;
    LinearLayout ll_are_you_member_of_health_sub_comitee;
    RadioButton rb_are_you_member_of_health_sub_comitee_yes;
    RadioButton rb_are_you_member_of_health_sub_comitee_no;
    LinearLayout ll_are_you_take_training_on_HD_programmes;
    RadioButton rb_are_you_take_training_on_HD_programmes_no;
    LinearLayout ll_backYardGardening_head;
    TextView chk_backYardGardening_head;
    LinearLayout ll_backYardGardening_question;
    LinearLayout ll_if_growing_in_the_backyard_gardens;
    LinearLayout ll_backYardPoultry_head;
    TextView chk_backYardPoultry_head;
    LinearLayout ll_backYardPoultry_head_yes;
    LinearLayout ll_if_take_loan_for_back_yard_poultry_no;
    LinearLayout ll_if_growing_in_the_backyard_poultry;
    RadioButton rb_are_you_take_loan_for_back_yard_poultry_yes;
    RadioButton rb_are_you_take_loan_for_back_yard_poultry_no;
    LinearLayout ll_if_take_loan_for_back_yard_poultry_yes;
    EditText et_loan_amount_poultry;
    LinearLayout ll_take_loan_date_poultry;
    LinearLayout ll_nutrition_food_business_head;
    TextView chk_nutrition_food_business_head;
    LinearLayout ll_nutrition_food_business_head_yes;
    LinearLayout ll_if_take_training_on_nutrition_food_yes;
    LinearLayout ll_if_take_training_on_nutrition_food_no;
    RadioButton rb_are_you_take_loan_for_nutrition_food_making_yes;
    RadioButton rb_are_you_take_loan_for_nutrition_food_making_no;
    LinearLayout ll_take_loan_for_nutrition_food_making_yes;
    EditText et_loan_amount_nutrition_food_making;
    LinearLayout ll_take_loan_date_nutrition_food_making;
    LinearLayout ll_if_take_loan_for_nutrition_food_making_no;
    RadioButton rb_are_you_start_making_nutrition_food_yes;
    RadioButton rb_are_you_start_making_nutrition_food_no;
    LinearLayout ll_if_you_start_making_nutrition_food_yes;
    LinearLayout ll_which_type_of_nutrition_food_making;
    LinearLayout ll_list_of_storage_items;
    LinearLayout ll_how_are_they_sold_to_making_food;
    LinearLayout ll_list_of_immediate_eating_ingredients;
    LinearLayout ll_how_are_they_sold_to_making_immediate_eating_food;
    LinearLayout ll_toilet_isl_head;
    TextView chk_toilet_isl_head;
    LinearLayout ll_toilet_isl_head_yes;
    RadioButton rb_do_you_have_toilet_no;
    LinearLayout ll_if_toilet_have_yes;
    RadioButton rb_all_are_used_toilet_in_your_family_yes;
    RadioButton rb_all_are_used_toilet_in_your_family_no;
    LinearLayout ll_if_all_are_used_toilet_in_your_family_no;
    LinearLayout ll_if_toilet_have_no;
    LinearLayout ll_hygine_head;
    TextView chk_hygine_head;
    LinearLayout ll_hygine_head_yes;
    LinearLayout ll_if_take_hygine_training_yes_no;
    RadioButton rb_are_you_take_loan_for_business_yes;
    RadioButton rb_are_you_take_loan_for_business_no;
    LinearLayout ll_if_take_loan_for_business_yes;
    EditText et_loan_amount_business;
    LinearLayout ll_take_loan_date_business;
    LinearLayout ll_if_take_loan_for_business_no;
    LinearLayout ll_seed_growth_head;
    TextView chk_seed_growth_head;
    LinearLayout ll_if_seed_growth_yes;
    RadioButton rb_are_you_take_loan_for_seed_yes;
    RadioButton rb_are_you_take_loan_for_seed_no;
    LinearLayout ll_if_take_loan_for_seed_yes;
    EditText et_loan_amount_seed;
    LinearLayout ll_take_loan_date_seed;
    LinearLayout ll_nutritin_health_day_head;
    TextView chk_nutritin_health_day_head;
    LinearLayout ll_if_nutritin_health_day_head_yes;
    RadioButton rb_are_you_attend_to_last_nutrition_health_day_yes;
    RadioButton rb_are_you_attend_to_last_nutrition_health_day_no;
    LinearLayout ll_if_are_you_attend_to_last_nutrition_health_day_yes;
    LinearLayout ll_if_are_you_attend_to_last_nutrition_health_day_no;

    // Looks up the form's views and wires the listeners that show or hide question
    // blocks according to the answers given and the current flag value.
    public void findViews() {
        this.button_Save = (Button) findViewById(R.id.button_Save);
        this.button_Send = (Button) findViewById(R.id.button_Send);
        this.et_present_month_year = (EditText) findViewById(R.id.et_present_month_year);
        // currentDate is written once here. The month and year spinners are set up separately
        // below.
        this.et_present_month_year.setText(this.currentDate);
        this.sp_month = (Spinner) findViewById(R.id.sp_month);
        this.sp_year = (Spinner) findViewById(R.id.sp_year);
        // This call is placed after both spinner lookups, so sp_month and sp_year are assigned
        // when it runs.
        setMonthAndYearToSpinners();
        this.et_dist = (EditText) findViewById(R.id.et_dist);
        this.et_dist.setText(this.districtName);
        this.et_mandal = (EditText) findViewById(R.id.et_mandal);
        this.et_mandal.setText(this.mandalName);
        this.et_vo_name = (EditText) findViewById(R.id.et_vo_name);
        this.et_vo_name.setText(this.voName);
        this.et_member_economi_status = (EditText) findViewById(R.id.et_member_economi_status);
        this.sp_shg = (Spinner) findViewById(R.id.sp_shg);
        // This spinner reports to the activity's own onItemSelected. A Spinner also reports its
        // initial selection once laid out, so that handler runs before the user picks anything.
        this.sp_shg.setOnItemSelectedListener(this);
        this.sp_member = (Spinner) findViewById(R.id.sp_member);
        this.sp_member.setOnItemSelectedListener(this);
        this.ll_membersType = (LinearLayout) findViewById(R.id.ll_membersType);
        this.ll_membersSubType = (LinearLayout) findViewById(R.id.ll_membersSubType);
        this.sp_member_type = (Spinner) findViewById(R.id.sp_member_type);
        this.sp_member_type.setOnItemSelectedListener(this);
        this.sp_member_subtype = (Spinner) findViewById(R.id.sp_member_subtype);
        this.sp_member_subtype.setOnItemSelectedListener(this);
        this.ll_are_you_doing_asha_worker = (LinearLayout) findViewById(R.id.ll_are_you_doing_asha_worker);
        this.rg_are_you_doing_asha_worker = (RadioGroup) findViewById(R.id.rg_are_you_doing_asha_worker);
        this.rb_are_you_doing_asha_worker_yes = (RadioButton) findViewById(R.id.rb_are_you_doing_asha_worker_yes);
        this.rb_are_you_doing_asha_worker_no = (RadioButton) findViewById(R.id.rb_are_you_doing_asha_worker_no);
        this.ll_are_you_member_of_health_sub_comitee = (LinearLayout) findViewById(R.id.ll_are_you_member_of_health_sub_comitee);
        this.rg_are_you_member_of_health_sub_comitee = (RadioGroup) findViewById(R.id.rg_are_you_member_of_health_sub_comitee);
        this.rb_are_you_member_of_health_sub_comitee_yes = (RadioButton) findViewById(R.id.rb_are_you_member_of_health_sub_comitee_yes);
        this.rb_are_you_member_of_health_sub_comitee_no = (RadioButton) findViewById(R.id.rb_are_you_member_of_health_sub_comitee_no);
        // This listener uses ll_are_you_take_training_on_HD_programmes and
        // rg_are_you_take_training_on_HD_programmes, which are assigned only further down. It
        // works because the callback runs on user input after findViews returns, so nothing in
        // this method may check this group before those fields are set. The same holds for every
        // listener below that names views looked up after it.
        this.rg_are_you_member_of_health_sub_comitee.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_are_you_member_of_health_sub_comitee_yes) {
                    // flagg is compared only with "1" and "2". Any other value leaves visibility
                    // untouched, and a null flagg throws NullPointerException on the first answer.
                    // Every listener below except the start-making one follows this pattern.
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_are_you_take_training_on_HD_programmes.setVisibility(View.VISIBLE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_are_you_take_training_on_HD_programmes.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                    VOA_Members_Form.this.rg_are_you_take_training_on_HD_programmes.clearCheck();
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_are_you_take_training_on_HD_programmes.setVisibility(View.GONE);
                    VOA_Members_Form.this.rg_are_you_take_training_on_HD_programmes.clearCheck();
                }
            }
        });
        this.ll_are_you_take_training_on_HD_programmes = (LinearLayout) findViewById(R.id.ll_are_you_take_training_on_HD_programmes);
        this.rg_are_you_take_training_on_HD_programmes = (RadioGroup) findViewById(R.id.rg_are_you_take_training_on_HD_programmes);
        this.rb_are_you_take_training_on_HD_programmes_yes = (RadioButton) findViewById(R.id.rb_are_you_take_training_on_HD_programmes_yes);
        this.rb_are_you_take_training_on_HD_programmes_no = (RadioButton) findViewById(R.id.rb_are_you_take_training_on_HD_programmes_no);
        this.ll_backYardGardening_head = (LinearLayout) findViewById(R.id.ll_backYardGardening_head);
        this.chk_backYardGardening_head = (TextView) findViewById(R.id.chk_backYardGardening_head);
        // The header text acts as a toggle: the current visibility of
        // ll_backYardGardening_question decides whether a click expands or collapses. A flag "1"
        // collapse clears the answers. A flag "2" collapse only resets the count spinner and keeps
        // the yes/no answer.
        this.chk_backYardGardening_head.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (VOA_Members_Form.this.ll_backYardGardening_question.getVisibility() == View.GONE) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_backYardGardening_question.setVisibility(View.VISIBLE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_backYardGardening_question.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_backYardGardening_question.setVisibility(View.GONE);
                    // clearCheck calls the growing listener with -1, which hides
                    // ll_if_growing_in_the_backyard_gardens and resets the count spinner. The flag
                    // "2" branch makes no clearCheck, so there the yes/no answer survives
                    // collapsing.
                    VOA_Members_Form.this.rg_growing_in_the_backyard_gardens.clearCheck();
                    VOA_Members_Form.this.sp_how_many_types_of_backyard_gardens.setSelection(0);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_backYardGardening_question.setVisibility(View.GONE);
                    VOA_Members_Form.this.sp_how_many_types_of_backyard_gardens.setSelection(0);
                }
            }
        });
        this.ll_backYardGardening_question = (LinearLayout) findViewById(R.id.ll_backYardGardening_question);
        this.rg_growing_in_the_backyard_gardens = (RadioGroup) findViewById(R.id.rg_growing_in_the_backyard_gardens);
        this.rb_growing_in_the_backyard_gardens_yes = (RadioButton) findViewById(R.id.rb_growing_in_the_backyard_gardens_yes);
        this.rb_growing_in_the_backyard_gardens_no = (RadioButton) findViewById(R.id.rb_growing_in_the_backyard_gardens_no);
        this.rg_growing_in_the_backyard_gardens.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_growing_in_the_backyard_gardens_yes) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_growing_in_the_backyard_gardens.setVisibility(View.VISIBLE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_growing_in_the_backyard_gardens.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                    VOA_Members_Form.this.sp_how_many_types_of_backyard_gardens.setSelection(0);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_if_growing_in_the_backyard_gardens.setVisibility(View.GONE);
                    VOA_Members_Form.this.sp_how_many_types_of_backyard_gardens.setSelection(0);
                }
            }
        });
        this.ll_if_growing_in_the_backyard_gardens = (LinearLayout) findViewById(R.id.ll_if_growing_in_the_backyard_gardens);
        this.sp_how_many_types_of_backyard_gardens = (Spinner) findViewById(R.id.sp_how_many_types_of_backyard_gardens);
        this.ll_backYardPoultry_head = (LinearLayout) findViewById(R.id.ll_backYardPoultry_head);
        this.chk_backYardPoultry_head = (TextView) findViewById(R.id.chk_backYardPoultry_head);
        // Under flag "1", expanding shows only the first question and keeps the dependent loan and
        // growing blocks hidden until they are answered. Under flag "2", all of them are shown at
        // once. A flag "2" collapse hides only the outer block and sets the inner ones VISIBLE, so
        // they reappear on the next expand with their answers kept.
        this.chk_backYardPoultry_head.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (VOA_Members_Form.this.ll_backYardPoultry_head_yes.getVisibility() == View.GONE) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_backYardPoultry_head_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_take_loan_for_back_yard_poultry_no.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.GONE);
                        VOA_Members_Form.this.ll_if_growing_in_the_backyard_poultry.setVisibility(View.GONE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_backYardPoultry_head_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_take_loan_for_back_yard_poultry_no.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_take_loan_for_back_yard_poultry_no.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_growing_in_the_backyard_poultry.setVisibility(View.GONE);
                    // clearCheck makes the loan group's listener run with -1. Under flag "1" that
                    // hides the loan details and empties the source, amount and month/year, so
                    // this one call resets the whole loan sub-form.
                    VOA_Members_Form.this.rg_are_you_take_loan_for_back_yard_poultry.clearCheck();
                    // This likewise re-enters the growing listener, which hides its block and
                    // resets the count spinner. The setSelection below repeats that reset.
                    VOA_Members_Form.this.rg_growing_in_the_backyard_poultry.clearCheck();
                    VOA_Members_Form.this.sp_how_many_backyard_poultry_are_growing.setSelection(0);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_backYardPoultry_head_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_take_loan_for_back_yard_poultry_no.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.sp_how_many_backyard_poultry_are_growing.setSelection(0);
                }
            }
        });
        this.ll_backYardPoultry_head_yes = (LinearLayout) findViewById(R.id.ll_backYardPoultry_head_yes);
        this.ll_if_take_loan_for_back_yard_poultry_no = (LinearLayout) findViewById(R.id.ll_if_take_loan_for_back_yard_poultry_no);
        this.rg_growing_in_the_backyard_poultry = (RadioGroup) findViewById(R.id.rg_growing_in_the_backyard_poultry);
        this.rb_growing_in_the_backyard_poultry_yes = (RadioButton) findViewById(R.id.rb_growing_in_the_backyard_poultry_yes);
        this.rb_growing_in_the_backyard_poultry_no = (RadioButton) findViewById(R.id.rb_growing_in_the_backyard_poultry_no);
        this.rg_growing_in_the_backyard_poultry.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A flag "2" "yes" also resets the count spinner to position 0, so answering "yes"
                // again discards a previous count. Flag "1" keeps the count.
                if (checkedId == R.id.rb_growing_in_the_backyard_poultry_yes) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_growing_in_the_backyard_poultry.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.sp_how_many_backyard_poultry_are_growing.setSelection(0);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_if_growing_in_the_backyard_poultry.setVisibility(View.GONE);
                    VOA_Members_Form.this.sp_how_many_backyard_poultry_are_growing.setSelection(0);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_if_growing_in_the_backyard_poultry.setVisibility(View.GONE);
                    VOA_Members_Form.this.sp_how_many_backyard_poultry_are_growing.setSelection(0);
                }
            }
        });
        this.ll_if_growing_in_the_backyard_poultry = (LinearLayout) findViewById(R.id.ll_if_growing_in_the_backyard_poultry);
        this.sp_how_many_backyard_poultry_are_growing = (Spinner) findViewById(R.id.sp_how_many_backyard_poultry_are_growing);
        // This spinner's choices also go to the activity's onItemSelected. Note that
        // setSelection(0) in the reset paths above fires that callback whenever the position
        // actually changes.
        this.sp_how_many_backyard_poultry_are_growing.setOnItemSelectedListener(this);
        this.rg_are_you_take_loan_for_back_yard_poultry = (RadioGroup) findViewById(R.id.rg_are_you_take_loan_for_back_yard_poultry);
        this.rb_are_you_take_loan_for_back_yard_poultry_yes = (RadioButton) findViewById(R.id.rb_are_you_take_loan_for_back_yard_poultry_yes);
        this.rb_are_you_take_loan_for_back_yard_poultry_no = (RadioButton) findViewById(R.id.rb_are_you_take_loan_for_back_yard_poultry_no);
        this.rg_are_you_take_loan_for_back_yard_poultry.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A flag "2" "no", including -1, only hides the loan block. The source, amount and
                // month/year keep their values.
                if (checkedId == R.id.rb_are_you_take_loan_for_back_yard_poultry_yes) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.rg_where_are_you_take_loan_from_poultry.clearCheck();
                    VOA_Members_Form.this.et_loan_amount_poultry.setText("");
                    VOA_Members_Form.this.sp_take_loan_date_poultry_month.setSelection(0);
                    VOA_Members_Form.this.sp_take_loan_date_poultry_year.setSelection(0);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_if_take_loan_for_back_yard_poultry_yes.setVisibility(View.GONE);
                }
            }
        });
        this.ll_if_take_loan_for_back_yard_poultry_yes = (LinearLayout) findViewById(R.id.ll_if_take_loan_for_back_yard_poultry_yes);
        this.rg_where_are_you_take_loan_from_poultry = (RadioGroup) findViewById(R.id.rg_where_are_you_take_loan_from_poultry);
        this.rb_where_are_you_take_poultry_loan_from_yes = (RadioButton) findViewById(R.id.rb_where_are_you_take_poultry_loan_from_yes);
        this.rb_where_are_you_take_poultry_loan_from_no = (RadioButton) findViewById(R.id.rb_where_are_you_take_poultry_loan_from_no);
        this.et_loan_amount_poultry = (EditText) findViewById(R.id.et_loan_amount_poultry);
        this.et_loan_amount_poultry.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The accepted range is 0 to 9999999, at most seven digits. For example, typing
            // "12345678" gives 12345678 > 9999999, so the field is emptied, refocused and a toast
            // shows both bounds.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().equals("")) {
                    int val1 = Integer.parseInt(VOA_Members_Form.this.et_loan_amount_poultry.getText().toString().trim());
                    if (val1 < 0 || val1 > 9999999) {
                        // setText("") re-enters this callback with empty text. The emptiness check
                        // above skips that case, so the reset does not loop.
                        VOA_Members_Form.this.et_loan_amount_poultry.setText("");
                        Helper.setViewFocus(VOA_Members_Form.this.et_loan_amount_poultry);
                        VOA_Members_Form.this.showToast("దయచేసి లోన్ అమౌంట్ సంఖ్య 9999999 కంటే  మించి ఉండరాదు,మరియు 0 కంటే తక్కువ ఉండరాదు.", 0);
                    }
                }
            }
        });
        this.ll_take_loan_date_poultry = (LinearLayout) findViewById(R.id.ll_take_loan_date_poultry);
        this.sp_take_loan_date_poultry_month = (Spinner) findViewById(R.id.sp_take_loan_date_poultry_month);
        this.sp_take_loan_date_poultry_year = (Spinner) findViewById(R.id.sp_take_loan_date_poultry_year);
        // Each loan section's year spinner goes through setSpinnersForYears right after its
        // lookup. The reset paths later move it back to position 0.
        setSpinnersForYears(this.sp_take_loan_date_poultry_year);
        this.ll_nutrition_food_business_head = (LinearLayout) findViewById(R.id.ll_nutrition_food_business_head);
        this.chk_nutrition_food_business_head = (TextView) findViewById(R.id.chk_nutrition_food_business_head);
        this.chk_nutrition_food_business_head.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Expanding shows the training question under both flags. A flag "2" collapse
                // keeps the training answer and sets ll_if_take_training_on_nutrition_food_no to
                // VISIBLE.
                if (VOA_Members_Form.this.ll_nutrition_food_business_head_yes.getVisibility() == View.GONE) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_nutrition_food_business_head_yes.setVisibility(View.VISIBLE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_nutrition_food_business_head_yes.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                    // This re-enters the training listener with -1. Under flag "1" that clears
                    // both food-type multi-select spinners, hides the "yes" block and clears the
                    // loan group, which in turn resets the loan fields.
                    VOA_Members_Form.this.rg_are_you_take_training_on_nutrition_food.clearCheck();
                    VOA_Members_Form.this.spn_you_take_training_which_type_of_nutrition_foods_making.setSelection(0);
                    VOA_Members_Form.this.spn_you_take_loan_which_type_of_nutrition_foods_making.setSelection(0);
                    // This must run after the clearCheck above. Clearing the training group calls
                    // its listener with -1, and that listener's flag "1" branch makes
                    // ll_if_take_training_on_nutrition_food_no VISIBLE. Only this later call
                    // leaves the block GONE; moved above the clearCheck, it would be undone.
                    VOA_Members_Form.this.ll_if_take_training_on_nutrition_food_no.setVisibility(View.GONE);
                    // This re-enters the start-making listener with -1. That listener checks no
                    // flag, and it hides the food-type blocks and clears their selections.
                    VOA_Members_Form.this.rg_are_you_start_making_nutrition_food.clearCheck();
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_nutrition_food_business_head_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.spn_you_take_training_which_type_of_nutrition_foods_making.setSelection(0);
                    VOA_Members_Form.this.spn_you_take_loan_which_type_of_nutrition_foods_making.setSelection(0);
                    VOA_Members_Form.this.ll_if_take_training_on_nutrition_food_no.setVisibility(View.VISIBLE);
                }
            }
        });
        this.ll_nutrition_food_business_head_yes = (LinearLayout) findViewById(R.id.ll_nutrition_food_business_head_yes);
        this.rg_are_you_take_training_on_nutrition_food = (RadioGroup) findViewById(R.id.rg_are_you_take_training_on_nutrition_food);
        this.rb_are_you_take_training_on_nutrition_food_yes = (RadioButton) findViewById(R.id.rb_are_you_take_training_on_nutrition_food_yes);
        this.rb_are_you_take_training_on_nutrition_food_no = (RadioButton) findViewById(R.id.rb_are_you_take_training_on_nutrition_food_no);
        this.rg_are_you_take_training_on_nutrition_food.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Under both flags, a "yes" answer clears both food-type selections. Only flag "1"
                // clears the loan and start-making answers as well.
                if (checkedId == R.id.rb_are_you_take_training_on_nutrition_food_yes) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_take_training_on_nutrition_food_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_take_training_on_nutrition_food_no.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                        VOA_Members_Form.this.spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                        // This clearCheck cascades into the loan listener's flag "1" "no" branch,
                        // which hides the loan details and resets the amount, source and loan
                        // month/year.
                        VOA_Members_Form.this.rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                        // This must stay below the loan clearCheck. That clearCheck reaches the
                        // loan listener with -1, and its flag "1" branch sets
                        // ll_if_take_loan_for_nutrition_food_making_no to VISIBLE. Hiding the
                        // block has to come second for it to stay hidden.
                        VOA_Members_Form.this.ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                        // clearCheck re-enters the start-making listener with -1, which hides and
                        // clears the food-type blocks.
                        VOA_Members_Form.this.rg_are_you_start_making_nutrition_food.clearCheck();
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_take_training_on_nutrition_food_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_take_training_on_nutrition_food_no.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                        VOA_Members_Form.this.spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                        VOA_Members_Form.this.ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                    VOA_Members_Form.this.spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                    VOA_Members_Form.this.ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_take_training_on_nutrition_food_no.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.rg_are_you_take_loan_for_nutrition_food_making.clearCheck();
                    // The ordering rule is the same as in the "yes" branch. The clearCheck just
                    // above re-enters the loan listener, which shows this block, so the hide must
                    // follow it.
                    VOA_Members_Form.this.ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.GONE);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.spn_you_take_training_which_type_of_nutrition_foods_making.clearSelections();
                    VOA_Members_Form.this.spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                    VOA_Members_Form.this.ll_if_take_training_on_nutrition_food_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_take_training_on_nutrition_food_no.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);
                }
            }
        });
        this.ll_if_take_training_on_nutrition_food_yes = (LinearLayout) findViewById(R.id.ll_if_take_training_on_nutrition_food_yes);
        this.spn_you_take_training_which_type_of_nutrition_foods_making = (SearchableMultiSpinner) findViewById(R.id.spn_you_take_training_which_type_of_nutrition_foods_making);
        this.spn_you_take_training_which_type_of_nutrition_foods_making.setListener(this);
        // The training and loan food-type spinners are both loaded with key "1". The other
        // multi-select spinners each get their own key.
        loadSearchableMultiSpinner(this.spn_you_take_training_which_type_of_nutrition_foods_making, "1");
        this.ll_if_take_training_on_nutrition_food_no = (LinearLayout) findViewById(R.id.ll_if_take_training_on_nutrition_food_no);
        this.rg_are_you_take_loan_for_nutrition_food_making = (RadioGroup) findViewById(R.id.rg_are_you_take_loan_for_nutrition_food_making);
        this.rb_are_you_take_loan_for_nutrition_food_making_yes = (RadioButton) findViewById(R.id.rb_are_you_take_loan_for_nutrition_food_making_yes);
        this.rb_are_you_take_loan_for_nutrition_food_making_no = (RadioButton) findViewById(R.id.rb_are_you_take_loan_for_nutrition_food_making_no);
        this.rg_are_you_take_loan_for_nutrition_food_making.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Under both flags, a "yes" answer shows the loan details and the following
                // question.
                if (checkedId == R.id.rb_are_you_take_loan_for_nutrition_food_making_yes) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);
                        // Under flag "1", answering "yes" to the loan also clears the start-making
                        // answer. The -1 this produces hides the food-type blocks until that
                        // question is answered again.
                        VOA_Members_Form.this.rg_are_you_start_making_nutrition_food.clearCheck();
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                    VOA_Members_Form.this.rg_where_are_you_take_loan_from_nutrition_food_making.clearCheck();
                    VOA_Members_Form.this.et_loan_amount_nutrition_food_making.setText("");
                    VOA_Members_Form.this.sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                    VOA_Members_Form.this.sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_take_loan_for_nutrition_food_making_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_take_loan_for_nutrition_food_making_no.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.spn_you_take_loan_which_type_of_nutrition_foods_making.clearSelections();
                    VOA_Members_Form.this.sp_take_loan_date_nutrition_food_making_month.setSelection(0);
                    VOA_Members_Form.this.sp_take_loan_date_nutrition_food_making_year.setSelection(0);
                }
            }
        });
        this.ll_take_loan_for_nutrition_food_making_yes = (LinearLayout) findViewById(R.id.ll_take_loan_for_nutrition_food_making_yes);
        this.spn_you_take_loan_which_type_of_nutrition_foods_making = (SearchableMultiSpinner) findViewById(R.id.spn_you_take_loan_which_type_of_nutrition_foods_making);
        this.spn_you_take_loan_which_type_of_nutrition_foods_making.setListener(this);
        loadSearchableMultiSpinner(this.spn_you_take_loan_which_type_of_nutrition_foods_making, "1");
        this.rg_where_are_you_take_loan_from_nutrition_food_making = (RadioGroup) findViewById(R.id.rg_where_are_you_take_loan_from_nutrition_food_making);
        this.rb_where_are_you_take_loan_from_nutrition_food_making_yes = (RadioButton) findViewById(R.id.rb_where_are_you_take_loan_from_nutrition_food_making_yes);
        this.rb_where_are_you_take_loan_from_nutrition_food_making_no = (RadioButton) findViewById(R.id.rb_where_are_you_take_loan_from_nutrition_food_making_no);
        this.et_loan_amount_nutrition_food_making = (EditText) findViewById(R.id.et_loan_amount_nutrition_food_making);
        this.et_loan_amount_nutrition_food_making.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().equals("")) {
                    // This applies the same 0 to 9999999 rule as the poultry amount. The emptiness
                    // check also stops the re-entry that setText("") causes.
                    int val1 = Integer.parseInt(VOA_Members_Form.this.et_loan_amount_nutrition_food_making.getText().toString().trim());
                    if (val1 < 0 || val1 > 9999999) {
                        VOA_Members_Form.this.et_loan_amount_nutrition_food_making.setText("");
                        Helper.setViewFocus(VOA_Members_Form.this.et_loan_amount_nutrition_food_making);
                        VOA_Members_Form.this.showToast("దయచేసి లోన్ అమౌంట్ సంఖ్య 9999999 కంటే  మించి ఉండరాదు,మరియు 0 కంటే తక్కువ ఉండరాదు.", 0);
                    }
                }
            }
        });
        this.ll_take_loan_date_nutrition_food_making = (LinearLayout) findViewById(R.id.ll_take_loan_date_nutrition_food_making);
        this.sp_take_loan_date_nutrition_food_making_month = (Spinner) findViewById(R.id.sp_take_loan_date_nutrition_food_making_month);
        this.sp_take_loan_date_nutrition_food_making_year = (Spinner) findViewById(R.id.sp_take_loan_date_nutrition_food_making_year);
        setSpinnersForYears(this.sp_take_loan_date_nutrition_food_making_year);
        this.ll_if_take_loan_for_nutrition_food_making_no = (LinearLayout) findViewById(R.id.ll_if_take_loan_for_nutrition_food_making_no);
        this.rg_are_you_start_making_nutrition_food = (RadioGroup) findViewById(R.id.rg_are_you_start_making_nutrition_food);
        this.rb_are_you_start_making_nutrition_food_yes = (RadioButton) findViewById(R.id.rb_are_you_start_making_nutrition_food_yes);
        this.rb_are_you_start_making_nutrition_food_no = (RadioButton) findViewById(R.id.rb_are_you_start_making_nutrition_food_no);
        this.rg_are_you_start_making_nutrition_food.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This listener checks no flag, so it behaves the same for every flagg value.
                // "Yes" opens only the food-type picker and keeps the storage, ingredient and
                // selling blocks hidden. Any other id, including -1 from clearCheck, hides the
                // picker with the storage, ingredient and food-selling blocks and clears their
                // selections.
                if (checkedId == R.id.rb_are_you_start_making_nutrition_food_yes) {
                    VOA_Members_Form.this.ll_if_you_start_making_nutrition_food_yes.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.ll_which_type_of_nutrition_food_making.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.ll_list_of_storage_items.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_how_are_they_sold_to_making_immediate_eating_food.setVisibility(View.GONE);
                    return;
                }
                VOA_Members_Form.this.ll_if_you_start_making_nutrition_food_yes.setVisibility(View.GONE);
                VOA_Members_Form.this.ll_which_type_of_nutrition_food_making.setVisibility(View.GONE);
                VOA_Members_Form.this.ll_list_of_storage_items.setVisibility(View.GONE);
                VOA_Members_Form.this.ll_list_of_immediate_eating_ingredients.setVisibility(View.GONE);
                VOA_Members_Form.this.ll_how_are_they_sold_to_making_food.setVisibility(View.GONE);
                VOA_Members_Form.this.spn_which_type_of_nutrition_food_making.clearSelections();
                VOA_Members_Form.this.spn_list_of_storage_items.clearSelections();
                VOA_Members_Form.this.spn_list_of_immediate_eating_ingredients.clearSelections();
                VOA_Members_Form.this.spn_how_are_they_sold_to_making_food.clearSelections();
            }
        });
        this.ll_if_you_start_making_nutrition_food_yes = (LinearLayout) findViewById(R.id.ll_if_you_start_making_nutrition_food_yes);
        this.ll_which_type_of_nutrition_food_making = (LinearLayout) findViewById(R.id.ll_which_type_of_nutrition_food_making);
        this.ll_list_of_storage_items = (LinearLayout) findViewById(R.id.ll_list_of_storage_items);
        this.ll_list_of_immediate_eating_ingredients = (LinearLayout) findViewById(R.id.ll_list_of_immediate_eating_ingredients);
        this.ll_how_are_they_sold_to_making_food = (LinearLayout) findViewById(R.id.ll_how_are_they_sold_to_making_food);
        this.ll_how_are_they_sold_to_making_immediate_eating_food = (LinearLayout) findViewById(R.id.ll_how_are_they_sold_to_making_immediate_eating_food);
        this.spn_which_type_of_nutrition_food_making = (SearchableMultiSpinner) findViewById(R.id.spn_which_type_of_nutrition_food_making);
        this.spn_which_type_of_nutrition_food_making.setListener(this);
        loadSearchableMultiSpinner(this.spn_which_type_of_nutrition_food_making, "2");
        this.spn_list_of_storage_items = (SearchableMultiSpinner) findViewById(R.id.spn_list_of_storage_items);
        this.spn_list_of_storage_items.setListener(this);
        loadSearchableMultiSpinner(this.spn_list_of_storage_items, "3");
        this.spn_how_are_they_sold_to_making_food = (SearchableMultiSpinner) findViewById(R.id.spn_how_are_they_sold_to_making_food);
        this.spn_how_are_they_sold_to_making_food.setListener(this);
        loadSearchableMultiSpinner(this.spn_how_are_they_sold_to_making_food, "5");
        this.spn_list_of_immediate_eating_ingredients = (SearchableMultiSpinner) findViewById(R.id.spn_list_of_immediate_eating_ingredients);
        this.spn_list_of_immediate_eating_ingredients.setListener(this);
        loadSearchableMultiSpinner(this.spn_list_of_immediate_eating_ingredients, "4");
        this.spn_how_are_they_sold_to_making_immediate_eating_food = (SearchableMultiSpinner) findViewById(R.id.spn_how_are_they_sold_to_making_immediate_eating_food);
        this.spn_how_are_they_sold_to_making_immediate_eating_food.setListener(this);
        loadSearchableMultiSpinner(this.spn_how_are_they_sold_to_making_immediate_eating_food, "6");
        this.ll_toilet_isl_head = (LinearLayout) findViewById(R.id.ll_toilet_isl_head);
        this.chk_toilet_isl_head = (TextView) findViewById(R.id.chk_toilet_isl_head);
        this.chk_toilet_isl_head.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Expanding under flag "2" also hides the "not all family members use it" block.
                // Collapsing under flag "1" clears the have-toilet answer and the reason for
                // having none. Flag "2" only hides the blocks.
                if (VOA_Members_Form.this.ll_toilet_isl_head_yes.getVisibility() == View.GONE) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_toilet_isl_head_yes.setVisibility(View.VISIBLE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_toilet_isl_head_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_toilet_isl_head_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.rg_do_you_have_toilet.clearCheck();
                    VOA_Members_Form.this.rg_reason_for_do_not_have_toilet.clearCheck();
                    // This has to stay after the clearCheck on rg_do_you_have_toilet. That
                    // clearCheck calls its listener with -1, and the flag "1" "no" branch there
                    // makes ll_if_toilet_have_no VISIBLE; this line hides it again.
                    VOA_Members_Form.this.ll_if_toilet_have_no.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_toilet_isl_head_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_toilet_have_no.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                }
            }
        });
        this.ll_toilet_isl_head_yes = (LinearLayout) findViewById(R.id.ll_toilet_isl_head_yes);
        this.rg_do_you_have_toilet = (RadioGroup) findViewById(R.id.rg_do_you_have_toilet);
        this.rb_do_you_have_toilet_yes = (RadioButton) findViewById(R.id.rb_do_you_have_toilet_yes);
        this.rb_do_you_have_toilet_no = (RadioButton) findViewById(R.id.rb_do_you_have_toilet_no);
        this.rg_do_you_have_toilet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing "yes" hides the no-toilet reasons. Under flag "1" it also clears the
                // chosen reason; under flag "2" the reason stays selected while hidden.
                if (checkedId == R.id.rb_do_you_have_toilet_yes) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_toilet_have_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_toilet_have_no.setVisibility(View.GONE);
                        VOA_Members_Form.this.rg_reason_for_do_not_have_toilet.clearCheck();
                        VOA_Members_Form.this.ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_toilet_have_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_toilet_have_no.setVisibility(View.GONE);
                        VOA_Members_Form.this.ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_if_toilet_have_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.rg_all_are_used_toilet_in_your_family.clearCheck();
                    VOA_Members_Form.this.ll_if_toilet_have_no.setVisibility(View.VISIBLE);
                    // The clearCheck above changes no visibility.
                    // rg_all_are_used_toilet_in_your_family's listener tests the "no" id
                    // explicitly, so it ignores -1, and this block has to be hidden directly.
                    VOA_Members_Form.this.ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_if_toilet_have_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_toilet_have_no.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                }
            }
        });
        this.ll_if_toilet_have_yes = (LinearLayout) findViewById(R.id.ll_if_toilet_have_yes);
        this.rg_all_are_used_toilet_in_your_family = (RadioGroup) findViewById(R.id.rg_all_are_used_toilet_in_your_family);
        this.rb_all_are_used_toilet_in_your_family_yes = (RadioButton) findViewById(R.id.rb_all_are_used_toilet_in_your_family_yes);
        this.rb_all_are_used_toilet_in_your_family_no = (RadioButton) findViewById(R.id.rb_all_are_used_toilet_in_your_family_no);
        this.rg_all_are_used_toilet_in_your_family.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Unlike most groups in this form, the "no" case is matched by its id rather than
                // by else. A clearCheck, which delivers -1, matches neither branch and leaves both
                // dependent blocks as they were.
                if (checkedId == R.id.rb_all_are_used_toilet_in_your_family_yes) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                        VOA_Members_Form.this.rg_reason_for_do_not_use_toilet.clearCheck();
                        VOA_Members_Form.this.ll_if_toilet_have_no.setVisibility(View.GONE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.GONE);
                        VOA_Members_Form.this.ll_if_toilet_have_no.setVisibility(View.GONE);
                    }
                } else if (checkedId == R.id.rb_all_are_used_toilet_in_your_family_no) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_toilet_have_no.setVisibility(View.GONE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_all_are_used_toilet_in_your_family_no.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_toilet_have_no.setVisibility(View.GONE);
                    }
                }
            }
        });
        this.ll_if_all_are_used_toilet_in_your_family_no = (LinearLayout) findViewById(R.id.ll_if_all_are_used_toilet_in_your_family_no);
        this.rg_reason_for_do_not_use_toilet = (RadioGroup) findViewById(R.id.rg_reason_for_do_not_use_toilet);
        this.rb_reason_for_do_not_use_toilet_yes = (RadioButton) findViewById(R.id.rb_reason_for_do_not_use_toilet_yes);
        this.rb_reason_for_do_not_use_toilet_no = (RadioButton) findViewById(R.id.rb_reason_for_do_not_use_toilet_no);
        this.rb_reason_for_do_not_use_toilet_others = (RadioButton) findViewById(R.id.rb_reason_for_do_not_use_toilet_others);
        this.ll_if_toilet_have_no = (LinearLayout) findViewById(R.id.ll_if_toilet_have_no);
        this.rg_reason_for_do_not_have_toilet = (RadioGroup) findViewById(R.id.rg_reason_for_do_not_have_toilet);
        this.rb_reason_for_do_not_have_toilet_1 = (RadioButton) findViewById(R.id.rb_reason_for_do_not_have_toilet_1);
        this.rb_reason_for_do_not_have_toilet_2 = (RadioButton) findViewById(R.id.rb_reason_for_do_not_have_toilet_2);
        this.rb_reason_for_do_not_have_toilet_3 = (RadioButton) findViewById(R.id.rb_reason_for_do_not_have_toilet_3);
        this.ll_hygine_head = (LinearLayout) findViewById(R.id.ll_hygine_head);
        this.chk_hygine_head = (TextView) findViewById(R.id.chk_hygine_head);
        this.chk_hygine_head.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A flag "2" collapse only hides the block and keeps every answer inside it.
                if (VOA_Members_Form.this.ll_hygine_head_yes.getVisibility() == View.GONE) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_hygine_head_yes.setVisibility(View.VISIBLE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_hygine_head_yes.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_hygine_head_yes.setVisibility(View.GONE);
                    // Clearing the hygiene-training group sends -1 to its listener. Under flag "1"
                    // that listener shows ll_if_take_hygine_training_yes_no and clears the
                    // business-loan group, and through that group's own listener, the business
                    // loan details.
                    VOA_Members_Form.this.rg_take_hygine_training.clearCheck();
                    VOA_Members_Form.this.rg_are_you_take_loan_for_seed.clearCheck();
                    VOA_Members_Form.this.et_loan_amount_seed.setText("");
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_hygine_head_yes.setVisibility(View.GONE);
                }
            }
        });
        this.ll_hygine_head_yes = (LinearLayout) findViewById(R.id.ll_hygine_head_yes);
        this.rg_take_hygine_training = (RadioGroup) findViewById(R.id.rg_take_hygine_training);
        this.rb_take_hygine_training_yes = (RadioButton) findViewById(R.id.rb_take_hygine_training_yes);
        this.rb_take_hygine_training_no = (RadioButton) findViewById(R.id.rb_take_hygine_training_no);
        this.rg_take_hygine_training.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A flag "1" "yes" hides ll_if_take_loan_for_business_no and clears its growing
                // answer. Flag "2" shows that block for either answer.
                if (checkedId == R.id.rb_take_hygine_training_yes) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_take_hygine_training_yes_no.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                        VOA_Members_Form.this.rg_growing_in_the_business.clearCheck();
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_take_hygine_training_yes_no.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_take_loan_for_business_no.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    // This branch runs for "no" and also for the -1 from clearCheck. In both cases
                    // ll_if_take_hygine_training_yes_no ends up VISIBLE, so clearing the group
                    // never hides that block.
                    VOA_Members_Form.this.ll_if_take_hygine_training_yes_no.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.rg_are_you_take_loan_for_business.clearCheck();
                    // The business-loan clearCheck above runs that group's -1 branch, which shows
                    // ll_if_take_loan_for_business_no. Hiding it here, afterwards, is what leaves
                    // it GONE under flag "1".
                    VOA_Members_Form.this.ll_if_take_loan_for_business_no.setVisibility(View.GONE);
                    VOA_Members_Form.this.rg_growing_in_the_business.clearCheck();
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_if_take_hygine_training_yes_no.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.ll_if_take_loan_for_business_no.setVisibility(View.VISIBLE);
                }
            }
        });
        this.ll_if_take_hygine_training_yes_no = (LinearLayout) findViewById(R.id.ll_if_take_hygine_training_yes_no);
        this.rg_are_you_take_loan_for_business = (RadioGroup) findViewById(R.id.rg_are_you_take_loan_for_business);
        this.rb_are_you_take_loan_for_business_yes = (RadioButton) findViewById(R.id.rb_are_you_take_loan_for_business_yes);
        this.rb_are_you_take_loan_for_business_no = (RadioButton) findViewById(R.id.rb_are_you_take_loan_for_business_no);
        this.rg_are_you_take_loan_for_business.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_are_you_take_loan_for_business_yes) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_take_loan_for_business_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_take_loan_for_business_no.setVisibility(View.VISIBLE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_take_loan_for_business_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_take_loan_for_business_no.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_take_loan_for_business_no.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.rg_where_are_you_take_loan_from_business.clearCheck();
                    VOA_Members_Form.this.et_loan_amount_business.setText("");
                    VOA_Members_Form.this.sp_take_loan_date_business_month.setSelection(0);
                    VOA_Members_Form.this.sp_take_loan_date_business_year.setSelection(0);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_if_take_loan_for_business_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.ll_if_take_loan_for_business_no.setVisibility(View.VISIBLE);
                    VOA_Members_Form.this.rg_where_are_you_take_loan_from_business.clearCheck();
                    VOA_Members_Form.this.et_loan_amount_business.setText("");
                    VOA_Members_Form.this.sp_take_loan_date_business_month.setSelection(0);
                    VOA_Members_Form.this.sp_take_loan_date_business_year.setSelection(0);
                }
            }
        });
        this.ll_if_take_loan_for_business_yes = (LinearLayout) findViewById(R.id.ll_if_take_loan_for_business_yes);
        this.rg_where_are_you_take_loan_from_business = (RadioGroup) findViewById(R.id.rg_where_are_you_take_loan_from_business);
        this.rb_where_are_you_take_business_loan_from_yes = (RadioButton) findViewById(R.id.rb_where_are_you_take_business_loan_from_yes);
        this.rb_where_are_you_take_business_loan_from_no = (RadioButton) findViewById(R.id.rb_where_are_you_take_business_loan_from_no);
        this.et_loan_amount_business = (EditText) findViewById(R.id.et_loan_amount_business);
        this.et_loan_amount_business.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().equals("")) {
                    // This applies the same 0 to 9999999 rule as the other loan amounts. A reset
                    // to "" comes back here empty and is skipped.
                    int val1 = Integer.parseInt(VOA_Members_Form.this.et_loan_amount_business.getText().toString().trim());
                    if (val1 < 0 || val1 > 9999999) {
                        VOA_Members_Form.this.et_loan_amount_business.setText("");
                        Helper.setViewFocus(VOA_Members_Form.this.et_loan_amount_business);
                        VOA_Members_Form.this.showToast("దయచేసి లోన్ అమౌంట్ సంఖ్య 9999999 కంటే  మించి ఉండరాదు,మరియు 0 కంటే తక్కువ ఉండరాదు.", 0);
                    }
                }
            }
        });
        this.ll_take_loan_date_business = (LinearLayout) findViewById(R.id.ll_take_loan_date_business);
        this.sp_take_loan_date_business_month = (Spinner) findViewById(R.id.sp_take_loan_date_business_month);
        this.sp_take_loan_date_business_year = (Spinner) findViewById(R.id.sp_take_loan_date_business_year);
        setSpinnersForYears(this.sp_take_loan_date_business_year);
        this.ll_if_take_loan_for_business_no = (LinearLayout) findViewById(R.id.ll_if_take_loan_for_business_no);
        this.rg_growing_in_the_business = (RadioGroup) findViewById(R.id.rg_growing_in_the_business);
        this.rb_growing_in_the_business_yes = (RadioButton) findViewById(R.id.rb_growing_in_the_business_yes);
        this.rb_growing_in_the_business_no = (RadioButton) findViewById(R.id.rb_growing_in_the_business_no);
        this.ll_seed_growth_head = (LinearLayout) findViewById(R.id.ll_seed_growth_head);
        this.chk_seed_growth_head = (TextView) findViewById(R.id.chk_seed_growth_head);
        this.chk_seed_growth_head.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Expanding behaves the same under both flags. A flag "2" collapse keeps the
                // seed-loan answer and amount.
                if (VOA_Members_Form.this.ll_if_seed_growth_yes.getVisibility() == View.GONE) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_seed_growth_yes.setVisibility(View.VISIBLE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_seed_growth_yes.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_if_seed_growth_yes.setVisibility(View.GONE);
                    // This re-enters the seed-loan listener with -1. Under flag "1" that hides the
                    // loan details and clears the source, amount and month/year; the setText below
                    // repeats part of it.
                    VOA_Members_Form.this.rg_are_you_take_loan_for_seed.clearCheck();
                    VOA_Members_Form.this.et_loan_amount_seed.setText("");
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_if_seed_growth_yes.setVisibility(View.GONE);
                }
            }
        });
        this.ll_if_seed_growth_yes = (LinearLayout) findViewById(R.id.ll_if_seed_growth_yes);
        this.rg_are_you_take_loan_for_seed = (RadioGroup) findViewById(R.id.rg_are_you_take_loan_for_seed);
        this.rb_are_you_take_loan_for_seed_yes = (RadioButton) findViewById(R.id.rb_are_you_take_loan_for_seed_yes);
        this.rb_are_you_take_loan_for_seed_no = (RadioButton) findViewById(R.id.rb_are_you_take_loan_for_seed_no);
        this.rg_are_you_take_loan_for_seed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_are_you_take_loan_for_seed_yes) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_take_loan_for_seed_yes.setVisibility(View.VISIBLE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_take_loan_for_seed_yes.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.rg_where_are_you_take_loan_for_seed.clearCheck();
                    VOA_Members_Form.this.et_loan_amount_seed.setText("");
                    VOA_Members_Form.this.sp_take_loan_date_seed_month.setSelection(0);
                    VOA_Members_Form.this.sp_take_loan_date_seed_year.setSelection(0);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_if_take_loan_for_seed_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.sp_take_loan_date_seed_month.setSelection(0);
                    VOA_Members_Form.this.sp_take_loan_date_seed_year.setSelection(0);
                }
            }
        });
        this.ll_if_take_loan_for_seed_yes = (LinearLayout) findViewById(R.id.ll_if_take_loan_for_seed_yes);
        this.rg_where_are_you_take_loan_for_seed = (RadioGroup) findViewById(R.id.rg_where_are_you_take_loan_for_seed);
        this.rb_where_are_you_take_seed_loan_from_yes = (RadioButton) findViewById(R.id.rb_where_are_you_take_seed_loan_from_yes);
        this.rb_where_are_you_take_seed_loan_from_no = (RadioButton) findViewById(R.id.rb_where_are_you_take_seed_loan_from_no);
        this.et_loan_amount_seed = (EditText) findViewById(R.id.et_loan_amount_seed);
        this.et_loan_amount_seed.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().equals("")) {
                    // This applies the same 0 to 9999999 rule as the other loan amounts. The
                    // emptiness check stops the re-entry from the setText("") below.
                    int val = Integer.parseInt(VOA_Members_Form.this.et_loan_amount_seed.getText().toString().trim());
                    if (val < 0 || val > 9999999) {
                        VOA_Members_Form.this.et_loan_amount_seed.setText("");
                        Helper.setViewFocus(VOA_Members_Form.this.et_loan_amount_seed);
                        VOA_Members_Form.this.showToast("దయచేసి లోన్ అమౌంట్ సంఖ్య 9999999 కంటే  మించి ఉండరాదు,మరియు 0 కంటే తక్కువ ఉండరాదు.", 0);
                    }
                }
            }
        });
        this.ll_take_loan_date_seed = (LinearLayout) findViewById(R.id.ll_take_loan_date_seed);
        this.sp_take_loan_date_seed_month = (Spinner) findViewById(R.id.sp_take_loan_date_seed_month);
        this.sp_take_loan_date_seed_year = (Spinner) findViewById(R.id.sp_take_loan_date_seed_year);
        setSpinnersForYears(this.sp_take_loan_date_seed_year);
        this.ll_nutritin_health_day_head = (LinearLayout) findViewById(R.id.ll_nutritin_health_day_head);
        this.chk_nutritin_health_day_head = (TextView) findViewById(R.id.chk_nutritin_health_day_head);
        this.chk_nutritin_health_day_head.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Collapsing resets the benefit list, the reason and the attended-through spinner
                // under both flags. The attended yes/no answer stays checked.
                if (VOA_Members_Form.this.ll_if_nutritin_health_day_head_yes.getVisibility() == View.GONE) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_nutritin_health_day_head_yes.setVisibility(View.VISIBLE);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_nutritin_health_day_head_yes.setVisibility(View.VISIBLE);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                    VOA_Members_Form.this.sp_spn_reason_not_attend_to_nhd.setSelection(0);
                    VOA_Members_Form.this.sp_whos_through_attend_to_NHD.setSelection(0);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_if_nutritin_health_day_head_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                    VOA_Members_Form.this.sp_spn_reason_not_attend_to_nhd.setSelection(0);
                    VOA_Members_Form.this.sp_whos_through_attend_to_NHD.setSelection(0);
                }
            }
        });
        this.ll_if_nutritin_health_day_head_yes = (LinearLayout) findViewById(R.id.ll_if_nutritin_health_day_head_yes);
        this.rg_are_you_attend_to_last_nutrition_health_day = (RadioGroup) findViewById(R.id.rg_are_you_attend_to_last_nutrition_health_day);
        this.rb_are_you_attend_to_last_nutrition_health_day_yes = (RadioButton) findViewById(R.id.rb_are_you_attend_to_last_nutrition_health_day_yes);
        this.rb_are_you_attend_to_last_nutrition_health_day_no = (RadioButton) findViewById(R.id.rb_are_you_attend_to_last_nutrition_health_day_no);
        this.rg_are_you_attend_to_last_nutrition_health_day.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A "yes" answer resets the not-attended reason. "No" and the -1 from clearCheck
                // clear the benefit list and the attended-through choice, and show the reason
                // block instead.
                if (checkedId == R.id.rb_are_you_attend_to_last_nutrition_health_day_yes) {
                    if (VOA_Members_Form.this.flagg.equals("1")) {
                        VOA_Members_Form.this.ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                        VOA_Members_Form.this.sp_spn_reason_not_attend_to_nhd.setSelection(0);
                    } else if (VOA_Members_Form.this.flagg.equals("2")) {
                        VOA_Members_Form.this.ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.VISIBLE);
                        VOA_Members_Form.this.ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.GONE);
                        VOA_Members_Form.this.sp_spn_reason_not_attend_to_nhd.setSelection(0);
                    }
                } else if (VOA_Members_Form.this.flagg.equals("1")) {
                    VOA_Members_Form.this.ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                    VOA_Members_Form.this.sp_whos_through_attend_to_NHD.setSelection(0);
                    VOA_Members_Form.this.ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.VISIBLE);
                } else if (VOA_Members_Form.this.flagg.equals("2")) {
                    VOA_Members_Form.this.ll_if_are_you_attend_to_last_nutrition_health_day_yes.setVisibility(View.GONE);
                    VOA_Members_Form.this.spn_what_are_you_get_the_benifit_on_nutrition_health_day.clearSelections();
                    VOA_Members_Form.this.sp_whos_through_attend_to_NHD.setSelection(0);
                    VOA_Members_Form.this.ll_if_are_you_attend_to_last_nutrition_health_day_no.setVisibility(View.VISIBLE);
                }
            }
        });
        this.ll_if_are_you_attend_to_last_nutrition_health_day_yes = (LinearLayout) findViewById(R.id.ll_if_are_you_attend_to_last_nutrition_health_day_yes);
        this.sp_whos_through_attend_to_NHD = (Spinner) findViewById(R.id.sp_whos_through_attend_to_NHD);
        // This spinner's selections go to the activity's onItemSelected. The NHD collapse and "no"
        // paths call setSelection(0) on it, which reaches that handler when the position changes.
        this.sp_whos_through_attend_to_NHD.setOnItemSelectedListener(this);
        this.spn_what_are_you_get_the_benifit_on_nutrition_health_day = (SearchableMultiSpinner) findViewById(R.id.spn_what_are_you_get_the_benifit_on_nutrition_health_day);
        this.spn_what_are_you_get_the_benifit_on_nutrition_health_day.setListener(this);
        loadSearchableMultiSpinner(this.spn_what_are_you_get_the_benifit_on_nutrition_health_day, "7");
        this.ll_if_are_you_attend_to_last_nutrition_health_day_no = (LinearLayout) findViewById(R.id.ll_if_are_you_attend_to_last_nutrition_health_day_no);
        this.sp_spn_reason_not_attend_to_nhd = (Spinner) findViewById(R.id.sp_spn_reason_not_attend_to_nhd);
        // This spinner's selections go to the activity's onItemSelected. The "yes" answer and the
        // section collapse reset it to position 0 through setSelection.
        this.sp_spn_reason_not_attend_to_nhd.setOnItemSelectedListener(this);
    }
}
