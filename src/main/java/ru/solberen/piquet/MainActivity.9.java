package ru.solberen.piquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {

	public class GraphicsView extends View {
		@SuppressWarnings("unused")
		private Paint paint;
		@SuppressWarnings("unused")
		byte MaxDostE = 8;
		@SuppressWarnings("unused")
		byte MaxCardsHand = 12;
		int[] Ka;
		int[] Kb;
		int[] Kc;
		int WCard;
		String[] d;
		byte[] e;
		byte[] q;
		int High[];

		/**
		 * Result of Porydok. Arrays are 1-based, KolC counts the real cards and "##" marks an
		 * empty slot.
		 */
		class TCards1 {
			public String[] CaI;
			public byte[] CaJ;
			public byte[] CaK;
			public byte KolC;
		}

		// ------------------------------------------------------------------------------------------------------------------

		// Тасует колоду из 32 карт и раскладывает её в d (карты), e (достоинства) и q.
		void b1() {
			int[] a = new int[65];
			int[] b = new int[65];
			int k;
			int j;

			int SkolkoC = 32;
			// Slots 1..32 stay zero, so comparisons reaching back past index 33 never match a draw
			// in 1..32.
			for (k = 1; k <= SkolkoC; k++)
				a[k] = 0;

			// Rejection sampling: each draw is compared with the 32 slots before it and kept only
			// if unique. The 32 values kept at 33..64 are therefore a permutation of 1..32.
			k = SkolkoC + 1;
			while (k <= 64) {
				a[k] = (int) ((Math.random() * SkolkoC) + 1);

				j = 0;
				if (a[k] == a[k - 1])
					j = 1;
				if (a[k] == a[k - 2])
					j = 1;
				if (a[k] == a[k - 3])
					j = 1;
				if (a[k] == a[k - 4])
					j = 1;
				if (a[k] == a[k - 5])
					j = 1;
				if (a[k] == a[k - 6])
					j = 1;
				if (a[k] == a[k - 7])
					j = 1;
				if (a[k] == a[k - 8])
					j = 1;
				if (a[k] == a[k - 9])
					j = 1;
				if (a[k] == a[k - 10])
					j = 1;
				if (a[k] == a[k - 11])
					j = 1;
				if (a[k] == a[k - 12])
					j = 1;
				if (a[k] == a[k - 13])
					j = 1;
				if (a[k] == a[k - 14])
					j = 1;
				if (a[k] == a[k - 15])
					j = 1;
				if (a[k] == a[k - 16])
					j = 1;
				if (a[k] == a[k - 17])
					j = 1;
				if (a[k] == a[k - 18])
					j = 1;
				if (a[k] == a[k - 19])
					j = 1;
				if (a[k] == a[k - 20])
					j = 1;
				if (a[k] == a[k - 21])
					j = 1;
				if (a[k] == a[k - 22])
					j = 1;
				if (a[k] == a[k - 23])
					j = 1;
				if (a[k] == a[k - 24])
					j = 1;
				if (a[k] == a[k - 25])
					j = 1;
				if (a[k] == a[k - 26])
					j = 1;
				if (a[k] == a[k - 27])
					j = 1;
				if (a[k] == a[k - 28])
					j = 1;
				if (a[k] == a[k - 29])
					j = 1;
				if (a[k] == a[k - 30])
					j = 1;
				if (a[k] == a[k - 31])
					j = 1;
				if (a[k] == a[k - 32])
					j = 1;

				if (j == 0) {
					b[k] = a[k];
					k++;
				}
			}

			// Only b[33..64] holds accepted draws, so they are shifted down to a[1..32].
			for (k = 1; k <= SkolkoC; k++)
				a[k] = b[k + SkolkoC];

			// Value n gives rank e = (n-1)/4 + 1 and suit in the cycle ч, б, к, п; for example 14
			// gives "1б" with e = 4. q is always 0 here. d, e and q need at least 33 slots because
			// indexing is 1-based.
			for (k = 1; k <= SkolkoC; k++) {
				if (a[k] == 1) {
					d[k] = "7ч";
					e[k] = 1;
					q[k] = 0;
				}
				if (a[k] == 2) {
					d[k] = "7б";
					e[k] = 1;
					q[k] = 0;
				}
				if (a[k] == 3) {
					d[k] = "7к";
					e[k] = 1;
					q[k] = 0;
				}
				if (a[k] == 4) {
					d[k] = "7п";
					e[k] = 1;
					q[k] = 0;
				}
				if (a[k] == 5) {
					d[k] = "8ч";
					e[k] = 2;
					q[k] = 0;
				}
				if (a[k] == 6) {
					d[k] = "8б";
					e[k] = 2;
					q[k] = 0;
				}
				if (a[k] == 7) {
					d[k] = "8к";
					e[k] = 2;
					q[k] = 0;
				}
				if (a[k] == 8) {
					d[k] = "8п";
					e[k] = 2;
					q[k] = 0;
				}
				if (a[k] == 9) {
					d[k] = "9ч";
					e[k] = 3;
					q[k] = 0;
				}
				if (a[k] == 10) {
					d[k] = "9б";
					e[k] = 3;
					q[k] = 0;
				}
				if (a[k] == 11) {
					d[k] = "9к";
					e[k] = 3;
					q[k] = 0;
				}
				if (a[k] == 12) {
					d[k] = "9п";
					e[k] = 3;
					q[k] = 0;
				}
				if (a[k] == 13) {
					d[k] = "1ч";
					e[k] = 4;
					q[k] = 0;
				}
				if (a[k] == 14) {
					d[k] = "1б";
					e[k] = 4;
					q[k] = 0;
				}
				if (a[k] == 15) {
					d[k] = "1к";
					e[k] = 4;
					q[k] = 0;
				}
				if (a[k] == 16) {
					d[k] = "1п";
					e[k] = 4;
					q[k] = 0;
				}
				if (a[k] == 17) {
					d[k] = "Вч";
					e[k] = 5;
					q[k] = 0;
				}
				if (a[k] == 18) {
					d[k] = "Вб";
					e[k] = 5;
					q[k] = 0;
				}
				if (a[k] == 19) {
					d[k] = "Вк";
					e[k] = 5;
					q[k] = 0;
				}
				if (a[k] == 20) {
					d[k] = "Вп";
					e[k] = 5;
					q[k] = 0;
				}
				if (a[k] == 21) {
					d[k] = "Дч";
					e[k] = 6;
					q[k] = 0;
				}
				if (a[k] == 22) {
					d[k] = "Дб";
					e[k] = 6;
					q[k] = 0;
				}
				if (a[k] == 23) {
					d[k] = "Дк";
					e[k] = 6;
					q[k] = 0;
				}
				if (a[k] == 24) {
					d[k] = "Дп";
					e[k] = 6;
					q[k] = 0;
				}
				if (a[k] == 25) {
					d[k] = "Кч";
					e[k] = 7;
					q[k] = 0;
				}
				if (a[k] == 26) {
					d[k] = "Кб";
					e[k] = 7;
					q[k] = 0;
				}
				if (a[k] == 27) {
					d[k] = "Кк";
					e[k] = 7;
					q[k] = 0;
				}
				if (a[k] == 28) {
					d[k] = "Кп";
					e[k] = 7;
					q[k] = 0;
				}
				if (a[k] == 29) {
					d[k] = "Тч";
					e[k] = 8;
					q[k] = 0;
				}
				if (a[k] == 30) {
					d[k] = "Тб";
					e[k] = 8;
					q[k] = 0;
				}
				if (a[k] == 31) {
					d[k] = "Тк";
					e[k] = 8;
					q[k] = 0;
				}
				if (a[k] == 32) {
					d[k] = "Тп";
					e[k] = 8;
					q[k] = 0;
				}
			}
		}

		// ------------------------------------------------------------------------------------------------
		public TCards1 Porydok(String[] CardsPl, byte[] DostPl, byte[] DostPlq,
				byte Chi, byte Kak, String LKoz) {

			// Упорядочивает карты руки. Kak: 1 - по достоинству, козыри (LKoz)
			// в конце; 2, 3, 4 - по мастям в заданном порядке.

			TCards1 Cards1 = new TCards1();
			// Room for 36 cards from index 1, though only 1..MaxCardsHand are filled.
			Cards1.CaI = new String[37];
			Cards1.CaJ = new byte[37];
			Cards1.CaK = new byte[37];
			Cards1.KolC = 0;

			String[] d_hlp = new String[65];
			byte[] e_hlp = new byte[65];
			byte[] q_hlp = new byte[65];

			int m1, m2, m3;

			if (Kak == 1) {
				boolean a1, k1;
				boolean clr2 = false;

				m3 = 1;
				// Non-trump cards go first, by rank 1..MaxDostE, then trump cards. Suit is read
				// from the second character, so every entry 1..MaxCardsHand must be non-null with
				// at least two characters. A card whose rank is outside 1..MaxDostE is dropped.
				for (m2 = 1; m2 <= MaxDostE; m2++) {
					for (m1 = 1; m1 <= MaxCardsHand; m1++) {
						a1 = CardsPl[m1].substring(1, 2).equals(LKoz);
						a1 = !a1;
						if ((DostPl[m1] == m2) & a1) {
							d_hlp[m3] = CardsPl[m1];
							e_hlp[m3] = DostPl[m1];
							q_hlp[m3] = DostPlq[m1];
							m3++;
						}
					}
				}

				for (m2 = 1; m2 <= MaxDostE; m2++) {
					for (m1 = 1; m1 <= MaxCardsHand; m1++) {
						k1 = CardsPl[m1].substring(1, 2).equals(LKoz);
						a1 = (DostPl[m1] == m2);
						a1 = a1 & k1;
						if (a1) {
							d_hlp[m3] = CardsPl[m1];
							e_hlp[m3] = DostPl[m1];
							q_hlp[m3] = DostPlq[m1];
							m3++;
						}
					}
				}

				// Slots after the last card get "##" and rank 99, but q is 0 here, unlike the 99
				// used by the other modes.
				for (m1 = m3; m1 <= MaxCardsHand; m1++) {
					d_hlp[m1] = "##";
					e_hlp[m1] = 99;
					q_hlp[m1] = 0;
				}

				for (m1 = 1; m1 <= MaxCardsHand; m1++) {
					Cards1.CaI[m1] = d_hlp[m1];
					Cards1.CaJ[m1] = e_hlp[m1];
					Cards1.CaK[m1] = q_hlp[m1];
				}

				// KolC is the index before the first "##", or MaxCardsHand if the hand is full.
				clr2 = false;
				for (m1 = 1; m1 <= MaxCardsHand; m1++)
					if (Cards1.CaI[m1].equals("##")) {
						Cards1.KolC = (byte) (m1 - 1);
						clr2 = true;
						break;
					}

				if (clr2 == false)
					Cards1.KolC = (byte) (MaxCardsHand);
			}

			String maa;
			int j;
			byte n_n;

			if (Kak == 2) {
				// The trump suit comes last; "#" means no trump.
				maa = "чкбп";
				if (LKoz.equals("#"))
					maa = "чкбп";
				if (LKoz.equals("п"))
					maa = "чкбп";
				if (LKoz.equals("к"))
					maa = "чпбк";
				if (LKoz.equals("б"))
					maa = "кчпб";
				if (LKoz.equals("ч"))
					maa = "кбпч";

				n_n = 1;
				for (j = 1; j <= 4; j++) {
					for (m2 = 1; m2 <= MaxDostE; m2++) {
						for (m1 = 1; m1 <= MaxCardsHand; m1++) {
							boolean nnnb = CardsPl[m1]
									.substring(1, 2)
									.equals(maa.substring((j - 1), j));
							if ((DostPl[m1] == m2) & nnnb) {
								d_hlp[n_n] = CardsPl[m1];
								e_hlp[n_n] = DostPl[m1];
								q_hlp[n_n] = DostPlq[m1];
								// Each card taken is blanked in the caller's arrays. This stops a
								// later pass taking it twice, but the caller's hand is changed.
								CardsPl[m1] = "##";
								DostPl[m1] = 99;
								DostPlq[m1] = 99;
								n_n = (byte) (n_n + 1);
							}
						}
					}
				}

				Cards1.KolC = (byte) (n_n - 1);
				for (m3 = 1; m3 <= n_n-1; m3++) {
					Cards1.CaI[m3] = d_hlp[m3];
					Cards1.CaJ[m3] = e_hlp[m3];
					Cards1.CaK[m3] = q_hlp[m3];
				}
				for (m3 = n_n; m3 <= MaxCardsHand; m3++) {
					Cards1.CaI[m3] = "##";
					Cards1.CaJ[m3] = 99;
					Cards1.CaK[m3] = 99;
				}
			}

			if (Kak == 3) {
				maa = "кчпб";

				n_n = 1;
				for (j = 1; j <= 4; j++) {
					for (m2 = 1; m2 <= MaxDostE; m2++) {
						for (m1 = 1; m1 <= MaxCardsHand; m1++) {
							boolean nnnb = CardsPl[m1]
									.substring(1, 2)
									.equals(maa.substring((j - 1), j));
							if ((DostPl[m1] == m2) & nnnb) {
								d_hlp[n_n] = CardsPl[m1];
								e_hlp[n_n] = DostPl[m1];
								q_hlp[n_n] = DostPlq[m1];
								CardsPl[m1] = "##";
								DostPl[m1] = 99;
								DostPlq[m1] = 99;
								n_n = (byte) (n_n + 1);
							}
						}
					}
				}

				// This runs after the suit passes, so "6к" is only picked up here if its rank was
				// outside 1..MaxDostE.
				for (m1 = 1; m1 <= MaxCardsHand; m1++)
					if (CardsPl[m1].equals("6к")) {
						d_hlp[n_n] = CardsPl[m1];
						e_hlp[n_n] = DostPl[m1];
						q_hlp[n_n] = DostPlq[m1];
						CardsPl[m1] = "##";
						DostPl[m1] = 99;
						DostPlq[m1] = 99;
						n_n = (byte) (n_n + 1);
					}

				Cards1.KolC = (byte) (n_n - 1);
				for (m3 = 1; m3 <= n_n-1; m3++) {
					Cards1.CaI[m3] = d_hlp[m3];
					Cards1.CaJ[m3] = e_hlp[m3];
					Cards1.CaK[m3] = q_hlp[m3];
				}
				for (m3 = n_n; m3 <= MaxCardsHand; m3++) {
					Cards1.CaI[m3] = "##";
					Cards1.CaJ[m3] = 99;
					Cards1.CaK[m3] = 99;
				}
			}

			if (Kak == 4) {
				maa = "кбпч";
				n_n = 1;
				for (j = 1; j <= 4; j++) {
					for (m2 = 1; m2 <= MaxDostE; m2++) {
						for (m1 = 1; m1 <= MaxCardsHand; m1++) {
							boolean nnnb = CardsPl[m1]
									.substring(1, 2)
									.equals(maa.substring((j - 1), j));
							if ((DostPl[m1] == m2) & nnnb) {
								d_hlp[n_n] = CardsPl[m1];
								e_hlp[n_n] = DostPl[m1];
								q_hlp[n_n] = DostPlq[m1];
								CardsPl[m1] = "##";
								DostPl[m1] = 99;
								DostPlq[m1] = 99;
								n_n = (byte) (n_n + 1);
							}
						}
					}
				}

				Cards1.KolC = (byte) (n_n - 1);
				for (m3 = 1; m3 <= n_n-1; m3++) {
					Cards1.CaI[m3] = d_hlp[m3];
					Cards1.CaJ[m3] = e_hlp[m3];
					Cards1.CaK[m3] = q_hlp[m3];
				}
				for (m3 = n_n; m3 <= MaxCardsHand; m3++) {
					Cards1.CaI[m3] = "##";
					Cards1.CaJ[m3] = 99;
					Cards1.CaK[m3] = 99;
				}
			}
			// If Kak is not 1..4, the arrays stay null and KolC is 0.
			return Cards1;

		}

		// ------------------------------------------------------------------------------------------------

		public int[] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich) {

			int Cen, Len, X, Khvost, LKoIm[], i;
			double Shag1;
			int Shag2;

			// Returns left edges at indexes 1..Kolich; all other slots are 0.
			LKoIm = new int[37];

			for (i = 1; i <= 36; i++)
				LKoIm[i] = 0;

			if (Kolich != 0) {
				Cen = Left1 + (Left2 - Left1) / 2;
				Len = Left2 - Left1;
				// Card width plus a 3-pixel gap.
				X = WCard + 3;

				// If the cards fit, the row is centred. For example, Left1=0, Left2=400, Kolich=4
				// and WCard=47 give X=50 and Cen=200. The cards then start at 100, 150, 200 and
				// 250.
				if (((Left2 - Left1) / Kolich) >= X)
					for (i = 1; i <= Kolich; i++)
						LKoIm[i] = (Cen - (X / 2) * (Kolich) + (i - 1) * X);
				else {
					// Otherwise cards overlap from Left1, and all divisions are integer. For
					// example, Len=300, Kolich=10 and X=50 give Khvost=20 and step 30-20/9=28, so
					// the edges are 0, 28, ..., 252.
					Khvost = X - Len / Kolich;
					Shag1 = (Len / Kolich) - (Khvost / (Kolich - 1));
					Shag2 = (int) Math.round(Shag1);
					for (i = 1; i <= Kolich; i++)
						LKoIm[i] = (i - 1) * Shag2 + Left1;
				}
			}

			return LKoIm;

		}

		// ------------------------------------------------------------------------------------------------

		public Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open,
				boolean Test, int Wh, byte KolC) {

			int i, m1, LKoIm[];

			// Ka and Kc give the row bounds for player Wh, and Kb gives its top. Only Wh 1 and 2
			// are drawn; any other value returns BMIn unchanged.
			LKoIm = DrawCardsHelp(Ka[Wh], Kc[Wh], Kb[Wh], KolC);

			if (Wh == 1) {
				if (Test | Open) { // или открываем игрока или тестируем
					for (m1 = 1; m1 <= KolC; m1++)
						BMIn = CARDS.Card_W(BMIn, CardsI[m1], LKoIm[m1],
								Kb[Wh]);
				} else { // не тестим и не открываем для 1-го игрока
					for (i = 1; i <= KolC; i++)
						BMIn = CARDS.Card_B(BMIn, LKoIm[i], Kb[Wh]);
				}
			}

			if (Wh == 2) {
				// Open cards of player 2 are lifted by High[i] pixels each.
				if (Test | Open) {
					for (i = 1; i <= KolC; i++)
						BMIn = CARDS.Card_W(BMIn, CardsI[i], LKoIm[i],
								Kb[Wh] - High[i]);
				} else {
					for (m1 = 1; m1 <= KolC; m1++)
						BMIn = CARDS.Card_B(BMIn, LKoIm[m1], Kb[Wh]);
				}
			}

			return BMIn;
		}

		// ------------------------------------------------------------------------------------------------

		public Bitmap MyWrite(Bitmap BMIn, String S, int Size, int MyColor,
				int x1, int x2, int y, byte Kak) {
			Canvas canvas;
			canvas = new Canvas(BMIn);
			// A new Paint is made on each call and kept in the field.
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			paint.setTextSize(Size);
			paint.setColor(MyColor);

			Rect bounds = new Rect(0, 0, 0, 0);
			paint.getTextBounds(S, 0, S.length(), bounds);

			// Modes 1..3 take y as the top of the text, so the text height is added to reach the
			// baseline. Modes 4..6 take y as the baseline. Centring example: x1=0, x2=200 and
			// width 60 give x=70.
			if (Kak == 1)
				canvas.drawText(S, (x2 - x1 - bounds.width()) / 2 + x1, y
						+ bounds.height(), paint);
			if (Kak == 2)
				canvas.drawText(S, x1, y + bounds.height(), paint);
			if (Kak == 3)
				canvas.drawText(S, x2 - bounds.width(), y + bounds.height(),
						paint);
			if (Kak == 4)
				canvas.drawText(S, (x2 - x1 - bounds.width()) / 2 + x1, y,
						paint);
			if (Kak == 5)
				canvas.drawText(S, x1, y, paint);
			if (Kak == 6)
				canvas.drawText(S, x2 - bounds.width(), y, paint);

			return BMIn;
		}

		// ------------------------------------------------------------------
		public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor,
				int x1, int x2, int y, byte Kak) {
			// Colours not listed get a dark red shadow.
			int Col = Color.argb(255, 128, 0, 0);

			if (MyColor == Color.RED)
				Col = Color.argb(255, 128, 0, 0); // тёмно-красный
			if (MyColor == Color.GREEN)
				Col = Color.argb(255, 0, 128, 0); // тёмно-зелёный
			if (MyColor == Color.YELLOW)
				Col = Color.argb(255, 128, 128, 0); // тёмно-жёлтый
			if (MyColor == Color.CYAN)
				Col = Color.argb(255, 0, 128, 128); // тёмно-голубой
			if (MyColor == Color.BLUE)
				Col = Color.argb(255, 0, 64, 128); // тёмно-синий

			// The shadow is drawn first, offset 2 pixels right and down, so the main text drawn
			// after it covers it.
			BMIn = MyWrite(BMIn, S, Size, Col, x1 + 2, x2 + 2, y + 2, Kak);
			BMIn = MyWrite(BMIn, S, Size, MyColor, x1, x2, y, Kak);

			return BMIn;
		}
	}
}
