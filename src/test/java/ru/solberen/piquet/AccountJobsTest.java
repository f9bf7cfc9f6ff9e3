/*
 * Robolectric tests that drive the account panel and account pages 22 to 24 against a stub
 * GameServer started with port 0 and stopped after each test. Account, licence and game state sits
 * in static GAMES and CARDS0 fields, so setUp resets it to keep one test's login or records from
 * leaking into the next. The helpers build on each other: launch starts the app at the menu,
 * openPanel reaches the empty login form, fill types the fields, and createAccount creates and
 * logs in an account. Taps are screen points for the 800x480 landscape layout.
 */
package ru.solberen.piquet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import ru.solberen.stub.GameServer;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/** Account panel, account pages 22..24, rated account games (behind the licence: demo). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AccountJobsTest {
	private GameServer server;

	@Before
	public void setUp() throws Exception {
		server = GameServer.start(0);
		GAMES.AcUser = new GAMES.TDiDUser();
		GAMES.LicOnLine = false;
		GAMES.AcGameOn = false;
		CARDS0.AcGame = new CARDS0.TDiDGame();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void accountPanelCreatesLogsInAndOutSavesAndDeletes() {
		Driver d = openPanel();
		// The mail has no '@': the first create is answered with L_AcWr3_0 and leaves AcOpen at 1,
		// and a second create after typing a real mail succeeds.
		fill(d, "Tester01", "pass1234", "tester.example.com");
		d.click(R.id.buttoncreate);
		assertEquals(d.a.getString(R.string.L_AcWr3_0), text(d, R.id.TextViewMes));
		assertEquals(1, GAMES.AcOpen);
		assertEquals("Members: 0", text(d, R.id.TextViewA1));

		d.type(R.id.EditTextA3, "tester@example.com").click(R.id.buttoncreate);
		assertEquals(d.a.getString(R.string.L_AcCreateY_0), text(d, R.id.TextViewMes));
		assertEquals(2, GAMES.AcOpen);
		assertEquals("Log Out", text(d, R.id.buttonexit));
		assertEquals("Members: 1", text(d, R.id.TextViewA1));
		// play-for-rating needs the licence: in demo the box stays off
		assertFalse(d.a.findViewById(R.id.checkBox1).isEnabled());

		// Save writes Nick and Pw to the "Account" preferences, and delete blanks Nick to "" and
		// enables save again.
		SharedPreferences acc = d.a.getSharedPreferences("Account", Context.MODE_PRIVATE);
		d.click(R.id.buttonsave);
		assertEquals("Tester01", acc.getString("Nick", null));
		assertEquals("pass1234", acc.getString("Pw", null));
		assertTrue(d.a.findViewById(R.id.buttondelete).isEnabled());
		d.click(R.id.buttondelete);
		assertEquals("", acc.getString("Nick", null));
		assertTrue(d.a.findViewById(R.id.buttonsave).isEnabled());

		d.click(R.id.buttonexit);
		assertEquals(1, GAMES.AcOpen);
		assertEquals("Log In", text(d, R.id.buttonexit));
		// After logging out, creating the same nick is refused with L_AcEstNick_0, since the
		// server already holds it.
		d.click(R.id.buttoncreate);
		assertEquals(d.a.getString(R.string.L_AcEstNick_0), text(d, R.id.TextViewMes));
		assertEquals(1, GAMES.AcOpen);

		// setDiDs returns true only for a nick the server knows, and the next login reads R04 back
		// as 40, yet the licence stays off in demo.
		assertTrue(server.setDiDs("Tester01", 40));
		d.click(R.id.buttonexit);		// log in again: the profile comes from the server
		assertEquals(2, GAMES.AcOpen);
		assertEquals(40, GAMES.AcUser.R04);
		assertEquals("Log Out", text(d, R.id.buttonexit));
		assertFalse(GAMES.LicOnLine);
		assertTrue(GAMES.Demo);
		assertFalse(d.a.findViewById(R.id.checkBox1).isEnabled());

		d.click(R.id.buttonA1);
		assertEquals(6, d.a.Mode);
		assertEquals(2, GAMES.AcOpen);
	}

	@Test
	public void accountPagesShowProfileTop10AndDiDsAndRefuseTheLicenceWithoutDiDs() {
		Driver d = createAccount("Tester02");
		// server records: a rival ahead in the rating, and this account's own game record
		GAMES.TDiDUser rival = new GAMES.TDiDUser();
		rival.Nick = "Rival01"; rival.Pw = "rival123";
		GAMES.UsersCreateAc(rival);
		// Rival01 at 30.5 outranks Tester02 at 12.5, so Tester02's place is 2 and AcTop10, counted
		// from 1, holds Rival01, Tester02 and then an empty slot.
		CARDS0.UsersSaveGameCARDS("Rival01", "rival123", "crdpiquet", record(3, 30.5));
		CARDS0.UsersSaveGameCARDS("Tester02", "pass1234", "crdpiquet", record(7, 12.5));

		d.click(R.id.buttonA2);
		assertEquals(22, d.a.Mode);
		assertEquals(7, CARDS0.AcGame.Kon);
		assertEquals(12.5, CARDS0.AcGame.Rating, 1e-9);
		assertEquals(2, CARDS0.AcGame.Place);
		// The tap at 747,35 steps forward one page: 22 to 23, then 23 to 24.
		d.tap(747, 35);
		assertEquals(23, d.a.Mode);
		assertEquals("Rival01", GAMES.AcTop10[1].Nick);
		assertEquals("Tester02", GAMES.AcTop10[2].Nick);
		assertEquals("", GAMES.AcTop10[3].Nick);
		d.tap(747, 35);
		assertEquals(24, d.a.Mode);
		assertEquals(0, GAMES.AcUser.R04);
		assertEquals(GameServer.PRICE, GAMES.Price);

		d.tap(400, 320);		// buy the licence with 0 DiDs: refused (page 24 buttons are not scaled)
		assertEquals(24, d.a.Mode);
		assertFalse(GAMES.LicOnLine);
		assertTrue(GAMES.Demo);
		assertFalse(GAMES.IsOnLineLic(GAMES.N_G, true));

		// Draining the activities started so far means the next opened() call returns only the pay
		// URL from the top-up tap.
		d.opened();
		d.tap(400, 270);		// top up: nick copied, pay page opened
		assertEquals(d.a.getString(R.string.L_AcClip_0), ShadowToast.getTextOfLatestToast());
		assertEquals(server.baseUrl() + "pay", d.opened());
		d.tap(52, 35).tap(400, 447);
		assertEquals(6, d.a.Mode);
		assertEquals(23, d.a.ModeAcc);
	}

	@Test
	public void ratedGameStaysBehindTheLicence() {
		Driver d = createAccount("Tester03");
		// AcOpen 3 (play for rating) needs the licence: the box stays disabled in demo
		assertFalse(d.a.findViewById(R.id.checkBox1).isEnabled());
		d.click(R.id.buttonsave);

		// next start: the saved account logs in by itself, but only to AcOpen 2 in demo
		d = launch();
		assertEquals(2, GAMES.AcOpen);
		assertTrue(GAMES.AcIsOnDisk);
		assertTrue(GAMES.Demo);
		d.tap(400, 404);		// row 3 is the plain slot: passport, no rated game
		assertEquals(4, d.a.Mode);
		assertFalse(GAMES.AcGameOn);
		CARDS0.UsersReadGameCARDS("Tester03", "pass1234", "crdpiquet");
		assertTrue(CARDS0.WTGood);
		assertEquals(0, CARDS0.AcGame.Kon);		// nothing charged on the server

		// With the stub stopped, the saved account's login fails and the next start stays at
		// AcOpen 1.
		server.stop();			// server down: the saved account cannot log in
		d = launch();
		assertEquals(1, GAMES.AcOpen);
	}

	private Driver launch() {
		// Each launch first writes the stub's URL to the Champions preference PHPPath, so the app
		// talks only to this test's server.
		return new Driver(server.baseUrl()).tap(400, 336);	// Slow version: menu without animation
	}

	private Driver createAccount(String nick) {
		Driver d = openPanel();
		fill(d, nick, "pass1234", "tester@example.com");
		d.click(R.id.buttoncreate);
		assertEquals(2, GAMES.AcOpen);
		return d;
	}

	/**
	 * Only Kon and Rating are set; the record is stored under "crdpiquet", the same game name the
	 * app reads on page 22.
	 */
	private static CARDS0.TDiDGame record(int kon, double rating) {
		CARDS0.TDiDGame g = new CARDS0.TDiDGame();
		g.Kon = kon; g.Rating = rating;
		return g;
	}

	private Driver openPanel() {
		Driver d = launch();
		// The tap at 770,142 opens the account panel (Mode 21), and "Log In" on the exit button
		// shows that nobody is logged in yet.
		d.tap(770, 142);
		assertEquals(21, d.a.Mode);
		d.click(R.id.buttonA1);
		assertEquals("Log In", text(d, R.id.buttonexit));
		return d;
	}

	private static void fill(Driver d, String nick, String pw, String mail) {
		d.type(R.id.EditTextA1, nick).type(R.id.EditTextA2, pw).type(R.id.EditTextA3, mail)
				.type(R.id.EditTextA4, "Paris").type(R.id.EditTextA5, "France");
	}

	private static String text(Driver d, int id) {
		// Buttons are read through the TextView cast too, since a Button extends TextView.
		return ((TextView) d.a.findViewById(id)).getText().toString();
	}
}
