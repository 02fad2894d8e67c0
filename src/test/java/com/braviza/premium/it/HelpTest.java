package com.braviza.premium.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	private boolean keyUp(Help help, int keyCode) {
		return help.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	@Test
	public void keysAndMenuEntry() {
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		assertTrue(keyUp(help, KeyEvent.KEYCODE_SEARCH));
		assertFalse(keyUp(help, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(help.isFinishing());
		assertTrue(keyUp(help, KeyEvent.KEYCODE_BACK));
		assertTrue(help.isFinishing());

		help = Robolectric.buildActivity(Help.class).setup().get();
		assertTrue(shadowOf(help).clickMenuItem(0));
		assertTrue(help.isFinishing());
	}
}
