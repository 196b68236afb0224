/*
 * Stand-in for the com.blue.camlib library (not served by any registry): the base
 * activity of every screen, with a progress dialog and a toast helper.
 */
package com.blue.camlib;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.blue.camlib.utils.Helper;

public class TalririaActivity extends FragmentActivity {

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Helper.getDate("gps_time", ..) reads the stored GPS time through this context.
		Helper.setAppContext(getApplicationContext());
	}

	/** Shows a modal progress dialog with the message, replacing one already shown. */
	public void showProgressDialog(String message) {
		closeProgressDialog();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/** Dismisses the progress dialog; does nothing when none is shown. */
	public void closeProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	public void showToast(String message, int duration) {
		Toast.makeText(this, message, duration).show();
	}
}
