package com.braviza.premium.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs in its own surefire execution, with no su on PATH. */
@RunWith(RobolectricTestRunner.class)
public class NoRootTest {

	@Test
	public void showsErrorAndDoesNothingMore() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getText(R.string.error_root), shadowOf(dialog).getMessage().toString());
		assertFalse(main.findViewById(R.id.start).hasOnClickListeners());
	}
}
