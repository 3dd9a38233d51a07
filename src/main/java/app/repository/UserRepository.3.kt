package app.repository

import androidx.lifecycle.MutableLiveData
import app.base.BaseRepository
import app.base.SingleLiveEvent
import app.common.getAppString
import app.network.ApiError
import app.network.ApiRequest
import app.network.AppError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.Resource
import app.network.failure
import app.network.success
import app.network.toResource
import app.network.api.UserApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseRegionCodeResult
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Each call returns a cold Flow, and nothing runs until it is collected. Every failure is turned
 * into a Resource, so collectors never see these exceptions thrown.
 */
class UserRepository constructor(private val userService: UserApi) : BaseRepository() {



    val campaignEnabled = SingleLiveEvent<Boolean>()
    val regionCode = SingleLiveEvent<ResponseRegionCodeResult>()
    val balanceHistory = MutableLiveData<BalanceHistoryData>()

    fun resetPassword(request : ApiRequest): Flow<Resource<BaseResponse<Any>>> = flow {

        // Collectors see loading first, then exactly one success or failure.
        emit(Resource.ResourceLoading())

        emit(toResource(try {
            success(userService.resetPassword(request))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val msg = httpException.message ?: ""
            // The error body can be read only once, so it is captured here and shared by every
            // branch below.
            val errorResponseString = httpException.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        // An HTTP error without a body still yields an ApiError carrying its code
                        // and message.
                        errorResponseString == null -> {
                            AppError.ApiError(code, msg, null)
                        }
                        // A 429 response is parsed as a captcha payload instead of BaseError. A
                        // body that does not fit falls through to the catch below.
                        code == 429 -> {
                            AppError.CaptchaError(code, msg, Gson().fromJson(errorResponseString, BaseErrorCaptcha::class.java).error)
                        }
                        else -> {
                            AppError.ApiError(code, msg, Gson().fromJson(errorResponseString, BaseError::class.java))
                        }
                    }
                )
            } catch (e: Exception) {
                // Reached only when the error body could not be mapped, so a 403 whose body parses
                // as JSON never gets the challenge message below.
                val headers = httpException.response()?.raw()?.headers()
                failure(
                    when {
                        // A server error whose body is not JSON, such as an HTML error page, is
                        // still reported as an API error with its status code.
                        e is JsonSyntaxException && code >= 500 -> {
                            AppError.ApiError(code, msg, null)
                        }
                        // OkHttp prints headers as "name: value" lines, so this matches only that
                        // exact lowercase name and value. Without a raw response the string is
                        // "null" and the check fails.
                        code == 403 && headers.toString().contains("cf-chl-bypass: 1") -> {
                            AppError.ApiError(code, msg, BaseError(
                                error = ApiError(message = getAppString(R.string.error_message_challenge_cloudflare))
                            ))
                        }
                        else -> {
                            AppError.SystemError(e)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            // Transport failures (no host, refused connection, timeout, socket or TLS handshake
            // errors) become NetworkError. Anything else becomes SystemError.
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
                        // Only malformed JSON in a successful response is recorded to Crashlytics.
                        // Other unexpected exceptions become SystemError without being reported.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        AppError.SystemError(e)
                    }
                    else -> {
                        AppError.SystemError(e)
                    }
                }
            )
        }))

    }

    /**
     * Errors are mapped the same way as in resetPassword.
     */
    fun resetPasswordStart(request : ApiRequest): Flow<Resource<BaseResponse<String>>> = flow {

        emit(Resource.ResourceLoading())

        emit(toResource(try {
            success(userService.startPasswordReset(request))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val msg = httpException.message ?: ""
            val errorResponseString = httpException.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        errorResponseString == null -> {
                            AppError.ApiError(code, msg, null)
                        }
                        code == 429 -> {
                            AppError.CaptchaError(code, msg, Gson().fromJson(errorResponseString, BaseErrorCaptcha::class.java).error)
                        }
                        else -> {
                            AppError.ApiError(code, msg, Gson().fromJson(errorResponseString, BaseError::class.java))
                        }
                    }
                )
            } catch (e: Exception) {
                val headers = httpException.response()?.raw()?.headers()
                failure(
                    when {
                        e is JsonSyntaxException && code >= 500 -> {
                            AppError.ApiError(code, msg, null)
                        }
                        code == 403 && headers.toString().contains("cf-chl-bypass: 1") -> {
                            AppError.ApiError(code, msg, BaseError(
                                error = ApiError(message = getAppString(R.string.error_message_challenge_cloudflare))
                            ))
                        }
                        else -> {
                            AppError.SystemError(e)
                        }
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
        }))

    }

    fun setShareFacebookId(id: String?): Flow<Resource<BaseResponse<String>>> = flow {

        // No loading state is emitted here, so collectors receive exactly one value.
        emit(toResource(try {
            val obj = ApiRequest()
            obj["facebookToken"] = id
            success(userService.setFacebookShareId(obj))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val msg = httpException.message ?: ""
            val errorResponseString = httpException.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        errorResponseString == null -> {
                            AppError.ApiError(code, msg, null)
                        }
                        code == 429 -> {
                            AppError.CaptchaError(code, msg, Gson().fromJson(errorResponseString, BaseErrorCaptcha::class.java).error)
                        }
                        else -> {
                            AppError.ApiError(code, msg, Gson().fromJson(errorResponseString, BaseError::class.java))
                        }
                    }
                )
            } catch (e: Exception) {
                val headers = httpException.response()?.raw()?.headers()
                failure(
                    when {
                        e is JsonSyntaxException && code >= 500 -> {
                            AppError.ApiError(code, msg, null)
                        }
                        code == 403 && headers.toString().contains("cf-chl-bypass: 1") -> {
                            AppError.ApiError(code, msg, BaseError(
                                error = ApiError(message = getAppString(R.string.error_message_challenge_cloudflare))
                            ))
                        }
                        else -> {
                            AppError.SystemError(e)
                        }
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
        }))
    }

}
