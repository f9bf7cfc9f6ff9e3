package ru.solberen.piquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	/**
	 * Menu view that keeps every menu bitmap as a field, scaled once by LoadBG and LoadMenu.
	 */
	public class GraphicsView extends View {
		
		/**
		 * Each a/b/c/d group is left, top, right, bottom, so a bitmap's size is (c−a) by (d−b).
		 * Both menu panels are 160 by 200 (20..180 and 620..780 across, 238..438 down).
		 */
		int aMenuL=20;
		int bMenuL=238;
		int cMenuL=180;
		int dMenuL=438;
		int aMenuR=620;
		int bMenuR=238;
		int cMenuR=780;
		int dMenuR=438;
		/**
		 * The scroll area is 550−250 = 300 wide and 400−20 = 380 high.
		 */
		int aSvitok=250;
		int bSvitok=20;
		int cSvitok=550;
		int dSvitok=400;
		/**
		 * The Stat, KeyL and MyAdv bounds start at 0. LoadMenu needs them set first with c > a and
		 * d > b, because Bitmap.createBitmap throws on a width or height of zero or less.
		 */
		int aStat;
		int bStat;
		int cStat;
		int dStat;
		int aKeyL;
		int bKeyL;
		int cKeyL;
		int dKeyL;
		int aMyAdv;
		int bMyAdv;
		int cMyAdv;
		int dMyAdv;

		/**
		 * Wi and Hi must be positive before LoadBG runs, since they size the background bitmap.
		 */
		int Wi;
		int Hi;
		Bitmap BMIcon;
		Bitmap BMFirma;
		Bitmap BMTitle;
		Bitmap BMMenuL;
		Bitmap BMMenuR;
		Bitmap BMSvitok;
		Bitmap BMStat;
		Bitmap BMKeyL;
		Bitmap BMMyAdv;
		Bitmap BMAdv1;
		Bitmap BMAdv2;
		Bitmap BMAdv3;		
		Bitmap BMAdv4;		
		Bitmap BMCandles0;	
		Bitmap BMCandles1;
		Bitmap BMCandles2;
		Bitmap BMCandles3;
		Bitmap BMCandles4;
		Bitmap BMCandles5;
		Bitmap BMCandles6;
		Bitmap BMCandlesA;
		Bitmap BMFluer01L;
		Bitmap BMFluer02L;
		Bitmap BMFluer03L;
		Bitmap BMFluer04L;
		Bitmap BMFluer05L;
		Bitmap BMFluer06L;
		Bitmap BMFluer07L;
		Bitmap BMFluer08L;
		Bitmap BMFluer09L;
		Bitmap BMFluer10L;
		Bitmap BMFluer01R;
		Bitmap BMFluer02R;
		Bitmap BMFluer03R;
		Bitmap BMFluer04R;
		Bitmap BMFluer05R;
		Bitmap BMFluer06R;
		Bitmap BMFluer07R;
		Bitmap BMFluer08R;
		Bitmap BMFluer09R;
		Bitmap BMFluer10R;
		Bitmap BMBG;
		Bitmap BMMedal1;
		Bitmap BMMedal2;
		Bitmap BMMedal3;
		Bitmap BMMedalBg;
		Bitmap BMMedalBg1;
		Bitmap BMMedalBg2;
		Bitmap BMMedalBg3;
		
		// Selected background option
		byte O_BG;
		
		/**
		 * Builds BMBG by stretching the chosen background resource to exactly Wi by Hi. Call it
		 * again after O_BG, Wi or Hi change, because the scaled copy is fixed at build time.
		 */
		public void LoadBG()
		{
			Bitmap BM;
			
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inScaled = false;
			
			// Values 1 to 21 choose from three families of seven resources, with each family using
			// the suffixes r, g, o, y, a, n, v in that order.
			switch(O_BG)
			{
			case 1:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_r);
				break;
			case 2:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
				break;
			case 3:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_o);
				break;
			case 4:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_y);
				break;
			case 5:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_a);
				break;
			case 6:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_n);
				break;
			case 7:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_v);
				break;
			case 8:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r);
				break;
			case 9:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g);
				break;
			case 10:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o);
				break;
			case 11:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y);
				break;
			case 12:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a);
				break;
			case 13:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n);
				break;
			case 14:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v);
				break;
			case 15:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r);
				break;
			case 16:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g);
				break;
			case 17:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o);
				break;
			case 18:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y);
				break;
			case 19:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a);
				break;
			case 20:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n);
				break;
			case 21:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v);
				break;
			// Any other value, including 0 and negative bytes, gives the same resource as case 2,
			// so an unset O_BG still shows a background.
			default:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
			}
			
			// ARGB_8888 uses 4 bytes per pixel, so an 800 by 480 screen takes 1,536,000 bytes.
			BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
		    Canvas c = new Canvas(BMBG);
    		Paint p3 = new Paint();
    		p3.setAntiAlias(true);
    		p3.setDither(true);
    		// Filtering smooths the resample when the source size differs from the target rect.
    		p3.setFilterBitmap(true);
    		// A null source rect takes the whole image and stretches it to the target without
    		// keeping its aspect ratio.
    		c.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi), p3);
		}
		
		/**
		 * Decodes the menu art and bakes the framed pieces into bitmaps sized to their bounds. Set
		 * the bounds fields before calling it, since every width and height is computed from them
		 * here.
		 */
		public void LoadMenu()
		{
	        Bitmap BM;
	        BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inScaled = false;
			
			Paint p3 = new Paint();
    		p3.setAntiAlias(true);
    		p3.setDither(true);
    		p3.setFilterBitmap(true);
			
			// The candle, medal, advert, logo and icon images are stored as decoded and are not
			// resized to any bound.
			BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
			
			BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);
			BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);
			BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);
			BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);
			BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);
			BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);
			BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);

			// BM is reused for each source, and every decoded image is only drawn once into its
			// sized copy.
			BMSvitok = Bitmap.createBitmap(cSvitok-aSvitok, dSvitok-bSvitok, Bitmap.Config.ARGB_8888);
		    Canvas c1 = new Canvas(BMSvitok);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
    		c1.drawBitmap(BM, null, new Rect(0, 0, cSvitok-aSvitok, dSvitok-bSvitok), p3);
			
			BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
			BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
			BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
			
			BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
			BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);
			BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
			BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);
			BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
			BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
			BMMedalBg = BitmapFactory.decodeResource(getResources(), R.drawable.medalbg);
			BMMedalBg1 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);
			BMMedalBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
			BMMedalBg3 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);
			
			// The bitmap and its target rect use the same P(300) by P(80) size, so the title fills
			// it completely.
			BMTitle = Bitmap.createBitmap(P(300), P(80), Bitmap.Config.ARGB_8888);
		    Canvas c2 = new Canvas(BMTitle);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.title);
    		c2.drawBitmap(BM, null, new Rect(0, 0, P(300), P(80)), p3);
			
			// With the bounds still at 0, this creates a 0 by 0 bitmap and throws.
			BMKeyL = Bitmap.createBitmap(cKeyL-aKeyL, dKeyL-bKeyL, Bitmap.Config.ARGB_8888);
		    Canvas c3 = new Canvas(BMKeyL);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
    		c3.drawBitmap(BM, null, new Rect(0, 0, cKeyL-aKeyL, dKeyL-bKeyL), p3);
		
			BMMyAdv = Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
		    Canvas c4 = new Canvas(BMMyAdv);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);
    		c4.drawBitmap(BM, null, new Rect(0, 0, cMyAdv-aMyAdv, dMyAdv-bMyAdv), p3);
    		
			BMStat = Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
		    Canvas c5 = new Canvas(BMStat);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
    		c5.drawBitmap(BM, null, new Rect(0, 0, cStat-aStat, dStat-bStat), p3);
		
			// The left and right panels are each baked at 160 by 200. At 4 bytes per pixel, that
			// is 128,000 bytes per panel or flourish frame.
			BMMenuL = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
		    Canvas c6 = new Canvas(BMMenuL);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l);
    		c6.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
			
			BMMenuR = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
		    Canvas c7 = new Canvas(BMMenuR);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r);
    		c7.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
    		
			// Frame 01 on each side is always built, so it is the one frame that is present in
			// slow mode.
			BMFluer01L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
		    Canvas c11 = new Canvas(BMFluer01L);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l01);
    		c11.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
    		
			// When GAMES.Slow is true, frames 02 to 10 are not assigned here and stay null unless
			// set earlier. Drawing code must then use only frame 01. Skipping them saves 9 ×
			// 128,000 bytes per side.
			if (!GAMES.Slow)
    		{
    			BMFluer02L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c12 = new Canvas(BMFluer02L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l02);
        		c12.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer03L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c13 = new Canvas(BMFluer03L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l03);
        		c13.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer04L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c14 = new Canvas(BMFluer04L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l04);
        		c14.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer05L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c15 = new Canvas(BMFluer05L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l05);
        		c15.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer06L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c16 = new Canvas(BMFluer06L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l06);
        		c16.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer07L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c17 = new Canvas(BMFluer07L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l07);
        		c17.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer08L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c18 = new Canvas(BMFluer08L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l08);
        		c18.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer09L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c19 = new Canvas(BMFluer09L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l09);
        		c19.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer10L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c20 = new Canvas(BMFluer10L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l10);
        		c20.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);    			
    		}
    		
			// The right-side frames mirror the left set and use the MenuR bounds.
			BMFluer01R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
		    Canvas c21 = new Canvas(BMFluer01R);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r01);
    		c21.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
    		
    		// The same slow-mode rule applies to the right frames 02 to 10.
    		if (!GAMES.Slow)
    		{
    			BMFluer02R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c22 = new Canvas(BMFluer02R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r02);
        		c22.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer03R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c23 = new Canvas(BMFluer03R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r03);
        		c23.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer04R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c24 = new Canvas(BMFluer04R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r04);
        		c24.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer05R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c25 = new Canvas(BMFluer05R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r05);
        		c25.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer06R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c26 = new Canvas(BMFluer06R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r06);
        		c26.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer07R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c27 = new Canvas(BMFluer07R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r07);
        		c27.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer08R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c28 = new Canvas(BMFluer08R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r08);
        		c28.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer09R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c29 = new Canvas(BMFluer09R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r09);
        		c29.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer10R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c30 = new Canvas(BMFluer10R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r10);
        		c30.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
    		}
    		
		}
		
	}
}
