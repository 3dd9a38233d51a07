package app.repository

import app.base.Placeholder
import app.base.SingleLiveEvent
import app.common.getAppString
import app.network.ApiError
import app.network.AppError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.Resource
import app.network.failure
import app.network.success
import app.network.toResource
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.socialgood_foundation.sg_app_android.R
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseRegionCodeResult
import com.sg.melvono.model.ResponseWallet
import e.p.w
import f.f.d.n.g_2
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class UserRepository: Placeholder() {
    val regionCode = SingleLiveEvent<ResponseRegionCodeResult?>()
    val balanceHistory = w<BalanceHistoryData>()

    // Each wallet loader emits a loading state, calls the API and maps the outcome or error to a resource.
    fun loadConnectCoinBase(appLanguage: String): Flow<Resource<BaseResponse<ResponseWallet>>> = flow {
        // Loading is emitted before the call, so collectors always see it first, even when the
        // call fails.
        emit(Resource.ResourceLoading())
        val result = try {
            val response = userApi.getCoinbaseDeeplink(appLanguage)
            success(response)
        } catch (e: HttpException) {
            val statusCode = e.code()
            // A null exception message falls back to an empty string, so the error never carries
            // null text.
            val errorMessage = e.message ?: ""
            // The error body can be read only once, so it is read here and reused; it is null when
            // the response carries no body.
            val errorJsonString = e.response()?.errorBody()?.string()

            try {
                failure(
                    if (errorJsonString != null) {
                        // A 429 body has the captcha shape, so it is parsed as BaseErrorCaptcha;
                        // every other status is parsed as BaseError.
                        if (statusCode == 429) {
                            val response = Gson().fromJson(errorJsonString, BaseErrorCaptcha::class.java)
                            // An empty body makes Gson return null, so reading error throws and
                            // the catch below takes over.
                            AppError.CaptchaError(statusCode, errorMessage, response.error)
                        } else {
                            val response = Gson().fromJson(errorJsonString, BaseError::class.java)
                            AppError.ApiError(statusCode, errorMessage, response)
                        }
                    } else {
                        AppError.ApiError(statusCode, errorMessage, null)
                    }
                )
            } catch (exception: Exception) {
                // Headers are only consulted when the error body could not be parsed or mapped.
                val responseHeaders = e.response()?.raw()?.headers
                val headersData = if (responseHeaders != null) {
                    // Headers render as one "name: value" line each, so the check below needs that
                    // exact spacing and lowercase name.
                    responseHeaders.toString()
                } else {
                    ""
                }

                failure(
                    if (exception is JsonSyntaxException && statusCode >= 500) {
                        AppError.ApiError(statusCode, errorMessage, null)
                    } else if (statusCode == 403 && headersData.contains("cf-chl-bypass: 1")) {
                        // A Cloudflare challenge answered the request instead of the API
                        AppError.ApiError(statusCode, errorMessage, BaseError(
                            null,
                            ApiError(
                                null,
                                getAppString(R.string.error_message_challenge_cloudflare),
                                null
                            )
                        ))
                    } else {
                        // Any other mapping failure is reported with the parse exception, not the
                        // HttpException that caused it.
                        AppError.SystemError(exception)
                    }
                )
            }
        } catch (e: Exception) {
            // HttpException is handled by the catch above, so only transport and parsing failures
            // reach this branch. ConnectException is a SocketException, and both map to
            // NetworkError, so their order makes no difference.
            val error = when (e) {
                is UnknownHostException -> AppError.NetworkError(e)
                is ConnectException -> AppError.NetworkError(e)
                is SocketTimeoutException -> AppError.NetworkError(e)
                is SocketException -> AppError.NetworkError(e)
                is SSLHandshakeException -> AppError.NetworkError(e)
                is JsonSyntaxException -> {
                    // A malformed success body is passed to g_2.a().c before being wrapped; other
                    // exceptions are not.
                    g_2.a().c(e)
                    AppError.SystemError(e)
                }
                else -> AppError.SystemError(e)
            }

            failure(error)
        }

        // Every path assigns result, so each collection emits exactly two values: loading, then
        // success or failure.
        emit(result.toResource())
    }

    /**
     * Same flow and error mapping as loadConnectCoinBase; only the endpoint differs.
     */
    fun loadConnectMetamask(appLanguage: String): Flow<Resource<BaseResponse<ResponseWallet>>> = flow {
        emit(Resource.ResourceLoading())
        val result = try {
            val response = userApi.getMetamaskDeeplink(appLanguage)
            success(response)
        } catch (e: HttpException) {
            val statusCode = e.code()
            val errorMessage = e.message ?: ""
            val errorJsonString = e.response()?.errorBody()?.string()

            try {
                failure(
                    if (errorJsonString != null) {
                        if (statusCode == 429) {
                            val response = Gson().fromJson(errorJsonString, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(statusCode, errorMessage, response.error)
                        } else {
                            val response = Gson().fromJson(errorJsonString, BaseError::class.java)
                            AppError.ApiError(statusCode, errorMessage, response)
                        }
                    } else {
                        AppError.ApiError(statusCode, errorMessage, null)
                    }
                )
            } catch (exception: Exception) {
                val responseHeaders = e.response()?.raw()?.headers
                val headersData = if (responseHeaders != null) {
                    responseHeaders.toString()
                } else {
                    ""
                }

                failure(
                    if (exception is JsonSyntaxException && statusCode >= 500) {
                        AppError.ApiError(statusCode, errorMessage, null)
                    } else if (statusCode == 403 && headersData.contains("cf-chl-bypass: 1")) {
                        // A Cloudflare challenge answered the request instead of the API
                        AppError.ApiError(statusCode, errorMessage, BaseError(
                            null,
                            ApiError(
                                null,
                                getAppString(R.string.error_message_challenge_cloudflare),
                                null
                            )
                        ))
                    } else {
                        AppError.SystemError(exception)
                    }
                )
            }
        } catch (e: Exception) {
            val error = when (e) {
                is UnknownHostException -> AppError.NetworkError(e)
                is ConnectException -> AppError.NetworkError(e)
                is SocketTimeoutException -> AppError.NetworkError(e)
                is SocketException -> AppError.NetworkError(e)
                is SSLHandshakeException -> AppError.NetworkError(e)
                is JsonSyntaxException -> {
                    g_2.a().c(e)
                    AppError.SystemError(e)
                }
                else -> AppError.SystemError(e)
            }

            failure(error)
        }

        emit(result.toResource())
    }

    /**
     * Same flow and error mapping as loadConnectCoinBase; only the endpoint differs.
     */
    fun loadConnectWalletConnect(appLanguage: String): Flow<Resource<BaseResponse<ResponseWallet>>> = flow {
        emit(Resource.ResourceLoading())
        val result = try {
            val response = userApi.getWalletConnectDeeplink(appLanguage)
            success(response)
        } catch (e: HttpException) {
            val statusCode = e.code()
            val errorMessage = e.message ?: ""
            val errorJsonString = e.response()?.errorBody()?.string()

            try {
                failure(
                    if (errorJsonString != null) {
                        if (statusCode == 429) {
                            val response = Gson().fromJson(errorJsonString, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(statusCode, errorMessage, response.error)
                        } else {
                            val response = Gson().fromJson(errorJsonString, BaseError::class.java)
                            AppError.ApiError(statusCode, errorMessage, response)
                        }
                    } else {
                        AppError.ApiError(statusCode, errorMessage, null)
                    }
                )
            } catch (exception: Exception) {
                val responseHeaders = e.response()?.raw()?.headers
                val headersData = if (responseHeaders != null) {
                    responseHeaders.toString()
                } else {
                    ""
                }

                failure(
                    if (exception is JsonSyntaxException && statusCode >= 500) {
                        AppError.ApiError(statusCode, errorMessage, null)
                    } else if (statusCode == 403 && headersData.contains("cf-chl-bypass: 1")) {
                        // A Cloudflare challenge answered the request instead of the API
                        AppError.ApiError(statusCode, errorMessage, BaseError(
                            null,
                            ApiError(
                                null,
                                getAppString(R.string.error_message_challenge_cloudflare),
                                null
                            )
                        ))
                    } else {
                        AppError.SystemError(exception)
                    }
                )
            }
        } catch (e: Exception) {
            val error = when (e) {
                is UnknownHostException -> AppError.NetworkError(e)
                is ConnectException -> AppError.NetworkError(e)
                is SocketTimeoutException -> AppError.NetworkError(e)
                is SocketException -> AppError.NetworkError(e)
                is SSLHandshakeException -> AppError.NetworkError(e)
                is JsonSyntaxException -> {
                    g_2.a().c(e)
                    AppError.SystemError(e)
                }
                else -> AppError.SystemError(e)
            }

            failure(error)
        }

        emit(result.toResource())
    }
}
