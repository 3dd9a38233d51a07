/*
 * Holds an error body that Gson reads from the JSON keys id, message and details. Equality and
 * hashing are value-style, so two errors with the same three fields compare and hash alike.
 * Instances come from the three-argument constructor, the mask constructor or the empty one, and
 * any field may be null.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiError {

    @SerializedName("id")
    private String id;

    @SerializedName("message")
    private String message;

    @SerializedName("details")
    private List<?> details;

    public ApiError(
        String id,
        String message,
        List<?> details) {
        this.id = id;
        this.message = message;
        this.details = details;
    }

    public final String getId() {
        return id;
    }

    public final String getMessage() {
        return message;
    }
    /**
     * Each set bit in i replaces the matching argument with null (1 for id, 2 for message, 4 for
     * details), and the marker argument is ignored.
     */
    public ApiError(String str, String str2, List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : list);
    }

    public ApiError() {
        // Mask 7 sets all three bits, so every field starts null.
        this(null, null, null, 7, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ApiError) {
                ApiError apiError = (ApiError) obj;
                if (Intrinsics.areEqual(id, apiError.id)) {
                    if (Intrinsics.areEqual(message, apiError.message)) {
                        if (Intrinsics.areEqual(details, apiError.details)) {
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
        // Null fields count as 0, so an error with all three fields null hashes to (0 * 31 + 0) *
        // 31 + 0 = 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = message;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        List<?> list = details;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "Error(id=" + id + ", message=" + message + ", details=" + details + ")";
    }
}
