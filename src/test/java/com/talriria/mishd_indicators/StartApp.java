/*
 * Runs the app from its launcher screen for a manual look rather than as a check. start opens
 * Splash and, when a language is given, picks it and builds whatever activity Splash starts from
 * that intent. show prints each screen's visible text, collected by describe, and writes a 480 by
 * 800 PNG of it.
 */
package com.talriria.mishd_indicators;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: opens the launcher activity (Splash) under Robolectric against the server
 * that the mishd.service.url setting names, prints what each screen shows and saves a screenshot
 * of it in target/start/. With -Dstart.language=1 (English) or 2 (Telugu) it then picks that
 * language and opens the screen Splash routes to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		show(splash, "1-Splash");
		// The default 0 stops after the first screen; a value that is not a number throws
		// NumberFormatException.
		int language = Integer.parseInt(System.getProperty("start.language", "0"));
		if (language == 0) {
			return;
		}
		((Spinner) splash.findViewById(R.id.sp_select_language)).setSelection(language);
		// Polls for up to 15 seconds, idling the main looper every 50 ms so the version check's
		// callbacks can run.
		long end = System.currentTimeMillis() + 15000;
		while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		Intent next = shadowOf(splash).getNextStartedActivity();
		if (next == null) {
			System.out.println("Splash stayed open (no $200 reply to CheckVersion).");
			return;
		}
		// Passing the started intent gives the next screen the same extras.
		Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get();
		// A one-second pause and a looper idle let the opened screen's own loading settle before
		// the capture.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		show(opened, "2-" + opened.getClass().getSimpleName());
	}

	private static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		StringBuilder screen = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
		describe(root, screen);
		System.out.print(screen);
		File dir = new File("target/start");
		dir.mkdirs();
		// The decor view is measured and laid out at exactly 480 by 800 so it has a size to draw
		// into the bitmap.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// A white fill stops transparent areas from coming out black in the PNG.
		bitmap.eraseColor(Color.WHITE);
		root.draw(new Canvas(bitmap));
		File png = new File(dir, name + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getPath());
	}

	private static void describe(View view, StringBuilder screen) {
		// Views that are hidden or gone are skipped together with their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof Spinner) {
			Object item = ((Spinner) view).getSelectedItem();
			// A spinner is written as its selected item inside brackets, or as empty brackets when
			// nothing is selected.
			screen.append("[").append(item == null ? "" : item).append(" v]\n");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			screen.append(((TextView) view).getText()).append("\n");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), screen);
			}
		}
	}
}
