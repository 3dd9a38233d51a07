/*
 * Wraps the calls of a UserApi in cold Flows that, once collected, usually emit a loading state
 * and then exactly one success or error Resource. Every call site sorts failures the same way. An
 * HTTP error body is read once and parsed with Gson: status 429 gives a CaptchaError, any other
 * status gives an ApiError. If that parsing fails, a 5xx status, or a Cloudflare challenge header
 * on a 403, still gives an ApiError. Connection-level exceptions become NetworkError, and
 * everything else becomes SystemError, with JSON syntax failures also recorded in Crashlytics. A
 * few flows also change shared state: the balance-history LiveData, the cached region, the
 * campaign event, the stored session user and the recent-merchant list.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.Placeholder
import app.base.SingleLiveEvent
import app.common.RecentMerchantStore
import app.common.SessionStore
import app.common.getAppString
import app.network.ApiError
import app.network.ApiRequest
import app.network.ErrorResponse
import app.network.set
import app.network.AppError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.Resource
import app.network.Result
import app.network.api.UserApi
import app.network.failure
import app.network.success
import app.network.toResource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.GuaranteedValueSales
import com.sg.melvono.model.MarketValueSales
import com.sg.melvono.model.ResponseActiveUser
import com.sg.melvono.model.ResponseBalanceHistory
import com.sg.melvono.model.ResponseConnectedWallet
import com.sg.melvono.model.ResponseLogin
import com.sg.melvono.model.ResponsePaging
import com.sg.melvono.model.ResponseRegion
import com.sg.melvono.model.ResponseRegionCodeResult
import com.sg.melvono.model.ResponseShoppingCampaign
import com.sg.melvono.model.ResponseStartVerifyEmail
import com.sg.melvono.model.ResponseUpdateEmail
import com.sg.melvono.model.ResponseUpdatePhone
import com.sg.melvono.model.ResponseValidateGoogle
import com.sg.melvono.model.ResponseValidatePassword
import com.sg.melvono.model.ResponseVerifyEmail
import com.sg.melvono.model.ResponseWallet
import com.sg.melvono.model.ResposeFacebookUserName
import com.sg.melvono.model.UserInfo
import com.socialgood_foundation.sg_app_android.R
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Each public flow function builds a new cold flow, so no request is sent until a collector
 * subscribes. Collecting the same flow twice sends the request twice. The shared fields below live
 * as long as this instance and are visible to every caller that holds it.
 */
class UserRepository(private val userApi: UserApi) : Placeholder() {
    /**
     * Only updateRegion sets this, and only to true, after a non-migration region update has
     * succeeded and the stored user info has been rewritten.
     */
    val campaignEnabled = SingleLiveEvent<Boolean>()
    /**
     * Inside updateRegion the parameter named regionCode shadows this field, so any use of
     * regionCode in that function refers to the String parameter and not to this event.
     */
    val regionCode = SingleLiveEvent<ResponseRegionCodeResult>()

    // loadBalanceHistory publishes into balanceHistory; the screens read balanceHistoryData.
    private val _balanceHistoryData: MutableLiveData<BalanceHistoryData> = MutableLiveData()
    /**
     * Returns the same backing instance as balanceHistory. An observer of either property sees
     * every value written through the other.
     */
    val balanceHistoryData: MutableLiveData<BalanceHistoryData>
        get() = _balanceHistoryData
    /**
     * Writes through .value must happen on the main thread, which is why loadBalanceHistory
     * collects on Dispatchers.Main. logout uses postValue instead, so it can be called from any
     * thread.
     */
    val balanceHistory: MutableLiveData<BalanceHistoryData>
        get() = _balanceHistoryData

    /**
     * Sends both Twitter credentials in one JSON body and emits ResourceLoading, then the mapped
     * outcome. The error mapping written out here is repeated almost verbatim by most functions
     * below, so a change to it has to be made in every copy or moved into httpFailure.
     */
    fun twitterValidateToken(accessToken: String, accessTokenSecret: String): Flow<Resource<BaseResponse<ResponseValidateGoogle>?>> = flow {
        emit(Resource.ResourceLoading())
        // The whole try/catch is an expression. userResult becomes either the success wrapper or a
        // failure carrying an AppError, and nothing is rethrown out of it.
        val userResult = try {
            val request = JsonObject()
            request.addProperty("accessToken", accessToken)
            request.addProperty("accessTokenSecret", accessTokenSecret)
            // Retrofit suspend calls throw HttpException for non-2xx responses. That is why the
            // HttpException catch must stay above the generic Exception catch; swapped, every HTTP
            // error would fall into the generic branch and become a SystemError.
            success(userApi.validateTwitterToken(request))
        } catch (exception: HttpException) {
            val statusCode = exception.code()
            val message = exception.message ?: ""
            // An OkHttp error body is a one-shot stream, so it is read into a String once here and
            // every later parse uses this copy. It is null when the response carried no error
            // body.
            val bodyJson = exception.response()?.errorBody()?.string()

            failure(
                if (bodyJson != null) {
                    try {
                        // 429 is the only status parsed as BaseErrorCaptcha, and only its error
                        // field is kept in the CaptchaError.
                        if (statusCode == 429) {
                            val baseErrorCaptcha = Gson().fromJson(bodyJson, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(
                                code = statusCode,
                                httpMessage = message,
                                error = baseErrorCaptcha.error,
                            )
                        } else {
                            // Any other status that has a body is parsed as a full BaseError. For
                            // example, a 401 with a JSON body becomes ApiError(401, message,
                            // parsed BaseError).
                            val baseError = Gson().fromJson(bodyJson, BaseError::class.java)
                            AppError.ApiError(
                                code = statusCode,
                                httpMessage = message,
                                error = baseError,
                            )
                        }
                    } catch (ex: Exception) {
                        // Reached only when parsing the body above threw. If the response or its
                        // raw form is null, the safe call yields null and toString() gives the
                        // text "null", so the Cloudflare check below fails and the result is a
                        // SystemError.
                        val headers = exception.response()?.raw()?.headers.toString()
                        // Example: a 502 answered with an HTML gateway page makes Gson throw
                        // JsonSyntaxException. Since 502 >= 500, the result is ApiError(502,
                        // message, null), keeping the status for the UI instead of reporting a
                        // system fault.
                        if (ex is JsonSyntaxException && statusCode >= 500) {
                            AppError.ApiError(
                                code = statusCode,
                                httpMessage = message,
                                error = null,
                            )
                        } else if (statusCode == 403 && headers.contains("cf-chl-bypass: 1")) {
                            // Cloudflare challenge page instead of a JSON body
                            AppError.ApiError(
                                code = statusCode,
                                httpMessage = message,
                                error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)),
                            )
                        } else AppError.SystemError(ex)
                    }
                } else {
                    // There is no error body to parse, so the status code and HTTP message are the
                    // only error information kept.
                    AppError.ApiError(
                        code = statusCode,
                        httpMessage = message,
                        error = null,
                    )
                },
            )
        } catch (exception: Exception) {
            // Handles everything thrown by the call that is not an HTTP status error, such as I/O
            // failures or a response that could not be converted.
            failure(
                when (exception) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException,
                    is SocketException, is SSLHandshakeException,
                    -> {
                        // ConnectException is itself a SocketException, and all five listed types
                        // map to NetworkError, so their order in this branch does not matter.
                        AppError.NetworkError(exception)
                    }
                    is JsonSyntaxException -> {
                        val error = AppError.SystemError(exception)
                        // This JsonSyntaxException came from the call itself, not from the
                        // error-body parsing above, which has its own catch. It is recorded with
                        // Crashlytics before being returned as a SystemError.
                        FirebaseCrashlytics.getInstance().recordException(exception)
                        error
                    }
                    else -> {
                        AppError.SystemError(exception)
                    }
                },
            )
        }

        // This is the only emission after the loading state. Every caught exception reaches the
        // collector as an error Resource rather than as a thrown exception.
        emit(userResult.toResource())
    }


    /**
     * With isMigration true, no loading state is emitted and neither the session user nor the
     * campaign event is touched, but a successful update still clears recent merchants. For
     * example, updateRegion(false, "X") emits loading, and on success it saves "X" into the user
     * info, waits, fires campaignEnabled, clears merchants and then emits the success.
     */
    fun updateRegion(isMigration: Boolean, regionCode: String?): Flow<Resource<BaseResponse<ResponseRegion>?>> = flow {
        // Skipping the loading state means a migration caller receives a single item, the final
        // result.
        if (!isMigration) {
            emit(Resource.ResourceLoading())
        }
        // The request body carries both the new code and the migration flag, so the server sees
        // which kind of update this is.
        val userResult = try {
            val request = JsonObject()
            // regionCode here is the nullable parameter. Gson's addProperty stores a null String
            // as JSON null, so the key is still sent.
            request.addProperty("regionCode", regionCode)
            request.addProperty("isMigration", isMigration)
            // Shares the HttpException-before-Exception catch order explained in
            // twitterValidateToken.
            success(userApi.updateRegion(request))
        } catch (exception: HttpException) {
            // Read up front so both the parsing path and the fallback path below can use the same
            // values.
            val statusCode = exception.code()
            val message = exception.message ?: ""
            // The body stream is consumed here once and reused by both branches below.
            val bodyJson = exception.response()?.errorBody()?.string()

            // The outcome is the same as in the other functions: a status-specific parse, with
            // fallbacks when the body is not valid JSON.
            failure(
                if (bodyJson != null) {
                    try {
                        // On 429 the body is parsed as BaseErrorCaptcha even though the local is
                        // named baseError.
                        if (statusCode == 429) {
                            val baseError = Gson().fromJson(bodyJson, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(
                                code = statusCode,
                                httpMessage = message,
                                error = baseError.error,
                            )
                        } else {
                            // For any status other than 429 that has a body, the whole BaseError
                            // becomes the ApiError payload.
                            val baseError = Gson().fromJson(bodyJson, BaseError::class.java)
                            AppError.ApiError(
                                code = statusCode,
                                httpMessage = message,
                                error = baseError,
                            )
                        }
                    } catch (ex: Exception) {
                        // Evaluated only after a parse failure. A missing response turns into the
                        // text "null" and cannot match the challenge header.
                        val headers = exception.response()?.raw()?.headers.toString()
                        // A 5xx whose body is not JSON keeps its status with no parsed payload.
                        if (ex is JsonSyntaxException && statusCode >= 500) {
                            AppError.ApiError(
                                code = statusCode,
                                httpMessage = message,
                                error = null,
                            )
                        } else if (statusCode == 403 && headers.contains("cf-chl-bypass: 1")) {
                            // Cloudflare challenge page instead of a JSON body
                            AppError.ApiError(
                                code = statusCode,
                                httpMessage = message,
                                error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)),
                            )
                        } else AppError.SystemError(ex)
                    }
                } else {
                    // An HTTP error without a body keeps only the status and message.
                    AppError.ApiError(
                        code = statusCode,
                        httpMessage = message,
                        error = null,
                    )
                },
            )
        } catch (exception: Exception) {
            // Non-HTTP failures use the same network/system split as every other flow here.
            failure(
                when (exception) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException,
                    is SocketException, is SSLHandshakeException,
                    -> {
                        // Unreachable host, refused connection, timeout, broken socket and TLS
                        // failure all become NetworkError.
                        AppError.NetworkError(exception)
                    }
                    is JsonSyntaxException -> {
                        // The error object is built before the crash report is sent, but both
                        // happen before the failure is returned.
                        val error = AppError.SystemError(exception)
                        FirebaseCrashlytics.getInstance().recordException(exception)
                        error
                    }
                    else -> {
                        AppError.SystemError(exception)
                    }
                },
            )
        }
        // The result is converted once so that the side effects below run before the collector
        // receives it. The collector therefore only sees success after the session and merchant
        // state have changed.
        val result: Resource<BaseResponse<ResponseRegion>?> = userResult.toResource()
        // Only a successful update changes local state. A failed one leaves the stored user info
        // and merchants untouched.
        if (result is Resource.ResourceSuccess) {
            if (!isMigration) {
                // Reads the currently stored user to copy it. If none is stored, the safe call
                // below passes null to saveUserInfo.
                val userInfo = SessionStore.instance.getUserInfo()
                // copy keeps every other field of the stored user and replaces only regionCode
                // with the value sent to the server.
                SessionStore.instance.saveUserInfo(userInfo?.copy(regionCode = regionCode))
                // Suspends this flow for 400 ms after saving, so the success reaches the collector
                // at least that much later than the network response.
                delay(400L)
                // Fired only after the save and the delay, so an observer of campaignEnabled that
                // reads the session sees the new region.
                campaignEnabled.setValue(true)
            }
        }
        // Checked separately from the migration branch, so both migration and normal updates clear
        // the list on success.
        if (result is Resource.ResourceSuccess) {
            // Runs before the emit, so merchants recorded under the old region are gone by the
            // time the collector reacts.
            RecentMerchantStore.INSTANCE.clearRecentMerchants()
        }
        // A migration call emits only this item; a normal call emits loading first.
        emit(result)
    }

    /**
     * Sends only the Facebook access token and otherwise follows the same loading-then-result
     * pattern and error mapping as twitterValidateToken.
     */
    fun facebookValidateToken(accessToken: String): Flow<Resource<BaseResponse<ResponseValidateGoogle>?>> = flow {
        // Emitted before the request so a collector can show progress while the call suspends.
        emit(Resource.ResourceLoading())
        val userResult = try {
            val request = JsonObject()
            request.addProperty("accessToken", accessToken)
            // Any thrown exception skips the success wrapper and is mapped by one of the two
            // catches.
            success(userApi.validateFacebookToken(request))
        } catch (exception: HttpException) {
            val statusCode = exception.code()
            val message = exception.message ?: ""
            // Consumed once, so the parse attempts below work on this String.
            val bodyJson = exception.response()?.errorBody()?.string()

            failure(
                if (bodyJson != null) {
                    try {
                        // A rate-limited response is the only one that yields a CaptchaError.
                        if (statusCode == 429) {
                            val baseErrorCaptcha = Gson().fromJson(bodyJson, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(
                                code = statusCode,
                                httpMessage = message,
                                error = baseErrorCaptcha.error,
                            )
                        } else {
                            // Any other status with a body becomes an ApiError carrying the parsed
                            // BaseError.
                            val baseError = Gson().fromJson(bodyJson, BaseError::class.java)
                            AppError.ApiError(
                                code = statusCode,
                                httpMessage = message,
                                error = baseError,
                            )
                        }
                    } catch (ex: Exception) {
                        // Example: a 403 whose HTML body breaks the parse and whose headers
                        // include the line "cf-chl-bypass: 1" becomes an ApiError with the
                        // localized challenge message wrapped in a BaseError.
                        val headers = exception.response()?.raw()?.headers.toString()
                        // 5xx parse failures are checked before the Cloudflare header, but the two
                        // cannot overlap because one needs >= 500 and the other exactly 403.
                        if (ex is JsonSyntaxException && statusCode >= 500) {
                            AppError.ApiError(
                                code = statusCode,
                                httpMessage = message,
                                error = null,
                            )
                        } else if (statusCode == 403 && headers.contains("cf-chl-bypass: 1")) {
                            // Cloudflare challenge page instead of a JSON body
                            AppError.ApiError(
                                code = statusCode,
                                httpMessage = message,
                                error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)),
                            )
                        } else AppError.SystemError(ex)
                    }
                } else {
                    // Without a body there is nothing to parse, so the parsed error stays null.
                    AppError.ApiError(
                        code = statusCode,
                        httpMessage = message,
                        error = null,
                    )
                },
            )
        } catch (exception: Exception) {
            // Same network/system split as the other flows.
            failure(
                when (exception) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException,
                    is SocketException, is SSLHandshakeException,
                    -> {
                        // All five transport exception types produce the same NetworkError.
                        AppError.NetworkError(exception)
                    }
                    is JsonSyntaxException -> {
                        val error = AppError.SystemError(exception)
                        // Only conversion failures of the call itself are reported to Crashlytics;
                        // other system errors are not.
                        FirebaseCrashlytics.getInstance().recordException(exception)
                        error
                    }
                    else -> {
                        AppError.SystemError(exception)
                    }
                },
            )
        }
        // The single result emission after loading.
        emit(userResult.toResource())
    }


    /**
     * Sends the nullable idToken as "idToken"; a null value goes out as JSON null. Unlike the
     * Twitter and Facebook variants, the success type is a non-null BaseResponse, and the error
     * mapping is written as when-expressions rather than nested ifs.
     */
    fun googleValidateToken(
        idToken: String?
    ): Flow<Resource<BaseResponse<ResponseValidateGoogle>>> = flow {
        // The loading state goes out before the request body is even built.
        emit(Resource.ResourceLoading())
        // Built outside the try, so building the body cannot be turned into an error Resource.
        val params = JsonObject()
        params.addProperty("idToken", idToken)
        // The explicit Result type lets success(...) and failure(...) in the branches agree on one
        // type.
        val result: Result<AppError, BaseResponse<ResponseValidateGoogle>> = try {
            success(userApi.validateGoogleToken(params))
        } catch (e: HttpException) {
            // Status and message are captured before parsing, so the fallback branch can reuse
            // them.
            val code = e.code()
            val message = e.message ?: ""
            // Read once here; a second read of the same stream would not return the body again.
            val errorBody = e.response()?.errorBody()?.string()
            // The parse happens inside this try, so a Gson exception from any branch below lands
            // in the catch that follows.
            try {
                failure(
                    when {
                        // The null check comes first, so Gson is never given a null body, and a
                        // body-less 429 becomes a plain ApiError rather than a CaptchaError.
                        errorBody == null -> AppError.ApiError<BaseError>(code, message, null)
                        // Only 429 bodies are read as BaseErrorCaptcha, and only their error field
                        // is kept.
                        code == 429 -> AppError.CaptchaError(
                            code,
                            message,
                            Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error
                        )
                        else -> AppError.ApiError(
                            code,
                            message,
                            Gson().fromJson(errorBody, BaseError::class.java)
                        )
                    }
                )
            } catch (parseError: Exception) {
                // Headers come from the raw OkHttp response. If that is missing, the string is
                // "null" and cannot match.
                val headers = e.response()?.raw()?.headers.toString()
                // The fallback decides between a keep-the-status ApiError and a SystemError.
                failure(
                    when {
                        // Example: a 503 with a plain-text body gives ApiError(503, message,
                        // null).
                        parseError is JsonSyntaxException && code >= 500 ->
                            AppError.ApiError<BaseError>(code, message, null)
                        // Cloudflare challenge page instead of an API response
                        code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code,
                            message,
                            BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                        )
                        else -> AppError.SystemError(parseError)
                    }
                )
            }
        } catch (e: Exception) {
            // The five network types are listed one by one here, with the same outcome as the
            // grouped form used elsewhere.
            failure(
                when (e) {
                    is UnknownHostException -> AppError.NetworkError(e)
                    is ConnectException -> AppError.NetworkError(e)
                    is SocketTimeoutException -> AppError.NetworkError(e)
                    is SocketException -> AppError.NetworkError(e)
                    is SSLHandshakeException -> AppError.NetworkError(e)
                    is JsonSyntaxException -> {
                        // Reported to Crashlytics before it is wrapped, so the crash log holds the
                        // original exception.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        AppError.SystemError(e)
                    }
                    else -> AppError.SystemError(e)
                }
            )
        }
        // One loading item and one result, in that order.
        emit(result.toResource())
    }
    /**
     * An inner class, so it writes the enclosing repository's _balanceHistoryData directly. Each
     * emit replaces the LiveData value, so it must run on the main thread. For example, loading
     * after an earlier success keeps that history with the flag set to true, and a later error
     * replaces it with null data and the error.
     */
    inner class BalanceHistoryCollector :
        FlowCollector<Resource<BaseResponse<ResponseBalanceHistory?>>> {
        /**
         * Every Resource state overwrites the LiveData. None of them is ignored, unlike the
         * collect lambda in loadBalanceHistory.
         */
        override suspend fun emit(value: Resource<BaseResponse<ResponseBalanceHistory?>>) {
            // A success stores the response's result with false. An error stores null history with
            // false plus the error. Loading keeps the last history and passes true.
            when (value) {
                is Resource.ResourceSuccess -> _balanceHistoryData.value =
                    BalanceHistoryData(value.data.result, false)
                is Resource.ResourceError -> _balanceHistoryData.value =
                    BalanceHistoryData(null, false, value.error)
                is Resource.ResourceLoading -> _balanceHistoryData.value =
                    BalanceHistoryData(_balanceHistoryData.value?.responseBalanceHistory, true)
            }
        }

    }


    /**
     * Sends the caller's ApiRequest unchanged to resetPassword. Unlike most flows here, it wraps
     * the result with toResource called as a function rather than as an extension.
     */
    fun resetPassword(request : ApiRequest): Flow<Resource<BaseResponse<Any?>>> = flow {

        // The loading item always comes first, before any network work.
        emit(Resource.ResourceLoading())

        // The whole try expression is the argument of toResource, so there is exactly one result
        // emission.
        emit(toResource(try {
            // An HttpException from this call is caught before the generic Exception below.
            success(userApi.resetPassword(request))
        } catch (httpException: HttpException) {
            // Captured once and reused by both the parsing branch and the fallback branch.
            val code = httpException.code()
            val msg = httpException.message ?: ""
            // The body is read into a String once; the parse attempts below never touch the stream
            // again.
            val errorResponseString = httpException.response()?.errorBody()?.string()
            // Parsing errors thrown in either Gson branch fall through to the catch below.
            try {
                failure(
                    when {
                        // A missing body short-circuits before any parsing.
                        errorResponseString == null -> {
                            AppError.ApiError(code, msg, null)
                        }
                        // Only a rate-limit response is treated as a captcha request.
                        code == 429 -> {
                            AppError.CaptchaError(code, msg, Gson().fromJson(errorResponseString, BaseErrorCaptcha::class.java).error)
                        }
                        else -> {
                            // Every other status with a body becomes an ApiError with the parsed
                            // BaseError.
                            AppError.ApiError(code, msg, Gson().fromJson(errorResponseString, BaseError::class.java))
                        }
                    }
                )
            } catch (e: Exception) {
                // May be null when there is no raw response. The headers.toString() call below
                // then yields "null".
                val headers = httpException.response()?.raw()?.headers
                failure(
                    when {
                        // For example, a 500 whose body is an HTML error page maps to
                        // ApiError(500, msg, null).
                        e is JsonSyntaxException && code >= 500 -> {
                            AppError.ApiError(code, msg, null)
                        }
                        // Only a 403 carrying the challenge header gets the localized Cloudflare
                        // message. Any other parse failure becomes a SystemError.
                        code == 403 && headers.toString().contains("cf-chl-bypass: 1") -> {
                            AppError.ApiError(code, msg, BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)))
                        }
                        else -> {
                            // For example, a 404 with a non-JSON body reaches this branch.
                            AppError.SystemError(e)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            // Network failures and conversion failures are split here, as in every other flow.
            failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException -> {
                        // All transport-level exceptions collapse into one NetworkError.
                        AppError.NetworkError(e)
                    }
                    is JsonSyntaxException -> {
                        // Only JsonSyntaxException is reported to Crashlytics.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        AppError.SystemError(e)
                    }
                    else -> {
                        // Any other exception type becomes a SystemError without being reported.
                        AppError.SystemError(e)
                    }
                }
            )
        }))

    }

    /**
     * Starts the reset by sending the caller's ApiRequest to startPasswordReset. The success
     * payload is a nullable String; error handling matches resetPassword.
     */
    fun resetPasswordStart(request : ApiRequest): Flow<Resource<BaseResponse<String?>>> = flow {

        // The loading state is emitted before the request is sent.
        emit(Resource.ResourceLoading())

        // The result is converted in place and emitted once.
        emit(toResource(try {
            // Non-2xx answers arrive as HttpException and go to the first catch.
            success(userApi.startPasswordReset(request))
        } catch (httpException: HttpException) {
            // Captured for use in every branch below.
            val code = httpException.code()
            val msg = httpException.message ?: ""
            // The single read of the error body.
            val errorResponseString = httpException.response()?.errorBody()?.string()
            // Any Gson exception below is handled by the fallback catch.
            try {
                failure(
                    when {
                        // Without a body, only the status and message are kept.
                        errorResponseString == null -> {
                            AppError.ApiError(code, msg, null)
                        }
                        // A 429 is parsed for its captcha error.
                        code == 429 -> {
                            AppError.CaptchaError(code, msg, Gson().fromJson(errorResponseString, BaseErrorCaptcha::class.java).error)
                        }
                        else -> {
                            // Other statuses with a body are parsed as BaseError.
                            AppError.ApiError(code, msg, Gson().fromJson(errorResponseString, BaseError::class.java))
                        }
                    }
                )
            } catch (e: Exception) {
                // Null headers produce the text "null" in the check below.
                val headers = httpException.response()?.raw()?.headers
                // The fallback mapping used when parsing the body failed.
                failure(
                    when {
                        // A server error with a non-JSON body still yields an ApiError.
                        e is JsonSyntaxException && code >= 500 -> {
                            AppError.ApiError(code, msg, null)
                        }
                        // The Cloudflare message is used only for a 403 with the challenge header.
                        code == 403 && headers.toString().contains("cf-chl-bypass: 1") -> {
                            AppError.ApiError(code, msg, BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)))
                        }
                        else -> {
                            // Any other parse failure is reported as a SystemError.
                            AppError.SystemError(e)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            // Failures of the call that are not HTTP status errors.
            failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException -> {
                        // Connection-level failures become NetworkError.
                        AppError.NetworkError(e)
                    }
                    is JsonSyntaxException -> {
                        // Conversion failures are recorded in Crashlytics.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        AppError.SystemError(e)
                    }
                    else -> {
                        // Everything else becomes a SystemError.
                        AppError.SystemError(e)
                    }
                }
            )
        }))

    }

    /**
     * Unlike most flows here, no loading state is emitted, so a collector receives exactly one
     * item. The possibly null id is placed under the "facebookToken" key through the set operator
     * imported from app.network.
     */
    fun setShareFacebookId(id: String?): Flow<Resource<BaseResponse<String?>>> = flow {

        // The whole try expression feeds toResource, so this single emit is the only one.
        emit(toResource(try {
            // Built inside the try, so a failure while building the request is also mapped to an
            // error Resource.
            val obj = ApiRequest()
            obj["facebookToken"] = id
            // An HttpException from this call goes to the first catch.
            success(userApi.setFacebookShareId(obj))
        } catch (httpException: HttpException) {
            // Kept for use in every branch below.
            val code = httpException.code()
            val msg = httpException.message ?: ""
            // The error body is read once here.
            val errorResponseString = httpException.response()?.errorBody()?.string()
            // Parsing failures below go to the fallback catch.
            try {
                failure(
                    when {
                        // No body: an ApiError with only the status and message.
                        errorResponseString == null -> {
                            AppError.ApiError(code, msg, null)
                        }
                        // Rate-limited: a CaptchaError from the parsed body.
                        code == 429 -> {
                            AppError.CaptchaError(code, msg, Gson().fromJson(errorResponseString, BaseErrorCaptcha::class.java).error)
                        }
                        else -> {
                            // Any other status with a body: an ApiError with the parsed BaseError.
                            AppError.ApiError(code, msg, Gson().fromJson(errorResponseString, BaseError::class.java))
                        }
                    }
                )
            } catch (e: Exception) {
                // The check below turns null headers into "null".
                val headers = httpException.response()?.raw()?.headers
                // Chooses between a status-preserving ApiError and a SystemError.
                failure(
                    when {
                        // 5xx responses with non-JSON bodies keep their status.
                        e is JsonSyntaxException && code >= 500 -> {
                            AppError.ApiError(code, msg, null)
                        }
                        // A 403 from a Cloudflare challenge gets the localized message.
                        code == 403 && headers.toString().contains("cf-chl-bypass: 1") -> {
                            AppError.ApiError(code, msg, BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)))
                        }
                        else -> {
                            // All other parse failures become a SystemError.
                            AppError.SystemError(e)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            // Failures that are not HTTP status errors.
            failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException -> {
                        // Transport errors become NetworkError.
                        AppError.NetworkError(e)
                    }
                    is JsonSyntaxException -> {
                        // Reported to Crashlytics, then returned as a SystemError.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        AppError.SystemError(e)
                    }
                    else -> {
                        // Any other exception becomes a SystemError.
                        AppError.SystemError(e)
                    }
                }
            )
        }))
    }




    /**
     * Cache for fetchRegion. Only fetchRegion writes it, and only after a successful response, so
     * a failed refresh keeps the previous value. It lives as long as this repository instance.
     */
    private var regionData: ResponseRegionCodeResult? = null

    // Start Update email
    fun startUpdateEmail(body: ApiRequest) = flow<Resource<BaseResponse<ResponseStartVerifyEmail>>> {
        // Uses the extension forms .success() and .failure() instead of the wrapping functions,
        // with the same results. The loading state is created with an explicit null argument.
        emit(Resource.ResourceLoading(null))

        // result is whatever the try or one of its catches evaluates to.
        val result = try {
            // Sends the caller's ApiRequest to startEmailUpdateVerification.
            userApi.startEmailUpdateVerification(body).success()
        } catch (e: HttpException) {
            // Read before parsing so the fallback branch can use them too.
            val code = e.code()
            val message = e.message ?: ""
            // The single read of the error body stream.
            val errorBody = e.response()?.errorBody()?.string()
            // A Gson exception from either parsing branch is handled by the catch below.
            try {
                // The when produces the AppError, and .failure() is applied to the whole when
                // expression.
                when {
                    // A missing body skips parsing altogether.
                    errorBody == null -> AppError.ApiError<BaseError>(code, message, null)
                    // A 429 body is read for its captcha error only.
                    code == 429 -> AppError.CaptchaError(
                            code, message, Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error)
                    else -> AppError.ApiError(code, message, Gson().fromJson(errorBody, BaseError::class.java))
                }.failure()
            } catch (parseError: Exception) {
                // Only consulted after a parse failure; a missing response turns into "null".
                val headers = e.response()?.raw()?.headers.toString()
                // As above, .failure() wraps the chosen AppError.
                when {
                    // Example: a 504 with an HTML body becomes ApiError(504, message, null).
                    parseError is JsonSyntaxException && code >= 500 -> AppError.ApiError<BaseError>(code, message, null)
                    // Cloudflare answered with a challenge page instead of a JSON error body
                    code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(code, message,
                            BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)))
                    else -> AppError.SystemError(parseError)
                }.failure()
            }
        } catch (e: Exception) {
            // Each transport exception is listed separately but leads to the same NetworkError.
            when (e) {
                is UnknownHostException -> AppError.NetworkError(e)
                is ConnectException -> AppError.NetworkError(e)
                is SocketTimeoutException -> AppError.NetworkError(e)
                is SocketException -> AppError.NetworkError(e)
                is SSLHandshakeException -> AppError.NetworkError(e)
                is JsonSyntaxException -> {
                    // Recorded in Crashlytics before being wrapped.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    AppError.SystemError(e)
                }
                else -> AppError.SystemError(e)
            }.failure()
        }
        // Emitted once, after the loading state.
        emit(result.toResource())
    }

    // send email with code
    fun startVerifyEmail(body: ApiRequest) = flow<Resource<BaseResponse<ResponseStartVerifyEmail?>>> {
        // Sends the caller's ApiRequest to startEmailVerification. The success payload type is
        // nullable; otherwise this follows startUpdateEmail step for step.
        emit(Resource.ResourceLoading(null))

        // The try expression yields success or failure for the emit below.
        val result = try {
            // A non-2xx answer arrives as HttpException.
            userApi.startEmailVerification(body).success()
        } catch (e: HttpException) {
            // Kept for every branch below.
            val code = e.code()
            val message = e.message ?: ""
            // Read once; the stream cannot be reread.
            val errorBody = e.response()?.errorBody()?.string()
            // Gson exceptions below fall to the fallback catch.
            try {
                // The chosen AppError is wrapped by the trailing .failure().
                when {
                    // A body-less error keeps only the status and message.
                    errorBody == null -> AppError.ApiError<BaseError>(code, message, null)
                    // A rate-limited response becomes a CaptchaError.
                    code == 429 -> AppError.CaptchaError(
                            code, message, Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error)
                    else -> AppError.ApiError(code, message, Gson().fromJson(errorBody, BaseError::class.java))
                }.failure()
            } catch (parseError: Exception) {
                // The header text used for the Cloudflare check.
                val headers = e.response()?.raw()?.headers.toString()
                // The fallback mapping after a failed parse.
                when {
                    // 5xx responses with non-JSON bodies keep their status.
                    parseError is JsonSyntaxException && code >= 500 -> AppError.ApiError<BaseError>(code, message, null)
                    // Cloudflare answered with a challenge page instead of a JSON error body
                    code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(code, message,
                            BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)))
                    else -> AppError.SystemError(parseError)
                }.failure()
            }
        } catch (e: Exception) {
            // Same transport/system split as the other flows.
            when (e) {
                is UnknownHostException -> AppError.NetworkError(e)
                is ConnectException -> AppError.NetworkError(e)
                is SocketTimeoutException -> AppError.NetworkError(e)
                is SocketException -> AppError.NetworkError(e)
                is SSLHandshakeException -> AppError.NetworkError(e)
                is JsonSyntaxException -> {
                    // Reported to Crashlytics before it is wrapped.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    AppError.SystemError(e)
                }
                else -> AppError.SystemError(e)
            }.failure()
        }
        // The single result emission.
        emit(result.toResource())
    }

    // validate google code
    fun validateGoogleCode(token: String, pin: String) = flow {
        // Posts "token" and "pin" to the same validateGoogleToken endpoint that
        // googleValidateToken calls with "idToken". Errors go through safeApiCall, so this flow
        // uses the shared httpFailure and appError mapping rather than an inline copy. The return
        // type is inferred from the emitted values.
        emit(Resource.ResourceLoading(null))

        // addProperty fills the request body before the call; it is built outside any try.
        val body = ApiRequest().apply {
            addProperty("token", token)
            addProperty("pin", pin)
        }

        // safeApiCall catches both HTTP and other exceptions, so no try is needed here.
        val result = safeApiCall { userApi.validateGoogleToken(body) }
        // One result after the loading state.
        emit(result.toResource())
    }

    /**
     * Serves the cached region when needRefresh is false and a value is cached; otherwise it asks
     * the server. Example: the first call with needRefresh false finds regionData null and
     * fetches. A second call with needRefresh false then emits loading followed by the cached
     * value without any request.
     */
    fun fetchRegion(country: String, needRefresh: Boolean) = flow {
        // Loading is emitted even for a cache hit, so collectors always see two items.
        emit(Resource.ResourceLoading(null))

        // Both conditions are needed. needRefresh true always refetches, and an empty cache always
        // fetches.
        if (!needRefresh && regionData != null) {
            // Wraps the cached value in a new BaseResponse so a cache hit has the same type as a
            // network result.
            emit(Resource.ResourceSuccess(BaseResponse(result = regionData!!)))
            // Ends the flow here so the network call below is skipped.
            return@flow
        }

        // Uses the shared mapping; errors do not touch the cache.
        val result = safeApiCall { userApi.getCurrentRegion() }
        // also lets the cache update happen without changing what is emitted.
        emit(result.toResource().also {
            // Only a success overwrites the cache, so a failed refresh leaves the earlier value
            // for the next non-refresh call.
            if (it is Resource.ResourceSuccess) regionData = it.data.result
        })
    }



    /**
     * Sends the JSON body to validatePassword and maps failures with the shared helpers. The
     * explicit type arguments tell httpFailure and exceptionFailure which success type their
     * failure must match.
     */
    fun validatePassword(request: JsonObject): Flow<Resource<BaseResponse<ResponseValidatePassword>>> = flow {
        // The loading item comes before the request.
        emit(Resource.ResourceLoading())

        // result is the success wrapper or a failure from one of the helpers.
        val result = try {
            // An HttpException from this call goes to httpFailure.
            success(userApi.validatePassword(request))
        } catch (e: HttpException) {
            // Covers body parsing, the 5xx fallback and the Cloudflare check.
            httpFailure<BaseResponse<ResponseValidatePassword>>(e)
        } catch (e: Exception) {
            // Covers network and conversion failures.
            exceptionFailure<BaseResponse<ResponseValidatePassword>>(e)
        }

        // One result after loading.
        emit(result.toResource())
    }

    /**
     * Sends the JSON body to verifyEmail and uses the same two helpers for failures.
     */
    fun verifyEmail(request: JsonObject): Flow<Resource<BaseResponse<ResponseVerifyEmail>>> = flow {
        // Loading is emitted first.
        emit(Resource.ResourceLoading())

        // The try expression decides between success and failure.
        val result = try {
            // Non-2xx answers arrive as HttpException.
            success(userApi.verifyEmail(request))
        } catch (e: HttpException) {
            // The shared HTTP error mapping.
            httpFailure<BaseResponse<ResponseVerifyEmail>>(e)
        } catch (e: Exception) {
            // The shared non-HTTP mapping.
            exceptionFailure<BaseResponse<ResponseVerifyEmail>>(e)
        }

        // The single result emission.
        emit(result.toResource())
    }

    /**
     * Sends the JSON body to verifyPasswordReset; any success payload is accepted as Any.
     */
    fun verifyPassword(request: JsonObject): Flow<Resource<BaseResponse<Any>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())

        // Success or mapped failure.
        val result = try {
            // HttpException goes to the first catch.
            success(userApi.verifyPasswordReset(request))
        } catch (e: HttpException) {
            // The shared HTTP error mapping.
            httpFailure<BaseResponse<Any>>(e)
        } catch (e: Exception) {
            // The shared non-HTTP mapping.
            exceptionFailure<BaseResponse<Any>>(e)
        }

        // One result after loading.
        emit(result.toResource())
    }

        /**
         * Maps a non-HTTP exception into a failure. It is the same mapping as appError, already
         * wrapped in failure. T is free because a failure carries no success value, so any flow
         * can use it.
         */
        private fun <T> exceptionFailure(e: Exception): Result<AppError, T> {
            // Only JsonSyntaxException is reported; the other non-network types are silently
            // turned into a SystemError.
            return failure(
                when (e) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException, is SocketException, is SSLHandshakeException -> AppError.NetworkError(
                        e
                    )
                    is JsonSyntaxException -> {
                        // Recorded before the SystemError is built.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        AppError.SystemError(e)
                    }
                    else -> AppError.SystemError(e)
                }
            )
        }




    /**
     * Sends the JSON body to verifyEmailUpdate with the inline error mapping, using named
     * arguments for ApiError.
     */
    fun verifyUpdateEmail(
        request: JsonObject,
    ): Flow<Resource<BaseResponse<ResponseUpdateEmail>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())
        // The try expression yields success or failure.
        val result = try {
            // An HttpException from this call goes to the first catch.
            success(userApi.verifyEmailUpdate(request))
        } catch (e: HttpException) {
            // Kept for every branch below.
            val code = e.code()
            val message = e.message ?: ""
            // The error body is read into a String exactly once.
            val errorJsonString = e.response()?.errorBody()?.string()
            // Parsing failures go to the catch below.
            try {
                failure(
                    when {
                        // Without a body, only the status and message are kept.
                        errorJsonString == null -> AppError.ApiError(
                            code = code,
                            httpMessage = message,
                            error = null
                        )
                        // A 429 is parsed as a captcha error.
                        code == 429 -> AppError.CaptchaError(
                            code,
                            message,
                            Gson().fromJson(errorJsonString,
                                BaseErrorCaptcha::class.java).error
                        )
                        else -> AppError.ApiError(
                            code = code,
                            httpMessage = message,
                            error = Gson().fromJson(errorJsonString,
                                BaseError::class.java)
                        )
                    }
                )
            } catch (ex: Exception) {
                // A string template on possibly null headers yields "null", which cannot contain
                // the challenge header.
                val headers = "${e.response()?.raw()?.headers}"
                // Chooses between keeping the status and reporting a SystemError.
                failure(
                    when {
                        // Example: a 500 with an HTML page becomes an ApiError with a null error.
                        ex is JsonSyntaxException && code >= 500 -> AppError.ApiError(
                            code = code,
                            httpMessage = message,
                            error = null
                        )
                        // Cloudflare challenge page instead of an API response
                        code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code = code,
                            httpMessage = message,
                            error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                        )
                        else -> AppError.SystemError(ex)
                    }
                )
            }
        } catch (e: Exception) {
            // In the JsonSyntaxException case, apply records the exception with Crashlytics and
            // returns the same exception, which then becomes the SystemError.
            failure(when (e) {
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                -> AppError.NetworkError(e)
                is JsonSyntaxException -> AppError.SystemError(e.apply { FirebaseCrashlytics.getInstance().recordException(e) })
                else -> AppError.SystemError(e)
            })
        }
        // The single result emission.
        emit(result.toResource())
    }

    /**
     * Like verifyUpdateEmail but for verifyPhoneUpdate. The JSON body is nullable and is passed to
     * the API as given.
     */
    fun verifyUpdatePhone(
        params: JsonObject?,
    ): Flow<Resource<BaseResponse<ResponseUpdatePhone>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())
        // Success or mapped failure.
        val result = try {
            // Non-2xx answers arrive as HttpException.
            success(userApi.verifyPhoneUpdate(params))
        } catch (e: HttpException) {
            // Kept for both branches below.
            val code = e.code()
            val message = e.message ?: ""
            // A single read of the error body.
            val errorJsonString = e.response()?.errorBody()?.string()
            // Gson exceptions below fall to the fallback.
            try {
                failure(
                    when {
                        // A body-less error keeps only the status and message.
                        errorJsonString == null -> AppError.ApiError(
                            code = code,
                            httpMessage = message,
                            error = null
                        )
                        // A rate-limited response becomes a CaptchaError.
                        code == 429 -> AppError.CaptchaError(
                            code,
                            message,
                            Gson().fromJson(errorJsonString,
                                BaseErrorCaptcha::class.java).error
                        )
                        else -> AppError.ApiError(
                            code = code,
                            httpMessage = message,
                            error = Gson().fromJson(errorJsonString,
                                BaseError::class.java)
                        )
                    }
                )
            } catch (ex: Exception) {
                // A missing response produces the text "null" here.
                val headers = "${e.response()?.raw()?.headers}"
                // The fallback mapping.
                failure(
                    when {
                        // 5xx responses with non-JSON bodies keep their status.
                        ex is JsonSyntaxException && code >= 500 -> AppError.ApiError(
                            code = code,
                            httpMessage = message,
                            error = null
                        )
                        // Cloudflare challenge page instead of an API response
                        code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code = code,
                            httpMessage = message,
                            error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                        )
                        else -> AppError.SystemError(ex)
                    }
                )
            }
        } catch (e: Exception) {
            // Transport errors become NetworkError, and conversion failures are recorded and
            // become SystemError.
            failure(when (e) {
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                -> AppError.NetworkError(e)
                is JsonSyntaxException -> AppError.SystemError(e.apply { FirebaseCrashlytics.getInstance().recordException(e) })
                else -> AppError.SystemError(e)
            })
        }
        // One result after loading.
        emit(result.toResource())
    }

    /**
     * Sends the JSON body to checkActiveUser with the same inline mapping as verifyUpdateEmail.
     */
    fun activeUser(
        request: JsonObject,
    ): Flow<Resource<BaseResponse<ResponseActiveUser>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())
        // Success or mapped failure.
        val result = try {
            // An HttpException goes to the first catch.
            success(userApi.checkActiveUser(request))
        } catch (e: HttpException) {
            // Kept for every branch below.
            val code = e.code()
            val message = e.message ?: ""
            // The error body is read once.
            val errorJsonString = e.response()?.errorBody()?.string()
            // Parse failures go to the fallback catch.
            try {
                failure(
                    when {
                        // No body: status and message only.
                        errorJsonString == null -> AppError.ApiError(
                            code = code,
                            httpMessage = message,
                            error = null
                        )
                        // 429: a captcha error from the parsed body.
                        code == 429 -> AppError.CaptchaError(
                            code,
                            message,
                            Gson().fromJson(errorJsonString,
                                BaseErrorCaptcha::class.java).error
                        )
                        else -> AppError.ApiError(
                            code = code,
                            httpMessage = message,
                            error = Gson().fromJson(errorJsonString,
                                BaseError::class.java)
                        )
                    }
                )
            } catch (ex: Exception) {
                // The header text for the Cloudflare check.
                val headers = "${e.response()?.raw()?.headers}"
                // Chooses between an ApiError that keeps the status and a SystemError.
                failure(
                    when {
                        // A server error whose body is not JSON keeps its status.
                        ex is JsonSyntaxException && code >= 500 -> AppError.ApiError(
                            code = code,
                            httpMessage = message,
                            error = null
                        )
                        // Cloudflare challenge page instead of an API response
                        code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code = code,
                            httpMessage = message,
                            error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                        )
                        else -> AppError.SystemError(ex)
                    }
                )
            }
        } catch (e: Exception) {
            // The non-HTTP split, with conversion failures reported to Crashlytics.
            failure(when (e) {
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                -> AppError.NetworkError(e)
                is JsonSyntaxException -> AppError.SystemError(e.apply { FirebaseCrashlytics.getInstance().recordException(e) })
                else -> AppError.SystemError(e)
            })
        }
        // The single result emission.
        emit(result.toResource())
    }


    /**
     * The flow that loadBalanceHistory collects. It uses the shared httpFailure and appError, and
     * the declared result type fixes their type parameter.
     */
    fun fetchBalanceHistory(): Flow<Resource<BaseResponse<ResponseBalanceHistory>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())
        // The explicit type lets httpFailure infer T without a type argument.
        val result: Result<AppError, BaseResponse<ResponseBalanceHistory>> = try {
            // Non-2xx answers go to httpFailure.
            success(userApi.getBalanceHistory())
        } catch (e: HttpException) {
            // The shared HTTP error mapping.
            httpFailure(e)
        } catch (e: Exception) {
            // appError chooses NetworkError or SystemError, and failure wraps it.
            failure(appError(e))
        }
        // One result after loading.
        emit(result.toResource())
    }

    /**
     * Fetches the connected wallet through the same shared mapping as fetchBalanceHistory.
     */
    fun fetchConnectedWallet(): Flow<Resource<BaseResponse<ResponseConnectedWallet>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())
        // The declared type fixes the helpers' type parameter.
        val result: Result<AppError, BaseResponse<ResponseConnectedWallet>> = try {
            // An HttpException goes to httpFailure.
            success(userApi.getConnectedWallet())
        } catch (e: HttpException) {
            // The shared HTTP mapping.
            httpFailure(e)
        } catch (e: Exception) {
            // The shared non-HTTP mapping.
            failure(appError(e))
        }
        // The single result emission.
        emit(result.toResource())
    }

    /**
     * Calls disconnectWallet, with the same shared error mapping as fetchConnectedWallet.
     */
    fun disconnectMetamask(): Flow<Resource<BaseResponse<ResponseWallet>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())
        // The declared type fixes the helpers' type parameter.
        val result: Result<AppError, BaseResponse<ResponseWallet>> = try {
            // Non-2xx answers go to httpFailure.
            success(userApi.disconnectWallet())
        } catch (e: HttpException) {
            // The shared HTTP mapping.
            httpFailure(e)
        } catch (e: Exception) {
            // The shared non-HTTP mapping.
            failure(appError(e))
        }
        // One result after loading.
        emit(result.toResource())
    }

    /**
     * Sends the token as "idToken" but builds Resource values directly instead of going through
     * Result and toResource. Its branches differ from the other Google flows. A 400 is the status
     * parsed as BaseError, and a body-less error still gets a non-null BaseError built from its
     * status code.
     */
    fun validateGoogleFlow(token: String): Flow<Resource<BaseResponse<ResponseValidateGoogle>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())

        // resource holds the final Resource, whichever branch produced it.
        val resource: Resource<BaseResponse<ResponseValidateGoogle>> = try {
            // The request body is built inline, so an exception while building it is also caught
            // below.
            val response = userApi.validateGoogleToken(JsonObject().apply { addProperty("idToken", token) })
            // The response is wrapped directly as a success.
            Resource.ResourceSuccess(response)
        } catch (throwable: HttpException) {
            // orEmpty gives "" when the exception has no message.
            val errorMessage = throwable.message.orEmpty()
            // The status code drives every branch below.
            val errorCode = throwable.code()
            // A single read of the error body.
            val strError = throwable.response()?.errorBody()?.string()
            // Gson exceptions below go to the fallback catch.
            try {
                // Only a present body is parsed.
                if (strError != null) {
                    // A 400 body is parsed as a full BaseError.
                    if (errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                        // Validation errors for the submitted token
                        val error = Gson().fromJson(strError, BaseError::class.java)
                        // The parsed error is passed through unchanged.
                        Resource.ResourceError(AppError.ApiError(errorCode, errorMessage, error))
                    } else {
                        // Any other status that has a body is parsed as BaseErrorCaptcha.
                        val error = Gson().fromJson(strError, BaseErrorCaptcha::class.java)
                        // Only the captcha error field is kept.
                        Resource.ResourceError(AppError.CaptchaError(errorCode, errorMessage, error.error))
                    }
                } else {
                    // Example: a 503 with no body gives ApiError("503", message, null) inside a
                    // BaseError, so the UI still receives an error object.
                    val error = ApiError(errorCode.toString(), errorMessage, null)

                    // Both the outer code and the inner error carry the status.
                    Resource.ResourceError(AppError.ApiError(errorCode, errorMessage, BaseError(null, error)))
                }
            } catch (systemThrowable: Exception) {
                // A server error whose body could not be parsed gets the same code-as-string
                // wrapper as a missing body.
                if (systemThrowable is JsonSyntaxException && errorCode >= 500) {
                    // Server errors may come back with a non-JSON body
                    val error = ApiError(errorCode.toString(), errorMessage, null)

                    // The same shape as the body-less case above.
                    Resource.ResourceError(AppError.ApiError(errorCode, errorMessage, BaseError(null, error)))
                } else if (errorCode == 403 && throwable.response()?.raw()?.headers.toString().contains("cf-chl-bypass: 1")) {
                    // A 403 carrying the challenge header gets the localized Cloudflare message
                    // instead of the code string.
                    val error = ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)

                    // The Cloudflare message is wrapped the same way as the other errors.
                    Resource.ResourceError(AppError.ApiError(errorCode, errorMessage, BaseError(null, error)))
                } else Resource.ResourceError(AppError.SystemError(systemThrowable))
            }
        } catch (throwable: Exception) {
            // The same five transport exception types as elsewhere become NetworkError.
            if (throwable is UnknownHostException || throwable is ConnectException ||
                throwable is SocketTimeoutException || throwable is SocketException ||
                throwable is SSLHandshakeException
            ) {
                // The exception is wrapped directly as an error Resource.
                Resource.ResourceError(AppError.NetworkError(throwable))
            } else {
                // Only conversion failures are recorded in Crashlytics. Every other non-network
                // exception still becomes a SystemError below.
                if (throwable is JsonSyntaxException)
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                // Reported or not, the outcome is a SystemError.
                Resource.ResourceError(AppError.SystemError(throwable))
            }
        }
        // Exactly one emission after loading.
        emit(resource)
    }

    /** --- Shared error mapping for the Result<AppError, T> / Resource flows --- */
    private fun <T> httpFailure(e: HttpException): Result<AppError, T> {
        // The shared version of the inline HTTP error mapping repeated throughout this class.
        // Example: a 429 with a JSON body returns failure(CaptchaError(429, message, parsed
        // captcha error)). A 401 with a JSON body returns failure(ApiError(401, message, parsed
        // BaseError)).
        val errorMessage = e.message.orEmpty()
        // Read before parsing so both branches can use it.
        val errorCode = e.code()
        // The error body stream is read once and reused.
        val strError = e.response()?.errorBody()?.string()
        // The try expression yields the AppError, and failure wraps it in every path.
        return failure(
            try {
                // A missing body skips parsing.
                if (strError != null) {
                    // Only 429 is read as a captcha body.
                    if (errorCode == 429) {
                        // A malformed body throws here and is handled by the catch.
                        val captcha = Gson().fromJson(strError, BaseErrorCaptcha::class.java)
                        AppError.CaptchaError(errorCode, errorMessage, captcha.error)
                    } else {
                        // Any other status with a body becomes an ApiError with the parsed error.
                        AppError.ApiError(
                            errorCode,
                            errorMessage,
                            Gson().fromJson(strError, BaseError::class.java) as ErrorResponse
                        )
                    }
                } else {
                    // Without a body, only the status and message are kept.
                    AppError.ApiError(errorCode, errorMessage, null)
                }
            } catch (systemThrowable: Exception) {
                // Read only after a parse failure; it may be null.
                val headers = e.response()?.raw()?.headers

                // The fallback after a failed parse.
                when {
                    // 5xx responses whose bodies are not JSON keep their status with no parsed
                    // payload.
                    systemThrowable is JsonSyntaxException && errorCode >= 500 ->
                        AppError.ApiError(errorCode, errorMessage, null)
                    // On null headers, toString() gives "null", so only a real challenge header
                    // matches.
                    errorCode == 403 && headers.toString().contains("cf-chl-bypass: 1") ->
                        AppError.ApiError(errorCode, errorMessage, BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)))
                    else -> AppError.SystemError(systemThrowable)
                }
            }
        )
    }

    /**
     * Runs any suspending API call and turns its outcome into a Result. HttpException is handled
     * by httpFailure and anything else by appError. Only validateGoogleCode and fetchRegion use
     * it.
     */
    private suspend fun <T> safeApiCall(call: suspend () -> T): Result<AppError, T> = try {
        // A successful call is wrapped as a success.
        success(call())
    } catch (e: HttpException) {
        // Caught before the generic Exception below, so status errors keep their code.
        httpFailure(e)
    } catch (e: Exception) {
        // Network and other failures.
        failure(appError(e))
    }

    // The chart data of one balance-history response, loaded.
    private fun calculateBalance(data: ResponseBalanceHistory?): BalanceHistoryData =
        BalanceHistoryData(data, false)

    /**
     * Maps a non-HTTP exception to an AppError without wrapping it. Five transport exception types
     * give NetworkError. A JsonSyntaxException is recorded in Crashlytics and gives SystemError,
     * and anything else gives SystemError without a report.
     */
    private fun appError(e: Exception): AppError = when (e) {
        is UnknownHostException, is ConnectException, is SocketTimeoutException,
        is SocketException, is SSLHandshakeException -> AppError.NetworkError(e)
        is JsonSyntaxException -> {
            // The crash report is sent before the error is returned.
            FirebaseCrashlytics.getInstance().recordException(e)
            AppError.SystemError(e)
        }
        else -> AppError.SystemError(e)
    }



    /**
     * fetchCurrentRegionCode
     *
     * @return [Flow<Resource<BaseResponse<ResponseRegionCodeResult>>>]
     */
    fun fetchCurrentRegionCode(): Flow<Resource<BaseResponse<ResponseRegionCodeResult>>> = flow {
        // Calls getCurrentRegion, the same endpoint fetchRegion uses, but never reads or fills the
        // regionData cache, so every collection sends a request.
        emit(Resource.ResourceLoading())

        // The try expression yields success or failure.
        val result = try {
            // The .success() extension form wraps the response.
            userApi.getCurrentRegion().success()
        } catch (httpEx: HttpException) {
            // Kept for every branch below.
            val statusCode = httpEx.code()
            // An exception without a message gives "".
            val statusMsg = httpEx.message ?: ""
            // A single read of the error body.
            val errRes = httpEx.response()?.errorBody()?.string()
            // Parse failures go to the catch below.
            try {
                // The when picks the AppError, and .failure() wraps it.
                when {
                    // A missing body skips parsing.
                    errRes == null -> AppError.ApiError(code = statusCode, httpMessage = statusMsg, error = null)

                    // Only 429 yields a CaptchaError.
                    statusCode == 429 -> AppError.CaptchaError(
                        code = statusCode,
                        httpMessage = statusMsg,
                        error = Gson().fromJson(errRes, BaseErrorCaptcha::class.java).error
                    )

                    else -> AppError.ApiError(
                        code = statusCode,
                        httpMessage = statusMsg,
                        error = Gson().fromJson(errRes, BaseError::class.java)
                    )
                }.failure()
            } catch (ex: Exception) {
                // A missing response gives the text "null" and cannot match.
                val headerString = httpEx.response()?.raw()?.headers.toString()
                // The fallback mapping.
                when {
                    // Example: a 502 with an HTML body becomes an ApiError with a null error.
                    ex is JsonSyntaxException && statusCode >= 500 ->
                        AppError.ApiError(code = statusCode, httpMessage = statusMsg, error = null)

                    // Cloudflare challenge response
                    statusCode == 403 && headerString.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                        code = statusCode,
                        httpMessage = statusMsg,
                        error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                    )

                    else -> AppError.SystemError(exception = ex)
                }.failure()
            }
        } catch (ex: Exception) {
            // The non-HTTP split; each branch applies .failure() itself.
            when (ex) {
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException -> AppError.NetworkError(exception = ex).failure()

                is JsonSyntaxException -> {
                    // Reported before it is wrapped.
                    FirebaseCrashlytics.getInstance().recordException(ex)

                    // Conversion failures become a SystemError.
                    AppError.SystemError(exception = ex).failure()
                }

                else -> AppError.SystemError(exception = ex).failure()
            }
        }

        // One result after loading.
        emit(result.toResource())
    }

    /**
     * fetchFacebookUserName
     *
     * @param userId [String] userId
     * @return [Flow<Resource<BaseResponse<ResposeFacebookUserName>>>]
     */
    fun fetchFacebookUserName(userId: String?): Flow<Resource<BaseResponse<ResposeFacebookUserName>>> =
        flow {

            // No loading state is emitted, so collectors receive exactly one item. The nullable
            // userId is passed to getFacebookUsername unchanged.
            val result = try {
                // The response is wrapped with the .success() extension.
                userApi.getFacebookUsername(userId).success()
            } catch (httpEx: HttpException) {
                // Kept for every branch below.
                val statusCode = httpEx.code()
                // A missing message becomes "".
                val statusMsg = httpEx.message ?: ""
                // The body stream is read once.
                val errRes = httpEx.response()?.errorBody()?.string()
                // Parse failures go to the fallback catch.
                try {
                    // The when picks the AppError, and .failure() wraps it.
                    when {
                        // A missing body keeps only the status and message.
                        errRes == null -> AppError.ApiError(code = statusCode, httpMessage = statusMsg, error = null)

                        // A 429 body is parsed as a captcha error.
                        statusCode == 429 -> AppError.CaptchaError(
                            code = statusCode,
                            httpMessage = statusMsg,
                            error = Gson().fromJson(
                                errRes,
                                BaseErrorCaptcha::class.java
                            ).error
                        )

                        else -> AppError.ApiError(
                            code = statusCode,
                            httpMessage = statusMsg,
                            error = Gson().fromJson(errRes, BaseError::class.java)
                        )
                    }.failure()
                } catch (ex: Exception) {
                    // A missing response gives "null".
                    val headerString = httpEx.response()?.raw()?.headers.toString()
                    // The fallback after a failed parse.
                    when {
                        // Server errors with non-JSON bodies keep their status.
                        ex is JsonSyntaxException && statusCode >= 500 ->
                            AppError.ApiError(code = statusCode, httpMessage = statusMsg, error = null)

                        // Cloudflare challenge response
                        statusCode == 403 && headerString.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code = statusCode,
                            httpMessage = statusMsg,
                            error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                        )

                        else -> AppError.SystemError(exception = ex)
                    }.failure()
                }
            } catch (ex: Exception) {
                // The transport/system split.
                when (ex) {
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException -> AppError.NetworkError(exception = ex).failure()

                    is JsonSyntaxException -> {
                        // Conversion failures are recorded in Crashlytics.
                        FirebaseCrashlytics.getInstance().recordException(ex)

                        // Then wrapped as a SystemError.
                        AppError.SystemError(exception = ex).failure()
                    }

                    else -> AppError.SystemError(exception = ex).failure()
                }
            }

            // The only emission of this flow.
            emit(result.toResource())
        }

    /**
     * fetchShoppingCampaign
     * @param language [String]
     * @return [Flow<Resource<BaseResponse<ResponseShoppingCampaign>>>]
     */
    fun fetchShoppingCampaign(language: String): Flow<Resource<BaseResponse<ResponseShoppingCampaign>>> =
        flow {
            // Like fetchFacebookUserName, emits only the final result with no loading state. The
            // language is passed to getShoppingCampaigns.
            val result = try {
                // The .success() extension wraps the response.
                userApi.getShoppingCampaigns(language).success()
            } catch (httpEx: HttpException) {
                // Kept for every branch below.
                val statusCode = httpEx.code()
                // A missing message becomes "".
                val statusMsg = httpEx.message ?: ""
                // A single read of the error body.
                val errRes = httpEx.response()?.errorBody()?.string()
                // Parse failures go to the fallback catch.
                try {
                    // The when picks the AppError for .failure().
                    when {
                        // A missing body skips parsing.
                        errRes == null -> AppError.ApiError(code = statusCode, httpMessage = statusMsg, error = null)

                        // Only 429 becomes a CaptchaError.
                        statusCode == 429 -> AppError.CaptchaError(
                            code = statusCode,
                            httpMessage = statusMsg,
                            error = Gson().fromJson(
                                errRes,
                                BaseErrorCaptcha::class.java
                            ).error
                        )

                        else -> AppError.ApiError(
                            code = statusCode,
                            httpMessage = statusMsg,
                            error = Gson().fromJson(errRes, BaseError::class.java)
                        )
                    }.failure()
                } catch (ex: Exception) {
                    // A missing response gives "null".
                    val headerString = httpEx.response()?.raw()?.headers.toString()
                    // The fallback mapping.
                    when {
                        // 5xx responses with non-JSON bodies keep their status.
                        ex is JsonSyntaxException && statusCode >= 500 ->
                            AppError.ApiError(code = statusCode, httpMessage = statusMsg, error = null)

                        // Cloudflare challenge response
                        statusCode == 403 && headerString.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code = statusCode,
                            httpMessage = statusMsg,
                            error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                        )

                        else -> AppError.SystemError(exception = ex)
                    }.failure()
                }
            } catch (ex: Exception) {
                // The non-HTTP split.
                when (ex) {
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException -> AppError.NetworkError(exception = ex).failure()

                    is JsonSyntaxException -> {
                        // Reported before it is wrapped.
                        FirebaseCrashlytics.getInstance().recordException(ex)

                        // Then returned as a SystemError.
                        AppError.SystemError(exception = ex).failure()
                    }

                    else -> AppError.SystemError(exception = ex).failure()
                }
            }

            // The single emission.
            emit(result.toResource())

        }



    /**
     * Fetches the user profile for the given language. A single catch for all exceptions
     * dispatches on type with when. HttpException is tested first, which gives the same outcome as
     * the separate catch blocks used elsewhere.
     */
    fun getUserDetail(appLanguage: String): Flow<Resource<BaseResponse<UserInfo>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())
        // The try expression yields success or failure.
        val result = try {
            // Any exception from this call goes to the single catch.
            success(userApi.getUserInfo(appLanguage))
        } catch (exception: Exception) {
            // The when branch chosen by exception type returns the failure.
            when (exception) {
                is HttpException -> {
                    // Kept for every branch below.
                    val errorCode = exception.code()
                    // A missing message becomes "".
                    val errorMessage = exception.message ?: ""
                    // A single read of the error body.
                    val errorResponse = exception.response()?.errorBody()?.string()
                    // Parse failures go to the inner catch.
                    try {
                        // No body: the status and message only.
                        if (errorResponse == null) {
                            failure(
                                AppError.ApiError(
                                    code = errorCode,
                                    httpMessage = errorMessage,
                                    error = null
                                )
                            )
                        } else if (errorCode == 429) {
                            // Only a 429 body is parsed as BaseErrorCaptcha.
                            val error = Gson().fromJson(errorResponse, BaseErrorCaptcha::class.java)
                            failure(
                                AppError.CaptchaError(
                                    code = errorCode,
                                    httpMessage = errorMessage,
                                    error = error.error
                                )
                            )
                        } else {
                            // Any other status with a body is parsed as BaseError.
                            val error = Gson().fromJson(errorResponse, BaseError::class.java)
                            failure(
                                AppError.ApiError(
                                    code = errorCode,
                                    httpMessage = errorMessage,
                                    error = error
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // A missing response gives "null", which cannot match the challenge
                        // header.
                        val errorHeader =
                            exception.response()?.raw()?.headers.toString()
                        // The fallback mapping after a failed parse.
                        failure(
                            if (e is JsonSyntaxException && errorCode >= 500) {
                                // Example: a 500 with an HTML body becomes ApiError(500, message,
                                // null).
                                AppError.ApiError(
                                    code = errorCode,
                                    httpMessage = errorMessage,
                                    error = null
                                )
                            } else if (errorCode == 403 && errorHeader.contains("cf-chl-bypass: 1")) {
                                // A 403 with the challenge header gets the localized Cloudflare
                                // message.
                                AppError.ApiError(
                                    code = errorCode,
                                    httpMessage = errorMessage,
                                    error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )
                            } else {
                                // All other parse failures become a SystemError.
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
                    // Conversion failures of the call are reported, then wrapped.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    // The reported exception becomes a SystemError.
                    failure(AppError.SystemError(exception = exception))
                }
                else -> failure(AppError.SystemError(exception = exception))
            }
        }
        // One result after loading.
        emit(result.toResource())
    }

    /**
     * Returns SessionStore's LiveData directly without any network call, so it reflects whatever
     * saveUserInfo last stored, such as the region written by updateRegion.
     */
    fun getUserInfo() = SessionStore.userInfoLiveData

    /**
     * Sends a non-null token as "idToken". It matches googleValidateToken except that one catch
     * dispatches on exception type with when.
     */
    fun validateGoogle(token: String): Flow<Resource<BaseResponse<ResponseValidateGoogle>>> {
        // The flow is cold, so nothing happens until it is collected.
        return flow {
            // Loading first.
            emit(Resource.ResourceLoading())
            // Success or mapped failure.
            val result = try {
                // The request body is built inline, inside the try.
                success(userApi.validateGoogleToken(JsonObject().apply { addProperty("idToken", token) }))
            } catch (exception: Exception) {
                // HttpException is tested first so status errors keep their code.
                when (exception) {
                    is HttpException -> {
                        // Kept for every branch below.
                        val errorCode = exception.code()
                        // A missing message becomes "".
                        val errorMessage = exception.message ?: ""
                        // A single read of the error body.
                        val errorResponse = exception.response()?.errorBody()?.string()
                        // Parse failures go to the inner catch.
                        try {
                            // No body: status and message only.
                            if (errorResponse == null) {
                                failure(
                                    AppError.ApiError(
                                        code = errorCode,
                                        httpMessage = errorMessage,
                                        error = null
                                    )
                                )
                            } else if (errorCode == 429) {
                                // Only a 429 body is parsed for its captcha error.
                                val error = Gson().fromJson(errorResponse, BaseErrorCaptcha::class.java)
                                failure(
                                    AppError.CaptchaError(
                                        code = errorCode,
                                        httpMessage = errorMessage,
                                        error = error.error
                                    )
                                )
                            } else {
                                // Any other status with a body is parsed as BaseError.
                                val error = Gson().fromJson(errorResponse, BaseError::class.java)
                                failure(
                                    AppError.ApiError(
                                        code = errorCode,
                                        httpMessage = errorMessage,
                                        error = error
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // A missing response gives the text "null".
                            val errorHeader =
                                exception.response()?.raw()?.headers.toString()
                            // The fallback mapping.
                            failure(
                                if (e is JsonSyntaxException && errorCode >= 500) {
                                    // 5xx responses with non-JSON bodies keep their status.
                                    AppError.ApiError(
                                        code = errorCode,
                                        httpMessage = errorMessage,
                                        error = null
                                    )
                                } else if (errorCode == 403 && errorHeader.contains("cf-chl-bypass: 1")) {
                                    // A 403 with the challenge header gets the Cloudflare message.
                                    AppError.ApiError(
                                        code = errorCode,
                                        httpMessage = errorMessage,
                                        error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                    )
                                } else {
                                    // Any other parse failure becomes a SystemError.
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
                        // Reported to Crashlytics first.
                        FirebaseCrashlytics.getInstance().recordException(exception)
                        // Then wrapped as a SystemError.
                        failure(AppError.SystemError(exception = exception))
                    }
                    else -> failure(AppError.SystemError(exception = exception))
                }
            }
            // One result after loading.
            emit(result.toResource())
        }
    }

    /**
     * Loads one page of GuaranteedValueSales by passing page and pageSize to getUsdtTransfers
     * unchanged. The result arrives inside a paging response.
     */
    fun guaranteedValueSalesHistory(
        page: Int,
        pageSize: Int
    ): Flow<Resource<BaseResponse<ResponsePaging<List<GuaranteedValueSales>>>>> = flow {

        // Loading first.
        emit(Resource.ResourceLoading())

        // The try expression yields success or failure.
        val result = try {
            // Any exception goes to the single catch below.
            success(userApi.getUsdtTransfers(page,pageSize))
        } catch (exception: Exception) {
            // HttpException is tested first, before the transport types.
            when (exception) {
                is HttpException -> {
                    // Kept for every branch below.
                    val errorCode = exception.code()
                    // A missing message becomes "".
                    val errorMessage = exception.message ?: ""
                    // A single read of the error body.
                    val errorResponse = exception.response()?.errorBody()?.string()
                    // Parse failures go to the inner catch.
                    try {
                        // No body: status and message only.
                        if (errorResponse == null) {
                            failure(
                                AppError.ApiError(
                                    code = errorCode,
                                    httpMessage = errorMessage,
                                    error = null
                                )
                            )
                        } else if (errorCode == 429) {
                            // 429: parsed for the captcha error.
                            val error = Gson().fromJson(errorResponse, BaseErrorCaptcha::class.java)
                            failure(
                                AppError.CaptchaError(
                                    code = errorCode,
                                    httpMessage = errorMessage,
                                    error = error.error
                                )
                            )
                        } else {
                            // Any other status with a body: parsed as BaseError.
                            val error = Gson().fromJson(errorResponse, BaseError::class.java)
                            failure(
                                AppError.ApiError(
                                    code = errorCode,
                                    httpMessage = errorMessage,
                                    error = error
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // A missing response gives "null".
                        val errorHeader =
                            exception.response()?.raw()?.headers.toString()
                        // The fallback mapping.
                        failure(
                            if (e is JsonSyntaxException && errorCode >= 500) {
                                // Server errors with non-JSON bodies keep their status.
                                AppError.ApiError(
                                    code = errorCode,
                                    httpMessage = errorMessage,
                                    error = null
                                )
                            } else if (errorCode == 403 && errorHeader.contains("cf-chl-bypass: 1")) {
                                // A Cloudflare 403 gets the localized message.
                                AppError.ApiError(
                                    code = errorCode,
                                    httpMessage = errorMessage,
                                    error = BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )
                            } else {
                                // Any other parse failure becomes a SystemError.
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
                    // Reported before it is wrapped.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    // Then returned as a SystemError.
                    failure(AppError.SystemError(exception = exception))
                }
                else -> failure(AppError.SystemError(exception = exception))
            }
        }
        // One result after loading.
        emit(result.toResource())
    }

    /**
     * Starts a fire-and-forget load into the balance-history LiveData instead of returning a flow.
     * The coroutine belongs to the caller's scope, so cancelling that scope stops it. With a null
     * or blank session token, nothing is launched and the LiveData keeps its current value.
     */
    fun loadBalanceHistory(scope: CoroutineScope) {
        // The guard reads the token LiveData's current value once, at call time.
        if (!SessionStore.tokenLiveData.value.isNullOrBlank()) {
            // The Main dispatcher is required because the success branch writes LiveData through
            // .value.
            scope.launch(Dispatchers.Main) {
                // A new cold flow; the request is sent when collect starts below.
                val response = fetchBalanceHistory()
                // Collects every emission of fetchBalanceHistory, loading included.
                response.collect {
                    // Only success changes state here, unlike BalanceHistoryCollector, which also
                    // records loading and errors.
                    when (it) {
                        is Resource.ResourceSuccess -> {
                            // The payload of the success Resource.
                            val dataResponse = it.data!!
                            // A response that arrives as a success but has a success flag of false
                            // or null is ignored; the == true comparison also handles a null flag.
                            if (dataResponse.success == true) {
                                // Writes through the balanceHistory alias, so observers of
                                // balanceHistoryData see the new value too.
                                balanceHistory.value = calculateBalance(dataResponse.result)
                            }
                        }
                        else -> {
                            // Returns from the lambda for this item only. Collection goes on, so
                            // loading and error items leave the LiveData unchanged.
                            return@collect
                        }
                    }
                }
            }
        }

    }


    // Each wallet loader emits a loading state, calls the API and maps the outcome or error to a resource.
    fun loadConnectCoinBase(appLanguage: String): Flow<Resource<BaseResponse<ResponseWallet>>> = flow {
        // Asks getCoinbaseDeeplink for a wallet response in the given language.
        emit(Resource.ResourceLoading())
        // The try expression yields success or failure.
        val result = try {
            // An HttpException here goes to the first catch.
            val response = userApi.getCoinbaseDeeplink(appLanguage)
            // The response is wrapped as a success.
            success(response)
        } catch (e: HttpException) {
            // Kept for every branch below.
            val statusCode = e.code()
            // A missing message becomes "".
            val errorMessage = e.message ?: ""
            // A single read of the error body.
            val errorJsonString = e.response()?.errorBody()?.string()

            // Parse failures go to the fallback catch.
            try {
                // failure wraps whichever AppError the nested if produces.
                failure(
                    if (errorJsonString != null) {
                        // A 429 body is read as a captcha error.
                        if (statusCode == 429) {
                            // A malformed body throws here and is handled by the fallback.
                            val response = Gson().fromJson(errorJsonString, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(statusCode, errorMessage, response.error)
                        } else {
                            // Any other status with a body is read as BaseError.
                            val response = Gson().fromJson(errorJsonString, BaseError::class.java)
                            AppError.ApiError(statusCode, errorMessage, response)
                        }
                    } else {
                        // Without a body, only the status and message are kept.
                        AppError.ApiError(statusCode, errorMessage, null)
                    }
                )
            } catch (exception: Exception) {
                // May be null when no raw response exists.
                val responseHeaders = e.response()?.raw()?.headers
                // Unlike most flows, null headers become "", which also cannot contain the
                // challenge header.
                val headersData = if (responseHeaders != null) {
                    responseHeaders.toString()
                } else {
                    ""
                }

                // The fallback mapping after a failed parse.
                failure(
                    if (exception is JsonSyntaxException && statusCode >= 500) {
                        // Example: a 503 with an HTML body becomes ApiError(503, errorMessage,
                        // null).
                        AppError.ApiError(statusCode, errorMessage, null)
                    } else if (statusCode == 403 && headersData.contains("cf-chl-bypass: 1")) {
                        // A Cloudflare challenge answered the request instead of the API
                        AppError.ApiError(statusCode, errorMessage, BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)))
                    } else {
                        // Any other parse failure is wrapped as a SystemError.
                        AppError.SystemError(exception)
                    }
                )
            }
        } catch (e: Exception) {
            // The AppError is computed first and wrapped in failure below.
            val error = when (e) {
                is UnknownHostException -> AppError.NetworkError(e)
                is ConnectException -> AppError.NetworkError(e)
                is SocketTimeoutException -> AppError.NetworkError(e)
                is SocketException -> AppError.NetworkError(e)
                is SSLHandshakeException -> AppError.NetworkError(e)
                is JsonSyntaxException -> {
                    // Conversion failures of the call are reported.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // Then turned into a SystemError.
                    AppError.SystemError(e)
                }
                else -> AppError.SystemError(e)
            }

            // The mapped error becomes the failure result.
            failure(error)
        }

        // One result after loading.
        emit(result.toResource())
    }

    /**
     * The same structure as loadConnectCoinBase, but calls getMetamaskDeeplink.
     */
    fun loadConnectMetamask(appLanguage: String): Flow<Resource<BaseResponse<ResponseWallet>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())
        // The try expression yields success or failure.
        val result = try {
            // An HttpException here goes to the first catch.
            val response = userApi.getMetamaskDeeplink(appLanguage)
            // The response is wrapped as a success.
            success(response)
        } catch (e: HttpException) {
            // Kept for every branch below.
            val statusCode = e.code()
            // A missing message becomes "".
            val errorMessage = e.message ?: ""
            // A single read of the error body.
            val errorJsonString = e.response()?.errorBody()?.string()

            // Parse failures go to the fallback catch.
            try {
                // failure wraps the AppError chosen below.
                failure(
                    if (errorJsonString != null) {
                        // 429: a captcha error from the body.
                        if (statusCode == 429) {
                            // A malformed body throws here.
                            val response = Gson().fromJson(errorJsonString, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(statusCode, errorMessage, response.error)
                        } else {
                            // Other statuses with a body: parsed as BaseError.
                            val response = Gson().fromJson(errorJsonString, BaseError::class.java)
                            AppError.ApiError(statusCode, errorMessage, response)
                        }
                    } else {
                        // No body: status and message only.
                        AppError.ApiError(statusCode, errorMessage, null)
                    }
                )
            } catch (exception: Exception) {
                // May be null.
                val responseHeaders = e.response()?.raw()?.headers
                // Null headers become "" and cannot match the challenge header.
                val headersData = if (responseHeaders != null) {
                    responseHeaders.toString()
                } else {
                    ""
                }

                // The fallback mapping.
                failure(
                    if (exception is JsonSyntaxException && statusCode >= 500) {
                        // Server errors with non-JSON bodies keep their status.
                        AppError.ApiError(statusCode, errorMessage, null)
                    } else if (statusCode == 403 && headersData.contains("cf-chl-bypass: 1")) {
                        // A Cloudflare challenge answered the request instead of the API
                        AppError.ApiError(statusCode, errorMessage, BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)))
                    } else {
                        // Any other parse failure becomes a SystemError.
                        AppError.SystemError(exception)
                    }
                )
            }
        } catch (e: Exception) {
            // The error is computed first, then wrapped below.
            val error = when (e) {
                is UnknownHostException -> AppError.NetworkError(e)
                is ConnectException -> AppError.NetworkError(e)
                is SocketTimeoutException -> AppError.NetworkError(e)
                is SocketException -> AppError.NetworkError(e)
                is SSLHandshakeException -> AppError.NetworkError(e)
                is JsonSyntaxException -> {
                    // Reported to Crashlytics.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // Then turned into a SystemError.
                    AppError.SystemError(e)
                }
                else -> AppError.SystemError(e)
            }

            // Wrapped as the failure result.
            failure(error)
        }

        // One result after loading.
        emit(result.toResource())
    }

    /**
     * The same structure as loadConnectCoinBase, but calls getWalletConnectDeeplink.
     */
    fun loadConnectWalletConnect(appLanguage: String): Flow<Resource<BaseResponse<ResponseWallet>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())
        // The try expression yields success or failure.
        val result = try {
            // An HttpException here goes to the first catch.
            val response = userApi.getWalletConnectDeeplink(appLanguage)
            // The response is wrapped as a success.
            success(response)
        } catch (e: HttpException) {
            // Kept for every branch below.
            val statusCode = e.code()
            // A missing message becomes "".
            val errorMessage = e.message ?: ""
            // A single read of the error body.
            val errorJsonString = e.response()?.errorBody()?.string()

            // Parse failures go to the fallback catch.
            try {
                // failure wraps the chosen AppError.
                failure(
                    if (errorJsonString != null) {
                        // 429: a captcha error.
                        if (statusCode == 429) {
                            // A malformed body throws here.
                            val response = Gson().fromJson(errorJsonString, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(statusCode, errorMessage, response.error)
                        } else {
                            // Other statuses with a body: a BaseError payload.
                            val response = Gson().fromJson(errorJsonString, BaseError::class.java)
                            AppError.ApiError(statusCode, errorMessage, response)
                        }
                    } else {
                        // No body: status and message only.
                        AppError.ApiError(statusCode, errorMessage, null)
                    }
                )
            } catch (exception: Exception) {
                // May be null.
                val responseHeaders = e.response()?.raw()?.headers
                // Null headers become "".
                val headersData = if (responseHeaders != null) {
                    responseHeaders.toString()
                } else {
                    ""
                }

                // The fallback mapping.
                failure(
                    if (exception is JsonSyntaxException && statusCode >= 500) {
                        // 5xx responses with non-JSON bodies keep their status.
                        AppError.ApiError(statusCode, errorMessage, null)
                    } else if (statusCode == 403 && headersData.contains("cf-chl-bypass: 1")) {
                        // A Cloudflare challenge answered the request instead of the API
                        AppError.ApiError(statusCode, errorMessage, BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)))
                    } else {
                        // Any other parse failure becomes a SystemError.
                        AppError.SystemError(exception)
                    }
                )
            }
        } catch (e: Exception) {
            // The error is computed first, then wrapped below.
            val error = when (e) {
                is UnknownHostException -> AppError.NetworkError(e)
                is ConnectException -> AppError.NetworkError(e)
                is SocketTimeoutException -> AppError.NetworkError(e)
                is SocketException -> AppError.NetworkError(e)
                is SSLHandshakeException -> AppError.NetworkError(e)
                is JsonSyntaxException -> {
                    // Reported to Crashlytics.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // Then turned into a SystemError.
                    AppError.SystemError(e)
                }
                else -> AppError.SystemError(e)
            }

            // Wrapped as the failure result.
            failure(error)
        }

        // One result after loading.
        emit(result.toResource())
    }

    /**
     * Sends the login JSON to userApi.login. It changes no local state itself, so storing the
     * session is left to the collector.
     */
    fun login(request: JsonObject) = flow<Resource<BaseResponse<ResponseLogin>>> {
        // Loading first.
        emit(Resource.ResourceLoading())
        // The try expression yields success or failure.
        val result = try {
            // An HttpException goes to the first catch.
            success(userApi.login(request))
        } catch (e: HttpException) {
            // Kept for every branch below.
            val code = e.code()
            // A missing message becomes "".
            val message = e.message ?: ""
            // A single read of the error body.
            val errorBody = e.response()?.errorBody()?.string()
            // Parse failures go to the fallback catch.
            try {
                // failure wraps the AppError chosen by the when.
                failure(
                    when {
                        // A missing body skips parsing.
                        errorBody == null -> AppError.ApiError<ErrorResponse>(code, message, null)
                        // Example: a 429 with a JSON captcha body becomes CaptchaError(429,
                        // message, parsed error).
                        code == 429 -> AppError.CaptchaError(
                            code, message,
                            Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error
                        )
                        else -> AppError.ApiError(code, message, Gson().fromJson(errorBody, BaseError::class.java))
                    }
                )
            } catch (parseError: Exception) {
                // A missing response gives "null".
                val headers = e.response()?.raw()?.headers.toString()
                // The fallback mapping.
                failure(
                    when {
                        // Server errors with non-JSON bodies keep their status.
                        parseError is JsonSyntaxException && code >= 500 ->
                            AppError.ApiError<ErrorResponse>(code, message, null)
                        // A Cloudflare challenge page came back instead of the API's answer
                        code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code, message,
                            BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                        )
                        else -> AppError.SystemError(parseError)
                    }
                )
            }
        } catch (e: Exception) {
            // The transport/system split.
            failure(
                when (e) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException,
                    is SocketException, is SSLHandshakeException -> AppError.NetworkError(e)
                    is JsonSyntaxException -> {
                        // Reported to Crashlytics.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        // Then turned into a SystemError.
                        AppError.SystemError(e)
                    }
                    else -> AppError.SystemError(e)
                }
            )
        }
        // One result after loading.
        emit(result.toResource())
    }

    /**
     * Passes the Authorization value to userApi.logout as given. On success it also clears the
     * shared balance history.
     */
    fun logout(Authorization: String?) = flow<Resource<BaseResponse<Any>>> {
        // Loading first.
        emit(Resource.ResourceLoading())
        // The try expression yields success or failure.
        val result = try {
            // An HttpException goes to the first catch.
            success(userApi.logout(Authorization))
        } catch (e: HttpException) {
            // Kept for every branch below.
            val code = e.code()
            // A missing message becomes "".
            val message = e.message ?: ""
            // A single read of the error body.
            val errorBody = e.response()?.errorBody()?.string()
            // Parse failures go to the fallback catch.
            try {
                // failure wraps the AppError.
                failure(
                    when {
                        // No body: status and message only.
                        errorBody == null -> AppError.ApiError<ErrorResponse>(code, message, null)
                        // A 429 is parsed for its captcha error.
                        code == 429 -> AppError.CaptchaError(
                            code, message,
                            Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error
                        )
                        else -> AppError.ApiError(code, message, Gson().fromJson(errorBody, BaseError::class.java))
                    }
                )
            } catch (parseError: Exception) {
                // A missing response gives "null".
                val headers = e.response()?.raw()?.headers.toString()
                // The fallback mapping.
                failure(
                    when {
                        // 5xx responses with non-JSON bodies keep their status.
                        parseError is JsonSyntaxException && code >= 500 ->
                            AppError.ApiError<ErrorResponse>(code, message, null)
                        // A Cloudflare challenge page came back instead of the API's answer
                        code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code, message,
                            BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                        )
                        else -> AppError.SystemError(parseError)
                    }
                )
            }
        } catch (e: Exception) {
            // The non-HTTP split.
            failure(
                when (e) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException,
                    is SocketException, is SSLHandshakeException -> AppError.NetworkError(e)
                    is JsonSyntaxException -> {
                        // Reported to Crashlytics.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        // Then turned into a SystemError.
                        AppError.SystemError(e)
                    }
                    else -> AppError.SystemError(e)
                }
            )
        }
        // Only a successful logout clears the history; a failed logout leaves it as it was.
        when (result) {
            is Result.ResultValue<*> -> {
                // postValue can be called off the main thread but applies the value later, so
                // observers may see the cleared history after the collector has already received
                // the result below.
                balanceHistory.postValue(BalanceHistoryData())
            }
            else -> Unit
        }
        // One result after loading.
        emit(result.toResource())
    }

    /**
     * Loads one page of MarketValueSales by passing apiRequest and pageSize to getSgTransfers
     * unchanged.
     */
    fun marketValueSalesHistory(apiRequest: Int, pageSize: Int) =
        flow<Resource<BaseResponse<ResponsePaging<List<MarketValueSales>>>>> {
            // Loading first.
            emit(Resource.ResourceLoading())
            // The try expression yields success or failure.
            val result = try {
                // An HttpException goes to the first catch.
                success(userApi.getSgTransfers(apiRequest, pageSize))
            } catch (e: HttpException) {
                // Kept for every branch below.
                val code = e.code()
                // A missing message becomes "".
                val message = e.message ?: ""
                // A single read of the error body.
                val errorBody = e.response()?.errorBody()?.string()
                // Parse failures go to the fallback catch.
                try {
                    // failure wraps the chosen AppError.
                    failure(
                        when {
                            // A missing body skips parsing.
                            errorBody == null -> AppError.ApiError<ErrorResponse>(code, message, null)
                            // A 429 becomes a CaptchaError.
                            code == 429 -> AppError.CaptchaError(
                                code, message,
                                Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error
                            )
                            else -> AppError.ApiError(code, message, Gson().fromJson(errorBody, BaseError::class.java))
                        }
                    )
                } catch (parseError: Exception) {
                    // A missing response gives "null".
                    val headers = e.response()?.raw()?.headers.toString()
                    // The fallback mapping.
                    failure(
                        when {
                            // Server errors with non-JSON bodies keep their status.
                            parseError is JsonSyntaxException && code >= 500 ->
                                AppError.ApiError<ErrorResponse>(code, message, null)
                            // A Cloudflare challenge page came back instead of the API's answer
                            code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                                code, message,
                                BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                            )
                            else -> AppError.SystemError(parseError)
                        }
                    )
                }
            } catch (e: Exception) {
                // The transport/system split.
                failure(
                    when (e) {
                        is UnknownHostException, is ConnectException, is SocketTimeoutException,
                        is SocketException, is SSLHandshakeException -> AppError.NetworkError(e)
                        is JsonSyntaxException -> {
                            // Reported to Crashlytics.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            // Then turned into a SystemError.
                            AppError.SystemError(e)
                        }
                        else -> AppError.SystemError(e)
                    }
                )
            }
            // One result after loading.
            emit(result.toResource())
        }


    /**
     * Registers a device token. token is the first argument of registerDeviceToken, and
     * deviceToken goes into the request body under "deviceToken". Both may be null and are passed
     * through as given.
     */
    fun pushDeviceToken(
        token: String?, deviceToken: String?
    ): Flow<Resource<BaseResponse<Any?>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())
        // The try expression yields success or failure.
        val result = try {
            val api = userApi
            // The body is built inside the try, so a failure here is mapped too.
            val body = ApiRequest()
            // Set through the set operator imported from app.network.
            body["deviceToken"] = deviceToken
            // Any exception goes to the single catch below.
            success(userApi.registerDeviceToken(token, body))
        } catch (throwable: Exception) {
            // failure wraps whatever AppError the when chooses.
            failure(when (throwable) {
                is HttpException -> {
                    // Kept for every branch below.
                    val code = throwable.code()
                    // A missing message becomes "".
                    val message = throwable.message ?: ""
                    // A single read of the error body.
                    val content = throwable.response()?.errorBody()?.string()
                    // Parse failures go to the inner catch.
                    try {
                        // No body: status and message only.
                        if (content == null) {
                            AppError.ApiError(code, message, null)
                        } else {
                            // A 429 body is parsed as a captcha error; any other status as
                            // BaseError.
                            if (code == 429)
                                // A malformed body throws here and is handled by the fallback.
                                AppError.CaptchaError(
                                    code, message,
                                    Gson().fromJson(content, BaseErrorCaptcha::class.java).error
                                )
                            else
                                AppError.ApiError(
                                    code, message,
                                    Gson().fromJson(content, BaseError::class.java)
                                )
                        }
                    } catch (e: Exception) {
                        // May be null; toString() then gives "null".
                        val headers = throwable.response()?.raw()?.headers
                        // The fallback mapping.
                        when {
                            // Server errors with non-JSON bodies keep their status.
                            e is JsonSyntaxException && code >= 500 ->
                                AppError.ApiError(code, message, null)

                            // A Cloudflare 403 gets the localized message.
                            code == 403 && headers.toString().contains("cf-chl-bypass: 1") ->
                                AppError.ApiError(
                                    code, message,
                                    BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )

                            else -> AppError.SystemError(e)
                        }
                    }
                }

                is UnknownHostException, is java.net.ConnectException, is SocketTimeoutException,
                is SocketException, is SSLHandshakeException ->
                    AppError.NetworkError(throwable)

                is JsonSyntaxException -> {
                    // Conversion failures of the call are reported.
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    // Then turned into a SystemError.
                    AppError.SystemError(throwable)
                }

                else -> AppError.SystemError(throwable)
            })
        }

        // One result after loading.
        emit(result.toResource())
    }

    /**
     * Sends the caller's ApiRequest to createUser. It uses the same single-catch, when-on-type
     * mapping as pushDeviceToken.
     */
    fun registerUser(
        request: ApiRequest
    ): Flow<Resource<BaseResponse<ResponseStartVerifyEmail>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())
        // The try expression yields success or failure.
        val result = try {
            // Any exception goes to the single catch below.
            success(userApi.createUser(request))
        } catch (throwable: Exception) {
            // failure wraps the chosen AppError.
            failure(when (throwable) {
                is HttpException -> {
                    // Kept for every branch below.
                    val code = throwable.code()
                    // A missing message becomes "".
                    val message = throwable.message ?: ""
                    // A single read of the error body.
                    val content = throwable.response()?.errorBody()?.string()
                    // Parse failures go to the inner catch.
                    try {
                        // No body: status and message only.
                        if (content == null) {
                            AppError.ApiError(code, message, null)
                        } else {
                            // Only 429 is parsed as a captcha body.
                            if (code == 429)
                                // Reads the captcha error through its getter.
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
                        // May be null; toString() then gives "null".
                        val headers = throwable.response()?.raw()?.headers
                        // The fallback mapping.
                        when {
                            // Server errors with non-JSON bodies keep their status.
                            e is JsonSyntaxException && code >= 500 ->
                                AppError.ApiError(code, message, null)

                            // A Cloudflare 403 gets the localized message.
                            code == 403 && headers.toString().contains("cf-chl-bypass: 1") ->
                                AppError.ApiError(code, message,
                                    BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )

                            else -> AppError.SystemError(e)
                        }
                    }
                }

                is UnknownHostException, is java.net.ConnectException, is SocketTimeoutException,
                is SocketException, is SSLHandshakeException ->
                    AppError.NetworkError(throwable)

                is JsonSyntaxException -> {
                    // Reported to Crashlytics.
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    // Then turned into a SystemError.
                    AppError.SystemError(throwable)
                }

                else -> AppError.SystemError(throwable)
            })
        }

        // One result after loading.
        emit(result.toResource())
    }

    /**
     * Sends the caller's ApiRequest to resendVerification. The error mapping matches registerUser.
     */
    fun resendEmail(
        request: ApiRequest
    ): Flow<Resource<BaseResponse<ResponseStartVerifyEmail>>> = flow {
        // Loading first.
        emit(Resource.ResourceLoading())

        // The try expression yields success or failure.
        val result = try {
            // Any exception goes to the single catch below.
            success(userApi.resendVerification(request))
        } catch (throwable: Exception) {
            // failure wraps the chosen AppError.
            failure(when (throwable) {
                is HttpException -> {
                    // Kept for every branch below.
                    val code = throwable.code()
                    // A missing message becomes "".
                    val message = throwable.message ?: ""
                    // A single read of the error body.
                    val content = throwable.response()?.errorBody()?.string()
                    // Parse failures go to the inner catch.
                    try {
                        // A missing body skips parsing.
                        if (content == null)
                            // Only the status and message are kept.
                            AppError.ApiError(code, message, null)
                        else {
                            // Example: a 429 with a JSON captcha body becomes CaptchaError(429,
                            // message, parsed error).
                            if (code == 429) AppError.CaptchaError(
                                code, message,
                                Gson().fromJson(content, BaseErrorCaptcha::class.java).error
                            )
                            else
                                AppError.ApiError(
                                    code,
                                    message,
                                    Gson().fromJson(content, BaseError::class.java)
                                )
                        }
                    } catch (e: Exception) {

                        // May be null; toString() then gives "null".
                        val headers = throwable.response()?.raw()?.headers
                        // The fallback mapping.
                        when {
                            // Server errors with non-JSON bodies keep their status.
                            e is JsonSyntaxException && code >= 500
                            -> AppError.ApiError(code, message, null)

                            // A Cloudflare 403 gets the localized message.
                            code == 403 && headers.toString().contains("cf-chl-bypass: 1")
                            -> AppError.ApiError(code, message,
                                BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                            )

                            else -> AppError.SystemError(e)
                        }
                    }

                }

                is UnknownHostException, is java.net.ConnectException, is SocketTimeoutException,
                is SocketException, is SSLHandshakeException -> AppError.NetworkError(throwable)

                is JsonSyntaxException -> {
                    // Reported to Crashlytics.
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    // Then turned into a SystemError.
                    AppError.SystemError(throwable)
                }

                else -> AppError.SystemError(throwable)
            })
        }
        // One result after loading.
        emit(result.toResource())
    }
}
