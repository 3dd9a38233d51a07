/*
 * Pairs a messageCode string with an ApiError as a JSON error body that Gson reads into an
 * ErrorResponse, and compares and hashes by both fields.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseError implements ErrorResponse {

  @SerializedName("messageCode")
  private final String messageCode;
  @SerializedName("error")
  private final ApiError error;

  public BaseError(String messageCode, ApiError error) {
    this.messageCode = messageCode;
    this.error = error;
  }

  /**
   * Bit 1 of i nulls messageCode and bit 2 nulls error; the no-argument constructor passes 3, so
   * both fields start null.
   */
  public BaseError(String str, ApiError error, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : error);
  }

  public final ApiError getError() {
    return error;
  }
    public BaseError() {
        this(null, null, 3, null);

    }
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BaseError) {
                BaseError baseError = (BaseError) obj;
                // Intrinsics.areEqual treats two nulls as equal, so two empty BaseErrors are
                // equal.
                if (Intrinsics.areEqual(messageCode, baseError.messageCode)) {
                    if (Intrinsics.areEqual(error, baseError.error)) {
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
        // Uses the same 31-multiplier scheme as ApiError, with 0 for a null field; the nested
        // ApiError hash is added directly.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        ApiError apiError = error;
        return hashCode + (apiError != null ? apiError.hashCode() : 0);
    }

    public String toString() {
        // messageCode is printed under the label status.
        return "BaseError(status=" + messageCode + ", error=" + error + ")";
    }

}
