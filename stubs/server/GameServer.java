// Stand-in for the game's server (the real one can't be had): see the class comment below.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the game's server (the real one can't be had), for tests and for running the
 * game against: answers the game's POST commands ("Com" names the command) from what earlier
 * calls wrote, kept in memory only. The licence part always refuses: ReadDemo answers the "No"
 * key it was sent, never the "Yes" one. DiDs are bought with money, so no command adds them
 * except the game's own bonus delta; tests add them with addDiDs.
 * Run: java stubs/server/GameServer.java 8080
 */
public class GameServer {

	static final String N80 = "N".repeat(80);

	static class Acc {
		String Nick, Pw, EMail, City, Country1, Country2, Sex, DateR, R01, R02, R03;
		int DiDs, R05, R06;
		String[] Lics = {N80, N80};               // страницы 1 и 2
		Map<String, Rec> Games = new HashMap<>(); // по id игры
	}

	static class Rec { int Kon; double Rating; int Best; }

	static class Res { String Name, Country, City, Sex, R1, R2; int Score; }

	private final HttpServer Srv;
	private int Starts, News, Likes;
	private String LastLiker = "";
	private final int[] Modes = new int[4];
	private final List<Res> WT = new ArrayList<>();
	private final Map<String, Acc> Accs = new LinkedHashMap<>(); // ключ - ник в нижнем регистре
	private boolean RefuseSaves;

	private GameServer(HttpServer S) { Srv = S; }

	public static GameServer start(int port) throws IOException {
		HttpServer S = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		GameServer G = new GameServer(S);
		S.createContext("/", G::Handle);
		S.start();
		return G;
	}

	public int port() { return Srv.getAddress().getPort(); }

	public void stop() { Srv.stop(0); }

	// the money purchase (tests only)
	public synchronized void addDiDs(String nick, int amount) {
		Acc A = Accs.get(nick.toLowerCase());
		if (A == null) throw new IllegalArgumentException("no account " + nick);
		A.DiDs += amount;
	}

	// while on, SaveLics/SaveDiDs/SaveGame answer 409 and change nothing
	public synchronized void refuseSaves(boolean on) { RefuseSaves = on; }

	void Handle(HttpExchange E) throws IOException {
		int Code = 200;
		String Out;
		String Host = E.getRequestHeaders().getFirst("Host");
		if (Host == null) Host = "127.0.0.1:" + port();
		if (!E.getRequestMethod().equals("POST")) {
			if (E.getRequestURI().getPath().equals("/pay")) Out = "Pay page of the stand-in server: nothing is sold here.";
			else { Code = 405; Out = "POST only"; }
		} else {
			String Body = new String(E.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String[] R;
			try {
				Map<String, String> F = new HashMap<>();
				for (String P : Body.split("&")) {
					if (P.isEmpty()) continue;
					int i = P.indexOf('=');
					String K = i < 0 ? P : P.substring(0, i), V = i < 0 ? "" : P.substring(i + 1);
					F.put(URLDecoder.decode(K, StandardCharsets.UTF_8), URLDecoder.decode(V, StandardCharsets.UTF_8));
				}
				R = Answer(F, Host);
			} catch (RuntimeException X) { // a missing or malformed field
				R = new String[] {"400", "bad request"};
			}
			Code = Integer.parseInt(R[0]);
			Out = R[1];
		}
		byte[] B = Out.getBytes(StandardCharsets.UTF_8);
		E.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		E.sendResponseHeaders(Code, B.length == 0 ? -1 : B.length);
		try (OutputStream O = E.getResponseBody()) { O.write(B); }
	}

	// {код, тело}
	private synchronized String[] Answer(Map<String, String> F, String Host) {
		String Com = F.getOrDefault("Com", "");
		switch (Com) {
			case "LinkWT": case "LinkStat": return Ok("http://" + Host + "/");
			case "Stat1": Starts += Integer.parseInt(F.get("Kol")); News += Integer.parseInt(F.get("New")); return Ok("0");
			case "Stat2": Likes += Integer.parseInt(F.get("Kol")); LastLiker = Line(F.get("Name")); return Ok("0");
			case "Stat3":
				for (int m = 1; m <= 3; m++) Modes[m] += Integer.parseInt(F.get("M" + m));
				return Ok("0");
			case "ReadStat":
				return Ok(Starts + "\n" + News + "\n" + Likes + "\n" + LastLiker + "\n" + Modes[1] + "\n" + Modes[2] + "\n" + Modes[3]);
			case "WriteRes": {
				Res W = new Res();
				W.Name = Field(F.get("Name")); W.Country = F.get("Country"); W.City = F.get("City"); W.Sex = F.get("Sex");
				W.Score = Integer.parseInt(F.get("Score")); W.R1 = F.get("R1"); W.R2 = F.get("R2");
				WT.add(W);
				return Ok("" + WTPlace(W.Score));
			}
			case "ReadKols": return Ok("" + WT.size());
			case "ReadTop10": {
				List<Res> L = new ArrayList<>(WT);
				L.sort((a, b) -> b.Score - a.Score);
				StringBuilder S = new StringBuilder();
				for (int i = 0; i < L.size() && i < 10; i++)
					S.append(i > 0 ? "\n" : "").append(WTPlace(L.get(i).Score)).append('|').append(L.get(i).Name).append('|').append(L.get(i).Score);
				return Ok(S.toString());
			}
			case "ShowAdv": return Ok("1"); // the ad is always on
			case "ReadPay": return Ok("http://" + Host + "/pay?game=" + Integer.parseInt(F.get("Game")) + "\n50");
			case "ReadDemo": return Ok(F.getOrDefault("No", "")); // всегда отказ
			case "UsersKol": return Ok("" + Accs.size());
			case "UsersCreate": {
				String Nick = F.getOrDefault("Nick", ""), Pw = F.getOrDefault("Pw", "");
				if (Nick.isEmpty() || Pw.isEmpty()) return Ok("2");
				if (Accs.containsKey(Nick.toLowerCase())) return Ok("1");
				Acc A = new Acc();
				A.Nick = Field(Nick); A.Pw = Pw; A.EMail = Line(F.get("EMail")); A.City = Field(F.get("City"));
				A.Country1 = Field(F.get("Country1")); A.Country2 = Line(F.get("Country2")); A.Sex = Field(F.get("Sex"));
				A.DateR = Line(F.get("DateR")); A.R01 = Line(F.get("R01")); A.R02 = Line(F.get("R02")); A.R03 = Line(F.get("R03"));
				Accs.put(Nick.toLowerCase(), A);
				return Ok("0");
			}
			case "UsersRead": {
				Acc A = Accs.get(F.getOrDefault("Nick", "").toLowerCase());
				if (A == null || !A.Pw.equals(F.get("Pw"))) return Ok("1");
				return Ok(String.join("\n", "0", A.EMail, A.City, A.Country1, A.Country2, A.Sex, A.DateR,
						A.R01, A.R02, A.R03, "" + A.DiDs, "" + A.R05, "" + A.R06));
			}
			case "ReadPlace": {
				String G = F.get("Game");
				double R = Double.parseDouble(F.get("Rating"));
				int P = 1;
				for (Acc A : Accs.values()) if (A.Games.containsKey(G) && A.Games.get(G).Rating > R) P++;
				return Ok("" + P);
			}
			case "ReadTop10R": {
				String G = F.get("Game");
				List<Acc> L = new ArrayList<>();
				for (Acc A : Accs.values()) if (A.Games.containsKey(G)) L.add(A);
				L.sort((a, b) -> Double.compare(b.Games.get(G).Rating, a.Games.get(G).Rating));
				StringBuilder S = new StringBuilder();
				for (int i = 0; i < L.size() && i < 10; i++) {
					Acc A = L.get(i);
					S.append(i > 0 ? "\n" : "").append(String.join("|", A.Nick, A.Country1, A.Sex, A.City, "" + A.Games.get(G).Rating));
				}
				return Ok(S.toString());
			}
		}
		// команды аккаунта: ник и пароль обязательны
		Acc A = Accs.get(F.getOrDefault("Nick", "").toLowerCase());
		boolean Known = A != null && A.Pw.equals(F.get("Pw"));
		switch (Com) {
			case "ReadLics": case "SaveLics": case "ReadDiDs": case "SaveDiDs": case "ReadGame": case "SaveGame":
				if (!Known) return new String[] {"403", "wrong nick or password"};
				break;
			default: return new String[] {"400", "unknown command"};
		}
		if (Com.startsWith("Save") && RefuseSaves) return new String[] {"409", "not saved"};
		switch (Com) {
			case "ReadLics": return Ok(A.Lics[Page(F)]);
			case "SaveLics": {
				int P = Page(F);
				String L = F.getOrDefault("Lics", "");
				if (!L.matches("[YN]{80}")) return new String[] {"400", "bad licence string"};
				A.Lics[P] = L;
				return Ok("0");
			}
			case "ReadDiDs": return Ok("" + A.DiDs);
			case "SaveDiDs": {
				int D = Integer.parseInt(F.get("Delta"));
				long N = A.DiDs + (long) D;
				if (N < 0 || N > Integer.MAX_VALUE) return new String[] {"409", "not enough DiDs"};
				A.DiDs = (int) N;
				return Ok("0");
			}
			case "ReadGame": {
				Rec R = A.Games.get(F.get("Game"));
				return Ok(R == null ? "0|0.0|0" : R.Kon + "|" + R.Rating + "|" + R.Best);
			}
			default: { // SaveGame
				Rec R = new Rec();
				R.Kon = Integer.parseInt(F.get("Kon")); R.Rating = Double.parseDouble(F.get("Rating")); R.Best = Integer.parseInt(F.get("Best"));
				A.Games.put(F.get("Game"), R);
				return Ok("0");
			}
		}
	}

	private int WTPlace(int Score) {
		int P = 1;
		for (Res W : WT) if (W.Score > Score) P++;
		return P;
	}

	private static int Page(Map<String, String> F) {
		int P = Integer.parseInt(F.get("Page"));
		if (P != 1 && P != 2) throw new NumberFormatException("page " + P);
		return P - 1;
	}

	private static String[] Ok(String S) { return new String[] {"200", S}; }

	// текст одной строки ответа; в поле строки таблицы ещё и без "|"
	private static String Line(String S) { return S == null ? "" : S.replace('\n', ' ').replace('\r', ' '); }

	private static String Field(String S) { return Line(S).replace('|', '/'); }

	public static void main(String[] args) throws IOException {
		int Port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		GameServer G = start(Port);
		System.out.println("Game server stand-in; PHPPath: http://127.0.0.1:" + G.port() + "/");
	}
}
