/*
 * Stand-in for the app's village server (the ASP.NET pages under StaticValues.HTTPURL) and its
 * update server (StaticValues.UPDATE_URL), which can't be had here. One process serves both, on
 * 127.0.0.1, computing each answer from data.txt beside it and the request; files/ holds the
 * household photo and the apk that it serves.
 *
 * Run from the project root: java stubs/server/VillageServer.java PORT
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class VillageServer {

	static final Path DIR = Paths.get("stubs", "server");
	static final int PAGE_SIZE = 10;
	static final String[] FAMILY_KEYS = {"fid", "name", "fgroup", "fnum", "pphoto", "pphone", "faddress"};
	static final String[] PERSON_KEYS = {"pid", "fid", "pname", "psfznum", "pssnum", "pphone", "prelation",
			"Ppolistics", "healthtype", "severetype", "disabilitytype", "pmarrstate", "state", "type", "password"};

	static final List<Map<String, String>> families = new ArrayList<>();
	static final List<Map<String, String>> people = new ArrayList<>();
	static Map<String, String> version;

	public static void main(String[] args) throws IOException {
		for (String line : Files.readAllLines(DIR.resolve("data.txt"), StandardCharsets.UTF_8)) {
			String[] cols = line.split("\t", -1);
			if (cols[0].equals("version")) {
				version = record(new String[] {"versionNumber", "updateContent", "apkUrl"}, cols);
			} else if (cols[0].equals("family")) {
				families.add(record(FAMILY_KEYS, cols));
			} else if (cols[0].equals("person")) {
				people.add(record(PERSON_KEYS, cols));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", VillageServer::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.out.println("village server stand-in on http://127.0.0.1:" + args[0]);
	}

	static Map<String, String> record(String[] keys, String[] cols) {
		Map<String, String> map = new HashMap<>();
		for (int i = 0; i < keys.length; i++) {
			map.put(keys[i], cols[i + 1]);
		}
		return map;
	}

	static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
		String path = exchange.getRequestURI().getPath();
		String body;
		switch (path) {
			case "/Phone/Login.aspx":
				body = login(q.get("sfz"), q.get("sb"), q.get("pwd"));
				break;
			case "/Phone/FarmilyInfo.aspx":
				body = household(find("psfznum", q.get("sfz"), "pssnum", q.get("sb")));
				break;
			case "/Phone/PersonInfo.aspx":
				body = household(find("pid", q.get("pid"), "pid", q.get("pid")));
				break;
			case "/Phone/FarmilyInfo_search.aspx":
				body = search(q);
				break;
			case "/Phone/Andorid_chk.aspx":
				body = "[" + json(version, "versionNumber", "updateContent", "apkUrl") + "]";
				break;
			default:
				sendFile(exchange, path);
				return;
		}
		send(exchange, 200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	static Map<String, String> find(String key1, String value1, String key2, String value2) {
		for (Map<String, String> person : people) {
			if (person.get(key1).equals(value1) && person.get(key2).equals(value2)) {
				return person;
			}
		}
		return null;
	}

	/** 0 no such user, 1 disabled, 2 wrong password, 3 not activated, 4#type logged in. */
	static String login(String sfz, String sb, String pwd) {
		Map<String, String> user = find("psfznum", sfz, "pssnum", sb);
		if (user == null) {
			return "0";
		} else if (user.get("state").equals("disabled")) {
			return "1";
		} else if (!user.get("password").equalsIgnoreCase(pwd)) {
			return "2";
		} else if (user.get("state").equals("inactive")) {
			return "3";
		}
		return "4#" + user.get("type");
	}

	/** "[family]#[members]" of the person's household, "[]" without one. */
	static String household(Map<String, String> person) {
		if (person == null) {
			return "[]";
		}
		Map<String, String> family = null;
		for (Map<String, String> f : families) {
			if (f.get("fid").equals(person.get("fid"))) {
				family = new HashMap<>(f);
			}
		}
		List<Map<String, String>> members = members(person.get("fid"));
		family.put("pernum", String.valueOf(members.size()));
		family.put("pname", "");
		for (Map<String, String> m : members) {
			if (m.get("prelation").equals("户主")) {
				family.put("pname", m.get("pname"));
			}
		}
		return "[" + json(family, "name", "fgroup", "fnum", "pernum", "pname", "pphoto", "pphone", "faddress") + "]#"
				+ members.stream().map(m -> json(m, "pid", "pname", "fid", "psfznum", "pssnum", "pphone", "prelation",
						"Pphoto", "Ppolistics", "healthtype", "severetype", "disabilitytype", "pmarrstate"))
						.collect(Collectors.joining(",", "[", "]"));
	}

	static List<Map<String, String>> members(String fid) {
		return people.stream().filter(p -> p.get("fid").equals(fid)).collect(Collectors.toList());
	}

	/** People matching every non-empty filter (a part of the name), PAGE_SIZE a page from page 1. */
	static String search(Map<String, String> q) {
		List<String> rows = new ArrayList<>();
		for (Map<String, String> family : families) {
			for (Map<String, String> p : members(family.get("fid"))) {
				if (matches(q.get("group"), family.get("fgroup")) && matches(q.get("fnum"), family.get("fnum"))
						&& matches(q.get("sfz"), p.get("psfznum"))
						&& (empty(q.get("name")) || p.get("pname").contains(q.get("name")))) {
					Map<String, String> row = new HashMap<>(p);
					row.put("fgroup", family.get("fgroup"));
					row.put("faddress", family.get("faddress"));
					rows.add(json(row, "pid", "pname", "fgroup", "psfznum", "faddress"));
				}
			}
		}
		int page = empty(q.get("page")) ? 1 : Integer.parseInt(q.get("page"));
		int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
		List<String> pageRows = rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
		return pageRows.stream().collect(Collectors.joining(",", "[", "]"));
	}

	static boolean empty(String value) {
		return value == null || value.isEmpty();
	}

	static boolean matches(String filter, String value) {
		return empty(filter) || filter.equals(value);
	}

	static String json(Map<String, String> map, String... keys) {
		StringBuilder sb = new StringBuilder("{");
		for (String key : keys) {
			String value = map.getOrDefault(key, "");
			sb.append(sb.length() > 1 ? "," : "").append('"').append(key).append("\":\"");
			for (char c : value.toCharArray()) {
				if (c == '"' || c == '\\') {
					sb.append('\\').append(c);
				} else if (c < 0x20) {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
			sb.append('"');
		}
		return sb.append('}').toString();
	}

	/** A file under files/, with its length so that a download can show progress; 404 for any other. */
	static void sendFile(HttpExchange exchange, String path) throws IOException {
		Path files = DIR.resolve("files").toAbsolutePath().normalize();
		Path file = DIR.toAbsolutePath().resolve(path.substring(1)).normalize();
		if (!file.startsWith(files) || !Files.isRegularFile(file)) {
			send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive",
					Files.readAllBytes(file));
		}
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
