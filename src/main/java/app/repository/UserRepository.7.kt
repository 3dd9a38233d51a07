package app.repository

import androidx.lifecycle.MutableLiveData
import app.base.Placeholder
import app.base.SingleLiveEvent
import app.common.getAppString
import app.network.ApiError
import app.network.AppError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.ErrorResponse
import app.network.Resource
import app.network.Result
import app.network.failure
import app.network.success
import app.network.toResource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseBalanceHistory
import com.sg.melvono.model.ResponseConnectedWallet
import com.sg.melvono.model.ResponseRegionCodeResult
import com.sg.melvono.model.ResponseValidateGoogle
import com.sg.melvono.model.ResponseWallet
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

class UserRepository : Placeholder() {

    val regionCode = SingleLiveEvent<ResponseRegionCodeResult>()

    fun fetchBalanceHistory(): Flow<Resource<BaseResponse<ResponseBalanceHistory>>> = flow {
        // Collectors always see Loading first, then exactly one success or error.
        emit(Resource.ResourceLoading())
        val result: Result<BaseResponse<ResponseBalanceHistory>> = try {
            success(getUserApi().getBalanceHistory())
        } catch (e: HttpException) {
            httpFailure(e)
        } catch (e: Exception) {
            failure(appError(e))
        }
        emit(result.toResource())
    }

    fun fetchConnectedWallet(): Flow<Resource<BaseResponse<ResponseConnectedWallet>>> = flow {
        emit(Resource.ResourceLoading())
        val result: Result<BaseResponse<ResponseConnectedWallet>> = try {
            success(getUserApi().getConnectedWallet())
        } catch (e: HttpException) {
            httpFailure(e)
        } catch (e: Exception) {
            failure(appError(e))
        }
        emit(result.toResource())
    }

    fun disconnectMetamask(): Flow<Resource<BaseResponse<ResponseWallet>>> = flow {
        emit(Resource.ResourceLoading())
        val result: Result<BaseResponse<ResponseWallet>> = try {
            success(getUserApi().disconnectWallet())
        } catch (e: HttpException) {
            httpFailure(e)
        } catch (e: Exception) {
            failure(appError(e))
        }
        emit(result.toResource())
    }

    fun validateGoogleFlow(token: String): Flow<Resource<BaseResponse<ResponseValidateGoogle>>> = flow {
        emit(Resource.ResourceLoading())

        try {
            val response = getUserApi().validateGoogle(tokenId = token)
            emit(Resource.ResourceSuccess(response))
        } catch (throwable: HttpException) {
            val errorMessage = throwable.message.orEmpty()
            val errorCode = throwable.code()
            val strError = throwable.response()?.errorBody()?.string()
            try {
                if (strError != null) {
                    // A 400 body carries validation errors. Any other status with a body is parsed
                    // as a captcha error.
                    if (errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                        // Validation errors for the submitted token
                        val error = Gson().fromJson(strError, BaseError::class.java)
                        emit(Resource.ResourceError(AppError.ApiError(errorCode, errorMessage, error)))
                    } else {
                        val error = Gson().fromJson(strError, BaseErrorCaptcha::class.java)
                        emit(Resource.ResourceError(AppError.CaptchaError(errorCode, errorMessage, error.error)))
                    }
                } else {
                    // With no body, the status and message are wrapped in a BaseError so callers
                    // still get an ApiError.
                    val error = ApiError(status = errorCode, message = errorMessage, errors = null)

                    emit(Resource.ResourceError(AppError.ApiError(errorCode, errorMessage, BaseError(null, error))))
                }
            } catch (systemThrowable: Exception) {
                // Only JSON syntax failures on 5xx are downgraded to an ApiError. Other failures
                // here go to the challenge check or become a SystemError.
                if (systemThrowable is JsonSyntaxException && errorCode >= 500) {
                    // Server errors may come back with a non-JSON body
                    val error = ApiError(status = errorCode, message = errorMessage, errors = null)

                    emit(Resource.ResourceError(AppError.ApiError(errorCode, errorMessage, BaseError(null, error))))
                } else if (errorCode == 403 && throwable.response()?.raw()?.headers().toString().contains("cf-chl-bypass: 1")) {
                    val error = ApiError(status = null, message = getAppString(R.string.error_message_challenge_cloudflare), errors = null)

                    emit(Resource.ResourceError(AppError.ApiError(errorCode, errorMessage, BaseError(null, error))))
                } else emit(Resource.ResourceError(AppError.SystemError(systemThrowable)))
            }
        } catch (throwable: Exception) {
            // Connection-level failures become NetworkError. Everything else is a SystemError, and
            // JSON syntax failures are also reported to Crashlytics.
            if (throwable is UnknownHostException || throwable is ConnectException ||
                throwable is SocketTimeoutException || throwable is SocketException ||
                throwable is SSLHandshakeException
            ) {
                emit(Resource.ResourceError(AppError.NetworkError(throwable)))
            } else {
                if (throwable is JsonSyntaxException)
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                emit(Resource.ResourceError(AppError.SystemError(throwable)))
            }
        }
    }

    val balanceHistoryData = MutableLiveData<BalanceHistoryData>()

    /** --- Shared error mapping for the Result<T> / Resource flows --- */
    private fun <T> httpFailure(e: HttpException): Result<T> {
        val errorMessage = e.message.orEmpty()
        val errorCode = e.code()
        // The error body is read once here and reused by every branch below, including the catch,
        // so the status code and message survive a body that fails to parse.
        val strError = e.response()?.errorBody()?.string()
        return failure(
            try {
                if (strError != null) {
                    // Only 429 bodies are read as captcha errors here, while validateGoogleFlow
                    // treats any non-400 body that way.
                    if (errorCode == 429) {
                        val captcha = Gson().fromJson(strError, BaseErrorCaptcha::class.java)
                        AppError.CaptchaError(errorCode, errorMessage, captcha.error)
                    } else {
                        // A null parse result or one that is not an ErrorResponse makes the cast
                        // throw, and the catch below then maps it.
                        AppError.ApiError(
                            errorCode,
                            errorMessage,
                            Gson().fromJson(strError, BaseError::class.java) as ErrorResponse
                        )
                    }
                } else {
                    AppError.ApiError(errorCode, errorMessage, null)
                }
            } catch (systemThrowable: Exception) {
                val headers = e.response()?.raw()?.headers()

                when {
                    // Branch order matters: a 5xx with a non-JSON body is kept as an ApiError
                    // before the 403 challenge check is tried. Any other parse or cast failure
                    // becomes a SystemError.
                    systemThrowable is JsonSyntaxException && errorCode >= 500 ->
                        AppError.ApiError(errorCode, errorMessage, null)
                    // When headers are null, toString() yields "null", so this match fails and the
                    // case falls through to SystemError.
                    errorCode == 403 && headers.toString().contains("cf-chl-bypass: 1") ->
                        AppError.ApiError(errorCode, errorMessage, BaseError(null, ApiError(message = getAppString(R.string.error_message_challenge_cloudflare))))
                    else -> AppError.SystemError(systemThrowable)
                }
            }
        )
    }

    /**
     * Shared by the Result-based flows: this applies the same network, Crashlytics and SystemError
     * split as validateGoogleFlow.
     */
    private fun appError(e: Exception): AppError = when (e) {
        is UnknownHostException, is ConnectException, is SocketTimeoutException,
        is SocketException, is SSLHandshakeException -> AppError.NetworkError(e)
        is JsonSyntaxException -> {
            FirebaseCrashlytics.getInstance().recordException(e)
            AppError.SystemError(e)
        }
        else -> AppError.SystemError(e)
    }
}
