package dev.linger.client.gui;

import net.minecraft.class_310;
import net.minecraft.class_437;

/** Opens a screen on the given client. */
final class ScreenOpener {

	private ScreenOpener() {
	}

	static void open(final class_310 client, final class_437 screen) {
		// Replaces whatever screen the client is showing.
		client.method_1507(screen);
	}

}
