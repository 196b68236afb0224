/*
 * Robolectric tests of the Registration screen for each designation. fill drives the cascading
 * spinners (designation, district, then mandal and VO where the role needs them) and waits after
 * each pick for the next list from the test server. register taps Register and returns the
 * activity it starts. Each test then checks the screen chosen for the role, the master tables
 * stored through DBHelper and the values kept in PrefManger.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.talriria.mishd_indicators.hd_cc.CCPerfomanceTrackingSubmenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import Utils.DBHelper;

public class RegistrationTest extends AppTestBase {

	Registration registration;

	private Spinner spinner(int id) {
		return (Spinner) registration.findViewById(id);
	}

	/** Opens Registration and picks the designation, then the first district (and mandal, VO). */
	private void fill(int designation, boolean mandal, boolean vo) {
		registration = Robolectric.buildActivity(Registration.class).setup().get();
		// The district list loads asynchronously, and a pick made before it holds more than the
		// prompt row would select nothing.
		waitFor(() -> spinner(R.id.sp_dist).getCount() > 1);
		spinner(R.id.sp_designation).setSelection(designation, false);
		waitFor(() -> true);
		spinner(R.id.sp_dist).setSelection(1, false);
		if (mandal) {
			waitFor(() -> spinner(R.id.sp_mandal).getCount() > 1);
			spinner(R.id.sp_mandal).setSelection(1, false);
		}
		if (vo) {
			waitFor(() -> spinner(R.id.sp_vos).getCount() > 1);
			spinner(R.id.sp_vos).setSelection(1, false);
		}
		// The phone field filling is the last thing waited for, taken as the sign that the
		// person's details have loaded.
		waitFor(() -> ((EditText) registration.findViewById(R.id.et_phonenumber)).length() > 0);
	}

	private Intent register() {
		registration.onclick_Register(null);
		// Registering is asynchronous; peek leaves the intent queued so that
		// getNextStartedActivity can still take it.
		waitFor(() -> shadowOf(registration).peekNextStartedActivity() != null);
		return shadowOf(registration).getNextStartedActivity();
	}

	private int rows(String table) {
		// A new DBHelper reads the database that the activity wrote.
		return new DBHelper(registration).getTableData(table).size();
	}

	@Test
	public void clusterCoordinatorRegistersAndOpensThePerformanceSubmenu() {
		// Designation 1 needs a mandal but no VO.
		fill(1, true, false);
		assertEquals("Suresh Babu", ((EditText) registration.findViewById(R.id.et_name)).getText().toString());
		assertEquals(CCPerfomanceTrackingSubmenu.class.getName(), register().getComponent().getClassName());
		assertEquals(1, rows("Register"));
		assertEquals(1, rows("Mandal_Master"));
		assertEquals(2, rows("Panchayat_Master"));
		assertEquals(3, rows("Vo_Master"));
		assertEquals(3, rows("Count_VOA_Details_VOA_Details_Non1000"));
		assertEquals("Suresh Babu", new DBHelper(registration).getTableData("HD_CC_Master").get(0).get(2));
		// The role and mandal code are kept in preferences for later screens.
		assertEquals("1", PrefManger.getSharedPreferencesString(registration, "desg_id", ""));
		assertEquals("1201", PrefManger.getSharedPreferencesString(registration, "mandal_id", ""));
	}

	@Test
	public void districtAnchorRegistersAndOpensMenu() {
		// An anchor picks only a district, so both of its mandals are stored and the mandal
		// preference stays blank.
		fill(2, false, false);
		assertEquals("Ravi Kumar", ((EditText) registration.findViewById(R.id.et_name)).getText().toString());
		assertEquals(Menu.class.getName(), register().getComponent().getClassName());
		assertEquals(2, rows("Mandal_Master"));
		assertEquals("9000000012", new DBHelper(registration).getTableData("HD_Anchor_Master").get(0).get(3));
		// The default x tells a stored empty string apart from a missing key.
		assertEquals("", PrefManger.getSharedPreferencesString(registration, "mandal", "x"));
	}

	@Test
	public void voAssistantRegistersWithTheMembersOfHerVo() {
		// A VO assistant also picks a VO, and that VO's SHG and member lists are stored.
		fill(3, true, true);
		assertEquals("Anitha", ((EditText) registration.findViewById(R.id.et_name)).getText().toString());
		assertEquals(VOA_Member_Vo_MainMenu.class.getName(), register().getComponent().getClassName());
		assertEquals("VO1001", new DBHelper(registration).getTableData("RegisterVOA_Table").get(0).get(6));
		assertEquals(2, rows("Shg_Master"));
		assertEquals(5, rows("Member_Master"));
		assertEquals("3", PrefManger.getSharedPreferencesString(registration, "disig", ""));
		// A later start at Splash routes by the stored role.
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		((Spinner) splash.findViewById(R.id.sp_select_language)).setSelection(1);
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertEquals(VOA_Member_Vo_MainMenu.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registerRefusesAMissingDesignationOrMandal() {
		registration = Robolectric.buildActivity(Registration.class).setup().get();
		waitFor(() -> spinner(R.id.sp_dist).getCount() > 1);
		// With nothing chosen, the designation is the first thing refused.
		registration.onclick_Register(null);
		assertEquals("SELECT Designation", ShadowToast.getTextOfLatestToast());
		spinner(R.id.sp_designation).setSelection(1, false);
		waitFor(() -> true);
		spinner(R.id.sp_dist).setSelection(1, false);
		waitFor(() -> spinner(R.id.sp_mandal).getCount() > 1);
		registration.onclick_Register(null);
		assertEquals("SELECT Mandal", ShadowToast.getTextOfLatestToast());
		// Neither refusal starts an activity.
		assertNull(shadowOf(registration).getNextStartedActivity());
	}
}
