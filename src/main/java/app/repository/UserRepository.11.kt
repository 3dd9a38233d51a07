package app.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.sg.melvono.base.BaseRepository
import app.base.SingleLiveEvent
import com.sg.melvono.common.getAppString
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.MarketValueSales
import com.sg.melvono.model.ResponseLogin
import com.sg.melvono.model.ResponsePaging
import com.sg.melvono.model.ResponseRegionCodeResult
import app.network.AppError
import app.network.BaseErrorCaptcha
import com.sg.melvono.network.ErrorDetail
import app.network.ErrorResponse
import app.network.Resource
import com.sg.melvono.network.Result
import app.network.api.UserApi
import com.sg.melvono.network.failure
import com.sg.melvono.network.success
import com.sg.melvono.network.toResource
import com.socialgood_foundation.sg_app_android.R
import e.p.w
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Each method returns a cold flow, so its request is sent again every time the flow is collected.
 */
class UserRepository(
    private val userApi: UserApi,
) : BaseRepository() {
    val balanceHistory: w<BalanceHistoryData> = w()
    val regionCode = SingleLiveEvent<ResponseRegionCodeResult>()
    fun login(request: JsonObject) = flow<Resource<BaseResponse<ResponseLogin>>> {
        // Loading is emitted before the call, so collectors always see it first. Exactly one
        // result follows, because failures are mapped rather than thrown.
        emit(Resource.ResourceLoading())
        // HttpException is caught before Exception. Swapping the order would send every HTTP error
        // status to the generic branch below.
        val result = try {
            success(userApi.login(request))
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // errorBody().string() consumes the body, so it is read once here and the same text is
            // reused by every branch below.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        // The null check comes first, so a 429 with no body becomes a plain
                        // ApiError rather than a CaptchaError.
                        errorBody == null -> AppError.ApiError<ErrorResponse>(code, message, null)
                        code == 429 -> AppError.CaptchaError(
                            code, message,
                            Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error
                        )
                        else -> AppError.ApiError(code, message, Gson().fromJson(errorBody, ErrorResponse::class.java))
                    }
                )
            } catch (parseError: Exception) {
                // When raw() is null, toString() on the null yields "null". The header check below
                // then fails and the error falls through to UnknownError.
                val headers = e.response()?.raw()?.headers().toString()
                failure(
                    when {
                        // A body that isn't JSON on a 5xx still yields an ApiError carrying the
                        // status and message, just with no detail. Other parse failures end in
                        // UnknownError unless the 403 challenge check matches.
                        parseError is JsonSyntaxException && code >= 500 ->
                            AppError.ApiError<ErrorResponse>(code, message, null)
                        // A Cloudflare challenge page came back instead of the API's answer
                        code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code, message,
                            ErrorResponse(
                                error = ErrorDetail(message = getAppString(R.string.error_message_challenge_cloudflare))
                            )
                        )
                        else -> AppError.UnknownError(parseError)
                    }
                )
            }
        } catch (e: Exception) {
            failure(
                when (e) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException,
                    is SocketException, is SSLHandshakeException -> AppError.NetworkError(e)
                    is JsonSyntaxException -> {
                        // Only malformed JSON is recorded to Crashlytics. Network failures and
                        // other exceptions are mapped without being reported.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        AppError.UnknownError(e)
                    }
                    else -> AppError.UnknownError(e)
                }
            )
        }
        emit(result.toResource())
    }

    fun logout(Authorization: String?) = flow<Resource<BaseResponse<Any>>> {
        emit(Resource.ResourceLoading())
        val result = try {
            // Authorization is passed on as given, including null.
            success(userApi.logout(Authorization))
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // The error mapping from here on matches login: the body is read once, null is checked
            // before 429, and parse failures fall back by status and headers.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        errorBody == null -> AppError.ApiError<ErrorResponse>(code, message, null)
                        code == 429 -> AppError.CaptchaError(
                            code, message,
                            Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error
                        )
                        else -> AppError.ApiError(code, message, Gson().fromJson(errorBody, ErrorResponse::class.java))
                    }
                )
            } catch (parseError: Exception) {
                val headers = e.response()?.raw()?.headers().toString()
                failure(
                    when {
                        parseError is JsonSyntaxException && code >= 500 ->
                            AppError.ApiError<ErrorResponse>(code, message, null)
                        // A Cloudflare challenge page came back instead of the API's answer
                        code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code, message,
                            ErrorResponse(
                                error = ErrorDetail(message = getAppString(R.string.error_message_challenge_cloudflare))
                            )
                        )
                        else -> AppError.UnknownError(parseError)
                    }
                )
            }
        } catch (e: Exception) {
            failure(
                when (e) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException,
                    is SocketException, is SSLHandshakeException -> AppError.NetworkError(e)
                    is JsonSyntaxException -> {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        AppError.UnknownError(e)
                    }
                    else -> AppError.UnknownError(e)
                }
            )
        }
        // Runs only when the logout call succeeded. A failed logout leaves balanceHistory as it
        // was.
        when (result) {
            is Result.ResultValue -> {
                balanceHistory.m(BalanceHistoryData())
            }
            else -> Unit
        }
        emit(result.toResource())
    }

    fun marketValueSalesHistory(apiRequest: Int, pageSize: Int) =
        flow<Resource<BaseResponse<ResponsePaging<List<MarketValueSales>>>>> {
            emit(Resource.ResourceLoading())
            val result = try {
                success(userApi.getSgTransfers(apiRequest, pageSize))
            } catch (e: HttpException) {
                val code = e.code()
                val message = e.message ?: ""
                // The body is read once here, since string() consumes it.
                val errorBody = e.response()?.errorBody()?.string()
                try {
                    failure(
                        when {
                            errorBody == null -> AppError.ApiError<ErrorResponse>(code, message, null)
                            code == 429 -> AppError.CaptchaError(
                                code, message,
                                Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error
                            )
                            else -> AppError.ApiError(code, message, Gson().fromJson(errorBody, ErrorResponse::class.java))
                        }
                    )
                } catch (parseError: Exception) {
                    val headers = e.response()?.raw()?.headers().toString()
                    failure(
                        when {
                            parseError is JsonSyntaxException && code >= 500 ->
                                AppError.ApiError<ErrorResponse>(code, message, null)
                            // A Cloudflare challenge page came back instead of the API's answer
                            code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                                code, message,
                                ErrorResponse(
                                    error = ErrorDetail(message = getAppString(R.string.error_message_challenge_cloudflare))
                                )
                            )
                            else -> AppError.UnknownError(parseError)
                        }
                    )
                }
            } catch (e: Exception) {
                failure(
                    when (e) {
                        is UnknownHostException, is ConnectException, is SocketTimeoutException,
                        is SocketException, is SSLHandshakeException -> AppError.NetworkError(e)
                        is JsonSyntaxException -> {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            AppError.UnknownError(e)
                        }
                        else -> AppError.UnknownError(e)
                    }
                )
            }
            emit(result.toResource())
        }
}
