package com.braviza.premium.it;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.braviza.premium.it.preferences.SdSpeedIncreasePreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	@Test
	public void tickingBootOptionIsRestoredByMain() {
		SdSpeedIncreasePreferenceActivity options = Robolectric
				.buildActivity(SdSpeedIncreasePreferenceActivity.class).setup().get();
		options.getListView().performItemClick(null, 0, 0);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean("resetvalue", false));

		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertTrue(((CheckBox) main.findViewById(R.id.checkStart)).isChecked());
	}
}
