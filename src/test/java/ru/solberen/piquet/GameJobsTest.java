package ru.solberen.piquet;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.solberen.stub.GameServer;
import ru.solberen.units.GAMES;

/** Talon exchange, declarations, tricks, end of deal, end of partie (the app runs in demo). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameJobsTest {
	static final int BX = 700, B7 = 322, B8 = 355, HAND = 425; // button 7/8 and hand row at 800x480
	Driver d;
	MainActivity.GraphicsView v;

	@Before
	public void reset() {
		GAMES.AcGameOn = false;
		GAMES.AcOpen = 1;
	}

	/** Full version, player row 1, passport (demo) twice: the deal screen of a new partie. */
	static Driver startGame(String server) {
		Driver d = new Driver(server);
		int max = Driver.MaxFrames;
		Driver.MaxFrames = 3; // the menu animates; its taps need only a few frames
		try {
			d.tap(400, 144).tap(400, 338);
		} finally {
			Driver.MaxFrames = max;
		}
		d.click(R.id.button1).click(R.id.button1);
		assertEquals(1, d.a.Mode);
		return d;
	}

	/** Gives player p (1 PC, 2 human) these cards, sorted by the game's own Porydok. */
	static void hand(MainActivity.GraphicsView v, int p, String cards) {
		String[] c = cards.split(" ");
		for (int i = 1; i <= 12; i++) {
			v.cards_i[p][i] = i <= c.length ? c[i - 1] : "##";
			v.cards_j[p][i] = (byte) (i <= c.length ? "7891ВДКТ".indexOf(c[i - 1].charAt(0)) + 1 : 99);
			v.cards_k[p][i] = 0;
		}
		MainActivity.GraphicsView.TCards1 t = v.Porydok(v.cards_i[p], v.cards_j[p], v.cards_k[p], (byte) 0, (byte) 2, "#");
		for (int i = 1; i <= 12; i++) {
			v.cards_i[p][i] = t.CaI[i];
			v.cards_j[p][i] = t.CaJ[i];
			v.cards_k[p][i] = t.CaK[i];
		}
		v.Kol_Cards[p] = t.KolC;
	}

	/** Rigged hands in mid-deal: the set result (XX 50) is drawn, then "play" starts the tricks with this leader. */
	static void play(Driver d, String pc, String human, int leader) {
		MainActivity.GraphicsView v = d.a.myview2;
		hand(v, 1, pc);
		hand(v, 2, human);
		v.Num_h = (byte) (13 - v.Kol_Cards[2]);
		v.Hod = (byte) leader;
		v.XX = 50;
		v.YY = 0;
		d.draw();
		d.tap(BX, B7);
	}

	static void tapCard(Driver d, String card) {
		MainActivity.GraphicsView v = d.a.myview2;
		int[] left = v.DrawCardsHelp(v.Ka[2], v.Kc[2], v.Kb[2], v.Kol_Cards[2]);
		for (int i = 1; i <= v.Kol_Cards[2]; i++)
			if (v.cards_i[2][i].equals(card)) { d.tap(left[i] + 10, HAND); return; }
		fail(card + " not in hand");
	}

	static List<String> row(String[] a, int from, int to) {
		return Arrays.asList(Arrays.copyOfRange(a, from, to + 1));
	}

	@Test
	public void discardAndTakeFromTheTalon() {
		d = startGame(null);
		v = d.a.myview2;
		assertEquals(2, v.FHod); // demo keeps Kon 0: the human is elder in deal 1
		d.tap(BX, B7);
		assertEquals(12, v.XX);
		assertFalse("Ok is disabled with nothing chosen", StartAndMenuJobsTest.handled(d, BX, B7));
		assertEquals(12, v.XX);
		assertEquals(0, v.YY);
		List<String> hand = row(v.cards_i[2], 1, 12);
		for (int i = 0; i < 6; i++) d.tap(215 + 30 * i, HAND); // the sixth one is over the limit of 5
		assertEquals(hand.subList(0, 5), row(v.CdI, 1, 5));
		for (int i = 1; i <= 5; i++) assertEquals("chosen card rises", 15, v.High[i]);
		assertEquals("sixth card refused", 0, v.High[6]);
		List<String> talon = row(v.FromPrI[2], 1, 5);
		d.tap(BX, B7);
		assertEquals(13, v.XX);
		assertEquals(12, v.Kol_Cards[2]);
		List<String> now = row(v.cards_i[2], 1, 12);
		assertTrue(now.containsAll(talon));
		assertTrue(row(v.SnosI[2], 1, 5).containsAll(hand.subList(0, 5)));
		for (String c : hand.subList(0, 5)) assertFalse(now.contains(c));
		assertEquals(12, v.Kol_Cards[1]);
	}

	@Test
	public void declarationsPointSequenceSetAndRepique() {
		d = startGame(null);
		v = d.a.myview2;
		d.tap(BX, B7);
		d.tap(215, HAND);
		d.tap(BX, B7);
		assertEquals(13, v.XX);
		hand(v, 1, "7к 9к Вк Дк 8б 1б Дб Кб 7п 9п Вп Кп");
		hand(v, 2, "7ч 8ч 9ч 1ч Вч Дч Кч Тч Тк Тб Тп Кк");
		d.tap(BX, B7); // point: 8 hearts
		assertEquals(30, v.XX);
		assertEquals(8, v.Mn[2]);
		assertFalse("exit to menu is grey", StartAndMenuJobsTest.handled(d, BX, B8));
		assertEquals(30, v.XX);
		d.tap(BX, B7); // sequence: a huitieme scores 18
		assertEquals(40, v.XX);
		assertEquals(26, v.Mn[2]);
		d.tap(BX, B7); // set: four aces 14, then repique +60 (40 against 0)
		assertEquals(50, v.XX);
		assertEquals(100, v.Mn[2]);
		assertEquals(100, v.Geld[2]);
		assertEquals(0, v.Mn[1]);
		assertEquals(12, v.Kol_Cards[2]);
	}

	@Test
	public void trickPlayAndFollowingSuit() {
		d = startGame(null);
		v = d.a.myview2;
		play(d, "8ч 7п 8п", "7ч Тп 7к", 2);
		assertEquals(2, v.XX);
		tapCard(d, "7ч"); // the PC must follow with its only heart and wins
		assertEquals(3, v.XX);
		assertEquals("8ч", v.Karta_Hod[2]);
		d.tap(BX, B7); // trick to the PC, which leads a spade
		assertEquals(1, v.Kol_Vz[1]);
		assertEquals(2, v.XX);
		assertEquals("п", v.Karta_Hod[1].substring(1));
		android.graphics.Bitmap before = d.draw();
		tapCard(d, "7к"); // mistake: a club while holding a spade
		assertEquals(1, v.GLog);
		assertFalse("the error message shows", before.sameAs(d.draw()));
		assertEquals(2, v.XX);
		assertEquals(0, v.YY);
		assertEquals(2, v.Kol_Cards[2]);
		assertTrue(row(v.cards_i[2], 1, 2).contains("7к"));
		tapCard(d, "Тп");
		assertEquals(3, v.XX);
		d.tap(BX, B7);
		assertEquals(1, v.Kol_Vz[2]);
		assertEquals(2, v.Hod); // the winner leads
		assertEquals(2, v.XX);
		assertEquals(2, v.Mn[1]); // lead + won the human's lead
		assertEquals(2, v.Mn[2]); // lead + won the PC's lead
	}

	@Test
	public void endOfDealAndNextDeal() {
		d = startGame(null);
		v = d.a.myview2;
		v.Kol_Vz[1] = 4;
		v.Kol_Vz[2] = 7;
		v.Mn[1] = v.Geld[1] = 5;
		v.Mn[2] = v.Geld[2] = 10;
		play(d, "7ч", "Тч", 2);
		tapCard(d, "Тч");
		d.tap(BX, B7); // the last trick
		assertEquals(5, v.XX);
		assertEquals(1, v.YY);
		assertEquals(8, v.Kol_Vz[2]);
		assertEquals(22, v.Geld[2]); // 10 + lead + last trick + 10 for the majority
		assertEquals(17, v.Res);
		assertFalse("exit to menu is grey before deal 6", StartAndMenuJobsTest.handled(d, BX, B8));
		assertEquals(5, v.XX);
		assertEquals(1, d.a.Mode);
		d.tap(BX, B7);
		assertEquals(0, v.XX);
		assertEquals(2, v.Pula);
		assertEquals(22, v.Geld[2]);
		assertEquals(0, v.Mn[2]);
		assertEquals(12, v.Kol_Cards[1]);
		assertEquals(12, v.Kol_Cards[2]);
		assertEquals(1, v.FHod); // elder hand alternates: the human is younger now
		d.tap(BX, B7); // the PC exchanges, then the human chooses
		assertEquals(12, v.XX);
		for (int i = 0; i < 4; i++) d.tap(215 + 30 * i, HAND);
		assertEquals("##", v.CdI[4]); // the younger hand may discard 3 only
		assertEquals(0, v.High[4]);
		assertEquals(15, v.High[3]);
	}

	/** In demo: partie 6 ends, the statistics go up, the slot (20 parties played) keeps its score and no medal. */
	@Test
	public void endOfPartieInDemo() throws Exception {
		GameServer s = GameServer.start(0);
		String path = GAMES.PHPPath;
		try {
			Driver.champions().edit()
					.putString("Play1_Name", "Tester").putString("Play1_Score", "50").putString("Play1_Kon", "20")
					.putString("Cham01_Name", "Alice").putString("Cham01_Score", "10").commit();
			d = startGame(s.baseUrl());
			v = d.a.myview2;
			v.Pula = 6;
			v.Kol_Vz[1] = 4;
			v.Kol_Vz[2] = 7;
			v.Mn[1] = v.Geld[1] = 60;
			v.Mn[2] = v.Geld[2] = 90;
			play(d, "7ч", "Тч", 2);
			tapCard(d, "Тч");
			d.tap(BX, B7);
			assertEquals(5, v.XX);
			assertEquals(2, v.YY);
			assertEquals(102 + 60 + 100, v.Res); // the PC is under 100: both totals + 100
			assertFalse("next deal is grey after deal 6", StartAndMenuJobsTest.handled(d, BX, B7));
			assertEquals(5, v.XX);
			d.tap(BX, B8);
			assertEquals(6, d.a.Mode);
			assertEquals(1, d.a.ModeMenu); // no medal page (4) in demo
			android.content.SharedPreferences p = Driver.champions();
			assertEquals("50", p.getString("Play1_Score", ""));
			assertEquals("20", p.getString("Play1_Kon", ""));
			assertEquals("Alice", p.getString("Cham01_Name", ""));
			GAMES.ServerReadStat();
			assertTrue(GAMES.WTGood);
			assertEquals(1, GAMES.Stat[1]); // games
			assertEquals(0, GAMES.Stat[2]); // sessions: none closed in demo
			assertEquals(262, GAMES.Stat[3]);
		} finally {
			s.stop();
			GAMES.PHPPath = path;
		}
	}
}
