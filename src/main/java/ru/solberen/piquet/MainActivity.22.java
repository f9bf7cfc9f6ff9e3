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
    int Mode=6;//-1-PleaseWait,0-error,1-Game,5-give_nick
    //6-Menu,7-ReadingRules,8-ReadingAdviceGame,9-Statistic
    //12-ChekedLicence,22..26-Account
    String NewName="",NewCity="",NewCountry="",NewSex="M";
    byte MyStop=0;//0-no,1-Pause,2-Obratno
    private int S_DemoLi,S_FiGood;

    public class GraphicsView extends View {
        boolean PleaseWait;
        byte N_G=52;
        byte V_G=7;
        String VGT="5.0S";
        int L_G=100;
        String KeyNews="NewsPiquet5.3";
        /**
         * VGT is part of these storage keys. Changing it makes earlier licence and advice settings
         * unreadable under the new keys.
         */
        String LicKeyYYY="LicCardGames"+VGT+"Yes";
        String LicKeyNNN="LicCardGames"+VGT+"Demo";
        String ShowAdvKeyL="ShowAdvCards"+VGT;
        private Paint paint;
        int NPlayer;String[][] Players;
        boolean First,FirstInMenu,Move;byte XX,YY;byte[] q;
        Bitmap BMDraw,BMClock;
        boolean OWasRun;


        @Override
        protected void onDraw(Canvas canvas) {
            int W,H;
            String S;
            Paint paint;
            Rect bounds;
            int i;

            if (PleaseWait) {
                Mode=-1;
                W= getMeasuredWidth(); H= getMeasuredHeight();
                S="Please Wait...";
                paint = new Paint();
                paint.setAntiAlias(true);paint.setDither(true);paint.setFilterBitmap(true);
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);
                paint.setColor(Color.RED);
                paint.setTextSize(30);
                bounds = new Rect(0, 0, 0, 0);
                paint.getTextBounds(S, 0, S.length(), bounds);
                BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
                canvas.drawBitmap(BMClock, W / 2 - 24, H / 2 - 50, null);
                canvas.drawText(S, W / 2 - bounds.width() / 2, H / 2 - bounds.height() / 2 + 50, paint);
                // The wait screen is drawn exactly once. Clearing the flag and invalidating makes
                // the next frame do the slow setup in the Mode -1 branch, so the clock is already
                // on screen while that work blocks.
                PleaseWait = false;invalidate();
            } else {
                if(Mode==-1) {
                    W= getMeasuredWidth(); H= getMeasuredHeight();
                    paint = new Paint();
                    paint.setAntiAlias(true);paint.setDither(true);paint.setFilterBitmap(true);
                    paint.setColor(Color.argb(255, 200, 255, 200));
                    canvas.drawRect(0, 0, W, H, paint);
                    paint.setColor(Color.argb(255, 255, 100, 100));
                    canvas.drawRect(W/4, H*1/5, W*3/4, H*2/5, paint);
                    canvas.drawRect(W/4, H*3/5, W*3/4, H*4/5, paint);
                    String S1 = "Full Version";
                    String S2 = "Slow Version";

                    // Text size scales with width: 30 px at W=900, 60 px at W=1800.
                    paint.setColor(Color.WHITE);paint.setTextSize(W*30/900);
                    bounds = new Rect(0, 0, 0, 0);
                    paint.getTextBounds(S1, 0, S1.length(), bounds);
                    canvas.drawText(S1, W / 2 - bounds.width() / 2, H*3/10 + bounds.height() / 2, paint);
                    // S2 is placed using the width of S1, so it is centred only when both strings
                    // measure the same.
                    canvas.drawText(S2, W / 2 - bounds.width() / 2, H*7/10 + bounds.height() / 2, paint);

                    GAMES.imei=GAMES.getDeviceName();
                    GAMES.LicKeyY = LicKeyYYY;GAMES.LicKeyN = LicKeyNNN;

                    if(First) {
                        GAMES.N_G = N_G;GAMES.V_G = V_G;GAMES.L_G = L_G;
                        GAMES.VGT=VGT;GAMES.X_G = 52;
                    };
                    // First stays true until the menu branch clears it. Any redraw while Mode is
                    // still -1 repeats these loads and server calls.
                    if (First) {
                        LoadChampions(); GAMES.ReadLinkWT();GAMES.ReadLinkStat();
                    };
                    if (First && !NewName.equals("Owner-Nick")) {
                        // OWasRun is set and saved only after this call, so the second argument is
                        // 1 only while OWasRun is still false.
                        if (OWasRun) GAMES.ServerWriteStat1(1, 0);
                        else GAMES.ServerWriteStat1(1, 1);
                    };
                    OWasRun=true;SaveChampions();

                    // Real-Time Top10
                    if (First) {
                        GAMES.AcOpen = 1; GAMES.AcIsOnDisk=false;
                        GAMES.AcGameID = "crdpiquet";GAMES.Index="indexcrd07.php";CARDS0.Index=GAMES.Index;
                        GAMES.AcGameOn = false;GAMES.ShowAdvKey=ShowAdvKeyL;GAMES.ReadShowAdv();
                        if (LoadAcc()) {
                            GAMES.AcIsOnDisk = true;GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                            // AcOpen becomes 2 only when the account read returns "0". Licence
                            // flags are fetched only in that case.
                            if (GAMES.ResultPOST.equals("0")) {
                                GAMES.AcOpen = 2;
                            };
                            if (GAMES.ResultPOST.equals("0")) {
                                String L = GAMES.UsersReadLics(N_G <= 80);
                                boolean z = GAMES.WTGood & (L.length() >= 80);
                                // N_G is a 1-based position in the first block of 80 flags. For
                                // N_G=52 this reads character index 51, and "Y" turns the online
                                // licence on.
                                if ((N_G <= 80) & z) GAMES.LicOnLine = L.substring(N_G - 1, N_G).equals("Y");
                                z = GAMES.WTGood & (L.length() >= 80);
                                // Games numbered 81 and up read from the flag string shifted by
                                // 80. For N_G=85 this reads index 4. Both branches require at
                                // least 80 characters and a good WTGood read, otherwise LicOnLine
                                // keeps its old value.
                                if ((N_G >=81) & z) GAMES.LicOnLine = L.substring(N_G - 1 - 80, N_G - 80).equals("Y");
                            };
                        };
                        for (i = 1; i <= 10; i++) GAMES.AcTop10[i] = new GAMES.TDiDTop10();
                        GAMES.KeyNews = KeyNews;GAMES.ReadPay();
                    };
                    // Real-Time Top10

                    GAMES.Demo = true;
                    // A matching device code forces LicStat to 0 before ReadDemo can run. ReadDemo
                    // is consulted only for devices without a matching key.
                    String IMEI2 = GAMES.IMEIToCode1(GAMES.imei);IMEI2 = GAMES.Cod1ToCode2(IMEI2);
                    if (IMEI2.equals(GAMES.DiDKey)) {
                        GAMES.LicStat = 0;
                    };
                    if (GAMES.LicStat != 0) {
                        GAMES.ReadDemo();
                    };
                    // Demo starts true and is cleared by any of LicStat 0, LicStat 1 or an online
                    // licence. Order does not matter, since nothing sets it back to true.
                    if (GAMES.LicStat == 0) {
                        GAMES.Demo = false;
                    };
                    if (GAMES.LicStat == 1) {
                        GAMES.Demo = false;
                    };

                    if (GAMES.LicOnLine) {
                        GAMES.Demo = false;
                    };
                    // Every LicStat of 2 or more reaches here only with LicOnLine set, so each
                    // combination below gives one label.
                    if ((GAMES.LicStat <= 1) | GAMES.LicOnLine) {
                        String S3 = "";
                        // Game data for the account is read once: AcOpen moves from 2 to 3 and no
                        // longer matches.
                        if (GAMES.AcOpen == 2) {
                            GAMES.AcOpen = 3;
                            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw,GAMES.AcGameID);
                        };
                        if ((GAMES.LicStat == 0) & GAMES.LicOnLine) {
                            S3 = "License: Online+Full";
                        };
                        if ((GAMES.LicStat == 1) & GAMES.LicOnLine) {
                            S3 = "License: Online+FreeWare";
                        };
                        if ((GAMES.LicStat >= 2) & GAMES.LicOnLine) {
                            S3 = "License: Online";
                        };
                        if ((GAMES.LicStat == 0) & !GAMES.LicOnLine) {
                            S3 = "License: Full";
                        };
                        if ((GAMES.LicStat == 1) & !GAMES.LicOnLine) {
                            S3 = "License: FreeWare";
                        };
                        paint.setColor(Color.RED);paint.setTextSize(W*25/900);
                        paint.getTextBounds(S3, 0, S3.length(), bounds);
                        canvas.drawText(S3, W / 2 - bounds.width() / 2, H*9/100 + bounds.height() / 2, paint);
                   }
                    // Only LicStat 2 and 3 have a message. Higher values draw the banner with
                    // empty text.
                    if ((GAMES.LicStat >= 2) & !GAMES.LicOnLine) {
                        Zv_Sound(S_DemoLi);
                        String S3="";
                        if(GAMES.LicStat==2){
                            S3="I can not license the game! No Internet? Click me!";
                        }
                        if(GAMES.LicStat==3){
                            S3="The game is no longer freeware! Click me!";
                        }
                        paint.setColor(Color.argb(255, 255, 100, 100));
                        canvas.drawRect(10, H*1/20, W-10, H*3/20, paint);
                        paint.setColor(Color.WHITE);paint.setTextSize(W*25/900);
                        paint.getTextBounds(S3, 0, S3.length(), bounds);
                        canvas.drawText(S3, W / 2 - bounds.width() / 2, H*9/100 + bounds.height() / 2, paint);
                    };

                } else {
                    if (First) {
                        LoadBitmaps();First = false;FirstInMenu=true;Mode=6;
                    };

                    // Real-Time License
                    if (Mode == 12) {
                        String IMEI2 = GAMES.IMEIToCode1(GAMES.imei);IMEI2 = GAMES.Cod1ToCode2(IMEI2);
                        if (IMEI2.equals(GAMES.DiDKey)) {
                            // The success sound plays only when the status actually changes to
                            // full.
                            if (GAMES.LicStat!=0) Zv_Sound(S_FiGood);
                            GAMES.LicStat=0;GAMES.Demo = false;
                        } else {
                            GAMES.DiDKey = "";
                            if((GAMES.LicStat >= 2) & !GAMES.LicOnLine)  Zv_Sound(S_DemoLi);
                        };
                        SaveChampions();Mode = 6;
                    };
                    // Real-Time License

                    // Real-Time Top10
                    if ((Mode>=22)&(Mode<=26)) {
                        BMDraw=DrawAccount(BMDraw,Mode);
                        canvas.drawBitmap(BMDraw, 0,0,null);
                    };
                    // Real-Time Top10

                    if (Mode == 6) {
                        BMDraw=DrawMenu(BMDraw);
                        canvas.drawBitmap(BMDraw,0,0,null);
                        // The menu redraws continuously. Each frame sleeps 10 ms on the drawing
                        // thread and then invalidates, so this runs at no more than about 100
                        // frames a second.
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                        }; invalidate();
                        if(FirstInMenu) {
                            FirstInMenu=false;
                        };
                    };

                    if (Mode == 7) {
                        BMDraw = DrawReadWT(BMDraw,GAMES.WTState);
                        canvas.drawBitmap(BMDraw, 0,0,null);
                        // One frame is drawn with state 1 before moving to state 2 and redrawing.
                        // Statistics in Mode 9 use the same two-step switch.
                        if (GAMES.WTState == 1) {
                            GAMES.WTState = 2;
                            invalidate();
                        }
                    };

                    if (Mode == 8) {
                        BMDraw = DrawAdvR(BMDraw);
                        canvas.drawBitmap(BMDraw, 0,0,null);
                    };

                    // Real-Time Download Champions Stat
                    if (Mode == 9) {
                        BMDraw = DrawStat(BMDraw, GAMES.WTState);
                        canvas.drawBitmap(BMDraw, 0,0,null);
                        if (GAMES.WTState == 1) {
                            GAMES.WTState = 2;
                            invalidate();
                        }
                    };
                    // Real-Time Download Champions Stat

                    if (Mode == 5) {
                        // Mode 5 passes straight into the game on the same frame. An empty name
                        // falls back to the "novichok" string resource.
                        Mode = 1;
                        if(NewName.equals("")) NewName=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
                        // Only players 1 to 3 get the name, but the country, city and sex columns
                        // use NPlayer as it is.
                        if (NPlayer == 1) Players[1][1] = NewName;
                        if (NPlayer == 2) Players[2][1] = NewName;
                        if (NPlayer == 3) Players[3][1] = NewName;
                        Players[NPlayer][4]=NewCountry;Players[NPlayer][5]=NewCity;
                        Players[NPlayer][6]=NewSex;
                    };
                    if ((Mode == 1) & (MyStop == 0)) {
                        BMDraw=DrawGame(BMDraw);
                        canvas.drawBitmap(BMDraw,0,0,null);
                    };

                    // While paused, the last game bitmap is shown again without calling DrawGame.
                    if ((Mode == 1) & (MyStop == 1)) {
                        canvas.drawBitmap(BMDraw,0,0,null);
                    };

                    if ((Mode == 1) & (MyStop == 2)) {
                        canvas.drawBitmap(BMDraw,0,0,null);
                    };

                    if ((Mode == 1) & (MyStop >= 1)) {
                        // Play resumes on Move, on XX equal to 1, or on XX 34 or 35 with YY at
                        // least 1.
                        if (Move | (XX == 1) | ((XX == 34) & (YY >= 1)) |
                                ((XX == 35) & (YY >= 1))) {
                            MyStop = 0;invalidate();
                        };
                    };

                    if (Mode == 0) {
                        BMDraw = DrawError(BMDraw);
                        canvas.drawBitmap(BMDraw,0,0,null);
                    };

                };
            }
        }
    }
}
