package ru.solberen.piquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	
	String NOCONNECT0 = "No Connect";
	byte W_L = 0;

	// Graphics view: draws buttons, player labels, popups and the world top-ten and local top-three panels
	public class GraphicsView extends View {
		Bitmap	BMA29L, BMA29R, BMA29T, BMBG, BMClock, BMG29L, BMG29R, BMG29T, BMN29L, BMN29R, BMN29T,
				BMO29L, BMO29R, BMO29T, BMPopupClose, BMPopupMenu, BMR00B, BMR29L, BMR29R, BMR29T,
				BMSayPl_B, BMSayPl_G, BMSayPl_R, BMSayPl_V, BMSayPl_Y, BMSvitok, BMV29L, BMV29R, BMV29T,
				BMWTEarth, BMWTMan, BMWTWoman, BMY29L, BMY29R, BMY29T;
		int Hi; int Wi; 
		private Paint paint;
		
		int[] Sa;
		int[] Sb;
		int[] Sc;
		int[] Sd;

		int aPopupMenu1; int bPopupMenu1; int cPopupMenu1; int dPopupMenu1; 
		int aPopupMenu2; int bPopupMenu2; int cPopupMenu2; int dPopupMenu2; 
		int aPopupClose1; int bPopupClose1; int cPopupClose1; int dPopupClose1; 
		int aPopupClose2; int bPopupClose2; int cPopupClose2; int dPopupClose2; 

		int aWTSv; int bWTSv; int cWTSv; int dWTSv;

		int aReadWTAn; int bReadWTAn; int cReadWTAn; int dReadWTAn; 
		int aReadWTAc; int bReadWTAc; int cReadWTAc; int dReadWTAc; 
		int aReadWTLo; int bReadWTLo; int cReadWTLo; int dReadWTLo; 
		
		float KK;
		String[][] Cham; 
		
		//==========================================
		public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled) {
			int W = W1 - x; int H = H1 - y;
     	    Canvas canvas = new Canvas(BMIn);           
                Bitmap bitmL = BMR29L; Bitmap bitmR = BMR29R; Bitmap bitmT = BMR29T;
				if (Col.equals("red")  ) {bitmL = BMR29L; bitmR = BMR29R; bitmT = BMR29T;}
				if (Col.equals("navy") ) {bitmL = BMN29L; bitmR = BMN29R; bitmT = BMN29T;}
				if (Col.equals("violet")) {bitmL = BMV29L; bitmR = BMV29R; bitmT = BMV29T;}
				if (Col.equals("aqua") ) {bitmL = BMA29L; bitmR = BMA29R; bitmT = BMA29T;}
				if (Col.equals("orang")) {bitmL = BMO29L; bitmR = BMO29R; bitmT = BMO29T;}
				if (Col.equals("green") ){bitmL = BMG29L; bitmR = BMG29R; bitmT = BMG29T;}
				if (Col.equals("yellow")){bitmL = BMY29L; bitmR = BMY29R; bitmT = BMY29T;}

				Paint paint = new Paint(); paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true); 
				
				  // width of the left and right caps, rounded up to an even number
				  int j = (int) (H / 3.0);
				  if ((j % 2) == 1) j++; 
				  
				// The left cap spans x..x+j and the right cap spans x+W-j..x+W, with the middle
				// stretched between them. W must be at least 2j or the middle rect turns inverted.
				// For example, H=45 gives j=15, rounded up to 16, so W needs at least 32.
				canvas.drawBitmap(bitmL, null, new Rect(x, y, x + j, y + H), paint);
				canvas.drawBitmap(bitmR, null, new Rect(x + W - j * 1, y, x + W, y + H), paint); 
				canvas.drawBitmap(bitmT, null, new Rect(x + j, y, x + W - j, y + H), paint);
				
				paint.setAntiAlias(true);  paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				// F is 0.6 of the text size and stands in for the text height. The baseline
				// y+(H-F)/2+F centres a line of that height vertically. For example, size 15*KK
				// gives F=9*KK.
				float F = KK * 15; paint.setTextSize(F); F = (float) (F * 6 / 10);
				if (Enabled) {paint.setColor(Color.YELLOW);} else {paint.setColor(Color.LTGRAY);}
				Rect bounds = new Rect(0, 0, 0, 0); 
				
				if (Flag == 0) {paint.getTextBounds(S1, 0, S1.length(), bounds); canvas.drawText(S1, x + (W - bounds.width()) / 2, y + (H - F) / 2 + F, paint);}		
				// Flag 1 ignores Enabled and always paints white.
				if (Flag == 1) {paint.setColor(Color.WHITE); 
 				   paint.getTextBounds(S2, 0, S2.length(), bounds); canvas.drawText(S1, x + P(40), y + (H - F) / 2 + F, paint); canvas.drawText(S2, x + W - P(40) - bounds.width(), y + (H - F) / 2 + F, paint);
    	        }
				// Only aqua and navy change the colour here. Other colours keep yellow or grey
				// from Enabled.
				if (Flag == 2) {if (Col.equals("aqua")) paint.setColor(Color.WHITE); if (Col.equals("navy")) paint.setColor(Color.CYAN); 
				    paint.getTextBounds(S2, 0, S2.length(), bounds); canvas.drawText(S1, x + 30 * KK, y + (H - F) / 2 + F, paint);
				    canvas.drawText(S2, x + W - 100 * KK - bounds.width(), y + (H - F) / 2 + F, paint);
    	            paint.getTextBounds(S3, 0, S3.length(), bounds); canvas.drawText(S3, x + W - 30 * KK - bounds.width(), y + (H - F) / 2 + F, paint);
				}
	    	       
				return (BMIn);
		}
		//========================================
		
		
		
		
		//==========================================
		public Bitmap SayPlayers(Bitmap BMIn, String WSay, String WColor, int Wh) {
			if (!WSay.equals("")) {
			    Canvas canvas = new Canvas(BMIn);           
                Paint paint = new Paint(); paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
				if (WColor.equals("b")) canvas.drawBitmap(BMSayPl_B, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
				if (WColor.equals("g")) canvas.drawBitmap(BMSayPl_G, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
				if (WColor.equals("r")) canvas.drawBitmap(BMSayPl_R, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
				if (WColor.equals("y")) canvas.drawBitmap(BMSayPl_Y, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
				// "o" selects the violet bubble bitmap.
				if (WColor.equals("o")) canvas.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
				paint.setAntiAlias(true); paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); paint.setTextSize(KK * 12); paint.setColor(Color.WHITE); 
				Rect bounds = new Rect(0, 0, 0, 0); paint.getTextBounds(WSay, 0, WSay.length(), bounds);
				// shrink the text until it fits the bubble
				if (bounds.width() > 150 * KK) {paint.setTextSize(KK * 10); paint.getTextBounds(WSay, 0, WSay.length(), bounds); } 
				// The smallest size is 8*KK. Longer text is drawn at that size even if it still
				// exceeds 150*KK.
				if (bounds.width() > 150 * KK) {paint.setTextSize(KK * 8); paint.getTextBounds(WSay, 0, WSay.length(), bounds); } 
				// The text is centred in the bubble using measured bounds. The -1 lifts the
				// baseline by one pixel.
				canvas.drawText(WSay, Sa[Wh] + ((Sc[Wh] - Sa[Wh]) - bounds.width()) / 2, Sb[Wh] + ((Sd[Wh] - Sb[Wh]) - bounds.height()) / 2 + bounds.height() - 1, paint);
			}
			return (BMIn);
		}
		//========================================
		
		
		
		
		
//========================================
        public Bitmap Popup(Bitmap BMIn) {
        	Canvas canvas = new Canvas(BMIn);
        	Paint paint = new Paint(); paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
        	// The BMR00B backgrounds go first so the menu and close icons are painted on top of
        	// them. Reversing the order would hide the icons.
        	canvas.drawBitmap(BMR00B, null, new Rect(aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1), paint);
        	canvas.drawBitmap(BMR00B, null, new Rect(aPopupClose1, bPopupClose1, cPopupClose1, dPopupClose1), paint);
        	canvas.drawBitmap(BMPopupMenu, null, new Rect(aPopupMenu2, bPopupMenu2, cPopupMenu2, dPopupMenu2), paint);
        	canvas.drawBitmap(BMPopupClose, null, new Rect(aPopupClose2, bPopupClose2, cPopupClose2, dPopupClose2), paint);
        	return (BMIn);
        }
  //========================================       
         
        
        
        
		
		
        //=========================================
		public Bitmap DrawMW(Bitmap BMIn, String S, int x1, int y1, int x2, int y2) {
			Canvas canvas = new Canvas(BMIn);           
			Paint paint = new Paint(); paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
            // Only "M" and "W" draw an icon; any other value leaves the area blank.
            if (S.equals("M")) canvas.drawBitmap(BMWTMan, null, new Rect(x1, y1, x2, y2), paint);
            if (S.equals("W")) canvas.drawBitmap(BMWTWoman, null, new Rect(x1, y1, x2, y2), paint);
			return (BMIn);
		}
		//========================================       
		 

		
		
	//========================================
     public Bitmap DrawReadWT(Bitmap BMIn, byte State) {
    	Canvas canvas = new Canvas(BMIn);
    	Paint paint = new Paint(); paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
    	canvas.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);  	
    	Bitmap Sv;
		Matrix matrix = new Matrix(); matrix.postRotate(90); 
		Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);		
		canvas.drawBitmap(Sv, null, new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);
		Sv.recycle();
		// an unknown tab falls back to the Android top
		int oo = (GAMES.ShowWindows != 1 ? 1 : 0) & (GAMES.ShowWindows != 2 ? 1 : 0) & (GAMES.ShowWindows != 3 ? 1 : 0);
		if (oo != 0) GAMES.ShowWindows = 2;
		// The three 40-wide tab rects are kept in fields so they outlive this call. Lo sits P(175)
		// from the left edge. An and Ac sit P(175) and P(125) from the right edge.
		aReadWTLo = aWTSv + P(175) - P(40); bReadWTLo = bWTSv + P(50);
		cReadWTLo = aWTSv + P(175); dReadWTLo = bWTSv + P(50) + P(40);  
		aReadWTAn = cWTSv - P(175) - P(40); bReadWTAn = bWTSv + P(50);
		cReadWTAn = cWTSv - P(175); dReadWTAn = bWTSv + P(50) + P(40);
		aReadWTAc = cWTSv - P(125) - P(40); bReadWTAc = bWTSv + P(50);
		cReadWTAc = cWTSv - P(125); dReadWTAc = bWTSv + P(50) + P(40);
		Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.medal3); 
		canvas.drawBitmap(BM, null, new Rect(aReadWTLo, bReadWTLo, cReadWTLo, dReadWTLo), paint); BM.recycle();
		BM = BitmapFactory.decodeResource(getResources(), R.drawable.and128); 
		canvas.drawBitmap(BM, null, new Rect(aReadWTAn, bReadWTAn, cReadWTAn, dReadWTAn), paint); BM.recycle();
		BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128); 
		canvas.drawBitmap(BM, null, new Rect(aReadWTAc, bReadWTAc, cReadWTAc, dReadWTAc), paint); BM.recycle();
		// The selected tab gets a red outline P(3) larger than its icon on every side.
		paint.setStyle(Paint.Style.STROKE); paint.setColor(Color.RED); paint.setStrokeWidth(P(2));
		if (GAMES.ShowWindows == 1) canvas.drawRoundRect(new RectF(aReadWTLo - P(3), bReadWTLo - P(3), cReadWTLo + P(3), dReadWTLo + P(3)), P(5), P(5), paint);
		if (GAMES.ShowWindows == 2) canvas.drawRoundRect(new RectF(aReadWTAn - P(3), bReadWTAn - P(3), cReadWTAn + P(3), dReadWTAn + P(3)), P(5), P(5), paint);
		if (GAMES.ShowWindows == 3) canvas.drawRoundRect(new RectF(aReadWTAc - P(3), bReadWTAc - P(3), cReadWTAc + P(3), dReadWTAc + P(3)), P(5), P(5), paint);
		if (GAMES.ShowWindows != 1) {
    	    // State 1 draws only the clock, globe and title. State 2 queries the server and lists
    	    // rows. Any other State draws just the tabs.
    	    if (State == 1) {
    		  canvas.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15), P(200), Wi / 2 + P(15), P(200) + P(30)), paint);
    		  canvas.drawBitmap(BMWTEarth, null, new Rect(aWTSv + P(20), bWTSv + P(20), aWTSv + P(20) + P(60), bWTSv + P(20) + P(60)), paint);
   			  BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, P(110), (byte) 4);
    	    }
    	    if (State == 2) {
    		   String K = GAMES.ServerReadKols(GAMES.ShowWindows); 
    		   // getIdentifier returns 0 for a name with no string resource, and getString(0) then
    		   // throws Resources.NotFoundException.
    		   if (GAMES.WTGood) BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_WTAll_" + (int) W_L, "string", getPackageName())) + " " + K, P(20), Color.MAGENTA, 0, Wi, bWTSv + P(320), (byte) 1);
    		   if (!GAMES.WTGood) BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.MAGENTA, 0, Wi, bWTSv + P(320), (byte) 1);
    		   canvas.drawBitmap(BMWTEarth, null, new Rect(aWTSv + P(20), bWTSv + P(20), aWTSv + P(20) + P(60), bWTSv + P(20) + P(60)), paint);
    		   BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, bWTSv + P(80), (byte) 4);
  			   // The WTGood test below follows this call, while the count line above tested it
  			   // after ServerReadKols.
  			   GAMES.ServerReadTop10(GAMES.ShowWindows);
   			   if (GAMES.WTGood) {
   				  // Slots run 1..10 with index 0 unused, so every WT array needs at least 11
   				  // entries. A nick of "#" marks an empty slot, which is skipped. Rows step by 22:
   				  // i=1 uses P(112) and i=10 uses P(310).
   				  for (int i = 1; i <= 10; i++) {
   					if (!GAMES.WTNick[i].equals("#")) {
   					    BMIn = MyWrite(BMIn, GAMES.WTPlace[i] + ".", P(16), Color.RED, aWTSv + P(90), Wi, bWTSv + P(i * 22 + 90), (byte) 5);
    			        // The icon box starts 15 above the row's y and is 18 tall.
    			        BMIn = DrawMW(BMIn, GAMES.WTR07[i], aWTSv + P(120), bWTSv + P(i * 22 + 90 - 15), aWTSv + P(138), bWTSv + P(i * 22 + 90 - 15 + 18));
  				        BMIn = MyWrite(BMIn, GAMES.WTNick[i] + " ", P(16), Color.RED, aWTSv + P(140), Wi, bWTSv + P(i * 22 + 90), (byte) 5);
   				        BMIn = MyWrite(BMIn, GAMES.WTCountry[i] + " ", P(16), Color.RED, aWTSv + P(280), Wi, bWTSv + P(i * 22 + 90), (byte) 5);
   				        BMIn = MyWrite(BMIn, GAMES.WTCity[i] + " ", P(16), Color.RED, aWTSv + P(440), Wi, bWTSv + P(i * 22 + 90), (byte) 5);
 				        BMIn = MyWrite(BMIn, GAMES.WTScore[i] + " ", P(16), Color.RED, P(0), cWTSv - P(95), bWTSv + P(i * 22 + 90), (byte) 6);
   					}
 				  }
    		    }
   			    else {
    			  BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0, Wi, bWTSv + P(170), (byte) 1);
    			}
    		}
    	}
		// The local panel is drawn whatever State is. It reads Cham rows 1..3 and columns 1..2,
		// leaving index 0 unused. Its rows sit 70 apart at P(160), P(230) and P(300).
		if (GAMES.ShowWindows == 1) {
	  	  BMIn = MyWrite3D(BMIn, "LOCAL TOP 3", P(30), Color.BLUE, 0, Wi, P(110), (byte) 4);
	   	  BMIn = MyWrite(BMIn, Cham[1][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(160), (byte) 5);
	      BMIn = MyWrite(BMIn, Cham[2][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(230), (byte) 5);
	  	  BMIn = MyWrite(BMIn, Cham[3][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(300), (byte) 5);
		  BMIn = MyWrite(BMIn, Cham[1][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(160), (byte) 6);
		  BMIn = MyWrite(BMIn, Cham[2][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(230), (byte) 6);
		  BMIn = MyWrite(BMIn, Cham[3][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(300), (byte) 6);
		} 
	   return(BMIn);  
    }		
		
}   

}
