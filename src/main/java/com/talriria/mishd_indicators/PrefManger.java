/*
 * Reads and writes single string settings in one private SharedPreferences file named by
 * PREF_NAME. Writes use apply(), so later reads in the same process see the new value at once
 * while the disk write finishes in the background.
 */
package com.talriria.mishd_indicators;

import android.content.Context;

/** The app's stored settings (registration details, role, chosen month and year...). */
public class PrefManger {

	public static final String PREF_NAME = "mishd_prefs";

	public static String getSharedPreferencesString(Context context, String key, String defValue) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, defValue);
	}

	public static void putSharedPreferencesString(Context context, String key, String value) {
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
