package com.talriria.mishd_indicators;

import android.os.Bundle;
import android.widget.TextView;

import com.blue.camlib.TalririaActivity;

/**
 * The VO entry screen that Menu opens after a VO-level registration. The first commit does not
 * hold this screen, so it shows only its title.
 */
public class VoEntryHdMpr extends TalririaActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText("VO Entry");
		setContentView(title);
	}
}
