package ru.solberen.piquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	public class GraphicsView extends View {

		/**
		 * Scale factors: KKG is horizontal, KKV is vertical, and KK is the smaller of the two.
		 */
		float KK;
		float KKG;
		float KKV;
		
		byte O_CardSet;
		byte O_CardBack;
		byte N_G = 52;
		int WCard;		//ширина карты 
		int HCard;

		int Wi;
		int Hi;
		
		int[] Ta,Tb,Tc,Td;
		
		
		Bitmap BMHandU,BMHandR,BMDraw,BMRamka,BMTablo;
        Bitmap BMPopupClose,BMPopupMenu,BMStarR,BMStarV,BMStarA,BMStarY;
        Bitmap BMOptFlagRus,BMOptFlagEng,BMOptFlagDeu,BMOptSpeed,BMOptSound;
        Bitmap BMOptBG,BMOptGame,BMOptY,BMOptN,BMArrowL,BMArrowR,BMNext;
        Bitmap BMR00B,BMR29T,BMR29R,BMR29L;
        Bitmap BMN29T,BMN29R,BMN29L;
        Bitmap BMV29T,BMV29R,BMV29L;
        Bitmap BMA29T,BMA29R,BMA29L;
        Bitmap BMSayPl_R,BMSayPl_B,BMSayPl_G,BMSayPl_Y;
        Bitmap BMSayPl_V,BMWTMan,BMWTWoman,BMWTEarth;
        Bitmap BMHelp,BMSvitok,BMClock,BMFirma,BMMyAdv;
        Bitmap BMKoloda1,BMKoloda2,BMMedal1,BMMedal2,BMMedal3;
        Bitmap BMAdv1,BMAdv2,BMAdv3,BMAdv4,BMIcon;
		Bitmap BMKeyL,BMStat,BMTitle,BMMenuL,BMMenuR;
		Bitmap BMFluer01L,BMFluer01R,BMFluer02L,BMFluer02R,BMFluer03L,BMFluer03R,BMFluer04L,BMFluer04R;
		Bitmap BMFluer05L,BMFluer05R,BMFluer06L,BMFluer06R,BMFluer07L,BMFluer07R,BMFluer08L,BMFluer08R;
		Bitmap BMFluer09L,BMFluer09R,BMFluer10L,BMFluer10R;
        Bitmap BMCandlesA,BMCandles0,BMCandles1,BMCandles2,BMCandles3,BMCandles4,BMCandles5,BMCandles6;
        Bitmap BMMedalBg,BMMedalBg1,BMMedalBg2,BMMedalBg3;
        
		public void LoadBitmaps(){
			// Measured size is zero until the view has been measured, and Bitmap.createBitmap
			// throws on a zero width or height, so call this only after layout.
			Wi = getMeasuredWidth();
			Hi = getMeasuredHeight();
			// Full-screen ARGB_8888 buffer at 4 bytes per pixel, about 1.4 MB at 800x440.
			BMDraw = Bitmap.createBitmap(Wi, Hi,Bitmap.Config.ARGB_8888);
			// масштаб относительно базового экрана 800x440
			KKG=Wi/800f;
			KKV=Hi/440f;
			// The smaller factor keeps the proportions of the 800x440 layout on any screen. For
			// 1280x720, KKG is 1.6 and KKV is about 1.64, so KK is 1.6.
			if (KKG>KKV)KK=KKV;else KK=KKG;
			// Cards are drawn at half the source size. At KK 1.6 this gives 116x158, since the
			// cast truncates 158.4.
			WCard=(int)(KK *146/2); //ширина изначальной карты 146
			HCard=(int)(KK *198/2);
			// Runs after the scale and card size are set. The tablo bitmap below reads Ta to Td.
			RecountXY();
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inScaled = false;
			LoadCaption();
			LoadBG();
			CARDS.LoadDeck(O_CardBack,WCard,HCard, MainActivity.this,getPackageName(),false,O_CardSet>=4);
		    CARDS.LoadCards(true,O_CardSet,(byte)7,N_G,WCard,HCard, MainActivity.this,getPackageName());
			LoadMenu();

			Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        paint.setFilterBitmap(true);
			// The tablo is scaled once into a bitmap of its exact on-screen box, index 1 of Ta to
			// Td, so it is not rescaled on every draw. The box must have a positive width and
			// height.
			BMTablo=Bitmap.createBitmap(Tc[1]-Ta[1],Td[1]-Tb[1], Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(BMTablo);
			Bitmap BM=BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
			c.drawBitmap(BM,null,new Rect(0,0,Tc[1]-Ta[1],Td[1]-Tb[1]),paint);
			BMRamka=BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
			BMHandU=BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
			BMHandR=BitmapFactory.decodeResource(getResources(),R.drawable.hand_right);
			BMPopupClose=BitmapFactory.decodeResource(getResources(),R.drawable.popup_close);
			BMPopupMenu=BitmapFactory.decodeResource(getResources(),R.drawable.popup_menu);
			BMKoloda1=BitmapFactory.decodeResource(getResources(),R.drawable.koloda1);
			BMKoloda2=BitmapFactory.decodeResource(getResources(),R.drawable.koloda2);
			BMClock=BitmapFactory.decodeResource(getResources(),R.drawable.clock);
			BMStarR=BitmapFactory.decodeResource(getResources(),R.drawable.star_r);
			BMStarV=BitmapFactory.decodeResource(getResources(),R.drawable.star_v);
			BMStarA=BitmapFactory.decodeResource(getResources(),R.drawable.star_a);
			BMStarY=BitmapFactory.decodeResource(getResources(),R.drawable.star_y);
			BMOptFlagRus=BitmapFactory.decodeResource(getResources(),R.drawable.opt_rus);
			BMOptFlagEng=BitmapFactory.decodeResource(getResources(),R.drawable.opt_eng);
			BMOptFlagDeu=BitmapFactory.decodeResource(getResources(),R.drawable.opt_deu);
			BMOptSpeed=BitmapFactory.decodeResource(getResources(),R.drawable.opt_speed);
			BMOptSound=BitmapFactory.decodeResource(getResources(),R.drawable.opt_sound);
			BMOptBG=BitmapFactory.decodeResource(getResources(),R.drawable.opt_bg);
			BMOptGame=BitmapFactory.decodeResource(getResources(),R.drawable.opt_game);
			BMOptY=BitmapFactory.decodeResource(getResources(),R.drawable.opt_y);
			BMOptN=BitmapFactory.decodeResource(getResources(),R.drawable.opt_nr);
			BMNext=BitmapFactory.decodeResource(getResources(),R.drawable.opt_next);
			BMArrowL=BitmapFactory.decodeResource(getResources(),R.drawable.opt_arrowl);
			BMArrowR=BitmapFactory.decodeResource(getResources(),R.drawable.opt_arrowr);
			BMR00B=BitmapFactory.decodeResource(getResources(),R.drawable.button_00b);
			BMR29L=BitmapFactory.decodeResource(getResources(),R.drawable.buttonr59l);
			BMR29R=BitmapFactory.decodeResource(getResources(),R.drawable.buttonr59r);
			BMR29T=BitmapFactory.decodeResource(getResources(),R.drawable.buttonr59t);
			BMN29L=BitmapFactory.decodeResource(getResources(),R.drawable.buttonn59l);
			BMN29R=BitmapFactory.decodeResource(getResources(),R.drawable.buttonn59r);
			BMN29T=BitmapFactory.decodeResource(getResources(),R.drawable.buttonn59t);
			BMV29L=BitmapFactory.decodeResource(getResources(),R.drawable.buttonv59l);
			BMV29R=BitmapFactory.decodeResource(getResources(),R.drawable.buttonv59r);
			BMV29T=BitmapFactory.decodeResource(getResources(),R.drawable.buttonv59t);
			BMA29L=BitmapFactory.decodeResource(getResources(),R.drawable.buttona59l);
			BMA29R=BitmapFactory.decodeResource(getResources(),R.drawable.buttona59r);
			BMA29T=BitmapFactory.decodeResource(getResources(),R.drawable.buttona59t);
			BMSayPl_B=BitmapFactory.decodeResource(getResources(),R.drawable.spblue);
			BMSayPl_G=BitmapFactory.decodeResource(getResources(),R.drawable.spgreen);
			BMSayPl_R=BitmapFactory.decodeResource(getResources(),R.drawable.spred);
			BMSayPl_Y=BitmapFactory.decodeResource(getResources(),R.drawable.spyellow);
			BMSayPl_V=BitmapFactory.decodeResource(getResources(),R.drawable.spfiolet);
			BMWTMan=BitmapFactory.decodeResource(getResources(),R.drawable.faceman48);
			BMWTWoman=BitmapFactory.decodeResource(getResources(),R.drawable.facewoman48);
			BMWTEarth=BitmapFactory.decodeResource(getResources(),R.drawable.earth128);
			BMHelp=BitmapFactory.decodeResource(getResources(),R.drawable.help);
			if(!GAMES.Slow)CARDS.LoadMouse(P(50), MainActivity.this, getPackageName());
			// A screen smaller than the base in either direction switches Mode to 0. Otherwise
			// Mode keeps its current value, 6 at start.
			if(Wi<800|Hi<440){
				Mode=0;
			}
		}
		
		/**
		 * After this call the menu bitmaps are recycled, and drawing any of them throws. They must
		 * be loaded again before the menu is shown.
		 */
		public void FreeMenu() {
			BMCandlesA.recycle();
			BMCandles0.recycle();
			BMCandles1.recycle();
			BMCandles2.recycle();
			BMCandles3.recycle();
			BMCandles4.recycle();
			BMCandles5.recycle();
			BMCandles6.recycle();
			BMSvitok.recycle();
			BMMedal1.recycle();
			BMMedal2.recycle();
			BMMedal3.recycle();
			BMAdv1.recycle();
			BMAdv2.recycle();
			BMAdv3.recycle();
			BMAdv4.recycle();
			BMFirma.recycle();
			BMIcon.recycle();
			BMMedalBg.recycle();
			BMMedalBg1.recycle();
			BMMedalBg2.recycle();
			BMMedalBg3.recycle();
			BMMyAdv.recycle();
			BMStat.recycle();
			BMKeyL.recycle();
			BMTitle.recycle();
			BMMenuL.recycle();
			BMMenuR.recycle();
			BMFluer01L.recycle();
			// Frames 02 to 10 are released only when GAMES.Slow is false, so Slow must hold the
			// same value here as when the menu was loaded. A frame field that was never assigned
			// is null, and recycle() on it throws.
			if(!GAMES.Slow){
				BMFluer02L.recycle();
				BMFluer03L.recycle();
				BMFluer04L.recycle();
				BMFluer05L.recycle();
				BMFluer06L.recycle();
				BMFluer07L.recycle();
				BMFluer08L.recycle();
				BMFluer09L.recycle();
				BMFluer10L.recycle();
			}
			BMFluer01R.recycle();
			if(!GAMES.Slow){
				BMFluer02R.recycle();
				BMFluer03R.recycle();
				BMFluer04R.recycle();
				BMFluer05R.recycle();
				BMFluer06R.recycle();
				BMFluer07R.recycle();
				BMFluer08R.recycle();
				BMFluer09R.recycle();
				BMFluer10R.recycle();
			}
			
		}
	}

	int Mode=6;

}
