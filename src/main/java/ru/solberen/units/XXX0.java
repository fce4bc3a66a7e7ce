package ru.solberen.units;

/**
 * This game's record in the account (games played, rating, best result) and its bonuses.
 * Read and written through GAMES's shared POST; WTGood tells whether the last call worked.
 */
public class XXX0 {

	public static class TGameXXX {
		public int Kon;       // партий на рейтинг
		public double Rating; // средний результат
		public int Best;      // лучший результат
		public int Place;     // место по рейтингу
	}

	public static TGameXXX AcGame = new TGameXXX();
	public static int Bonus1 = 10; // DiDs за 1 место в мировой таблице
	public static int Bonus2 = 3;  // DiDs за 2-10 места
	public static int Index = 76;  // номер игры
	public static boolean WTGood;

	// ответ "Kon|Rating|Best"
	public static void UsersReadGameXXX(String Nick, String Pw, String GameID) {
		GAMES.POST(GAMES.PHPPath, "Com", "ReadGame", "Nick", Nick, "Pw", Pw, "Game", GameID);
		// Copied out because any later GAMES call overwrites GAMES.WTGood.
		WTGood = GAMES.WTGood;
		if (!WTGood) return;
		try {
			// Limit -1 keeps empty fields, so "5|2.5|" still gives three fields and fails at
			// parsing rather than at the count.
			String[] F = GAMES.ResultPOST.split("\\|", -1);
			if (F.length != 3) throw new Exception();
			int K = Integer.parseInt(F[0]), B = Integer.parseInt(F[2]);
			double R = Double.parseDouble(F[1]);
			// All three values are parsed before assigning, so a bad reply leaves AcGame as it was
			// and only clears WTGood.
			AcGame.Kon = K; AcGame.Rating = R; AcGame.Best = B;
		} catch (Exception E) {
			WTGood = false;
		}
	}

	public static void UsersSaveGameXXX(String Nick, String Pw, String GameID, TGameXXX G) {
		GAMES.POST(GAMES.PHPPath, "Com", "SaveGame", "Nick", Nick, "Pw", Pw, "Game", GameID,
				"Kon", "" + G.Kon, "Rating", Double.toString(G.Rating), "Best", "" + G.Best);
		WTGood = GAMES.WTGood;
	}
}
