/*
 * Single-field holder that maps the JSON key captchaURLString to captchaUrl; its equality, hash
 * and text all depend on that one string.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCaptchaDetail {

    @SerializedName("captchaURLString")
    private  String captchaUrl;

    public ErrorCaptchaDetail(String captchaUrl) {
        this.captchaUrl = captchaUrl;
    }

    public String getCaptchaUrl() {
        return captchaUrl;
    }
    /**
     * Bit 1 of i replaces the argument with null, and the empty constructor passes 1, so
     * captchaUrl starts null.
     */
    public ErrorCaptchaDetail(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str);
    }
    public ErrorCaptchaDetail() {
        this(null, 1, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ErrorCaptchaDetail) && Intrinsics.areEqual(captchaUrl, ((ErrorCaptchaDetail) obj).captchaUrl);
        }
        return true;
    }

    public int hashCode() {
        String str = captchaUrl;
        // A null URL hashes to 0, which fits equals treating two null URLs as equal.
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        return "ErrorCaptchaDetail(captchaURLString=" + captchaUrl + ")";
    }
}
