/*
 * Pairs a url string with the boolean fromSignInFragment, both public and mutable, and compares,
 * hashes and prints instances by those two fields.
 */
package app.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCaptcha {
    public boolean fromSignInFragment;
    public String url;

    public LoginCaptcha(String url, boolean fromSignInFragment) {
        this.url = url;
        this.fromSignInFragment = fromSignInFragment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginCaptcha)) {
            return false;
        }
        LoginCaptcha loginCaptcha = (LoginCaptcha) obj;
        return Intrinsics.areEqual(this.url, loginCaptcha.url) && this.fromSignInFragment == loginCaptcha.fromSignInFragment;
    }

    public int hashCode() {
        String url = this.url;
        // The hash is url's hash times 31 plus 1 when the flag is set, so a null url with the flag
        // set hashes to 1.
        int urlHash = (url == null ? 0 : url.hashCode()) * 31;
        int fromSignInFragmentHash = this.fromSignInFragment ? 1 : 0;
        return urlHash + fromSignInFragmentHash;
    }

    public String toString() {
        return "LoginCaptcha(url=" + ((Object) this.url) + ", fromSignInFragment=" + this.fromSignInFragment + ')';
    }

    public LoginCaptcha(String url, boolean fromSignInFragment, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 nulls url, and bit 2 forces fromSignInFragment to true, not false. So the
        // no-argument constructor, which passes false with mask 3, yields url null and
        // fromSignInFragment true.
        this((mask & 1) != 0 ? null : url, (mask & 2) != 0 ? true : fromSignInFragment);
    }

    public LoginCaptcha() {
        this(null, false, 3, null);
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isFromSignInFragment() {
        return this.fromSignInFragment;
    }
}
