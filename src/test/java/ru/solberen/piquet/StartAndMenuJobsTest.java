package ru.solberen.piquet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import java.security.Permission;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.solberen.stub.GameServer;
import ru.solberen.units.GAMES;

/** Start screen, licence banner, player slot, passport, deal, leaving, pause, demo, exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartAndMenuJobsTest {
	// Tap points at 800x480 (centres at 800x440, y scaled by 12/11).
	static final int FULL = 144, SLOW = 336, ROW1 = 338, ROW2 = 371, BTN7 = 322, BTN8 = 355, PC_HAND = 65;

	@Before
	public void reset() {
		GAMES.Slow = false; GAMES.LicStat = 2; GAMES.Demo = true; GAMES.LicOnLine = false;
		GAMES.AcGameOn = false; GAMES.AcOpen = 1; GAMES.DiDKey = ""; GAMES.PHPPath = "http://localhost/";
		Driver.MaxFrames = 5; // the menu redraws itself endlessly: a few frames are enough
	}

	@After
	public void restore() {
		Driver.MaxFrames = 150;
	}

	/** Launch, Full version, main menu. */
	private static Driver menu() {
		Driver d = new Driver(null).tap(400, FULL);
		assertEquals(6, d.a.Mode);
		return d;
	}

	/** From the menu: player row, passport shown (demo) and confirmed as it is: the deal screen. */
	private static Driver game(Driver d, int row) {
		d.tap(400, row);
		assertEquals(4, d.a.Mode);
		d.click(R.id.button1).click(R.id.button1);
		assertEquals(1, d.a.Mode);
		return d;
	}

	/** Taps; true when the game acted on the tap (a frame was drawn after it). */
	static boolean handled(Driver d, int x, int y) {
		android.graphics.Bitmap before = d.frame;
		d.tap(x, y);
		return d.frame != before;
	}

	private static String[] hand(Driver d) {
		return Arrays.copyOfRange(d.a.myview2.cards_i[2], 1, 13);
	}

	/** Runs r and returns the status it passed to System.exit, or null when it did not exit. */
	private static Integer exitStatus(Runnable r) {
		SecurityManager old = System.getSecurityManager();
		final Integer[] status = {null};
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkPermission(Permission p) {}
			@Override public void checkPermission(Permission p, Object c) {}
			@Override public void checkExit(int s) { status[0] = s; throw new SecurityException("exit " + s); }
		});
		try {
			r.run();
		} catch (SecurityException e) {
			if (status[0] == null) throw e;
		} finally {
			System.setSecurityManager(old);
		}
		return status[0];
	}

	@Test
	public void startScreenChoosesSlowOrFullVersion() {
		Driver d = new Driver(null);
		assertFalse(handled(d, 400, 240)); // between the bands
		assertEquals(-1, d.a.Mode);
		d.tap(400, SLOW);
		assertEquals(6, d.a.Mode);
		assertEquals(1, d.a.ModeMenu);
		assertTrue(GAMES.Slow);
		assertEquals("1", Driver.champions().getString("OWasRun", ""));
		menu();
		assertFalse(GAMES.Slow);
	}

	@Test
	public void licenceBannerOpensThePayLink() throws Exception {
		GameServer server = GameServer.start(0);
		try {
			Driver d = new Driver(server.baseUrl());
			assertTrue(GAMES.LicStat >= 2 && GAMES.Demo);
			d.tap(400, 80); // just below the banner
			assertEquals("", d.opened());
			d.tap(400, 48);
			assertEquals(GAMES.LinkPay, d.opened());
			assertEquals(-1, d.a.Mode);
			d.controller.pause(); // back from the pay page: the start screen is drawn anew
			d.resume();
			GAMES.ServerReadStat();
			assertEquals(1, GAMES.Stat1); // the launch is counted once
		} finally {
			server.stop();
		}
	}

	@Test
	public void playerSlotDealsAndButton7BeginsTheDeal() {
		Driver d = game(menu(), ROW2);
		MainActivity.GraphicsView v = d.a.myview2;
		assertEquals(2, v.NPlayer);
		assertEquals(0, v.XX);
		assertFalse(Arrays.asList(hand(d)).contains("##"));
		assertEquals("PC", v.Names[1]);
		assertFalse(handled(d, 700, BTN8)); // grey "Exit to menu"
		assertFalse(handled(d, 400, PC_HAND));
		assertEquals(1, d.a.Mode);
		assertEquals(0, v.XX);
		d.tap(700, BTN7); // demo: Kon stays 0, so the human is elder and chooses discards
		assertEquals(12, v.XX);
		assertEquals(0, v.YY);
	}

	@Test
	public void passportKeepsCountryCitySexAndReplacesAOneCharacterName() {
		Driver.champions().edit().putString("WTName", "Tester").commit();
		Driver d = menu().tap(400, ROW1);
		assertEquals(4, d.a.Mode);
		d.click(R.id.button1);
		assertEquals("Tester", ((TextView) d.a.findViewById(R.id.EditText01)).getText().toString());
		d.type(R.id.EditText01, "X").type(R.id.EditText02, "France").type(R.id.EditText03, "Paris");
		d.click(R.id.radio1).click(R.id.button1);
		assertEquals(1, d.a.Mode);
		String[] p = d.a.myview2.Players[1];
		assertEquals("Newbie", p[1]);
		assertEquals("France", p[4]);
		assertEquals("Paris", p[5]);
		assertEquals("W", p[6]);
		assertEquals("Newbie", d.a.myview2.Names[2]);
	}

	@Test
	public void popupIconsLeaveTheGame() {
		Driver d = game(menu(), ROW1);
		assertFalse(handled(d, 101, 87)); // just below the menu icon
		assertEquals(1, d.a.Mode);
		d.tap(101, 51);
		assertEquals(6, d.a.Mode);
		assertEquals(1, d.a.ModeMenu);
		game(d, ROW1);
		assertEquals(Integer.valueOf(d.a.myview2.Res), exitStatus(() -> d.tap(700, 51)));
	}

	@Test
	public void pauseAndResumeKeepTheDeal() {
		Driver d = game(menu(), ROW1);
		String[] dealt = hand(d);
		d.controller.pause();
		assertEquals(1, d.a.MyStop);
		d.resume();
		assertEquals(2, d.a.MyStop);
		assertEquals(0, d.a.myview2.XX);
		assertArrayEquals(dealt, hand(d)); // the deal was not redone
		d.tap(700, BTN7);
		assertEquals(0, d.a.MyStop);
		assertEquals(12, d.a.myview2.XX);
		assertArrayEquals(dealt, hand(d));
	}

	@Test
	public void twentyCaptionTapsSwitchToDemo() {
		Driver.champions().edit().putString("DiDKey", "WRONG-KEY").commit();
		Driver d = menu();
		assertEquals(2, GAMES.LicStat);
		Driver.MaxFrames = 0; // the caption taps need no drawing
		for (int i = 0; i < 19; i++) d.tap(400, 55);
		d.tap(400, 164); // off the caption: the count starts again
		d.tap(400, 55);
		assertEquals(2, GAMES.LicStat);
		assertEquals("WRONG-KEY", GAMES.DiDKey);
		for (int i = 0; i < 19; i++) d.tap(400, 55);
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		assertEquals("", GAMES.DiDKey);
		assertEquals("", Driver.champions().getString("DiDKey", null));
		assertEquals("Demo-Tester", Driver.champions().getString("WTName", null));
	}

	@Test
	public void exitButtonQuitsTheApp() {
		Driver d = menu();
		assertNull(exitStatus(() -> { // Back is swallowed
			d.a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			d.a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}));
		assertFalse(d.a.isFinishing());
		assertEquals(6, d.a.Mode);
		assertEquals(Integer.valueOf(d.a.myview2.Res), exitStatus(() -> d.tap(400, 453)));
	}
}
