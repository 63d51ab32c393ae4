// A plain stand-in for the online score server that PowV2Http talks to, not the real service: it
// answers index.php?a=insertScore, getBestPlayers and getDeviceBestScore on 127.0.0.1 from an
// in-memory table, in the format PowV2Http parses ("position|name|value|" per entry).
package scoreserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ScoreServer {
	private static final int SCORE_TYPE_DESC = 0;
	private static final int SCORE_TYPE_ASC = 1;

	private static class Score {
		int deviceId, gameId, distributorId, value, facebookId, googleId;
		String name;
		long time;
	}

	// Handlers run one at a time on the server's dispatcher thread.
	private final List<Score> scores = new ArrayList<>();
	private int lastDeviceId = 0;
	private HttpServer server;

	/** Starts on 127.0.0.1 at the given port (0 = any free one) and returns the bound port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		int code = 200;
		String body;
		try {
			if(!ex.getRequestURI().getPath().endsWith("/index.php")) {
				code = 404;
				body = "not found";
			} else {
				body = answer(params(ex.getRequestURI().getRawQuery()));
			}
		} catch(IllegalArgumentException e) {
			code = 400;
			body = "bad request: "+e.getMessage();
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		// 0: chunked, sent without a length.
		ex.sendResponseHeaders(code, 0);
		try(OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	private static Map<String, String> params(String query) {
		Map<String, String> map = new HashMap<>();
		if(query != null) {
			for(String pair : query.split("&")) {
				int idx = pair.indexOf('=');
				String key = idx == -1 ? pair : pair.substring(0, idx);
				String value = idx == -1 ? "" : pair.substring(idx+1);
				map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return map;
	}

	private static String str(Map<String, String> p, String key) {
		String value = p.get(key);
		if(value == null) {
			throw new IllegalArgumentException("missing "+key);
		}
		return value;
	}

	// A NumberFormatException is an IllegalArgumentException, so it also gives 400.
	private static int num(Map<String, String> p, String key) {
		return Integer.parseInt(str(p, key));
	}

	private String answer(Map<String, String> p) {
		String a = str(p, "a");
		if(a.equals("insertScore")) {
			Score s = new Score();
			s.deviceId = num(p, "userDeviceId");
			s.name = str(p, "userName").replace("|", "");
			s.gameId = num(p, "gameId");
			s.distributorId = num(p, "distributorId");
			s.value = num(p, "scoreValue");
			s.facebookId = num(p, "facebookId");
			s.googleId = num(p, "googleId");
			s.time = System.currentTimeMillis();
			if(s.deviceId == 0) {
				s.deviceId = ++lastDeviceId;
			} else {
				lastDeviceId = Math.max(lastDeviceId, s.deviceId);
			}
			scores.add(s);
			return String.valueOf(s.deviceId);
		} else if(a.equals("getBestPlayers")) {
			int page = num(p, "page");
			int count = num(p, "count");
			if(page < 0 || count < 0) {
				throw new IllegalArgumentException("page or count below 0");
			}
			num(p, "distributorId");
			List<Score> ranking = ranking(num(p, "gameId"), num(p, "scoreType"), num(p, "hoursLimit"));
			StringBuilder sb = new StringBuilder();
			for(int i = page*count; i < Math.min(ranking.size(), (page+1)*count); i++) {
				entry(sb, i+1, ranking.get(i));
			}
			return sb.toString();
		} else if(a.equals("getDeviceBestScore")) {
			int deviceId = num(p, "userDeviceId");
			num(p, "distributorId");
			List<Score> ranking = ranking(num(p, "gameId"), num(p, "scoreType"), num(p, "hoursLimit"));
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < ranking.size(); i++) {
				if(ranking.get(i).deviceId == deviceId) {
					entry(sb, i+1, ranking.get(i));
					break;
				}
			}
			return sb.toString();
		}
		throw new IllegalArgumentException("unknown action "+a);
	}

	private static void entry(StringBuilder sb, int pos, Score s) {
		sb.append(pos).append('|').append(s.name).append('|').append(s.value).append('|');
	}

	/**
	 * Each device's best score in the game, best first (highest for SCORE_TYPE_DESC, lowest for
	 * SCORE_TYPE_ASC), earlier first on a tie. hoursLimit above 0 keeps only scores of the last
	 * hoursLimit hours.
	 */
	private List<Score> ranking(int gameId, int scoreType, int hoursLimit) {
		if(scoreType != SCORE_TYPE_DESC && scoreType != SCORE_TYPE_ASC) {
			throw new IllegalArgumentException("scoreType "+scoreType);
		}
		Comparator<Score> better = Comparator.comparingInt(s -> scoreType == SCORE_TYPE_DESC ? -s.value : s.value);
		long since = hoursLimit > 0 ? System.currentTimeMillis()-hoursLimit*3600000L : Long.MIN_VALUE;
		Map<Integer, Score> best = new HashMap<>();
		for(Score s : scores) {
			if(s.gameId == gameId && s.time >= since) {
				Score b = best.get(s.deviceId);
				if(b == null || better.compare(s, b) < 0) {
					best.put(s.deviceId, s);
				}
			}
		}
		List<Score> ranking = new ArrayList<>(best.values());
		ranking.sort(better.thenComparingLong(s -> s.time));
		return ranking;
	}

	/** Starts on the port given as the first argument (0 or none = any free one) and prints the base URL. */
	public static void main(String[] args) throws IOException {
		int port = new ScoreServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("http://127.0.0.1:"+port+"/");
	}
}
