/*
 * Drives the MsIndicators_New form for a coordinator registered through CcTestBase. Each test
 * picks a date, ticks programs and meetings in its multi-select spinners, and answers the revealed
 * questions. It then checks which sections show, what onClickSend posts to
 * "CCpt_MsMeetings_Method", and what onClickSave writes to the MsIndicators table. It also checks
 * the CheckData rows, keyed by task type and date, that refuse a second meeting of one kind on one
 * date. Every helper reads the activity held in the form field, so each test assigns it first,
 * through openWithDate or buildActivity.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.talriria.mishd_indicators.hd_cc.MsIndicators_New;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import Utils.Constant;
import Utils.WebserviceCall;

public class MsIndicatorsNewTest extends CcTestBase {

	MsIndicators_New form;

	private MultiSelectionSpinner multi(int id) {
		return (MultiSelectionSpinner) form.findViewById(id);
	}

	private void choose(int id, Integer... indices) {
		// Each call sets the whole selection from the given indices, so any index left out is
		// unticked; the later tests rely on this to drop a program or topic.
		multi(id).setSelectionIds(Arrays.asList(indices));
	}

	private void type(int id, String value) {
		((EditText) form.findViewById(id)).setText(value);
	}

	private void check(int id) {
		((RadioButton) form.findViewById(id)).setChecked(true);
	}

	private int visibility(int id) {
		return form.findViewById(id).getVisibility();
	}

	/** Opens the form; the date: a tap on it runs the GPS stand-in, then 2026-03-09 is picked. */
	private void openWithDate() {
		form = Robolectric.buildActivity(MsIndicators_New.class).setup().get();
		// The phone number fills in once the screen's opening lookup has replied, so the date tap
		// waits until then.
		waitFor(() -> ((EditText) form.findViewById(R.id.et_phone_no)).length() > 0);
		form.findViewById(R.id.et_date).performClick();
		assertEquals(130, runStandIn(form));
		// The month argument counts from 0, as the "2026-03-09" checked next shows: 2 means March.
		pickDate(2026, 2, 9);
	}

	/** A VOA meeting attended (in the mandal meetings section), its topic, resolutions and attendance. */
	private void voaMeeting(String attended) {
		choose(R.id.sp_attended_meeting, 4);
		choose(R.id.sp_voa_meeting, 2);
		type(R.id.et_resolutions_voa_meeting, "Nutrition day every month");
		type(R.id.et_attended_members_for_meeting_voa_meeting, attended);
	}

	@Test
	public void ccSendsAnMsFormWithItsSectionsAndPhoto() throws Exception {
		registerCc();
		openWithDate();
		assertEquals("2026-03-09", ((EditText) form.findViewById(R.id.et_date)).getText().toString());
		assertEquals("Suresh Babu", ((EditText) form.findViewById(R.id.et_anchor_person_name)).getText().toString());
		// Programs 1 and 3 are sent joined by '*', as "1*3".
		choose(R.id.sp_mandal_level_attended_programs, 1, 3);
		voaMeeting("5");
		// Program 1 reveals the mandal meetings and program 3 the other meetings; the trainings
		// section belongs to program 2 and stays hidden.
		assertEquals(View.VISIBLE, visibility(R.id.ll_mandal_level_meetings));
		assertEquals(View.GONE, visibility(R.id.ll_mandal_level_trainings));
		assertEquals(View.VISIBLE, visibility(R.id.ll_other_meetings));
		assertEquals(View.VISIBLE, visibility(R.id.ll_voa_meeting));
		// Answering Yes on visiting a model nutri garden reveals the photo section, which the
		// following capture fills.
		check(R.id.rb_visited_modal_nutri_gardens_yes);
		assertEquals(View.VISIBLE, visibility(R.id.ll_photo));
		check(R.id.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes);
		form.captureImage_VO(null);
		assertEquals(15, runStandIn(form));
		assertEquals(14, runStandIn(form));
		check(R.id.rb_is_mother_poultry_unit_visited_no);
		form.onClickSend(null);
		// A successful send finishes the activity, so isFinishing marks the upload as done.
		waitFor(() -> form.isFinishing());

		Map<String, String> sent = server.submitted("CCpt_MsMeetings_Method").get(0);
		assertEquals("17.5,78.9", sent.get("GPS_VOMeeting"));
		assertFalse(sent.get("Image_VOMeetingString").isEmpty());
		JSONObject json = new JSONObject(sent.get("CCpt_MsMeetings"));
		assertEquals("1201", json.getString("Mandal_Code"));
		assertEquals("2026-03-09", json.getString("Meeting_Date"));
		assertEquals("1*3", json.getString("MS_MandalPrograms"));
		// TASK_TYPE joins programs with '$', and a program with its chosen meetings with '^', each
		// meeting tagged as program_index. Here program 1 with meeting 4 gives "1^1_4" and program
		// 3 alone gives "3", hence "1^1_4$3".
		assertEquals("1^1_4$3", json.getString("TASK_TYPE"));
		assertEquals("2", json.getString("MS_VOAMeetings_Topics"));
		assertEquals("Yes", json.getString("MS_Model_nutrigardens"));
		// The No radio is stored as "2", not as its label.
		assertEquals("2", json.getString("Is_Mother_Poultry_Unit_Visited"));
		// monthValue is the meeting date's month as two digits.
		assertEquals("03", json.getString("monthValue"));
		assertEquals(Menu.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		// A send records one CheckData row per kind of meeting sent, under that kind's task name
		// and the meeting date.
		for (String task : new String[] { "HDCC_APRIGP_VOA_MEET", "HDCC_HD_MEET" }) {
			assertEquals(1, db().getTableColDataByANDCond("CheckData", "Task_Type", new String[] { "Task_Type", "Datee" },
					new String[] { task, "2026-03-09" }).size());
		}
	}

	@Test
	public void aMeetingAlreadyRecordedForTheDateOrMonthIsRefused() {
		registerCc();
		// A VOA meeting already recorded for 2026-03-09 makes the form refuse meeting 4: it
		// toasts, keeps the section hidden and resets the selection to "0".
		db().insertintoTable("CheckData", new String[] { "Task_Type", "Datee" }, new String[] { "HDCC_APRIGP_VOA_MEET", "2026-03-09" });
		openWithDate();
		choose(R.id.sp_mandal_level_attended_programs, 1);
		choose(R.id.sp_attended_meeting, 4);
		assertEquals("Already Data Sent For VOA Meeting", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, visibility(R.id.ll_voa_meeting));
		assertEquals("0", multi(R.id.sp_attended_meeting).getSelectedIndexs_());

		// Another device already sent this mandal's form for March: the server refuses this one.
		new WebserviceCall().callCService(server.url(), "CCpt_MsMeetings_Method",
				new String[] { "CCpt_MsMeetings", "GPS_VOMeeting", "Image_VOMeetingString", "version" },
				new String[] { "{\"Mandal_Code\":\"1201\",\"Meeting_Date\":\"2026-03-02\"}", "", "", Constant.version });
		choose(R.id.sp_attended_meeting, 1);
		choose(R.id.sp_what_are_the_topics_discussed_aprigp_convergence_meeting, 2);
		type(R.id.et_what_are_the_resolutions_aprigp_conrg_meet, "Anganwadi visits");
		type(R.id.et_attended_members_for_meeting_cong_meeting, "4");
		form.onClickSend(null);
		assertEquals("Data is already submitted for given month", messageAfterSend());
		// The count stays at 1, the direct call only: the refused form was not stored by the
		// server.
		assertEquals(1, server.submitted("CCpt_MsMeetings_Method").size());
	}

	@Test
	public void aSavedFormLeavesOutTheHealthTopicsOfAHiddenSection() throws Exception {
		registerCc();
		openWithDate();
		choose(R.id.sp_mandal_level_attended_programs, 1);
		choose(R.id.sp_attended_meeting, 2);
		choose(R.id.sp_what_are_the_topics_discussed_aprigp_line_depts, 1);
		assertEquals(View.VISIBLE, visibility(R.id.ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts));
		choose(R.id.sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts, 3);
		// Health and nutrition is dropped again: its topics section hides.
		choose(R.id.sp_what_are_the_topics_discussed_aprigp_line_depts, 2);
		assertEquals(View.GONE, visibility(R.id.ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts));
		type(R.id.et_what_are_the_resolutions_aprigp_line_depts, "Water tests");
		type(R.id.et_attended_members_for_meeting__line_dept, "3");
		// Saving stores the form locally and calls no service, as the last assertion of this test
		// confirms.
		form.onClickSave(null);

		List<List<String>> rows = db().getTableData("MsIndicators");
		assertEquals(1, rows.size());
		// Column 1 of the saved row holds the form's JSON.
		JSONObject json = new JSONObject(rows.get(0).get(1));
		assertEquals("2", json.getString("MS_TopicsDiscussed_2_1"));
		// Topic 3 was chosen while the section showed, yet a hidden section is saved as an empty
		// string.
		assertEquals("", json.getString("MS_TopicsDiscussed_HN_2_2"));
		assertEquals("1^1_2", json.getString("TASK_TYPE"));
		assertEquals(1, db().getTableColDataByANDCond("CheckData", "Task_Type", new String[] { "Task_Type", "Datee" },
				new String[] { "HDCC_APRIGP_LINE_DEPT", "2026-03-09" }).size());
		// After a save the form starts a fresh copy of itself for the next entry.
		assertEquals(MsIndicators_New.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		assertTrue(server.submitted("CCpt_MsMeetings_Method").isEmpty());
	}

	@Test
	public void aProgramUntickedLeavesItsMeetingsOutOfTheSavedForm() throws Exception {
		registerCc();
		openWithDate();
		choose(R.id.sp_mandal_level_attended_programs, 1);
		voaMeeting("0");
		// Choosing only program 2 unticks program 1, which clears its meeting selection to "0" and
		// hides the VOA section.
		choose(R.id.sp_mandal_level_attended_programs, 2);
		assertEquals("0", multi(R.id.sp_attended_meeting).getSelectedIndexs_());
		assertEquals(View.GONE, visibility(R.id.ll_voa_meeting));
		choose(R.id.sp_in_which_level_trainings_conducted, 1);
		choose(R.id.sp_trainings_attended_on_which_topics, 2);
		type(R.id.et_attended_members_for_mandal_level_training, "6");
		form.onClickSave(null);

		// Only program 2 with training 1 remains, so TASK_TYPE is "2^2_1" and no VOA meeting is
		// recorded.
		assertEquals("2^2_1", new JSONObject(db().getTableData("MsIndicators").get(0).get(1)).getString("TASK_TYPE"));
		assertEquals(1, db().getTableColDataByANDCond("CheckData", "Task_Type", new String[] { "Task_Type", "Datee" },
				new String[] { "HDCC_MLT_MANDAL_LEVEL", "2026-03-09" }).size());
		// A new form for that date still offers the VOA meeting.
		openWithDate();
		choose(R.id.sp_mandal_level_attended_programs, 1);
		choose(R.id.sp_attended_meeting, 4);
		assertEquals(View.VISIBLE, visibility(R.id.ll_voa_meeting));
	}

	@Test
	public void sendRefusesAMissingDateOrAnEmptyOrZeroAttendance() {
		registerCc();
		form = Robolectric.buildActivity(MsIndicators_New.class).setup().get();
		choose(R.id.sp_mandal_level_attended_programs, 1);
		// Ticking a program before a date is chosen is refused with a toast, and the meetings
		// section stays hidden.
		assertEquals("First Capture Meeting Date", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, visibility(R.id.ll_mandal_level_meetings));
		form.onClickSend(null);
		assertEquals("Please select date", ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.et_date).performClick();
		runStandIn(form);
		pickDate(2026, 2, 9);
		choose(R.id.sp_mandal_level_attended_programs, 1);
		voaMeeting("");
		form.onClickSend(null);
		// An empty attendance box fails on send with "Please enter"; a zero, checked through save,
		// fails with "Minimum is 1", so both paths validate the box.
		assertEquals("Please enter", ((EditText) form.findViewById(R.id.et_attended_members_for_meeting_voa_meeting)).getError().toString());
		type(R.id.et_attended_members_for_meeting_voa_meeting, "0");
		form.onClickSave(null);
		assertEquals("Minimum is 1", ((EditText) form.findViewById(R.id.et_attended_members_for_meeting_voa_meeting)).getError().toString());
		// Neither failed attempt stored a row or reached the server.
		assertTrue(db().getTableData("MsIndicators").isEmpty());
		assertTrue(server.submitted("CCpt_MsMeetings_Method").isEmpty());
	}
}
