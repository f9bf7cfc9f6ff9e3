package ru.solberen.piquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	byte W_L = 0;

	public class GraphicsView extends View {
		int Hi;
		int Wi;
		/**
		 * One entry per language index W_L, so W_L must stay within 0..2.
		 */
		String[] L_Game = { "Piquet", "Пикет", "Piquet" }; // Пикет
		/**
		 * Each rectangle is stored as a = left, b = top, c = right, d = bottom, matching the Rect
		 * constructor order used below.
		 */
		int aBtnAc, bBtnAc, cBtnAc, dBtnAc;
		int aBtnPr, bBtnPr, cBtnPr, dBtnPr;
		int aBtnNe, bBtnNe, cBtnNe, dBtnNe;
		int aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1;
		int aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2;
		int[] Kon;

		/**
		 * Draws account page N onto BMIn and returns it with the Ok button added. N 22 shows
		 * player info, 23 the top-10 table and 24 the DiDs balance. The left arrow is drawn for N
		 * >= 22 and the right arrow for N <= 23, so page 24 gets only the left arrow.
		 */
		public Bitmap DrawAccount(Bitmap BMIn, int N) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			int W[] = new int[10];
			int T, H, F, O;
			Boolean InfoGGood2;
			P(90);
			P(55);
			P(38);
			P(55);

			// =====>Background Graphics	
			Bitmap RectBM = Bitmap.createBitmap(Wi, Hi,
					Bitmap.Config.ARGB_8888);
			// The background fills the whole canvas first, so everything drawn after it stays
			// visible.
			Bitmap Bg = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
			c.drawBitmap(Bg, null, new Rect(0, 0, Wi, Hi), paint);
			// =====>Background Graphics				

			BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcClub1_", W_L),
					P(30), Color.YELLOW, 0, Wi, P(30), (byte) 4);
			
            // =====>Left Button AC
			if (N >= 22) {
				RectBM = Bitmap.createBitmap(cBtnPr-aBtnPr, dBtnPr-bBtnPr,
						Bitmap.Config.ARGB_8888);
				RectBM = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
				c.drawBitmap(RectBM, null, new Rect(aBtnPr, bBtnPr, cBtnPr, dBtnPr), paint);
			}
            // =====>Right Button AC
			if (N <= 23) {
				RectBM = Bitmap.createBitmap(cBtnNe - aBtnNe, dBtnNe - bBtnNe,
						Bitmap.Config.ARGB_8888);
				RectBM = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
				c.drawBitmap(RectBM, null, new Rect(aBtnNe, bBtnNe, cBtnNe, dBtnNe), paint);
			}
            // =====>Button AC                       
			if (N == 22) {
				// Two columns, labels in W[0]..W[1] and values in W[1]..W[2]. Row i1 spans T +
				// H*i1 to T + H*(i1+1), so row 2 covers T+2H to T+3H. F is the text offset inside
				// a row and O the horizontal inset.
				W[0] = P(10);
				W[1] = Wi/2;
				W[2] = Wi - P(10);
				T = P(70);
				H = P(33);
				F = P(23);
				O = P(30);
				// Visible InfoG
				CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw,
						GAMES.AcGameID);
				InfoGGood2 = false;
				if (CARDS0.WTGood == true)
					InfoGGood2 = true;
				// Visible Rating and Place
				Boolean InfoGGood3 = false;
				String Place = "-";
				if (InfoGGood2 == true) {
					// The place is read only after the game read succeeded. Place stays "-"
					// otherwise. parseInt throws NumberFormatException if the returned text is not
					// numeric.
					Place = GAMES.UsersReadPlace(CARDS0.AcGame.Rating,
							GAMES.AcGameID);
					if (GAMES.WTGood == true) {
						CARDS0.AcGame.Place = Integer.parseInt(Place);
						InfoGGood3 = true;
					}
				}
				BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcInfoG_", W_L),
						P(24), Color.YELLOW, 0, Wi, P(55),
						(byte) 4);
				// Nine rows, i1 0..8. Odd rows get the red gradient and even rows the yellow one.
				for (int i1 = 0; i1 <= 9 - 1; i1++) {
					if (i1 % 2 == 1)
						GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255,
								W[0], T + H * i1, W[2], T + (i1 + 1) * H);
					if (i1 % 2 == 0)
						GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255,
								W[0], T + H * i1, W[2], T + (i1 + 1) * H);
					paint.setColor(Color.argb(255, 128, 0, 0)); // Brown
					paint.setStyle(Paint.Style.STROKE);
					// The +1 on right and bottom makes neighbouring cell borders overlap instead
					// of leaving a gap.
					for (int j = 0; j <= 1; j++)
						c.drawRect(W[j], H * i1 + T, W[j + 1] + 1, (i1 + 1) * H
								+ T + 1, paint);
					paint.setStyle(Paint.Style.FILL); // Fill
					if (i1 == 0)
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcGame_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 0)
						BMIn = GAMES.MyWrite3D(BMIn, L_Game[W_L],
								P(24), Color.RED, W[1], W[2] - O, H * i1
										+ T + F, (byte) 6);
					if (i1 == 1)
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcPlayer_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 2)
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcRating_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 3)
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcPlace_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 4)
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcKons_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 5)
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcBest_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 6)
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcZikls_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 7)
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcCurrKon_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 8)
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcCurrSco_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					// ===================================Info2
					Boolean InfoG2 = !GAMES.AcUser.Nick.equals("");
					InfoG2 = InfoGGood2 & InfoG2;
					// Values appear only when AcOpen >= 2, the nick is non-empty and the game read
					// succeeded.
					if (GAMES.AcOpen >= 2 & InfoG2) {
						if (i1 == 1)
							BMIn = GAMES
									.MyWrite3D(BMIn, GAMES.AcUser.Nick,
											P(24), Color.RED, W[1], W[2]
													- O, H * i1 + T + F,
											(byte) 6);
						if (i1 == 2)
							BMIn = GAMES.MyWrite3D(BMIn,
									GAMES.PlusZero2(CARDS0.AcGame.Rating),
									P(24), Color.RED, W[1], W[2] - O, H
											* i1 + T + F, (byte) 6);
						if (i1 == 3)
							BMIn = GAMES.MyWrite3D(BMIn, Place, P(24),
									Color.RED, W[1], W[2] - O, H * i1 + T + F,
									(byte) 6);
						if (i1 == 4)
							BMIn = GAMES.MyWrite3D(BMIn, CARDS0.AcGame.Kon
									+ "", P(24), Color.RED, W[1], W[2]
									- O, H * i1 + T + F, (byte) 6);
						if (i1 == 5)
							BMIn = GAMES.MyWrite3D(BMIn, CARDS0.AcGame.Best
									+ "", P(24), Color.RED, W[1], W[2]
									- O, H * i1 + T + F, (byte) 6);
						if (i1 == 6)
							BMIn = GAMES
									.MyWrite3D(BMIn, CARDS0.AcGame.Sessions
											+ "", P(24), Color.RED, W[1],
											W[2] - O, H * i1 + T + F, (byte) 6);
						if (i1 == 7)
							BMIn = GAMES.MyWrite3D(BMIn, CARDS0.AcGame.KonL
									+ "", P(24), Color.RED, W[1], W[2]
									- O, H * i1 + T + F, (byte) 6);
						if (i1 == 8)
							BMIn = GAMES.MyWrite3D(BMIn, CARDS0.AcGame.Score
									+ "", P(24), Color.RED, W[1], W[2]
									- O, H * i1 + T + F, (byte) 6);
					} // InfoG
					// Drawn in the value column of rows 1..8 whenever the place lookup failed.
					// This includes the case where the game read succeeded and values were already
					// drawn there.
					if (i1 > 0 & !InfoGGood3)
						BMIn = GAMES.MyWrite3D(BMIn, "No Connect", P(24),
								Color.RED, W[1], W[2] - O, H * i1 + T + F,
								(byte) 6);
				} // i
			} // N=22

			// =====>Button TOP10R

			if (N == 23) {
				// Seven x boundaries give six columns: number, nick, country, sex, city and
				// rating.
				W[0] = P(10);
				W[1] = P(50);
				W[2] = P(220);
				W[3] = P(400);
				W[4] = P(440);
				W[5] = P(620);
				W[6] = Wi - P(10);
				T = P(70);
				H = P(28); // Row height
				F = P(20); // Text offset
				O = P(8);
				
				// Visible InfoG
				GAMES.UsersReadTop10(GAMES.AcGameID);
				InfoGGood2 = (Boolean) false;
				if (GAMES.WTGood == true)
					InfoGGood2 = true;
				BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcTop10R_", W_L),
						P(24), Color.YELLOW, 0, Wi, P(55),
						(byte) 4);

				// Row 0 is the header and rows 1..10 index AcTop10 directly, so AcTop10 needs at
				// least 11 entries.
				for (int i = 0; i <= 10; i++) {
					if (i == 0)
						GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255,
								W[0], T + H * i, W[6], T + (i + 1) * H);

					if (i > 0 & i % 2 == 1)
						GAMES.Gradient(BMIn, 100, 255, 100, 255, 255, 255,
								W[0], T + H * i, W[6], T + (i + 1) * H);

					if (i > 0 & i % 2 == 0)
						GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255,
								W[0], T + H * i, W[6], T + (i + 1) * H);

					paint.setColor(Color.argb(255, 128, 0, 0)); // Brown
					paint.setStyle(Paint.Style.STROKE);
					for (int j = 0; j <= 5; j++)
						c.drawRect(W[j], H * i + T, W[j + 1] + 1, (i + 1) * H
								+ T + 1, paint);
					paint.setStyle(Paint.Style.FILL); // Fill

					if (i == 0) {
						BMIn = GAMES.MyWrite(BMIn, "\u2116", P(20),
								Color.argb(255, 128, 0, 0), W[0], W[1], H * i
										+ T + F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Ac1Nick_",
								W_L), P(20), Color.argb(255, 128, 0,
								0), W[1], W[2], H * i + T + F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, "C", P(20), Color
								.argb(255, 128, 0, 0), W[2], W[3], H * i + T
								+ F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Ac1Sex_",
								W_L), P(20), Color.argb(255, 128, 0,
								0), W[3], W[4], H * i + T + F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Ac1City_",
								W_L), P(20), Color.argb(255, 128, 0,
								0), W[4], W[5], H * i + T + F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcRating_",
								W_L), P(20), Color.argb(255, 128, 0,
								0), W[5], W[6], H * i + T + F, (byte) 4);
					}
					// && skips the AcTop10 lookup on the header row. A slot with an empty nick is
					// left blank.
					if (i >= 1 && !GAMES.AcTop10[i].Nick.equals("")
							& InfoGGood2) {
						BMIn = GAMES.MyWrite(BMIn, i + ".", P(20),
								Color.RED, W[0], W[1], H * i + T + F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Nick,
								P(20), Color.RED, W[1] + O, W[2], H * i + T
										+ F, (byte) 5);
						BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Country,
								P(20), Color.RED, W[2] + O, W[3], H * i + T
										+ F, (byte) 5);
						BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Sex,
								P(20), Color.RED, W[3], W[4], H * i + T + F,
								(byte) 4);
						BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].City,
								P(20), Color.RED, W[4] + O, W[5], H * i + T
										+ F, (byte) 5);
						BMIn = GAMES.MyWrite(BMIn, GAMES
								.PlusZero2(GAMES.AcTop10[i].Rating), P(20),
								Color.RED, W[5], W[6] - P(10), H * i + T
										+ F, (byte) 6);
					} // Top10			

					// On a failed read, every data row shows "No Connect" in the nick column.
					if (i >= 1 & !InfoGGood2)
						BMIn = GAMES.MyWrite(BMIn, "No Connect", P(20),
								Color.RED, W[1], W[2], H * i + T + F, (byte) 6);
				} // i
			} // N=23

			// =====>Button DiDs
			if (N == 24) {
				// Title DiDs
				Bitmap BM2 = GAMES.MyWrite3D(BMIn, "DiDs", P(24),
						Color.YELLOW, 0, Wi, P(55), (byte) 4);
				// Left image DiDs1
				RectBM = Bitmap.createBitmap(P(64), P(64),
						Bitmap.Config.ARGB_8888);
				RectBM = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
				c.drawBitmap(RectBM, null, new Rect(P(30), P(85),
						P(30) + P(64), P(85) + P(64)), paint);
				// Centered image DiDs2
				RectBM = Bitmap.createBitmap(P(160), P(160),
						Bitmap.Config.ARGB_8888);
				RectBM = BitmapFactory
						.decodeResource(getResources(), R.drawable.dids2);
				c.drawBitmap(RectBM, null, new Rect(Wi / 2 - P(80),
						P(85), Wi / 2 + P(80), P(85)
								+ P(160)), paint);
				// DiDs balance
				BM2 = GAMES.MyWrite3D(BM2, GAMES.AcUser.R04 + "", P(44),
						Color.YELLOW, 0, Wi, P(170), (byte) 4);
				// Buying a license is enabled only when the balance covers a nonzero price, AcOpen
				// >= 2, and no license is held online.
				Boolean B1 = (Boolean) (GAMES.AcUser.R04 >= GAMES.Price);
				B1 = GAMES.Price != 0 & B1 & GAMES.AcOpen >= 2;
				B1 = GAMES.LicOnLine == false & B1;
				// Topping up needs only AcOpen >= 2.
				Boolean B2 = (Boolean) (GAMES.AcOpen >= 2);
				// Text Button AcDiDs1
				BM2 = DrawButton(BM2, aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1,
						GetStr("L_AcPopol_", W_L), "", "", "red", 0, B2);
				// Text Button AcDiDs2
				BM2 = DrawButton(BM2, aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2,
						GetStr("L_AcBuyLic_", W_L), "", "", "red", 0, B1);
				// At most one of these three messages is written at P(370). With no online license
				// and a negative price, none is shown.
				if (GAMES.LicOnLine)
					BM2 = GAMES.MyWrite(BM2, GetStr("L_AcDiDsBuyLic2_",
							W_L), P(24), Color.YELLOW, 0, Wi,
							P(370), (byte) 4);
				if (GAMES.LicOnLine == false & GAMES.Price > 0)
					BM2 = GAMES.MyWrite(BM2, GetStr("L_AcDiDsLicSt_", W_L)
							+ " " + GAMES.Price + " DiDs", P(24),
							Color.YELLOW, 0, Wi, P(370), (byte) 4);
				if (GAMES.LicOnLine == false & GAMES.Price == 0)
					BM2 = GAMES.MyWrite(BM2, GetStr("L_AcDiDsLicRd_", W_L),
							P(24), Color.YELLOW, 0, Wi, P(370),
							(byte) 4);
				// The text and buttons were drawn into BM2, so it replaces BMIn before the Ok
				// button is added.
				BMIn = BM2;
			} // N=24

			// =====>   Button Ok        	
			return DrawButton(BMIn, aBtnAc, bBtnAc, cBtnAc, dBtnAc, "Ok", "", "", "red", 0, true);
		}
	}

}
