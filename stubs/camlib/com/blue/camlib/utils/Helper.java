/*
 * Stand-in for the com.blue.camlib library (not served by any registry): static
 * helpers for network state, toasts and dialogs, spinner filling, field errors,
 * dates and photo files.
 */
package com.blue.camlib.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Helper {

	/** Format of every date text getDate returns. */
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** Application context, set by TalririaActivity; lets getDate read the stored GPS time. */
	private static Context appContext;

	public interface IL {
		void onSuccess();

		void onCancel();
	}

	public static void setAppContext(Context context) {
		appContext = context.getApplicationContext();
	}

	// ---------------------------------------------------------------- network and messages

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/** A message dialog with an OK button. */
	public static void AlertMesg(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * A question dialog: OK calls listener.onSuccess(), Cancel calls listener.onCancel().
	 * cancelable tells whether back / a touch outside may close it (it then calls onCancel).
	 */
	public static void alert(Context context, String message, boolean cancelable, final IL listener) {
		new AlertDialog.Builder(context).setMessage(message)
				.setCancelable(cancelable)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						listener.onSuccess();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						listener.onCancel();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						listener.onCancel();
					}
				}).show();
	}

	// ---------------------------------------------------------------- spinners and fields

	/** Fills the spinner with the prompt at position 0 followed by the items. */
	public static void setSpinnerData(Context context, Spinner spinner, ArrayList<String> items,
			String prompt) {
		ArrayList<String> list = new ArrayList<String>();
		list.add(prompt);
		list.addAll(items);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, list);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	/**
	 * Like setSpinnerData, and each item's text is drawn in its colour: colors.get(i) ("BLUE",
	 * "BLACK", any name Color.parseColor knows) belongs to items.get(i), i.e. to spinner
	 * position i + 1. The prompt keeps the default colour. selection is the position shown.
	 */
	public static void setSpinnerDataForColor(Context context, Spinner spinner,
			ArrayList<String> items, String prompt, int selection, final ArrayList<String> colors) {
		ArrayList<String> list = new ArrayList<String>();
		list.add(prompt);
		list.addAll(items);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return colour(position, super.getView(position, convertView, parent));
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				return colour(position, super.getDropDownView(position, convertView, parent));
			}

			private View colour(int position, View view) {
				if (view instanceof TextView) {
					int color = Color.BLACK;
					if (position > 0 && colors != null && position - 1 < colors.size()) {
						color = Color.parseColor(colors.get(position - 1));
					}
					((TextView) view).setTextColor(color);
				}
				return view;
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setSelection(selection);
	}

	/** Marks a spinner (its shown item) or text view with the error, brings it into view and toasts it. */
	public static void setSPError(Context context, View view, String message) {
		TextView target = null;
		if (view instanceof Spinner) {
			View selected = ((Spinner) view).getSelectedView();
			if (selected instanceof TextView) {
				target = (TextView) selected;
			}
		} else if (view instanceof TextView) {
			target = (TextView) view;
		}
		if (target != null) {
			target.setError(message);
		}
		setViewFocus(view);
		showToast(context, message);
	}

	public static void setETError(EditText editText, String message) {
		editText.setError(message);
		editText.requestFocus();
	}

	/** Focuses the view when it can take focus and scrolls it into sight. */
	public static void setViewFocus(View view) {
		view.requestFocus();
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()));
	}

	// ---------------------------------------------------------------- numbers

	/** True when the text is a whole number made of digits only. */
	public static boolean validateNumber(String text) {
		return text != null && text.matches("[0-9]+");
	}

	/** The text as an int; 0 when it is empty or not a number. */
	public static int getInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// ---------------------------------------------------------------- dates

	/** The time millis as "yyyy-MM-dd HH:mm:ss". The second argument (0 in every caller) is not used. */
	public static String getDate(long millis, long format) {
		return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(millis));
	}

	/**
	 * The time stored under key ("gps_time": the fix time GPSActivity saved last) as
	 * "yyyy-MM-dd HH:mm:ss"; the current time when nothing is stored.
	 */
	public static String getDate(String key, long format) {
		long millis = System.currentTimeMillis();
		if (appContext != null) {
			String stored = PrefManger.getSharedPreferencesString(appContext, key, "");
			if (!stored.equals("")) {
				millis = Long.parseLong(stored);
			}
		}
		return getDate(millis, format);
	}

	// ---------------------------------------------------------------- photos

	/** The file's bytes as Base64 text (line-wrapped); "" for an empty path or unreadable file. */
	public static String getImageString(String path) {
		byte[] bytes = readFile(path);
		return bytes == null ? "" : Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	/** The file's bytes as one-line Base64 text; "" for an empty path or unreadable file. */
	public static String getImageStringFromPath(String path) {
		byte[] bytes = readFile(path);
		return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	/** The photo at path, decoded whole (null when it cannot be decoded). */
	public static Bitmap getImageWithoutCrop(String path) {
		return BitmapFactory.decodeFile(path);
	}

	private static byte[] readFile(String path) {
		if (path == null || path.trim().equals("")) {
			return null;
		}
		try {
			return Files.readAllBytes(new File(path.trim()).toPath());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
