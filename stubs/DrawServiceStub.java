/*
 * A stand-in for the draw-results service, used for local runs and tests. It is a small HTTP
 * server (JDK only) that answers the app's five feeds (setid.xml, app-config.xml,
 * 180-day-results.xml, latest-results.xml, latest-prize.asp) in the shapes the app's SAX handlers
 * read, computing every answer from a plain-text data file (stubs/draws.txt) and the request.
 *
 * Run:  java stubs/DrawServiceStub.java [port] [datafile]     (defaults 8080, stubs/draws.txt)
 * Tests: DrawServiceStub stub = DrawServiceStub.start(0); ... stub.getPort(); ... stub.stop();
 * The app reaches it through -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, so requests carry
 * absolute URLs; only the path is routed, the host is ignored. -Dstub.version and -Dstub.casino
 * (read at each request) override the data file's version and casino lines.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DrawServiceStub {

	private static final String BASE = "/android/v1/xml/";

	private final HttpServer server;
	private final Path data;
	private final Set<String> sessions = ConcurrentHashMap.newKeySet();

	public DrawServiceStub(int port, String dataFile) throws IOException {
		data = Paths.get(dataFile);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static DrawServiceStub start(int port) throws IOException {
		return new DrawServiceStub(port, "stubs/draws.txt");
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		DrawServiceStub stub = new DrawServiceStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				args.length > 1 ? args[1] : "stubs/draws.txt");
		System.out.println("Draw service stub listening on 127.0.0.1:" + stub.getPort());
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				q.put(i < 0 ? kv : kv.substring(0, i), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		int status = 200;
		String body = null;
		try {
			List<String[]> lines = read();
			if (path.equals(BASE + "setid.xml")) {
				String guid = UUID.randomUUID().toString();
				sessions.add(guid);
				body = "<session id=\"" + guid + "\"/>\n";
			} else if (path.equals(BASE + "app-config.xml")) {
				body = config(lines);
			} else if (!path.equals(BASE + "latest-results.xml") && !path.equals(BASE + "180-day-results.xml")
					&& !path.equals(BASE + "latest-prize.asp")) {
				status = 404;
			} else if (!sessions.contains(q.getOrDefault("guid", ""))) {
				status = 403;
			} else if (path.endsWith(".asp")) {
				body = prizes(lines, q.getOrDefault("lotteryid", ""), q.getOrDefault("resultid", ""));
			} else {
				body = results(lines, q.getOrDefault("lotteryid", ""), q.getOrDefault("timestamp", ""),
						path.equals(BASE + "latest-results.xml") ? 5 : Integer.MAX_VALUE);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			status = 500;
			body = null;
		}
		System.out.println(status + " " + ex.getRequestURI());
		byte[] bytes = body == null ? new byte[0]
				: ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	private List<String[]> read() throws IOException {
		List<String[]> lines = new ArrayList<>();
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			line = line.replaceAll("#.*", "").trim();
			if (!line.isEmpty()) lines.add(line.split("\\s+"));
		}
		return lines;
	}

	private static String[] find(List<String[]> lines, String kind, int field, String value) {
		for (String[] l : lines) {
			if (l[0].equals(kind) && l[field].equals(value)) return l;
		}
		return null;
	}

	private static String setting(List<String[]> lines, String key, String def) {
		String[] l = find(lines, key, 0, key);
		return l == null ? def : l[1];
	}

	private static String config(List<String[]> lines) {
		StringBuilder sb = new StringBuilder("<multilottery>\n");
		sb.append("<version>").append(System.getProperty("stub.version", setting(lines, "version", "1"))).append("</version>\n");
		sb.append("<casino>").append(System.getProperty("stub.casino", setting(lines, "casino", "1"))).append("</casino>\n");
		sb.append("<download>").append(esc(setting(lines, "download", "http://www.draws.example/"))).append("</download>\n");
		for (String[] l : lines) {
			if (l[0].equals("lottery")) {
				sb.append("<lottery id=\"").append(l[1]).append("\" url=\"").append(esc(l[4])).append("\">").append(l[3]).append("</lottery>\n");
			}
		}
		return sb.append("</multilottery>\n").toString();
	}

	/** A lottery's draws, newest first. */
	private static List<String[]> draws(List<String[]> lines, String lotteryId) {
		List<String[]> list = new ArrayList<>();
		for (String[] l : lines) {
			if (l[0].equals("draw") && l[1].equals(lotteryId)) list.add(l);
		}
		list.sort(Comparator.comparingInt(l -> Integer.parseInt(l[4])));
		return list;
	}

	private static LocalDate date(String[] draw) {
		return LocalDate.now().minusDays(Long.parseLong(draw[4]));
	}

	/** A draw's publication timestamp: seconds since the epoch at 22:00 UTC on its draw date. */
	private static long stamp(String[] draw) {
		return date(draw).atTime(22, 0).toEpochSecond(ZoneOffset.UTC);
	}

	/** Draws of the last 180 days newer than the timestamp, at most max per lottery. */
	private static String results(List<String[]> lines, String lotteryIds, String timestamp, int max) {
		long since = timestamp.isEmpty() ? 0 : Long.parseLong(timestamp);
		long newest = since;
		StringBuilder sb = new StringBuilder();
		for (String id : lotteryIds.split(",")) {
			if (id.isEmpty()) continue;
			sb.append("<lottery id=\"").append(id).append("\">\n");
			int count = 0;
			for (String[] d : draws(lines, id)) {
				if (Integer.parseInt(d[4]) > 180) continue;
				newest = Math.max(newest, stamp(d));
				if (stamp(d) <= since || count++ >= max) continue;
				sb.append("<result id=\"").append(d[2]).append("\" resultdate=\"").append(date(d))
						.append("\" drawnumber=\"").append(d[3]).append("\" ballsetusedid=\"1\" machinenameusedid=\"1\">\n");
				for (int i = 5; i < d.length; i++) {
					String[] set = d[i].split(":");
					for (String ball : set[1].split(",")) {
						sb.append("<ball id=\"").append(set[0]).append("\">").append(ball).append("</ball>\n");
					}
				}
				sb.append("</result>\n");
			}
			sb.append("</lottery>\n");
		}
		return "<lotteries timestamp=\"" + newest + "\">\n" + sb + "</lotteries>\n";
	}

	/** The prizes of a result of the given lottery, plus prize 15: next jackpot and next draw date. */
	private static String prizes(List<String[]> lines, String lotteryId, String resultId) {
		StringBuilder sb = new StringBuilder("<prizes>\n");
		String[] draw = find(lines, "draw", 2, resultId);
		String[] p = find(lines, "prize", 1, resultId);
		if (draw != null && p != null && draw[1].equals(lotteryId)) {
			String currency = find(lines, "lottery", 1, lotteryId)[2];
			for (int i = 3; i < p.length; i++) {
				String[] tier = p[i].split(":");
				int rollover = i == 3 && tier[1].equals("0") ? 1 : 0;
				sb.append(prize(lines, tier[0], i - 2, tier[1], rollover, currency, tier[2], null));
			}
			sb.append(prize(lines, "15", 0, "0", 0, currency, p[2], nextDraw(lines, draw)));
		}
		return sb.append("</prizes>\n").toString();
	}

	private static String prize(List<String[]> lines, String id, int sort, String winners, int rollover,
			String currency, String amount, LocalDate nextDraw) {
		BigDecimal value = new BigDecimal(amount);
		BigDecimal euro = value.divide(rate(lines, currency), 2, RoundingMode.HALF_UP);
		String symbol = currency.equals("GBP") ? "\u00a3" : currency.equals("USD") ? "$" : "\u20ac";
		return "<prize id=\"" + id + "\" sort=\"" + sort + "\" winners=\"" + winners + "\" rollover=\"" + rollover
				+ "\" resultalt=\"0\" currency=\"" + symbol + "\" euro=\"" + euro
				+ "\" dollar=\"" + euro.multiply(rate(lines, "USD")).setScale(2, RoundingMode.HALF_UP)
				+ "\" pound=\"" + euro.multiply(rate(lines, "GBP")).setScale(2, RoundingMode.HALF_UP) + "\""
				+ (nextDraw == null ? "" : " nextdraw=\"" + nextDraw + "\"") + ">" + amount + "</prize>\n";
	}

	private static BigDecimal rate(List<String[]> lines, String currency) {
		String[] l = find(lines, "rate", 1, currency);
		return l == null ? BigDecimal.ONE : new BigDecimal(l[2]);
	}

	/** The lottery's following draw; after its newest draw, the next date on from it at the same interval after today. */
	private static LocalDate nextDraw(List<String[]> lines, String[] draw) {
		List<String[]> all = draws(lines, draw[1]);
		int i = all.indexOf(draw);
		if (i > 0) return date(all.get(i - 1));
		long gap = all.size() > 1 ? Math.max(1, ChronoUnit.DAYS.between(date(all.get(1)), date(draw))) : 7;
		LocalDate next = date(draw).plusDays(gap);
		while (!next.isAfter(LocalDate.now())) next = next.plusDays(gap);
		return next;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}
}
