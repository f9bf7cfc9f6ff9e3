package ru.solberen.piquet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import ru.solberen.units.GAMES;

/**
 * Account screen. GAMES.AcOpen is 1 when logged out, 2 when logged in and 3 when logged in with
 * the checkbox set.
 */
public class MainActivity extends Activity {

	CheckBox    CheckBox1;

	EditText    Edit1;
	EditText    Edit2;
	EditText    Edit3;
	EditText    Edit4;
	EditText    Edit5;
	EditText    Edit6;

	RadioButton Radio1;
	RadioButton Radio2;

	TextView    TextViewA;
	TextView    TextViewB;

	Button      buttonA1;
	Button      buttonA2;
	Button      buttonA3;
	Button      buttonA4;

	/**
	 * Suffix that selects which message resource is shown, for example 0 gives "L_AcWr6_0".
	 */
	byte W_L = 0;

    //******************* Клики нажатие на экран ************************************************

	  public void OnMyButtonClickExit(View view){

		  Edit1 = (EditText) findViewById(R.id.EditTextA1);
		  Edit2 = (EditText) findViewById(R.id.EditTextA2);
		  Edit3 = (EditText) findViewById(R.id.EditTextA3);
		  Edit4 = (EditText) findViewById(R.id.EditTextA4);
		  Edit5 = (EditText) findViewById(R.id.EditTextA5);
		  Edit6 = (EditText) findViewById(R.id.EditTextA6);

		  Radio1 = (RadioButton) findViewById(R.id.radioA0);
		  Radio2 = (RadioButton) findViewById(R.id.radioA1);

		  CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

		  TextViewA = (TextView) findViewById(R.id.TextViewA1);
		  TextViewB = (TextView) findViewById(R.id.TextViewMes);

          buttonA1 = (Button) findViewById(R.id.buttoncreate);
          buttonA2 = (Button) findViewById(R.id.buttonexit);
		  buttonA3 = (Button) findViewById(R.id.buttonsave);
		  buttonA4 = (Button) findViewById(R.id.buttondelete);

		  // Clears the previous message before each attempt.
		  TextViewB.setText("");

		  // Проверка введенных ника и пароля
		  boolean BB = CheckSA(Edit1.getText().toString(),1) == 3 &
                       CheckSA(Edit2.getText().toString(),3) == 3;

		  // BB is built with & rather than &&, so both CheckSA calls always run. Login or logout
		  // goes ahead only when both return 3.
		  if (BB)
		  {
		      if (GAMES.AcOpen == 1)
		      {
		        // Snapshot of the current account, taken before Nick and Pw are overwritten, so a
		        // failed read can restore every field. A field added to TDiDUser must be copied
		        // here and restored in the failure branch, or a failed login would leave it
		        // overwritten.
		        GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();

			    AcUserTemp.City = GAMES.AcUser.City;

		        AcUserTemp.Country1 = GAMES.AcUser.Country1;
		        AcUserTemp.Country2 = GAMES.AcUser.Country2;
		        AcUserTemp.DateR = GAMES.AcUser.DateR;
		        AcUserTemp.EMail = GAMES.AcUser.EMail;
		        AcUserTemp.Nick = GAMES.AcUser.Nick;
		        AcUserTemp.Pw = GAMES.AcUser.Pw;
		        AcUserTemp.Sex = GAMES.AcUser.Sex;

		        AcUserTemp.R01 = GAMES.AcUser.R01;
		        AcUserTemp.R02 = GAMES.AcUser.R02;
		        AcUserTemp.R03 = GAMES.AcUser.R03;
		        AcUserTemp.R04 = GAMES.AcUser.R04;
		        AcUserTemp.R05 = GAMES.AcUser.R05;
		        AcUserTemp.R06 = GAMES.AcUser.R06;

		        GAMES.AcUser.Nick = Edit1.getText().toString();
		        GAMES.AcUser.Pw = Edit2.getText().toString();

		        GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);

		        // Only the exact string "0" counts as a successful read. Any other ResultPOST
		        // value restores the snapshot and stays in state 1.
		        if (GAMES.ResultPOST.equals("0"))
		        {
		          GAMES.AcOpen = 2;    // Режим Log Out - просто меняется кнопка с Log In на Log Out

		          Edit3.setText(GAMES.AcUser.EMail);
		          Edit4.setText(GAMES.AcUser.City);
		          Edit5.setText(GAMES.AcUser.Country1);
		          Edit6.setText(GAMES.AcUser.DateR);

					// Any Sex value other than "M", including an empty one, checks the second
					// radio button.
					if (GAMES.AcUser.Sex.equals("M"))
					{
						Radio1.setChecked(true);
					}
					else
					{
						Radio2.setChecked(true);
					}

					// setKeyListener(null) stops typing while the account is open. Logout gives
					// each field back a key listener taken from a freshly made EditText.
					Edit1.setEnabled(false);
		         	Edit1.setCursorVisible(false);
		         	Edit1.setKeyListener(null);
		         	Edit1.setFocusableInTouchMode(false);

		         	Edit2.setEnabled(false);
		         	Edit2.setCursorVisible(false);
		         	Edit2.setKeyListener(null);
		         	Edit2.setFocusableInTouchMode(false);

		         	Edit3.setEnabled(false);
		         	Edit3.setCursorVisible(false);
		         	Edit3.setKeyListener(null);
		         	Edit3.setFocusableInTouchMode(false);

		         	Edit4.setEnabled(false);
		         	Edit4.setCursorVisible(false);
		         	Edit4.setKeyListener(null);
		         	Edit4.setFocusableInTouchMode(false);

		         	Edit5.setEnabled(false);
		         	Edit5.setCursorVisible(false);
		         	Edit5.setKeyListener(null);
		         	Edit5.setFocusableInTouchMode(false);

		         	Radio1.setEnabled(false);
		         	Radio2.setEnabled(false);

		            GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);

		            // Demo is true only when there is no online licence and LicStat is at least 2.
		            // In demo mode the checkbox stays disabled, so state 3 cannot be reached.
		            GAMES.Demo = !GAMES.LicOnLine & (GAMES.LicStat >= 2);

		            CheckBox1.setEnabled(!GAMES.Demo);

		            // After login only Log Out and Save stay usable. Create and Delete are
		            // disabled.
		            buttonA1.setEnabled(false);
		            buttonA2.setEnabled(true);
		            buttonA3.setEnabled(true);
		            buttonA4.setEnabled(false);

		            buttonA2.setText("Log Out");

		        }
		        else
		        {
		          // The resource name is the prefix plus W_L, for example W_L = 0 gives
		          // "L_AcEnterErr_0". A string with that name must exist for every W_L value used,
		          // since setText is given the looked-up id.
		          TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_"+ (int) W_L, "string", getPackageName()));
		          GAMES.AcUser.City = AcUserTemp.City;
		          GAMES.AcUser.Country1 = AcUserTemp.Country1;
		          GAMES.AcUser.Country2 = AcUserTemp.Country2;
		          GAMES.AcUser.DateR = AcUserTemp.DateR;
		          GAMES.AcUser.EMail = AcUserTemp.EMail;
		          GAMES.AcUser.Nick = AcUserTemp.Nick;
		          GAMES.AcUser.Pw = AcUserTemp.Pw;
		          GAMES.AcUser.Sex = AcUserTemp.Sex;
		          GAMES.AcUser.R01 = AcUserTemp.R01;
		          GAMES.AcUser.R02 = AcUserTemp.R02;
		          GAMES.AcUser.R03 = AcUserTemp.R03;
		          GAMES.AcUser.R04 = AcUserTemp.R04;
		          GAMES.AcUser.R05 = AcUserTemp.R05;
		          GAMES.AcUser.R06 = AcUserTemp.R06;
		        }

		      }
		      else
		      {	// Log Out - возврат всего в исходное состояние
		        // Reached for any AcOpen other than 1, so state 3 set by the checkbox also logs
		        // out.
		        GAMES.AcOpen = 1;

		        Edit1.setEnabled(true);
		        Edit1.setCursorVisible(true);
		        // A new EditText's default key listener makes the field typeable again after login
		        // removed it.
		        Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
		        Edit1.setFocusableInTouchMode(true);

		        Edit2.setEnabled(true);
		        Edit2.setCursorVisible(true);
		        Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
		        Edit2.setFocusableInTouchMode(true);

		        Edit3.setEnabled(true);
		        Edit3.setCursorVisible(true);
		        Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
		        Edit3.setFocusableInTouchMode(true);

		        Edit4.setEnabled(true);
		        Edit4.setCursorVisible(true);
		        Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
		        Edit4.setFocusableInTouchMode(true);

		        Edit5.setEnabled(true);
		        Edit5.setCursorVisible(true);
		        Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
		        Edit5.setFocusableInTouchMode(true);

		        Radio1.setEnabled(true);
		        Radio2.setEnabled(true);
		        // The checkbox is unchecked and disabled while logged out, so CheckBoxClick cannot
		        // push AcOpen to 3 from state 1.
		        CheckBox1.setEnabled(false);
		        CheckBox1.setChecked(false);

		        buttonA1.setEnabled(true);
		        buttonA2.setEnabled(true);
		        buttonA3.setEnabled(true);
		        buttonA4.setEnabled(false);

		        buttonA2.setText("Log In");

		        GAMES.LicOnLine = false;
		        // LicOnLine was just cleared, so Demo here depends on LicStat alone.
		        GAMES.Demo = !GAMES.LicOnLine & (GAMES.LicStat >= 2);

		        // R04 is reset to 0 on every logout.
		        GAMES.AcUser.R04 = 0;

		      }

          }
		  else
		  {
			  // Shown when either the nick or the password check does not return 3.
			  TextViewB.setText(getResources().getIdentifier("L_AcWr6_"+ (int) W_L, "string", getPackageName()));
		  }
	  }

	  /**
	   * After saving, Save and Delete swap enabled states, so only one of them is active at a
	   * time. AcIsOnDisk records which state applies.
	   */
	  public void OnMyButtonClickSave(View view){
		    // The buttons are looked up again so this handler does not depend on another handler
		    // having run first.
		    buttonA3 = (Button) findViewById(R.id.buttonsave);
		    buttonA4 = (Button) findViewById(R.id.buttondelete);

			SaveAcc();

	        GAMES.AcIsOnDisk = true;

	        buttonA3.setEnabled(false);
	     	buttonA4.setEnabled(true);
	  }

	  /**
	   * Mirror of Save: clears AcIsOnDisk and re-enables Save.
	   */
	  public void OnMyButtonClickDelete(View view){
		    buttonA3 = (Button) findViewById(R.id.buttonsave);
		    buttonA4 = (Button) findViewById(R.id.buttondelete);

			DeleteAcc();

	        GAMES.AcIsOnDisk = false;

	        buttonA3.setEnabled(true);
		    buttonA4.setEnabled(false);

	  }

	/**
	 * AcOpen moves from 2 to 3 when the box is checked and from 3 to 2 when it is unchecked. State
	 * 1 is never touched. After the first test sets 3, the second sees the box checked, so the
	 * state does not flip back in the same click.
	 */
	public void CheckBoxClick(View view) {

		Boolean BA;

		CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

	    BA = CheckBox1.isChecked();

        if ((GAMES.AcOpen == 2) & (BA == true))
        {
          GAMES.AcOpen = 3;
        }

        if ((!CheckBox1.isChecked()) & (GAMES.AcOpen == 3))
        {
          GAMES.AcOpen = 2;
        }
	}

	  /**
	   * An inner, non-static view, so getSystemService below is the enclosing activity's. That
	   * field initializer runs on construction, so the view must be built after the activity has
	   * been created.
	   */
	  public class GraphicsView extends View
	  {
	    Bitmap BMA29L;
	    Bitmap BMA29R;
	    Bitmap BMA29T;
	    Bitmap BMAdv1;
	    Bitmap BMAdv2;
	    Bitmap BMAdv3;
	    Bitmap BMAdv4;
	    Bitmap BMArrowL;
	    Bitmap BMArrowR;
	    Bitmap BMBG;
	    Bitmap BMCandles0;
	    Bitmap BMCandles1;
	    Bitmap BMCandles2;
	    Bitmap BMCandles3;
	    Bitmap BMCandles4;
	    Bitmap BMCandles5;
	    Bitmap BMCandles6;
	    Bitmap BMCandlesA;
	    Bitmap BMCaption;
	    Bitmap BMClock;
	    Bitmap BMDraw;
	    Bitmap BMElite;
	    Bitmap BMEndBads;
	    Bitmap BMEndBest;
	    Bitmap BMEndGood;
	    Bitmap BMFirma;
	    Bitmap BMFluer01L;
	    Bitmap BMFluer01R;
	    Bitmap BMFluer02L;
	    Bitmap BMFluer02R;
	    Bitmap BMFluer03L;
	    Bitmap BMFluer03R;
	    Bitmap BMFluer04L;
	    Bitmap BMFluer04R;
	    Bitmap BMFluer05L;
	    Bitmap BMFluer05R;
	    Bitmap BMFluer06L;
	    Bitmap BMFluer06R;
	    Bitmap BMFluer07L;
	    Bitmap BMFluer07R;
	    Bitmap BMFluer08L;
	    Bitmap BMFluer08R;
	    Bitmap BMFluer09L;
	    Bitmap BMFluer09R;
	    Bitmap BMFluer10L;
	    Bitmap BMFluer10R;
	    Bitmap BMG29L;
	    Bitmap BMG29R;
	    Bitmap BMG29T;
	    Bitmap BMHandR;
	    Bitmap BMHandU;
	    Bitmap BMHelp;
	    Bitmap BMIcon;
	    Bitmap BMKeyL;
	    Bitmap BMKoloda1;
	    Bitmap BMKoloda2;
	    Bitmap BMMedal1;
	    Bitmap BMMedal2;
	    Bitmap BMMedal3;
	    Bitmap BMMedalBg;
	    Bitmap BMMedalBg1;
	    Bitmap BMMedalBg2;
	    Bitmap BMMedalBg3;
	    Bitmap BMMenuL;
	    Bitmap BMMenuR;
	    Bitmap BMMyAdv;
	    Bitmap BMN29L;
	    Bitmap BMN29R;
	    Bitmap BMN29T;
	    Bitmap BMNext;
	    Bitmap BMO29L;
	    Bitmap BMO29R;
	    Bitmap BMO29T;
	    Bitmap BMOpt;
	    Bitmap BMOptBG;
	    Bitmap BMOptFlagDeu;
	    Bitmap BMOptFlagEng;
	    Bitmap BMOptFlagRus;
	    Bitmap BMOptGame;
	    Bitmap BMOptMan;
	    Bitmap BMOptN;
	    Bitmap BMOptSound;
	    Bitmap BMOptSpeed;
	    Bitmap BMOptY;
	    Bitmap BMPopupClose;
	    Bitmap BMPopupMenu;
	    Bitmap BMR00B;
	    Bitmap BMR29L;
	    Bitmap BMR29R;
	    Bitmap BMR29T;
	    Bitmap BMRamka;
	    Bitmap BMSayPl_B;
	    Bitmap BMSayPl_G;
	    Bitmap BMSayPl_R;
	    Bitmap BMSayPl_V;
	    Bitmap BMSayPl_Y;
	    Bitmap BMStarA;
	    Bitmap BMStarR;
	    Bitmap BMStarV;
	    Bitmap BMStarY;
	    Bitmap BMStat;
	    Bitmap BMSvitok;
	    Bitmap BMTablo;
	    Bitmap BMTitle;
	    Bitmap BMV29L;
	    Bitmap BMV29R;
	    Bitmap BMV29T;
	    Bitmap BMWTEarth;
	    Bitmap BMWTMan;
	    Bitmap BMWTWoman;
	    Bitmap BMWellcome;
	    Bitmap BMY29L;
	    Bitmap BMY29R;
	    Bitmap BMY29T;

	    boolean CanToMenu;
	    String CardFly;  // Анимация полета карты
	    String CardFlyI;
	    byte CardFlyJ;
	    byte FHod;
	    boolean FlagPik;
	    boolean ForPik;
	    int Hi;
	    byte Hod;
	    byte HodWas;
	    byte ItMax;
	    String Koz;
	    int MGro;
	    int MSeq;
	    String Mast_Hod;
	    boolean Move;
	    boolean NadoClock;
	    byte Num_Click;
	    byte Num_h;
	    byte Number_Hod;
	    byte Och;
	    byte Och_Bito;
	    byte Place1;
	    byte Place2;
	    byte Pula;
	    boolean RedItog;
	    int Res;
	    byte UU;
	    boolean WasPik;
	    boolean WasRePik;
	    byte WhoC;
	    int Wi;
	    byte XX;
	    byte YY;

	    private Paint paint;

	    int x_FlyCard;
	    int x_FlyFrom;
	    int x_FlyTo;
	    int y_FlyCard;
	    int y_FlyFrom;
	    int y_FlyTo;

	    TelephonyManager telephonyManager =
	    		(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

	    /**
	     * This N_G is the view's own field and is separate from the GAMES.N_G that the licence
	     * check in the login handler reads.
	     */
	    byte N_G = 52;
	    byte V_G = 7;
	    String VGT = "5.0S";
	    int L_G = 100;
	    boolean TestOpenX = false;
	    byte MaxDostE = 8;
	    byte MaxCardsHand = 12;
	    String Version_G = "V 5.0S";
	    /**
	     * Three parallel entries each. Keep the same count and order across L_Me, L_Date and
	     * L_Game.
	     */
	    String[] L_Me = {"J. Doe", "\u0414\u0436. \u0414\u043e\u0443", "J. Doe"};
	    String[] L_Date = {"December 4, 2022", "4 \u0414\u0435\u043a\u0430\u0431\u0440\u044f, 2022", "4. Dezember 2022"};
	    String[] L_Game = {"Piquet", "\u041f\u0438\u043a\u0435\u0442", "Piquet"};
	    String KeyNews = "NewsPiquet5.3";
	    String LicKeyYYY = "LicCardGames5.0SYes";
	    String LicKeyNNN = "LicCardGames5.0SDemo";
	    String ShowAdvKeyL = "ShowAdvCards5.0S";
	    byte MaxKons = 20;
	    byte MaxNet = 1;
	    int M2 = -2000000;
	    int M1 = -1000000;

	    // Координаты элементов экрана
	    int aSvechiL = 50;
	    int bSvechiL = 3;
	    int cSvechiL = 150;
	    int dSvechiL = 253;
	    int aSvechiR = 650;
	    int bSvechiR = 3;
	    int cSvechiR = 750;
	    int dSvechiR = 253;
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
	    int cMenuL = 180;
	    int dMenuL = 438;
	    int aMenuR = 620;
	    int bMenuR = 238;
	    int cMenuR = 780;
	    int dMenuR = 438;
	    int aCaption = 200;
	    int bCaption = 15;
	    int cCaption = 600;
	    int dCaption = 85;
	    int aBtnCh1 = 200;
	    int bBtnCh1 = 100;
	    int cBtnCh1 = 600;
	    int dBtnCh1 = 129;
	    int aBtnCh2 = 200;
	    int bBtnCh2 = 130;
	    int cBtnCh2 = 600;
	    int dBtnCh2 = 159;
	    int aBtnCh3 = 200;
	    int bBtnCh3 = 160;
	    int cBtnCh3 = 600;
	    int dBtnCh3 = 189;
	    int aElite = 225;
	    int bElite = 205;
	    int cElite = 575;
	    int dElite = 235;
	    int aBtnPl0 = 200;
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
	    int aBtnPl3 = 200;
	    int bBtnPl3 = 355;
	    int cBtnPl3 = 600;
	    int dBtnPl3 = 384;
	    int aBtnExit = 325;
	    int bBtnExit = 400;
	    int cBtnExit = 475;
	    int dBtnExit = 429;
	    int aSvitok = 250;
	    int bSvitok = 20;
	    int cSvitok = 550;
	    int dSvitok = 400;
	    int aAbCap = 302;
	    int bAbCap = 80;
	    int cAbCap = 502;
	    int dAbCap = 115;
	    int bAbVer = 125;
	    int bAbDate = 150;
	    int bAbMe = 185;
	    int bAbLink1 = 215;
	    int aAbLink3 = 288;
	    int bAbLink3 = 215;
	    int cAbLink3 = 513;
	    int dAbLink3 = 233;
	    int aAbFirma = 300;
	    int bAbFirma = 275;
	    int cAbFirma = 364;
	    int dAbFirma = 339;
	    int aAbIcon = 440;
	    int bAbIcon = 275;
	    int cAbIcon = 504;
	    int dAbIcon = 339;
	    int aBtnTh = 300;
	    int bBtnTh = 240;
	    int cBtnTh = 500;
	    int dBtnTh = 270;
	    int bOpCap = 85;
	    int bOpKat = 115;
	    int aOpItm11 = 335;
	    int bOpItm11 = 145;
	    int cOpItm11 = 383;
	    int dOpItm11 = 193;
	    int aOpItm12 = 335;
	    int bOpItm12 = 169;
	    int cOpItm12 = 359;
	    int dOpItm12 = 193;
	    int aOpItm13 = 385;
	    int bOpItm13 = 145;
	    int aOpItm14 = 385;
	    int bOpItm14 = 170;
	    int aOpItm21 = 335;
	    int bOpItm21 = 200;
	    int cOpItm21 = 383;
	    int dOpItm21 = 248;
	    int aOpItm22 = 335;
	    int bOpItm22 = 224;
	    int cOpItm22 = 359;
	    int dOpItm22 = 248;
	    int aOpItm23 = 385;
	    int bOpItm23 = 200;
	    int aOpItm24 = 385;
	    int bOpItm24 = 225;
	    int aOpItm31 = 335;
	    int bOpItm31 = 255;
	    int cOpItm31 = 383;
	    int dOpItm31 = 303;
	    int aOpItm32 = 335;
	    int bOpItm32 = 279;
	    int cOpItm32 = 359;
	    int dOpItm32 = 303;
	    int aOpItm33 = 385;
	    int bOpItm33 = 255;
	    int aOpItm34 = 385;
	    int bOpItm34 = 280;
	    int bOpNiz = 315;
	    int aOpArL = 290;
	    int bOpArL = 285;
	    int cOpArL = 338;
	    int dOpArL = 333;
	    int aOpArR = 470;
	    int bOpArR = 285;
	    int cOpArR = 518;
	    int dOpArR = 333;
	    int aOpCard1 = 305;
	    int bOpCards = 145;
	    int aOpCard2 = 344;
	    int aOpCard3 = 383;
	    int aOpCard4 = 422;
	    int aOpBtn = 342;
	    int bOpBtn = 255;
	    int cOpBtn = 462;
	    int dOpBtn = 284;
	    int aOpBtnN = 392;
	    int bOpBtnN = 257;
	    int cOpBtnN = 416;
	    int dOpBtnN = 281;
	    int aOpDeck = 365;
	    int aMedalBg = 349;
	    int bMedalBg = 210;
	    int cMedalBg = 454;
	    int dMedalBg = 330;
	    int aKrest = 389;
	    int bKrest = 247;
	    int cKrest = 413;
	    int dKrest = 271;
	    /**
	     * Field initializers run in textual order, so the Svitok values must stay declared above
	     * these. With the values shown: Send = 300, 275, 500, 304; Pasp = 300, 314, 500, 343.
	     * These are two 29-pixel rows 10 apart inside the scroll area.
	     */
	    int aBtnSend = aSvitok + 50;
	    int bBtnSend = dSvitok - 125;
	    int cBtnSend = cSvitok - 50;
	    int dBtnSend = bBtnSend + 29;
	    int aBtnPasp = aBtnSend;
	    int bBtnPasp = dBtnSend + 10;
	    int cBtnPasp = cBtnSend;
	    int dBtnPasp = bBtnPasp + 29;

	    int[] Ta;
	    int[] Tb;
	    int[] Tc;
	    int[] Td;
	    int Za;
	    int Zb;
	    int Zc;
	    int Zd;
	    int[] Ka;
	    int[] Kb;
	    int[] Kc;
	    int[] Kd;
	    int[] Sa;
	    int[] Sb;
	    int[] Sc;
	    int[] Sd;
	    int KnopL;
	    int KnopH;
	    int Knop_i;
	    int Knop_j;
	    int xBtn7;
	    int yBtn7;
	    int xBtn8;
	    int yBtn8;
	    int Xa;
	    int Xb;
	    int Xc;
	    int Xd;
	  }

}
