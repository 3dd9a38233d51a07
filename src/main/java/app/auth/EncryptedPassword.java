/*
 * A pair of strings that Gson maps to and from the JSON keys iv and value, with equals, hashCode
 * and toString based on both fields. Either field may be null. The no-argument constructor passes
 * mask 3, so both fields start as null.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptedPassword {
    @SerializedName("iv")
    private String iv;
    @SerializedName("value")
    private String value;

    public EncryptedPassword(String iv, String value) {
        this.iv = iv;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptedPassword)) {
            return false;
        }
        EncryptedPassword encryptedPassword = (EncryptedPassword) obj;
        return Intrinsics.areEqual(this.iv, encryptedPassword.iv) && Intrinsics.areEqual(this.value, encryptedPassword.value);
    }

    public int hashCode() {
        String iv = this.iv;
        int valueHash = 0;
        // The hash is iv's hash times 31 plus value's hash, with null counting as 0. For iv null
        // and value "a" it is 0 * 31 + 97 = 97.
        int ivHash = (iv == null ? 0 : iv.hashCode()) * 31;
        String value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return ivHash + valueHash;
    }

    public String toString() {
        return "EncryptedPassword(iv=" + ((Object) this.iv) + ", value=" + ((Object) this.value) + ')';
    }

    public EncryptedPassword(String iv, String value, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : iv, (mask & 2) != 0 ? null : value);
    }

    public EncryptedPassword() {
        this(null, null, 3, null);
    }
}
