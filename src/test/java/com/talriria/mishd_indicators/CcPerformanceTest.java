/*
 * Drives the CC performance submenu under Robolectric without going through registration: ccPrefs
 * writes the preferences a CC registration leaves, and the saved forms are inserted straight into
 * their DBHelper tables. Each upload check taps a tile, then polls with waitFor, which idles the
 * main looper between checks, until the worker-thread upload has emptied its table or closed its
 * progress dialog. Only then does it read what the server recorded, as one list of parameter maps
 * per web method in arrival order. Every test calls ccPrefs before it builds any activity.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;
import android.widget.TextView;

import com.blue.camlib.utils.Helper;
import com.talriria.mishd_indicators.hd_cc.CCPerfomanceTrackingSubmenu;
import com.talriria.mishd_indicators.hd_cc.DistrictLevelPTM_CC;
import com.talriria.mishd_indicators.hd_cc.MsIndicators_New;
import com.talriria.mishd_indicators.hd_cc.StateLevelPTM_CC;
import com.talriria.mishd_indicators.hd_cc.VOIndicators_New;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import Utils.Constant;
import Utils.DBHelper;

/** CCPerfomanceTrackingSubmenu: its four forms and its four uploads of saved forms. */
public class CcPerformanceTest extends CcTestBase {

	/** The prefs a CC registration (Bhongir, Nalgonda) leaves. */
	private static void ccPrefs() {
		// dist_id 12 and mandal_id 1201 are the same codes that form() writes as District_Code and
		// Mandal_Code, and desg_id 1 is the CC designation that register() in the base class uses.
		String[][] prefs = { { "desg_id", "1" }, { "dist", "Nalgonda" }, { "dist_id", "12" }, { "mandal", "Bhongir" },
				{ "mandal_id", "1201" } };
		// Each pair is key then value, stored as a string preference; the order of the pairs does
		// not matter.
		for (String[] pref : prefs) {
			PrefManger.putSharedPreferencesString(app(), pref[0], pref[1]);
		}
	}

	/** A form's JSON as the forms store it, for the CC of Bhongir. */
	private static String form(String date, String... more) {
		// The JSON is built by plain concatenation with no escaping, so no key or value may
		// contain a quote or backslash. Example: form(d, "VO_ID", "VO1001") gives
		// {"District_Code":"12","Mandal_Code":"1201","Meeting_Date":d,"VO_ID":"VO1001"}, with d
		// quoted.
		StringBuilder json = new StringBuilder("{\"District_Code\":\"12\",\"Mandal_Code\":\"1201\",\"Meeting_Date\":\"" + date + "\"");
		// The extra arguments are read as key/value pairs; an odd count fails with
		// ArrayIndexOutOfBoundsException when more[i + 1] is read.
		for (int i = 0; i < more.length; i += 2) {
			json.append(",\"").append(more[i]).append("\":\"").append(more[i + 1]).append('"');
		}
		return json.append('}').toString();
	}

	/** A VO form saved by VOIndicators_New: JSON, GPS point, photo path, VO id, version. */
	private static void saveVoForm(String json, String voId, String photo) {
		// The values follow the order of CC_VOColumData_cols; the version is the same one the
		// server was started with in AppTestBase.
		db().insertintoTable("SaveData_VOIndicators", DBHelper.SaveData_VOIndicators.CC_VOColumData_cols,
				new String[] { json, "17.5,78.9", photo, voId, Constant.version });
	}

	/**
	 * A district row holds only the JSON column.
	 */
	private static void saveDistrictForm(String json) {
		db().insertintoTable("SaveData_AnchorDistrict", DBHelper.SaveData_AnchorDistrict.DistrictColumData_cols, new String[] { json });
	}

	/**
	 * Four arbitrary bytes are enough, because the upload is compared with Helper's encoding of
	 * this same file, not with a real image.
	 */
	private static String photo() throws Exception {
		File photo = new File(app().getFilesDir(), "meeting.jpg");
		Files.write(photo.toPath(), new byte[] { 1, 2, 3, 4 });
		return photo.getAbsolutePath();
	}

	private static CCPerfomanceTrackingSubmenu openSubmenu() {
		// setup() takes the activity through create, start and resume, so its count views are
		// filled before they are read.
		return Robolectric.buildActivity(CCPerfomanceTrackingSubmenu.class).setup().get();
	}

	/**
	 * Counts are compared as the text on screen, so the expected values are the strings "1" and
	 * "0".
	 */
	private static String count(CCPerfomanceTrackingSubmenu submenu, int id) {
		return ((TextView) submenu.findViewById(id)).getText().toString();
	}

	@Test
	public void tilesOpenTheFourForms() {
		ccPrefs();
		CCPerfomanceTrackingSubmenu submenu = openSubmenu();
		int[] tiles = { R.id.rl_vo_indicators, R.id.rl_msindicators, R.id.rl_district_level_ptm, R.id.rl_state_level_ptm };
		Class<?>[] forms = { VOIndicators_New.class, MsIndicators_New.class, DistrictLevelPTM_CC.class, StateLevelPTM_CC.class };
		// tiles and forms are parallel arrays; getNextStartedActivity removes the intent it
		// returns, so each check sees only the start caused by its own click.
		for (int i = 0; i < tiles.length; i++) {
			submenu.findViewById(tiles[i]).performClick();
			assertEquals(forms[i].getName(), shadowOf(submenu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void eachUploadSendsItsSavedFormAndEmptiesItsTable() throws Exception {
		ccPrefs();
		// This preference is expected to come back as the VO upload's Dynamictbl_Status.
		PrefManger.putSharedPreferencesString(app(), "Dynamictbl_Status", "1");
		String photo = photo();
		// One row goes into each of the four tables, so every count starts at "1".
		saveVoForm(form("2026-03-09", "VO_ID", "VO1001"), "VO1001", photo);
		db().insertintoTable("MsIndicators", DBHelper.MsIndicators.MsIndicators_cols,
				new String[] { form("2026-03-09", "GPS_VOMeeting", "17.5,78.9", "Image_VOMeetingString", photo) });
		db().insertintoTable("SaveData_StateLevelPTM", DBHelper.SaveData_StateLevelPTM.StateLevelPTMColumndata_cols,
				new String[] { form("2026-03-09", "TASK_TYPE", "1") });
		saveDistrictForm(form("2026-03-09", "TASK_TYPE", "2"));
		CCPerfomanceTrackingSubmenu submenu = openSubmenu();
		int[] counts = { R.id.tv_misCount_VO, R.id.tv_savecount_msi, R.id.tv_misCount_State, R.id.tv_misCount_district };
		int[] tiles = { R.id.rl_CC_SendSavedVOData, R.id.rl_CC_SendSavedMSIData, R.id.rl_Anchor_SendSavedStateData,
				R.id.rl_Anchor_SendSavedDistrictData };
		String[] tables = { "SaveData_VOIndicators", "MsIndicators", "SaveData_StateLevelPTM", "SaveData_AnchorDistrict" };
		// counts, tiles and tables share index i. Each upload is awaited before the next tile is
		// tapped, so no two uploads run at once.
		for (int i = 0; i < tiles.length; i++) {
			assertEquals("1", count(submenu, counts[i]));
			submenu.findViewById(tiles[i]).performClick();
			String table = tables[i];
			// The table name is copied into a local because the lambda needs an effectively final
			// value.
			waitFor(() -> db().getTableData(table).isEmpty());
			assertEquals("0", count(submenu, counts[i]));
		}

		Map<String, String> vo = server.submitted("CCpt_HDCCvoLevelPTM_Method").get(0);
		assertEquals("VO1001", vo.get("Vo_ID"));
		assertEquals("1", vo.get("Dynamictbl_Status"));
		assertEquals("17.5,78.9", vo.get("ImageGPSCoordinates"));
		// The VO upload carries the photo as getImageString trimmed. The MS upload uses
		// getImageStringFromPath, sent both at top level and inside its CCpt_MsMeetings JSON.
		assertEquals(Helper.getImageString(photo).trim(), vo.get("ImageString"));
		Map<String, String> ms = server.submitted("CCpt_MsMeetings_Method").get(0);
		assertEquals("17.5,78.9", ms.get("GPS_VOMeeting"));
		assertEquals(Helper.getImageStringFromPath(photo), ms.get("Image_VOMeetingString"));
		assertEquals(Helper.getImageStringFromPath(photo), new JSONObject(ms.get("CCpt_MsMeetings")).getString("Image_VOMeetingString"));
		List<Map<String, String>> meetings = server.submitted("APpt_StateDistrictMeetings_Method");
		// State and district uploads share one method, and the state tile is tapped first, so
		// entry 0 is the state form and entry 1 the district form; their Dynamictbl_Status matches
		// the TASK_TYPE each saved form carried.
		assertEquals(Arrays.asList("1", "2"), Arrays.asList(meetings.get(0).get("Dynamictbl_Status"), meetings.get(1).get("Dynamictbl_Status")));
		assertEquals("12", meetings.get(1).get("District_Code"));
		// The latest toast comes from the district upload, which ran last.
		assertEquals("Success records is1\n failed count is0", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void uploadDropsFormsTheServerAlreadyHoldsAndKeepsFormsItRefuses() {
		ccPrefs();
		PrefManger.putSharedPreferencesString(app(), "Dynamictbl_Status", "1");
		// Both VO1001 forms fall in the same month, so the server takes the first and rejects the
		// second; the row for VO1002 is not JSON at all.
		saveVoForm(form("2026-03-09"), "VO1001", "");
		saveVoForm(form("2026-03-20"), "VO1001", "");
		saveVoForm("not a form", "VO1002", "");
		saveDistrictForm(form("2026-03-09"));
		saveDistrictForm(form("2026-03-25"));
		CCPerfomanceTrackingSubmenu submenu = openSubmenu();
		submenu.findViewById(R.id.rl_CC_SendSavedVOData).performClick();
		// Both conditions are needed: the table reaching one row does not by itself show that the
		// upload chain and its toasts have finished.
		waitFor(() -> uploadEnded() && db().getTableData("SaveData_VOIndicators").size() == 1);
		assertEquals(1, server.submitted("CCpt_HDCCvoLevelPTM_Method").size());
		assertEquals("1", count(submenu, R.id.tv_misCount_VO));
		assertTrue(ShadowToast.showedToast("Data is already submitted for this Vo in current month"));
		// Column 1 of the row holds the JSON, so the row that stays behind is the one that could
		// not be parsed, while the refused duplicate is removed.
		assertEquals("not a form", db().getTableData("SaveData_VOIndicators").get(0).get(1));

		submenu.findViewById(R.id.rl_Anchor_SendSavedDistrictData).performClick();
		waitFor(() -> db().getTableData("SaveData_AnchorDistrict").isEmpty());
		assertEquals(1, server.submitted("APpt_StateDistrictMeetings_Method").size());
		// The second district form in the same month is refused, yet the table still empties, so a
		// refused district form is dropped rather than kept.
		assertTrue(ShadowToast.showedToast("Data is already submitted for given month"));
	}

	@Test
	public void aDistrictFormLeavesTheStatusOfTheCcsSavedVoFormsAlone() throws Exception {
		ccPrefs();
		// A CC opens the VO form (it sets the VO form status) and saves a VO form.
		VOIndicators_New voForm = Robolectric.buildActivity(VOIndicators_New.class).setup().get();
		// The panchayat spinner only has more than one entry once the VO form has finished
		// loading, so waiting on it ensures the status has been set.
		waitFor(() -> ((Spinner) voForm.findViewById(R.id.sp_panchayat)).getCount() > 1);
		saveVoForm(form("2026-03-09"), "VO1001", "");
		// Then a district form.
		gpsFix();
		DistrictLevelPTM_CC district = Robolectric.buildActivity(DistrictLevelPTM_CC.class).setup().get();
		district.findViewById(R.id.et_date).performClick();
		// The date tap starts the GPS activity for a result; runStandIn runs it and hands its
		// result back before the date picker is used.
		runStandIn(district);
		// The month index is zero-based as in Calendar, so 2 is March, the same month as GPS_TIME.
		pickDate(2026, 2, 9);
		((MultiSelectionSpinner) district.findViewById(R.id.sp_distrcit_level_attended_program)).setSelectionIds(Arrays.asList(2));
		((MultiSelectionSpinner) district.findViewById(R.id.sp_district_training_topic)).setSelectionIds(Arrays.asList(1));
		district.onClickSave(null);
		assertEquals(1, db().getTableData("SaveData_AnchorDistrict").size());

		openSubmenu().findViewById(R.id.rl_CC_SendSavedVOData).performClick();
		waitFor(() -> db().getTableData("SaveData_VOIndicators").isEmpty());
		// This test never set Dynamictbl_Status itself, so the "1" comes from opening the VO form
		// and shows the district save did not overwrite it.
		assertEquals("1", server.submitted("CCpt_HDCCvoLevelPTM_Method").get(0).get("Dynamictbl_Status"));
	}
}
