package ru.solberen.piquet;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

    public class GraphicsView extends View {

        String Test;

        int[] Mn;

        byte[] Kol_Cards;

        String[] StolI;

        byte[] StolJ;

        byte ItMax;

        boolean ForPik;

        boolean WasRePik;

        boolean WasPik;

        /**
         * Three parallel arrays indexed from 1, with slot 0 unused, plus a count in KolC.
         */
        class TCards1{
            public String[] CaI;
            public byte[] CaJ;
            public byte[] CaK;
            public byte KolC;
        }

        /**
         * Picks the card to play from CardsI by sampling the unknown cards into random hands for
         * the other side. It scores every own card with OptimHod on each sample and returns the
         * 1-based slot of the chosen card. It also sets the ItMax, Test and ForPik fields as a
         * side effect.
         */
        public byte Hods(byte Kto, byte N, byte Krug, String KozL, String[] CardsI, byte[] CardsJ, String[] StolI,
                         byte[] StolJ, String[] BitoI, byte VzMe, byte VzPr, String[] LNoCards, String[] LIsCards){

            // All hand arrays have 13 slots so that slots 1..12 can be used directly. Slot 0 is
            // never read.
            String[] Cards1I = new String[13];

            String[] Cards2I = new String[13];

            byte[] Cards1J = new byte[13];

            byte[] Cards2J = new byte[13];

            byte[] ScoCards = new byte[13];

            int[] MCards = new int[13];

            boolean[] BCards = new boolean[13];

            boolean[] GCards = new boolean[13];

            // Holds up to 32 candidate cards in slots 1..32, so it needs 33 entries.
            String[] CardsPr = new String[33];

            String[] C1 = new String[13];

            byte[] D1 = new byte[13];

            byte[] E1 = new byte[13];

            byte[] GenNum = new byte[33];

            String[] CC1 = new String[13];

            byte[] DD1 = new byte[13];

            byte[] EE1 = new byte[13];

            TCards1 Cards1 = new TCards1();

            Cards1.CaI = new String[13];
            Cards1.CaJ = new byte[13];
            Cards1.CaK = new byte[13];
            Cards1.KolC = 0;

            byte Res = 1;

            boolean EnEvr;
            // EnEvr and EnHash are both true exactly when Krug is 9 or less.
            if (Krug<=9) EnEvr = true; else EnEvr = false;

            boolean EnHash;
            if (Krug<=9) EnHash = true; else EnHash = false;

            // For example, with Krug 3 and N 2, ItMax becomes 7-2+1 = 6. A Krug outside 1..12
            // leaves ItMax at the value from the previous call.
            if (Krug==1) ItMax=(byte)(5-N+1);
            if (Krug==2) ItMax=(byte)(5-N+1);
            if (Krug==3) ItMax=(byte)(7-N+1);
            if (Krug==4) ItMax=(byte)(7-N+1);
            if (Krug==5) ItMax=(byte)(7-N+1);
            if (Krug==6) ItMax=(byte)(7-N+1);
            if (Krug==7) ItMax=(byte)(57-N+1);
            if (Krug==8) ItMax=(byte)(57-N+1);
            if (Krug==9) ItMax=(byte)(57-N+1);
            if (Krug==10) ItMax=(byte)(57-N+1);
            if (Krug==11) ItMax=(byte)(57-N+1);
            if (Krug==12) ItMax=(byte)(57-N+1);

            // Slots past the last candidate keep "##" as a filler value.
            for (int i=1;i<=32;i++) {CardsPr[i]="##";}

            byte k = 1;

            // Collect the cards that are neither known to be missing nor known to be held
            if (Is_Card2(LNoCards, "7ч")==false & Is_Card2(LIsCards, "7ч")==false) {CardsPr[k]="7ч";k++;}
            if (Is_Card2(LNoCards, "7б")==false & Is_Card2(LIsCards, "7б")==false) {CardsPr[k]="7б";k++;}
            if (Is_Card2(LNoCards, "7к")==false & Is_Card2(LIsCards, "7к")==false) {CardsPr[k]="7к";k++;}
            if (Is_Card2(LNoCards, "7п")==false & Is_Card2(LIsCards, "7п")==false) {CardsPr[k]="7п";k++;}
            if (Is_Card2(LNoCards, "8ч")==false & Is_Card2(LIsCards, "8ч")==false) {CardsPr[k]="8ч";k++;}
            if (Is_Card2(LNoCards, "8б")==false & Is_Card2(LIsCards, "8б")==false) {CardsPr[k]="8б";k++;}
            if (Is_Card2(LNoCards, "8к")==false & Is_Card2(LIsCards, "8к")==false) {CardsPr[k]="8к";k++;}
            if (Is_Card2(LNoCards, "8п")==false & Is_Card2(LIsCards, "8п")==false) {CardsPr[k]="8п";k++;}
            if (Is_Card2(LNoCards, "9ч")==false & Is_Card2(LIsCards, "9ч")==false) {CardsPr[k]="9ч";k++;}
            if (Is_Card2(LNoCards, "9б")==false & Is_Card2(LIsCards, "9б")==false) {CardsPr[k]="9б";k++;}
            if (Is_Card2(LNoCards, "9к")==false & Is_Card2(LIsCards, "9к")==false) {CardsPr[k]="9к";k++;}
            if (Is_Card2(LNoCards, "9п")==false & Is_Card2(LIsCards, "9п")==false) {CardsPr[k]="9п";k++;}
            if (Is_Card2(LNoCards, "1ч")==false & Is_Card2(LIsCards, "1ч")==false) {CardsPr[k]="1ч";k++;}
            if (Is_Card2(LNoCards, "1б")==false & Is_Card2(LIsCards, "1б")==false) {CardsPr[k]="1б";k++;}
            if (Is_Card2(LNoCards, "1к")==false & Is_Card2(LIsCards, "1к")==false) {CardsPr[k]="1к";k++;}
            if (Is_Card2(LNoCards, "1п")==false & Is_Card2(LIsCards, "1п")==false) {CardsPr[k]="1п";k++;}
            if (Is_Card2(LNoCards, "Вч")==false & Is_Card2(LIsCards, "Вч")==false) {CardsPr[k]="Вч";k++;}
            if (Is_Card2(LNoCards, "Вб")==false & Is_Card2(LIsCards, "Вб")==false) {CardsPr[k]="Вб";k++;}
            if (Is_Card2(LNoCards, "Вк")==false & Is_Card2(LIsCards, "Вк")==false) {CardsPr[k]="Вк";k++;}
            if (Is_Card2(LNoCards, "Вп")==false & Is_Card2(LIsCards, "Вп")==false) {CardsPr[k]="Вп";k++;}
            if (Is_Card2(LNoCards, "Дч")==false & Is_Card2(LIsCards, "Дч")==false) {CardsPr[k]="Дч";k++;}
            if (Is_Card2(LNoCards, "Дб")==false & Is_Card2(LIsCards, "Дб")==false) {CardsPr[k]="Дб";k++;}
            if (Is_Card2(LNoCards, "Дк")==false & Is_Card2(LIsCards, "Дк")==false) {CardsPr[k]="Дк";k++;}
            if (Is_Card2(LNoCards, "Дп")==false & Is_Card2(LIsCards, "Дп")==false) {CardsPr[k]="Дп";k++;}
            if (Is_Card2(LNoCards, "Кч")==false & Is_Card2(LIsCards, "Кч")==false) {CardsPr[k]="Кч";k++;}
            if (Is_Card2(LNoCards, "Кб")==false & Is_Card2(LIsCards, "Кб")==false) {CardsPr[k]="Кб";k++;}
            if (Is_Card2(LNoCards, "Кк")==false & Is_Card2(LIsCards, "Кк")==false) {CardsPr[k]="Кк";k++;}
            if (Is_Card2(LNoCards, "Кп")==false & Is_Card2(LIsCards, "Кп")==false) {CardsPr[k]="Кп";k++;}
            if (Is_Card2(LNoCards, "Тч")==false & Is_Card2(LIsCards, "Тч")==false) {CardsPr[k]="Тч";k++;}
            if (Is_Card2(LNoCards, "Тб")==false & Is_Card2(LIsCards, "Тб")==false) {CardsPr[k]="Тб";k++;}
            if (Is_Card2(LNoCards, "Тк")==false & Is_Card2(LIsCards, "Тк")==false) {CardsPr[k]="Тк";k++;}
            if (Is_Card2(LNoCards, "Тп")==false & Is_Card2(LIsCards, "Тп")==false) {CardsPr[k]="Тп";k++;}

            byte Kol;
            // k starts at 1, so the candidate count is k-1. Kol ranges from 0 to 32.
            Kol = (byte) (k-1);

            // Number of random deals to simulate depends on the number of cards left
            int Kols;
            // Card counts not listed below, such as 0, 1 or above 12, keep a single sample.
            Kols = 1;
            for (int i=1;i<=12;i++) { MCards[i]=0; }
            for (int i=1;i<=12;i++) { BCards[i]=true; }
            for (int i=1;i<=12;i++) { GCards[i]=false; }
            if (Kol_Cards[Kto]==2) Kols=40;
            if (Kol_Cards[Kto]==3) Kols=30;
            if (Kol_Cards[Kto]==4) Kols=20;
            if (Kol_Cards[Kto]==5) Kols=15;
            if (Kol_Cards[Kto]==6) Kols=10;
            if (Kol_Cards[Kto]==7) Kols=5;
            if (Kol_Cards[Kto]==8) Kols=12;
            if (Kol_Cards[Kto]==9) Kols=10;
            if (Kol_Cards[Kto]==10) Kols=8;
            if (Kol_Cards[Kto]==11) Kols=6;
            if (Kol_Cards[Kto]==12) Kols=4;

            int K;

            int l;

            int PP;

            int Gl;

            int o;

            int v;

            int j;

            // Simulation only runs with at least two cards in hand. With one card, the result is
            // fixed further down.
            if (Kol_Cards[Kto]>1){

                for (o=1;o<=Kols;o++){

                    for (int i=1;i<=12;i++) {C1[i]="##";}

                    v = 0;

                    // Known cards are copied only when slot 1 is filled, and each keeps its own
                    // slot. v ends as the highest filled slot.
                    if (LIsCards[1].equals("##")==false){

                        for (int i=1;i<=12;i++){
                            if (LIsCards[i].equals("##")==false){
                                C1[i]=LIsCards[i];
                                v=i;
                            }
                        }
                    }

                    for (int i=1;i<=32;i++) {GenNum[i]=0;}

                    // Uses the card count of player 2. K is how many of that hand are still
                    // unknown after the v known cards.
                    K=Kol_Cards[2-1+1]-v;

                    // Fill the rest of the opponent's hand with randomly chosen unknown cards
                    if (K>=1){

                        j = 0;
                        // Draws distinct numbers in 1..Kol by rejection. K must not exceed Kol, or
                        // this loop never ends.
                        while (j < K) {
                            l = (int) ((Math.random() * Kol) + 1);
                            if (!Inn2((byte) l, GenNum)) {
                                GenNum = Include2(GenNum, (byte) l);
                                j++;
                            }
                        }

                        // Drawn cards go after the known ones in candidate order, not draw order.
                        PP=v+1;

                        for (int qq=1;qq<=32;qq++){
                            if (Inn2((byte)qq, GenNum)) {
                                C1[PP] = CardsPr[qq];
                                PP++;
                            }
                        }
                    }

                    // Ranks 7, 8, 9, В, Д, К, 1, Т map to 1..8. A "##" slot matches none of them
                    // and keeps its D1/E1 values from the previous sample.
                    for (int i=1;i<=12;i++) {

                        if (C1[i].substring(0,1).equals("7")) {D1[i]=1;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("8")) {D1[i]=2;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("9")) {D1[i]=3;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("В")) {D1[i]=4;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("Д")) {D1[i]=5;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("К")) {D1[i]=6;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("1")) {D1[i]=7;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("Т")) {D1[i]=8;E1[i]=0;}
                    }

                    // Porydok works on copies, and its result is copied back element by element.
                    // This keeps C1, D1 and E1 separate from the arrays inside Cards1.
                    for (int i=1;i<=12;i++) {CC1[i]=C1[i];}
                    for (int i=1;i<=12;i++) {DD1[i]=D1[i];}
                    for (int i=1;i<=12;i++) {EE1[i]=E1[i];}

                    Cards1 = Porydok(CC1, DD1, EE1, (byte) 1, (byte) 2, "#");

                    for (int i=1;i<=12;i++) {CC1[i]=Cards1.CaI[i];}
                    for (int i=1;i<=12;i++) {DD1[i]=Cards1.CaJ[i];}
                    for (int i=1;i<=12;i++) {EE1[i]=Cards1.CaK[i];}

                    for (int i=1;i<=12;i++) {C1[i]=CC1[i];}
                    for (int i=1;i<=12;i++) {D1[i]=DD1[i];}
                    for (int i=1;i<=12;i++) {E1[i]=EE1[i];}

                    // OptimHod receives copies, so CardsI and CardsJ stay the same across samples.
                    for (int i=1;i<=12;i++) {Cards1I[i]=CardsI[i];}
                    for (int i=1;i<=12;i++) {Cards1J[i]=CardsJ[i];}
                    for (int i=1;i<=12;i++) {Cards2I[i]=C1[i];}
                    for (int i=1;i<=12;i++) {Cards2J[i]=D1[i];}

                    Test="";
                    for (int i=1;i<=12;i++) {Test+=C1[i];}

                    // With Gl fixed at 1, the player's own trick count VzMe is passed as VzGl.
                    Gl = 1;

                    byte VzGl = 0;
                    byte VzHp = 0;

                    if (Gl==1){VzGl=VzMe;VzHp=VzPr;}
                    if (Gl==2){VzGl=VzPr;VzHp=VzMe;}

                    boolean Schh = false;
                    byte Uv0Glb = 20;
                    byte[] ResultT = OptimHod(Cards1I, Cards2I, Cards1J, Cards2J, StolI, StolJ, KozL,
                                                VzGl, VzHp, N, (byte) Gl, (byte) 1, Schh, Uv0Glb,
                                                EnHash, EnEvr, false, ScoCards,
                                                Krug);

                    // Only slots 1..12 of the OptimHod result are used.
                    for (int i=1;i<=12;i++) {ScoCards[i]=ResultT[i];}
                    for (int i=1;i<=12;i++) {

                        // A score of 20 marks a card that cannot be played
                        BCards[i]=ScoCards[i]!=20;

                        // A card stays eligible once it was playable in any sample.
                        if (GCards[i]==false) GCards[i]=BCards[i];
                    }
                    for (int i=1;i<=12;i++) {

                        // Scores add up over all samples, but only while the card is playable in
                        // that sample.
                        if (BCards[i]==true) MCards[i]+=ScoCards[i];
                    }

                }
            }

            int Maxs;

            boolean Eggs;

            if (Kol_Cards[Kto]>1){
                // The very low start lets the first eligible card win. Ties keep the lowest slot.
                // If no card was ever playable, slot 1 is chosen.
                Maxs = -2000000000;
                K = 1;
                for (int i=1;i<=12;i++){
                    if (MCards[i]>Maxs & GCards[i]==true) {
                        Maxs = MCards[i];
                        K = i;
                    }
                }
                Res = (byte) K;
                // The suit-top preference applies only when N is 1 and Krug is 5 or less.
                if (Krug>5 | N!=1) Eggs=false; else Eggs=true;
                if (Eggs){
                    // Among near-best cards prefer one that is the highest remaining in its suit
                    for (int i=1;i<=12;i++){
                        // Both quotients use integer division, so "<= 1.1" means within 1 of the
                        // best average. For example, with Kols 10 and Maxs 85, a card with 70
                        // gives 7 vs 8 and qualifies. & binds tighter than |, so each line tests
                        // one rank with every higher rank of its suit in LNoCards. The first
                        // matching slot wins.
                        if (Math.abs(MCards[i]/Kols-Maxs/Kols)<=1.1 &&
                                (CardsI[i].substring(0,1).equals("Т") |
                                CardsI[i].substring(0,1).equals("К")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2)) |
                                CardsI[i].substring(0,1).equals("Д")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"К"+CardsI[i].substring(1,2)) |
                                CardsI[i].substring(0,1).equals("В")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"К"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"Д"+CardsI[i].substring(1,2)) |
                                CardsI[i].substring(0,1).equals("1")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"К"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"Д"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"В"+CardsI[i].substring(1,2)) |
                                CardsI[i].substring(0,1).equals("9")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"К"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"Д"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"В"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"1"+CardsI[i].substring(1,2)) |
                                CardsI[i].substring(0,1).equals("8")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"К"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"Д"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"В"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"1"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"9"+CardsI[i].substring(1,2)) |
                                CardsI[i].substring(0,1).equals("7")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"К"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"Д"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"В"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"1"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"9"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"8"+CardsI[i].substring(1,2)))) {
                                    Res = (byte) i;
                                    break;
                                }
                    }
                }
                // ForPik is reset on every call, so it is true only when the block below picks a
                // card.
                ForPik = false;
                // B1 needs Mn[2] at zero and neither WasPik nor WasRePik set, along with B0.
                boolean B0 = Kol_Cards[1] + Mn[1] >= 30;
                boolean B1 = Mn[2] == 0 & B0 & !WasPik & !WasRePik;
                if (N == 1 & B1) {
                    // j runs from the largest possible sum Kols*12 down to 1. A card whose summed
                    // score is zero or negative never matches.
                    for (j = Kols * 12; j >= 1; j--) {
                        for (int i = 1; i <= 12; i++) {
                            // && binds loosest, so the MCards[i] == j test applies to every rank
                            // alternative in the condition.
                            if ((MCards[i] == j && CardsI[i].substring(0, 1).equals("Т") |
                                    CardsI[i].substring(0, 1).equals("К") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) |
                                    CardsI[i].substring(0, 1).equals("Д") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "К" + CardsI[i].substring(1, 2)) |
                                    CardsI[i].substring(0, 1).equals("В") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "К" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "Д" + CardsI[i].substring(1, 2)) |
                                    CardsI[i].substring(0, 1).equals("1") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "К" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "Д" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "В" + CardsI[i].substring(1, 2)) |
                                    CardsI[i].substring(0, 1).equals("9") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "К" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "Д" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "В" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "1" + CardsI[i].substring(1, 2)) |
                                    CardsI[i].substring(0, 1).equals("8") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "К" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "Д" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "В" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "1" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "9" + CardsI[i].substring(1, 2)) |
                                    CardsI[i].substring(0, 1).equals("7") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "К" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "Д" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "В" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "1" + CardsI[i].substring(1, 2)) &
                                            Is_Card2(LNoCards, "9" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "8" + CardsI[i].substring(1, 2)))) {
                                Res = (byte) i;
                                ForPik = true;
                                break;
                            }
                        }
                    }
                }
            }

            if (Kol_Cards[Kto]==1){
                // A single card in hand is assumed to be in slot 1.
                Res=1;
            }

            return Res;
        }
    }
}
