// Stand-in for the app's backend: master data (regions, categories), merchants, products, banners
// and the shop links the app's web view opens.
package stubs.server;

import stubs.server.Store.*;

import com.google.gson.*;

import java.math.*;
import java.util.*;

import static stubs.server.StubServer.*;
import static stubs.server.Store.*;

/**
 * Registers the catalog's GET and POST routes on the StubServer and answers them from the JSON
 * held in the Store's data. Each merchant and product route first settles a region: the regionCode
 * query if one is given, else the signed-in user's region, else the first non-migrated region
 * listing the call's language, else the default region. Merchant and product lists keep only
 * entries sold in that region and match freeword as a lower-cased substring. Recommended merchants
 * are sorted by their best rate or fixed amount, and recommended products by the reward at their
 * cheapest price. The two webView routes store a Click in st.clicks under a random token and
 * return merchantUrlTemplate with the ids filled in, and bad input raises Fail with an HTTP status
 * and error code.
 */
final class Catalog {
    private Catalog() {}

    static void routes(StubServer s) {
        Store st = s.store;
        s.route("GET", "master-data/regions", NONE, c -> page(c, regions(st, c.q("freeword"))));
        s.route("GET", "master-data/regions/current", OPTIONAL, c -> {
            JsonObject r = currentRegion(st, c);
            return o("id", str(r, "id"), "code", str(r, "code"), "name", str(r, "name"));
        });
        s.route("GET", "master-data/search-categories", NONE, c -> page(c, objs(st.data, "categories")));

        s.route("GET", "merchants/recommended", OPTIONAL, c -> {
            JsonObject region = regionFor(st, c, c.q("regionCode"));
            List<JsonObject> list = merchants(st, region, null, null);
            list.sort(Comparator.comparing((JsonObject m) -> score(m)).reversed());
            return page(c, list.stream().map(m -> merchant(st, m, region, c, false)).toList());
        });
        s.route("GET", "merchants/promotional-banner", OPTIONAL, c -> {
            JsonObject region = regionFor(st, c, c.q("regionCode"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : objs(st.data, "banners"))
                if (arr(b, "regions").contains(new JsonPrimitive(str(region, "code"))))
                    out.add(o("id", b.get("id"), "urlBanner", st.server + "/img/banner-" + b.get("id") + ".png",
                            "deepLinkBanner", str(b, "deepLink")));
            return page(c, out);
        });
        s.route("GET", "merchants/id", NONE, c -> {
            String id = c.q("merchantProductId");
            if (id == null || id.isBlank()) throw new Fail(400, "1001", "merchantProductId is required");
            return price(st, decimal(id))[1].get("merchantId").getAsInt();
        });
        s.route("GET", "merchants/{id}", OPTIONAL, c -> {
            JsonObject region = regionFor(st, c, c.q("regionCode"));
            return merchant(st, available(st, intArg(c.arg(0)), region), region, c, true);
        });
        s.route("GET", "merchants", OPTIONAL, c -> {
            JsonObject region = regionFor(st, c, c.q("regionCode"));
            String cat = c.q("searchCategoryId");
            return page(c, merchants(st, region, c.q("freeword"), cat == null || cat.isBlank() ? null : intArg(cat)).stream()
                    .map(m -> merchant(st, m, region, c, false)).toList());
        });
        s.route("POST", "merchant-accesses/me/webView/{id}", REQUIRED, c -> access(st, c, intArg(c.arg(0)), null));

        s.route("GET", "products/recommended", OPTIONAL, c -> {
            JsonObject region = regionFor(st, c, c.q("regionCode"));
            List<JsonObject> list = products(st, region, null);
            list.sort(Comparator.comparing((JsonObject p) -> reward(st, p, region)).reversed());
            return page(c, list.stream().map(p -> product(st, p, region, c)).toList());
        });
        s.route("GET", "products/{id}/merchantProductPrices", OPTIONAL, c -> {
            JsonObject region = regionFor(st, c, c.q("regionCode"));
            JsonObject p = productById(st, decimal(c.arg(0)));
            return page(c, prices(st, p, region).stream().map(x -> priceJson(st, x, region, c)).toList());
        });
        s.route("GET", "products/{id}", OPTIONAL, c -> {
            JsonObject region = regionFor(st, c, c.q("regionCode"));
            JsonObject p = productById(st, decimal(c.arg(0)));
            if (prices(st, p, region).isEmpty()) throw new Fail(404, "2002", "This product is not sold in " + str(region, "name"));
            return product(st, p, region, c);
        });
        s.route("GET", "products", OPTIONAL, c -> {
            JsonObject region = regionFor(st, c, c.q("regionCode"));
            return page(c, products(st, region, c.q("freeword")).stream().map(p -> product(st, p, region, c)).toList());
        });
        s.route("POST", "merchant-product-accesses/me/webView/{id}", REQUIRED, c -> {
            JsonObject[] pm = price(st, decimal(c.arg(0)));
            return access(st, c, pm[1].get("merchantId").getAsInt(), num(pm[1], "id"));
        });
    }

    static int intArg(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "1001", "Not a number: " + v);
        }
    }

    static BigDecimal decimal(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "1001", "Not a number: " + v);
        }
    }

    // ---- regions ----
    static List<JsonObject> regions(Store st, String freeword) {
        String f = freeword == null ? "" : freeword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : objs(st.data, "regions")) {
            if (r.has("migrateTo")) continue;
            String all = (str(r, "name") + " " + str(r, "code") + " " + str(r, "countryCallingCode")).toLowerCase(Locale.ROOT);
            if (all.contains(f)) out.add(o("id", r.get("id"), "name", str(r, "name"), "code", str(r, "code"),
                    "countryCallingCode", str(r, "countryCallingCode")));
        }
        return out;
    }

    /** The signed-in user's region, else the first region speaking the app's language, else the default. */
    static JsonObject currentRegion(Store st, Call c) {
        if (c.user != null && c.user.regionCode != null) return st.region(c.user.regionCode);
        for (JsonObject r : objs(st.data, "regions"))
            if (!r.has("migrateTo") && arr(r, "languages").contains(new JsonPrimitive(c.lang()))) return r;
        return st.region(str(st.data, "defaultRegion"));
    }

    static JsonObject regionFor(Store st, Call c, String code) {
        if (code == null || code.isBlank() || code.equals("null")) return currentRegion(st, c);
        JsonObject r = st.region(code.trim());
        if (r == null) throw new Fail(400, "1001", "Unknown region " + code);
        return r;
    }

    // ---- merchants ----
    static boolean sells(JsonObject m, JsonObject region) {
        return arr(m, "regions").contains(new JsonPrimitive(str(region, "code")));
    }

    static JsonObject available(Store st, int id, JsonObject region) {
        JsonObject m = st.merchant(id);
        if (m == null || !sells(m, region)) throw new Fail(404, "2001", "This store is not available");
        return m;
    }

    static List<JsonObject> merchants(Store st, JsonObject region, String freeword, Integer category) {
        String f = freeword == null ? "" : freeword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : objs(st.data, "merchants")) {
            if (!sells(m, region)) continue;
            if (category != null && !arr(m, "categoryIds").contains(new JsonPrimitive(category))) continue;
            StringBuilder words = new StringBuilder(str(m, "name"));
            for (String lang : m.getAsJsonObject("texts").keySet())
                words.append(' ').append(str(m.getAsJsonObject("texts").getAsJsonObject(lang), "general"));
            if (words.toString().toLowerCase(Locale.ROOT).contains(f)) out.add(m);
        }
        return out;
    }

    /** The highest rate of a merchant (percent), or its fixed amount in USD. */
    static BigDecimal score(JsonObject m) {
        if (!flag(m, "percentage", true)) return num(m, "fiatAmountUsd");
        BigDecimal max = num(m, "rate");
        for (JsonObject d : objs(m, "departments")) max = max.max(num(d, "rate"));
        return max;
    }

    /** The API sends percentage rates as fractions (5% as 0.05); the data file holds percents. */
    static BigDecimal fraction(BigDecimal percent) { return percent == null ? null : percent.movePointLeft(2); }

    static String pct(BigDecimal v) { return v.stripTrailingZeros().toPlainString() + "%"; }

    static JsonObject merchant(Store st, JsonObject m, JsonObject region, Call c, boolean detail) {
        String cur = str(region, "currency");
        int id = m.get("id").getAsInt();
        boolean percent = flag(m, "percentage", true);
        BigDecimal rate = percent ? num(m, "rate") : null;
        BigDecimal fiat = percent ? null : st.fiat(num(m, "fiatAmountUsd"), cur);
        boolean uniform = true;
        JsonArray deps = new JsonArray();
        for (JsonObject d : objs(m, "departments")) {
            BigDecimal r = num(d, "rate");
            if (rate == null || r.compareTo(rate) != 0) uniform = false;
            deps.add(o("name", str(d, "name"), "displayMiningRateText", pct(r)));
        }
        String formatted = (uniform ? "" : "Up to ") + (percent ? pct(score(m)) : st.money(fiat, cur));
        BigDecimal past = percent ? num(m, "pastRate") : null;

        JsonObject texts = m.getAsJsonObject("texts");
        String original = str(m, "lang"), device = c.lang(), want = c.q("language");
        boolean translated = detail && want != null && !want.isBlank() && !want.equalsIgnoreCase(original) && texts.has(want);
        JsonObject t = texts.getAsJsonObject(translated ? want : original);
        boolean canTranslate = !device.equalsIgnoreCase(original) && texts.has(device);
        String img = st.server + "/img/merchant-" + id;

        JsonObject out = o("id", id, "name", str(m, "name"), "bannerUrl", img + ".png",
                "bannerVersionsUrls", o("small", img + "-small.png", "medium", img + "-medium.png", "original", img + ".png", "fileName", "merchant-" + id + ".png"),
                "transitionUrlTemplate", str(st.data, "merchantUrlTemplate").replace("{merchantId}", String.valueOf(id)),
                "isBasicMiningRatePercentageBased", percent, "basicMiningRate", fraction(rate), "basicMiningFiatAmount", fiat,
                "isPastMiningRateAvailable", past != null && past.compareTo(rate) != 0, "pastMiningRate", fraction(past),
                "isBonusMiningRateAllowed", flag(m, "bonusAllowed", true),
                "isRealTimeCashbackAvailable", flag(m, "realTime", false), "isMiningRateUniform", uniform,
                "generalDescription", str(t, "general"), "conditionalDescription", str(t, "conditional"),
                "notificationDescription", str(t, "notification"), "currencyCode", cur,
                "allowedTraffic", str(m, "allowedTraffic"), "merchantFormattedMiningRate", formatted, "productDepartments", deps);
        if (detail) {
            JsonArray coupons = new JsonArray();
            for (JsonObject k : objs(m, "coupons"))
                if (parseIso(str(k, "expiryDate")) > now()) coupons.add(k);
            out.add("coupons", coupons);
            out.add("promotionalTags", arr(m, "tags"));
            out.addProperty("shouldShowButton", translated || canTranslate);
            out.addProperty("isContentTranslated", translated);
            String name = str(st.data.getAsJsonObject("languages"), device);
            out.addProperty("translateToLanguageTitle", translated ? "Show original" : canTranslate ? "Translate to " + (name == null ? device : name) : null);
        }
        return out;
    }

    /** Records the visit and answers the shop URL the web view opens (the stub's own shop page). */
    static String access(Store st, Call c, int merchantId, BigDecimal priceId) {
        JsonObject region = regionFor(st, c, c.q("regionCode"));
        available(st, merchantId, region);
        Click k = new Click();
        k.id = token(12);
        k.userId = c.me().id;
        k.merchantId = merchantId;
        k.priceId = priceId;
        k.region = str(region, "code");
        k.at = now();
        k.adIds = o("gpsAdid", c.q("gpsAdid"), "adid", c.q("adid"), "oaid", c.q("oaid"));
        st.clicks.put(k.id, k);
        String url = str(st.data, "merchantUrlTemplate").replace("{merchantId}", String.valueOf(merchantId)).replace("{clickId}", k.id);
        return priceId == null ? url : url + "&product=" + priceId.toPlainString();
    }

    // ---- products ----
    static JsonObject productById(Store st, BigDecimal id) {
        for (JsonObject p : objs(st.data, "products")) if (num(p, "id").compareTo(id) == 0) return p;
        throw new Fail(404, "2002", "This product does not exist");
    }

    /** {product, price} of a merchant product price id. */
    static JsonObject[] price(Store st, BigDecimal priceId) {
        for (JsonObject p : objs(st.data, "products"))
            for (JsonObject x : objs(p, "prices")) if (num(x, "id").compareTo(priceId) == 0) return new JsonObject[]{p, x};
        throw new Fail(404, "2002", "This product does not exist");
    }

    static List<JsonObject> prices(Store st, JsonObject p, JsonObject region) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : objs(p, "prices")) {
            JsonObject m = st.merchant(x.get("merchantId").getAsInt());
            if (m != null && sells(m, region)) out.add(x);
        }
        out.sort(Comparator.comparing((JsonObject x) -> num(x, "price")));
        return out;
    }

    static List<JsonObject> products(Store st, JsonObject region, String freeword) {
        String f = freeword == null ? "" : freeword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : objs(st.data, "products"))
            if (!prices(st, p, region).isEmpty() && (str(p, "name") + " " + str(p, "description")).toLowerCase(Locale.ROOT).contains(f))
                out.add(p);
        return out;
    }

    /** USD reward of buying a product at its cheapest price: price times the store's best rate. */
    static BigDecimal reward(Store st, JsonObject p, JsonObject region) {
        JsonObject x = prices(st, p, region).get(0);
        JsonObject m = st.merchant(x.get("merchantId").getAsInt());
        return flag(m, "percentage", true) ? num(x, "price").multiply(score(m)).movePointLeft(2) : score(m);
    }

    static JsonObject priceJson(Store st, JsonObject x, JsonObject region, Call c) {
        String cur = str(region, "currency");
        BigDecimal past = num(x, "pastPrice");
        return o("id", num(x, "id"), "merchant", merchant(st, st.merchant(x.get("merchantId").getAsInt()), region, c, false),
                "currencyCode", cur, "priceValue", st.fiat(num(x, "price"), cur), "isPastPriceValueHidden", past == null,
                "pastPriceValue", past == null ? null : st.fiat(past, cur));
    }

    static JsonObject product(Store st, JsonObject p, JsonObject region, Call c) {
        List<JsonObject> list = prices(st, p, region);
        return o("id", num(p, "id"), "name", str(p, "name"), "imageUrl", st.server + "/img/product-" + p.get("id") + ".png",
                "productDescription", str(p, "description"),
                "mainMerchantProductPrice", list.isEmpty() ? null : priceJson(st, list.get(0), region, c),
                "totalMerchantProductPrices", list.size());
    }
}
