package app.repository

import androidx.lifecycle.MutableLiveData
import app.base.BaseRepository
import app.base.SingleLiveEvent
import app.common.CrashReporter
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
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseRegionCodeResult
import com.sg.melvono.model.ResponseStartVerifyEmail
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

// Each flow emits a loading state first, then the mapped result of the API call.
class UserRepository : BaseRepository() {

    val regionCodeResult = SingleLiveEvent<ResponseRegionCodeResult>()
    val balanceHistory = MutableLiveData<BalanceHistoryData>()

    fun pushDeviceToken(
        token: String?, deviceToken: String?
    ): Flow<Resource<BaseResponse<Any>>> = flow {
        // Emitted before any network work, so observers can show progress before the call
        // completes.
        emit(Resource.ResourceLoading())
        val result = try {
            val api = getUserApi()
            val body = ApiRequest()
            body["deviceToken"] = deviceToken
            success(api.registerDeviceToken(token, body))
        } catch (throwable: Exception) {
            // Every exception becomes a failure value, so collectors receive a Resource and not a
            // thrown error.
            failure(when (throwable) {
                is HttpException -> {
                    val code = throwable.code()
                    // An HttpException with no message gives an empty string, so the error's
                    // message is never null.
                    val message = throwable.message ?: ""
                    // The error body can be read only once, so it is read here and reused for
                    // every parse below. It is null when the response has no error body.
                    val content = throwable.response()?.errorBody()?.string()
                    try {
                        if (content == null) {
                            AppError.ApiError(code, message, null)
                        } else {
                            // A 429 reply carries a captcha payload, so it is parsed with a
                            // different model than other errors.
                            if (code == 429)
                                AppError.CaptchaError(
                                    code, message,
                                    Gson().fromJson(content, BaseErrorCaptcha::class.java).getError()
                                )
                            else
                                AppError.ApiError(
                                    code, message,
                                    Gson().fromJson(content, BaseError::class.java)
                                )
                        }
                    } catch (e: Exception) {
                        // Reached only when the error body could not be parsed. The raw response
                        // headers decide how to report it.
                        val headers = throwable.response()?.raw()?.headers()
                        when {
                            // A 5xx reply whose body is not valid JSON is reported as an API error
                            // with no body, not as a system error.
                            e is JsonSyntaxException && code >= 500 ->
                                AppError.ApiError(code, message, null)

                            // Headers render as "name: value" lines, so this needs the exact
                            // lowercase name and single space. When the headers are null the text
                            // is "null" and this never matches.
                            code == 403 && headers.toString().contains("cf-chl-bypass: 1") ->
                                AppError.ApiError(
                                    code, message,
                                    BaseError(
                                        error = ApiError(
                                            message = getAppString(R.string.error_message_challenge_cloudflare)
                                        )
                                    )
                                )

                            else -> AppError.SystemError(e)
                        }
                    }
                }

                is UnknownHostException, is java.net.ConnectException, is SocketTimeoutException,
                is SocketException, is SSLHandshakeException ->
                    AppError.NetworkError(throwable)

                is JsonSyntaxException -> {
                    // Outside an HttpException, a JSON failure means a successful reply had a
                    // malformed body, so it is sent to the crash reporter before mapping.
                    CrashReporter.getInstance().recordException(throwable)
                    AppError.SystemError(throwable)
                }

                else -> AppError.SystemError(throwable)
            })
        }

        // Emitted exactly once after the loading state, whether the call succeeded or failed.
        emit(result.toResource())
    }

    fun registerUser(
        request: ApiRequest
    ): Flow<Resource<BaseResponse<ResponseStartVerifyEmail>>> = flow {
        emit(Resource.ResourceLoading())
        val result = try {
            success(getUserApi().createUser(request))
        } catch (throwable: Exception) {
            failure(when (throwable) {
                is HttpException -> {
                    val code = throwable.code()
                    val message = throwable.message ?: ""
                    // Error mapping is the same as in pushDeviceToken. The error body is read once
                    // here.
                    val content = throwable.response()?.errorBody()?.string()
                    try {
                        if (content == null) {
                            AppError.ApiError(code, message, null)
                        } else {
                            if (code == 429)
                                AppError.CaptchaError(
                                    code,
                                    message,
                                    Gson().fromJson(content, BaseErrorCaptcha::class.java)
                                        .getError()
                                )
                            else
                                AppError.ApiError(
                                    code,
                                    message,
                                    Gson().fromJson(content, BaseError::class.java)
                                )
                        }
                    } catch (e: Exception) {
                        val headers = throwable.response()?.raw()?.headers()
                        when {
                            // A 5xx reply with a non-JSON body is reported without a parsed body.
                            e is JsonSyntaxException && code >= 500 ->
                                AppError.ApiError(code, message, null)

                            // This matches only the exact "cf-chl-bypass: 1" header text. A
                            // user-facing challenge message replaces the unparseable body.
                            code == 403 && headers.toString().contains("cf-chl-bypass: 1") ->
                                AppError.ApiError(code, message,
                                    BaseError(
                                        error = ApiError(
                                            message = getAppString(R.string.error_message_challenge_cloudflare)
                                        )
                                    )
                                )

                            else -> AppError.SystemError(e)
                        }
                    }
                }

                is UnknownHostException, is java.net.ConnectException, is SocketTimeoutException,
                is SocketException, is SSLHandshakeException ->
                    AppError.NetworkError(throwable)

                is JsonSyntaxException -> {
                    // This is a malformed successful body, recorded before mapping to a system
                    // error.
                    CrashReporter.getInstance().recordException(throwable)
                    AppError.SystemError(throwable)
                }

                else -> AppError.SystemError(throwable)
            })
        }

        emit(result.toResource())
    }

    fun resendEmail(
        request: ApiRequest
    ): Flow<Resource<BaseResponse<ResponseStartVerifyEmail>>> = flow {
        emit(Resource.ResourceLoading())

        val result = try {
            success(getUserApi().resendVerification(request))
        } catch (throwable: Exception) {
            failure(when (throwable) {
                is HttpException -> {
                    val code = throwable.code()
                    val message = throwable.message ?: ""
                    // Error mapping is the same as in pushDeviceToken. The error body is read only
                    // once.
                    val content = throwable.response()?.errorBody()?.string()
                    try {
                        if (content == null)
                            AppError.ApiError(code, message, null)
                        else {
                            // The 429 captcha payload uses its own model. Other codes parse as
                            // BaseError.
                            if (code == 429) AppError.CaptchaError(
                                code, message,
                                Gson().fromJson(content, BaseErrorCaptcha::class.java).getError()
                            )
                            else
                                AppError.ApiError(
                                    code,
                                    message,
                                    Gson().fromJson(content, BaseError::class.java)
                                )
                        }
                    } catch (e: Exception) {

                        val headers = throwable.response()?.raw()?.headers()
                        when {
                            e is JsonSyntaxException && code >= 500
                            -> AppError.ApiError(code, message, null)

                            // A 403 with the challenge header gets a user-facing message in place
                            // of the unparseable body.
                            code == 403 && headers.toString().contains("cf-chl-bypass: 1")
                            -> AppError.ApiError(code, message,
                                BaseError(
                                    error = ApiError(
                                        message = getAppString(R.string.error_message_challenge_cloudflare)
                                    )
                                )
                            )

                            else -> AppError.SystemError(e)
                        }
                    }

                }

                is UnknownHostException, is java.net.ConnectException, is SocketTimeoutException,
                is SocketException, is SSLHandshakeException -> AppError.NetworkError(throwable)

                is JsonSyntaxException -> {
                    // This is a malformed successful body, recorded before mapping to a system
                    // error.
                    CrashReporter.getInstance().recordException(throwable)
                    AppError.SystemError(throwable)
                }

                else -> AppError.SystemError(throwable)
            })
        }
        emit(result.toResource())
    }

}
