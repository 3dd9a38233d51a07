/*
 * Turns failed calls into one sealed type, so callers read a description, message code, message
 * and status through the same ErrorInfo methods. Captcha and API errors carry the HTTP code, the
 * HTTP message and an optional parsed error body. System and network errors wrap a Throwable.
 * SystemError and NetworkError return the negative codes from the companion as their getMessage
 * result, which lets callers branch on the kind of failure.
 */
package app.network

import app.common.ErrorMessages
import com.socialgood_foundation.sg_app_android.R
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

sealed class AppError : ErrorInfo {
    /**
     * These codes are strings, so callers compare them with the text that getMessage returns.
     */
    companion object {
        const val ERROR_CODE_SYSTEM_EXCEPTION = "-100"
        const val ERROR_CODE_UNKNOWN_HOST = "-101"
        const val ERROR_CODE_CONNECT_EXCEPTION = "-102"
        const val ERROR_CODE_SOCKET_TIMEOUT = "-103"
        const val ERROR_CODE_SOCKET_EXCEPTION = "-104"
        const val ERROR_CODE_SSL_HANDSHAKE = "-105"
    }

    data class CaptchaError(
        val code: Int,
        val httpMessage: String,
        val error: ErrorCaptcha?
    ) : AppError() {
        override fun getDescription(): String {
                // Gives "" when there is no captcha error body
                error?.data?.captchaUrl?.let {
                    return it
                }
                return ""
            }

        override fun getMessageCode(): String {
                error?.message?.let {
                    return it
                }
                return ""
            }

        override fun getMessage(): String {
                error?.id?.let {
                    return it
                }
                return ""
            }

        override fun getStatus(): String {
                error?.message?.let {
                    return it
                }
                return ""
            }
    }

    data class SystemError(val exception: Throwable) : AppError() {
        private val throwable get() = exception

        override fun getDescription(): String = ""

        /**
         * message is nullable, and toString on it gives the text "null" when the throwable has no
         * message.
         */
        override fun getMessageCode(): String = throwable.message.toString()

        override fun getMessage(): String = ERROR_CODE_SYSTEM_EXCEPTION

        override fun getStatus(): String = throwable.message.toString()
    }

    /**
     * T may be any ErrorResponse, but only a BaseError body gives non-empty results from the
     * getters below.
     */
    data class ApiError<T : ErrorResponse>(
        val code: Int,
        val httpMessage: String,
        val error: T?
    ) : AppError() {

        override fun getDescription(): String = ""

        override fun getMessageCode(): String {
                if (error is BaseError) {
                    val code = error.error?.id ?: ""
                    // The id is first looked up in ErrorMessages. The body's own message is used
                    // only when that lookup returns null or empty, and "" is returned when the
                    // body has no message either.
                    var errorMessage: String? = ErrorMessages.instance.getAuthErrorMessage(code)
                    if (errorMessage.isNullOrEmpty()) {
                        errorMessage = error.error?.message ?: return ""
                    }
                    return errorMessage
                }
                return ""
            }

        override fun getMessage(): String {
                if (error is BaseError) {
                    return error.error?.id ?: ""
                }
                return ""
            }

        override fun getStatus(): String {
                if (error is BaseError) {
                    return error.error?.message ?: ""
                }
                return ""
            }
    }

    data class NetworkError(val exception: Throwable) : AppError() {
        private val throwable get() = exception

        /**
         * The kind flags are computed once, when the error is built. They are public, so callers
         * can test the kind without checking the throwable themselves.
         */
        val isUnknownHost = throwable is UnknownHostException
        val isConnectException = throwable is ConnectException
        val isSocketTimeout = throwable is SocketTimeoutException
        val isSocketException = throwable is SocketException
        override fun getDescription(): String = ""

        /**
         * canonicalName is null for local or anonymous classes, and in that case this returns "".
         */
        override fun getMessageCode(): String = throwable.javaClass.canonicalName ?: ""

        /**
         * The order matters: ConnectException is a subclass of SocketException, so checking the
         * socket case first would turn refused connections into -104. Any other throwable type
         * gives the system exception code.
         */
        override fun getMessage(): String = when {
                isUnknownHost -> ERROR_CODE_UNKNOWN_HOST
                isConnectException -> ERROR_CODE_CONNECT_EXCEPTION
                isSocketTimeout -> ERROR_CODE_SOCKET_TIMEOUT
                isSocketException -> ERROR_CODE_SOCKET_EXCEPTION
                throwable is SSLHandshakeException -> ERROR_CODE_SSL_HANDSHAKE
                else -> ERROR_CODE_SYSTEM_EXCEPTION
            }

        override fun getStatus(): String = throwable.javaClass.canonicalName ?: ""

        /**
         * Picks a string resource for the user. A refused connection and a timeout share the
         * timed-out text, while other socket failures and SSL handshake failures get the generic
         * text.
         */
        fun getMessageResId(): Int {
            return when {
                isUnknownHost -> R.string.error_message_offline
                isConnectException || isSocketTimeout ->
                    R.string.error_message_request_timed_out
                else -> R.string.error_message_generic
            }
        }
    }
}
