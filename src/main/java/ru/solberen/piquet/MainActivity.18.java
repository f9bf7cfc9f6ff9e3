package ru.solberen.piquet;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

	/**
	 * Non-static inner class, so each GraphicsView is tied to an enclosing MainActivity instance.
	 */
	public class GraphicsView extends View {
		int Res;
		/**
		 * Builds an eight-slot mask of which ranks of suit Mastt appear among cards[1] through
		 * cards[8], then returns the row of the fixed table that matches that mask. cards[0] is
		 * never read, so the array needs at least nine entries or the loop throws
		 * ArrayIndexOutOfBoundsException. Each card is read as its rank in the first character and
		 * its suit in the second. A null entry, or one shorter than two characters, throws. Mastt
		 * can only match if it is exactly one character long. Otherwise every card is skipped, the
		 * mask stays blank and the result is row 256. A new four-element array is returned on
		 * every call.
		 */
		public double [] Set_Num_Comb(String [] cards, String Mastt){
			// Eight spaces, one slot per rank in the order given below. A space means that rank of
			// suit Mastt is absent. Every literal in the table relies on this exact length and on
			// the space as the blank marker.
			StringBuffer S1 = new StringBuffer("        ");
			//  1-Т 2-К 3-Д 4-В 5-1 6-9 7-8 8-7  -  Подготовка строки по 8 карт с номером карты в позиции
			double[] Res =new double [4];
	    // Card slots are read from 1 to 8 inclusive. Slot 0 is outside the range.
	    for (int i=1;i<=8;i++){
	      // The single & evaluates both substring calls for every card in every test. The
	      // two-character requirement therefore holds for all eight cards, not only for those
	      // whose rank matches. The rank letters here and in the table are Cyrillic, so Latin
	      // look-alikes typed into a card or a literal will never compare equal. Cards of another
	      // suit leave the mask unchanged. A repeated card only rewrites the same slot, so
	      // duplicates cannot change the result.
	      if (cards[i].substring(0,1).equals("Т") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(0,'Т'); }
	      if (cards[i].substring(0,1).equals("К") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(1,'К'); }
	      if (cards[i].substring(0,1).equals("Д") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(2,'Д'); }
	      if (cards[i].substring(0,1).equals("В") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(3,'В'); }
	      if (cards[i].substring(0,1).equals("1") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(4,'1'); }
	      if (cards[i].substring(0,1).equals("9") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(5,'9'); }
	      if (cards[i].substring(0,1).equals("8") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(6,'8'); }
	      if (cards[i].substring(0,1).equals("7") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(7,'7'); }
	      };
	    // S1 always holds exactly eight characters, so this copies the whole mask. Example: with
	    // the Т, К, Д and 9 of Mastt present and the other four cards from other suits, S2 is "ТКД
	    // 9  ", which matches row 96 and returns {96, 3.9, 3.0, 4.0}.
	    String S2 = S1.substring(0,8);
	    // Every test below runs because there is no else. S2 can equal at most one literal,
	    // though, so at most one row writes Res and the order of the tests does not change the
	    // result. Res[0] is the row number, 1 to 256. The rows are grouped by how many slots are
	    // filled: eight in row 1, seven in rows 2–9, six in 10–37, five in 38–93, four in 94–163,
	    // three in 164–219, two in 220–247, one in 248–255 and none in 256. The group sizes 1, 8,
	    // 28, 56, 70, 56, 28, 8 and 1 equal the number of masks with that many filled slots, and
	    // they sum to 256. If a mask matched no literal, all four values would come back as zero.
	    // An edited literal that no longer matches its mask drops that hand into that all-zero
	    // state.
	    if (S2.equals("ТКДВ1987")) { Res[0]=1.0; Res[1]=8.0; Res[2]=18.0;	 Res[3]=8.0; 	   };
	    // Seven-card rows, 2–9. Each row leaves exactly one slot blank, moving from left to right.
	    if (S2.equals(" КДВ1987")) { Res[0]=2.0; Res[1]=7.0; Res[2]=17.0;	 Res[3]=5.0;	     };
	    if (S2.equals("Т ДВ1987")) { Res[0]=3.0; Res[1]=7.0; Res[2]=16.0;	 Res[3]=7.0; 	   };
	    if (S2.equals("ТК В1987")) { Res[0]=4.0; Res[1]=7.0; Res[2]=15.0;	 Res[3]=7.0; 	   };
	    if (S2.equals("ТКД 1987")) { Res[0]=5.0; Res[1]=7.0; Res[2]=7.0; 	 Res[3]=7.0; 	   };
	    if (S2.equals("ТКДВ 987")) { Res[0]=6.0; Res[1]=7.0; Res[2]=7.0; 	 Res[3]=7.0; 	   };
	    if (S2.equals("ТКДВ1 87")) { Res[0]=7.0; Res[1]=7.0; Res[2]=15.0;	 Res[3]=7.0; 	   };
	    if (S2.equals("ТКДВ19 7")) { Res[0]=8.0; Res[1]=7.0; Res[2]=16.0;	 Res[3]=7.0; 	   };
	    if (S2.equals("ТКДВ198 ")) { Res[0]=9.0; Res[1]=7.0; Res[2]=17.0;	 Res[3]=7.0; 	   };
	    // Six-card rows, 10–37. Every row here sets Res[1] to 6.0.
	    if (S2.equals("  ДВ1987")) { Res[0]=10.0;Res[1]=6.0; Res[2]=16.0;	 Res[3]=3.0; 	   };
	    if (S2.equals(" К В1987")) { Res[0]=11.0;Res[1]=6.0; Res[2]=15.0;	 Res[3]=4.0;    };
	    if (S2.equals(" КД 1987")) { Res[0]=12.0;Res[1]=6.0; Res[2]=7.0; 	 Res[3]=5.0;	     };
	    if (S2.equals(" КДВ 987")) { Res[0]=13.0;Res[1]=6.0; Res[2]=9.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals(" КДВ1 87")) { Res[0]=14.0;Res[1]=6.0; Res[2]=7.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals(" КДВ19 7")) { Res[0]=15.0;Res[1]=6.0; Res[2]=15.0;	 Res[3]=5.0; 	   };
	    if (S2.equals(" КДВ198 ")) { Res[0]=16.0;Res[1]=6.0; Res[2]=16.0;	 Res[3]=5.0; 	   };
	    if (S2.equals("Т  В1987")) { Res[0]=17.0;Res[1]=6.0; Res[2]=15.0;	 Res[3]=5.0; 	   };
	    if (S2.equals("Т Д 1987")) { Res[0]=18.0;Res[1]=6.0; Res[2]=6.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("Т ДВ 987")) { Res[0]=19.0;Res[1]=6.0; Res[2]=5.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("Т ДВ1 87")) { Res[0]=20.0;Res[1]=6.0; Res[2]=5.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("Т ДВ19 7")) { Res[0]=21.0;Res[1]=6.0; Res[2]=6.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("Т ДВ198 ")) { Res[0]=22.0;Res[1]=6.0; Res[2]=15.0;	 Res[3]=5.0; 	   };
	    if (S2.equals("ТК  1987")) { Res[0]=23.0;Res[1]=6.0; Res[2]=6.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТК В 987")) { Res[0]=24.0;Res[1]=6.0; Res[2]=5.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТК В1 87")) { Res[0]=25.0;Res[1]=6.0; Res[2]=2.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТК В19 7")) { Res[0]=26.0;Res[1]=6.0; Res[2]=5.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТК В198 ")) { Res[0]=27.0;Res[1]=6.0; Res[2]=6.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКД  987")) { Res[0]=28.0;Res[1]=6.0; Res[2]=7.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКД 1 87")) { Res[0]=29.0;Res[1]=6.0; Res[2]=5.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКД 19 7")) { Res[0]=30.0;Res[1]=6.0; Res[2]=5.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКД 198 ")) { Res[0]=31.0;Res[1]=6.0; Res[2]=8.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКДВ  87")) { Res[0]=32.0;Res[1]=6.0; Res[2]=6.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКДВ 9 7")) { Res[0]=33.0;Res[1]=6.0; Res[2]=6.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКДВ 98 ")) { Res[0]=34.0;Res[1]=6.0; Res[2]=7.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКДВ1  7")) { Res[0]=35.0;Res[1]=6.0; Res[2]=15.0;	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКДВ1 8 ")) { Res[0]=36.0;Res[1]=6.0; Res[2]=15.0;	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКДВ19  ")) { Res[0]=37.0;Res[1]=6.0; Res[2]=16.0;	 Res[3]=6.0; 	   };
	    // Five-card rows, 38–93. From here on Res[1] is no longer a whole number and varies within
	    // the group.
	    if (S2.equals("   В1987")) { Res[0]=38.0;Res[1]=4.3; Res[2]=15.0;	 Res[3]=2.0; 	   };
	    if (S2.equals("  Д 1987")) { Res[0]=39.0;Res[1]=4.3; Res[2]=5.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("  ДВ 987")) { Res[0]=40.0;Res[1]=4.3; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("  ДВ1 87")) { Res[0]=41.0;Res[1]=4.4; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("  ДВ19 7")) { Res[0]=42.0;Res[1]=4.5; Res[2]=5.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("  ДВ198 ")) { Res[0]=43.0;Res[1]=4.6; Res[2]=15.0;	 Res[3]=3.0; 	   };
	    if (S2.equals(" К  1987")) { Res[0]=44.0;Res[1]=4.3; Res[2]=5.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" К В 987")) { Res[0]=45.0;Res[1]=4.3; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" К В1 87")) { Res[0]=46.0;Res[1]=4.4; Res[2]=2.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" К В19 7")) { Res[0]=47.0;Res[1]=4.5; Res[2]=5.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" К В198 ")) { Res[0]=48.0;Res[1]=4.6; Res[2]=6.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" КД  987")) { Res[0]=49.0;Res[1]=4.3; Res[2]=3.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" КД 1 87")) { Res[0]=50.0;Res[1]=4.4; Res[2]=1.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" КД 19 7")) { Res[0]=51.0;Res[1]=4.5; Res[2]=1.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" КД 198 ")) { Res[0]=52.0;Res[1]=4.6; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" КДВ  87")) { Res[0]=53.0;Res[1]=4.4; Res[2]=3.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals(" КДВ 9 7")) { Res[0]=54.0;Res[1]=4.5; Res[2]=4.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals(" КДВ 98 ")) { Res[0]=55.0;Res[1]=4.6; Res[2]=5.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals(" КДВ1  7")) { Res[0]=56.0;Res[1]=4.6; Res[2]=4.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals(" КДВ1 8 ")) { Res[0]=57.0;Res[1]=4.7; Res[2]=5.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals(" КДВ19  ")) { Res[0]=58.0;Res[1]=4.8; Res[2]=15.0;	 Res[3]=4.0; 	   };
	    if (S2.equals("Т   1987")) { Res[0]=59.0;Res[1]=4.4; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("Т  В 987")) { Res[0]=60.0;Res[1]=4.4; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("Т  В1 87")) { Res[0]=61.0;Res[1]=4.5; Res[2]=2.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("Т  В19 7")) { Res[0]=62.0;Res[1]=4.6; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("Т  В198 ")) { Res[0]=63.0;Res[1]=4.7; Res[2]=5.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т Д  987")) { Res[0]=64.0;Res[1]=4.4; Res[2]=3.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т Д 1 87")) { Res[0]=65.0;Res[1]=4.5; Res[2]=2.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т Д 19 7")) { Res[0]=66.0;Res[1]=4.6; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т Д 198 ")) { Res[0]=67.0;Res[1]=4.7; Res[2]=4.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т ДВ  87")) { Res[0]=68.0;Res[1]=4.5; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т ДВ 9 7")) { Res[0]=69.0;Res[1]=4.6; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т ДВ 98 ")) { Res[0]=70.0;Res[1]=4.7; Res[2]=2.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т ДВ1  7")) { Res[0]=71.0;Res[1]=4.7; Res[2]=4.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т ДВ1 8 ")) { Res[0]=72.0;Res[1]=4.8; Res[2]=4.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т ДВ19  ")) { Res[0]=73.0;Res[1]=4.9; Res[2]=5.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК   987")) { Res[0]=74.0;Res[1]=4.4; Res[2]=3.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК  1 87")) { Res[0]=75.0;Res[1]=4.5; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК  19 7")) { Res[0]=76.0;Res[1]=4.7; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК  198 ")) { Res[0]=77.0;Res[1]=4.8; Res[2]=4.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В  87")) { Res[0]=78.0;Res[1]=4.5; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В 9 7")) { Res[0]=79.0;Res[1]=4.6; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В 98 ")) { Res[0]=80.0;Res[1]=4.7; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В1  7")) { Res[0]=81.0;Res[1]=4.7; Res[2]=2.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В1 8 ")) { Res[0]=82.0;Res[1]=4.8; Res[2]=2.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В19  ")) { Res[0]=83.0;Res[1]=4.9; Res[2]=4.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКД   87")) { Res[0]=84.0;Res[1]=4.5; Res[2]=3.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКД  9 7")) { Res[0]=85.0;Res[1]=4.6; Res[2]=3.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКД  98 ")) { Res[0]=86.0;Res[1]=4.7; Res[2]=3.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКД 1  7")) { Res[0]=87.0;Res[1]=4.7; Res[2]=4.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКД 1 8 ")) { Res[0]=88.0;Res[1]=4.8; Res[2]=4.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКД 19  ")) { Res[0]=89.0;Res[1]=4.9; Res[2]=5.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКДВ   7")) { Res[0]=90.0;Res[1]=4.7; Res[2]=4.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКДВ  8 ")) { Res[0]=91.0;Res[1]=4.8; Res[2]=4.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКДВ 9  ")) { Res[0]=92.0;Res[1]=4.9; Res[2]=5.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКДВ1   ")) { Res[0]=93.0;Res[1]=5.0; Res[2]=15.0;	 Res[3]=5.0; 	   };
	    // Four-card rows, 94–163. The group starts with the four leftmost slots filled.
	    if (S2.equals("ТКДВ    ")) { Res[0]=94.0;Res[1]=4.0; Res[2]=5.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТКД 1   ")) { Res[0]=95.0;Res[1]=4.0; Res[2]=5.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТКД  9  ")) { Res[0]=96.0;Res[1]=3.9; Res[2]=3.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТКД   8 ")) { Res[0]=97.0;Res[1]=3.8; Res[2]=3.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТКД    7")) { Res[0]=98.0;Res[1]=3.7; Res[2]=3.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В1   ")) { Res[0]=99.0;Res[1]=4.0; Res[2]=2.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("ТК В 9  ")) { Res[0]=100.0;Res[1]=3.9; Res[2]=1.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК В  8 ")) { Res[0]=101.0;Res[1]=3.8; Res[2]=1.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК В   7")) { Res[0]=102.0;Res[1]=3.7; Res[2]=1.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК  19  ")) { Res[0]=103.0;Res[1]=3.9; Res[2]=1.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК  1 8 ")) { Res[0]=104.0;Res[1]=3.8; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК  1  7")) { Res[0]=105.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК   98 ")) { Res[0]=106.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК   9 7")) { Res[0]=107.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК    87")) { Res[0]=108.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("Т ДВ1   ")) { Res[0]=109.0;Res[1]=4.0; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("Т ДВ 9  ")) { Res[0]=110.0;Res[1]=3.9; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т ДВ  8 ")) { Res[0]=111.0;Res[1]=3.8; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т ДВ   7")) { Res[0]=112.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д 19  ")) { Res[0]=113.0;Res[1]=3.9; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д 1 8 ")) { Res[0]=114.0;Res[1]=3.8; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д 1  7")) { Res[0]=115.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д  98 ")) { Res[0]=116.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д  9 7")) { Res[0]=117.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д   87")) { Res[0]=118.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т  В19  ")) { Res[0]=119.0;Res[1]=3.9; Res[2]=3.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т  В1 8 ")) { Res[0]=120.0;Res[1]=3.8; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т  В1  7")) { Res[0]=121.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т  В 98 ")) { Res[0]=122.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В 9 7")) { Res[0]=123.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В  87")) { Res[0]=124.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   198 ")) { Res[0]=125.0;Res[1]=3.7; Res[2]=2.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   19 7")) { Res[0]=126.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   1 87")) { Res[0]=127.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т    987")) { Res[0]=128.0;Res[1]=3.4; Res[2]=1.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КДВ1   ")) { Res[0]=129.0;Res[1]=3.9; Res[2]=5.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" КДВ 9  ")) { Res[0]=130.0;Res[1]=3.8; Res[2]=4.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals(" КДВ  8 ")) { Res[0]=131.0;Res[1]=3.7; Res[2]=3.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals(" КДВ   7")) { Res[0]=132.0;Res[1]=3.6; Res[2]=3.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals(" КД 19  ")) { Res[0]=133.0;Res[1]=3.8; Res[2]=2.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals(" КД 1 8 ")) { Res[0]=134.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД 1  7")) { Res[0]=135.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД  98 ")) { Res[0]=136.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД  9 7")) { Res[0]=137.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД   87")) { Res[0]=138.0;Res[1]=3.4; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В19  ")) { Res[0]=139.0;Res[1]=3.8; Res[2]=3.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals(" К В1 8 ")) { Res[0]=140.0;Res[1]=3.7; Res[2]=1.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В1  7")) { Res[0]=141.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В 98 ")) { Res[0]=142.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В 9 7")) { Res[0]=143.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В  87")) { Res[0]=144.0;Res[1]=3.4; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  198 ")) { Res[0]=145.0;Res[1]=3.6; Res[2]=2.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  19 7")) { Res[0]=146.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  1 87")) { Res[0]=147.0;Res[1]=3.4; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К   987")) { Res[0]=148.0;Res[1]=3.3; Res[2]=1.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ19  ")) { Res[0]=149.0;Res[1]=3.8; Res[2]=5.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("  ДВ1 8 ")) { Res[0]=150.0;Res[1]=3.7; Res[2]=4.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ1  7")) { Res[0]=151.0;Res[1]=3.6; Res[2]=3.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ 98 ")) { Res[0]=152.0;Res[1]=3.6; Res[2]=2.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ 9 7")) { Res[0]=153.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ  87")) { Res[0]=154.0;Res[1]=3.4; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д 198 ")) { Res[0]=155.0;Res[1]=3.6; Res[2]=2.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д 19 7")) { Res[0]=156.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д 1 87")) { Res[0]=157.0;Res[1]=3.4; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д  987")) { Res[0]=158.0;Res[1]=3.3; Res[2]=1.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В198 ")) { Res[0]=159.0;Res[1]=3.6; Res[2]=5.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В19 7")) { Res[0]=160.0;Res[1]=3.5; Res[2]=3.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В1 87")) { Res[0]=161.0;Res[1]=3.4; Res[2]=1.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В 987")) { Res[0]=162.0;Res[1]=3.3; Res[2]=1.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    1987")) { Res[0]=163.0;Res[1]=3.3; Res[2]=4.0; 	 Res[3]=0.0; 	   };
	    // Three-card rows, 164–219.
	    if (S2.equals("ТКД     ")) { Res[0]=164.0;Res[1]=2.0; Res[2]=3.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("ТК В    ")) { Res[0]=165.0;Res[1]=2.0; Res[2]=1.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК  1   ")) { Res[0]=166.0;Res[1]=2.0; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК   9  ")) { Res[0]=167.0;Res[1]=1.9; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК    8 ")) { Res[0]=168.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК     7")) { Res[0]=169.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т ДВ    ")) { Res[0]=170.0;Res[1]=2.0; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д 1   ")) { Res[0]=171.0;Res[1]=2.0; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д  9  ")) { Res[0]=172.0;Res[1]=1.9; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т Д   8 ")) { Res[0]=173.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т Д    7")) { Res[0]=174.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В1   ")) { Res[0]=175.0;Res[1]=2.0; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В 9  ")) { Res[0]=176.0;Res[1]=1.9; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В  8 ")) { Res[0]=177.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В   7")) { Res[0]=178.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   19  ")) { Res[0]=179.0;Res[1]=1.9; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   1 8 ")) { Res[0]=180.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   1  7")) { Res[0]=181.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т    98 ")) { Res[0]=182.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т    9 7")) { Res[0]=183.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т     87")) { Res[0]=184.0;Res[1]=1.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КДВ    ")) { Res[0]=185.0;Res[1]=1.9; Res[2]=3.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals(" КД 1   ")) { Res[0]=186.0;Res[1]=1.9; Res[2]=1.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД  9  ")) { Res[0]=187.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД   8 ")) { Res[0]=188.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД    7")) { Res[0]=189.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В1   ")) { Res[0]=190.0;Res[1]=1.9; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В 9  ")) { Res[0]=191.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В  8 ")) { Res[0]=192.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В   7")) { Res[0]=193.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  19  ")) { Res[0]=194.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  1 8 ")) { Res[0]=195.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  1  7")) { Res[0]=196.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К   98 ")) { Res[0]=197.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К   9 7")) { Res[0]=198.0;Res[1]=1.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К    87")) { Res[0]=199.0;Res[1]=1.4; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ1   ")) { Res[0]=200.0;Res[1]=1.9; Res[2]=3.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ 9  ")) { Res[0]=201.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ  8 ")) { Res[0]=202.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ   7")) { Res[0]=203.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д 19  ")) { Res[0]=204.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д 1 8 ")) { Res[0]=205.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д 1  7")) { Res[0]=206.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д  98 ")) { Res[0]=207.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д  9 7")) { Res[0]=208.0;Res[1]=1.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д   87")) { Res[0]=209.0;Res[1]=1.4; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В19  ")) { Res[0]=210.0;Res[1]=1.8; Res[2]=3.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В1 8 ")) { Res[0]=211.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В1  7")) { Res[0]=212.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В 98 ")) { Res[0]=213.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В 9 7")) { Res[0]=214.0;Res[1]=1.5; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В  87")) { Res[0]=215.0;Res[1]=1.4; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    198 ")) { Res[0]=216.0;Res[1]=1.6; Res[2]=2.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    19 7")) { Res[0]=217.0;Res[1]=1.5; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    1 87")) { Res[0]=218.0;Res[1]=1.4; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("     987")) { Res[0]=219.0;Res[1]=1.3; Res[2]=1.0; 	 Res[3]=0.0; 	   };
	    // Two-card rows, 220–247. Most of them return zero in Res[2].
	    if (S2.equals("ТК      ")) { Res[0]=220.0;Res[1]=0.2; Res[2]=1.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д     ")) { Res[0]=221.0;Res[1]=0.2; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В    ")) { Res[0]=222.0;Res[1]=0.2; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   1   ")) { Res[0]=223.0;Res[1]=0.2; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т    9  ")) { Res[0]=224.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т     8 ")) { Res[0]=225.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т      7")) { Res[0]=226.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД     ")) { Res[0]=227.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В    ")) { Res[0]=228.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  1   ")) { Res[0]=229.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К   9  ")) { Res[0]=230.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals(" К    8 ")) { Res[0]=231.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals(" К     7")) { Res[0]=232.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  ДВ    ")) { Res[0]=233.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д 1   ")) { Res[0]=234.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д  9  ")) { Res[0]=235.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д   8 ")) { Res[0]=236.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д    7")) { Res[0]=237.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В1   ")) { Res[0]=238.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В 9  ")) { Res[0]=239.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В  8 ")) { Res[0]=240.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В   7")) { Res[0]=241.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    19  ")) { Res[0]=242.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    1 8 ")) { Res[0]=243.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    1  7")) { Res[0]=244.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("     98 ")) { Res[0]=245.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("     9 7")) { Res[0]=246.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("      87")) { Res[0]=247.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    // One-card rows, 248–255. This is the only row in the group with a nonzero value besides
	    // Res[0]: Res[3] is 2.5.
	    if (S2.equals("Т       ")) { Res[0]=248.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=2.5; 	   };
	    if (S2.equals(" К      ")) { Res[0]=249.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д     ")) { Res[0]=250.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В    ")) { Res[0]=251.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    1   ")) { Res[0]=252.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("     9  ")) { Res[0]=253.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("      8 ")) { Res[0]=254.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("       7")) { Res[0]=255.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    // Empty mask. This row is reached when no card has suit Mastt, which includes every call
	    // where Mastt is not exactly one character.
	    if (S2.equals("        ")) { Res[0]=256.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
  	// Many rows share the same Res[1] to Res[3], and several are all zero there. Only Res[0] tells
  	// the masks apart.
  	return Res;
		}
	}
}
