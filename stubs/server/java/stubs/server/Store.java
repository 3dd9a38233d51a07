// Stand-in for the app's backend: seed data, settings and the in-memory state of the stub server.
package stubs.server;

import com.google.gson.*;

import java.io.*;
import java.math.*;
import java.nio.charset.*;
import java.security.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.concurrent.*;
import javax.crypto.*;
import javax.crypto.spec.*;

final class Store {
    static final SecureRandom RND = new SecureRandom();
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter TEXT = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").withZone(ZoneOffset.UTC);
    static final long DAY = 86_400_000L;

    static final class User {
        long id, createdAt, activatedAt, walletConnectedAt;
        String email, salt, passwordHash, name, firstName, lastName, phone, regionCode, referralCode;
        String walletAddress, walletProvider, facebookShareId;
        String identityToken, identitySecret, scanReference;
        Long referredBy;
        boolean active, emailVerified, phoneVerified, signupBonusGranted;
        final Set<String> identities = new LinkedHashSet<>(), deviceTokens = new LinkedHashSet<>();
        final Set<Integer> readNews = new HashSet<>(), previewedNews = new HashSet<>();
        final Map<String, String> exchangeAddresses = new LinkedHashMap<>();
    }

    static final class Session { String token, replacedBy; long userId, issuedAt, expiresAt; }

    /** A mailed 6-digit code and the tokens the app sends back with it. */
    static final class Verification {
        String token, resendToken, email, code, purpose, identity;
        Long userId;
        long expiresAt;
        int attempts;
        boolean verified;
    }

    /** A short-lived token of some kind (password, transfer, activation, wallet nonce, captcha...). */
    static final class Ticket { String kind; Long userId; long expiresAt; JsonObject data = new JsonObject(); }

    /** A purchase or a bonus: the rows of purchases/me and the SG they earn. */
    static final class Reward {
        long id, userId, createdAt, approveAt;
        String purchaseNo, merchantName, orderId, gainType, currency;
        Integer merchantId;
        BigDecimal amount, rate, basicSg, bonusSg, sgRate;
        JsonObject bonusDetail;
        boolean rejected;
        String status(long t) { return rejected ? "rejected" : t >= approveAt ? "approved" : "pending"; }
        BigDecimal sg() { return basicSg.add(bonusSg); }
    }

    static final class Transfer {
        long id, userId, createdAt, completeAt;
        String kind, transferNo, to, exchangeName, currency;
        BigDecimal fiat, sg, fee, rate;
        String status(long t) { return t >= completeAt ? "completed" : "pending"; }
    }

    static final class Click { String id, region; long userId, at; int merchantId; BigDecimal priceId; JsonObject adIds; }
    static final class News { int id; Long userId; String message, deepLink; long createdAt; }

    final Properties props = new Properties();
    final JsonObject data;
    final String server;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Verification> verifications = new HashMap<>();
    final Map<String, Ticket> tickets = new HashMap<>();
    final List<Reward> rewards = new ArrayList<>();
    final List<Transfer> transfers = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    final Map<String, Click> clicks = new HashMap<>();
    final Map<String, Integer> loginFailures = new HashMap<>();
    final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    volatile String lastCaptchaToken;
    long seq = 1000;

    Store(String server) {
        this.server = server;
        try (InputStream p = StubServer.class.getResourceAsStream("server.properties");
             InputStream d = StubServer.class.getResourceAsStream("data.json")) {
            if (p == null || d == null) throw new IllegalStateException("server.properties or data.json missing from the classpath");
            props.load(p);
            String text = new String(d.readAllBytes(), StandardCharsets.UTF_8).replace("{server}", server);
            data = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement n : arr(data, "news")) {
            JsonObject o = n.getAsJsonObject();
            News x = new News();
            x.id = o.get("id").getAsInt();
            x.message = str(o, "message");
            x.createdAt = parseIso(str(o, "createdAt"));
            news.add(x);
        }
    }

    // ---- settings ----
    static String setting(Properties p, String key) { return System.getProperty("stub.server." + key, p.getProperty(key, "")).trim(); }
    String set(String key) { return setting(props, key); }
    long secs(String key) { return Long.parseLong(set(key)) * 1000L; }
    static long now() { return System.currentTimeMillis(); }
    long next() { return ++seq; }

    static void log(String line) { System.out.println("[stub-server] " + line); }

    // ---- json and format helpers ----
    static JsonArray arr(JsonObject o, String k) { return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }
    static String str(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }
    static BigDecimal num(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsBigDecimal() : null; }
    static boolean flag(JsonObject o, String k, boolean def) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsBoolean() : def; }
    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, k)) out.add(e.getAsJsonObject());
        return out;
    }
    static String iso(long ms) { return ISO.format(Instant.ofEpochMilli(ms)); }
    static String text(long ms) { return TEXT.format(Instant.ofEpochMilli(ms)); }
    static long parseIso(String s) { return LocalDateTime.parse(s.length() > 19 ? s.substring(0, 19) : s).toInstant(ZoneOffset.UTC).toEpochMilli(); }
    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
    static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- master data ----
    JsonObject region(String code) {
        for (JsonObject r : objs(data, "regions")) if (r.get("code").getAsString().equalsIgnoreCase(code == null ? "" : code)) return r;
        return null;
    }
    JsonObject merchant(int id) {
        for (JsonObject m : objs(data, "merchants")) if (m.get("id").getAsInt() == id) return m;
        return null;
    }
    JsonObject currency(String code) { return data.getAsJsonObject("currencies").getAsJsonObject(code); }
    int decimals(String cur) { return currency(cur).get("decimals").getAsInt(); }
    BigDecimal fiat(BigDecimal usd, String cur) {
        return usd.multiply(num(currency(cur), "perUsd")).setScale(decimals(cur), RoundingMode.HALF_UP);
    }
    BigDecimal curAmount(String key, String cur) { return num(currency(cur), key).setScale(decimals(cur), RoundingMode.HALF_UP); }
    /** Fiat value of one SG in a currency: the market rate or the guaranteed rate. */
    BigDecimal sgRate(String cur, boolean guaranteed) {
        BigDecimal usd = num(data.getAsJsonObject("sgRates"), guaranteed ? "guaranteed" : "market");
        return usd.multiply(num(currency(cur), "perUsd")).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
    }
    String money(BigDecimal v, String cur) {
        int d = decimals(cur);
        return str(currency(cur), "symbol") + String.format(Locale.ROOT, "%,." + d + "f", v.setScale(d, RoundingMode.HALF_UP));
    }
    static BigDecimal sg(BigDecimal v) { return v.setScale(4, RoundingMode.HALF_DOWN); }
    String currencyOf(User u) {
        JsonObject r = region(u.regionCode);
        return str(r != null ? r : region(str(data, "defaultRegion")), "currency");
    }

    JsonObject rank(BigDecimal earnedSg) {
        JsonObject best = null;
        for (JsonObject r : objs(data, "ranks")) if (earnedSg.compareTo(num(r, "minSg")) >= 0) best = r;
        return best;
    }

    // ---- users and sessions ----
    User userByEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }
    User newUser(String email) {
        User u = new User();
        u.id = next();
        u.email = email;
        u.name = email == null ? null : email.substring(0, email.indexOf('@'));
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }
    void setPassword(User u, String password) {
        u.salt = token(12);
        u.passwordHash = hash(password, u.salt);
    }
    boolean checkPassword(User u, String password) {
        return u.passwordHash != null && password != null && MessageDigest.isEqual(
                u.passwordHash.getBytes(StandardCharsets.UTF_8), hash(password, u.salt).getBytes(StandardCharsets.UTF_8));
    }
    static String hash(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256);
            return hex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    String openSession(User u) {
        Session s = new Session();
        s.token = token(32);
        s.userId = u.id;
        s.issuedAt = now();
        s.expiresAt = s.issuedAt + secs("token.ttlSeconds");
        sessions.put(s.token, s);
        return s.token;
    }

    /** Decrypts a password the way app/common/Crypto.kt encrypted it; null when it can't be read. */
    String decryptPassword(String payload) {
        if (payload == null || payload.isEmpty()) return null;
        try {
            Base64.Decoder b64 = Base64.getMimeDecoder();
            JsonObject o = JsonParser.parseString(new String(b64.decode(payload), StandardCharsets.UTF_8)).getAsJsonObject();
            String iv = new String(b64.decode(str(o, "iv")), StandardCharsets.UTF_8);
            byte[] body = b64.decode(str(o, "value"));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(set("key_verify").substring(0, 32).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(body), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- tickets ----
    String issue(String kind, Long userId, long ttlMs, JsonObject data) {
        Ticket t = new Ticket();
        t.kind = kind;
        t.userId = userId;
        t.expiresAt = now() + ttlMs;
        if (data != null) t.data = data;
        String id = token(24);
        tickets.put(id, t);
        return id;
    }
    Ticket ticket(String kind, String id) {
        Ticket t = id == null ? null : tickets.get(id);
        if (t == null || !t.kind.equals(kind)) return null;
        if (t.expiresAt < now()) {
            tickets.remove(id);
            return null;
        }
        return t;
    }

    // ---- verification codes (the log stands in for the mail) ----
    Verification mail(String email, String purpose, Long userId) {
        Verification v = new Verification();
        v.token = token(24);
        v.resendToken = token(24);
        v.email = email;
        v.purpose = purpose;
        v.userId = userId;
        verifications.put(v.token, v);
        resend(v);
        return v;
    }
    void resend(Verification v) {
        v.code = String.format("%06d", RND.nextInt(1_000_000));
        v.expiresAt = now() + secs("code.ttlSeconds");
        v.attempts = 0;
        v.verified = false;
        lastCodes.put(v.email.toLowerCase(Locale.ROOT), v.code);
        log("MAIL to " + v.email + ": your verification code is " + v.code + " (" + v.purpose + ")");
    }
    Verification byResendToken(String t) {
        for (Verification v : verifications.values()) if (v.resendToken.equals(t)) return v;
        return null;
    }

    void addNews(long userId, String message, String deepLinkQuery) {
        News n = new News();
        n.id = (int) next();
        n.userId = userId;
        n.message = message;
        n.createdAt = now();
        String scheme = set("news.deepLinkScheme");
        if (!scheme.isEmpty() && deepLinkQuery != null) n.deepLink = scheme + "://?" + deepLinkQuery;
        news.add(n);
    }
}
