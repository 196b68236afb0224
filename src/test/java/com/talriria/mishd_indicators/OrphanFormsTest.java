/*
 * Tests six form activities, each built by Robolectric after the preferences and Register row of a
 * coordinator or anchor registration have been seeded. A test waits for the form's spinner lookups
 * against the test server and answers the form through view-tree helpers. It then checks either
 * the call the server records on send or the row written to a local table on save, along with the
 * next screen started. Photo buttons are driven by building GPSActivity and CameraActivity from
 * the intents the form started and feeding their results back. A @Before step gives
 * LocationManager a fixed GPS fix, which reappears as the "17.5,78.5" strings asserted. Helpers
 * poll with waitFor because lookups and uploads complete asynchronously.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.blue.camlib.camera.CameraActivity;
import com.blue.camlib.gps.GPSActivity;
import com.talriria.mishd_indicators.anchor_person.AnchorPerson_DistMeeting;
import com.talriria.mishd_indicators.anchor_person.AnchorPerson_MandalMeeting;
import com.talriria.mishd_indicators.anchor_person.AnchorPerson_VOMeeting;
import com.talriria.mishd_indicators.hd_cc.CCPerfomanceTrackingSubmenu;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import Utils.Constant;
import Utils.DBHelper;

/**
 * The six forms that nothing in the app starts, each started by Android with no extras after a
 * registration (the prefs and Register row it leaves).
 */
public class OrphanFormsTest extends AppTestBase {

	/**
	 * Matches the date the picker offers by default, which is why every dated form compares its
	 * Meeting_Date with this; Locale.US keeps the digits ASCII.
	 */
	static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

	private Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private void pref(String key, String value) {
		PrefManger.putSharedPreferencesString(app(), key, value);
	}

	/** Where the device is: the GPS stand-in reports it. */
	@Before
	public void placeTheDevice() {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(17.5);
		here.setLongitude(78.5);
		// A current timestamp keeps the fix from looking old; the latitude and longitude are the
		// "17.5,78.5" expected in every form's GPS field.
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	/** What a cluster coordinator's registration for a mandal of Nalgonda leaves. */
	private void registerCc(String mandalCode, String mandalName) {
		// Designation "1" is the coordinator; the Register row's values follow the order of
		// DBHelper.Register.cols: district name, district id, mandal name, mandal code.
		pref("desg_id", "1");
		pref("dist", "Nalgonda");
		pref("dist_id", "12");
		pref("mandal", mandalName);
		pref("mandal_id", mandalCode);
		new DBHelper(app()).insertintoTable("Register", DBHelper.Register.cols,
				new String[] { "Nalgonda", "12", mandalName, mandalCode });
	}

	/** What a district anchor's registration (Nalgonda) and the anchor screen leave. */
	private void registerAnchor() {
		// Designation "2" is the anchor. The mandal preferences are blanked and no Register row is
		// written, so the anchor forms get their mandal from a spinner lookup instead.
		pref("desg_id", "2");
		pref("dist", "Nalgonda");
		pref("dist_id", "12");
		pref("mandal", "");
		pref("mandal_id", "");
		pref("anchorname", "Ravi Kumar");
		pref("phone", "9000000012");
	}

	private static Spinner spinner(Activity a, int id) {
		return (Spinner) a.findViewById(id);
	}

	private static EditText edit(Activity a, int id) {
		return (EditText) a.findViewById(id);
	}

	private static void check(Activity a, int id) {
		((RadioButton) a.findViewById(id)).setChecked(true);
	}

	/** Waits for the spinner's lookup, then picks its first item. */
	private static void pick(Spinner s) {
		// Position 0 is never picked by these tests, so a count above 1 means the lookup has
		// delivered at least one real item.
		waitFor(() -> s.getCount() > 1);
		select(s, 1);
	}

	/**
	 * Picks the item as a tap does: the spinner tells its listener once, on its next layout
	 * (Robolectric's setSelection(int) would tell it at once as well).
	 */
	private static void select(Spinner s, int position) {
		s.setSelection(position, false);
		// The condition holds at once, so the call returns on its first check after giving the
		// pending layout its turn.
		waitFor(() -> true);
	}

	/** Lets calls already started finish and their replies reach the screen. */
	private static void settle() {
		// A fixed half-second pause, for replies that no single view condition can signal.
		long end = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** Taps the date box and takes the day the picker offers (today). */
	private static void pickToday(Activity a, int id) {
		a.findViewById(id).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
	}

	/** A photo button: the app asks the GPS stand-in, then the camera stand-in, and gets their results. */
	private static void takePhoto(Activity a, Runnable tap) {
		tap.run();
		// The GPS request comes first; the camera request is only taken after the GPS result has
		// been received, so the two steps must stay in this order.
		IntentForResult gps = shadowOf(a).getNextStartedActivityForResult();
		// The screen is built with the form's own intent, so it sees the same extras the form
		// sent.
		Activity fix = Robolectric.buildActivity(GPSActivity.class, gps.intent).setup().get();
		// receiveResult hands the result code and intent back to the form as if the started screen
		// had returned them.
		shadowOf(a).receiveResult(gps.intent, shadowOf(fix).getResultCode(), shadowOf(fix).getResultIntent());
		IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		Activity shot = Robolectric.buildActivity(CameraActivity.class, camera.intent).setup().get();
		shadowOf(a).receiveResult(camera.intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
	}

	/**
	 * Answers every question shown, in screen order: the first choice (Yes) of each radio group
	 * and the first item of each multi-select (which may show more questions), then value in
	 * each empty box.
	 */
	private static void answerAll(Activity a, String value) {
		View root = a.findViewById(android.R.id.content);
		// Choices run before the boxes are filled because a choice can reveal more boxes.
		choose(root);
		fill(root, value);
	}

	private static void choose(View v) {
		// A hidden view is skipped with its whole subtree. The walk follows screen order, so a
		// section that an earlier choice reveals further down is answered in the same pass, while
		// one revealed above the current view is not.
		if (!v.isShown()) {
			return;
		}
		// The first child of each group must be a RadioButton, which is the Yes answer on these
		// forms.
		if (v instanceof RadioGroup) {
			((RadioButton) ((RadioGroup) v).getChildAt(0)).setChecked(true);
		} else if (v instanceof MultiSelectionSpinner) {
			((MultiSelectionSpinner) v).setSelectionIds(List.of(1));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				choose(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	private static void fill(View v, String value) {
		// Only boxes that are shown, enabled and empty are typed into, so totals and names the
		// lookups filled, and locked fields, keep their values.
		if (v instanceof EditText && v.isShown() && v.isEnabled() && ((EditText) v).length() == 0) {
			((EditText) v).setText(value);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				fill(((ViewGroup) v).getChildAt(i), value);
			}
		}
	}

	/** The next screen the activity started, past the GPS and camera stand-ins of its photos. */
	private static String started(Activity a) {
		while (true) {
			// Blocks until some activity has been started; GPSActivity and CameraActivity intents
			// left by photo buttons are then discarded until another screen appears.
			waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
			String name = shadowOf(a).getNextStartedActivity().getComponent().getClassName();
			if (!name.equals(GPSActivity.class.getName()) && !name.equals(CameraActivity.class.getName())) {
				return name;
			}
		}
	}

	private List<List<String>> rows(String table) {
		return new DBHelper(app()).getTableData(table);
	}

	private static JSONObject json(String text) throws Exception {
		return new JSONObject(text);
	}

	/** The message of the latest alert shown ("" when none has one). */
	private static String latestAlert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog without a message, or no dialog at all, gives "".
		CharSequence message = dialog == null ? null : shadowOf(dialog).getMessage();
		return message == null ? "" : message.toString();
	}

	// ------------------------------------------------------------------ VOIndicators

	/** VOIndicators after its lookups: CC, panchayats, the VO of Raigir and its two totals. */
	private VOIndicators openVoIndicators() {
		VOIndicators voi = Robolectric.buildActivity(VOIndicators.class).setup().get();
		waitFor(() -> spinner(voi, R.id.sp_panchayat).getCount() > 1);
		// The CC reply asks for the panchayats three times: let every answer land first.
		settle();
		// The panchayat count was awaited and settled above, so select is used here rather than
		// pick.
		select(spinner(voi, R.id.sp_panchayat), 1);
		pick(spinner(voi, R.id.sp_vo));
		// The VO totals fill in only after a VO has been picked, since that pick starts their
		// lookup.
		waitFor(() -> edit(voi, R.id.et_total_women_in_vo_ec).length() > 0);
		return voi;
	}

	/** VOIndicators answered Yes throughout, with the meeting photo and the VO photo. */
	private VOIndicators filledVoIndicators() {
		VOIndicators voi = openVoIndicators();
		pickToday(voi, R.id.et_date);
		answerAll(voi, "2");
		// answerAll typed "2" into this box; it is then overwritten with 4.
		edit(voi, R.id.et_no_of_entrepreneurs_in_the_visiting_vo).setText("4");
		// Both photo buttons are used, the nutri garden first and the VO second, each through GPS
		// and then camera.
		takePhoto(voi, () -> voi.captureImage_nutri(null));
		takePhoto(voi, () -> voi.captureImage_VO(null));
		return voi;
	}

	@Test
	public void voIndicatorsIsSentWithItsLookupsAndPhotos() throws Exception {
		registerCc("1201", "Bhongir");
		VOIndicators voi = filledVoIndicators();
		assertEquals("Suresh Babu", edit(voi, R.id.et_ccname).getText().toString());
		assertNotNull(((ImageView) voi.findViewById(R.id.ivMain_VO)).getDrawable());
		voi.onClickSend(null);
		waitFor(() -> server.submitted("CCpt_VOMeetings_Method").size() == 1);
		assertEquals(Menu.class.getName(), started(voi));
		Map<String, String> call = server.submitted("CCpt_VOMeetings_Method").get(0);
		// The GPS value recorded with the nutri photo is the fix set in @Before.
		assertEquals("17.5,78.5", call.get("GPS_Nutri"));
		assertFalse(call.get("Image_NutriString").isEmpty());
		JSONObject form = json(call.get("CCpt_VOMeetings"));
		// Both codes come from the lookups: panchayat position 1 gives 120101 and VO position 1
		// gives VO1001.
		assertEquals("120101", form.getString("Panchayat_Code"));
		assertEquals("VO1001", form.getString("VO_ID"));
		assertEquals(TODAY, form.getString("Meeting_Date"));
		// "5" was typed nowhere, so it comes from a lookup that fill left alone; "2" is the value
		// answerAll typed.
		assertEquals("5", form.getString("APpt_TotalWomen_inVO"));
		assertEquals("2", form.getString("VOEC_TotalWomen"));
		// "1" is the first item ticked in the multi-select by answerAll.
		assertEquals("1", form.getString("CCMeeting_Targeted_Group"));
	}

	@Test
	public void voIndicatorsRefusesAnEmptyAnswerThenSavesTheNoBranch() throws Exception {
		registerCc("1201", "Bhongir");
		VOIndicators voi = openVoIndicators();
		check(voi, R.id.rb_hd_cc_clus_vo_no);
		voi.onClickSave(null);
		// The date check comes before any other on save, so nothing else is reported yet.
		assertEquals("Please select Meeting date", ShadowToast.getTextOfLatestToast());
		pickToday(voi, R.id.et_date);
		voi.onClickSave(null);
		// A saved form starts a fresh copy of itself, unlike a send, which opens Menu.
		assertEquals(VOIndicators.class.getName(), started(voi));
		List<String> row = rows("SaveData_VOIndicators").get(0);
		JSONObject form = json(row.get(1));
		assertEquals("No", form.getString("CC_Attended_VOEC_Meeting"));
		// The No branch leaves the executive committee total empty, while the VO picked from the
		// lookup is still stored.
		assertEquals("", form.getString("VOEC_TotalWomen"));
		assertEquals("VO1001", form.getString("VO_ID"));
	}

	@Test
	public void voIndicatorsRefusesAnEmptyTotalOfWomenInTheVo() {
		registerCc("1201", "Bhongir");
		VOIndicators voi = filledVoIndicators();
		edit(voi, R.id.et_total_women_in_vo).setText("");
		voi.onClickSave(null);
		// One empty required box is enough to stop the save: the box gets an error and no row is
		// written.
		assertNotNull(edit(voi, R.id.et_total_women_in_vo).getError());
		assertTrue(rows("SaveData_VOIndicators").isEmpty());
	}

	@Test
	public void voIndicatorsFormsSavedForTwoVosAreUploadedEachWithItsVo() {
		registerCc("1201", "Bhongir");
		for (int vo = 1; vo <= 2; vo++) {
			VOIndicators voi = openVoIndicators();
			// Positions 1 and 2 select VO1001 and VO1002, checked below in upload order.
			select(spinner(voi, R.id.sp_vo), vo);
			// The settle lets the VO totals lookup land before the form is answered and saved.
			settle();
			check(voi, R.id.rb_hd_cc_clus_vo_no);
			pickToday(voi, R.id.et_date);
			voi.onClickSave(null);
			assertEquals(VOIndicators.class.getName(), started(voi));
		}
		CCPerfomanceTrackingSubmenu submenu = Robolectric.buildActivity(CCPerfomanceTrackingSubmenu.class).setup().get();
		// The submenu tile uploads every saved row, in insertion order, each with its own VO under
		// "Vo_ID", and empties the table.
		submenu.findViewById(R.id.rl_CC_SendSavedVOData).performClick();
		waitFor(() -> rows("SaveData_VOIndicators").isEmpty());
		List<Map<String, String>> calls = server.submitted("CCpt_HDCCvoLevelPTM_Method");
		assertEquals(2, calls.size());
		assertEquals("VO1001", calls.get(0).get("Vo_ID"));
		assertEquals("VO1002", calls.get(1).get("Vo_ID"));
	}

	// ------------------------------------------------------------------ AnchorPerson_VOMeeting

	/** AnchorPerson_VOMeeting after its lookups: mandal Bhongir, panchayat Raigir, its VO and totals. */
	private AnchorPerson_VOMeeting openAnchorVoMeeting() {
		AnchorPerson_VOMeeting apv = Robolectric.buildActivity(AnchorPerson_VOMeeting.class).setup().get();
		// Each pick waits for the lookup that the previous pick started: the mandal first, then
		// its panchayats, then their VOs.
		pick(spinner(apv, R.id.sp_mandal));
		pick(spinner(apv, R.id.sp_panchayat));
		pick(spinner(apv, R.id.sp_vo));
		waitFor(() -> edit(apv, R.id.et_total_women_in_vo_ec).length() > 0);
		return apv;
	}

	private AnchorPerson_VOMeeting filledAnchorVoMeeting() {
		AnchorPerson_VOMeeting apv = openAnchorVoMeeting();
		pickToday(apv, R.id.et_date);
		answerAll(apv, "2");
		edit(apv, R.id.et_no_of_entrepreneurs_in_the_visiting_vo).setText("4");
		takePhoto(apv, () -> apv.captureImage_VO(null));
		return apv;
	}

	@Test
	public void anchorVoMeetingIsSentWithItsLookupsAndPhotos() throws Exception {
		registerAnchor();
		AnchorPerson_VOMeeting apv = filledAnchorVoMeeting();
		// The nutri garden photo is taken after the VO photo; its GPS is sent separately, as
		// "GPS_Nutri".
		takePhoto(apv, () -> apv.captureImage_nutri(null));
		apv.onClickSend(null);
		waitFor(() -> server.submitted("APpt_VoMeetings_Method").size() == 1);
		assertEquals(Menu.class.getName(), started(apv));
		Map<String, String> call = server.submitted("APpt_VoMeetings_Method").get(0);
		assertEquals("17.5,78.5", call.get("GPS_VOMeeting"));
		assertEquals("17.5,78.5", call.get("GPS_Nutri"));
		assertFalse(call.get("Image_VOMeetingString").isEmpty());
		JSONObject form = json(call.get("APpt_VoMeetings"));
		assertEquals("Ravi Kumar", form.getString("Anchor_Name"));
		assertEquals("1201", form.getString("Mandal_Code"));
		assertEquals("VO1001", form.getString("VO_ID"));
		assertEquals("5", form.getString("APpt_TotalWomen_inVO"));
	}

	@Test
	public void anchorVoMeetingRefusesAMissingVoPhotoThenSaves() throws Exception {
		registerAnchor();
		AnchorPerson_VOMeeting apv = openAnchorVoMeeting();
		pickToday(apv, R.id.et_date);
		answerAll(apv, "2");
		edit(apv, R.id.et_no_of_entrepreneurs_in_the_visiting_vo).setText("4");
		// With No answered the form still needs the VO photo, which the next save reports as
		// missing.
		check(apv, R.id.rb_did_hdcc_conducted_meeting_no);
		apv.onClickSave(null);
		assertEquals("Please select VO meeting photo", ShadowToast.getTextOfLatestToast());
		takePhoto(apv, () -> apv.captureImage_VO(null));
		apv.onClickSave(null);
		assertEquals(AnchorPerson_VOMeeting.class.getName(), started(apv));
		List<String> row = rows("SaveData_AnchorVO").get(0);
		assertEquals("No", json(row.get(1)).getString("CCMeeting_Targeted_Group_YesNo"));
		// In the saved row, column 4 holds the VO photo's GPS and column 5 a .jpg path, while
		// column 2 stays empty in this run.
		assertEquals("", row.get(2));
		assertEquals("17.5,78.5", row.get(4));
		assertTrue(row.get(5).endsWith(".jpg"));
	}

	// ------------------------------------------------------------------ both VO forms

	@Test
	public void aSecondFormForTheSameVoAndMonthIsRefused() {
		registerCc("1201", "Bhongir");
		// The first send is recorded; an identical second one for the same VO and month is refused
		// with an alert, and the count stays at 1.
		filledVoIndicators().onClickSend(null);
		waitFor(() -> server.submitted("CCpt_VOMeetings_Method").size() == 1);
		filledVoIndicators().onClickSend(null);
		waitFor(() -> latestAlert().equals("Data is already submitted for this Vo in current month"));
		assertEquals(1, server.submitted("CCpt_VOMeetings_Method").size());
		// registerAnchor overwrites the shared preferences, and the anchor form's lookups pick the
		// same VO again, so its second send for the month is refused in the same way.
		registerAnchor();
		AnchorPerson_VOMeeting apv = filledAnchorVoMeeting();
		check(apv, R.id.rb_did_hdcc_conducted_meeting_no);
		apv.onClickSend(null);
		waitFor(() -> server.submitted("APpt_VoMeetings_Method").size() == 1);
		AnchorPerson_VOMeeting again = filledAnchorVoMeeting();
		check(again, R.id.rb_did_hdcc_conducted_meeting_no);
		again.onClickSend(null);
		waitFor(() -> latestAlert().equals("Data is already submitted for this Vo in current month"));
		assertEquals(1, server.submitted("APpt_VoMeetings_Method").size());
	}

	/** A VO picked while the service cannot be reached: the failure reply's text is shown. */
	@Test
	public void aFailedVoTotalLookupShowsItsMessage() {
		// Constant.url_registration is a static shared by every screen, so the real address is
		// kept here and restored before the anchor half of the test.
		String service = Constant.url_registration;
		// Nothing listens on port 1 of the loopback address, so every call to it fails.
		String unreachable = "http://127.0.0.1:1/pop_service/HD_Datacapture.asmx";
		registerCc("1201", "Bhongir");
		VOIndicators voi = Robolectric.buildActivity(VOIndicators.class).setup().get();
		waitFor(() -> spinner(voi, R.id.sp_panchayat).getCount() > 1);
		settle();
		select(spinner(voi, R.id.sp_panchayat), 1);
		waitFor(() -> spinner(voi, R.id.sp_vo).getCount() > 1);
		// The address is switched only after the VO list has loaded, so only the lookup the VO
		// pick starts fails.
		Constant.url_registration = unreachable;
		select(spinner(voi, R.id.sp_vo), 1);
		// The toast shows the failure reply's text as is, the "<!" ending included.
		waitFor(() -> "Network is unreachable<!".equals(ShadowToast.getTextOfLatestToast()));
		Constant.url_registration = service;
		registerAnchor();
		AnchorPerson_VOMeeting apv = Robolectric.buildActivity(AnchorPerson_VOMeeting.class).setup().get();
		pick(spinner(apv, R.id.sp_mandal));
		pick(spinner(apv, R.id.sp_panchayat));
		waitFor(() -> spinner(apv, R.id.sp_vo).getCount() > 1);
		// Clearing the toasts stops the coordinator half's identical message from satisfying the
		// next wait at once.
		ShadowToast.reset();
		Constant.url_registration = unreachable;
		select(spinner(apv, R.id.sp_vo), 1);
		waitFor(() -> "Network is unreachable<!".equals(ShadowToast.getTextOfLatestToast()));
	}

	// ------------------------------------------------------------------ MSIndicators

	/** MSIndicators after its CC lookup, dated today and answered Yes throughout (no photo yet). */
	private MSIndicators answeredMsIndicators() {
		MSIndicators msi = Robolectric.buildActivity(MSIndicators.class).setup().get();
		// The coordinator name is filled by the form's only lookup, so its text marks that lookup
		// as done.
		waitFor(() -> edit(msi, R.id.et_ccname).length() > 0);
		pickToday(msi, R.id.et_date);
		answerAll(msi, "3");
		return msi;
	}

	@Test
	public void msIndicatorsIsSentWithItsPhoto() throws Exception {
		registerCc("1201", "Bhongir");
		MSIndicators msi = answeredMsIndicators();
		takePhoto(msi, () -> msi.captureImage_VO(null));
		msi.onClickSend(null);
		waitFor(() -> server.submitted("CCpt_MsMeetings_Method").size() == 1);
		assertEquals(Menu.class.getName(), started(msi));
		Map<String, String> call = server.submitted("CCpt_MsMeetings_Method").get(0);
		assertEquals("17.5,78.5", call.get("GPS_VOMeeting"));
		assertFalse(call.get("Image_VOMeetingString").isEmpty());
		JSONObject form = json(call.get("CCpt_MsMeetings"));
		assertEquals("1201", form.getString("Mandal_Code"));
		assertEquals(TODAY, form.getString("Meeting_Date"));
		assertEquals("Yes", form.getString("Model_Nutrigardens_SPMU"));
	}

	@Test
	public void msIndicatorsRefusesAMissingPhotoThenSavesTheGuidelineAnswer() throws Exception {
		registerCc("1201", "Bhongir");
		MSIndicators msi = answeredMsIndicators();
		// A No on the guidelines question reveals the gaps multi-select, where item 2 is ticked.
		check(msi, R.id.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no);
		((MultiSelectionSpinner) msi.findViewById(R.id.sp_what_are_the_gaps_identified)).setSelectionIds(List.of(2));
		msi.onClickSave(null);
		assertEquals("Please select Model nutri garden photo", ShadowToast.getTextOfLatestToast());
		takePhoto(msi, () -> msi.captureImage_VO(null));
		msi.onClickSave(null);
		assertEquals(MSIndicators.class.getName(), started(msi));
		JSONObject form = json(rows("MsIndicators").get(0).get(1));
		assertEquals("Suresh Babu", form.getString("CC_Cluster_Name"));
		assertEquals("Yes", form.getString("Model_nutrigardens"));
		assertEquals("No", form.getString("Model_Nutrigardens_SPMU"));
		// "3" is the value answerAll typed into the resolutions box.
		assertEquals("3", form.getString("APM_Review_Resolutions"));
		assertEquals("2", form.getString("Gaps_Identified"));
		assertEquals("17.5,78.5", form.getString("GPS_VOMeeting"));
		// The saved JSON keeps the photo as a .jpg path and its GPS beside it.
		assertTrue(form.getString("Image_VOMeetingString").endsWith(".jpg"));
	}

	// ------------------------------------------------------------------ AnchorPerson_MandalMeeting

	/** AnchorPerson_MandalMeeting for Bhongir, dated today and answered Yes throughout (no photo yet). */
	private AnchorPerson_MandalMeeting answeredAnchorMandalMeeting() {
		AnchorPerson_MandalMeeting apm = Robolectric.buildActivity(AnchorPerson_MandalMeeting.class).setup().get();
		// The mandal spinner's first item gives code 1201 for the anchor, who has no mandal
		// preference.
		pick(spinner(apm, R.id.spn_mandal));
		pickToday(apm, R.id.et_date);
		answerAll(apm, "None");
		return apm;
	}

	@Test
	public void anchorMandalMeetingIsSentWithItsPhoto() throws Exception {
		registerAnchor();
		AnchorPerson_MandalMeeting apm = answeredAnchorMandalMeeting();
		takePhoto(apm, () -> apm.captureImage_VO(null));
		apm.onClickSend(null);
		waitFor(() -> server.submitted("APpt_MandalMeetings_Method").size() == 1);
		assertEquals(Menu.class.getName(), started(apm));
		Map<String, String> call = server.submitted("APpt_MandalMeetings_Method").get(0);
		assertEquals("17.5,78.5", call.get("GPS_VOMeeting"));
		assertFalse(call.get("Image_VOMeetingString").isEmpty());
		JSONObject form = json(call.get("AApt_MandalMeetings"));
		assertEquals("1201", form.getString("Mandal_Code"));
		assertEquals("Ravi Kumar", form.getString("Anchor_Name"));
		assertEquals(TODAY, form.getString("Meeting_Date"));
		// The photo string is sent twice, as its own parameter and inside the form JSON, and the
		// two must be equal.
		assertEquals(call.get("Image_VOMeetingString"), form.getString("Image_VOMeetingString"));
	}

	@Test
	public void anchorMandalMeetingRefusesAMissingPhotoThenSaves() throws Exception {
		registerAnchor();
		AnchorPerson_MandalMeeting apm = answeredAnchorMandalMeeting();
		apm.onClickSave(null);
		assertEquals("Please select Model nutri garden photo", ShadowToast.getTextOfLatestToast());
		takePhoto(apm, () -> apm.captureImage_VO(null));
		apm.onClickSave(null);
		assertEquals(AnchorPerson_MandalMeeting.class.getName(), started(apm));
		JSONObject form = json(rows("SaveData_AnchorMandal").get(0).get(1));
		assertEquals("1201", form.getString("Mandal_Code"));
		assertEquals("1201", form.getString("APpt_MandalJointReview"));
		assertEquals(TODAY, form.getString("Meeting_Date"));
		assertTrue(form.getString("Image_VOMeetingString").endsWith(".jpg"));
	}

	// ------------------------------------------------------------------ AnchorPerson_DistMeeting

	@Test
	public void anchorDistMeetingIsSent() throws Exception {
		registerAnchor();
		// This form starts no lookups; its district code "12" comes from the preferences.
		AnchorPerson_DistMeeting apd = Robolectric.buildActivity(AnchorPerson_DistMeeting.class).setup().get();
		pickToday(apd, R.id.et_date);
		answerAll(apd, "Nutrition");
		apd.onClickSend(null);
		waitFor(() -> server.submitted("APpt_DistrictMeetings_Method").size() == 1);
		assertEquals(Menu.class.getName(), started(apd));
		JSONObject form = json(server.submitted("APpt_DistrictMeetings_Method").get(0).get("AApt_DistrictMeetings"));
		assertEquals("12", form.getString("District_Code"));
		assertEquals(TODAY, form.getString("Meeting_Date"));
		assertEquals("Yes", form.getString("APpt_District_Review"));
		assertEquals("Nutrition", form.getString("APpt_ResolutionDistrict_Meeting"));
	}

	@Test
	public void anchorDistMeetingRefusesAnUnansweredReviewThenSaves() throws Exception {
		registerAnchor();
		AnchorPerson_DistMeeting apd = Robolectric.buildActivity(AnchorPerson_DistMeeting.class).setup().get();
		pickToday(apd, R.id.et_date);
		apd.onClickSave(null);
		// An unanswered first question stops the save, and the toast quotes the question's full
		// text.
		assertEquals("Please select 1. Conducted district level review meeting with mandal HD anchor persons?",
				ShadowToast.getTextOfLatestToast());
		answerAll(apd, "Nutrition");
		apd.onClickSave(null);
		assertEquals(AnchorPerson_DistMeeting.class.getName(), started(apd));
		JSONObject form = json(rows("SaveData_AnchorDistrict").get(0).get(1));
		assertEquals("12", form.getString("District_Code"));
		assertEquals("Ravi Kumar", form.getString("Anchor_Name"));
		assertEquals("Yes", form.getString("APpt_District_Review"));
		// "1" is the first review topic ticked by answerAll.
		assertEquals("1", form.getString("APpt_DistrictReview_Topics"));
	}

	// ------------------------------------------------------------------ MandalLevelMpr

	/** The first year offered (2017), then its first month (November). */
	private static void pickNovember2017(MandalLevelMpr mlm) {
		select(spinner(mlm, R.id.sp_year), 1);
		// Picking the year loads its months, so the month pick waits for that list.
		pick(spinner(mlm, R.id.sp_month));
	}

	/** MandalLevelMpr for November 2017, its counts and HDIF figures entered. */
	private MandalLevelMpr filledMandalMpr() {
		MandalLevelMpr mlm = Robolectric.buildActivity(MandalLevelMpr.class).setup().get();
		// The poultry Yes radio becomes disabled once the server's poultry answer has arrived, so
		// the figures are entered only after that.
		waitFor(() -> !((RadioButton) mlm.findViewById(R.id.rb_mandalam_having_mother_poultry_unit_yes)).isEnabled());
		pickNovember2017(mlm);
		edit(mlm, R.id.et_hdif_amount_given_ms).setText("10000");
		edit(mlm, R.id.et_amount_given_as_loan).setText("4000");
		((MultiSelectionSpinner) mlm.findViewById(R.id.sp_loans_given_hd_activities)).setSelectionIds(List.of(1));
		edit(mlm, R.id.et_amount_of_lone_two).setText("500");
		fillMandalMprCounts(mlm);
		return mlm;
	}

	/** The month's counts, transfers, IEC fund and poultry unit figures; no new loan. */
	private static void fillMandalMprCounts(MandalLevelMpr mlm) {
		// Each of the six count boxes gets 3.
		for (int id : new int[] { R.id.et_no_of_health_sub_hd, R.id.et_no_of_vo_recovered_hd_issues, R.id.et_vo_mobilized_pop,
				R.id.et_vo_mobilized_pop_annprasana, R.id.et_of_gps_odf, R.id.et_of_vo_participated_bcc }) {
			edit(mlm, id).setText("3");
		}
		edit(mlm, R.id.et_hdif_amount_transfer_mandal).setText("1000");
		edit(mlm, R.id.et_hdif_amount_received_from_mandal).setText("500");
		check(mlm, R.id.rb_newloan_given_no);
		edit(mlm, R.id.et_iec_fund_utilization).setText("0");
		edit(mlm, R.id.et_how_many_cycles_completed).setText("2");
		edit(mlm, R.id.et_total_noof_chicks_distrubuted_from_mother_poultry_unit).setText("400");
		edit(mlm, R.id.et_Noof_chicks_distributed_in_current_month).setText("100");
	}

	@Test
	public void mandalMprIsSentOnceAMonth() {
		registerCc("1201", "Bhongir");
		MandalLevelMpr mlm = filledMandalMpr();
		// The balance is derived as amount given minus amount lent: 10000 - 4000 = 6000.
		assertEquals("6000", edit(mlm, R.id.et_hdif_balance_ms_account).getText().toString());
		mlm.findViewById(R.id.button_send).performClick();
		waitFor(() -> server.submitted("Form3_Version2_0").size() == 1);
		assertEquals(Menu.class.getName(), started(mlm));
		// The limit of -1 keeps trailing empty fields, so the field indexes stay fixed.
		String[] f = server.submitted("Form3_Version2_0").get(0).get("finalString").split("\\^", -1);
		assertEquals("1201", f[1]);
		// Month and year sit at fields 20 and 21: November is "11".
		assertEquals("11", f[20]);
		assertEquals("2017", f[21]);
		// Field 12 holds loan activity 1 followed by five nulls and a '|', then six comma-joined
		// groups of four values. Only the first group is set, with the 500 recovered in its fourth
		// slot; the other five groups are all nulls.
		assertEquals("1*null*null*null*null*null|null,null,null,500" + ",null,null,null,null".repeat(5), f[12]);
		// Field 26 is the poultry unit answer, Yes, taken from the server.
		assertEquals("Yes", f[26]);
		mlm.findViewById(R.id.button_send).performClick();
		// A second send for November is refused by the server, and its reply text, "$100" prefix
		// included, is shown in an alert.
		waitFor(() -> latestAlert().equals("$100-Data already submitted for this mandal for 11-2017"));
		assertEquals(1, server.submitted("Form3_Version2_0").size());
	}

	@Test
	public void mandalMprBalanceFollowsTheAmountGivenTypedLast() {
		registerCc("1201", "Bhongir");
		MandalLevelMpr mlm = Robolectric.buildActivity(MandalLevelMpr.class).setup().get();
		pickNovember2017(mlm);
		settle();
		edit(mlm, R.id.et_amount_given_as_loan).setText("4000");
		// The loan is typed before the amount given, yet the balance still comes out at 6000, so
		// it is recomputed when either box changes.
		edit(mlm, R.id.et_hdif_amount_given_ms).setText("10000");
		assertEquals("6000", edit(mlm, R.id.et_hdif_balance_ms_account).getText().toString());
	}

	@Test
	public void mandalMprRefusesAMissingYearThenSaves() {
		registerCc("1201", "Bhongir");
		MandalLevelMpr mlm = filledMandalMpr();
		// Position 0 is not a year, so the save is refused with "SELECT YEAR".
		select(spinner(mlm, R.id.sp_year), 0);
		mlm.findViewById(R.id.button_Save).performClick();
		assertEquals("SELECT YEAR", ShadowToast.getTextOfLatestToast());
		pickNovember2017(mlm);
		mlm.findViewById(R.id.button_Save).performClick();
		assertEquals(Menu.class.getName(), started(mlm));
		// The saved row's column 1 uses the same caret-separated layout as the finalString that is
		// sent.
		String[] f = rows("SaveData_MandalLoverMpr").get(0).get(1).split("\\^", -1);
		assertEquals("1201", f[1]);
		assertEquals("11", f[20]);
	}

	@Test
	public void mandalMprOpensWithWhatTheServerHoldsForTheMandal() {
		registerCc("1201", "Bhongir");
		// The month and year preferences are set before the screen opens; it then shows the
		// figures the server holds for mandal 1201.
		pref("month", "3");
		pref("year", "2024");
		MandalLevelMpr mlm = Robolectric.buildActivity(MandalLevelMpr.class).setup().get();
		waitFor(() -> edit(mlm, R.id.et_hdif_amount_given_ms).length() > 0);
		assertEquals("100000", edit(mlm, R.id.et_hdif_amount_given_ms).getText().toString());
		assertFalse(edit(mlm, R.id.et_amount_given_as_loan).isEnabled());
		// Loan activities 1 and 3 come back ticked, joined by a comma.
		assertEquals("1,3", ((MultiSelectionSpinner) mlm.findViewById(R.id.sp_loans_given_hd_activities)).getSelectedIndexs_());
		ViewGroup loans = (ViewGroup) mlm.findViewById(R.id.ll_parrent);
		// One loan row per activity, so two rows; the second shows 3000.
		assertEquals(2, loans.getChildCount());
		assertEquals("3000", ((EditText) loans.getChildAt(1).findViewById(R.id.et_amount_of_lone_two)).getText().toString());
		// 100000 given - 40000 lent + 5000 and 3000 recovered.
		assertEquals("68000", edit(mlm, R.id.et_hdif_balance_ms_account).getText().toString());
		waitFor(() -> !mlm.findViewById(R.id.rb_mandalam_having_mother_poultry_unit_no).isEnabled());
		assertTrue(((RadioButton) mlm.findViewById(R.id.rb_mandalam_having_mother_poultry_unit_yes)).isChecked());
		// A mandal whose mother poultry unit answer is No.
		new DBHelper(app()).deleteAll("Register");
		registerCc("1202", "Chityal");
		MandalLevelMpr chityal = Robolectric.buildActivity(MandalLevelMpr.class).setup().get();
		// The wait lasts until the server's answer has checked one of the two radios.
		waitFor(() -> ((RadioGroup) chityal.findViewById(R.id.rg_mandalam_having_mother_poultry_unit)).getCheckedRadioButtonId() != -1);
		assertTrue(((RadioButton) chityal.findViewById(R.id.rb_mandalam_having_mother_poultry_unit_no)).isChecked());
		// A No answer leaves the radios enabled, while a Yes disables them, as the earlier part of
		// this test shows.
		assertTrue(chityal.findViewById(R.id.rb_mandalam_having_mother_poultry_unit_yes).isEnabled());
	}

	@Test
	public void mandalMprReportsTheNextMonthOnTheFiguresSentForThePreviousOne() {
		registerCc("1201", "Bhongir");
		MandalLevelMpr november = filledMandalMpr();
		november.findViewById(R.id.button_send).performClick();
		waitFor(() -> server.submitted("Form3_Version2_0").size() == 1);
		// Started activities are one queue for all activities: take the first send's Menu first.
		assertEquals(Menu.class.getName(), started(november));
		MandalLevelMpr december = Robolectric.buildActivity(MandalLevelMpr.class).setup().get();
		// December opens without a month picked and waits for November's loan figure to arrive.
		waitFor(() -> edit(december, R.id.et_amount_given_as_loan).length() > 0);
		assertFalse(december.isFinishing());
		// November's figures are carried into the new month and locked against editing.
		assertEquals("10000", edit(december, R.id.et_hdif_amount_given_ms).getText().toString());
		assertFalse(edit(december, R.id.et_hdif_amount_given_ms).isEnabled());
		assertEquals("4000", edit(december, R.id.et_amount_given_as_loan).getText().toString());
		assertFalse(edit(december, R.id.et_amount_given_as_loan).isEnabled());
		waitFor(() -> !december.findViewById(R.id.rb_mandalam_having_mother_poultry_unit_no).isEnabled());
		fillMandalMprCounts(december);
		pickNovember2017(december);
		december.findViewById(R.id.button_send).performClick();
		// Picking November again brings back the server's refusal for 11-2017.
		waitFor(() -> latestAlert().equals("$100-Data already submitted for this mandal for 11-2017"));
		// Month position 2 is December, sent as "12" in field 20.
		select(spinner(december, R.id.sp_month), 2);
		december.findViewById(R.id.button_send).performClick();
		waitFor(() -> server.submitted("Form3_Version2_0").size() == 2);
		assertEquals(Menu.class.getName(), started(december));
		String[] f = server.submitted("Form3_Version2_0").get(1).get("finalString").split("\\^", -1);
		assertEquals("12", f[20]);
		// Field 8 carries the 10000 given, taken over from the November send.
		assertEquals("10000", f[8]);
	}
}
