/*
 * Fetches two paginated master-data lists, phone regions and categories, from a remote API and
 * exposes each request as a cold Flow of Resource states. Each collection first emits a loading
 * state, then one result that toResource builds from either a success wrapper or a failure
 * wrapper. HTTP errors are decoded from their error body with Gson into API or captcha errors, and
 * transport exceptions become network errors. Both methods repeat the same classification logic,
 * so a change to error handling has to be made in both.
 */
package app.repository

import app.base.Placeholder
import app.common.getAppString
import app.network.ApiError
import app.network.AppError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.Resource
import app.network.api.MasterDataApi
import app.network.failure
import app.network.success
import app.network.toResource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.Category
import com.sg.melvono.model.PhoneRegionInfo
import com.sg.melvono.model.ResponsePaging
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Keeps no state beyond the injected API client, so each returned flow can be collected again and
 * runs its request anew each time.
 */
class MasterDataRepository constructor(private val masterDataService: MasterDataApi) : Placeholder() {

    /**
     * Passes page, per_page and order_by straight to listRegions; nothing is requested until the
     * flow is collected.
     */
    fun phoneRegionInfo(
        page: Int,
        per_page: Int,
        order_by: String
    ): Flow<Resource<BaseResponse<ResponsePaging<List<PhoneRegionInfo>>>>> = flow {
        // Emitted before the suspend call so collectors see a loading state while the request is
        // in flight.
        emit(Resource.ResourceLoading())
        emit(
            toResource(
                try {
                    // Exceptions from this call are turned into failure values by the catches
                    // below instead of propagating out of the flow.
                    success(masterDataService.listRegions(page, per_page, order_by))
                } catch (e: HttpException) {
                    val code = e.code()
                    val errorResponse = e.message ?: ""
                    // Reading an OkHttp response body consumes it, so it is read once here and the
                    // string is reused by every parse branch.
                    val errorBody = e.response()?.errorBody()?.string()
                    // Gson parsing can throw on a body that is not the expected JSON, such as an
                    // HTML error page; the catch below then classifies the failure.
                    try {
                        failure(
                            when {
                                // With no body there is nothing to decode, so only the status code
                                // and message are kept.
                                errorBody == null -> AppError.ApiError(
                                    code, errorResponse, null
                                )
                                // Status 429 bodies are decoded with the captcha shape, and their
                                // error field goes into a CaptchaError.
                                code == 429 -> {
                                    val errorCaptcha =
                                        Gson().fromJson(errorBody, BaseErrorCaptcha::class.java)
                                    AppError.CaptchaError(
                                        code,
                                        errorResponse,
                                        errorCaptcha.error
                                    )
                                }
                                else -> {
                                    // Any other status with a body, for example 404, is parsed as
                                    // a generic BaseError and attached to the ApiError.
                                    val error = Gson().fromJson(errorBody, BaseError::class.java)
                                    AppError.ApiError(code, errorResponse, error)
                                }
                            }
                        )
                    } catch (parseException: Exception) {
                        // Headers come from the raw response so the challenge marker can be
                        // checked even when the body is unreadable.
                        val header = e.response()?.raw()?.headers
                        failure(
                            when {
                                // A body that fails to parse on status 500 or higher, e.g. a 503
                                // with an HTML page, still yields an ApiError carrying the code
                                // but no parsed details.
                                parseException is JsonSyntaxException && code >= HttpURLConnection.HTTP_INTERNAL_ERROR -> AppError.ApiError(
                                    code,
                                    errorResponse,
                                    null
                                )
                                // A 403 whose headers contain cf-chl-bypass: 1 gets a localized
                                // challenge message instead of the unparseable body.
                                code == HttpURLConnection.HTTP_FORBIDDEN && header.toString()
                                    .contains("cf-chl-bypass: 1") -> {
                                    // The message is nested in BaseError and ApiError so it sits
                                    // where a parsed server error would sit.
                                    AppError.ApiError(
                                        code, errorResponse, BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                    )
                                }
                                else -> AppError.SystemError(parseException)
                            }
                        )
                    }
                } catch (e: Exception) {
                    // Only non-HTTP exceptions reach this branch, because HttpException is caught
                    // first.
                    failure(
                        when (e) {
                            is UnknownHostException,
                            is ConnectException,
                            is SocketTimeoutException,
                            is SocketException,
                            is SSLHandshakeException -> {
                                // Host lookup, connect, timeout, socket and TLS handshake failures
                                // are all reported as connectivity problems.
                                AppError.NetworkError(e)
                            }
                            is JsonSyntaxException -> {
                                // Malformed JSON outside the HTTP error path is sent to
                                // Crashlytics before being wrapped; other system errors here are
                                // not recorded.
                                FirebaseCrashlytics.getInstance().recordException(e)
                                AppError.SystemError(e)
                            }
                            else -> AppError.SystemError(e)
                        }
                    )
                }
            )
        )
    }

    /**
     * Same loading-then-result flow as phoneRegionInfo, without an ordering parameter.
     */
    fun searchCategories(
        page: Int,
        per_page: Int
    ): Flow<Resource<BaseResponse<ResponsePaging<List<Category>>>>> = flow {
        emit(Resource.ResourceLoading())
        emit(
            toResource(
                try {
                    // Failures from this call go through the same classification as the region
                    // request.
                    success(masterDataService.searchCategories(page, per_page))
                } catch (e: HttpException) {
                    val code = e.code()
                    val errorResponse = e.message ?: ""
                    // Captured once as a string because the body cannot be read a second time.
                    val errorBody = e.response()?.errorBody()?.string()
                    try {
                        failure(
                            when {
                                errorBody == null -> AppError.ApiError(
                                    code, errorResponse, null
                                )
                                code == 429 -> {
                                    val errorCaptcha =
                                        Gson().fromJson(errorBody, BaseErrorCaptcha::class.java)
                                    AppError.CaptchaError(
                                        code,
                                        errorResponse,
                                        errorCaptcha.error
                                    )
                                }
                                else -> {
                                    val error = Gson().fromJson(errorBody, BaseError::class.java)
                                    AppError.ApiError(code, errorResponse, error)
                                }
                            }
                        )
                    } catch (parseException: Exception) {
                        val header = e.response()?.raw()?.headers
                        failure(
                            when {
                                // Checked before the 403 case; a 403 is never 500 or above, so at
                                // most one of the two branches can match.
                                parseException is JsonSyntaxException && code >= HttpURLConnection.HTTP_INTERNAL_ERROR -> AppError.ApiError(
                                    code,
                                    errorResponse,
                                    null
                                )
                                // Matching runs on the string form of all headers, so it relies on
                                // that text containing cf-chl-bypass: 1 exactly.
                                code == HttpURLConnection.HTTP_FORBIDDEN && header.toString()
                                    .contains("cf-chl-bypass: 1") -> {
                                    AppError.ApiError(
                                        code, errorResponse, BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                    )
                                }
                                else -> AppError.SystemError(parseException)
                            }
                        )
                    }
                } catch (e: Exception) {
                    // Network-type exceptions become NetworkError and everything else becomes
                    // SystemError, mirroring phoneRegionInfo.
                    failure(
                        when (e) {
                            is UnknownHostException,
                            is ConnectException,
                            is SocketTimeoutException,
                            is SocketException,
                            is SSLHandshakeException -> {
                                AppError.NetworkError(e)
                            }
                            is JsonSyntaxException -> {
                                // JsonSyntaxException is the only exception type this branch
                                // records to Crashlytics.
                                FirebaseCrashlytics.getInstance().recordException(e)
                                AppError.SystemError(e)
                            }
                            else -> AppError.SystemError(e)
                        }
                    )
                }
            )
        )
    }
}
