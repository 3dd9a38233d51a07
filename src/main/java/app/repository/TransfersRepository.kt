/*
 * Wraps six transfer endpoints of TransferApi as cold Kotlin flows that a caller collects to get a
 * loading state and then one outcome. Each method emits Resource.ResourceLoading and calls one
 * service method. It turns the response or any thrown exception into a value through success or
 * failure, converts that with toResource and emits it. The exception mapping is the same in every
 * method: HTTP errors are parsed from the error body into ApiError or CaptchaError, and a failed
 * parse falls back by status code and a Cloudflare challenge header. Socket and TLS failures
 * become NetworkError, and everything else becomes SystemError. No state is kept between calls, so
 * the methods can be called in any order, and each new collection of a returned flow sends a fresh
 * request.
 */
package app.repository

import app.common.getAppString
import app.network.AppError
import app.network.ApiError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.Resource
import app.network.api.TransferApi
import app.network.failure
import app.network.success
import app.network.toResource
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.socialgood_foundation.sg_app_android.R
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseDepositAddress
import com.sg.melvono.model.ResponseStartTransfer
import com.sg.melvono.model.ResponseTransferSGConfirmation
import com.sg.melvono.model.ResponseTransferSg
import com.sg.melvono.model.ResponseTransferUSDTConfirmation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Holds only the injected service; every method builds its own independent flow around one call on
 * it.
 */
class TransfersRepository(
    private val transfersService: TransferApi
) {
    /**
     * Hands the caller's JSON unchanged to createDepositAddress; nothing is sent until the
     * returned flow is collected.
     */
    fun startDepositAddress(request: JsonObject): Flow<Resource<BaseResponse<ResponseDepositAddress>>> = flow {
        // Loading goes out before the request, so a collector sees it even when the call fails at
        // once.
        emit(Resource.ResourceLoading())

        // Both the try and every catch branch yield a value, so result is always assigned and
        // exactly one result emit follows.
        val result = try {
            // success wraps the response so the happy path and every error branch share one result
            // type, which toResource later converts.
            success(transfersService.createDepositAddress(request))
        } catch (exception: Exception) {
            // HttpException is tested first, so an HTTP error status is never classed as a network
            // or parse failure by the branches after it.
            when (exception) {
                is HttpException -> {
                    val code = exception.code()
                    val httpErrorMsg = exception.message ?: ""
                    // The error body is read once into a string and reused by whichever Gson parse
                    // runs below; it is null when the response or its body is absent.
                    val errorMessage = exception.response()?.errorBody()?.string()
                    try {
                        // Order matters: a missing body is checked before the 429 test, so a 429
                        // with no body yields a plain ApiError with a null error rather than a
                        // CaptchaError.
                        val error = when {
                            errorMessage == null -> {
                                AppError.ApiError<BaseError>(code = code, httpMessage = httpErrorMsg, error = null)
                            }
                            exception.code() == 429 -> {
                                // For a 429 with a body, the body is parsed as BaseErrorCaptcha
                                // and only its error field is kept; a body Gson cannot read throws
                                // and sends control to the fallback catch.
                                val captchaError = Gson().fromJson(errorMessage, BaseErrorCaptcha::class.java)
                                AppError.CaptchaError(code = code, httpMessage = httpErrorMsg, error = captchaError.error)
                            }
                            else -> {
                                // Any other status with a readable body, for example a 400 whose
                                // JSON matches BaseError, becomes an ApiError carrying the parsed
                                // object with the code and HTTP message.
                                val error = Gson().fromJson(errorMessage, BaseError::class.java)
                                AppError.ApiError(code = code, httpMessage = httpErrorMsg, error = error)
                            }
                        }
                        error.failure<BaseResponse<ResponseDepositAddress>>()
                    } catch (parserException: Exception) {
                        // Cloudflare challenge
                        val cloudflareError = exception.response()?.raw()?.headers.toString().contains("cf-chl-bypass: 1")

                        // The fallback is chosen by the parse failure and the status. A
                        // JsonSyntaxException with code 500 or above gives an ApiError with no
                        // parsed error, and a 403 carrying the challenge marker gives an ApiError
                        // with a local message. Anything else, including a 403 without the marker,
                        // becomes a SystemError wrapping the parser exception rather than the HTTP
                        // one.
                        val error = when {
                            parserException is JsonSyntaxException && code >= 500 -> AppError.ApiError<BaseError>(code = code, httpMessage = httpErrorMsg, error = null)
                            // The marker test renders the raw OkHttp headers as text and searches
                            // for the exact lowercase fragment; with no response, headers is null,
                            // its toString gives "null", and the test is false.
                            code == 403 && cloudflareError -> {
                                // The BaseError is built locally with nulls except the localized
                                // string, so this ApiError looks like a parsed server error but
                                // its text comes from app resources.
                                val baseError = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                AppError.ApiError(code = code, httpMessage = httpErrorMsg, error = baseError)
                            }
                            else -> AppError.SystemError(exception = parserException)
                        }
                        error.failure<BaseResponse<ResponseDepositAddress>>()
                    }
                }
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException -> AppError.NetworkError(exception = exception).failure<BaseResponse<ResponseDepositAddress>>()
                is JsonSyntaxException -> {
                    // A JsonSyntaxException reaching this branch did not come from the HTTP error
                    // path; it is the only case reported to Crashlytics, while network failures
                    // and other exceptions become failures without a report.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    AppError.SystemError(exception = exception).failure()
                }
                else -> AppError.SystemError(exception = exception)
                    .failure<BaseResponse<ResponseDepositAddress>>()
            }
        }

        // The second and last emission; on a normal run a collector receives exactly Loading
        // followed by this one converted result.
        emit(result.toResource())
    }

    /**
     * Unlike the other methods, this one takes only a password token and builds the request body
     * itself.
     */
    fun startTransfer(passwordToken: String): Flow<Resource<BaseResponse<ResponseStartTransfer>>> = flow {
        emit(Resource.ResourceLoading())

        // The body is a single-property object keyed passwordToken; nothing else is sent to
        // startTransfer.
        val request = JsonObject().apply {
            addProperty("passwordToken", passwordToken)
        }

        // From here the error mapping is the same as in startDepositAddress, differing only in the
        // response type given to success and failure.
        val result = try {
            success(transfersService.startTransfer(request))
        } catch (exception: Exception) {
            when (exception) {
                is HttpException -> {
                    val code = exception.code()
                    val httpErrorMsg = exception.message ?: ""
                    val errorMessage = exception.response()?.errorBody()?.string()
                    try {
                        val error = when {
                            // With no readable error body, Gson is never called and the result is
                            // an ApiError holding only the code and HTTP message.
                            errorMessage == null -> {
                                AppError.ApiError<BaseError>(code = code, httpMessage = httpErrorMsg, error = null)
                            }
                            exception.code() == 429 -> {
                                val captchaError = Gson().fromJson(errorMessage, BaseErrorCaptcha::class.java)
                                AppError.CaptchaError(code = code, httpMessage = httpErrorMsg, error = captchaError.error)
                            }
                            else -> {
                                val error = Gson().fromJson(errorMessage, BaseError::class.java)
                                AppError.ApiError(code = code, httpMessage = httpErrorMsg, error = error)
                            }
                        }
                        error.failure<BaseResponse<ResponseStartTransfer>>()
                    } catch (parserException: Exception) {
                        // Cloudflare challenge
                        val cloudflareError = exception.response()?.raw()?.headers.toString().contains("cf-chl-bypass: 1")

                        val error = when {
                            // For example, a 503 whose body is not valid JSON gives ApiError(503,
                            // error null), while the same body on a 404 falls through to a
                            // SystemError.
                            parserException is JsonSyntaxException && code >= 500 -> AppError.ApiError<BaseError>(code = code, httpMessage = httpErrorMsg, error = null)
                            code == 403 && cloudflareError -> {
                                val baseError = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                AppError.ApiError(code = code, httpMessage = httpErrorMsg, error = baseError)
                            }
                            else -> AppError.SystemError(exception = parserException)
                        }
                        error.failure<BaseResponse<ResponseStartTransfer>>()
                    }
                }
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException -> AppError.NetworkError(exception = exception).failure<BaseResponse<ResponseStartTransfer>>()
                is JsonSyntaxException -> {
                    // Recording happens synchronously before the failure value is built, so the
                    // report is made whatever the collector later does with the result.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    AppError.SystemError(exception = exception).failure()
                }
                else -> AppError.SystemError(exception = exception)
                    .failure<BaseResponse<ResponseStartTransfer>>()
            }
        }

        emit(result.toResource())
    }

    /**
     * Passes the caller-built request to confirmSgTransfer with the same Loading-then-result
     * sequence and error mapping.
     */
    fun transferSGConfirmation(request: JsonObject): Flow<Resource<BaseResponse<ResponseTransferSGConfirmation>>> = flow {
        emit(Resource.ResourceLoading())

        val result = try {
            success(transfersService.confirmSgTransfer(request))
        } catch (exception: Exception) {
            when (exception) {
                is HttpException -> {
                    val code = exception.code()
                    val httpErrorMsg = exception.message ?: ""
                    val errorMessage = exception.response()?.errorBody()?.string()
                    try {
                        val error = when {
                            errorMessage == null -> {
                                AppError.ApiError<BaseError>(code = code, httpMessage = httpErrorMsg, error = null)
                            }
                            // With a 429 and a JSON body, the result is a CaptchaError carrying
                            // the parsed error. If Gson rejects the body, the fallback runs, and
                            // because 429 is below 500 and is not 403, it ends as a SystemError.
                            exception.code() == 429 -> {
                                val captchaError = Gson().fromJson(errorMessage, BaseErrorCaptcha::class.java)
                                AppError.CaptchaError(code = code, httpMessage = httpErrorMsg, error = captchaError.error)
                            }
                            else -> {
                                val error = Gson().fromJson(errorMessage, BaseError::class.java)
                                AppError.ApiError(code = code, httpMessage = httpErrorMsg, error = error)
                            }
                        }
                        error.failure<BaseResponse<ResponseTransferSGConfirmation>>()
                    } catch (parserException: Exception) {
                        // Cloudflare challenge
                        val cloudflareError = exception.response()?.raw()?.headers.toString().contains("cf-chl-bypass: 1")

                        val error = when {
                            // The 500 threshold applies only when the parse failure is a
                            // JsonSyntaxException; any other parser exception on a 5xx status ends
                            // in the SystemError branch.
                            parserException is JsonSyntaxException && code >= 500 -> AppError.ApiError<BaseError>(code = code, httpMessage = httpErrorMsg, error = null)
                            code == 403 && cloudflareError -> {
                                val baseError = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                AppError.ApiError(code = code, httpMessage = httpErrorMsg, error = baseError)
                            }
                            else -> AppError.SystemError(exception = parserException)
                        }
                        error.failure<BaseResponse<ResponseTransferSGConfirmation>>()
                    }
                }
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException -> AppError.NetworkError(exception = exception).failure<BaseResponse<ResponseTransferSGConfirmation>>()
                is JsonSyntaxException -> {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    AppError.SystemError(exception = exception).failure()
                }
                else -> AppError.SystemError(exception = exception)
                    .failure<BaseResponse<ResponseTransferSGConfirmation>>()
            }
        }

        emit(result.toResource())
    }

    /**
     * Passes the request to requestSgTransfer; its response model is also used by transferUsdt.
     */
    fun transferSg(request: JsonObject): Flow<Resource<BaseResponse<ResponseTransferSg>>> = flow {
        emit(Resource.ResourceLoading())

        val result = try {
            success(transfersService.requestSgTransfer(request))
        } catch (exception: Exception) {
            when (exception) {
                is HttpException -> {
                    // The status code drives every later choice: 429 for captcha parsing, 403 for
                    // the challenge check and 500 or above for the JSON-failure fallback.
                    val code = exception.code()
                    val httpErrorMsg = exception.message ?: ""
                    val errorMessage = exception.response()?.errorBody()?.string()
                    try {
                        val error = when {
                            errorMessage == null -> {
                                AppError.ApiError<BaseError>(code = code, httpMessage = httpErrorMsg, error = null)
                            }
                            exception.code() == 429 -> {
                                val captchaError = Gson().fromJson(errorMessage, BaseErrorCaptcha::class.java)
                                AppError.CaptchaError(code = code, httpMessage = httpErrorMsg, error = captchaError.error)
                            }
                            else -> {
                                val error = Gson().fromJson(errorMessage, BaseError::class.java)
                                AppError.ApiError(code = code, httpMessage = httpErrorMsg, error = error)
                            }
                        }
                        error.failure<BaseResponse<ResponseTransferSg>>()
                    } catch (parserException: Exception) {
                        // Cloudflare challenge
                        val cloudflareError = exception.response()?.raw()?.headers
                            .toString().contains("cf-chl-bypass: 1")

                        val error = when {
                            // A 403 with the challenge header and a non-JSON body reaches the
                            // challenge branch; a 403 whose body parses as BaseError never gets
                            // here and keeps the server's own error.
                            parserException is JsonSyntaxException && code >= 500 -> AppError.ApiError<BaseError>(code = code, httpMessage = httpErrorMsg, error = null)
                            code == 403 && cloudflareError -> {
                                val baseError = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                AppError.ApiError(code = code, httpMessage = httpErrorMsg, error = baseError)
                            }
                            else -> AppError.SystemError(exception = parserException)
                        }
                        error.failure<BaseResponse<ResponseTransferSg>>()
                    }
                }
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException -> AppError.NetworkError(exception = exception).failure<BaseResponse<ResponseTransferSg>>()
                is JsonSyntaxException -> {
                    // Only a parse failure outside the HTTP branch is sent to Crashlytics here;
                    // HTTP parse failures handled in the fallback above are not recorded.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    AppError.SystemError(exception = exception).failure()
                }
                else -> AppError.SystemError(exception = exception)
                    .failure<BaseResponse<ResponseTransferSg>>()
            }
        }

        // The converted success or failure ends the flow after Loading, as in the other methods.
        emit(result.toResource())
    }

    /**
     * Sends the request to confirmUsdtTransfer; the handling matches the SG confirmation apart
     * from the response type.
     */
    fun transferUSDTConfirmation(request: JsonObject): Flow<Resource<BaseResponse<ResponseTransferUSDTConfirmation>>> = flow {
        emit(Resource.ResourceLoading())

        val result = try {
            success(transfersService.confirmUsdtTransfer(request))
        } catch (exception: Exception) {
            when (exception) {
                is HttpException -> {
                    val code = exception.code()
                    val httpErrorMsg = exception.message ?: ""
                    // The body string is taken once because the later branches need it for both
                    // the null check and the Gson parse.
                    val errorMessage = exception.response()?.errorBody()?.string()
                    try {
                        val error = when {
                            errorMessage == null -> {
                                AppError.ApiError<BaseError>(code = code, httpMessage = httpErrorMsg, error = null)
                            }
                            exception.code() == 429 -> {
                                val captchaError = Gson().fromJson(errorMessage, BaseErrorCaptcha::class.java)
                                AppError.CaptchaError(code = code, httpMessage = httpErrorMsg, error = captchaError.error)
                            }
                            else -> {
                                val error = Gson().fromJson(errorMessage, BaseError::class.java)
                                AppError.ApiError(code = code, httpMessage = httpErrorMsg, error = error)
                            }
                        }
                        // A successfully parsed error still ends as a failure, typed to the USDT
                        // confirmation response so it fits the same result variable as success.
                        error.failure<BaseResponse<ResponseTransferUSDTConfirmation>>()
                    } catch (parserException: Exception) {
                        // Cloudflare challenge
                        val cloudflareError = exception.response()?.raw()?.headers.toString().contains("cf-chl-bypass: 1")

                        val error = when {
                            // A JSON failure on a 5xx status is treated as a server fault with no
                            // details, not as an app fault, so it stays an ApiError.
                            parserException is JsonSyntaxException && code >= 500 -> AppError.ApiError<BaseError>(code = code, httpMessage = httpErrorMsg, error = null)
                            code == 403 && cloudflareError -> {
                                val baseError = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                AppError.ApiError(code = code, httpMessage = httpErrorMsg, error = baseError)
                            }
                            else -> AppError.SystemError(exception = parserException)
                        }
                        error.failure<BaseResponse<ResponseTransferUSDTConfirmation>>()
                    }
                }
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException -> AppError.NetworkError(exception = exception).failure<BaseResponse<ResponseTransferUSDTConfirmation>>()
                is JsonSyntaxException -> {
                    // As in the other methods, the exception is recorded and also returned as a
                    // SystemError, so the collector still gets a failure result.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    AppError.SystemError(exception = exception).failure()
                }
                else -> AppError.SystemError(exception = exception)
                    .failure<BaseResponse<ResponseTransferUSDTConfirmation>>()
            }
        }

        emit(result.toResource())
    }

    /**
     * Calls requestUsdtTransfer but wraps the reply in the same ResponseTransferSg type that
     * transferSg uses, so both transfer kinds share one response model.
     */
    fun transferUsdt(request: JsonObject): Flow<Resource<BaseResponse<ResponseTransferSg>>> = flow {
        emit(Resource.ResourceLoading())

        val result = try {
            // The request object is passed through unchanged; any fields the endpoint needs must
            // already be in it.
            success(transfersService.requestUsdtTransfer(request))
        } catch (exception: Exception) {
            when (exception) {
                is HttpException -> {
                    val code = exception.code()
                    val httpErrorMsg = exception.message ?: ""
                    val errorMessage = exception.response()?.errorBody()?.string()
                    try {
                        val error = when {
                            errorMessage == null -> {
                                AppError.ApiError<BaseError>(code = code, httpMessage = httpErrorMsg, error = null)
                            }
                            exception.code() == 429 -> {
                                val captchaError = Gson().fromJson(errorMessage, BaseErrorCaptcha::class.java)
                                AppError.CaptchaError(code = code, httpMessage = httpErrorMsg, error = captchaError.error)
                            }
                            else -> {
                                val error = Gson().fromJson(errorMessage, BaseError::class.java)
                                AppError.ApiError(code = code, httpMessage = httpErrorMsg, error = error)
                            }
                        }
                        // Typed to the shared ResponseTransferSg model, so callers handle USDT and
                        // SG transfer failures with the same result type.
                        error.failure<BaseResponse<ResponseTransferSg>>()
                    } catch (parserException: Exception) {
                        // Cloudflare challenge
                        val cloudflareError = exception.response()?.raw()?.headers.toString().contains("cf-chl-bypass: 1")

                        val error = when {
                            parserException is JsonSyntaxException && code >= 500 -> AppError.ApiError<BaseError>(code = code, httpMessage = httpErrorMsg, error = null)
                            code == 403 && cloudflareError -> {
                                val baseError = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                AppError.ApiError(code = code, httpMessage = httpErrorMsg, error = baseError)
                            }
                            else -> AppError.SystemError(exception = parserException)
                        }
                        error.failure<BaseResponse<ResponseTransferSg>>()
                    }
                }
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException -> AppError.NetworkError(exception = exception).failure<BaseResponse<ResponseTransferSg>>()
                is JsonSyntaxException -> {
                    // Crashlytics reporting is limited to this parse failure; network errors are
                    // never reported.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    AppError.SystemError(exception = exception).failure()
                }
                else -> AppError.SystemError(exception = exception)
                    .failure<BaseResponse<ResponseTransferSg>>()
            }
        }

        // Final emission for the USDT request, completing the same two-step sequence every method
        // in this class produces.
        emit(result.toResource())
    }
}
