/*
 * Holds the error object inside BaseErrorCaptcha: an id, a message, and an ErrorCaptchaDetail
 * under the JSON key data, which carries the captcha URL. Fields are set by the constructors or by
 * Gson, and there are no setters. Equality and hashing cover all three fields, each compared in a
 * way that accepts null.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCaptcha {

    @SerializedName("id")
    private  String id;

    @SerializedName("message")
    private  String message;

    @SerializedName("data")
    private  ErrorCaptchaDetail data;

    public ErrorCaptcha(String id, String message, ErrorCaptchaDetail data ) {
        this.id = id;
        this.message = message;
        this.data = data;
    }
    public ErrorCaptchaDetail getData() {
        return data;
    }

    public String getId() {
        return id;
    }
    public String getMessage() {
        return message;
    }

    /**
     * Bits of i pick which arguments become null: 1 for id, 2 for message, 4 for data.
     */
    public ErrorCaptcha(String str, String str2, ErrorCaptchaDetail errorCaptchaDetail, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : errorCaptchaDetail);
    }
    public ErrorCaptcha() {
        // 7 sets all three bits, giving an empty error with every field null; Gson can also start
        // from such an instance.
        this(null, null, null, 7, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorCaptcha) {
                ErrorCaptcha errorCaptcha = (ErrorCaptcha) obj;
                if (Intrinsics.areEqual(id, errorCaptcha.id)) {
                    if (Intrinsics.areEqual(message, errorCaptcha.message)) {
                        if (Intrinsics.areEqual(data, errorCaptcha.data)) {
                            return true;
                        }
                        return false;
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
        String str = id;
        int i = 0;
        // Fields fold as ((id * 31) + message) * 31 + data, with each null counted as 0, so the
        // order of the fields affects the result.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = message;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        ErrorCaptchaDetail errorCaptchaDetail = data;
        if (errorCaptchaDetail != null) {
            i = errorCaptchaDetail.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "ErrorCaptcha(id=" + id + ", message=" + message + ", data=" + data + ")";
    }
}
