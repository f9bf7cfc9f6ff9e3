package ru.solberen.units;

import static org.junit.Assert.*;

import android.content.Context;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.solberen.piquet.Driver;
import ru.solberen.stub.GameServer;

// GAMES rules: the licence check, the online licence flags, the account rating, number and
// country formats.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GamesRulesTest {
	GameServer srv;

	@Before public void up() throws Exception {
		srv = GameServer.start(0);
		GAMES.PHPPath = srv.baseUrl();
		GAMES.Index = CARDS0.Index = "indexcrd07.php";
		GAMES.LicOnLine = false; GAMES.DiDKey = "";
		GAMES.AcUser = new GAMES.TDiDUser();
	}

	@After public void down() { srv.stop(); GAMES.PHPPath = "http://localhost/"; }

	@Test public void wrongKeyAtStartLeavesTheDemo() {
		// The key is stored in the "Champions" preferences before the Driver starts, so startup
		// reads it into GAMES.DiDKey; the state must still be Demo with LicStat 3.
		RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE)
				.edit().putString("DiDKey", "0123-4567-89AB-CDEF").commit();
		String s = new Driver(srv.baseUrl()).state();
		assertEquals("0123-4567-89AB-CDEF", GAMES.DiDKey);
		assertTrue(s, s.startsWith("Mode=-1 ") && s.contains("LicStat=3 Demo=true"));
	}

	/**
	 * An 80-character block of 'N' with one 'Y' at index yAt; the block flag true covers games 1
	 * to 80 at index game-1, the other block covers game 81 up, so flags(51) marks game 52 and
	 * flags(4) marks game 85.
	 */
	static String flags(int yAt) {
		char[] c = new char[80];
		Arrays.fill(c, 'N');
		c[yAt] = 'Y';
		return new String(c);
	}

	@Test public void onlineLicenceReadsTheRightFlagOfEachBlock() {
		GAMES.N_G = 52; GAMES.VGT = "5.0S";
		GAMES.TDiDUser u = new GAMES.TDiDUser();
		u.Nick = "lic"; u.Pw = "pw-lic"; u.EMail = "lic@mail.org"; u.City = "Tver";
		u.Country1 = "Russia"; u.Country2 = "2-643"; u.Sex = "M"; u.DateR = "01.02.2024";
		GAMES.UsersCreateAc(u);
		GAMES.UsersReadAc("lic", "pw-lic");
		assertEquals("0", GAMES.ResultPOST);
		GAMES.AcUser.Nick = "lic"; GAMES.AcUser.Pw = "pw-lic";
		assertFalse(GAMES.IsOnLineLic(52, true));
		GAMES.UsersSaveLics(flags(51), true);		// game 52
		GAMES.UsersSaveLics(flags(4), false);		// game 85
		assertTrue(GAMES.WTGood);
		assertTrue(GAMES.IsOnLineLic(52, true));
		// Only the exact index counts: the neighbours 51 and 53, and 5, which sits at index 4 in
		// the other block, stay unlicensed.
		assertFalse(GAMES.IsOnLineLic(51, true) | GAMES.IsOnLineLic(53, true) | GAMES.IsOnLineLic(5, true));
		assertTrue(GAMES.IsOnLineLic(85, false));
		assertFalse(GAMES.IsOnLineLic(84, false) | GAMES.IsOnLineLic(86, false) | GAMES.IsOnLineLic(132, false));
		GAMES.AcUser.Pw = "wrong";
		assertFalse(GAMES.IsOnLineLic(52, true));
	}

	@Test public void ratingNumbersAndCountries() {
		// charged as lost by crush 500 at the start of game 5, then its real result 30: the mean moves by (30-10)/5
		double r = GAMES.AcRatingDown(10, 5, 1, 500, 20);
		assertEquals(-92, r, 1e-9);
		assertEquals(14, GAMES.AcRatingUp(r, 5, 30, 500, 20), 1e-9);
		// past 20 games the step is 1/20
		assertEquals(11, GAMES.AcRatingUp(GAMES.AcRatingDown(10, 30, 1, 500, 20), 30, 30, 500, 20), 1e-9);
		// Two decimals each; -0.001 rounds to "0.00" with no minus sign, and 1234.5678 rounds to
		// 1234.57.
		assertEquals("12.50 -3.00 0.00 1234.57", GAMES.PlusZero2(12.5) + " " + GAMES.PlusZero2(-3) + " "
				+ GAMES.PlusZero2(-0.001) + " " + GAMES.PlusZero2(1234.5678));
		assertEquals("2-643", GAMES.CountryToN("Russia"));
		// Russian names and surrounding spaces map to the same code; an unknown country gives
		// "1-000".
		assertEquals("2-643", GAMES.CountryToN(" Россия "));
		assertEquals("2-826", GAMES.CountryToN("United Kingdom"));
		assertEquals("1-000", GAMES.CountryToN("Atlantis"));
	}
}
