package com.braviza.premium.it.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.braviza.premium.it.Main;
import com.braviza.premium.it.Rooted;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void bootBroadcastStartsReceiver() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Receiver.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void receiverCopiesBootFileAndStops() throws Exception {
		Rooted.reset();
		Files.writeString(app.getFileStreamPath(Main.getBootFile()).toPath(), "4096");
		Receiver receiver = Robolectric.buildService(Receiver.class).create().startCommand(0, 1).get();
		assertTrue(shadowOf(receiver).isStoppedBySelf());
		assertEquals("4096", Rooted.waitFor(Rooted.ENTRY, "4096"));
	}
}
