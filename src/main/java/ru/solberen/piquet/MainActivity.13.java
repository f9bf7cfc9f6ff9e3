package ru.solberen.piquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	/**
	 * W_L is appended to string resource names, so every value it takes needs a full set of
	 * L_..._<W_L> strings.
	 */
	byte W_L = 0;

	/**
	 * The card helpers use 1-based arrays with slot 0 unused: 1..12 for a hand, 1..32 for the deck
	 * and 1..2 for the table. "##" marks an empty slot, the character at index 1 is the suit, and
	 * ranks run 1..8 with 0 meaning empty.
	 */
	public class GraphicsView extends View {
		int Wi;
		int Hi;

		int[] Ta;
		int[] Tb;
		int[] Tc;
		int Za;
		int Zb;
		int Zc;
		int Zd;
		Bitmap BMTablo;
		Bitmap BMStarR;
		Bitmap BMStarY;
		Bitmap BMRamka;
		int NPlayer;

		int[] Kon;
		byte Pula;

		byte FHod;

		String[] StolI;
		byte[] StolJ;

		float KK;

		Bitmap BMBG;
		Bitmap BMAdv1;
		Bitmap BMAdv2;
		Bitmap BMAdv3;
		Bitmap BMAdv4;

		int aAdv1Pic;
		int bAdv1Pic;
		int cAdv1Pic;
		int dAdv1Pic;
		int aAdv2Pic;
		int bAdv2Pic;
		int cAdv2Pic;
		int dAdv2Pic;
		int aAdv3Pic;
		int bAdv3Pic;
		int cAdv3Pic;
		int dAdv3Pic;
		int aAdv4Pic;
		int bAdv4Pic;
		int cAdv4Pic;
		int dAdv4Pic;

		int aAdv1But;
		int bAdv1But;
		int cAdv1But;
		int dAdv1But;
		int aAdv2But;
		int bAdv2But;
		int cAdv2But;
		int dAdv2But;
		int aAdv3But;
		int bAdv3But;
		int cAdv3But;
		int dAdv3But;
		int aAdv4But;
		int bAdv4But;
		int cAdv4But;
		int dAdv4But;

		int aBtnExit = 325;
		int bBtnExit = 400;
		int cBtnExit = 475;
		int dBtnExit = 429;
		/**
		 * MaxKons is only the denominator in the counter text, e.g. "label: 3/20".
		 */
		byte MaxKons = 20;

		// Marker for "no value to show" in the player tables
		int M1 = -1000000;

		/**
		 * The background goes down first so the pictures and buttons drawn afterwards sit on top
		 * of it.
		 */
		public Bitmap DrawAdvR(Bitmap BMIn) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			Canvas canvas = new Canvas(BMIn);
			canvas.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi),
					paint);
			// getIdentifier returns 0 for a missing name, and getString(0) throws, so each
			// L_AdvR_/L_AdvN_ key must exist for the current W_L.
			Bitmap BMInCor1 = MyWrite3D(
					BMIn,
					MainActivity.this.getString(getResources()
							.getIdentifier("L_AdvR_" + W_L, "string",
									MainActivity.this.getPackageName())),
					(int) (30 * KK), 0xffffff00, 0, Wi, P(20),
					(byte) 1);
			canvas.drawBitmap(BMAdv1, null, new Rect(aAdv1Pic, bAdv1Pic,
					cAdv1Pic, dAdv1Pic), paint);
			BMIn = DrawButton(
					BMInCor1,
					aAdv1But,
					bAdv1But,
					cAdv1But,
					dAdv1But,
					MainActivity.this.getString(getResources()
							.getIdentifier("L_Adv1_" + W_L, "string",
									MainActivity.this.getPackageName())), "",
					"", "red", 0, true);
			canvas.drawBitmap(BMAdv2, null, new Rect(aAdv2Pic, bAdv2Pic,
					cAdv2Pic, dAdv2Pic), paint);
			BMIn = DrawButton(
					BMIn,
					aAdv2But,
					bAdv2But,
					cAdv2But,
					dAdv2But,
					MainActivity.this.getString(getResources()
							.getIdentifier("L_Adv2_" + W_L, "string",
									MainActivity.this.getPackageName())), "",
					"", "red", 0, true);
			canvas.drawBitmap(BMAdv3, null, new Rect(aAdv3Pic, bAdv3Pic,
					cAdv3Pic, dAdv3Pic), paint);
			BMIn = DrawButton(
					BMIn,
					aAdv3But,
					bAdv3But,
					cAdv3But,
					dAdv3But,
					MainActivity.this.getString(getResources()
							.getIdentifier("L_Adv3_" + W_L, "string",
									MainActivity.this.getPackageName())), "",
					"", "red", 0, true);
			canvas.drawBitmap(BMAdv4, null, new Rect(aAdv4Pic, bAdv4Pic,
					cAdv4Pic, dAdv4Pic), paint);
			BMIn = DrawButton(
					BMIn,
					aAdv4But,
					bAdv4But,
					cAdv4But,
					dAdv4But,
					MainActivity.this.getString(getResources()
							.getIdentifier("L_Adv4_" + W_L, "string",
									MainActivity.this.getPackageName())), "",
					"", "red", 0, true);
			BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit,
					"Ok", "", "", "red", 0, true);
			return BMIn;
		}

		public Bitmap TablizaN1(Bitmap BMIn) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			Canvas canvas = new Canvas(BMIn);
			canvas.drawBitmap(BMRamka, null, new Rect(Za, Zb,
					Zc, Zd), paint);
			String CounterMes = "" + Kon[NPlayer];
			// During an active game the counter shows KonL plus one instead of the per-player Kon
			// value.
			if (GAMES.AcGameOn) {
				CounterMes = "" + (CARDS0.AcGame.KonL + 1);
			}
			CounterMes = MainActivity.this.getString(getResources()
					.getIdentifier("L_KonM_" + W_L, "string",
							MainActivity.this.getPackageName()))
					+ ": " + CounterMes + "/" + MaxKons;

			BMIn = MyWrite(BMIn, CounterMes, (int) (16 * KK),
					Color.argb(255, 255, 0, 0), Za, Zc,
					(int) (Zb + 25 * KK), (byte) 1);

			CounterMes = MainActivity.this.getString(getResources()
					.getIdentifier("L_Pula_" + W_L, "string",
							MainActivity.this.getPackageName()))
					+ " " + Pula;
			BMIn = MyWrite(BMIn, CounterMes, (int) (16 * KK),
					Color.argb(255, 0, 0, 255), Za, Zc,
					(int) (Zb + 48 * KK), (byte) 1);
			return BMIn;
		}

		public Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka,
				int Verh1, int Niz1, int Niz2, int Niz3) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			Canvas canvas = new Canvas(BMIn);

			canvas.drawBitmap(BMTablo, Ta[wh], Tb[wh], null);

			Color.argb(255, 0, 0, 128);
			// The red star marks the player whose FHod turn it is. Every other player gets the
			// yellow star.
			if (FHod == wh) {
				canvas.drawBitmap(BMStarR, null, new Rect(Ta[wh]
						+ P(64), Tb[wh] + P(51), Ta[wh]
						+ P(64) + P(27), Tb[wh] + P(51)
						+ P(27)), paint);
			}
			if (FHod != wh) {
				canvas.drawBitmap(BMStarY, null, new Rect(Ta[wh]
						+ P(64), Tb[wh] + P(51), Ta[wh]
						+ P(64) + P(27), Tb[wh] + P(51)
						+ P(27)), paint);
			}

			// M1 is far outside any real score, so passing it hides that field.
			if (Verh1 != M1) {
				String tmp_str = "";
				// Positive values get an explicit "+". Zero and negatives are shown as they are.
				if (Verh1 > 0) {
					tmp_str = "+" + Verh1;
				} else {
					tmp_str = "" + Verh1;
				}
				BMIn = MyWrite(BMIn, tmp_str, (int) (20 * KK),
						Color.argb(255, 255, 0, 0), Ta[wh], Tc[wh],
						Tb[wh] + (int) (22 * KK), (byte) 1);
			}

			if (Niz1 != M1) {
				BMIn = MyWrite(BMIn, "" + Niz1, (int) (18 * KK),
						Color.argb(255, 0, 0, 255), Ta[wh]
								+ (int) (12 * KK),
						Ta[wh] + (int) (55 * KK),
						Tb[wh] + (int) (58 * KK), (byte) 1);
			}

			if (Niz2 != M1) {
				BMIn = MyWrite(BMIn, "" + Niz2, (int) (18 * KK),
						Color.argb(255, 255, 0, 255), Ta[wh], Tc[wh],
						Tb[wh] + (int) (58 * KK), (byte) 1);
			}

			if (Niz3 != M1) {
				BMIn = MyWrite(BMIn, "" + Niz3, (int) (18 * KK),
						Color.argb(255, 0, 128, 0), Ta[wh]
								+ (int) (105 * KK),
						Ta[wh] + (int) (140 * KK),
						Tb[wh] + (int) (58 * KK), (byte) 1);

			}

			return BMIn;
		}

		/**
		 * Floor via rounding: 2.6 rounds to 3, which is above x, so 2. -2.5 rounds to -2, which is
		 * above x, so -3. The rounded-up branch narrows through byte, so that path matches floor
		 * only for results in -128..127.
		 */
		public int Trunc(double x) {
			int Result = 0;
			int y = (int) Math.round(x);
			if (y > x) {
				Result = (byte) (y - 1);
			} else {
				Result = y;
			}
			return Result;
		}

		/**
		 * Every scanned slot must be non-null, since equals is called on it. Empty slots hold
		 * "##".
		 */
		public boolean Is_Card(String[] HandI, String Card) {
			boolean Result = false;
			for (byte i = 1; i <= 12; i++) {
				if (HandI[i].equals(Card)) {
					Result = true;
				}
			}
			return Result;
		}

		public boolean Is_Card2(String[] No, String Card) {
			boolean Result = false;
			for (byte i = 1; i <= 32; i++) {
				if (No[i].equals(Card)) {
					Result = true;
				}
			}
			return Result;
		}

		public boolean In_Bito(String[] Bitoo, String lkcrd) {
			boolean Result = false;
			for (byte i = 1; i <= 32; i++) {
				if (Bitoo[i].equals(lkcrd)) {
					Result = true;
				}
			}
			return Result;
		}

		public boolean In_Hods(String[] HodsI, String Card) {
			boolean Result = false;
			for (byte i = 1; i <= 2; i++) {
				if (HodsI[i].equals(Card)) {
					Result = true;
				}
			}
			return Result;
		}

		public boolean Is_Mast(String[] LookCrds, String Mast) {
			boolean Result = false;
			for (byte i = (byte) 1; i <= (byte) 12; i++) {
				// Strings must be at least two characters long. "##" passes and never matches a
				// suit letter.
				if (LookCrds[i].substring((byte) 1, (byte) 2).equals(Mast) == true) {
					Result = true;
				}
			}
			return Result;
		}

		public String Find_Max_Mast(String[] HandI, byte[] HandJ, String Mast) {
			String Result = "##";
			// Ranks are scanned from 8 down, so the first hit is the highest card of that suit.
			// "##" is returned when the suit is absent.
			for (byte i = (byte) 8; i >= 1; i += -1) {
				for (byte j = (byte) 1; j <= (byte) 12; j++) {
					boolean equals = HandI[j].substring((byte) 1, (byte) 2)
							.equals(Mast);
					if ((HandJ[j] == i) & equals) {
						Result = HandI[j];
						return Result;
					}
				}
			}
			return Result;
		}

		public String Find_Min_Mast(String[] HandI, byte[] HandJ, String Mast) {
			String Result = "##";
			// Same scan from rank 1 up, giving the lowest card of the suit or "##".
			for (byte i = (byte) 1; i <= (byte) 8; i += 1) {
				for (byte j = (byte) 1; j <= (byte) 12; j++) {
					boolean equals = HandI[j].substring((byte) 1, (byte) 2)
							.equals(Mast);
					if ((HandJ[j] == i) & equals) {
						Result = HandI[j];
						return Result;
					}
				}
			}
			return Result;
		}

		public byte Max_Dost_Hods(String[] StolI, byte[] StolJ) {
			byte Result = 0;
			// The led suit is taken from table slot 1. Only cards of that suit compete, and 0 is
			// returned if neither has a positive rank.
			String MastHod = StolI[1].substring((byte) 1, (byte) 2);
			for (byte i = (byte) 1; i <= (byte) 2; i++) {
				if ((StolJ[i] > Result)
						& StolI[i].substring((byte) 1, (byte) 2)
								.equals(MastHod)) {
					Result = StolJ[i];
				}
			}
			return Result;
		}

		public byte Max_Dost_Hods2(String[] StolI, byte[] StolJ, String LKoz) {
			byte Result = 0;
			for (byte i = (byte) 1; i <= (byte) 2; i++) {
				if ((StolJ[i] > Result)
						& StolI[i].substring((byte) 1, (byte) 2).equals(LKoz)) {
					Result = StolJ[i];
				}
			}
			return Result;
		}

		public byte Max_Dost_Hand(String[] HandI, byte[] HandJ, String Mast) {
			byte Result = 0;
			for (byte i = (byte) 1; i <= (byte) 12; i++) {
				if ((HandJ[i] > Result)
						& HandI[i].substring((byte) 1, (byte) 2).equals(Mast)) {
					Result = HandJ[i];
				}
			}
			return Result;
		}

		public byte Min_Dost_Hand(String[] HandI, byte[] HandJ, String Mast) {
			byte Result = 0;
			// 15 is above every rank, so it stays 15 only when the suit is absent, and that case
			// is reported as 0.
			Result = 15;
			for (byte i = (byte) 1; i <= (byte) 12; i++) {
				if ((HandJ[i] < Result)
						& HandI[i].substring((byte) 1, (byte) 2).equals(Mast)) {
					Result = HandJ[i];
				}
			}
			if (Result == 15) {
				Result = 0;
			}
			return Result;
		}

		/**
		 * The loop does not stop on a match, so the last matching slot wins. 0 means not found.
		 */
		public byte Find_Card(String crdx, String[] ruki) {
			byte Result = 0;
			byte i = 1;
			while (i <= 12) {
				if (ruki[i].equals(crdx)) {
					Result = i;
				}
				i = (byte) (i + 1);
			}
			return Result;
		}

		public byte Kol_Mast(String[] Ruki, String Mastt) {
			byte Result = 0;
			byte i = 1;
			byte j = 0;
			while (i <= 32) {
				if (Ruki[i].substring((byte) 1, (byte) 2).equals(Mastt) == true) {
					j = (byte) (j + 1);
				}
				i = (byte) (i + 1);
			}
			Result = j;
			return Result;
		}

		public byte Kol_Mast10(String[] Ruki, String Mastt) {
			byte Result = 0;
			byte i = 1;
			byte j = 0;
			while (i <= 12) {
				if (Ruki[i].substring((byte) 1, (byte) 2).equals(Mastt)) {
					j = (byte) (j + 1);
				}
				i = (byte) (i + 1);
			}
			Result = j;
			return Result;
		}

		/**
		 * This returns a fresh 13-slot copy and leaves Sets unchanged. N goes into the first 0
		 * slot unless it is already present. With no free slot the copy comes back unchanged.
		 */
		public byte[] Include(byte[] Sets, byte N) {
			byte[] Result = new byte[13];
			for (byte i = 1; i <= 12; i++) {
				Result[i] = Sets[i];
			}
			boolean B1 = false;
			for (byte i = 1; i <= 12; i++) {
				if (Sets[i] == N) {
					B1 = true;
				}
			}
			if (!B1) {
				for (byte i = 1; i <= 12; i++) {
					if (Result[i] == 0) {
						Result[i] = N;
						return Result;
					}
				}
			}
			return Result;
		}

		public byte[] Include2(byte[] Sets, byte N) {
			byte[] Result = new byte[33];
			for (byte i = 1; i <= 32; i++) {
				Result[i] = Sets[i];
			}
			boolean B1 = false;
			for (byte i = 1; i <= 32; i++) {
				if (Sets[i] == N) {
					B1 = true;
				}
			}
			if (!B1) {
				for (byte i = 1; i <= 32; i++) {
					if (Result[i] == 0) {
						Result[i] = N;
						return Result;
					}
				}
			}
			return Result;
		}

		/**
		 * Every slot equal to N is zeroed, not just the first.
		 */
		public byte[] Exclude(byte[] Sets, byte N) {
			byte[] Result = new byte[13];
			for (byte i = 1; i <= 12; i++) {
				Result[i] = Sets[i];
			}
			for (byte i = 1; i <= 12; i++) {
				if (Sets[i] == N) {
					Result[i] = 0;
				}
			}
			return Result;
		}

		public boolean Inn(byte N, byte[] Sets) {
			boolean Result = false;
			for (byte i = 1; i <= 12; i++) {
				if (Sets[i] == N) {
					Result = true;
					break;
				}
			}
			return Result;
		}

		public boolean Inn2(byte N, byte[] Sets) {
			boolean Result = false;
			for (byte i = 1; i <= 32; i++) {
				if (Sets[i] == N) {
					Result = true;
					break;
				}
			}
			return Result;
		}

		/**
		 * The result holds slot indices into CardsI1, not ranks, added through Include.
		 */
		public byte[] OprPovtor(String[] CardsI1, String[] CardsI2,
				byte[] CardsJ1, byte[] CardsJ2, String[] HodsI, byte[] HodsJ) {
			byte[] Result = new byte[13];
			byte[] m1 = new byte[13];
			byte i, j;
			byte[] m2 = new byte[13];
			byte[] m3 = new byte[13];
			byte[] m4 = new byte[13];
			byte k;
			for (i = 1; i <= 12; i++) {
				Result[i] = 0;
			}

			for (i = 1; i <= 12; i++) {
				m1[i] = 0;
			}

			for (i = 1; i <= 12; i++) {
				m2[i] = 0;
			}

			for (i = 1; i <= 12; i++) {
				m3[i] = 0;
			}

			for (i = 1; i <= 12; i++) {
				m4[i] = 0;
			}

			// m1..m4 collect, per suit letter, the ranks held in the CardsJ2 hand plus the two
			// table cards.
			for (i = 1; i <= 12; i++) {
				if (CardsI2[i].substring(1, 2).equals("ч") == true) {
					m1 = Include(m1, CardsJ2[i]);
				}
			}
			for (i = 1; i <= 2; i++) {
				if (HodsI[i].substring(1, 2).equals("ч") == true) {
					m1 = Include(m1, HodsJ[i]);
				}
			}
			for (i = 1; i <= 12; i++) {
				if (CardsI2[i].substring(1, 2).equals("б") == true) {
					m2 = Include(m2, CardsJ2[i]);
				}
			}
			for (i = 1; i <= 2; i++) {
				if (HodsI[i].substring(1, 2).equals("б") == true) {
					m2 = Include(m2, HodsJ[i]);
				}
			}
			for (i = 1; i <= 12; i++) {
				if (CardsI2[i].substring(1, 2).equals("к") == true) {
					m3 = Include(m3, CardsJ2[i]);
				}
			}
			for (i = 1; i <= 2; i++) {
				if (HodsI[i].substring(1, 2).equals("к") == true) {
					m3 = Include(m3, HodsJ[i]);
				}
			}
			for (i = 1; i <= 12; i++) {
				if (CardsI2[i].substring(1, 2).equals("п") == true) {
					m4 = Include(m4, CardsJ2[i]);
				}
			}
			for (i = 1; i <= 2; i++) {
				if (HodsI[i].substring(1, 2).equals("п") == true) {
					m4 = Include(m4, HodsJ[i]);
				}
			}
			// k tracks the previous occupied slot of CardsI1, so "##" slots are skipped when
			// pairing neighbours.
			k = 0;
			for (i = 1; i <= 12; i++) {
				boolean Bo = false;
				if ((k != 0) & (CardsI1[i].equals("##") == false)) {
					if (CardsI1[i].substring((byte) 1, (byte) 2).equals(
							CardsI1[k].substring((byte) 1, (byte) 2)) == true) {
						// Adjacent slots whose ranks differ by exactly one are marked directly.
						if ((i == k + 1) & (CardsJ1[i] == CardsJ1[k] + 1)) {
							Result = Include(Result, i);
						} else {

							Bo = true;
							// Otherwise slot i is marked only if no rank strictly between the two
							// is in the other set for that suit. For example, ranks 1 and 3 of a
							// suit are marked unless rank 2 is in its set. If rank i is not above
							// rank k the loop body never runs, so i is marked.
							for (j = (byte) (CardsJ1[k] + 1); j <= CardsJ1[i] - 1; j++) {
								if ((CardsI1[i].substring(1, 2).equals("ч") == true)
										& (Inn(j, m1) == true)) {
									Bo = false;
								}
								if ((CardsI1[i].substring(1, 2).equals("б") == true)
										& (Inn(j, m2) == true)) {
									Bo = false;
								}
								if ((CardsI1[i].substring(1, 2).equals("к") == true)
										& (Inn(j, m3) == true)) {
									Bo = false;
								}
								if ((CardsI1[i].substring(1, 2).equals("п") == true)
										& (Inn(j, m4) == true)) {
									Bo = false;
								}
							}
							if (Bo == true) {
								Result = Include(Result, i);
							}

						}

					}
					k = i;
				}
				if ((k == 0) & (CardsI1[i].equals("##") == false)) {
					k = i;
				}
			}
			return Result;

		}

		/**
		 * This returns table slot 1 or 2: the highest trump wins, and if no trump is present, the
		 * highest card of the suit led in slot 1 wins.
		 */
		public byte WhoVz(String[] HodsI, byte[] HodsJ, String KozL) {
			byte Result = 0;

			byte i, Maxi, PP;
			boolean Bo;
			PP = 0;
			Maxi = 0;
			for (i = 1; i <= 2; i++) {
				Bo = HodsI[i].substring((byte) 1, (byte) 2).equals(KozL);

				// Maxi starts at 0, so a rank-0 (empty) card never wins.
				if ((HodsJ[i] > Maxi) & Bo) {
					Maxi = HodsJ[i];
					PP = i;
				}
			}
			if (PP == 0) {
				for (i = 1; i <= 2; i++) {
					Bo = HodsI[i].substring((byte) 1, (byte) 2).equals(
							HodsI[1].substring((byte) 1, (byte) 2));

					if ((HodsJ[i] > Maxi) & Bo) {
						Maxi = HodsJ[i];
						PP = i;
					}
				}
			}
			Result = PP;
			return Result;
		}

		public byte KolC(String[] CardsI) {
			byte Result = 0;
			byte i, j;
			j = 0;
			for (i = 1; i <= 12; i++) {
				if (!CardsI[i].equals("##")) {
					j++;
				}
			}
			Result = j;
			return Result;
		}

		public byte Minn(byte[] A) {
			byte Result = 0;
			byte i;
			// Entries equal to 20 are ignored, and 20 is returned when nothing else qualifies.
			// Values of 15 or more never count, while 0 slots do.
			byte B1 = 15;
			Result = 20;
			for (i = 1; i <= 12; i++) {
				if (A[i] != 20) {
					if (A[i] < B1) {
						B1 = A[i];
					}
				}
			}
			if (B1 != 15) {
				Result = B1;
			}
			return Result;
		}

		public byte Maxx(byte[] A) {
			byte Result = 0;
			byte i;
			// Same rule as Minn, with -1 as the not-found marker, so 20 is returned when every
			// slot is 20.
			byte B1 = -1;
			Result = 20;
			for (i = 1; i <= 12; i++) {
				if (A[i] != 20) {
					if (A[i] > B1) {
						B1 = A[i];
					}
				}
			}
			if (B1 != -1) {
				Result = B1;
			}
			return Result;
		}

		/**
		 * Cards of suit M are counted from rank 8 down, and the rank where the count reaches k is
		 * returned. With ranks 8, 5 and 3 and k = 2 the result is 5. If k is 0 the result is 8,
		 * because the check runs before any card matches.
		 */
		public byte MinD(String[] Ci, byte[] Cj, String M, byte k) {
			byte lk, ld;
			ld = 0;
			byte Result = 0;
			for (lk = 8; lk >= 1; lk += -1) {
				for (byte i = 1; i <= 12; i++) {
					boolean equals = Ci[i].substring((byte) 1, (byte) 2)
							.equals(M);
					if ((Cj[i] == lk) & equals) {
						ld++;
					}
					if (ld == k) {
						Result = lk;
						return Result;
					}
				}
			}
			// This is reached only when fewer than k cards match, and lk has dropped to 0 by then.
			Result = lk;
			return Result;
		}

		/**
		 * Maps rank 1..8 to one character. Any other value gives "#".
		 */
		public String CC(int N) {
			String Result = "";
			switch (N) {
			case 1:
				Result = "7";
				break;
			case 2:
				Result = "8";
				break;
			case 3:
				Result = "9";
				break;
			case 4:
				Result = "1";
				break;
			case 5:
				Result = "В";
				break;
			case 6:
				Result = "Д";
				break;
			case 7:
				Result = "К";
				break;
			case 8:
				Result = "Т";
				break;
			default:
				Result = "#";
				break;
			}
			return Result;
		}

	}
}
