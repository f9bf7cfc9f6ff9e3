package ru.solberen.piquet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.solberen.stub.GameServer;
import ru.solberen.units.GAMES;

/** Results page, globe (top lists), statistics and Like, licence key dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WorldJobsTest {
	private GameServer server;
	private final int frames = Driver.MaxFrames;

	@Before
	public void reset() {
		Driver.MaxFrames = 12;		// the menu redraws without end: a few frames show each step
		GAMES.PHPPath = "http://127.0.0.1:9/";
		GAMES.WTState = 0; GAMES.WTPlaceX = "-1"; GAMES.WTAccount = false; GAMES.ShowWindows = 2;
		GAMES.DiDKey = ""; GAMES.Stat1 = GAMES.Stat2 = GAMES.Stat3 = -1; GAMES.Stat4 = "";
	}

	@After
	public void stop() {
		Driver.MaxFrames = frames;
		if (server != null) server.stop();
	}

	private Driver menu(boolean online) throws Exception {
		if (online) server = GameServer.start(0);
		Driver d = new Driver(online ? server.baseUrl() : null);
		d.tap(400, 144);		// Full Version -> main menu
		assertEquals(6, d.a.Mode);
		return d;
	}

	/** Stops the stand-in; returns its port, where a new one may be started. */
	private int down() {
		int port = server.port();
		server.stop();
		server = null;
		return port;
	}

	@Test
	public void resultsPageStaysBehindTheLicence() throws Exception {
		Driver d = menu(true);
		// Demo: the medal page's Ok leads to the main menu, not to the results page that sends
		// to the world table; nothing reaches the stand-in's table.
		d.a.ModeMenu = 4;
		d.tap(400, 452);
		assertEquals(1, d.a.ModeMenu);
		assertTrue(GAMES.Demo);
		assertEquals("-1", GAMES.WTPlaceX);
		assertEquals("0", GAMES.ServerReadKols((byte) 2));
	}

	@Test
	public void globeShowsLocalTopAndBothWorldTables() throws Exception {
		Driver.champions().edit().putString("Cham01_Name", "Carl").putString("Cham01_Score", "300").commit();
		Driver d = menu(true);
		GAMES.ServerWriteRes("Ann", "France", "Paris", "W", 500, "#", "#");
		GAMES.ServerWriteRes("Bob", "Italy", "Rome", "M", 200, "#", "#");
		GAMES.ServerWriteResAc("Cid", "Spain", "Madrid", "M", 300, "#", "#");

		d.tap(770, 87);			// globe: the device table
		assertEquals(7, d.a.Mode);
		assertTrue(GAMES.WTGood);
		assertEquals("Ann", GAMES.WTNick[1]);
		assertEquals("500", GAMES.WTScore[1]);
		assertEquals("Bob", GAMES.WTNick[2]);
		assertEquals("#", GAMES.WTNick[3]);
		d.tap(625, 120);		// account table
		assertEquals(3, GAMES.ShowWindows);
		assertEquals("Cid", GAMES.WTNick[1]);
		assertEquals("#", GAMES.WTNick[2]);
		d.tap(185, 120);		// local top 3
		assertEquals(1, GAMES.ShowWindows);
		assertEquals("Carl", d.a.myview2.Cham[1][1]);
		d.tap(185, 120);		// the tab already shown: back to the menu
		assertEquals(6, d.a.Mode);

		down();
		d.tap(770, 87);
		d.tap(575, 120);		// device table with the server down: "No Connect"
		assertEquals(7, d.a.Mode);
		assertEquals(2, GAMES.ShowWindows);
		assertFalse(GAMES.WTGood);
	}

	@Test
	public void statisticsShowTotalsAndLikeIsSentAndRetried() throws Exception {
		Driver d = menu(true);
		MainActivity.GraphicsView v = d.a.myview2;
		d.tap(30, 87);			// statistics
		assertEquals(9, d.a.Mode);
		assertEquals(1, GAMES.Stat1);		// this launch: one run, a first one, no likes
		assertEquals(1, GAMES.Stat2);
		assertEquals(0, GAMES.Stat3);
		assertEquals("-", GAMES.Stat4);

		// Mistake: Like with the server down plays the error sound and can be tried again.
		int port = down();
		d.sounds().clearPlayed();
		d.tap(400, 370);
		assertTrue(d.sounds().wasResourcePlayed(R.raw.wrongs));
		assertFalse(v.OWasLike);
		assertEquals(9, d.a.Mode);
		server = GameServer.start(port);
		d.tap(400, 370);
		assertTrue(v.OWasLike);
		assertTrue(d.sounds().wasResourcePlayed(R.raw.tomenk));
		assertEquals("1", Driver.champions().getString("OWasLike", ""));
		assertEquals(1, GAMES.Stat3);		// read back from the stand-in: its likes +1
		assertEquals(d.a.NewName, GAMES.Stat4);
	}

	@Test
	public void licenceKeyDialogShowsCodeCopiesItAndRefusesWrongKey() throws Exception {
		Driver d = menu(false);
		byte lic = GAMES.LicStat;
		assertTrue(lic >= 2 & GAMES.Demo);
		d.tap(30, 142);			// licence key
		assertEquals(11, d.a.Mode);
		d.click(R.id.button1);
		String code = GAMES.IMEIToCode1(GAMES.imei);
		assertEquals(code, ((TextView) d.a.findViewById(R.id.EditText01)).getText().toString());
		assertEquals("Demo-version", ((TextView) d.a.findViewById(R.id.TextView03)).getText().toString());
		assertEquals(View.VISIBLE, d.a.findViewById(R.id.button2).getVisibility());
		d.click(R.id.button2);
		ClipboardManager clip = (ClipboardManager) d.a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());

		d.sounds().clearPlayed();
		d.type(R.id.EditText02, "WRONG-KEY").click(R.id.button1);
		assertEquals(6, d.a.Mode);
		assertEquals("", GAMES.DiDKey);
		assertEquals("", Driver.champions().getString("DiDKey", "?"));
		assertEquals(lic, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		assertTrue(d.sounds().wasResourcePlayed(R.raw.demoli));
	}
}
