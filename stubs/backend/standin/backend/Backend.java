// Stand-in for the app's remote PHP backend (every *.example/.../mobile/ page) and the FCM send endpoint:
// one loopback HTTP server routing on the path suffix, replies computed from the Store.
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

public final class Backend {
	private static final List<String> BUCKETS = Arrays.asList("signals", "winningtrades", "promo", "profile", "download");
	private static final String[] SIGNAL = {"id", "pair", "time", "action", "price", "sl", "tp", "description", "package"};
	private static final String[] TRADE = {"id", "pair", "time", "action", "price", "sl", "tp", "description", "promo", "link"};
	private static final String[] LOGIN = {"user", "name", "mobile", "email", "profile", "verified", "expiry", "role", "package"};
	private static final String[] THEME = {"layout", "font", "badge", "panel", "bar", "spinner"};
	private final HttpServer server;
	private final Store store;

	private Backend(int port, File dataDir) throws IOException {
		store = new Store(dataDir);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static Backend start(int port, File dataDir) {
		try {
			return new Backend(port, dataDir);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int port() { return server.getAddress().getPort(); }

	public String base() { return "http://127.0.0.1:" + port(); }

	public void stop() { server.stop(0); }

	public static void main(String[] args) throws Exception {
		Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, new File(args.length > 1 ? args[1] : "target/backend-data"));
		System.out.println(b.base());
		Thread.currentThread().join();
	}

	public synchronized void setUserField(String user, String field, String value) {
		try {
			JSONObject users = store.map("users");
			if (!users.has(user)) throw new IllegalArgumentException("no such user: " + user);
			users.getJSONObject(user).put(field, value);
			store.save("users", users);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public synchronized List<String> fcmLog() {
		try {
			JSONArray a = store.list("fcm");
			List<String> out = new ArrayList<>();
			for (int i = 0; i < a.length(); i++) out.add(a.getString(i));
			return out;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public synchronized void putFile(String bucket, String name, byte[] data) {
		try {
			store.putFile(bucket, name, data);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public synchronized void setVersion(String v) {
		try {
			store.setVersion(v);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private synchronized void handle(HttpExchange x) throws IOException {
		try {
			String path = x.getRequestURI().getPath(), method = x.getRequestMethod();
			String[] seg = path.split("/");
			String page = path.endsWith("/") || seg.length == 0 ? "" : seg[seg.length - 1];
			String folder = seg.length > 1 ? seg[seg.length - 2] : "";
			byte[] body = x.getRequestBody().readAllBytes();
			Map<String, String> q = query(x.getRequestURI().getRawQuery());
			Object r = null;
			if (method.equals("POST")) {
				if (path.endsWith("/fcm/send")) r = fcm(new String(body, StandardCharsets.UTF_8));
				else if (page.equals("multipartpost.php")) r = multipart(x.getRequestHeaders().getFirst("Content-Type"), body);
			} else if (method.equals("GET")) {
				if (page.endsWith(".php")) r = page.equals("subscribe.php") ? payment(q) : page(page, q);
				else if (!page.isEmpty() && BUCKETS.contains(folder)) {
					File f = store.file(folder, page);
					if (f.isFile()) {
						send(x, 200, page.endsWith(".apk") ? "application/vnd.android.package-archive" : page.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(f.toPath()));
						return;
					}
				}
			}
			if (r == null) send(x, 404, "text/plain", new byte[0]);
			else send(x, 200, r instanceof String ? "text/html; charset=utf-8" : "application/json", r.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange x, int code, String type, byte[] data) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(data);
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null) for (String kv : raw.split("&")) {
			int i = kv.indexOf('=');
			if (kv.isEmpty()) continue;
			q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		return q;
	}

	private static JSONArray reply(String status, String message, String... more) throws Exception {
		JSONObject o = new JSONObject().put("status", status).put("message", message);
		for (int i = 0; i < more.length; i += 2) o.put(more[i], more[i + 1]);
		return new JSONArray().put(o);
	}

	private static String missing(Map<String, String> q, String... keys) {
		for (String k : keys) if (q.getOrDefault(k, "").trim().isEmpty()) return k;
		return null;
	}

	private static JSONObject copy(JSONObject from, JSONObject to, String... keys) throws Exception {
		for (String k : keys) to.put(k, from.optString(k, ""));
		return to;
	}

	private static JSONArray rows(JSONArray a, String[] keys, String pkg) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < a.length(); i++) {
			JSONObject r = a.getJSONObject(i);
			if ("true".equals(r.optString("hidden")) || pkg != null && Double.parseDouble(r.optString("package", "0")) > Double.parseDouble(pkg)) continue;
			out.put(copy(r, new JSONObject(), keys));
		}
		return out;
	}

	private static int find(JSONArray a, String id) throws Exception {
		for (int i = 0; i < a.length(); i++) if (a.getJSONObject(i).optString("id").equals(id)) return i;
		return -1;
	}

	/** The payment page of a package (1, 2, 3: 1, 3, 6 months). Billing can't be had here: every order stays unpaid and grants nothing. */
	private static String payment(Map<String, String> q) {
		String name = new String[] {"Percuma", "1 Bulan", "3 Bulan", "6 Bulan", "VIP"}[Integer.parseInt(q.getOrDefault("package", "0").trim())];
		return "<html><body><h3>Pakej " + name + "</h3><p>Pengguna: " + q.getOrDefault("user", "") + "</p><p>Status: BELUM DIBAYAR</p></body></html>";
	}

	private JSONArray page(String page, Map<String, String> q) throws Exception {
		boolean trade = page.contains("trade");
		String table = trade ? "trades" : "signals";
		switch (page) {
		case "pair.php": {
			JSONArray a = new JSONArray();
			for (String p : store.lines("pairs.txt")) a.put(new JSONObject().put("pair_name", p));
			return a;
		}
		case "version.php":
			return new JSONArray().put(new JSONObject().put("version", store.version()));
		case "signals.php":
			return rows(store.list("signals"), SIGNAL, q.getOrDefault("package", "").trim().isEmpty() ? "0" : q.get("package").trim());
		case "winning_trades.php":
			return rows(store.list("trades"), TRADE, null);
		case "upload_signal.php":
		case "upload_trades.php":
		case "update_signal.php":
		case "update_trades.php": {
			boolean update = page.startsWith("update"), pkg = !(update && trade);
			String m = missing(q, update ? "id" : "pair", "pair", "time", "action", "price", "sl", "tp", pkg ? "package" : "pair");
			if (m != null) return reply("ERROR", "Missing field: " + m, "id", "");
			if (pkg && !q.get("package").trim().matches("\\d+")) return reply("ERROR", "Invalid package", "id", "");
			JSONArray a = store.list(table);
			int i = update ? find(a, q.get("id")) : a.length();
			if (i < 0) return reply("ERROR", "Unknown id: " + q.get("id"), "id", "");
			JSONObject r = update ? a.getJSONObject(i) : new JSONObject().put("id", store.next(table));
			if (pkg) r.put("package", q.get("package").trim());
			for (String k : new String[] {"pair", "time", "action", "price", "sl", "tp", "description"}) r.put(k, q.getOrDefault(k, ""));
			if (trade) r.put("promo", q.getOrDefault("promo", "").matches("true|1") ? "1" : "0").put("link", q.getOrDefault("link", ""));
			// The edit screens send their "Hide" checkbox under the name "visible".
			r.put("hidden", update ? q.getOrDefault("visible", "false") : "false");
			a.put(i, r);
			store.save(table, a);
			return reply("OK", update ? (trade ? "Trade updated" : "Signal updated") : (trade ? "Trade saved" : "Signal saved"), "id", r.getString("id"));
		}
		case "register.php": {
			String m = missing(q, "user", "pass");
			if (m != null) return reply("ERROR", "Missing field: " + m);
			JSONObject users = store.map("users");
			String user = q.get("user").trim();
			if (users.has(user)) return reply("ERROR", "User already exists");
			JSONObject u = new JSONObject().put("user", user).put("pass", q.get("pass"));
			for (String k : new String[] {"name", "mobile", "email"}) u.put(k, q.getOrDefault(k, ""));
			u.put("profile", q.getOrDefault("profile", "").isEmpty() ? "profile/" + user + ".png" : q.get("profile"));
			u.put("verified", "Unverified").put("expiry", "0000-00-00").put("role", "5").put("package", "0");
			users.put(user, u);
			store.save("users", users);
			return reply("OK", "Registration successful");
		}
		case "login.php": {
			JSONObject u = store.map("users").optJSONObject(q.getOrDefault("user", "").trim());
			if (u == null || !u.optString("pass").equals(q.getOrDefault("pass", ""))) return reply("ERROR", "Invalid user or password");
			JSONArray a = reply("OK", "Login successful");
			copy(u, a.getJSONObject(0), LOGIN);
			return a;
		}
		case "update_profile.php":
		case "settings.php":
		case "resend_link.php": {
			JSONObject users = store.map("users");
			String user = q.getOrDefault("user", "").trim();
			JSONObject u = users.optJSONObject(user);
			if (u == null) return reply("ERROR", "Unknown user: " + user);
			String msg;
			if (page.equals("resend_link.php")) {
				String email = q.getOrDefault("email", "").trim();
				if (email.isEmpty() || !email.equalsIgnoreCase(u.optString("email").trim())) return reply("ERROR", "Email does not match the account");
				JSONArray log = store.list("resends");
				log.put(new JSONObject().put("user", user).put("email", email));
				store.save("resends", log);
				return reply("OK", "Verification link sent to " + email);
			} else if (page.equals("settings.php")) {
				for (String k : THEME) if (q.containsKey(k)) u.put(k, q.get(k));
				msg = "Settings saved";
			} else {
				for (String k : new String[] {"name", "mobile", "email"}) if (q.containsKey(k)) u.put(k, q.get(k));
				if (!q.getOrDefault("pass", "").isEmpty()) u.put("pass", q.get("pass"));
				if (!q.getOrDefault("profile", "").isEmpty()) u.put("profile", q.get("profile"));
				msg = "Profile updated";
			}
			store.save("users", users);
			return reply("OK", msg);
		}
		default:
			return null;
		}
	}

	/**
	 * Any POST body is logged and answered with a new numeric message_id, without reading the
	 * Authorization header or parsing the body. FCM's legacy send endpoint differs: it answers 401
	 * to a request that lacks a valid server key, and 400 to a body that is not valid JSON.
	 */
	private JSONObject fcm(String body) throws Exception {
		JSONArray log = store.list("fcm");
		log.put(body);
		store.save("fcm", log);
		return new JSONObject().put("message_id", Long.parseLong(store.next("fcm")));
	}

	private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
	private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

	private JSONArray multipart(String type, byte[] body) throws Exception {
		Matcher bm = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
		if (bm == null || !bm.find()) return reply("ERROR", "Not multipart");
		byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1), sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int stored = 0;
		for (int p = indexOf(body, delim, 0); p >= 0;) {
			int s = p + delim.length, h = indexOf(body, sep, s), next = h < 0 ? -1 : indexOf(body, delim, h + 4);
			if (next < 0) break;
			String head = new String(body, s, h - s, StandardCharsets.UTF_8);
			Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
			if (n.find() && f.find() && !f.group(1).isEmpty()) {
				String bucket = n.group(1).equals("trades") ? "winningtrades" : n.group(1);
				int end = next >= h + 6 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
				if (BUCKETS.contains(bucket) && !bucket.equals("download")) {
					store.putFile(bucket, f.group(1), Arrays.copyOfRange(body, h + 4, end));
					stored++;
				}
			}
			p = next;
		}
		return stored > 0 ? reply("OK", "uploaded") : reply("ERROR", "No file part");
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
			return i;
		}
		return -1;
	}
}
