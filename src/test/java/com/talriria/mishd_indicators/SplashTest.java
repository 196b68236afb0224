/*
 * Robolectric tests of Splash. Picking a language runs a version check against the test server; on
 * success Splash opens Registration and finishes, otherwise it shows an alert and stays open.
 */
package com.talriria.mishd_indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import Utils.Constant;
import stubserver.StubServer;

public class SplashTest extends AppTestBase {

	@Test
	public void pickingEnglishChecksVersionAndOpensRegistration() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// The version label is the constant with two leading spaces.
		assertEquals("  " + Constant.version, ((TextView) splash.findViewById(R.id.splash_version)).getText().toString());
		((Spinner) splash.findViewById(R.id.sp_select_language)).setSelection(1);
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Registration.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aVersionTheServerDoesNotHoldAsksForAnUpdate() throws Exception {
		// A new server that holds a different version string makes the check fail, and the URL
		// constant is repointed so the app's calls reach it.
		server.stop();
		server = new StubServer(0, "VER9.99").start();
		Constant.url_for_getMandals = server.url();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		((Spinner) splash.findViewById(R.id.sp_select_language)).setSelection(1);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}
}
