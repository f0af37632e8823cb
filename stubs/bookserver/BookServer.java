// Stand-in for the app's book API server (https://api.bookapp.example), which cannot be reached.
// Used by tests and the start command; serves everything from stubs/bookserver/data.json.
package bookserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BookServer {
    private final JSONObject data;
    private final HttpServer server;
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token -> account

    private BookServer(int port, Path dataFile) throws IOException {
        data = JSON.parseObject(Files.readString(dataFile, UTF_8), Feature.OrderedField);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BookServer start(int port) throws IOException {
        return start(port, Path.of("stubs/bookserver/data.json"));
    }

    public static BookServer start(int port, Path dataFile) throws IOException {
        return new BookServer(port, dataFile);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void handle(HttpExchange ex) throws IOException {
        JSONObject res;
        try {
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            }
            res = route(ex.getRequestURI().getPath(), p, ex.getRequestHeaders().getFirst("token"));
        } catch (IllegalArgumentException e) { // also NumberFormatException, bad %-escapes
            res = err(400, "bad parameter: " + e.getMessage());
        }
        byte[] body = res.toJSONString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    private JSONObject route(String path, Map<String, String> p, String token) {
        String account = token == null ? null : tokens.get(token);
        switch (path) {
            case "/user/login": return login(p.getOrDefault("account", ""), p.getOrDefault("password", ""));
            case "/user/coin/info":
                if (account == null) return err(401, "not signed in");
                return ok(obj("coin", String.valueOf(user(account).getIntValue("coin"))));
            case "/pay/items/coin/android":
                return ok(obj("list", data.getJSONArray("rose_items"), "vip_list", data.getJSONArray("vip_plans")));
            case "/novel/category/list": return categoryList(p);
            case "/write/novel/list":
                if (account == null) return err(401, "not signed in");
                JSONArray works = new JSONArray();
                for (JSONObject w : list("works")) if (account.equals(w.getString("account"))) works.add(w);
                return ok(obj("list", works));
            case "/write/notice/list":
                return ok(obj("list", data.getJSONArray("notices"), "competition", data.getIntValue("competition")));
            default: return err(404, "not found: " + path);
        }
    }

    private JSONObject login(String account, String password) {
        if (account.isEmpty() || password.isEmpty()) return err(400, "account and password required");
        JSONObject u = user(account);
        if (u == null || !password.equals(u.getString("password"))) return err(1001, "wrong account or password");
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return ok(obj("token", token, "nickname", u.getString("nickname")));
    }

    private JSONObject categoryList(Map<String, String> p) {
        String classify1 = p.getOrDefault("classify1", ""), title = p.getOrDefault("title", "");
        String tag = p.getOrDefault("tag", "");
        int count = num(p, "count", 0), progress = num(p, "progress", 0), state = num(p, "state", 0);
        int order = num(p, "order", 0), page = Math.max(1, num(p, "page", 1)), size = num(p, "size", 10);
        if (size <= 0) size = 10;
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject n : list("novels")) {
            int words = n.getIntValue("words");
            if (!classify1.equals(n.getString("classify1")) || !title.equals(n.getString("category"))) continue;
            if (!tag.isEmpty() && !n.getJSONArray("tags").contains(tag)) continue;
            if (count == 1 && words >= 200000 || count == 2 && (words < 200000 || words >= 500000)
                    || count == 3 && (words < 500000 || words >= 1000000)) continue;
            if (progress == 1 && n.getBooleanValue("finished") || progress == 2 && !n.getBooleanValue("finished")) continue;
            if (state == 1 && !n.getBooleanValue("charge") || state == 2 && n.getBooleanValue("charge")) continue;
            hits.add(n);
        }
        Comparator<JSONObject> byId = Comparator.comparingInt(n -> n.getIntValue("id"));
        if (order == 1) hits.sort(Comparator.<JSONObject>comparingInt(n -> n.getIntValue("collect")).reversed().thenComparing(byId));
        else if (order == 2) hits.sort(Comparator.<JSONObject, String>comparing(n -> n.getString("update_time")).reversed().thenComparing(byId));
        else hits.sort(byId);
        int from = (int) Math.min((long) (page - 1) * size, hits.size()), to = Math.min(from + size, hits.size());
        return ok(obj("total", hits.size(), "page", page, "list", new JSONArray(new ArrayList<>(hits.subList(from, to)))));
    }

    private static int num(Map<String, String> p, String key, int def) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(key + " must be a number");
        }
    }

    private JSONObject user(String account) {
        for (JSONObject u : list("users")) if (account.equals(u.getString("account"))) return u;
        return null;
    }

    private List<JSONObject> list(String key) {
        return data.getJSONArray(key).toJavaList(JSONObject.class);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject ok(JSONObject d) {
        return obj("code", 0, "msg", "ok", "data", d);
    }

    private static JSONObject err(int code, String msg) {
        return obj("code", code, "msg", msg);
    }
}
