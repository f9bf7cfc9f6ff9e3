package ru.solberen.piquet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/** Options pages 1-5, About page, rules link, other-games page (taps at 800x480). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OptionsAndPagesJobsTest {
	private Driver d;

	@Before
	public void launch() {
		d = new Driver(null);
		Driver.MaxFrames = 3; // the menu's candles redraw forever; a few frames show each change
		d.tap(400, 144); // Full version -> menu
		assertEquals(6, d.a.Mode);
	}

	@After
	public void restore() {
		Driver.MaxFrames = 150;
	}

	private String pref(String key) {
		return Driver.champions().getString(key, null);
	}

	private Bitmap cut(int x, int y, int w, int h) {
		return Bitmap.createBitmap(d.draw(), x, y, w, h);
	}

	private void openOptions(int page) {
		d.tap(700, 240);
		assertEquals(3, d.a.ModeMenu);
		for (int p = 1; p < page; p++) d.tap(494, 337); // right arrow
		assertEquals(page, d.a.myview2.NOpt);
	}

	/** Taps (x,y) and tells whether the confirming ding sounded. */
	private boolean dings(int x, int y) throws Exception {
		ShadowSoundPool s = d.sounds();
		s.clearPlayed();
		d.tap(x, y);
		return s.wasResourcePlayed(R.raw.ding11);
	}

	@Test
	public void page1LanguageSpeedSound() throws Exception {
		openOptions(1);
		d.tap(314, 337); // mistake: no left arrow on page 1
		assertEquals(1, d.a.myview2.NOpt);
		assertEquals("0", pref("Lan"));

		Bitmap[] title = new Bitmap[4];
		title[0] = cut(300, 90, 200, 60);
		for (int lang = 1; lang <= 3; lang++) {
			d.tap(359, 184);
			assertEquals(lang % 3, d.a.W_L);
			assertEquals("" + lang % 3, pref("Lan"));
			title[lang] = cut(300, 90, 200, 60);
			assertFalse("texts change language", title[lang].sameAs(title[lang - 1]));
		}
		assertTrue(title[3].sameAs(title[0]));

		Bitmap speed = cut(400, 240, 60, 25);
		d.tap(359, 244);
		assertEquals("11", pref("Speed"));
		assertFalse(cut(400, 240, 60, 25).sameAs(speed));

		Bitmap sound = cut(400, 295, 80, 25);
		assertFalse("switching off is silent", dings(359, 304));
		assertEquals("0", pref("Sound"));
		assertFalse(cut(400, 295, 80, 25).sameAs(sound));
		assertFalse("no sounds while off", dings(359, 244));
		assertTrue(dings(359, 304));
		assertEquals("1", pref("Sound"));
		assertTrue(cut(400, 295, 80, 25).sameAs(sound));

		d.tap(400, 451); // Ok
		assertEquals(1, d.a.ModeMenu);
	}

	@Test
	public void pages2to5CardsBackShowEndBackground() {
		openOptions(2);
		// card set
		Bitmap cards = cut(305, 162, 190, 100);
		d.tap(340, 210); // mistake: the sample cards are no button
		assertEquals("1", pref("Cards"));
		d.tap(402, 293);
		assertEquals("2", pref("Cards"));
		assertFalse("preview cards change", cut(305, 162, 190, 100).sameAs(cards));
		for (int i = 0; i < 6; i++) d.tap(402, 293);
		assertEquals("1", pref("Cards"));
		assertTrue(cut(305, 162, 190, 100).sameAs(cards));

		// card back
		d.tap(494, 337);
		assertEquals(3, d.a.myview2.NOpt);
		Bitmap back = cut(365, 162, 70, 100);
		d.tap(400, 250); // mistake: the back itself is no button
		assertEquals("4", pref("Decks"));
		d.tap(402, 293);
		assertEquals("5", pref("Decks"));
		assertFalse("shown back changes", cut(365, 162, 70, 100).sameAs(back));

		// show hands at the end
		d.tap(494, 337);
		assertEquals(4, d.a.myview2.NOpt);
		Bitmap yes = cut(400, 235, 80, 25);
		d.tap(359, 184); // mistake: row 1 does nothing on page 4
		assertEquals("1", pref("Opt1"));
		assertEquals(0, d.a.W_L);
		d.tap(359, 244);
		assertEquals("0", pref("Opt1"));
		assertFalse(cut(400, 235, 80, 25).sameAs(yes));

		// background
		d.tap(494, 337);
		assertEquals(5, d.a.myview2.NOpt);
		d.tap(494, 337); // mistake: no right arrow on page 5
		assertEquals(5, d.a.myview2.NOpt);
		int bg = d.draw().getPixel(210, 240);
		d.tap(359, 184); // style: 16 -> 2
		assertEquals("2", pref("BG"));
		int bg2 = d.draw().getPixel(210, 240);
		assertTrue("background changes", bg2 != bg);
		d.tap(359, 244); // colour: 2 -> 3
		assertEquals("3", pref("BG"));
		assertTrue(d.draw().getPixel(210, 240) != bg2);

		d.tap(314, 337); // left arrow
		assertEquals(4, d.a.myview2.NOpt);
		d.tap(400, 451);
		assertEquals(1, d.a.ModeMenu);
	}

	@Test
	public void aboutRulesAndOtherGamesLinks() {
		// About
		d.tap(100, 240);
		assertEquals(2, d.a.ModeMenu);
		assertTrue(GAMES.N_Link == 1 || GAMES.N_Link == 2);
		d.tap(400, 196); // mistake: the author line is no link
		assertEquals("", d.opened());
		// N_Link is drawn at random on each visit: visit again until both links were opened
		java.util.Set<String> links = new java.util.HashSet<>();
		for (int i = 0; i < 20 && links.size() < 2; i++) {
			if (i > 0) { d.tap(400, 451); d.tap(100, 240); }
			d.tap(400, 244);
			String u = d.opened();
			assertEquals(GAMES.N_Link == 2 ? CARDS.L_Link21 : CARDS.L_Link11, u);
			links.add(u);
		}
		assertEquals(2, links.size());
		d.tap(400, 278); // Thanks
		assertEquals(GAMES.LinkYandex, d.opened());

		// rules "?" (also on the About page)
		d.tap(30, 32);
		String rules = d.opened();
		assertTrue(rules, rules.equals("http://www.cards-rules.example/progr/cards.html#Label_Piquet")
				|| rules.equals("http://www.cards-mirror.example/progr/cards.php#Label_Piquet"));
		d.tap(400, 451);
		assertEquals(1, d.a.ModeMenu);
		d.tap(30, 60); // mistake: between "?" and statistics
		assertEquals("", d.opened());
		d.tap(30, 32);
		assertTrue(d.opened().endsWith("#Label_Piquet"));

		// other games
		d.tap(770, 32);
		assertEquals(8, d.a.Mode);
		d.tap(400, 109); // mistake: between the pictures
		assertEquals("", d.opened());
		int[][] btn = {{200, 223}, {200, 387}, {600, 223}, {600, 387}};
		int[] url = {R.string.L_Adv1_L, R.string.L_Adv2_L, R.string.L_Adv3_L, R.string.L_Adv4_L};
		for (int i = 0; i < 4; i++) {
			d.tap(btn[i][0], btn[i][1]);
			assertEquals(d.a.getString(url[i]), d.opened());
		}
		d.tap(400, 451);
		assertEquals(6, d.a.Mode);
		assertEquals(1, d.a.ModeMenu);
	}
}
