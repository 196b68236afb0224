/*
 * Drives, in Robolectric, the menu screen that counts forms held offline and sends them. Each test
 * either registers a VO assistant or seeds data directly. It then builds forms through the static
 * helpers of the member and VO test classes, opens the menu and checks three things: the count
 * text views, what the inherited server field recorded under each web method, and the rows left in
 * the local tables read through DBHelper.
 */
package com.talriria.mishd_indicators;

import static com.talriria.mishd_indicators.VoaMembersFormTest.fillOtherMember;
import static com.talriria.mishd_indicators.VoaMembersFormTest.latestDialogMessage;
import static com.talriria.mishd_indicators.VoaMembersFormTest.online;
import static com.talriria.mishd_indicators.VoaMembersFormTest.openForm;
import static com.talriria.mishd_indicators.VoaMembersFormTest.registerVoa;
import static com.talriria.mishd_indicators.VoaVoLevelTest.fillVo;
import static com.talriria.mishd_indicators.VoaVoLevelTest.openVoForm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

public class VoaMainMenuTest extends AppTestBase {

	/**
	 * Builds and starts a new menu activity; the tests open it only after saving, so its counts
	 * include those rows.
	 */
	private static VOA_Member_Vo_MainMenu openMenu() {
		return Robolectric.buildActivity(VOA_Member_Vo_MainMenu.class).setup().get();
	}

	/**
	 * Returns a menu count as its displayed text, so the tests compare strings such as "1" and
	 * "0".
	 */
	private static String count(VOA_Member_Vo_MainMenu menu, int id) {
		return ((TextView) menu.findViewById(id)).getText().toString();
	}

	@Test
	public void theTilesOpenTheMemberAndVoForms() {
		registerVoa();
		VOA_Member_Vo_MainMenu menu = openMenu();
		menu.onClickVoaMember(null);
		assertEquals(VOA_Members_Form.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity takes the intent off the queue, so the next check sees only the
		// one started by the VO tile.
		menu.onClickVoaVo(null);
		assertEquals(VOA_VO_Level.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aMemberFormSavedOfflineIsSentFromTheMenu() throws Exception {
		registerVoa();
		// Offline, Save keeps the form in VOA_SAVED_DATA_TABLE. The network is switched back on
		// before the menu opens so that the menu's send can reach the server.
		online(false);
		// Member position 2 of the first SHG is M100112, whose economic status the form fills as
		// Very Poor.
		VOA_Members_Form form = openForm(1, 1, 2);
		assertEquals("Very Poor", form.et_member_economi_status.getText().toString());
		fillOtherMember(form);
		form.onClickSave(null);
		assertEquals("Data Saved Successfully ...", latestDialogMessage());
		online(true);
		VOA_Member_Vo_MainMenu menu = openMenu();
		assertEquals("1", count(menu, R.id.tv_Voa_MemberCount));
		menu.Mis_VoaMemberSendSavedData(null);
		waitFor(() -> "Data Submitted Successfully".equals(latestDialogMessage()));
		// The menu sends the saved row under the same web method the form uses, with the member ID
		// as its own parameter.
		assertEquals("M100112", server.submitted("HDVOA_Ver5_4_Method").get(0).get("MemberID"));
		assertEquals("0", count(menu, R.id.tv_Voa_MemberCount));
		DBHelper db = new DBHelper(menu);
		assertTrue(db.getTableData("VOA_SAVED_DATA_TABLE").isEmpty());
		// After the send, Member_Master holds the month sent (7 for July), Flag 2 and the form
		// data as a JSON array.
		List<String> row = db.getDataByQuery("SELECT Month_Value,Flag,DataString FROM Member_Master WHERE Member_ID='M100112'").get(0);
		assertEquals("7", row.get(0));
		assertEquals("2", row.get(1));
		assertEquals("Saritha", new JSONArray(row.get(2)).getJSONObject(0).getString("Member_Name"));
	}

	@Test
	public void aSavedVoFormIsSentFromTheMenu() {
		registerVoa();
		VOA_VO_Level vo = openVoForm(2);
		fillVo(vo);
		vo.onClickSave(null);
		VOA_Member_Vo_MainMenu menu = openMenu();
		assertEquals("1", count(menu, R.id.tv_VoaVoCount));
		menu.Mis_VoaVoSendSavedData(null);
		waitFor(() -> "Data Submitted Successfully".equals(latestDialogMessage()));
		assertEquals("VO1001", server.submitted("HDVOA_VO_Ver5_4_Method").get(0).get("Vo_ID"));
		assertEquals("0", count(menu, R.id.tv_VoaVoCount));
		DBHelper db = new DBHelper(menu);
		assertTrue(db.getTableData("VOA_VO_SAVED_DATA_TABLE").isEmpty());
		// Column 2 of a Vo_UpdatedMaster row is the month, here February, picked as position 2 in
		// openVoForm.
		assertEquals("2", db.getTableData("Vo_UpdatedMaster").get(0).get(2));
	}

	/** A saved month the server already holds ("100") is dropped; the counts fall row by row. */
	@Test
	public void aMonthTheServerAlreadyHoldsIsDroppedAndTheCountsFall() {
		// Submits July 2026 for M100111 and March 2026 for VO1001 straight to the server, so those
		// months are already held there before the menu sends its saved rows.
		new WebserviceCall().callCService(server.url(), "HDVOA_Ver5_4_Method", new String[] { "InputString", "MemberID", "version" },
				new String[] { "{\"SelectedMonth\":\"7\",\"SelectedYear\":\"2026\"}", "M100111", Constant.version });
		new WebserviceCall().callCService(server.url(), "HDVOA_VO_Ver5_4_Method", new String[] { "InputString", "Vo_ID", "version" },
				new String[] { "{\"SelectedMonth\":\"3\",\"SelectedYear\":\"2026\"}", "VO1001", Constant.version });
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		// Saves July 2026 for both members of the first SHG; only M100112's month is new to the
		// server.
		for (String memberId : new String[] { "M100111", "M100112" }) {
			db.insertintoTable("VOA_SAVED_DATA_TABLE", DBHelper.VOA_SAVED_DATA.cols, new String[] { "VO1001", "SHG10011", memberId,
					"{\"SelectedMonth\":\"7\",\"SelectedYear\":\"2026\"}", "0", "7", "2026", "[{}]" });
		}
		// Saves March and April 2026 for VO1001; March is the month submitted directly above.
		for (String month : new String[] { "3", "4" }) {
			db.insertintoTable("VOA_VO_SAVED_DATA_TABLE", DBHelper.VOA_VO_SAVED_DATA.cols, new String[] { "VO1001",
					"{\"SelectedMonth\":\"" + month + "\",\"SelectedYear\":\"2026\"}", "0", month, "2026" });
		}
		VOA_Member_Vo_MainMenu menu = openMenu();
		menu.Mis_VoaMemberSendSavedData(null);
		// The wait is on the table emptying, since a held month leaves the table as a sent one
		// does.
		waitFor(() -> db.getTableData("VOA_SAVED_DATA_TABLE").isEmpty() && latestDialogMessage() != null);
		assertEquals("0", count(menu, R.id.tv_Voa_MemberCount));
		assertEquals(2, server.submitted("HDVOA_Ver5_4_Method").size());
		menu.Mis_VoaVoSendSavedData(null);
		waitFor(() -> db.getTableData("VOA_VO_SAVED_DATA_TABLE").isEmpty());
		assertEquals("0", count(menu, R.id.tv_VoaVoCount));
		assertEquals(2, server.submitted("HDVOA_VO_Ver5_4_Method").size());
	}
}
