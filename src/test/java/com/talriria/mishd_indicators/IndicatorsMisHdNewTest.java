/*
 * Exercises the newer member indicator form, opened through Menu's tile with a cluster
 * coordinator's preferences. Each test walks the cascading spinners down to one member before it
 * fills answers. Checks cover the caret-separated finalString sent to Form1_Version2_0 or saved in
 * SaveData, and the restoring and locking of a member's earlier submission seeded into the
 * server's records. Other checks cover the messages that send shows for missing or out-of-range
 * answers. The form field is set by open() and read by every helper, so each test calls open()
 * first.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import Utils.DBHelper;

public class IndicatorsMisHdNewTest extends AppTestBase {

	/**
	 * Set only by open(); the helpers dereference it, so they fail with a NullPointerException if
	 * open() was not called first.
	 */
	Indicators_MisHd_new form;

	/** Opens the form from Menu's tile after a cluster coordinator's registration. */
	private void open() {
		Context app = RuntimeEnvironment.getApplication();
		String[][] prefs = { { "dist", "Nalgonda" }, { "dist_id", "12" }, { "desg_id", "1" }, { "mandal", "Bhongir" },
				{ "mandal_id", "1201" } };
		for (String[] pref : prefs) {
			PrefManger.putSharedPreferencesString(app, pref[0], pref[1]);
		}
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		menu.findViewById(R.id.rl_MisGetData).performClick();
		// The form is built with the intent Menu started, so it receives whatever extras Menu put
		// there.
		form = Robolectric.buildActivity(Indicators_MisHd_new.class, shadowOf(menu).getNextStartedActivity()).setup()
				.get();
	}

	/** Picks the first entry of each level down to the first member of Raigir's first SHG. */
	private void pickMember() {
		// Levels are chosen top-down; each spinner's entries arrive only after the level above is
		// chosen, so each waits until position 1 exists before selecting it.
		for (int id : new int[] { R.id.sp_gp, R.id.sp_village, R.id.sp_vo, R.id.sp_nameofshg, R.id.sp_nameofshgmembers }) {
			Spinner spinner = form.findViewById(id);
			waitFor(() -> spinner.getCount() > 1);
			spinner.setSelection(1, false);
		}
	}

	/**
	 * Clicks happen in argument order, which matters where one answer reveals the next question.
	 */
	private void tap(int... ids) {
		for (int id : ids) {
			form.findViewById(id).performClick();
		}
	}

	private void type(int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	private void choose(int id, Integer... indices) {
		((MultiSelectionSpinner) form.findViewById(id)).setSelectionIds(Arrays.asList(indices));
	}

	private RadioButton radio(int id) {
		return form.findViewById(id);
	}

	/** Loan amount row i (10.1.2 onwards). */
	private EditText loanRow(int i) {
		// Each loan row is a child of ll_AmountunderISLLoans with its own et_AmountunderISLLoans,
		// so i picks the row; a missing row throws NullPointerException.
		return ((LinearLayout) form.findViewById(R.id.ll_AmountunderISLLoans)).getChildAt(i)
				.findViewById(R.id.et_AmountunderISLLoans);
	}

	/** Garden, poultry, toilet, water and HDIF loans for ISL (500) and poultry (800); no enterprise. */
	private void fillForm() {
		tap(R.id.rb_trainingonNutrigardens_yes, R.id.rb_growingNutrigardens_yes, R.id.rb_seedsprovided_yes);
		choose(R.id.sp_seeds, 1, 3);
		tap(R.id.rb_TrainingonBYP_no, R.id.rb_practisingBYP_yes);
		type(R.id.et_Bypchicks, "10");
		choose(R.id.sp_Sourceofbyp, 2);
		tap(R.id.rb_TrainingonNutriEnterprises_no, R.id.rb_constructedanIHHLinyourhome_yes);
		((Spinner) form.findViewById(R.id.sp_typeofPit)).setSelection(2);
		choose(R.id.sp_SourceofLoansFunding, 1);
		tap(R.id.rb_are_all_your_family_numbers_toilet_yes, R.id.rb_DrinkingWater_yes);
		((Spinner) form.findViewById(R.id.sp_Sourceof_drinkingwater)).setSelection(3);
		tap(R.id.rb_receivedanyHDIFLoans_yes);
		choose(R.id.sp_HdifloansUtilizedfor, 1, 3);
		// The two rows appear for the two chosen uses 1 and 3; FILLED's
		// 1*null*3*null|500,null,800,null pairs those uses with 500 and 800, with null in the
		// slots of uses not chosen.
		loanRow(0).setText("500");
		loanRow(1).setText("800");
	}

	/**
	 * Answers are joined by ^ with null for unanswered ones; enterprise training is No, so the
	 * eleven enterprise fields after it are No followed by ten nulls.
	 */
	private static final String FILLED = "Yes^Yes^Yes^1,3^No^Yes^10^2^No^null^null^null^null^null^null^null^null^null^null"
			+ "^Yes^2^1^Yes^Yes^3^Yes^1*null*3*null|500,null,800,null^";

	@Test
	public void aFormFilledForAMemberIsSentAndTheScreenReturnsToMenu() {
		open();
		pickMember();
		waitFor(() -> ShadowToast.showedToast("No Data Found"));
		fillForm();
		form.onClickSend(null);
		waitFor(() -> form.isFinishing());
		Map<String, String> sent = server.submitted("Form1_Version2_0").get(0);
		assertEquals("M100111", sent.get("MemberId"));
		assertEquals("VO1001", sent.get("VoID"));
		// Only the fixed start and end are compared because the field after the loan block is a
		// send time that differs on each run.
		assertTrue(sent.get("finalString"), sent.get("finalString").startsWith(FILLED));
		assertTrue(sent.get("finalString").endsWith("^null^^"));
		assertEquals(Menu.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	/** FILLED with an enterprise: shelf-life products 1 and 2, a loan from source 2 of 5000. */
	private static final String EARLIER = "Yes^Yes^Yes^1,3^No^Yes^10^2^Yes^1^Yes^2^Yes^1^2^1,2^null^null^1"
			+ "^Yes^2^1^Yes^Yes^3^Yes^1*null*3*null|500,null,800,null^2026-12-17 10:00:00^5000^^";

	@Test
	public void theMembersLastFormIsRestoredAndItsAnswersLocked() {
		Map<String, String> earlier = new HashMap<>();
		earlier.put("MemberId", "M100111");
		earlier.put("finalString", EARLIER);
		server.submitted("Form1_Version2_0").add(earlier);
		open();
		pickMember();
		waitFor(() -> radio(R.id.rb_trainingonNutrigardens_yes).isChecked());
		// The -1 limit keeps the two trailing empty fields. Index 27 is the time field, which the
		// form writes afresh, so the seeded value is put back before comparing.
		String[] restored = form.finalSendingString().split("\\^", -1);
		restored[27] = "2026-12-17 10:00:00";
		assertEquals(EARLIER, String.join("^", restored));
		for (int id : new int[] { R.id.rb_trainingonNutrigardens_yes, R.id.rb_setupyourEnterprise_yes,
				R.id.et_source_of_lons_funding, R.id.sp_typeofPit, R.id.rb_receivedanyHDIFLoans_yes }) {
			assertFalse(form.findViewById(id).isEnabled());
		}
		assertEquals("800", loanRow(1).getText().toString());
		assertFalse(loanRow(1).isEnabled());
		// A member with no form clears the answers, unlocks them and drops the loan rows.
		((Spinner) form.findViewById(R.id.sp_nameofshgmembers)).setSelection(2, false);
		waitFor(() -> ShadowToast.showedToast("No Data Found"));
		assertFalse(radio(R.id.rb_trainingonNutrigardens_yes).isChecked());
		assertTrue(radio(R.id.rb_trainingonNutrigardens_yes).isEnabled());
		assertEquals(0, ((LinearLayout) form.findViewById(R.id.ll_AmountunderISLLoans)).getChildCount());
		// Once unlocked, both radio groups take taps again and each keeps its own answer.
		tap(R.id.rb_trainingonNutrigardens_yes, R.id.rb_growingNutrigardens_no);
		assertTrue(radio(R.id.rb_trainingonNutrigardens_yes).isChecked());
		assertTrue(radio(R.id.rb_growingNutrigardens_no).isChecked());
	}

	@Test
	public void aFormSavedOfflineIsStoredInSaveData() {
		open();
		pickMember();
		waitFor(() -> ShadowToast.showedToast("No Data Found"));
		fillForm();
		form.onClickSave(null);
		List<String> row = new DBHelper(form).getTableData("SaveData").get(0);
		assertEquals(Arrays.asList("120101", "12010101", "VO1001", "SHG10011", "M100111", "VER5.16"), row.subList(1, 7));
		assertTrue(row.get(7).startsWith(FILLED));
		assertEquals(Menu.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sendRefusesAMissingOrOutOfRangeAnswerWithItsMessage() {
		open();
		// No member is chosen yet, so the first check, the GP spinner, fails first.
		form.onClickSend(null);
		assertEquals("SELECT GP", ShadowToast.getTextOfLatestToast());
		pickMember();
		waitFor(() -> ShadowToast.showedToast("No Data Found"));
		form.onClickSend(null);
		assertEquals("Please Select Training on Nutrigardens ",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		fillForm();
		loanRow(1).setText("");
		form.onClickSend(null);
		assertEquals("Please Enter Value", loanRow(1).getError().toString());
		loanRow(1).setText("800");
		// 46 is one above the limit of 45 chicks named in the message.
		type(R.id.et_Bypchicks, "46");
		form.onClickSend(null);
		assertEquals("Entered chicks should not greater than 45",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		type(R.id.et_Bypchicks, "10");
		tap(R.id.rb_TrainingonNutriEnterprises_yes);
		choose(R.id.sp_TypeofProducts_new, 1);
		tap(R.id.rb_accessedloansfortheEnterprise_yes);
		((Spinner) form.findViewById(R.id.sp_SourceofLoansFunding_new)).setSelection(2);
		// 99 is one below the 100 to 100000 range for the enterprise loan amount.
		type(R.id.et_source_of_lons_funding, "99");
		form.onClickSend(null);
		assertEquals("Entered Value Between 100-100000",
				((EditText) form.findViewById(R.id.et_source_of_lons_funding)).getError().toString());
		// Idling the looper once lets any queued send run before checking that nothing reached the
		// server.
		waitFor(() -> true);
		assertTrue(server.submitted("Form1_Version2_0").isEmpty());
	}
}
