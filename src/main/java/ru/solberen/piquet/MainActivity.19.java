package ru.solberen.piquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class MainActivity extends Activity {
    byte W_L = 0;

    public class GraphicsView extends View {
        byte Hod;
        int[] Ka;
        int[] Kb;
        int[] Kc;
        float KK;
        String[][] cards_i;
        String[] Karta_Hod;
        byte GLog;
        String[] CdI;
        byte[] CdJ;
        String[] NoCards;
        String[] IsCards;
        String Test;
        byte O_BG;

        class T2 {
            public int Start;
            public byte[][] Arr;
        }

        class TCards1 {
            public byte[] CaK;
            public String[] CaI;
            public byte[] CaJ;
            public byte KolC;

        }

        /**
         * Each Result*(n-i+1) is divisible by i, so the integer division stays exact. For example,
         * C(12,5)=792.
         */
        public int C(int n, int k) { // вычисление бинома
            int i;
            int Result;
            if (k == 0) Result = 1;
            else {
                Result = n;
                for (i = 2; i <= k; i++)
                    Result = Result * (n - i + 1) / i;
            }
            return Result;
        }

        /**
         * Rows for the next value come from the previous count: 1 when s is 1, else
         * count*(k-m+s-1)/(s-1).
         */
        public int Recount(int count, int s, int m, int k) {
            int Result;
            if (s == 1) Result = 1;
            else Result = count * (k - m + s - 1) / (s - 1);
            return Result;
        }

        // Fills one block of column m of the combination table, going backwards from start
        public T2 MakeBlock(int start, int m, int n, int k, byte[][] CombArrayL) {
            int s;
            int t;
            int count;
            int i;
            int bound;
            T2 Result = new T2();
            Result.Start = 0;
            // 793 rows hold at most C(12,5)=792 combinations, and columns 1..5 hold at most five
            // cards, so n must stay 12 and k at most 5.
            Result.Arr = new byte[793][6];
            // The value just before this block in column m-1 sets how low column m may go. For m=1
            // it reads column 0, which is never written, so bound is 0.
            bound = CombArrayL[start - 2][m - 1];
            count = 1;

            s = 1;
            while (s <= n - k + m - bound) {
                t = start - 1;
                // Size of the block for the next value. For example, with n=12, k=2 and m=1, value
                // 11 fills 1 row, 10 fills 2, down to 1 filling 11: 66 rows in all.
                count = Recount(count, s, m, k);
                start = t - count + 1;
                for (i = start; i <= t; i++) {
                    CombArrayL[i - 1][m] = (byte) (n - k + m - s + 1);
                }
                s = s + 1;
            }
            Result.Start = start;
            // Arr is a separate copy of the table as it stands now.
            for (int i1 = 0; i1 <= 792; i1++)
                for (int j1 = 0; j1 <= 5; j1++)
                    Result.Arr[i1][j1] = CombArrayL[i1][j1];
            return (Result);
        }

        /**
         * Tries every discard of 1..MaxSnos of the twelve cards (slots 1..12) and skips any that
         * contains a lead-suit card. The best-scoring one is left in CdI/CdJ slots 1..5, with
         * unused slots set to "##"/99. MaxSnos must not exceed 5.
         */
        public void IntSnos(String[] cardNames, byte[] cardRanks, byte MaxSnos) {
            String[] suitNames = new String[5];
            suitNames[0] = "#";
            suitNames[1] = "ч";
            suitNames[2] = "б";
            suitNames[3] = "к";
            suitNames[4] = "п";
            int k;
            int i = 0;
            int j;
            String[] workNames = new String[13];
            byte[] workRanks = new byte[13];
            byte[] workFlags = new byte[13];
            byte[] Best = new byte[6];
            int i1;
            double LM1;
            double Sq1;
            double Vz1;
            double LM2;
            double Sq2;
            double Vz2;
            double LM3;
            double Sq3;
            double Vz3;
            double LM4;
            double Sq4;
            double Vz4;
            double Gr;
            double Oz;
            int Cnt;
            int Step;
            byte[][] CombArray = new byte[793][6];
            double[] ResT;
            String leadSuit="#";
            int[] suitScores = new int[5];
            T2 Res = new T2();
            Res.Start = 0;
            Res.Arr=new byte[793][6];
            TCards1 Cards1 = new TCards1();
            Cards1.CaI = new String[13];
            Cards1.CaJ = new byte[13];
            Cards1.CaK = new byte[13];

            for (i = 1; i <= 4; i++) suitScores[i] = 0;
            for (j = 1; j <= 12; j++) {
                k = 1;
                if (cards_i[1][j].substring(1, 2).equals("ч")) k = 1;
                if (cards_i[1][j].substring(1, 2).equals("б")) k = 2;
                if (cards_i[1][j].substring(1, 2).equals("к")) k = 3;
                if (cards_i[1][j].substring(1, 2).equals("п")) k = 4;
                // 1000 per card lets the card count decide the lead suit; rank points only break
                // ties between equal counts. A suit letter matching none of the four is counted as
                // ч.
                suitScores[k] += 1000;
                if (cards_i[1][j].substring(0, 1).equals("Т")) suitScores[k] += 11;
                if (cards_i[1][j].substring(0, 1).equals("К")) suitScores[k] += 10;
                if (cards_i[1][j].substring(0, 1).equals("Д")) suitScores[k] += 10;
                if (cards_i[1][j].substring(0, 1).equals("В")) suitScores[k] += 10;
                if (cards_i[1][j].substring(0, 1).equals("1")) suitScores[k] += 10;
                if (cards_i[1][j].substring(0, 1).equals("9")) suitScores[k] += 9;
                if (cards_i[1][j].substring(0, 1).equals("8")) suitScores[k] += 8;
                if (cards_i[1][j].substring(0, 1).equals("7")) suitScores[k] += 7;
            }

            k = 0;
            for (i = 1; i <= 4; i++)
                if (suitScores[i] > k) {
                    k = suitScores[i];
                    leadSuit = suitNames[i];
                }

            double Maxs = -1;
            for (k = 1; k <= MaxSnos; k++) {
                int n = 12;
                {
                    Cnt = C(n, k);
                    for (Step = 1; Step <= k; Step++) {
                        // start begins one past the last row, and each block moves it down until
                        // row 1 is filled.
                        int start = Cnt + 1;
                        while (start > 1) {
                            Res = MakeBlock(start, Step, n, k, CombArray);
                            start = Res.Start;
                            for (i1 = 0; i1 <= 792; i1++)
                                for (int j1 = 0; j1 <= 5; j1++)
                                    CombArray[i1][j1] = Res.Arr[i1][j1];
                        }
                    }
                }

                for (i = 1; i <= Cnt; i++) {
                    // Overwrites slot 0 of the caller's array. Columns beyond k stay 0, and "##"
                    // there never equals a suit letter, so the padding cannot trigger the skip.
                    cardNames[0] = "##";
                    if (cardNames[CombArray[i - 1][1]].substring(1, 2).equals(leadSuit) |
                            cardNames[CombArray[i - 1][2]].substring(1, 2).equals(leadSuit) |
                            cardNames[CombArray[i - 1][3]].substring(1, 2).equals(leadSuit) |
                            cardNames[CombArray[i - 1][4]].substring(1, 2).equals(leadSuit) |
                            cardNames[CombArray[i - 1][5]].substring(1, 2).equals(leadSuit)) continue;
                    {
                        for (i1 = 1; i1 <= 12; i1++) workNames[i1] = cardNames[i1];
                        for (i1 = 1; i1 <= 12; i1++) workRanks[i1] = cardRanks[i1];
                        for (j = 1; j <= k; j++) {
                            // Discarded cards become "##" with rank 99 before the remaining hand
                            // is scored.
                            workNames[CombArray[i - 1][j]] = "##";
                            workRanks[CombArray[i - 1][j]] = 99;
                        }
                        Cards1 = Porydok(workNames, workRanks, workFlags, (byte) 1, (byte) 2, "#");
                        for (i1 = 1; i1 <= 12; i1++) {
                            workNames[i1] = Cards1.CaI[i1];
                            workRanks[i1] = Cards1.CaJ[i1];
                        }

                        ResT = Set_Num_Comb(workNames, "ч");
                        LM1 = ResT[1];
                        Sq1 = ResT[2];
                        Vz1 = ResT[3];
                        ResT = Set_Num_Comb(workNames, "б");
                        LM2 = ResT[1];
                        Sq2 = ResT[2];
                        Vz2 = ResT[3];
                        ResT = Set_Num_Comb(workNames, "к");
                        LM3 = ResT[1];
                        Sq3 = ResT[2];
                        Vz3 = ResT[3];
                        ResT = Set_Num_Comb(workNames, "п");
                        LM4 = ResT[1];
                        Sq4 = ResT[2];
                        Vz4 = ResT[3];


                        Gr = OzGroups(workNames, workRanks);
                        Oz = LM1 + Sq1 + Vz1 +
                                LM2 + Sq2 + Vz2 +
                                LM3 + Sq3 + Vz3 +
                                LM4 + Sq4 + Vz4 +
                                Gr;
                        // Each discarded card adds 2.4, so a 3-card discard gets 7.2.
                        Oz = Oz + k * 2.4;

                        {
                            // Only a strictly higher score replaces the best, so the smaller
                            // discard and the earlier row win ties.
                            if (Oz > Maxs) {
                                Maxs = Oz;
                                Test = "" + Oz;
                                // Best[0] is unused. Slots past k are zeroed so that a shorter
                                // discard leaves no stale indices.
                                for (i1 = 1; i1 <= 5; i1++) Best[i1] = 0;
                                for (j = 1; j <= k; j++) Best[j] = CombArray[i - 1][j];
                            }
                        }
                    }
                }
            }
            for (i = 1; i <= 5; i++) {
                CdI[i] = "##";
                CdJ[i] = 99;
            }
            j = 1;
            // Chosen cards are copied in card order. If no combination was accepted, Best stays
            // zero and every slot keeps "##"/99.
            for (i = 1; i <= 12; i++)
                for (i1 = 1; i1 <= 5; i1++)
                    if (i == Best[i1]) {
                        CdI[j] = cardNames[i];
                        CdJ[j] = cardRanks[i];
                        j++;
                    }
        }

        public void AnalizHods(byte NH) {
            if (NH == 1) {
                NoCards = AddToNoCards(Karta_Hod[1], NoCards);
                IsCards = Delete_Cards(Karta_Hod[1], IsCards);
            }
            if (NH == 2) {
                NoCards = AddToNoCards(Karta_Hod[2], NoCards);
                IsCards = Delete_Cards(Karta_Hod[2], IsCards);
                // A second card of a different suit while Hod is 1 is taken to mean that hand
                // holds none of the led suit. All eight ranks of that suit therefore go to
                // NoCards.
                if ((Hod == 1) & (!Karta_Hod[2].substring(1, 2).equals(Karta_Hod[1].substring(1, 2)))) {
                    NoCards = AddToNoCards("7" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("8" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("9" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("1" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("В" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("Д" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("К" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("Т" + Karta_Hod[1].substring(1, 2), NoCards);
                }
            }
        }

        public Bitmap DrawErMan(Bitmap BMIn) {
            String text = "";
            Bitmap BMOut;
            if (GLog == 1) {
                // The resource name gets W_L appended, for example "L_Err1_0". getIdentifier
                // returns 0 for a missing name, and getString then throws. A GLog other than 1 or
                // 2 leaves the text empty.
                text = getString(getResources().getIdentifier("L_Err1_" + W_L, "string", getPackageName()));
            }
            if (GLog == 2) {
                text = getString(getResources().getIdentifier("L_Err2_" + W_L, "string", getPackageName()));
            }
            // Opaque red is the fallback when O_BG is outside 1..7. This first pass uses the
            // darker shade.
            int MyColor = 0xFFFF0000;
            if (O_BG == 1) MyColor = Color.argb(255, 70, 0, 0);
            if (O_BG == 2) MyColor = Color.argb(255, 0, 70, 0);
            if (O_BG == 3) MyColor = Color.argb(255, 140, 70, 35);
            if (O_BG == 4) MyColor = Color.argb(255, 70, 70, 0);
            if (O_BG == 5) MyColor = Color.argb(255, 0, 70, 70);
            if (O_BG == 6) MyColor = Color.argb(255, 0, 0, 70);
            if (O_BG == 7) MyColor = Color.argb(255, 70, 0, 70);
            BMOut = MyWrite(BMIn, text, (int) (16 * KK), MyColor, Ka[2], Kc[2], Kb[2] - (int) (72 * KK), (byte) 1);
            MyColor = 0xFFFF0000;
            if (O_BG == 1) MyColor = Color.argb(255, 220, 0, 0);
            if (O_BG == 2) MyColor = Color.argb(255, 0, 220, 0);
            if (O_BG == 3) MyColor = Color.argb(255, 255, 128, 64);
            if (O_BG == 4) MyColor = Color.argb(255, 220, 220, 0);
            if (O_BG == 5) MyColor = Color.argb(255, 0, 220, 220);
            if (O_BG == 6) MyColor = Color.argb(255, 0, 150, 220);
            if (O_BG == 7) MyColor = Color.argb(255, 220, 0, 220);
            // Redraws in the brighter shade with each position argument shifted by one, so the
            // darker pass shows as an edge.
            BMOut = MyWrite(BMOut, text, (int) (16 * KK), MyColor, Ka[2] + 1, Kc[2] + 1, Kb[2] - (int) (72 * KK) + 1, (byte) 1);
            return BMOut;
        }
    }
}
