// Stand-in for the app's backend: SG earned and spent. Purchases (recorded by the stub's shop page,
// as the stores' reports would), bonuses, referral and shopping campaigns, balance history,
// transfers to wallets and exchanges, and the news inbox.
package stubs.server;

import stubs.server.Store.*;

import com.google.gson.*;

import java.math.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.regex.*;

import static stubs.server.StubServer.*;
import static stubs.server.Store.*;

/**
 * Serves the SG money routes registered on StubServer by computing every answer from Store's
 * in-memory lists of rewards, transfers, clicks and news on each request. Balances are not stored:
 * series rebuilds one Bal per day from those lists, adding staking SG at a daily rate on positive
 * basic SG plus wallet SG, and the history, bonus-rate and transfer-limit checks all read from
 * that series. Purchases arrive through the HTML shop pages, where orderPage calls purchase to
 * record a Reward with rank and shopping-campaign bonus. That call can also grant a referral bonus
 * and a first-purchase bonus, and each of these posts news. A transfer needs the token that
 * startTransfer issues after a password ticket: Ctx checks the token, the decimals, the minimum
 * and the approved balance, and transfer removes the token once its own checks pass.
 */
final class Money {
    private Money() {}

    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter MONTH_TEXT = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH).withZone(ZoneOffset.UTC);

    static void routes(StubServer s) {
        Store st = s.store;
        s.route("GET", "purchases/me", REQUIRED, c -> page(c, mine(st.rewards, c.me()).stream().map(r -> purchaseJson(r)).toList()));
        s.route("GET", "purchases/me/{id}", REQUIRED, c -> {
            for (Reward r : mine(st.rewards, c.me())) if (String.valueOf(r.id).equals(c.arg(0))) return purchaseJson(r);
            throw new Fail(404, "404", "No purchase " + c.arg(0));
        });
        s.route("GET", "referral-campaigns/me/performances", REQUIRED, c -> page(c, performances(st, c.me())));
        s.route("GET", "referral-campaigns/me", REQUIRED, c -> referral(st, c.me(), st.region(c.me().regionCode), false));
        s.route("GET", "signup-campaigns/eligible-amount/me", REQUIRED, c -> eligible(st, c.me(), c.q("bonusGainType")));
        s.route("GET", "signup-campaigns/me", OPTIONAL, c ->
                referral(st, c.user, c.user != null ? st.region(c.user.regionCode) : Catalog.regionFor(st, c, c.q("regionCode")), true));
        s.route("GET", "users/me/shopping-campaigns", REQUIRED, c -> shoppingCampaign(st, c.me(), c.q("language")));
        s.route("GET", "users/me/balance_history", REQUIRED, c -> history(st, c.me()));

        s.route("POST", "transfers/me/start", REQUIRED, c -> startTransfer(st, c));
        s.route("POST", "transfers/sg/confirm/me", REQUIRED, c -> confirm(new Ctx(st, c, false)));
        s.route("POST", "transfers/usdt/confirm/me", REQUIRED, c -> confirm(new Ctx(st, c, true)));
        s.route("POST", "transfers/sg/me", REQUIRED, c -> transfer(new Ctx(st, c, false)));
        s.route("POST", "transfers/usdt/me", REQUIRED, c -> transfer(new Ctx(st, c, true)));
        s.route("GET", "transfers/sg/me", REQUIRED, c -> page(c, transfers(st, c.me(), "sg")));
        s.route("GET", "transfers/usdt/me", REQUIRED, c -> page(c, transfers(st, c.me(), "usdt")));
        s.route("POST", "transfers/deposit-address/me", REQUIRED, c -> depositAddress(st, c));

        s.route("GET", "news/me/notPreview-number", REQUIRED, c -> (int) news(st, c.me()).stream().filter(n -> !c.me().previewedNews.contains(n.id)).count());
        s.route("PUT", "news/me/update-all-preview-status", REQUIRED, c -> {
            int before = c.me().previewedNews.size();
            for (News n : news(st, c.me())) c.me().previewedNews.add(n.id);
            return String.valueOf(c.me().previewedNews.size() - before);
        });
        s.route("PUT", "news/me/{id}/update-read-status", REQUIRED, c -> {
            for (News n : news(st, c.me())) if (String.valueOf(n.id).equals(c.arg(0))) {
                c.me().readNews.add(n.id);
                c.me().previewedNews.add(n.id);
                return "read";
            }
            throw new Fail(404, "404", "No news " + c.arg(0));
        });
        s.route("GET", "news/me", REQUIRED, c -> page(c, news(st, c.me()).stream().map(n -> o("id", n.id, "message", n.message,
                "status", c.me().readNews.contains(n.id) ? "read" : "unread", "isPreviewed", c.me().previewedNews.contains(n.id),
                "createdAt", iso(n.createdAt), "createdAtText", text(n.createdAt), "deepLink", n.deepLink)).toList()));

        s.route("GET", "/shop/{id}", NONE, c -> shopPage(st, c));
        s.route("GET", "/shop/{id}/order", NONE, c -> orderPage(st, c));
    }

    static <T> List<T> mine(List<T> all, User u) {
        List<T> out = new ArrayList<>();
        for (T x : all) if ((x instanceof Reward r ? r.userId : ((Transfer) x).userId) == u.id) out.add(0, x);
        return out;
    }

    // ---- balance ----
    /** SG of a user at one moment. */
    static final class Bal {
        BigDecimal pending = BigDecimal.ZERO, earned = BigDecimal.ZERO, transferred = BigDecimal.ZERO, wallet = BigDecimal.ZERO, staking = BigDecimal.ZERO;
        long day;
        BigDecimal basic() { return earned.subtract(transferred); }
        BigDecimal approved() { return sg(basic().add(staking)); }
    }

    static Bal at(Store st, User u, long t, BigDecimal staking) {
        Bal b = new Bal();
        b.staking = staking;
        for (Reward r : st.rewards) {
            if (r.userId != u.id || r.createdAt > t) continue;
            String s = r.status(t);
            if (s.equals("pending")) b.pending = b.pending.add(r.sg());
            if (s.equals("approved")) b.earned = b.earned.add(r.sg());
        }
        for (Transfer x : st.transfers) {
            if (x.createdAt > t) continue;
            if (x.userId == u.id) b.transferred = b.transferred.add(x.sg);
            if (x.kind.equals("sg") && x.completeAt <= t && u.walletAddress != null && u.walletAddress.equalsIgnoreCase(x.to))
                b.wallet = b.wallet.add(receiveSg(x));
        }
        return b;
    }

    /** One balance per day from the user's first day (at most a year back) to now; staking pays a daily rate. */
    static List<Bal> series(Store st, User u) {
        long now = now(), today = now - now % DAY;
        long day = Math.max(u.createdAt - u.createdAt % DAY, today - 364 * DAY);
        BigDecimal rate = num(st.data.getAsJsonObject("staking"), "dailyRate"), staking = BigDecimal.ZERO;
        List<Bal> out = new ArrayList<>();
        for (; day <= today; day += DAY) {
            Bal b = at(st, u, Math.min(day + DAY - 1, now), staking);
            b.day = day;
            out.add(b);
            staking = sg(staking.add(b.basic().max(BigDecimal.ZERO).add(b.wallet).multiply(rate)));
        }
        return out;
    }

    static Bal current(Store st, User u) { List<Bal> s = series(st, u); return s.get(s.size() - 1); }

    static JsonObject history(Store st, User u) {
        String cur = st.currencyOf(u);
        BigDecimal mr = st.sgRate(cur, false), gr = st.sgRate(cur, true);
        String rankText = "+" + str(st.rank(current(st, u).earned), "bonusPercent") + "%";
        List<JsonObject> rows = new ArrayList<>();
        for (Bal b : series(st, u)) {
            BigDecimal approved = b.approved(), total = approved.add(b.pending);
            JsonObject row = o("balanceDate", iso(b.day), "currencyCode", cur, "sgRate", mr, "guaranteedRate", gr,
                    "pendingSgBalance", b.pending, "approvedSgBalance", approved, "temporarySgBalance", BigDecimal.ZERO,
                    "basicSgBalance", b.basic(), "stakingReward", b.staking, "totalSgBalance", total,
                    "totalEarnedSgBalance", b.basic().add(b.pending), "totalStakedSg", approved.add(b.wallet),
                    "stakedSgFromApprovedSg", b.basic().max(BigDecimal.ZERO), "stakedSgFromStakingReward", approved.subtract(b.basic().max(BigDecimal.ZERO)),
                    "stakedSgFromConnectedWallet", b.wallet, "stakingBonusRateText", str(st.data.getAsJsonObject("staking"), "bonusRateText"),
                    "approvedSGMultiplierText", rankText);
            BigDecimal[] sgs = {b.pending, approved, total, BigDecimal.ZERO};
            String[] kinds = {"pending", "approved", "total", "temporary"};
            for (int i = 0; i < kinds.length; i++) {
                row.add(kinds[i] + "FiatBalanceMarketValue", j(fiat(st, sgs[i], mr, cur)));
                row.add(kinds[i] + "FiatBalanceGuaranteedValue", j(fiat(st, sgs[i], gr, cur)));
            }
            rows.add(row);
        }
        JsonObject out = o("items", rows);
        String[] names = {"1W", "1M", "6M", "1Y"};
        int[][] ranges = {{7, 1}, {30, 1}, {182, 7}, {365, 30}};
        for (int i = 0; i < names.length; i++) {
            List<JsonObject> part = new ArrayList<>();
            for (int k = rows.size() - 1; k >= Math.max(0, rows.size() - ranges[i][0]); k -= ranges[i][1]) part.add(0, rows.get(k));
            out.add("items" + names[i], j(part));
            double min = Double.MAX_VALUE, max = 0, sum = 0;
            for (JsonObject r : part) {
                double v = r.get("totalFiatBalanceMarketValue").getAsDouble();
                min = Math.min(min, v);
                max = Math.max(max, v);
                sum += v;
            }
            double avg = sum / part.size();
            out.add("yAxisValuesDetail" + names[i], o("min", min, "max", max, "avg", avg, "minStr", st.money(BigDecimal.valueOf(min), cur),
                    "maxStr", st.money(BigDecimal.valueOf(max), cur), "avgStr", st.money(BigDecimal.valueOf(avg), cur)));
        }
        return out;
    }

    static BigDecimal fiat(Store st, BigDecimal sg, BigDecimal rate, String cur) {
        return sg.multiply(rate).setScale(st.decimals(cur), RoundingMode.DOWN);
    }

    // ---- purchases and bonuses ----
    static Reward reward(Store st, User u, String gainType, String merchantName, BigDecimal amount, BigDecimal basicSg,
                               BigDecimal bonusSg, long approveAt, JsonObject bonusDetail) {
        Reward r = new Reward();
        r.id = st.next();
        r.userId = u.id;
        r.purchaseNo = String.format("P%08d", r.id);
        r.gainType = gainType;
        r.merchantName = merchantName;
        r.currency = st.currencyOf(u);
        r.amount = amount;
        r.basicSg = sg(basicSg);
        r.bonusSg = sg(bonusSg);
        r.sgRate = st.sgRate(r.currency, false);
        r.createdAt = now();
        r.approveAt = approveAt;
        r.bonusDetail = bonusDetail;
        st.rewards.add(r);
        return r;
    }

    static Reward bonus(Store st, User u, String gainType, String title, BigDecimal fiat, long approveAt) {
        JsonObject rc = st.data.getAsJsonObject("referralCampaign");
        String cur = st.currencyOf(u);
        JsonObject detail = o("bonusTitle", title, "bonusBody", st.money(fiat, cur) + " in SG at the market rate of the day.",
                "bonusLinkUrl", str(rc, "faqUrl"), "bonusLinkText", "About bonuses");
        Reward r = reward(st, u, gainType, title, fiat, fiat.divide(st.sgRate(cur, false), 8, RoundingMode.HALF_DOWN), BigDecimal.ZERO, approveAt, detail);
        st.addNews(u.id, title + ": " + r.sg().toPlainString() + " SG " + (approveAt <= now() ? "added." : "pending."),
                "screenName=purchaseDetail&id=" + r.id);
        return r;
    }

    static JsonObject purchaseJson(Reward r) {
        long now = now();
        String status = r.status(now);
        return o("id", r.id, "purchaseNo", r.purchaseNo, "merchantName", r.merchantName, "aspMerchantOrderId", r.orderId,
                "gainType", r.gainType, "basicMiningRate", Catalog.fraction(r.rate), "basicMiningSgAmount", r.basicSg, "bonusMiningSgAmount", r.bonusSg,
                "totalMiningSgAmount", r.sg(), "sgRate", r.sgRate, "currencyCode", r.currency, "purchaseAmount", r.amount,
                "status", status, "statusText", cap(status),
                "pendingDate", iso(r.createdAt), "approvedDate", status.equals("approved") ? iso(r.approveAt) : null,
                "isBasicMiningRatePurchaseGuaranteed", false, "isBonusMiningRatePurchaseGuaranteed", r.bonusSg.signum() > 0,
                "bonusDetail", r.bonusDetail);
    }

    /** Fiat spent on purchases (not bonuses), in the user's currency. */
    static BigDecimal spent(Store st, User u) {
        String cur = st.currencyOf(u);
        BigDecimal sum = BigDecimal.ZERO;
        for (Reward r : st.rewards)
            if (r.userId == u.id && r.gainType.equals("purchase") && !r.rejected)
                sum = sum.add(r.amount.divide(num(st.currency(r.currency), "perUsd"), 8, RoundingMode.HALF_UP)
                        .multiply(num(st.currency(cur), "perUsd")));
        return sum.setScale(st.decimals(cur), RoundingMode.HALF_UP);
    }

    /** A store's report of an order placed after a click from the app. */
    static Reward purchase(Store st, Click k, BigDecimal amount) {
        User u = st.users.get(k.userId);
        JsonObject m = st.merchant(k.merchantId);
        String cur = st.currencyOf(u);
        boolean percent = flag(m, "percentage", true);
        BigDecimal rate = percent ? num(m, "rate") : null;
        BigDecimal basicFiat = percent ? amount.multiply(rate).movePointLeft(2) : st.fiat(num(m, "fiatAmountUsd"), cur);
        BigDecimal basicSg = basicFiat.divide(st.sgRate(cur, false), 8, RoundingMode.HALF_DOWN);
        BigDecimal bonusPercent = BigDecimal.ZERO;
        if (flag(m, "bonusAllowed", true)) {
            bonusPercent = num(st.rank(current(st, u).earned), "bonusPercent");
            if (campaignSecondsLeft(st, u) > 0) bonusPercent = bonusPercent.add(num(st.data.getAsJsonObject("shoppingCampaign"), "bonusPercent"));
        }
        long approveAt = now() + st.secs("purchase.approveSeconds");
        Reward r = reward(st, u, "purchase", str(m, "name"), amount, basicSg, basicSg.multiply(bonusPercent).movePointLeft(2), approveAt, null);
        r.merchantId = k.merchantId;
        r.rate = rate;
        r.orderId = "ORD-" + (100000 + RND.nextInt(900000));
        st.addNews(u.id, "Purchase at " + r.merchantName + " (" + st.money(amount, cur) + ") recorded: " + r.sg().toPlainString() + " SG pending.",
                "screenName=purchaseDetail&id=" + r.id);
        JsonObject rc = st.data.getAsJsonObject("referralCampaign");
        long purchases = st.rewards.stream().filter(x -> x.userId == u.id && x.gainType.equals("purchase")).count();
        User referrer = u.referredBy == null ? null : st.users.get(u.referredBy);
        if (purchases == 1 && referrer != null && campaignOpen(st, referrer.regionCode))
            bonus(st, referrer, "referral_bonus", "Referral bonus: " + u.name + "'s first purchase",
                    st.fiat(num(rc, "purchaseBonusUsd"), st.currencyOf(referrer)), approveAt);
        if (!u.signupBonusGranted && campaignOpen(st, u.regionCode) && spent(st, u).compareTo(st.fiat(num(rc, "grantConditionUsd"), cur)) >= 0) {
            u.signupBonusGranted = true;
            bonus(st, u, "first_purchase_bonus", "First purchase bonus", st.fiat(num(rc, "signupPurchaseBonusUsd"), cur), approveAt);
        }
        return r;
    }

    static Raw shopPage(Store st, Call c) {
        Click k = st.clicks.get(c.q("click"));
        if (k == null || !String.valueOf(k.merchantId).equals(c.arg(0))) return html(404, "Link expired", "<p>Open the store again from the app.</p>");
        User u = st.users.get(k.userId);
        String cur = st.currencyOf(u);
        BigDecimal amount = k.priceId == null ? st.fiat(BigDecimal.valueOf(100), cur) : st.fiat(num(Catalog.price(st, k.priceId)[1], "price"), cur);
        String what = k.priceId == null ? "" : "<p>" + esc(str(Catalog.price(st, k.priceId)[0], "name")) + "</p>";
        return html(200, str(st.merchant(k.merchantId), "name"), what + "<form action=\"/shop/" + k.merchantId + "/order\">"
                + "<input type=\"hidden\" name=\"click\" value=\"" + esc(k.id) + "\"><p>Order total (" + cur + ")</p>"
                + "<input name=\"amount\" value=\"" + amount.toPlainString() + "\"> <button type=\"submit\">Place order</button></form>");
    }

    static Raw orderPage(Store st, Call c) {
        Click k = st.clicks.get(c.q("click"));
        if (k == null || !String.valueOf(k.merchantId).equals(c.arg(0))) return html(404, "Link expired", "<p>Open the store again from the app.</p>");
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(c.q("amount")).trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) return html(400, "Order not placed", "<p>Enter an order total above zero.</p>");
        Reward r = purchase(st, k, amount);
        return html(200, "Order placed", "<p>Order " + r.orderId + " at " + esc(r.merchantName) + ": " + st.money(amount, r.currency)
                + ".</p><p>You earn " + r.sg().toPlainString() + " SG, pending until the store approves the order.</p>");
    }

    // ---- campaigns ----
    static boolean campaignOpen(Store st, String regionCode) {
        JsonObject rc = st.data.getAsJsonObject("referralCampaign");
        long now = now();
        return now >= parseIso(str(rc, "startDate")) && now <= parseIso(str(rc, "expiryDate"))
                && arr(rc, "regions").contains(new JsonPrimitive(regionCode == null ? "" : regionCode));
    }

    /** Referral campaign (signup=false) or the sign-up offer it makes to new users (signup=true). */
    static JsonObject referral(Store st, User u, JsonObject region, boolean signup) {
        JsonObject rc = st.data.getAsJsonObject("referralCampaign");
        String cur = str(region, "currency");
        BigDecimal reg = st.fiat(num(rc, "registrationBonusUsd"), cur), pur = st.fiat(num(rc, "purchaseBonusUsd"), cur);
        BigDecimal sreg = st.fiat(num(rc, "signupRegistrationBonusUsd"), cur), spur = st.fiat(num(rc, "signupPurchaseBonusUsd"), cur);
        String code = u == null ? null : u.referralCode;
        String url = code == null ? null : str(rc, "referralUrl").replace("{code}", code);
        Map<String, String> vars = Map.of("{bonus}", st.money(reg.add(pur), cur), "{registration}", st.money(reg, cur),
                "{purchase}", st.money(pur, cur), "{signup}", st.money(sreg, cur), "{signupPurchase}", st.money(spur, cur),
                "{condition}", st.money(st.fiat(num(rc, "grantConditionUsd"), cur), cur), "{code}", code == null ? "" : code,
                "{url}", url == null ? "" : url);
        String expiry = str(rc, "expiryDate");
        return o("isCampaignAvailable", campaignOpen(st, str(region, "code")), "regionCode", str(region, "code"), "currencyCode", cur,
                "registrationBonusFiatAmount", reg, "purchaseBonusFiatAmount", pur, "signupRegistrationBonusFiatAmount", sreg,
                "signupPurchaseBonusFiatAmount", spur, "fiatAmountText", st.money(signup ? sreg.add(spur) : reg.add(pur), cur),
                "campaignShortDescription", fill(rc, "short", vars), "campaignMediumDescription", fill(rc, "medium", vars),
                "campaignLongDescription", fill(rc, "long", vars), "greetingDescription", fill(rc, "greeting", vars),
                "validDate", str(rc, "startDate"), "expiryDate", expiry, "validDateDescription", "Valid until " + expiry.substring(0, 10),
                "referralCode", code, "referralUrl", url, "titleTemplate", fill(rc, "title", vars), "messageTemplate", fill(rc, "message", vars));
    }

    static String fill(JsonObject o, String key, Map<String, String> vars) {
        String s = str(o, key);
        for (Map.Entry<String, String> e : vars.entrySet()) s = s.replace(e.getKey(), e.getValue());
        return s;
    }

    /** Sign-up bonus for a newly activated user and the referral bonus for the one who invited them. */
    static void onActivated(Store st, User u, User referrer) {
        JsonObject rc = st.data.getAsJsonObject("referralCampaign");
        if (campaignOpen(st, u.regionCode))
            bonus(st, u, "sign_up_bonus", "Sign-up bonus", st.fiat(num(rc, "signupRegistrationBonusUsd"), st.currencyOf(u)), now());
        if (referrer != null)
            bonus(st, referrer, "referral_bonus", "Referral bonus: " + u.name + " signed up",
                    st.fiat(num(rc, "registrationBonusUsd"), st.currencyOf(referrer)), now() + st.secs("purchase.approveSeconds"));
    }

    static String greeting(Store st, User u) {
        for (Reward r : st.rewards)
            if (r.userId == u.id && r.gainType.equals("sign_up_bonus"))
                return "Welcome! " + st.money(r.amount, r.currency) + " in SG (" + r.sg().toPlainString() + " SG) has been added to your account.";
        return "Welcome! Your account is ready.";
    }

    static List<JsonObject> performances(Store st, User u) {
        TreeMap<String, List<Reward>> byMonth = new TreeMap<>(Comparator.reverseOrder());
        for (Reward r : st.rewards)
            if (r.userId == u.id && r.gainType.equals("referral_bonus"))
                byMonth.computeIfAbsent(MONTH.format(Instant.ofEpochMilli(r.createdAt)), k -> new ArrayList<>()).add(r);
        List<JsonObject> out = new ArrayList<>();
        long now = now();
        for (Map.Entry<String, List<Reward>> e : byMonth.entrySet()) {
            int pending = 0, approved = 0;
            BigDecimal awarded = BigDecimal.ZERO;
            for (Reward r : e.getValue()) {
                if (r.status(now).equals("approved")) {
                    approved++;
                    awarded = awarded.add(r.sg());
                } else if (r.status(now).equals("pending")) pending++;
            }
            out.add(o("id", Integer.parseInt(e.getKey().replace("-", "")), "period", e.getKey(),
                    "periodText", MONTH_TEXT.format(Instant.ofEpochMilli(e.getValue().get(0).createdAt)),
                    "bonusPendingCount", pending, "bonusApprovedCount", approved, "awardedSg", awarded,
                    "referralRewardsFaqs", str(st.data.getAsJsonObject("referralCampaign"), "faq")));
        }
        return out;
    }

    static JsonObject eligible(Store st, User u, String gainType) {
        JsonObject rc = st.data.getAsJsonObject("referralCampaign");
        String cur = st.currencyOf(u);
        BigDecimal condition = st.fiat(num(rc, "grantConditionUsd"), cur), spent = spent(st, u);
        BigDecimal left = condition.subtract(spent).max(BigDecimal.ZERO);
        boolean open = campaignOpen(st, u.regionCode) && !u.signupBonusGranted;
        String text = u.signupBonusGranted ? "The first purchase bonus has been added."
                : open ? st.money(left, cur) + " more to go for the " + st.money(st.fiat(num(rc, "signupPurchaseBonusUsd"), cur), cur) + " bonus."
                : "The campaign is not running in your region.";
        return o("bonusGainType", gainType, "grantConditionFiatAmount", condition, "totalAffiliateRevenue", spent, "remainingToGo", left,
                "currencyCode", cur, "isCampaignAvailable", open, "eligibleAmountText", text);
    }

    static long campaignSecondsLeft(Store st, User u) {
        JsonObject sc = st.data.getAsJsonObject("shoppingCampaign");
        long end = u.activatedAt + sc.get("durationDays").getAsLong() * DAY;
        return Math.max(0, (end - now()) / 1000);
    }

    static JsonObject shoppingCampaign(Store st, User u, String language) {
        JsonObject sc = st.data.getAsJsonObject("shoppingCampaign");
        long left = campaignSecondsLeft(st, u);
        Map<String, String> vars = Map.of("{bonus}", str(sc, "bonusPercent"), "{days}", String.valueOf((left + 86399) / 86400));
        return o("encryptedId", sha256(str(sc, "id") + ":" + u.id).substring(0, 20), "isCampaignAvailable", left > 0,
                "campaignKind", str(sc, "kind"), "remainingTime", left, "messageTemplate", fill(sc, "message", vars),
                "messageLongTemplate", fill(sc, "longMessage", vars),
                "bonusLinkUrl", str(sc, "bonusLinkUrl") + "?language=" + (language == null ? "" : language));
    }

    // ---- transfers ----
    static int todaysTransfers(Store st, User u) {
        long since = now() - DAY;
        return (int) st.transfers.stream().filter(x -> x.userId == u.id && x.createdAt > since).count();
    }

    static JsonObject startTransfer(Store st, Call c) {
        User u = c.me();
        Ticket pt = st.ticket("password", c.s("passwordToken"));
        if (pt == null || pt.userId != u.id) throw new Fail(400, "3005", "Your session has expired; enter your password again");
        int limit = Integer.parseInt(st.set("transfer.dailyLimit"));
        if (todaysTransfers(st, u) >= limit) throw new Fail(400, "3008", "You can make " + limit + " transfers in 24 hours; try again later");
        String cur = st.currencyOf(u);
        BigDecimal approved = current(st, u).approved(), min = st.curAmount("minTransfer", cur), fee = st.curAmount("networkFee", cur);
        return o("transferToken", st.issue("transfer", u.id, st.secs("transferToken.ttlSeconds"), null), "currency", cur,
                "minAmount", min, "maxMarketAmount", fiat(st, approved, st.sgRate(cur, false), cur),
                "maxGuaranteedAmount", fiat(st, approved, st.sgRate(cur, true), cur), "networkFeeAmount", fee,
                "decimalPrecision", st.decimals(cur),
                "minimumTransferWarning", "Transfers start at " + st.money(min, cur) + "; a network fee of " + st.money(fee, cur) + " is deducted.");
    }

    /** The checks every confirm and transfer call makes: token, amount, limits. */
    static final class Ctx {
        final Store st;
        final Call c;
        final User u;
        final boolean guaranteed;
        final String cur, token;
        final BigDecimal amount, rate, fee, sg;

        Ctx(Store st, Call c, boolean guaranteed) {
            this.st = st;
            this.c = c;
            this.guaranteed = guaranteed;
            u = c.me();
            token = c.s("transferToken");
            Ticket t = st.ticket("transfer", token);
            if (t == null || t.userId != u.id) throw new Fail(400, "3005", "The transfer session has expired; start again");
            cur = st.currencyOf(u);
            amount = c.amount("amount");
            if (amount.stripTrailingZeros().scale() > st.decimals(cur)) throw new Fail(400, "1001", "Use at most " + st.decimals(cur) + " decimals for " + cur);
            rate = st.sgRate(cur, guaranteed);
            fee = st.curAmount("networkFee", cur);
            if (amount.compareTo(st.curAmount("minTransfer", cur)) < 0)
                throw new Fail(400, "3004", "The minimum transfer is " + st.money(st.curAmount("minTransfer", cur), cur));
            if (amount.compareTo(fiat(st, current(st, u).approved(), rate, cur)) > 0) throw new Fail(400, "3001", "Your approved SG is not enough for this amount");
            sg = amount.divide(rate, 4, RoundingMode.HALF_UP);
        }

        BigDecimal receiveSg() { return amount.subtract(fee).divide(rate, 4, RoundingMode.HALF_DOWN); }
    }

    static JsonObject confirm(Ctx x) {
        String deposit = x.u.walletAddress;
        for (String a : x.u.exchangeAddresses.values()) if (deposit == null) deposit = a;
        return o("fiatAmount", x.amount, "sgAmount", x.sg.toPlainString(), "networkFeeAmount", x.fee,
                "receiveAmountInFiat", x.amount.subtract(x.fee), "receiveAmountInSG", x.receiveSg().toPlainString(),
                "sgRate", x.rate, "currencyCode", x.cur, "depositAddress", deposit);
    }

    static JsonObject transfer(Ctx x) {
        String to = x.c.need("to");
        if (!Account.ADDRESS.matcher(to).matches()) throw new Fail(400, "3003", "Transfers go to an ERC-20 address (0x and 40 hex digits)");
        if (!x.guaranteed && x.c.amount("sgRate").compareTo(x.rate) != 0) throw new Fail(400, "3002", "The SG rate has changed; confirm the amount again");
        int limit = Integer.parseInt(x.st.set("transfer.dailyLimit"));
        if (todaysTransfers(x.st, x.u) >= limit) throw new Fail(400, "3008", "You can make " + limit + " transfers in 24 hours; try again later");
        Transfer t = new Transfer();
        t.id = x.st.next();
        t.userId = x.u.id;
        t.kind = x.guaranteed ? "usdt" : "sg";
        t.transferNo = String.format("T%08d", t.id);
        t.to = to;
        for (Map.Entry<String, String> e : x.u.exchangeAddresses.entrySet()) if (e.getValue().equalsIgnoreCase(to)) t.exchangeName = e.getKey();
        t.currency = x.cur;
        t.fiat = x.amount;
        t.sg = x.sg;
        t.fee = x.fee;
        t.rate = x.rate;
        t.createdAt = now();
        t.completeAt = t.createdAt + x.st.secs("transfer.completeSeconds");
        x.st.transfers.add(t);
        x.st.tickets.remove(x.token);
        x.st.addNews(x.u.id, "Transfer " + t.transferNo + " of " + t.sg.toPlainString() + " SG (" + x.st.money(t.fiat, t.currency) + ") requested.", null);
        return o("id", t.id);
    }

    static String cap(String s) { return Character.toUpperCase(s.charAt(0)) + s.substring(1); }

    static BigDecimal receiveSg(Transfer t) { return t.fiat.subtract(t.fee).divide(t.rate, 4, RoundingMode.HALF_DOWN); }

    static List<JsonObject> transfers(Store st, User u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        long now = now();
        for (Transfer t : mine(st.transfers, u)) {
            if (!t.kind.equals(kind)) continue;
            String status = t.status(now);
            out.add(o("id", t.id, "transferNo", t.transferNo, "status", status, "statusText", cap(status),
                    "pendingDate", iso(t.createdAt), "completedDate", status.equals("completed") ? iso(t.completeAt) : null,
                    "sgAmount", t.sg, "fiatAmount", t.fiat, "networkFeeAmount", t.fee, "receiveAmountInFiat", t.fiat.subtract(t.fee),
                    "receiveAmountInSG", receiveSg(t).toPlainString(), "sgRate", kind.equals("sg") ? t.rate : null, "currencyCode", t.currency,
                    "address", t.to, "exchangeName", t.exchangeName, "exchangeNameOrAddress", t.exchangeName != null ? t.exchangeName : t.to));
        }
        return out;
    }

    /** The user's deposit address at an exchange; linked when the app returns from the exchange's sign-in (callbackUrl with a code). */
    static JsonObject depositAddress(Store st, Call c) {
        User u = c.me();
        Ticket t = st.ticket("transfer", c.s("transferToken"));
        if (t == null || t.userId != u.id) throw new Fail(400, "3005", "The transfer session has expired; start again");
        String name = c.need("exchangeName").toLowerCase(Locale.ROOT), type = c.s("tokenType");
        JsonObject exchange = null;
        for (JsonObject e : objs(st.data, "exchanges")) if (str(e, "name").equals(name)) exchange = e;
        if (exchange == null || (type != null && !arr(exchange, "tokenTypes").contains(new JsonPrimitive(type))))
            throw new Fail(400, "3003", "Transfers of " + (type == null ? "SG" : type) + " to " + name + " are not supported");
        String address = u.exchangeAddresses.get(name), callback = c.s("callbackUrl");
        if (address == null && callback != null && !callback.isBlank()) {
            Matcher m = Pattern.compile("[?&]code=([^&#]+)").matcher(callback);
            if (!m.find()) throw new Fail(400, "1001", "The exchange sign-in returned no authorization code");
            address = "0x" + sha256(name + ":" + u.id + ":" + m.group(1)).substring(0, 40);
            u.exchangeAddresses.put(name, address);
        }
        return o("address", address, "exchangeName", name, "exchangeId", exchange.get("exchangeId"));
    }

    // ---- news ----
    static List<News> news(Store st, User u) {
        List<News> out = new ArrayList<>();
        for (News n : st.news) if (n.userId == null || n.userId == u.id) out.add(n);
        out.sort(Comparator.comparingLong((News n) -> n.createdAt).thenComparingInt(n -> n.id).reversed());
        return out;
    }
}
