package ru.solberen.units;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import ru.solberen.stub.GameServer;

// The server calls of GAMES and CARDS0 against the server stand-in on a free loopback port.
public class ServerCallsTest {
	static GameServer srv;

	@BeforeClass public static void up() throws Exception {
		srv = GameServer.start(0);
		GAMES.PHPPath = srv.baseUrl();
		GAMES.Index = CARDS0.Index = "indexcrd07.php";
		GAMES.N_G = 52; GAMES.VGT = "5.0S"; GAMES.AcGameID = "crdpiquet";
	}

	@AfterClass public static void down() { srv.stop(); }

	/**
	 * A complete account whose password is always "pw-" plus the nick, so loggedIn and the tests
	 * can log in with it.
	 */
	static GAMES.TDiDUser user(String nick) {
		GAMES.TDiDUser u = new GAMES.TDiDUser();
		u.Nick = nick; u.Pw = "pw-" + nick; u.EMail = nick + "@mail.org"; u.City = "Tver";
		u.Country1 = "Russia"; u.Country2 = "7-000"; u.Sex = "W"; u.DateR = "01.02.2024";
		u.R01 = u.R02 = u.R03 = "xxx";
		return u;
	}

	/**
	 * UsersReadAc fills the other fields of AcUser; Nick and Pw are set here so that AcUser names
	 * the logged-in account.
	 */
	static void loggedIn(String nick) {
		GAMES.UsersCreateAc(user(nick));
		GAMES.UsersReadAc(nick, "pw-" + nick);
		assertEquals("0", GAMES.ResultPOST);
		GAMES.AcUser.Nick = nick; GAMES.AcUser.Pw = "pw-" + nick;
	}

	@Test public void createLoginAndRefusals() {
		GAMES.UsersCreateAc(user("ann"));
		assertEquals("0", GAMES.ResultPOST);
		GAMES.UsersCreateAc(user("ann"));
		// A second create with the same nick is refused with "1".
		assertEquals("1", GAMES.ResultPOST);
		GAMES.AcUser.City = ""; GAMES.AcUser.Sex = "M"; GAMES.AcUser.EMail = "";
		GAMES.UsersReadAc("ann", "pw-ann");
		assertEquals("0", GAMES.ResultPOST);
		assertEquals("Tver", GAMES.AcUser.City);
		assertEquals("W", GAMES.AcUser.Sex);
		assertEquals("ann@mail.org", GAMES.AcUser.EMail);
		// A new account's balance starts at 0.
		assertEquals(0, GAMES.AcUser.R04);
		GAMES.UsersReadAc("ann", "wrong");
		assertNotEquals("0", GAMES.ResultPOST);
	}

	@Test public void worldTableGivesPlaceByScore() {
		// Places traced: a (10) is 1st; b (30) goes above it, 1st; c (20) is 2nd; d ties c and
		// goes below it, 3rd; e (-5) is last of 5.
		assertEquals("1", GAMES.ServerWriteRes("a", "Russia", "Tver", "M", 10, "#", "#"));
		assertTrue(GAMES.WTGood);
		assertEquals("1", GAMES.ServerWriteRes("b", "Russia", "Tver", "M", 30, "#", "#"));
		assertEquals("2", GAMES.ServerWriteRes("c", "Russia", "Tver", "W", 20, "#", "#"));
		assertEquals("3", GAMES.ServerWriteRes("d", "Russia", "Tver", "W", 20, "#", "#"));
		assertEquals("5", GAMES.ServerWriteRes("e", "Russia", "Tver", "W", -5, "#", "#"));
		assertEquals("5", GAMES.ServerReadKols((byte) 2));
	}

	@Test public void gameRecordRoundTrips() {
		loggedIn("cal");
		// 99 is set first so that the read is shown to overwrite it with the zeros of a record not
		// yet saved.
		CARDS0.AcGame.Kon = 99;
		CARDS0.UsersReadGameCARDS("cal", "pw-cal", "crdpiquet");
		assertTrue(CARDS0.WTGood);
		assertEquals(0, CARDS0.AcGame.Kon);
		CARDS0.TDiDGame g = CARDS0.AcGame;
		g.Kon = 7; g.KonL = 3; g.Score = -42; g.Best = 55; g.Sessions = 2; g.Place = 4;
		g.Rating = 1234.5678; g.R1 = 8; g.R2 = 9;
		CARDS0.UsersSaveGameCARDS("cal", "pw-cal", "crdpiquet", g);
		assertTrue(CARDS0.WTGood);
		CARDS0.AcGame = new CARDS0.TDiDGame();
		CARDS0.UsersReadGameCARDS("cal", "pw-cal", "crdpiquet");
		CARDS0.TDiDGame r = CARDS0.AcGame;
		assertTrue(CARDS0.WTGood);
		assertArrayEquals(new int[] {7, 3, -42, 55, 2, 4, 8, 9},
				new int[] {r.Kon, r.KonL, r.Score, r.Best, r.Sessions, r.Place, r.R1, r.R2});
		// Zero tolerance: the rating must survive the round trip with no rounding.
		assertEquals(1234.5678, r.Rating, 0);
		// A wrong password refuses the save.
		CARDS0.UsersSaveGameCARDS("cal", "wrong", "crdpiquet", g);
		assertFalse(CARDS0.WTGood);
	}

	@Test public void licenceNotBoughtWithoutDiDs() {
		loggedIn("dan");
		GAMES.ReadPay();
		assertTrue(GAMES.Price > 0);
		// The new account holds 0 DiDs, so taking the price would go negative and is refused; the
		// balance read back is still 0.
		GAMES.UsersSaveDiDs(-GAMES.Price);
		assertFalse(GAMES.WTGood);
		GAMES.UsersReadDiDs();
		assertTrue(GAMES.WTGood);
		assertEquals("0", GAMES.ResultPOST);
	}

	@Test public void serverDownFailsQuietly() throws Exception {
		int dead;
		// Binds a free port and closes it at once, leaving a port where nothing listens.
		try (ServerSocket s = new ServerSocket(0)) { dead = s.getLocalPort(); }
		GAMES.PHPPath = "http://127.0.0.1:" + dead + "/";
		try {
			// ResultPOST and WTGood are preset to the success values so the asserts show that the
			// failed calls changed them.
			GAMES.ResultPOST = "0";
			GAMES.UsersReadAc("ann", "pw-ann");
			assertNotNull(GAMES.ResultPOST);
			assertNotEquals("0", GAMES.ResultPOST);
			GAMES.WTGood = true;
			assertNotNull(GAMES.ServerWriteRes("e", "Russia", "Tver", "M", 1, "#", "#"));
			assertFalse(GAMES.WTGood);
			CARDS0.WTGood = true;
			CARDS0.UsersReadGameCARDS("ann", "pw-ann", "crdpiquet");
			assertFalse(CARDS0.WTGood);
		} finally {
			// Restored in finally because the other tests of the class share srv.
			GAMES.PHPPath = srv.baseUrl();
		}
	}
}
