package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

// Shared state and services of the card games: the player's account on the game's server, the
// world tables and statistics, the licence (device key and online licence) and a few drawing and
// formatting helpers. Everything is static and is called from the UI thread.
//
// Server calls: each one is ONE POST to PHPPath + Index (see Post), made on a worker thread and
// waited for, so the caller blocks until the exchange is over. Each sets WTGood (true only for a
// good answer), fills the fields its callers read and never throws; returned Strings are never
// null ("" on failure).
public class GAMES {

	// ---------------------------------------------------------------------------------------------
	// Records

	// The account record. A field added here must also be copied by the login snapshot of the
	// caller and sent/read by UsersCreateAc/UsersReadAc.
	public static class TDiDUser {
		public String Nick = "", Pw = "", EMail = "", City = "";
		public String Country1 = "", Country2 = "1-000";	// typed country, its code (CountryToN)
		public String Sex = "M", DateR = "00.00.0000";		// "M"/"W", registration dd.MM.yyyy
		public String R01 = "", R02 = "", R03 = "";			// reserved
		public int R04 = 0;									// DiDs balance
		public int R05 = 0, R06 = 0;						// reserved
	}

	// One row of the account top ten of a game. Nick "" is an empty row.
	public static class TDiDTop10 {
		public String Nick = "", Country = "", Sex = "", City = "";
		public double Rating = 0;
	}

	// ---------------------------------------------------------------------------------------------
	// State

	public static byte AcOpen = 1;				// 1 logged out, 2 logged in, 3 logged in + rated play
	public static TDiDUser AcUser = new TDiDUser();
	public static TDiDTop10[] AcTop10 = NewTop10();	// rows 1..10, never null
	public static boolean AcIsOnDisk = false;		// account stored in the prefs "Account"
	public static String AcGameID = "";
	public static boolean AcGameOn = false;
	public static String Index = "indexcrd07.php";	// the server script
	// Base address of the server; the "PHPPath" preference of "Champions" replaces it.
	public static String PHPPath = "http://localhost/";

	public static byte WTState = 0;				// 0 idle, 1 clock drawn next, 2 send now
	public static String WTPlaceX = "-1";			// place from ServerWriteRes(Ac), "-1" none yet
	public static boolean WTAccount = false;		// the result to send is an account result
	public static boolean WTGood = false;			// the last server exchange was good
	public static String ResultPOST = "";			// answer of UsersCreateAc/UsersReadAc/UsersReadDiDs
	public static byte ShowWindows = 2;			// world top tab: 1 local, 2 device table, 3 accounts

	// World top ten, rows 1..10; WTNick "#" is an empty row. WTR07 is the sex ("M"/"W").
	public static String[] WTNick = NewRows("#"), WTPlace = NewRows(""), WTR07 = NewRows(""),
			WTCountry = NewRows(""), WTCity = NewRows(""), WTScore = NewRows("");

	public static boolean Slow = false;			// set by the start screen only
	public static byte N_Link = 1;					// which link mirror the About page shows
	public static String LinkYandex = "http://localhost/pay";	// both replaced by ReadPay
	public static String LinkPay = "http://localhost/pay";
	public static int Price = 0;					// licence price in DiDs (ReadPay); 0 = not for sale
	public static boolean ShowAdv = false;			// ReadShowAdv
	public static String ShowAdvKey = "", KeyNews = "";

	// Identity of the game, set by the caller on start; ng and vgt go with every server call.
	public static byte N_G = 0, V_G = 0, X_G = 0;
	public static int L_G = 0;
	public static String VGT = "";

	// Length limits of the account fields (CheckSA).
	public static final int MaxNick = 16, MaxCity = 30, MaxPw = 16, MinPw = 4, MaxMail = 40,
			MaxCountry = 30;

	// Statistics: Stat[1..4] = games, sessions, plus points, minus points (increments to send,
	// or the totals after ServerReadStat); Stat1/Stat2 runs and first runs, Stat3 likes, Stat4 the
	// last liker.
	public static int[] Stat = new int[5];
	public static int Stat1 = 0, Stat2 = 0, Stat3 = 0;
	public static String Stat4 = "";

	// ---------------------------------------------------------------------------------------------
	// Licence and device

	public static String imei = "";				// the device name (getDeviceName)
	public static String DiDKey = "";				// the key the user entered
	// 0 full licence by device key, 1 freeware, 2 not known (no connection), 3 not freeware
	public static byte LicStat = 2;
	public static boolean LicOnLine = false;		// licence bought on the account
	public static boolean Demo = true;
	public static String LicKeyY = "", LicKeyN = "";	// keys ReadDemo asks about

	// Connection timeouts of one exchange, and the longest wait for the worker thread, in ms.
	private static final int ConnectMs = 3000, ReadMs = 3000, WaitMs = 6500;

	private static final char[] Hex = "0123456789ABCDEF".toCharArray();

	private static String[] NewRows(String S) {
		String[] A = new String[11];
		for (int i = 0; i < A.length; i++) A[i] = S;
		return A;
	}

	private static TDiDTop10[] NewTop10() {
		TDiDTop10[] A = new TDiDTop10[11];
		for (int i = 0; i < A.length; i++) A[i] = new TDiDTop10();
		return A;
	}

	// A name of this device that stays the same from launch to launch (no Context is needed):
	// manufacturer and model, e.g. "Samsung SM-A515F".
	public static String getDeviceName() {
		String Man = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();
		String Model = Build.MODEL == null ? "" : Build.MODEL.trim();
		if (Man.length() > 0) Man = Man.substring(0, 1).toUpperCase(Locale.ROOT) + Man.substring(1);
		String S;
		if (Model.toLowerCase(Locale.ROOT).startsWith(Man.toLowerCase(Locale.ROOT))) S = Model;
		else S = (Man + " " + Model).trim();
		if (S.equals("")) S = "Android";
		return S;
	}

	// Code 1: the device code the user sends to get a key, "XXXX-XXXX-XXXX" (hex), from the device
	// name. Deterministic.
	public static String IMEIToCode1(String imei) {
		byte[] D = Sha256("Code1|" + (imei == null ? "" : imei));
		if (D == null) return "0000-0000-0000";
		return Groups(D, 12);
	}

	// Code 2: the key that licenses the device whose code 1 is given, "XXXX-XXXX-XXXX-XXXX" (hex):
	// an HMAC-SHA256 of code 1 under the game's own secret. Deterministic, never "".
	public static String Cod1ToCode2(String code1) {
		String C = code1 == null ? "" : code1.trim().toUpperCase(Locale.ROOT);
		try {
			Mac M = Mac.getInstance("HmacSHA256");
			M.init(new SecretKeySpec(KeySecret(), "HmacSHA256"));
			return Groups(M.doFinal(("Code2|" + C).getBytes(StandardCharsets.UTF_8)), 16);
		} catch (Exception e) {
			// No HMAC: a value no key entry can equal, so nothing is licensed by mistake.
			return "\u0000";
		}
	}

	// The HMAC key, built from the game's identity text.
	private static byte[] KeySecret() {
		byte[] D = Sha256("ru.solberen.units.GAMES|CardGames|Cod1ToCode2|v1");
		return D == null ? new byte[] {1} : D;
	}

	private static byte[] Sha256(String S) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(S.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			return null;
		}
	}

	// The first Kol hex digits of D, in groups of four joined by "-".
	private static String Groups(byte[] D, int Kol) {
		StringBuilder B = new StringBuilder();
		for (int i = 0; i < Kol; i++) {
			if (i > 0 & i % 4 == 0) B.append('-');
			int V = D[i / 2] & 0xFF;
			B.append(Hex[i % 2 == 0 ? V >> 4 : V & 15]);
		}
		return B.toString();
	}

	// True when the logged-in account has bought game gameNo: its flag in the licence block
	// (game N at N-1 in the first block, at N-81 in the second) is 'Y'. False on any failure.
	public static boolean IsOnLineLic(int gameNo, boolean first80) {
		String L = UsersReadLics(first80);
		if (!WTGood | L.length() < 80) return false;
		int p = first80 ? gameNo - 1 : gameNo - 81;
		if (p < 0 | p >= L.length()) return false;
		return L.charAt(p) == 'Y';
	}

	// Asks the server whether this version is freeware: "Y" -> LicStat 1, "N" -> 3, no good
	// answer -> 2. Never sets 0, which only a matching device key gives.
	public static void ReadDemo() {
		String S = Post(Index, "f", "ReadDemo", "keyy", LicKeyY, "keyn", LicKeyN);
		WTGood = "Y".equals(S) | "N".equals(S);
		if ("Y".equals(S)) LicStat = 1;
		else if ("N".equals(S)) LicStat = 3;
		else LicStat = 2;
	}

	// ---------------------------------------------------------------------------------------------
	// The exchange with the server

	// Post: the one exchange with the server, used by GAMES and by CARDS0 (same package).
	// - script: the script name, appended to PHPPath (null -> Index).
	// - keyValues: name, value, name, value, ...; the first pair is ("f", <method name>). Post
	//   puts the identity ng = N_G and vgt = VGT right after it. A null value is sent as "".
	// - Sends one POST (application/x-www-form-urlencoded, UTF-8) from a worker thread and waits
	//   for it at most a few seconds (connect 3 s, read 3 s, whole wait 6.5 s).
	// - Returns the answer body, trimmed, when the status is 200; otherwise (other status, IO
	//   error, timeout) null. Sets WTGood = (the answer is not null); callers then check the body
	//   themselves. Never throws; touches no other field.
	static String Post(String script, String... keyValues) {
		final String Url = PHPPath + (script == null ? Index : script);

		StringBuilder B = new StringBuilder();
		for (int i = 0; i < keyValues.length / 2; i++) {
			AddPair(B, keyValues[2 * i], keyValues[2 * i + 1]);
			if (i == 0) {
				AddPair(B, "ng", "" + N_G);
				AddPair(B, "vgt", VGT);
			}
		}
		final byte[] Body = B.toString().getBytes(StandardCharsets.UTF_8);

		String S = null;
		FutureTask<String> Task = new FutureTask<String>(new Callable<String>() {
			public String call() {
				return Exchange(Url, Body);
			}
		});
		try {
			Thread T = new Thread(Task, "GAMES.Post");
			T.setDaemon(true);
			T.start();
			S = Task.get(WaitMs, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Task.cancel(true);
			Thread.currentThread().interrupt();
			S = null;
		} catch (Throwable e) {
			Task.cancel(true);
			S = null;
		}
		WTGood = S != null;
		return S;
	}

	private static void AddPair(StringBuilder B, String K, String V) {
		try {
			if (B.length() > 0) B.append('&');
			B.append(URLEncoder.encode(K == null ? "" : K, "UTF-8")).append('=')
					.append(URLEncoder.encode(V == null ? "" : V, "UTF-8"));
		} catch (Exception e) {
			// UTF-8 is always there
		}
	}

	// Runs on the worker thread: the POST itself. The trimmed body on status 200, else null.
	private static String Exchange(String Url, byte[] Body) {
		HttpURLConnection C = null;
		try {
			C = (HttpURLConnection) new URL(Url).openConnection();
			C.setConnectTimeout(ConnectMs);
			C.setReadTimeout(ReadMs);
			C.setUseCaches(false);
			C.setDoOutput(true);
			C.setRequestMethod("POST");
			C.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			C.setFixedLengthStreamingMode(Body.length);
			OutputStream O = C.getOutputStream();
			O.write(Body);
			O.close();
			if (C.getResponseCode() != 200) return null;
			InputStream I = C.getInputStream();
			ByteArrayOutputStream R = new ByteArrayOutputStream();
			byte[] Buf = new byte[4096];
			int n;
			while ((n = I.read(Buf)) > 0) R.write(Buf, 0, n);
			I.close();
			return new String(R.toByteArray(), StandardCharsets.UTF_8).trim();
		} catch (Throwable e) {
			return null;
		} finally {
			if (C != null) C.disconnect();
		}
	}

	// The rows of an answer ("\n" between rows, "\t" between fields); none for "".
	private static String[][] Rows(String S) {
		if (S == null || S.equals("")) return new String[0][];
		String[] L = S.split("\n", -1);
		String[][] R = new String[L.length][];
		for (int i = 0; i < L.length; i++) {
			String Line = L[i];
			if (Line.endsWith("\r")) Line = Line.substring(0, Line.length() - 1);
			R[i] = Line.split("\t", -1);
		}
		return R;
	}

	// The plain decimal form of an integer answer, or null when S is not one.
	private static String IntText(String S) {
		if (S == null) return null;
		try {
			return Integer.toString(Integer.parseInt(S.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String Str(String S) {
		return S == null ? "" : S;
	}

	// One call whose good answer is "0".
	private static void PostOk(String... keyValues) {
		String S = Post(Index, keyValues);
		WTGood = "0".equals(S);
	}

	// ---------------------------------------------------------------------------------------------
	// Accounts

	// Creates the account u. ResultPOST: "0" created, "1" the nick exists, "2" not created,
	// "" no answer. u is not changed.
	public static void UsersCreateAc(TDiDUser u) {
		ResultPOST = "";
		String S = Post(Index, "f", "UsersCreateAc", "nick", u.Nick, "pw", u.Pw, "mail", u.EMail,
				"city", u.City, "c1", u.Country1, "c2", u.Country2, "date", u.DateR, "sex", u.Sex,
				"r01", u.R01, "r02", u.R02, "r03", u.R03, "r04", "" + u.R04, "r05", "" + u.R05,
				"r06", "" + u.R06);
		if ("0".equals(S) | "1".equals(S) | "2".equals(S)) ResultPOST = S;
		WTGood = "0".equals(S);
	}

	// Logs in: ResultPOST "0" and AcUser filled from the server when nick/pw are right, else the
	// server's code ("1") or "" and AcUser untouched.
	public static void UsersReadAc(String nick, String pw) {
		ResultPOST = "";
		String S = Post(Index, "f", "UsersReadAc", "nick", nick, "pw", pw);
		WTGood = false;
		String[][] R = Rows(S);
		if (R.length == 0) return;
		if (!R[0][0].equals("0")) {
			ResultPOST = R[0][0];
			return;
		}
		if (R.length < 2 || R[1].length < 12) return;
		String[] F = R[1];
		int R04, R05, R06;
		try {
			R04 = Integer.parseInt(F[9].trim());
			R05 = Integer.parseInt(F[10].trim());
			R06 = Integer.parseInt(F[11].trim());
		} catch (NumberFormatException e) {
			return;
		}
		AcUser.Nick = Str(nick);
		AcUser.Pw = Str(pw);
		AcUser.EMail = F[0];
		AcUser.City = F[1];
		AcUser.Country1 = F[2];
		AcUser.Country2 = F[3];
		AcUser.DateR = F[4];
		AcUser.Sex = F[5];
		AcUser.R01 = F[6];
		AcUser.R02 = F[7];
		AcUser.R03 = F[8];
		AcUser.R04 = R04;
		AcUser.R05 = R05;
		AcUser.R06 = R06;
		ResultPOST = "0";
		WTGood = true;
	}

	// The number of accounts, "" on failure.
	public static String UsersReadKolAc() {
		String S = IntText(Post(Index, "f", "UsersReadKolAc"));
		WTGood = S != null;
		return Str(S);
	}

	// The 80 licence flags ('Y'/'N') of the block of games 1..80 (first80) or 81..160 of the
	// logged-in account; "" on failure.
	public static String UsersReadLics(boolean first80) {
		String S = Post(Index, "f", "UsersReadLics", "nick", AcUser.Nick, "pw", AcUser.Pw,
				"first80", first80 ? "1" : "0");
		WTGood = S != null && S.length() >= 80 && S.matches("[YN]+");
		return WTGood ? S : "";
	}

	// Stores the licence block lics (at least 80 'Y'/'N') of the logged-in account.
	public static void UsersSaveLics(String lics, boolean first80) {
		PostOk("f", "UsersSaveLics", "nick", AcUser.Nick, "pw", AcUser.Pw,
				"first80", first80 ? "1" : "0", "lics", lics);
	}

	// ResultPOST = the DiDs balance of the logged-in account (plain integer), "" on failure.
	public static void UsersReadDiDs() {
		String S = IntText(Post(Index, "f", "UsersReadDiDs", "nick", AcUser.Nick, "pw", AcUser.Pw));
		WTGood = S != null;
		ResultPOST = Str(S);
	}

	// Adds delta (a bonus, or minus a price) to the DiDs balance of the logged-in account.
	public static void UsersSaveDiDs(int delta) {
		PostOk("f", "UsersSaveDiDs", "nick", AcUser.Nick, "pw", AcUser.Pw, "delta", "" + delta);
	}

	// The place a rating takes among the accounts of game gameId; "" on failure.
	public static String UsersReadPlace(double rating, String gameId) {
		String S = IntText(Post(Index, "f", "UsersReadPlace", "rating", Double.toString(rating),
				"gid", gameId));
		WTGood = S != null;
		return Str(S);
	}

	// Fills AcTop10[1..10] (best rating first, unused rows Nick "") for game gameId. On failure
	// the rows keep their values.
	public static void UsersReadTop10(String gameId) {
		String[][] R = Rows(Post(Index, "f", "UsersReadTop10", "gid", gameId));
		if (!WTGood) return;
		TDiDTop10[] T = NewTop10();
		for (int i = 0; i < R.length & i < 10; i++) {
			if (R[i].length < 5) {
				WTGood = false;
				return;
			}
			try {
				T[i + 1].Rating = Double.parseDouble(R[i][4].trim());
			} catch (NumberFormatException e) {
				WTGood = false;
				return;
			}
			T[i + 1].Nick = R[i][0];
			T[i + 1].Country = R[i][1];
			T[i + 1].Sex = R[i][2];
			T[i + 1].City = R[i][3];
		}
		for (int i = 1; i <= 10; i++) AcTop10[i] = T[i];
	}

	// ---------------------------------------------------------------------------------------------
	// World tables and statistics

	// The number of results in world table tab (2 device table, 3 account table); "" on failure.
	public static String ServerReadKols(byte tab) {
		String S = IntText(Post(Index, "f", "ServerReadKols", "tab", "" + tab));
		WTGood = S != null;
		return Str(S);
	}

	// Fills WTPlace/WTNick/WTCountry/WTCity/WTR07/WTScore rows 1..10 from world table tab;
	// unused rows get WTNick "#". On failure the rows keep their values.
	public static void ServerReadTop10(byte tab) {
		String[][] R = Rows(Post(Index, "f", "ServerReadTop10", "tab", "" + tab));
		if (!WTGood) return;
		for (int i = 0; i < R.length & i < 10; i++) {
			if (R[i].length < 6) {
				WTGood = false;
				return;
			}
		}
		for (int i = 1; i <= 10; i++) {
			boolean Is = i <= R.length;
			WTPlace[i] = Is ? R[i - 1][0] : "";
			WTNick[i] = Is ? R[i - 1][1] : "#";
			WTCountry[i] = Is ? R[i - 1][2] : "";
			WTCity[i] = Is ? R[i - 1][3] : "";
			WTR07[i] = Is ? R[i - 1][4] : "";
			WTScore[i] = Is ? R[i - 1][5] : "";
		}
	}

	// Reads the totals: Stat1 runs, Stat2 first runs, Stat3 likes, Stat4 last liker, Stat[1..4]
	// games, sessions, plus, minus. On failure they keep their values.
	public static void ServerReadStat() {
		String[][] R = Rows(Post(Index, "f", "ServerReadStat"));
		if (!WTGood) return;
		WTGood = false;
		if (R.length < 1 || R[0].length < 8) return;
		String[] F = R[0];
		int[] V = new int[8];
		try {
			for (int i = 0; i < 8; i++) if (i != 3) V[i] = Integer.parseInt(F[i].trim());
		} catch (NumberFormatException e) {
			return;
		}
		Stat1 = V[0];
		Stat2 = V[1];
		Stat3 = V[2];
		Stat4 = F[3];
		for (int i = 1; i <= 4; i++) Stat[i] = V[i + 3];
		WTGood = true;
	}

	// Sends a result to the device world table; returns the place it takes ("" on failure).
	public static String ServerWriteRes(String nick, String country, String city, String sex,
			int score, String x1, String x2) {
		return WriteRes("ServerWriteRes", "2", nick, country, city, sex, score, x1, x2);
	}

	// The same for the account world table.
	public static String ServerWriteResAc(String nick, String country, String city, String sex,
			int score, String x1, String x2) {
		return WriteRes("ServerWriteResAc", "3", nick, country, city, sex, score, x1, x2);
	}

	private static String WriteRes(String F, String Tab, String nick, String country, String city,
			String sex, int score, String x1, String x2) {
		String S = IntText(Post(Index, "f", F, "tab", Tab, "nick", nick, "country", country,
				"city", city, "sex", sex, "score", "" + score, "x1", x1, "x2", x2));
		WTGood = S != null;
		return Str(S);
	}

	// Counts runs launches, of which firstRun first launches.
	public static void ServerWriteStat1(int runs, int firstRun) {
		PostOk("f", "ServerWriteStat1", "runs", "" + runs, "first", "" + firstRun);
	}

	// Counts likes likes, the last by name.
	public static void ServerWriteStat2(int likes, String name) {
		PostOk("f", "ServerWriteStat2", "likes", "" + likes, "name", name);
	}

	// Adds stat[1..4] (games, sessions, plus, minus) to the totals.
	public static void ServerWriteStat3(int[] stat) {
		PostOk("f", "ServerWriteStat3", "s1", "" + stat[1], "s2", "" + stat[2], "s3", "" + stat[3],
				"s4", "" + stat[4]);
	}

	// Zeroes Stat before the caller fills in the increments of one game.
	public static void NullStat() {
		for (int i = 0; i < Stat.length; i++) Stat[i] = 0;
	}

	// ---------------------------------------------------------------------------------------------
	// Settings from the server

	public static void ReadLinkWT() {
		PostOk("f", "ReadLinkWT");
	}

	public static void ReadLinkStat() {
		PostOk("f", "ReadLinkStat");
	}

	// ShowAdv: "1" shows ads, "0" not; no good answer -> no ads.
	public static void ReadShowAdv() {
		String S = Post(Index, "f", "ReadShowAdv", "key", ShowAdvKey);
		WTGood = "0".equals(S) | "1".equals(S);
		ShowAdv = "1".equals(S);
	}

	// Price, LinkPay, LinkYandex from one row "price \t linkPay \t linkYandex". On failure they
	// keep their values.
	public static void ReadPay() {
		String[][] R = Rows(Post(Index, "f", "ReadPay", "key", KeyNews));
		if (!WTGood) return;
		WTGood = false;
		if (R.length < 1 || R[0].length < 3) return;
		String[] F = R[0];
		int P;
		try {
			P = Integer.parseInt(F[0].trim());
		} catch (NumberFormatException e) {
			return;
		}
		if (F[1].trim().equals("") | F[2].trim().equals("")) return;
		Price = P;
		LinkPay = F[1].trim();
		LinkYandex = F[2].trim();
		WTGood = true;
	}

	// ---------------------------------------------------------------------------------------------
	// Helpers

	// Country name (Latin or Cyrillic) -> code "R-NNN": R the region (2 Europe, 3 Asia, 4 North
	// America, 5 South America, 6 Oceania), NNN the ISO 3166 numeric code. "1-000" = unknown.
	private static final String[][] Countries = {
		{"2-643", "russia", "russianfederation", "rf", "\u0440\u043e\u0441\u0441\u0438\u044f", "\u0440\u0444"},
		{"2-804", "ukraine", "\u0443\u043a\u0440\u0430\u0438\u043d\u0430"},
		{"2-112", "belarus", "\u0431\u0435\u043b\u0430\u0440\u0443\u0441\u044c", "\u0431\u0435\u043b\u043e\u0440\u0443\u0441\u0441\u0438\u044f"},
		{"3-398", "kazakhstan", "\u043a\u0430\u0437\u0430\u0445\u0441\u0442\u0430\u043d"},
		{"2-250", "france", "\u0444\u0440\u0430\u043d\u0446\u0438\u044f"},
		{"2-276", "germany", "deutschland", "\u0433\u0435\u0440\u043c\u0430\u043d\u0438\u044f"},
		{"2-826", "uk", "unitedkingdom", "greatbritain", "england", "\u0432\u0435\u043b\u0438\u043a\u043e\u0431\u0440\u0438\u0442\u0430\u043d\u0438\u044f", "\u0430\u043d\u0433\u043b\u0438\u044f"},
		{"2-380", "italy", "italia", "\u0438\u0442\u0430\u043b\u0438\u044f"},
		{"2-724", "spain", "espana", "\u0438\u0441\u043f\u0430\u043d\u0438\u044f"},
		{"2-616", "poland", "polska", "\u043f\u043e\u043b\u044c\u0448\u0430"},
		{"2-528", "netherlands", "holland", "\u043d\u0438\u0434\u0435\u0440\u043b\u0430\u043d\u0434\u044b", "\u0433\u043e\u043b\u043b\u0430\u043d\u0434\u0438\u044f"},
		{"2-203", "czechia", "czechrepublic", "\u0447\u0435\u0445\u0438\u044f"},
		{"2-246", "finland", "\u0444\u0438\u043d\u043b\u044f\u043d\u0434\u0438\u044f"},
		{"2-428", "latvia", "\u043b\u0430\u0442\u0432\u0438\u044f"},
		{"2-440", "lithuania", "\u043b\u0438\u0442\u0432\u0430"},
		{"2-233", "estonia", "\u044d\u0441\u0442\u043e\u043d\u0438\u044f"},
		{"3-792", "turkey", "turkiye", "\u0442\u0443\u0440\u0446\u0438\u044f"},
		{"3-376", "israel", "\u0438\u0437\u0440\u0430\u0438\u043b\u044c"},
		{"3-156", "china", "\u043a\u0438\u0442\u0430\u0439"},
		{"3-392", "japan", "\u044f\u043f\u043e\u043d\u0438\u044f"},
		{"3-356", "india", "\u0438\u043d\u0434\u0438\u044f"},
		{"4-840", "usa", "us", "unitedstates", "unitedstatesofamerica", "america", "\u0441\u0448\u0430", "\u0430\u043c\u0435\u0440\u0438\u043a\u0430"},
		{"4-124", "canada", "\u043a\u0430\u043d\u0430\u0434\u0430"},
		{"5-076", "brazil", "brasil", "\u0431\u0440\u0430\u0437\u0438\u043b\u0438\u044f"},
		{"6-036", "australia", "\u0430\u0432\u0441\u0442\u0440\u0430\u043b\u0438\u044f"},
	};

	public static String CountryToN(String country) {
		if (country == null) return "1-000";
		// Case, spaces, dots, hyphens and the letter yo do not matter.
		String S = country.trim().toLowerCase(Locale.ROOT).replace('\u0451', '\u0435');
		StringBuilder B = new StringBuilder();
		for (int i = 0; i < S.length(); i++) {
			char Ch = S.charAt(i);
			if (Ch != ' ' & Ch != '.' & Ch != '-' & Ch != '_') B.append(Ch);
		}
		S = B.toString();
		for (String[] C : Countries)
			for (int j = 1; j < C.length; j++)
				if (C[j].equals(S)) return C[0];
		return "1-000";
	}

	// v with two decimals, e.g. 12.5 -> "12.50", -3 -> "-3.00".
	public static String PlusZero2(double v) {
		if (Double.isNaN(v) | Double.isInfinite(v)) return "0.00";
		String S = String.format(Locale.US, "%.2f", v);
		if (S.equals("-0.00")) S = "0.00";
		return S;
	}

	// Account rating: the average result of the account's games, over the last maxKons games.
	// One game with result x, being game number k, moves the rating R to
	//     R + (x - R) / n,   n = min(k, maxKons)
	// (the plain mean while k <= maxKons, then a running average that weighs about the last
	// maxKons games). AcRatingDown charges the net games ending at number kon in advance as lost
	// by crush (x = -crush); AcRatingUp then replaces the charge of game kon by its real result
	// res, adding (res + crush) / n. So Down then Up (net 1) gives R + (res - R) / n.
	public static double AcRatingDown(double rating, int kon, int net, int crush, int maxKons) {
		double R = rating;
		for (int k = kon - net + 1; k <= kon; k++) R = R + (-crush - R) / RatingN(k, maxKons);
		return R;
	}

	public static double AcRatingUp(double rating, int kon, int res, int crush, int maxKons) {
		return rating + ((double) res + crush) / RatingN(kon, maxKons);
	}

	private static int RatingN(int k, int maxKons) {
		int M = Math.max(maxKons, 1);
		return Math.min(Math.max(k, 1), M);
	}

	// ---------------------------------------------------------------------------------------------
	// Drawing

	// Writes S underlined (a link) into BMIn, laid out like the view's MyWrite: Kak 1..3 take y
	// as the top of the text, 4..6 as the baseline; 1/4 centre in [x1, x2], 2/5 start at x1, 3/6
	// end at x2. Returns BMIn.
	public static Bitmap MyWriteUL(Bitmap BMIn, String S, int Size, int MyColor,
			int x1, int x2, int y, byte Kak) {
		Canvas canvas = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		paint.setTextSize(Size);
		paint.setColor(MyColor);

		Rect bounds = new Rect(0, 0, 0, 0);
		paint.getTextBounds(S, 0, S.length(), bounds);

		int x, yb;
		if (Kak == 1 | Kak == 4) x = (x2 - x1 - bounds.width()) / 2 + x1;
		else if (Kak == 3 | Kak == 6) x = x2 - bounds.width();
		else if (Kak == 2 | Kak == 5) x = x1;
		else return BMIn;
		yb = Kak <= 3 ? y + bounds.height() : y;

		canvas.drawText(S, x, yb, paint);
		// The line sits a little under the baseline and spans the measured text.
		float Th = Math.max(1f, Size / 12f);
		float Ly = yb + Math.max(2f, Size / 8f);
		paint.setStrokeWidth(Th);
		canvas.drawLine(x, Ly, x + Math.max(bounds.width(), 1), Ly, paint);
		return BMIn;
	}

	// Fills the rectangle (left, top, right, bottom) of bm with a horizontal linear gradient from
	// (r1, g1, b1) on the left to (r2, g2, b2) on the right. Returns bm.
	public static Bitmap Gradient(Bitmap bm, int r1, int g1, int b1, int r2, int g2, int b2,
			int left, int top, int right, int bottom) {
		int C1 = 0xFF000000 | (r1 << 16) | (g1 << 8) | b1;
		int C2 = 0xFF000000 | (r2 << 16) | (g2 << 8) | b2;
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(new LinearGradient(left, top, right, top, C1, C2, Shader.TileMode.CLAMP));
		new Canvas(bm).drawRect(left, top, right, bottom, paint);
		return bm;
	}
}
