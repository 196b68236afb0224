/*
 * Drives a mandal meeting-indicators form. The user first fixes GPS and picks a meeting date that
 * cannot be later than the GPS time, then ticks programs and meetings. Each section opens only
 * when the local CheckData table has no row for that section and that date. Section visibility is
 * the shared state: isValidate checks only visible blocks, getJsonString turns visible blocks into
 * one JSON object plus a task-code string and blanks the rest, and check() writes the CheckData
 * rows that block repeats. The record is either posted through WebserviceCall on a worker thread,
 * with the reply handled in handSubmit, or saved to the MsIndicators table by SavedData. The date
 * must be captured before programs are picked, because the programs listener opens nothing without
 * it.
 */
package com.talriria.mishd_indicators.hd_cc;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.camera.CameraActivity;
import com.blue.camlib.gps.GPSActivity;
import com.blue.camlib.utils.Helper;
import com.talriria.mishd_indicators.Menu;
import com.talriria.mishd_indicators.MultiSelectionSpinner;
import com.talriria.mishd_indicators.PrefManger;
import com.talriria.mishd_indicators.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own spinner and radio-group callback. Every radio group registered with this in
 * findviews lands in onCheckedChanged, which tells them apart by reference. The AdapterView
 * callbacks have empty bodies, so picking in spn_mandal changes nothing else on the form.
 */
public class MsIndicators_New extends TalririaActivity implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {
	
	/**
	 * Multi-selection spinners. isValidate treats getSelectedIndexs_() equal to "0" as nothing
	 * chosen, and getSelectedIndexs_star() supplies the value sent in the JSON. The listeners
	 * below hard-code index positions (for example 1, 2 and 3 on the programs spinner), so
	 * reordering a string array changes which section each pick opens and which task code it
	 * records.
	 */
	MultiSelectionSpinner sp_mandal_level_attended_programs, sp_attended_meeting, sp_what_are_the_topics_discussed_aprigp_convergence_meeting, sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet, spn_mandal_aprigp_line_depts, sp_what_are_the_topics_discussed_aprigp_line_depts, sp_what_are_the_topics_discussed, sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts, sp_voa_meeting, sp_in_which_level_trainings_conducted, sp_trainings_attended_on_which_topics, sp_what_are_the_gaps_identified, sp_attended_dist_level_review_meeting, sp_attended_state_level_review_meeting, sp_mandal_, sp_mandal_level_trainings_attended_, sp_on_what_support_provided_;
	/**
	 * Section containers. Their visibility alone decides which questions isValidate enforces,
	 * which keys getJsonString fills with real answers and which task codes go into TASK_TYPE.
	 * Hiding a block therefore also drops its answers from the record.
	 */
	LinearLayout ll_mandal_level_meetings, ll_mandal_level_trainings, ll_other_meetings, ll_aprigp_convergence_meeting, ll_aprigp_line_depts, ll_mandal_samakhya, ll_voa_meeting, ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet, ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm, ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts, ll_what_are_the_topics_discussed, ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu, ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes_, ll_what_are_the_gaps_identified, ll_if_the_hdcc_cc_exists, ll_what_are_the_resolutions_made_in_ms_meeting, ll_is_cleaning_ways_maintained_or_not, ll_on_what_support_provided, ll_attended_dist_level_review_meeting, ll_attended_state_level_review_meeting;
	RadioGroup rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting, rg_did_hdcc_shared_the_field_visit_observations_in_ms_meeting, rg_visited_modal_nutri_gardens, rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu, rg_mandal_samkhaya_meeting_attended, rg_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm, rg_attended_state_level_review_meeting, rg_attended_dist_level_review_meeting, rg_mandal_level_aprigp_convergence_meeting_, rg_attended_state_level_trainings, rg_attended_district_level_trainings, rg_is_mother_poultry_unit_visited_or_not, rg_is_cleaning_ways_maintained_or_not, rg_if_the_hdcc_cc_exists_, rg_hand_holding_support_provided_to_mandal_hd_cc_;
	RadioButton rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes, rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no, rb_visited_modal_nutri_gardens_yes, rb_visited_modal_nutri_gardens_no, rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes, rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no, rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes, rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no, rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes, rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_no, rb_attended_state_level_trainings_yes, rb_attended_state_level_trainings_no, rb_attended_state_level_review_meeting_yes, rb_attended_state_level_review_meeting_no, rb_attended_dist_level_review_meeting_yes, rb_attended_dist_level_review_meeting_no, rb_is_mother_poultry_unit_visited_no, rb_is_mother_poultry_unit_visited_yes, rb_is_cleaning_ways_maintained_yes, rb_is_cleaning_ways_maintained_no, rb_mandal_samkhaya_meeting_attended_no_, rb_mandal_samkhaya_meeting_attended_yes_, rb_mandal_level_aprigp_convergence_meeting_yes_, rb_mandal_level_aprigp_convergence_meeting_no_, rb_hand_holding_support_provided_to_mandal_hd_cc_yes_, rb_hand_holding_support_provided_to_mandal_hd_cc_no_, rb_if_the_hdcc_cc_exists_yes_, rb_if_the_hdcc_cc_exists_no_, rb_attended_district_level_trainings_yes, rb_attended_district_level_trainings_no;
	EditText et_what_are_the_resolutions_made_in_ms_meeting, et_issues_idnetified, et_what_are_the_resolutions_aprigp_conrg_meet, et_what_are_the_resolutions_aprigp_line_depts, et_what_are_the_resolutions_samakya_meet, et_what_are_the_resolutions_by_apm, et_hdif_in_the_form_of_loan_rs, et_hdif_balance_available_in_ms_account_rs, et_resolutions_voa_meeting, et_attended_members_for_meeting_cong_meeting, et_attended_members_for_meeting__line_dept, et_attended_members_for_meeting_samakya_meeting, et_attended_members_for_meeting_voa_meeting, et_attended_members_for_mandal_level_training, et_district, et_mandal, et_anchor_person_name, et_phone_no, et_date;
	ImageView ivMain_VO;

	Spinner spn_mandal;

	/**
	 * Mandal lists filled by handlmadalData. al_mandalName starts with a "Select" entry that
	 * al_mandalID lacks, so name position p matches ID position p - 1, and selectedIds relies on
	 * that offset. The _single pair carries no placeholder because Helper.setSpinnerData receives
	 * "Select" as a separate argument.
	 */
	ArrayList<String> al_mandalID = new ArrayList<String>();
	ArrayList<String> al_mandalName = new ArrayList<String>();
	ArrayList<String> al_mandalID_single = new ArrayList<String>();
	ArrayList<String> al_mandalName_single = new ArrayList<String>();

	/**
	 * dateFormatter yields yyyy-MM-dd text. That exact string is used as Datee in every CheckData
	 * lookup and insert, so changing the pattern would stop rows written under the old pattern
	 * from matching new picks.
	 */
	public DatePickerDialog datePickerDialog;
	public SimpleDateFormat dateFormatter;
	/**
	 * The worker thread in getMandals writes mandalResponse, and handlmadalData reads it after the
	 * message arrives. ANCHOR_MLP holds "HDCC_HD_MEET" only after the other-meetings block opened
	 * past its duplicate check. It is cleared on every program change and written to CheckData
	 * after a successful send or save.
	 */
	String mandalResponse = "", ANCHOR_MLP = "";

	LinearLayout ll_photo;
	TextView tv_trainings_ml_gpl;

	ProgressDialog progressDialog;

	/* CAMERA AND GPS IMPLEMENTATION */

	String gpsData, gpsPointVO, imagePathVO, dateTimeFromGPSString, maxDate;
	long dateTimeFromGPS, minDate;
	/**
	 * gpsAccury starts at "0" and, with GPSVO, is overwritten by the photo GPS result. gpsPointVO
	 * is the value captureImage_VO tests and the value sent as GPS_VOMeeting.
	 */
	String gpsAccury = "0", GPSVO = "";

	/**
	 * mandal_gpsRequestCode is the request code for the GPS fix started by tapping et_date.
	 * onActivityResult matches it to open the meeting-date picker.
	 */
	private int mandal_gpsRequestCode = 130, dist_gpsRequestCode = 131,
			state_gpsRequestCode = 132;

	/**
	 * Runs on the main thread once getMandals' worker posts message 0. A reply starting with
	 * "$200" is read from its sixth character and split on "$" into "id^name" entries. For
	 * example, "$200$12^Alpha$13^Beta" gives IDs [12, 13] and names [Select, Alpha, Beta]. Any
	 * other reply leaves the lists and spinners as they were.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlmadalData = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Dismisses the dialog created in getMandals, so this handler expects getMandals to
			// have set progressDialog before posting.
			progressDialog.dismiss();
			System.out.println("response" + mandalResponse);
			if (mandalResponse.startsWith("$200")) {
				String mandalArray[] = mandalResponse.substring(5)
						.split("\\$");

				al_mandalID.clear();
				al_mandalName.clear();
				al_mandalID_single.clear();
				al_mandalName_single.clear();

				al_mandalName.add("Select");

				// Splits each entry at its first "^": the text before it is the ID and everything
				// after it the name, so a name may itself contain "^".
				for (int i = 0; i < mandalArray.length; i++) {
					al_mandalID.add(mandalArray[i].substring(0,
							mandalArray[i].indexOf("^")));
					al_mandalName.add(mandalArray[i].substring(mandalArray[i]
							.indexOf("^") + 1));
					al_mandalID_single.add(mandalArray[i].substring(0,
							mandalArray[i].indexOf("^")));
					al_mandalName_single.add(mandalArray[i]
							.substring(mandalArray[i].indexOf("^") + 1));
				}
				// The single-select spinner gets the list without a placeholder plus "Select" as a
				// separate argument. The multi-select spinner gets al_mandalName, which already
				// begins with "Select".
				Helper.setSpinnerData(MsIndicators_New.this, spn_mandal,
						al_mandalName_single, "Select");
				spn_mandal_aprigp_line_depts.setItems(al_mandalName);
			}
			System.out.println("fetched data for mandals...." + mandalResponse);
		}
	};

	String districtresponce = "";

	/**
	 * Runs after setData's worker posts. A "$200" reply is read from its sixth character and split
	 * on "^". For example, "$200^AAA^123" fills the anchor name with AAA and the phone with 123,
	 * and a reply with one part leaves the phone blank. "$100-No data" clears both fields, and any
	 * other reply leaves them untouched.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handleData = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			closeProgressDialog();
			if (districtresponce.startsWith("$200")) {
				String[] distArr = districtresponce.substring(5).split("\\^");
				if (distArr.length > 0) {
					et_anchor_person_name.setText(distArr[0]);
					et_phone_no.setText(distArr.length > 1 ? distArr[1] : "");
				}
			} else if (districtresponce.startsWith("$100-No data")) {
				et_anchor_person_name.setText("");
				et_phone_no.setText("");
			}
		}
	};

	/**
	 * Shows the base-class progress dialog, then calls getCCs on a background thread with the
	 * mandal_id stored in shared preferences. It passes the reply through districtresponce to
	 * handleData, which closes the dialog. findviews calls it only when a network is available.
	 */
	public void setData() {
		showProgressDialog("Fetching Data.Please Wait...");
		new Thread() {
			@Override
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				districtresponce = wsc.callCService(Constant.url_registration,
						"getCCs", new String[] { "mandal_id" },
						new String[] { PrefManger.getSharedPreferencesString(
								MsIndicators_New.this, "mandal_id", "") });
				handleData.sendEmptyMessage(0);
			}
		}.start();
	}

	DBHelper dbHelper;

	/**
	 * dbHelper must exist before findviews runs. The offline branch there reads HD_CC_Master, and
	 * every listener it installs queries CheckData.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msindicators_new);

		dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

		dbHelper = new DBHelper(this);
		// Called for its side effect of opening the database; the returned handle is not kept.
		dbHelper.getReadableDatabase();

		findviews();
	}

	@Override
	protected void onDestroy() {
		if (dbHelper != null)
			dbHelper.close();
		super.onDestroy();
	}

	/* -------------------------------- Camera and GPS Implementation ---------------------------------- */

	private final int CAM_REQ_VO = 14, GPS_REQ_VO = 15;

	/**
	 * Click handler for the photo. If a stored fix is non-empty and does not start with "0.0", the
	 * camera opens directly. Otherwise GPSActivity runs first, and its GPS_REQ_VO result opens the
	 * camera, so every photo follows a GPS fix and later photos reuse that fix.
	 */
	public void captureImage_VO(View v) {
		if (gpsPointVO != null && !gpsPointVO.equals("")
				&& !gpsPointVO.trim().startsWith("0.0")) {
			openCameraVO();
		} else {
			startActivityForResult(new Intent(this, GPSActivity.class),
					GPS_REQ_VO);
		}
	}

	private void openCameraVO() {
		Intent intent = new Intent(this, CameraActivity.class);
		startActivityForResult(intent, CAM_REQ_VO);
	}

	/**
	 * Dispatches on request code, and only for RESULT_OK. Every other case falls to the final
	 * branch and shows the GPS failure toast, including a cancelled camera, a failed GPS fix or an
	 * unlisted request code.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && requestCode == CAM_REQ_VO) {

			// Camera result: stores the path that isValidate checks and sendDataTotheServer
			// encodes, and shows an uncropped preview.
			this.imagePathVO = data.getStringExtra("image_path");
			ivMain_VO.setImageBitmap(Helper.getImageWithoutCrop(this.imagePathVO));
			String str_photo = Helper.getImageString(imagePathVO);
			str_photo = str_photo.trim();

		} else if (resultCode == RESULT_OK && requestCode == GPS_REQ_VO) {
			// Photo GPS result: stores the fix and its accuracy and opens the camera at once,
			// continuing the chain begun in captureImage_VO.
			gpsPointVO = data.getStringExtra("gps_data");
			GPSVO = gpsPointVO;
			gpsAccury = data.getStringExtra("gps_accuracy");
			openCameraVO();
		} else if (resultCode == RESULT_OK
				&& requestCode == mandal_gpsRequestCode) {

			// Meeting-date GPS result: the GPS timestamp becomes the picker's upper bound below,
			// so no meeting date later than the fix can be chosen.
			gpsData = data.getExtras().getString("gps_data");
			dateTimeFromGPS = data.getExtras().getLong("gps_time");
			dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0);

			final Calendar newCalendar = Calendar.getInstance();

			// The picker opens on today's date. Its callback is the only place et_date gets text,
			// which the duplicate checks and validation then depend on.
			datePickerDialog = new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {

						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							Calendar newDate = Calendar.getInstance();
							newDate.set(year, monthOfYear, dayOfMonth);
							et_date.setText(dateFormatter.format(newDate
									.getTime()));

							// The picked date is also kept in shared preferences under
							// "meetingdate", besides being shown in et_date.
							PrefManger.putSharedPreferencesString(
									MsIndicators_New.this,
									"meetingdate",
									et_date.getText().toString().trim());

							// The tag holds the picked moment plus 86,400,000 ms, the same time
							// one day later.
							et_date.setTag(newDate.getTimeInMillis() + 86400000);
							// A new date needs the programs chosen again so their duplicate
							// checks rerun.
							sp_mandal_level_attended_programs.setSelectionIds(new ArrayList<Integer>());
						}

					}, newCalendar.get(Calendar.YEAR), newCalendar
							.get(Calendar.MONTH), newCalendar
							.get(Calendar.DAY_OF_MONTH));

			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR));
			cal.set(Calendar.MONTH, newCalendar.get(Calendar.MONTH));
			cal.set(Calendar.DAY_OF_MONTH,
					(newCalendar.get(Calendar.DAY_OF_MONTH)) - 1);

			// Meeting date can be picked between the fixed start date and the GPS time
			datePickerDialog.getDatePicker().setMaxDate(dateTimeFromGPS);
			datePickerDialog.getDatePicker().setMinDate(
					Long.parseLong("1546281000000"));

			datePickerDialog.show();

		} else {
			showToast("GPS Failed! Please Capture Again...", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Binds every view and installs the listeners that open and close sections. It also fills
	 * district and mandal names from shared preferences, wires the date field to the GPS step and
	 * loads the anchor person details. All sections start hidden, so nothing is validated or sent
	 * until a program is picked.
	 */
	private void findviews() {
		tv_trainings_ml_gpl = (TextView) findViewById(R.id.tv_trainings_ml_gpl);

		spn_mandal = (Spinner) findViewById(R.id.spn_mandal);
		spn_mandal.setOnItemSelectedListener(this);

		ivMain_VO = (ImageView) findViewById(R.id.ivMain_VO);

		ll_mandal_level_meetings = (LinearLayout) findViewById(R.id.ll_mandal_level_meetings);
		ll_mandal_level_meetings.setVisibility(View.GONE);

		ll_mandal_level_trainings = (LinearLayout) findViewById(R.id.ll_mandal_level_trainings);
		ll_mandal_level_trainings.setVisibility(View.GONE);

		ll_other_meetings = (LinearLayout) findViewById(R.id.ll_other_meetings);
		ll_other_meetings.setVisibility(View.GONE);

		ll_is_cleaning_ways_maintained_or_not = (LinearLayout) findViewById(R.id.ll_is_cleaning_ways_maintained_or_not);
		ll_is_cleaning_ways_maintained_or_not.setVisibility(View.GONE);

		ll_aprigp_convergence_meeting = (LinearLayout) findViewById(R.id.ll_aprigp_convergence_meeting);
		ll_aprigp_line_depts = (LinearLayout) findViewById(R.id.ll_aprigp_line_depts);
		ll_mandal_samakhya = (LinearLayout) findViewById(R.id.ll_mandal_samakhya);
		ll_voa_meeting = (LinearLayout) findViewById(R.id.ll_voa_meeting);

		ll_aprigp_convergence_meeting.setVisibility(View.GONE);
		ll_aprigp_line_depts.setVisibility(View.GONE);
		ll_mandal_samakhya.setVisibility(View.GONE);
		ll_voa_meeting.setVisibility(View.GONE);

		ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet = (LinearLayout) findViewById(R.id.ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet);
		ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.setVisibility(View.GONE);

		ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm = (LinearLayout) findViewById(R.id.ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm);
		ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm
				.setVisibility(View.GONE);

		ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts = (LinearLayout) findViewById(R.id.ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts);
		ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts.setVisibility(View.GONE);

		// The programs listener hides this block on every change and only the attended-meeting
		// listener shows it. The line-department block therefore appears only through a meeting
		// pick of index 2.
		ll_aprigp_line_depts = (LinearLayout) findViewById(R.id.ll_aprigp_line_depts);
		ll_aprigp_line_depts.setVisibility(View.GONE);

		sp_mandal_level_attended_programs = (MultiSelectionSpinner) findViewById(R.id.sp_mandal_level_attended_programs);
		sp_mandal_level_attended_programs.setItems(getResources().getStringArray(R.array.mandal_level_attended_programs));
		sp_mandal_level_attended_programs.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

			// Index 1 opens the meetings block, 2 the trainings block and 3 the other-meetings
			// block, and the number of picks (1, 2 or 3) chooses the branch. For example, picks
			// [1, 3] open meetings and, if CheckData has no HDCC_HD_MEET row for the date, other
			// meetings. Everything is hidden and ANCHOR_MLP cleared first, so each change rebuilds
			// the layout from the current picks alone.
			@Override
			public void selectedIndices(List<Integer> indices) {
				ll_mandal_level_meetings.setVisibility(View.GONE);
				ll_mandal_level_trainings.setVisibility(View.GONE);
				ll_other_meetings.setVisibility(View.GONE);
				ll_aprigp_line_depts.setVisibility(View.GONE);
				ANCHOR_MLP = "";
				// A program unticked clears its picks; the meetings listener then hides its blocks.
				if (!indices.contains(1)) {
					sp_attended_meeting.setSelectionIds(new ArrayList<Integer>());
				}
				if (!indices.contains(2)) {
					sp_in_which_level_trainings_conducted.setSelectionIds(new ArrayList<Integer>());
				}

				// Without a date the duplicate lookups would have no Datee to match, so no block
				// opens until the date is captured.
				if(TextUtils.isEmpty(et_date.getText().toString().trim())){
					Helper.showToast(MsIndicators_New.this, "First Capture Meeting Date");
					ll_mandal_level_meetings.setVisibility(View.GONE);
					ll_mandal_level_trainings.setVisibility(View.GONE);
					ll_other_meetings.setVisibility(View.GONE);
					ll_aprigp_line_depts.setVisibility(View.GONE);
				}else {
					ll_mandal_level_meetings.setVisibility(View.GONE);
					ll_mandal_level_trainings.setVisibility(View.GONE);
					ll_other_meetings.setVisibility(View.GONE);
					ll_aprigp_line_depts.setVisibility(View.GONE);

					if (indices.size() == 1) {
						if (indices.get(0) == 1) {
							ll_mandal_level_meetings.setVisibility(View.VISIBLE);
							ll_mandal_level_trainings.setVisibility(View.GONE);
							ll_other_meetings.setVisibility(View.GONE);
						} else if (indices.get(0) == 2) {
							ll_mandal_level_meetings.setVisibility(View.GONE);
							ll_mandal_level_trainings.setVisibility(View.VISIBLE);
							ll_other_meetings.setVisibility(View.GONE);
						} else if (indices.get(0) == 3) {
							ll_mandal_level_meetings.setVisibility(View.GONE);
							ll_mandal_level_trainings.setVisibility(View.GONE);

							// A CheckData row with Task_Type HDCC_HD_MEET and the same Datee means
							// this section was already sent or saved for that date. In that case
							// the spinner gets setSelection(0) and the block stays hidden. Only
							// when no row exists is ANCHOR_MLP set, so that a later send or save
							// records the section.
							List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
									new String[]{"Task_Type", "Datee"},
									new String[]{"HDCC_HD_MEET",
											et_date.getText().toString().trim()});

							if (saved_Data.size() > 0) {
								Helper.showToast(MsIndicators_New.this, "Already Data Sent For HD Meeting");
								sp_mandal_level_attended_programs.setSelection(0);
							} else {
								ANCHOR_MLP = "HDCC_HD_MEET";
								ll_other_meetings.setVisibility(View.VISIBLE);
							}
						}
					} else if (indices.size() == 2) {
						// With two picks, each index opens its own block independently, so the
						// order of the picks makes no difference.
						for (int i = 0; i < indices.size(); i++) {
							if (indices.get(i) == 1) {
								ll_mandal_level_meetings.setVisibility(View.VISIBLE);
							} else if (indices.get(i) == 2) {
								ll_mandal_level_trainings.setVisibility(View.VISIBLE);
							} else if (indices.get(i) == 3) {
								List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
										new String[]{"Task_Type", "Datee"},
										new String[]{"HDCC_HD_MEET",
												et_date.getText().toString().trim()});

								if (saved_Data.size() > 0) {
									Helper.showToast(MsIndicators_New.this, "Already Data Sent For HD Meeting");
									sp_mandal_level_attended_programs.setSelection(0);
								} else {
									ANCHOR_MLP = "HDCC_HD_MEET";
									ll_other_meetings.setVisibility(View.VISIBLE);
								}
							}
						}
					} else if (indices.size() == 3) {
						// This branch opens meetings and trainings without inspecting the indices,
						// then runs the same HD meeting duplicate guard before opening other
						// meetings.
						ll_mandal_level_meetings.setVisibility(View.VISIBLE);
						ll_mandal_level_trainings.setVisibility(View.VISIBLE);

						List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
								new String[]{"Task_Type", "Datee"},
								new String[]{"HDCC_HD_MEET",
										et_date.getText().toString().trim()});

						if (saved_Data.size() > 0) {
							Helper.showToast(MsIndicators_New.this, "Already Data Sent For HD Meeting");
							sp_mandal_level_attended_programs.setSelection(0);
						} else {
							ANCHOR_MLP = "HDCC_HD_MEET";
							ll_other_meetings.setVisibility(View.VISIBLE);
						}
					}
				}
			}

			@Override
			public void selectedStrings(List<String> strings) {

			}
		});

		sp_attended_meeting = (MultiSelectionSpinner) findViewById(R.id.sp_attended_meeting);
		sp_attended_meeting.setItems(getResources().getStringArray(R.array.attended_meeting));
		sp_attended_meeting.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

			// Indices 1 to 4 map to HDCC_APRIGP_CONG_MEET, HDCC_APRIGP_LINE_DEPT,
			// HDCC_APRIGP_MANDAL_SAMAKHYA and HDCC_APRIGP_VOA_MEET. Each is looked up in CheckData
			// for the chosen date, and its block opens only when no row exists. check() inserts
			// these same codes after a send or save, so the two mappings must stay in step.
			@Override
			public void selectedIndices(List<Integer> indices) {
				ll_aprigp_convergence_meeting.setVisibility(View.GONE);
				ll_aprigp_line_depts.setVisibility(View.GONE);
				ll_mandal_samakhya.setVisibility(View.GONE);
				ll_voa_meeting.setVisibility(View.GONE);

				for (int i = 0; i < indices.size(); i++) {
					if (indices.get(i) == 1) {
						List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
								new String[]{"Task_Type", "Datee"},
								new String[]{"HDCC_APRIGP_CONG_MEET",
										et_date.getText().toString().trim()});

						if (saved_Data.size() > 0) {
							Helper.showToast(MsIndicators_New.this, "Already Data Sent For APRIGP Convergence Meeting");
							sp_attended_meeting.setSelection(0);
						} else {
							ll_aprigp_convergence_meeting.setVisibility(View.VISIBLE);
						}
					} else if (indices.get(i) == 2) {
						List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
								new String[]{"Task_Type", "Datee"},
								new String[]{"HDCC_APRIGP_LINE_DEPT",
										et_date.getText().toString().trim()});

						if (saved_Data.size() > 0) {
							Helper.showToast(MsIndicators_New.this, "Already Data Sent For Convergence Meeting attended with line departments");
							sp_attended_meeting.setSelection(0);
						} else {
							ll_aprigp_line_depts.setVisibility(View.VISIBLE);
						}
					} else if (indices.get(i) == 3) {
						List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
								new String[]{"Task_Type", "Datee"},
								new String[]{"HDCC_APRIGP_MANDAL_SAMAKHYA",
										et_date.getText().toString().trim()});

						if (saved_Data.size() > 0) {
							Helper.showToast(MsIndicators_New.this, "Already Data Sent For Mandal Samakhya Meeting");
							sp_attended_meeting.setSelection(0);
						} else {
							ll_mandal_samakhya.setVisibility(View.VISIBLE);
						}
					} else if (indices.get(i) == 4) {
						List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
								new String[]{"Task_Type", "Datee"},
								new String[]{"HDCC_APRIGP_VOA_MEET",
										et_date.getText().toString().trim()});

						if (saved_Data.size() > 0) {
							Helper.showToast(MsIndicators_New.this, "Already Data Sent For VOA Meeting");
							sp_attended_meeting.setSelection(0);
						} else {
							ll_voa_meeting.setVisibility(View.VISIBLE);
						}
					}
				}
			}

			@Override
			public void selectedStrings(List<String> strings) {
			}
		});

		sp_what_are_the_topics_discussed_aprigp_convergence_meeting = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_the_topics_discussed_aprigp_convergence_meeting);
		sp_what_are_the_topics_discussed_aprigp_convergence_meeting
				.setItems(getResources().getStringArray(R.array.topics_aprigp_cong_meet));
		sp_what_are_the_topics_discussed_aprigp_convergence_meeting
				.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

					// The health and nutrition follow-up opens when index 1 is among the picked
					// topics. The loop stops at that index, so picks after it cannot hide the
					// follow-up again.
					@Override
					public void selectedIndices(List<Integer> indices) {
						ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet
								.setVisibility(View.GONE);

						for (int i = 0; i < indices.size(); i++) {
							if (indices.get(i) == 1) {
								ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet
										.setVisibility(View.VISIBLE);
								break;
							} else {
								ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet
										.setVisibility(View.GONE);
							}
						}
					}

					@Override
					public void selectedStrings(List<String> strings) {
					}
				});

		sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet = (MultiSelectionSpinner) findViewById(R.id.sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet);
		sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet
				.setItems(getResources().getStringArray(R.array.topics_discussed_mm));
		sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet
				.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

					@Override
					public void selectedIndices(List<Integer> indices) {
					}

					@Override
					public void selectedStrings(List<String> strings) {
					}
				});

		spn_mandal_aprigp_line_depts = (MultiSelectionSpinner) findViewById(R.id.spn_mandal_aprigp_line_depts);
		spn_mandal_aprigp_line_depts.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

			@Override
			public void selectedIndices(List<Integer> indices) {
			}

			@Override
			public void selectedStrings(List<String> strings) {
			}
		});

		sp_what_are_the_topics_discussed_aprigp_line_depts = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_the_topics_discussed_aprigp_line_depts);
		sp_what_are_the_topics_discussed_aprigp_line_depts
				.setItems(getResources().getStringArray(R.array.topics_aprigp_cong_meet));
		sp_what_are_the_topics_discussed_aprigp_line_depts
				.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

					// Same rule as the convergence topics: index 1 among the picks shows the
					// health and nutrition follow-up for line departments, and a pick other than 1
					// hides it.
					@Override
					public void selectedIndices(List<Integer> indices) {

						for (int i = 0; i < indices.size(); i++) {
							if (indices.get(i) == 1) {
								ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts
										.setVisibility(View.VISIBLE);
								break;
							} else {
								ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts
										.setVisibility(View.GONE);
							}
						}
					}

					@Override
					public void selectedStrings(List<String> strings) {
					}
				});

		sp_what_are_the_topics_discussed = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_the_topics_discussed);
		sp_what_are_the_topics_discussed.setItems(getResources().getStringArray(R.array.topics_discussed_mm));
		sp_what_are_the_topics_discussed.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

			@Override
			public void selectedIndices(List<Integer> indices) {

			}

			@Override
			public void selectedStrings(List<String> strings) {

			}
		});

		sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts = (MultiSelectionSpinner) findViewById(R.id.sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts);
		sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts
				.setItems(getResources().getStringArray(R.array.topics_discussed_mm));
		sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts
				.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

					@Override
					public void selectedIndices(List<Integer> indices) {
					}

					@Override
					public void selectedStrings(List<String> strings) {
					}
				});

		sp_voa_meeting = (MultiSelectionSpinner) findViewById(R.id.sp_voa_meeting);
		sp_voa_meeting.setItems(getResources().getStringArray(R.array.topics_discussed_mm));
		sp_voa_meeting.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

			@Override
			public void selectedIndices(List<Integer> indices) {
			}

			@Override
			public void selectedStrings(List<String> strings) {
			}
		});

		sp_in_which_level_trainings_conducted = (MultiSelectionSpinner) findViewById(R.id.sp_in_which_level_trainings_conducted);
		sp_in_which_level_trainings_conducted.setItems(getResources().getStringArray(R.array.in_which_level_trainings_conducted));
		sp_in_which_level_trainings_conducted.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

			// Choosing a training level resets the topics spinner, then relabels the topics
			// question. A single pick of index 1 gets the mandal-level text, any other single pick
			// the GP-level text, and zero or several picks the general text. Each picked level is
			// then checked in CheckData: index 1 against HDCC_MLT_MANDAL_LEVEL and index 2 against
			// HDCC_MLT_GP_LEVEL.
			@Override
			public void selectedIndices(List<Integer> indices) {

				sp_trainings_attended_on_which_topics.setSelection(0);

				if (indices.size() == 1) {
					if (indices.get(0) == 1) {
						tv_trainings_ml_gpl.setText(getResources().getString(R.string.trainings_attended_on_which_topics_ml));
					} else {
						tv_trainings_ml_gpl.setText(getResources().getString(R.string.trainings_attended_on_which_topics_gpl));
					}
				} else {
					tv_trainings_ml_gpl.setText(getResources().getString(R.string.trainings_attended_on_which_topics));
				}

				// Reads getSelectedIndices() afresh rather than the indices argument, and both
				// lookups run on every pass, so two picks cost four queries.
				for(int i=0;i<sp_in_which_level_trainings_conducted.getSelectedIndices().size();i++) {
					List<List<String>> saved_Data_ml = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
							new String[]{"Task_Type", "Datee"},
							new String[]{"HDCC_MLT_MANDAL_LEVEL",
									et_date.getText().toString().trim()});

					List<List<String>> saved_Data_gpl = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
							new String[]{"Task_Type", "Datee"},
							new String[]{"HDCC_MLT_GP_LEVEL",
									et_date.getText().toString().trim()});

					if (sp_in_which_level_trainings_conducted.getSelectedIndices().get(i) == 1) {
						if (saved_Data_ml.size() > 0) {
							Helper.showToast(MsIndicators_New.this, "Already Data Sent For Mandal Level");
							sp_in_which_level_trainings_conducted.setSelection(0);
						}
					} else if (sp_in_which_level_trainings_conducted.getSelectedIndices().get(i) == 2) {
						if (saved_Data_gpl.size() > 0) {
							Helper.showToast(MsIndicators_New.this, "Already Data Sent For Grama Panchayat Level");
							sp_in_which_level_trainings_conducted.setSelection(0);
						}
					}
				}
			}

			@Override
			public void selectedStrings(List<String> strings) {
			}
		});

		sp_trainings_attended_on_which_topics = (MultiSelectionSpinner) findViewById(R.id.sp_trainings_attended_on_which_topics);
		sp_trainings_attended_on_which_topics.setItems(getResources().getStringArray(R.array.topics_aprigp_cong_meet));
		sp_trainings_attended_on_which_topics.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

			@Override
			public void selectedIndices(List<Integer> indices) {

			}

			@Override
			public void selectedStrings(List<String> strings) {

			}
		});

		sp_what_are_the_gaps_identified = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_the_gaps_identified);
		sp_what_are_the_gaps_identified.setItems(getResources().getStringArray(R.array.gaps_identified));
		sp_what_are_the_gaps_identified.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

			@Override
			public void selectedIndices(List<Integer> indices) {

			}

			@Override
			public void selectedStrings(List<String> strings) {

			}
		});

		rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting = (RadioGroup) findViewById(R.id.rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting);
		// The radio groups registered here all report to onCheckedChanged, which shows or hides
		// their follow-up blocks.
		rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting
				.setOnCheckedChangeListener(this);

		rg_visited_modal_nutri_gardens = (RadioGroup) findViewById(R.id.rg_visited_modal_nutri_gardens);
		rg_visited_modal_nutri_gardens.setOnCheckedChangeListener(this);

		rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu = (RadioGroup) findViewById(R.id.rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu);
		rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu
				.setOnCheckedChangeListener(this);

		rg_did_hdcc_shared_the_field_visit_observations_in_ms_meeting = (RadioGroup) findViewById(R.id.rg_did_hdcc_shared_the_field_visit_observations_in_ms_meeting);
		rg_did_hdcc_shared_the_field_visit_observations_in_ms_meeting
				.setOnCheckedChangeListener(this);

		rg_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm = (RadioGroup) findViewById(R.id.rg_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm);
		rg_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm
				.setOnCheckedChangeListener(this);

		rg_mandal_samkhaya_meeting_attended = (RadioGroup) findViewById(R.id.rg_mandal_samkhaya_meeting_attended);

		rg_is_mother_poultry_unit_visited_or_not = (RadioGroup) findViewById(R.id.rg_is_mother_poultry_unit_visited_or_not);
		rg_is_mother_poultry_unit_visited_or_not.setOnCheckedChangeListener(this);

		rb_is_mother_poultry_unit_visited_yes = (RadioButton) findViewById(R.id.rb_is_mother_poultry_unit_visited_yes);
		rb_is_mother_poultry_unit_visited_no = (RadioButton) findViewById(R.id.rb_is_mother_poultry_unit_visited_no);

		rg_is_cleaning_ways_maintained_or_not = (RadioGroup) findViewById(R.id.rg_is_cleaning_ways_maintained_or_not);
		rg_is_cleaning_ways_maintained_or_not.setOnCheckedChangeListener(this);

		rb_is_cleaning_ways_maintained_yes = (RadioButton) findViewById(R.id.rb_is_cleaning_ways_maintained_yes);
		rb_is_cleaning_ways_maintained_no = (RadioButton) findViewById(R.id.rb_is_cleaning_ways_maintained_no);

		rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes = (RadioButton) findViewById(R.id.rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes);
		rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no = (RadioButton) findViewById(R.id.rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no);
		rb_visited_modal_nutri_gardens_yes = (RadioButton) findViewById(R.id.rb_visited_modal_nutri_gardens_yes);
		rb_visited_modal_nutri_gardens_no = (RadioButton) findViewById(R.id.rb_visited_modal_nutri_gardens_no);
		rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes = (RadioButton) findViewById(R.id.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes);
		rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no = (RadioButton) findViewById(R.id.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no);
		rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes = (RadioButton) findViewById(R.id.rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes);
		rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no = (RadioButton) findViewById(R.id.rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no);
		rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes = (RadioButton) findViewById(R.id.rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes);
		rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_no = (RadioButton) findViewById(R.id.rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_no);

		ll_what_are_the_topics_discussed = (LinearLayout) findViewById(R.id.ll_what_are_the_topics_discussed);
		ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu = (LinearLayout) findViewById(R.id.ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu);
		ll_what_are_the_gaps_identified = (LinearLayout) findViewById(R.id.ll_what_are_the_gaps_identified);
		ll_what_are_the_resolutions_made_in_ms_meeting = (LinearLayout) findViewById(R.id.ll_what_are_the_resolutions_made_in_ms_meeting);
		ll_on_what_support_provided = (LinearLayout) findViewById(R.id.ll_on_what_support_provided);
		ll_if_the_hdcc_cc_exists = (LinearLayout) findViewById(R.id.ll_if_the_hdcc_cc_exists);
		ll_photo = (LinearLayout) findViewById(R.id.ll_photo);

		/* EDIT TEXT IDS */

		et_what_are_the_resolutions_made_in_ms_meeting = (EditText) findViewById(R.id.et_what_are_the_resolutions_made_in_ms_meeting);
		et_issues_idnetified = (EditText) findViewById(R.id.et_issues_idnetified);

		et_what_are_the_resolutions_aprigp_conrg_meet = (EditText) findViewById(R.id.et_what_are_the_resolutions_aprigp_conrg_meet);
		et_what_are_the_resolutions_aprigp_line_depts = (EditText) findViewById(R.id.et_what_are_the_resolutions_aprigp_line_depts);
		et_what_are_the_resolutions_samakya_meet = (EditText) findViewById(R.id.et_what_are_the_resolutions_samakya_meet);
		et_what_are_the_resolutions_by_apm = (EditText) findViewById(R.id.et_what_are_the_resolutions_by_apm);
		et_hdif_in_the_form_of_loan_rs = (EditText) findViewById(R.id.et_hdif_in_the_form_of_loan_rs);
		et_hdif_balance_available_in_ms_account_rs = (EditText) findViewById(R.id.et_hdif_balance_available_in_ms_account_rs);

		et_resolutions_voa_meeting = (EditText) findViewById(R.id.et_resolutions_voa_meeting);

		et_attended_members_for_meeting_cong_meeting = (EditText) findViewById(R.id.et_attended_members_for_meeting_cong_meeting);
		et_attended_members_for_meeting__line_dept = (EditText) findViewById(R.id.et_attended_members_for_meeting__line_dept);
		et_attended_members_for_meeting_samakya_meeting = (EditText) findViewById(R.id.et_attended_members_for_meeting_samakya_meeting);
		et_attended_members_for_meeting_voa_meeting = (EditText) findViewById(R.id.et_attended_members_for_meeting_voa_meeting);
		et_attended_members_for_mandal_level_training = (EditText) findViewById(R.id.et_attended_members_for_mandal_level_training);

		/* Basic details */
		et_district = (EditText) findViewById(R.id.et_district);
		et_mandal = (EditText) findViewById(R.id.et_mandal);
		et_anchor_person_name = (EditText) findViewById(R.id.et_anchor_person_name);
		et_phone_no = (EditText) findViewById(R.id.et_phone_no);
		et_date = (EditText) findViewById(R.id.et_date);

		// District and mandal names are display text from the keys "dist" and "mandal". The codes
		// sent in the JSON come from the separate keys "dist_id" and "mandal_id".
		et_district.setText(PrefManger.getSharedPreferencesString(this, "dist", ""));
		et_mandal.setText(PrefManger.getSharedPreferencesString(this,"mandal", ""));

		// Tapping the date requests a fix from GPSActivity with provider "gps" and fake_gps false.
		// The result under mandal_gpsRequestCode opens the date picker bounded by the GPS time.
		et_date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent gpsIntent = new Intent(MsIndicators_New.this, GPSActivity.class);
				gpsIntent.putExtra("PROVIDER", "gps");
				gpsIntent.putExtra("fake_gps", false);
				startActivityForResult(gpsIntent, mandal_gpsRequestCode);
			}
		});

		// Online, the anchor details come from the getCCs service. Offline, they come from the
		// first row of the local HD_CC_Master table, using columns 2 and 3 as name and phone; an
		// empty table leaves both fields blank.
		if (Helper.isNetworkAvailable(this)) {
			setData();
		} else {
			List<List<String>> i = dbHelper.getTableData("HD_CC_Master");
			if (i.size() > 0) {
				et_anchor_person_name.setText(i.get(0).get(2));
				et_phone_no.setText(i.get(0).get(3));
			}
		}
	}

	String strResponse;

	/**
	 * Shows its own non-cancellable dialog rather than the base-class one and fetches mandals for
	 * the stored dist_id on a worker thread. It then posts to handlmadalData, which dismisses this
	 * dialog and fills both mandal spinners.
	 */
	public void getMandals() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Fetching Data.Please Wait...");
		progressDialog.show();
		new Thread() {
			@Override
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				mandalResponse = wsc.callCService(Constant.url_registration,
						"getmandals", new String[] { "dist_id" },
						new String[] { PrefManger.getSharedPreferencesString(
								MsIndicators_New.this, "dist_id", "") });
				handlmadalData.sendEmptyMessage(0);
			}
		}.start();
	}

	/**
	 * Each branch shows or hides the follow-up for its question. The Yes/No branches test the
	 * buttons, not checkedId, and act only when one is checked. A clearCheck therefore leaves
	 * their follow-up as it was, while the poultry branch hides the cleaning question on anything
	 * but Yes.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (group == rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting) {
			if (rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes
					.isChecked()) {
				ll_what_are_the_topics_discussed.setVisibility(View.VISIBLE);
			} else {
				if (rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no
						.isChecked()) {
					ll_what_are_the_topics_discussed.setVisibility(View.GONE);
				}
			}
		} else if (group == rg_visited_modal_nutri_gardens) {
			if (rb_visited_modal_nutri_gardens_yes.isChecked()) {
				ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu
						.setVisibility(View.VISIBLE);
				// Answering Yes to visited gardens clears the guideline answer and shows the photo
				// row. The guideline question must then be answered again, and isValidate requires
				// a photo.
				rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu
						.clearCheck();

				ll_photo.setVisibility(View.VISIBLE);
			} else {
				if (rb_visited_modal_nutri_gardens_no.isChecked()) {
					ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu
							.setVisibility(View.GONE);
					// Answering No hides the guideline and gaps blocks and the photo row. With the
					// photo row hidden, the send call passes empty GPS and image parameters.
					ll_what_are_the_gaps_identified.setVisibility(View.GONE);

					rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu
							.clearCheck();

					ll_photo.setVisibility(View.GONE);
				}
			}
		} else if (group == rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu) {
			if (rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes
					.isChecked()) {
				// A guideline Yes hides the gaps question, and a No shows it; isValidate requires
				// gaps only after No.
				ll_what_are_the_gaps_identified.setVisibility(View.GONE);

			} else {
				if (rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no
						.isChecked()) {
					ll_what_are_the_gaps_identified.setVisibility(View.VISIBLE);
				}
			}
		} else if (group == rg_did_hdcc_shared_the_field_visit_observations_in_ms_meeting) {
			if (rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes
					.isChecked()) {
				// Shared observations Yes shows the resolutions field, while No swaps it for the
				// cluster-existence block.
				ll_what_are_the_resolutions_made_in_ms_meeting
						.setVisibility(View.VISIBLE);
				ll_if_the_hdcc_cc_exists.setVisibility(View.GONE);

			} else {
				if (rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no
						.isChecked()) {
					ll_what_are_the_resolutions_made_in_ms_meeting
							.setVisibility(View.GONE);
					ll_if_the_hdcc_cc_exists.setVisibility(View.VISIBLE);
				}
			}
		} else if (group == rg_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm) {
			if (rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes
					.isChecked()) {
				ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm
						.setVisibility(View.VISIBLE);
			} else {
				if (rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_no
						.isChecked()) {
					ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm
							.setVisibility(View.GONE);
				}
			}
		} else if (group == rg_is_mother_poultry_unit_visited_or_not) {
			if (rb_is_mother_poultry_unit_visited_yes.isChecked()) {
				ll_is_cleaning_ways_maintained_or_not.setVisibility(View.VISIBLE);
			} else {
				ll_is_cleaning_ways_maintained_or_not.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Turns comma-separated 1-based spinner positions into "*"-joined mandal IDs, subtracting 1
	 * for the "Select" placeholder. For example, "1,3" with IDs [12, 13, 14] builds "*12*14" and
	 * returns "12*14" by cutting through the first "*".
	 */
	public String selectedIds(String seletedPositions) {
		String returnStr = "";
		String positionParts[] = seletedPositions.split("\\,");
		for (int i = 0; i < positionParts.length; i++) {
			returnStr = returnStr
					+ "*"
					+ al_mandalID.get(Integer.parseInt(positionParts[i])
							- 1);
		}
		return returnStr.substring(returnStr.indexOf("*") + 1);
	}

	/**
	 * Builds the record as one JSON object from the visible sections, while hidden sections still
	 * put their keys with empty values. Mode 0 stores the photo's file path for the local save.
	 * Mode 1 stores its content encoded by Helper.getImageStringFromPath for the network send.
	 */
	private String getJsonString(int mode) {
		JSONObject sendingObject;
		String finalString = "";
		try {
			sendingObject = new JSONObject();

			// District and mandal codes come from shared preferences, not from the text fields
			// filled in findviews.
			sendingObject.put("District_Code", PrefManger.getSharedPreferencesString(MsIndicators_New.this, "dist_id", ""));

			sendingObject.put("Mandal_Code", PrefManger.getSharedPreferencesString(MsIndicators_New.this, "mandal_id", ""));

			sendingObject.put("CC_Cluster_Name",
					(et_anchor_person_name.getText().toString().trim().length() > 0) ? et_anchor_person_name
							.getText().toString().trim() : "");

			sendingObject.put("MobileNo",
					(et_phone_no.getText().toString().trim().length() > 0) ? et_phone_no
							.getText().toString().trim() : "");

			sendingObject.put("Meeting_Date", et_date.getText().toString().trim());

			// The programs value is sent whichever sections opened.
			sendingObject.put("MS_MandalPrograms", sp_mandal_level_attended_programs.getSelectedIndexs_star());

			if (ll_mandal_level_meetings.getVisibility() == View.VISIBLE) {
				sendingObject.put("MS_AttendedMeeting", sp_attended_meeting.getSelectedIndexs_star());

				if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE) {
					sendingObject
							.put("MS_TopicsDiscussed_1", sp_what_are_the_topics_discussed_aprigp_convergence_meeting.getSelectedIndexs_star());

					// Nested blocks are read only under a visible parent. When the parent is
					// hidden, its else branch blanks the child's keys even if the child block is
					// still marked visible.
					if (ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.getVisibility() == View.VISIBLE) {
						sendingObject.put("MS_TopicsDiscussed_HN_1_1", sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.getSelectedIndexs_star());
					} else {
						sendingObject.put("MS_TopicsDiscussed_HN_1_1", "");
					}

					sendingObject.put("MS_Resolutions_1_2",
							et_what_are_the_resolutions_aprigp_conrg_meet.getText().toString().trim());

					sendingObject.put("MeetingAttendedMembers_1_1_4",
							et_attended_members_for_meeting_cong_meeting.getText().toString().trim());
				} else {
					sendingObject.put("MS_TopicsDiscussed_1", "");
					sendingObject.put("MS_TopicsDiscussed_HN_1_1", "");
					sendingObject.put("MS_Resolutions_1_2", "");
					sendingObject.put("MeetingAttendedMembers_1_1_4", "");
				}

				if (ll_aprigp_line_depts.getVisibility() == View.VISIBLE) {

					sendingObject.put("MS_TopicsDiscussed_2_1", sp_what_are_the_topics_discussed_aprigp_line_depts.getSelectedIndexs_star());

					if (ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts.getVisibility() == View.VISIBLE) {
						sendingObject
								.put("MS_TopicsDiscussed_HN_2_2", sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts.getSelectedIndexs_star());
					} else {
						sendingObject.put("MS_TopicsDiscussed_HN_2_2", "");
					}

					sendingObject.put("MS_Resolutions_2_3",
							et_what_are_the_resolutions_aprigp_line_depts.getText().toString().trim());

					sendingObject.put("MeetingAttendedMembers_1_2_4",
							et_attended_members_for_meeting__line_dept.getText().toString().trim());
				} else {
					sendingObject.put("MS_TopicsDiscussed_2_1", "");
					sendingObject.put("MS_TopicsDiscussed_HN_2_2", "");
					sendingObject.put("MS_Resolutions_2_3", "");
					sendingObject.put("MeetingAttendedMembers_1_2_4", "");
				}

				if (ll_mandal_samakhya.getVisibility() == View.VISIBLE) {
					// Radio answers become "Yes" only when the Yes button is checked, so an
					// unanswered group would send "No"; isValidate blocks that for required
					// questions.
					sendingObject
							.put("MS_APM_HDActivities_MsMeeting",
									rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes
											.isChecked() ? "Yes" : "No");

					if (ll_what_are_the_topics_discussed.getVisibility() == View.VISIBLE) {
						sendingObject.put("MS_TopicsDiscussed_3_1", sp_what_are_the_topics_discussed.getSelectedIndexs_star());

						sendingObject.put("MS_Resolutions_3_2",
								et_what_are_the_resolutions_samakya_meet.getText().toString().trim());
					} else {
						sendingObject.put("MS_TopicsDiscussed_3_1", "");
						sendingObject.put("MS_Resolutions_3_2", "");
					}

					sendingObject
							.put("MS_CC_Observations_MsMeeting",
									rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes
											.isChecked() ? "Yes" : "No");

					if (ll_what_are_the_resolutions_made_in_ms_meeting.getVisibility() == View.VISIBLE) {
						sendingObject.put("MS_Resolutions_Made_MsMeetings",
								et_what_are_the_resolutions_made_in_ms_meeting
										.getText().toString().trim());
					} else {
						sendingObject.put("MS_Resolutions_Made_MsMeetings", "");
					}

					sendingObject
							.put("MS_Resolutions_APM",
									rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes
											.isChecked() ? "Yes" : "No");

					if (ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm
							.getVisibility() == View.VISIBLE) {
						sendingObject.put("MS_Issues_Identified", et_issues_idnetified.getText().toString().trim());
						sendingObject.put("MS_Resolutions_5_2", et_what_are_the_resolutions_by_apm.getText().toString().trim());
					} else {
						sendingObject.put("MS_Issues_Identified", "");
						sendingObject.put("MS_Resolutions_5_2", "");
					}

					// MS_HDIF_Form_Loan is sent as the constant "0" in every branch.
					sendingObject.put("MS_HDIF_Form_Loan", "0");

					sendingObject.put("MS_HDIF_Bal_MSAccnt", et_hdif_balance_available_in_ms_account_rs.getText().toString().trim());

					sendingObject.put("MeetingAttendedMembers_1_3_13", et_attended_members_for_meeting_samakya_meeting.getText().toString().trim());
				} else {
					sendingObject.put("MS_APM_HDActivities_MsMeeting", "");
					sendingObject.put("MS_TopicsDiscussed_3_1", "");
					sendingObject.put("MS_Resolutions_3_2", "");
					sendingObject.put("MS_CC_Observations_MsMeeting", "");
					sendingObject.put("MS_Resolutions_Made_MsMeetings", "");
					sendingObject.put("MS_HDCC_ClusterExists", "");
					sendingObject.put("MS_Resolutions_APM", "");
					sendingObject.put("MS_Issues_Identified", "");
					sendingObject.put("MS_Resolutions_5_2", "");
					sendingObject.put("MS_HDIF_Form_Loan", "0");
					sendingObject.put("MS_HDIF_Bal_MSAccnt", "");
					// The empty GPS_VOMeeting and Image_VOMeetingString put here are replaced
					// further down, since JSONObject.put overwrites an existing key.
					sendingObject.put("GPS_VOMeeting", "");
					sendingObject.put("Image_VOMeetingString", "");
					sendingObject.put("MeetingAttendedMembers_1_3_13", "");
				}

				if (ll_voa_meeting.getVisibility() == View.VISIBLE) {
					sendingObject.put("MS_VOAMeetings_Topics", sp_voa_meeting.getSelectedIndexs_star());

					sendingObject.put("MS_VOAMeetings_Resolutions", et_resolutions_voa_meeting.getText().toString().trim());

					sendingObject.put("MeetingAttendedMembers_1_4_3", et_attended_members_for_meeting_voa_meeting.getText().toString().trim());
				} else {
					sendingObject.put("MS_VOAMeetings_Topics", "");
					sendingObject.put("MS_VOAMeetings_Resolutions", "");
					sendingObject.put("MeetingAttendedMembers_1_4_3", "");
				}
			} else {
				sendingObject.put("MS_AttendedMeeting", "");
				sendingObject.put("MS_TopicsDiscussed_1", "");
				sendingObject.put("MS_TopicsDiscussed_HN_1_1", "");
				sendingObject.put("MS_Resolutions_1_2", "");
				sendingObject.put("MS_TopicsDiscussed_2_1", "");
				sendingObject.put("MS_TopicsDiscussed_HN_2_2", "");
				sendingObject.put("MS_Resolutions_2_3", "");
				sendingObject.put("MS_APM_HDActivities_MsMeeting", "");
				sendingObject.put("MS_TopicsDiscussed_3_1", "");
				sendingObject.put("MS_Resolutions_3_2", "");
				sendingObject.put("MS_CC_Observations_MsMeeting", "");
				sendingObject.put("MS_Resolutions_Made_MsMeetings", "");
				sendingObject.put("MS_HDCC_ClusterExists", "");
				sendingObject.put("MS_Resolutions_APM", "");
				sendingObject.put("MS_Issues_Identified", "");
				sendingObject.put("MS_Resolutions_5_2", "");
				sendingObject.put("MS_HDIF_Form_Loan", "0");
				sendingObject.put("MS_HDIF_Bal_MSAccnt", "");
				sendingObject.put("GPS_VOMeeting", "");
				sendingObject.put("Image_VOMeetingString", "");
				sendingObject.put("MS_VOAMeetings_Topics", "");
				sendingObject.put("MS_VOAMeetings_Resolutions", "");
				sendingObject.put("MeetingAttendedMembers_1_1_4", "");
				sendingObject.put("MeetingAttendedMembers_1_2_4", "");
				sendingObject.put("MeetingAttendedMembers_1_3_13", "");
				sendingObject.put("MeetingAttendedMembers_1_4_3", "");
			}

			if (ll_mandal_level_trainings.getVisibility() == View.VISIBLE) {
				sendingObject.put("MS_Training_Level", sp_in_which_level_trainings_conducted.getSelectedIndexs_star());
				sendingObject.put("MS_Training_Topics", sp_trainings_attended_on_which_topics.getSelectedIndexs_star());
				sendingObject.put("TrainingAttendedMembers_2_3", et_attended_members_for_mandal_level_training.getText().toString().trim());
			} else {
				sendingObject.put("MS_Training_Level", "");
				sendingObject.put("MS_Training_Topics", "");
				sendingObject.put("TrainingAttendedMembers_2_3", "");
			}

			if (ll_other_meetings.getVisibility() == View.VISIBLE) {
				sendingObject
						.put("MS_Model_nutrigardens",
								rb_visited_modal_nutri_gardens_yes.isChecked() ? "Yes"
										: "No");

				if (rb_visited_modal_nutri_gardens_yes.isChecked()) {
					sendingObject
							.put("MS_Model_Nutrigardens_SPMU",
									rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes
											.isChecked() ? "Yes" : "No");
				} else {
					sendingObject.put("MS_Model_Nutrigardens_SPMU", "");
				}

				// MS_Gaps_Identified carries the gaps spinner value whenever the guideline Yes
				// button is unchecked, which includes gardens answered No.
				if (rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes
						.isChecked()) {
					sendingObject.put("MS_Gaps_Identified", "");
				} else {
					sendingObject.put("MS_Gaps_Identified", sp_what_are_the_gaps_identified.getSelectedIndexs_star());
				}

				// Poultry and cleaning answers are coded "1" for Yes and "2" otherwise, unlike the
				// "Yes"/"No" text used for the other radio questions.
				sendingObject
						.put("Is_Mother_Poultry_Unit_Visited",
								rb_is_mother_poultry_unit_visited_yes
										.isChecked() ? "1" : "2");

				if (rb_is_mother_poultry_unit_visited_yes.isChecked()) {
					sendingObject
							.put("Cleaning_Practices",
									rb_is_cleaning_ways_maintained_yes
											.isChecked() ? "1" : "2");
				} else {
					sendingObject.put("Cleaning_Practices", "");
				}
			} else {
				sendingObject.put("MS_Model_nutrigardens", "");
				sendingObject.put("MS_Model_Nutrigardens_SPMU", "");
				sendingObject.put("Is_Mother_Poultry_Unit_Visited", "");
				sendingObject.put("MS_Gaps_Identified", "");
				sendingObject.put("Cleaning_Practices", "");
			}

			// Task codes per section, e.g. "1^1_1,1_2$2^2_1$3"
			String TASK_TYPE = "";
			// Each visible group adds its number and "^", then one code per pick joined by commas,
			// drops a trailing comma and closes with "$". For example, trainings alone with levels
			// [1, 2] give "2^2_1,2_2$", and the final step strips the last "$" to send
			// "2^2_1,2_2".
			if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE ||
					ll_aprigp_line_depts.getVisibility() == View.VISIBLE ||
						ll_mandal_samakhya.getVisibility() == View.VISIBLE ||
							ll_voa_meeting.getVisibility() == View.VISIBLE) {
				TASK_TYPE = TASK_TYPE + "1^";

				for (int p = 0; p < sp_attended_meeting.getSelectedIndices().size(); p++) {
					if (sp_attended_meeting.getSelectedIndices().get(p) == 1) {
						TASK_TYPE = TASK_TYPE + "1_1,";
					} else if (sp_attended_meeting.getSelectedIndices().get(p) == 2) {
						TASK_TYPE = TASK_TYPE + "1_2,";
					} else if (sp_attended_meeting.getSelectedIndices().get(p) == 3) {
						TASK_TYPE = TASK_TYPE + "1_3,";
					} else if (sp_attended_meeting.getSelectedIndices().get(p) == 4) {
						TASK_TYPE = TASK_TYPE + "1_4";
					}
				}

				// The code 1_4 is appended without a comma, so this trim applies only when the
				// list ends on 1_1, 1_2 or 1_3.
				if ((TASK_TYPE.substring(TASK_TYPE.length() - 1)).equals(",")) {
					TASK_TYPE = TASK_TYPE.substring(0, TASK_TYPE.length() - 1);
				}
				TASK_TYPE = TASK_TYPE + "$";
			}

			if (ll_mandal_level_trainings.getVisibility() == View.VISIBLE) {
				TASK_TYPE = TASK_TYPE + "2^";

				for (int q = 0; q < sp_in_which_level_trainings_conducted.getSelectedIndices().size(); q++) {
					if (sp_in_which_level_trainings_conducted.getSelectedIndices().get(q) == 1) {
						TASK_TYPE = TASK_TYPE + "2_1,";
					} else if (sp_in_which_level_trainings_conducted.getSelectedIndices().get(q) == 2) {
						TASK_TYPE = TASK_TYPE + "2_2";
					}
				}

				if ((TASK_TYPE.substring(TASK_TYPE.length() - 1)).equals(",")) {
					TASK_TYPE = TASK_TYPE.substring(0, TASK_TYPE.length() - 1);
				}
				TASK_TYPE = TASK_TYPE + "$";
			}

			// Group 3 has no sub-codes and no closing "$". When present it ends the string, and
			// the final strip finds no "$" to remove.
			if (ll_other_meetings.getVisibility() == View.VISIBLE) {
				TASK_TYPE = TASK_TYPE + "3";
			}


			if ((TASK_TYPE.substring(TASK_TYPE.length() - 1)).equals("$")) {
				TASK_TYPE = TASK_TYPE.substring(0, TASK_TYPE.length() - 1);
				sendingObject.put("TASK_TYPE", TASK_TYPE);
			} else {
				sendingObject.put("TASK_TYPE", TASK_TYPE);
			}

			// The transaction date, and the month and year derived from it below, all come from
			// Helper.getDate("gps_time", 0). If that text does not parse as "yyyy-MM-dd HH:mm:ss",
			// monthValue and yearValue are left out and the rest of the record is still built.
			sendingObject.put("Transaction_Date", Helper.getDate("gps_time", 0));

			sendingObject.put("GPS_VOMeeting", gpsPointVO);
			// The image key follows the photo row's visibility, not whether a photo exists.
			// isValidate requires a photo while that row shows under other meetings.
			if (ll_photo.getVisibility() == View.VISIBLE) {
				if (mode == 0)
					sendingObject.put("Image_VOMeetingString", imagePathVO);
				else
					sendingObject.put("Image_VOMeetingString",
							Helper.getImageStringFromPath(imagePathVO));
			} else {
				sendingObject.put("Image_VOMeetingString", "");
			}

			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			try {
				Date date = format.parse(Helper.getDate("gps_time", 0));

				sendingObject.put("monthValue",
						(String) DateFormat.format("MM", date));
				sendingObject.put("yearValue",
						(String) DateFormat.format("yyyy", date));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Every record closes with fixed status and source markers and the app version from
			// Constant.
			sendingObject.put("Is_Active", "Y");
			sendingObject.put("InsertedFrom", "M");

			sendingObject.put("HD_Version", Constant.version);

			// On a JSONException the method returns "", the value finalString started with.
			finalString = sendingObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return finalString;
	}

	/* ------------Sending Data ---------------------- */

	ProgressDialog pd = null;

	/**
	 * Validation runs before the network test, and the record is built in mode 1, so the photo
	 * goes as encoded content.
	 */
	public void onClickSend(View view) {
		if (isValidate()) {
			if (Helper.isNetworkAvailable(this)) {
				sendDataTotheServer(getJsonString(1));
			} else
				Helper.showToast(this, "Plese check internet connection");
		}
	}

	/**
	 * Runs on the main thread after the send worker posts. Status "200" writes the CheckData rows
	 * through check() plus the ANCHOR_MLP row, then opens Menu and finishes, so the sent sections
	 * stay blocked for that date. Any other status shows the server's "message" text and keeps the
	 * form.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handSubmit = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			pd.dismiss();
			pd.cancel();
			try {
				JSONObject jsonObject = new JSONObject(strResponse);
				if (jsonObject.getString("status").equals("200")) {
					System.out.println("response finalData :" + strResponse);
					Helper.showToast(MsIndicators_New.this, "Data Submitted Successful");

					check();

					dbHelper.insertintoTable("CheckData",
							new String[]{"Task_Type", "Datee"},
							new String[]{ANCHOR_MLP,
									et_date.getText().toString().trim()});

					Intent intent = new Intent(MsIndicators_New.this, Menu.class);
					startActivity(intent);
					finish();
				} else {
					Helper.AlertMesg(
							MsIndicators_New.this,
							jsonObject
									.optString("message"));
				}
			} catch (Exception e) {
				// A reply that is not JSON or has no "status" is logged and reported, and the
				// filled form stays on screen.
				e.printStackTrace();
				Helper.AlertMesg(MsIndicators_New.this, "Data Not Submitted. Please Try Again");
			}
		}
	};

	/**
	 * Encodes the image on the main thread before the worker starts; imageData is a final copy the
	 * thread can read. With the photo row visible, the JSON travels with the GPS point and image
	 * as separate parameters, so in mode 1 the image is sent both inside and beside the JSON.
	 * Otherwise both extra parameters are "". The reply goes to handSubmit through strResponse.
	 */
	private void sendDataTotheServer(final String jsonString) {
		String strImage = "";
		if (!TextUtils.isEmpty(imagePathVO))
			strImage = Helper.getImageString(this.imagePathVO);
		pd = new ProgressDialog(this);
		pd.setMessage("Please Wait Sending  Data...");
		pd.setCancelable(false);
		pd.show();
		final String imageData = strImage;
		new Thread() {
			@Override
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				if (ll_photo.getVisibility() == View.VISIBLE) {
					strResponse = wsc.callCService(Constant.url_registration,
							"CCpt_MsMeetings_Method", new String[] {
									"CCpt_MsMeetings", "GPS_VOMeeting",
									"Image_VOMeetingString", "version" },
							new String[] { jsonString, gpsPointVO, imageData,
									Constant.version });
				} else {
					strResponse = wsc.callCService(Constant.url_registration,
							"CCpt_MsMeetings_Method", new String[] {
									"CCpt_MsMeetings", "GPS_VOMeeting",
									"Image_VOMeetingString", "version" },
							new String[] { jsonString, "", "", Constant.version });
				}
				handSubmit.sendEmptyMessage(0);
			}
		}.start();
	}

	long insert = 0;

	/**
	 * Stores the mode-0 JSON, with the photo as a file path, in MsIndicators and treats a result
	 * of 0 as failure. On success it writes the same CheckData rows as a send, then restarts this
	 * activity for a fresh form rather than going to Menu.
	 */
	private void SavedData(String jsonString) {
		insert = dbHelper.insertintoTable("MsIndicators",
				DBHelper.MsIndicators.MsIndicators_cols,
				new String[] { jsonString });

		System.out.println("The insert Value is " + insert);
		if (insert == 0) {
			Helper.AlertMesg(MsIndicators_New.this, "Data Cant Be Inserted");
		} else {
			check();

			dbHelper.insertintoTable("CheckData",
					new String[]{"Task_Type", "Datee"},
					new String[]{ANCHOR_MLP,
							et_date.getText().toString().trim()});

			Toast.makeText(MsIndicators_New.this, "Data Saved Successfully",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(MsIndicators_New.this, MsIndicators_New.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Writes one CheckData row per picked meeting and per picked training level, using the codes
	 * the listeners look up, all dated with et_date's text. It reads the spinner picks whether or
	 * not their sections are visible.
	 */
	public void check() {
		for (int i = 0; i < sp_attended_meeting.getSelectedIndices().size(); i++) {
			if (sp_attended_meeting.getSelectedIndices().get(i) == 1) {
				dbHelper.insertintoTable("CheckData",
						new String[]{"Task_Type", "Datee"},
						new String[]{"HDCC_APRIGP_CONG_MEET",
								et_date.getText().toString().trim()});
			} else if (sp_attended_meeting.getSelectedIndices().get(i) == 2) {
				dbHelper.insertintoTable("CheckData",
						new String[]{"Task_Type", "Datee"},
						new String[]{"HDCC_APRIGP_LINE_DEPT",
								et_date.getText().toString().trim()});
			} else if (sp_attended_meeting.getSelectedIndices().get(i) == 3) {
				dbHelper.insertintoTable("CheckData",
						new String[]{"Task_Type", "Datee"},
						new String[]{"HDCC_APRIGP_MANDAL_SAMAKHYA",
								et_date.getText().toString().trim()});
			} else if (sp_attended_meeting.getSelectedIndices().get(i) == 4) {
				dbHelper.insertintoTable("CheckData",
						new String[]{"Task_Type", "Datee"},
						new String[]{"HDCC_APRIGP_VOA_MEET",
								et_date.getText().toString().trim()});
			}
		}

		for (int i = 0; i < sp_in_which_level_trainings_conducted.getSelectedIndices().size(); i++) {
			if (sp_in_which_level_trainings_conducted.getSelectedIndices().get(i) == 1) {
				dbHelper.insertintoTable("CheckData",
						new String[]{"Task_Type", "Datee"},
						new String[]{"HDCC_MLT_MANDAL_LEVEL",
								et_date.getText().toString().trim()});
			} else if (sp_in_which_level_trainings_conducted.getSelectedIndices().get(i) == 2) {
				dbHelper.insertintoTable("CheckData",
						new String[]{"Task_Type", "Datee"},
						new String[]{"HDCC_MLT_GP_LEVEL",
								et_date.getText().toString().trim()});
			}
		}
	}

	public void onClickSave(View view) {
		if (isValidate()) {
			SavedData(getJsonString(0));
		}
	}

	/**
	 * One else-if chain: the first failing rule shows its error and the rest are skipped, so each
	 * tap reports one field. Section rules apply only while their block is visible, mirroring what
	 * getJsonString reads.
	 */
	private boolean isValidate() {
		boolean valid = true;
		// isDigitsOnly is true for an empty string, so an unset date fails here. A picked
		// yyyy-MM-dd date contains hyphens and passes.
		if (TextUtils.isDigitsOnly(et_date.getText().toString().trim())) {
			Helper.showToast(MsIndicators_New.this, getString(R.string.please_select_date));
			valid = false;
		} else if (sp_mandal_level_attended_programs.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(this, sp_mandal_level_attended_programs, getString(R.string.please_select));
			valid = false;
		} else if (ll_mandal_level_meetings.getVisibility() == View.VISIBLE &&
				sp_attended_meeting.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(this, sp_attended_meeting, getString(R.string.please_select));
			valid = false;
		} else if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE
				&& sp_what_are_the_topics_discussed_aprigp_convergence_meeting
				.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(
					this,
					sp_what_are_the_topics_discussed_aprigp_convergence_meeting,
					getString(R.string.please_select));
			valid = false;
		} else if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE
				&& ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet
				.getVisibility() == View.VISIBLE
				&& sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet
				.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(
					this,
					sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet,
					getString(R.string.please_select));
			valid = false;
		} else if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(et_what_are_the_resolutions_aprigp_conrg_meet
				.getText().toString().trim())) {
			Helper.setETError(et_what_are_the_resolutions_aprigp_conrg_meet,
					getString(R.string.please_enter));
			valid = false;
		} else if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(et_attended_members_for_meeting_cong_meeting
				.getText().toString().trim())) {
			Helper.setETError(et_attended_members_for_meeting_cong_meeting,
					getString(R.string.please_enter));
			valid = false;
		} else if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE 
				&& Integer.parseInt(et_attended_members_for_meeting_cong_meeting
				.getText().toString().trim()) == 0) {
			// Reached only after the emptiness check above passed, so the parse never sees empty
			// text. A count that parses to 0, such as "0" or "00", is rejected.
			Helper.setETError(et_attended_members_for_meeting_cong_meeting,
					"Minimum is 1");
			valid = false;
		} else if (ll_aprigp_line_depts.getVisibility() == View.VISIBLE
				&& sp_what_are_the_topics_discussed_aprigp_line_depts
				.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(this,
					sp_what_are_the_topics_discussed_aprigp_line_depts,
					getString(R.string.please_select));
			valid = false;
		} else if (ll_aprigp_line_depts.getVisibility() == View.VISIBLE
				&& ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts
				.getVisibility() == View.VISIBLE
				&& sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts
				.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(
					this,
					sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts,
					getString(R.string.please_select));
			valid = false;
		} else if (ll_aprigp_line_depts.getVisibility() == View.VISIBLE
				&& TextUtils
				.isEmpty(et_what_are_the_resolutions_aprigp_line_depts
						.getText().toString().trim())) {
			Helper.setETError(et_what_are_the_resolutions_aprigp_line_depts,
					getString(R.string.please_enter));
			valid = false;
		} else if (ll_aprigp_line_depts.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(et_attended_members_for_meeting__line_dept
						.getText().toString().trim())) {
			Helper.setETError(et_attended_members_for_meeting__line_dept,
					getString(R.string.please_enter));
			valid = false;
		} else if (ll_aprigp_line_depts.getVisibility() == View.VISIBLE
				&& Integer.parseInt(et_attended_members_for_meeting__line_dept
				.getText().toString().trim()) == 0) {
			Helper.setETError(et_attended_members_for_meeting__line_dept, "Minimum is 1");
			valid = false;
		} else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE
				&& !rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes
				.isChecked()
				&& !rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no
				.isChecked()) {
			Helper.showLongToast(MsIndicators_New.this,
					getString(R.string.please_select)
							+ " "
							+ getString(R.string._3_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting));
			valid = false;
		} else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE
				&& rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes
						.isChecked()
				&& sp_what_are_the_topics_discussed
						.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(MsIndicators_New.this,
					sp_what_are_the_topics_discussed,
					getString(R.string.please_select));
			valid = false;
		} else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE
				&& rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes
						.isChecked()
				&& TextUtils
						.isEmpty(et_what_are_the_resolutions_samakya_meet
								.getText().toString().trim())) {
			Helper.setETError(et_what_are_the_resolutions_samakya_meet,
					getString(R.string.please_enter));
			valid = false;
		} else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE
				&& !rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes
						.isChecked()
				&& !rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no
						.isChecked()) {
			Helper.showLongToast(
					MsIndicators_New.this,
					getString(R.string.please_select)
							+ " "
							+ getString(R.string._6_did_hdcc_shared_the_field_visit_observations_in_ms_meeting));
			valid = false;
		} else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE
				&& rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes
						.isChecked()
				&& et_what_are_the_resolutions_made_in_ms_meeting.getText().length() == 0) {
			Helper.setETError(et_what_are_the_resolutions_made_in_ms_meeting,
					getString(R.string.please_enter));
			valid = false;
		} else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE
				&& rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no
						.isChecked()
				&& !rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes
						.isChecked()
				&& !rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_no
						.isChecked()) {
			// The review-on-actions answer is required only when observations were answered No,
			// while its follow-up fields are checked whenever Yes is ticked.
			Helper.showLongToast(
					MsIndicators_New.this,
					getString(R.string.please_select)
							+ " "
							+ getString(R.string._7_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm));
			valid = false;
		} else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE
				&& rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes
						.isChecked()
				&& et_issues_idnetified.getText().length() == 0) {
			Helper.setETError(et_issues_idnetified,
					getString(R.string.please_enter));
			valid = false;
		} else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE
				&& rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes
						.isChecked()
				&& et_what_are_the_resolutions_by_apm.getText().length() == 0) {
			Helper.setETError(et_what_are_the_resolutions_by_apm,
					getString(R.string.please_enter));
			valid = false;
		} else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(et_hdif_balance_available_in_ms_account_rs
						.getText().toString().trim())) {
			// The HDIF balance is required whenever the samakhya block shows; only its presence is
			// checked.
			Helper.setETError(et_hdif_balance_available_in_ms_account_rs,
					getString(R.string.please_enter));
			valid = false;
		} else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(et_attended_members_for_meeting_samakya_meeting
				.getText().toString().trim())) {
			Helper.setETError(et_attended_members_for_meeting_samakya_meeting,
					getString(R.string.please_enter));
			valid = false;
		} else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE
				&& Integer.parseInt(et_attended_members_for_meeting_samakya_meeting
				.getText().toString().trim()) == 0) {
			Helper.setETError(et_attended_members_for_meeting_samakya_meeting, "Minimum is 1");
			valid = false;
		} else if (ll_voa_meeting.getVisibility() == View.VISIBLE &&
				sp_voa_meeting.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(this, sp_voa_meeting, getString(R.string.please_select));
			valid = false;
		} else if (ll_voa_meeting.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(et_resolutions_voa_meeting.getText()
						.toString().trim())) {
			Helper.setETError(et_resolutions_voa_meeting, getString(R.string.please_enter));
			valid = false;
		} else if (ll_voa_meeting.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(et_attended_members_for_meeting_voa_meeting
				.getText().toString().trim())) {
			Helper.setETError(et_attended_members_for_meeting_voa_meeting, getString(R.string.please_enter));
			valid = false;
		} else if (ll_voa_meeting.getVisibility() == View.VISIBLE
				&& Integer.parseInt(et_attended_members_for_meeting_voa_meeting
				.getText().toString().trim()) == 0) {
			Helper.setETError(et_attended_members_for_meeting_voa_meeting, "Minimum is 1");
			valid = false;
		} else if (ll_mandal_level_trainings.getVisibility() == View.VISIBLE
				&& sp_in_which_level_trainings_conducted.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(this, sp_in_which_level_trainings_conducted, getString(R.string.please_select));
			valid = false;
		} else if (ll_mandal_level_trainings.getVisibility() == View.VISIBLE
				&& sp_trainings_attended_on_which_topics.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(this, sp_trainings_attended_on_which_topics, getString(R.string.please_select));
			valid = false;
		} else if (ll_mandal_level_trainings.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(et_attended_members_for_mandal_level_training.getText().toString().trim())) {
			Helper.setETError(et_attended_members_for_mandal_level_training, getString(R.string.please_enter));
			valid = false;
		} else if (ll_mandal_level_trainings.getVisibility() == View.VISIBLE
				&& Integer.parseInt(et_attended_members_for_mandal_level_training.getText().toString().trim()) == 0) {
			Helper.setETError(et_attended_members_for_mandal_level_training, "Minimum is 1");
			valid = false;
		} else if (ll_other_meetings.getVisibility() == View.VISIBLE
				&& !rb_visited_modal_nutri_gardens_yes.isChecked()
				&& !rb_visited_modal_nutri_gardens_no.isChecked()) {
			Helper.showLongToast(
					MsIndicators_New.this,
					getString(R.string.please_select) + " "
							+ getString(R.string._4_visited_modal_nutri_gardens));
			valid = false;
		} else if (ll_other_meetings.getVisibility() == View.VISIBLE
				&& rb_visited_modal_nutri_gardens_yes.isChecked()
				&& !rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes
						.isChecked()
				&& !rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no
						.isChecked()) {
			Helper.showLongToast(
					MsIndicators_New.this,
					getString(R.string.please_select)
							+ " "
							+ getString(R.string._5_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu));
			valid = false;
		} else if (ll_other_meetings.getVisibility() == View.VISIBLE
				&& rb_visited_modal_nutri_gardens_yes.isChecked()
				&& rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no
						.isChecked()
				&& sp_what_are_the_gaps_identified.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(this, sp_what_are_the_gaps_identified, getString(R.string.please_select));
			valid = false;
		} else if (ll_other_meetings.getVisibility() == View.VISIBLE
				&& ll_photo.getVisibility() == View.VISIBLE
				&& (imagePathVO == null || imagePathVO.equals(""))) {
			// A photo is required when the other-meetings block and the photo row both show, that
			// is, after gardens Yes. Focus then moves to the preview image.
			showToast(getString(R.string.please_select) + " "
					+ getString(R.string.model_nutri_photo), Toast.LENGTH_SHORT);
			Helper.setViewFocus(ivMain_VO);
			valid = false;
		} else if (ll_other_meetings.getVisibility() == View.VISIBLE
				&& !rb_is_mother_poultry_unit_visited_yes.isChecked()
				&& !rb_is_mother_poultry_unit_visited_no.isChecked()) {
			Helper.showLongToast(MsIndicators_New.this,
					getString(R.string.please_select) + " "
							+ getString(R.string._3_3));
			valid = false;
		} else if (ll_other_meetings.getVisibility() == View.VISIBLE
				&& rb_is_mother_poultry_unit_visited_yes.isChecked()
				&& !rb_is_cleaning_ways_maintained_yes.isChecked()
				&& !rb_is_cleaning_ways_maintained_no.isChecked()) {
			Helper.showLongToast(MsIndicators_New.this,
					"Select Cleaning Practices Yes or No");
			valid = false;
		}
		return valid;
	}
}
