/*
 * Robolectric tests for the district-level and state-level meeting and training forms that a
 * registered CC fills in. Each test registers through the base class and opens a form with
 * openWithDate, which taps the date field, checks the request code returned by runStandIn and
 * picks a date. It then selects items in MultiSelectionSpinner widgets through choose, and sends
 * or saves. A send is checked by parsing the InputString JSON the server recorded for
 * APpt_StateDistrictMeetings_Method, and a save through the SQLite tables read via db(). CheckData
 * rows link the tests: a row for a task type and date makes a form refuse that program for that
 * date.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import com.talriria.mishd_indicators.hd_cc.DistrictLevelPTM_CC;
import com.talriria.mishd_indicators.hd_cc.StateLevelPTM_CC;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** DistrictLevelPTM_CC and StateLevelPTM_CC: the district and state meetings and trainings a CC attended. */
public class PtmCcTest extends CcTestBase {

	/**
	 * The activity under test. It is reassigned by openWithDate and by the direct builds, and
	 * every helper reads it, so helpers act on the form opened most recently.
	 */
	Activity form;

	/**
	 * Indices go straight to setSelectionIds, so several can be chosen at once; choosing 1 and 2
	 * selects the meeting and the training together.
	 */
	private void choose(int id, Integer... indices) {
		((MultiSelectionSpinner) form.findViewById(id)).setSelectionIds(Arrays.asList(indices));
	}

	private EditText field(int id) {
		return (EditText) form.findViewById(id);
	}

	private int visibility(int id) {
		return form.findViewById(id).getVisibility();
	}

	/** Opens the form; a tap on the date runs the GPS stand-in (request gpsCode), then 2026-03-09 is picked. */
	private void openWithDate(Class<? extends Activity> screen, int gpsCode) {
		form = Robolectric.buildActivity(screen).setup().get();
		// The form fills the phone field once the anchor details have loaded (see the anchor
		// test), and the date tap waits until then.
		waitFor(() -> field(R.id.et_phone_no).length() > 0);
		field(R.id.et_date).performClick();
		// The date tap must start an activity for result with the form's request code: 131 on the
		// district form, 132 on the state form.
		assertEquals(gpsCode, runStandIn(form));
		// The month argument is zero-based, as in DatePicker, so 2 gives the 03 month string that
		// checkData and Meeting_Date expect.
		pickDate(2026, 2, 9);
	}

	/**
	 * Counts the CheckData rows for one task type on the picked date; one send is expected to add
	 * exactly one row.
	 */
	private int checkData(String task) {
		return db().getTableColDataByANDCond("CheckData", "Task_Type", new String[] { "Task_Type", "Datee" },
				new String[] { task, "2026-03-09" }).size();
	}

	@Test
	public void ccSendsADistrictMeetingAndTraining() throws Exception {
		registerCc();
		openWithDate(DistrictLevelPTM_CC.class, 131);
		// Program 1 is the meeting and 2 the training, and each shows its own layout.
		choose(R.id.sp_distrcit_level_attended_program, 1, 2);
		assertEquals(View.VISIBLE, visibility(R.id.districtmeetingspinnerLayout));
		assertEquals(View.VISIBLE, visibility(R.id.districtLeveltraingingLayout_total));
		// Item 4 reveals the other-topics field, which the save validation requires whenever 4 is
		// chosen.
		choose(R.id.sp_districit_level_attended, 1, 4);
		assertEquals(View.VISIBLE, visibility(R.id.districtotherAttendedLayout));
		field(R.id.et_otherattendmeetingentry).setText("Collector review");
		choose(R.id.sp_district_training_topic, 2);
		((DistrictLevelPTM_CC) form).onClickSend(null);
		waitFor(() -> form.isFinishing());

		Map<String, String> sent = server.submitted("APpt_StateDistrictMeetings_Method").get(0);
		assertEquals("2", sent.get("Dynamictbl_Status"));
		assertEquals("12", sent.get("District_Code"));
		JSONObject json = new JSONObject(sent.get("InputString"));
		assertEquals("1201", json.getString("Mandal_Code"));
		assertEquals("Suresh Babu", json.getString("CC_Name"));
		assertEquals("2026-03-09", json.getString("Meeting_Date"));
		// Meeting choices are joined with *, while TASK_TYPE joins programs with $: the choices
		// 1,4 become 1*4 and 1,2 become 1$2.
		assertEquals("1*4", json.getString("Review_Meeting_Attended"));
		assertEquals("Collector review", json.getString("Other_Meeting_attendees"));
		assertEquals("2", json.getString("DL_FrowhichTrainingAttended"));
		assertEquals("1$2", json.getString("TASK_TYPE"));
		// Choosing both programs records one CheckData row under the combined type
		// HDCC_DLP_MEET_TRAIN, not one row per program.
		assertEquals(1, checkData("HDCC_DLP_MEET_TRAIN"));
		assertEquals(Menu.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aDistrictProgramAlreadyRecordedForTheDateIsRefused() {
		registerCc();
		// A row for the meeting-only task type on this date marks the district meeting as already
		// sent.
		db().insertintoTable("CheckData", new String[] { "Task_Type", "Datee" }, new String[] { "HDCC_DLP_MEET", "2026-03-09" });
		openWithDate(DistrictLevelPTM_CC.class, 131);
		choose(R.id.sp_distrcit_level_attended_program, 1);
		assertEquals("Already Data Sent For District Level Meetings", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, visibility(R.id.districtmeetingspinnerLayout));
		choose(R.id.sp_distrcit_level_attended_program, 1, 2);
		assertEquals("Already Data Sent For District Level Meetings", ShadowToast.getTextOfLatestToast());
		// Adding the training does not get past the refusal, because the pair is refused as a
		// whole; choosing the training alone just after this is accepted.
		assertEquals(View.GONE, visibility(R.id.districtLeveltraingingLayout_total));
		choose(R.id.sp_distrcit_level_attended_program, 2);
		assertEquals(View.VISIBLE, visibility(R.id.districtLeveltraingingLayout_total));
	}

	@Test
	public void districtFormRefusesAMissingDateOrOtherTopics() {
		registerCc();
		// Built directly rather than through openWithDate, so no date has been set yet.
		form = Robolectric.buildActivity(DistrictLevelPTM_CC.class).setup().get();
		choose(R.id.sp_distrcit_level_attended_program, 1);
		assertEquals("First Capture Meeting Date", ShadowToast.getTextOfLatestToast());
		((DistrictLevelPTM_CC) form).onClickSend(null);
		assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
		field(R.id.et_date).performClick();
		runStandIn(form);
		pickDate(2026, 2, 9);
		choose(R.id.sp_distrcit_level_attended_program, 1);
		choose(R.id.sp_districit_level_attended, 4);
		((DistrictLevelPTM_CC) form).onClickSave(null);
		assertEquals("Please enter 4. What are the other topics discussed?",
				field(R.id.et_otherattendmeetingentry).getError().toString());
		assertTrue(db().getTableData("SaveData_AnchorDistrict").isEmpty());
	}

	@Test
	public void ccSendsAStateTrainingWithItsOtherTopic() throws Exception {
		registerCc();
		openWithDate(StateLevelPTM_CC.class, 132);
		// On the state form, program 2 alone shows only the training layout.
		choose(R.id.sp_state_level_attended, 2);
		assertEquals(View.GONE, visibility(R.id.stateLevelspinnerLayout));
		assertEquals(View.VISIBLE, visibility(R.id.stateLeveltrainspinnerLayout));
		choose(R.id.sp_attended_training, 4);
		field(R.id.et_attednded_train).setText("Millet recipes");
		((StateLevelPTM_CC) form).onClickSend(null);
		waitFor(() -> form.isFinishing());

		Map<String, String> sent = server.submitted("APpt_StateDistrictMeetings_Method").get(0);
		// Dynamictbl_Status is 1 for the state form and 2 for the district form.
		assertEquals("1", sent.get("Dynamictbl_Status"));
		JSONObject json = new JSONObject(sent.get("InputString"));
		assertEquals("2", json.getString("StateLevel_Event_Attended"));
		// No meeting was chosen, so Review_Meeting_Attended is sent as an empty string rather than
		// left out.
		assertEquals("", json.getString("Review_Meeting_Attended"));
		assertEquals("4", json.getString("SL_FrowhichTrainingAttended"));
		assertEquals("Millet recipes", json.getString("SL_otherTrainingAttended"));
		assertEquals("2", json.getString("TASK_TYPE"));
		assertEquals(1, checkData("HDCC_SLP_TRAIN"));
	}

	@Test
	public void aSavedStateMeetingBlocksTheMeetingForThatDate() throws Exception {
		registerCc();
		openWithDate(StateLevelPTM_CC.class, 132);
		choose(R.id.sp_state_level_attended, 1);
		choose(R.id.sp_attended_meeting, 1);
		((StateLevelPTM_CC) form).onClickSave(null);
		List<List<String>> rows = db().getTableData("SaveData_StateLevelPTM");
		assertEquals(1, rows.size());
		assertEquals("1", new JSONObject(rows.get(0).get(1)).getString("Review_Meeting_Attended"));
		assertEquals(StateLevelPTM_CC.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

		// Opening again for the same date shows that the save, with no send, is enough to block
		// the meeting for that date.
		openWithDate(StateLevelPTM_CC.class, 132);
		choose(R.id.sp_state_level_attended, 1);
		assertEquals("Already Data Sent For State Level Meetings", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, visibility(R.id.stateLevelspinnerLayout));
		choose(R.id.sp_state_level_attended, 1, 2);
		assertEquals("Already Data Sent For State Level Meetings", ShadowToast.getTextOfLatestToast());
		((StateLevelPTM_CC) form).onClickSend(null);
		assertEquals("Please select State level attended program", ShadowToast.getTextOfLatestToast());
		assertTrue(server.submitted("APpt_StateDistrictMeetings_Method").isEmpty());
	}

	@Test
	public void anAnchorOnTheCcFormsGetsTheAnchorNameAndPhoneFromTheService() {
		// Registers with designation 2, the role that RegistrationTest routes to Menu as a
		// district anchor.
		register(2);
		for (Class<? extends Activity> screen : Arrays.asList(DistrictLevelPTM_CC.class, StateLevelPTM_CC.class)) {
			form = Robolectric.buildActivity(screen).setup().get();
			waitFor(() -> field(R.id.et_phone_no).length() > 0);
			assertEquals("Ravi Kumar", field(R.id.et_anchor_person_name).getText().toString());
			assertEquals("9000000012", field(R.id.et_phone_no).getText().toString());
		}
	}

	@Test
	public void aVersionOneDatabaseIsUpgradedWithTheTablesOfVersionTwo() {
		registerCc();
		SQLiteDatabase old = db().getWritableDatabase();
		// Dropping CheckData and setting version 1 makes the next open run the upgrade; the
		// meeting layout showing afterwards means the CheckData lookup worked again.
		old.execSQL("DROP TABLE CheckData");
		old.setVersion(1);
		old.close();
		openWithDate(DistrictLevelPTM_CC.class, 131);
		choose(R.id.sp_distrcit_level_attended_program, 1);
		assertEquals(View.VISIBLE, visibility(R.id.districtmeetingspinnerLayout));
	}
}
