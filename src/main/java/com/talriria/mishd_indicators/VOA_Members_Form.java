package com.talriria.mishd_indicators;
import Utils.DBHelper;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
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
import java.util.ArrayList;
import java.util.List;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;

/**
 * Activity holding the member survey form. It listens for network responses, spinner selections,
 * multi-select spinner results and list item clicks. Most fields are view references or answer
 * strings.
 */
public class VOA_Members_Form extends TalririaActivity implements ResponseListener, AdapterView.OnItemSelectedListener,
		SearchableMultiSpinner.SpinnerListener, AdapterView.OnItemClickListener
{
	DBHelper dbHelper;
	LinearLayout ll_if_are_you_attend_to_last_nutrition_health_day_no;
	LinearLayout ll_if_are_you_attend_to_last_nutrition_health_day_yes;
	LinearLayout ll_if_you_start_making_nutrition_food_yes;
	LinearLayout ll_if_nutritin_health_day_head_yes;
	LinearLayout ll_nutritin_health_day_head;
	LinearLayout ll_if_all_are_used_toilet_in_your_family_yes;
	LinearLayout ll_if_all_are_used_toilet_in_your_family_no;
	LinearLayout ll_toilet_isl_head_yes;
	LinearLayout ll_if_toilet_have_yes;
	LinearLayout ll_if_toilet_have_no;
	LinearLayout ll_toilet_isl_head;
	LinearLayout ll_hygine_head_yes;
	LinearLayout ll_hygine_head;
	LinearLayout ll_if_growing_in_the_backyard_poultry;
	LinearLayout ll_backYardPoultry_head_yes;
	LinearLayout ll_backYardPoultry_head;
	LinearLayout ll_if_growing_in_the_backyard_gardens;
	LinearLayout ll_backYardGardening_question;
	LinearLayout ll_backYardGardening_head;
	LinearLayout ll_nutrition_food_business_head_yes;
	LinearLayout ll_if_take_loan_for_nutrition_food_making_no;
	LinearLayout ll_if_take_loan_for_business_no;
	LinearLayout ll_if_take_loan_for_business_yes;
	LinearLayout ll_if_are_you_take_loan_for_construct_toilet_yes;
	LinearLayout ll_if_take_hygine_training_yes_no;
	LinearLayout ll_if_take_loan_for_back_yard_poultry_no;
	LinearLayout ll_if_take_loan_for_back_yard_poultry_yes;
	LinearLayout ll_if_take_loan_for_seed_yes;
	LinearLayout ll_if_take_training_on_nutrition_food_no;
	LinearLayout ll_if_take_training_on_nutrition_food_yes;
	LinearLayout ll_nutrition_food_business_head;
	LinearLayout ll_are_you_doing_asha_worker;
	LinearLayout ll_are_you_member_of_health_sub_comitee;
	LinearLayout ll_are_you_take_training_on_HD_programmes;
	LinearLayout ll_how_are_they_sold_to_making_food;
	LinearLayout ll_which_type_of_nutrition_food_making;
	LinearLayout ll_list_of_storage_items;
	LinearLayout ll_list_of_immediate_eating_ingredients;
	LinearLayout ll_how_are_they_sold_to_making_immediate_eating_food;
	LinearLayout ll_seed_growth_head;
	LinearLayout ll_if_seed_growth_yes;
	LinearLayout ll_take_loan_date_toilet;
	LinearLayout ll_take_loan_date_business;
	LinearLayout ll_take_loan_date_poultry;
	LinearLayout ll_take_loan_date_seed;
	LinearLayout ll_take_loan_date_nutrition_food_making;
	EditText et_dist;
	EditText et_mandal;
	EditText et_vo_name;
	EditText et_present_month_year;
	EditText et_member_economi_status;
	EditText et_loan_amount_toilet;
	EditText et_loan_amount_business;
	EditText et_loan_amount_poultry;
	EditText et_loan_amount_seed;
	EditText et_loan_amount_nutrition_food_making;
	LinearLayout ll_take_loan_for_nutrition_food_making_yes;
	LinearLayout ll_membersType;
	LinearLayout ll_membersSubType;
	Button button_Save;
	Button button_Send;
	Spinner sp_member;
	Spinner sp_member_type;
	Spinner sp_member_subtype;
	/**
	 * Parallel lists: al_shgId.get(i) and al_shgName.get(i) describe the same SHG, so both must
	 * always be appended or cleared together. The member lists follow the same rule.
	 */
	ArrayList<String> al_shgId = new ArrayList<String>();
	ArrayList<String> al_shgName = new ArrayList<String>();
	ArrayList<String> al_shgNameColor = new ArrayList<String>();
	ArrayList<String> al_memberId = new ArrayList<String>();
	ArrayList<String> al_memberName = new ArrayList<String>();
	ArrayList<String> al_memberNameColor = new ArrayList<String>();
	/**
	 * Starts empty rather than null, so the startsWith check in handlShgData is always safe to
	 * call, even before any response arrives.
	 */
	String shgResponse = "";
	Spinner sp_shg;
	String memberResponse = "";
	String memberStatusResponse = "";
	String validateMemberDateEligibilityResponse = "";
	/**
	 * All start as empty strings instead of null, so they can be concatenated or compared before a
	 * selection is made.
	 */
	String districtName = "", districtCode = "", mandalName = "",
			mandalCode = "", voName = "", voId = "", shgName = "", shgId = "",
			memberName = "", memberId = "", strResponse = "", strShg = "";
	String GpsTime = "";
	RadioGroup rg_do_you_have_toilet;
	RadioButton rb_do_you_have_toilet_yes;
	RadioButton rb_do_you_have_toilet_no;
	RadioButton rb_all_are_used_toilet_in_your_family_yes;
	RadioButton rb_all_are_used_toilet_in_your_family_no;
	RadioGroup rg_reason_for_do_not_have_toilet;
	RadioButton rb_reason_for_do_not_have_toilet_1;
	RadioButton rb_reason_for_do_not_have_toilet_2;
	RadioButton rb_reason_for_do_not_have_toilet_3;
	RadioGroup rg_are_you_take_loan_for_construct_toilet;
	RadioButton rb_are_you_take_loan_for_construct_toilet_yes;
	RadioButton rb_are_you_take_loan_for_construct_toilet_no;
	RadioGroup rg_reason_for_do_not_use_toilet;
	RadioButton rb_reason_for_do_not_use_toilet_yes;
	RadioButton rb_reason_for_do_not_use_toilet_no;
	RadioButton rb_reason_for_do_not_use_toilet_others;
	RadioGroup rg_growing_in_the_backyard_poultry;
	RadioButton rb_growing_in_the_backyard_poultry_yes;
	RadioButton rb_growing_in_the_backyard_poultry_no;
	RadioGroup rg_growing_in_the_backyard_gardens;
	RadioButton rb_growing_in_the_backyard_gardens_yes;
	RadioButton rb_growing_in_the_backyard_gardens_no;
	RadioGroup rg_growing_in_the_business;
	RadioButton rb_growing_in_the_business_yes;
	RadioButton rb_growing_in_the_business_no;
	RadioButton rb_are_you_member_of_health_sub_comitee_yes;
	RadioButton rb_are_you_take_loan_for_seed_yes;
	RadioButton rb_are_you_member_of_health_sub_comitee_no;
	Spinner sp_take_loan_date_seed_year;
	RadioGroup rg_are_you_take_training_on_HD_programmes;
	RadioButton rb_are_you_take_training_on_HD_programmes_yes;
	RadioButton rb_are_you_take_training_on_HD_programmes_no;
	RadioGroup rg_are_you_take_training_on_nutrition_food;
	RadioButton rb_are_you_take_training_on_nutrition_food_yes;
	RadioButton rb_are_you_take_training_on_nutrition_food_no;
	RadioGroup rg_are_you_start_making_nutrition_food;
	RadioButton rb_are_you_start_making_nutrition_food_yes;
	Spinner sp_take_loan_date_seed_month;
	RadioButton rb_are_you_start_making_nutrition_food_no;
	SearchableMultiSpinner spn_which_type_of_nutrition_food_making;
	RadioGroup rg_are_you_take_loan_for_nutrition_food_making;
	Spinner sp_take_loan_date_nutrition_food_making_year;
	RadioButton rb_are_you_take_loan_for_nutrition_food_making_yes;
	RadioButton rb_are_you_take_loan_for_nutrition_food_making_no;
	Spinner sp_take_loan_date_nutrition_food_making_month;
	RadioGroup rg_where_are_you_take_loan_from_nutrition_food_making;
	SearchableMultiSpinner spn_list_of_storage_items;
	SearchableMultiSpinner spn_list_of_immediate_eating_ingredients;
	RadioButton rb_are_you_take_loan_for_business_yes;
	RadioGroup rg_are_you_take_loan_for_seed;
	RadioButton rb_are_you_take_loan_for_business_no;
	RadioGroup rg_are_you_take_loan_for_business;
	RadioButton rb_are_you_take_loan_for_seed_no;
	Spinner sp_take_loan_date_business_year;
	RadioGroup rg_where_are_you_take_loan_for_seed;
	RadioButton rb_where_are_you_take_seed_loan_from_yes;
	Spinner sp_take_loan_date_business_month;
	RadioButton rb_where_are_you_take_seed_loan_from_no;
	RadioGroup rg_where_are_you_take_loan_from_business;
	RadioButton rb_are_you_take_loan_for_back_yard_poultry_yes;
	RadioGroup rg_are_you_take_loan_for_back_yard_poultry;
	Spinner sp_take_loan_date_poultry_year;
	RadioButton rb_are_you_take_loan_for_back_yard_poultry_no;
	RadioGroup rg_where_are_you_take_loan_for_toilet;
	Spinner sp_take_loan_date_poultry_month;
	RadioButton rb_where_are_you_take_loan_for_toilet_yes;
	RadioButton rb_where_are_you_take_loan_for_toilet_no;
	SearchableMultiSpinner spn_you_take_training_which_type_of_nutrition_foods_making;
	SearchableMultiSpinner spn_how_are_they_sold_to_making_food;
	SearchableMultiSpinner spn_you_take_loan_which_type_of_nutrition_foods_making;
	SearchableMultiSpinner spn_how_are_they_sold_to_making_immediate_eating_food;
	RadioButton rb_where_are_you_take_loan_from_nutrition_food_making_yes;
	RadioButton rb_where_are_you_take_loan_from_nutrition_food_making_no;
	RadioGroup rg_where_are_you_take_loan_from_poultry;
	RadioGroup rg_all_are_used_toilet_in_your_family;
	RadioGroup rg_are_you_member_of_health_sub_comitee;
	RadioButton rb_where_are_you_take_business_loan_from_yes;
	RadioButton rb_where_are_you_take_business_loan_from_no;
	static EditText et_take_loan_date_toilet;
	Button btn_take_loan_date_toilet;
	TextView chk_toilet_isl_head;
	TextView chk_backYardPoultry_head;
	TextView chk_backYardGardening_head;
	TextView chk_nutrition_food_business_head;
	TextView chk_seed_growth_head;
	TextView chk_hygine_head;
	TextView chk_nutritin_health_day_head;
	Spinner sp_spn_reason_not_attend_to_nhd;
	Spinner sp_whos_through_attend_to_NHD;
	Spinner sp_how_many_backyard_poultry_are_growing;
	Spinner sp_how_many_types_of_backyard_gardens;
	RadioGroup rg_are_you_attend_to_last_nutrition_health_day;
	RadioButton rb_are_you_attend_to_last_nutrition_health_day_yes;
	RadioButton rb_are_you_attend_to_last_nutrition_health_day_no;
	SearchableMultiSpinner spn_what_are_you_get_the_benifit_on_nutrition_health_day;
	String[] items;
	RadioGroup rg_are_you_doing_asha_worker;
	RadioButton rb_are_you_doing_asha_worker_yes;
	RadioButton rb_are_you_doing_asha_worker_no;

	RadioGroup rg_take_hygine_training;
	RadioButton rb_take_hygine_training_yes;
	RadioButton rb_take_hygine_training_no;
	RadioButton rb_where_are_you_take_poultry_loan_from_yes;
	RadioButton rb_where_are_you_take_poultry_loan_from_no;

	Spinner sp_month, sp_year;

	String currentDate = "";
	List<String> yearNames;
	List<String> yearIds;
	List<String> currentYear;
	List<String> beforeAndCurrentMonths;
	boolean flaag;

	/**
	 * Kept distinct so each request can be told apart by its code when a response comes back.
	 */
	private int REQ_CODE_VOA_SUBMIT_DATA = 4444;
	private int REQ_CODE_MEMBER_STATUS_AND_DATA = 5555;
	private int REQ_CODE_VALIDATE_MEMBER_ELIGIBILITY_DATE = 6666;

	String flagg = "";
	String monthOfLastSubmition = "";
	String yearOfLastSubmition = "";
	String webStatus = "";
	String jsonDataOfLastSubmition = "";
	String jsonDataOfMemberLastSubmission = "";
	String jsonDataOfShgMemberLastSubmission = "";
	String IsMember_In_1000Days = "";
	String IsMember_In_1000Days_Type = "";
	String IsMember_Asha_Activist = "";
	String IsMember_HSC = "";
	String IsTakeTraining_OnHDPrograms = "";
	String BackyardGardening = "";
	String Is_BackyardGardening_isGrowing = "";
	String Is_BackyardGardening_Types = "";
	String Backyardpoultry = "";
	String Is_Backyardpoultry_LoanTaken = "";
	String Is_Backyardpoultry_LoanTakenfromWhere = "";
	String Is_Backyardpoultry_LoanAmount = "";
	String Is_Backyardpoultry_LoantakenDate = "";
	String Is_Backyardpoultry_isGrowing = "";
	String Is_Backyardpoultry_isGrowing_Count = "";
	String NutritionalSBmen = "";
	String Is_NutritionalSBmen_Trained = "";
	String Is_NutritionalSBmen_TrainedOnWhat = "";
	String Is_NutritionalSBmen_LoanTaken = "";
	String Is_NutritionalSBmen_LoanOnWhat = "";
	String Is_NutritionalSBmen_LoanTakenfromWhere = "";
	String Is_NutritionalSBmen_LoanAmount = "";
	String Is_NutritionalSBmen_LoantakenDate = "";
	String Is_NutritionalSBmen_started = "";
	String Is_NutritionalSBmen_WhatEateries = "";
	String Is_NutritionalSBmen_StorageEateriesList = "";
	String Is_NutritionalSBmen_ImmediateEateriesList = "";
	String Is_NutritionalSBmen_HowTheySold = "";
	String Is_NutritionalSBmen_HowTheySold_New = "";
	String ISL_Head = "";
	String IS_ISL_There = "";
	String IS_ISL_FamilyUsed = "";
	String IS_ISL_No_Reason = "";
	String IS_ISL_NotUsed_Reason = "";
	String Hygine = "";
	String Is_Hygine_Trained = "";
	String Is_Hygine_LoanTaken = "";
	String Is_Hygine_LoanTakenfromWhere = "";
	String Is_Hygine_LoanAmount = "";
	String Is_Hygine_LoantakenDate = "";
	String Is_Hygine_isGrowing = "";
	String SeedDevelopment = "";
	String Is_SeedDevelopment_LoanTaken = "";
	String Is_SeedDevelopment_LoanTakenfromWhere = "";
	String Is_SeedDevelopment_LoanAmount = "";
	String Is_SeedDevelopment_LoantakenDate = "";
	String NutritionHealthDay = "";
	String Is_NHD_attended = "";
	String Is_NHD_attendedbywhom = "";
	String Is_NHD_Benefit = "";
	String Is_NHD_Reasonsto_NotAttended = "";

	// Fills the SHG spinner from a "$200"-prefixed response of "$"-separated id^name entries.
	@SuppressLint("HandlerLeak")
	private Handler handlShgData = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs before the status check, so the progress dialog closes on failed responses as
			// well as successful ones.
			closeProgressDialog();
			// Any other prefix leaves the SHG lists and the spinner untouched.
			if (shgResponse.startsWith("$200")) {
				// The offset 5 skips the four characters of "$200" plus the separator that
				// follows. For "$200$12^Alpha$34^Beta" this gives "12^Alpha$34^Beta", which splits
				// into two entries. The "$" is escaped because split takes a regex, where a bare
				// "$" is an end anchor.
				String[] shgArr = shgResponse.substring(5).split("\\$");
				// The lists are not cleared first, so each handled message appends after whatever
				// entries are already there.
				for (int i = 0; i < shgArr.length; i++) {
					// Every entry needs a "^". Without one, indexOf returns -1 and substring(0,
					// -1) throws StringIndexOutOfBoundsException. In the example, "12^Alpha"
					// yields id "12".
					al_shgId.add(shgArr[i].substring(0, shgArr[i].indexOf("^")));
					// Everything after the first "^" becomes the name, so a name may itself
					// contain "^". "12^Alpha" yields "Alpha".
					al_shgName.add(shgArr[i].substring(shgArr[i].indexOf("^") + 1));
				}
				// The spinner is built from names only. Selections are mapped back to ids through
				// the shared index in al_shgId.
				Helper.setSpinnerData(VOA_Members_Form.this, sp_shg, al_shgName, "Select");
			}
			// Logs the raw response whatever its status, including responses that were not parsed.
			System.out.println("fetched data for shgs......." + shgResponse);
		}
	};

}
