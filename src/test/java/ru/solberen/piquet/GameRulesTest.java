package ru.solberen.piquet;

import static org.junit.Assert.*;
import static ru.solberen.piquet.GameJobsTest.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.solberen.units.GAMES;

/** Piquet rules as the GraphicsView applies them: declarations, discards, tricks, bonuses, deal and partie scores. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameRulesTest {
	MainActivity.GraphicsView v;

	@Before
	public void reset() {
		GAMES.AcGameOn = false;
	}

	void deal(String pc, String human) {
		hand(v, 1, pc);
		hand(v, 2, human);
	}

	int chosen() {
		int n = 0;
		for (int i = 1; i <= 12; i++) if (!v.ChooseI[i].equals("##")) n++;
		return n;
	}

	@Test
	public void declarations() {
		v = new Driver(null).a.myview2;
		Arrays.fill(v.NoCards, "##");
		Arrays.fill(v.IsCards, "##");
		// point by length (6 against 5), sequence by top card (quart to A over quart to Q), quatorze over trio
		deal("9п Вп Дп Кп Тп Тб Тк 8ч Кч 7б 9б Дк", "7ч 9ч 1ч Вч Дч Тч 1б 1к 1п 8к 7п Кб");
		v.LongSuit();
		assertEquals(2, v.WhoC);
		assertEquals(6, chosen());
		v.ShowSeq();
		assertEquals(1, v.WhoC);
		assertEquals(4, v.MSeq);
		v.ShowGr();
		assertEquals(2, v.WhoC);
		assertEquals(14, v.MGro);
		// equal length: the higher pip count (A 11, courts 10) wins; equal best sequences: nobody scores
		deal("7п 8п 9п 1п Вп 8ч 1ч Дч Кч Тч 7б 9б", "7к 8к 9к 1к Вк 7ч 9ч Вч 8б 1б Дб Дп");
		v.LongSuit();
		assertEquals(1, v.WhoC);
		assertEquals(5, chosen());
		assertEquals("ч", v.ChooseI[1].substring(1));
		v.ShowSeq();
		assertEquals(3, v.WhoC);
		assertEquals(0, chosen());
		// the better sequence scores all its holder's sequences: quint 15 + tierce 3
		deal("7п 8п 9п 1п Вп 8ч 1ч Дч Кч Тч 7б 9б", "7к 8к 9к 1к Тп 7ч 9ч Вч 8б 1б Дб Дп");
		v.ShowSeq();
		assertEquals(1, v.WhoC);
		assertEquals(18, v.MSeq);
		assertEquals(8, chosen());
		// equal point: nobody; no sequences; trio of aces beats trio of kings and scores with the trio of tens
		deal("7п 9п Вп Кп Тч Тб Тк 1ч 1б 1к 8ч 8б", "7к 9к Вк Кк Кч Кб Дч Дб 8п 1п Тп 7ч");
		v.LongSuit();
		assertEquals(0, v.WhoC);
		assertEquals(0, chosen());
		v.ShowSeq();
		assertEquals(0, v.WhoC);
		v.ShowGr();
		assertEquals(1, v.WhoC);
		assertEquals(6, v.MGro);
	}

	@Test
	public void pcDiscardStaysWithinItsLimit() {
		v = new Driver(null).a.myview2;
		String h = "7п 9п Вп Кп Тч Тб Тк 1ч 1б 1к 8ч 8б"; // the PC wants to discard 5 of these
		for (int max : new int[] {5, 3}) { // elder up to 5 (at least 1), younger up to 3
			hand(v, 1, h);
			v.IntSnos(v.cards_i[1], v.cards_j[1], (byte) max);
			int n = 0;
			while (n < 5 && !v.CdI[n + 1].equals("##")) n++;
			assertTrue(n >= 1 && n <= max);
			assertTrue(Arrays.asList(h.split(" ")).containsAll(Arrays.asList(v.CdI).subList(1, n + 1)));
			assertEquals(n, new HashSet<>(Arrays.asList(v.CdI).subList(1, n + 1)).size());
		}
	}

	@Test
	public void repiquePiqueAndTricks() {
		Driver d = startGame(null);
		v = d.a.myview2;
		assertEquals(2, v.FHod); // the human is elder
		// repique: 30 from declarations only when the other has 0, checked on the set result
		v.Mn[1] = 1;
		v.Mn[2] = v.Geld[2] = 30;
		v.XX = 50;
		v.YY = 0;
		d.draw();
		assertEquals(30, v.Mn[2]);
		v.Mn[1] = 0;
		d.draw();
		assertEquals(90, v.Mn[2]);
		assertEquals(90, v.Geld[2]);
		assertTrue(v.WasRePik);
		// pique: the lead brings 29 to 30 against 0: +30
		v.WasRePik = false;
		v.Mn[2] = v.Geld[2] = 29;
		v.Kol_Vz[1] = v.Kol_Vz[2] = 5;
		play(d, "Тч 8п", "7ч Тк", 2);
		tapCard(d, "7ч"); // the PC follows with Тч and wins
		assertEquals(3, v.XX);
		assertEquals(60, v.Mn[2]);
		assertTrue(v.WasPik);
		d.tap(BX, B7); // the PC leads 8п
		assertEquals(2, v.Mn[1]); // 1 for winning the other's lead, 1 for leading
		assertEquals(2, v.XX);
		tapCard(d, "Тк"); // void in spades: any card may be played, and it cannot win
		assertEquals(3, v.XX);
		d.tap(BX, B7);
		assertEquals(5, v.XX);
		assertEquals(7, v.Kol_Vz[1]);
		assertEquals(1 + 1 + 1 + 10, v.Mn[1]); // + lead, nothing for winning its own lead, last trick, majority
		assertEquals(60, v.Mn[2]);
	}

	/** Draws the end of a deal once (XX 5) with these tricks and partie totals. */
	void endDeal(Driver d, int pula, int vz1, int vz2, int g1, int g2) {
		v.Pula = (byte) pula;
		v.Kol_Vz[1] = (byte) vz1;
		v.Kol_Vz[2] = (byte) vz2;
		v.Mn[1] = v.Mn[2] = 0;
		v.Geld[1] = g1;
		v.Geld[2] = g2;
		v.XX = 5;
		v.YY = 0;
		d.draw();
	}

	@Test
	public void dealAndPartieScores() {
		Driver d = startGame(null);
		v = d.a.myview2;
		v.XX = 50; // the set result keeps the hands for the end of the deal
		v.YY = 0;
		d.draw();
		endDeal(d, 1, 7, 5, 20, 35); // majority of tricks: 10
		assertEquals(10, v.Mn[1]);
		assertEquals(0, v.Mn[2]);
		assertEquals(5, v.Res);
		assertEquals(1, v.YY);
		endDeal(d, 1, 5, 7, 0, 0);
		assertEquals(10, v.Mn[2]);
		endDeal(d, 1, 0, 12, 0, 0); // capot: 40 instead of 10
		assertEquals(40, v.Mn[2]);
		endDeal(d, 1, 6, 6, 0, 0); // cards divided: nothing
		assertEquals(0, v.Mn[1] + v.Mn[2]);
		endDeal(d, 6, 6, 6, 80, 150); // loser under 100: sum + 100
		assertEquals(330, v.Res);
		assertEquals(2, v.YY);
		endDeal(d, 6, 6, 6, 120, 150); // both over 100: difference + 100
		assertEquals(130, v.Res);
		endDeal(d, 6, 6, 6, 150, 80);
		assertEquals(-330, v.Res);
		endDeal(d, 6, 6, 6, 150, 120);
		assertEquals(-130, v.Res);
	}

	/** A deal under way; every card but the human's is known to be gone: the PC's sample is the human's hand. */
	Driver pcKnows(String human) {
		Driver d = startGame(null);
		v = d.a.myview2;
		Arrays.fill(v.PrikI[1], "##"); // no untaken talon
		Arrays.fill(v.IsCards, "##");
		Arrays.fill(v.NoCards, "##");
		int n = 1;
		for (String r : "7891ВДКТ".split("")) for (String s : "чбкп".split("")) if (!human.contains(r + s)) v.NoCards[n++] = r + s;
		return d;
	}

	@Test
	public void pcRanksTheHumansTenBelowTheJack() {
		Driver d = pcKnows("1ч 7п");
		play(d, "9ч Дч", "1ч 7п", 1); // the PC leads with two cards left
		// Q beats 10 (10 ranks below J): Дч takes the 10, then 9ч wins as the human has no heart; 9ч first loses both
		assertEquals("Дч", v.Karta_Hod[1]);
	}

	@Test
	public void pcGoingForPiqueLeadsItsBestTopCard() {
		Driver d = pcKnows("Вк 7к 8ч Вп");
		v.Mn[1] = 29; // the lead brings 30 against 0
		play(d, "9к 9п Вч Тк", "Вк 7к 8ч Вп", 1);
		// both tops score: Вч first takes 3 tricks, Тк first only 2
		assertEquals("Вч", v.Karta_Hod[1]);
		assertTrue(v.ForPik);
		assertEquals(60, v.Mn[1]);
	}

	@Test
	public void searchAtTheLeadMinimisesTheOtherSidesTricksForEitherSide() {
		v = new Driver(null).a.myview2;
		hand(v, 1, "Тч 7п");
		hand(v, 2, "8п 9п");
		String[] trick = {"##", "##", "##", "##", "##"};
		byte[] trickJ = {99, 99, 99, 99, 99};
		v.ItMax = 57;
		for (byte side = 1; side <= 2; side++) { // Тч first keeps a trick, 7п first loses both
			byte[] r = v.OptimHod(v.cards_i[1], v.cards_i[2], v.cards_j[1], v.cards_j[2], trick, trickJ, "#",
					(byte) 0, (byte) 0, (byte) 1, side, (byte) 1, false, (byte) 20, false, false, false, new byte[13], (byte) 11);
			assertEquals("Тч", v.cards_i[1][r[0]]);
		}
	}
}
