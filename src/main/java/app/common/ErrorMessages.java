/*
 * Turns server error codes into localized messages for display. There are two separate tables: one
 * for the codes checked by getApiErrorMessage and one for the account, merchant, product and
 * transfer codes checked by getAuthErrorMessage. Each table is rebuilt from string resources on
 * every call. Lookup is an exact string match, so a code absent from the table gives null, and
 * callers need a fallback for that case.
 */
package app.common;

import android.util.ArrayMap;

import com.socialgood_foundation.sg_app_android.R;

public final class ErrorMessages {
    /**
     * Shared instance; the class holds no state besides it.
     */
    public static final ErrorMessages instance = new ErrorMessages();

    /**
     * Returns null for any code not among the five listed, for example "1002", which only the
     * other table knows.
     */
    public final String getApiErrorMessage(String errorCode) {
        // The messages are resolved through AppExtensionsKt.getAppString at each call, not cached
        // between calls.
        ArrayMap errorMessages = new ArrayMap();
        errorMessages.put("17020", AppExtensionsKt.getAppString(R.string.error_message_network_error));
        errorMessages.put("17042", AppExtensionsKt.getAppString(R.string.error_message_phone_number_invalid_number));
        errorMessages.put("17044", AppExtensionsKt.getAppString(R.string.error_message_verification_code_invalid));
        errorMessages.put("17051", AppExtensionsKt.getAppString(R.string.error_message_verification_code_expired));
        errorMessages.put("17010", AppExtensionsKt.getAppString(R.string.error_message_too_many_requests));
        // Keys must match exactly: " 17020" or "17020.0" gives null.
        return (String) errorMessages.get(errorCode);
    }

    /**
     * Returns null for unlisted codes, including every code handled by getApiErrorMessage.
     */
    public final String getAuthErrorMessage(String errorCode) {
        ArrayMap errorMessages = new ArrayMap();
        // Several codes share one message: 1005 and 1006 both give the expired-code message, and
        // 1011 and 1012 both give the user-exists message.
        errorMessages.put("1002", AppExtensionsKt.getAppString(R.string.error_message_email_or_password_incorrect));
        errorMessages.put("1003", AppExtensionsKt.getAppString(R.string.error_message_phone_token_system));
        errorMessages.put("1004", AppExtensionsKt.getAppString(R.string.error_message_login_facebook));
        errorMessages.put("1005", AppExtensionsKt.getAppString(R.string.error_message_verification_code_expired));
        errorMessages.put("1006", AppExtensionsKt.getAppString(R.string.error_message_verification_code_expired));
        errorMessages.put("1007", AppExtensionsKt.getAppString(R.string.error_message_phone_number_no_verified_number_error));
        errorMessages.put("1009", AppExtensionsKt.getAppString(R.string.error_message_email_no_verified_email_error));
        errorMessages.put("1010", AppExtensionsKt.getAppString(R.string.error_message_account_too_many_retries));
        errorMessages.put("1011", AppExtensionsKt.getAppString(R.string.error_message_user_already_exists));
        errorMessages.put("1012", AppExtensionsKt.getAppString(R.string.error_message_user_already_exists));
        errorMessages.put("1013", AppExtensionsKt.getAppString(R.string.error_message_email_token_system));
        // 1014, 1021 and 3005 all give the session-expired message, so callers cannot tell these
        // codes apart by their text.
        errorMessages.put("1014", AppExtensionsKt.getAppString(R.string.error_message_session_expired));
        errorMessages.put("1015", AppExtensionsKt.getAppString(R.string.error_message_phone_already_exists));
        errorMessages.put("1016", AppExtensionsKt.getAppString(R.string.error_message_phone_already_exists));
        errorMessages.put("1017", AppExtensionsKt.getAppString(R.string.error_message_verification_code_invalid));
        errorMessages.put("1018", AppExtensionsKt.getAppString(R.string.error_message_verification_code_invalid));
        errorMessages.put("1021", AppExtensionsKt.getAppString(R.string.error_message_session_expired));
        errorMessages.put("2001", AppExtensionsKt.getAppString(R.string.error_message_merchant_does_not_exist));
        errorMessages.put("2002", AppExtensionsKt.getAppString(R.string.error_message_product_does_not_exist));
        // The 3xxx codes carry the transfer-related messages.
        errorMessages.put("3001", AppExtensionsKt.getAppString(R.string.error_message_transfer_amount_insufficient));
        errorMessages.put("3002", AppExtensionsKt.getAppString(R.string.error_message_transfer_amount_sg_rate_outdated));
        errorMessages.put("3003", AppExtensionsKt.getAppString(R.string.error_message_transfer_unsupported));
        errorMessages.put("3004", AppExtensionsKt.getAppString(R.string.error_message_transfer_below_minimum_amount));
        errorMessages.put("3005", AppExtensionsKt.getAppString(R.string.error_message_session_expired));
        // The cast is unchecked, but every value stored above comes from getAppString.
        return (String) errorMessages.get(errorCode);
    }
}
