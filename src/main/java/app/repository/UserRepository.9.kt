package app.repository

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.GuaranteedValueSales
import com.sg.melvono.model.ResponsePaging
import com.sg.melvono.model.ResponseRegionCodeResult
import com.sg.melvono.model.ResponseValidateGoogle
import com.sg.melvono.model.UserInfo
import com.socialgood_foundation.sg_app_android.R

import androidx.lifecycle.MutableLiveData

import f.f.d.n.g_2

import app.base.BaseRepository
import app.base.SingleLiveEvent
import app.common.SessionStore
import app.common.getAppString
import app.network.ApiError
import app.network.AppError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.Resource
import app.network.failure
import app.network.success
import app.network.toResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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

    fun getUserDetail(appLanguage: String): Flow<Resource<BaseResponse<UserInfo>>> = flow {
        // Loading is emitted before the request so collectors can show progress; each collection
        // ends with exactly one more emission, the result.
        emit(Resource.ResourceLoading())
        val result = try {
            success(getUserApi().getUserInfo(appLanguage))
        } catch (exception: Exception) {
            when (exception) {
                is HttpException -> {
                    val errorCode = exception.code()
                    val errorMessage = exception.message ?: ""
                    // The error body is read once into a string and reused below, because an
                    // OkHttp response body can only be consumed once.
                    val errorResponse = exception.response()?.errorBody()?.string()
                    try {
                        // With no error body, the failure carries just the status code and
                        // message.
                        if (errorResponse == null) {
                            failure(
                                AppError.ApiError(
                                    code = errorCode,
                                    message = errorMessage,
                                    error = null
                                )
                            )
                        } else if (errorCode == 429) {
                            // A 429 body is parsed with the captcha schema, and only its inner
                            // error is passed on to CaptchaError.
                            val error = Gson().fromJson(errorResponse, BaseErrorCaptcha::class.java)
                            failure(
                                AppError.CaptchaError(
                                    code = errorCode,
                                    message = errorMessage,
                                    error = error.error
                                )
                            )
                        } else {
                            val error = Gson().fromJson(errorResponse, BaseError::class.java)
                            failure(
                                AppError.ApiError(
                                    code = errorCode,
                                    message = errorMessage,
                                    error = error
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // This runs when the error body could not be parsed. On a null response,
                        // toString() gives "null", so the header check below is simply false.
                        val errorHeader =
                            exception.response()?.raw()?.headers().toString()
                        failure(
                            if (e is JsonSyntaxException && errorCode >= 500) {
                                AppError.ApiError(
                                    code = errorCode,
                                    message = errorMessage,
                                    error = null
                                )
                            } else if (errorCode == 403 && errorHeader.contains("cf-chl-bypass: 1")) {
                                AppError.ApiError(
                                    code = errorCode,
                                    message = errorMessage,
                                    error = BaseError(
                                        error = ApiError(
                                            err = getAppString(R.string.error_message_challenge_cloudflare)
                                        )
                                    )
                                )
                            } else {
                                // Any other parse failure wraps the parsing exception e, not the
                                // HttpException.
                                AppError.SystemError(exception = e)
                            }
                        )
                    }
                }
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException -> failure(AppError.NetworkError(exception = exception))
                is JsonSyntaxException -> {
                    g_2.a().c(exception)
                    failure(AppError.SystemError(exception = exception))
                }
                else -> failure(AppError.SystemError(exception = exception))
            }
        }
        // The result emission follows the loading emission whatever branch produced it.
        emit(result.toResource())
    }

    /**
     * Returns the session-wide LiveData instance itself, so a value set through it reaches every
     * observer of SessionStore.
     */
    fun getUserInfo(): MutableLiveData<UserInfo?> {
        return SessionStore.userInfoLiveData
    }

    /**
     * Same loading-then-result sequence and error mapping as getUserDetail.
     */
    fun validateGoogle(token: String): Flow<Resource<BaseResponse<ResponseValidateGoogle>>> {
        return flow {
            emit(Resource.ResourceLoading())
            val result = try {
                success(getUserApi().googleValidateToken(token))
            } catch (exception: Exception) {
                when (exception) {
                    is HttpException -> {
                        val errorCode = exception.code()
                        val errorMessage = exception.message ?: ""
                        // Read once and reused, as in getUserDetail.
                        val errorResponse = exception.response()?.errorBody()?.string()
                        try {
                            if (errorResponse == null) {
                                failure(
                                    AppError.ApiError(
                                        code = errorCode,
                                        message = errorMessage,
                                        error = null
                                    )
                                )
                            } else if (errorCode == 429) {
                                val error = Gson().fromJson(errorResponse, BaseErrorCaptcha::class.java)
                                failure(
                                    AppError.CaptchaError(
                                        code = errorCode,
                                        message = errorMessage,
                                        error = error.error
                                    )
                                )
                            } else {
                                val error = Gson().fromJson(errorResponse, BaseError::class.java)
                                failure(
                                    AppError.ApiError(
                                        code = errorCode,
                                        message = errorMessage,
                                        error = error
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Null response yields the string "null" here, so the header check
                            // fails harmlessly.
                            val errorHeader =
                                exception.response()?.raw()?.headers().toString()
                            failure(
                                if (e is JsonSyntaxException && errorCode >= 500) {
                                    AppError.ApiError(
                                        code = errorCode,
                                        message = errorMessage,
                                        error = null
                                    )
                                } else if (errorCode == 403 && errorHeader.contains("cf-chl-bypass: 1")) {
                                    AppError.ApiError(
                                        code = errorCode,
                                        message = errorMessage,
                                        error = BaseError(
                                            error = ApiError(
                                                err = getAppString(R.string.error_message_challenge_cloudflare)
                                            )
                                        )
                                    )
                                } else {
                                    AppError.SystemError(exception = e)
                                }
                            )
                        }
                    }
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException -> failure(AppError.NetworkError(exception = exception))
                    is JsonSyntaxException -> {
                        g_2.a().c(exception)
                        failure(AppError.SystemError(exception = exception))
                    }
                    else -> failure(AppError.SystemError(exception = exception))
                }
            }
            emit(result.toResource())
        }
    }

    /**
     * Same error mapping as getUserDetail. page and pageSize are passed to the API unchanged.
     */
    fun guaranteedValueSalesHistory(
        page: Int,
        pageSize: Int
    ): Flow<Resource<BaseResponse<ResponsePaging<List<GuaranteedValueSales>>>>> = flow {

        emit(Resource.ResourceLoading())

        val result = try {
            success(getUserApi().getUsdtTransfers(page,pageSize))
        } catch (exception: Exception) {
            when (exception) {
                is HttpException -> {
                    val errorCode = exception.code()
                    val errorMessage = exception.message ?: ""
                    // Read once and reused, as in getUserDetail.
                    val errorResponse = exception.response()?.errorBody()?.string()
                    try {
                        if (errorResponse == null) {
                            failure(
                                AppError.ApiError(
                                    code = errorCode,
                                    message = errorMessage,
                                    error = null
                                )
                            )
                        } else if (errorCode == 429) {
                            val error = Gson().fromJson(errorResponse, BaseErrorCaptcha::class.java)
                            failure(
                                AppError.CaptchaError(
                                    code = errorCode,
                                    message = errorMessage,
                                    error = error.error
                                )
                            )
                        } else {
                            val error = Gson().fromJson(errorResponse, BaseError::class.java)
                            failure(
                                AppError.ApiError(
                                    code = errorCode,
                                    message = errorMessage,
                                    error = error
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Null response yields the string "null" here, so the header check fails
                        // harmlessly.
                        val errorHeader =
                            exception.response()?.raw()?.headers().toString()
                        failure(
                            if (e is JsonSyntaxException && errorCode >= 500) {
                                AppError.ApiError(
                                    code = errorCode,
                                    message = errorMessage,
                                    error = null
                                )
                            } else if (errorCode == 403 && errorHeader.contains("cf-chl-bypass: 1")) {
                                AppError.ApiError(
                                    code = errorCode,
                                    message = errorMessage,
                                    error = BaseError(
                                        error = ApiError(
                                            err = getAppString(R.string.error_message_challenge_cloudflare)
                                        )
                                    )
                                )
                            } else {
                                AppError.SystemError(exception = e)
                            }
                        )
                    }
                }
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException -> failure(AppError.NetworkError(exception = exception))
                is JsonSyntaxException -> {
                    g_2.a().c(exception)
                    failure(AppError.SystemError(exception = exception))
                }
                else -> failure(AppError.SystemError(exception = exception))
            }
        }
        emit(result.toResource())
    }

    /**
     * Fire-and-forget: the result is published through balanceHistory rather than returned, and
     * the work is tied to the caller's scope.
     */
    fun loadBalanceHistory(scope: CoroutineScope) {
        // Without a non-blank token nothing is launched, and balanceHistory keeps its previous
        // value.
        if (!SessionStore.tokenLiveData.value.isNullOrBlank()) {
            // Runs on Main because balanceHistory.value may only be set on the main thread.
            scope.launch(Dispatchers.Main) {
                val response = fetchBalanceHistory()
                response.collect {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            // A SUCCESS resource is expected to carry its value.
                            val dataResponse = it.value!!
                            // Comparing with true also treats a null success flag as failure,
                            // leaving balanceHistory unchanged.
                            if (dataResponse.success == true) {
                                balanceHistory.value = calculateBalance(dataResponse.data)
                            }
                        }
                        else -> {
                            // return@collect skips only this emission; loading and error emissions
                            // are ignored and collection continues.
                            return@collect
                        }
                    }
                }
            }
        }

    }
}
