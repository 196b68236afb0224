/*
 * Stand-in for the com.blue.camlib library (not served by any registry): stands in
 * for the GPS capture screen. It takes the last known location of the provider named
 * in the "PROVIDER" extra (GPS by default) and returns RESULT_OK with
 * "gps_data" ("lat,lng"; "0.0,0.0" without a fix), "gps_accuracy" (metres, as text) and
 * "gps_time" (long, the fix time; the current time without a fix). The time is also
 * stored as "gps_time" for Helper.getDate("gps_time", ..). The "fake_gps" extra some
 * callers pass has no meaning here.
 */
package com.blue.camlib.gps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.blue.camlib.utils.PrefManger;

public class GPSActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String provider = getIntent().getStringExtra("PROVIDER");
		if (provider == null) {
			provider = LocationManager.GPS_PROVIDER;
		}
		Location location = null;
		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			location = lm.getLastKnownLocation(provider);
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		String data = "0.0,0.0";
		String accuracy = "0.0";
		long time = System.currentTimeMillis();
		if (location != null) {
			data = location.getLatitude() + "," + location.getLongitude();
			accuracy = String.valueOf(location.getAccuracy());
			time = location.getTime();
		}
		PrefManger.putSharedPreferencesString(this, "gps_time", String.valueOf(time));

		Intent result = new Intent();
		result.putExtra("gps_data", data);
		result.putExtra("gps_accuracy", accuracy);
		result.putExtra("gps_time", time);
		setResult(RESULT_OK, result);
		finish();
	}
}
