package ru.solberen.piquet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	private  int S_DemoLi;
	private  int S_Ding_1;
	private  int S_FiBads;
	private  int S_FiBest;
	private  int S_FiGood;
	private  int S_KoBads;
	private  int S_KoGood;
	private  int S_OpenFo;
	private  int S_ToMenK;
	private  int S_Wrongs;

	int Mode=6, ModeMenu = 1;
	byte ModeAcc = 21;

	String NewName = "", NewCity = "", NewCountry = "", NewSex = "M";

	byte MyStop = 0, Ok12 = 1;

	String NAME0 = "Newbie", NOCONNECT0 = "No Connect";

	byte W_L = 0;		//Язык интерфейса: 0..2


	public class GraphicsView extends View{

		byte FHod, Hod, HodWas;
		boolean NadoClock;
		byte Num_Click;
		int Res;
		byte WhoC, XX, YY;

		/**
		 * N_G is also this game's index in the licence strings. MaxKons is the number of games in
		 * a session, and MaxNet the number a finished game adds.
		 */
		byte N_G = 52, MaxKons = 20, MaxNet = 1;
		/**
		 * Rectangles are given as a left, b top, c right, d bottom. The hit tests use strict
		 * comparisons, so the edges themselves miss.
		 */
		int 	aBtnAb  	= 25,
				bBtnAb  	= 206,
				cBtnAb  	= 175,
				dBtnAb  	= 235,

				aBtnOp  	= 625,
				bBtnOp  	= 206,
				cBtnOp  	= 775,
				dBtnOp  	= 235,

				aCaption = 200, bCaption = 15, cCaption = 600, dCaption = 85,

				aBtnPl1 	= 200,
				bBtnPl1 	= 295,
				cBtnPl1 	= 600,
				dBtnPl1 	= 324,

				aBtnPl2 	= 200,
				bBtnPl2 	= 325,
				cBtnPl2 	= 600,
				dBtnPl2 	= 354,

				aBtnPl3 	= 200,
				bBtnPl3 	= 355,
				cBtnPl3 	= 600,
				dBtnPl3 	= 384,

				aBtnExit 	= 325,
				bBtnExit 	= 400,
				cBtnExit 	= 475,
				dBtnExit 	= 429,

				aAbLink3 	= 288,
				bAbLink3 	= 215,
				cAbLink3 	= 513,
				dAbLink3 	= 233,

				aBtnTh  	= 300,
				bBtnTh  	= 240,
				cBtnTh  	= 500,
				dBtnTh  	= 270,

				aOpItm11  	= 335,
				bOpItm11  	= 145,
				cOpItm11  	= 383,
				dOpItm11  	= 193,

				aOpItm21  	= 335,
				bOpItm21  	= 200,
				cOpItm21  	= 383,
				dOpItm21  	= 248,

				aOpItm31  	= 335,
				bOpItm31  	= 255,
				cOpItm31  	= 383,
				dOpItm31  	= 303,

				aOpArL  	= 290,
				bOpArL  	= 285,
				cOpArL  	= 338,
				dOpArL  	= 333,

				aOpArR  	= 470,
				bOpArR  	= 285,
				cOpArR  	= 518,
				dOpArR  	= 333,

				aOpBtn  	= 342,
				bOpBtn  	= 255,
				cOpBtn  	= 462,
				dOpBtn  	= 284,

				aBtnSend 	= aSvitok+50,
				bBtnSend 	= dSvitok-125,
				cBtnSend 	= cSvitok-50,
				dBtnSend 	= bBtnSend+29,

				aBtnPasp 	= aBtnSend,
				bBtnPasp 	= dBtnSend+10,
				cBtnPasp 	= cBtnSend,
				dBtnPasp 	= bBtnPasp+29;
		int 	Ka[],
				Kb[],
				Kc[],
				Kd[];
		int		KnopL,
				KnopH,
				xBtn7,
				yBtn7,
				xBtn8,
				yBtn8;
		int		aPopupMenu1,bPopupMenu1,cPopupMenu1,dPopupMenu1,
				aPopupClose1,bPopupClose1,cPopupClose1,dPopupClose1;
		int 	aAdv1But,
				bAdv1But,
				cAdv1But,
				dAdv1But,

				aAdv2But,
				bAdv2But,
				cAdv2But,
				dAdv2But,

				aAdv3But,
				bAdv3But,
				cAdv3But,
				dAdv3But,

				aAdv4But,
				bAdv4But,
				cAdv4But,
				dAdv4But,

				aHelp,
				bHelp,
				cHelp,
				dHelp,

				aStat,
				bStat,
				cStat,
				dStat,
				aKeyL,
				bKeyL,
				cKeyL,
				dKeyL,

				aMyAdv,
				bMyAdv,
				cMyAdv,
				dMyAdv,

				aEarth,
				bEarth,
				cEarth,
				dEarth,

				aAcc,
				bAcc,
				cAcc,
				dAcc,

				aBtnLike,
				bBtnLike,
				cBtnLike,
				dBtnLike;
		int aBtnAc, bBtnAc, cBtnAc, dBtnAc, aBtnPr, bBtnPr, cBtnPr;

	////////////////////////////////////////// TOUCH!  //////////////////////////////////////////

		float touchX;

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Handles only ACTION_DOWN and always returns true, so the view keeps getting the rest
			// of each gesture. The blocks below run in order. Each one that acts clears DoIt, so
			// later blocks are skipped and one touch triggers at most one action. Moving a block
			// changes which action wins when a mode change and a rectangle overlap.
			if (event.getAction()==MotionEvent.ACTION_DOWN) {
				touchX = event.getX();
				touchY = event.getY();
				boolean DoIt = true;
				boolean Hit;		//Попадание в область кнопки при ещё не обработанном нажатии

				MyStop = 0;

				int W = getMeasuredWidth();
				int H = getMeasuredHeight();


				// Middle half horizontally, with bands from H/5 to 2H/5 (fast) and 3H/5 to 4H/5
				// (slow). For a 800x480 view these are x 200..600 and y 96..192 or 288..384.
				Hit = DoIt
						& Mode == -1 & touchX > W/4 & touchX < W*3/4
						& touchY > H*1/5;

				if (touchY < H*2/5 &  Hit) {
					DoIt = false;
					GAMES.Slow = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}


				Hit = DoIt
						& Mode == -1 & touchX > W/4 & touchX < W*3/4
						& touchY > H*3/5;

				if (touchY < H*4/5 &  Hit) {
					DoIt = false;
					GAMES.Slow = true;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

				// Top band from H/20 to 3H/20, for example y 24..72 at H 480. It opens LinkPay
				// only when LicStat >= 2 and there is no online licence.
				Hit = DoIt
						& Mode == -1 & touchX > 10 & touchX < W-10
						& touchY > H*1/20 & touchY < H*3/20
						& GAMES.LicStat >= 2;

				if (!GAMES.LicOnLine & Hit) {
					DoIt=false;
					Zv_Sound(S_OpenFo);
					String url = GAMES.LinkPay;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}


				// ModeAcc remembers the last account page, 21..24, so this button reopens it. Only
				// page 21 needs the macc layout here.
				Hit = DoIt
						& Mode == 6 & touchX > aAcc & touchX < cAcc
						& touchY > bAcc;

				if (touchY < dAcc &  Hit) {
					DoIt = false;
					Mode = ModeAcc;
					Zv_Sound(S_OpenFo);

					if (Mode == 21) {
						Ok12 = 1;
						setContentView(R.layout.macc);
					}
				}

				Hit = DoIt
						& Mode == 6 & touchX > aEarth & touchX < cEarth
						& touchY > bEarth & touchY < dEarth;

				if (ModeMenu == 1 & Hit) {
					DoIt = false;
					Mode = 7;
					GAMES.WTState = 1;
					Zv_Sound(S_OpenFo);
				}

				// Tapping the tab already shown leaves DoIt set, so it falls through to the Mode 7
				// catch-all below and returns to the menu, like any other tap outside a switchable
				// tab.
				Hit =	DoIt & Mode == 7 &
						touchX > aReadWTLo & touchX < cReadWTLo &
						touchY > bReadWTLo & touchY < dReadWTLo;

				if (GAMES.ShowWindows != 1 & Hit) {
					DoIt = false;
					GAMES.ShowWindows = 1;
					Zv_Sound(S_OpenFo);
				}

				Hit =	DoIt & Mode == 7 &
						touchX > aReadWTAn & touchX < cReadWTAn &
						touchY > bReadWTAn & touchY < dReadWTAn;

				if (GAMES.ShowWindows != 2 & Hit) {
					DoIt = false;
					GAMES.ShowWindows = 2;
					Zv_Sound(S_OpenFo);
				}
				
				Hit =	DoIt & Mode == 7 &
						touchX > aReadWTAc & touchX < cReadWTAc &
						touchY > bReadWTAc & touchY < dReadWTAc;

				if (GAMES.ShowWindows != 3 & Hit) {
					DoIt = false;
					GAMES.ShowWindows = 3;
					Zv_Sound(S_OpenFo);
				}

				if (Mode == 7 & DoIt) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 6 & touchX > aStat & touchX < cStat
						& touchY > bStat & touchY < dStat;

				if (ModeMenu == 1 & Hit) {
					DoIt = false;
					Mode = 9;
					GAMES.WTState = 1;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 9
						& touchX > aBtnLike & touchX < cBtnLike
						& touchY > bBtnLike & touchY < dBtnLike;

				 // Each character for which GoodSymbol2 returns 0 or 2 becomes '_' and the rest
				 // are kept. A name of at most one character, or one with no kept character,
				 // becomes NAME0. If '!' maps to 0, "A!" becomes "A_". T1 has the name's length,
				 // so every setCharAt index is valid.
				 if (!OWasLike & Hit) {
					DoIt = false;

					String T1 = "";
					boolean B1 = true;
					for (int i1 = 1; i1 <= NewName.length(); i1++) T1 = T1+" ";
					StringBuffer S1 = new StringBuffer(T1);

					if (NewName.length() <= 1) NewName= NAME0; // Не короткое имя
					else {
						for (int i1 = 1; i1 <= NewName.length(); i1++) {
							if (GoodSymbol2(NewName.substring(i1-1,i1)) == 0 | GoodSymbol2(NewName.substring(i1-1,i1)) == 2) S1.setCharAt(i1-1, '_');
							else {
								S1.setCharAt(i1-1, NewName.charAt(i1-1));
								B1 = false;
							}
						}
					}
					NewName = S1.substring(0, S1.length());
					if (B1) NewName = NAME0;

					GAMES.ServerWriteStat2(1, NewName);

					// OWasLike is set only after a successful server write, so a failed like can
					// be retried.
					if (GAMES.WTGood) {
						OWasLike = true;
						SaveChampions();
						Zv_Sound(S_ToMenK);
						invalidate();
					}
					else {
						Zv_Sound(S_Wrongs);
					}

				}


				// In Mode 9 any tap off the like button returns to the menu. A tap on it after a
				// like does nothing.
				Hit =	DoIt & Mode == 9;

				if ((!(touchX > aBtnLike & touchX < cBtnLike & touchY > bBtnLike
						& touchY < dBtnLike)) & Hit) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}


				Hit = DoIt
						& Mode == 6 & touchX > aKeyL & touchX < cKeyL
						& touchY > bKeyL & touchY < dKeyL;

				if (ModeMenu == 1 & Hit) {
					DoIt = false;
					Mode = 11;
					Ok12 = 1;
					setContentView(R.layout.mkey);
					Mode = 11;
					Zv_Sound(S_OpenFo);
				}
				
				//Двадцать нажатий подряд на заголовок переводят в демо-режим
				Hit = DoIt
						& Mode == 6 & touchX > aCaption & touchX < cCaption
						& touchY > bCaption & touchY < dCaption;

				if (ModeMenu == 1 &  Hit) {
					DoIt = false;
					DeleteKey++;
					if (DeleteKey == 20) {
						GAMES.LicStat = 3;
						GAMES.Demo = true;
						DeleteKey = 0;
						Zv_Sound(S_DemoLi);
						GAMES.DiDKey = "";
						NewName = "Demo-Tester";
						SaveChampions();
					}
				}

				Hit = DoIt & Mode == 6;

				if (!(touchX > aCaption & touchX < cCaption
						& touchY > bCaption & touchY < dCaption) & Hit) {
					DeleteKey = 0;
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnExit & touchX < cBtnExit
						& touchY > bBtnExit & touchY < dBtnExit;

				if (ModeMenu == 1 &  Hit) {
					DoIt = false;
					System.exit(Res);
				}

				// Отсылка результатов
				Hit = DoIt
						& Mode == 6 & touchX > aBtnSend & touchX < cBtnSend
						& touchY > bBtnSend & touchY < dBtnSend
						& ModeMenu == 5;

				boolean NotSent = GAMES.WTPlaceX.equals("-1");
				NotSent = GAMES.WTPlaceX.equals(NOCONNECT0) | NotSent;
				// Allowed only while no place is known ("-1" or NOCONNECT0) and WTState is not 2.
				// This only sets WTState to 1.
				if (GAMES.WTState != 2 & NotSent &  Hit) {
					DoIt = false;
					GAMES.WTState = 1;
				}

				//Переустановка паспорта
				Hit = DoIt
						& Mode == 6 & touchX > aBtnPasp & touchX < cBtnPasp
						& touchY > bBtnPasp & touchY < dBtnPasp
						& ModeMenu == 5;

				if (!GAMES.WTAccount &  Hit) {
					DoIt = false;
					setContentView(R.layout.main);
					Mode = 4;
					Zv_Sound(S_OpenFo);
				}
				
				// The exit rectangle quits on the main menu but steps back on submenus. Leaving 4
				// outside demo opens the results screen 5 with a fresh WTPlaceX "-1" and WTState
				// 0. Every other submenu returns to 1. An ad may show only when leaving 5.
				Hit = DoIt
						& Mode == 6 & touchX > aBtnExit & touchX < cBtnExit
						& touchY > bBtnExit & touchY < dBtnExit;

				if (ModeMenu >= 2 & Hit) {
					DoIt = false;
					Zv_Sound(S_OpenFo);

					if (ModeMenu == 5) {
						boolean K = UnityAds.isReady();
						K = GAMES.ShowAdv & K & GAMES.LicStat >= 1;
						if (!GAMES.LicOnLine & K) UnityAds.show(MainActivity.this);
					}

					if (ModeMenu == 4 & !GAMES.Demo) {
						ModeMenu = 5;
						GAMES.WTPlaceX = "-1";
						GAMES.WTState = 0;
					}
					else ModeMenu = 1;
				}

				Hit = DoIt
						& Mode == 6 & touchX > aAbLink3 & touchX < cAbLink3
						& touchY > bAbLink3 & touchY < dAbLink3;

				if (ModeMenu == 2 &  Hit) {
					DoIt = false;
					String url = CARDS.L_Link11;
					if (GAMES.N_Link == 2) url = CARDS.L_Link21;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnTh & touchX < cBtnTh
						& touchY > bBtnTh & touchY < dBtnTh;

				if (ModeMenu == 2 &  Hit) {
					DoIt = false;
					Zv_Sound(S_OpenFo);

					String url = GAMES.LinkYandex;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnAb & touchX < cBtnAb
						& touchY > bBtnAb & touchY < dBtnAb;

				if (ModeMenu == 1 &  Hit) {
					DoIt = false;
					ModeMenu = 2;

					// Math.random()*2 lies in [0,2), so N_Link is 1 or 2 with equal chance.
					GAMES.N_Link = (byte)((int)(Math.random()*2) + 1);
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnOp & touchX < cBtnOp
						& touchY > bBtnOp & touchY < dBtnOp;

				if (ModeMenu == 1 &  Hit) {
					DoIt = false;
					ModeMenu = 3;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 6 & touchX > aOpItm11 & touchX < cOpItm11
						& touchY > bOpItm11 & touchY < dOpItm11
						& ModeMenu == 3;

				// The five options pages (NOpt 1..5) reuse the same rectangles. Page 1 holds
				// language, speed and sound; page 2 the card set; page 3 the back; page 4 the end
				// display; page 5 the background. Each change is saved at once.
				if (NOpt == 1 &  Hit) {
					DoIt = false;
					W_L++; if (W_L >= 3) W_L = 0;
					LoadCaption();
					SaveChampions();


					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						// The touch marker is placed P(25) up and left of the touch point, and
						// only outside slow mode.
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}


				Hit = DoIt
						& Mode == 6 & touchX > aOpItm21 & touchX < cOpItm21
						& touchY > bOpItm21 & touchY < dOpItm21
						& ModeMenu == 3;

				if (NOpt == 1 &  Hit) {
					DoIt = false;
					// O_Speed cycles 1..15.
					O_Speed++; if (O_Speed >= 16) O_Speed = 1;
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}


				Hit = DoIt
						& Mode == 6 & touchX > aOpItm31 & touchX < cOpItm31
						& touchY > bOpItm31 & touchY < dOpItm31
						& ModeMenu == 3;

				if (NOpt == 1 &  Hit) {
					DoIt = false;
					if (O_SoundW) O_SoundW = false; else O_SoundW = true;
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}


				Hit = DoIt
						& Mode == 6 & touchX > aOpBtn & touchX < cOpBtn
						& touchY > bOpBtn & touchY < dOpBtn
						& ModeMenu == 3;

				if (NOpt == 2 &  Hit) {
					DoIt = false;
					// O_CardSet cycles 1..7. The deck is reloaded with the flag O_CardSet >= 4.
					O_CardSet++; if (O_CardSet >= 8) O_CardSet = 1;
					CARDS.LoadCards(true, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
					CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(), false, O_CardSet >= 4);
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}

				Hit = DoIt
						& Mode == 6 & touchX > aOpBtn & touchX < cOpBtn
						& touchY > bOpBtn & touchY < dOpBtn
						& ModeMenu == 3;

				if (NOpt == 3 &  Hit) {
					DoIt = false;
					// O_CardBack cycles 1..21.
					O_CardBack++; if (O_CardBack >= 22) O_CardBack = 1;
					CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(), false, O_CardSet >= 4);
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}


				Hit = DoIt
						& Mode == 6 & touchX > aOpItm21 & touchX < cOpItm21
						& touchY > bOpItm21 & touchY < dOpItm21
						& ModeMenu == 3;

				if (NOpt == 4 &  Hit) {
					DoIt = false;
					O_ShowEnd = !O_ShowEnd;
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}


				Hit = DoIt
						& Mode == 6 & touchX > aOpItm11 & touchX < cOpItm11
						& touchY > bOpItm11 & touchY < dOpItm11
						& ModeMenu == 3;

				if (NOpt == 5 &  Hit) {
					DoIt = false;
					// Backgrounds 1..21 form three groups of 7. Adding 7 with a wrap of 21 keeps
					// the position and moves to the next group: 5, 12, 19, then 26-21 = 5.
					O_BG += 7; if (O_BG >= 22) O_BG-=21;

					LoadBG();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}

				Hit = DoIt
						& Mode == 6 & touchX > aOpItm21 & touchX < cOpItm21
						& touchY > bOpItm21 & touchY < dOpItm21
						& ModeMenu == 3;

				if (NOpt == 5 &  Hit) {
					DoIt = false;
					// Steps within the current group and wraps to its start: 7 goes to 1, 14 to 8,
					// 21 to 15. Values of 23 and above restart at 1.
					O_BG++; 
					if (O_BG == 8) O_BG = 1;
					if (O_BG == 15) O_BG = 8;
					if (O_BG == 22) O_BG = 15;

					if (O_BG >= 23) O_BG = 1;
					LoadBG();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}

				// The left arrow needs NOpt 2..5 and the right one 1..4, so NOpt stays within
				// 1..5.
				Hit = DoIt & Mode == 6 & touchX > aOpArL & touchX < cOpArL
						& touchY > bOpArL & touchY < dOpArL & ModeMenu == 3
						& NOpt >= 2;

				if (NOpt <= 5 &  Hit) {
					DoIt = false;
					NOpt--;
					Zv_Sound(S_OpenFo);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}

				Hit = DoIt & Mode == 6 & touchX > aOpArR & touchX < cOpArR
						& touchY > bOpArR & touchY < dOpArR & ModeMenu == 3
						& NOpt >= 1;

				if (NOpt <= 4 &  Hit) {
					DoIt = false;
					NOpt++;
					Zv_Sound(S_OpenFo);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnPl1 & touchX < cBtnPl1
						& touchY > bBtnPl1 & touchY < dBtnPl1;

				if (ModeMenu == 1 &  Hit) {
					DoIt = false;
					NPlayer = 1;
					// A slot whose name equals the "novichok" string, or any slot in demo mode,
					// first goes to the registration layout (Mode 4). A named slot goes straight
					// into play (Mode 1).
					if (Players[NPlayer][1].equals(getString(getResources()
							.getIdentifier("novichok","string",getPackageName()))) | GAMES.Demo) {
						setContentView(R.layout.main);
						Mode = 4;
						Zv_Sound(S_OpenFo);
					}
					else Mode = 1;

					// Kon counts this game at its start. The slot is then saved as a new player
					// with zero score and count, and the real values are put back in memory. The
					// stored copy stays reset until SaveChampions runs again after the game ends.
					if (!GAMES.Demo) {
						Kon[NPlayer] = Kon[NPlayer]+1;
						Players[NPlayer][3] = ""+Kon[NPlayer];
						String Save1 = Players[NPlayer][1];
						String Save2 = Players[NPlayer][2];
						String Save3 = Players[NPlayer][3];
						Players[NPlayer][1] = getString(getResources()
								.getIdentifier("novichok","string",getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						SaveChampions();
						Players[NPlayer][1] = Save1;
						Players[NPlayer][2] = Save2;
						Players[NPlayer][3] = Save3;
					}

					XX = 0; YY = 1;
					FreeMenu();
					CARDS.LoadCards(false, O_CardSet, (byte) 7,
							N_G, WCard, HCard, MainActivity.this, getPackageName());
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnPl2 & touchX < cBtnPl2
						& touchY > bBtnPl2 & touchY < dBtnPl2;

				if (ModeMenu == 1 &  Hit) {
					DoIt = false;
					NPlayer = 2;
					if (Players[NPlayer][1].equals(getString(getResources()
							.getIdentifier("novichok","string",getPackageName()))) | GAMES.Demo) {
						setContentView(R.layout.main);
						Mode = 4;
						Zv_Sound(S_OpenFo);
					}
					else Mode = 1;

					if (!GAMES.Demo) {
						Kon[NPlayer] = Kon[NPlayer]+1;
						Players[NPlayer][3] = ""+Kon[NPlayer];


						String Save1 = Players[NPlayer][1];
						String Save2 = Players[NPlayer][2];
						String Save3 = Players[NPlayer][3];
						Players[NPlayer][1] = getString(getResources()
								.getIdentifier("novichok","string",getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						SaveChampions();
						Players[NPlayer][1] = Save1;
						Players[NPlayer][2] = Save2;
						Players[NPlayer][3] = Save3;
					}

					XX = 0; YY = 1;
					FreeMenu();
					CARDS.LoadCards(false, O_CardSet, (byte) 7,
							N_G, WCard, HCard, MainActivity.this, getPackageName());
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnPl3 & touchX < cBtnPl3
						& touchY > bBtnPl3 & touchY < dBtnPl3
						& ModeMenu == 1;

				if (GAMES.AcOpen <= 2 &  Hit) {
					DoIt = false;
					NPlayer = 3;
					if (Players[NPlayer][1].equals(getString(getResources()
							.getIdentifier("novichok","string",getPackageName()))) | GAMES.Demo) {
						setContentView(R.layout.main);
						Mode = 4;
						Zv_Sound(S_OpenFo);
					}

					else Mode = 1;

					if (!GAMES.Demo) {
						Kon[NPlayer] = Kon[NPlayer]+1;
						Players[NPlayer][3] = ""+Kon[NPlayer];
						String Save1 = Players[NPlayer][1];
						String Save2 = Players[NPlayer][2];
						String Save3 = Players[NPlayer][3];
						Players[NPlayer][1] = getString(getResources()
								.getIdentifier("novichok","string",getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						SaveChampions();
						Players[NPlayer][1] = Save1;
						Players[NPlayer][2] = Save2;
						Players[NPlayer][3] = Save3;
					}

					XX = 0; YY = 1;
					FreeMenu();
					CARDS.LoadCards(false, O_CardSet, (byte) 7,
							N_G, WCard, HCard, MainActivity.this, getPackageName());
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnPl3 & touchX < cBtnPl3
						& touchY > bBtnPl3 & touchY < dBtnPl3
						& ModeMenu == 1;

				if (GAMES.AcOpen == 3 &  Hit) {
					DoIt = false;

					Zv_Sound(S_OpenFo);
					CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);

					boolean InfoGGood = false;
					if (CARDS0.WTGood) InfoGGood = true;

					boolean Bo = false;
					if (InfoGGood) {

						// Before the account game starts, the server record gets Kon+MaxNet and a
						// rating from AcRatingDown, with KonL and Score sent as 0. If that save
						// fails, Kon and Rating are rolled back. KonL and Score are restored
						// locally in both cases. The game starts only when the save succeeded.
						int SaveK = CARDS0.AcGame.Kon;
						double SaveR = CARDS0.AcGame.Rating;


						CARDS0.AcGame.Kon = CARDS0.AcGame.Kon+MaxNet;
						CARDS0.AcGame.Rating = GAMES.AcRatingDown(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, MaxNet, CrushAc, MaxKons);

						int SaveKonL = CARDS0.AcGame.KonL;
						int SaveScore = CARDS0.AcGame.Score;

						CARDS0.AcGame.KonL = 0;
						CARDS0.AcGame.Score = 0;
						CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
						Bo = CARDS0.WTGood;
						if (!Bo) {
							CARDS0.AcGame.Kon = SaveK;
							CARDS0.AcGame.Rating = SaveR;
						}

						//Но хотим вернуть
						CARDS0.AcGame.KonL = SaveKonL;
						CARDS0.AcGame.Score = SaveScore;
					}

					GAMES.AcGameOn = Bo;
					if (Bo) {
						Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",W_L), Toast.LENGTH_LONG).show();
						NPlayer = 3;
						Mode = 1;
						XX = 0; YY = 1;
						FreeMenu();
						CARDS.LoadCards(false, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
					}
					if (!Bo) {
						Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
					}
				}

				Hit = DoIt
						& Mode == 6 & touchX > aHelp & touchX < cHelp
						& touchY > bHelp;

				if (touchY < dHelp &  Hit) {
					DoIt = false;

					// Picks one of the two rules pages with equal chance.
					int nn = (int)(Math.random()*2) + 1;
					String url = "";
					if (nn == 1) url = "http://www.cards-rules.example/progr/cards.html#Label_Piquet";
					if (nn == 2) url = "http://www.cards-mirror.example/progr/cards.php#Label_Piquet";

					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				Hit = DoIt
						& Mode == 6 & touchX > aMyAdv & touchX < cMyAdv
						& touchY > bMyAdv;

				if (touchY < dMyAdv &  Hit) {
					DoIt = false;
					Mode = 8;
					Zv_Sound(S_OpenFo);
				}


				Hit = DoIt
						& Mode == 8 & touchX > aBtnExit & touchX < cBtnExit
						& touchY > bBtnExit;

				if (touchY < dBtnExit &  Hit) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 8 & touchX > aAdv1But & touchX < cAdv1But
						& touchY > bAdv1But;

				if (touchY < dAdv1But &  Hit) {
					DoIt = false;
					String url = getString(getResources()
							.getIdentifier("L_Adv1_L","string",getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				Hit = DoIt
						& Mode == 8 & touchX > aAdv2But & touchX < cAdv2But
						& touchY > bAdv2But;

				if (touchY < dAdv2But &  Hit) {
					DoIt = false;
					String url = getString(getResources()
							.getIdentifier("L_Adv2_L","string",getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				Hit = DoIt
						& Mode == 8 & touchX > aAdv3But & touchX < cAdv3But
						& touchY > bAdv3But;

				if (touchY < dAdv3But &  Hit) {
					DoIt = false;
					String url = getString(getResources()
							.getIdentifier("L_Adv3_L","string",getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				Hit = DoIt
						& Mode == 8 & touchX > aAdv4But & touchX < cAdv4But
						& touchY > bAdv4But;

				if (touchY < dAdv4But &  Hit) {
					DoIt = false;
					String url = getString(getResources()
							.getIdentifier("L_Adv4_L","string",getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				//Игровой экран: кнопка продолжения по стадиям партии
				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH;

				// Stage machine for the continue button. XX 0 goes to FHod+10; 13 goes to LongSuit
				// and WhoC+30; 30 goes to ShowSeq and WhoC+40; 40 goes to ShowGr and WhoC+50; 50
				// goes to play with XX = Hod. YY 0 waits for this button, and YY 1 hands the step
				// on.
				if (XX == 0 & Hit) {
					DoIt = false;
					XX = (byte)(FHod+10);
					YY = 0;
					if (FHod == 1) YY = 1;
					NadoClock = true;
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 12;

				// Confirming the discard needs at least one chosen card, because CdI is packed
				// from place 1.
				if (YY == 0 & Hit && !CdI[1].equals("##")) {
					DoIt = false;
					YY = 1;
					for (int n = 1; n <= 12; n++) High[n] = 0;
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 13;

				if (YY == 0 & Hit) {
					DoIt = false;
					for (int n = 1; n <= 12; n++) High[n] = 0;
					LongSuit();
					XX = (byte)(WhoC+30);
					if (WhoC != 0) YY = 1;
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 30;

				if (YY == 0 & Hit) {
					DoIt = false;
					ShowSeq();
					XX = (byte)(WhoC+40);
					// A WhoC of 3 maps 43 back to 40, so the next stage runs as for WhoC 0. The
					// same holds for 53 at the next stage.
					if (XX == 43) XX = 40;
					if (WhoC != 0 & WhoC != 3) YY = 1;
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 40;

				if (YY == 0 & Hit) {
					DoIt = false;
					ShowGr();
					XX = (byte)(WhoC+50);
					if (XX == 53) XX = 50;
					if (WhoC != 0 & WhoC != 3) YY = 1;
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 50;

				if (YY == 0 & Hit) {
					DoIt = false;
					XX = Hod;
					HodWas = XX;
					YY = 0;
					if (XX == 1) YY = 1;
					NadoClock = true;
				}

				//Выбор карт для сноса
				Hit = DoIt
						& Mode == 1 & touchX > Ka[2] & touchX < Kc[2]
						& touchY > Kb[2] & touchY < Kd[2] & XX == 12;

				if (YY == 0 & Hit) {
					// LKoIm[n] is the left edge of card n in the fanned hand. Card n is hit on
					// LKoIm[n]..LKoIm[n+1]-1, and the last card is uncovered, so it gets a full
					// WCard. The loop reads LKoIm[Kol_Cards[2]+1], so the array needs at least
					// Kol_Cards[2]+2 entries. "##" marks an empty hand slot.
					int[] LKoIm = DrawCardsHelp(Ka[2], Kc[2], Kb[2], Kol_Cards[2]);
					Num_Click = 0;
					int n;
					for (n = 1; n <= Kol_Cards[2]; n++) {
						if (touchX >= LKoIm[n] & touchX <= LKoIm[n+1]-1 & !cards_i[2][n].equals("##")) Num_Click = (byte) n;
					}
					if (touchX >= LKoIm[Kol_Cards[2]] & touchX <= LKoIm[Kol_Cards[2]]+WCard-1
							& !cards_i[2][Kol_Cards[2]].equals("##")) Num_Click = Kol_Cards[2];

					if (Num_Click != 0) {
						boolean BB = true;
						int j = 0;
						int k = 0;
						// CdI/CdJ[1..5] hold the chosen discards, with "##"/99 for a free place. j
						// counts the chosen cards and k is the first free place.
						for (n = 1; n <= 5; n++) {
							if (!CdI[n].equals("##")) j++;
						}
						for (n = 1; n <= 5; n++) {
							if (CdI[n].equals("##")) {
								k = n;
								break;
							}
						}
						//Повторное нажатие снимает карту со сноса
						for (n = 1; n <= 5; n++) {
							if (CdI[n].equals(cards_i[2][Num_Click])) {
								CdI[n] = "##";
								CdJ[n] = 99;
								High[Num_Click] = 0;
								BB = false;
							}
						}
						// A new card is added only below the SkCanSnos[2] limit and only if this
						// tap did not just remove it. High lifts the chosen card by P(15).
						if (j < SkCanSnos[2] & BB) {
							CdI[k] = cards_i[2][Num_Click];
							CdJ[k] = cards_j[2][Num_Click];
							High[Num_Click] = P(15);
						}
						//Сдвигаем пустые места в конец
						for (n = 1; n <= 4; n++) {
							if (CdI[n].equals("##")) {
								for (j = n; j <= 4; j++) {
									CdI[j] = CdI[j+1];
									CdJ[j] = CdJ[j+1];
								}
								CdI[5] = "##";
								CdJ[5] = 99;
							}
						}
						DoIt = false;
					}
				}

				//Ход картой
				Hit = DoIt
						& Mode == 1 & touchX > Ka[2] & touchX < Kc[2]
						& touchY > Kb[2] & touchY < Kd[2] & XX == 2;

				if (YY == 0 & Hit) {
					int[] LKoIm = DrawCardsHelp(Ka[2], Kc[2], Kb[2], Kol_Cards[2]);
					Num_Click = 0;
					for (int n = 1; n <= Kol_Cards[2]; n++) {
						if (touchX >= LKoIm[n] & touchX <= LKoIm[n+1]-1 & !cards_i[2][n].equals("##")) Num_Click = (byte) n;
					}
					if (touchX >= LKoIm[Kol_Cards[2]] & touchX <= LKoIm[Kol_Cards[2]]+WCard-1
							& !cards_i[2][Kol_Cards[2]].equals("##")) Num_Click = Kol_Cards[2];

					if (Num_Click != 0) {
						byte Log = 0;
						//Отвечая, надо ходить в масть, если она есть
						boolean Answer = Hod == 1 & Log == 0;
						if (!Karta_Hod[1].substring(1, 2).equals(cards_i[2][Num_Click].substring(1, 2)) & Answer
								& Is_Mast(cards_i[2], Karta_Hod[1].substring(1, 2))) Log = 1;
						if (Log != 0) {
							Zv_Sound(S_Wrongs);
							GLog = Log;
							DoIt = false;
						}
						if (Log == 0) {
							YY = 1;
							GLog = 0;
							DoIt = false;
						}
					}
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 3;

				if (YY == 0 & Hit) {
					DoIt = false;
					YY = 1;
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 5;

				if (YY == 1 & Hit) {
					DoIt = false;
					XX = 0;
					YY = 2;
				}

				Hit = DoIt
						& Mode == 1 & touchX > aPopupMenu1 & touchX < cPopupMenu1
						& touchY > bPopupMenu1 & touchY < dPopupMenu1;

				// During an account game the popup menu and close buttons only show a message and
				// leave DoIt set. Otherwise leaving resets a non-demo slot to a new player,
				// dropping its score and count.
				if (!GAMES.AcGameOn & Hit) {
					DoIt = false;
					Mode = 6;
					FirstInMenu = true;
					if (!GAMES.Demo) {
						Players[NPlayer][1] = getString(getResources()
								.getIdentifier("novichok","string",getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						Sco[NPlayer] = 0;
						Kon[NPlayer] = 0;
					}
					boolean K = UnityAds.isReady();
					K = GAMES.ShowAdv & K & GAMES.LicStat >= 1;
					if (!GAMES.LicOnLine & K) UnityAds.show(MainActivity.this);

					CARDS.FreeCards((byte) 7, N_G);
					CARDS.LoadCards(true, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
					LoadMenu();
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 1 & touchX > aPopupMenu1 & touchX < cPopupMenu1
						& touchY > bPopupMenu1;

				if (touchY < dPopupMenu1 & Hit & GAMES.AcGameOn) {
					Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",W_L), Toast.LENGTH_LONG).show();
				}

				Hit = DoIt
						& Mode == 1 & touchX > aPopupClose1 & touchX < cPopupClose1
						& touchY > bPopupClose1 & touchY < dPopupClose1;

				if (!GAMES.AcGameOn & Hit) {
					DoIt = false;
					System.exit(Res);
				}

				Hit = DoIt
						& Mode == 1 & touchX > aPopupClose1 & touchX < cPopupClose1
						& touchY > bPopupClose1;

				if (touchY < dPopupClose1 & Hit & GAMES.AcGameOn) {
					Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",W_L), Toast.LENGTH_LONG).show();
				}

				//Конец партии: подсчёт и запись результатов
				Hit = DoIt
						& Mode == 1 & touchX > xBtn8 & touchX < xBtn8+KnopL
						& touchY > yBtn8 & touchY < yBtn8+KnopH & XX == 5;

				// The & inside each half binds tighter than the |. Stat[2] is set when an account
				// session reaches MaxKons (stored KonL+MaxNet), or when a local non-demo slot has
				// played MaxKons games. With MaxKons 20 and MaxNet 1, a stored KonL of 19 closes
				// the session. A positive Res goes to Stat[3] and a negative one, negated, to
				// Stat[4].
				if (YY == 2 & Hit) {
					DoIt = false;
					Mode = 6;
					FirstInMenu = true;
					Zv_Sound(S_OpenFo);
					int SaveRes = Res;
					GAMES.NullStat();
					GAMES.Stat[1] = 1;
					if (CARDS0.AcGame.KonL+MaxNet >= MaxKons & GAMES.AcGameOn
							| Kon[NPlayer] >= MaxKons & !GAMES.AcGameOn & !GAMES.Demo) GAMES.Stat[2] = 1;
					if (Res > 0) GAMES.Stat[3] = Res;
					if (Res < 0) GAMES.Stat[4] = -Res;
					GAMES.ServerWriteStat3(GAMES.Stat);

					boolean ACCOUNT = GAMES.AcOpen == 3 & GAMES.AcGameOn;
					if (ACCOUNT) {
						// NewRes and NewKonL come from the in-memory record before it is re-read
						// from the server. So the session total adds this game's Res to the Score
						// held locally, for example 35 + 12 = 47.
						int NewRes = Res+CARDS0.AcGame.Score;
						int NewKonL = CARDS0.AcGame.KonL+MaxNet;
						CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);

						boolean InfoGGood = false;
						if (CARDS0.WTGood) InfoGGood = true;

						boolean Bo = false;
						if (InfoGGood) {
							// Snapshot of every stored field, so a failed save leaves the
							// in-memory record exactly as the server last returned it.
							CARDS0.TDiDGame SaveAll = new CARDS0.TDiDGame();
							SaveAll.Best = CARDS0.AcGame.Best;
							SaveAll.Kon = CARDS0.AcGame.Kon;
							SaveAll.KonL = CARDS0.AcGame.KonL;
							SaveAll.R1 = CARDS0.AcGame.R1;
							SaveAll.R2 = CARDS0.AcGame.R2;
							SaveAll.Rating = CARDS0.AcGame.Rating;
							SaveAll.Score = CARDS0.AcGame.Score;
							SaveAll.Sessions = CARDS0.AcGame.Sessions;

							CARDS0.AcGame.Rating = GAMES.AcRatingUp(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, Res, CrushAc, MaxKons);
							if (NewKonL >= MaxKons & NewRes > CARDS0.AcGame.Best) CARDS0.AcGame.Best = NewRes;
							// A finished session (NewKonL >= MaxKons) may raise Best, counts one
							// more session and starts the next one from KonL 0 and Score 0. An
							// unfinished one just carries the running totals.
							if (NewKonL >= MaxKons) CARDS0.AcGame.Sessions = CARDS0.AcGame.Sessions+1;
							if (NewKonL < MaxKons) {
								CARDS0.AcGame.KonL = NewKonL;
								CARDS0.AcGame.Score = NewRes;
							}
							else {
								CARDS0.AcGame.KonL = 0;
								CARDS0.AcGame.Score = 0;
							}
							CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
							Bo = CARDS0.WTGood;
							if (!Bo) {
								CARDS0.AcGame.Best = SaveAll.Best;
								CARDS0.AcGame.Kon = SaveAll.Kon;
								CARDS0.AcGame.KonL = SaveAll.KonL;
								CARDS0.AcGame.R1 = SaveAll.R1;
								CARDS0.AcGame.R2 = SaveAll.R2;
								CARDS0.AcGame.Rating = SaveAll.Rating;
								CARDS0.AcGame.Score = SaveAll.Score;
								CARDS0.AcGame.Sessions = SaveAll.Sessions;
							}
						}
						// On a failed save the account is dropped back to AcOpen 1. AcGameOn is
						// cleared either way, so the popup menu and close buttons work again.
						if (!Bo) {
							Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_",W_L), Toast.LENGTH_LONG).show();
							GAMES.AcOpen = 1;
						}
						GAMES.AcGameOn = false;
						if (NewKonL >= MaxKons) {
							NewName = GAMES.AcUser.Nick;
							NewCountry = GAMES.AcUser.Country1;
							NewCity = GAMES.AcUser.City;
							NewSex = GAMES.AcUser.Sex;
							ModeMenu = 5;
							GAMES.WTAccount = true;
							GAMES.WTState = 1;
							Res = NewRes;
						}
						else {
							ModeMenu = 1;
							if (SaveRes >= 0) Zv_Sound(S_KoGood);
							else Zv_Sound(S_KoBads);
						}
					}

					// In demo mode Score stays 0 and neither the slot totals nor the champion
					// table change.
					if (!ACCOUNT) {
						int Score = 0;
						if (!GAMES.Demo) {
							Sco[NPlayer] = Sco[NPlayer]+Res;
							Res = Sco[NPlayer];
							Players[NPlayer][2] = ""+Sco[NPlayer];
							Score = Sco[NPlayer];
						}
						// Top-three table, kept in descending order Scores[1] >= Scores[2] >=
						// Scores[3]. A tie goes to the higher place. Inserting at place 1 or 2
						// shifts the lower entries down and the old third drops out. With scores
						// 90, 60, 40, a total of 60 takes place 2 and 60 moves to place 3.
						if (Kon[NPlayer] >= MaxKons & !GAMES.Demo) {
							NewMesto = 0;
							if (Score >= Scores[1] & NewMesto == 0) NewMesto = 1;
							if (NewMesto == 0 & Score >= Scores[2] & Score < Scores[1]) NewMesto = 2;
							if (NewMesto == 0 & Score >= Scores[3] & Score < Scores[2]) NewMesto = 3;
							if (NewMesto == 1) {
								Cham[3][1] = Cham[2][1];
								Cham[3][2] = Cham[2][2];
								Scores[3] = Scores[2];
								Cham[2][1] = Cham[1][1];
								Cham[2][2] = Cham[1][2];
								Scores[2] = Scores[1];
								Cham[1][1] = Players[NPlayer][1];
								Cham[1][2] = ""+Score;
								Scores[1] = Score;
							}
							if (NewMesto == 2) {
								Cham[3][1] = Cham[2][1];
								Cham[3][2] = Cham[2][2];
								Scores[3] = Scores[2];
								Cham[2][1] = Players[NPlayer][1];
								Cham[2][2] = ""+Score;
								Scores[2] = Score;
							}
							if (NewMesto == 3) {
								Cham[3][1] = Players[NPlayer][1];
								Cham[3][2] = ""+Score;
								Scores[3] = Score;
							}
							NewName = Players[NPlayer][1];
							NewCountry = Players[NPlayer][4];
							NewCity = Players[NPlayer][5];
							NewSex = Players[NPlayer][6];
							// The slot is reset to a new player but keeps fields 4..6 (country,
							// city, sex), so re-registering starts from them.
							Players[NPlayer][1] = getString(getResources()
									.getIdentifier("novichok","string",getPackageName()));
							Players[NPlayer][2] = "0";
							Players[NPlayer][3] = "0";
							Players[NPlayer][4] = NewCountry;
							Players[NPlayer][5] = NewCity;
							Players[NPlayer][6] = NewSex;
							Sco[NPlayer] = 0;
							Kon[NPlayer] = 0;
							SaveChampions();
							ModeMenu = 4;
							GAMES.WTAccount = false;
							if (NewMesto == 1) Zv_Sound(S_FiBest);
							if (NewMesto >= 2) Zv_Sound(S_FiGood);
							if (NewMesto == 0) Zv_Sound(S_FiBads);
						}
						else {
							SaveChampions();
							ModeMenu = 1;
							boolean K = UnityAds.isReady();
							K = GAMES.ShowAdv & K & GAMES.LicStat >= 1;
							if (!GAMES.LicOnLine & K) UnityAds.show(MainActivity.this);
						}
					}
					// Cards are reloaded with the first argument true, as on every path back to
					// the menu.
					CARDS.FreeCards((byte) 7, N_G);
					CARDS.LoadCards(true, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
					LoadMenu();
				}

				//Страницы аккаунта: 21..24
				Hit = DoIt
						& Mode == 22 & touchX > aBtnPr & touchX < cBtnPr
						& touchY > bBtnPr;

				if (touchY < dBtnPr & Hit) {
					DoIt = false;
					Mode = 21;
					ModeAcc = 21;
					Ok12 = 1;
					Zv_Sound(S_OpenFo);
					setContentView(R.layout.macc);
				}

				Hit = DoIt
						& Mode == 23 & touchX > aBtnPr & touchX < cBtnPr
						& touchY > bBtnPr;

				if (touchY < dBtnPr & Hit) {
					DoIt = false;
					Mode = 22;
					ModeAcc = 22;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 24 & touchX > aBtnPr & touchX < cBtnPr
						& touchY > bBtnPr;

				if (touchY < dBtnPr & Hit) {
					DoIt = false;
					Mode = 23;
					ModeAcc = 23;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 22 & touchX > aBtnNe & touchX < cBtnNe
						& touchY > bBtnNe;

				if (touchY < dBtnNe & Hit) {
					DoIt = false;
					Mode = 23;
					ModeAcc = 23;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 23 & touchX > aBtnNe & touchX < cBtnNe
						& touchY > bBtnNe;

				if (touchY < dBtnNe & Hit) {
					DoIt = false;
					Mode = 24;
					ModeAcc = 24;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 24 & touchX > aAcDiDs1 & touchX < cAcDiDs1
						& touchY > bAcDiDs1 & touchY < dAcDiDs1;

				if (GAMES.AcOpen >= 2 & Hit) {
					DoIt = false;
					Zv_Sound(S_OpenFo);
					Toast.makeText(getApplicationContext(), GetStr("L_AcClip_",W_L), Toast.LENGTH_LONG).show();
					ClipboardManager clipboard = (ClipboardManager) getSystemService("clipboard");
					// Copies the nick, "#" and a localized suffix before opening LinkYandex.
					clipboard.setText(GAMES.AcUser.Nick+"#"+GetStr("L_AcDiDsAdd_",W_L));
					String url = GAMES.LinkYandex;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				//Покупка лицензии за внутреннюю валюту
				Hit = DoIt
						& Mode == 24 & touchX > aAcDiDs2 & touchX < cAcDiDs2
						& touchY > bAcDiDs2;

				if (touchY < dAcDiDs2 & Hit) {
					// A purchase needs a non-zero Price, enough currency, an open account (AcOpen
					// >= 2) and no online licence. When these fail, DoIt stays set and later
					// blocks still run.
					boolean CanBuy = GAMES.AcUser.R04 >= GAMES.Price;
					CanBuy = GAMES.Price != 0 & CanBuy & GAMES.AcOpen >= 2;
					if (!GAMES.LicOnLine & CanBuy) {
						DoIt = false;
						Zv_Sound(S_OpenFo);
						GAMES.UsersReadDiDs();
						boolean Good1 = GAMES.WTGood;
						int R0 = 0;
						// The balance is re-read from the server and ResultPOST parsed with
						// Integer.parseInt, which throws on non-numeric text.
						if (Good1) R0 = Integer.parseInt(GAMES.ResultPOST);
						String L = GAMES.UsersReadLics(N_G <= 80);
						boolean Good2 = GAMES.WTGood;
						boolean Good3 = false;
						// The licence string holds one character per game, 80 per string. Games
						// 1..80 use the first string, games 81..160 the second, at index N_G-1 or
						// N_G-81. For N_G 52 the flag is at index 51.
						if (N_G <= 80 & Good2 & L.length() >= 80) Good3 = L.substring(N_G-1, N_G).equals("Y");
						if (N_G >= 81 & Good2 & L.length() >= 80) Good3 = L.substring(N_G-1-80, N_G-80).equals("Y");
						if (Good1) GAMES.AcUser.R04 = R0;

						// Buys only when both reads succeeded, the fresh balance still covers
						// Price and the game is not already marked "Y".
						if (GAMES.AcUser.R04 >= GAMES.Price & Good1 & Good2 & !Good3) {
							GAMES.UsersSaveDiDs(-GAMES.Price);
							boolean Good4 = GAMES.WTGood;
							//Отмечаем купленную игру буквой "Y" в строке лицензий
							if (N_G == 1) L = "Y"+L.substring(1, L.length());
							if (N_G == 80 & L.length() == 80) L = L.substring(0, 79)+"Y";
							if (N_G == 80 & L.length() > 80) L = L.substring(0, 79)+"Y"+L.substring(80, L.length());
							if (N_G > 1 & N_G < 80) L = L.substring(0, N_G-1)+"Y"+L.substring(N_G, L.length());
							if (N_G == 81) L = "Y"+L.substring(1, L.length());
							if (N_G == 160 & L.length() == 80) L = L.substring(0, 79)+"Y";
							if (N_G == 160 & L.length() > 80) L = L.substring(0, 79)+"Y"+L.substring(80, L.length());
							if (N_G > 81 & N_G < 160) L = L.substring(0, N_G-1-80)+"Y"+L.substring(N_G-80, L.length());
							GAMES.UsersSaveLics(L, N_G <= 80);
							boolean Good5 = GAMES.WTGood;
							// The licence counts as online only when both the debit and the
							// licence write succeeded. The balance is refreshed only after a
							// successful debit.
							if (Good4 & Good5) GAMES.LicOnLine = true;
							boolean Good6 = false;
							if (Good4) {
								GAMES.UsersReadDiDs();
								if (GAMES.WTGood) {
									R0 = Integer.parseInt(GAMES.ResultPOST);
									Good6 = GAMES.WTGood;
								}
							}
							if (Good6) GAMES.AcUser.R04 = R0;
						}
						if (!Good2 | !Good1) {
							Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
						}
						if (GAMES.LicOnLine) GAMES.Demo = false;
					}
				}

				Hit = DoIt
						& Mode >= 22 & Mode <= 24 & touchX > aBtnAc & touchX < cBtnAc
						& touchY > bBtnAc;

				if (touchY < dBtnAc & Hit) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

				// Exit button of the error screen, 190 by 29 from xBtnEr, yBtnEr.
				Hit = DoIt
						& Mode == 0 & touchX > xBtnEr & touchX < xBtnEr+190
						& touchY > yBtnEr;

				if (touchY < yBtnEr+29 & Hit) {
					DoIt = false;
					System.exit(Res);
				}

				// Redraws only when some block handled the touch.
				if (!DoIt) invalidate();
			}
			return true;
		}

		class T2 {
			public byte Arr[][];
			public int Start;
		}

		class TCards1 {
			public String[] CaI;
			public byte[] CaJ;
			public byte[] CaK;
			public byte KolC;
		}
	}


	private class UnityAdsListener implements IUnityAdsListener {


		/**
		 * Every callback is empty. Ads are shown only after UnityAds.isReady() is checked.
		 */
		@Override public void onUnityAdsReady(String placementId) {}
		@Override public void onUnityAdsStart(String placementId) {}
		@Override public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {}
		@Override public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {}
	}

}
