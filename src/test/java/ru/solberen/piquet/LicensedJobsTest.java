package ru.solberen.piquet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.solberen.piquet.GameJobsTest.BX;
import static ru.solberen.piquet.GameJobsTest.B7;
import static ru.solberen.piquet.GameJobsTest.B8;

import android.content.SharedPreferences;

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

/**
 * Jobs behind the licence, with the game's own online licence bought on account page 24:
 * rated games, medal page, results page. No key is made; only the app's purchase
 * writes the licence flag on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LicensedJobsTest {
	private static final int DIDS = 130;
	private final int frames = Driver.MaxFrames;
	private GameServer server;

	@Before
	public void reset() {
		Driver.MaxFrames = 12;		// the menu redraws without end: a few frames show each step
		GAMES.AcUser = new GAMES.TDiDUser();
		CARDS0.AcGame = new CARDS0.TDiDGame();
		GAMES.LicOnLine = false; GAMES.AcGameOn = false; GAMES.DiDKey = "";
		GAMES.WTState = 0; GAMES.WTPlaceX = "-1"; GAMES.WTAccount = false;
	}

	@After
	public void stop() {
		Driver.MaxFrames = frames;
		if (server != null) server.stop();
		// the bought licence lives in static state: leave the next tests in demo
		GAMES.LicOnLine = false; GAMES.Demo = true; GAMES.AcOpen = 1; GAMES.AcGameOn = false;
	}

	/** Fresh stand-in, new account with DiDs, licence bought on page 24, back in the menu. */
	private Driver licensed(String nick) throws Exception {
		server = GameServer.start(0);
		Driver d = new Driver(server.baseUrl()).tap(400, 336);	// Slow version: menu
		d.tap(770, 142).click(R.id.buttonA1);		// account star: the panel
		d.type(R.id.EditTextA1, nick).type(R.id.EditTextA2, "pass1234").type(R.id.EditTextA3, "tester@example.com")
				.type(R.id.EditTextA4, "Paris").type(R.id.EditTextA5, "France").click(R.id.buttoncreate);
		assertTrue(server.setDiDs(nick, DIDS));
		d.click(R.id.buttonexit).click(R.id.buttonexit);	// log out and in: the balance is read
		assertEquals(DIDS, GAMES.AcUser.R04);
		d.click(R.id.buttonA2).tap(747, 35).tap(747, 35);	// pages 22, 23, 24
		assertEquals(24, d.a.Mode);
		d.tap(400, 320);		// Buy licence
		d.tap(400, 447);		// Ok: menu
		assertEquals(6, d.a.Mode);
		return d;
	}

	private int down() {
		int port = server.port();
		server.stop();
		server = null;
		return port;
	}

	/** Rigged last trick of deal 6 (late phase set directly), played by taps; returns Res. */
	private static int lastTrickOfPartie(Driver d) {
		MainActivity.GraphicsView v = d.a.myview2;
		v.Pula = 6;
		v.Kol_Vz[1] = 4;
		v.Kol_Vz[2] = 7;
		v.Mn[1] = v.Geld[1] = 60;
		v.Mn[2] = v.Geld[2] = 90;
		GameJobsTest.play(d, "7ч", "Тч", 2);
		GameJobsTest.tapCard(d, "Тч");
		d.tap(BX, B7);
		assertEquals(5, v.XX);
		assertEquals(2, v.YY);
		return v.Res;
	}

	private static CARDS0.TDiDGame stored(String nick) {
		CARDS0.UsersReadGameCARDS(nick, "pass1234", "crdpiquet");
		assertTrue(CARDS0.WTGood);
		return CARDS0.AcGame;
	}

	@Test
	public void licenceIsBoughtWithDiDs() throws Exception {
		Driver d = licensed("Lic01");
		assertTrue(GAMES.LicOnLine);
		assertFalse(GAMES.Demo);
		assertEquals(DIDS - GameServer.PRICE, GAMES.AcUser.R04);
		GAMES.UsersReadDiDs();
		assertEquals("" + (DIDS - GameServer.PRICE), GAMES.ResultPOST);
		assertEquals("N".repeat(GAMES.N_G - 1) + "Y" + "N".repeat(80 - GAMES.N_G), GAMES.UsersReadLics(true));

		d.tap(770, 142);		// the star reopens page 24: Buy is grey now, no second charge
		assertEquals(24, d.a.Mode);
		d.tap(400, 320);
		GAMES.UsersReadDiDs();
		assertEquals("" + (DIDS - GameServer.PRICE), GAMES.ResultPOST);
	}

	@Test
	public void ratedGameIsChargedFirstAndItsSessionEndIsSaved() throws Exception {
		Driver d = licensed("Lic02");
		d.tap(770, 142).tap(52, 35).tap(52, 35).tap(52, 35);	// page 24 back to the panel
		assertEquals(21, d.a.Mode);
		d.click(R.id.buttonA1);
		assertTrue(d.a.findViewById(R.id.checkBox1).isEnabled());
		d.click(R.id.checkBox1);
		assertEquals(3, GAMES.AcOpen);
		d.click(R.id.buttonA1);
		assertEquals(6, d.a.Mode);

		Driver.MaxFrames = frames;
		d.tap(400, 404);		// row 3: the rated game
		assertEquals(1, d.a.Mode);
		assertTrue(GAMES.AcGameOn);
		assertEquals(d.a.getString(R.string.L_AcMes3_0), ShadowToast.getTextOfLatestToast());
		CARDS0.TDiDGame g = stored("Lic02");	// charged before play: a lost game with rating -500
		assertEquals(1, g.Kon);
		assertEquals(-500.0, g.Rating, 1e-9);
		CARDS0.AcGame.KonL = 19;		// the 20th partie of the session, 40 points so far
		CARDS0.AcGame.Score = 40;
		int res = lastTrickOfPartie(d);
		Driver.MaxFrames = 12;
		d.tap(BX, B8);			// end: record re-read and saved, session closed, results sent
		assertFalse(GAMES.AcGameOn);
		assertEquals(5, d.a.ModeMenu);
		assertTrue(GAMES.WTAccount);
		assertEquals("1", GAMES.WTPlaceX);
		assertEquals(DIDS - GameServer.PRICE + CARDS0.Bonus1, GAMES.AcUser.R04);	// DiDs for place 1
		g = stored("Lic02");
		assertEquals(res, g.Rating, 1e-9);		// AcRatingUp replaced the charge by the result
		assertEquals(1, g.Kon);
		assertEquals(1, g.Sessions);
		assertEquals(res + 40, g.Best);
		assertEquals(0, g.KonL);
		GAMES.ServerReadTop10((byte) 3);
		assertEquals("Lic02", GAMES.WTNick[1]);
		assertEquals("" + (res + 40), GAMES.WTScore[1]);

		d.tap(400, 452);		// Close: menu; with the server down no rated game starts
		down();
		d.tap(400, 404);
		assertEquals(6, d.a.Mode);
		assertFalse(GAMES.AcGameOn);
		assertEquals("No Connect!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void medalPageAfterTwentyPartiesUpdatesTheChampions() throws Exception {
		SharedPreferences p = Driver.champions();
		p.edit().putString("Play1_Name", "Tester").putString("Play1_Score", "50").putString("Play1_Kon", "19")
				.putString("Cham01_Name", "Alice").putString("Cham01_Score", "200")
				.putString("Cham02_Name", "Bob").putString("Cham02_Score", "100").commit();
		Driver d = licensed("Lic03");
		MainActivity.GraphicsView v = d.a.myview2;
		Driver.MaxFrames = frames;
		d.tap(400, 338);		// row 1: a named slot starts at once, its 20th partie
		assertEquals(1, d.a.Mode);
		assertEquals(20, v.Kon[1]);
		int total = 50 + lastTrickOfPartie(d);
		Driver.MaxFrames = 12;
		d.tap(BX, B8);
		assertEquals(4, d.a.ModeMenu);		// medal page, first place
		assertEquals(1, v.NewMesto);
		assertEquals("Tester", p.getString("Cham01_Name", ""));
		assertEquals("" + total, p.getString("Cham01_Score", ""));
		assertEquals("Alice", p.getString("Cham02_Name", ""));
		assertEquals("Bob", p.getString("Cham03_Name", ""));
		assertEquals("0", p.getString("Play1_Kon", ""));	// the slot starts a new session
		GAMES.ServerReadStat();
		assertEquals(1, GAMES.Stat[2]);		// one session closed

		d.tap(400, 452);		// Ok: the results page
		assertEquals(5, d.a.ModeMenu);
		assertEquals("Tester", d.a.NewName);
		assertEquals(total, v.Res);
		assertEquals("-1", GAMES.WTPlaceX);
	}

	@Test
	public void resultIsSentToTheWorldTableAndPassportReentered() throws Exception {
		Driver d = licensed("Lic04");
		d.a.NewName = "Tester"; d.a.NewCountry = "France"; d.a.NewCity = "Paris";
		d.a.myview2.Res = 777;
		d.a.ModeMenu = 4;		// the medal page of a finished session (set directly)
		d.tap(400, 452);
		assertEquals(5, d.a.ModeMenu);

		d.tap(400, 358);		// passport
		assertEquals(4, d.a.Mode);
		d.click(R.id.button1).type(R.id.EditText01, "Winner").click(R.id.button1);
		assertEquals(6, d.a.Mode);
		assertEquals(5, d.a.ModeMenu);
		assertEquals("Winner", d.a.NewName);

		int port = down();
		d.tap(400, 316);		// Send with the server down
		assertEquals("No Connect", GAMES.WTPlaceX);
		server = GameServer.start(port);
		d.sounds().clearPlayed();
		d.tap(400, 316);		// Send again
		assertEquals("1", GAMES.WTPlaceX);
		assertTrue("a place in the top 10 sounds good", d.sounds().wasResourcePlayed(R.raw.figood));
		GAMES.ServerReadTop10((byte) 2);
		assertEquals("Winner", GAMES.WTNick[1]);
		assertEquals("France", GAMES.WTCountry[1]);
		assertEquals("777", GAMES.WTScore[1]);
		d.tap(400, 316);		// sent: Send is grey
		assertEquals("1", GAMES.ServerReadKols((byte) 2));
	}
}
