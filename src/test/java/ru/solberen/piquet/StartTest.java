/*
 * Launches the app and checks that it opens with Mode -1. It then taps the full-version band at
 * (400,144) and expects the main menu (Mode 6, ModeMenu 1).
 */
package ru.solberen.piquet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {
	@Test
	public void fullVersionOpensTheMenu() {
		Driver d = new Driver(null);
		assertEquals(-1, d.a.Mode);
		d.tap(400, 144);
		assertEquals(6, d.a.Mode);
		assertEquals(1, d.a.ModeMenu);
	}
}
