package app.repository

import androidx.lifecycle.MutableLiveData
import app.base.BaseRepository
import app.base.SingleLiveEvent
import app.common.getAppString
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
import com.sg.melvono.model.ResponseRegionCodeResult
import com.sg.melvono.model.ResponseValidatePassword
import com.sg.melvono.model.ResponseVerifyEmail
import com.socialgood_foundation.sg_app_android.R
import f.f.e.l_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class UserRepository : BaseRepository() {

    val regionCode = SingleLiveEvent<ResponseRegionCodeResult>()
    val balanceHistory = MutableLiveData<BalanceHistoryData>()

    fun validatePassword(request: l_2): Flow<Resource<BaseResponse<ResponseValidatePassword>>> = flow {
        // Collectors always get Loading first, then exactly one success or failure.
        emit(Resource.ResourceLoading())

        val result = try {
            success(userApi.validatePassword(request))
        } catch (e: HttpException) {
            httpFailure<BaseResponse<ResponseValidatePassword>>(e)
        } catch (e: Exception) {
            exceptionFailure<BaseResponse<ResponseValidatePassword>>(e)
        }

        emit(result.toResource())
    }

    fun verifyEmail(request: l_2): Flow<Resource<BaseResponse<ResponseVerifyEmail>>> = flow {
        emit(Resource.ResourceLoading())

        val result = try {
            success(userApi.verifyEmail(request))
        } catch (e: HttpException) {
            httpFailure<BaseResponse<ResponseVerifyEmail>>(e)
        } catch (e: Exception) {
            exceptionFailure<BaseResponse<ResponseVerifyEmail>>(e)
        }

        emit(result.toResource())
    }

    fun verifyPassword(request: l_2): Flow<Resource<BaseResponse<Any>>> = flow {
        emit(Resource.ResourceLoading())

        val result = try {
            success(userApi.verifyPasswordReset(request))
        } catch (e: HttpException) {
            httpFailure<BaseResponse<Any>>(e)
        } catch (e: Exception) {
            exceptionFailure<BaseResponse<Any>>(e)
        }

        emit(result.toResource())
    }

        private fun <T> exceptionFailure(e: Exception): Result<T> {
            return failure(
                when (e) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException, is SocketException, is SSLHandshakeException -> AppError.NetworkError(
                        e
                    )
                    is JsonSyntaxException -> {
                        // Only JSON parse failures are sent to Crashlytics; network errors are
                        // expected and go out unrecorded.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        AppError.SystemError(e)
                    }
                    else -> AppError.SystemError(e)
                }
            )
        }

        private fun <T> httpFailure(e: HttpException): Result<T> {
            val errorCode = e.code()
            val errorMessage = e.message ?: ""
            return failure(
                try {
                    // The error body can be read only once, so it is parsed here directly; a
                    // missing body gives ApiError with a null payload.
                    e.response()?.errorBody()?.string()?.let {
                        when (errorCode) {
                            // Only a 429 body is read as BaseErrorCaptcha, and only its error
                            // field is kept; every other code is parsed as a whole BaseError.
                            429 -> AppError.CaptchaError(
                                errorCode,
                                errorMessage,
                                Gson().fromJson(
                                    it,
                                    BaseErrorCaptcha::class.java
                                ).error
                            )
                            else -> AppError.ApiError(
                                errorCode,
                                errorMessage,
                                Gson().fromJson(it, BaseError::class.java)
                            )
                        }
                    } ?: AppError.ApiError<BaseError>(errorCode, errorMessage, null)
                } catch (exception: Exception) {
                    // If there is no response, the safe-call chain yields null and toString()
                    // gives "null", so the header check below simply fails and the error falls
                    // through to SystemError.
                    val header = e.response()?.raw()?.headers().toString()
                    when {
                        // A 5xx body that is not valid JSON becomes an ApiError with no parsed
                        // body, not a SystemError; other parse failures continue to the header
                        // check.
                        exception is JsonSyntaxException && errorCode >= 500 -> AppError.ApiError<BaseError>(
                            errorCode,
                            errorMessage,
                            null
                        )
                        // Cloudflare challenge page returned instead of a JSON error body
                        header.contains("cf-chl-bypass: 1") && errorCode == 403 -> AppError.ApiError(
                            errorCode,
                            errorMessage,
                            BaseError(
                                error = ErrorResponse(
                                    message = getAppString(
                                        R.string.error_message_challenge_cloudflare
                                    )
                                )
                            )
                        )
                        else -> AppError.SystemError(exception)
                    }
                }
            )
        }


}
