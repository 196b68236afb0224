/*
 * These tests drive the anchor person submenu, its state, district and mandal forms, the VO form
 * opened from it, and the submenu's upload tiles under Robolectric. The fake server inherited from
 * the base class records each call's parameters. Each test starts from the same registration
 * preferences, master rows and last-known GPS fix. Helpers open the submenu, start a form from the
 * intent its tile fires, fill fields through the views, and feed the GPS and camera results back
 * to the form. Assertions then read what the server recorded, the CheckData rows and the SaveData
 * tables.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.blue.camlib.camera.CameraActivity;
import com.blue.camlib.gps.GPSActivity;
import com.talriria.mishd_indicators.anchor_person.AnchorPersonPerforming;
import com.talriria.mishd_indicators.anchor_person.AnchorPerson_MandalMeeting_New;
import com.talriria.mishd_indicators.anchor_person.DistrictLevelPTM;
import com.talriria.mishd_indicators.anchor_person.StateLevelPTM;
import com.talriria.mishd_indicators.hd_cc.VOIndicators_New;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import Utils.DBHelper;

/** Anchor person performance: the submenu, its state, district and mandal forms and its uploads. */
public class AnchorPerformanceTest extends AppTestBase {

	/** The GPS fix time the forms' date pickers end at: 10 March 2025, noon. */
	static final long GPS_TIME = new Calendar.Builder().setDate(2025, Calendar.MARCH, 10).setTimeOfDay(12, 0, 0).build()
			.getTimeInMillis();

	/**
	 * Database on the application context. Setup seeds master rows through it, and the tests read
	 * the CheckData and SaveData tables the forms write through it.
	 */
	DBHelper db;
	/**
	 * Kept from openSubmenu so the upload test can pause and resume the same submenu, which makes
	 * its saved-record counts show the rows saved by the forms.
	 */
	ActivityController<AnchorPersonPerforming> submenuController;

	/** Stands for a district anchor's registration (designation 2, district 12) and a GPS fix. */
	@Before
	public void registerAnchor() {
		Context app = RuntimeEnvironment.getApplication();
		// The screens read these registration keys back as strings. The blank mandal value matches
		// a district-level registration.
		String[][] prefs = { { "desg_id", "2" }, { "dist", "Nalgonda" }, { "dist_id", "12" }, { "name", "Ravi Kumar" },
				{ "phone_no", "9000000012" }, { "mandal", "" } };
		for (String[] pref : prefs) {
			PrefManger.putSharedPreferencesString(app, pref[0], pref[1]);
		}
		db = new DBHelper(app);
		// District 12 matches the stored dist_id, so the district lookups for this anchor find a
		// name.
		db.insertintoTable("District_Master", DBHelper.District_Master.cols, new String[] { "12", "Nalgonda" });
		// The mandal rows are inserted in this order, so the mandal spinners list Bhongir at
		// position 1 and Chityal at position 2 after the placeholder. That order is why position 1
		// is sent as Mandal_Code 1201.
		db.insertintoTable("Mandal_Master", DBHelper.Mandal_Master.cols, new String[] { "1201", "Bhongir" });
		db.insertintoTable("Mandal_Master", DBHelper.Mandal_Master.cols, new String[] { "1202", "Chityal" });
		// Anchor row for district 12. The offline submenu test replaces it to show that the name
		// shown comes from this table.
		db.insertintoTable("HD_Anchor_Master", DBHelper.HD_Anchor_Master.cols, new String[] { "12", "Ravi Kumar", "9000000012" });
		// The form reads this fix's latitude and longitude and sends them as "17.05,79.27". Its
		// time is the picker's maximum date, and it is the meeting date of the VO form, which
		// never picks a date.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(17.05);
		fix.setLongitude(79.27);
		fix.setTime(GPS_TIME);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	// ------------------------------------------------------------------ helpers

	private AnchorPersonPerforming openSubmenu() {
		// setup() runs create, start, postCreate, resume and visible, so the submenu is live
		// before the wait below starts.
		submenuController = Robolectric.buildActivity(AnchorPersonPerforming.class).setup();
		AnchorPersonPerforming submenu = submenuController.get();
		// A non-empty phone field means the anchor lookup has finished. Tests that open forms
		// before this point would pass on no anchor data.
		waitFor(() -> text(submenu, R.id.et_phone_no).length() > 0);
		return submenu;
	}

	/** Opens the form that the submenu starts from its tile. */
	private <T extends Activity> T openForm(AnchorPersonPerforming submenu, Class<T> form) {
		// Each form is reached through its own tile handler. Any class other than the state or
		// district form goes through the mandal tile.
		if (form == StateLevelPTM.class) {
			submenu.onclick_SLM(null);
		} else if (form == DistrictLevelPTM.class) {
			submenu.onclick_DLM(null);
		} else {
			submenu.onclick_MLM(null);
		}
		// getNextStartedActivity removes the intent it returns, so every call opens the form from
		// the tile just tapped, with that intent's extras.
		return Robolectric.buildActivity(form, shadowOf(submenu).getNextStartedActivity()).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	/**
	 * setSelectionIds ticks the indices and calls the spinner's listener, so the form reacts as it
	 * would to OK in the dialog. An index of 0 or one past the list is ignored and leaves nothing
	 * ticked.
	 */
	private static void choose(Activity activity, int id, Integer... indices) {
		((MultiSelectionSpinner) activity.findViewById(id)).setSelectionIds(List.of(indices));
	}

	private static void check(Activity activity, int id) {
		((RadioButton) activity.findViewById(id)).setChecked(true);
	}

	/** Runs the activity the form started for a result (GPS or camera stand-in) and hands back its result. */
	private static void runStarted(Activity activity, Class<? extends Activity> expected) {
		// Takes the intent the form started most recently and removes it from the queue, so two
		// calls in a row see the GPS start first and then the camera start.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		// Only create() is run, which must be enough for the started activity to set the result
		// code and intent read on the next line.
		Activity device = Robolectric.buildActivity(expected, started).create().get();
		// receiveResult delivers the result to the form's onActivityResult under the request code
		// of the original start.
		shadowOf(activity).receiveResult(started, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
	}

	/** Taps the date field: GPS fix first, then the picker (ending at the fix time) set to that day of March 2025. */
	private static DatePickerDialog pickDate(Activity form, int day) {
		// On a form the tap starts the GPS activity, and the picker opens only after the fix comes
		// back. On the submenu the picker opens at once.
		form.findViewById(R.id.et_date).performClick();
		runStarted(form, GPSActivity.class);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(2025, Calendar.MARCH, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any callbacks the date listener posted before the caller
		// reads the form.
		shadowOf(Looper.getMainLooper()).idle();
		return picker;
	}

	/**
	 * Ticks item 1 of the attended list and items 1 and 4 of the meeting list. Joined with '*'
	 * these go out as SL_Attended_Meeting_Topics "1*4".
	 */
	private static void fillState(StateLevelPTM form, int day) {
		pickDate(form, day);
		choose(form, R.id.sp_state_level_attended, 1);
		choose(form, R.id.sp_attended_meeting, 1, 4);
		type(form, R.id.et_attednded_meeting, "Collector review");
	}

	/**
	 * Fills every district answer. The blank-answer test then empties et_entry from this full
	 * form, so only that one answer is missing.
	 */
	private static void fillDistrict(DistrictLevelPTM form, int day) {
		pickDate(form, day);
		choose(form, R.id.sp_distrcit_level_attended_program, 1);
		choose(form, R.id.sp_districit_level_attended, 1);
		check(form, R.id.rb_district_level_review_yes);
		choose(form, R.id.sp_district_topic_level_attended, 1, 2);
		type(form, R.id.et_entry, "Visit every mandal");
		type(form, R.id.et_no_of_attended_members_to_the_meeting_1_1_4, "15");
	}

	/** An APRIGP convergence meeting and an HD meeting in Bhongir, with the model nutri garden photo. */
	private void fillMandal(AnchorPerson_MandalMeeting_New form, int day) {
		Spinner mandal = (Spinner) form.findViewById(R.id.spn_mandal);
		// Waits until the mandal list holds more than the placeholder, meaning the mandals have
		// loaded.
		waitFor(() -> mandal.getCount() > 1);
		// The date comes before the mandal pick because the form turns a mandal pick made without
		// a date back to the placeholder.
		pickDate(form, day);
		mandal.setSelection(1);
		// Programs 1 and 3 are ticked, and the test checks one CheckData task for each of them
		// after sending.
		choose(form, R.id.sp_mandal_level_attended_programs, 1, 3);
		choose(form, R.id.sp_attended_meeting, 1);
		choose(form, R.id.sp_what_are_the_topics_discussed_aprigp_convergence_meeting, 1);
		choose(form, R.id.sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet, 2);
		type(form, R.id.et_what_are_the_resolutions_aprigp_conrg_meet, "Kitchen gardens in every GP");
		type(form, R.id.et_attended_members_for_meeting_cong_meeting, "20");
		check(form, R.id.rb_visited_modal_nutri_gardens_yes);
		check(form, R.id.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes);
		check(form, R.id.rb_is_mother_poultry_unit_visited_no);
		// Tapping the photo runs the GPS activity and then the camera, in that order, which
		// runStarted checks by class.
		form.findViewById(R.id.ivMain_VO).performClick();
		runStarted(form, GPSActivity.class);
		runStarted(form, CameraActivity.class);
	}

	/**
	 * Reads the i-th recorded call to the method, counting from 0 in the order sent, and parses
	 * one of its parameters as a JSON object.
	 */
	private JSONObject sent(String method, String param, int i) throws Exception {
		return new JSONObject(server.submitted(method).get(i).get(param));
	}

	private int rows(String table) {
		return db.getTableData(table).size();
	}

	/**
	 * True when some CheckData row has both this Task_Type and this Datee.
	 */
	private boolean checkDataHas(String taskType, String date) {
		return !db.getTableColDataByANDCond("CheckData", "Task_Type", new String[] { "Task_Type", "Datee" },
				new String[] { taskType, date }).isEmpty();
	}

	private static String menuStarted(Activity form) {
		// Waits until the form has started an activity, then removes that intent and returns its
		// class name.
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		return shadowOf(form).getNextStartedActivity().getComponent().getClassName();
	}

	// ------------------------------------------------------------------ the submenu

	@Test
	public void submenuShowsTheAnchorFromTheServerAndKeepsItForTheForms() {
		AnchorPersonPerforming submenu = openSubmenu();
		assertEquals("Nalgonda", text(submenu, R.id.et_district));
		assertEquals("Ravi Kumar", text(submenu, R.id.et_anchor_person_name));
		assertEquals("9000000012", text(submenu, R.id.et_phone_no));
		// The name and phone are also stored under anchorname and phone, and the forms opened
		// later read them from there.
		assertEquals("Ravi Kumar", PrefManger.getSharedPreferencesString(submenu, "anchorname", ""));
		assertEquals("9000000012", PrefManger.getSharedPreferencesString(submenu, "phone", ""));
	}

	@Test
	public void submenuOfflineShowsTheAnchorOfHDAnchorMaster() {
		db.deleteAll("HD_Anchor_Master");
		// Replaces the seeded anchor with a different name, so the assertions can only pass if the
		// name shown comes from this table.
		db.insertintoTable("HD_Anchor_Master", DBHelper.HD_Anchor_Master.cols, new String[] { "12", "R. Kumar", "9000000012" });
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info the app sees no connection. The screen is then checked
		// straight after setup, with no wait.
		shadowOf(cm).setActiveNetworkInfo(null);
		AnchorPersonPerforming submenu = Robolectric.buildActivity(AnchorPersonPerforming.class).setup().get();
		assertEquals("R. Kumar", text(submenu, R.id.et_anchor_person_name));
		assertEquals("9000000012", text(submenu, R.id.et_phone_no));
		assertEquals("R. Kumar", PrefManger.getSharedPreferencesString(submenu, "anchorname", ""));
	}

	@Test
	public void submenuDateIsPickedAndKeptAsMeetingdate() {
		AnchorPersonPerforming submenu = openSubmenu();
		submenu.findViewById(R.id.et_date).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(2025, Calendar.MARCH, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The picked day is shown and stored as yyyy-MM-dd, with month and day padded to two
		// digits.
		assertEquals("2025-03-05", text(submenu, R.id.et_date));
		assertEquals("2025-03-05", PrefManger.getSharedPreferencesString(submenu, "meetingdate", ""));
	}

	@Test
	public void submenuTilesOpenTheFourForms() {
		AnchorPersonPerforming submenu = openSubmenu();
		submenu.onclick_SLM(null);
		// Each assertion removes the intent it checks, so the next tile's intent is the one at the
		// head of the queue.
		assertEquals(StateLevelPTM.class.getName(), shadowOf(submenu).getNextStartedActivity().getComponent().getClassName());
		submenu.onclick_DLM(null);
		assertEquals(DistrictLevelPTM.class.getName(), shadowOf(submenu).getNextStartedActivity().getComponent().getClassName());
		submenu.onclick_MLM(null);
		assertEquals(AnchorPerson_MandalMeeting_New.class.getName(), shadowOf(submenu).getNextStartedActivity().getComponent().getClassName());
		submenu.onclick_VLM(null);
		assertEquals(VOIndicators_New.class.getName(), shadowOf(submenu).getNextStartedActivity().getComponent().getClassName());
	}

	// ------------------------------------------------------------------ the forms

	@Test
	public void stateMeetingIsSentAndTheServerHoldsIt() throws Exception {
		StateLevelPTM form = openForm(openSubmenu(), StateLevelPTM.class);
		assertEquals("Ravi Kumar", text(form, R.id.et_anchor_person_name));
		DatePickerDialog picker = pickDate(form, 5);
		// The picker's maximum is the GPS fix time, so a meeting day later than the fix cannot be
		// chosen.
		assertEquals(GPS_TIME, picker.getDatePicker().getMaxDate());
		choose(form, R.id.sp_state_level_attended, 1);
		choose(form, R.id.sp_attended_meeting, 1, 4);
		type(form, R.id.et_attednded_meeting, "Collector review");
		form.onClickSend(null);
		assertEquals(Menu.class.getName(), menuStarted(form));
		JSONObject state = sent("APpt_StateMeetings_Method", "AApt_StateMeetings", 0);
		assertEquals("12", state.getString("District_Code"));
		assertEquals("Ravi Kumar", state.getString("Anchor_Name"));
		assertEquals("2025-03-05", state.getString("Meeting_Date"));
		assertEquals("1*4", state.getString("SL_Attended_Meeting_Topics"));
		assertEquals("Collector review", state.getString("SL_Attended_Meeting_Others"));
		// No training topic was ticked, so the field goes out as an empty string rather than "0".
		assertEquals("", state.getString("SL_Attended_Trainings_Topics"));
		assertEquals("1", state.getString("TASK_TYPE"));
		// The month of the picked date is sent with two digits.
		assertEquals("03", state.getString("monthValue"));
		// A sent meeting leaves a CheckData row for its task type and date, which is what the
		// duplicate test relies on.
		assertTrue(checkDataHas("ANCHOR_SLP_MEET", "2025-03-05"));
	}

	@Test
	public void districtMeetingIsSentAndTheServerHoldsIt() throws Exception {
		DistrictLevelPTM form = openForm(openSubmenu(), DistrictLevelPTM.class);
		fillDistrict(form, 6);
		form.onClickSend(null);
		assertEquals(Menu.class.getName(), menuStarted(form));
		JSONObject district = sent("APpt_DistrictMeetings_Method", "AApt_DistrictMeetings", 0);
		assertEquals("12", district.getString("District_Code"));
		assertEquals("2025-03-06", district.getString("Meeting_Date"));
		// A single ticked item is sent without a separator.
		assertEquals("1", district.getString("DL_Attended_Meetings"));
		assertEquals("Yes", district.getString("DL_HD_AnchorPerson"));
		assertEquals("1*2", district.getString("DL_DRM_MandalHDAnchorPerson_Topics"));
		assertEquals("15", district.getString("DL_MeetingAttendedMembers_114"));
		assertEquals("", district.getString("DL_Training_Levels"));
		assertEquals("1^1_1", district.getString("TASK_TYPE"));
		assertTrue(checkDataHas("ANCHOR_DLP_DLM", "2025-03-06"));
	}

	@Test
	public void mandalMeetingWithItsPhotoIsSentAndTheServerHoldsIt() throws Exception {
		AnchorPerson_MandalMeeting_New form = openForm(openSubmenu(), AnchorPerson_MandalMeeting_New.class);
		fillMandal(form, 7);
		form.onClickSend(null);
		assertEquals(Menu.class.getName(), menuStarted(form));
		JSONObject mandal = sent("APpt_MandalMeetings_Method", "AApt_MandalMeetings", 0);
		// Position 1 of the mandal spinner is sent as the mandal's code, not its name.
		assertEquals("1201", mandal.getString("Mandal_Code"));
		assertEquals("2025-03-07", mandal.getString("Meeting_Date"));
		assertEquals("1", mandal.getString("MS_AttendedMeeting"));
		assertEquals("2", mandal.getString("MS_TopicsDiscussed_HN_1_1"));
		assertEquals("20", mandal.getString("MeetingAttendedMembers_1_1_4"));
		// Answers differ in encoding: this yes is sent as "Yes", while the poultry "no" on the
		// next line is sent as "2".
		assertEquals("Yes", mandal.getString("MS_Model_Nutrigardens_SPMU"));
		assertEquals("2", mandal.getString("Is_Mother_Poultry_Unit_Visited"));
		assertEquals("1^1_1$3", mandal.getString("TASK_TYPE"));
		// The fix is sent as a separate call parameter, as latitude and longitude joined by a
		// comma.
		assertEquals("17.05,79.27", server.submitted("APpt_MandalMeetings_Method").get(0).get("GPS_VOMeeting"));
		// The photo is sent twice, inside the JSON and as its own parameter, and both copies must
		// match.
		assertTrue(mandal.getString("Image_VOMeetingString").length() > 100);
		assertEquals(mandal.getString("Image_VOMeetingString"),
				server.submitted("APpt_MandalMeetings_Method").get(0).get("Image_VOMeetingString"));
		// One meeting was sent, but it leaves two CheckData rows, one for each program ticked in
		// fillMandal.
		assertTrue(checkDataHas("ANCHOR_CONG_MEET", "2025-03-07"));
		assertTrue(checkDataHas("ANCHOR_HD_MEET", "2025-03-07"));
	}

	@Test
	public void mandalFormOfflineListsMandalMasterAndWantsTheDateFirst() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		AnchorPerson_MandalMeeting_New form = Robolectric.buildActivity(AnchorPerson_MandalMeeting_New.class).setup().get();
		Spinner mandal = (Spinner) form.findViewById(R.id.spn_mandal);
		// Three entries: the placeholder and the two Mandal_Master rows, listed with no server
		// call.
		assertEquals(3, mandal.getCount());
		assertEquals("Chityal", mandal.getItemAtPosition(2));
		mandal.setSelection(2);
		// No date was picked, so the form sets the spinner back to the placeholder and shows the
		// toast.
		waitFor(() -> mandal.getSelectedItemPosition() == 0);
		assertEquals("First Capture Meeting Date", ShadowToast.getTextOfLatestToast());
	}

	/** A meeting already sent or saved for a date (its CheckData row) cannot be chosen again for that date. */
	@Test
	public void formsRefuseAMeetingAlreadyRecordedForThatDate() {
		AnchorPersonPerforming submenu = openSubmenu();
		// The three task types recorded for the 5th cover the meetings chosen below.
		db.insertintoTable("CheckData", DBHelper.CheckData.cols, new String[] { "ANCHOR_SLP_MEET", "2025-03-05" });
		db.insertintoTable("CheckData", DBHelper.CheckData.cols, new String[] { "ANCHOR_DLP_DLM", "2025-03-05" });
		db.insertintoTable("CheckData", DBHelper.CheckData.cols, new String[] { "ANCHOR_CONG_MEET", "2025-03-05" });

		StateLevelPTM state = openForm(submenu, StateLevelPTM.class);
		// The first picks are made for the 6th, which has no CheckData row, so they are accepted.
		pickDate(state, 6);
		choose(state, R.id.sp_state_level_attended, 1);
		// A pick made for another day is dropped when the date changes, so it is checked again.
		pickDate(state, 5);
		// Changing the date clears the earlier pick, so it is checked again against the new day.
		assertEquals("0", ((MultiSelectionSpinner) state.findViewById(R.id.sp_state_level_attended)).getSelectedIndexs_());
		choose(state, R.id.sp_state_level_attended, 1);
		assertEquals("Already Data Sent For State Level Meetings", ShadowToast.getTextOfLatestToast());
		// A refused pick is cleared again, and getSelectedIndexs_ returns "0" for an empty choice.
		assertEquals("0", ((MultiSelectionSpinner) state.findViewById(R.id.sp_state_level_attended)).getSelectedIndexs_());

		DistrictLevelPTM district = openForm(submenu, DistrictLevelPTM.class);
		pickDate(district, 6);
		choose(district, R.id.sp_distrcit_level_attended_program, 1);
		choose(district, R.id.sp_districit_level_attended, 1);
		pickDate(district, 5);
		assertEquals("0", ((MultiSelectionSpinner) district.findViewById(R.id.sp_districit_level_attended)).getSelectedIndexs_());
		choose(district, R.id.sp_districit_level_attended, 1);
		assertEquals("Already Data Sent For District Level Meeting", ShadowToast.getTextOfLatestToast());
		assertEquals("0", ((MultiSelectionSpinner) district.findViewById(R.id.sp_districit_level_attended)).getSelectedIndexs_());

		AnchorPerson_MandalMeeting_New mandal = openForm(submenu, AnchorPerson_MandalMeeting_New.class);
		pickDate(mandal, 6);
		choose(mandal, R.id.sp_mandal_level_attended_programs, 1);
		choose(mandal, R.id.sp_attended_meeting, 1);
		pickDate(mandal, 5);
		assertEquals("0", ((MultiSelectionSpinner) mandal.findViewById(R.id.sp_attended_meeting)).getSelectedIndexs_());
		// For the mandal form the program must be ticked again before the meeting. The refusal
		// comes when the meeting is ticked.
		choose(mandal, R.id.sp_mandal_level_attended_programs, 1);
		choose(mandal, R.id.sp_attended_meeting, 1);
		assertEquals("Already Data Sent For APRIGP Convergence Meeting", ShadowToast.getTextOfLatestToast());
		assertEquals("0", ((MultiSelectionSpinner) mandal.findViewById(R.id.sp_attended_meeting)).getSelectedIndexs_());
	}

	@Test
	public void serverRefusesASecondStateMeetingOfTheSameMonth() throws Exception {
		AnchorPersonPerforming submenu = openSubmenu();
		StateLevelPTM first = openForm(submenu, StateLevelPTM.class);
		fillState(first, 5);
		first.onClickSend(null);
		// The first send must reach the menu before the second form opens, so the server already
		// holds that month.
		menuStarted(first);
		StateLevelPTM second = openForm(submenu, StateLevelPTM.class);
		fillState(second, 8);
		second.onClickSend(null);
		// Waits until the progress dialog shown while sending has been replaced by the server's
		// reply dialog.
		waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("Data is already submitted for given month", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The fake server records only the first call, and the second form starts no activity and
		// writes no CheckData row for the 8th.
		assertEquals(1, server.submitted("APpt_StateMeetings_Method").size());
		assertNull(shadowOf(second).getNextStartedActivity());
		assertFalse(checkDataHas("ANCHOR_SLP_MEET", "2025-03-08"));
	}

	@Test
	public void formsRefuseAnEmptyRequiredAnswerWithItsMessage() {
		AnchorPersonPerforming submenu = openSubmenu();
		StateLevelPTM state = openForm(submenu, StateLevelPTM.class);
		pickDate(state, 5);
		choose(state, R.id.sp_state_level_attended, 1);
		// The attended meeting question is left unanswered, so sending stops at its toast.
		state.onClickSend(null);
		assertEquals("Please select Attended meeting at state level", ShadowToast.getTextOfLatestToast());

		DistrictLevelPTM district = openForm(submenu, DistrictLevelPTM.class);
		fillDistrict(district, 6);
		type(district, R.id.et_entry, "");
		// Saving checks the same answers as sending. The blank field gets an error set on it
		// instead of a toast.
		district.onClickSave(null);
		assertEquals("Please enter Resolutions made in district review meeting",
				((EditText) district.findViewById(R.id.et_entry)).getError().toString());

		AnchorPerson_MandalMeeting_New mandal = openForm(submenu, AnchorPerson_MandalMeeting_New.class);
		Spinner spinner = (Spinner) mandal.findViewById(R.id.spn_mandal);
		waitFor(() -> spinner.getCount() > 1);
		pickDate(mandal, 7);
		spinner.setSelection(1);
		// Program 3 with the nutri garden answered yes needs a photo, which is never taken here.
		choose(mandal, R.id.sp_mandal_level_attended_programs, 3);
		check(mandal, R.id.rb_visited_modal_nutri_gardens_yes);
		check(mandal, R.id.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes);
		check(mandal, R.id.rb_is_mother_poultry_unit_visited_no);
		mandal.onClickSend(null);
		assertEquals("Please select Model nutri garden photo", ShadowToast.getTextOfLatestToast());

		// None of the refused forms was saved or sent.
		assertEquals(0, rows("SaveData_AnchorDistrict"));
		assertTrue(server.submitted("APpt_StateMeetings_Method").isEmpty());
		assertTrue(server.submitted("APpt_MandalMeetings_Method").isEmpty());
	}

	// ------------------------------------------------------------------ uploads from the submenu

	@Test
	public void savedStateDistrictAndMandalFormsAreUploadedFromTheSubmenu() throws Exception {
		AnchorPersonPerforming submenu = openSubmenu();
		StateLevelPTM state = openForm(submenu, StateLevelPTM.class);
		fillState(state, 5);
		state.onClickSave(null);
		DistrictLevelPTM district = openForm(submenu, DistrictLevelPTM.class);
		fillDistrict(district, 6);
		district.onClickSave(null);
		AnchorPerson_MandalMeeting_New mandal = openForm(submenu, AnchorPerson_MandalMeeting_New.class);
		fillMandal(mandal, 7);
		mandal.onClickSave(null);
		// The saved mandal row keeps the photo as a file path. The upload must send that file's
		// bytes as NO_WRAP Base64, which is checked below.
		String photo = new JSONObject(db.getTableData("SaveData_AnchorMandal").get(0).get(1)).getString("Image_VOMeetingString");
		// Pausing and resuming lets the submenu recount the saved rows, one per table here.
		submenuController.pause().resume();
		assertEquals("1", text(submenu, R.id.tv_misCount_State));
		assertEquals("1", text(submenu, R.id.tv_misCount_district));
		assertEquals("1", text(submenu, R.id.tv_misCount_mandal));

		submenu.findViewById(R.id.rl_Anchor_SendSavedStateData).performClick();
		// Each upload is waited on until its table is empty before the next tile is tapped.
		waitFor(() -> rows("SaveData_StateLevelPTM") == 0);
		submenu.findViewById(R.id.rl_Anchor_SendSavedDistrictData).performClick();
		waitFor(() -> rows("SaveData_AnchorDistrict") == 0);
		submenu.findViewById(R.id.rl_Anchor_SendSavedMandalData).performClick();
		waitFor(() -> rows("SaveData_AnchorMandal") == 0);

		assertEquals("2025-03-05", sent("APpt_StateMeetings_Method", "AApt_StateMeetings", 0).getString("Meeting_Date"));
		assertEquals("2025-03-06", sent("APpt_DistrictMeetings_Method", "AApt_DistrictMeetings", 0).getString("Meeting_Date"));
		JSONObject uploaded = sent("APpt_MandalMeetings_Method", "AApt_MandalMeetings", 0);
		assertEquals("1201", uploaded.getString("Mandal_Code"));
		assertEquals(Base64.encodeToString(Files.readAllBytes(new File(photo).toPath()), Base64.NO_WRAP),
				uploaded.getString("Image_VOMeetingString"));
		// After the upload the mandal count drops back to 0.
		assertEquals("0", text(submenu, R.id.tv_misCount_mandal));
	}

	/** A VO form the anchor saved (VOIndicators_New, opened from the submenu's tile) is uploaded from the submenu. */
	@Test
	public void aSavedVoFormIsUploadedFromTheSubmenu() throws Exception {
		AnchorPersonPerforming submenu = openSubmenu();
		submenu.onclick_VLM(null);
		VOIndicators_New vo = Robolectric.buildActivity(VOIndicators_New.class, shadowOf(submenu).getNextStartedActivity()).setup().get();
		Spinner mandal = (Spinner) vo.findViewById(R.id.sp_mandal);
		Spinner panchayat = (Spinner) vo.findViewById(R.id.sp_panchayat);
		Spinner voSpinner = (Spinner) vo.findViewById(R.id.sp_vo);
		waitFor(() -> mandal.getCount() > 1);
		// The false argument skips the animation. Each list loads only after the one before it is
		// picked: mandal, then panchayat, then VO.
		mandal.setSelection(1, false);
		waitFor(() -> panchayat.getCount() > 1);
		panchayat.setSelection(1, false);
		waitFor(() -> voSpinner.getCount() > 1);
		voSpinner.setSelection(1, false);
		// A filled VOEC total shows the chosen VO's details have loaded, which the answers below
		// depend on.
		waitFor(() -> text(vo, R.id.et_total_members_in_voec).length() > 0);
		vo.onclick_captureImage(null);
		runStarted(vo, GPSActivity.class);
		runStarted(vo, CameraActivity.class);
		type(vo, R.id.et_attended_members_in_voec, "1");
		type(vo, R.id.et_total_pregnant_women, "3");
		type(vo, R.id.et_total_pregnant_women_to_followup, "1");
		choose(vo, R.id.sp_meeting_attended, 1);
		check(vo, R.id.rb_use_check_list_yes);
		check(vo, R.id.rb_meeting_conducted_no);
		check(vo, R.id.rb_hand_holding_support_no);
		vo.onClickSave(null);
		// Saving leaves one row, and the upload below sends that row and then removes it.
		assertEquals(1, rows("SaveData_VOIndicators"));

		submenu.findViewById(R.id.rl_Anchor_SendSavedVOData).performClick();
		waitFor(() -> rows("SaveData_VOIndicators") == 0);
		// The VO upload sends its answers as InputString JSON, with the photo, its GPS text and
		// the VO id as separate parameters.
		Map<String, String> call = server.submitted("CCpt_HDCCvoLevelPTM_Method").get(0);
		assertEquals("VO1001", call.get("Vo_ID"));
		assertEquals("2", call.get("Dynamictbl_Status"));
		assertEquals("17.05,79.27", call.get("ImageGPSCoordinates"));
		assertFalse(call.get("ImageString").isEmpty());
		JSONObject uploaded = new JSONObject(call.get("InputString"));
		assertEquals("1201", uploaded.getString("Mandal_Code"));
		assertEquals("Ravi Kumar", uploaded.getString("Anchor_Name"));
		// No date was picked on this form, and the meeting date sent is the day of the GPS fix
		// time.
		assertEquals("2025-03-10", uploaded.getString("Meeting_Date"));
	}

	/** A row whose place and month the server already holds is dropped, and the upload goes on with the next row. */
	@Test
	public void aRowOfAMonthAlreadyHeldIsDroppedAndTheUploadGoesOn() throws Exception {
		// The first two rows share a mandal and a month. The server refuses the second of them,
		// and the third row is in another mandal.
		String[][] meetings = { { "1201", "2025-03-05" }, { "1201", "2025-03-20" }, { "1202", "2025-03-05" } };
		for (String[] m : meetings) {
			db.insertintoTable("SaveData_AnchorMandal", DBHelper.SaveData_AnchorMandal.MandalColumData_cols, new String[] {
					new JSONObject().put("District_Code", "12").put("Mandal_Code", m[0]).put("Meeting_Date", m[1])
							.put("Image_VOMeetingString", "").toString() });
		}
		AnchorPersonPerforming submenu = openSubmenu();
		submenu.findViewById(R.id.rl_Anchor_SendSavedMandalData).performClick();
		waitFor(() -> rows("SaveData_AnchorMandal") == 0);
		// All three rows leave the table, but only two calls are recorded, and the second of those
		// is the third row.
		assertEquals(2, server.submitted("APpt_MandalMeetings_Method").size());
		assertEquals("1202", sent("APpt_MandalMeetings_Method", "AApt_MandalMeetings", 1).getString("Mandal_Code"));
	}

	/** A row the server did not take stays saved and is sent again on the next tap. */
	@Test
	public void aRowTheServerDidNotTakeStaysSavedAndIsSentAgainOnTheNextTap() {
		// A row holding an empty string, which the fake server does not accept.
		db.insertintoTable("SaveData_StateLevelPTM", DBHelper.SaveData_StateLevelPTM.StateLevelPTMColumndata_cols, new String[] { "" });
		AnchorPersonPerforming submenu = openSubmenu();
		submenu.findViewById(R.id.rl_Anchor_SendSavedStateData).performClick();
		// The toast reports 0 successes and 1 failure. The row is kept.
		waitFor(() -> ShadowToast.showedToast("Success records is0\n failed count is1\n Already Submitted"));
		Dialog last = ShadowDialog.getLatestDialog();
		submenu.findViewById(R.id.rl_Anchor_SendSavedStateData).performClick();
		// A second tap opens a new dialog, so the first upload run has ended and a second run has
		// started on the same row.
		assertNotSame(last, ShadowDialog.getLatestDialog());
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		// The row survives the second run as well.
		assertEquals(1, rows("SaveData_StateLevelPTM"));
	}
}
