/*
 * Tests, in Robolectric, the form on which a VO assistant records one member's answers for a
 * month. It also holds the static helpers the other VO assistant tests reuse. The helpers run in
 * order: registerVoa first, then online to cut the network when needed, then openForm to pick
 * month, year, SHG and member, then fillOtherMember for the fewest answers a valid form needs.
 * Results are checked through the latest alert dialog or toast, the submissions the inherited
 * server field recorded, and the Member_Master and VOA_SAVED_DATA_TABLE rows.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import Utils.DBHelper;

public class VoaMembersFormTest extends AppTestBase {

	/** This year: the form offers its months from July up to the current one. */
	static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

	/** Runs the Registration screen as the VO assistant of VO1001 (members M100111.. of two SHGs). */
	static void registerVoa() {
		Registration registration = Robolectric.buildActivity(Registration.class).setup().get();
		Spinner dist = registration.findViewById(R.id.sp_dist);
		Spinner mandal = registration.findViewById(R.id.sp_mandal);
		Spinner vos = registration.findViewById(R.id.sp_vos);
		// Each spinner below is filled only once the one above it has a choice, so every selection
		// waits until the next spinner holds more than its first item.
		waitFor(() -> dist.getCount() > 1);
		((Spinner) registration.findViewById(R.id.sp_designation)).setSelection(3);
		waitFor(() -> true);
		dist.setSelection(1);
		waitFor(() -> mandal.getCount() > 1);
		mandal.setSelection(1);
		waitFor(() -> vos.getCount() > 1);
		vos.setSelection(1);
		// Registration goes ahead only after the phone number field has been filled for the chosen
		// VO. The helper returns once the next screen has been started.
		waitFor(() -> ((EditText) registration.findViewById(R.id.et_phonenumber)).length() > 0);
		registration.onclick_Register(null);
		waitFor(() -> shadowOf(registration).peekNextStartedActivity() != null);
	}

	static void online(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the forms take their offline paths, as the offline tests show;
		// on, a connected Wi-Fi network is reported.
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** Opens the form and picks the month (1 = July) of this year, then the SHG and its member. */
	static VOA_Members_Form openForm(int month, int shg, int member) {
		// Calendar.MONTH counts from 0, so July is 6 and picking month 1 needs 1 <= 6 - 5. A month
		// not yet offered skips the test rather than failing it, and ends any steps still to come.
		assumeTrue("the form offers July up to this month", month <= Calendar.getInstance().get(Calendar.MONTH) - 5);
		VOA_Members_Form form = Robolectric.buildActivity(VOA_Members_Form.class).setup().get();
		waitFor(() -> true);
		form.sp_month.setSelection(month);
		waitFor(() -> true);
		// Year position 1 is this year, matching YEAR in the messages checked below.
		form.sp_year.setSelection(1);
		waitFor(() -> true);
		form.sp_shg.setSelection(shg);
		// The member spinner is filled only after an SHG is picked, so the wait is for more than
		// its first item.
		waitFor(() -> form.sp_member.getCount() > 1);
		form.sp_member.setSelection(member);
		// The form either loads the member's economic status or, when the month is refused, resets
		// the member spinner to position 0. Waiting for either lets the refusal tests use this
		// helper too.
		waitFor(() -> form.et_member_economi_status.length() > 0 || form.sp_member.getSelectedItemPosition() == 0);
		return form;
	}

	/** The fewest answers a member outside the 1000 days gives: no, no, a toilet all use. */
	static void fillOtherMember(VOA_Members_Form form) {
		// Member type position 2 is sent as IsMember_In_1000Days 2 and hides the sub-type
		// question, as the tests below show.
		form.sp_member_type.setSelection(2);
		waitFor(() -> true);
		form.rb_are_you_doing_asha_worker_no.performClick();
		form.rb_are_you_member_of_health_sub_comitee_no.performClick();
		// Clicking the ISL header opens question 5 and clicking it again closes it, which the
		// empty-answer test uses to get the ISL message.
		form.chk_toilet_isl_head.performClick();
		form.rb_do_you_have_toilet_yes.performClick();
		form.rb_all_are_used_toilet_in_your_family_yes.performClick();
	}

	static String latestDialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no alert dialog has been shown since the last ShadowAlertDialog.reset, which
		// lets an offline case expect no message.
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void aMemberFormIsSentAndTheSameMonthIsThenRefused() throws Exception {
		registerVoa();
		VOA_Members_Form form = openForm(1, 1, 1);
		// Member 1 of the first SHG is M100111, Kamala, whose economic status is Poor.
		assertEquals("Poor", form.et_member_economi_status.getText().toString());
		fillOtherMember(form);
		form.chk_hygine_head.performClick();
		form.rb_take_hygine_training_no.performClick();
		form.rb_are_you_take_loan_for_business_no.performClick();
		form.rb_growing_in_the_business_no.performClick();
		form.onClickSend(null);
		waitFor(() -> "Data Submitted Successfully".equals(latestDialogMessage()));
		JSONObject sent = new JSONObject(server.submitted("HDVOA_Ver5_4_Method").get(0).get("InputString"));
		assertEquals("M100111", sent.getString("Member_ID"));
		assertEquals("Kamala", sent.getString("Member_Name"));
		// July, picked as position 1, is sent as month 7; the yes answer goes as 1 and the no
		// answers as 2.
		assertEquals("7", sent.getString("SelectedMonth"));
		assertEquals("2", sent.getString("IsMember_In_1000Days"));
		assertEquals("1", sent.getString("IS_ISL_FamilyUsed"));
		assertEquals("2", sent.getString("Is_Hygine_Trained"));
		// After a send, Member_Master keeps the month and year sent, Flag 2 and the form's JSON
		// array; later openings are checked against these.
		List<String> row = new DBHelper(form).getDataByQuery(
				"SELECT Month_Value,Year_Value,Flag,DataString FROM Member_Master WHERE Member_ID='M100111'").get(0);
		assertEquals("7", row.get(0));
		assertEquals("2", row.get(2));
		JSONObject stored = new JSONArray(row.get(3)).getJSONObject(0);
		assertEquals("Kamala", stored.getString("Member_Name"));
		assertEquals("2", stored.getString("Is_Hygine_Trained"));

		// Reopening the same month and member is refused: the member spinner returns to position 0
		// and nothing more is sent.
		VOA_Members_Form again = openForm(1, 1, 1);
		waitFor(() -> again.sp_member.getSelectedItemPosition() == 0);
		assertEquals("Already Submitted Data for this month of July," + YEAR, latestDialogMessage());
		assertEquals(1, server.submitted("HDVOA_Ver5_4_Method").size());
	}

	@Test
	public void anEmptyRequiredAnswerIsRefusedWithItsMessage() {
		registerVoa();
		VOA_Members_Form form = openForm(1, 1, 1);
		// Required answers are checked in question order, so each message names the first question
		// still open; with nothing filled, that is the member type.
		form.onClickSend(null);
		assertEquals("దయచేసి సభ్యురాలి రకము(ప్రశ్న నెం:1) ని ఎంచుకోండి.", ShadowToast.getTextOfLatestToast());
		fillOtherMember(form);
		form.chk_toilet_isl_head.performClick();
		// Save runs the same checks as Send.
		form.onClickSave(null);
		assertEquals("దయచేసి ISL(ప్రశ్న నెం :5) ని అంశాలను ఎంచుకోండి.", ShadowToast.getTextOfLatestToast());
		// Member type 1 makes sub-type question 1.1 required.
		form.sp_member_type.setSelection(1);
		waitFor(() -> true);
		form.onClickSend(null);
		assertEquals("దయచేసి సభ్యురాలి ఉప రకము ని(ప్రశ్న నెం:1.1) ఎంచుకోండి.", ShadowToast.getTextOfLatestToast());
		waitFor(() -> true);
		// A refused form neither reaches the server nor lands in the saved table.
		assertTrue(server.submitted("HDVOA_Ver5_4_Method").isEmpty());
		assertTrue(new DBHelper(form).getTableData("VOA_SAVED_DATA_TABLE").isEmpty());
	}

	/** Offline, the month must follow the member's last one in Member_Master. */
	@Test
	public void offlineTheMonthMustFollowTheLastSubmittedOne() {
		registerVoa();
		online(false);
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		// Picked months count from July. In case 2, August was sent last, so picking 4 (October)
		// is refused because September comes next. In case 3, December of last year is followed by
		// January of this year. Case 5 picks September and passes, so no dialog appears and member
		// 1 stays selected.
		String[][] cases = { // last month, last year, month picked (1 = July), message
				{ "8", String.valueOf(YEAR), "2", "Already Submitted Data for this month of August," + YEAR },
				{ "8", String.valueOf(YEAR), "4", "Please submit data from  September," + YEAR },
				{ "12", String.valueOf(YEAR - 1), "1", "Please submit data from  January," + YEAR },
				{ "10", String.valueOf(YEAR - 1), "1", "Please submit data from  November," + (YEAR - 1) },
				{ "8", String.valueOf(YEAR), "3", null } };
		for (String[] c : cases) {
			// Flag 2 is what a sent row holds in Member_Master, so each case reads as a submission
			// of its last month.
			db.updateByQuery("Member_Master", new String[] { "Month_Value", "Year_Value", "Flag" },
					new String[] { c[0], c[1], "2" }, "Member_ID='M100111'");
			// Clears earlier dialogs so a case expecting no message sees null.
			ShadowAlertDialog.reset();
			// openForm's assumption ends the test at the first case whose month is not yet
			// offered; before October, that is case 2.
			VOA_Members_Form form = openForm(Integer.parseInt(c[2]), 1, 1);
			assertEquals(c[3], latestDialogMessage());
			// A refusal resets the member spinner to 0, and an accepted month leaves member 1
			// selected.
			assertEquals(c[3] == null ? 1 : 0, form.sp_member.getSelectedItemPosition());
		}
	}

	/** A member's earlier answers come back (yes answers locked), whichever member type she was. */
	@Test
	public void anEarlierFormIsRestoredForBothMemberTypes() {
		registerVoa();
		// Member 1 is sent as in the 1000 days (type 1, sub-type 2) and member 2 as another
		// member, both for July, so opening August restores each type.
		VOA_Members_Form first = openForm(1, 1, 1);
		first.sp_member_type.setSelection(1);
		waitFor(() -> true);
		first.sp_member_subtype.setSelection(2);
		first.rb_are_you_doing_asha_worker_yes.performClick();
		first.rb_are_you_member_of_health_sub_comitee_no.performClick();
		first.chk_toilet_isl_head.performClick();
		first.rb_do_you_have_toilet_yes.performClick();
		first.rb_all_are_used_toilet_in_your_family_yes.performClick();
		first.chk_nutritin_health_day_head.performClick();
		first.rb_are_you_attend_to_last_nutrition_health_day_no.performClick();
		first.sp_spn_reason_not_attend_to_nhd.setSelection(1);
		waitFor(() -> true);
		first.onClickSend(null);
		VOA_Members_Form other = openForm(1, 1, 2);
		fillOtherMember(other);
		other.onClickSend(null);
		waitFor(() -> server.submitted("HDVOA_Ver5_4_Method").size() == 2);

		VOA_Members_Form in1000 = openForm(2, 1, 1);
		waitFor(() -> in1000.flagg.equals("2"));
		waitFor(() -> true);
		assertEquals(1, in1000.sp_member_type.getSelectedItemPosition());
		assertEquals(2, in1000.sp_member_subtype.getSelectedItemPosition());
		// Yes answers come back checked and disabled.
		assertTrue(in1000.rb_are_you_doing_asha_worker_yes.isChecked());
		assertFalse(in1000.rb_are_you_doing_asha_worker_yes.isEnabled());
		assertTrue(in1000.rb_do_you_have_toilet_yes.isChecked());

		VOA_Members_Form notIn1000 = openForm(2, 1, 2);
		waitFor(() -> notIn1000.flagg.equals("2"));
		waitFor(() -> true);
		assertEquals(2, notIn1000.sp_member_type.getSelectedItemPosition());
		// For a member outside the 1000 days, the sub-type and backyard gardening blocks stay
		// hidden.
		assertEquals(View.GONE, notIn1000.ll_membersSubType.getVisibility());
		assertEquals(View.GONE, notIn1000.ll_backYardGardening_head.getVisibility());
		assertTrue(notIn1000.rb_do_you_have_toilet_yes.isChecked());
		assertFalse(notIn1000.rb_do_you_have_toilet_yes.isEnabled());
		// A no answer given in July does not come back checked.
		assertFalse(notIn1000.rb_are_you_doing_asha_worker_no.isChecked());
	}

	/** Section rules: what a header or a "no" hides it also clears, and nothing else. */
	@Test
	public void closingASectionClearsOnlyItsOwnAnswers() {
		registerVoa();
		VOA_Members_Form form = openForm(1, 1, 1);
		fillOtherMember(form);
		form.chk_hygine_head.performClick();
		form.rb_take_hygine_training_no.performClick();
		form.rb_are_you_take_loan_for_business_yes.performClick();
		form.et_loan_amount_business.setText("5000");
		form.chk_seed_growth_head.performClick();
		form.rb_are_you_take_loan_for_seed_yes.performClick();
		form.et_loan_amount_seed.setText("3000");
		// Clicking the hygiene header a second time closes its section and clears its business
		// loan answer and amount. The seed section, under its own header, keeps its yes and 3000.
		form.chk_hygine_head.performClick();
		assertFalse(form.rb_are_you_take_loan_for_business_yes.isChecked());
		assertEquals("", form.et_loan_amount_business.getText().toString());
		assertTrue(form.rb_are_you_take_loan_for_seed_yes.isChecked());
		assertEquals("3000", form.et_loan_amount_seed.getText().toString());

		form.chk_nutrition_food_business_head.performClick();
		form.rb_are_you_start_making_nutrition_food_yes.performClick();
		// setItemIDs sets the multi-select choice, then the form's onItemsSelected is called
		// directly with it. Choosing item 2 opens the how-sold question.
		form.spn_which_type_of_nutrition_food_making.setItemIDs(new String[] { "2" });
		form.onItemsSelected(form.spn_which_type_of_nutrition_food_making, form.spn_which_type_of_nutrition_food_making.getSelectedItems(), null);
		assertEquals(View.VISIBLE, form.ll_how_are_they_sold_to_making_immediate_eating_food.getVisibility());
		form.spn_how_are_they_sold_to_making_immediate_eating_food.setItemIDs(new String[] { "3" });
		// Answering no to the nutrition food question hides the how-sold question and clears its
		// choice.
		form.rb_are_you_start_making_nutrition_food_no.performClick();
		assertEquals(View.GONE, form.ll_how_are_they_sold_to_making_immediate_eating_food.getVisibility());
		assertTrue(form.spn_how_are_they_sold_to_making_immediate_eating_food.getSelectedIds().isEmpty());

	}

	@Test
	public void aLoanDatePickedFillsThatLoansMonthAndYear() {
		registerVoa();
		VOA_Members_Form form = openForm(1, 1, 1);
		form.showTruitonDatePickerDialogQ6_loan(null);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so 2 is March. Confirming fills the business loan's
		// month and year spinners, while the seed loan's month stays at position 0.
		picker.updateDate(2025, 2, 5);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
		assertEquals("March", form.sp_take_loan_date_business_month.getSelectedItem());
		assertEquals("2025", form.sp_take_loan_date_business_year.getSelectedItem());
		assertEquals(0, form.sp_take_loan_date_seed_month.getSelectedItemPosition());
	}
}
