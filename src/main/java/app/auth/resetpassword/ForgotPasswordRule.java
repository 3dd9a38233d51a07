/*
 * Holds the fields of a password-reset flow and turns them into Gson JsonObject request bodies.
 * toEmailParams carries only the email. toVerificationParams pairs the stored token with a code
 * passed in as an argument, not the stored one. toPasswordParams carries the encrypted password
 * with the stored token and verificationCode. passwordConfirm takes part in equals, hashCode and
 * toString but goes into none of the request bodies. copy and copy$default build a new instance
 * with chosen fields replaced, leaving the original unchanged.
 */
package app.auth.resetpassword;

import android.content.Context;

import app.common.Crypto;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordRule {

    public String email;

    public String token;

    public String verificationCode;

    public String password;

    public String passwordConfirm;

    public ForgotPasswordRule(String email, String token, String verificationCode, String password, String passwordConfirm) {
        this.email = email;
        this.token = token;
        this.verificationCode = verificationCode;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
    }

    public final String getEmail() {
        return email;
    }

    public final String getPassword() {
        return password;
    }

    public final String getPasswordConfirm() {
        return passwordConfirm;
    }

    public final String getToken() {
        return token;
    }

    public final String getVerificationCode() {
        return verificationCode;
    }

    /**
     * Gson's addProperty stores a null email as JsonNull, so the property is present even when
     * email was never set.
     */
    public final JsonObject toEmailParams() {
        JsonObject params = new JsonObject();
        params.addProperty("email", getEmail());
        return params;
    }

    public final JsonObject toPasswordParams(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        JsonObject params = new JsonObject();
        // Only the password goes through Crypto with the given context; token and verificationCode
        // are added as plain strings, and a null value becomes JsonNull.
        params.addProperty("password", Crypto.Companion.encrypt(context, getPassword()));
        params.addProperty("token", getToken());
        params.addProperty("verificationCode", getVerificationCode());
        return params;
    }

    public final JsonObject toVerificationParams(String verificationCode) {
        // Throws if the argument is null; the stored verificationCode field is not used in this
        // body.
        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
        JsonObject params = new JsonObject();
        params.addProperty("token", getToken());
        params.addProperty("verificationCode", verificationCode);
        return params;
    }

    // Each set bit in i2 replaces the matching argument with null.
    public ForgotPasswordRule(String str, String str2, String str3, String str4, String str5, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? null : str2, (i2 & 4) != 0 ? null : str3, (i2 & 8) != 0 ? null : str4, (i2 & 16) != 0 ? null : str5);
    }

    /**
     * Mask 31 = 1+2+4+8+16 sets all five bits, so every field starts null.
     */
    public ForgotPasswordRule() {
        this(null, null, null, null, null, 31, null);
    }

    /**
     * Each set bit in i2 replaces the matching argument with the receiver's current field. For
     * example, i2 = 29 (1+4+8+16, bit 2 clear) keeps every field except token, which takes str2.
     */
    public static ForgotPasswordRule copy$default(ForgotPasswordRule forgotPasswordRule, String str, String str2, String str3, String str4, String str5, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = forgotPasswordRule.email;
        }
        if ((i2 & 2) != 0) {
            str2 = forgotPasswordRule.token;
        }
        if ((i2 & 4) != 0) {
            str3 = forgotPasswordRule.verificationCode;
        }
        if ((i2 & 8) != 0) {
            str4 = forgotPasswordRule.password;
        }
        if ((i2 & 16) != 0) {
            str5 = forgotPasswordRule.passwordConfirm;
        }
        return forgotPasswordRule.copy(str, str2, str3, str4, str5);
    }

    public final ForgotPasswordRule copy(String str, String str2, String str3, String str4, String str5) {
        return new ForgotPasswordRule(str, str2, str3, str4, str5);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForgotPasswordRule)) {
            return false;
        }
        ForgotPasswordRule forgotPasswordRule = (ForgotPasswordRule) obj;
        // All five fields must match, each compared with areEqual, which counts two nulls as
        // equal.
        if (!Intrinsics.areEqual(this.email, forgotPasswordRule.email) || !Intrinsics.areEqual(this.token, forgotPasswordRule.token) || !Intrinsics.areEqual(this.verificationCode, forgotPasswordRule.verificationCode) || !Intrinsics.areEqual(this.password, forgotPasswordRule.password) || !Intrinsics.areEqual(this.passwordConfirm, forgotPasswordRule.passwordConfirm)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.email;
        int i2 = 0;
        // Folds the five fields in declaration order with multiplier 31 and counts a null as 0,
        // which keeps the result consistent with equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.token;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.verificationCode;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.password;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.passwordConfirm;
        if (str5 != null) {
            i2 = str5.hashCode();
        }
        return hashCode4 + i2;
    }

    @Override
    public String toString() {
        return "ForgotPasswordRule(email=" + this.email + ", token=" + this.token + ", verificationCode=" + this.verificationCode + ", password=" + this.password + ", passwordConfirm=" + this.passwordConfirm + ')';
    }
}
