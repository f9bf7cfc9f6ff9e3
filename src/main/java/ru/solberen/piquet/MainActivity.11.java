package ru.solberen.piquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	String NOCONNECT0 = "No Connect";
	byte W_L = 0;



	public class GraphicsView extends View {

		Bitmap BMBG, BMSvitok, BMStat, BMClock;

		int aBtnLike, bBtnLike, cBtnLike, dBtnLike;
		boolean OWasLike;
		int xBtnEr, yBtnEr;
		int aWTSv, bWTSv, cWTSv, dWTSv;
		int Hi, Wi;

		public Bitmap DrawStat(Bitmap BMIn, byte State) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0, 0,
					Wi, Hi), paint);

			// scroll image rotated by 90 degrees as the stats background
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(),
					BMSvitok.getHeight(), matrix, true);
			c.drawBitmap(Sv, null, new Rect(aWTSv, bWTSv, cWTSv,
					dWTSv), paint);
			// The rotated copy is only needed for this one draw, so it is recycled as soon as it
			// has been drawn. BMSvitok itself stays alive for later calls.
			Sv.recycle();

			c.drawBitmap(BMStat, null,
					new Rect(aWTSv + P(30), bWTSv + P(30),
							aWTSv + P(30) + P(40), bWTSv
									+ P(30) + P(40)), paint);

			Bitmap BtmRet;
			// MyWrite3D and every MyWrite after it take the previous result and return the next
			// one. Each result must be passed on, or earlier text is lost. With a State other than
			// 1 or 2, only the background and the title are returned.
			BtmRet = MyWrite3D(BMIn, "WORLD STATS",
					P(30), Color.RED, 0,
					Wi, P(110), (byte) 4);

			// State 1: loading, State 2: stats read from the server
			if (State == 1)
				c.drawBitmap(BMClock, null,
						new Rect(Wi / 2 - P(15), P(200),
								Wi / 2 + P(15), P(200)
										+ P(30)), paint);

			if (State == 2) {

				// The stats are read from the server on every State 2 draw, before WTGood is
				// checked.
				GAMES.ServerReadStat();

				// The label rows start at bWTSv + P(112) and step by P(22): 112, 134, …, 266,
				// giving eight rows. Each value below uses the same row offset and colour as its
				// label.
				if (GAMES.WTGood) {

					// labels on the left
					BtmRet = MyWrite(
							BtmRet,
							GetStr("L_Stat1_", W_L),
							P(16),
							Color.RED,
							aWTSv + P(100),
							Wi,
							bWTSv + P(112),
							(byte) 5);
					BtmRet = MyWrite(BtmRet, GetStr("L_Stat2_", W_L),
							P(16), Color.RED, aWTSv + P(100), Wi,
							bWTSv + P(134), (byte) 5);
					BtmRet = MyWrite(
							BtmRet,
							GetStr("L_Stat3_", W_L),
							P(16),
							Color.argb(
									255,
									0,
									128,
									0),
							aWTSv + P(100),
							Wi,
							bWTSv + P(156),
							(byte) 5);
					BtmRet = MyWrite(
							BtmRet,
							GetStr("L_Stat4_", W_L),
							P(16),
							Color.argb(
									255,
									0,
									128,
									0),
							aWTSv + P(100),
							Wi,
							bWTSv + P(178),
							(byte) 5);
					BtmRet = MyWrite(
							BtmRet,
							GetStr("L_Stat5_", W_L),
							P(16),
							Color.BLUE,
							aWTSv + P(100),
							Wi,
							bWTSv + P(200),
							(byte) 5);
					BtmRet = MyWrite(BtmRet, GetStr("L_Stat6_", W_L),
							P(16), Color.BLUE, aWTSv + P(100), Wi,
							bWTSv + P(222), (byte) 5);
					BtmRet = MyWrite(BtmRet, GetStr("L_Stat7_", W_L),
							P(16), Color.BLUE, aWTSv + P(100), Wi,
							bWTSv + P(244), (byte) 5);
					BtmRet = MyWrite(BtmRet, GetStr("L_Stat8_", W_L),
							P(16), Color.BLUE, aWTSv + P(100), Wi,
							bWTSv + P(266), (byte) 5);
					// values on the right
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat1).toString(), P(16), Color.RED,
							0, cWTSv - P(115), bWTSv + P(112),
							(byte) 6);
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat2).toString(), P(16), Color.RED,
							0, cWTSv - P(115), bWTSv + P(134),
							(byte) 6);
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat3).toString(), P(16),
							Color.argb(255, 0, 128, 0), 0, cWTSv
									- P(115), bWTSv + P(156),
							(byte) 6);
					BtmRet = MyWrite(BtmRet, GAMES.Stat4, P(16),
							Color.argb(255, 0, 128, 0), 0, cWTSv
									- P(115), bWTSv + P(178),
							(byte) 6);
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat[1]).toString(), P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(200), (byte) 6);
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat[2]).toString(), P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(222), (byte) 6);
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat[3]).toString(), P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(244), (byte) 6);
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat[4]).toString(), P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(266), (byte) 6);

					// The Like button is passed as enabled only while OWasLike is false.
					BtmRet = DrawButton(BtmRet, aBtnLike, bBtnLike, cBtnLike, dBtnLike,
							GetStr("L_Like_", W_L), "", "", "red", 0,
							(!OWasLike));
				} else {
					// This is shown instead of the table when the read fails.
					BtmRet = MyWrite(BtmRet, NOCONNECT0,
							P(20), Color.RED, 0, Wi, bWTSv
									+ P(170), (byte) 1);
				}
			}

			return BtmRet;

		}

		public Bitmap DrawError(Bitmap BMIn) {

			// These are raw pixels, not P(). A 190-wide button is centred, so Wi = 480 gives
			// xBtnEr = 145. The tap area is the range xBtnEr..xBtnEr+190 and yBtnEr..yBtnEr+29.
			xBtnEr = (Wi - 190) / 2;
			yBtnEr = 120;
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi),
					paint);

			Bitmap BMRet;
			// The strings are resolved by name at runtime. A missing name yields id 0, and
			// getString then throws Resources.NotFoundException.
			BMRet = MyWrite(
					BMIn,
					getString(getResources().getIdentifier(
							"error1", "string", getPackageName())),
					14, Color.YELLOW, 0, Wi, 30, (byte) 1);
			BMRet = MyWrite(
					BMRet,
					getString(getResources().getIdentifier(
							"error2", "string", getPackageName())),
					14, Color.YELLOW, 0, Wi, 55, (byte) 1);
			BMRet = MyWrite(
					BMRet,
					getString(getResources().getIdentifier(
							"error3", "string", getPackageName())),
					14, Color.YELLOW, 0, Wi, 80, (byte) 1);
			BMRet = DrawButton(BMRet, xBtnEr, yBtnEr, xBtnEr + 190,
					yBtnEr + 29, "Ok", "", "", "red", 0, true);

			return BMRet;

		}

	}

}
