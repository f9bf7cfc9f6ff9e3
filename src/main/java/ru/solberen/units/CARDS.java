package ru.solberen.units;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

// Card images of the game: faces, back and touch marker, looked up by name among the app's
// drawables (res/drawable-nodpi, so they are decoded unscaled) and scaled once, at load time,
// to the card size WCard x HCard the game passes in. All calls come from the UI thread.
//
// A card code is two characters, rank then suit, with Cyrillic letters:
//   rank  7 8 9 1(=10) В Д К Т   ->  7 8 9 10 j q k a   (jack, queen, king, ace)
//   suit  ч б к п                ->  h d c s           (hearts, diamonds, clubs, spades)
// Resource names (a-z, 0-9, _ only):
//   c<set>_<rank><suit>   face of a card in card set 1..7, e.g. "Кк" of set 2 = c2_kc, "1ч" = c1_10h
//   back<nn>              back 01..21, e.g. back04
//   mouse                 the touch marker, one image; LoadMouse makes the 30 frames from it
public class CARDS {

	// About page: two links (address, caption), chosen by GAMES.N_Link (1 or 2)
	public static String L_Link11 = "https://en.wikipedia.org/wiki/Piquet";
	public static String L_Link12 = "Piquet - Wikipedia";
	public static String L_Link21 = "https://www.britannica.com/topic/piquet";
	public static String L_Link22 = "Piquet - Encyclopaedia Britannica";

	// Touch marker: frames 1..30 (0 unused), each size x size, drawn at (XMouse, YMouse).
	// NMouse 0 = no marker; the menu shows frame NMouse and counts it up to 30.
	public static Bitmap[] BMMouse = new Bitmap[31];
	public static int XMouse, YMouse;
	public static int NMouse = 0;

	private static final String RankC = "7891ВДКТ", SuitC = "чбкп";
	private static final String[] RankF = {"7", "8", "9", "10", "j", "q", "k", "a"};
	private static final String[] SuitF = {"h", "d", "c", "s"};
	// The faces the options page "Cards" shows as a preview of the set
	private static final String[] Preview = {"Вч", "Дб", "Кк", "Тп"};

	private static Bitmap[] BMFace = new Bitmap[32];	// index rank*4+suit, see CardIndex
	private static Bitmap BMBack;
	private static Bitmap BMLast;						// the bitmap CanvLast draws into
	private static Canvas CanvLast;

	// Prepares the faces of card set CardSet (1..7) at W x H: with MenuOnly only the four
	// preview cards of the options page, else all 32 cards 7..ace. Faces loaded before are
	// released. LowRank (7) and N_G name the deck; for piquet it is always the 32 cards.
	public static void LoadCards(boolean MenuOnly, byte CardSet, byte LowRank, byte N_G,
			int W, int H, Context Ctx, String PackageName) {
		FreeCards(LowRank, N_G);
		int i;
		if (MenuOnly) {
			for (i = 0; i < Preview.length; i++) {
				int n = CardIndex(Preview[i]);
				BMFace[n] = LoadScaled(Ctx, PackageName, FaceName(CardSet, n), FaceName(1, n), W, H);
			}
		} else {
			for (i = 0; i < 32; i++)
				BMFace[i] = LoadScaled(Ctx, PackageName, FaceName(CardSet, i), FaceName(1, i), W, H);
		}
	}

	// Releases the faces only; the back and the touch marker stay.
	public static void FreeCards(byte LowRank, byte N_G) {
		for (int i = 0; i < 32; i++) {
			if (BMFace[i] != null) BMFace[i].recycle();
			BMFace[i] = null;
		}
	}

	// Prepares back number Back (1..21) at W x H, replacing the previous one. One series of
	// backs serves all card sets, so Flag6 and Set4to7 (card set 4..7) change nothing here.
	public static void LoadDeck(byte Back, int W, int H, Context Ctx, String PackageName,
			boolean Flag6, boolean Set4to7) {
		Bitmap BM = LoadScaled(Ctx, PackageName, (Back < 10 ? "back0" : "back") + Back, "back01", W, H);
		if (BM == null) return;
		if (BMBack != null) BMBack.recycle();
		BMBack = BM;
	}

	// Makes the 30 frames of the touch marker, Size x Size each: a disc that grows and fades.
	public static void LoadMouse(int Size, Context Ctx, String PackageName) {
		if (Size < 1) Size = 1;
		Resources Res = Ctx.getResources();
		int Id = Res.getIdentifier("mouse", "drawable", PackageName);
		Bitmap Src = Id == 0 ? null : BitmapFactory.decodeResource(Res, Id);
		Paint P = new Paint();
		P.setAntiAlias(true);
		P.setFilterBitmap(true);
		P.setColor(0xFFFFB000);
		for (int i = 1; i <= 30; i++) {
			float t = (i - 1) / 29f;
			float R = Size * (0.2f + 0.3f * t);	// diameter 40% .. 100% of Size
			P.setAlpha((int) (220 * (1 - t)) + 10);
			Bitmap BM = Bitmap.createBitmap(Size, Size, Bitmap.Config.ARGB_8888);
			Canvas C = new Canvas(BM);
			RectF Box = new RectF(Size / 2f - R, Size / 2f - R, Size / 2f + R, Size / 2f + R);
			if (Src != null) C.drawBitmap(Src, null, Box, P);
			else C.drawOval(Box, P);
			if (BMMouse[i] != null) BMMouse[i].recycle();
			BMMouse[i] = BM;
		}
		if (Src != null) Src.recycle();
	}

	// Draws the face of card Code into BM with its top-left corner at (X, Y) and returns BM
	// itself. A code with no loaded face ("##", "00", unknown) draws nothing.
	public static Bitmap Card_W(Bitmap BM, String Code, int X, int Y) {
		int n = CardIndex(Code);
		if (n >= 0) Draw(BM, BMFace[n], X, Y);
		return BM;
	}

	// Draws the back loaded by LoadDeck into BM at (X, Y) and returns BM itself.
	public static Bitmap Card_B(Bitmap BM, int X, int Y) {
		Draw(BM, BMBack, X, Y);
		return BM;
	}

	private static void Draw(Bitmap BM, Bitmap Img, int X, int Y) {
		if (BM == null || Img == null || Img.isRecycled()) return;
		if (BM != BMLast) {
			CanvLast = new Canvas(BM);
			BMLast = BM;
		}
		CanvLast.drawBitmap(Img, X, Y, null);
	}

	// 0..31 for the 32 codes (rank*4 + suit), -1 for anything else
	private static int CardIndex(String Code) {
		if (Code == null || Code.length() != 2) return -1;
		int r = RankC.indexOf(Code.charAt(0)), s = SuitC.indexOf(Code.charAt(1));
		if (r < 0 || s < 0) return -1;
		return r * 4 + s;
	}

	private static String FaceName(int Set, int n) {
		return "c" + Set + "_" + RankF[n / 4] + SuitF[n % 4];
	}

	// The drawable Name (or Spare when Name does not exist) scaled to W x H; null when neither
	// exists or the size is empty.
	private static Bitmap LoadScaled(Context Ctx, String PackageName, String Name, String Spare, int W, int H) {
		if (W < 1 || H < 1) return null;
		Resources Res = Ctx.getResources();
		int Id = Res.getIdentifier(Name, "drawable", PackageName);
		if (Id == 0) Id = Res.getIdentifier(Spare, "drawable", PackageName);
		if (Id == 0) return null;
		Bitmap Src = BitmapFactory.decodeResource(Res, Id);
		if (Src == null) return null;
		Bitmap BM = Bitmap.createScaledBitmap(Src, W, H, true);
		if (BM != Src) Src.recycle();
		return BM;
	}
}
