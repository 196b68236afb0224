package com.talriria.mishd_indicators;
import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import com.blue.camlib.network.SoapService;
import com.blue.camlib.utils.Helper;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;
import nk.mobileapps.spinnerlib.SpinnerData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
	/**
	 * Restored selection matches the stored member-type code: position 1 for "1", position 2 for
	 * "2", and position 0 for anything else.
	 */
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
	/**
	 * Kept as a field, so it still holds the list from the last matched key after the method
	 * returns.
	 */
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


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voa__members__form);

		dbHelper=new DBHelper(VOA_Members_Form.this);
		dbHelper.getReadableDatabase();

		String query="select * from RegisterVOA_Table";
		List<List<String>> data1 = dbHelper.getDataByQuery(query);
		// Only the first row of RegisterVOA_Table is used. An empty table throws here, so
		// registration must already be stored.
		districtName=data1.get(0).get(1);
		districtCode=data1.get(0).get(2);
		mandalName=data1.get(0).get(3);
		mandalCode=data1.get(0).get(4);
		voName=data1.get(0).get(5);
		voId=data1.get(0).get(6);

		GpsTime=Helper.getDate("gps_time", 0L);
		// Locale.ENGLISH keeps the month abbreviation independent of the device language.
		SimpleDateFormat df = new SimpleDateFormat("MMM-yyyy",Locale.ENGLISH);
		currentDate = df.format(Calendar.getInstance().getTime());

		findViews();

		// Both branches load from the local database.
		if (Helper.isNetworkAvailable(VOA_Members_Form.this)) {
			setShgDataToSpinnerFromMemberMaster();
		}else {
			// Get data from Database for SHG names. and from string column json data extracts for member name spinner
			setShgDataToSpinnerFromMemberMaster();
		}

	}

	@Override
	protected void onDestroy() {
		if (dbHelper != null)
			dbHelper.close();
		super.onDestroy();
	}

	@SuppressLint("HandlerLeak")
	private Handler handlMemberData = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			closeProgressDialog();

			System.out.println("response"+memberResponse);

			al_memberId.clear();
			al_memberName.clear();
			if( memberResponse.startsWith("$200") ) {

				// substring(5) skips "$200" plus one more character. Records are split on "$", and
				// each record must contain "^" between id and name. Without "^", indexOf returns
				// -1 and substring throws.
				final String str=memberResponse.substring(5);
				if( str.contains("$") ) {
					String memberArray[] = memberResponse.substring(5).split("\\$");
					al_memberId.clear();
					al_memberName.clear();

					for( int i = 0; i < memberArray.length; i++ ) {
						al_memberId.add( memberArray[i].substring( 0, memberArray[i].indexOf("^") ) );
						al_memberName.add( memberArray[i].substring(  memberArray[i].indexOf("^") + 1) );
					}
				}else{
					al_memberId.clear();
					al_memberName.clear();
					al_memberId.add( str.substring( 0, str.indexOf("^") ) );
					al_memberName.add( str.substring(  str.indexOf("^") + 1) );
				}

				Helper.setSpinnerData( VOA_Members_Form.this,sp_member, al_memberName, "Select" );
			}
			else {
				// Error responses are shown from their sixth character on. A response shorter than
				// five characters throws here.
				Helper.showToast(VOA_Members_Form.this, memberResponse.substring(5));
				al_memberId.clear();
				al_memberName.clear();
				System.out.println("fetched data for shgs...."+memberResponse);
			}
		};
	};

	private void setShgDataToSpinnerFromDatabase() {
		String QueryShg="SELECT  DISTINCT Shg_Name,Shg_ID FROM Shg_Master WHERE VO_ID='"+voId+"'";
		List<List<String>> lstShgData = dbHelper.getDataByQuery(QueryShg);
		al_shgId = new ArrayList<>();
		al_shgName = new ArrayList<>();
		if( lstShgData != null ) {
			for(int i=0;i<lstShgData.size();i++){
				al_shgName.add(lstShgData.get(i).get(0).trim());
				al_shgId.add(lstShgData.get(i).get(1).trim());
			}
		}

		Helper.setSpinnerData(VOA_Members_Form.this, sp_shg, al_shgName, "Select");
		sp_shg.setOnItemSelectedListener(this);
	}

	/**
	 * Each SHG is listed once. It is BLUE if any member's stored DataString meets the eligibility
	 * test, otherwise BLACK. An SHG whose member query returns null is left out.
	 */
	private void setShgDataToSpinnerFromMemberMaster() {
		String QueryShg="SELECT  DISTINCT Shg_Name,Shg_ID FROM Member_Master";
		List<List<String>> lstShgData = dbHelper.getDataByQuery(QueryShg);
		al_shgId = new ArrayList<>();
		al_shgName = new ArrayList<>();
		if( lstShgData != null ) {
			for(int i=0;i<lstShgData.size();i++){

				String QueryShgMember="SELECT  DISTINCT Member_Name,Member_ID,DataString FROM Member_Master WHERE Shg_ID='"+lstShgData.get(i).get(1).toString().trim()+"'";
				List<List<String>> lstShgMemberData = dbHelper.getDataByQuery(QueryShgMember);
				al_memberId = new ArrayList<>();
				al_memberName = new ArrayList<>();
				al_memberNameColor = new ArrayList<>();
				if( lstShgMemberData != null ) {

					Boolean isAvailable = false;

					//eligibilities are
					//IsMember_In_1000Days = 1 or IS_ISL_There = 2 IS_ISL_FamilyUsed=2
					//Based on Shg memberList
					for(int j=0;j<lstShgMemberData.size();j++){
						jsonDataOfShgMemberLastSubmission = "";
						jsonDataOfShgMemberLastSubmission =  lstShgMemberData.get(j).get(2).trim();
						try {
							JSONArray jarryShgMemberData = new JSONArray(jsonDataOfShgMemberLastSubmission);
							JSONObject jobjShgMemberData = jarryShgMemberData.getJSONObject(0);

							if(jobjShgMemberData.getString("IsMember_In_1000Days").equals("1") || jobjShgMemberData.getString("IS_ISL_There").equals("2")|| jobjShgMemberData.getString("IS_ISL_FamilyUsed").equals("2") ) {
								//Do this for eligible to enable name color by BLUE
								if(!jobjShgMemberData.getString("monthValue").equals("7") || !jobjShgMemberData.getString("monthValue").equals("")){
									isAvailable = true;
									al_shgName.add(lstShgData.get(i).get(0).trim());
									al_shgId.add(lstShgData.get(i).get(1).trim());
									al_shgNameColor.add("BLUE");
									// Stops at the first eligible member so the SHG is not added
									// twice.
									break;
								}
							}

						}catch (JSONException e) {
							e.printStackTrace();
						}
					}

					if( !isAvailable ) {
						al_shgName.add(lstShgData.get(i).get(0).trim());
						al_shgId.add(lstShgData.get(i).get(1).trim());
						al_shgNameColor.add("BLACK");
					}
				}
			}
		}

		Helper.setSpinnerDataForColor (VOA_Members_Form.this, sp_shg, al_shgName, "Select",0,al_shgNameColor);
		sp_shg.setOnItemSelectedListener(this);
	}

	private void setMemberDataToSpinnerFromDatabase() {
		// Position 0 of sp_shg is the "Select" prompt, so position - 1 indexes al_shgId. The
		// prompt itself gives -1 and throws.
		String QueryMember="SELECT  DISTINCT Member_Name,Member_ID,DataString FROM Member_Master WHERE Shg_ID='"+al_shgId.get(sp_shg.getSelectedItemPosition()-1).toString().trim()+"'";
		List<List<String>> lstMemberData = dbHelper.getDataByQuery(QueryMember);
		al_memberId = new ArrayList<>();
		al_memberName = new ArrayList<>();
		al_memberNameColor = new ArrayList<>();
		//Member Name Color: BLUE for eligible members, BLACK otherwise
		if(lstMemberData != null){

			for(int i=0;i<lstMemberData.size();i++){
				jsonDataOfMemberLastSubmission = "";
				jsonDataOfMemberLastSubmission =  lstMemberData.get(i).get(2).trim();
				//parse json String
				try {
					JSONArray jarryMemberData = new JSONArray(jsonDataOfMemberLastSubmission);
					JSONObject jobjMemberData = jarryMemberData.getJSONObject(0);
					if(!jobjMemberData.getString("IsMember_In_1000Days").equals("1") && (!jobjMemberData.getString("IS_ISL_There").equals("2") && !jobjMemberData.getString("IS_ISL_FamilyUsed").equals("2") ) || jobjMemberData.getString("monthValue").equals("7") && jobjMemberData.getString("monthValue").equals("")){
						al_memberName.add(lstMemberData.get(i).get(0).toString().trim());
						al_memberId.add(lstMemberData.get(i).get(1).trim());
						al_memberNameColor.add("BLACK");

					}else{
						al_memberName.add(lstMemberData.get(i).get(0).toString().trim());
						al_memberId.add(lstMemberData.get(i).get(1).trim());
						al_memberNameColor.add("BLUE");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}


		Helper.setSpinnerDataForColor(VOA_Members_Form.this, sp_member, al_memberName, "Select",0,al_memberNameColor);
		sp_member.setOnItemSelectedListener(this);
	}

	public void updateDataOfLastUpdateMonthData(){
		// Position 0 of sp_member is the "Select" prompt, so a real member must be selected before
		// this runs.
		String selectedMemberId = al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim();
		// Position 0 of sp_month is "Select Month" and July sits at 1, so adding 6 gives the
		// calendar month number: position 1 becomes 7 (July) and position 6 becomes 12 (December).
		dbHelper.updateByQuery("Member_Master",new String[]{"Month_Value","Year_Value","Flag","DataString"} ,new String[]{""+ (sp_month.getSelectedItemPosition()+6),sp_year.getSelectedItem().toString().trim(),"2",getJsonArray(getJsonStringSubmitVOA_DetailsForUpdate())},"Member_ID= '"+selectedMemberId+"'");
	}

	/**
	 * Wraps the object in a one-element array, the same shape the loaders read back with
	 * getJSONObject(0). If parsing fails, "[]" is returned.
	 */
	private String getJsonArray(String getJsonString) {
		JSONArray jarry = new JSONArray();
		try {
			JSONObject jobj = new JSONObject(getJsonString);
			jarry.put(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jarry.toString();
	}

	/**
	 * Only the first member_economic_status entry is shown. When flag is not "1", the earlier
	 * submission in "message" is put back on the form.
	 */
	private Handler handlMemberStatusData = new Handler() {
		public void handleMessage(Message msg) {

			closeProgressDialog();

			System.out.println("response"+memberStatusResponse);

			try {
				JSONObject jobj = new JSONObject(memberStatusResponse);
				if(jobj.getString("status").startsWith("200")){

					JSONArray jsonArray = jobj.getJSONArray("member_economic_status");
					if(jsonArray.length()>0){
						JSONObject jobjSms = jsonArray.getJSONObject(0);
						String member_economic_status = jobjSms.getString("WB_Status").toString().trim();
						et_member_economi_status.setText(member_economic_status.toString().trim());
					}

					flagg=jobj.getString("flag").toString().trim();
					if(!flagg.equals("1")){

						JSONArray jsonArrayMessage = jobj.getJSONArray("message");
						jsonDataOfLastSubmition = jsonArrayMessage.toString();
						reArrangeBeforeSubmittedData(jsonArrayMessage);

					}

				}else if(jobj.getString("status").startsWith("100")){
					// Status 100 sends the member spinner back to its prompt.
					sp_member.setSelection(0);
					Helper.AlertMesg(VOA_Members_Form.this, jobj.getString("message").toString().trim());
				}else {
					Helper.AlertMesg(VOA_Members_Form.this, jobj.getString("message").toString().trim());
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * The local Member_Master row is updated only on status 200, before the dialog appears. Any
	 * other status leaves it unchanged.
	 */
	private Handler handlerVoaSubmitData = new Handler() {
		public void handleMessage(Message msg) {

			closeProgressDialog();
			try {
				JSONObject jobj = new JSONObject(strResponse);
				if(jobj.getString("status").startsWith("200")){

					//store the submitted month, year and data on the member's row in Member_Master
					updateDataOfLastUpdateMonthData();

					String message = jobj.getString("message").toString().trim();
					showDlgNavigation(message);

				}else if(jobj.getString("status").startsWith("100")){
					Helper.AlertMesg(VOA_Members_Form.this, jobj.getString("message").toString().trim());
				}else {
					Helper.AlertMesg(VOA_Members_Form.this, jobj.getString("message").toString().trim());
				}

			} catch (JSONException e) {
				e.printStackTrace();
				showToast("Failed! Try Again", Toast.LENGTH_LONG);
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void setMonthAndYearToSpinners(){

		//setting default
		beforeAndCurrentMonths = new ArrayList<>();
		currentYear = new ArrayList<>();

		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] monthNames = new String[]{"July","August","September","October","November","December"};

		int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
		int intCurrentYear = Calendar.getInstance().get(Calendar.YEAR);

		// This array is only used for its length, which is currentMonth + 1.
		String[] arrCurrentMonth = new String[currentMonth+1];

		beforeAndCurrentMonths.add("Select Month");
		currentYear.add("Select Year");

		// months from July up to the current month
		for( int i = 0; arrCurrentMonth.length-6 > i; i++ ) {
			beforeAndCurrentMonths.add(monthNames[i]);
		}

		setAdp(beforeAndCurrentMonths, sp_month);
		sp_month.setOnItemSelectedListener(this);

		// The year spinner offers only the current year.
		currentYear.add(""+intCurrentYear);
		setAdp(currentYear, sp_year);
		sp_year.setOnItemSelectedListener(this);

	}

    /*
     * Survey form for VOA members. Stored answers use "1" for Yes, "2" for No and an empty string for
     * unanswered, as the branch comments below mark.
     */
    /*
     * Loan amount boxes, one per loan question. Each is filled and locked when its stored loan
     * answer is "1".
     */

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
                          sp_member_subtype.setSelection(Integer.parseInt(IsMember_In_1000Days_Type));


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

	/*
	 * Form screen for a member's answers. It implements the Android item-selected and item-click
	 * listeners alongside the library listeners.
	 */
	/*
	 * Section layouts, each shown or hidden by the answer it follows. The restore below sets their
	 * visibility from the saved codes.
	 */
	/*
	 * Yes/no button pairs. A pair locked by the restore keeps the saved yes until something
	 * enables it again.
	 */
    /*
     * Loan amount fields, one per loan question. Each is filled and locked when its loan code is
     * "1".
     */

    // Restores the saved answers of a member outside the 1000-days window: the whole last
    // submission is put back after the member-type reset.
    public void reArrangeBeforeSubmittedData_IfNotIn1000() {
        try {
            reArrangeBeforeSubmittedData(new JSONArray(jsonDataOfLastSubmition));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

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
                sp_member_subtype.setSelection(IsMember_In_1000Days_Type.equals("") ? 0 : Integer.parseInt(IsMember_In_1000Days_Type));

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

    /*
     * Screen for picking an SHG, a member, a month and a year, and fetching member data from SOAP
     * services; it also listens for the spinner and service callbacks.
     */
    /*
     * These codes go to each SoapService call so the shared response callback can tell the two
     * requests apart.
     */

    public void loadShg() {
        showProgressDialog("Fetching Data.Please Wait...");
        // The service call runs off the UI thread. The response field is set before the empty
        // message is sent.
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                shgResponse = wsc.callCService(Constant.url_registration, "getVo_SHGS",
                        new String[]{"vo_id"}, new String[]{voId});
                System.out.println("Response data for Shgs..........." + shgResponse);
                handlShgData.sendEmptyMessage(0);
            }
        }.start();
    }

    public void getMembers() {
        showProgressDialog("Fetching Data.Please Wait...");
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                memberResponse = wsc.callCService(Constant.url_registration, "getShg_Members",
                        new String[]{"shg_id"},
                        new String[]{al_shgId.get(sp_shg.getSelectedItemPosition()-1).toString().trim()
                        });
                System.out.println("Response data for Members..........." + memberResponse);
                handlMemberData.sendEmptyMessage(0);
            }
        }.start();
    }

    public void isEligibleSelectedMonthAndYear() {
        try {
            // Both spinners must be past their prompt at position 0 before the eligibility request
            // is sent.
            if (sp_month.getSelectedItemPosition() > 0 && sp_year.getSelectedItemPosition() > 0) {
                if(Helper.isNetworkAvailable(this)){
                    String[] keys = {"MemberID", "month", "year"};
                    // The month sent is position plus 6, so position 1 sends 7.
                    String[] values = {al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim(), "" + (sp_month.getSelectedItemPosition() + 6), ""+sp_year.getSelectedItem().toString()};
                    SoapService callApi = new SoapService(this, this, REQ_CODE_VALIDATE_MEMBER_ELIGIBILITY_DATE, Constant.url_registration, "FetchMemberSubmissionDetails", keys, values);
                    callApi.execute();
                } else {
                    showToast("Network is not available", Toast.LENGTH_SHORT);
                }
            } else if (sp_month.getSelectedItemPosition() == 0 && sp_year.getSelectedItemPosition() > 0) {
                Helper.setViewFocus(sp_month);
                // Each incomplete month or year choice clears the member selection, so the member
                // must be picked again.
                sp_member.setSelection(0);
                showToast("దయచేసి నెల ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
            } else if (sp_year.getSelectedItemPosition() == 0 && sp_month.getSelectedItemPosition() > 0) {
                Helper.setViewFocus(sp_year);
                sp_member.setSelection(0);
                showToast("దయచేసి సంవత్సరం ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
            } else {
                Helper.setViewFocus(sp_month);
                sp_member.setSelection(0);
                showToast("దయచేసి నెల మరియు సంవత్సరం ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {

        }
    }

    public void getMembersEconomicStatus() {
        try {
            if (Helper.isNetworkAvailable(this)) {
                String[] keys = {"MemberID", "CurrentMonthValue"};
                // Same offset as above: member n maps to al_memberId[n-1].
                String[] values = {al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim(), currentDate};
                SoapService callApi = new SoapService(this, this, REQ_CODE_MEMBER_STATUS_AND_DATA, Constant.url_registration, "FetchHDVOA_MemberData", keys, values);
                callApi.execute();
            } else {
                showToast("Network is not available", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {

        }

    }

    /*
     * This is the member form screen. Each section header toggles its question block, and the radio
     * groups inside it show or hide follow-up blocks. Most listeners branch on flagg. Usually the "1"
     * branch also clears answers in blocks it hides, while the "2" branch clears fewer or none. Plain
     * spinners report to this activity's onItemSelected, and multi-select spinners report to its
     * SpinnerListener callbacks.
     */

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
                        VOA_Members_Form.this.showToast("దయచేసి లోన్ అమౌంట్ సంఖ్య 9999999 కంటే  మించి ఉండరాదు,మరియు 0 కంటే తక్కువ ఉండరాదు.", Toast.LENGTH_SHORT);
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
                        VOA_Members_Form.this.showToast("దయచేసి లోన్ అమౌంట్ సంఖ్య 9999999 కంటే  మించి ఉండరాదు,మరియు 0 కంటే తక్కువ ఉండరాదు.", Toast.LENGTH_SHORT);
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
                VOA_Members_Form.this.ll_how_are_they_sold_to_making_immediate_eating_food.setVisibility(View.GONE);
                VOA_Members_Form.this.spn_which_type_of_nutrition_food_making.clearSelections();
                VOA_Members_Form.this.spn_list_of_storage_items.clearSelections();
                VOA_Members_Form.this.spn_list_of_immediate_eating_ingredients.clearSelections();
                VOA_Members_Form.this.spn_how_are_they_sold_to_making_food.clearSelections();
                VOA_Members_Form.this.spn_how_are_they_sold_to_making_immediate_eating_food.clearSelections();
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
                    VOA_Members_Form.this.rg_are_you_take_loan_for_business.clearCheck();
                    VOA_Members_Form.this.et_loan_amount_business.setText("");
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
                        VOA_Members_Form.this.showToast("దయచేసి లోన్ అమౌంట్ సంఖ్య 9999999 కంటే  మించి ఉండరాదు,మరియు 0 కంటే తక్కువ ఉండరాదు.", Toast.LENGTH_SHORT);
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
                        VOA_Members_Form.this.showToast("దయచేసి లోన్ అమౌంట్ సంఖ్య 9999999 కంటే  మించి ఉండరాదు,మరియు 0 కంటే తక్కువ ఉండరాదు.", Toast.LENGTH_SHORT);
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

    /*
     * Form screen for members; it listens for responses, spinner item selection and clicks, and for
     * changes in the searchable multi-select spinners.
     */

    // Checks that the follow-up lists for each selected nutrition food type are filled in;
    // focuses the first empty one and shows a message.
    private boolean validateForMakingNutritionFood()
    {
        // Stays true when the "yes" button is unchecked or no food type is selected, because the
        // loop then never sets it false.
        boolean isVlidate = true;
        // Selected ids are compared as strings, so only the exact values "1" and "2" trigger a
        // check; any other id passes.
        for(int i=0;i<spn_which_type_of_nutrition_food_making.getSelectedIds().size();i++) {
            // For id "1" the storage item list is checked before the how-sold list, so the user
            // fixes the earlier question first.
            if(rb_are_you_start_making_nutrition_food_yes.isChecked() && spn_which_type_of_nutrition_food_making.getSelectedIds().get(i).equals("1") && spn_list_of_storage_items.getSelectedIds().size()==0)
            {
                isVlidate = false;
                Helper.setViewFocus(spn_list_of_storage_items);
                showToast("\u0c26\u0c2f\u0c1a\u0c47\u0c38\u0c3f \u0c28\u0c3f\u0c32\u0c4d\u0c35 \u0c09\u0c02\u0c21\u0c41 \u0c2a\u0c26\u0c3e\u0c30\u0c4d\u0c27\u0c3e\u0c32\u0c41 \u0c1c\u0c3e\u0c2c\u0c3f\u0c24\u0c3e (\u0c2a\u0c4d\u0c30\u0c36\u0c4d\u0c28 \u0c28\u0c46\u0c02:4.9) \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f .......", Toast.LENGTH_SHORT);
                // Stop at the first failure so only one field gets focus and only one message
                // shows.
                break;
            }
            else if(rb_are_you_start_making_nutrition_food_yes.isChecked() && spn_which_type_of_nutrition_food_making.getSelectedIds().get(i).equals("2") && spn_list_of_immediate_eating_ingredients.getSelectedIds().size()==0)
            {
                isVlidate = false;
                Helper.setViewFocus(spn_list_of_immediate_eating_ingredients);
                showToast("\u0c26\u0c2f\u0c1a\u0c47\u0c38\u0c3f \u0c35\u0c46\u0c02\u0c1f\u0c28\u0c47 \u0c24\u0c3f\u0c28\u0c47 \u0c2a\u0c26\u0c3e\u0c30\u0c4d\u0c27\u0c3e\u0c32\u0c41 \u0c1c\u0c3e\u0c2c\u0c3f\u0c24\u0c3e (\u0c2a\u0c4d\u0c30\u0c36\u0c4d\u0c28 \u0c28\u0c46\u0c02:4.10) \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f .......", Toast.LENGTH_SHORT);
                break;
            }
            else if(rb_are_you_start_making_nutrition_food_yes.isChecked() && spn_which_type_of_nutrition_food_making.getSelectedIds().get(i).equals("1") && spn_how_are_they_sold_to_making_food.getSelectedIds().size()==0)
            {
                // This branch is reached only when the storage item list for id "1" is already
                // filled.
                isVlidate = false;
                Helper.setViewFocus(spn_how_are_they_sold_to_making_food);
                showToast("\u0c26\u0c2f\u0c1a\u0c47\u0c38\u0c3f \u0c24\u0c2f\u0c3e\u0c30\u0c41 \u0c1a\u0c47\u0c38\u0c3f\u0c28 \u0c28\u0c3f\u0c32\u0c4d\u0c35 \u0c09\u0c02\u0c21\u0c47 \u0c24\u0c3f\u0c28\u0c41\u0c2c\u0c02\u0c21\u0c3e\u0c30\u0c3e\u0c32\u0c41 \u0c0e\u0c32\u0c3e \u0c05\u0c2e\u0c4d\u0c2e\u0c41\u0c24\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c30\u0c41 \u0c1c\u0c3e\u0c2c\u0c3f\u0c24\u0c3e (\u0c2a\u0c4d\u0c30\u0c36\u0c4d\u0c28 \u0c28\u0c46\u0c02:4.11) \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f .......", Toast.LENGTH_SHORT);
                break;
            }
            else if(rb_are_you_start_making_nutrition_food_yes.isChecked() && spn_which_type_of_nutrition_food_making.getSelectedIds().get(i).equals("2") && spn_how_are_they_sold_to_making_immediate_eating_food.getSelectedIds().size()==0)
            {
                // This branch is reached only when the ingredient list for id "2" is already
                // filled.
                isVlidate = false;
                Helper.setViewFocus(spn_how_are_they_sold_to_making_immediate_eating_food);
                showToast("\u0c26\u0c2f\u0c1a\u0c47\u0c38\u0c3f \u0c24\u0c2f\u0c3e\u0c30\u0c41 \u0c1a\u0c47\u0c38\u0c3f\u0c28\u0c1f\u0c41\u0c35\u0c02\u0c1f\u0c3f \u0c35\u0c46\u0c02\u0c1f\u0c28\u0c47 \u0c24\u0c3f\u0c28\u0c47 \u0c24\u0c3f\u0c28\u0c41\u0c2c\u0c02\u0c21\u0c3e\u0c30\u0c3e\u0c32\u0c41 \u0c0e\u0c32\u0c3e \u0c05\u0c2e\u0c4d\u0c2e\u0c41\u0c24\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c30\u0c41 \u0c1c\u0c3e\u0c2c\u0c3f\u0c24\u0c3e (\u0c2a\u0c4d\u0c30\u0c36\u0c4d\u0c28 \u0c28\u0c46\u0c02:4.12) \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f.......", Toast.LENGTH_SHORT);
                break;
            }
        }


        return isVlidate;
    }

    /*
     * This activity holds one member's survey entry. It also listens for network responses, spinner
     * selections, multi-select changes and item clicks. Validation reads only the widget state held in
     * these fields.
     */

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
            showToast("దయచేసి SHG ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if (sp_member.getSelectedItemPosition() == 0) {
            Helper.setViewFocus(sp_member);
            showToast("దయచేసి సభ్యురాలి పేరు ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
            flag = false;
        } else if (sp_member_type.getSelectedItemPosition() == 0) {
            Helper.setViewFocus(sp_member_type);
            showToast("దయచేసి సభ్యురాలి రకము(ప్రశ్న నెం:1) ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
            flag = false;
        } else if (sp_member_type.getSelectedItemPosition() == 1 && sp_member_subtype.getSelectedItemPosition() == 0) {
            Helper.setViewFocus(sp_member_subtype);
            showToast("దయచేసి సభ్యురాలి ఉప రకము ని(ప్రశ్న నెం:1.1) ఎంచుకోండి.", Toast.LENGTH_SHORT);
            flag = false;
        } else if (rg_are_you_doing_asha_worker.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_doing_asha_worker);
            showToast("దయచేసి మీరు ఆశా కార్యకర్తగా పనిచేస్తున్నారా/లేదా (ప్రశ్న నెం:1.2)ఎంచుకోండి....", Toast.LENGTH_SHORT);
            flag = false;

        }else if (rg_are_you_member_of_health_sub_comitee.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_member_of_health_sub_comitee);
            showToast("దయచేసి మీరు ఆరోగ్య సబ్ కమిటీ member గా ఉన్నారా/లేదా(ప్రశ్న నెం:1.3) ఎంచుకోండి....", Toast.LENGTH_SHORT);
            flag = false;
        }else if (rb_are_you_member_of_health_sub_comitee_yes.isChecked() && rg_are_you_take_training_on_HD_programmes.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_take_training_on_HD_programmes);
            showToast("దయచేసి మీరు HD కార్యక్రమాలపై  ట్రైనింగ్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:1.4)ఎంచుకోండి....", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(sp_member_type.getSelectedItemPosition()==1 && ll_backYardGardening_question.getVisibility()==View.VISIBLE  && rg_growing_in_the_backyard_gardens.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_growing_in_the_backyard_gardens);
            showToast("దయచేసి పెరటి తోటలు పెంచుతున్నారా/లేదా (ప్రశ్న నెం:2.1) ఎంచుకోండి .......", Toast.LENGTH_SHORT);
            flag = false;
        }else if(rb_growing_in_the_backyard_gardens_yes.isChecked() && sp_how_many_types_of_backyard_gardens.getSelectedItemPosition()==0) {
            Helper.setViewFocus(sp_how_many_types_of_backyard_gardens);
            showToast("దయచేసి ఎన్ని రకాలు (ఆకుకూరలు,కూరగాయలు,పండ్లు) పెంచుతున్నారు (ప్రశ్న నెం:2.2) ఎంచుకోండి .......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(sp_member_type.getSelectedItemPosition()==1 &&  ll_backYardPoultry_head_yes.getVisibility()==View.VISIBLE && ll_if_take_loan_for_back_yard_poultry_no.getVisibility()==View.VISIBLE && rg_growing_in_the_backyard_poultry.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_growing_in_the_backyard_poultry);
            showToast("దయచేసి పెరటి కోళ్ళ పెంచుతున్నారా/లేదా (ప్రశ్న నెం:3.1) ఎంచుకోండి .......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_growing_in_the_backyard_poultry_yes.isChecked() && sp_how_many_backyard_poultry_are_growing.getSelectedItemPosition()==0) {
            Helper.setViewFocus(sp_how_many_backyard_poultry_are_growing);
            showToast("దయచేసి ఎన్ని కోళ్ళను పెంచుతున్నారు (ప్రశ్న నెం:3.2) ఎంచుకోండి .......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(sp_member_type.getSelectedItemPosition()==1 && ll_backYardPoultry_head_yes.getVisibility()==View.VISIBLE && rg_are_you_take_loan_for_back_yard_poultry.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_take_loan_for_back_yard_poultry);
            showToast("దయచేసి పెరటి కోళ్ళ పెంపకం కొరకు లోన్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:3.3) ఎంచుకోండి......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_back_yard_poultry_yes.isChecked() && rg_where_are_you_take_loan_from_poultry.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_where_are_you_take_loan_from_poultry);
            showToast("దయచేసి పెరటి కోళ్ళ పెంపకం కొరకు లోన్ ఎక్కడ నుండి తీసుకున్నారు (ప్రశ్న నెం:3.4)ఎంచుకోండి.......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_back_yard_poultry_yes.isChecked() &&  et_loan_amount_poultry.getText().toString().trim().length()==0) {
            Helper.setViewFocus(et_loan_amount_poultry);
            showToast("దయచేసి పెరటి కోళ్ళ పెంపకం కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:3.5) ఎంటర్ చెయ్యండి .......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_back_yard_poultry_yes.isChecked() &&  Integer.parseInt(et_loan_amount_poultry.getText().toString().trim())>100000) {
            Helper.setViewFocus(et_loan_amount_poultry);
            showToast("దయచేసి పెరటి కోళ్ళ పెంపకం కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:3.5) ఒక లక్ష రూపాయలు లేదా అంత కంటే తక్కువ ఉండాలి .......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_back_yard_poultry_yes.isChecked() && (sp_take_loan_date_poultry_month.getSelectedItemPosition()==0 || sp_take_loan_date_poultry_year.getSelectedItemPosition()==0)) {
            Helper.setViewFocus(sp_take_loan_date_poultry_month);
            showToast("దయచేసి పెరటి కోళ్ళ పెంపకం కొరకు లోన్ తీసుకున్న నెల మరియు సంవత్సరం ని (ప్రశ్న నెం:3.6) ఎంచుకోండి .......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(ll_nutrition_food_business_head_yes.getVisibility()==View.VISIBLE && rg_are_you_take_training_on_nutrition_food.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_take_training_on_nutrition_food);
            showToast("దయచేసి పౌష్టికాహార పదార్ధాల పై ట్రైనింగ్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:4.1) ఎంచుకోండి....", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_are_you_take_training_on_nutrition_food_yes.isChecked() && spn_you_take_training_which_type_of_nutrition_foods_making.getSelectedIds().size()==0) {
            Helper.setViewFocus(rg_are_you_take_training_on_nutrition_food);
            showToast("దయచేసి ఏ పదార్థాల తయారి పై ట్రైనింగ్ తీసుకున్నారు (ప్రశ్న నెం:4.2) ఎంచుకోండి....", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_are_you_take_training_on_nutrition_food_yes.isChecked() && rg_are_you_take_loan_for_nutrition_food_making.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_take_loan_for_nutrition_food_making);
            showToast("దయచేసి వ్యాపారం కొరకు లోన్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:4.3) ఎంచుకోండి....", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_are_you_take_training_on_nutrition_food_no.isChecked() && rg_are_you_take_loan_for_nutrition_food_making.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_take_training_on_nutrition_food);
            showToast("దయచేసి వ్యాపారం కొరకు లోన్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:4.3) ఎంచుకోండి....", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked() && spn_you_take_loan_which_type_of_nutrition_foods_making.getSelectedIds().size()==0) {
            Helper.setViewFocus(spn_you_take_loan_which_type_of_nutrition_foods_making);
            showToast("దయచేసి ఏ రకాల తినుబండారాలు తయారు చేయటానికి లోన్ తీసుకున్నారు (ప్రశ్న నెం:4.3.1) ఎంచుకోండి.......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked() && rg_where_are_you_take_loan_from_nutrition_food_making.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_where_are_you_take_loan_from_nutrition_food_making);
            showToast("దయచేసి పౌష్టికాహార పదార్ధాలు తయారి కొరకు లోన్ ఎక్కడ నుండి తీసుకున్నారు (ప్రశ్న నెం:4.4) ఎంచుకోండి.......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked() && et_loan_amount_nutrition_food_making.getText().toString().trim().length()==0) {
            Helper.setViewFocus(et_loan_amount_nutrition_food_making);
            showToast("దయచేసి పౌష్టికాహార పదార్ధాలు తయారి కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:4.5) ఎంటర్ చెయ్యండి .......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked() && Integer.parseInt(et_loan_amount_nutrition_food_making.getText().toString().trim())>100000) {
            Helper.setViewFocus(et_loan_amount_nutrition_food_making);
            showToast("దయచేసి పౌష్టికాహార పదార్ధాలు తయారి కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:4.5) ఒక లక్ష రూపాయలు లేదా అంత కంటే తక్కువ ఉండాలి .......", Toast.LENGTH_SHORT);
            flag = false;
        }

        else if(rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked() && (sp_take_loan_date_nutrition_food_making_month.getSelectedItemPosition()==0 || sp_take_loan_date_nutrition_food_making_year.getSelectedItemPosition()==0)) {
            Helper.setViewFocus(sp_take_loan_date_nutrition_food_making_month);
            showToast("దయచేసి పౌష్టికాహార పదార్ధాలు తయారి కొరకు లోన్ తీసుకున్న నెల మరియు సంవత్సరం ని (ప్రశ్న నెం:4.6) ఎంచుకోండి .......", Toast.LENGTH_SHORT);
            flag = false;
        }

        else if(rb_are_you_take_loan_for_nutrition_food_making_yes.isChecked() && rg_are_you_start_making_nutrition_food.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_start_making_nutrition_food);
            showToast("దయచేసి వ్యాపారం మొదలు పెట్టారా/లేదా (ప్రశ్న నెం:4.7) ఎంచుకోండి .......", Toast.LENGTH_SHORT);
            flag = false;
        }else if(rb_are_you_take_loan_for_nutrition_food_making_no.isChecked() && rg_are_you_start_making_nutrition_food.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_are_you_start_making_nutrition_food);
            showToast("దయచేసి వ్యాపారం మొదలు పెట్టారా/లేదా (ప్రశ్న నెం:4.7) ఎంచుకోండి .......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_are_you_start_making_nutrition_food_yes.isChecked() && spn_which_type_of_nutrition_food_making.getSelectedIds().size()==0) {
            Helper.setViewFocus(spn_which_type_of_nutrition_food_making);
            showToast("దయచేసి ఏ రకాల తినుబండారాలు తయారు చేస్తున్నారు (ప్రశ్న నెం:4.8) ఎంచుకోండి .......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(!validateForMakingNutritionFood()){
            flag=false;
        }
        else if(ll_toilet_isl_head_yes.getVisibility()==View.VISIBLE && rg_do_you_have_toilet.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_do_you_have_toilet);
            showToast("దయచేసి మీకు మరుగుదొడ్డి ఉన్నదా/లేదా (ప్రశ్న నెం:5.1) ఎంచుకోండి....", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_do_you_have_toilet_yes.isChecked() && rg_all_are_used_toilet_in_your_family.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_all_are_used_toilet_in_your_family);
            Helper.showToast(this,"దయచేసి మీ కుటుంబములో అందరూ మరుగుదొడ్డిని వాడుతున్నారా/లేదా (ప్రశ్న నెం:5.2) ఎంచుకోండి.....");
            flag = false;
        }
        else if(rb_all_are_used_toilet_in_your_family_no.isChecked() && rg_reason_for_do_not_use_toilet.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_reason_for_do_not_use_toilet);
            showToast("దయచేసి మరుగుదొడ్డి వాడకపోవటానికి కారణం (ప్రశ్న నెం:5.4) ఎంచుకోండి.......", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if(rb_do_you_have_toilet_no.isChecked() && rg_reason_for_do_not_have_toilet.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_reason_for_do_not_have_toilet);
            showToast("దయచేసి మరుగుదొడ్డి లేకపోవటానికి కారణం (ప్రశ్న నెం:5.3) ఎంచుకోండి.......", Toast.LENGTH_SHORT);
            flag = false;
        }else if(ll_hygine_head_yes.getVisibility()==View.VISIBLE && rg_take_hygine_training.getCheckedRadioButtonId() == -1) {
            Helper.setViewFocus(rg_take_hygine_training);
            showToast("దయచేసి hygine(పరిశుభ్రత) తీసుకున్నారా/లేదా (ప్రశ్న నెం:6.1) ఎంచుకోండి....", Toast.LENGTH_SHORT);
            flag = false;
        }
        else if((!rb_take_hygine_training_yes.isChecked() && !rb_take_hygine_training_no.isChecked()) || rg_are_you_take_loan_for_business.getCheckedRadioButtonId() != -1) {
            if(rb_are_you_take_loan_for_business_yes.isChecked() && rg_where_are_you_take_loan_from_business.getCheckedRadioButtonId()==-1){
                Helper.setViewFocus(rg_where_are_you_take_loan_from_business);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ ఎక్కడ నుండి తీసుకున్నారు (ప్రశ్న నెం:6.3) ఎంచుకోండి.......", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_business_yes.isChecked() &&  et_loan_amount_business.getText().toString().trim().length()==0) {
                Helper.setViewFocus(et_loan_amount_business);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:6.4) ఎంటర్ చెయ్యండి .......", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_business_yes.isChecked() &&  Integer.parseInt(et_loan_amount_business.getText().toString().trim())>100000) {
                Helper.setViewFocus(et_loan_amount_business);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:6.4) ఒక లక్ష రూపాయలు లేదా అంత కంటే తక్కువ ఉండాలి .......", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_business_yes.isChecked() && (sp_take_loan_date_business_month.getSelectedItemPosition()==0 || sp_take_loan_date_business_year.getSelectedItemPosition()==0)) {
                Helper.setViewFocus(sp_take_loan_date_business_month);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ తీసుకున్న నెల మరియు సంవత్సరం ని (ప్రశ్న నెం:6.5) ఎంచుకోండి .......", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_business_yes.isChecked()&& rg_growing_in_the_business.getCheckedRadioButtonId() == -1) {
                Helper.setViewFocus(rg_growing_in_the_business);
                showToast("దయచేసి వ్యాపారం మొదలు పెట్టారా/లేదా (ప్రశ్న నెం:6.6) ఎంచుకోండి.......", Toast.LENGTH_SHORT);
                flag = false;
            }else if(rb_are_you_take_loan_for_business_no.isChecked()&& rg_growing_in_the_business.getCheckedRadioButtonId() == -1) {
                Helper.setViewFocus(rg_growing_in_the_business);
                showToast("దయచేసి వ్యాపారం మొదలు పెట్టారా/లేదా (ప్రశ్న నెం:6.6) ఎంచుకోండి .......", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(ll_if_seed_growth_yes.getVisibility()==View.VISIBLE && rg_are_you_take_loan_for_seed.getCheckedRadioButtonId() == -1) {
                Helper.setViewFocus(rg_are_you_take_loan_for_seed);
                showToast("దయచేసి విత్తనాల అభివృద్ధికొరకు లోన్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:7.1) ఎంచుకోండి....", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_seed_yes.isChecked() && rg_where_are_you_take_loan_for_seed.getCheckedRadioButtonId() == -1) {
                Helper.setViewFocus(rg_where_are_you_take_loan_for_seed);
                showToast("దయచేసి లోన్ ఎక్కడ నుండి తీసుకున్నారు (ప్రశ్న నెం:7.2) ఎంచుకోండి.....", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_seed_yes.isChecked() &&  et_loan_amount_seed.getText().toString().trim().length()==0) {
                Helper.setViewFocus(et_loan_amount_seed);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:7.3) ఎంటర్ చెయ్యండి .......", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_seed_yes.isChecked() &&  Integer.parseInt(et_loan_amount_seed.getText().toString().trim())>100000) {
                Helper.setViewFocus(et_loan_amount_seed);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ అమౌంట్ (ప్రశ్న నెం:7.3) ఒక లక్ష రూపాయలు లేదా అంత కంటే తక్కువ ఉండాలి .......", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(rb_are_you_take_loan_for_seed_yes.isChecked() && (sp_take_loan_date_seed_month.getSelectedItemPosition()==0 || sp_take_loan_date_seed_year.getSelectedItemPosition()==0)) {
                Helper.setViewFocus(sp_take_loan_date_seed_month);
                showToast("దయచేసి వ్యాపారం కొరకు లోన్ తీసుకున్న నెల మరియు సంవత్సరం ని (ప్రశ్న నెం:7.4) ఎంచుకోండి .......", Toast.LENGTH_SHORT);
                flag = false;
            }

            else if(sp_member_type.getSelectedItemPosition() == 1 && ll_if_nutritin_health_day_head_yes.getVisibility()==View.VISIBLE && rg_are_you_attend_to_last_nutrition_health_day.getCheckedRadioButtonId() == -1) {
                Helper.setViewFocus(rg_are_you_attend_to_last_nutrition_health_day);
                showToast("దయచేసి గత న్యూట్రిషన్ హెల్త్ డే(NHD) కు హాజరయ్యరా/లేదా (ప్రశ్న నెం:8.1) ఎంచుకోండి....", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if((rb_are_you_attend_to_last_nutrition_health_day_yes.isChecked() && sp_whos_through_attend_to_NHD.getSelectedItemPosition() == 0)) {
                Helper.setViewFocus(sp_whos_through_attend_to_NHD);
                showToast("దయచేసి గత న్యూట్రిషన్ హెల్త్ డే(NHD) కు ఎవరి ద్వారా హాజరయ్యారు (ప్రశ్న నెం:8.2) ఎంచుకోండి.....", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(rb_are_you_attend_to_last_nutrition_health_day_yes.isChecked() && spn_what_are_you_get_the_benifit_on_nutrition_health_day.getSelectedIds().size() == 0) {
                Helper.setViewFocus(spn_what_are_you_get_the_benifit_on_nutrition_health_day);
                showToast("దయచేసి న్యూట్రిషన్ హెల్త్ (NHD) రోజు పొందిన లబ్ది (ప్రశ్న నెం:8.3) ఎంచుకోండి.....", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(rb_are_you_attend_to_last_nutrition_health_day_no.isChecked() && sp_spn_reason_not_attend_to_nhd.getSelectedItemPosition() == 0) {
                Helper.setViewFocus(sp_spn_reason_not_attend_to_nhd);
                showToast("దయచేసి వగత న్యూట్రిషన్ హెల్త్ డే(NHD) కు హాజరు కాకపోవటానికి కారణాలు (ప్రశ్న నెం:8.4) ఎంచుకోండి.......", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(sp_member_type.getSelectedItemPosition() == 1 && (ll_toilet_isl_head_yes.getVisibility()==View.GONE || ll_if_nutritin_health_day_head_yes.getVisibility()==View.GONE)) {
                Helper.setViewFocus(ll_toilet_isl_head_yes);
                showToast("దయచేసి ISL(ప్రశ్న నెం :5) మరియు న్యూట్రిషన్ హెల్త్ డే(NHD)(ప్రశ్న నెం: 8) ని అంశాలను ఎంచుకోండి.", Toast.LENGTH_SHORT);
                flag = false;
            }
            else if(sp_member_type.getSelectedItemPosition() == 2 && ll_toilet_isl_head_yes.getVisibility()==View.GONE) {
                Helper.setViewFocus(ll_toilet_isl_head_yes);
                showToast("దయచేసి ISL(ప్రశ్న నెం :5) ని అంశాలను ఎంచుకోండి.", Toast.LENGTH_SHORT);
                flag = false;
            }
        }
        else {
            // This branch runs only when a hygiene answer is checked and no business loan answer
            // is. No later section is checked until 6.2 is answered.
            Helper.setViewFocus(rg_are_you_take_loan_for_business);
            showToast("దయచేసి వ్యాపారం కొరకు లోన్ తీసుకున్నారా/లేదా (ప్రశ్న నెం:6.2) ఎంచుకోండి......", Toast.LENGTH_SHORT);
            flag = false;
        }
        return flag;
    }

    /*
     * Fills a searchable multi-spinner with the option list chosen by a numeric key ("1" to "7").
     */
    private void loadSearchableMultiSpinner(SearchableMultiSpinner searchableMultiSpinner, String numOfSpn) {

        // numOfSpn must not be null. A key outside "1" to "7" sets nothing here, so the list left
        // by an earlier call is loaded again.
        if (numOfSpn.equals("1")) {

            items = new String[]{"నిల్వ ఉండు పదార్ధాలు", "వెంటనే తినే పదార్ధాలు"};
        } else if (numOfSpn.equals("2")) {
            items = new String[]{"నిల్వ ఉండు పదార్ధాలు", "వెంటనే తినే పదార్ధాలు"};

        } else if (numOfSpn.equals("3")) {
            items = new String[]{"రాగి లడ్డు", "వేరుశనగ చిక్కి", "మల్టీ గ్రైన్ పౌడర్", "రాగి మాల్ట్",
                    "బిస్కెట్లు", "లడ్డు", "మిక్షర్", "చేగోడిలు", "చక్కిడాలు", "చెక్కలు", "ఇతరములు"};

        } else if (numOfSpn.equals("4")) {

            items = new String[]{"రొట్ట్లెలు", "పకోడీలు", "బజ్జీలు",
                    "పునుగులు", "దోస", "ఇడ్లీ", "ఇతరములు"};
        } else if (numOfSpn.equals("5")) {

            items = new String[]{"ఇంటింటికి వెళ్లి అమ్మడం", "ఆర్.ఆర్.సి", "మార్కెట్", "కిరాణా కొట్టులు", "ఇతరములు"};
        } else if (numOfSpn.equals("6")) {

            items = new String[]{"మార్కెట్", "సంతలో", "ఊరిలో బండి మీద", "హోటల్ లో", "ఇతరములు"};
        } else if (numOfSpn.equals("7")) {

            items = new String[]{"బరువులు తూచారు", "ఇంజక్షన్ చేసారు", "ట్యాబ్లెట్లు ఇచ్చారు",
                    "అనుబంద ఆహారం ఇచ్చారు", "రిఫెరల్ సర్వీసెస్"};
        }

        if (items.length > 0) {

            List<SpinnerData> l_spValues = new ArrayList<SpinnerData>();


            // spinner ids are the 1-based positions of the items
            for (int i = 0; i < items.length; i++) {
                SpinnerData spinnerData = new SpinnerData();
                // Ids follow array order: the third entry gets id "3", so reordering or inserting
                // entries changes the ids of the entries after it.
                spinnerData.setId(String.valueOf(i + 1));
                spinnerData.setName(items[i]);
                l_spValues.add(spinnerData);
            }
            // This activity is passed as the SpinnerListener, so selection callbacks come back to
            // it.
            searchableMultiSpinner.setItems(l_spValues, this);


        } else {
            List<SpinnerData> l_spValues = new ArrayList<SpinnerData>();

            searchableMultiSpinner.setItems(l_spValues, this);

        }
    }

    /*
     * Form screen for one member's answers. The getJsonStringSubmitVOA_Details method turns the
     * current state of every widget into a single JSON string.
     */
    /*
     * Holds SHG ids in the order of sp_shg's entries, shifted by one. Spinner position n maps to
     * al_shgId index n - 1.
     */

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
            sendingObject.put("Member_Name", al_memberName.get(sp_member.getSelectedItemPosition() - 1).toString().trim() + "");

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
            } else if (rb_take_hygine_training_no.isChecked()) {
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

    /*
     * Activity behind the member form. It also acts as listener for network responses, spinner
     * selections, multi-spinner events and item clicks.
     */
    /*
     * sp_month and sp_year feed the month-year fields of the payload. The sp_shg and sp_member
     * positions are offset by one against their ID lists.
     */
    /*
     * This list lines up with sp_shg items shifted by one, as the lookup in the builder shows.
     */
    /*
     * The visibility of each of these section layouts is sent as that section's flag ("1" shown,
     * "2" hidden).
     */
    /*
     * In the count spinners the position itself is the number sent. In the date spinners position
     * 0 means not chosen.
     */
    /*
     * These date spinners are treated as a pair: a date is only built when both month and year are
     * off position 0.
     */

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
            sendingObjectUpdate.put("Member_Name",String.valueOf(al_memberName.get((sp_member.getSelectedItemPosition() - 1)).toString().trim()));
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
            else if (rb_take_hygine_training_no.isChecked())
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

    /*
     * Data entry form for a single member. Multi-select answers control which follow-up sections are
     * visible, and records are either stored locally per member or posted to the service.
     */
    /*
     * Request code that marks the submit response among other service replies.
     */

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
                    showToast("Network is not available", Toast.LENGTH_SHORT);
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

    /*
     * Member form. When a spinner choice changes, the related question blocks are reset,
     * shown or hidden, and their radio buttons are enabled again.
     */
    /*
     * Each question has a yes and a no button; the toilet reason groups have three each. Every
     * reset path below enables all of them again, so a button disabled while one member was shown
     * is usable for the next.
     */
    /*
     * In every reset path the section layouts named _head are shown, except where a member type
     * hides them, and the follow-up layouts are hidden.
     */
    /*
     * et_member_economi_status is cleared when the SHG, member, month or year changes, but not
     * when only the member type changes. The four loan amount fields are emptied in every reset
     * path.
     */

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

    /*
     * The request codes let onSuccess and onError tell apart the responses to the three calls.
     */

    /**
     * Checks that the selected month and year come straight after the member's last stored
     * submission. On success it shows the stored web status and refills the inputs from the stored
     * data.
     */
    public void monthAndYearValidationMethod() {
        // Clear the previous member's values first, so a rejected or incomplete selection leaves
        // nothing stale behind.
        monthOfLastSubmition = "";
        yearOfLastSubmition = "";
        webStatus = "";
        jsonDataOfLastSubmition = "";
        flagg = "";
        if (sp_month.getSelectedItemPosition() != 0 && sp_year.getSelectedItemPosition() != 0) {
            // Member spinner position 0 is a placeholder, so al_memberId index 0 lines up with
            // spinner position 1.
            String selectedMemberId = al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim();
            // Month spinner position 0 is a placeholder, so adding 6 maps position 1 to month 7
            // and position 6 to month 12. selectedMonth is therefore 1-based, which is why
            // monthNames is indexed with selectedMonth - 1.
            int selectedMonth = Integer.parseInt(sp_month.getSelectedItemPosition() + 6 + "");
            int selectedYear = Integer.parseInt(sp_year.getSelectedItem().toString().trim());


            // Only the first row of this result is read. At least one row must exist for the
            // selected member, and Month_Value and Year_Value must parse as integers.
            String QueryMemberEligibleMonthAndYear = "SELECT  DISTINCT Month_Value,Year_Value,WB_Status,Flag,DataString FROM Member_Master WHERE Member_ID= '" + selectedMemberId + "'";
            List<List<String>> lstMemberEligibleMonthAndYearData = dbHelper.getDataByQuery(QueryMemberEligibleMonthAndYear);

            monthOfLastSubmition = lstMemberEligibleMonthAndYearData.get(0).get(0).toString().trim();
            yearOfLastSubmition = lstMemberEligibleMonthAndYearData.get(0).get(1).toString().trim();
            webStatus = lstMemberEligibleMonthAndYearData.get(0).get(2).toString().trim();
            flagg = lstMemberEligibleMonthAndYearData.get(0).get(3).toString().trim();
            jsonDataOfLastSubmition = lstMemberEligibleMonthAndYearData.get(0).get(4).toString().trim();
            DateFormatSymbols symbols = new DateFormatSymbols();
            String[] monthNames = symbols.getMonths();
            // Flag "1" skips both the month and year sequence checks and the restoring of earlier
            // data below.
            if (!flagg.equals("1")) {
                if (selectedYear == Integer.parseInt(yearOfLastSubmition)) {
                    int diffMonths = Integer.parseInt(monthOfLastSubmition) - selectedMonth;
                    // A difference of -1 means the selected month directly follows the last
                    // submitted one (for example, last 8 and selected 9). Only that case falls
                    // through to the prefill below.
                    if (diffMonths != -1) {
                        if (diffMonths == 0) {
                            // Every rejection resets the member spinner to its placeholder and
                            // clears the fields. The user must pick the member again after
                            // changing the month or year.
                            sp_member.setSelection(0);
                            Helper.AlertMesg(VOA_Members_Form.this, "Already Submitted Data for this month of " + monthNames[selectedMonth - 1] + "," + selectedYear);
                            monthOfLastSubmition = "";
                            yearOfLastSubmition = "";
                            webStatus = "";
                            flagg = "";
                            jsonDataOfLastSubmition = "";
                            return;
                        } else if (diffMonths != 0) {
                            sp_member.setSelection(0);
                            // monthNames is 0-based while the stored month is 1-based, so
                            // monthNames[last] names the month after the last submission. For
                            // example, last = 8 gives monthNames[8], September.
                            Helper.AlertMesg(VOA_Members_Form.this, "Please submit data from  " + monthNames[Integer.parseInt(monthOfLastSubmition) + 1 - 1] + "," + selectedYear);
                            monthOfLastSubmition = "";
                            yearOfLastSubmition = "";
                            webStatus = "";
                            flagg = "";
                            jsonDataOfLastSubmition = "";
                            return;
                        }
                    }
                } else if (selectedYear != Integer.parseInt(yearOfLastSubmition)) {
                    // Both branches below return, so a selected year later than the last
                    // submission never reaches the prefill step.
                    if (selectedYear > Integer.parseInt(yearOfLastSubmition)) {
                        // When the last submission was month 12, the next expected month is
                        // January, index 0 of monthNames.
                        if (Integer.parseInt(monthOfLastSubmition) == 12) {
                            sp_member.setSelection(0);
                            Helper.AlertMesg(VOA_Members_Form.this, "Please submit data from  " + monthNames[0] + "," + (Integer.parseInt(yearOfLastSubmition) + 1));
                            monthOfLastSubmition = "";
                            yearOfLastSubmition = "";
                            webStatus = "";
                            flagg = "";
                            jsonDataOfLastSubmition = "";
                            return;
                        } else {
                            sp_member.setSelection(0);
                            Helper.AlertMesg(VOA_Members_Form.this, "Please submit data from  " + monthNames[Integer.parseInt(monthOfLastSubmition) + 1 - 1] + "," + yearOfLastSubmition);
                            monthOfLastSubmition = "";
                            yearOfLastSubmition = "";
                            webStatus = "";
                            flagg = "";
                            jsonDataOfLastSubmition = "";
                            return;
                        }
                    } else if (selectedYear < Integer.parseInt(yearOfLastSubmition)) {
                        sp_member.setSelection(0);
                        Helper.AlertMesg(VOA_Members_Form.this, "Already Submitted Data for this month of " + monthNames[selectedMonth - 1] + "," + selectedYear);
                        monthOfLastSubmition = "";
                        yearOfLastSubmition = "";
                        webStatus = "";
                        flagg = "";
                        jsonDataOfLastSubmition = "";
                        return;
                    }
                }
            }
            et_member_economi_status.setText(webStatus.trim());
            if (!(flagg.equals("1"))) {
                /**
                 * RE-ARRANGE THE BEFORESUBMITTED DATA TO THE INDIVIDUAL EDITTEXTS
                 */
                try {
                    // DataString holds the earlier submission as a JSON array. If parsing fails,
                    // the exception is only printed and the inputs keep whatever they held before.
                    JSONArray jsonArrayMessage = new JSONArray(jsonDataOfLastSubmition);
                    reArrangeBeforeSubmittedData(jsonArrayMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (sp_month.getSelectedItemPosition() == 0 && sp_year.getSelectedItemPosition() > 0) {
            Helper.setViewFocus(sp_month);
            sp_member.setSelection(0);
            showToast("దయచేసి నెల ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
        } else if (sp_year.getSelectedItemPosition() == 0 && sp_month.getSelectedItemPosition() > 0) {
            Helper.setViewFocus(sp_year);
            sp_member.setSelection(0);
            showToast("దయచేసి సంవత్సరం ని ఎంచుకోండి.", Toast.LENGTH_SHORT);

        } else {
            Helper.setViewFocus(sp_month);
            sp_member.setSelection(0);
            showToast("దయచేసి నెల మరియు సంవత్సరం ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
        }

    }

    /**
     * The result is only printed and is not stored in any field.
     */
    public void diffMonthAndYear() {
        Calendar birthDay = new GregorianCalendar(Integer.parseInt(yearOfLastSubmition), Integer.parseInt(monthOfLastSubmition), 19);
        Calendar today = new GregorianCalendar(Integer.parseInt(sp_year.getSelectedItem().toString().trim()), (sp_month.getSelectedItemPosition()), 19);
        // This replaces the date built from the spinners, so only the current date is compared
        // against the last submission.
        today.setTime(new Date());    //where today is now (current Date)
        int yearsInBetween = today.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
        int monthsDiff = today.get(Calendar.MONTH) - birthDay.get(Calendar.MONTH);
        // Whole months between the two dates. For example, 1 year and -3 months gives 9.
        long ageInMonths = yearsInBetween * 12 + monthsDiff;
        long age = yearsInBetween;
        System.out.println("Number of months since James gosling born : " + ageInMonths);
        System.out.println("Sir James Gosling's age : " + age);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onSuccess(int responseCode, String response) {
        System.out.println("------response" + response);
        // The response is kept in a field before the thread starts, so the handler can read it
        // once it receives the message.
        if (responseCode == REQ_CODE_MEMBER_STATUS_AND_DATA) {
            showProgressDialog("Please Wait! Data Fetching...");
            memberStatusResponse = response;
            Thread thread = new Thread() {
                @Override
                public void run() {
                    handlMemberStatusData.sendEmptyMessage(0);
                }
            };
            thread.start();
        } else if (responseCode == REQ_CODE_VALIDATE_MEMBER_ELIGIBILITY_DATE) {
            showProgressDialog("Please Wait! Date Validating...");
            validateMemberDateEligibilityResponse = response;
            System.out.print("Response For Date Validation :- " + validateMemberDateEligibilityResponse);
            JSONObject jobj = null;
            try {
                jobj = new JSONObject(validateMemberDateEligibilityResponse);
                // Only the prefix of the status is compared, so any status starting with "200"
                // counts as eligible and moves on to fetching the economic status.
                if (jobj.getString("status").startsWith("200")) {
                    closeProgressDialog();
                    getMembersEconomicStatus();
                } else if (jobj.getString("status").startsWith("100")) {
                    sp_member.setSelection(0);
                    Helper.AlertMesg(VOA_Members_Form.this, jobj.getString("message").toString().trim());
                    closeProgressDialog();
                } else {
                    sp_member.setSelection(0);
                    Helper.AlertMesg(VOA_Members_Form.this, jobj.getString("message").toString().trim());
                    closeProgressDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                sp_member.setSelection(0);
                closeProgressDialog();
                showToast("Failed! Try Again", Toast.LENGTH_LONG);
            }


        } else if (responseCode == REQ_CODE_VOA_SUBMIT_DATA) {
            showProgressDialog("Please Wait! Data Submitting...");
            strResponse = response;
            Thread thread = new Thread() {
                @Override
                public void run() {
                    handlerVoaSubmitData.sendEmptyMessage(0);
                }
            };
            thread.start();
        }
    }

    @Override
    public void onError(int responseCode, String error) {

        // Only a validation failure resets the member selection. The other failures just show a
        // toast.
        if (responseCode == REQ_CODE_MEMBER_STATUS_AND_DATA) {
            showToast("Failed! Try Again", Toast.LENGTH_LONG);
        } else if (responseCode == REQ_CODE_VOA_SUBMIT_DATA) {
            showToast("Failed! Try Again", Toast.LENGTH_LONG);
        } else if (responseCode == REQ_CODE_VALIDATE_MEMBER_ELIGIBILITY_DATE) {
            sp_member.setSelection(0);
            showToast("Failed! Try Again", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Pressing OK starts a fresh copy of this screen and finishes the current one, which empties
     * the form.
     */
    private void showDlgNavigation(String message) {
        new AlertDialog.Builder(VOA_Members_Form.this).setTitle("Message!").setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent in = new Intent(VOA_Members_Form.this, VOA_Members_Form.class);
                        startActivity(in);
                        finish();
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the main menu and closes this screen instead of popping the back
        // stack.
        Intent in = new Intent(this, VOA_Member_Vo_MainMenu.class);
        startActivity(in);
        finish();
        finish();

    }

    /**
     * The q3 to q7 picker fragments behave the same way: the default is today and future dates
     * cannot be picked.
     */
    public static class DatePickerFragmentq7_loan extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // Dates after the current moment cannot be selected.
            mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            mDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            return mDatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are 0-based, so 1 is added before zero-padding. For example, month
            // 2 becomes "03" and day 5 becomes "05".
            month = month + 1;
            String monthValue = "" + month;
            String dayValue = "" + day;
            if (month < 10) {
                monthValue = "0" + month;
            }
            if (day < 10) {
                dayValue = "0" + day;
            }
            VOA_Members_Form form = (VOA_Members_Form) getActivity();
            form.sp_take_loan_date_seed_month.setSelection(month);
            form.sp_take_loan_date_seed_year.setSelection(((ArrayAdapter<String>) form.sp_take_loan_date_seed_year.getAdapter()).getPosition("" + year));

        }
    }

    public static class DatePickerFragmentq6_loan extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            mDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            return mDatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are 0-based, so 1 is added before both values are padded to two
            // digits.
            month = month + 1;
            String monthValue = "" + month;
            String dayValue = "" + day;
            if (month < 10) {
                monthValue = "0" + month;
            }
            if (day < 10) {
                dayValue = "0" + day;
            }
            VOA_Members_Form form = (VOA_Members_Form) getActivity();
            form.sp_take_loan_date_business_month.setSelection(month);
            form.sp_take_loan_date_business_year.setSelection(((ArrayAdapter<String>) form.sp_take_loan_date_business_year.getAdapter()).getPosition("" + year));

        }
    }

    public static class DatePickerFragmentq5_loan extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            mDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            return mDatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are 0-based, so 1 is added before both values are padded to two
            // digits.
            month = month + 1;
            String monthValue = "" + month;
            String dayValue = "" + day;
            if (month < 10) {
                monthValue = "0" + month;
            }
            if (day < 10) {
                dayValue = "0" + day;
            }

        }
    }

    public static class DatePickerFragmentq4_loan extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            mDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            return mDatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are 0-based, so 1 is added before both values are padded to two
            // digits.
            month = month + 1;
            String monthValue = "" + month;
            String dayValue = "" + day;
            if (month < 10) {
                monthValue = "0" + month;
            }
            if (day < 10) {
                dayValue = "0" + day;
            }
            VOA_Members_Form form = (VOA_Members_Form) getActivity();
            form.sp_take_loan_date_nutrition_food_making_month.setSelection(month);
            form.sp_take_loan_date_nutrition_food_making_year.setSelection(((ArrayAdapter<String>) form.sp_take_loan_date_nutrition_food_making_year.getAdapter()).getPosition("" + year));

        }
    }

    public static class DatePickerFragmentq3_loan extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            mDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            return mDatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are 0-based, so 1 is added before both values are padded to two
            // digits.
            month = month + 1;
            String monthValue = "" + month;
            String dayValue = "" + day;
            if (month < 10) {
                monthValue = "0" + month;
            }
            if (day < 10) {
                dayValue = "0" + day;
            }
            VOA_Members_Form form = (VOA_Members_Form) getActivity();
            form.sp_take_loan_date_poultry_month.setSelection(month);
            form.sp_take_loan_date_poultry_year.setSelection(((ArrayAdapter<String>) form.sp_take_loan_date_poultry_year.getAdapter()).getPosition("" + year));

        }
    }

}
