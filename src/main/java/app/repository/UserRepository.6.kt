package app.repository

import app.base.Placeholder
import app.base.SingleLiveEvent
import app.common.getAppString
import app.network.AppError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.ErrorDetail
import app.network.Resource
import app.network.ServiceGenerator
import app.network.api.UserApi
import app.network.failure
import app.network.success
import app.network.toResource
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseActiveUser
import com.sg.melvono.model.ResponseRegionCodeResult
import com.sg.melvono.model.ResponseUpdateEmail
import com.sg.melvono.model.ResponseUpdatePhone
import com.socialgood_foundation.sg_app_android.R
import e.p.w
import f.f.d.n.g_2
import f.f.e.l_2
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Each method returns a cold flow. Collecting it emits Loading, runs the request once, then emits
 * exactly one success or failure. The three methods share the same error mapping, so a change to
 * it must be made in all of them.
 */
class UserRepository @Inject constructor(
    private val serviceGenerator: ServiceGenerator,
) : Placeholder() {
    val regionCode = SingleLiveEvent<ResponseRegionCodeResult>()

    /**
     * createService is called on every access of userApi; this class keeps no instance of its own.
     */
    private val userApi: UserApi
        get() = serviceGenerator.createService(UserApi::class.java)

    val balanceHistory = w<BalanceHistoryData>()

    fun verifyUpdateEmail(
        request: l_2,
    ): Flow<Resource<BaseResponse<ResponseUpdateEmail>>> = flow {
        emit(Resource.Loading())
        val result = try {
            success(userApi.verifyEmailUpdate(request))
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // string() reads and closes the error body, so it can be consumed only once; every
            // branch below uses this copy. A response without a body gives null.
            val errorJsonString = e.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        // This check comes before the Gson branches. Gson returns null for a null
                        // string, and reading errorMessage from that would throw.
                        errorJsonString == null -> AppError.ApiError(
                            code = code,
                            message = message,
                            error = null
                        )
                        // A 429 body is parsed as BaseErrorCaptcha, and only its errorMessage is
                        // kept for the captcha error.
                        code == 429 -> AppError.CaptchaError(
                            code,
                            message,
                            Gson().fromJson(errorJsonString,
                                BaseErrorCaptcha::class.java).errorMessage
                        )
                        else -> AppError.ApiError(
                            code = code,
                            message = message,
                            error = Gson().fromJson(errorJsonString,
                                BaseError::class.java)
                        )
                    }
                )
            } catch (ex: Exception) {
                // Reached mostly when Gson cannot read the error body, such as an HTML page.
                // Headers are flattened to their "name: value" text form. With no raw response
                // this is the string "null", which matches neither check below.
                val headers = "${e.response()?.raw()?.headers()}"
                failure(
                    when {
                        // A 5xx with an unparseable body is reported as an API error without
                        // detail, not as a system error.
                        ex is JsonSyntaxException && code >= 500 -> AppError.ApiError(
                            code = code,
                            message = message,
                            error = null
                        )
                        // Cloudflare challenge page instead of an API response
                        code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code = code,
                            message = message,
                            error = BaseError(
                                error = ErrorDetail(
                                    message = getAppString(R.string.error_message_challenge_cloudflare)
                                )
                            )
                        )
                        else -> AppError.SystemError(ex)
                    }
                )
            }
        } catch (e: Exception) {
            // Only failures other than HttpException get here, since that is caught first. The
            // listed types are connectivity failures. A JsonSyntaxException here comes from a
            // successful body that did not fit the model; it is passed to g_2.a().c before being
            // wrapped.
            failure(when (e) {
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                -> AppError.NetworkError(e)
                is JsonSyntaxException -> AppError.SystemError(e.apply { g_2.a().c(e) })
                else -> AppError.SystemError(e)
            })
        }
        // Exceptions from the request reach the collector as this failure value instead of being
        // thrown from the flow.
        emit(result.toResource())
    }

    fun verifyUpdatePhone(
        params: l_2?,
    ): Flow<Resource<BaseResponse<ResponseUpdatePhone>>> = flow {
        emit(Resource.Loading())
        val result = try {
            // params may be null and is passed through unchanged to verifyPhoneUpdate.
            success(userApi.verifyPhoneUpdate(params))
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorJsonString = e.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        errorJsonString == null -> AppError.ApiError(
                            code = code,
                            message = message,
                            error = null
                        )
                        code == 429 -> AppError.CaptchaError(
                            code,
                            message,
                            Gson().fromJson(errorJsonString,
                                BaseErrorCaptcha::class.java).errorMessage
                        )
                        else -> AppError.ApiError(
                            code = code,
                            message = message,
                            error = Gson().fromJson(errorJsonString,
                                BaseError::class.java)
                        )
                    }
                )
            } catch (ex: Exception) {
                val headers = "${e.response()?.raw()?.headers()}"
                failure(
                    when {
                        ex is JsonSyntaxException && code >= 500 -> AppError.ApiError(
                            code = code,
                            message = message,
                            error = null
                        )
                        // Cloudflare challenge page instead of an API response
                        code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code = code,
                            message = message,
                            error = BaseError(
                                error = ErrorDetail(
                                    message = getAppString(R.string.error_message_challenge_cloudflare)
                                )
                            )
                        )
                        else -> AppError.SystemError(ex)
                    }
                )
            }
        } catch (e: Exception) {
            failure(when (e) {
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                -> AppError.NetworkError(e)
                is JsonSyntaxException -> AppError.SystemError(e.apply { g_2.a().c(e) })
                else -> AppError.SystemError(e)
            })
        }
        emit(result.toResource())
    }

    fun activeUser(
        request: l_2,
    ): Flow<Resource<BaseResponse<ResponseActiveUser>>> = flow {
        emit(Resource.Loading())
        val result = try {
            success(userApi.checkActiveUser(request))
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorJsonString = e.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        errorJsonString == null -> AppError.ApiError(
                            code = code,
                            message = message,
                            error = null
                        )
                        code == 429 -> AppError.CaptchaError(
                            code,
                            message,
                            Gson().fromJson(errorJsonString,
                                BaseErrorCaptcha::class.java).errorMessage
                        )
                        else -> AppError.ApiError(
                            code = code,
                            message = message,
                            error = Gson().fromJson(errorJsonString,
                                BaseError::class.java)
                        )
                    }
                )
            } catch (ex: Exception) {
                val headers = "${e.response()?.raw()?.headers()}"
                failure(
                    when {
                        ex is JsonSyntaxException && code >= 500 -> AppError.ApiError(
                            code = code,
                            message = message,
                            error = null
                        )
                        // Cloudflare challenge page instead of an API response
                        code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code = code,
                            message = message,
                            error = BaseError(
                                error = ErrorDetail(
                                    message = getAppString(R.string.error_message_challenge_cloudflare)
                                )
                            )
                        )
                        else -> AppError.SystemError(ex)
                    }
                )
            }
        } catch (e: Exception) {
            failure(when (e) {
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                -> AppError.NetworkError(e)
                is JsonSyntaxException -> AppError.SystemError(e.apply { g_2.a().c(e) })
                else -> AppError.SystemError(e)
            })
        }
        emit(result.toResource())
    }
}
