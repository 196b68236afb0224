/*
 * Exercises the older member indicator form, opened directly after a Register row is written for a
 * cluster coordinator. The form's spinners are walked to a member, every section is answered, and
 * the whole caret-separated finalString sent to insert_HDDataCapture_Service or stored in SaveData
 * is compared exactly. Other tests seed an earlier submission to check restoring and locking,
 * check that the water-source section stays visible when the toilet answer comes after the water
 * answer, and check the field errors for missing answers. open() sets the form field that every
 * helper reads.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import Utils.DBHelper;

public class IndicatorsMisHdTest extends AppTestBase {

	Indicators_MisHd form;

	/** Opens the form as Android does, after a cluster coordinator's registration of Bhongir. */
	private void open() {
		// The four values follow the order of DBHelper.Register.cols and give the form its
		// district and mandal.
		new DBHelper(RuntimeEnvironment.getApplication()).insertintoTable("Register", DBHelper.Register.cols,
				new String[] { "Nalgonda", "12", "Bhongir", "1201" });
		form = Robolectric.buildActivity(Indicators_MisHd.class).setup().get();
	}

	/** Picks the first entry of each level down to the first member of Raigir's first SHG. */
	private void pickMember() {
		// Each level is picked at position 1, from the gram panchayat down to the member.
		for (int id : new int[] { R.id.sp_gp, R.id.sp_village, R.id.sp_vo, R.id.sp_nameofshg, R.id.sp_nameofshgmembers }) {
			pick(id, 1);
		}
	}

	private void pick(int id, int position) {
		Spinner spinner = form.findViewById(id);
		// Waits until the requested position exists, so the same helper can later pick position 2
		// once three entries are loaded.
		waitFor(() -> spinner.getCount() > position);
		spinner.setSelection(position, false);
	}

	private void tap(int... ids) {
		for (int id : ids) {
			form.findViewById(id).performClick();
		}
	}

	private EditText field(int id) {
		return form.findViewById(id);
	}

	private RadioButton radio(int id) {
		return form.findViewById(id);
	}

	/** Every section answered Yes except the enterprise loans, with ISL and enterprise loan amounts. */
	private void fillForm() {
		// Tapping et_date opens a DatePickerDialog; month 0 is January because months are
		// zero-based.
		tap(R.id.rb_trainingonNutrigardens_yes, R.id.et_date);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(2020, 0, 15);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits until the confirmed day appears in the field before answering the next questions.
		waitFor(() -> field(R.id.et_date).length() > 0);
		tap(R.id.rb_seedsprovided_yes);
		((MultiSelectionSpinner) form.findViewById(R.id.sp_seeds)).setSelectionIds(Arrays.asList(2));
		tap(R.id.rb_TrainingonBYP_yes, R.id.rb_receivechicks_yes);
		field(R.id.et_21dayoldchicks).setText("20");
		tap(R.id.rb_practisingBYP_yes);
		field(R.id.et_Bypchicks).setText("10");
		field(R.id.et_PeriodicityforreceivingChicks).setText("30");
		tap(R.id.rb_TrainingonNutriEnterprises_yes, R.id.rb_accessedloansfortheEnterprise_no,
				R.id.rb_constructedanIHHLinyourhome_yes);
		((Spinner) form.findViewById(R.id.sp_typeofPit)).setSelection(1);
		((Spinner) form.findViewById(R.id.sp_SourceofLoansFunding)).setSelection(2);
		tap(R.id.rb_usingthetoilet_yes, R.id.rb_DrinkingWater_yes);
		((Spinner) form.findViewById(R.id.sp_Sourceof_drinkingwater)).setSelection(4);
		tap(R.id.rb_receivedanyHDIFLoans_yes);
		((MultiSelectionSpinner) form.findViewById(R.id.sp_HdifloansUtilizedfor)).setSelectionIds(Arrays.asList(1));
		field(R.id.et_AmountunderISLLoans).setText("500");
		field(R.id.et_AmountunderNutritionEnterprisesLoans).setText("700");
	}

	/**
	 * Fields are joined by ^ in question order; the enterprise details are null because no
	 * enterprise loan was taken, and the tail Yes^1^500^700 is the HDIF answer, use 1 and the two
	 * loan amounts.
	 */
	private static final String FILLED = "Yes^2020-01-15^Yes^2^Yes^Yes^20^Yes^10^30"
			+ "^Yes^No^No^null^null^null^null^null^null^null^Yes^1^2^Yes^Yes^4^Yes^1^500^700";

	@Test
	public void aFormFilledForAMemberIsSentAndTheScreenReturnsToMenu() {
		open();
		pickMember();
		waitFor(() -> ShadowToast.showedToast("Data is Not AVailble"));
		fillForm();
		form.onClickSend(null);
		waitFor(() -> form.isFinishing());
		Map<String, String> sent = server.submitted("insert_HDDataCapture_Service").get(0);
		assertEquals("M100111", sent.get("MemberId"));
		assertEquals("SHG10011", sent.get("ShgId"));
		// The string is compared whole, since FILLED is known field by field.
		assertEquals(FILLED, sent.get("finalString"));
		assertEquals(Menu.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theMembersLastFormIsRestoredAndItsAnswersLocked() {
		Map<String, String> earlier = new HashMap<>();
		earlier.put("MemberId", "M100111");
		earlier.put("finalString", FILLED);
		// Seeding the server's record makes the member look up return FILLED as that member's last
		// form.
		server.submitted("insert_HDDataCapture_Service").add(earlier);
		open();
		pickMember();
		waitFor(() -> radio(R.id.rb_trainingonNutrigardens_yes).isChecked());
		assertTrue(radio(R.id.rb_accessedloansfortheEnterprise_no).isChecked());
		assertTrue(radio(R.id.rb_setupyourEnterprise_no).isChecked());
		assertTrue(radio(R.id.rb_constructedanIHHLinyourhome_yes).isChecked());
		// The funding and water sources come after an enterprise that was not set up.
		assertEquals(2, ((Spinner) form.findViewById(R.id.sp_SourceofLoansFunding)).getSelectedItemPosition());
		assertEquals(4, ((Spinner) form.findViewById(R.id.sp_Sourceof_drinkingwater)).getSelectedItemPosition());
		assertTrue(radio(R.id.rb_DrinkingWater_yes).isChecked());
		for (int id : new int[] { R.id.rb_trainingonNutrigardens_yes, R.id.rb_setupyourEnterprise_no,
				R.id.sp_SourceofLoansFunding, R.id.sp_Sourceof_drinkingwater, R.id.rb_DrinkingWater_yes }) {
			assertFalse(form.findViewById(id).isEnabled());
		}
		// A member with no form unlocks the answers and clears them.
		pick(R.id.sp_nameofshgmembers, 2);
		// The radio clearing is the sign that the lookup for the new member has finished.
		waitFor(() -> !radio(R.id.rb_trainingonNutrigardens_yes).isChecked());
		assertTrue(ShadowToast.showedToast("Data is Not AVailble"));
		assertTrue(radio(R.id.rb_trainingonNutrigardens_yes).isEnabled());
		assertTrue(form.findViewById(R.id.sp_Sourceof_drinkingwater).isEnabled());
	}

	@Test
	public void aFormSavedOfflineIsStoredInSaveData() {
		open();
		pickMember();
		waitFor(() -> ShadowToast.showedToast("Data is Not AVailble"));
		fillForm();
		form.onClickSave(null);
		List<String> row = new DBHelper(form).getTableData("SaveData").get(0);
		assertEquals(Arrays.asList("120101", "12010101", "VO1001", "SHG10011", "M100111", "VER5.16", FILLED),
				row.subList(1, 8));
		assertEquals(Menu.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theWaterSourceStaysOpenWhenTheToiletIsAnsweredAfterTheWater() {
		open();
		// Water is answered before the toilet, so the toilet answer must not hide the water-source
		// section that the water answer opened.
		tap(R.id.rb_DrinkingWater_yes, R.id.rb_constructedanIHHLinyourhome_yes);
		assertEquals(View.VISIBLE, form.findViewById(R.id.ll_Sourceof_drinkingwater).getVisibility());
	}

	@Test
	public void sendRefusesAMissingAnswerWithItsMessage() {
		open();
		pickMember();
		waitFor(() -> ShadowToast.showedToast("Data is Not AVailble"));
		fillForm();
		field(R.id.et_date).setText("");
		form.onClickSend(null);
		assertEquals("Please Select Date", field(R.id.et_date).getError().toString());
		// Typing the date directly skips the picker; the next check needs only a non-empty date.
		field(R.id.et_date).setText("2020-01-15");
		// Enterprise training was answered Yes, so the enterprise loan amount is required.
		field(R.id.et_AmountunderNutritionEnterprisesLoans).setText("");
		form.onClickSend(null);
		assertEquals("Please Enter Amount Under Nutrition Enterprises loans ",
				field(R.id.et_AmountunderNutritionEnterprisesLoans).getError().toString());
		// Neither refused send reached the server.
		assertTrue(server.submitted("insert_HDDataCapture_Service").isEmpty());
	}
}
