/*
 * Collects a monthly report for one village organisation, checks it, and then either stores it
 * locally or submits it as one JSON string to a SOAP service. onCreate loads the registered
 * district, mandal and VO from the local registration table. findViews then wires each question:
 * yes/no radio groups show or hide their follow-up sections, and text watchers reject out-of-range
 * numbers. Choosing a month and year clears every answer and checks eligibility, online through
 * the server or offline against Vo_UpdatedMaster. Save and Send both run isValidate and
 * getJsonString, and both end in a dialog that returns to the VO main menu.
 */
package com.talriria.mishd_indicators;

import Utils.Constant;
import Utils.DBHelper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import com.blue.camlib.network.SoapService;
import com.blue.camlib.utils.Helper;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;
import nk.mobileapps.spinnerlib.SearchableMultiSpinner.SpinnerListener;
import nk.mobileapps.spinnerlib.SpinnerData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for the month and year spinners, the multi-select spinners and
 * both SOAP requests. onSuccess and onError tell the two requests apart by their request codes.
 */
public class VOA_VO_Level extends TalririaActivity implements ResponseListener,
		OnItemSelectedListener, SpinnerListener, OnItemClickListener {

	EditText et_present_month_year, et_dist, et_mandal, et_vo_name;
	EditText et_4_1_how_many_members_attended,
			et_5_1_how_many_members_attended,
			et_8_what_is_the_HD_conclusions_taken_in_VO,
			et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month;

	/**
	 * Each ll_is_ layout wraps one question, and each ll_if_..._yes layout wraps the follow-up
	 * shown only when that question is answered yes. The radio listeners in findViews toggle only
	 * the follow-up layouts.
	 */
	LinearLayout ll_selectMonthYearVo, ll_is_there_discuss_on_HD_in_VO_meeting,
			ll_if_is_there_discuss_on_HD_in_VO_meeting_yes,
			ll_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting,
			ll_what_is_the_HD_conclusions_taken_in_VO,
			ll_is_there_displayed_HD_videos_in_VO_meeting_at_last_month,
			ll_if_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_yes,
			ll_is_there_displayed_HD_videos_in_VO_meeting_at_this_month,
			ll_if_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_yes,
			ll_is_there_happened_srimanthamulu_on_that_month,
			ll_if_is_there_happened_srimanthamulu_on_that_month_yes,
			ll_is_there_happened_annaprasanalu_on_that_month,
			ll_if_is_there_happened_annaprasanalu_on_that_month_yes,
			ll_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month,
			ll_is_HD_Coordinator_given_you_any_hand_holding_support,
			ll_if_is_HD_Coordinator_given_you_any_hand_holding_support_yes;

	RadioGroup rg_is_there_discuss_on_HD_in_VO_meeting,
			rg_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting,
			rg_is_there_displayed_HD_videos_in_VO_meeting_at_last_month,
			rg_is_there_displayed_HD_videos_in_VO_meeting_at_this_month,
			rg_is_there_happened_srimanthamulu_on_that_month,
			rg_is_there_happened_annaprasanalu_on_that_month,
			rg_is_HD_Coordinator_given_you_any_hand_holding_support;

	/**
	 * Each yes/no pair is read by isValidate, to decide whether the follow-up is required, and by
	 * getJsonString, which encodes yes as "1", no as "2" and no answer as "".
	 */
	RadioButton rb_is_there_discuss_on_HD_in_VO_meeting_yes,
			rb_is_there_discuss_on_HD_in_VO_meeting_no,

			rb_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting_yes,
			rb_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting_no,

			rb_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_yes,
			rb_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_no,

			rb_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_yes,
			rb_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_no,

			rb_is_there_happened_srimanthamulu_on_that_month_yes,
			rb_is_there_happened_srimanthamulu_on_that_month_no,

			rb_is_there_happened_annaprasanalu_on_that_month_yes,
			rb_is_there_happened_annaprasanalu_on_that_month_no,

			rb_is_HD_Coordinator_given_you_any_hand_holding_support_yes,
			rb_is_HD_Coordinator_given_you_any_hand_holding_support_no;

	/**
	 * Position 0 of both spinners holds a prompt, so a month's position equals its calendar number
	 * (January is 1). That position is sent and stored as the month, and the year spinner's item
	 * text is sent and stored as the year.
	 */
	Spinner sp_monthVo, sp_yearVo;
	/**
	 * Shared scratch array that loadSearchableMultiSpinner refills with one question's labels
	 * before it builds that spinner's items.
	 */
	String[] items;
	SearchableMultiSpinner spn_1_1_what_is_that_discussed_items,
			spn_2_1_what_is_that_displayed_video_items,
			spn_3_1_what_is_that_displayed_video_items,
			spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support;

	/**
	 * Raw eligibility response, kept after onSuccess has parsed it.
	 */
	String validateVoDateEligibilityResponse = "", vo_flagg = "";
	String vo_monthOfLastSubmition = "", vo_yearOfLastSubmition = "",
			vo_webStatus = "", vo_jsonDataOfLastSubmition = "";
	/**
	 * Filled once in onCreate from the registration row. voId keys every local query, every SOAP
	 * call and every saved row. strResponse carries the submit response from onSuccess to
	 * handlerVoaVoSubmitData.
	 */
	String districtName = "", districtCode = "", mandalName = "",
			mandalCode = "", voName = "", voId = "", strResponse = "";
	String GpsTime = "";
	/**
	 * Current month and year as a three-letter English month, a dash and a four-digit year; it is
	 * shown in the header and sent as M_MonthYearValue.
	 */
	String currentDate = "";
	Button button_Save, button_Send;

	DBHelper dbHelper;
	/**
	 * beforeAndCurrentMonthsVo and currentYearVo back the month and year spinners; yearIds and
	 * yearNames are filled only by setSpinnersForYears.
	 */
	List<String> beforeAndCurrentMonthsVo;
	List<String> yearIds;
	List<String> yearNames;
	List<String> currentYearVo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voa__vo__level_26042019_1251pm);

		dbHelper = new DBHelper(this);
		dbHelper.getReadableDatabase();

		String query = "select * from RegisterVOA_Table";
		List<List<String>> data1 = dbHelper.getDataByQuery(query);

		// Only the first registration row is used, and column 0 is skipped. Columns 1 to 6 hold,
		// in order, the district name and code, the mandal name and code, the VO name and the VO
		// id. An empty table makes get(0) throw, so registration must exist before this screen
		// opens.
		districtName = data1.get(0).get(1);
		districtCode = data1.get(0).get(2);
		mandalName = data1.get(0).get(3);
		mandalCode = data1.get(0).get(4);
		voName = data1.get(0).get(5);
		voId = data1.get(0).get(6);

		GpsTime = Helper.getDate("gps_time", 0);

		// Locale.ENGLISH keeps the month abbreviation in English whatever the device language is.
		SimpleDateFormat df = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
		currentDate = df.format(Calendar.getInstance().getTime());

		// findViews runs last because it copies currentDate and the registration names into the
		// header fields.
		findViews();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	public void findViews() {

		button_Save = (Button) findViewById(R.id.button_Save);
		button_Send = (Button) findViewById(R.id.button_Send);
		et_present_month_year = (EditText) findViewById(R.id.et_present_month_year);
		// The header fields only display context; getJsonString sends the codes read in onCreate,
		// not this text.
		et_present_month_year.setText(currentDate);

		et_dist = (EditText) findViewById(R.id.et_dist);
		et_dist.setText(districtName);
		et_mandal = (EditText) findViewById(R.id.et_mandal);
		et_mandal.setText(mandalName);
		et_vo_name = (EditText) findViewById(R.id.et_vo_name);
		et_vo_name.setText(voName);

		// Listeners are attached before setMonthAndYearToSpinners fills the adapters. The first
		// selection callback reports position 0, which onItemSelected ignores, so it never reaches
		// the form fields that are not yet found.
		sp_yearVo = (Spinner) findViewById(R.id.sp_yearVo);
		sp_yearVo.setOnItemSelectedListener(this);

		sp_monthVo = (Spinner) findViewById(R.id.sp_monthVo);
		sp_monthVo.setOnItemSelectedListener(this);

		ll_selectMonthYearVo = (LinearLayout) findViewById(R.id.ll_selectMonthYearVo);
		setMonthAndYearToSpinners();

		ll_is_there_discuss_on_HD_in_VO_meeting = (LinearLayout) findViewById(R.id.ll_is_there_discuss_on_HD_in_VO_meeting);
		rg_is_there_discuss_on_HD_in_VO_meeting = (RadioGroup) findViewById(R.id.rg_is_there_discuss_on_HD_in_VO_meeting);
		rb_is_there_discuss_on_HD_in_VO_meeting_yes = (RadioButton) findViewById(R.id.rb_is_there_discuss_on_HD_in_VO_meeting_yes);
		rb_is_there_discuss_on_HD_in_VO_meeting_no = (RadioButton) findViewById(R.id.rb_is_there_discuss_on_HD_in_VO_meeting_no);

		// clearCheck calls this listener with checkedId -1, so the reset in onItemSelected also
		// goes through the else branch and hides and clears the follow-up. The listener uses
		// fields assigned further down, which is fine because it runs only after findViews has
		// returned.
		rg_is_there_discuss_on_HD_in_VO_meeting
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						if (checkedId == R.id.rb_is_there_discuss_on_HD_in_VO_meeting_yes) {

							ll_if_is_there_discuss_on_HD_in_VO_meeting_yes
									.setVisibility(View.VISIBLE);

						} else {
							ll_if_is_there_discuss_on_HD_in_VO_meeting_yes
									.setVisibility(View.GONE);

							// Hiding the follow-up also clears its selections, the minutes answer
							// and the conclusions text. Otherwise getJsonString, which always sends
							// them, would send them for a "no" answer.
							spn_1_1_what_is_that_discussed_items
									.clearSelections();
							rg_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting
									.clearCheck();
							et_8_what_is_the_HD_conclusions_taken_in_VO.setText("");
						}

					}
				});

		// Follow-up layouts are found after their listeners are set; they must be assigned before
		// any radio change can fire.
		ll_if_is_there_discuss_on_HD_in_VO_meeting_yes = (LinearLayout) findViewById(R.id.ll_if_is_there_discuss_on_HD_in_VO_meeting_yes);

		spn_1_1_what_is_that_discussed_items = (SearchableMultiSpinner) findViewById(R.id.spn_1_1_what_is_that_discussed_items);
		spn_1_1_what_is_that_discussed_items.setListener(this);
		// The string argument picks which hard-coded label list loadSearchableMultiSpinner loads:
		// "1" discussed topics, "2" and "3" video topics, and "4" support types.
		loadSearchableMultiSpinner(spn_1_1_what_is_that_discussed_items, "1");

		rg_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting = (RadioGroup) findViewById(R.id.rg_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting);
		rb_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting_yes = (RadioButton) findViewById(R.id.rb_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting_yes);
		rb_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting_no = (RadioButton) findViewById(R.id.rb_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting_no);

		et_8_what_is_the_HD_conclusions_taken_in_VO = (EditText) findViewById(R.id.et_8_what_is_the_HD_conclusions_taken_in_VO);

		ll_is_there_displayed_HD_videos_in_VO_meeting_at_last_month = (LinearLayout) findViewById(R.id.ll_is_there_displayed_HD_videos_in_VO_meeting_at_last_month);
		rg_is_there_displayed_HD_videos_in_VO_meeting_at_last_month = (RadioGroup) findViewById(R.id.rg_is_there_displayed_HD_videos_in_VO_meeting_at_last_month);
		rb_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_yes = (RadioButton) findViewById(R.id.rb_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_yes);
		rb_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_no = (RadioButton) findViewById(R.id.rb_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_no);

		// Same show/hide pattern as the first question. Answering no clears the last-month video
		// topics, so getJsonString sends an empty topic list for them.
		rg_is_there_displayed_HD_videos_in_VO_meeting_at_last_month
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.rb_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_yes) {
							ll_if_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_yes
									.setVisibility(View.VISIBLE);

						} else {
							ll_if_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_yes
									.setVisibility(View.GONE);

							spn_2_1_what_is_that_displayed_video_items
									.clearSelections();
						}

					}
				});

		ll_if_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_yes = (LinearLayout) findViewById(R.id.ll_if_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_yes);

		spn_2_1_what_is_that_displayed_video_items = (SearchableMultiSpinner) findViewById(R.id.spn_2_1_what_is_that_displayed_video_items);
		spn_2_1_what_is_that_displayed_video_items.setListener(this);
		loadSearchableMultiSpinner(spn_2_1_what_is_that_displayed_video_items,
				"2");

		ll_is_there_displayed_HD_videos_in_VO_meeting_at_this_month = (LinearLayout) findViewById(R.id.ll_is_there_displayed_HD_videos_in_VO_meeting_at_this_month);
		rg_is_there_displayed_HD_videos_in_VO_meeting_at_this_month = (RadioGroup) findViewById(R.id.rg_is_there_displayed_HD_videos_in_VO_meeting_at_this_month);
		rb_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_yes = (RadioButton) findViewById(R.id.rb_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_yes);
		rb_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_no = (RadioButton) findViewById(R.id.rb_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_no);

		// Answering no to the current-month video question clears its topic selections for the
		// same reason.
		rg_is_there_displayed_HD_videos_in_VO_meeting_at_this_month
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.rb_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_yes) {
							ll_if_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_yes
									.setVisibility(View.VISIBLE);

						} else {
							ll_if_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_yes
									.setVisibility(View.GONE);

							spn_3_1_what_is_that_displayed_video_items
									.clearSelections();
						}

					}
				});

		ll_if_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_yes = (LinearLayout) findViewById(R.id.ll_if_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_yes);

		spn_3_1_what_is_that_displayed_video_items = (SearchableMultiSpinner) findViewById(R.id.spn_3_1_what_is_that_displayed_video_items);
		spn_3_1_what_is_that_displayed_video_items.setListener(this);
		loadSearchableMultiSpinner(spn_3_1_what_is_that_displayed_video_items,
				"3");

		ll_is_there_happened_srimanthamulu_on_that_month = (LinearLayout) findViewById(R.id.ll_is_there_happened_srimanthamulu_on_that_month);
		rg_is_there_happened_srimanthamulu_on_that_month = (RadioGroup) findViewById(R.id.rg_is_there_happened_srimanthamulu_on_that_month);
		rb_is_there_happened_srimanthamulu_on_that_month_yes = (RadioButton) findViewById(R.id.rb_is_there_happened_srimanthamulu_on_that_month_yes);
		rb_is_there_happened_srimanthamulu_on_that_month_no = (RadioButton) findViewById(R.id.rb_is_there_happened_srimanthamulu_on_that_month_no);

		// Answering no clears the attendance count. Otherwise the count typed for a yes would
		// still be sent, because getJsonString always includes it.
		rg_is_there_happened_srimanthamulu_on_that_month
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.rb_is_there_happened_srimanthamulu_on_that_month_yes) {
							ll_if_is_there_happened_srimanthamulu_on_that_month_yes
									.setVisibility(View.VISIBLE);

						} else {
							ll_if_is_there_happened_srimanthamulu_on_that_month_yes
									.setVisibility(View.GONE);
							et_4_1_how_many_members_attended.setText("");

						}

					}
				});

		ll_if_is_there_happened_srimanthamulu_on_that_month_yes = (LinearLayout) findViewById(R.id.ll_if_is_there_happened_srimanthamulu_on_that_month_yes);

		et_4_1_how_many_members_attended = (EditText) findViewById(R.id.et_4_1_how_many_members_attended);
		et_4_1_how_many_members_attended
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

						// An empty or whitespace-only field is skipped, so clearing the field,
						// including the setText("") below, does not parse anything.
						if (!s.toString().trim().equals("")) {
							int val = Integer
									.parseInt(et_4_1_how_many_members_attended
											.getText().toString().trim());
							// The check runs on every keystroke against the whole text. Typing 1,
							// 0, 0, 0 passes at "100" and is wiped at "1000". A lone "0" is wiped
							// at once because the range starts at 1.
							if (val < 1 || val > 999) {

								et_4_1_how_many_members_attended.setText("");
								Helper.setViewFocus(et_4_1_how_many_members_attended);
								showToast(
										"దయచేసి ఎంత మంది హాజరయ్యారు సంఖ్య 999 కంటే  మించి ఉండరాదు,మరియు 1 కంటే తక్కువ ఉండరాదు.",
										Toast.LENGTH_SHORT);

							}
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});

		ll_is_there_happened_annaprasanalu_on_that_month = (LinearLayout) findViewById(R.id.ll_is_there_happened_annaprasanalu_on_that_month);
		rg_is_there_happened_annaprasanalu_on_that_month = (RadioGroup) findViewById(R.id.rg_is_there_happened_annaprasanalu_on_that_month);
		rb_is_there_happened_annaprasanalu_on_that_month_yes = (RadioButton) findViewById(R.id.rb_is_there_happened_annaprasanalu_on_that_month_yes);
		rb_is_there_happened_annaprasanalu_on_that_month_no = (RadioButton) findViewById(R.id.rb_is_there_happened_annaprasanalu_on_that_month_no);

		// Answering no to the second event question clears its attendance count, as with the first
		// event question.
		rg_is_there_happened_annaprasanalu_on_that_month
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.rb_is_there_happened_annaprasanalu_on_that_month_yes) {
							ll_if_is_there_happened_annaprasanalu_on_that_month_yes
									.setVisibility(View.VISIBLE);

						} else {
							ll_if_is_there_happened_annaprasanalu_on_that_month_yes
									.setVisibility(View.GONE);
							et_5_1_how_many_members_attended.setText("");

						}

					}
				});

		ll_if_is_there_happened_annaprasanalu_on_that_month_yes = (LinearLayout) findViewById(R.id.ll_if_is_there_happened_annaprasanalu_on_that_month_yes);

		et_5_1_how_many_members_attended = (EditText) findViewById(R.id.et_5_1_how_many_members_attended);
		et_5_1_how_many_members_attended
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

						if (!s.toString().trim().equals("")) {
							int val = Integer
									.parseInt(et_5_1_how_many_members_attended
											.getText().toString().trim());
							// Same 1 to 999 rule as the first count field. A rejected value
							// empties the field, moves focus back to it and shows a toast.
							if (val < 1 || val > 999) {

								et_5_1_how_many_members_attended.setText("");
								Helper.setViewFocus(et_5_1_how_many_members_attended);
								showToast(
										"దయచేసి ఎంత మంది హాజరయ్యారు సంఖ్య 999 కంటే  మించి ఉండరాదు,మరియు 1 కంటే తక్కువ ఉండరాదు.",
										Toast.LENGTH_SHORT);

							}
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});

		ll_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month = (LinearLayout) findViewById(R.id.ll_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month);
		et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month = (EditText) findViewById(R.id.et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month);
		et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

						if (!s.toString().trim().equals("")) {
							int val = Integer
									.parseInt(et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month
											.getText().toString().trim());
							// The balance may be 0 but not above 9999999. For example, "10000000"
							// is wiped when its eighth digit is typed.
							if (val < 0 || val > 9999999) {

								et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month
										.setText("");
								Helper.setViewFocus(et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month);
								showToast(
										"దయచేసి గత నెల చివర వరకు VO ఖాతాలో ఉన్న HDIF బ్యాలెన్స్ రూ./- 9999999 కంటే  మించి ఉండరాదు,మరియు 0 కంటే తక్కువ ఉండరాదు.",
										Toast.LENGTH_SHORT);

							}
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});

		ll_is_HD_Coordinator_given_you_any_hand_holding_support = (LinearLayout) findViewById(R.id.ll_is_HD_Coordinator_given_you_any_hand_holding_support);
		rg_is_HD_Coordinator_given_you_any_hand_holding_support = (RadioGroup) findViewById(R.id.rg_is_HD_Coordinator_given_you_any_hand_holding_support);
		rb_is_HD_Coordinator_given_you_any_hand_holding_support_yes = (RadioButton) findViewById(R.id.rb_is_HD_Coordinator_given_you_any_hand_holding_support_yes);
		rb_is_HD_Coordinator_given_you_any_hand_holding_support_no = (RadioButton) findViewById(R.id.rb_is_HD_Coordinator_given_you_any_hand_holding_support_no);

		// Answering no clears the chosen support types, so an empty Is_Support_onWhich_topics is
		// sent.
		rg_is_HD_Coordinator_given_you_any_hand_holding_support
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.rb_is_HD_Coordinator_given_you_any_hand_holding_support_yes) {
							ll_if_is_HD_Coordinator_given_you_any_hand_holding_support_yes
									.setVisibility(View.VISIBLE);

						} else {
							ll_if_is_HD_Coordinator_given_you_any_hand_holding_support_yes
									.setVisibility(View.GONE);
							spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support
									.clearSelections();
						}

					}
				});

		ll_if_is_HD_Coordinator_given_you_any_hand_holding_support_yes = (LinearLayout) findViewById(R.id.ll_if_is_HD_Coordinator_given_you_any_hand_holding_support_yes);

		spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support = (SearchableMultiSpinner) findViewById(R.id.spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support);
		spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support
				.setListener(this);
		loadSearchableMultiSpinner(
				spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support,
				"4");

	}

	public void setMonthAndYearToSpinners() {
		// Both lists are rebuilt from scratch on each call, so the spinners never hold duplicate
		// entries.
		beforeAndCurrentMonthsVo = new ArrayList<String>();
		currentYearVo = new ArrayList<String>();
		DateFormatSymbols symbols = new DateFormatSymbols();
		String[] monthNames = symbols.getMonths();
		int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
		int intCurrentYear = Calendar.getInstance().get(Calendar.YEAR);

		// Calendar.MONTH is zero-based, so the array length is the number of months so far this
		// year. If the current month is April, currentMonth is 3 and the length is 4. The spinner
		// then offers the prompt plus January through April, and future months cannot be picked.
		String[] arrCurrentMonth = new String[currentMonth + 1];
		beforeAndCurrentMonthsVo.add("Select Month");
		currentYearVo.add("Select Year");

		// Only the months up to the current one are offered
		for (int i = 0; i < arrCurrentMonth.length; ++i) {
			// Month names come from the device's default locale; only the position is ever sent or
			// stored, never the name.
			beforeAndCurrentMonthsVo.add(monthNames[i]);
			
		}

		setAdp(beforeAndCurrentMonthsVo, sp_monthVo);
		sp_monthVo.setOnItemSelectedListener(this);

		// Only the current year is offered, so a past year's months can be reported only while
		// that year is still current.
		currentYearVo.add(intCurrentYear + "");
		setAdp(currentYearVo, sp_yearVo);
		sp_yearVo.setOnItemSelectedListener(this);

	}

	/**
	 * The adapter wraps the list passed in, so each spinner's list keeps the prompt at index 0.
	 */
	private void setAdp(List<String> str, Spinner spn) {
		ArrayAdapter<String> adp = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, str);
		spn.setAdapter(adp);

	}

	/**
	 * Fills a year spinner with a "Select" prompt and then every year from 2015 to the current
	 * one. totalYears counts those years inclusively, and the matching ids are 1-based, so id n
	 * names year 2014 + n.
	 */
	private void setSpinnersForYears(Spinner spn_year) {

		int currentYear = Calendar.getInstance().get(Calendar.YEAR);

		int totalYears = (currentYear - 2015) + 1;

		yearIds = new ArrayList<String>();
		yearNames = new ArrayList<String>();

		yearIds.add("0");
		yearNames.add("Select");

		if (totalYears != 0) {

			for (int i = 0; i < totalYears; i++) {
				int years = i + 2015;
				yearNames.add(String.valueOf(years));
				yearIds.add(String.valueOf(i + 1));
			}

		}

		setAdp(yearNames, spn_year);
		spn_year.setOnItemSelectedListener(this);

	}

	/**
	 * Runs the server-side eligibility check only when both spinners are past their prompts and
	 * the network is up. Otherwise it focuses the missing spinner and shows a toast saying which
	 * choice is missing. The answer arrives in onSuccess under
	 * REQ_CODE_VALIDATE_VO_ELIGIBILITY_DATE.
	 */
	public void isEligibleSelectedMonthAndYear() {
		try {
			if (sp_monthVo.getSelectedItemPosition() > 0
					&& sp_yearVo.getSelectedItemPosition() > 0) {
				if (Helper.isNetworkAvailable(VOA_VO_Level.this)) {
					String keys[] = { "VO_ID", "month", "year" };
					// The month goes as its spinner position, which equals the month number, and
					// the year as the selected text.
					String values[] = { voId,
							"" + sp_monthVo.getSelectedItemPosition(),
							sp_yearVo.getSelectedItem().toString() };

					SoapService callApi = new SoapService(VOA_VO_Level.this,
							VOA_VO_Level.this,
							REQ_CODE_VALIDATE_VO_ELIGIBILITY_DATE,
							Constant.url_registration,
							"FetchVOAVoSubmissionDetails", keys, values);
					callApi.execute();
				} else {
					showToast("Network is not available", Toast.LENGTH_SHORT);
				}

			} else if (sp_monthVo.getSelectedItemPosition() == 0
					&& sp_yearVo.getSelectedItemPosition() > 0) {
				Helper.setViewFocus(sp_monthVo);
				showToast("దయచేసి నెల ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
			} else if (sp_yearVo.getSelectedItemPosition() == 0
					&& sp_monthVo.getSelectedItemPosition() > 0) {
				Helper.setViewFocus(sp_yearVo);
				showToast("దయచేసి సంవత్సరం ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
			} else {
				Helper.setViewFocus(sp_monthVo);
				showToast("దయచేసి నెల మరియు సంవత్సరం ని ఎంచుకోండి.",
						Toast.LENGTH_SHORT);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Builds a multi-select spinner from the label list chosen by numOfSpn. Each label gets an id
	 * equal to its 1-based position, and those ids, not the labels, are what getIDsInString sends.
	 */
	private void loadSearchableMultiSpinner(
			final SearchableMultiSpinner searchableMultiSpinner, String numOfSpn) {

		if (numOfSpn.equals("1")) {// spn_1_1
			items = new String[] {

					"పెరటి తోటలు", "పెరటి కోళ్ళు",
					"మరుగుదొడ్ల (ISL) వినియోగం", "గర్భిణీ పోషణ",
					"తల్లిపాలు పట్టడం", "అదనపు ఆహారం",
					"ఐరన్ ఫోలిక్ ఆసిడ్ (IFA) మాత్రలు", "చేతుల శుభ్రత",
					"పిల్లల మలాన్ని సురక్షితంగా మరుగుదొడ్డి లో వేయటం" };

		}

		else if (numOfSpn.equals("2")) {// spn_2_1_
			items = new String[] {

					"వివిధ రకాల ఆహారం తినటంపై",
					"గర్భిణీ పోషణ",
					"తల్లి పాలు పట్టడం",
					"అదనపు ఆహారం",
					"ఐరన్ ఫోలిక్ ఆసిడ్ (IFA) మాత్రలు",
					"చేతుల శుభ్రత",
					"పిల్లల మలాన్ని సురక్షితంగా మరుగుదొడ్డి లో వేయటంపై" };
		}

		else if (numOfSpn.equals("3")) {// spn_3_1_
			items = new String[] {

					"వివిధ రకాల ఆహారం తినటంపై",
					"గర్భిణీ పోషణ",
					"తల్లి పాలు పట్టడం",
					"అదనపు ఆహారం",
					"ఐరన్ ఫోలిక్ ఆసిడ్ (IFA) మాత్రలు",
					"చేతుల శుభ్రత",
					"పిల్లల మలాన్ని సురక్షితంగా మరుగుదొడ్డి లో వేయటంపై" };

		}

		else if (numOfSpn.equals("4")) {// spn_7_1_
			items = new String[] {

					"సమావేశాల మినిట్స్ రికార్డు చేసే విషయంలో",
					"సంఘ సమావేశాలను ఫెసిలిటేట్ చేసే విషయంలో",
					"HD సబ్జెక్టు కు సంబంధించి రివ్యూ విషయంలో" };

		}

		if (items.length > 0) {
			List<SpinnerData> l_spValues = new ArrayList<SpinnerData>();
			for (int i = 0; i < items.length; i++) {
				SpinnerData spinnerData = new SpinnerData();
				// In list "4", for example, the three support types get ids "1", "2" and "3" in
				// the order they are listed.
				spinnerData.setId(String.valueOf((i + 1)));
				spinnerData.setName(items[i]);
				l_spValues.add(spinnerData);
			}

			searchableMultiSpinner.setItems(l_spValues);

			searchableMultiSpinner.setListener(new SpinnerListener() {

				@Override
				public void onItemsSelected(View view,
						List<SpinnerData> selectedItems,
						List<SpinnerData> selectedIds) {

					if (searchableMultiSpinner.getSelectedIds().size() > 0) {
						List<SpinnerData> spinnerData = searchableMultiSpinner
								.getSelectedItems();

						for (int i = 0; i < spinnerData.size(); i++) {

						}

					}

				}
			});

		} else {
			// This branch gives the spinner an empty item list when the chosen label array has no
			// entries.
			List<SpinnerData> l_spValues = new ArrayList<SpinnerData>();

			searchableMultiSpinner.setItems(l_spValues);

		}

	}

	/**
	 * Checks the answers in form order and stops at the first failure, which gets focus and a
	 * toast; it returns true only when every check passes. A follow-up is required only when its
	 * question is answered yes, which matches the radio listeners clearing follow-ups on no.
	 */
	public boolean isValidate() {
		boolean flag = true;

		// The three month/year branches cover every way a prompt can still be selected, so the
		// checks below always see a real month and year.
		if (sp_monthVo.getSelectedItemPosition() == 0
				&& sp_yearVo.getSelectedItemPosition() > 0) {
			Helper.setViewFocus(sp_monthVo);
			showToast("దయచేసి నెల ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
			flag = false;
		} else if (sp_yearVo.getSelectedItemPosition() == 0
				&& sp_monthVo.getSelectedItemPosition() > 0) {
			Helper.setViewFocus(sp_yearVo);
			showToast("దయచేసి సంవత్సరం ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
			flag = false;
		} else if (sp_yearVo.getSelectedItemPosition() == 0
				&& sp_monthVo.getSelectedItemPosition() == 0) {
			Helper.setViewFocus(sp_monthVo);
			showToast("దయచేసి నెల మరియు సంవత్సరం ని ఎంచుకోండి.",
					Toast.LENGTH_SHORT);
			flag = false;
		}

		else if (rg_is_there_discuss_on_HD_in_VO_meeting
				.getCheckedRadioButtonId() == -1) {
			Helper.setViewFocus(rg_is_there_discuss_on_HD_in_VO_meeting);
			showToast(
					"దయచేసి VO సమావేశంలో HD ని ఎజెండాగా పెట్టి చర్చించారా/లేదా ఎంచుకోండి....",
					Toast.LENGTH_SHORT);
			flag = false;

		} else if (rb_is_there_discuss_on_HD_in_VO_meeting_yes.isChecked()
				&& spn_1_1_what_is_that_discussed_items.getSelectedIds().size() == 0) {

			Helper.setViewFocus(spn_1_1_what_is_that_discussed_items);
			showToast("దయచేసి చర్చించిన అంశాలు ఏమిటి ఎంచుకోండి....",
					Toast.LENGTH_SHORT);
			flag = false;
		}

		else if (rb_is_there_discuss_on_HD_in_VO_meeting_yes.isChecked()
				&& rg_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting
						.getCheckedRadioButtonId() == -1) {
			Helper.setViewFocus(rg_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting);
			showToast(
					"దయచేసి VO సమావేశంలో తీసుకున్న HD తీర్మానాలను మినిట్స్ రూపంలో పొందుపరిచారా/లేదా ఎంచుకోండి......",
					Toast.LENGTH_SHORT);

			flag = false;
		}

		else if (rb_is_there_discuss_on_HD_in_VO_meeting_yes.isChecked()
				&& et_8_what_is_the_HD_conclusions_taken_in_VO.getText()
						.toString().trim().equals("")) {
			Helper.setViewFocus(et_8_what_is_the_HD_conclusions_taken_in_VO);
			showToast(
					"దయచేసి VO లో తీసుకున్న HD తీర్మానాలు ఏమిటి ఎంటర్ చెయ్యండి.......",
					Toast.LENGTH_SHORT);

			flag = false;
		}

		else if (rg_is_there_displayed_HD_videos_in_VO_meeting_at_last_month
				.getCheckedRadioButtonId() == -1) {
			Helper.setViewFocus(rg_is_there_displayed_HD_videos_in_VO_meeting_at_last_month);
			showToast(
					"దయచేసి గత నెలలో VO సమావేశంలో HD వీడియోలను చూపించారా/లేదా ఎంచుకోండి....",
					Toast.LENGTH_SHORT);
			flag = false;
		}

		else if (rb_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_yes
				.isChecked()
				&& spn_2_1_what_is_that_displayed_video_items.getSelectedIds()
						.size() == 0) {
			Helper.setViewFocus(spn_2_1_what_is_that_displayed_video_items);
			showToast("దయచేసి ఏయే అంశాలపై చుపించారు ఎంచుకోండి....",
					Toast.LENGTH_SHORT);
			flag = false;
		}

		else if (rg_is_there_displayed_HD_videos_in_VO_meeting_at_this_month
				.getCheckedRadioButtonId() == -1) {
			Helper.setViewFocus(rg_is_there_displayed_HD_videos_in_VO_meeting_at_this_month);
			showToast(
					"దయచేసి ఈ నెల VO సమావేశంలో HD  వీడియోలను చూపించారా/లేదా ఎంచుకోండి....",
					Toast.LENGTH_SHORT);
			flag = false;
		}

		else if (rb_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_yes
				.isChecked()
				&& spn_3_1_what_is_that_displayed_video_items
						.getSelectedIds().size() == 0) {
			Helper.setViewFocus(spn_3_1_what_is_that_displayed_video_items);
			showToast("దయచేసి ఏయే అంశాలపై చుపించారు ఎంచుకోండి....",
					Toast.LENGTH_SHORT);
			flag = false;
		}

		else if (rg_is_there_happened_srimanthamulu_on_that_month
				.getCheckedRadioButtonId() == -1) {
			Helper.setViewFocus(rg_is_there_happened_srimanthamulu_on_that_month);
			showToast(
					"ఆ నెలలో శ్రీమంతములు జరిగాయా/లేదా ఎంచుకోండి....",
					Toast.LENGTH_SHORT);
			flag = false;
		}

		else if (rb_is_there_happened_srimanthamulu_on_that_month_yes
				.isChecked()
				&& et_4_1_how_many_members_attended.getText().toString().trim()
						.equals("")) {
			Helper.setViewFocus(et_4_1_how_many_members_attended);
			showToast(
					"దయచేసి శ్రీమంతములుకు ఎంత మంది హాజరయ్యారు ఎంటర్ చెయ్యండి....",
					Toast.LENGTH_SHORT);
			flag = false;
		}

		else if (rg_is_there_happened_annaprasanalu_on_that_month
				.getCheckedRadioButtonId() == -1) {
			Helper.setViewFocus(rg_is_there_happened_annaprasanalu_on_that_month);
			showToast(
					"దయచేసి ఆ నెలలో అన్నప్రాసనలు  జరిగాయా/లేదా ఎంచుకోండి....",
					Toast.LENGTH_SHORT);
			flag = false;
		}

		else if (rb_is_there_happened_annaprasanalu_on_that_month_yes
				.isChecked()
				&& et_5_1_how_many_members_attended.getText().toString().trim()
						.equals("")) {
			Helper.setViewFocus(et_5_1_how_many_members_attended);
			showToast(
					"దయచేసి అన్నప్రాసనకు ఎంత మంది హాజరయ్యారు ఎంటర్ చెయ్యండి....",
					Toast.LENGTH_SHORT);
			flag = false;
		}

		else if (et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month
				.getText().toString().trim().equals("")) {
			Helper.setViewFocus(et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month);
			showToast(
					"దయచేసి గతనెల చివర వరకు VO ఖాతాలో ఉన్న HDIF బ్యాలెన్స్ రూ./- ఎంటర్ చెయ్యండి....",
					Toast.LENGTH_SHORT);

			flag = false;
		}

		else if (rg_is_HD_Coordinator_given_you_any_hand_holding_support
				.getCheckedRadioButtonId() == -1) {
			Helper.setViewFocus(rg_is_HD_Coordinator_given_you_any_hand_holding_support);
			showToast(
					"దయచేసి మీకు మండల HD కోఆర్డినేటర్  Hand holding మద్దతు అందించారా/లేదా ఎంచుకోండి....",
					Toast.LENGTH_SHORT);
			flag = false;
		}

		else if (rb_is_HD_Coordinator_given_you_any_hand_holding_support_yes
				.isChecked()
				&& spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support
						.getSelectedIds().size() == 0) {
			Helper.setViewFocus(spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support);
			showToast("దయచేసి ఏ విషయాలపై మద్దతు అందించారు ఎంచుకోండి....",
					Toast.LENGTH_SHORT);
			flag = false;
		}

		return flag;
	}

	/**
	 * Encodes the form as a flat JSON object of strings. Yes/no answers become "1", "2" or "",
	 * topic lists become comma-joined ids, and text fields are trimmed. Keys are always written,
	 * including for hidden follow-ups, which then carry empty values. On JSONException the result
	 * stays "".
	 */
	public String getJsonString() {
		String jsonString = "";

		JSONObject jsonObj = new JSONObject();

		try {
			JSONObject sendingObject = new JSONObject();

			sendingObject.put("M_MonthYearValue", currentDate);
			sendingObject.put("SelectedMonth", ""
					+ sp_monthVo.getSelectedItemPosition());
			sendingObject.put("SelectedYear", sp_yearVo.getSelectedItem()
					.toString().trim());

			// Type_Code carries the district code read from the registration row.
			sendingObject.put("Type_Code", districtCode);
			sendingObject.put("Mandal_Code", mandalCode);
			sendingObject.put("Vo_ID", voId);

			if (rb_is_there_discuss_on_HD_in_VO_meeting_yes.isChecked()) {
				sendingObject.put("Is_VO_Havediscussed_HDagenda_VOmeeting", "1");
			} else if (rb_is_there_discuss_on_HD_in_VO_meeting_no.isChecked()) {
				sendingObject.put("Is_VO_Havediscussed_HDagenda_VOmeeting", "2");
			} else {
				sendingObject.put("Is_VO_Havediscussed_HDagenda_VOmeeting", "");
			}

			// With nothing selected getIDsInString returns "", which is what a no answer sends.
			sendingObject
					.put("Is_VO_Havediscussed_HDagenda_VOmeeting_Topics",
							getIDsInString(spn_1_1_what_is_that_discussed_items));

			if (rb_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting_yes
					.isChecked()) {
				sendingObject.put("Is_VO_HDResolutions_MinutesFormat", "1");
			} else if (rb_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting_no
					.isChecked()) {
				sendingObject.put("Is_VO_HDResolutions_MinutesFormat", "2");
			} else {
				sendingObject.put("Is_VO_HDResolutions_MinutesFormat", "");
			}

			sendingObject.put("Is_VO_HDResolutions_TakeninVO",
					et_8_what_is_the_HD_conclusions_taken_in_VO.getText()
							.toString().trim());

			if (rb_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_yes
					.isChecked()) {
				sendingObject.put("Is_VO_ShownHD_Vedios_LastMonth", "1");
			} else if (rb_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_no
					.isChecked()) {
				sendingObject.put("Is_VO_ShownHD_Vedios_LastMonth", "2");
			} else {
				sendingObject.put("Is_VO_ShownHD_Vedios_LastMonth", "");
			}

			// spn_2_1_what_is_that_displayed_video_items

			sendingObject.put("Is_VO_ShownHD_Vedios_LastMonth_Topics",
					getIDsInString(spn_2_1_what_is_that_displayed_video_items));

			if (rb_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_yes
					.isChecked()) {
				sendingObject.put("Is_VO_ShownHD_Vedios_CurrentMonth", "1");
			} else if (rb_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_no
					.isChecked()) {
				sendingObject.put("Is_VO_ShownHD_Vedios_CurrentMonth", "2");
			} else {
				sendingObject.put("Is_VO_ShownHD_Vedios_CurrentMonth", "");
			}

			// spn_3_1_what_is_that_displayed_video_items

			sendingObject.put("Is_VO_ShownHD_Vedios_CurrentMonth_Topics",
					getIDsInString(spn_3_1_what_is_that_displayed_video_items));

			if (rb_is_there_happened_srimanthamulu_on_that_month_yes
					.isChecked()) {
				sendingObject.put("Is_VO_HeldSreemantham_CurrentMonth", "1");
			} else if (rb_is_there_happened_srimanthamulu_on_that_month_no
					.isChecked()) {
				sendingObject.put("Is_VO_HeldSreemantham_CurrentMonth", "2");
			} else {
				sendingObject.put("Is_VO_HeldSreemantham_CurrentMonth", "");
			}

			// The count is the raw trimmed text, so it is "" when the event question was answered
			// no.
			sendingObject
					.put("Is_VO_HeldSreemantham_CurrentMonth_AttendedCount",
							et_4_1_how_many_members_attended.getText()
									.toString().trim());

			if (rb_is_there_happened_annaprasanalu_on_that_month_yes
					.isChecked()) {
				sendingObject.put("Is_VO_HeldAnnaprasana_CurrentMonth", "1");
			} else if (rb_is_there_happened_annaprasanalu_on_that_month_no
					.isChecked()) {
				sendingObject.put("Is_VO_HeldAnnaprasana_CurrentMonth", "2");
			} else {
				sendingObject.put("Is_VO_HeldAnnaprasana_CurrentMonth", "");
			}

			sendingObject.put(
					"Is_VO_HeldAnnaprasana_CurrentMonth_AttendedCount",
					et_5_1_how_many_members_attended.getText().toString()
							.trim());

			sendingObject
					.put("Is_VO_HDIFBalinVOaccount_untilEndofthemonth",
							et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month
									.getText().toString().trim());

			if (rb_is_HD_Coordinator_given_you_any_hand_holding_support_yes
					.isChecked()) {
				sendingObject.put("Is_HDCoordinator_HandHolding", "1");
			} else if (rb_is_HD_Coordinator_given_you_any_hand_holding_support_no
					.isChecked()) {
				sendingObject.put("Is_HDCoordinator_HandHolding", "2");
			} else {
				sendingObject.put("Is_HDCoordinator_HandHolding", "");
			}

			// spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support

			sendingObject
					.put("Is_Support_onWhich_topics",
							getIDsInString(spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support));

			// Only the flat sendingObject is serialised; jsonObj is never filled.
			jsonString = sendingObject.toString();

			System.out.println("------jsonString" + jsonString);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonString;
	}

	// Selected ids joined with commas
	private String getIDsInString(SearchableMultiSpinner spmulti) {

		// Joins the selected ids with commas. Ids "2" and "5" build "2,5," and the trailing comma
		// is cut, giving "2,5". With no selection the string stays "", and the substring is
		// skipped so it does not cut an empty string.
		List<String> ids = spmulti.getSelectedIds();

		String str = "";
		for (int i = 0; i < ids.size(); i++) {
			str += ids.get(i).trim() + ",";

		}

		if (!str.trim().equals("")) {
			str = str.substring(0, str.length() - 1);
		}

		return str;

	}

	/**
	 * Validates and then submits the form, together with voId and the app version, to
	 * HDVOA_VO_Ver5_4_Method. The reply is handled in onSuccess under REQ_CODE_VOA_VO_SUBMIT_DATA.
	 */
	public void onClickSend(View view) {

		boolean validate = isValidate();

		try {

			if (validate) {

				if (Helper.isNetworkAvailable(VOA_VO_Level.this)) {
					String[] keys = { "InputString", "Vo_ID", "version" };

					// getJsonString runs only after isValidate has passed, so the payload never
					// carries a prompt position as the month.
					String[] values = { getJsonString(), voId, Constant.version };

					SoapService callApi = new SoapService(VOA_VO_Level.this,
							VOA_VO_Level.this, REQ_CODE_VOA_VO_SUBMIT_DATA,
							Constant.url_registration, "HDVOA_VO_Ver5_4_Method",
							keys, values);
					callApi.execute();
				} else {
					showToast("Network is not available", Toast.LENGTH_SHORT);
				}

			}

		} catch (Exception e) {

		}

	}

	/**
	 * Records the selected VO, month and year in Vo_UpdatedMaster once the server accepts a
	 * submission. monthAndYearValidationMethod later finds that row and rejects the same month
	 * when offline. If the row already exists, only an alert is shown and nothing is inserted.
	 */
	public void insertDataOfLastUpdateMonthDataVo() {
		String selectedVoid = voId;
		int selectedMonthVo = Integer.parseInt(""
				+ sp_monthVo.getSelectedItemPosition());
		int selectedYearVo = Integer.parseInt(sp_yearVo.getSelectedItem()
				.toString().trim());
		// The month is written as the bare position and the year as the parsed integer, matching
		// how the row is inserted below and how monthAndYearValidationMethod queries it.
		String QueryVoEligibleMonthAndYear = "SELECT  DISTINCT Updated_Month_Value,Updated_Year_Value FROM Vo_UpdatedMaster WHERE Updated_VO_ID= '"
				+ selectedVoid
				+ "' AND Updated_Month_Value= '"
				+ selectedMonthVo
				+ "' AND Updated_Year_Value= '" + selectedYearVo + "'";
		List<List<String>> lstVoEligibleMonthAndYearData = dbHelper
				.getDataByQuery(QueryVoEligibleMonthAndYear);

		if (lstVoEligibleMonthAndYearData.size() > 0) {
			Helper.AlertMesg(VOA_VO_Level.this,
					"Already Submitted Data for your selected month");
		} else {

			long res = dbHelper
					.insertintoTable(
							"Vo_UpdatedMaster",
							new String[] { "Updated_VO_ID",
									"Updated_Month_Value", "Updated_Year_Value" },
							new String[] {
									selectedVoid,
									"" + sp_monthVo.getSelectedItemPosition(),
									sp_yearVo.getSelectedItem().toString()
											.trim() });

			// A result of 0 from insertintoTable is reported as a failed insert.
			if (res == 0) {

				Toast.makeText(getApplicationContext(),
						"Data Insertion Failed! Please Try Again...",
						Toast.LENGTH_LONG).show();
			}

		}

	}

	/**
	 * Request code for the submit call; onSuccess and onError compare against it.
	 */
	private int REQ_CODE_VOA_VO_SUBMIT_DATA = 1234;

	/**
	 * Runs the submit reply on the thread that created the handler, the main thread, so it can
	 * close the progress dialog, touch the database and show dialogs. It reads the reply from
	 * strResponse, which onSuccess sets before posting.
	 */
	private Handler handlerVoaVoSubmitData = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeProgressDialog();
			try {
				JSONObject jobj = new JSONObject(strResponse);
				// The status is matched by prefix, so any status starting with "200" counts as
				// success. Both other branches only show the server's message.
				if (jobj.getString("status").startsWith("200")) {

					// The local record is written before the dialog, because pressing OK finishes
					// this activity.
					insertDataOfLastUpdateMonthDataVo();

					String message = jobj.getString("message").toString()
							.trim();
					showDlgNavigation(message);

				} else if (jobj.getString("status").startsWith("100")) {
					Helper.AlertMesg(VOA_VO_Level.this, jobj
							.getString("message").toString().trim());

				} else {
					Helper.AlertMesg(VOA_VO_Level.this, jobj
							.getString("message").toString().trim());
				}

			} catch (JSONException e) {
				e.printStackTrace();
				showToast("Failed! Try Again", Toast.LENGTH_LONG);
			}
		}

	};

	/**
	 * Stores the validated form as JSON in VOA_VO_SAVED_DATA_TABLE with send status "0", keeping
	 * one row per VO, month and year. If a row already exists for that combination, nothing is
	 * overwritten; the dialog still navigates back to the menu.
	 */
	public void onClickSave(View view) {
		if (isValidate()) {
			// Check for already saved data by VO id, month and year
			String QueryCheckVoIdData = "SELECT  DISTINCT voSavedData FROM VOA_VO_SAVED_DATA_TABLE WHERE voVOID= '"
					+ voId.toString().trim()
					+ "' AND voMonthValue= '"
					+ sp_monthVo.getSelectedItemPosition()
					+ "' AND voYearValue= '"
					+ sp_yearVo.getSelectedItem().toString().trim() + "'";

			List<List<String>> lstVoId = dbHelper
					.getDataByQuery(QueryCheckVoIdData);

			// The row stores the month as its position and the year as its text, the same keys the
			// lookup above matches.
			if (lstVoId.size() == 0) {
				long res = dbHelper.insertintoTable("VOA_VO_SAVED_DATA_TABLE",
						new String[] { "voVOID", "voSavedData", "voSendStatus",
								"voMonthValue", "voYearValue" }, new String[] {
								voId, getJsonString(), "0",
								sp_monthVo.getSelectedItemPosition() + "",
								sp_yearVo.getSelectedItem().toString().trim() });

				System.out.println("Saveddata" + getJsonString());

				if (res == 0) {

					Toast.makeText(getApplicationContext(),
							"Data Insertion Failed! Please Try Again...",
							Toast.LENGTH_LONG).show();
				} else {
					showDlgNavigation("Data Saved Successfully...");
				}
			} else {
				button_Save.setEnabled(true);
				showDlgNavigation("Already saved data...");

			}

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Handles a change of month or year. For either spinner a non-prompt pick clears every answer,
	 * then checks eligibility: online through the server and offline through the local
	 * Vo_UpdatedMaster record. Picks at position 0, including the resets done after a rejection,
	 * do nothing. That is why resetting the spinners does not loop.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		if (parent.getId() == R.id.sp_monthVo) {

			if (sp_monthVo.getSelectedItemPosition() > 0) {
				if (Helper.isNetworkAvailable(VOA_VO_Level.this)) {
					// Clearing each radio group fires its listener with -1, which also hides the
					// follow-up section and clears its extra inputs.
					rg_is_there_discuss_on_HD_in_VO_meeting.clearCheck();
					spn_1_1_what_is_that_discussed_items.setSelection(0);
					rg_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting
							.clearCheck();
					et_8_what_is_the_HD_conclusions_taken_in_VO.setText("");
					rg_is_there_displayed_HD_videos_in_VO_meeting_at_last_month
							.clearCheck();
					spn_2_1_what_is_that_displayed_video_items.setSelection(0);

					rg_is_there_displayed_HD_videos_in_VO_meeting_at_this_month
							.clearCheck();
					spn_3_1_what_is_that_displayed_video_items.setSelection(0);

					rg_is_there_happened_srimanthamulu_on_that_month
							.clearCheck();
					et_4_1_how_many_members_attended.setText("");

					rg_is_there_happened_annaprasanalu_on_that_month
							.clearCheck();
					et_5_1_how_many_members_attended.setText("");
					et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month
							.setText("");

					rg_is_HD_Coordinator_given_you_any_hand_holding_support
							.clearCheck();

					spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support
							.setSelection(0);

					// Online, the server decides eligibility. The local Vo_UpdatedMaster record is
					// consulted only on the offline path below.
					isEligibleSelectedMonthAndYear();

				} else {

					rg_is_there_discuss_on_HD_in_VO_meeting.clearCheck();
					spn_1_1_what_is_that_discussed_items.setSelection(0);
					rg_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting
							.clearCheck();
					et_8_what_is_the_HD_conclusions_taken_in_VO.setText("");
					rg_is_there_displayed_HD_videos_in_VO_meeting_at_last_month
							.clearCheck();
					spn_2_1_what_is_that_displayed_video_items.setSelection(0);

					rg_is_there_displayed_HD_videos_in_VO_meeting_at_this_month
							.clearCheck();
					spn_3_1_what_is_that_displayed_video_items.setSelection(0);

					rg_is_there_happened_srimanthamulu_on_that_month
							.clearCheck();
					et_4_1_how_many_members_attended.setText("");

					rg_is_there_happened_annaprasanalu_on_that_month
							.clearCheck();
					et_5_1_how_many_members_attended.setText("");
					et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month
							.setText("");

					rg_is_HD_Coordinator_given_you_any_hand_holding_support
							.clearCheck();

					spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support
							.setSelection(0);

					monthAndYearValidationMethod();

				}
			}

		} else if (parent.getId() == R.id.sp_yearVo) {
			if (sp_yearVo.getSelectedItemPosition() > 0) {

				if (Helper.isNetworkAvailable(VOA_VO_Level.this)) {
					// Same reset and dispatch as for the month spinner, so changing either spinner
					// starts the form over for the new combination.
					rg_is_there_discuss_on_HD_in_VO_meeting.clearCheck();
					spn_1_1_what_is_that_discussed_items.setSelection(0);
					rg_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting
							.clearCheck();
					et_8_what_is_the_HD_conclusions_taken_in_VO.setText("");
					rg_is_there_displayed_HD_videos_in_VO_meeting_at_last_month
							.clearCheck();
					spn_2_1_what_is_that_displayed_video_items.setSelection(0);

					rg_is_there_displayed_HD_videos_in_VO_meeting_at_this_month
							.clearCheck();
					spn_3_1_what_is_that_displayed_video_items.setSelection(0);

					rg_is_there_happened_srimanthamulu_on_that_month
							.clearCheck();
					et_4_1_how_many_members_attended.setText("");

					rg_is_there_happened_annaprasanalu_on_that_month
							.clearCheck();
					et_5_1_how_many_members_attended.setText("");
					et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month
							.setText("");

					rg_is_HD_Coordinator_given_you_any_hand_holding_support
							.clearCheck();

					spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support
							.setSelection(0);

					isEligibleSelectedMonthAndYear();
				} else {
					rg_is_there_discuss_on_HD_in_VO_meeting.clearCheck();
					spn_1_1_what_is_that_discussed_items.setSelection(0);
					rg_is_there_keep_in_minuites_of_HD_conclusions_at_the_time_of_VO_meeting
							.clearCheck();
					et_8_what_is_the_HD_conclusions_taken_in_VO.setText("");
					rg_is_there_displayed_HD_videos_in_VO_meeting_at_last_month
							.clearCheck();
					spn_2_1_what_is_that_displayed_video_items.setSelection(0);

					rg_is_there_displayed_HD_videos_in_VO_meeting_at_this_month
							.clearCheck();
					spn_3_1_what_is_that_displayed_video_items.setSelection(0);

					rg_is_there_happened_srimanthamulu_on_that_month
							.clearCheck();
					et_4_1_how_many_members_attended.setText("");

					rg_is_there_happened_annaprasanalu_on_that_month
							.clearCheck();
					et_5_1_how_many_members_attended.setText("");
					et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month
							.setText("");

					rg_is_HD_Coordinator_given_you_any_hand_holding_support
							.clearCheck();

					spn_7_1_HD_Coordinator_given_you_which_type_of_hand_holding_support
							.setSelection(0);

					monthAndYearValidationMethod();

				}

			}

		}
	}

	/**
	 * Offline eligibility check. If this VO already has a Vo_UpdatedMaster row for the selected
	 * month and year, it alerts and resets both spinners to their prompts. When a spinner is still
	 * on its prompt, it only focuses that spinner and shows a toast.
	 */
	public void monthAndYearValidationMethod() {

		// Clear the last-submission values
		vo_monthOfLastSubmition = "";
		vo_yearOfLastSubmition = "";
		vo_webStatus = "";
		vo_jsonDataOfLastSubmition = "";
		vo_flagg = "";

		if (sp_monthVo.getSelectedItemPosition() != 0
				&& sp_yearVo.getSelectedItemPosition() != 0) {

			String selectedVoId = voId;
			int selectedMonthVo = Integer.parseInt(""
					+ sp_monthVo.getSelectedItemPosition());
			int selectedYearVo = Integer.parseInt(sp_yearVo.getSelectedItem()
					.toString().trim());
			String QueryVoEligibleMonthAndYear = "SELECT  DISTINCT Updated_Month_Value,Updated_Year_Value FROM Vo_UpdatedMaster WHERE Updated_VO_ID= '"
					+ selectedVoId
					+ "' AND Updated_Month_Value= '"
					+ selectedMonthVo
					+ "' AND Updated_Year_Value= '" + selectedYearVo + "'";
			List<List<String>> lstVoEligibleMonthAndYearData = dbHelper
					.getDataByQuery(QueryVoEligibleMonthAndYear);

			// Exactly one matching row counts as already submitted; the DISTINCT query returns at
			// most one row per month and year pair.
			if (lstVoEligibleMonthAndYearData.size() == 1) {
				Helper.AlertMesg(VOA_VO_Level.this,
						"Already Submitted Data for your selected month");

				// Set to Default value
				sp_monthVo.setSelection(0);
				sp_yearVo.setSelection(0);

			}

		} else {

			// Reached when onItemSelected fires for one spinner while the other is still on its
			// prompt.
			if (sp_monthVo.getSelectedItemPosition() == 0
					&& sp_yearVo.getSelectedItemPosition() > 0) {
				Helper.setViewFocus(sp_monthVo);
				showToast("దయచేసి నెల ని ఎంచుకోండి.", Toast.LENGTH_SHORT);

			} else if (sp_yearVo.getSelectedItemPosition() == 0
					&& sp_monthVo.getSelectedItemPosition() > 0) {
				Helper.setViewFocus(sp_yearVo);
				showToast("దయచేసి సంవత్సరం ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
			} else {
				Helper.setViewFocus(sp_monthVo);
				showToast("దయచేసి నెల మరియు సంవత్సరం ని ఎంచుకోండి.",
						Toast.LENGTH_SHORT);

			}

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Dispatches a SOAP success by request code. Submit replies are handed to
	 * handlerVoaVoSubmitData through a short thread, with a progress dialog that the handler
	 * closes. Eligibility replies are parsed here and close their dialog in every branch.
	 */
	@Override
	public void onSuccess(int responseCode, String response) {
		if (responseCode == REQ_CODE_VOA_VO_SUBMIT_DATA) {

			showProgressDialog("Please Wait! Data Submitting...");
			strResponse = response;
			// The thread only posts an empty message; the parsing itself happens in the handler on
			// the main thread.
			new Thread() {
				@Override
				public void run() {

					handlerVoaVoSubmitData.sendEmptyMessage(0);
				}
			}.start();

		} else if (responseCode == REQ_CODE_VALIDATE_VO_ELIGIBILITY_DATE) {
			showProgressDialog("Please Wait! Month Validating...");
			validateVoDateEligibilityResponse = response;

			System.out
					.print("Response For Date Validation :- "
							+ validateVoDateEligibilityResponse);

			try {
				JSONObject jobj = new JSONObject(
						validateVoDateEligibilityResponse);
				// A "200" prefix means the month may be reported. Any other status, or unparsable
				// JSON, resets both spinners to their prompts, so the form cannot be filled for a
				// rejected month.
				if (jobj.getString("status").startsWith("200")) {

					closeProgressDialog();

				} else if (jobj.getString("status").startsWith("100")) {

					// Set Default Value
					sp_monthVo.setSelection(0);
					sp_yearVo.setSelection(0);

					Helper.AlertMesg(VOA_VO_Level.this, jobj
							.getString("message").toString().trim());
					closeProgressDialog();

				} else {

					// Set Default Value
					sp_monthVo.setSelection(0);
					sp_yearVo.setSelection(0);

					Helper.AlertMesg(VOA_VO_Level.this, jobj
							.getString("message").toString().trim());
					closeProgressDialog();
				}

			} catch (JSONException e) {
				// A reply that is not JSON is treated like a rejection: the spinners are reset
				// before the toast.
				e.printStackTrace();
				sp_monthVo.setSelection(0);
				sp_yearVo.setSelection(0);
				closeProgressDialog();
				showToast("Failed! Try Again", Toast.LENGTH_LONG);
			}

		}
	}

	/**
	 * Both failures only show a toast. The progress dialog is opened only in onSuccess, so there
	 * is none to close here.
	 */
	@Override
	public void onError(int responseCode, String error) {
		if (responseCode == REQ_CODE_VOA_VO_SUBMIT_DATA) {
			showToast("Failed! Try Again", Toast.LENGTH_LONG);
		} else if (responseCode == REQ_CODE_VALIDATE_VO_ELIGIBILITY_DATE) {
			showToast("Failed! Try Again", Toast.LENGTH_LONG);
		}
	}

	/**
	 * Request code for the eligibility check, distinct from the submit code 1234.
	 */
	private int REQ_CODE_VALIDATE_VO_ELIGIBILITY_DATE = 2345;

	@Override
	public void onItemsSelected(View view, List<SpinnerData> selectedItems,
			List<SpinnerData> selectedIds) {

	}

	/**
	 * Shows the message and, when OK is pressed, opens VOA_Member_Vo_MainMenu and finishes this
	 * screen. Save, duplicate save and successful send all leave the form this way.
	 */
	private void showDlgNavigation(String message) {
		new AlertDialog.Builder(VOA_VO_Level.this).setTitle("Message!")
				.setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface,
							int chooseValue) {

						Intent in = new Intent(VOA_VO_Level.this,
								VOA_Member_Vo_MainMenu.class);
						startActivity(in);
						finish();
					}

				}).show();

	}

	/**
	 * Back closes the screen without saving; unsaved answers are lost.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

}
