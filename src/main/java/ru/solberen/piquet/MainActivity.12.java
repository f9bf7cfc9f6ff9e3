package ru.solberen.piquet;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	private int S_FiBads;
	private int S_FiGood;

	/**
	 * 1 main menu, 2 about, 3 options, 4 result, 5 rating. Any other value draws only the shared
	 * frame elements.
	 */
	int ModeMenu = 1;
	
	// Для связи
	String NewName="";     // Имя
	String NewCity="";     // Город
	String NewCountry="";  // Страна
	/**
	 * Only "M" and "W" are drawn on the rating page.
	 */
	String NewSex="M";     // Пол

	/**
	 * Compared with equals against WTPlaceX to decide whether Send is enabled again.
	 */
	String NOCONNECT0 = "No Connect";   // Когда нет соединения с сервером рейтингом   ***V
	
	/**
	 * Used as a resource-name suffix and as the index into L_Me and L_Date, so it must stay 0, 1
	 * or 2.
	 */
	byte W_L=0;       // 0 - англ 1 - русс 2 -нем

// GraphicsView
	public class GraphicsView extends View {
		Bitmap BMOptBG,BMOptSound,BMOptSpeed,BMOptGame;	  // Изображение настроек
		Bitmap BMOptY,BMOptN;	// Да и нет
		Bitmap BMOptFlagEng,BMOptFlagRus,BMOptFlagDeu;	// Флаги языков
		
		// Активная графика
		Bitmap BMPopupClose;  // Закрыть всплывающее окно
		Bitmap BMMedalBg,BMMedalBg1,BMMedalBg2,BMMedalBg3;// Медали
		Bitmap BMWTMan,BMWTWoman,BMClock,BMWTEarth;      							           // Рейтинг: мужчтина, женщина  /  Ожидание соединения  /   Земля
		
		int Res;         // Результат
		
		Bitmap BMArrowL,BMArrowR; // Стрелочки

		String Version_G="V 5.0S";
		
		/**
		 * Indexed by W_L; all three arrays need one entry per language.
		 */
		String[] L_Me = {"J. Doe","Дж. Доу","J. Doe"};
		String[] L_Date = {"December 4, 2022","4 Декабря, 2022","4. Dezember 2022"};
			
		// Параметры сцены главного меню
		int Wi;    // Ширина    
		/**
		 * Each a/b/c/d group is left, top, right and bottom of a Rect. For example, the left
		 * candles are 50..150 wide by 3..253 high, 100x250.
		 */
		int aSvechiL = 50;
		int bSvechiL = 3;
		int cSvechiL = 150;
		int dSvechiL = 253; 
		/**
		 * Mirror of the left candles. 50..150 and 650..750 are symmetric about x=400.
		 */
		int aSvechiR = 650;
		int bSvechiR = 3;
		int cSvechiR = 750;
		int dSvechiR = 253; 		
		/**
		 * With the Options button at 625..775, both buttons are 150 wide and mirror each other
		 * about x=400.
		 */
		int aBtnAb = 25;
		int bBtnAb = 206;
		int cBtnAb = 175;
		int dBtnAb = 235; 
		int aBtnOp = 625; 
		int bBtnOp = 206; 
		int cBtnOp = 775; 
		int dBtnOp = 235; 		
		int aMenuL = 20;
		int bMenuL = 238; 
		int aMenuR = 620; 
		int bMenuR = 238; 
		int aCaption = 200;
		int bCaption = 15;
		int bBtnCh1 = 100;
		int aElite = 225;
		int bElite = 205; 
		int cElite = 575; 
		int dElite = 235; 	
		/**
		 * Header row. The rows below are 29 high and stack down the screen to the Exit button.
		 */
		int aBtnPl0 = 200; // Имя
		int bBtnPl0 = 250; 
		int cBtnPl0 = 600; 
		int dBtnPl0 = 279; 		
		int aBtnPl1 = 200; 
		int bBtnPl1 = 295; 
		int cBtnPl1 = 600; 
		int dBtnPl1 = 324; 
		int aBtnPl2 = 200; 
		int bBtnPl2 = 325;
		int cBtnPl2 = 600;
		int dBtnPl2 = 354; 		
		int aBtnPl3 = 200; // Кнопки  имен основные
		int bBtnPl3 = 355;
		int cBtnPl3 = 600;
		int dBtnPl3 = 384;		
		int aBtnExit = 325;
		int bBtnExit = 400;
		int cBtnExit = 475;
		int dBtnExit = 429;
		int aSvitok = 250;    // Свиток
		int bSvitok = 20;
		int cSvitok = 550;
		int aAbCap = 302;     // О игре
		int bAbCap = 80;
		int cAbCap = 502;
		int dAbCap = 115;
		int bAbVer = 125;
		int bAbDate = 150;
		int bAbMe = 185;
        int bAbLink1 = 215;		
		int aAbFirma = 300;   // Логотип
		int bAbFirma = 275;
		int cAbFirma = 364;
		int dAbFirma = 339;
		int aAbIcon = 440;
		int aKrest=389;
		
	  Bitmap	BMBG, 
              BMCaption,BMTitle;
		      
	  Bitmap BMCandlesA,BMFluer01L,BMFluer01R,BMFluer02L,BMFluer02R,BMFluer03L,BMFluer03R,BMFluer04L,BMFluer04R;
	  Bitmap BMFluer05L,BMFluer05R,BMFluer06L,BMFluer06R,BMFluer07L,BMFluer07R,BMFluer08L,BMFluer08R;
	  Bitmap BMFluer09L,BMFluer09R,BMFluer10L,BMFluer10R,BMCandles1,BMCandles2,BMCandles3,BMCandles4,BMCandles5,BMCandles6,BMCandles0;
	  Bitmap BMKeyL,BMSvitok,BMElite,BMStat,BMMenuL,BMMenuR,BMHelp,BMIcon,BMFirma,BMMyAdv,BMNext;
	
	/*****V/Процедура. Отрисовка основного меню*****/
	 public Bitmap DrawMenu(Bitmap BMIn)  {			  

		// canvMenu stays bound to the bitmap passed in, even after BMIn is reassigned by the
		// helpers below. Later direct draws reach the returned bitmap only if those helpers hand
		// back that same object.
		Canvas canvMenu = new Canvas(BMIn); 
        // This paint has filtering and dithering on and is used only for draws scaled into a Rect.
        // Unscaled draws pass null.
        Paint paintImage = new Paint();    
        paintImage.setAntiAlias(true);
        paintImage.setDither(true);
        paintImage.setFilterBitmap(true);
        
      	// Фон   ***V
		canvMenu.drawBitmap(BMBG, 0, 0, null); 
		
		// Показать *** V 
        if (ModeMenu==1) {
        	canvMenu.drawBitmap(BMCaption,aCaption,bCaption,null);   // Заголовок
        }
        
    	// Свечи ЛЕВЫЕ  		***V
		if (KK<1.6) {canvMenu.drawBitmap(BMCandles0, null,new Rect(aSvechiL,bSvechiL,cSvechiL,dSvechiL), null);}
		if (KK>=1.6) {canvMenu.drawBitmap(BMCandlesA, null,new Rect(aSvechiL,bSvechiL,cSvechiL,dSvechiL), null);}
		int x,y;
		x=aSvechiL;
		y=bSvechiL;
        
		// KK below 1.6 gives three candle flames, 1.6 or above gives five on a larger base.
		// Exactly one of each KK pair runs, because the two tests cover every value.
		if (KK<1.6) {                       // Три свечи
	        // Frame n shows flames n, n+1, n+2, wrapping 6 to 1. For example, NSvechi=5 gives
	        // 5,6,1. The x steps are 25 apart and y alternates +15/+1 to stagger the heights.
	        if (NSvechi==1) {canvMenu.drawBitmap(BMCandles1,x+16,y+15,null);}	
	        if (NSvechi==1) {canvMenu.drawBitmap(BMCandles2,x+41,y+1,null);}	            
	        if (NSvechi==1) {canvMenu.drawBitmap(BMCandles3,x+66,y+15,null);}		
	        if (NSvechi==2) {canvMenu.drawBitmap(BMCandles2,x+16,y+15,null);}
	        if (NSvechi==2) {canvMenu.drawBitmap(BMCandles3,x+41,y+1,null);}	            
	        if (NSvechi==2) {canvMenu.drawBitmap(BMCandles4,x+66,y+15,null);}		
	        if (NSvechi==3) {canvMenu.drawBitmap(BMCandles3,x+16,y+15,null);}
	        if (NSvechi==3) {canvMenu.drawBitmap(BMCandles4,x+41,y+1,null);}	            
	        if (NSvechi==3) {canvMenu.drawBitmap(BMCandles5,x+66,y+15,null);}	 	        
	        if (NSvechi==4) {canvMenu.drawBitmap(BMCandles4,x+16,y+15,null);}
	        if (NSvechi==4) {canvMenu.drawBitmap(BMCandles5,x+41,y+1,null);}	            
	        if (NSvechi==4) {canvMenu.drawBitmap(BMCandles6,x+66,y+15,null);}	
	        if (NSvechi==5) {canvMenu.drawBitmap(BMCandles5,x+16,y+15,null);}
	        if (NSvechi==5) {canvMenu.drawBitmap(BMCandles6,x+41,y+1,null);}	            
	        if (NSvechi==5) {canvMenu.drawBitmap(BMCandles1,x+66,y+15,null);}	
	        if (NSvechi==6) {canvMenu.drawBitmap(BMCandles6,x+16,y+15,null);}
	        if (NSvechi==6) {canvMenu.drawBitmap(BMCandles1,x+41,y+1,null);}	            
	        if (NSvechi==6) {canvMenu.drawBitmap(BMCandles2,x+66,y+15,null);}	 	        
	    }    
		
		// Each flame k sits at x+16+25k. The whole row is shifted by (6,18) to fit the bigger
		// base.
		if (KK>=1.6) {                       // Пять свечей
			x=x+6;
			y=y+18;
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles1,x+16,y+15,null);}	
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles2,x+41,y+1,null);}	            
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles3,x+66,y+15,null);}	
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles4,x+91,y+1,null);}	            
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles5,x+116,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles2,x+16,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles3,x+41,y+1,null);}	            
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles4,x+66,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles5,x+91,y+1,null);}	            
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles6,x+116,y+15,null);}	 	        
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles3,x+16,y+15,null);}
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles4,x+41,y+1,null);}	            
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles5,x+66,y+15,null);}
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles6,x+91,y+1,null);}	            
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles1,x+116,y+15,null);}	
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles4,x+16,y+15,null);}
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles5,x+41,y+1,null);}	            
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles6,x+66,y+15,null);}
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles1,x+91,y+1,null);}	            
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles2,x+116,y+15,null);}	 
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles5,x+16,y+15,null);}
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles6,x+41,y+1,null);}	            
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles1,x+66,y+15,null);}
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles2,x+91,y+1,null);}	            
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles3,x+116,y+15,null);}	 
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles6,x+16,y+15,null);}
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles1,x+41,y+1,null);}	            
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles2,x+66,y+15,null);}
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles3,x+91,y+1,null);}	            
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles4,x+116,y+15,null);}	
	    }
		
		// Свечи ПРАВЫЕ  		***V
		if (KK<1.6) {canvMenu.drawBitmap(BMCandles0, null,new Rect(aSvechiR,bSvechiR,cSvechiR,dSvechiR), null);}
		if (KK>=1.6) {canvMenu.drawBitmap(BMCandlesA, null,new Rect(aSvechiR,bSvechiR,cSvechiR,dSvechiR), null);}
		x=aSvechiR;
		y=bSvechiR;

		// The right side runs two frames ahead of the left. At NSvechi=1 the left shows 1,2,3 and
		// the right shows 3,4,5, so the two sides never flicker in step.
		if (KK<1.6) {                       // Три свечи
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles3,x+16,y+15,null);}	
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles4,x+41,y+1,null);}                   
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles5,x+66,y+15,null);}		
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles4,x+16,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles5,x+41,y+1,null);}	            
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles6,x+66,y+15,null);}		
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles5,x+16,y+15,null);}
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles6,x+41,y+1,null);}	            
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles1,x+66,y+15,null);}		        
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles6,x+16,y+15,null);}
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles1,x+41,y+1,null);}	            
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles2,x+66,y+15,null);}	
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles1,x+16,y+15,null);}
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles2,x+41,y+1,null);}	            
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles3,x+66,y+15,null);}	
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles2,x+16,y+15,null);}
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles3,x+41,y+1,null);}	            
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles4,x+66,y+15,null);}	  	        	        	
		}			
		
		if (KK>=1.6) {                        // Пять свечей
			x=x+6;
			y=y+18;
			// Five-flame right side: frame n shows n+2 to n+6 wrapped. For example, NSvechi=1
			// gives 3,4,5,6,1.
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles3,x+16,y+15,null);}	
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles4,x+41,y+1,null);}	            
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles5,x+66,y+15,null);}	
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles6,x+91,y+1,null);}	            
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles1,x+116,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles4,x+16,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles5,x+41,y+1,null);}	            
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles6,x+66,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles1,x+91,y+1,null);}	            
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles2,x+116,y+15,null);}		        
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles5,x+16,y+15,null);}
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles6,x+41,y+1,null);}	            
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles1,x+66,y+15,null);}
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles2,x+91,y+1,null);}	            
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles3,x+116,y+15,null);}	
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles6,x+16,y+15,null);}
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles1,x+41,y+1,null);}	            
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles2,x+66,y+15,null);}
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles3,x+91,y+1,null);}	            
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles4,x+116,y+15,null);}	
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles1,x+16,y+15,null);}
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles2,x+41,y+1,null);}	            
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles3,x+66,y+15,null);}
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles4,x+91,y+1,null);}	            
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles5,x+116,y+15,null);}	
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles2,x+16,y+15,null);}
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles3,x+41,y+1,null);}	            
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles4,x+66,y+15,null);}
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles5,x+91,y+1,null);}	            
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles6,x+116,y+15,null);}	  	        	        	
		}		
		
		// A value outside 1..6 draws no flames this frame and is then stepped until it reaches 7
		// and wraps back to 1.
		NSvechi++;        // Следующий кадр свечей
		if (NSvechi>=7) { // Зацикливаем в диапазоне 1..6
			NSvechi=1;
		}        
     
        // Кнопка ? Help               
        canvMenu.drawBitmap(BMHelp,null,new Rect(aHelp,bHelp,cHelp,dHelp), paintImage);            

        canvMenu.drawBitmap(BMMyAdv,aMyAdv,bMyAdv, null);
        
		// Клавиши MODE 1

        if (ModeMenu==1) {
			
        	// Клавиши об игре и настройки
			BMIn=DrawButton(BMIn,aBtnAb,bBtnAb,cBtnAb,dBtnAb,
				       getString(getResources().getIdentifier("L_About_"+W_L,"string",getPackageName()))
				       ,"","","red",0,true);	
 	           										
			BMIn=DrawButton(BMIn,aBtnOp,bBtnOp,cBtnOp,dBtnOp,
					       getString(getResources().getIdentifier("L_Options_"+W_L,"string",getPackageName()))
					       ,"","","red",0,true);	
			
			// Показать и шапка вкладки
			canvMenu.drawBitmap(BMTitle,Wi/2-P(150),bBtnCh1,null);	                              
			
			// Выбрать игрока
            canvMenu.drawBitmap(BMElite,null,new Rect(aElite,bElite,cElite,dElite), paintImage); 

            String SM1,SM2,SM3,SM4;
            
    		SM1= getString(getResources().getIdentifier("L_PlayerM_"+W_L,"string",getPackageName()));
    		SM2= getString(getResources().getIdentifier("L_KonM_"+W_L,"string",getPackageName()));
    		SM3= getString(getResources().getIdentifier("L_ScoreM_"+W_L,"string",getPackageName()));
    		SM4= getString(getResources().getIdentifier("L_Exit_"+W_L,"string",getPackageName()));

        	// Игроки на игру   *** V			          
            BMIn=DrawButton(BMIn,aBtnPl0,bBtnPl0,cBtnPl0,dBtnPl0,SM1,SM2,SM3,"aqua",2,true);
            // Column order passed here is name, then index 3, then index 2, matching the header
            // order SM1, SM2, SM3.
            BMIn=DrawButton(BMIn,aBtnPl1,bBtnPl1,cBtnPl1,dBtnPl1,Players[1][1],Players[1][3],Players[1][2],"navy",2,true);            
            BMIn=DrawButton(BMIn,aBtnPl2,bBtnPl2,cBtnPl2,dBtnPl2,Players[2][1],Players[2][3],Players[2][2],"navy",2,true);  
            // While AcOpen is 3, the third player row is replaced by the account user's nick, KonL
            // and Score.
            if (GAMES.AcOpen!=3) {
               BMIn=DrawButton(BMIn,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,Players[3][1],Players[3][3],Players[3][2],"navy",2,true);
            }
            
            if (GAMES.AcOpen==3) {
            	BMIn=DrawButton(BMIn,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,GAMES.AcUser.Nick,
            			                                             ""+CARDS0.AcGame.KonL,""+CARDS0.AcGame.Score,"red",2,true);  
            }
            
            // Выход
            BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,SM4,"","","red",0,true);
            
            // *** V Кнопка глобус: Рейтинг
            canvMenu.drawBitmap(BMWTEarth,null,new Rect(aEarth,bEarth,cEarth,dEarth), paintImage);
            
            // *** V Кнопка ключи счета
            canvMenu.drawBitmap(BMKeyL,aKeyL,bKeyL, null);            
                
            BMIn=ShowAcc(BMIn,GAMES.AcOpen);
            
            // *** V Кнопка статистика
            canvMenu.drawBitmap(BMStat,aStat,bStat, null);
		}		   

        String LinkA;
		if (ModeMenu==2) {  // About 
			
			LinkA=CARDS.L_Link12;
			// Any N_Link other than 2 keeps L_Link12.
			if (GAMES.N_Link==2){LinkA=CARDS.L_Link22;}

			String VG=Version_G;
			// The demo tag is added to a local copy, so Version_G stays unchanged.
			if (GAMES.Demo==true) {VG=VG+" Demo";}
			// Свиток                 
            canvMenu.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
            
            // Надпись
            canvMenu.drawBitmap(BMCaption,null,new Rect(aAbCap,bAbCap,cAbCap,dAbCap), paintImage);              
 
			// Вывод надписей.
			BMIn=GAMES.MyWrite3D(BMIn,VG,(int)(26*KK),Color.RED,aSvitok,cSvitok,bAbVer,(byte)1);             
			// The font size is truncated after scaling; for example, KK=1.5 gives
			// (int)(26*1.5)=39.
			BMIn=GAMES.MyWrite3D(BMIn,L_Date[W_L],(int)(26*KK),Color.BLUE,aSvitok,cSvitok,bAbDate,(byte)1);             			
			BMIn=GAMES.MyWrite3D(BMIn,L_Me[W_L],(int)(26*KK),Color.RED,aSvitok,cSvitok,bAbMe,(byte)1);             
			BMIn=GAMES.MyWriteUL(BMIn,LinkA,(int)(12*KK),Color.BLUE,aSvitok,cSvitok,bAbLink1,(byte)1);             
				    
   			BMIn=DrawButton(BMIn,aBtnTh,bBtnTh,cBtnTh,dBtnTh,GetStr("L_Thank_",W_L),"","","red",0,true); 
  		            		
			// Логотип        
            canvMenu.drawBitmap(BMFirma,null,new Rect(aAbFirma,bAbFirma,cAbFirma,dAbFirma), paintImage); 	            
            canvMenu.drawBitmap(BMIcon,null,new Rect(aAbIcon,bAbIcon,cAbIcon,dAbIcon), paintImage);   
            
            // Вывод объема памяти, доступного приложению
            ActivityManager actMgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // getMemoryClass reports the per-app heap limit in megabytes, which is printed as is.
            int TEL = actMgr.getMemoryClass();
            BMIn=MyWrite(BMIn,""+TEL+" Mb",P(12),Color.RED,aSvitok,cSvitok,dAbIcon+P(10),(byte)1); 
  
			// Клавиша выхода
			BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);			            
		}

		if (ModeMenu==3) {  // Параметры игры
		    
			// Свиток                 
            canvMenu.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
            
        	// Выводим надпись для страниц
        	BMIn=MyWrite(BMIn,""+NOpt+"/"+"5",(int)(16*KK),Color.RED,aSvitok,cSvitok,bOpNiz,(byte)1);

    		// Добавим кнопку
			BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);
					
            // Вывод надписи   ПАРАМЕТРЫ            
			BMIn=MyWrite(BMIn,
				    getString(getResources().getIdentifier("L_Options_"+W_L,"string",getPackageName()))
				     ,(int)(24*KK),Color.RED,aSvitok,cSvitok,bOpCap,(byte)1);
 
			if (NOpt==1) {
				
				// Вывод подзаголовка
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_General_"+W_L,"string",getPackageName()))
					     ,(int)(20*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);
				 				
				// 1
				if (W_L==0) {canvMenu.drawBitmap(BMOptFlagEng,null,new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paintImage);}	; 
				if (W_L==1) {canvMenu.drawBitmap(BMOptFlagRus,null,new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paintImage);}	; 
				if (W_L==2) {canvMenu.drawBitmap(BMOptFlagDeu,null,new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paintImage);}	; 
				
				canvMenu.drawBitmap(BMNext,null,new Rect(aOpItm12,bOpItm12,cOpItm12,dOpItm12), paintImage); 			
				
				BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Lang_"+W_L,"string",getPackageName()))
					                         ,(int)(18*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);	
				
				if (W_L==0) {
					BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Eng_"+W_L,"string",getPackageName()))
						                         ,(int)(16*KK), Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);	
				}; 
				if (W_L==1) {
					BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Rus_"+W_L,"string",getPackageName()))
                                             ,(int)(16*KK), Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);	
				}; 
				if (W_L==2) {
					BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Deu_"+W_L,"string",getPackageName()))
                                             ,(int)(16*KK), Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);	
				}; 				
				
				canvMenu.drawBitmap(BMOptSpeed,null,new Rect(aOpItm21,bOpItm21,cOpItm21,dOpItm21), paintImage); 			
				canvMenu.drawBitmap(BMNext,null,new Rect(aOpItm22,bOpItm22,cOpItm22,dOpItm22), paintImage);
				
				BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Speed0_"+W_L,"string",getPackageName()))
                       ,(int)(18*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2);
				BMIn=MyWrite(BMIn,""+O_Speed,(int)(16*KK), Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);                       
				
				canvMenu.drawBitmap(BMOptSound,null,new Rect(aOpItm31,bOpItm31,cOpItm31,dOpItm31), paintImage); 			
				
				BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Sound_"+W_L,"string",getPackageName()))
                        ,(int)(18*KK),Color.RED,aOpItm33,0,bOpItm33,(byte)2);
 
		        if (O_SoundW==true) {
		        	BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Enabled_"+W_L,"string",getPackageName()))
		        			 ,(int)(16*KK), Color.BLUE,aOpItm34,0,bOpItm34,(byte)2);
                   canvMenu.drawBitmap(BMOptY,null,new Rect(aOpItm32,bOpItm32,cOpItm32,dOpItm32), paintImage); 
               	}
		        if (O_SoundW==false) {
		        	BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Disabled_"+W_L,"string",getPackageName())),  
		        			    (int)(16*KK), Color.BLUE,aOpItm34,0,bOpItm34,(byte)2);  
                   canvMenu.drawBitmap(BMOptN,null,new Rect(aOpItm32,bOpItm32,cOpItm32,dOpItm32), paintImage);             
		        }				
				
				canvMenu.drawBitmap(BMArrowR,null,new Rect(aOpArR,bOpArR,cOpArR,dOpArR), paintImage);		               
			}      
			
			if (NOpt==2) {
				// Вывод подзаголовка
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_Cards_"+W_L,"string",getPackageName())) 
					     ,(int)(20*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);
				// Карты
				BMIn=CARDS.Card_W(BMIn,"Вч",aOpCard1,bOpCards);	                            
				BMIn=CARDS.Card_W(BMIn,"Дб",aOpCard2,bOpCards);	                            
				BMIn=CARDS.Card_W(BMIn,"Кк",aOpCard3,bOpCards);	                            
				BMIn=CARDS.Card_W(BMIn,"Тп",aOpCard4,bOpCards);				                          

				// Добавим кнопку                
				BMIn=DrawButton(BMIn,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true);			
				// Добавим изображение кнопки NEXT
				canvMenu.drawBitmap(BMNext,null,new Rect(aOpBtnN,bOpBtnN,cOpBtnN,dOpBtnN), paintImage);  
				
				// Стрелочки   ЛУ
                canvMenu.drawBitmap(BMArrowL,null,new Rect(aOpArL,bOpArL,cOpArL,dOpArL), paintImage);                                     
                canvMenu.drawBitmap(BMArrowR,null,new Rect(aOpArR,bOpArR,cOpArR,dOpArR), paintImage); 
			}
			
			if (NOpt==3) {

				// Вывод подзаголовка
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_Decks_"+W_L,"string",getPackageName())) 
					     ,(int)(20*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);

				// Вывод колоды  тип
				BMIn=CARDS.Card_B(BMIn,aOpDeck,bOpCards);							

                // Добавим кнопку                
   			 	BMIn=DrawButton(BMIn,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true);	                
			    // Добавим изображение кнопки NEXT
                canvMenu.drawBitmap(BMNext,null,new Rect(aOpBtnN,bOpBtnN,cOpBtnN,dOpBtnN), paintImage);  
				
				// Стрелочки   ЛУ
                canvMenu.drawBitmap(BMArrowL,null,new Rect(aOpArL,bOpArL,cOpArL,dOpArL), paintImage);                                     
                canvMenu.drawBitmap(BMArrowR,null,new Rect(aOpArR,bOpArR,cOpArR,dOpArR), paintImage);  				
			}
			
			if (NOpt==4) {
				// Вывод подзаголовка
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_GameX_"+W_L,"string",getPackageName()))
					     ,(int)(20*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);		

				canvMenu.drawBitmap(BMOptGame,null,new Rect(aOpItm21,bOpItm21,cOpItm21,dOpItm21), paintImage); 			
				canvMenu.drawBitmap(BMNext,null,new Rect(aOpItm22,bOpItm22,cOpItm22,dOpItm22), paintImage);
								
				BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_ShowC_"+W_L,"string",getPackageName())) 
	                       ,(int)(18*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2);
			    if (O_ShowEnd==true) {
				    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Yes_"+W_L,"string",getPackageName())) 
	                       ,(int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);}
			    if (O_ShowEnd==false) {
			        BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_No_"+W_L,"string",getPackageName()))  
	                        ,(int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);}
			
                // Стрелочки              
                canvMenu.drawBitmap(BMArrowL,null,new Rect(aOpArL,bOpArL,cOpArL,dOpArL), paintImage);                                     
                canvMenu.drawBitmap(BMArrowR,null,new Rect(aOpArR,bOpArR,cOpArR,dOpArR), paintImage); 		
			}
			
			if (NOpt==5) {
				// Вывод подзаголовка
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_BG2_"+W_L,"string",getPackageName())) 
					     ,(int)(20*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);

				canvMenu.drawBitmap(BMOptBG,null,new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paintImage); 			
				canvMenu.drawBitmap(BMNext,null,new Rect(aOpItm12,bOpItm12,cOpItm12,dOpItm12), paintImage);

				canvMenu.drawBitmap(BMOptBG,null,new Rect(aOpItm21,bOpItm21,cOpItm21,dOpItm21), paintImage); 			
				canvMenu.drawBitmap(BMNext,null,new Rect(aOpItm22,bOpItm22,cOpItm22,dOpItm22), paintImage);

			    BMIn=MyWrite(BMIn,GetStr("L_BG2_",W_L),
					       (int)(18*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);              
				// O_BG 1..21 is three groups of seven. The group picks the style label and the
				// position within the group, (O_BG-1)%7, picks the colour label. For example,
				// O_BG=10 gives L_BGB_ and L_BGOrang_. Values outside 1..21 print neither.
				if (O_BG>=1 & O_BG<=7)  {
			    	BMIn=MyWrite(BMIn,GetStr("L_BGA_",W_L),
					              (int)(16*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);              
				};  				
				if (O_BG>=8 & O_BG<=14) {
					BMIn=MyWrite(BMIn,GetStr("L_BGB_",W_L),
					                  (int)(16*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);              
				};  				
				if (O_BG>=15 & O_BG<=21) { 
					BMIn=MyWrite(BMIn,GetStr("L_BGC_",W_L),
							          (int)(16*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);              
				};  
				
				BMIn=MyWrite(BMIn,GetStr("L_BGColor_",W_L),
			    					       (int)(18*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2);              

				if (O_BG==1 | O_BG==8  | O_BG==15 ) {
			    	BMIn=MyWrite(BMIn,GetStr("L_BGRed_",W_L),
			                                 (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  				
				if (O_BG==2 | O_BG==9  | O_BG==16 ) {
					BMIn=MyWrite(BMIn,GetStr("L_BGGreen_",W_L),
	                                          (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  				
				if (O_BG==3 | O_BG==10 | O_BG==17) {
					BMIn=MyWrite(BMIn,GetStr("L_BGOrang_",W_L),
	                                          (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  				
				if (O_BG==4 | O_BG==11 | O_BG==18) {
					BMIn=MyWrite(BMIn,GetStr("L_BGYellow_",W_L),
	                                          (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  				
				if (O_BG==5 | O_BG==12 | O_BG==19) {
					BMIn=MyWrite(BMIn,GetStr("L_BGBlue1_",W_L),
	                                          (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  				
				if (O_BG==6 | O_BG==13 | O_BG==20) {
					BMIn=MyWrite(BMIn,GetStr("L_BGBlue2_",W_L),
	                                          (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  				
				if (O_BG==7 | O_BG==14 | O_BG==21) { 
					BMIn=MyWrite(BMIn,GetStr("L_BGFiolet_",W_L),
	                                          (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  
				
                // Стрелочки              
                canvMenu.drawBitmap(BMArrowL,null,new Rect(aOpArL,bOpArL,cOpArL,dOpArL), paintImage);                                     
			}
		}
		
		if (ModeMenu==4 ) {  // Медали
		
			// Свиток                 
            canvMenu.drawBitmap(BMSvitok,aSvitok,bSvitok,null);

        	canvMenu.drawBitmap(BMMedalBg,null,new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paintImage);          
            // The base medal background is always drawn first. Places 1 to 3 add an overlay on
            // top, and other places add none.
            if (NewMesto==1) {canvMenu.drawBitmap(BMMedalBg1,null,new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paintImage);} 	            
            if (NewMesto==2) {canvMenu.drawBitmap(BMMedalBg2,null,new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paintImage);} 	                        
            if (NewMesto==3) {canvMenu.drawBitmap(BMMedalBg3,null,new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paintImage);} 	                        

			if (NewMesto==1) {
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_Congr_"+W_L,"string",getPackageName()))
					     ,(int)(20*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80*KK),(byte)1);
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_YouBest_"+W_L,"string",getPackageName()))
					     ,(int)(16*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105*KK),(byte)1);
				
				// Результат
				BMIn=MyWrite(BMIn,
						getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName()))
						     ,(int)(20*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140*KK),(byte)1);
				// Результат
				BMIn=MyWrite(BMIn,""+Res,(int)(16*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167*KK),(byte)1);
				}			
			
			// Places from 2 up share the "good" text. The medal overlay above exists only for 2
			// and 3.
			if (NewMesto>=2) {
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_Congr_"+W_L,"string",getPackageName()))
					     ,(int)(20*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80*KK),(byte)1);
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_YouGood_"+W_L,"string",getPackageName()))
					     ,(int)(16*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105*KK),(byte)1);
				
				// Результат
				BMIn=MyWrite(BMIn,
						getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName()))
						     ,(int)(20*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140*KK),(byte)1);
				// Результат
				BMIn=MyWrite(BMIn,""+Res,(int)(16*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167*KK),(byte)1);						
				
				}

			// Only a zero place gets the close cross.
			if (NewMesto==0) {
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_Sorry_"+W_L,"string",getPackageName()))
					     ,(int)(20*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80*KK),(byte)1);
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_YouBad_"+W_L,"string",getPackageName()))
					     ,(int)(16*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105*KK),(byte)1);
				
				// Результат
				BMIn=MyWrite(BMIn,
						getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName()))
						     ,(int)(20*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140*KK),(byte)1);
				// Результат
				BMIn=MyWrite(BMIn,""+Res,(int)(16*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167*KK),(byte)1);
                // popup-close                       
                canvMenu.drawBitmap(BMPopupClose,null,new Rect(aKrest,bKrest,cKrest,dKrest), paintImage);                  
			}			
			
            // Добавим кнопку
			BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit,dBtnExit,"Ok","","","red",0,true);
		}
		
		// Rating page. The send runs across frames through WTState: 1 draws the clock and moves to
		// 2, then 2 sends on the next frame and returns to 0.
		if (ModeMenu==5 ) {  // Рейтинг
			Bitmap BM;
			String Text;
			// Свиток                 
            canvMenu.drawBitmap(BMSvitok,aSvitok,bSvitok,null);

            // Логотип
            if (GAMES.WTAccount==true) {
            	// Decoded on every frame this page is drawn and recycled right after drawing, so
            	// it never outlives the frame.
            	BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
                canvMenu.drawBitmap(BM, null,new Rect(cSvitok-P(40)-P(50),bSvitok+P(40),
            		cSvitok-P(40),bSvitok+P(40)+P(50)), paintImage);
                BM.recycle();
            }
            
            BMIn=MyWrite(BMIn,NewName,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(50),(byte)1);
            BMIn=MyWrite(BMIn,NewCountry,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(80),(byte)1);
            BMIn=MyWrite(BMIn,NewCity,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(110),(byte)1);
            
            // Only "M" and "W" draw an icon; any other NewSex value draws none.
            if (NewSex.equals("M"))  canvMenu.drawBitmap(BMWTMan, null,new Rect(Wi/2-P(15),bSvitok+P(132),
                                                     Wi/2+P(15),bSvitok+P(132)+P(30)),paintImage);                        
            if (NewSex.equals("W"))  canvMenu.drawBitmap(BMWTWoman, null,new Rect(Wi/2-P(15),bSvitok+P(132),
                                                     Wi/2+P(15),bSvitok+P(132)+P(30)),paintImage);                                    

            BMIn=MyWrite(BMIn,"$: "+Res,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(170),(byte)1);				        
            
			// Читать и отсылать результаты 
            if (GAMES.WTState==2) {
            	// Runs on the frame after the clock was drawn. The call blocks this frame, and
            	// WTAccount chooses which server call is made.
            	if (GAMES.WTAccount==false) GAMES.WTPlaceX=GAMES.ServerWriteRes(NewName,NewCountry,NewCity,NewSex,Res,"#","#");  
            	if (GAMES.WTAccount==true)  GAMES.WTPlaceX=GAMES.ServerWriteResAc(NewName,NewCountry,NewCity,NewSex,Res,"#","#");  
                          
		        // The server call may have put something in WTPlaceX, but on a failed exchange it
		        // is overwritten with NOCONNECT0. The Send button checks for NOCONNECT0 to
		        // re-enable itself.
		        if (GAMES.WTGood==false) GAMES.WTPlaceX=NOCONNECT0;		// Ошибка связи        	
		        // Going back to 0 ends the send cycle, so the server is called once per Send press
		        // and not on every frame.
		        GAMES.WTState=0;
            }
            
            // Сначала рисуем часы, отправка будет на следующем кадре
            if (GAMES.WTState==1) {
            	// This branch is checked after the WTState==2 branch on purpose. Setting 2 here
            	// makes the clock show for one whole frame before the blocking send on the next
            	// frame. Swapping the two checks would send before the clock is ever visible.
            	canvMenu.drawBitmap(BMClock, null,new Rect(Wi/2-P(15),bSvitok+P(200),
                        Wi/2+P(15),bSvitok+P(200)+P(30)),paintImage);
            	GAMES.WTState=2;
            }
            
            // A place is shown only once a result exists ("-1" means none yet) and no send is
            // pending. NOCONNECT0 passes this test and is printed as the place text.
            if (GAMES.WTPlaceX.equals("-1")==false & GAMES.WTState!=2) {
            	// 'Place'
            	Text=getString(getResources().getIdentifier("L_Place_"+W_L,"string",getPackageName()));
                BMIn=MyWrite(BMIn,Text,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(200),(byte)1);			                
                // Место        
                BMIn=MyWrite(BMIn,GAMES.WTPlaceX,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(230),(byte)1);			                

    			int Place=0;
    			// WTPlaceX is parsed only when the exchange succeeded. This keeps NOCONNECT0 and
    			// "-1" away from Integer.parseInt, which would throw NumberFormatException on
    			// them. A failed exchange leaves Place at 0, so no bonus is given.
    			if (GAMES.WTGood==true ) {Place=Integer.parseInt(GAMES.WTPlaceX);}
    				
    				// A bonus needs an account, a non-demo build and a place from 1 to 10. Place 1
    				// gets Bonus1 and places 2 to 10 get Bonus2.
    				if (GAMES.WTAccount==true & GAMES.Demo==false & Place<=10 & Place>=1) {  
    					int GameOverDiDs=0;
    				
    					if (Place==1) {GameOverDiDs=CARDS0.Bonus1;}
    					if (Place<=10 & Place>=2) {GameOverDiDs=CARDS0.Bonus2;}
    				
    					GAMES.UsersSaveDiDs(GameOverDiDs);
    					// Good is captured right after UsersSaveDiDs, so it reflects the save, not
    					// the earlier placement.
    					boolean Good=GAMES.WTGood;
    					Toast toast = Toast.makeText(getApplicationContext(), ""+GetStr("L_AcDiDsWin_",W_L)
    					                               +" "+GameOverDiDs+" DiDs!!!", Toast.LENGTH_LONG);
    					// The toast and the re-read of the balance happen only when the save
    					// succeeded.
    					if (Good==true) { 
    						toast.show(); 
    						GAMES.UsersReadDiDs();
    						// ResultPOST is parsed only if the read succeeded; a non-numeric value
    						// would throw here.
    						if (GAMES.WTGood) GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST);
    					}
                               
    					// Inside the place 1..10 guard, so the good sound plays whenever this
    					// branch runs.
    					if (Place<=10 & Place>=1) {Zv_Sound(S_FiGood);}
    					if (Place>=11) {Zv_Sound(S_FiBads);}
    				}                 
   	        		// Clearing WTGood makes later frames see Place 0, so the bonus and sound fire
   	        		// once per successful send even though this block keeps running.
   	        		GAMES.WTGood=false;
            	}
	                      
			// Клавиша отсылки результатов
            
            Text=getString(getResources().getIdentifier("L_Send_"+W_L,"string",getPackageName()));
			
            // Send is enabled before any result ("-1") or after a failed attempt, and disabled
            // while a send is pending.
            BMIn=DrawButton(BMIn,aBtnSend,bBtnSend,cBtnSend,dBtnSend,Text,"","","red",0,
            		(GAMES.WTPlaceX.equals(NOCONNECT0)|GAMES.WTPlaceX.equals("-1")) & GAMES.WTState!=2);

			// Клавиша паспорта
            Text=getString(getResources().getIdentifier("L_Passport_"+W_L,"string",getPackageName()));
            // The passport button is enabled only when there is no account.
            BMIn=DrawButton(BMIn,aBtnPasp, bBtnPasp, cBtnPasp,dBtnPasp,Text,"","","red",0,GAMES.WTAccount==false);		    

            Text=getString(getResources().getIdentifier("L_WTClose_"+W_L,"string",getPackageName()));
			BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit,dBtnExit,Text,"","","red",0,true);		 	                 
		}						

        // Добавим изображение менюсиков
        canvMenu.drawBitmap(BMMenuL,aMenuL,bMenuL, null);          
        canvMenu.drawBitmap(BMMenuR,aMenuR,bMenuR, null);
        
        // Forcing 1 before the draw holds the ornament on frame 1. The increment below is undone
        // on the next frame.
        if (GAMES.Slow) NFluer=1;   // Без анимации
        
        // NFluer runs 1..10; any other value draws no ornament until it wraps.
        if (NFluer==1) {
            canvMenu.drawBitmap(BMFluer01L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer01R,aMenuR,bMenuR, null);         
        }
        if (NFluer==2) {
            canvMenu.drawBitmap(BMFluer02L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer02R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==3) {
            canvMenu.drawBitmap(BMFluer03L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer03R,aMenuR,bMenuR, null);         
        }                
        if (NFluer==4) {
            canvMenu.drawBitmap(BMFluer04L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer04R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==5) {
            canvMenu.drawBitmap(BMFluer05L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer05R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==6) {
            canvMenu.drawBitmap(BMFluer06L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer06R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==7) {
            canvMenu.drawBitmap(BMFluer07L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer07R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==8) {
            canvMenu.drawBitmap(BMFluer08L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer08R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==9) {
            canvMenu.drawBitmap(BMFluer09L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer09R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==10) {
            canvMenu.drawBitmap(BMFluer10L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer10R,aMenuR,bMenuR, null);         
        }
        
        NFluer++;     
        if (NFluer>=11) NFluer=1;
        
        // Анимация курсора
        if (GAMES.Slow==false & CARDS.NMouse!=0) {
      	  // NMouse 0 means the cursor animation is off. Frames 1..30 index BMMouse, so the array
      	  // needs at least 31 entries.
      	  canvMenu.drawBitmap(CARDS.BMMouse[CARDS.NMouse],CARDS.XMouse,CARDS.YMouse,null);
      	  CARDS.NMouse++;
      	  // After frame 30 the animation stops at 0 rather than looping.
      	  if (CARDS.NMouse>=31) CARDS.NMouse=0;
        }
		
		// The caller must use the returned bitmap, since the helpers above may replace BMIn.
		return BMIn;
    }  // DrawMenu

};	// Класс  GraphicsView
           
}   // MainActivity
