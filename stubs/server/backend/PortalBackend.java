// Replacement for the app's backend, which cannot be had here: the portal API, the account
// service, the update server and the web pages the app opens, answering from stubs/portal-data.json
// on 127.0.0.1:80 (stubs/hosts maps the host names there) and routing by the Host header.
// Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.PortalBackend
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class PortalBackend {
	static final String API = "http://api.gameportal.example";
	static final String ACCOUNTS = "http://pay.accountsdk.example/paysdk";
	private static PortalBackend running;

	private JSONObject data;
	private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final Map<String, byte[]> avatars = new HashMap<String, byte[]>();
	/** prodID to the codes handed out, in order, with the mid of the user who got each. */
	private final Map<String, LinkedHashMap<String, String>> claims = new HashMap<String, LinkedHashMap<String, String>>();
	private final Map<String, byte[]> apks = new HashMap<String, byte[]>();
	private int nextMid = 10001;

	/** Starts the server once for this JVM and gives it back with its data as in the file. */
	public static synchronized PortalBackend start() throws IOException {
		if (running == null) {
			PortalBackend backend = new PortalBackend();
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/", backend::handle);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
			running = backend;
		}
		running.reset();
		return running;
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("backend on 127.0.0.1:80");
	}

	/** Back to the data file: no accounts, no codes handed out. */
	public synchronized void reset() throws IOException {
		try {
			data = new JSONObject(new String(Files.readAllBytes(new File("stubs/portal-data.json").toPath()), StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IOException(e);
		}
		users.clear();
		tokens.clear();
		avatars.clear();
		claims.clear();
		nextMid = 10001;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
			String path = exchange.getRequestURI().getPath();
			byte[] body = readAll(exchange.getRequestBody());
			Map<String, String> params = new HashMap<String, String>();
			parseForm(exchange.getRequestURI().getRawQuery(), params);
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
				parseForm(new String(body, StandardCharsets.UTF_8), params);
			}
			Object reply;
			synchronized (this) {
				reply = route(host, path, params, body);
			}
			if (reply == null) {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			} else if (reply instanceof byte[]) {
				byte[] bytes = (byte[]) reply;
				send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive", bytes);
			} else {
				String text = reply.toString();
				send(exchange, 200, text.startsWith("<") ? (path.endsWith(".xml") ? "text/xml; charset=utf-8" : "text/html; charset=utf-8")
						: "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private Object route(String host, String path, Map<String, String> p, byte[] body) throws Exception {
		switch (host) {
		case "api.gameportal.example":
			return path.startsWith("/files/") ? file(path) : portal(path, p);
		case "pay.accountsdk.example":
			return account(path, p, body);
		case "www.update-server.example":
			if (path.equals("/download/app/version.xml")) {
				JSONObject app = data.getJSONObject("app");
				return "<info><versionCode>" + app.getInt("versionCode") + "</versionCode><versionName>" + app.getString("versionName")
						+ "</versionName><description>" + app.getString("description").replace("\n", "\\n")
						+ "</description><apkUrl>http://www.update-server.example/download/app/sjwyx.apk</apkUrl></info>";
			}
			return path.equals("/download/app/sjwyx.apk") ? apk("com.app.sjwyx", data.getJSONObject("app").getInt("versionCode"),
					data.getJSONObject("app").getString("versionName"), "手机网游") : null;
		case "www.gamesite.example":
			return homePage();
		case "www.gameportal.example":
			return path.startsWith("/game/") ? sitePage(game(path.substring(6))) : null;
		default:
			return null;
		}
	}

	// ---- portal API: {"status": "1"|"0", "data": ..., "msg": ...}

	private Object portal(String path, Map<String, String> p) throws JSONException {
		switch (path) {
		case "/v1/netgame/netgamelist": {
			List<JSONObject> games = new ArrayList<JSONObject>();
			for (JSONObject game : list("games")) {
				if (matches(game.getString("name"), p.get("keyword"))) {
					games.add(gameItem(game));
				}
			}
			return ok(page(games, p), "");
		}
		case "/v1/netgame/gameinfo": {
			JSONObject game = game(p.get("netid"));
			if (game == null) {
				return fail("游戏不存在");
			}
			JSONArray shots = new JSONArray();
			for (int i = 1; i <= game.getInt("screenshots"); i++) {
				shots.put(new JSONObject().put("introImgUrl", API + "/files/shot/" + game.getString("id") + "-" + i + ".png"));
			}
			return ok(gameItem(game).put("type", game.getString("type")).put("intro", game.getString("intro"))
					.put("currentState", game.getString("currentState")).put("introImgNum", String.valueOf(shots.length()))
					.put("introImgUrls", shots), "");
		}
		case "/v1/count/netgame": {
			JSONObject game = game(p.get("netid"));
			if (game == null || !"down".equals(p.get("type"))) {
				return fail("参数错误");
			}
			game.put("downsum", String.valueOf(Integer.parseInt(game.getString("downsum")) + 1));
			return ok(game.getString("downsum"), "");
		}
		case "/v1/gift/giftlist": {
			List<JSONObject> gifts = new ArrayList<JSONObject>();
			for (JSONObject gift : list("gifts")) {
				if (matches(gift.getString("name"), p.get("keyword"))) {
					gifts.add(giftItem(gift));
				}
			}
			return ok(page(gifts, p), "");
		}
		case "/v1/gift/giftinfo": {
			JSONObject gift = gift(p.get("prodId"));
			if (gift == null) {
				return fail("礼包不存在");
			}
			JSONObject game = game(gift.getString("netid"));
			return ok(giftItem(gift).put("gameName", gift.getString("name")).put("siteUrl", siteUrl(game))
					.put("userCount", gift.getString("userCount")).put("gameDownUrl", downUrl(game))
					.put("giftIntro", "<p>" + gift.getString("intro") + "</p><p><a href=\"" + downUrl(game) + "\">下载游戏</a></p>"), "");
		}
		case "/v1/gift/getgift": {
			String mid = tokens.get(p.get("cpAuthtoken"));
			if (mid == null || !mid.equals(p.get("userid"))) {
				return fail("请先登录");
			}
			JSONObject gift = gift(p.get("prodID"));
			if (gift == null) {
				return fail("礼包不存在");
			}
			LinkedHashMap<String, String> handedOut = claims(gift.getString("prodID"));
			if (handedOut.containsValue(mid)) {
				return fail("您已经领取过该礼包");
			}
			JSONArray codes = gift.getJSONArray("codes");
			if (handedOut.size() >= codes.length()) {
				return fail("礼包已经被抢光了");
			}
			String code = codes.getString(handedOut.size());
			handedOut.put(code, mid);
			return ok(new JSONObject().put("code", code).put("iconUrl", icon(gift.getString("netid"))).put("name", gift.getString("name")),
					"使用方法:" + gift.getString("usage"));
		}
		case "/v1/user/mygift": {
			String mid = tokens.get(p.get("cpAuthtoken"));
			if (mid == null || !mid.equals(p.get("userid"))) {
				return fail("请先登录");
			}
			JSONArray mine = new JSONArray();
			for (JSONObject gift : list("gifts")) {
				for (Map.Entry<String, String> claim : claims(gift.getString("prodID")).entrySet()) {
					if (claim.getValue().equals(mid)) {
						mine.put(new JSONObject().put("name", gift.getString("name")).put("code", claim.getKey())
								.put("iconUrl", icon(gift.getString("netid"))));
					}
				}
			}
			return ok(mine, "");
		}
		case "/v1/article/articlelist": {
			List<JSONObject> articles = new ArrayList<JSONObject>();
			for (JSONObject article : list("articles")) {
				if (article.getString("netid").equals(p.get("netid")) && article.getString("classid").equals(p.get("classid"))
						&& ("0".equals(p.get("sclassid")) || article.getString("sclassid").equals(p.get("sclassid")))
						&& matches(article.getString("title"), p.get("keyword"))) {
					articles.add(new JSONObject().put("id", article.getString("id")).put("title", article.getString("title"))
							.put("classname", category(article.getString("sclassid"))).put("clicksum", article.getString("clicksum"))
							.put("addtime", article.getString("addtime")));
				}
			}
			StringBuilder categories = new StringBuilder();
			for (JSONObject category : list("categories")) {
				categories.append(categories.length() == 0 ? "" : ",").append(category.getString("name")).append(',').append(category.getString("id"));
			}
			return ok(page(articles, p), categories.toString());
		}
		case "/v1/article/articleinfo": {
			JSONObject article = find("articles", "id", p.get("articleid"));
			if (article == null) {
				return fail("文章不存在");
			}
			JSONObject game = game(article.getString("netid"));
			return ok(new JSONObject().put("articleid", article.getString("id")).put("title", article.getString("title"))
					.put("content", article.getString("content")).put("addtime", article.getString("addtime"))
					.put("netid", game.getString("id")).put("name", game.getString("name")).put("jifen", game.getString("jifen"))
					.put("downsum", game.getString("downsum")).put("iconUrl", icon(game.getString("id"))).put("android", downUrl(game)), "");
		}
		case "/v1/comment/robot": {
			JSONObject game = game(p.get("netid"));
			return game == null ? fail("游戏不存在") : ok(robotReply(game, p.get("content")), "");
		}
		default:
			return null;
		}
	}

	/** The articles of the game whose titles share two characters in a row with the question. */
	private String robotReply(JSONObject game, String question) throws JSONException {
		StringBuilder found = new StringBuilder();
		String text = question == null ? "" : question;
		for (JSONObject article : list("articles")) {
			String title = article.getString("title");
			if (article.getString("netid").equals(game.getString("id"))) {
				for (int i = 0; i + 2 <= text.length(); i++) {
					if (title.contains(text.substring(i, i + 2))) {
						found.append("\n《").append(title).append("》");
						break;
					}
				}
			}
		}
		return found.length() > 0 ? "关于“" + text + "”，可以看看:" + found
				: game.getString("name") + ": " + game.getString("intro") + " 没有找到与“" + text + "”相关的攻略。";
	}

	// ---- account service: {"result": "success"|"fail", "data": ...}

	private Object account(String path, Map<String, String> p, byte[] body) throws Exception {
		String mid = tokens.get(p.get("authtoken"));
		switch (path) {
		case "/paysdk/appuser/reg.json": {
			String account = p.get("account");
			if (account == null || !account.matches("[A-Za-z0-9]{6,20}") || p.get("password") == null) {
				return result(false, "帐号或密码格式不正确");
			}
			if (users.containsKey(account)) {
				return result(false, "该帐号已被注册");
			}
			JSONObject user = new JSONObject().put("account", account).put("password", p.get("password"))
					.put("mid", String.valueOf(nextMid++)).put("nickname", p.get("nickname") == null ? "" : p.get("nickname"));
			users.put(account, user);
			return result(true, session(user).put("account", account));
		}
		case "/paysdk/appuser/login.json": {
			JSONObject user = users.get(p.get("account"));
			if (user == null) {
				return result(false, "帐号不存在");
			}
			if (!user.getString("password").equals(p.get("password"))) {
				return result(false, "密码错误");
			}
			return result(true, session(user).put("nickname", user.getString("nickname")));
		}
		case "/paysdk/appuser/generateAccount.json": {
			String account;
			do {
				account = "yx" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
			} while (users.containsKey(account));
			return result(true, account);
		}
		case "/paysdk/appuser/logout.json":
			if (mid == null) {
				return result(false, "未登录");
			}
			tokens.values().removeIf(mid::equals);
			return result(true, "");
		case "/paysdk/appuser/editinfo.do":
			if (mid == null) {
				return result(false, "未登录");
			}
			if (p.get("nickname") == null || p.get("nickname").trim().isEmpty()) {
				return result(false, "昵称不能为空");
			}
			userByMid(mid).put("nickname", p.get("nickname"));
			return result(true, "");
		case "/paysdk/user/avatar/upload.do":
			if (mid == null || !mid.equals(p.get("mid")) || body.length == 0) {
				return result(false, "上传失败");
			}
			avatars.put(mid, body);
			return result(true, "");
		case "/paysdk/user/avatar/find.do":
			return avatars.containsKey(p.get("mid")) ? result(true, ACCOUNTS + "/user/avatar/" + p.get("mid") + ".png") : result(false, "没有头像");
		default:
			return path.startsWith("/paysdk/user/avatar/") ? avatars.get(path.substring(20).replace(".png", "")) : null;
		}
	}

	/** New tokens for a user: the authtoken names the user to the account service, the cpAuthtoken to the portal. */
	private JSONObject session(JSONObject user) throws JSONException {
		String authtoken = UUID.randomUUID().toString();
		String cpAuthtoken = UUID.randomUUID().toString();
		tokens.put(authtoken, user.getString("mid"));
		tokens.put(cpAuthtoken, user.getString("mid"));
		return new JSONObject().put("authtoken", authtoken).put("cpAuthtoken", cpAuthtoken).put("mid", user.getString("mid"));
	}

	private JSONObject userByMid(String mid) throws JSONException {
		for (JSONObject user : users.values()) {
			if (user.getString("mid").equals(mid)) {
				return user;
			}
		}
		return null;
	}

	// ---- files and pages

	private Object file(String path) throws Exception {
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (path.startsWith("/files/apk/")) {
			JSONObject game = game(name.replace(".apk", ""));
			return game == null ? null : apk(game.getString("package"), game.getInt("versioncode"), game.getString("version"), game.getString("name"));
		}
		return path.startsWith("/files/icon/") || path.startsWith("/files/shot/") ? png(name.hashCode()) : null;
	}

	private String homePage() throws JSONException {
		StringBuilder body = new StringBuilder("<h3>礼包</h3>");
		for (JSONObject gift : list("gifts")) {
			body.append("<p><a href=\"http://www.giftportal.example/getcode.aspx?id=").append(gift.getString("prodID")).append("\">")
					.append(gift.getString("name")).append("</a></p>");
		}
		body.append("<h3>游戏</h3>");
		for (JSONObject game : list("games")) {
			body.append("<p><a href=\"").append(downUrl(game)).append("\">下载").append(game.getString("name")).append("</a></p>");
		}
		return page("手机网游", body.toString());
	}

	private String sitePage(JSONObject game) throws JSONException {
		if (game == null) {
			return null;
		}
		StringBuilder body = new StringBuilder("<p>" + game.getString("intro") + "</p>");
		for (JSONObject gift : list("gifts")) {
			if (gift.getString("netid").equals(game.getString("id"))) {
				body.append("<p><a href=\"http://www.gameportal.example/getcode.aspx?id=").append(gift.getString("prodID")).append("\">领取")
						.append(gift.getString("name")).append("</a></p>");
			}
		}
		body.append("<p><a href=\"").append(downUrl(game)).append("\">下载游戏</a></p>");
		return page(game.getString("name") + "官网", body.toString());
	}

	private static String page(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
	}

	/** An APK of the given package made by aapt, as the download and install screens read it. */
	private byte[] apk(String pkg, int versionCode, String versionName, String label) throws Exception {
		String key = pkg + versionCode;
		if (!apks.containsKey(key)) {
			File dir = Files.createTempDirectory("apk").toFile();
			File manifest = new File(dir, "AndroidManifest.xml");
			Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + pkg
					+ "\" android:versionCode=\"" + versionCode + "\" android:versionName=\"" + versionName
					+ "\"><application android:label=\"" + label + "\"/></manifest>").getBytes(StandardCharsets.UTF_8));
			File out = new File(dir, "out.apk");
			Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-I",
					"/usr/share/android-framework-res/framework-res.apk", "-F", out.getPath()).inheritIO().start();
			if (aapt.waitFor() != 0) {
				throw new IOException("aapt failed for " + pkg);
			}
			apks.put(key, Files.readAllBytes(out.toPath()));
		}
		return apks.get(key);
	}

	/** A 48x48 PNG of one colour taken from the seed. */
	private static byte[] png(int seed) throws IOException {
		int size = 48;
		byte[] rgb = { (byte) (0x40 + (seed & 0x7f)), (byte) (0x40 + ((seed >> 8) & 0x7f)), (byte) (0x40 + ((seed >> 16) & 0x7f)) };
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < size; y++) {
			raw.write(0);
			for (int x = 0; x < size; x++) {
				raw.write(rgb);
			}
		}
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		DeflaterOutputStream deflater = new DeflaterOutputStream(packed);
		deflater.write(raw.toByteArray());
		deflater.close();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(png, "IHDR", new byte[] { 0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0 });
		chunk(png, "IDAT", packed.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(content);
		writeInt(out, content.length);
		out.write(type.getBytes(StandardCharsets.US_ASCII));
		out.write(content);
		writeInt(out, (int) crc.getValue());
	}

	private static void writeInt(ByteArrayOutputStream out, int value) {
		out.write(value >>> 24);
		out.write(value >>> 16);
		out.write(value >>> 8);
		out.write(value);
	}

	// ---- data helpers

	private List<JSONObject> list(String name) throws JSONException {
		JSONArray array = data.getJSONArray(name);
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			items.add(array.getJSONObject(i));
		}
		return items;
	}

	/** The item of the named list whose key has the value, or null. */
	private JSONObject find(String name, String key, String value) throws JSONException {
		for (JSONObject item : list(name)) {
			if (item.getString(key).equals(value)) {
				return item;
			}
		}
		return null;
	}

	private JSONObject game(String id) throws JSONException {
		return find("games", "id", id);
	}

	private JSONObject gift(String prodID) throws JSONException {
		return find("gifts", "prodID", prodID);
	}

	private String category(String id) throws JSONException {
		JSONObject category = find("categories", "id", id);
		return category == null ? "" : category.getString("name");
	}

	private LinkedHashMap<String, String> claims(String prodID) {
		if (!claims.containsKey(prodID)) {
			claims.put(prodID, new LinkedHashMap<String, String>());
		}
		return claims.get(prodID);
	}

	private static String icon(String netid) {
		return API + "/files/icon/" + netid + ".png";
	}

	private static String downUrl(JSONObject game) throws JSONException {
		return API + "/files/apk/" + game.getString("id") + ".apk";
	}

	private static String siteUrl(JSONObject game) throws JSONException {
		return "http://www.gameportal.example/game/" + game.getString("id");
	}

	/** Every key that the list and the catalogue read. */
	private JSONObject gameItem(JSONObject game) throws JSONException {
		return new JSONObject().put("id", game.getString("id")).put("name", game.getString("name")).put("iconUrl", icon(game.getString("id")))
				.put("downUrl", downUrl(game)).put("downsum", game.getString("downsum")).put("jifen", game.getString("jifen"))
				.put("classname", game.getString("classname")).put("package", game.getString("package")).put("config", game.getString("config"))
				.put("userCount", game.getString("userCount")).put("version", game.getString("version"))
				.put("versioncode", game.getString("versioncode")).put("siteUrl", siteUrl(game));
	}

	private JSONObject giftItem(JSONObject gift) throws JSONException {
		return new JSONObject().put("prodID", gift.getString("prodID")).put("name", gift.getString("name")).put("iconUrl", icon(gift.getString("netid")))
				.put("operateTime", gift.getString("operateTime")).put("beginRobTime", gift.getString("beginRobTime"))
				.put("userCount", gift.getString("userCount"))
				.put("surPlusCount", String.valueOf(gift.getJSONArray("codes").length() - claims(gift.getString("prodID")).size()));
	}

	private static boolean matches(String text, String keyword) {
		return keyword == null || keyword.isEmpty() || text.contains(keyword);
	}

	/** Page curPage of perPageCount items; a count of 0 means all. */
	private static JSONArray page(List<JSONObject> items, Map<String, String> p) {
		int size = Integer.parseInt(p.get("perPageCount") == null ? "0" : p.get("perPageCount"));
		int from = size == 0 ? 0 : (Integer.parseInt(p.get("curPage")) - 1) * size;
		int to = size == 0 ? items.size() : Math.min(items.size(), from + size);
		JSONArray page = new JSONArray();
		for (int i = from; i < to; i++) {
			page.put(items.get(i));
		}
		return page;
	}

	private static String ok(Object data, String msg) throws JSONException {
		return new JSONObject().put("status", "1").put("data", data).put("msg", msg).toString();
	}

	private static String fail(String msg) throws JSONException {
		return new JSONObject().put("status", "0").put("data", "").put("msg", msg).toString();
	}

	private static String result(boolean success, Object data) throws JSONException {
		return new JSONObject().put("result", success ? "success" : "fail").put("data", data).toString();
	}

	private static void parseForm(String form, Map<String, String> params) throws IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			params.put(name, eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		if ("HEAD".equals(exchange.getRequestMethod())) {
			// The JDK's server sends no length of its own for HEAD.
			exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
