/*
 * Captcha variant of the error body: a messageCode plus an ErrorCaptcha under the JSON key error,
 * whose nested data can carry a captcha URL. Equality and hashing use both fields, and either
 * field may be null.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseErrorCaptcha implements ErrorResponse {

    @SerializedName("messageCode")
    private final String messageCode;

    @SerializedName("error")
    private final ErrorCaptcha error;

    public BaseErrorCaptcha(String messageCode, ErrorCaptcha error) {
        this.messageCode = messageCode;
        this.error = error;
    }
    /**
     * Set bits in i null the argument they cover (1 for messageCode, 2 for error); the no-argument
     * constructor passes 3.
     */
    public BaseErrorCaptcha(String str, ErrorCaptcha error, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : error);
    }
    public final ErrorCaptcha getError() {
        return error;
    }
    public BaseErrorCaptcha() {
        this(null, null, 3, null);

    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BaseErrorCaptcha) {
                BaseErrorCaptcha baseErrorCaptcha = (BaseErrorCaptcha) obj;
                if (Intrinsics.areEqual(messageCode, baseErrorCaptcha.messageCode)) {
                    if (Intrinsics.areEqual(error, baseErrorCaptcha.error)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = messageCode;
        int i = 0;
        // Example: messageCode "A" (hash 65) with a null error gives 65 * 31 + 0 = 2015.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        ErrorCaptcha errorCaptcha = error;
        if (errorCaptcha != null) {
            i = errorCaptcha.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        // messageCode appears under the label status, matching BaseError's text format.
        return "BaseErrorCaptcha(status=" + messageCode + ", error=" + error + ")";
    }
}
