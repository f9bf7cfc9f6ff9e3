package ru.solberen.piquet;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {
    // Move search for the card game: card counts per suit, highest and lowest card per suit,
    // trick estimates and the ranking of candidate moves.
    public class GraphicsView extends View {
        // Глобальные Переменные
        // ------------------------------------

        // Search depth at which the estimate from LookV replaces further recursion
        byte ItMax;

        /**
         * Counts the cards of suit M in slots 1..12. Every slot must hold a string of at least two
         * characters, with the suit in the second; index 0 is never read, and "##" slots never
         * match a suit letter.
         */
        public byte KolM(String[] CaI,String M) {


            byte Result = 0;

            for (int i=1; i<=12; i++) {if (CaI[i].substring(1, 2).equals(M)) {Result++;};}

            return Result;
        }

        /**
         * Returns the rank code (7,8,9,1,В,Д,К,Т as 1..8) of the suit-M card in the highest slot.
         * That card is the suit's top card only when the hand is kept in ascending rank order
         * within a suit. Returns 0 when the suit is absent; an unknown rank character also gives
         * 0, because the loop still breaks on that card.
         */
        public byte MaxiM(String[] CaI,String M) {

            byte Result = 0;

            for (int i=12; i>=1; i--) {if (CaI[i].substring(1, 2).equals(M)) {

                if (CaI[i].substring(0, 1).equals("7")) {
                    Result = 1;
                }
                if (CaI[i].substring(0, 1).equals("8")) {
                    Result = 2;
                }
                if (CaI[i].substring(0, 1).equals("9")) {
                    Result = 3;
                }
                if (CaI[i].substring(0, 1).equals("1")) {
                    Result = 4;
                }
                if (CaI[i].substring(0, 1).equals("В")) {
                    Result = 5;
                }
                if (CaI[i].substring(0, 1).equals("Д")) {
                    Result = 6;
                }
                if (CaI[i].substring(0, 1).equals("К")) {
                    Result = 7;
                }
                if (CaI[i].substring(0, 1).equals("Т")) {
                    Result = 8;
                }
                break;
            } }

            return Result;
        }

        /**
         * Mirror of MaxiM: takes the suit-M card in the lowest slot, so its result is the suit's
         * lowest card only for a hand sorted in ascending order.
         */
        public byte MiniM(String[] CaI,String M) {

            byte Result = 0;

            for (int i=1; i<=12; i++) {if (CaI[i].substring(1, 2).equals(M)) {

                if (CaI[i].substring(0, 1).equals("7")) {
                    Result = 1;
                }
                if (CaI[i].substring(0, 1).equals("8")) {
                    Result = 2;
                }
                if (CaI[i].substring(0, 1).equals("9")) {
                    Result = 3;
                }
                if (CaI[i].substring(0, 1).equals("1")) {
                    Result = 4;
                }
                if (CaI[i].substring(0, 1).equals("В")) {
                    Result = 5;
                }
                if (CaI[i].substring(0, 1).equals("Д")) {
                    Result = 6;
                }
                if (CaI[i].substring(0, 1).equals("К")) {
                    Result = 7;
                }
                if (CaI[i].substring(0, 1).equals("Т")) {
                    Result = 8;
                }
                break;
            } }

            return Result;
        }

        /**
         * Inverse of the rank codes in MaxiM. Any D outside 1..8, including the 0 returned for an
         * absent suit, yields "##".
         */
        public String Get_C(byte D,String M) {

            String Result = "##";

            if (D==1) {
                Result = "7" + M;
            }
            if (D==2) {
                Result = "8" + M;
            }
            if (D==3) {
                Result = "9" + M;
            }
            if (D==4) {
                Result = "1" + M;
            }
            if (D==5) {
                Result = "В" + M;
            }
            if (D==6) {
                Result = "Д" + M;
            }
            if (D==7) {
                Result = "К" + M;
            }
            if (D==8) {
                Result = "Т" + M;
            }

            return Result;
        }

        /**
         * Fast trick estimate for two hands played out suit by suit. Result[1] and Result[2] hold
         * the tricks of CardsI1 and CardsI2; Result[0] is unused.
         */
        public byte[] LookV(String[] CardsI1,String[] CardsI2, String LKoz) {

            byte i;

            String[] M       = {"#","п","к","б","ч"};
            String[][] CaI   = new String[3][13];
            byte[] Maxi      = new byte[3];
            byte[] Mini      = new byte[3];
            String[] CaT     = new String[3];
            int W1 = 0; int W2 = 0;
            byte V1 = 0; byte V2 = 0;
            byte Sk = 0;

            byte[] Result    = new byte[3];

            for (i=1; i<=12; i++) {CaI[1][i] = CardsI1[i];}
            for (i=1; i<=12; i++) {CaI[2][i] = CardsI2[i];}
            // Total tricks are taken as the card count of the first hand, one trick per pair of
            // cards.
            for (i=1; i<=12; i++) {if (!CaI[1][i].equals("##")) {Sk++;}}

            for (i=1; i<=4; i++) {


                // Outside trumps a suit is played only while both hands hold it; the rest of a
                // side suit falls into the shared remainder below.
                boolean tt = !(KolM(CaI[1],M[i])==0 | (KolM(CaI[2],M[i])==0));
                boolean nt = !(KolM(CaI[1],M[i])==0 & KolM(CaI[2],M[i])==0);

                // In the trump suit play goes on while either hand still holds it
                if (M[i].equals(LKoz)) {tt=nt;}

                while (tt) {

                    for (int j=1; j<=2; j++) {Maxi[j] = MaxiM(CaI[j],M[i]);}
                    for (int j=1; j<=2; j++) {Mini[j] = MiniM(CaI[j],M[i]);}

                    byte MaxiN = 1;

                    // Equal top cards leave MaxiN at 1, so ties go to the first hand.
                    if (Maxi[1] > Maxi[2]) {MaxiN = 1;}
                    if (Maxi[2] > Maxi[1]) {MaxiN = 2;}

                    // The winner spends its top card and the loser its lowest card. A hand with no
                    // card of the suit (possible only in trumps) gets "##" here, which clears
                    // nothing.
                    if (MaxiN == 1) {CaT[1] = Get_C(Maxi[1],M[i]); CaT[2] = Get_C(Mini[2],M[i]);}
                    if (MaxiN == 2) {CaT[1] = Get_C(Maxi[2],M[i]); CaT[2] = Get_C(Mini[1],M[i]);}

                    if (MaxiN == 1) {W1++; V1++;}
                    if (MaxiN == 2) {W2++; V2++;}

                    for (int j=1; j<=2; j++) {for (int k=1; k<=12; k++) {
                        if (CaI[j][k].equals(CaT[1]) | CaI[j][k].equals(CaT[2])) {
                            CaI[j][k] = "##";
                        }
                    }}

                    tt = !(KolM(CaI[1],M[i])==0 | (KolM(CaI[2],M[i])==0));
                    nt = !(KolM(CaI[1],M[i])==0 & KolM(CaI[2],M[i])==0);

                    if (M[i].equals(LKoz)) {tt=nt;}
                }
            }

            // Example: Sk=7, V1=2, V2=1 gives k=4 and a final 4:3. An odd k gives the first hand
            // one trick more than the second.
            int k=0; k = Sk-V1-V2;

            // Remaining tricks are shared out evenly, the odd one going to the first hand
            if (k>=1) {
                if (k % 2 == 0) {V1 += k/2; V2 += k/2;}
                if (k % 2 == 1) {V1 += Trunc(k / 2) + 1; V2 += Trunc(k / 2); }
            }

            Result[1] = V1;
            Result[2] = V2;

            return Result;
        }

        /**
         * Result layout: [0] is the chosen slot; [1..12] are per-slot scores, filled only at N==1;
         * [13] and [14] are the tricks of the Glav and Help sides. Gl==1 means CardsI1 plays for
         * the Glav side. NH is the position of the next card in the current trick (1 or 2). A
         * score of 20 marks a slot that was not searched.
         */
        public byte[] OptimHod(String[] CardsI1, String[] CardsI2, byte[] CardsJ1, byte[] CardsJ2,
                               String[] HodsI, byte[] HodsJ, String KozL, byte VzGlav, byte VzHelp, byte NH,
                               byte Gl, byte N, boolean PREDGL, byte SCO, boolean EnHash, boolean Evr,
                               boolean Tim, byte[] ScoCards, byte Krug) {

            boolean AB = false;

            String[] M        = new String[5]; M[0] = "#"; M[1] = "ч";
            M[2] = "б"; M[3] = "к"; M[4] = "п";
            byte i;
            byte[] VzGlavH    = new byte[13]; byte[] VzHelpH = new byte[13];
            String[] TempCI   = new String[13]; byte[] TempCJ = new byte[13];
            String[] TempHI   = new String[5];  byte[] TempHJ = new byte[5];
            boolean[] Yes     = new boolean[13];
            boolean[] Oks     = new boolean[13];

            byte[] Result     = new byte[15];
            byte[] ResultT    = new byte[15];

            // Depth cut-off applies only at the start of a trick. The LookV pair is reordered so
            // that [13] is always the Glav side.
            if (((NH == 1) & (N >= ItMax))) {
                byte[] VzHHHH = LookV(CardsI1,CardsI2,KozL);
                if (Gl == 1) {Result[13] = VzHHHH[1]; Result[14] = VzHHHH[2];}
                else         {Result[13] = VzHHHH[2]; Result[14] = VzHHHH[1];}
                return Result;
            }
            else {

                // 20 is the "not searched" mark read by every selection loop below.
                for (i=1; i<=12; i++) {VzGlavH[i] = 20;}
                for (i=1; i<=12; i++) {VzHelpH[i] = 20;}

                byte[] Povtor =  OprPovtor(CardsI1,CardsI2,CardsJ1,CardsJ2,HodsI,HodsJ);

                for (i=1; i<=12; i++) {Yes[i]=true;}
                for (i=1; i<=12; i++) {Oks[i]=true;}

                if ((NH == 2) & (Evr)) {

                    byte Max1 = Max_Dost_Hods(HodsI,HodsJ);
                    Max_Dost_Hods2(HodsI,HodsJ,KozL);
                    byte Max3 = Max_Dost_Hand(CardsI1,CardsJ1,HodsI[1].substring(1, 2));
                    Max_Dost_Hand(CardsI1,CardsJ1,KozL);
                    boolean Ist1 = Is_Mast(CardsI1,HodsI[1].substring(1, 2));
                    Is_Mast(CardsI1,KozL);

                    // Oks narrows the follower's replies. With a lower best card only the first
                    // slot of the led suit stays; with a higher one, only the first led-suit card
                    // whose CardsJ1 value exceeds Max1 stays.
                    if ((Max3 < Max1) & (Ist1)) {for (i=1; i<=12; i++) {Oks[i]=false;}
                        for (i=1; i<=12; i++) {if ((CardsI1[i].substring(1, 2).equals(HodsI[1].substring(1, 2)))) {Oks[i]=true; break;} } }

                    if ((Max3 > Max1) & (Ist1)) {for (i=1; i<=12; i++) {Oks[i]=false;}
                        for (i=1; i<=12; i++) {boolean BAT = CardsI1[i].substring(1, 2).equals(HodsI[1].substring(1, 2));
                            if (((CardsJ1[i] > Max1) & (BAT))) {Oks[i]=true; break;} } }

                    // Without the led suit only the first slot of each run of same-suit slots
                    // stays, so slot 1 is always kept.
                    if (!Ist1) {for (i=2; i<=12; i++) {
                        if ((CardsI1[i].substring(1, 2).equals(CardsI1[i-1].substring(1, 2)))) {Oks[i]=false; }} }

                }

                // Shortcut at a lead below the root. If the check holds for every suit, every card
                // left in CardsI1 is scored as a trick for its side and the search stops.
                if (
                        ((NH == 1) & (N != 1))
                                & ((KozL.equals("#")) | ((Kol_Mast10(CardsI1,KozL)) >= (Kol_Mast10(CardsI2,KozL))))
                ) {

                    boolean Tru=true;
                    for (i=1; i<=4; i++) {

                        byte j1 = Kol_Mast10(CardsI1,M[i]);
                        byte j2 = Kol_Mast10(CardsI2,M[i]);
                        if (j1<j2) {j2 = j1;}

                        if (j2!=0) {

                            byte x1 = MinD(CardsI1,CardsJ1,M[i],j2);
                            byte x2 = MinD(CardsI2,CardsJ2,M[i],(byte)1);

                            if (x1 < x2) {Tru = false;}
                        }
                    }

                    if (Tru) {

                        if (Gl==1) {VzGlav = KolC(CardsI1); VzHelp = 0;}
                        if (Gl==2) {VzHelp = KolC(CardsI1); VzGlav = 0;}

                        Result[13] = VzGlav; Result[14] = VzHelp;

                        return Result;
                    }
                }

                if (Evr & (NH == 1) & (N != 1)) {
                    for (i=1; i<=12; i++) {Yes[i]=false;}
                    for (int j=1; j<=4; j++) {
                        byte k = 0; byte k1 = 0;
                        for (i=1; i<=12; i++) {
                            boolean Ret = (CardsI1[i].substring(1, 2).equals(M[j]) & (k!=0));
                            // When a suit is absent, k stays 0 and only Yes[0] is touched; no
                            // later loop reads index 0.
                            if (!Inn((byte)i,Povtor) & Ret) {Yes[i]=true; k1=1;}
                            Ret = (CardsI1[i].substring(1, 2).equals(M[j]) & (k==0));
                            if (!Inn((byte)i,Povtor) & Ret) {Yes[i]=true; k=i;}
                        }

                        if (k1==0) {Yes[k] = true;}
                    }
                }

                // Candidates are tried from slot 12 down to slot 1.
                for (int w=1; w<=12; w++) {
                    i = (byte)(13-w);
                    if (CardsI1[i].equals("##")) {}
                    else {

                        boolean Ret = ((NH == 1) & !Inn((byte)i,Povtor) & Yes[i]);
                        Ret = (Ret | ((NH >= 2) & !Inn((byte)i,Povtor)
                                & CardsI1[i].substring(1, 2).equals(HodsI[1].substring(1, 2)) & Oks[i]) );

                        boolean Ret2 = (NH >= 2);
                        boolean Ret3 = (!Inn((byte)i,Povtor) & Ret2);
                        Ret2 = (!Is_Mast(CardsI1,HodsI[1].substring(1, 2)) & Ret3 & Oks[i]);

                        if ((Ret2 | Ret)) {
                            // Temps are recopied for every candidate, because the previous
                            // candidate changed the trick slots and emptied its own card slot.
                            for (int j=1; j<=12; j++) {TempCI[j] = CardsI1[j];}     for (int j=1; j<=12; j++) {TempCJ[j] = CardsJ1[j];}
                            for (int j=1; j<=4; j++)  {TempHI[j] = HodsI[j];}       for (int j=1; j<=4; j++)  {TempHJ[j] = HodsJ[j];}

                            byte NumH = NH;

                            // Slot NH of the trick receives the card; 99 marks an empty slot in
                            // the value arrays.
                            TempHI[NumH] = TempCI[i]; TempHJ[NumH] = TempCJ[i];
                            TempCI[i] = "##";         TempCJ[i] = 99;
                            NumH++;
                            byte GlT = 0;
                            switch (Gl) {case 1: GlT = 2; break; case 2: GlT = 1; break;}

                            //====================================================================
                            //====================================ALPHA BETA====================
                            //====================================================================
                            byte SendVz = 0;
                            if (AB) {if (Gl == 1) {SendVz = Maxx(VzGlavH);} else {SendVz = Minn(VzGlavH);}}

                            // Second card of the trick: the other hand moves next, for the
                            // opposite side.
                            if (NumH == 2) {//NH == 1
                                ResultT = OptimHod(CardsI2,TempCI,CardsJ2,TempCJ,TempHI,TempHJ,KozL, VzGlavH[i], VzHelpH[i], NumH,GlT,(byte)(N+1),true,SendVz,EnHash,Evr,Tim,ScoCards,Krug);
                                VzGlavH[i] = ResultT[13]; VzHelpH[i] = ResultT[14];
                            }

                            if (NumH == 3) { //NH == 2

                                // Wh==1 hands the lead to CardsI2, the first card's owner, for the
                                // opposite side; Wh==2 keeps it with this hand and side.
                                byte Wh = WhoVz(TempHI,TempHJ,KozL);
                                if (Wh == 1) { switch (Gl) {case 1: GlT = 2; break; case 2: GlT = 1; break;}}
                                if (Wh == 2) { switch (Gl) {case 1: GlT = 1; break; case 2: GlT = 2; break;}}

                                if (KolC(TempCI) != 0) {

                                    // Trick slots are cleared so the recursive call starts a fresh
                                    // trick at NH=1.
                                    for (int j=1; j<=4; j++)  {TempHI[j] = "##";}   for (int j=1; j<=4; j++)  {TempHJ[j] = 99;}

                                    //====================================================================
                                    //====================================ALPHA BETA====================
                                    //====================================================================
                                    if (AB) {
                                        if (Gl == 1) {SendVz = Maxx(VzGlavH);} else {SendVz = Minn(VzGlavH);}
                                        if ((SendVz != 20) & ((Wh) == 1) & (Gl == 2)) {SendVz++;}
                                        if ((SendVz != 20) & ((Wh) == 2) & (Gl == 1)) {SendVz++;}
                                    }

                                    if (Wh == 1) {ResultT = OptimHod(CardsI2,TempCI,CardsJ2,TempCJ,TempHI,TempHJ,KozL, VzGlavH[i], VzHelpH[i], (byte)1,GlT,(byte)(N+1),((Gl==1)|(Gl==3)),SendVz,EnHash,Evr,Tim,ScoCards,Krug);}
                                    if (Wh == 2) {ResultT = OptimHod(TempCI,CardsI2,TempCJ,CardsJ2,TempHI,TempHJ,KozL, VzGlavH[i], VzHelpH[i], (byte)1,GlT,(byte)(N+1),((Gl==1)|(Gl==3)),SendVz,EnHash,Evr,Tim,ScoCards,Krug);}

                                    VzGlavH[i] = ResultT[13]; VzHelpH[i] = ResultT[14];
                                    // The finished trick is added to the winner's side after the
                                    // subtree result.
                                    if (Wh == 1) {if (Gl == 2) {VzGlavH[i]++;} else {VzHelpH[i]++;}}
                                    if (Wh == 2) {if (Gl == 1) {VzGlavH[i]++;} else {VzHelpH[i]++;}}

                                } else {
                                    // Last trick of the deal: the score is just this trick, 1:0
                                    // for the winner's side.
                                    if (Wh == 1) {if (Gl == 2) {VzGlavH[i] = 1; VzHelpH[i] = 0;} else {VzGlavH[i] = 0; VzHelpH[i] = 1;}}
                                    if (Wh == 2) {if (Gl == 1) {VzGlavH[i] = 1; VzHelpH[i] = 0;} else {VzGlavH[i] = 0; VzHelpH[i] = 1;}}
                                }

                            }

                            //====================================================================
                            //====================================ALPHA BETA====================
                            //====================================================================

                            if (AB) {

                                byte y; if (Gl == 1) {y = Maxx(VzGlavH);} else {y = Minn(VzGlavH);}

                                if ((SCO != 20) & (y != 20)) {

                                    if (Gl==5) {
                                        if ((y <= SCO) & (PREDGL & (Gl != 1))) {
                                            if (y == SCO) {VzGlavH[i] = 0; VzHelpH[i] = 15;} break;
                                        } else if ((y >= SCO) & (!PREDGL & (Gl == 1))) {
                                            if (y == SCO) {VzGlavH[i] = 15; VzHelpH[i] = 0;} break;
                                        } else {continue;}
                                    }

                                    else {
                                        if ((y < SCO) & (PREDGL & (Gl != 1))) {
                                            if (y == SCO) {VzGlavH[i] = 0; VzHelpH[i] = 15;} break;
                                        } else if ((y > SCO) & (!PREDGL & (Gl == 1))) {
                                            if (y == SCO) {VzGlavH[i] = 15; VzHelpH[i] = 0;} break;
                                        }
                                    }

                                }
                            }

                        }
                    }
                }

                if (N == 1) {

                    byte SaveG=0; byte SaveH=0;

                    // Repeated moves take the result of the last searched move
                    for (i=1; i<=12; i++) {

                        // Each slot listed by Povtor copies the scores of the nearest searched
                        // slot with a lower index; before any such slot the copy is 0:0.
                        if (VzGlavH[i]!=20) {SaveG=VzGlavH[i]; SaveH=VzHelpH[i];}

                        boolean Ret = ((NH == 1) & (Inn((byte)i,Povtor)));
                        boolean Ret2 = (Yes[i] & Ret) | ((NH >= 2) & (Inn((byte)i,Povtor))
                                & CardsI1[i].substring(1, 2).equals(HodsI[1].substring(1, 2)) & Oks[i] );

                        boolean Ret3 = (NH >= 2);
                        boolean Ret4 = (Inn((byte)i,Povtor) & Ret3);
                        Ret3 = (!Is_Mast(CardsI1,HodsI[1].substring(1, 2)) & Ret4 & Oks[i]);

                        Ret2 = (Ret3 | Ret2);

                        if ((Ret2)) {VzGlavH[i]=SaveG; VzHelpH[i]=SaveH;}
                    }

                }

                // Mins starts at 16, above any reachable score and below the 20 mark. The mover
                // minimises the other side's tricks, and on ties the lowest slot wins because the
                // comparison is strict.
                int k   = 1; byte Mins= 16;

                if (Gl!=1) {for (i=1; i<=12; i++) { if (((VzGlavH[i] != 20) & (VzGlavH[i]<Mins))) {Mins=VzGlavH[i]; k=i;  } }}
                else       {for (i=1; i<=12; i++) { if (((VzHelpH[i] != 20) & (VzHelpH[i]<Mins))) {Mins=VzHelpH[i]; k=i;  } }}

                // At the root on a lead the scan runs downward on VzHelpH, so ties go to the
                // highest slot.
                if ((N==1) & HodsI[1].equals("##")) {

                    Mins= 16;

                    for (i=12; i>=1; i--) { if (((VzHelpH[i] != 20) & (VzHelpH[i]<Mins))) {Mins=VzHelpH[i]; k=i;  } }
                }

                if (N == 1) {if (Gl==1) {for (i=1; i<=12; i++) {Result[i] = VzGlavH[i]; }} if (Gl==2) {for (i=1; i<=12; i++) {Result[i] = VzHelpH[i]; }} }

                // If no slot was searched, k stays 1 and [13] and [14] return 20.
                Result[0] = (byte)k;

                Result[13] = VzGlavH[k]; Result[14] = VzHelpH[k];
                return Result;
            }


        }

    }}
