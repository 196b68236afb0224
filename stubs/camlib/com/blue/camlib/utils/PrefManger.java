/*
 * Stand-in for the com.blue.camlib library (not served by any registry): string
 * preferences, kept in the same store as the app's own PrefManger ("mishd_prefs").
 */
package com.blue.camlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManger {

	private static final String PREFS_NAME = "mishd_prefs";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getSharedPreferencesString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void putSharedPreferencesString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}
}
