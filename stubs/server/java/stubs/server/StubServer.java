// Stand-in for the app's backend: a small HTTP server answering every endpoint of app/network/api
// under /api/v1/ from in-memory state, plus the few web pages the app opens (shop, captcha, wallet).
package stubs.server;

import stubs.server.Store.*;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.*;
import java.io.*;
import java.math.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.imageio.ImageIO;

import static stubs.server.Store.*;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String API = "/api/v1/";
    static final int NONE = 0, OPTIONAL = 1, REQUIRED = 2;

    interface Handler { Object handle(Call c) throws Exception; }

    record Route(String method, Pattern pattern, int auth, Handler handler) {}

    /** A page or image instead of a JSON answer. */
    record Raw(int status, String type, byte[] body) {}

    /** An error answer: the HTTP status and the app's BaseError body {messageCode, error{id, message}}. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;
        final JsonObject data;
        Fail(int status, String code, String message) { this(status, code, message, null); }
        Fail(int status, String code, String message, JsonObject data) {
            super(message);
            this.status = status;
            this.code = code;
            this.data = data;
        }
    }

    /** One request: its query, headers, JSON body, path arguments and the signed-in user. */
    static final class Call {
        final String method;
        final Headers headers;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String[] args = new String[0];
        User user;
        String token, newToken;

        Call(String method, Headers headers, String rawQuery) {
            this.method = method;
            this.headers = headers;
            if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                query.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }
        static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
        String q(String k) { return query.get(k); }
        int qi(String k, int def) {
            String v = query.get(k);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, "1001", k + " must be a number");
            }
        }
        String arg(int i) { return args[i]; }
        String header(String k) { return headers.getFirst(k); }
        String s(String k) { return str(body, k); }
        /** A body string that must be present and non-blank. */
        String need(String k) {
            String v = s(k);
            if (v == null || v.isBlank()) throw new Fail(400, "1001", k + " is required");
            return v.trim();
        }
        BigDecimal amount(String k) {
            String v = s(k);
            try {
                return new BigDecimal(v.trim());
            } catch (Exception e) {
                throw new Fail(400, "1001", k + " must be a number");
            }
        }
        boolean bool(String k) { return flag(body, k, false); }
        User me() {
            if (user == null) throw new Fail(401, "1014", "Please sign in again");
            return user;
        }
        /** Language of the app: the SG-App-Locale header (for example "ja" or "zh-Hans"), else English. */
        String lang() {
            String l = header("SG-App-Locale");
            if (l == null || l.isBlank() || l.equals("null")) l = header("Accept-Language");
            return l == null || l.isBlank() ? "en" : l.split("[-_,;]")[0].toLowerCase(Locale.ROOT);
        }
    }

    final Store store;
    final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        store = new Store("http://" + host + ":" + http.getAddress().getPort());
        Catalog.routes(this);
        Account.routes(this);
        Money.routes(this);
        route("GET", "/img/{name}", NONE, c -> image(c.arg(0)));
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (host from the settings); port 0 picks any free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(setting(settings(), "host"), port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on port " + port, e);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(Integer.parseInt(setting(settings(), "port")));
        System.out.println("Stub server for the app's backend listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return store.server + API; }
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }
    /** The last verification code mailed (written to the log) to an address, or null. */
    public String lastCode(String email) { return email == null ? null : store.lastCodes.get(email.toLowerCase(Locale.ROOT)); }
    /** The headers of the last API request. */
    public volatile Headers lastHeaders;
    /** The last captcha token issued by the captcha page, or null. */
    public String lastCaptchaToken() { return store.lastCaptchaToken; }

    static Properties settings() {
        Properties p = new Properties();
        try (var in = StubServer.class.getResourceAsStream("server.properties")) {
            if (in != null) p.load(in);
        } catch (IOException ignored) {
        }
        return p;
    }

    /** Paths without a leading slash are API paths under /api/v1/; others are pages. */
    void route(String method, String path, int auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{[^/]+}", "([^/]+)")), auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String method = ex.getRequestMethod();
        int status = 200;
        try {
            Call c = new Call(method, ex.getRequestHeaders(), ex.getRequestURI().getRawQuery());
            lastHeaders = ex.getRequestHeaders();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!body.isBlank()) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    if (e.isJsonObject()) c.body = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, "1001", "The request body is not JSON");
                }
            }
            Object out;
            synchronized (store) {
                out = dispatch(c, path);
            }
            if (c.newToken != null) ex.getResponseHeaders().add("sg-app-access-token", c.newToken);
            if (out instanceof Raw r) {
                status = r.status();
                send(ex, status, r.type(), r.body());
            } else {
                JsonObject res = new JsonObject();
                res.addProperty("success", true);
                res.add("result", j(out));
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            status = f.status;
            JsonObject err = o("id", f.code, "message", f.getMessage());
            if (f.data != null) err.add("data", f.data);
            byte[] b = GSON.toJson(o("success", false, "messageCode", f.code, "error", err)).getBytes(StandardCharsets.UTF_8);
            send(ex, status, "application/json; charset=utf-8", b);
        } catch (Exception e) {
            status = 500;
            e.printStackTrace(System.out);
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(o("success", false, "messageCode", "500", "error", o("id", "500", "message", String.valueOf(e))))
                            .getBytes(StandardCharsets.UTF_8));
        } finally {
            log(method + " " + ex.getRequestURI() + " -> " + status);
        }
    }

    private Object dispatch(Call c, String path) throws Exception {
        boolean api = path.startsWith(API);
        String key = api ? path.substring(API.length()) : path;
        if (key.endsWith("/") && key.length() > 1) key = key.substring(0, key.length() - 1);
        boolean other = false;
        for (Route r : routes) {
            if (api == r.pattern().pattern().startsWith("/")) continue;
            Matcher m = r.pattern().matcher(key);
            if (!m.matches()) continue;
            if (!r.method().equals(c.method)) {
                other = true;
                continue;
            }
            c.args = new String[m.groupCount()];
            for (int i = 0; i < c.args.length; i++) c.args[i] = Call.dec(m.group(i + 1));
            if (r.auth() != NONE) authenticate(c, r.auth() == REQUIRED);
            return r.handler().handle(c);
        }
        if (other) throw new Fail(405, "405", c.method + " is not allowed on " + path);
        throw new Fail(404, "404", "No endpoint " + c.method + " " + path);
    }

    /** Reads "Authorization: Bearer <token>"; replaces an old token and sends the new one in sg-app-access-token. */
    private void authenticate(Call c, boolean required) {
        String auth = c.header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        Session s = token == null ? null : store.sessions.get(token);
        long now = now();
        if (s != null && s.expiresAt < now) {
            store.sessions.remove(token);
            s = null;
        }
        if (s != null) {
            c.user = store.users.get(s.userId);
            c.token = token;
            if (s.replacedBy == null && now - s.issuedAt > store.secs("token.rotateSeconds")) {
                s.replacedBy = store.openSession(c.user);
                s.expiresAt = Math.min(s.expiresAt, now + store.secs("token.graceSeconds"));
                c.newToken = s.replacedBy;
            }
        }
        if (required && c.user == null)
            throw new Fail(401, "1014", token == null ? "This request needs a signed-in user" : "The session has expired; please sign in again");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---- helpers shared by the handlers ----

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> list) {
            JsonArray a = new JsonArray();
            for (Object x : list) a.add(j(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    /** The app's ResponsePaging {totalItems, totalPage, currentPage, items} for ?page=&perPage=. */
    static JsonObject page(Call c, List<?> all) {
        int page = c.qi("page", 1), per = c.qi("perPage", 20);
        if (page < 1 || per < 1 || per > 100) throw new Fail(400, "1001", "page must be 1 or more and perPage 1 to 100");
        int from = Math.min(all.size(), (page - 1) * per), to = Math.min(all.size(), from + per);
        return o("totalItems", all.size(), "totalPage", (all.size() + per - 1) / per, "currentPage", page,
                "items", new ArrayList<>(all.subList(from, to)));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Raw html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body style=\"font-family:sans-serif;margin:24px\"><h2>" + esc(title)
                + "</h2>" + body + "</body></html>";
        return new Raw(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Banners, logos and product pictures: a plain picture whose colour follows the name. */
    static Raw image(String name) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = name.hashCode();
        g.setColor(new Color(80 + (h & 0x7f), 80 + ((h >> 8) & 0x7f), 80 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 320, 160);
        g.setColor(Color.WHITE);
        g.fillRect(0, 120, 320, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }
}
