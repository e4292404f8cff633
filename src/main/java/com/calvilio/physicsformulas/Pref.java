package com.calvilio.physicsformulas;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen. Its one setting, lstEI, is the time in milliseconds after which
 * EquationInfo closes itself.
 */
public class Pref extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Settings");
		addPreferencesFromResource(R.xml.pref);
	}
}
