package app.repository

import app.common.RecentMerchantStore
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
import app.network.api.UserApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseRegion
import com.sg.melvono.model.ResponseValidateGoogle
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Each call returns a cold flow, so the request runs once per collection. Every failure is turned
 * into an AppError instead of being thrown to the collector.
 */
class UserRepository {
    /**
     * Emits Loading, then exactly one success or failure Resource for the Twitter token check.
     */
    fun twitterValidateToken(accessToken: String, accessTokenSecret: String): Flow<Resource<BaseResponse<ResponseValidateGoogle>?>> = flow {
        emit(Resource.ResourceLoading())
        // The HttpException catch must stay above the generic one. HttpException is a subclass of
        // Exception, so it would otherwise become a SystemError and lose its status code and body.
        val userResult = try {
            val request = JsonObject()
            request.addProperty("accessToken", accessToken)
            request.addProperty("accessTokenSecret", accessTokenSecret)
            success(api.validateTwitterToken(request))
        } catch (exception: HttpException) {
            val statusCode = exception.code()
            val message = exception.message ?: ""
            // The error body is read once here and kept as a string, because the underlying stream
            // cannot be read a second time.
            val bodyJson = exception.response()?.errorBody()?.string()

            failure(
                if (bodyJson != null) {
                    try {
                        // Only 429 responses are parsed as a captcha payload; every other status
                        // uses the plain BaseError shape.
                        if (statusCode == 429) {
                            val baseErrorCaptcha = Gson().fromJson(bodyJson, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(
                                statusCode = statusCode,
                                message = message,
                                captcha = baseErrorCaptcha.error,
                            )
                        } else {
                            val baseError = Gson().fromJson(bodyJson, BaseError::class.java)
                            AppError.ApiError(
                                statusCode = statusCode,
                                message = message,
                                error = baseError,
                            )
                        }
                    } catch (ex: Exception) {
                        // When there is no raw response this becomes the string "null", so the
                        // header check below simply fails. OkHttp renders each header as "name:
                        // value", which the match relies on, and the match is case-sensitive.
                        val headers = exception.response()?.raw()?.headers.toString()
                        // A 5xx whose body is not JSON, such as an HTML gateway page, still
                        // surfaces as an ApiError with its status code rather than as a
                        // SystemError.
                        if (ex is JsonSyntaxException && statusCode >= 500) {
                            AppError.ApiError(
                                statusCode = statusCode,
                                message = message,
                                error = null,
                            )
                        } else if (statusCode == 403 && headers.contains("cf-chl-bypass: 1")) {
                            // Cloudflare challenge page instead of a JSON body
                            AppError.ApiError(
                                statusCode = statusCode,
                                message = message,
                                error = BaseError(
                                    error = ApiError(message = getAppString(R.string.error_message_challenge_cloudflare)),
                                ),
                            )
                        } else AppError.SystemError(ex)
                    }
                } else {
                    // An HTTP failure with no error body still keeps its status code and message.
                    AppError.ApiError(
                        statusCode = statusCode,
                        message = message,
                        error = null,
                    )
                },
            )
        } catch (exception: Exception) {
            failure(
                when (exception) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException,
                    is SocketException, is SSLHandshakeException,
                    -> {
                        AppError.NetworkError(exception)
                    }
                    is JsonSyntaxException -> {
                        val error = AppError.SystemError(exception)
                        // Only JSON parse failures on this path are recorded in Crashlytics.
                        // Network and other system errors are returned without being recorded.
                        FirebaseCrashlytics.getInstance().recordException(exception)
                        error
                    }
                    else -> {
                        AppError.SystemError(exception)
                    }
                },
            )
        }

        emit(userResult.toResource())
    }


    /**
     * Uses the same error mapping as twitterValidateToken. With isMigration true, no Loading is
     * emitted and the stored session is left untouched. The recent merchant list is cleared on
     * every success either way.
     */
    fun updateRegion(isMigration: Boolean, regionCode: String): Flow<Resource<BaseResponse<ResponseRegion>?>> = flow {
        if (!isMigration) {
            emit(Resource.ResourceLoading())
        }
        val userResult = try {
            val request = JsonObject()
            request.addProperty("regionCode", regionCode)
            request.addProperty("isMigration", isMigration)
            success(api.updateRegion(request))
        } catch (exception: HttpException) {
            val statusCode = exception.code()
            val message = exception.message ?: ""
            val bodyJson = exception.response()?.errorBody()?.string()

            failure(
                if (bodyJson != null) {
                    try {
                        if (statusCode == 429) {
                            val baseError = Gson().fromJson(bodyJson, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(
                                statusCode = statusCode,
                                message = message,
                                captcha = baseError.error,
                            )
                        } else {
                            val baseError = Gson().fromJson(bodyJson, BaseError::class.java)
                            AppError.ApiError(
                                statusCode = statusCode,
                                message = message,
                                error = baseError,
                            )
                        }
                    } catch (ex: Exception) {
                        val headers = exception.response()?.raw()?.headers.toString()
                        if (ex is JsonSyntaxException && statusCode >= 500) {
                            AppError.ApiError(
                                statusCode = statusCode,
                                message = message,
                                error = null,
                            )
                        } else if (statusCode == 403 && headers.contains("cf-chl-bypass: 1")) {
                            // Cloudflare challenge page instead of a JSON body
                            AppError.ApiError(
                                statusCode = statusCode,
                                message = message,
                                error = BaseError(
                                    error = ApiError(message = getAppString(R.string.error_message_challenge_cloudflare)),
                                ),
                            )
                        } else AppError.SystemError(ex)
                    }
                } else {
                    AppError.ApiError(
                        statusCode = statusCode,
                        message = message,
                        error = null,
                    )
                },
            )
        } catch (exception: Exception) {
            failure(
                when (exception) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException,
                    is SocketException, is SSLHandshakeException,
                    -> {
                        AppError.NetworkError(exception)
                    }
                    is JsonSyntaxException -> {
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
        // The side effects below run before the result is emitted, so a collector reacting to
        // success sees the session already updated and recent merchants already cleared.
        val result = userResult.toResource()
        if (result is Resource.ResourceSuccess) {
            if (!isMigration) {
                val userInfo = SessionStore.getUserInfo()
                // If no user info is stored, null is passed to saveUserInfo.
                SessionStore.saveUserInfo(userInfo?.copy(regionCode = regionCode))
                // The campaign flag is set 400 ms after the session is saved, and the emit also
                // waits for this pause.
                delay(400L)
                getCampaignEnabled().setValue(true)
            }
        }
        if (result is Resource.ResourceSuccess) {
            // Runs for migrations too, unlike the session update above.
            RecentMerchantStore.clearRecentMerchants()
        }
        emit(result)
    }

    /**
     * Same loading-then-result shape and error mapping as twitterValidateToken, applied to a
     * Facebook access token.
     */
    fun facebookValidateToken(accessToken: String): Flow<Resource<BaseResponse<ResponseValidateGoogle>?>> = flow {
        emit(Resource.ResourceLoading())
        val userResult = try {
            val request = JsonObject()
            request.addProperty("accessToken", accessToken)
            success(api.validateFacebookToken(request))
        } catch (exception: HttpException) {
            val statusCode = exception.code()
            val message = exception.message ?: ""
            val bodyJson = exception.response()?.errorBody()?.string()

            failure(
                if (bodyJson != null) {
                    try {
                        if (statusCode == 429) {
                            val baseErrorCaptcha = Gson().fromJson(bodyJson, BaseErrorCaptcha::class.java)
                            AppError.CaptchaError(
                                statusCode = statusCode,
                                message = message,
                                captcha = baseErrorCaptcha.error,
                            )
                        } else {
                            val baseError = Gson().fromJson(bodyJson, BaseError::class.java)
                            AppError.ApiError(
                                statusCode = statusCode,
                                message = message,
                                error = baseError,
                            )
                        }
                    } catch (ex: Exception) {
                        val headers = exception.response()?.raw()?.headers.toString()
                        if (ex is JsonSyntaxException && statusCode >= 500) {
                            AppError.ApiError(
                                statusCode = statusCode,
                                message = message,
                                error = null,
                            )
                        } else if (statusCode == 403 && headers.contains("cf-chl-bypass: 1")) {
                            // Cloudflare challenge page instead of a JSON body
                            AppError.ApiError(
                                statusCode = statusCode,
                                message = message,
                                error = BaseError(
                                    error = ApiError(message = getAppString(R.string.error_message_challenge_cloudflare)),
                                ),
                            )
                        } else AppError.SystemError(ex)
                    }
                } else {
                    AppError.ApiError(
                        statusCode = statusCode,
                        message = message,
                        error = null,
                    )
                },
            )
        } catch (exception: Exception) {
            failure(
                when (exception) {
                    is UnknownHostException, is ConnectException, is SocketTimeoutException,
                    is SocketException, is SSLHandshakeException,
                    -> {
                        AppError.NetworkError(exception)
                    }
                    is JsonSyntaxException -> {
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
        emit(userResult.toResource())
    }
}
