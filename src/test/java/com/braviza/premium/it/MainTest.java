package com.braviza.premium.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.braviza.premium.it.preferences.SdSpeedIncreasePreferenceActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private Application app;
	private SharedPreferences prefs;
	private File boot;

	@Before
	public void setUp() throws Exception {
		Rooted.reset();
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		boot = app.getFileStreamPath(Main.getBootFile());
	}

	private Main start() {
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	private String text(Main main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void startsFromLauncher() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Main main = Robolectric.buildActivity(Main.class, launch).setup().get();

		System.out.println("Main shows: " + text(main, R.id.subtitle) + " | "
				+ text(main, R.id.status) + text(main, R.id.data) + " " + text(main, R.id.kb));
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());
		assertTrue(text(main, R.id.subtitle).endsWith(" - v1.0"));
		assertEquals("128", text(main, R.id.data));
		assertEquals("kb", text(main, R.id.kb));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void sliderValueIsWhatStartWrites() throws Exception {
		Main main = start();
		((SeekBar) main.findViewById(R.id.slider)).setProgress(3);
		assertEquals("3072", text(main, R.id.value));

		main.findViewById(R.id.start).performClick();
		assertEquals("3072", Rooted.waitFor(Rooted.ENTRY, "3072"));
		assertTrue(prefs.contains("resetvalue"));
		assertFalse(boot.exists());
	}

	@Test
	public void checkboxWritesAndRemovesBootFile() throws Exception {
		CheckBox check = start().findViewById(R.id.checkStart);

		check.setChecked(true);
		assertEquals("128", Files.readString(boot.toPath()));
		check.setChecked(false);
		assertEquals("", Rooted.waitFor(boot, ""));
		assertFalse(boot.exists());
	}

	@Test
	public void restoresBootValueAndStartKeepsIt() throws Exception {
		prefs.edit().putBoolean("resetvalue", true).commit();
		Files.writeString(boot.toPath(), "2048");
		Main main = start();
		SeekBar slider = main.findViewById(R.id.slider);
		assertTrue(((CheckBox) main.findViewById(R.id.checkStart)).isChecked());
		assertEquals(2, slider.getProgress());
		assertEquals("2048", text(main, R.id.value));

		main.findViewById(R.id.start).performClick();
		assertEquals("2048", Rooted.waitFor(Rooted.ENTRY, "2048"));
		assertEquals("2048", Files.readString(boot.toPath()));

		slider.setProgress(4);
		main.findViewById(R.id.start).performClick();
		assertEquals("4096", Files.readString(boot.toPath()));
		assertEquals("4096", Rooted.waitFor(Rooted.ENTRY, "4096"));
		assertTrue(prefs.getBoolean("resetvalue", false));
	}

	@Test
	public void menuEntries() {
		Main main = start();
		shadowOf(main).clickMenuItem(0);
		Intent site = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(Uri.parse("http://www.developer-site.example/"), site.getData());

		shadowOf(main).clickMenuItem(1);
		assertEquals(Help.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		shadowOf(main).clickMenuItem(2);
		assertEquals(SdSpeedIncreasePreferenceActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertFalse(main.isFinishing());
		shadowOf(main).clickMenuItem(3);
		assertTrue(main.isFinishing());
	}
}
