/*
 * Checks the card bitmaps CARDS paints onto caller-supplied bitmaps of size W by H. Each face test
 * loads the cards first, draws every code and compares the pixels with sameAs. The back test
 * switches decks with LoadDeck and then frees the cards to see what Card_B and Card_W still draw.
 */
package ru.solberen.units;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// The card images: every code has its own face, the back follows LoadDeck, FreeCards keeps it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsTest {

	static final int W = 73, H = 99;
	final Context ctx = RuntimeEnvironment.getApplication();
	final String pkg = ctx.getPackageName();

	/**
	 * A new transparent bitmap of card size; sameAs against another blank one tells whether
	 * anything was drawn.
	 */
	static Bitmap blank() { return Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888); }

	@Test
	public void everyCodeDrawsItsOwnFace() {
		CARDS.LoadCards(false, (byte) 1, (byte) 7, (byte) 52, W, H, ctx, pkg);
		Bitmap[] face = new Bitmap[32];
		int n = 0;
		// 8 ranks by 4 suits give the 32 two-character codes, so n runs from 0 to 31 and fills
		// face exactly.
		for (char r : "7891ВДКТ".toCharArray())
			for (char s : "чбкп".toCharArray()) {
				Bitmap bm = blank();
				assertSame(bm, CARDS.Card_W(bm, "" + r + s, 0, 0));
				assertFalse("" + r + s + " drew nothing", bm.sameAs(blank()));
				face[n++] = bm;
			}
		// Compares all 32 × 31 / 2 = 496 pairs, so no two codes may share a face.
		for (int i = 0; i < 32; i++)
			for (int j = i + 1; j < 32; j++)
				assertFalse("faces " + i + " and " + j + " are equal", face[i].sameAs(face[j]));
	}

	@Test
	public void backFollowsLoadDeckAndSurvivesFreeCards() {
		CARDS.LoadDeck((byte) 4, W, H, ctx, pkg, false, false);
		Bitmap b4 = CARDS.Card_B(blank(), 0, 0);
		CARDS.LoadDeck((byte) 5, W, H, ctx, pkg, false, false);
		Bitmap b5 = CARDS.Card_B(blank(), 0, 0);
		assertFalse(b4.sameAs(blank()));
		assertFalse(b4.sameAs(b5));
		CARDS.LoadCards(true, (byte) 2, (byte) 7, (byte) 52, W, H, ctx, pkg);
		CARDS.FreeCards((byte) 7, (byte) 52);
		// LoadCards and FreeCards leave the back of deck 5 in place, while the face of a code is
		// no longer drawn after FreeCards.
		assertTrue(CARDS.Card_B(blank(), 0, 0).sameAs(b5));
		assertTrue(CARDS.Card_W(blank(), "Тп", 0, 0).sameAs(blank()));
	}
}
