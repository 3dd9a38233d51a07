/*
 * Wraps four news API calls in cold flows that turn every outcome into a Resource for the
 * collector. Each flow makes its service call once per collection and maps either the response or
 * the thrown exception into a Result of AppError or response. It then emits that Result through
 * toResource as its last emission. The count and list flows emit a loading state first; the two
 * marking flows do not. HTTP failures are sorted by status and error body, transport failures
 * become network errors, and the flows share no state beyond the injected service.
 */
package app.repository

import app.base.Placeholder
import app.common.getAppString
import app.network.AppError
import app.network.ApiError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.Resource
import app.network.Result
import app.network.api.NewsApi
import app.network.failure
import app.network.success
import app.network.toResource
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.socialgood_foundation.sg_app_android.R
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.NewsList
import com.sg.melvono.model.ResponsePaging
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Holds only the injected service. The error mapping is repeated inline in every method, so a
 * change to how errors are classified has to be made in all four places.
 */
class NewsListRepository (private val newsListService: NewsApi) : Placeholder() {

    /**
     * Emits loading, then exactly one Resource carrying the count; collecting the flow again
     * repeats the request.
     */
    fun getCountNotPreviewed(): Flow<Resource<BaseResponse<Int?>>> = flow {
        emit(Resource.ResourceLoading())
        // The HttpException clause must stay above the general Exception clause, because Kotlin
        // uses the first matching catch and HttpException is itself an Exception. Swapping them
        // would send every HTTP error to the network/system mapping.
        val apiCall: Result<AppError, BaseResponse<Int?>> = try {
            success(newsListService.getUnpreviewedNewsCount())
        } catch (throwable: HttpException) {
            val httpCode = throwable.code()
            val message = throwable.message ?: ""
            // The error body is read into a string once and reused by every branch below, because
            // an OkHttp response body can be consumed only once. A missing body gives null, which
            // the first branch turns into an ApiError with no payload.
            val errBodyStr = throwable.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        errBodyStr == null -> AppError.ApiError<BaseError>(code = httpCode, httpMessage = message, error = null)

                        // Status 429 has a differently shaped body, so it is parsed as
                        // BaseErrorCaptcha and only its error field goes into CaptchaError. Any
                        // other status that has a body is parsed as BaseError in the else branch.
                        httpCode == 429 -> {
                            val captchaResponse = Gson().fromJson(errBodyStr, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(
                                code = httpCode,
                                httpMessage = message,
                                error = captchaResponse.error
                            )
                        }

                        else -> {
                            val errBody = Gson().fromJson(errBodyStr, BaseError::class.java)
                            AppError.ApiError(
                                code = httpCode,
                                httpMessage = message,
                                error = errBody,
                            )
                        }
                    }
                )
            } catch (e: Exception) {
                // Reached when the error body cannot be turned into an error object. Headers are
                // rendered as text so the header line can be searched. If the raw response is
                // null, this becomes the string "null", and the challenge check below fails.
                val headers = throwable.response()?.raw()?.headers.toString()
                // Worked cases: a 502 with an HTML body throws JsonSyntaxException and gives
                // ApiError with a null payload. A 403 whose headers contain the bypass line gives
                // the localized challenge message. A 404 with an unparsable body, or any failure
                // other than a syntax error, ends as SystemError.
                val error = if (e is JsonSyntaxException && httpCode >= 500) {
                    AppError.ApiError<BaseError>(
                        code = httpCode,
                        httpMessage = message, error = null,
                    )

                } else if(httpCode == 403 && headers.contains("cf-chl-bypass: 1")) {
                    // Cloudflare challenge page instead of an API error body
                    AppError.ApiError(
                        code = httpCode,
                        httpMessage = message,
                        error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                    )
                } else {
                    AppError.SystemError(e)
                }
                failure(error)
            }
        } catch (e: Exception) {
            // Handles everything thrown by the service call other than HttpException, including
            // failures while converting a successful response.
            failure(
                when (e) {
                    is UnknownHostException, is ConnectException,
                    is SocketTimeoutException, is SocketException,
                    is SSLHandshakeException -> {
                        // DNS, connect, timeout, socket and TLS handshake failures mean no usable
                        // HTTP response arrived. Grouping them lets the UI report a connectivity
                        // problem rather than a server error.
                        AppError.NetworkError(e)
                    }
                    is JsonSyntaxException -> {
                        // Only a JsonSyntaxException thrown by the call itself is sent to
                        // Crashlytics. Error-body parse failures handled in the inner catch are
                        // not reported.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        AppError.SystemError(e)
                    }
                    else -> {
                        AppError.SystemError(e)
                    }
                }
            )
        }
        // The single final emission. The success path and every failure path converge here once
        // the try expression has produced a Result.
        emit(apiCall.toResource())
    }

    /**
     * Unlike the count and list flows, this emits no loading state, so the collector sees only the
     * final Resource. The id is passed to markNewsRead unchanged, null included.
     */
    fun updateReadNews(id: Int?): Flow<Resource<BaseResponse<String?>>> = flow {
        val apiCall: Result<AppError, BaseResponse<String?>> = try {
            success(newsListService.markNewsRead(id))
        } catch (throwable: HttpException) {
            val httpCode = throwable.code()
            val message = throwable.message ?: ""
            // Same single read of the error body as in getCountNotPreviewed; the mapping below
            // mirrors that method branch for branch.
            val errBodyStr = throwable.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        errBodyStr == null -> AppError.ApiError<BaseError>(code = httpCode, httpMessage = message, error = null)

                        // A 429 here also yields CaptchaError, so the collector has to handle a
                        // captcha outcome even for a read-marking request.
                        httpCode == 429 -> {
                            val captchaResponse = Gson().fromJson(errBodyStr, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(
                                code = httpCode,
                                httpMessage = message,
                                error = captchaResponse.error
                            )
                        }

                        else -> {
                            val errBody = Gson().fromJson(errBodyStr, BaseError::class.java)
                            AppError.ApiError(
                                code = httpCode,
                                httpMessage = message,
                                error = errBody,
                            )
                        }
                    }
                )
            } catch (e: Exception) {
                val headers = throwable.response()?.raw()?.headers.toString()
                // For example, a 500 with a non-JSON body maps to ApiError with a null payload
                // rather than SystemError.
                val error = if (e is JsonSyntaxException && httpCode >= 500) {
                    AppError.ApiError<BaseError>(
                        code = httpCode,
                        httpMessage = message, error = null,
                    )

                } else if(httpCode == 403 && headers.contains("cf-chl-bypass: 1")) {
                    // Cloudflare challenge page instead of an API error body
                    AppError.ApiError(
                        code = httpCode,
                        httpMessage = message,
                        error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                    )
                } else {
                    AppError.SystemError(e)
                }
                failure(error)
            }
        } catch (e: Exception) {
            failure(
                when (e) {
                    is UnknownHostException, is ConnectException,
                    is SocketTimeoutException, is SocketException,
                    is SSLHandshakeException -> {
                        AppError.NetworkError(e)
                    }
                    is JsonSyntaxException -> {
                        // Reported to Crashlytics before being wrapped, the same as in the other
                        // three flows.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        AppError.SystemError(e)
                    }
                    else -> {
                        AppError.SystemError(e)
                    }
                }
            )
        }
        // Emits the mapped result for the read-marking request as the flow's only value.
        emit(apiCall.toResource())
    }


    /**
     * Emits loading, then one page of news. Offset and limit are forwarded to getNews unchanged,
     * so any paging arithmetic or bounds checking is left to the caller and the server.
     */
    fun getNewsList(offset: Int, limit: Int): Flow<Resource<BaseResponse<ResponsePaging<List<NewsList>>>>> = flow {
        emit(Resource.ResourceLoading())
        val apiCall: Result<AppError, BaseResponse<ResponsePaging<List<NewsList>>>> = try {
            success(newsListService.getNews(offset, limit))
        } catch (throwable: HttpException) {
            val httpCode = throwable.code()
            val message = throwable.message ?: ""
            // Single consumption of the error body; a second read of the same response body would
            // not return the text again.
            val errBodyStr = throwable.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        errBodyStr == null -> AppError.ApiError<BaseError>(code = httpCode, httpMessage = message, error = null)

                        httpCode == 429 -> {
                            val captchaResponse = Gson().fromJson(errBodyStr, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(
                                code = httpCode,
                                httpMessage = message,
                                error = captchaResponse.error
                            )
                        }

                        else -> {
                            // A parsable body on any status other than 429, for example a 400 or
                            // 404, becomes ApiError carrying the server's BaseError.
                            val errBody = Gson().fromJson(errBodyStr, BaseError::class.java)
                            AppError.ApiError(
                                code = httpCode,
                                httpMessage = message,
                                error = errBody,
                            )
                        }
                    }
                )
            } catch (e: Exception) {
                // If this string lacks the bypass line, a 403 with an unparsable body falls
                // through to SystemError.
                val headers = throwable.response()?.raw()?.headers.toString()
                val error = if (e is JsonSyntaxException && httpCode >= 500) {
                    AppError.ApiError<BaseError>(
                        code = httpCode,
                        httpMessage = message, error = null,
                    )

                } else if(httpCode == 403 && headers.contains("cf-chl-bypass: 1")) {
                    // Cloudflare challenge page instead of an API error body
                    AppError.ApiError(
                        code = httpCode,
                        httpMessage = message,
                        error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                    )
                } else {
                    AppError.SystemError(e)
                }
                failure(error)
            }
        } catch (e: Exception) {
            failure(
                when (e) {
                    is UnknownHostException, is ConnectException,
                    is SocketTimeoutException, is SocketException,
                    is SSLHandshakeException -> {
                        // Network failures while paging surface as NetworkError, so a list screen
                        // can offer a retry without treating them as server errors.
                        AppError.NetworkError(e)
                    }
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
        // Emits the page result; a failure here carries no partial list.
        emit(apiCall.toResource())
    }

    /**
     * Marks all news as previewed. Like updateReadNews, it has no loading emission, so a collector
     * that shows progress must set that state itself.
     */
    fun previewAllStatus(): Flow<Resource<BaseResponse<String?>>> = flow {
        val apiCall: Result<AppError, BaseResponse<String?>> = try {
            success(newsListService.markAllNewsPreviewed())
        } catch (throwable: HttpException) {
            val httpCode = throwable.code()
            val message = throwable.message ?: ""
            // Error-body handling follows the same order as the other methods: a null body first,
            // then 429, then generic parsing.
            val errBodyStr = throwable.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        errBodyStr == null -> AppError.ApiError<BaseError>(code = httpCode, httpMessage = message, error = null)

                        httpCode == 429 -> {
                            val captchaResponse = Gson().fromJson(errBodyStr, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(
                                code = httpCode,
                                httpMessage = message,
                                error = captchaResponse.error
                            )
                        }

                        else -> {
                            val errBody = Gson().fromJson(errBodyStr, BaseError::class.java)
                            AppError.ApiError(
                                code = httpCode,
                                httpMessage = message,
                                error = errBody,
                            )
                        }
                    }
                )
            } catch (e: Exception) {
                // Fallback mapping for error bodies that could not be parsed, identical to the
                // other three flows.
                val headers = throwable.response()?.raw()?.headers.toString()
                val error = if (e is JsonSyntaxException && httpCode >= 500) {
                    AppError.ApiError<BaseError>(
                        code = httpCode,
                        httpMessage = message, error = null,
                    )

                } else if(httpCode == 403 && headers.contains("cf-chl-bypass: 1")) {
                    // Cloudflare challenge page instead of an API error body
                    AppError.ApiError(
                        code = httpCode,
                        httpMessage = message,
                        error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                    )
                } else {
                    AppError.SystemError(e)
                }
                failure(error)
            }
        } catch (e: Exception) {
            // Exceptions from markAllNewsPreviewed that are not HTTP errors are classified here as
            // network or system errors.
            failure(
                when (e) {
                    is UnknownHostException, is ConnectException,
                    is SocketTimeoutException, is SocketException,
                    is SSLHandshakeException -> {
                        AppError.NetworkError(e)
                    }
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
        // Final and only emission of this flow.
        emit(apiCall.toResource())
    }
}
