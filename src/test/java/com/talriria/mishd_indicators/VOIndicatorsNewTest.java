/*
 * Robolectric tests of VOIndicators_New, the VO-level form that a CC or an anchor fills in.
 * openAndPickVo opens the form and picks the first panchayat and VO, waiting for each list and for
 * the VO's counts. capturePhoto checks the two activities the photo tap starts for result, and
 * answer fills the remaining fields. Tests then send, checking the parameters recorded for
 * CCpt_HDCCvoLevelPTM_Method, or save offline into SaveData_VOIndicators. CheckData rows keyed by
 * VO ID and month limit a VO to one form per month.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.talriria.mishd_indicators.hd_cc.VOIndicators_New;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import Utils.Constant;
import Utils.WebserviceCall;

public class VOIndicatorsNewTest extends CcTestBase {

	VOIndicators_New form;

	private Spinner spinner(int id) {
		return (Spinner) form.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	private void type(int id, String value) {
		((EditText) form.findViewById(id)).setText(value);
	}

	/** Opens the form and picks Raigir and its VO Sri Lakshmi VO (VO1001). */
	private void openAndPickVo() {
		form = Robolectric.buildActivity(VOIndicators_New.class).setup().get();
		waitFor(() -> spinner(R.id.sp_panchayat).getCount() > 1);
		pick(spinner(R.id.sp_panchayat), 1);
		waitFor(() -> spinner(R.id.sp_vo).getCount() > 1);
		pick(spinner(R.id.sp_vo), 1);
		// The family count appears only once the VO's counts have loaded, so the reads that follow
		// see them.
		waitFor(() -> text(R.id.et_total_families_in_VO).length() > 0);
	}

	/** The photo: GPS stand-in (the date comes from its time), then the camera stand-in. */
	private void capturePhoto() {
		form.onclick_captureImage(null);
		// Request 15 comes first and its result sets the date; request 14 then returns the photo.
		assertEquals(15, runStandIn(form));
		assertEquals(14, runStandIn(form));
	}

	private void answer() {
		// One attendee is within the two EC members this VO shows; the size test shows that 3 is
		// rejected.
		type(R.id.et_attended_members_in_voec, "1");
		type(R.id.et_total_pregnant_women, "3");
		type(R.id.et_total_pregnant_women_to_followup, "1");
		((MultiSelectionSpinner) form.findViewById(R.id.sp_meeting_attended)).setSelectionIds(Arrays.asList(1, 3));
		((RadioButton) form.findViewById(R.id.rb_use_check_list_yes)).setChecked(true);
		((RadioButton) form.findViewById(R.id.rb_meeting_conducted_no)).setChecked(true);
		((RadioButton) form.findViewById(R.id.rb_hand_holding_support_yes)).setChecked(true);
		((MultiSelectionSpinner) form.findViewById(R.id.sp_hand_holding_support)).setSelectionIds(Arrays.asList(2));
	}

	@Test
	public void ccSendsAVoFormWithTheVoCountsAndThePhoto() throws Exception {
		registerCc();
		// One member of VO1001 in the 1000-days window uses her toilet (a VOA member form).
		Map<String, String> memberForm = new HashMap<>();
		// A recorded member submission in the 1000-days window with the toilet used, so the VO's
		// count of families using toilets in that window becomes 1.
		memberForm.put("MemberID", "M100111");
		memberForm.put("InputString", "{\"SelectedMonth\":\"2\",\"SelectedYear\":\"2026\",\"IsMember_In_1000Days\":\"1\",\"IS_ISL_FamilyUsed\":\"1\"}");
		server.submitted("HDVOA_Ver5_4_Method").add(memberForm);
		openAndPickVo();
		assertEquals("Suresh Babu", text(R.id.et_ccname));
		assertEquals("5", text(R.id.et_total_families_in_VO));
		assertEquals("2", text(R.id.et_total_members_in_voec));
		assertEquals("1", text(R.id.tv_total_families_using_toilets_in_1000));
		assertEquals("0", text(R.id.tv_total_families_in_VO_not_in_1000));
		capturePhoto();
		// The meeting date is taken from the time that request 15 returned, with no date picker.
		assertEquals("2026-03-10", text(R.id.et_date));
		answer();
		form.onClickSend(null);
		waitFor(() -> form.isFinishing());

		Map<String, String> sent = server.submitted("CCpt_HDCCvoLevelPTM_Method").get(0);
		assertEquals("VO1001", sent.get("Vo_ID"));
		assertEquals("1", sent.get("Dynamictbl_Status"));
		// The photo's coordinates are sent as a comma-joined pair.
		assertEquals("17.5,78.9", sent.get("ImageGPSCoordinates"));
		assertFalse(sent.get("ImageString").isEmpty());
		JSONObject json = new JSONObject(sent.get("InputString"));
		assertEquals("1201", json.getString("Mandal_Code"));
		assertEquals("120101", json.getString("Panchayat_Code"));
		assertEquals("2026-03-10", json.getString("Meeting_Date"));
		// This form joins the multi-selection with commas, unlike the * join on the district form.
		assertEquals("1,3", json.getString("VOMeeting_Attened_MemberSelect"));
		assertEquals("", json.getString("TargetGroupMembes_InVO"));
		assertEquals("2", json.getString("VOA_Supported_Topics"));
		assertEquals(Menu.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		// The CheckData row is keyed by VO ID and year-month, which is what refuses a second form
		// for this VO in the same month.
		assertEquals(1, db().getTableColDataByANDCond("CheckData", "Task_Type", new String[] { "Task_Type", "Datee" },
				new String[] { "VO1001", "2026-03" }).size());
	}

	@Test
	public void offlineTheListsAndCountsComeFromTheRegistrationTablesAndTheFormIsSaved() {
		registerCc();
		goOffline();
		openAndPickVo();
		// Offline, the lists come from the registration tables: two panchayats plus the prompt
		// row.
		assertEquals(3, spinner(R.id.sp_panchayat).getCount());
		assertEquals("Sri Lakshmi VO", spinner(R.id.sp_vo).getSelectedItem());
		assertEquals("9000001201", text(R.id.et_phone));
		assertEquals("5", text(R.id.et_total_families_in_VO));
		assertEquals("2", text(R.id.et_total_members_in_voec));
		capturePhoto();
		answer();
		form.onClickSave(null);

		List<List<String>> rows = db().getTableData("SaveData_VOIndicators");
		assertEquals(1, rows.size());
		// Saved row layout: GPS in column 2, the photo's .jpg file path in 3 and the VO ID in 4.
		assertEquals("17.5,78.9", rows.get(0).get(2));
		assertTrue(rows.get(0).get(3).endsWith(".jpg"));
		assertEquals("VO1001", rows.get(0).get(4));
		// Save restarts the same form and sends nothing to the server.
		assertEquals(VOIndicators_New.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		assertTrue(server.submitted("CCpt_HDCCvoLevelPTM_Method").isEmpty());
	}

	@Test
	public void anAnchorPicksTheMandalOnlineAndFromTheRegistrationTablesOffline() {
		register(2);
		form = Robolectric.buildActivity(VOIndicators_New.class).setup().get();
		waitFor(() -> spinner(R.id.sp_mandal).getCount() > 1);
		// For an anchor the label changes and Dynamictbl_Status is stored as 2.
		assertEquals("Anchor Name", text(R.id.tv_cc_anchor));
		assertEquals("Ravi Kumar", text(R.id.et_ccname));
		assertEquals("2", PrefManger.getSharedPreferencesString(app(), "Dynamictbl_Status", ""));
		// Chityal has one panchayat, Urumadla, with one VO.
		pick(spinner(R.id.sp_mandal), 2);
		waitFor(() -> spinner(R.id.sp_panchayat).getCount() == 2);
		pick(spinner(R.id.sp_panchayat), 1);
		waitFor(() -> spinner(R.id.sp_vo).getCount() == 2);
		assertEquals("Mahila Shakti VO", spinner(R.id.sp_vo).getItemAtPosition(1));

		goOffline();
		form = Robolectric.buildActivity(VOIndicators_New.class).setup().get();
		// Offline, the mandal list is already filled when the activity is created, so no wait is
		// needed.
		assertEquals(3, spinner(R.id.sp_mandal).getCount());
		pick(spinner(R.id.sp_mandal), 2);
		waitFor(() -> spinner(R.id.sp_panchayat).getCount() == 2);
		pick(spinner(R.id.sp_panchayat), 1);
		waitFor(() -> spinner(R.id.sp_vo).getCount() == 2);
		pick(spinner(R.id.sp_vo), 1);
		// Offline, that VO's counts come from the stored tables.
		waitFor(() -> text(R.id.et_total_families_in_VO).equals("1"));
		assertEquals("1", text(R.id.et_total_members_in_voec));
	}

	@Test
	public void aSecondEntryForTheSameVoAndMonthIsRefused() {
		registerCc();
		// On the device: a form saved for VO1001 this month stops the photo (and so the form).
		db().insertintoTable("CheckData", new String[] { "Task_Type", "Datee" }, new String[] { "VO1001", "2026-03" });
		openAndPickVo();
		form.onclick_captureImage(null);
		runStandIn(form);
		// The refusal resets the VO spinner to the prompt, and no camera activity is started.
		assertEquals("This Month Already Data Sent For This VO Sri Lakshmi VO", ShadowToast.getTextOfLatestToast());
		assertEquals(0, spinner(R.id.sp_vo).getSelectedItemPosition());
		assertNull(shadowOf(form).getNextStartedActivityForResult());

		// On the server: another device sent a form for VO1002 this month.
		new WebserviceCall().callCService(server.url(), "CCpt_HDCCvoLevelPTM_Method",
				new String[] { "InputString", "ImageString", "ImageGPSCoordinates", "Vo_ID", "version", "Dynamictbl_Status" },
				new String[] { "{\"Meeting_Date\":\"2026-03-02\"}", "", "", "VO1002", Constant.version, "1" });
		// The second VO's clash exists only on the server, so the device check passes and the
		// refusal comes back from the send.
		pick(spinner(R.id.sp_vo), 2);
		waitFor(() -> text(R.id.et_total_families_in_VO).equals("1"));
		capturePhoto();
		answer();
		form.onClickSend(null);
		// Only the submission made by the test itself is recorded, and the form stays open.
		assertEquals("Data is already submitted for this Vo in current month", messageAfterSend());
		assertEquals(1, server.submitted("CCpt_HDCCvoLevelPTM_Method").size());
		assertFalse(form.isFinishing());
	}

	@Test
	public void sendRefusesAMissingPhotoOrAnEmptyOrTooLargeCount() {
		registerCc();
		openAndPickVo();
		answer();
		// The photo is checked before any field.
		form.onClickSend(null);
		assertEquals("Please Capture VO Meeting photo", ShadowToast.getTextOfLatestToast());
		capturePhoto();
		type(R.id.et_attended_members_in_voec, "");
		form.onClickSend(null);
		assertEquals("Required", ((EditText) form.findViewById(R.id.et_attended_members_in_voec)).getError().toString());
		type(R.id.et_attended_members_in_voec, "3");
		// Save applies the same limit as send: 3 exceeds the two EC members.
		form.onClickSave(null);
		assertEquals("Not greater than total members in VO EC",
				((EditText) form.findViewById(R.id.et_attended_members_in_voec)).getError().toString());
		assertTrue(db().getTableData("SaveData_VOIndicators").isEmpty());
		assertTrue(server.submitted("CCpt_HDCCvoLevelPTM_Method").isEmpty());
	}
}
