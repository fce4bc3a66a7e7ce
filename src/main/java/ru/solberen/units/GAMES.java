/*
 * Holds the games' shared static state (account, licence answers, world table, statistics) and
 * talks to a form-POST server for each part. Every network method goes through POST, which runs
 * the request on a daemon thread, waits up to seven seconds and then leaves the HTTP-200 flag in
 * WTGood and the trimmed reply body in ResultPOST. Callers read those two fields right after the
 * call, and since they are shared statics each later call replaces them. Parsing methods copy a
 * reply into the static arrays or AcUser only after its fields parse, and otherwise clear WTGood.
 * ReadLinkWT and ReadLinkStat fill the private addresses that Path hands to the table and
 * statistics calls, with PHPPath as the fallback.
 */
package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * Common unit of the games: account, licence, world table and statistics.
 * Every server call is one POST of form fields ("Com" names the command); the reply is left
 * in ResultPOST and WTGood tells whether the server answered with HTTP 200.
 */
public class GAMES {

	// аккаунт: 1 не вошёл, 2 вошёл, 3 вошёл и играет на рейтинг
	public static byte AcOpen = 1;
	public static boolean AcIsOnDisk, AcGameOn;
	public static String AcGameID = "";
	public static int Index;
	public static TDiDUser AcUser = new TDiDUser();
	/**
	 * Slot 0 is never filled from a reply; the static block still creates it, so no slot is null,
	 * and UsersReadTop10 replaces slots 1..10 on each read.
	 */
	public static TDiDTop10[] AcTop10 = new TDiDTop10[11];

	// лицензия: 0 ключ, 1 freeware, 2 не удалось проверить, 3 больше не freeware
	public static byte LicStat = 2;
	public static boolean LicOnLine;
	public static boolean Demo = true;
	public static String DiDKey = "";
	public static String imei = "";
	public static String LicKeyY = "", LicKeyN = "", ShowAdvKey = "", KeyNews = "";
	public static boolean ShowAdv;
	public static String LinkPay = "http://www.games-site.example/progr/pay.php";
	public static String LinkYandex = "http://www.games-site.example/progr/topup.php";
	public static int Price = 0;

	// сервер
	public static String PHPPath = "http://www.games-site.example/progr/games.php";
	/**
	 * Holds "" when no reply came in time; UsersReadAc later cuts it down to its first line, the
	 * status.
	 */
	public static String ResultPOST = "";
	public static boolean WTGood, WTAccount;
	/**
	 * Empty until ReadLinkWT or ReadLinkStat succeeds, and reset to empty on a failed read, so
	 * that Path falls back to PHPPath.
	 */
	private static String LinkWT = "", LinkStat = "";

	// мировая таблица (строки 1..10, WTNick "#" - пустая строка)
	public static byte WTState = 1;
	public static String WTPlaceX = "";
	/**
	 * Row 0 is unused; a nick of "#" marks a row with no entry, which is also what a failed read
	 * leaves.
	 */
	public static String[] WTPlace = new String[11], WTNick = new String[11], WTScore = new String[11];

	// статистика (Stat[1..3] - партии по режимам)
	public static int[] Stat = new int[4];
	public static int Stat1, Stat2, Stat3;
	public static String Stat4 = "";

	// игра: номер, версия
	public static byte N_G, V_G;
	public static int L_G;
	public static String VGT = "";
	public static int X_G;

	/**
	 * Length limits for the account fields; nothing in this class checks them.
	 */
	public static int MaxNick = 20, MaxCity = 30, MaxPw = 20, MinPw = 4, MaxMail = 40, MaxCountry = 30;

	static {
		for (int i = 0; i <= 10; i++) {
			AcTop10[i] = new TDiDTop10();
			WTPlace[i] = ""; WTNick[i] = "#"; WTScore[i] = "";
		}
	}

	public static class TDiDUser {
		public String Nick = "", Pw = "", EMail = "", City = "", Country1 = "", Country2 = "1-000",
				Sex = "M", DateR = "00.00.0000", R01 = "", R02 = "", R03 = "";
		public int R04, R05, R06; // R04 - баланс DiDs
	}

	public static class TDiDTop10 {
		public String Nick = "", Country = "", Sex = "", City = "";
		public double Rating;
	}

	// One POST of form fields (name, value, name, value...) to Url; waits for the reply on a
	// thread of its own (Android forbids network on the main thread).
	static void POST(String Url, String... F) {
		// Both slots stay null unless the worker got a reply. The lock makes the caller see either
		// the full code/body pair or nothing, even when the worker finishes just as the join times
		// out.
		final String[] R = {null, null}; // код ответа, тело
		Thread T = new Thread(() -> {
			HttpURLConnection C = null;
			try {
				StringBuilder B = new StringBuilder();
				// Fields go in name/value pairs, and a trailing name with no value is dropped;
				// ("Com", "LinkWT") becomes "Com=LinkWT".
				for (int i = 0; i + 1 < F.length; i += 2) {
					if (B.length() > 0) B.append('&');
					// Names and values are URL-encoded, so a space becomes '+' and a '&' or '='
					// inside a value cannot split a field.
					B.append(URLEncoder.encode(F[i], "UTF-8")).append('=').append(URLEncoder.encode(F[i + 1], "UTF-8"));
				}
				byte[] Body = B.toString().getBytes(Charset.forName("UTF-8"));
				C = (HttpURLConnection) new URL(Url).openConnection();
				// The connect and read limits add up to 6 s, which stays under the 7 s join below.
				C.setConnectTimeout(2000);
				C.setReadTimeout(4000);
				C.setRequestMethod("POST");
				C.setDoOutput(true);
				C.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				// The length must equal the bytes written on the next line, or the request fails.
				C.setFixedLengthStreamingMode(Body.length);
				try (OutputStream O = C.getOutputStream()) { O.write(Body); }
				int Code = C.getResponseCode();
				// For 4xx/5xx codes the error body is read, so ResultPOST can hold server text
				// even when WTGood ends up false.
				InputStream In = Code < 400 ? C.getInputStream() : C.getErrorStream();
				ByteArrayOutputStream Out = new ByteArrayOutputStream();
				if (In != null) try (InputStream I = In) {
					byte[] Buf = new byte[4096];
					for (int n; (n = I.read(Buf)) > 0; ) Out.write(Buf, 0, n);
				}
				// The body is trimmed, so a trailing newline from the server does not break the
				// exact comparisons callers make.
				synchronized (R) { R[0] = "" + Code; R[1] = new String(Out.toByteArray(), Charset.forName("UTF-8")).trim(); }
			} catch (Exception E) {
				// нет ответа
			} finally {
				if (C != null) C.disconnect();
			}
		});
		// As a daemon, a request that is still hanging does not keep the process alive.
		T.setDaemon(true);
		T.start();
		// After an interrupt the flag is set again, and whatever the worker stored so far is used.
		try { T.join(7000); } catch (InterruptedException E) { Thread.currentThread().interrupt(); }
		synchronized (R) { // a reply later than the join is ignored
			// Only code 200 counts as success; 201 or a redirect leaves WTGood false.
			WTGood = "200".equals(R[0]);
			ResultPOST = R[1] == null ? "" : R[1];
		}
	}

	// адреса мировой таблицы и статистики; без ответа - PHPPath
	private static String Path(String Link) {
		return Link.equals("") ? PHPPath : Link;
	}

	public static void ReadLinkWT() {
		POST(PHPPath, "Com", "LinkWT");
		LinkWT = WTGood ? ResultPOST : "";
	}

	public static void ReadLinkStat() {
		POST(PHPPath, "Com", "LinkStat");
		LinkStat = WTGood ? ResultPOST : "";
	}

	// статистика
	public static void ServerWriteStat1(int Kol, int New) {
		POST(Path(LinkStat), "Com", "Stat1", "Kol", "" + Kol, "New", "" + New);
	}

	public static void ServerWriteStat2(int Kol, String Name) {
		POST(Path(LinkStat), "Com", "Stat2", "Kol", "" + Kol, "Name", Name);
	}

	public static void NullStat() {
		for (int i = 0; i < Stat.length; i++) Stat[i] = 0;
	}

	public static void ServerWriteStat3(int[] S) {
		POST(Path(LinkStat), "Com", "Stat3", "M1", "" + S[1], "M2", "" + S[2], "M3", "" + S[3]);
	}

	public static void ServerReadStat() {
		POST(Path(LinkStat), "Com", "ReadStat");
		if (!WTGood) return;
		try {
			String[] L = ResultPOST.split("\n", -1);
			int S1 = Integer.parseInt(L[0]), S2 = Integer.parseInt(L[1]), S3 = Integer.parseInt(L[2]);
			int M1 = Integer.parseInt(L[4]), M2 = Integer.parseInt(L[5]), M3 = Integer.parseInt(L[6]);
			Stat1 = S1; Stat2 = S2; Stat3 = S3; Stat4 = L[3];
			Stat[1] = M1; Stat[2] = M2; Stat[3] = M3;
		} catch (Exception E) {
			WTGood = false;
		}
	}

	// мировая таблица
	public static String ServerWriteRes(String Name, String Country, String City, String Sex, int Score, String R1, String R2) {
		POST(Path(LinkWT), "Com", "WriteRes", "Name", Name, "Country", Country, "City", City,
				"Sex", Sex, "Score", "" + Score, "R1", R1, "R2", R2);
		// The reply must be all digits, for example "1". Any other text clears WTGood, but it is
		// still returned.
		if (WTGood && !ResultPOST.matches("[0-9]+")) WTGood = false;
		return ResultPOST;
	}

	public static String ServerReadKols(int Table) {
		POST(Path(LinkWT), "Com", "ReadKols", "Table", "" + Table);
		return ResultPOST;
	}

	public static void ServerReadTop10(int Table) {
		POST(Path(LinkWT), "Com", "ReadTop10", "Table", "" + Table);
		// Rows are reset before the reply is checked, so a failed read shows an empty table.
		for (int i = 1; i <= 10; i++) { WTPlace[i] = ""; WTNick[i] = "#"; WTScore[i] = ""; }
		if (!WTGood || ResultPOST.equals("")) return;
		// Each line is "place|nick|score", for example "1|Ann|15000". Lines beyond ten are
		// ignored, and missing ones stay empty. A row without exactly three fields stops the loop
		// with the earlier rows kept.
		String[] L = ResultPOST.split("\n");
		for (int i = 1; i <= 10 && i <= L.length; i++) {
			String[] F = L[i - 1].split("\\|", -1);
			if (F.length != 3) { WTGood = false; return; }
			WTPlace[i] = F[0]; WTNick[i] = F[1]; WTScore[i] = F[2];
		}
	}

	// реклама, цена, лицензия
	public static void ReadShowAdv() {
		POST(PHPPath, "Com", "ShowAdv", "Key", ShowAdvKey);
		// Only the exact reply "1" turns the ads on; no reply turns them off.
		ShowAdv = WTGood && ResultPOST.equals("1");
	}

	public static void ReadPay() {
		POST(PHPPath, "Com", "ReadPay", "Game", "" + N_G, "Key", KeyNews);
		if (!WTGood) return;
		try {
			String[] L = ResultPOST.split("\n");
			int P = Integer.parseInt(L[1].trim());
			if (L[0].trim().equals("")) throw new Exception();
			LinkPay = L[0].trim(); Price = P;
		} catch (Exception E) {
			WTGood = false;
		}
	}

	// The licence server answers one of the two keys it is sent; anything else cannot license.
	public static void ReadDemo() {
		POST(PHPPath, "Com", "ReadDemo", "Ver", VGT, "Yes", LicKeyY, "No", LicKeyN);
		// LicStat starts at 2. An empty key is never compared, because a failed call leaves
		// ResultPOST "", which would otherwise match it.
		LicStat = 2;
		if (WTGood && !LicKeyY.equals("") && ResultPOST.equals(LicKeyY)) LicStat = 1;
		else if (WTGood && !LicKeyN.equals("") && ResultPOST.equals(LicKeyN)) LicStat = 3;
	}

	// аккаунты
	public static String UsersReadKolAc() {
		POST(PHPPath, "Com", "UsersKol");
		return ResultPOST;
	}

	// ResultPOST: "0" created, "1" the nick is taken, "2" not created
	public static void UsersCreateAc(TDiDUser U) {
		POST(PHPPath, "Com", "UsersCreate", "Nick", U.Nick, "Pw", U.Pw, "EMail", U.EMail, "City", U.City,
				"Country1", U.Country1, "Country2", U.Country2, "Sex", U.Sex, "DateR", U.DateR,
				"R01", U.R01, "R02", U.R02, "R03", U.R03);
	}

	// ResultPOST: "0" and AcUser filled, or "1" unknown nick / wrong password
	public static void UsersReadAc(String Nick, String Pw) {
		POST(PHPPath, "Com", "UsersRead", "Nick", Nick, "Pw", Pw);
		String[] L = ResultPOST.split("\n", -1);
		ResultPOST = L[0];
		if (!ResultPOST.equals("0")) return;
		try {
			if (!WTGood || L.length != 13) throw new Exception();
			int R4 = Integer.parseInt(L[10]), R5 = Integer.parseInt(L[11]), R6 = Integer.parseInt(L[12]);
			AcUser.Nick = Nick; AcUser.Pw = Pw;
			AcUser.EMail = L[1]; AcUser.City = L[2]; AcUser.Country1 = L[3]; AcUser.Country2 = L[4];
			AcUser.Sex = L[5]; AcUser.DateR = L[6]; AcUser.R01 = L[7]; AcUser.R02 = L[8]; AcUser.R03 = L[9];
			AcUser.R04 = R4; AcUser.R05 = R5; AcUser.R06 = R6;
		} catch (Exception E) {
			WTGood = false;
			ResultPOST = "";
		}
	}

	// 80 символов 'Y'/'N', по одному на игру: страница 1 - игры 1-80, страница 2 - 81-160
	public static String UsersReadLics(boolean Page1) {
		POST(PHPPath, "Com", "ReadLics", "Nick", AcUser.Nick, "Pw", AcUser.Pw, "Page", Page1 ? "1" : "2");
		return ResultPOST;
	}

	public static void UsersSaveLics(String Lics, boolean Page1) {
		POST(PHPPath, "Com", "SaveLics", "Nick", AcUser.Nick, "Pw", AcUser.Pw, "Page", Page1 ? "1" : "2", "Lics", Lics);
	}

	public static boolean IsOnLineLic(byte NG, boolean Page1) {
		String S = UsersReadLics(Page1);
		// Page 1 maps game 76 to index 75; page 2 maps game 81 to index 0.
		int i = Page1 ? NG - 1 : NG - 81;
		// A failed call, an index off the page or a reply shorter than 80 characters all count as
		// no licence.
		return WTGood && i >= 0 && i < 80 && S.length() >= 80 && S.charAt(i) == 'Y';
	}

	public static void UsersReadDiDs() {
		POST(PHPPath, "Com", "ReadDiDs", "Nick", AcUser.Nick, "Pw", AcUser.Pw);
		// The balance may be negative; any other text clears WTGood.
		if (WTGood && !ResultPOST.matches("-?[0-9]+")) WTGood = false;
	}

	// Delta < 0 - покупка, Delta > 0 - бонус
	public static void UsersSaveDiDs(int Delta) {
		POST(PHPPath, "Com", "SaveDiDs", "Nick", AcUser.Nick, "Pw", AcUser.Pw, "Delta", "" + Delta);
	}

	public static String UsersReadPlace(double Rating, String GameID) {
		POST(PHPPath, "Com", "ReadPlace", "Game", GameID, "Rating", Double.toString(Rating));
		if (WTGood && !ResultPOST.matches("[0-9]+")) WTGood = false;
		return ResultPOST;
	}

	public static void UsersReadTop10(String GameID) {
		POST(PHPPath, "Com", "ReadTop10R", "Game", GameID);
		// Fresh entries each time, so rows from an earlier read do not linger when the new reply
		// is shorter or fails.
		for (int i = 1; i <= 10; i++) AcTop10[i] = new TDiDTop10();
		if (!WTGood || ResultPOST.equals("")) return;
		try {
			String[] L = ResultPOST.split("\n");
			for (int i = 1; i <= 10 && i <= L.length; i++) {
				String[] F = L[i - 1].split("\\|", -1);
				// A row is "nick|country|sex|city|rating". A bad row or rating keeps the rows
				// already filled and clears WTGood.
				if (F.length != 5) throw new Exception();
				TDiDTop10 T = new TDiDTop10();
				T.Nick = F[0]; T.Country = F[1]; T.Sex = F[2]; T.City = F[3]; T.Rating = Double.parseDouble(F[4]);
				AcTop10[i] = T;
			}
		} catch (Exception E) {
			WTGood = false;
		}
	}

	// устройство и ключ
	public static String getDeviceName() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	// короткий код устройства: CRC32, 8 hex-цифр
	public static String IMEIToCode1(String Imei) {
		CRC32 C = new CRC32();
		C.update(Imei.getBytes(Charset.forName("UTF-8")));
		// %08X pads to eight uppercase digits, so a checksum of 0x1A2B gives "00001A2B".
		return String.format(Locale.US, "%08X", C.getValue());
	}

	// ключ, который подходит к коду устройства: SHA-256, первые 16 hex-цифр (никогда не пустой)
	public static String Cod1ToCode2(String Code1) {
		try {
			byte[] D = MessageDigest.getInstance("SHA-256").digest(Code1.getBytes(Charset.forName("UTF-8")));
			StringBuilder B = new StringBuilder();
			// The first 8 of the 32 digest bytes give 16 characters. The & 0xFF turns a signed
			// byte such as -1 into "FF" rather than a sign-extended value.
			for (int i = 0; i < 8; i++) B.append(String.format(Locale.US, "%02X", D[i] & 0xFF));
			return B.toString();
		} catch (Exception E) {
			throw new RuntimeException(E); // SHA-256 is always there
		}
	}

	// страна -> "1-" + телефонный код; "1-000" для остальных
	public static String CountryToN(String Name) {
		String[][] T = {{"UK", "044"}, {"USA", "001"}, {"Russia", "007"}, {"\u0420\u043e\u0441\u0441\u0438\u044f", "007"},
				{"Germany", "049"}, {"France", "033"}, {"Spain", "034"}, {"China", "086"}, {"Italy", "039"},
				{"Czech Republic", "420"}, {"Japan", "081"}, {"Korea", "082"}};
		// The name is trimmed and compared without case, so " usa " gives "1-001".
		for (String[] C : T) if (C[0].equalsIgnoreCase(Name.trim())) return "1-" + C[1];
		return "1-000";
	}

	// рейтинг - средний результат за партию
	public static double AcRatingDown(double Rating, int Kon, double Games, double Score, double Koef) {
		// Kon of zero or less returns the rating unchanged, which avoids dividing by zero.
		if (Kon <= 0) return Rating;
		// A weighted average in which Games results of Score replace as many old ones: Rating 100,
		// Kon 4, Games 1, Score 200, Koef 1 gives (300 + 200) / 4 = 125.
		return (Rating * (Kon - Games) + Score * Games * Koef) / Kon;
	}

	public static double AcRatingUp(double Rating, int Kon, int Score, double Old, double Koef) {
		if (Kon <= 0) return Rating;
		// Moves the rating by the difference spread over Kon games: 100 + (200 - 100) * 1 / 4 =
		// 125.
		return Rating + (Score - Old) * Koef / Kon;
	}

	public static String PlusZero2(double V) {
		// Locale.US keeps a dot as the separator, so 3.14159 gives "3.14".
		return String.format(Locale.US, "%.2f", V);
	}

	// подчёркнутый текст; Kak как у MyWrite: 1/4 центр, 2/5 слева, 3/6 справа; 1-3 y - верх, 4-6 y - база
	public static Bitmap MyWriteUL(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
		// A Kak outside 1..6 draws nothing and returns the bitmap untouched.
		if (Kak < 1 || Kak > 6) return BMIn;
		Paint P = new Paint();
		P.setAntiAlias(true);
		P.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		P.setTextSize(Size);
		P.setColor(MyColor);
		Rect B = new Rect(0, 0, 0, 0);
		P.getTextBounds(S, 0, S.length(), B);
		P.setUnderlineText(true);
		// K is 0 for Kak 1 or 4 (centre), 1 for 2 or 5 (left) and 2 for 3 or 6 (right). Centring
		// text 40 px wide between x1 0 and x2 100 gives x = 30.
		int K = (Kak - 1) % 3;
		int x = K == 0 ? x1 + (x2 - x1 - B.width()) / 2 : K == 1 ? x1 : x2 - B.width();
		// For Kak 1..3, y is the top, so the baseline moves down by the text height. The text is
		// drawn into BMIn itself, which must be mutable.
		new Canvas(BMIn).drawText(S, x, Kak <= 3 ? y + B.height() : y, P);
		return BMIn;
	}

	// вертикальный градиент: цвет 1 сверху, цвет 2 снизу
	public static void Gradient(Bitmap BMIn, int r1, int g1, int b1, int r2, int g2, int b2, int x1, int y1, int x2, int y2) {
		Paint P = new Paint();
		// The gradient runs only along y from y1 to y2; CLAMP keeps the end colours past those
		// rows.
		P.setShader(new LinearGradient(0, y1, 0, y2, Color.rgb(r1, g1, b1), Color.rgb(r2, g2, b2), Shader.TileMode.CLAMP));
		new Canvas(BMIn).drawRect(x1, y1, x2, y2, P);
	}
}
