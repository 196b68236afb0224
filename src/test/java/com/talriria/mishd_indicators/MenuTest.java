/*
 * Tests the Menu screen with seeded SaveData rows and a designation stored in shared preferences.
 * They check the saved-form count it shows and that its send tile uploads each row to the
 * "Form1_Version2_0" method, which the test server records. They also check that a form the server
 * already holds is skipped, and which tiles designation "2" shows, opens or blocks.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.talriria.mishd_indicators.anchor_person.AnchorPersonPerforming;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import Utils.DBHelper;

public class MenuTest extends AppTestBase {

	/** A saved member form, as Indicators_MisHd_new stores it: month and year are its last fields. */
	private static void saveForm(DBHelper db, String memberId) {
		// The last value is caret-separated and ends in month 12 and year 2026, which the
		// duplicate test matches as "12-2026"; only the member id differs between rows.
		db.insertintoTable("SaveData", DBHelper.SaveData.cols, new String[] { "120101", "12010101", "VO1001",
				"SHG10011", memberId, "VER5.16", "Yes^Yes^No^null^2026-12-17 10:00:00^12^2026" });
	}

	private Menu openMenu(String designation) {
		// The preference is written before the activity is built, so the screen sees it from its
		// creation onward.
		PrefManger.putSharedPreferencesString(RuntimeEnvironment.getApplication(), "desg_id", designation);
		return Robolectric.buildActivity(Menu.class).setup().get();
	}

	@Test
	public void uploadSendsEverySavedFormAndEmptiesTheTable() {
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		saveForm(db, "M100111");
		saveForm(db, "M100112");
		Menu menu = openMenu("1");
		assertEquals("2", ((TextView) menu.findViewById(R.id.tv_misCount)).getText().toString());
		menu.findViewById(R.id.rl_Mis_SendSavedData).performClick();
		// The upload completes asynchronously, so the test polls for both rows at the server and
		// an empty table rather than asserting right after the click.
		waitFor(() -> server.submitted("Form1_Version2_0").size() == 2 && db.getTableData("SaveData").isEmpty());
		// Index 1 holds the second row saved, so rows are sent in the order they were inserted.
		assertEquals("M100112", server.submitted("Form1_Version2_0").get(1).get("MemberId"));
		assertEquals("0", ((TextView) menu.findViewById(R.id.tv_misCount)).getText().toString());
	}

	@Test
	public void aSecondUploadInTheSameMenuSendsEveryFormSavedSince() {
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		saveForm(db, "M100111");
		Menu menu = openMenu("1");
		menu.findViewById(R.id.rl_Mis_SendSavedData).performClick();
		waitFor(() -> db.getTableData("SaveData").isEmpty());
		saveForm(db, "M100112");
		saveForm(db, "M100113");
		menu.findViewById(R.id.rl_Mis_SendSavedData).performClick();
		// 3 is the first row plus the two saved after the menu opened, so a second click in the
		// same menu picks up rows added since the first.
		waitFor(() -> server.submitted("Form1_Version2_0").size() == 3 && db.getTableData("SaveData").isEmpty());
		// The toast counts only the second batch, 2 sent and 0 failed, and its text must match
		// exactly, spacing included.
		assertTrue(ShadowToast.showedToast("Success records is2\n failed count is0"));
	}

	@Test
	public void aFormTheServerAlreadyHoldsIsDroppedAsAlreadySubmitted() {
		Map<String, String> earlier = new HashMap<>();
		earlier.put("MemberId", "M100111");
		// Its finalString ends in "12^2026", the same month and year that saveForm stores, so the
		// server already holds member M100111 for that month.
		earlier.put("finalString", "Yes^12^2026");
		server.submitted("Form1_Version2_0").add(earlier);
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		saveForm(db, "M100111");
		saveForm(db, "M100112");
		Menu menu = openMenu("1");
		menu.findViewById(R.id.rl_Mis_SendSavedData).performClick();
		waitFor(() -> db.getTableData("SaveData").isEmpty());
		// Two means the pre-recorded entry plus M100112: the duplicate row is removed locally but
		// never sent again.
		assertEquals(2, server.submitted("Form1_Version2_0").size());
		assertTrue(ShadowToast.showedToast("Data already submitted for this member for 12-2026"));
	}

	@Test
	public void tilesFollowTheDesignation() {
		// Under designation "2" the coordinator tile is hidden, the anchor tile opens
		// AnchorPersonPerforming, and the VO entry tile only shows a toast.
		Menu menu = openMenu("2");
		assertEquals(View.GONE, menu.findViewById(R.id.rl_cc_perfomance_tracking).getVisibility());
		menu.findViewById(R.id.rl_anchorperson_perfomance).performClick();
		assertEquals(AnchorPersonPerforming.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.rl_vo_entry_hd_mpr).performClick();
		assertEquals("Temporarily Blocked", ShadowToast.getTextOfLatestToast());
	}
}
