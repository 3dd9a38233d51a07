/*
 * Value holder for one exchange entry: a logo resource id, a URL and a clickable flag, any of
 * which may be null. It has no setters. Gson maps the fields through the keys given in
 * SerializedName. equals and hashCode compare all three values, so the models that hold these
 * objects compare by content.
 */
package app.home.textwallet;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Exchange item model
 */
public final class ExchangeItemObject {

    /**
     * Gson matches the key logoResID, not the field name logoResId, so the two spellings must not
     * be unified on only one side.
     */
    @SerializedName("logoResID")
    private Integer logoResId = null;

    @SerializedName("urlExchange")
    private String urlExchange = null;

    @SerializedName("clickable")
    private Boolean clickable = null;

    public ExchangeItemObject(Integer logoResId, String urlExchange, Boolean clickable) {
        this.logoResId = logoResId;
        this.urlExchange = urlExchange;
        this.clickable = clickable;
    }

    public final Boolean getClickable() {
        return clickable;
    }

    public final Integer getLogoResId() {
        return logoResId;
    }

    public final String getUrlExchange() {
        return urlExchange;
    }

    // Default-arguments constructor: each set bit of the mask replaces that argument with null
    public ExchangeItemObject(Integer logoResId, String urlExchange, Boolean clickable, int mask, DefaultConstructorMarker marker) {
        // Example: the no-argument constructor passes mask 7 (binary 111), so all three values
        // become null; mask 2 would null only urlExchange.
        this((mask & 1) != 0 ? null : logoResId, (mask & 2) != 0 ? null : urlExchange, (mask & 4) != 0 ? null : clickable);
    }

    public ExchangeItemObject() {
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExchangeItemObject)) {
            return false;
        }
        ExchangeItemObject that = (ExchangeItemObject) o;
        // areEqual treats two nulls as equal, so two default instances are equal to each other.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(logoResId, that.logoResId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(urlExchange, that.urlExchange)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(clickable, that.clickable)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer logoResId = this.logoResId;
        // Example: with logo and URL null and clickable TRUE, the result goes 0, then 0, then 0 +
        // 1231 = 1231, which is the hash of Boolean.TRUE.
        int result = (logoResId == null ? 0 : logoResId.hashCode()) * 31;
        String urlExchange = this.urlExchange;
        result = (result + (urlExchange == null ? 0 : urlExchange.hashCode())) * 31;
        Boolean clickable = this.clickable;
        return result + (clickable != null ? clickable.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ExchangesItemObject(logoResID=" + logoResId + ", urlExchange=" + urlExchange + ", clickable=" + clickable + ")";
    }
}
