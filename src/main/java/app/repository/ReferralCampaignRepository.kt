/*
 * Wraps four referral API calls, each in a cold flow that first emits a loading state and then one
 * final resource built from the call's outcome. Every method follows the same path. It calls the
 * injected service and wraps the response as success. Otherwise it turns the thrown exception into
 * an AppError: HTTP errors by status code and parsed error body, transport failures as network
 * errors, and the rest as system errors. No state is shared between calls, so each collection
 * sends a fresh request.
 */
package app.repository

import app.base.Placeholder
import app.common.getAppString
import app.network.ApiError
import app.network.AppError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.Resource
import app.network.failure
import app.network.success
import app.network.toResource
import app.network.api.ReferralApi
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.socialgood_foundation.sg_app_android.R
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.Referral
import com.sg.melvono.model.ReferralCampaign
import com.sg.melvono.model.ResponseEligibleAmount
import com.sg.melvono.model.ResponsePaging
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
 * Keeps only the API client and caches nothing, so repeated collection of any returned flow
 * repeats the network request.
 */
class ReferralCampaignRepository(
    private val referralService: ReferralApi
) : Placeholder() {
    /**
     * Nothing is requested until the returned flow is collected. A collector that runs to the end
     * sees a loading value followed by exactly one success or error value.
     */
    fun getReferralCampaigns(): Flow<Resource<BaseResponse<Referral>>> {
        return flow {
            // Emitted before the request starts, so a loading value always comes first, even when
            // the call then fails.
            emit(Resource.ResourceLoading())
            val result = try {
                // Retrofit raises HttpException when a body-returning call gets a non-2xx status.
                // That case is caught first, so the generic catch below only sees failures that
                // are not HTTP errors.
                val response = referralService.getReferralCampaign()
                success(response)
            } catch (error: HttpException) {
                val code = error.code()
                val message = error.message ?: ""
                // string() consumes the body stream, which can be read only once. The text is
                // therefore kept in errorBody, and each branch below parses that one copy.
                val errorBody = error.response()?.errorBody()?.string()
                try {
                    when {
                        // A missing body skips parsing entirely, so a bare 404 becomes
                        // ApiError(404, message, null).
                        errorBody == null -> failure(AppError.ApiError(code, message, null))
                        // A 429 body is parsed as BaseErrorCaptcha and only its error field is
                        // passed on. An empty body makes Gson return null, so reading error
                        // throws, and the catch below turns that into a SystemError.
                        code == 429 -> failure(
                            AppError.CaptchaError(
                                code,
                                message,
                                Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error
                            )
                        )
                        else -> failure(
                            AppError.ApiError(
                                code,
                                message,
                                Gson().fromJson(errorBody, BaseError::class.java)
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Cloudflare challenge responses are recognised by this header
                    val headers = error.response()?.raw()?.headers.toString()
                    // The conditions are checked in order, and the first match wins. A non-JSON
                    // body on a 503 gives ApiError(503, message, null). A 403 whose rendered
                    // headers contain the challenge header gets a BaseError carrying a local
                    // string message. Any other parse failure becomes SystemError. When there is
                    // no raw response, the safe-call chain stringifies to "null", so the header
                    // test fails.
                    failure(
                        when {
                            (e is JsonSyntaxException && code >= 500) -> AppError.ApiError(
                                code,
                                message,
                                null
                            )
                            (code == 403 && headers.contains("cf-chl-bypass: 1")) ->
                                AppError.ApiError(
                                    code,
                                    message,
                                    BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )
                            else -> AppError.SystemError(e)
                        }
                    )
                }
            } catch (e: Exception) {
                // Only failures that are not HTTP errors arrive here. SSLHandshakeException is not
                // a SocketException, which is why it is listed on its own. A JsonSyntaxException
                // here comes from the service call itself, because error-body parsing has its own
                // catch.
                failure(
                    when (e) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is SocketException,
                        is SSLHandshakeException -> AppError.NetworkError(e)
                        is JsonSyntaxException -> {
                            // Only this case is sent to Crashlytics. Network errors and HTTP
                            // errors are returned to the caller without being recorded.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            AppError.SystemError(e)
                        }
                        else -> AppError.SystemError(e)
                    }
                )
            }
            // toResource maps the success or failure wrapper into the Resource type, and that
            // value is the flow's last emission.
            emit(result.toResource())
        }
    }

    /**
     * The campaign value goes to getSignupCampaign unchanged. Success, error and loading handling
     * are the same as in getReferralCampaigns.
     */
    fun getSignUpCampaigns(campaign: String): Flow<Resource<BaseResponse<Referral>>> {
        return flow {
            emit(Resource.ResourceLoading())
            val result = try {
                val response = referralService.getSignupCampaign(campaign)
                success(response)
            } catch (error: HttpException) {
                val code = error.code()
                val message = error.message ?: ""
                val errorBody = error.response()?.errorBody()?.string()
                try {
                    when {
                        errorBody == null -> failure(AppError.ApiError(code, message, null))
                        // A 429 response becomes a CaptchaError rather than an ApiError, so
                        // callers can tell it apart from other HTTP failures.
                        code == 429 -> failure(
                            AppError.CaptchaError(
                                code,
                                message,
                                Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error
                            )
                        )
                        else -> failure(
                            AppError.ApiError(
                                code,
                                message,
                                Gson().fromJson(errorBody, BaseError::class.java)
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Cloudflare challenge responses are recognised by this header
                    val headers = error.response()?.raw()?.headers.toString()
                    // For example, a 500 response with malformed JSON yields ApiError(500,
                    // message, null) here. A 400 response with malformed JSON becomes a
                    // SystemError.
                    failure(
                        when {
                            (e is JsonSyntaxException && code >= 500) -> AppError.ApiError(
                                code,
                                message,
                                null
                            )
                            (code == 403 && headers.contains("cf-chl-bypass: 1")) ->
                                AppError.ApiError(
                                    code,
                                    message,
                                    BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )
                            else -> AppError.SystemError(e)
                        }
                    )
                }
            } catch (e: Exception) {
                failure(
                    when (e) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is SocketException,
                        is SSLHandshakeException -> AppError.NetworkError(e)
                        is JsonSyntaxException -> {
                            // This branch records the parse failure in Crashlytics before it is
                            // wrapped as a SystemError.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            AppError.SystemError(e)
                        }
                        else -> AppError.SystemError(e)
                    }
                )
            }
            // The final emission follows the loading value emitted at the start of this flow.
            emit(result.toResource())
        }
    }

    /**
     * This method differs from getSignUpCampaigns only in the endpoint and in its payload type,
     * ResponseEligibleAmount. The error mapping is identical.
     */
    fun getSignUpCampaignsEligibleAmount(campaign: String): Flow<Resource<BaseResponse<ResponseEligibleAmount>>> {
        return flow {
            emit(Resource.ResourceLoading())
            val result = try {
                val response = referralService.getSignupEligibleAmount(campaign)
                success(response)
            } catch (error: HttpException) {
                val code = error.code()
                val message = error.message ?: ""
                val errorBody = error.response()?.errorBody()?.string()
                try {
                    when {
                        // With no error body, the status code and exception message are the only
                        // details the caller receives.
                        errorBody == null -> failure(AppError.ApiError(code, message, null))
                        code == 429 -> failure(
                            AppError.CaptchaError(
                                code,
                                message,
                                Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error
                            )
                        )
                        else -> failure(
                            AppError.ApiError(
                                code,
                                message,
                                Gson().fromJson(errorBody, BaseError::class.java)
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Cloudflare challenge responses are recognised by this header
                    val headers = error.response()?.raw()?.headers.toString()
                    // A 403 without the challenge header becomes a SystemError, not an ApiError.
                    failure(
                        when {
                            (e is JsonSyntaxException && code >= 500) -> AppError.ApiError(
                                code,
                                message,
                                null
                            )
                            (code == 403 && headers.contains("cf-chl-bypass: 1")) ->
                                AppError.ApiError(
                                    code,
                                    message,
                                    BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )
                            else -> AppError.SystemError(e)
                        }
                    )
                }
            } catch (e: Exception) {
                failure(
                    when (e) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is SocketException,
                        is SSLHandshakeException -> AppError.NetworkError(e)
                        is JsonSyntaxException -> {
                            // A malformed success payload ends up here, not in the HTTP branch
                            // above.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            AppError.SystemError(e)
                        }
                        else -> AppError.SystemError(e)
                    }
                )
            }
            // Collectors should treat this as the terminal value, since nothing is emitted after
            // it.
            emit(result.toResource())
        }
    }

    /**
     * The page and size values are passed straight to getReferralPerformances without checks here.
     * Each page therefore needs its own call and its own flow.
     */
    fun referralHistory(
        page: Int,
        size: Int,
    ): Flow<Resource<BaseResponse<ResponsePaging<List<ReferralCampaign>>>>> {
        return flow {
            emit(Resource.ResourceLoading())
            val result = try {
                val response = referralService.getReferralPerformances(page, size)
                success(response)
            } catch (error: HttpException) {
                val code = error.code()
                val message = error.message ?: ""
                val errorBody = error.response()?.errorBody()?.string()
                try {
                    when {
                        // An error with no body becomes ApiError with null details, exactly as in
                        // the other three methods.
                        errorBody == null -> failure(AppError.ApiError(code, message, null))
                        code == 429 -> failure(
                            AppError.CaptchaError(
                                code,
                                message,
                                Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error
                            )
                        )
                        else -> failure(
                            AppError.ApiError(
                                code,
                                message,
                                Gson().fromJson(errorBody, BaseError::class.java)
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Cloudflare challenge responses are recognised by this header
                    val headers = error.response()?.raw()?.headers.toString()
                    // A 502 response with a non-JSON body gives ApiError(502, message, null), so
                    // the caller still sees the status code.
                    failure(
                        when {
                            (e is JsonSyntaxException && code >= 500) -> AppError.ApiError(
                                code,
                                message,
                                null
                            )
                            (code == 403 && headers.contains("cf-chl-bypass: 1")) ->
                                AppError.ApiError(
                                    code,
                                    message,
                                    BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )
                            else -> AppError.SystemError(e)
                        }
                    )
                }
            } catch (e: Exception) {
                failure(
                    when (e) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is SocketException,
                        is SSLHandshakeException -> AppError.NetworkError(e)
                        is JsonSyntaxException -> {
                            // Parse failures from the paging response are reported to Crashlytics
                            // once per failed collection.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            AppError.SystemError(e)
                        }
                        else -> AppError.SystemError(e)
                    }
                )
            }
            // The paged result, or the mapped error, is emitted as the final value.
            emit(result.toResource())
        }
    }
}
