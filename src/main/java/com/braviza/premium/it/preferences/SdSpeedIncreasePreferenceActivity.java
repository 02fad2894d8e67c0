/*
 * Options screen: shows R.xml.preferences, whose checkbox is stored under Main's "resetvalue" key
 * in the default shared preferences, so Main restores it on its next start.
 */
package com.braviza.premium.it.preferences;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.braviza.premium.it.R;

public class SdSpeedIncreasePreferenceActivity extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preferences);
	}

}
