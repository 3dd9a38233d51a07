/*
 * Fetches purchase data from the remote purchase API and exposes each call as a cold Flow that
 * emits a loading state first and then one final resource. Each method wraps the suspend service
 * call in a Result: a response becomes success, and a thrown exception becomes one AppError
 * variant. That Result is converted with toResource before it is emitted. HTTP errors have their
 * body parsed with Gson, with captcha and challenge cases split out. Both methods share the same
 * mapping, so a change to one usually belongs in the other.
 */
package app.repository

import app.base.Placeholder
import app.common.getAppString
import app.network.ApiError
import app.network.AppError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.ErrorResponse
import app.network.Resource
import app.network.Result
import app.network.api.PurchaseApi
import app.network.failure
import app.network.success
import app.network.toResource
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.Purchase
import com.sg.melvono.model.ResponsePaging
import com.socialgood_foundation.sg_app_android.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Holds only the injected API and keeps no state between calls, so each collection of a returned
 * flow runs a new request.
 */
class PurchaseRepository(
    private val purchaseService: PurchaseApi
) : Placeholder() {

    /**
     * The id and language go to getPurchase unchanged, including a null id. Exceptions from the
     * call are mapped into the result rather than thrown, so collectors see loading followed by
     * one outcome.
     */
    fun getPurchaseDetail(id: Int?, appLanguage: String): Flow<Resource<BaseResponse<Purchase>>> =
        flow {
            emit(Resource.ResourceLoading())

            val result: Result<AppError, BaseResponse<Purchase>> = try {
                success(purchaseService.getPurchase(id, appLanguage))
            } catch (e: HttpException) {
                val code = e.code()
                val message = e.message ?: ""
                // The error body is read into a string once here. It is null when there is no
                // response or no body, and that case yields an ApiError carrying only the code and
                // message.
                val errorBody = e.response()?.errorBody()?.string()

                try {
                    if (errorBody == null) {
                        failure(AppError.ApiError<BaseError>(code, message, null))
                    } else {
                        // A 429 body is parsed as BaseErrorCaptcha, and only its error field is
                        // kept in CaptchaError. Every other status is parsed as a BaseError.
                        if (code == 429) { //Captcha
                            val errorResponse =
                                Gson().fromJson(errorBody, BaseErrorCaptcha::class.java)
                            failure(AppError.CaptchaError(code, message, errorResponse.error))
                        } else {
                            val errorResponse: ErrorResponse =
                                Gson().fromJson(errorBody, BaseError::class.java)
                            failure(AppError.ApiError(code, message, errorResponse))
                        }
                    }
                } catch (ex: Exception) {
                    val headers = e.response()?.raw()?.headers
                    if (ex is JsonSyntaxException && code >= 500) {
                        failure(AppError.ApiError<BaseError>(code, message, null))
                    } else if (code == 403 && headers.toString()
                            .contains("cf-chl-bypass: 1")
                    ) {//cloudflare
                        failure(
                            AppError.ApiError(
                                code,
                                message,
                                BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                            )
                        )
                    } else {
                        // Any other parse failure, such as malformed JSON on a 4xx, becomes a
                        // SystemError wrapping the parse exception rather than the HTTP one.
                        failure(AppError.SystemError(ex))
                    }
                }
            } catch (e: Exception) {
                // Covers failures outside HTTP status handling. DNS, connect, timeout, socket and
                // TLS errors become NetworkError. Only a JsonSyntaxException from the call is
                // recorded to Crashlytics before it becomes a SystemError.
                failure(
                    when (e) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is SocketException,
                        is SSLHandshakeException -> AppError.NetworkError(e)
                        is JsonSyntaxException -> {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            AppError.SystemError(e)
                        }
                        else -> {
                            AppError.SystemError(e)
                        }
                    }
                )
            }
            // Converts either branch into the Resource that follows the earlier loading emission.
            emit(result.toResource())
        }

    /**
     * Page and size go to getPurchases unchanged. The method keeps the same two-emission flow and
     * error mapping as the detail call; only the payload is a paged list.
     */
    fun getPurchaseHistory(page: Int, size: Int): Flow<Resource<BaseResponse<ResponsePaging<List<Purchase>>>>> =
        flow {
            emit(Resource.ResourceLoading())

            val result: Result<AppError, BaseResponse<ResponsePaging<List<Purchase>>>> = try {
                success(purchaseService.getPurchases(page, size))
            } catch (e: HttpException) {
                val code = e.code()
                val message = e.message ?: ""
                // As in the detail call, the body string is read only once, and a null body skips
                // parsing.
                val errorBody = e.response()?.errorBody()?.string()

                try {
                    if (errorBody == null) {
                        failure(AppError.ApiError<BaseError>(code, message, null))
                    } else {
                        if (code == 429) { //Captcha
                            val errorResponse =
                                Gson().fromJson(errorBody, BaseErrorCaptcha::class.java)
                            failure(AppError.CaptchaError(code, message, errorResponse.error))
                        } else {
                            val errorResponse: ErrorResponse =
                                Gson().fromJson(errorBody, BaseError::class.java)
                            failure(AppError.ApiError(code, message, errorResponse))
                        }
                    }
                } catch (ex: Exception) {
                    val headers = e.response()?.raw()?.headers
                    // A JSON parse failure on a server error still yields an ApiError, so callers
                    // can see the status code.
                    if (ex is JsonSyntaxException && code >= 500) {
                        failure(AppError.ApiError<BaseError>(code, message, null))
                    } else if (code == 403 && headers.toString()
                            .contains("cf-chl-bypass: 1")
                    ) {//cloudflare
                        failure(
                            AppError.ApiError(
                                code,
                                message,
                                BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                            )
                        )
                    } else {
                        failure(AppError.SystemError(ex))
                    }
                }
            } catch (e: Exception) {
                // Network exception types map to NetworkError; everything else is a SystemError,
                // with only JSON failures reported.
                failure(
                    when (e) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is SocketException,
                        is SSLHandshakeException -> AppError.NetworkError(e)
                        is JsonSyntaxException -> {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            AppError.SystemError(e)
                        }
                        else -> {
                            AppError.SystemError(e)
                        }
                    }
                )
            }
            // This is the final emission, after which the flow completes.
            emit(result.toResource())
        }
}
