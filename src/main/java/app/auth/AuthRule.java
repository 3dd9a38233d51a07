/*
 * Holds the state of a sign-up or sign-in flow as one mutable value object and turns chosen parts
 * of it into Gson JsonObject request bodies. Callers fill the public fields as the flow moves on:
 * entered emails and passwords, the start-verification response, region and referral data, and
 * tokens. Each to...Params method reads only the fields its request needs. The mask constructor
 * and copy$default let callers build or copy an instance while supplying only some arguments.
 * equals, hashCode and toString cover all sixteen fields in declaration order, so a new field must
 * be added to each of them, to both constructors, to copy and to both masks.
 */
package app.auth;

import android.content.Context;

import app.auth.register.inputemail.RegistrationMode;
import app.common.Crypto;

import com.sg.melvono.model.Referral;
import com.sg.melvono.model.ResponseStartVerifyEmail;
import com.sg.melvono.model.ResponseVerifyEmail;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * authType is the only field checked for null, both on construction and in copy. Every other field
 * may be null, and the request builders pass those nulls through rather than rejecting them.
 */
public final class AuthRule {
    public AuthType authType;
    public String emailRegister;
    public String passwordRegister;
    public String emailLogin;
    public String passwordLogin;
    public String emailInput;
    /**
     * The resend token and the verification token used by toResendTokenParams, toVerifyEmailParams
     * and toPasswordVerifyParams come from here. While it is null, those requests carry null
     * tokens.
     */
    public ResponseStartVerifyEmail responseStartVerifyEmail;
    public boolean airDrop;
    /**
     * Stored and compared with the other fields, but toVerifyEmailParams and
     * toPasswordVerifyParams take the code as an argument and do not read this field.
     */
    public String verificationCode;
    public ResponseVerifyEmail responseVerifyEmail;
    public String regionCode;
    public String referralCode;
    public Referral referral;
    public String emailAddressRegistrationToken;
    /**
     * Defaults to RegistrationMode.REGISTER when built through the mask constructor with bit 16384
     * set.
     */
    public RegistrationMode emailAction;
    public String passwordToken;

    public AuthRule(AuthType authType, String emailRegister, String passwordRegister, String emailLogin, String passwordLogin, String emailInput, ResponseStartVerifyEmail responseStartVerifyEmail, boolean airDrop, String verificationCode, ResponseVerifyEmail responseVerifyEmail, String regionCode, String referralCode, Referral referral, String emailAddressRegistrationToken, RegistrationMode emailAction, String passwordToken) {
        // Throws if authType is null, so every instance has a non-null type. hashCode relies on
        // this when it calls authType.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(authType, "authType");
        this.authType = authType;
        this.emailRegister = emailRegister;
        this.passwordRegister = passwordRegister;
        this.emailLogin = emailLogin;
        this.passwordLogin = passwordLogin;
        this.emailInput = emailInput;
        this.responseStartVerifyEmail = responseStartVerifyEmail;
        this.airDrop = airDrop;
        this.verificationCode = verificationCode;
        this.responseVerifyEmail = responseVerifyEmail;
        this.regionCode = regionCode;
        this.referralCode = referralCode;
        this.referral = referral;
        this.emailAddressRegistrationToken = emailAddressRegistrationToken;
        this.emailAction = emailAction;
        this.passwordToken = passwordToken;
    }

    public final RegistrationMode getEmailAction() {
        return this.emailAction;
    }

    public final String getEmailAddressRegistrationToken() {
        return this.emailAddressRegistrationToken;
    }

    public final String getEmailInput() {
        return this.emailInput;
    }

    public final String getEmailLogin() {
        return this.emailLogin;
    }

    public final String getEmailRegister() {
        return this.emailRegister;
    }

    public final String getPasswordLogin() {
        return this.passwordLogin;
    }

    public final String getPasswordRegister() {
        return this.passwordRegister;
    }

    public final String getPasswordToken() {
        return this.passwordToken;
    }

    public final Referral getReferral() {
        return this.referral;
    }

    public final String getReferralCode() {
        return this.referralCode;
    }

    public final String getRegionCode() {
        return this.regionCode;
    }

    public final ResponseStartVerifyEmail getResponseStartVerifyEmail() {
        return this.responseStartVerifyEmail;
    }

    // Every bit set in mask replaces the matching argument with its default value.
    public AuthRule(AuthType authType, String emailRegister, String passwordRegister, String emailLogin, String passwordLogin, String emailInput, ResponseStartVerifyEmail responseStartVerifyEmail, boolean airDrop, String verificationCode, ResponseVerifyEmail responseVerifyEmail, String regionCode, String referralCode, Referral referral, String emailAddressRegistrationToken, RegistrationMode emailAction, String passwordToken, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit values follow parameter order: 1 is authType (default SIGN_UP), 128 is airDrop
        // (default false) and 16384 is emailAction (default REGISTER). The other thirteen bits
        // default their argument to null. For example, mask 6 nulls emailRegister and
        // passwordRegister and keeps every other argument. The marker argument is not read.
        this((mask & 1) != 0 ? AuthType.SIGN_UP : authType, (mask & 2) != 0 ? null : emailRegister, (mask & 4) != 0 ? null : passwordRegister, (mask & 8) != 0 ? null : emailLogin, (mask & 16) != 0 ? null : passwordLogin, (mask & 32) != 0 ? null : emailInput, (mask & 64) != 0 ? null : responseStartVerifyEmail, (mask & 128) != 0 ? false : airDrop, (mask & 256) != 0 ? null : verificationCode, (mask & 512) != 0 ? null : responseVerifyEmail, (mask & 1024) != 0 ? null : regionCode, (mask & 2048) != 0 ? null : referralCode, (mask & 4096) != 0 ? null : referral, (mask & 8192) != 0 ? null : emailAddressRegistrationToken, (mask & 16384) != 0 ? RegistrationMode.REGISTER : emailAction, (mask & 32768) != 0 ? null : passwordToken);
    }

    public AuthRule() {
        // 65535 sets all sixteen low bits, so every argument passed here is ignored. The result
        // has authType SIGN_UP, airDrop false, emailAction REGISTER and all other fields null.
        this(null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 65535, null);
    }

    // Every bit set in mask keeps the current value of authRule instead of the argument.
    public static AuthRule copy$default(AuthRule authRule, AuthType authType, String emailRegister, String passwordRegister, String emailLogin, String passwordLogin, String emailInput, ResponseStartVerifyEmail responseStartVerifyEmail, boolean airDrop, String verificationCode, ResponseVerifyEmail responseVerifyEmail, String regionCode, String referralCode, Referral referral, String emailAddressRegistrationToken, RegistrationMode emailAction, String passwordToken, int mask, Object marker) {
        // The result is always a new instance built by copy, so the null check on authType still
        // applies. Example: mask 65533 (every bit but 2) keeps every field of authRule and takes
        // only the emailRegister argument. The marker argument is ignored.
        return authRule.copy((mask & 1) != 0 ? authRule.authType : authType, (mask & 2) != 0 ? authRule.emailRegister : emailRegister, (mask & 4) != 0 ? authRule.passwordRegister : passwordRegister, (mask & 8) != 0 ? authRule.emailLogin : emailLogin, (mask & 16) != 0 ? authRule.passwordLogin : passwordLogin, (mask & 32) != 0 ? authRule.emailInput : emailInput, (mask & 64) != 0 ? authRule.responseStartVerifyEmail : responseStartVerifyEmail, (mask & 128) != 0 ? authRule.airDrop : airDrop, (mask & 256) != 0 ? authRule.verificationCode : verificationCode, (mask & 512) != 0 ? authRule.responseVerifyEmail : responseVerifyEmail, (mask & 1024) != 0 ? authRule.regionCode : regionCode, (mask & 2048) != 0 ? authRule.referralCode : referralCode, (mask & 4096) != 0 ? authRule.referral : referral, (mask & 8192) != 0 ? authRule.emailAddressRegistrationToken : emailAddressRegistrationToken, (mask & 16384) != 0 ? authRule.emailAction : emailAction, (mask & 32768) != 0 ? authRule.passwordToken : passwordToken);
    }

    public final JsonObject toRegionReferralParams() {
        // Both keys are always written. A null regionCode or referralCode is stored by Gson as
        // JSON null rather than left out.
        JsonObject apiRequest = new JsonObject();
        apiRequest.addProperty("regionCode", getRegionCode());
        apiRequest.addProperty("referralCode", getReferralCode());
        return apiRequest;
    }

    public final JsonObject toLoginParams(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        JsonObject apiRequest = new JsonObject();
        apiRequest.addProperty("email", getEmailLogin());
        // The login password goes through Crypto.Companion.encrypt with the caller's Context
        // before it is added, while the email is added as stored.
        apiRequest.addProperty("password", Crypto.Companion.encrypt(context, getPasswordLogin()));
        return apiRequest;
    }

    /**
     * Same shape as toLoginParams, but it reads emailRegister and passwordRegister rather than the
     * login pair.
     */
    public final JsonObject toRegisterParams(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        JsonObject apiRequest = new JsonObject();
        apiRequest.addProperty("email", getEmailRegister());
        apiRequest.addProperty("password", Crypto.Companion.encrypt(context, getPasswordRegister()));
        return apiRequest;
    }

    public final JsonObject toResendTokenParams() {
        JsonObject apiRequest = new JsonObject();
        ResponseStartVerifyEmail response = getResponseStartVerifyEmail();
        // Only the resend token is taken from the start-verification response. If no response is
        // stored, the key still appears with a null value.
        apiRequest.addProperty("emailAddressResendToken", response == null ? null : response.getEmailAddressResendToken());
        return apiRequest;
    }

    public final JsonObject toEmailParams() {
        JsonObject apiRequest = new JsonObject();
        // Uses emailInput, which is kept apart from both emailRegister and emailLogin.
        apiRequest.addProperty("email", getEmailInput());
        return apiRequest;
    }

    public final JsonObject toEmailRegistrationParams() {
        JsonObject apiRequest = new JsonObject();
        apiRequest.addProperty("email", getEmailInput());
        // emailAddressRegistrationToken must be set beforehand, or this key carries JSON null.
        apiRequest.addProperty("emailAddressRegistrationToken", getEmailAddressRegistrationToken());
        return apiRequest;
    }

    /**
     * Pairs the verification token from the start-verification response with the code passed in. A
     * null argument throws, while a missing response only makes the token null.
     */
    public final JsonObject toVerifyEmailParams(String verificationCode) {
        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
        JsonObject apiRequest = new JsonObject();
        ResponseStartVerifyEmail response = getResponseStartVerifyEmail();
        apiRequest.addProperty("token", response == null ? null : response.getEmailAddressVerificationToken());
        apiRequest.addProperty("verificationCode", verificationCode);
        return apiRequest;
    }

    /**
     * Builds the same body as toVerifyEmailParams plus passwordToken. It sends non-null tokens
     * only when both a start-verification response and passwordToken are stored.
     */
    public final JsonObject toPasswordVerifyParams(String verificationCode) {
        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
        JsonObject apiRequest = new JsonObject();
        apiRequest.addProperty("passwordToken", getPasswordToken());
        ResponseStartVerifyEmail response = getResponseStartVerifyEmail();
        apiRequest.addProperty("token", response == null ? null : response.getEmailAddressVerificationToken());
        apiRequest.addProperty("verificationCode", verificationCode);
        return apiRequest;
    }

    public final AuthRule copy(AuthType authType, String emailRegister, String passwordRegister, String emailLogin, String passwordLogin, String emailInput, ResponseStartVerifyEmail responseStartVerifyEmail, boolean airDrop, String verificationCode, ResponseVerifyEmail responseVerifyEmail, String regionCode, String referralCode, Referral referral, String emailAddressRegistrationToken, RegistrationMode emailAction, String passwordToken) {
        Intrinsics.checkNotNullParameter(authType, "authType");
        return new AuthRule(authType, emailRegister, passwordRegister, emailLogin, passwordLogin, emailInput, responseStartVerifyEmail, airDrop, verificationCode, responseVerifyEmail, regionCode, referralCode, referral, emailAddressRegistrationToken, emailAction, passwordToken);
    }

    /**
     * Compares all sixteen fields. The enums authType and emailAction are compared by identity,
     * airDrop by value and the rest with null-safe equality, so two instances with null in the
     * same fields are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthRule)) {
            return false;
        }
        AuthRule authRule = (AuthRule) obj;
        return this.authType == authRule.authType && Intrinsics.areEqual(this.emailRegister, authRule.emailRegister) && Intrinsics.areEqual(this.passwordRegister, authRule.passwordRegister) && Intrinsics.areEqual(this.emailLogin, authRule.emailLogin) && Intrinsics.areEqual(this.passwordLogin, authRule.passwordLogin) && Intrinsics.areEqual(this.emailInput, authRule.emailInput) && Intrinsics.areEqual(this.responseStartVerifyEmail, authRule.responseStartVerifyEmail) && this.airDrop == authRule.airDrop && Intrinsics.areEqual(this.verificationCode, authRule.verificationCode) && Intrinsics.areEqual(this.responseVerifyEmail, authRule.responseVerifyEmail) && Intrinsics.areEqual(this.regionCode, authRule.regionCode) && Intrinsics.areEqual(this.referralCode, authRule.referralCode) && Intrinsics.areEqual(this.referral, authRule.referral) && Intrinsics.areEqual(this.emailAddressRegistrationToken, authRule.emailAddressRegistrationToken) && this.emailAction == authRule.emailAction && Intrinsics.areEqual(this.passwordToken, authRule.passwordToken);
    }

    public int hashCode() {
        // Folds each field into a running total as total = (total + fieldHash) * 31 in declaration
        // order, with null counting as 0 and airDrop as 1 or 0. The last field, passwordToken, is
        // added without a final multiply. It uses the same field set as equals, so equal instances
        // hash alike. Overflow wraps as ordinary int arithmetic.
        int authTypeHash = this.authType.hashCode() * 31;
        String emailRegister = this.emailRegister;
        int emailActionHash = 0;
        int withEmailRegister = (authTypeHash + (emailRegister == null ? 0 : emailRegister.hashCode())) * 31;
        String passwordRegister = this.passwordRegister;
        int withPasswordRegister = (withEmailRegister + (passwordRegister == null ? 0 : passwordRegister.hashCode())) * 31;
        String emailLogin = this.emailLogin;
        int withEmailLogin = (withPasswordRegister + (emailLogin == null ? 0 : emailLogin.hashCode())) * 31;
        String passwordLogin = this.passwordLogin;
        int withPasswordLogin = (withEmailLogin + (passwordLogin == null ? 0 : passwordLogin.hashCode())) * 31;
        String emailInput = this.emailInput;
        int withEmailInput = (withPasswordLogin + (emailInput == null ? 0 : emailInput.hashCode())) * 31;
        ResponseStartVerifyEmail responseStartVerifyEmail = this.responseStartVerifyEmail;
        int withResponseStartVerifyEmail = (withEmailInput + (responseStartVerifyEmail == null ? 0 : responseStartVerifyEmail.hashCode())) * 31;
        int airDropHash = this.airDrop ? 1 : 0;
        int withVerificationCode = (((withResponseStartVerifyEmail + airDropHash) * 31) + (this.verificationCode == null ? 0 : this.verificationCode.hashCode())) * 31;
        ResponseVerifyEmail responseVerifyEmail = this.responseVerifyEmail;
        int withRegistrationToken = (((((((((withVerificationCode + (responseVerifyEmail == null ? 0 : responseVerifyEmail.hashCode())) * 31) + (this.regionCode == null ? 0 : this.regionCode.hashCode())) * 31) + (this.referralCode == null ? 0 : this.referralCode.hashCode())) * 31) + (this.referral == null ? 0 : this.referral.hashCode())) * 31) + (this.emailAddressRegistrationToken == null ? 0 : this.emailAddressRegistrationToken.hashCode())) * 31;
        RegistrationMode registrationMode = this.emailAction;
        if (registrationMode != null) {
            emailActionHash = registrationMode.hashCode();
        }
        return ((withRegistrationToken + emailActionHash) * 31) + (this.passwordToken != null ? this.passwordToken.hashCode() : 0);
    }

    public String toString() {
        // Lists every field in declaration order, and null fields print as null.
        return "AuthRule(authType=" + this.authType + ", emailRegister=" + ((Object) this.emailRegister) + ", passwordRegister=" + ((Object) this.passwordRegister) + ", emailLogin=" + ((Object) this.emailLogin) + ", passwordLogin=" + ((Object) this.passwordLogin) + ", emailInput=" + ((Object) this.emailInput) + ", responseStartVerifyEmail=" + this.responseStartVerifyEmail + ", airDrop=" + this.airDrop + ", verificationCode=" + ((Object) this.verificationCode) + ", responseVerifyEmail=" + this.responseVerifyEmail + ", regionCode=" + ((Object) this.regionCode) + ", referralCode=" + ((Object) this.referralCode) + ", referral=" + this.referral + ", emailAddressRegistrationToken=" + ((Object) this.emailAddressRegistrationToken) + ", emailAction=" + this.emailAction + ", passwordToken=" + ((Object) this.passwordToken) + ')';
    }
}
