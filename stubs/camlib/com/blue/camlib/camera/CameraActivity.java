/*
 * Stand-in for the com.blue.camlib library (not served by any registry): stands in
 * for the camera screen. It takes no real picture: it writes a small plain grey JPEG
 * into the app's files folder and returns RESULT_OK with its path in "image_path".
 * The "cam_orientation" extra some callers pass has no meaning here.
 */
package com.blue.camlib.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File dir = getExternalFilesDir(null);
		if (dir == null) {
			dir = getFilesDir();
		}
		File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
		Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.GRAY);
		try {
			FileOutputStream out = new FileOutputStream(photo);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
			Intent result = new Intent();
			result.putExtra("image_path", photo.getAbsolutePath());
			setResult(RESULT_OK, result);
		} catch (IOException e) {
			e.printStackTrace();
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
