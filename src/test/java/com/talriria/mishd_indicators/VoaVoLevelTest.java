/*
 * Tests, in Robolectric, the monthly VO-level form a registered VO assistant fills for VO1001, and
 * provides openVoForm and fillVo, which the menu test reuses. The tests send, refuse and save the
 * form. They then check the latest dialog or toast, the submissions recorded under
 * HDVOA_VO_Ver5_4_Method, and the Vo_UpdatedMaster and VOA_VO_SAVED_DATA_TABLE rows.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assume.assumeTrue;
import static com.talriria.mishd_indicators.VoaMembersFormTest.latestDialogMessage;
import static com.talriria.mishd_indicators.VoaMembersFormTest.online;
import static com.talriria.mishd_indicators.VoaMembersFormTest.registerVoa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import Utils.DBHelper;

public class VoaVoLevelTest extends AppTestBase {

	/** Opens the VO-level form and picks the month (1 = January) of this year. */
	static VOA_VO_Level openVoForm(int month) {
		// Calendar.MONTH counts from 0, so January needs 1 <= 0 + 1 and any month up to the
		// current one passes. A later month skips the test rather than failing it.
		assumeTrue("the form offers January up to this month", month <= Calendar.getInstance().get(Calendar.MONTH) + 1);
		VOA_VO_Level vo = Robolectric.buildActivity(VOA_VO_Level.class).setup().get();
		waitFor(() -> true);
		vo.sp_monthVo.setSelection(month);
		waitFor(() -> true);
		// Year position 1 is this year, as the Vo_UpdatedMaster check against YEAR shows.
		vo.sp_yearVo.setSelection(1);
		waitFor(() -> true);
		return vo;
	}

	/** "No" to every question and the HDIF balance. */
	static void fillVo(VOA_VO_Level vo) {
		vo.rb_is_there_discuss_on_HD_in_VO_meeting_no.performClick();
		vo.rb_is_there_displayed_HD_videos_in_VO_meeting_at_last_month_no.performClick();
		vo.rb_is_there_displayed_HD_videos_in_VO_meeting_at_this_month_no.performClick();
		vo.rb_is_there_happened_srimanthamulu_on_that_month_no.performClick();
		vo.rb_is_there_happened_annaprasanalu_on_that_month_no.performClick();
		// The balance is the one typed answer; the empty-answer test clears it to get its message.
		vo.et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month.setText("1500");
		vo.rb_is_HD_Coordinator_given_you_any_hand_holding_support_no.performClick();
	}

	@Test
	public void aVoFormIsSentAndItsMonthIsThenRefused() throws Exception {
		registerVoa();
		VOA_VO_Level vo = openVoForm(1);
		fillVo(vo);
		vo.onClickSend(null);
		waitFor(() -> "Data Submitted Successfully".equals(latestDialogMessage()));
		JSONObject sent = new JSONObject(server.submitted("HDVOA_VO_Ver5_4_Method").get(0).get("InputString"));
		assertEquals("VO1001", sent.getString("Vo_ID"));
		// January, picked as position 1, is sent as month 1, and the no answers go as 2.
		assertEquals("1", sent.getString("SelectedMonth"));
		assertEquals("1500", sent.getString("Is_VO_HDIFBalinVOaccount_untilEndofthemonth"));
		assertEquals("2", sent.getString("Is_HDCoordinator_HandHolding"));
		// Columns 1 to 3 of the Vo_UpdatedMaster row hold the VO, month and year sent; reopening
		// the form is checked against these.
		assertEquals(Arrays.asList("VO1001", "1", String.valueOf(VoaMembersFormTest.YEAR)),
				new DBHelper(vo).getTableData("Vo_UpdatedMaster").get(0).subList(1, 4));
		// Confirming the success dialog returns to the main menu.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(VOA_Member_Vo_MainMenu.class.getName(), shadowOf(vo).getNextStartedActivity().getComponent().getClassName());

		VOA_VO_Level again = openVoForm(1);
		waitFor(() -> "Already Submitted Data for your selected month".equals(latestDialogMessage()));
		waitFor(() -> true);
		// A sent month is refused on reopening, and both the month and year spinners go back to
		// position 0.
		assertEquals(0, again.sp_monthVo.getSelectedItemPosition());
		assertEquals(0, again.sp_yearVo.getSelectedItemPosition());
	}

	@Test
	public void anEmptyRequiredAnswerIsRefusedWithItsMessage() {
		registerVoa();
		VOA_VO_Level vo = openVoForm(1);
		fillVo(vo);
		// Clearing the balance makes it the first unanswered question.
		vo.et_how_much_amount_of_HDIF_balance_of_VO_account_at_last_month.setText("");
		vo.onClickSend(null);
		assertEquals("దయచేసి గతనెల చివర వరకు VO ఖాతాలో ఉన్న HDIF బ్యాలెన్స్ రూ./- ఎంటర్ చెయ్యండి....", ShadowToast.getTextOfLatestToast());
		// A yes to the discussion question makes its topics required; Save checks them as Send
		// does.
		vo.rb_is_there_discuss_on_HD_in_VO_meeting_yes.performClick();
		vo.onClickSave(null);
		assertEquals("దయచేసి చర్చించిన అంశాలు ఏమిటి ఎంచుకోండి....", ShadowToast.getTextOfLatestToast());
		waitFor(() -> true);
		assertTrue(server.submitted("HDVOA_VO_Ver5_4_Method").isEmpty());
		assertTrue(new DBHelper(vo).getTableData("VOA_VO_SAVED_DATA_TABLE").isEmpty());
	}

	/** Offline, Vo_UpdatedMaster refuses a sent month, and a month is saved once. */
	@Test
	public void offlineASentMonthIsRefusedAndAMonthIsSavedOnce() {
		registerVoa();
		online(false);
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		// Marks February of this year as sent for VO1001 in the local table, so the offline check
		// refuses it without the server.
		db.insertintoTable("Vo_UpdatedMaster", DBHelper.Vo_UpdatedMaster.cols, new String[] { "VO1001", "2", String.valueOf(VoaMembersFormTest.YEAR) });
		VOA_VO_Level sent = openVoForm(2);
		assertEquals("Already Submitted Data for your selected month", latestDialogMessage());
		assertEquals(0, sent.sp_monthVo.getSelectedItemPosition());

		// The first save of March stores it and the second is refused with its own message. This
		// leaves one row, whose column 4 holds month 3.
		for (String message : new String[] { "Data Saved Successfully...", "Already saved data..." }) {
			VOA_VO_Level vo = openVoForm(3);
			fillVo(vo);
			vo.onClickSave(null);
			assertEquals(message, latestDialogMessage());
		}
		assertEquals(1, db.getTableData("VOA_VO_SAVED_DATA_TABLE").size());
		assertEquals("3", db.getTableData("VOA_VO_SAVED_DATA_TABLE").get(0).get(4));
	}
}
