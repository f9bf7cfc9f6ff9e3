package ru.solberen.units;

// The account's record for one card game, kept by the game's server (script Index, reached
// through GAMES.Post). Every call blocks and sets WTGood: true only after a good exchange.
public class CARDS0 {

	public static class TDiDGame {
		public int Kon, KonL, Score, Best, Sessions;	// stored
		public int Place;								// rating place, filled by the caller
		public double Rating;							// stored
		public int R1, R2;								// stored, reserved
	}

	public static TDiDGame AcGame = new TDiDGame();	// never null
	public static boolean WTGood = false;
	public static String Index = "indexcrd07.php";
	// DiDs won by an account result: world place 1, places 2..10
	public static int Bonus1 = 10, Bonus2 = 5;

	// Reads the record of nick for game GameID into AcGame (a player new to the game gets a
	// zeroed one). On a failed exchange or a bad answer AcGame keeps its values.
	public static void UsersReadGameCARDS(String Nick, String Pw, String GameID)
	{
		WTGood = false;
		String S = GAMES.Post(Index, "f", "UsersReadGameCARDS", "nick", Nick, "pw", Pw, "gid", GameID);
		if (S == null | !GAMES.WTGood) return;
		String[] F = S.split("\t", -1);
		if (F.length < 9) return;
		try {
			TDiDGame G = new TDiDGame();
			G.Kon = Integer.parseInt(F[0].trim());
			G.KonL = Integer.parseInt(F[1].trim());
			G.Score = Integer.parseInt(F[2].trim());
			G.Best = Integer.parseInt(F[3].trim());
			G.Sessions = Integer.parseInt(F[4].trim());
			G.Place = Integer.parseInt(F[5].trim());
			G.Rating = Double.parseDouble(F[6].trim());
			G.R1 = Integer.parseInt(F[7].trim());
			G.R2 = Integer.parseInt(F[8].trim());
			AcGame.Kon = G.Kon; AcGame.KonL = G.KonL; AcGame.Score = G.Score;
			AcGame.Best = G.Best; AcGame.Sessions = G.Sessions; AcGame.Place = G.Place;
			AcGame.Rating = G.Rating; AcGame.R1 = G.R1; AcGame.R2 = G.R2;
			WTGood = true;
		} catch (NumberFormatException e) {
			WTGood = false;
		}
	}

	// Writes Game as the record of nick for game GameID; WTGood only when the server answered "0".
	// Game itself is not changed.
	public static void UsersSaveGameCARDS(String Nick, String Pw, String GameID, TDiDGame Game)
	{
		WTGood = false;
		if (Game == null) return;
		String S = GAMES.Post(Index, "f", "UsersSaveGameCARDS", "nick", Nick, "pw", Pw, "gid", GameID,
				"kon", "" + Game.Kon, "konl", "" + Game.KonL, "score", "" + Game.Score,
				"best", "" + Game.Best, "sessions", "" + Game.Sessions, "place", "" + Game.Place,
				"rating", Double.toString(Game.Rating), "r1", "" + Game.R1, "r2", "" + Game.R2);
		WTGood = GAMES.WTGood & "0".equals(S);
	}
}
