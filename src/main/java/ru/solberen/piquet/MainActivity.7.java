package ru.solberen.piquet;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import ru.solberen.units.GAMES;

// The nested view's code that loads and saves its settings, champions and account data,
// and the helpers that scale screen coordinates.
public class MainActivity extends Activity {
	
	SharedPreferences sPref;
	
	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
	String NewSex = "M";
	
	String NAME0 = "Newbie";
	String COUNTRY0 = "Russia";
	String CITY0 = "Moscow";
	
	byte W_L = 0;
	
	public class GraphicsView extends View {
		
		float KK, KKG, KKV;
		
		String[][] Cham;
		int[] Scores;
		String[][] Players;
		int[] Sco;
		int[] Kon;
		
		boolean O_SoundW;
		byte O_Speed;
		byte O_BG;
		byte O_CardSet;
		byte O_CardBack;
		boolean O_ShowEnd;
		boolean OWasRun;
		boolean OWasLike;
        
        /**
         * Reads the "Champions" preferences into the view's arrays and options. Rows 1 to 3 are
         * used and index 0 never is, so Cham needs at least 4x3, Players 4x7, and Scores, Sco and
         * Kon length 4 before this runs. Keys must match SaveChampions exactly.
         */
        void LoadChampions(){
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			String Opti;
			
			Cham[1][1] = sPref.getString("Cham01_Name", "");
			Cham[1][2] = sPref.getString("Cham01_Score", "");
			Cham[2][1] = sPref.getString("Cham02_Name", "");
			Cham[2][2] = sPref.getString("Cham02_Score", "");
			Cham[3][1] = sPref.getString("Cham03_Name", "");
			Cham[3][2] = sPref.getString("Cham03_Score", "");
			
			Players[1][1] = sPref.getString("Play1_Name", "");
			Players[1][2] = sPref.getString("Play1_Score", "");
			Players[1][3] = sPref.getString("Play1_Kon", "");
			Players[1][4] = sPref.getString("Play1_Country", "");
			Players[1][5] = sPref.getString("Play1_City", "");
			Players[1][6] = sPref.getString("Play1_Sex", "");
			
			Players[2][1] = sPref.getString("Play2_Name", "");
			Players[2][2] = sPref.getString("Play2_Score", "");
			Players[2][3] = sPref.getString("Play2_Kon", "");
			Players[2][4] = sPref.getString("Play2_Country", "");
			Players[2][5] = sPref.getString("Play2_City", "");
			Players[2][6] = sPref.getString("Play2_Sex", "");
			
			Players[3][1] = sPref.getString("Play3_Name", "");
			Players[3][2] = sPref.getString("Play3_Score", "");
			Players[3][3] = sPref.getString("Play3_Kon", "");
			Players[3][4] = sPref.getString("Play3_Country", "");
			Players[3][5] = sPref.getString("Play3_City", "");
			Players[3][6] = sPref.getString("Play3_Sex", "");
			
		    // GAMES.PHPPath is replaced only by a non-empty stored value, so its current value
		    // survives a first run.
		    Opti = sPref.getString("PHPPath", "");
			if (!Opti.equals("")) GAMES.PHPPath = Opti;
			
		    // Missing or unrecognised values leave the option as it was, which also applies to
		    // every block below.
		    Opti = sPref.getString("Lan", ""); 
		   if (Opti.equals("1")) W_L = 1;
		    if (Opti.equals("0")) W_L = 0;
		    if (Opti.equals("2")) W_L = 2;
		    
	        // Only "1" to "15" are accepted for speed, "1" to "7" for cards, and "1" to "21" for
	        // backs and background.
	        Opti = sPref.getString("Speed", "");  
	        if (Opti.equals("1")) O_Speed = 1;
	        if (Opti.equals("2")) O_Speed = 2;
	        if (Opti.equals("3")) O_Speed = 3;
	        if (Opti.equals("4")) O_Speed = 4;
	        if (Opti.equals("5")) O_Speed = 5;
	        if (Opti.equals("6")) O_Speed = 6;
	        if (Opti.equals("7")) O_Speed = 7;
	        if (Opti.equals("8")) O_Speed = 8;
	        if (Opti.equals("9")) O_Speed = 9;
	        if (Opti.equals("10")) O_Speed = 10;
	        if (Opti.equals("11")) O_Speed = 11;
	        if (Opti.equals("12")) O_Speed = 12;
	        if (Opti.equals("13")) O_Speed = 13;
	        if (Opti.equals("14")) O_Speed = 14;
	        if (Opti.equals("15")) O_Speed = 15;
	          
	        Opti = sPref.getString("Sound", ""); 
	        if (Opti.equals("1")) O_SoundW = true;
	        if (Opti.equals("0")) O_SoundW = false;
	        
	        Opti = sPref.getString("Cards", "");  
	        if (Opti.equals("1")) O_CardSet = 1;
	        if (Opti.equals("2")) O_CardSet = 2;
	        if (Opti.equals("3")) O_CardSet = 3;
	        if (Opti.equals("4")) O_CardSet = 4;
	        if (Opti.equals("5")) O_CardSet = 5;
	        if (Opti.equals("6")) O_CardSet = 6;
	        if (Opti.equals("7")) O_CardSet = 7;
	        
	        Opti = sPref.getString("Decks", "");  
	        if (Opti.equals("1")) O_CardBack = 1;
	        if (Opti.equals("2")) O_CardBack = 2;
	        if (Opti.equals("3")) O_CardBack = 3;
	        if (Opti.equals("4")) O_CardBack = 4;
	        if (Opti.equals("5")) O_CardBack = 5;
	        if (Opti.equals("6")) O_CardBack = 6;
	        if (Opti.equals("7")) O_CardBack = 7;
	        if (Opti.equals("8")) O_CardBack =8;
	        if (Opti.equals("9")) O_CardBack =9;
	        if (Opti.equals("10")) O_CardBack = 10;
	        if (Opti.equals("11")) O_CardBack = 11;
	        if (Opti.equals("12")) O_CardBack = 12;
	        if (Opti.equals("13")) O_CardBack = 13;
	        if (Opti.equals("14")) O_CardBack = 14;
	        if (Opti.equals("15")) O_CardBack = 15;
	        if (Opti.equals("16")) O_CardBack = 16;
	        if (Opti.equals("17")) O_CardBack = 17;
	        if (Opti.equals("18")) O_CardBack = 18;
	        if (Opti.equals("19")) O_CardBack = 19;
	        if (Opti.equals("20")) O_CardBack = 20;
	        if (Opti.equals("21")) O_CardBack = 21;
	        
	        Opti = sPref.getString("BG", "");
	        if (Opti.equals("1")) O_BG = 1;
	        if (Opti.equals("2")) O_BG = 2;
	        if (Opti.equals("3")) O_BG = 3;
	        if (Opti.equals("4")) O_BG = 4;
	        if (Opti.equals("5")) O_BG = 5;
	        if (Opti.equals("6")) O_BG = 6;
	        if (Opti.equals("7")) O_BG = 7;
	        if (Opti.equals("8")) O_BG = 8;
	        if (Opti.equals("9")) O_BG = 9;
	        if (Opti.equals("10")) O_BG = 10;
	        if (Opti.equals("11")) O_BG = 11;
	        if (Opti.equals("12")) O_BG = 12;
	        if (Opti.equals("13")) O_BG = 13;
	        if (Opti.equals("14")) O_BG = 14;
	        if (Opti.equals("15")) O_BG = 15;
	        if (Opti.equals("16")) O_BG = 16;
	        if (Opti.equals("17")) O_BG = 17;
	        if (Opti.equals("18")) O_BG = 18;
	        if (Opti.equals("19")) O_BG = 19;
	        if (Opti.equals("20")) O_BG = 20;
	        if (Opti.equals("21")) O_BG =21;
	        
	        Opti = sPref.getString("Opt1", ""); 
	        if (Opti.equals("0")) O_ShowEnd = false;
	        if (Opti.equals("1")) O_ShowEnd = true;
	        
	        // Unlike the options above, a missing value forces OWasRun and OWasLike to false.
	        Opti = sPref.getString("OWasRun", ""); 
	        if (Opti.equals("1")) OWasRun = true;
	        if (Opti.equals("0")) OWasRun = false;
	        if (Opti.equals("")) OWasRun = false;
	        
	        Opti = sPref.getString("OWasLike", ""); 
	        if (Opti.equals("1")) OWasLike = true;
	        if (Opti.equals("0")) OWasLike = false;
	        if (Opti.equals("")) OWasLike = false;
	        
	        GAMES.DiDKey = sPref.getString("DiDKey", ""); 
			
	        NewName = sPref.getString("WTName", "");    
	        NewCountry = sPref.getString("WTCountry", "");    
	        NewCity = sPref.getString("WTCity", "");
	        NewSex = sPref.getString("WTSex", "");
	        
	        
	        if (Cham[1][1] == "") {
	            Cham[1][1] = "Unknown";
	            Cham[1][2] = "0";
	            }
	        if (Cham[2][1] == "") {
	            Cham[2][1] = "Unknown";
	            Cham[2][2] = "0";
	            }
	        if (Cham[3][1] == "") {
	            Cham[3][1] = "Unknown";
	            Cham[3][2] = "0";
	            }
	        
	        
	       // Only name, score and Kon are filled in; country, city and sex keep whatever was
	       // stored, which may be empty. The name comes from the string resource looked up by the
	       // name "novichok".
	       if (Players[1][1].equals("")) {
	    	   Players[1][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
	           Players[1][2] = "0";
	           Players[1][3] = "0";
	           }
	       if (Players[2][1].equals("")) {
	    	   Players[2][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
	           Players[2][2] = "0";
	           Players[2][3] = "0";
	           }
	       if (Players[3][1].equals("")) {
	    	   Players[3][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
	           Players[3][2] = "0";
	           Players[3][3] = "0";
	           }
	       
	       if (NewName.equals("")) NewName = NAME0;
	       if (NewCountry.equals("")) NewCountry = COUNTRY0;
	       if (NewCity.equals("")) NewCity = CITY0;
	       if (NewSex.equals("")) NewSex = "M"; //not defined
	       // NewSex is always "M" or "W" after this line.
	       if (!NewSex.equals("M") & !NewSex.equals("W")) NewSex = "M";
	        
	       // These strings must hold integers, or Integer.parseInt throws NumberFormatException
	       // and the rest of the load is skipped.
	       Scores[1] = Integer.parseInt(Cham[1][2]);
		   Scores[2] = Integer.parseInt(Cham[2][2]);
		   Scores[3] = Integer.parseInt(Cham[3][2]);
	       Sco[1] = Integer.parseInt(Players[1][2]);
	       Kon[1] = Integer.parseInt(Players[1][3]);
	       Sco[2] = Integer.parseInt(Players[2][2]);
	       Kon[2] = Integer.parseInt(Players[2][3]);
	       Sco[3] = Integer.parseInt(Players[3][2]);
	       Kon[3] = Integer.parseInt(Players[3][3]);
	        		
    	}
	
	    /**
	     * Writes every value back as a string, in the formats that LoadChampions parses.
	     */
	    void SaveChampions(){
	
		    sPref = getSharedPreferences("Champions", MODE_PRIVATE);
		    SharedPreferences.Editor ed = sPref.edit();
		    
		    ed.putString("Cham01_Name", Cham[1][1]);
			ed.putString("Cham01_Score", Cham[1][2]);
			ed.putString("Cham02_Name", Cham[2][1]);
			ed.putString("Cham02_Score", Cham[2][2]);
			ed.putString("Cham03_Name", Cham[3][1]);
			ed.putString("Cham03_Score", Cham[3][2]);
			
			ed.putString("Play1_Name", Players[1][1]);
			ed.putString("Play1_Score", Players[1][2]);
			ed.putString("Play1_Kon", Players[1][3]);
			ed.putString("Play1_Country", Players[1][4]);
			ed.putString("Play1_City", Players[1][5]);
			ed.putString("Play1_Sex", Players[1][6]);
			
			ed.putString("Play2_Name", Players[2][1]);
			ed.putString("Play2_Score", Players[2][2]);
			ed.putString("Play2_Kon", Players[2][3]);
			ed.putString("Play2_Country", Players[2][4]);
			ed.putString("Play2_City", Players[2][5]);
			ed.putString("Play2_Sex", Players[2][6]);
			
			ed.putString("Play3_Name", Players[3][1]);
			ed.putString("Play3_Score", Players[3][2]);
			ed.putString("Play3_Kon", Players[3][3]);
			ed.putString("Play3_Country", Players[3][4]);
			ed.putString("Play3_City", Players[3][5]);
			ed.putString("Play3_Sex", Players[3][6]);
			
			
		    ed.putString("WTName", NewName);
		    ed.putString("WTCity", NewCity);
		    ed.putString("WTCountry", NewCountry);	
		    ed.putString("WTSex", NewSex);
		    
		    // Written even when empty, so the next load keeps whatever GAMES.PHPPath holds at that
		    // point.
		    ed.putString("PHPPath", GAMES.PHPPath);
		    
			String Opti = Integer.toString(W_L); 
			ed.putString("Lan", Opti);
		    
			Opti = Integer.toString(O_Speed);  
			ed.putString("Speed", Opti);
			
			Opti = "0";
			if (O_SoundW) Opti = "1";
			ed.putString("Sound", Opti);
			
			Opti = Byte.toString(O_CardSet);
			ed.putString("Cards", Opti);
			
			Opti = Byte.toString(O_CardBack);
			ed.putString("Decks", Opti);
			
			Opti = Byte.toString(O_BG);
			ed.putString("BG", Opti);
			
			Opti = "0";
			if (O_ShowEnd) Opti = "1";
			ed.putString("Opt1", Opti);
			
			Opti = "0";
			if (OWasRun) Opti = "1";
			ed.putString("OWasRun", Opti);
			
			Opti = "0";
			if (OWasLike) Opti = "1";
			ed.putString("OWasLike", Opti);
			
			Opti = GAMES.DiDKey;
			ed.putString("DiDKey", Opti);
			
		    // commit writes synchronously on the calling thread; nothing is stored until this
		    // line.
		    ed.commit();
	    }
    
	    // Account
	    public boolean LoadAcc(){
	    	boolean res = false;
			sPref = getSharedPreferences("Account", MODE_PRIVATE);
			String LNick, LPw;
			LNick = sPref.getString("Nick", "");
		    LPw = sPref.getString("Pw", "");
			if (!LNick.equals("")) { 
			   GAMES.AcUser.Nick = LNick;
			   GAMES.AcUser.Pw = LPw;
			   res = true;
			} 
			return(res);
			
		}
	
//       DISPLAY         
		public int KKLeft(int LLeft, int LWidth){
		  return (int) (LLeft * KKG + LWidth * (KKG  - KK)/2);
		}
		/**
		 * Same rule as KKLeft, applied vertically with KKV.
		 */
		public int KKTops(int LTop, int LHeight){
		  return (int) (LTop * KKV + LHeight * (KKV  - KK)/2);
		}
		/**
		 * Rounds to the nearest int, with halves going up. With KK 1.25, 10 gives 12.5, which
		 * becomes 13.
		 */
		public int P (int x){
		  return Math.round(x * KK);
		}
		
    
	}

}
