package com.braviza.premium.it;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;

/** The stand-in SD card entry that stubs/rooted provides, and waits for the su shell's writes. */
public final class Rooted {

	public static final File ENTRY = new File("/sys/devices/virtual/bdi/179:0/read_ahead_kb");

	public static void reset() throws IOException {
		Files.writeString(ENTRY.toPath(), "128\n");
	}

	/** The su shell runs apart from the app: waits up to five seconds for file to hold text. */
	public static String waitFor(File file, String text) throws Exception {
		for (int i = 0; i < 100 && !read(file).equals(text); i++)
			Thread.sleep(50);
		return read(file);
	}

	/** A missing file reads as "", also when the shell removes it between a check and the read. */
	private static String read(File file) throws IOException {
		try {
			return Files.readString(file.toPath()).trim();
		} catch (NoSuchFileException e) {
			return "";
		}
	}
}
