// Stand-in for the game's server, for runs and tests here (not the real server). A small HTTP
// server on the loopback address (the JDK's com.sun.net.httpserver) that keeps all its data in
// memory and answers the requests GAMES and CARDS0 send (wire protocol: one POST per call to
// <base>/indexcrd07.php, form fields f, ng, vgt and the call's own fields). Every answer is computed
// from its data: accounts, per-game account records, the device (2) and account (3) world tables,
// statistics, DiDs balances and licence flags. Its licence side always refuses: ReadDemo answers
// "N" (not freeware) and the licence flags stay 'N' until the game's own UsersSaveLics writes 'Y'.
// Run: mvn -q compile exec:java -Dexec.mainClass=ru.solberen.stub.GameServer [-Dstub.port=PORT]
// (port 8079 by default; not -Dexec.args, which would also replace the build's aapt arguments).
package ru.solberen.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServer {

	public static final String SCRIPT = "indexcrd07.php";
	public static final int PRICE = 100;
	static final String NO_LICS = "N".repeat(80);

	static class Account {
		String pw, mail, city, c1, c2, date, sex, r01, r02, r03;
		int dids, r05, r06;
		String lics1 = NO_LICS, lics2 = NO_LICS;
		final Map<String, GameRec> games = new HashMap<>();
	}

	static class GameRec {
		int kon, konl, score, best, sessions, place, r1, r2;
		double rating;
	}

	static class Result {
		String nick, country, city, sex, x1, x2;
		int score;
	}

	/** Thrown for a malformed request: answered with HTTP 400. */
	static class Bad extends RuntimeException {
		Bad(String m) { super(m); }
	}

	private final HttpServer http;
	private final Map<String, Account> accounts = new LinkedHashMap<>();
	private final List<Result> table2 = new ArrayList<>(), table3 = new ArrayList<>();
	private long runs, firstRuns, likes, games, sessions, plus, minus;
	private String lastLiker = "";

	private GameServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/" + SCRIPT, this::handle);
		http.createContext("/pay", ex -> answer(ex, 200, "Stand-in pay page: nothing is sold here."));
	}

	/** Starts a stand-in on port (0 = a free port). */
	public static GameServer start(int port) throws IOException {
		GameServer s = new GameServer(port);
		s.http.start();
		return s;
	}

	public int port() { return http.getAddress().getPort(); }

	/** The value for GAMES.PHPPath: http://127.0.0.1:PORT/ */
	public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

	public void stop() { http.stop(0); }

	/** For tests: sets the DiDs balance of an account; false if there is no such account. */
	public synchronized boolean setDiDs(String nick, int dids) {
		Account a = accounts.get(nick);
		if (a != null) a.dids = dids;
		return a != null;
	}

	public static void main(String[] args) throws Exception {
		String port = args.length > 0 ? args[0] : System.getProperty("stub.port", "8079");
		GameServer s = start(Integer.parseInt(port.trim()));
		System.out.println(s.baseUrl());
		Thread.currentThread().join();
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			if (!"POST".equals(ex.getRequestMethod())) { answer(ex, 405, "POST only"); return; }
			Map<String, String> p = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String body;
			synchronized (this) { body = call(p); }
			answer(ex, 200, body);
		} catch (Bad | IllegalArgumentException e) {
			answer(ex, 400, "bad request: " + e.getMessage());
		}
	}

	private static void answer(HttpExchange ex, int status, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		try (OutputStream o = ex.getResponseBody()) { o.write(b); }
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> p = new HashMap<>();
		for (String kv : form.split("&")) {
			if (kv.isEmpty()) continue;
			int i = kv.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
			String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
			p.put(k, v.replace('\t', ' ').replace('\n', ' ').replace('\r', ' '));
		}
		return p;
	}

	private static String str(Map<String, String> p, String k) {
		String v = p.get(k);
		if (v == null) throw new Bad("missing " + k);
		return v;
	}

	private static int num(Map<String, String> p, String k) {
		try { return Integer.parseInt(str(p, k).trim()); }
		catch (NumberFormatException e) { throw new Bad(k + " is not an integer"); }
	}

	private static double real(Map<String, String> p, String k) {
		try {
			double d = Double.parseDouble(str(p, k).trim());
			if (Double.isFinite(d)) return d;
		} catch (NumberFormatException e) { }
		throw new Bad(k + " is not a number");
	}

	private static String row(Object... f) {
		StringBuilder b = new StringBuilder();
		for (Object o : f) b.append(b.length() == 0 ? "" : "\t").append(o);
		return b.toString();
	}

	/** The account named by nick/pw, or null when the nick is unknown or the password wrong. */
	private Account login(Map<String, String> p) {
		Account a = accounts.get(str(p, "nick"));
		return a != null && a.pw.equals(str(p, "pw")) ? a : null;
	}

	private List<Result> table(Map<String, String> p) {
		int tab = num(p, "tab");
		if (tab == 2) return table2;
		if (tab == 3) return table3;
		throw new Bad("tab must be 2 or 3");
	}

	private String call(Map<String, String> p) {
		String f = str(p, "f");
		str(p, "ng");
		str(p, "vgt");
		switch (f) {
		case "UsersCreateAc": {
			String nick = str(p, "nick"), pw = str(p, "pw");
			if (nick.trim().isEmpty() || pw.isEmpty()) return "2";
			if (accounts.containsKey(nick)) return "1";
			Account a = new Account();
			a.pw = pw; a.mail = str(p, "mail"); a.city = str(p, "city"); a.c1 = str(p, "c1");
			a.c2 = str(p, "c2"); a.date = str(p, "date"); a.sex = str(p, "sex");
			a.r01 = str(p, "r01"); a.r02 = str(p, "r02"); a.r03 = str(p, "r03");
			num(p, "r04");			// sent, but a new balance is always 0
			a.r05 = num(p, "r05"); a.r06 = num(p, "r06");
			accounts.put(nick, a);
			return "0";
		}
		case "UsersReadKolAc":
			return "" + accounts.size();
		case "UsersReadPlace": {
			double rating = real(p, "rating");
			String gid = str(p, "gid");
			int place = 1;
			for (Account a : accounts.values()) {
				GameRec g = a.games.get(gid);
				if (g != null && g.rating > rating) place++;
			}
			return "" + place;
		}
		case "UsersReadTop10": {
			String gid = str(p, "gid");
			List<Map.Entry<String, Account>> l = new ArrayList<>();
			for (Map.Entry<String, Account> e : accounts.entrySet())
				if (e.getValue().games.containsKey(gid)) l.add(e);
			l.sort((x, y) -> Double.compare(y.getValue().games.get(gid).rating, x.getValue().games.get(gid).rating));
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < l.size() && i < 10; i++) {
				Account a = l.get(i).getValue();
				b.append(i == 0 ? "" : "\n").append(row(l.get(i).getKey(), a.c1, a.sex, a.city, a.games.get(gid).rating));
			}
			return b.toString();
		}
		case "ServerReadKols":
			return "" + table(p).size();
		case "ServerReadTop10": {
			List<Result> t = table(p);
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < t.size() && i < 10; i++) {
				Result r = t.get(i);
				b.append(i == 0 ? "" : "\n").append(row(i + 1, r.nick, r.country, r.city, r.sex, r.score));
			}
			return b.toString();
		}
		case "ServerReadStat":
			return row(runs, firstRuns, likes, lastLiker.isEmpty() ? "-" : lastLiker, games, sessions, plus, minus);
		case "ServerWriteRes":
		case "ServerWriteResAc": {
			List<Result> t = table(p);
			if (t != (f.equals("ServerWriteRes") ? table2 : table3)) throw new Bad("wrong tab for " + f);
			Result r = new Result();
			r.nick = str(p, "nick"); r.country = str(p, "country"); r.city = str(p, "city");
			r.sex = str(p, "sex"); r.score = num(p, "score"); r.x1 = str(p, "x1"); r.x2 = str(p, "x2");
			int i = 0;
			while (i < t.size() && t.get(i).score >= r.score) i++;	// ties go below earlier results
			t.add(i, r);
			return "" + (i + 1);
		}
		case "ServerWriteStat1":
			runs += num(p, "runs"); firstRuns += num(p, "first");
			return "0";
		case "ServerWriteStat2":
			likes += num(p, "likes"); lastLiker = str(p, "name");
			return "0";
		case "ServerWriteStat3":
			games += num(p, "s1"); sessions += num(p, "s2"); plus += num(p, "s3"); minus += num(p, "s4");
			return "0";
		case "ReadLinkWT":
		case "ReadLinkStat":
			return "0";
		case "ReadShowAdv":
			str(p, "key");
			return "0";
		case "ReadPay":
			str(p, "key");
			return row(PRICE, baseUrl() + "pay", baseUrl() + "pay");
		case "ReadDemo":
			str(p, "keyy"); str(p, "keyn");
			return "N";
		default:
			return accountCall(f, p);
		}
	}

	/** The calls that need a right nick and password; "1" otherwise. */
	private String accountCall(String f, Map<String, String> p) {
		switch (f) {
		case "UsersReadAc": case "UsersReadLics": case "UsersSaveLics": case "UsersReadDiDs":
		case "UsersSaveDiDs": case "UsersReadGameCARDS": case "UsersSaveGameCARDS": break;
		default: throw new Bad("unknown f " + f);
		}
		Account a = login(p);
		if (a == null) return "1";
		switch (f) {
		case "UsersReadAc":
			return "0\n" + row(a.mail, a.city, a.c1, a.c2, a.date, a.sex, a.r01, a.r02, a.r03, a.dids, a.r05, a.r06);
		case "UsersReadLics":
			return first80(p) ? a.lics1 : a.lics2;
		case "UsersSaveLics": {
			String l = str(p, "lics");
			if (!l.matches("[YN]{80,}")) return "1";
			if (first80(p)) a.lics1 = l; else a.lics2 = l;
			return "0";
		}
		case "UsersReadDiDs":
			return "" + a.dids;
		case "UsersSaveDiDs": {
			long n = (long) a.dids + num(p, "delta");
			if (n < 0 || n > Integer.MAX_VALUE) return "1";
			a.dids = (int) n;
			return "0";
		}
		case "UsersReadGameCARDS": {
			GameRec g = a.games.getOrDefault(str(p, "gid"), new GameRec());
			return row(g.kon, g.konl, g.score, g.best, g.sessions, g.place, g.rating, g.r1, g.r2);
		}
		default: {		// UsersSaveGameCARDS
			GameRec g = new GameRec();
			String gid = str(p, "gid");
			g.kon = num(p, "kon"); g.konl = num(p, "konl"); g.score = num(p, "score");
			g.best = num(p, "best"); g.sessions = num(p, "sessions"); g.place = num(p, "place");
			g.rating = real(p, "rating"); g.r1 = num(p, "r1"); g.r2 = num(p, "r2");
			a.games.put(gid, g);
			return "0";
		}
		}
	}

	private static boolean first80(Map<String, String> p) {
		String v = str(p, "first80");
		if (!v.equals("1") && !v.equals("0")) throw new Bad("first80 must be 1 or 0");
		return v.equals("1");
	}
}
