/*
 * Collects a mandal-meeting review form, checks it, and then either posts it to a web service or
 * stores it in a local database table. On creation the views are wired up, and district, anchor
 * name and phone are prefilled from shared preferences. A background thread then fetches the
 * mandal list, and handlmadalData turns its "$"-delimited reply into the entries of both mandal
 * spinners. Radio answers show or hide follow-up sections in onCheckedChanged, and those
 * visibilities later decide which answers are required and whether a photo is sent. Both the send
 * and save buttons run isValidate first and then build the same JSON through getJsonString; they
 * differ only in whether the photo is carried as a file path or as the string
 * Helper.getImageStringFromPath returns. Photo capture needs a GPS point first, so a GPS result
 * from onActivityResult leads straight into the camera.
 */
package com.talriria.mishd_indicators.anchor_person;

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
 * Listens to its own spinner and radio groups. onItemSelected and onNothingSelected do nothing, so
 * onCheckedChanged is the only listener that changes the screen.
 */
public class AnchorPerson_MandalMeeting extends TalririaActivity implements
		AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Multi-select pickers. sp_mandal holds the joint-review mandals and is filled with a leading
	 * "Select" entry once the reply arrives; the other four are filled from string-array resources
	 * in findviews.
	 */
	MultiSelectionSpinner sp_what_are_the_topics_discussed,
			sp_what_are_the_gaps_identified,
			sp_mandal_level_trainings_attended, sp_on_what_support_provided,
			sp_mandal;
	/**
	 * Single mandal picker. Its chosen position minus one indexes al_mandalID_single to produce
	 * Mandal_Code.
	 */
	Spinner spn_mandal;
	ImageView ivMain_VO;
	RadioGroup rg_mandal_level_aprigp_convergence_meeting,
			rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting,
			rg_visited_modal_nutri_gardens,
			rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu,
			rg_did_hdcc_shared_the_field_visit_observations_in_ms_meeting,
			rg_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm,
			rg_hand_holding_support_provided_to_mandal_hd_cc,
			rg_mandal_samkhaya_meeting_attended, rg_if_the_hdcc_cc_exists;
	RadioButton rb_mandal_level_aprigp_convergence_meeting_yes,
			rb_mandal_level_aprigp_convergence_meeting_no,
			rb_mandal_samkhaya_meeting_attended_yes,
			rb_mandal_samkhaya_meeting_attended_no,
			rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes,
			rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no,
			rb_visited_modal_nutri_gardens_yes,
			rb_visited_modal_nutri_gardens_no,
			rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes,
			rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no,
			rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes,
			rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no,
			rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes,
			rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_no,
			rb_hand_holding_support_provided_to_mandal_hd_cc_yes,
			rb_hand_holding_support_provided_to_mandal_hd_cc_no,
			rb_if_the_hdcc_cc_exists_yes, rb_if_the_hdcc_cc_exists_no;
	/**
	 * Follow-up sections whose visibility onCheckedChanged sets. The visibility of ll_photo also
	 * decides whether a photo is validated and sent.
	 */
	LinearLayout ll_photo, ll_what_are_the_topics_discussed,
			ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu,
			ll_what_are_the_gaps_identified,
			ll_what_are_the_resolutions_made_in_ms_meeting,
			ll_on_what_support_provided, ll_if_the_hdcc_cc_exists;
	EditText et_what_are_the_resolutions_made_in_ms_meeting,
			et_issues_idnetified, et_district, et_anchor_person_name,
			et_phone_no, et_date;
	public DatePickerDialog datePickerDialog;
	public SimpleDateFormat dateFormatter;
	DBHelper dbHelper;
	/**
	 * Both id lists hold the same ids in reply order. al_mandalName is the only list with a
	 * leading "Select", so a position in it is one more than the matching id index.
	 */
	ArrayList<String> al_mandalID = new ArrayList<String>();
	ArrayList<String> al_mandalName = new ArrayList<String>();
	ArrayList<String> al_mandalID_single = new ArrayList<String>();
	ArrayList<String> al_mandalName_single = new ArrayList<String>();
	/**
	 * mandalResponse and strResponse are written by worker threads and read by the handlers after
	 * sendEmptyMessage. mandalResponse starts empty, so a handler run without a reply skips
	 * parsing.
	 */
	String mandalResponse = "", strResponse;
	/**
	 * imagePathVO is the camera file path set in onActivityResult. Once gpsPointVO holds a usable
	 * point, captureImage_VO skips the GPS screen.
	 */
	String imagePathVO;
	String gpsPointVO;
	/**
	 * The handler is created during construction on the main thread, so handleMessage runs there
	 * and can touch views. getMandals posts to it after its worker has stored the reply.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlmadalData = new Handler() {
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			System.out.println("response" + mandalResponse);
			// Only a reply beginning "$200" is parsed. Any other reply leaves the lists and
			// spinners as they were and only dismisses the dialog.
			if (mandalResponse.startsWith("$200")) {
				// substring(5) drops "$200" and the one character after it. For example,
				// "$200$12^Alpha$13^Beta" becomes "12^Alpha$13^Beta", which splits into two
				// "id^name" entries.
				String mandalArray[] = mandalResponse.substring(5).split("\\$");
				// Clearing first keeps a repeated fetch from appending duplicate entries.
				al_mandalID.clear();
				al_mandalName.clear();
				al_mandalID_single.clear();
				al_mandalName_single.clear();
				al_mandalName.add("Select");
				// Each entry must contain '^'; otherwise indexOf returns -1 and substring(0, -1)
				// throws. For "12^Alpha" the id is "12" and the name is "Alpha", and both are
				// added to each list pair.
				for (int i = 0; i < mandalArray.length; i++) {
					al_mandalID
							.add(mandalArray[i].substring(0,
									mandalArray[i].indexOf("^")));
					al_mandalName.add(mandalArray[i].substring(mandalArray[i]
							.indexOf("^") + 1));
					al_mandalID_single.add(mandalArray[i].substring(0,
							mandalArray[i].indexOf("^")));
					al_mandalName_single.add(mandalArray[i]
							.substring(mandalArray[i].indexOf("^") + 1));
				}
				// The single spinner gets the names without the placeholder, with "Select" passed
				// as a separate argument. The multi spinner gets the list that already starts with
				// "Select".
				Helper.setSpinnerData(AnchorPerson_MandalMeeting.this,
						spn_mandal, al_mandalName_single, "Select");
				sp_mandal.setItems(al_mandalName);
			}
			System.out.println("fetched data for mandals...." + mandalResponse);
		}
	};
	ProgressDialog progressDialog;
	String gpsAccury = "0";
	String GPSVO = "";
	private final int CAM_REQ_VO = 14;
	private final int GPS_REQ_VO = 15;
	ProgressDialog pd = null;
	/**
	 * Runs on the main thread after the worker in sendDataTotheServer stores strResponse. It
	 * relies on pd, which sendDataTotheServer creates before starting that worker.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handSubmit = new Handler() {
		public void handleMessage(Message msg) {
			pd.dismiss();
			pd.cancel();
			try {
				// The reply is expected to be JSON with "status" and "message". A malformed reply
				// shows an error and leaves the form open with its data.
				JSONObject jsonObject = new JSONObject(strResponse);
				// On status "200" the user is taken to Menu and this screen finishes. Any other
				// status shows the server's "message" (an empty string if it is absent) and keeps
				// the form filled.
				if (jsonObject.getString("status").equals("200")) {
					System.out.println("response finalData :" + strResponse);
					Helper.showToast(AnchorPerson_MandalMeeting.this,
							"Data Submitted Successful");
					Intent intent = new Intent(
							AnchorPerson_MandalMeeting.this, Menu.class);
					startActivity(intent);
					finish();
				} else
					Helper.AlertMesg(AnchorPerson_MandalMeeting.this,
							jsonObject.optString("message"));
			} catch (Exception e) {
				e.printStackTrace();
				Helper.AlertMesg(AnchorPerson_MandalMeeting.this,
						"Invalid response from server. Please try again.");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anchor_person__mandal_meeting);
		// The date picker writes its text with this formatter. That text is what Meeting_Date
		// sends and what isValidate tests.
		dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		dbHelper = new DBHelper(AnchorPerson_MandalMeeting.this);
		// Opens the database as soon as the screen is created; onDestroy closes the helper again.
		dbHelper.getReadableDatabase();
		findviews();
	}

	@Override
	protected void onDestroy() {
		if (dbHelper != null)
			dbHelper.close();
		super.onDestroy();
	}

	/**
	 * Button handler. A stored GPS point that is non-empty and does not start with "0.0" goes
	 * straight to the camera. Otherwise GPS is captured first, and onActivityResult then opens the
	 * camera.
	 */
	public void captureImage_VO(View v) {
		if (gpsPointVO != null && !gpsPointVO.equals("")
				&& !(gpsPointVO.trim().startsWith("0.0"))) {
			openCameraVO();
		} else {
			Intent intent = new Intent(AnchorPerson_MandalMeeting.this,
					GPSActivity.class);
			startActivityForResult(intent, GPS_REQ_VO);
		}
	}

	private void openCameraVO() {
		Intent intent = new Intent(AnchorPerson_MandalMeeting.this,
				CameraActivity.class);
		startActivityForResult(intent, CAM_REQ_VO);
	}

	/**
	 * Any combination other than an OK result for the camera or GPS request, including a cancel,
	 * only shows the retry toast. The previous path and point stay as they were.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == CAM_REQ_VO) {
			// The camera's "image_path" extra becomes the photo that isValidate requires and that
			// getJsonString and sendDataTotheServer read.
			imagePathVO = data.getStringExtra("image_path");
			ivMain_VO.setImageBitmap(Helper.getImageWithoutCrop(imagePathVO));
			Helper.getImageString(imagePathVO).trim();
		} else if (resultCode == RESULT_OK && requestCode == GPS_REQ_VO) {
			// The GPS result is kept in gpsPointVO, so a later captureImage_VO call skips the GPS
			// screen.
			gpsPointVO = data.getStringExtra("gps_data");
			GPSVO = gpsPointVO;
			gpsAccury = data.getStringExtra("gps_accuracy");
			// Opens the camera directly, which completes the GPS-then-photo sequence.
			openCameraVO();
		} else {
			showToast("Capture Image/GPS Failed! Please Capture Again...",
					Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Binds every view and registers this activity as the single-spinner and radio listener. It
	 * also prefills district, anchor name and phone from shared preferences and starts the mandal
	 * fetch when the network is up.
	 */
	private void findviews() {
		spn_mandal = (Spinner) findViewById(R.id.spn_mandal);
		spn_mandal.setOnItemSelectedListener(this);
		ivMain_VO = (ImageView) findViewById(R.id.ivMain_VO);
		sp_what_are_the_topics_discussed = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_the_topics_discussed);
		sp_what_are_the_topics_discussed.setItems(getResources()
				.getStringArray(R.array.topics_discussed_mm));
		// These listeners are empty on purpose. Selections are read later through
		// getSelectedIndexs_ and getSelectedIndexs_star, not tracked here.
		sp_what_are_the_topics_discussed
				.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
					public void selectedIndices(List<Integer> _indices) {
					}

					public void selectedStrings(List<String> _items) {
					}
				});
		sp_what_are_the_gaps_identified = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_the_gaps_identified);
		sp_what_are_the_gaps_identified.setItems(getResources()
				.getStringArray(R.array.gaps_identified));
		sp_what_are_the_gaps_identified
				.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
					public void selectedIndices(List<Integer> _indices) {
					}

					public void selectedStrings(List<String> _items) {
					}
				});
		sp_mandal_level_trainings_attended = (MultiSelectionSpinner) findViewById(R.id.sp_mandal_level_trainings_attended);
		sp_mandal_level_trainings_attended.setItems(getResources()
				.getStringArray(R.array.mandal_level_trainings_attended));
		sp_mandal_level_trainings_attended
				.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
					public void selectedIndices(List<Integer> _indices) {
					}

					public void selectedStrings(List<String> _items) {
					}
				});
		sp_on_what_support_provided = (MultiSelectionSpinner) findViewById(R.id.sp_on_what_support_provided);
		sp_on_what_support_provided.setItems(getResources().getStringArray(
				R.array.support_provided));
		sp_on_what_support_provided
				.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
					public void selectedIndices(List<Integer> _indices) {
					}

					public void selectedStrings(List<String> _items) {
					}
				});
		// Gets no items here; handlmadalData fills it once the mandal reply arrives.
		sp_mandal = (MultiSelectionSpinner) findViewById(R.id.sp_mandal);
		sp_mandal
				.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
					public void selectedIndices(List<Integer> _indices) {
					}

					public void selectedStrings(List<String> _items) {
					}
				});
		// All nine groups are registered, but onCheckedChanged acts on only five of them. The
		// other four are only validated and read when the JSON is built.
		rg_mandal_level_aprigp_convergence_meeting = (RadioGroup) findViewById(R.id.rg_mandal_level_aprigp_convergence_meeting);
		rg_mandal_level_aprigp_convergence_meeting
				.setOnCheckedChangeListener(this);
		rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting = (RadioGroup) findViewById(R.id.rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting);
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
		rg_hand_holding_support_provided_to_mandal_hd_cc = (RadioGroup) findViewById(R.id.rg_hand_holding_support_provided_to_mandal_hd_cc);
		rg_hand_holding_support_provided_to_mandal_hd_cc
				.setOnCheckedChangeListener(this);
		rg_mandal_samkhaya_meeting_attended = (RadioGroup) findViewById(R.id.rg_mandal_samkhaya_meeting_attended);
		rg_mandal_samkhaya_meeting_attended
				.setOnCheckedChangeListener(AnchorPerson_MandalMeeting.this);
		rg_if_the_hdcc_cc_exists = (RadioGroup) findViewById(R.id.rg_if_the_hdcc_cc_exists);
		rg_if_the_hdcc_cc_exists.setOnCheckedChangeListener(this);
		rb_if_the_hdcc_cc_exists_yes = (RadioButton) findViewById(R.id.rb_if_the_hdcc_cc_exists_yes);
		rb_if_the_hdcc_cc_exists_no = (RadioButton) findViewById(R.id.rb_if_the_hdcc_cc_exists_no);
		rb_mandal_level_aprigp_convergence_meeting_yes = (RadioButton) findViewById(R.id.rb_mandal_level_aprigp_convergence_meeting_yes);
		rb_mandal_level_aprigp_convergence_meeting_no = (RadioButton) findViewById(R.id.rb_mandal_level_aprigp_convergence_meeting_no);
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
		rb_hand_holding_support_provided_to_mandal_hd_cc_yes = (RadioButton) findViewById(R.id.rb_hand_holding_support_provided_to_mandal_hd_cc_yes);
		rb_hand_holding_support_provided_to_mandal_hd_cc_no = (RadioButton) findViewById(R.id.rb_hand_holding_support_provided_to_mandal_hd_cc_no);
		rb_mandal_samkhaya_meeting_attended_yes = (RadioButton) findViewById(R.id.rb_mandal_samkhaya_meeting_attended_yes);
		rb_mandal_samkhaya_meeting_attended_no = (RadioButton) findViewById(R.id.rb_mandal_samkhaya_meeting_attended_no);
		ll_what_are_the_topics_discussed = (LinearLayout) findViewById(R.id.ll_what_are_the_topics_discussed);
		ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu = (LinearLayout) findViewById(R.id.ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu);
		ll_what_are_the_gaps_identified = (LinearLayout) findViewById(R.id.ll_what_are_the_gaps_identified);
		ll_what_are_the_resolutions_made_in_ms_meeting = (LinearLayout) findViewById(R.id.ll_what_are_the_resolutions_made_in_ms_meeting);
		ll_on_what_support_provided = (LinearLayout) findViewById(R.id.ll_on_what_support_provided);
		ll_if_the_hdcc_cc_exists = (LinearLayout) findViewById(R.id.ll_if_the_hdcc_cc_exists);
		ll_photo = (LinearLayout) findViewById(R.id.ll_photo);
		et_what_are_the_resolutions_made_in_ms_meeting = (EditText) findViewById(R.id.et_what_are_the_resolutions_made_in_ms_meeting);
		et_issues_idnetified = (EditText) findViewById(R.id.et_issues_idnetified);
		et_district = (EditText) findViewById(R.id.et_district);
		et_anchor_person_name = (EditText) findViewById(R.id.et_anchor_person_name);
		et_phone_no = (EditText) findViewById(R.id.et_phone_no);
		et_date = (EditText) findViewById(R.id.et_date);
		// Each preference value defaults to empty text when it is absent.
		et_district.setText(PrefManger.getSharedPreferencesString(
				AnchorPerson_MandalMeeting.this, "dist", ""));
		et_anchor_person_name.setText(PrefManger.getSharedPreferencesString(
				AnchorPerson_MandalMeeting.this, "anchorname", ""));
		et_phone_no.setText(PrefManger.getSharedPreferencesString(
				AnchorPerson_MandalMeeting.this, "phone", ""));
		// The picker opens on today's date every time it is tapped.
		et_date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Calendar newCalendar = Calendar.getInstance();
				datePickerDialog = new DatePickerDialog(
						AnchorPerson_MandalMeeting.this,
						new DatePickerDialog.OnDateSetListener() {
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								// newDate keeps the current time of day with the chosen date. The
								// tag is therefore that moment plus 86400000 ms, which is one day
								// later.
								Calendar newDate = Calendar.getInstance();
								newDate.set(year, monthOfYear, dayOfMonth);
								et_date.setText(dateFormatter.format(newDate
										.getTime()));
								// The picked date is stored under "meetingdate" as well as shown
								// in et_date.
								PrefManger.putSharedPreferencesString(
										AnchorPerson_MandalMeeting.this,
										"meetingdate", et_date.getText()
												.toString().trim());
								et_date.setTag(newDate.getTimeInMillis()
										+ 86400000);
							}
						}, newCalendar.get(Calendar.YEAR),
						newCalendar.get(Calendar.MONTH),
						newCalendar.get(Calendar.DAY_OF_MONTH));
				// Only today and yesterday can be picked
				Calendar cal = Calendar.getInstance();
				// Subtracting one from the day relies on Calendar's lenient rollover: on the 1st,
				// day 0 becomes the last day of the previous month. The minimum keeps the current
				// clock time.
				cal.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR));
				cal.set(Calendar.MONTH, newCalendar.get(Calendar.MONTH));
				cal.set(Calendar.DAY_OF_MONTH,
						newCalendar.get(Calendar.DAY_OF_MONTH) - 1);
				datePickerDialog.getDatePicker().setMaxDate(
						System.currentTimeMillis());
				datePickerDialog.getDatePicker().setMinDate(
						cal.getTimeInMillis());
				datePickerDialog.show();
			}
		});
		// Without a network the mandal spinners stay empty and the user only sees a toast. The
		// fetch is not retried here.
		if (Helper.isNetworkAvailable(AnchorPerson_MandalMeeting.this)) {
			getMandals();
		} else {
			Helper.showToast(this, "Network is Not Available");
		}
	}

	/**
	 * Shows a non-cancelable dialog, then calls the "getmandals" service on a worker thread with
	 * the stored "dist_id". It hands off to handlmadalData, which dismisses the dialog on the main
	 * thread.
	 */
	public void getMandals() {
		progressDialog = new ProgressDialog(AnchorPerson_MandalMeeting.this);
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
								AnchorPerson_MandalMeeting.this, "dist_id", "") });
				handlmadalData.sendEmptyMessage(0);
			}
		}.start();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (group == rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting) {
			if (rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes
					.isChecked()) {
				ll_what_are_the_topics_discussed.setVisibility(View.VISIBLE);
			} else if (rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no
					.isChecked()) {
				ll_what_are_the_topics_discussed.setVisibility(View.GONE);
			}
		} else if (group == rg_visited_modal_nutri_gardens) {
			// Answering yes shows the guideline question and the photo section and resets that
			// question. Answering no also hides the gaps section. clearCheck calls this method
			// again for the guideline group, which then falls through without changes.
			if (rb_visited_modal_nutri_gardens_yes.isChecked()) {
				ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu
						.setVisibility(View.VISIBLE);
				rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu
						.clearCheck();
				ll_photo.setVisibility(View.VISIBLE);
			} else if (rb_visited_modal_nutri_gardens_no.isChecked()) {
				ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu
						.setVisibility(View.GONE);
				ll_what_are_the_gaps_identified.setVisibility(View.GONE);
				rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu
						.clearCheck();
				ll_photo.setVisibility(View.GONE);
			}
		} else if (group == rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu) {
			if (rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes
					.isChecked()) {
				ll_what_are_the_gaps_identified.setVisibility(View.GONE);
			} else if (rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no
					.isChecked()) {
				ll_what_are_the_gaps_identified.setVisibility(View.VISIBLE);
			}
		} else if (group == rg_did_hdcc_shared_the_field_visit_observations_in_ms_meeting) {
			if (rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes
					.isChecked()) {
				ll_what_are_the_resolutions_made_in_ms_meeting
						.setVisibility(View.VISIBLE);
				ll_if_the_hdcc_cc_exists.setVisibility(View.GONE);
			} else if (rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no
					.isChecked()) {
				ll_what_are_the_resolutions_made_in_ms_meeting
						.setVisibility(View.GONE);
				ll_if_the_hdcc_cc_exists.setVisibility(View.VISIBLE);
			}
		} else if (group == rg_hand_holding_support_provided_to_mandal_hd_cc) {
			if (rb_hand_holding_support_provided_to_mandal_hd_cc_yes
					.isChecked()) {
				ll_on_what_support_provided.setVisibility(View.VISIBLE);
			} else if (rb_hand_holding_support_provided_to_mandal_hd_cc_no
					.isChecked()) {
				ll_on_what_support_provided.setVisibility(View.GONE);
			}
		}
	}

	// Spinner
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	// Maps comma-separated spinner positions (offset by the "Select" entry) to '*'-joined mandal ids
	public String selectedIds(String seletedPositions) {
		// Example: with ids [12, 13, 14], "1,3" builds "*12*14", and the substring leaves "12*14";
		// a single "1" gives "12". A position of 0 would call get(-1), so this runs only after
		// isValidate has rejected the "0" selection.
		String returnStr = "";
		String str1[] = seletedPositions.split("\\,");
		for (int i = 0; i < str1.length; i++) {
			returnStr += "*" + al_mandalID.get(Integer.parseInt(str1[i]) - 1);
		}
		returnStr = returnStr.substring((returnStr.indexOf("*")) + 1);
		return returnStr;
	}

	// i == 0 stores the image path (offline save), otherwise the encoded image
	private String getJsonString(int i) {
		JSONObject sendingObject;
		String finalString = "";
		sendingObject = new JSONObject();
		try {
			// The district code comes from the stored "dist_id", the same value sent when fetching
			// mandals, not from the displayed district text.
			sendingObject.put("District_Code",
					PrefManger.getSharedPreferencesString(
							AnchorPerson_MandalMeeting.this, "dist_id", ""));
			sendingObject.put("Anchor_Name",
					PrefManger.getSharedPreferencesString(
							AnchorPerson_MandalMeeting.this, "anchorname", ""));
			sendingObject.put("MobileNo", PrefManger
					.getSharedPreferencesString(AnchorPerson_MandalMeeting.this,
							"phone", ""));
			sendingObject.put("Meeting_Date", et_date.getText().toString()
					.trim());
			// Position 0 is the placeholder, so position n maps to id index n-1. This relies on
			// isValidate having rejected the placeholder first, since get(-1) would throw.
			sendingObject
					.put("Mandal_Code", al_mandalID_single.get(spn_mandal.getSelectedItemPosition()-1));
			sendingObject
					.put("APpt_MandalJointReview",selectedIds(sp_mandal.getSelectedIndexs_()));
			// Each yes/no answer is "Yes" only when its yes button is checked, so an unanswered or
			// hidden question is sent as "No".
			sendingObject
					.put("Appt_APRIGP_Convergence",
							rb_mandal_level_aprigp_convergence_meeting_yes
									.isChecked() ? "Yes" : "No");
			sendingObject.put("MS_Meeting_Attended",
					rb_mandal_samkhaya_meeting_attended_yes.isChecked() ? "Yes"
							: "No");
			sendingObject
					.put("APpt_APMReview_Vo",
							rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes
									.isChecked() ? "Yes" : "No");
			// Multi-select answers are sent in the spinner's '*'-joined form even when their
			// section is hidden.
			sendingObject.put("APpt_APMReview_Vo_Topics",
					sp_what_are_the_topics_discussed.getSelectedIndexs_star());
			sendingObject.put("APpt_Visited_ModelNG",
					rb_visited_modal_nutri_gardens_yes.isChecked() ? "Yes"
							: "No");
			sendingObject
					.put("APpt_ModelNG_SPMU",
							rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes
									.isChecked() ? "Yes" : "No");
			sendingObject.put("APpt_Gaps_Identified",
					sp_what_are_the_gaps_identified.getSelectedIndexs_star());
			sendingObject
					.put("APpt_HDCC_Field_Observation",
							rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes
									.isChecked() ? "Yes" : "No");
			// After validation exactly one of these two blocks runs, so both keys are present and
			// one of them is empty. If neither button is checked, both keys are left out.
			if (rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes
					.isChecked()) {
				sendingObject.put("APpt_Resolution_MsMeeting",
						et_what_are_the_resolutions_made_in_ms_meeting
								.getText().toString().trim());
				sendingObject.put("APpt_CC_Exists", "");
			}
			if (rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no
					.isChecked()) {
				sendingObject.put("APpt_Resolution_MsMeeting", "");
				sendingObject.put("APpt_CC_Exists",
						rb_if_the_hdcc_cc_exists_yes.isChecked() ? "Yes"
								: "No");
			}
			sendingObject
					.put("APpt_APM_Reviewon_Reslution",
							rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes
									.isChecked() ? "Yes" : "No");
			sendingObject.put("APpt_Mandal_Training",
					sp_mandal_level_trainings_attended.getSelectedIndexs_star());
			sendingObject.put("APpt_Issue_Identified", et_issues_idnetified
					.getText().toString().trim());
			sendingObject
					.put("APpt_Handholding_Mandal_CC",
							rb_hand_holding_support_provided_to_mandal_hd_cc_yes
									.isChecked() ? "Yes" : "No");
			sendingObject.put("APpt_Support_Provided",
					sp_on_what_support_provided.getSelectedIndexs_star());
			// Transaction_Date and the month and year further below both come from
			// Helper.getDate("gps_time", 0L).
			sendingObject.put("Transaction_Date",
					Helper.getDate("gps_time", 0L));
			sendingObject.put("GPS_VOMeeting", gpsPointVO);
			// A hidden photo section sends an empty image. Otherwise mode 0 stores the file path
			// and mode 1 stores the string returned for that path.
			if (ll_photo.getVisibility() == View.VISIBLE) {
				if (i == 0)
					sendingObject.put("Image_VOMeetingString", imagePathVO);
				else
					sendingObject.put("Image_VOMeetingString",
							Helper.getImageStringFromPath(imagePathVO));
			} else
				sendingObject.put("Image_VOMeetingString", "");
			// The date string must match "yyyy-MM-dd HH:mm:ss". If it does not, the ParseException
			// is caught and monthValue and yearValue are left out while the rest is still sent.
			// "MM" yields a two-digit month, for example 03 for March.
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			try {
				Date date = format.parse(Helper.getDate("gps_time", 0L));
				sendingObject.put("monthValue",
						(String) DateFormat.format("MM", date));// month Value
				sendingObject.put("yearValue",
						(String) DateFormat.format("yyyy", date)); // year value
			} catch (ParseException e) {
				e.printStackTrace();
			}
			sendingObject.put("Is_Active", "Y");
			sendingObject.put("InsertedFrom", "M");
			sendingObject.put("HD_Version", Constant.version);
			// On a JSONException the method returns the empty string it started with.
			finalString = sendingObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return finalString;
	}

	/**
	 * Send path: validation, then a network check, then mode 1 JSON, so the image string goes
	 * inside the payload.
	 */
	public void onClickSend(View view) {
		if (isValidate()) {
			if (Helper.isNetworkAvailable(AnchorPerson_MandalMeeting.this)) {
				sendDataTotheServer(getJsonString(1));
			} else
				Helper.showToast(AnchorPerson_MandalMeeting.this,
						"Plese check internet connection");
		}
	}

	/**
	 * The GPS point and image also travel as separate service parameters: filled when the photo
	 * section is visible, empty strings otherwise. The worker stores strResponse before posting to
	 * handSubmit, which dismisses pd.
	 */
	private void sendDataTotheServer(final String jsonString) {
		pd = new ProgressDialog(AnchorPerson_MandalMeeting.this);
		pd.setMessage("Please Wait Sending  Data...");
		pd.setCancelable(false);
		pd.show();
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				if (ll_photo.getVisibility() == View.VISIBLE) {
					strResponse = wsc.callCService(Constant.url_registration,
							"APpt_MandalMeetings_Method", new String[] {
									"AApt_MandalMeetings", "GPS_VOMeeting",
									"Image_VOMeetingString", "version" },
							new String[] { jsonString, gpsPointVO,
									Helper.getImageStringFromPath(imagePathVO),
									Constant.version });
				} else {
					strResponse = wsc.callCService(Constant.url_registration,
							"APpt_MandalMeetings_Method", new String[] {
									"AApt_MandalMeetings", "GPS_VOMeeting",
									"Image_VOMeetingString", "version" },
							new String[] { jsonString, "", "",
									Constant.version });
				}
				handSubmit.sendEmptyMessage(0);
			}
		}.start();
	}

	/**
	 * Result of the last local save; only 0 is treated as a failure.
	 */
	long insert = 0;

	/**
	 * Writes the JSON as the single column value of SaveData_AnchorMandal. On success it restarts
	 * this same screen, so the form opens empty for the next entry.
	 */
	private void SavedData(String jsonString) {
		insert = dbHelper.insertintoTable("SaveData_AnchorMandal",
				DBHelper.SaveData_AnchorMandal.MandalColumData_cols,
				new String[] { jsonString });
		System.out.println("The insert Value is " + insert);
		if (insert == 0) {
			Helper.AlertMesg(AnchorPerson_MandalMeeting.this,
					"Data Cant Be Inserted");
		} else {
			Toast.makeText(AnchorPerson_MandalMeeting.this,
					"Data Saved Successfully", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(AnchorPerson_MandalMeeting.this,
					AnchorPerson_MandalMeeting.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Save path needs no network and stores the photo path rather than the image string.
	 */
	public void onClickSave(View view) {
		if (isValidate()) {
			SavedData(getJsonString(0));
		}
	}

	// Validation
	private boolean isValidate() {
		// Checks run in form order and stop at the first failure, so each call reports exactly one
		// problem.
		boolean flag = true;
		// isDigitsOnly is true for empty text, so a date that was never picked fails. A picked
		// date contains '-' and passes.
		if (TextUtils.isDigitsOnly(et_date.getText().toString().trim())) {
			Helper.showToast(AnchorPerson_MandalMeeting.this,
					getString(R.string.please_select_date));
			flag = false;
		} else if (this.spn_mandal.getSelectedItemId() == 0) {
			Helper.setSPError(AnchorPerson_MandalMeeting.this, this.spn_mandal,
					getString(R.string.please_select));
			flag = false;
		} else if (this.sp_mandal.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(AnchorPerson_MandalMeeting.this, this.sp_mandal,
					getString(R.string.please_select));
			flag = false;
		} else if (!this.rb_mandal_level_aprigp_convergence_meeting_yes
				.isChecked()
				&& !this.rb_mandal_level_aprigp_convergence_meeting_no
						.isChecked()) {
			Helper.showLongToast(AnchorPerson_MandalMeeting.this,
					getString(R.string.please_select)
							+ " "
							+ getString(R.string._2_mandal_level_aprigp_convergence_meeting));
			flag = false;
		} else if (!this.rb_mandal_samkhaya_meeting_attended_yes.isChecked()
				&& !this.rb_mandal_samkhaya_meeting_attended_no.isChecked()) {
			Helper.showLongToast(AnchorPerson_MandalMeeting.this,
					getString(R.string.please_select)
							+ " "
							+ getString(R.string._2_1_mandal_samkhaya_meeting_attended));
			flag = false;
		} else if (!this.rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes
				.isChecked()
				&& !this.rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no
						.isChecked()) {
			Helper.showLongToast(
					AnchorPerson_MandalMeeting.this,
					getString(R.string.please_select)
							+ " "
							+ getString(R.string._3_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting));
			flag = false;
		} else if (this.rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes
				.isChecked()
				&& this.sp_what_are_the_topics_discussed.getSelectedIndexs_()
						.equals("0")) {
			Helper.setSPError(AnchorPerson_MandalMeeting.this,
					this.sp_what_are_the_topics_discussed,
					getString(R.string.please_select));
			flag = false;
		} else if (!this.rb_visited_modal_nutri_gardens_yes.isChecked()
				&& !this.rb_visited_modal_nutri_gardens_no.isChecked()) {
			Helper.showLongToast(AnchorPerson_MandalMeeting.this,
					getString(R.string.please_select) + " "
							+ getString(R.string._4_visited_modal_nutri_gardens));
			flag = false;
		} else if (this.rb_visited_modal_nutri_gardens_yes.isChecked()
				&& (!this.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes
						.isChecked() && !this.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no
						.isChecked())) {
			Helper.showLongToast(
					AnchorPerson_MandalMeeting.this,
					getString(R.string.please_select)
							+ " "
							+ getString(R.string._5_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu));
			flag = false;
		} else if (this.rb_visited_modal_nutri_gardens_yes.isChecked()
				&& this.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no
						.isChecked()
				&& this.sp_what_are_the_gaps_identified.getSelectedIndexs_()
						.equals("0")) {
			Helper.setSPError(AnchorPerson_MandalMeeting.this,
					this.sp_what_are_the_gaps_identified,
					getString(R.string.please_select));
			flag = false;
		} else if (ll_photo.getVisibility() == View.VISIBLE
				&& (imagePathVO == null || imagePathVO.equals(""))) {
			showToast(getString(R.string.please_select) + " "
					+ getString(R.string.model_nutri_photo),
					Toast.LENGTH_SHORT);
			Helper.setViewFocus(ivMain_VO);
			flag = false;
		} else if (!this.rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes
				.isChecked()
				&& !this.rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no
						.isChecked()) {
			Helper.showLongToast(
					AnchorPerson_MandalMeeting.this,
					getString(R.string.please_select)
							+ " "
							+ getString(R.string._6_did_hdcc_shared_the_field_visit_observations_in_ms_meeting));
			flag = false;
		} else if (this.rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes
				.isChecked()
				&& this.et_what_are_the_resolutions_made_in_ms_meeting.getText()
						.length() == 0) {
			Helper.setETError(
					this.et_what_are_the_resolutions_made_in_ms_meeting,
					getString(R.string.please_enter));
			flag = false;
		} else if (this.rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no
				.isChecked()
				&& !this.rb_if_the_hdcc_cc_exists_yes.isChecked()
				&& !this.rb_if_the_hdcc_cc_exists_no.isChecked()) {
			Helper.showLongToast(
					AnchorPerson_MandalMeeting.this,
					getString(R.string.please_select) + " "
							+ getString(R.string._6_2_if_the_hdcc_cc_exists));
			flag = false;
		} else if (!this.rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes
				.isChecked()
				&& !this.rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_no
						.isChecked()) {
			Helper.showLongToast(
					AnchorPerson_MandalMeeting.this,
					getString(R.string.please_select)
							+ " "
							+ getString(R.string._7_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm));
			flag = false;
		} else if (this.et_issues_idnetified.getText().length() == 0) {
			Helper.setETError(this.et_issues_idnetified,
					getString(R.string.please_enter));
			flag = false;
		} else if (!this.rb_hand_holding_support_provided_to_mandal_hd_cc_yes
				.isChecked()
				&& !this.rb_hand_holding_support_provided_to_mandal_hd_cc_no
						.isChecked()) {
			Helper.showLongToast(
					AnchorPerson_MandalMeeting.this,
					getString(R.string.please_select)
							+ " "
							+ getString(R.string._9_hand_holding_support_provided_to_mandal_hd_cc));
			flag = false;
		} else if (this.rb_hand_holding_support_provided_to_mandal_hd_cc_yes
				.isChecked()
				&& this.sp_on_what_support_provided.getSelectedIndexs_()
						.equals("0")) {
			Helper.setSPError(AnchorPerson_MandalMeeting.this,
					this.sp_on_what_support_provided,
					getString(R.string.please_select));
			flag = false;
		} else if (this.sp_mandal_level_trainings_attended
				.getSelectedIndexs_().equals("0")) {
			Helper.setSPError(AnchorPerson_MandalMeeting.this,
					this.sp_mandal_level_trainings_attended,
					getString(R.string.please_select));
			flag = false;
		}
		return flag;
	}
}
