package com.talriria.mishd_indicators;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import Utils.DBHelper;

/** A CC registration and the device stand-ins (GPS, camera, date picker) for the CC forms' tests. */
public abstract class CcTestBase extends AppTestBase {

	/** The GPS fix time the tests use: 2026-03-10 10:00, device time zone. */
	protected static final long GPS_TIME = time(2026, Calendar.MARCH, 10);

	protected static long time(int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, day, 10, 0);
		return c.getTimeInMillis();
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	protected static DBHelper db() {
		return new DBHelper(app());
	}

	/** Registers as the CC of Bhongir (district Nalgonda) through the Registration screen. */
	protected void registerCc() {
		register(1);
	}

	/** Registers through the Registration screen: designation 1 (CC of Bhongir) or 2 (anchor of Nalgonda). */
	protected void register(int designation) {
		Registration r = Robolectric.buildActivity(Registration.class).setup().get();
		Spinner dist = r.findViewById(R.id.sp_dist);
		Spinner mandal = r.findViewById(R.id.sp_mandal);
		waitFor(() -> dist.getCount() > 1);
		pick(r.findViewById(R.id.sp_designation), designation);
		pick(dist, 1);
		if (designation == 1) {
			waitFor(() -> mandal.getCount() > 1);
			pick(mandal, 1);
		}
		waitFor(() -> ((EditText) r.findViewById(R.id.et_phonenumber)).length() > 0);
		r.onclick_Register(null);
		waitFor(() -> shadowOf(r).peekNextStartedActivityForResult() != null);
		shadowOf(r).getNextStartedActivityForResult();
		gpsFix();
	}

	/** The device's last GPS fix (GPS_TIME), for the GPS stand-in. */
	protected static void gpsFix() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(17.5);
		fix.setLongitude(78.9);
		fix.setAccuracy(5);
		fix.setTime(GPS_TIME);
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	/**
	 * Picks a spinner item as a tap does: the listener hears it once, on the next layout.
	 * (Robolectric's setSelection(int) also calls the listener at once, so it would hear it twice.)
	 */
	protected static void pick(Spinner spinner, int position) {
		spinner.setSelection(position, false);
		long until = System.currentTimeMillis() + 300;
		waitFor(() -> System.currentTimeMillis() > until);
	}

	protected static void goOffline() {
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/**
	 * Runs the stand-in (GPSActivity or CameraActivity) that the activity started for a result and
	 * hands its result back; returns the request code.
	 */
	protected static int runStandIn(Activity activity) {
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		Activity standIn;
		try {
			standIn = Robolectric.buildActivity(
					Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class),
					started.intent).create().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		shadowOf(activity).receiveResult(started.intent, shadowOf(standIn).getResultCode(),
				shadowOf(standIn).getResultIntent());
		return started.requestCode;
	}

	/** Picks the day in the date picker the form opened and confirms it. */
	protected static void pickDate(int year, int month, int day) {
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
	}

	/** Waits for a send to end in a message dialog (not a progress dialog) and returns its message. */
	protected static String messageAfterSend() {
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	/** True once an upload chain has ended: its progress dialog is closed. */
	protected static boolean uploadEnded() {
		return !ShadowDialog.getLatestDialog().isShowing();
	}

	protected static String date(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(millis);
	}
}
