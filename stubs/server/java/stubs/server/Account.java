// Stand-in for the app's backend: accounts. Registration with mailed codes (written to the log),
// activation with an invitation code, login with a captcha after repeated failures, passwords,
// email/phone/region changes, social sign-in, wallet links, device tokens and logout.
package stubs.server;

import stubs.server.Store.*;

import com.google.gson.*;

import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.regex.*;

import static stubs.server.StubServer.*;
import static stubs.server.Store.*;

final class Account {
    private Account() {}

    static final Pattern EMAIL = Pattern.compile("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$");
    static final Pattern ADDRESS = Pattern.compile("^0x[0-9a-fA-F]{40}$");
    static final long HOUR = 3_600_000L;

    static void routes(StubServer s) {
        Store st = s.store;
        s.route("POST", "users", NONE, c -> register(st, c));
        s.route("POST", "users/resend", NONE, c -> resend(st, c));
        s.route("POST", "users/me/email/verify/start", OPTIONAL, c -> startVerify(st, c));
        s.route("POST", "users/me/email/verify", OPTIONAL, c -> verify(st, c));
        s.route("POST", "users/active", NONE, c -> activate(st, c));
        s.route("POST", "users/me/login", NONE, c -> login(st, c));
        s.route("POST", "users/me/validate_password", REQUIRED, c -> {
            User u = c.me();
            if (!st.checkPassword(u, st.decryptPassword(c.s("password")))) throw new Fail(401, "1002", "The password is not correct");
            return o("passwordToken", st.issue("password", u.id, st.secs("passwordToken.ttlSeconds"), null), "user", userValidate(st, u));
        });
        s.route("DELETE", "users/me/logout", REQUIRED, c -> {
            User u = c.me();
            String device = c.q("deviceToken");
            boolean removed = device != null && u.deviceTokens.remove(device);
            st.sessions.remove(c.token);
            if (c.newToken != null) st.sessions.remove(c.newToken);
            c.newToken = null;
            return o("loggedOut", true, "deviceTokenRemoved", removed, "deviceTokens", u.deviceTokens.size());
        });
        s.route("POST", "users/me/reset-password/start", OPTIONAL, c -> {
            String email = email(c.need("email"));
            User u = st.userByEmail(email);
            if (u == null || !u.active) throw new Fail(404, "1009", "No active account uses this email address");
            return st.mail(u.email, "reset", u.id).token;
        });
        s.route("POST", "users/me/reset-password/verify", OPTIONAL, c -> {
            Verification v = st.verifications.get(c.need("token"));
            check(st, v, c.need("verificationCode"), "reset", "1006");
            return o("email", v.email, "verified", true);
        });
        s.route("POST", "users/me/reset-password", OPTIONAL, c -> {
            Verification v = st.verifications.get(c.need("token"));
            if (v == null || !v.purpose.equals("reset") || v.expiresAt < now()) throw new Fail(400, "1006", "The code has expired; start again");
            if (!v.verified || !v.code.equals(c.need("verificationCode"))) throw new Fail(400, "1017", "The verification code is not correct");
            User u = st.users.get(v.userId);
            st.setPassword(u, password(st, c.s("password")));
            st.verifications.remove(v.token);
            st.loginFailures.remove(u.email.toLowerCase(Locale.ROOT));
            return o("email", u.email, "isPasswordSet", true);
        });
        s.route("GET", "users/me", REQUIRED, c -> userInfo(st, c.me()));
        s.route("PUT", "users/me/update-email/verify/start", REQUIRED, c -> {
            User u = c.me();
            String email = email(c.need("email"));
            if (email.equalsIgnoreCase(u.email)) throw new Fail(400, "1001", "This is already your email address");
            User other = st.userByEmail(email);
            if (other != null && other.active) throw new Fail(409, "1011", "An account already uses this email address");
            return started(st.mail(email, "update", u.id));
        });
        s.route("PUT", "users/me/update-email/verify", REQUIRED, c -> {
            User u = passwordChecked(st, c);
            Verification v = st.verifications.get(c.need("token"));
            check(st, v != null && v.userId == u.id ? v : null, c.need("verificationCode"), "update", "1005");
            String old = u.email;
            u.email = v.email;
            u.emailVerified = true;
            st.verifications.remove(v.token);
            return o("oldEmail", old, "email", u.email);
        });
        s.route("PUT", "users/me/update-phone/verify", REQUIRED, c -> {
            User u = passwordChecked(st, c);
            String phone = phone(c.need("accessToken"));
            if (phone == null) throw new Fail(400, "1003", "The phone verification could not be read; send the code again");
            for (User o : st.users.values())
                if (o != u && o.active && phone.equals(o.phone)) throw new Fail(409, "1015", "Another account uses this phone number");
            u.phone = phone;
            u.phoneVerified = true;
            return o("email", u.email, "telephoneNumber", phone);
        });
        s.route("PUT", "users/me/update-region", REQUIRED, c -> {
            User u = c.me();
            JsonObject r = st.region(c.need("regionCode"));
            if (r == null || r.has("migrateTo")) throw new Fail(400, "1001", "Unknown region " + c.s("regionCode"));
            if (c.bool("isMigration") && !st.region(u.regionCode).has("migrateTo")) throw new Fail(400, "1001", "No region change is pending");
            u.regionCode = str(r, "code");
            return o("regionCode", u.regionCode, "regionName", str(r, "name"));
        });
        s.route("POST", "users/me/deviceTokens", REQUIRED, c -> {
            User u = c.me();
            u.deviceTokens.add(c.need("deviceToken"));
            return o("deviceToken", c.s("deviceToken"), "deviceTokens", u.deviceTokens.size());
        });
        s.route("POST", "users/google/validate_token", NONE, c -> social(st, "google", c.need("idToken")));
        s.route("POST", "users/facebook/validate_token", NONE, c -> social(st, "facebook", c.need("accessToken")));
        s.route("POST", "users/twitter/validate_token", NONE, c -> social(st, "twitter", c.need("accessToken") + ":" + c.need("accessTokenSecret")));
        s.route("GET", "users/me/get-facebook-username", REQUIRED, c -> {
            String token = c.q("facebookToken");
            if (token == null || token.isBlank()) throw new Fail(400, "1001", "facebookToken is required");
            JsonObject claims = claims(token);
            String name = str(claims, "name");
            if (name == null) for (User u : st.users.values()) if (u.identities.contains(identity("facebook", token))) name = u.name;
            if (name == null) throw new Fail(400, "1004", "The Facebook account could not be read");
            return o("name", name);
        });
        s.route("PUT", "users/me/set-share-facebook-id", REQUIRED, c -> {
            String id = identity("facebook", c.need("facebookToken")).substring(9);
            c.me().facebookShareId = id;
            return id;
        });
        s.route("GET", "users/me/connected_wallet", REQUIRED, c -> {
            User u = c.me();
            return o("isWalletConnected", u.walletAddress != null, "connectedWalletBalance", Money.current(st, u).wallet, "walletAddress", u.walletAddress);
        });
        s.route("POST", "users/me/disconnect-wallet", REQUIRED, c -> {
            User u = c.me();
            if (u.walletAddress == null) throw new Fail(400, "1001", "No wallet is connected");
            String old = u.walletAddress;
            u.walletAddress = null;
            u.walletProvider = null;
            return o("url", null, "isWalletConnected", false, "walletAddress", old);
        });
        for (String p : List.of("metamask", "coinbase", "walletconnect"))
            s.route("GET", "users/me/" + p + "-deeplink", REQUIRED, c -> walletLink(st, c, p));
        s.route("GET", "/wallet/connect", NONE, c -> walletPage(st, c));
        s.route("GET", "users/me/identity-verification/credentials", REQUIRED, c -> {
            User u = c.me();
            if (u.identityToken == null) {
                u.identityToken = "idv-" + sha256("identity:" + u.id).substring(0, 16);
                u.identitySecret = sha256(u.identityToken + ":" + RND.nextLong()).substring(0, 32);
            }
            return o("ixrerexUserName", u.identityToken, "ixrerexPassword", u.identitySecret);
        });
        s.route("POST", "users/me/identity-verification/finish", REQUIRED, c -> {
            User u = c.me();
            String reference = c.need("scanReference");
            if (u.scanReference != null) throw new Fail(400, "5005", "Your identity check is already in progress");
            u.scanReference = reference;
            st.addNews(u.id, "We received your identity documents (" + reference + ").", null);
            return o("scanReference", reference, "status", "pending",
                    "message", "We received your documents. The check takes up to two working days; we will let you know the result.");
        });
        s.route("GET", "/captcha", NONE, c -> captchaPage(st, c.q("challenge"), ""));
        s.route("GET", "/captcha/solve", NONE, c -> {
            Ticket t = st.ticket("captcha", c.q("challenge"));
            if (t == null) return html(404, "Captcha expired", "<p>Sign in again to get a new captcha.</p>");
            if (!String.valueOf(t.data.get("a").getAsInt() + t.data.get("b").getAsInt()).equals(String.valueOf(c.q("answer")).trim()))
                return captchaPage(st, c.q("challenge"), "<p style=\"color:#c62828\">Not quite; try again.</p>");
            st.tickets.remove(c.q("challenge"));
            String token = st.issue("captchaToken", null, 10 * 60_000L, null);
            st.lastCaptchaToken = token;
            String done = "/captcha/done?token=" + token;
            return html(200, "Captcha solved", "<meta http-equiv=\"refresh\" content=\"0;url=" + done + "\"><p><a href=\"" + done + "\">Continue</a></p>");
        });
        s.route("GET", "/captcha/done", NONE, c -> html(200, "Captcha solved",
                "<p>Return to the app and sign in again. Token: <code>" + esc(c.q("token")) + "</code></p>"));
    }

    // ---- registration ----
    static String email(String e) {
        e = e.trim();
        if (e.length() > 320 || !EMAIL.matcher(e).matches()) throw new Fail(400, "1001", "The email address is not valid");
        return e;
    }

    /** Decrypts the password and applies the app's own rules (app/common/CommonUtilsKt#getPasswordError). */
    static String password(Store st, String encrypted) {
        String p = st.decryptPassword(encrypted);
        if (p == null) throw new Fail(400, "1001", "The password could not be read");
        if (p.length() < 6 || p.length() > 32 || !p.matches("[A-Za-z0-9!@#$%^&*\\-?]+") || !p.matches(".*[a-z].*")
                || !p.matches(".*[A-Z].*") || !p.matches(".*[0-9].*"))
            throw new Fail(400, "1001", "Use 6 to 32 letters, digits or !@#$%^&*-? with a lower-case letter, an upper-case letter and a digit");
        return p;
    }

    static JsonObject started(Verification v) {
        return o("emailAddressVerificationToken", v.token, "emailUser", v.email, "emailAddressResendToken", v.resendToken);
    }

    static Object register(Store st, Call c) {
        String email = email(c.need("email"));
        String password = password(st, c.s("password"));
        User u = st.userByEmail(email);
        if (u != null && u.active) throw new Fail(409, "1011", "An account already uses this email address");
        if (u == null) u = st.newUser(email);
        st.setPassword(u, password);
        return started(st.mail(email, "register", u.id));
    }

    static Object resend(Store st, Call c) {
        Verification v = st.byResendToken(c.need("emailAddressResendToken"));
        if (v == null) throw new Fail(400, "1013", "This code can no longer be sent again; start over");
        st.resend(v);
        return started(v);
    }

    /** Resends a code, or starts the email step of a social sign-up (registration token from validate_token). */
    static Object startVerify(Store st, Call c) {
        if (c.s("emailAddressResendToken") != null) return resend(st, c);
        String reg = c.need("emailAddressRegistrationToken");
        Ticket t = st.ticket("registration", reg);
        if (t == null) throw new Fail(400, "1013", "The sign-up has expired; start again");
        String email = email(c.need("email"));
        User u = st.users.get(t.userId), other = st.userByEmail(email);
        if (other != null && other.active) throw new Fail(409, "1011", "An account already uses this email address");
        if (other != null && other != u) st.users.remove(other.id);
        u.email = email;
        if (u.name == null) u.name = email.substring(0, email.indexOf('@'));
        st.tickets.remove(reg);
        return started(st.mail(email, "register", u.id));
    }

    static void check(Store st, Verification v, String code, String purpose, String expired) {
        if (v == null || !v.purpose.equals(purpose) || v.expiresAt < now() || v.attempts >= Integer.parseInt(st.set("code.maxAttempts")))
            throw new Fail(400, expired, "The verification code has expired; ask for a new one");
        if (!v.code.equals(code.trim())) {
            v.attempts++;
            throw new Fail(400, "1017", "The verification code is not correct");
        }
        v.verified = true;
    }

    static Object verify(Store st, Call c) {
        Verification v = st.verifications.get(c.need("token"));
        check(st, v, c.need("verificationCode"), "register", "1005");
        User u = st.users.get(v.userId);
        u.emailVerified = true;
        st.verifications.remove(v.token);
        return o("temporaryUser", userInfo(st, u), "emailAddressActivationToken", st.issue("activation", u.id, HOUR, null));
    }

    /** Activates a verified account, with an invitation (referral) code unless skipped. */
    static Object activate(Store st, Call c) {
        String token = c.s("emailAddressActivationToken") != null ? c.s("emailAddressActivationToken") : c.s("token");
        Ticket t = st.ticket("activation", token);
        if (t == null) throw new Fail(400, "1013", "The activation has expired; verify your email address again");
        User u = st.users.get(t.userId);
        String regionCode = c.s("regionCode");
        JsonObject region = regionCode != null && st.region(regionCode) != null ? st.region(regionCode) : Catalog.currentRegion(st, c);
        String code = c.s("referralCode");
        User referrer = null;
        if (!c.bool("skipReferralCode") && code != null && !code.isBlank()) {
            for (User o : st.users.values()) if (o.active && code.trim().equalsIgnoreCase(o.referralCode)) referrer = o;
            if (referrer == null) throw new Fail(400, "1022", "This invitation code is not valid");
            if (!Money.campaignOpen(st, str(region, "code"))) throw new Fail(400, "1024", "The invitation campaign has ended");
        }
        u.regionCode = str(region, "code");
        u.active = true;
        u.activatedAt = now();
        u.referredBy = referrer == null ? null : referrer.id;
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 8; i++) b.append(chars.charAt(RND.nextInt(chars.length())));
            u.referralCode = b.toString();
        } while (st.users.values().stream().anyMatch(o -> o != u && u.referralCode.equals(o.referralCode)));
        st.tickets.remove(token);
        Money.onActivated(st, u, referrer);
        return o("accessToken", st.openSession(u), "user", userInfo(st, u), "signupCampaign", Money.referral(st, u, region, true),
                "registrationCompletionGreetingText", Money.greeting(st, u));
    }

    // ---- login and captcha ----
    static Object login(Store st, Call c) {
        String email = c.need("email").toLowerCase(Locale.ROOT);
        int fails = st.loginFailures.getOrDefault(email, 0);
        if (fails >= Integer.parseInt(st.set("login.maxFailures"))) {
            String captcha = c.header("SG-App-Captcha-Token");
            if (st.ticket("captchaToken", captcha) == null) {
                String challenge = st.issue("captcha", null, 30 * 60_000L,
                        o("a", 2 + RND.nextInt(8), "b", 2 + RND.nextInt(8)));
                throw new Fail(429, "1010", "Too many failed sign-ins; solve the captcha and try again",
                        o("captchaURLString", st.server + "/captcha?challenge=" + challenge));
            }
            st.tickets.remove(captcha);
        }
        User u = st.userByEmail(email);
        if (u == null || !st.checkPassword(u, st.decryptPassword(c.s("password")))) {
            st.loginFailures.put(email, fails + 1);
            throw new Fail(400, "1002", "The email address or password is not correct");
        }
        if (!u.active) throw new Fail(400, "1009", "Verify your email address and activate the account first");
        st.loginFailures.remove(email);
        return o("accessToken", st.openSession(u), "user", userInfo(st, u), "registrationCompletionGreetingText", Money.greeting(st, u));
    }

    static Raw captchaPage(Store st, String challenge, String note) {
        Ticket t = st.ticket("captcha", challenge);
        if (t == null) return html(404, "Captcha expired", "<p>Sign in again to get a new captcha.</p>");
        return html(200, "Are you a person?", note + "<form action=\"/captcha/solve\"><input type=\"hidden\" name=\"challenge\" value=\""
                + esc(challenge) + "\"><p>What is " + t.data.get("a") + " + " + t.data.get("b") + "?</p>"
                + "<input name=\"answer\" inputmode=\"numeric\"> <button type=\"submit\">Check</button></form>");
    }

    // ---- password tokens, phone and social identities ----
    static User passwordChecked(Store st, Call c) {
        User u = c.me();
        Ticket t = st.ticket("password", c.s("passwordToken"));
        if (t == null || t.userId != u.id) throw new Fail(400, "1021", "Your session has expired; enter your password again");
        return u;
    }

    /** Claims of a JWT-shaped token (header.payload.signature), or null for an opaque token. */
    static JsonObject claims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) return null;
        try {
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The verified number: the phone_number claim of the sign-in token, or the token itself when it is a number. */
    static String phone(String token) {
        String p = token.matches("\\+?[0-9 ]{6,20}") ? token : str(claims(token), "phone_number");
        return p == null ? null : p.replace(" ", "");
    }

    static String identity(String provider, String token) {
        String sub = str(claims(token), "sub");
        return provider + ":" + (sub != null ? sub : sha256(token).substring(0, 24));
    }

    /** Google, Facebook and Twitter sign-in: a linked account logs in; a new one goes through email and activation. */
    static Object social(Store st, String provider, String token) {
        String id = identity(provider, token);
        JsonObject claims = claims(token);
        String email = str(claims, "email");
        User u = null;
        for (User x : st.users.values()) if (x.identities.contains(id)) u = x;
        if (u == null && email != null) u = st.userByEmail(email);
        if (u == null) u = st.newUser(email);
        u.identities.add(id);
        if (u.name == null) u.name = str(claims, "name");
        if (u.active) return o("accessToken", st.openSession(u), "user", userInfo(st, u), "registrationCompletionGreetingText", Money.greeting(st, u));
        if (email != null) u.emailVerified = true;
        if (u.emailVerified) return o("emailAddressActivationToken", st.issue("activation", u.id, HOUR, null), "temporaryUser", userInfo(st, u));
        return o("emailAddressRegistrationToken", st.issue("registration", u.id, HOUR, null));
    }

    // ---- wallet links ----
    static Object walletLink(Store st, Call c, String provider) {
        String nonce = st.issue("wallet", c.me().id, HOUR / 2, o("provider", provider));
        String lang = c.q("language") == null ? "" : c.q("language");
        String page = st.server + "/wallet/connect?nonce=" + nonce + "&language=" + URLEncoder.encode(lang, StandardCharsets.UTF_8);
        String url = switch (provider) {
            case "metamask" -> "https://metamask.app.link/dapp/" + page.replaceFirst("^https?://", "");
            case "coinbase" -> "https://go.cb-w.com/dapp?cb_url=" + URLEncoder.encode(page, StandardCharsets.UTF_8);
            default -> page;
        };
        return o("url", url, "provider", provider);
    }

    static Raw walletPage(Store st, Call c) {
        Ticket t = st.ticket("wallet", c.q("nonce"));
        if (t == null) return html(404, "Link expired", "<p>Start connecting again in the app.</p>");
        String address = c.q("address");
        String form = "<form action=\"/wallet/connect\"><input type=\"hidden\" name=\"nonce\" value=\"" + esc(c.q("nonce"))
                + "\"><p>Wallet address (ERC-20)</p><input name=\"address\" size=\"44\" placeholder=\"0x...\"> <button type=\"submit\">Connect</button></form>";
        if (address == null) return html(200, "Connect your wallet", form);
        if (!ADDRESS.matcher(address.trim()).matches()) return html(400, "Connect your wallet", "<p style=\"color:#c62828\">That is not an ERC-20 address.</p>" + form);
        User u = st.users.get(t.userId);
        u.walletAddress = address.trim();
        u.walletProvider = str(t.data, "provider");
        u.walletConnectedAt = now();
        st.tickets.remove(c.q("nonce"));
        st.addNews(u.id, "Wallet " + u.walletAddress + " is connected.", "screenName=assetStatus");
        return html(200, "Wallet connected", "<p>" + esc(u.walletAddress) + " is connected. Return to the app.</p>");
    }

    // ---- user views ----
    static JsonObject userInfo(Store st, User u) {
        Money.Bal b = Money.current(st, u);
        JsonObject region = st.region(u.regionCode), rank = st.rank(b.earned);
        JsonObject migration = region != null && region.has("migrateTo") ? st.region(str(region, "migrateTo")) : null;
        List<String> methods = new ArrayList<>();
        if (u.passwordHash != null) methods.add("email");
        for (String i : u.identities) if (!methods.contains(i.substring(0, i.indexOf(':')))) methods.add(i.substring(0, i.indexOf(':')));
        String rankName = str(rank, "name");
        return o("id", String.valueOf(u.id), "email", u.email, "isEmailVerified", u.emailVerified, "isPasswordSet", u.passwordHash != null,
                "name", u.name, "firstName", u.firstName, "lastName", u.lastName, "telephoneNumber", u.phone,
                "isTelephoneNumberVerified", u.phoneVerified, "socialLoginLinked", !u.identities.isEmpty(),
                "isWalletConnected", u.walletAddress != null, "walletAddress", u.walletAddress,
                "exchangeAccountLinked", !u.exchangeAddresses.isEmpty(), "regionCode", u.regionCode,
                "regionName", str(region, "name"), "migrationRegionCode", str(migration, "code"),
                "migrationRegionName", str(migration, "name"), "memberRankStatus", rankName,
                "memberRankRate", num(rank, "bonusPercent"), "memberRankRateText", "+" + str(rank, "bonusPercent") + "% SG on purchases",
                "memberRankIcon", st.server + "/img/rank-" + rankName.toLowerCase(Locale.ROOT) + ".png",
                "membershipRankWebviewUrl", str(st.data, "rankPageUrl") + "?rank=" + rankName, "loginMethods", String.join(",", methods));
    }

    static JsonObject userValidate(Store st, User u) {
        Money.Bal b = Money.current(st, u);
        JsonObject region = st.region(u.regionCode);
        return o("id", u.id, "email", u.email, "firstName", u.firstName, "lastName", u.lastName, "telephoneNumber", u.phone,
                "isEmailVerified", u.emailVerified, "isTelephoneNumberVerified", u.phoneVerified, "isPasswordSet", u.passwordHash != null,
                "regionCode", u.regionCode, "regionId", region == null ? null : region.get("id"), "region", str(region, "name"),
                "membershipRankId", st.rank(b.earned).get("id"), "pendingSgBalance", b.pending.doubleValue(), "approvedSgBalance", b.approved());
    }
}
