package app.repository

import app.base.BaseRepository
import app.base.SingleLiveEvent
import app.common.getAppString
import app.network.AppError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.ErrorResponse
import app.network.Resource
import app.network.failure
import app.network.success
import app.network.toResource
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseRegionCodeResult
import com.sg.melvono.model.ResponseShoppingCampaign
import com.sg.melvono.model.ResposeFacebookUserName
import com.socialgood_foundation.sg_app_android.R
import e.p.w
import f.f.d.n.g_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Each fetch returns a cold flow, so the request runs again every time the flow is collected. A
 * collector gets a single result, which is either a success or an AppError mapped from the
 * failure.
 */
class UserRepository : BaseRepository() {

    /**
     * fetchCurrentRegionCode
     *
     * @return [Flow<Resource<BaseResponse<ResponseRegionCodeResult>>>]
     */
    fun fetchCurrentRegionCode(): Flow<Resource<BaseResponse<ResponseRegionCodeResult>>> = flow {
        // Only this fetch emits a loading state before its result. The other two fetches emit just
        // the final value.
        emit(Resource.ResourceLoading())

        val result = try {
            getUserApi(this@UserRepository).getCurrentRegion().success()
        } catch (httpEx: HttpException) {
            val statusCode = httpEx.code()
            val statusMsg = httpEx.message ?: ""
            // string() consumes the response body, so it is read once here and reused by every
            // branch below.
            val errRes = httpEx.response()?.errorBody()?.string()
            try {
                when {
                    // A missing error body skips JSON parsing and yields an ApiError with no
                    // parsed error.
                    errRes == null -> AppError.ApiError(code = statusCode, message = statusMsg, errorResponse = null)

                    // A 429 body is parsed as BaseErrorCaptcha and only its error field is kept.
                    // If the body is not valid JSON, or is empty, the catch below handles it.
                    statusCode == 429 -> AppError.CaptchaError(
                        code = statusCode,
                        message = statusMsg,
                        errorResponse = Gson().fromJson(errRes, BaseErrorCaptcha::class.java).error
                    )

                    else -> AppError.ApiError(
                        code = statusCode,
                        message = statusMsg,
                        errorResponse = Gson().fromJson(errRes, BaseError::class.java)
                    )
                }.failure()
            } catch (ex: Exception) {
                // If raw() is null, this becomes the string "null", so the header check below
                // cannot match. A match depends on the header name and value appearing as
                // "cf-chl-bypass: 1" in this text.
                val headerString = httpEx.response()?.raw()?.headers().toString()
                when {
                    // A 5xx body that is not valid JSON, such as an HTML error page, is still
                    // reported as an ApiError carrying the status code, not as a SystemError.
                    ex is JsonSyntaxException && statusCode >= 500 ->
                        AppError.ApiError(code = statusCode, message = statusMsg, errorResponse = null)

                    // Cloudflare challenge response
                    statusCode == 403 && headerString.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                        code = statusCode,
                        message = statusMsg,
                        errorResponse = BaseError(
                            error = ErrorResponse(message = getAppString(R.string.error_message_challenge_cloudflare))
                        )
                    )

                    else -> AppError.SystemError(error = ex)
                }.failure()
            }
        } catch (ex: Exception) {
            // This catch sees only exceptions from the request itself or from converting a
            // successful body. Exceptions raised inside the HttpException handler above do not
            // reach it.
            when (ex) {
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException -> AppError.NetworkError(error = ex).failure()

                is JsonSyntaxException -> {
                    // Only a JSON conversion failure is passed to g_2.a().c before being mapped,
                    // unlike network and other failures.
                    g_2.a().c(ex)

                    AppError.SystemError(error = ex).failure()
                }

                else -> AppError.SystemError(error = ex).failure()
            }
        }

        // The emit sits outside the try, so an exception thrown by the collector is never caught
        // and turned into an AppError here.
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

            // There is no loading emission, and userId is passed to the API as given, even if it
            // is null.
            val result = try {
                getUserApi(this@UserRepository).getFacebookUsername(userId).success()
            } catch (httpEx: HttpException) {
                val statusCode = httpEx.code()
                val statusMsg = httpEx.message ?: ""
                val errRes = httpEx.response()?.errorBody()?.string()
                try {
                    when {
                        // Same status and body mapping as fetchCurrentRegionCode, so a change to
                        // one should be matched in the other fetches.
                        errRes == null -> AppError.ApiError(code = statusCode, message = statusMsg, errorResponse = null)

                        statusCode == 429 -> AppError.CaptchaError(
                            code = statusCode,
                            message = statusMsg,
                            errorResponse = Gson().fromJson(
                                errRes,
                                BaseErrorCaptcha::class.java
                            ).error
                        )

                        else -> AppError.ApiError(
                            code = statusCode,
                            message = statusMsg,
                            errorResponse = Gson().fromJson(errRes, BaseError::class.java)
                        )
                    }.failure()
                } catch (ex: Exception) {
                    val headerString = httpEx.response()?.raw()?.headers().toString()
                    when {
                        ex is JsonSyntaxException && statusCode >= 500 ->
                            AppError.ApiError(code = statusCode, message = statusMsg, errorResponse = null)

                        // Cloudflare challenge response
                        statusCode == 403 && headerString.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code = statusCode,
                            message = statusMsg,
                            errorResponse = BaseError(
                                error = ErrorResponse(message = getAppString(R.string.error_message_challenge_cloudflare))
                            )
                        )

                        else -> AppError.SystemError(error = ex)
                    }.failure()
                }
            } catch (ex: Exception) {
                when (ex) {
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException -> AppError.NetworkError(error = ex).failure()

                    is JsonSyntaxException -> {
                        g_2.a().c(ex)

                        AppError.SystemError(error = ex).failure()
                    }

                    else -> AppError.SystemError(error = ex).failure()
                }
            }

            emit(result.toResource())
        }

    /**
     * fetchShoppingCampaign
     * @param language [String]
     * @return [Flow<Resource<BaseResponse<ResponseShoppingCampaign>>>]
     */
    fun fetchShoppingCampaign(language: String): Flow<Resource<BaseResponse<ResponseShoppingCampaign>>> =
        flow {
            // Same error mapping as the other fetches. language is passed through unchanged and
            // only a single result is emitted.
            val result = try {
                getUserApi(this@UserRepository).getShoppingCampaigns(language).success()
            } catch (httpEx: HttpException) {
                val statusCode = httpEx.code()
                val statusMsg = httpEx.message ?: ""
                val errRes = httpEx.response()?.errorBody()?.string()
                try {
                    when {
                        errRes == null -> AppError.ApiError(code = statusCode, message = statusMsg, errorResponse = null)

                        statusCode == 429 -> AppError.CaptchaError(
                            code = statusCode,
                            message = statusMsg,
                            errorResponse = Gson().fromJson(
                                errRes,
                                BaseErrorCaptcha::class.java
                            ).error
                        )

                        else -> AppError.ApiError(
                            code = statusCode,
                            message = statusMsg,
                            errorResponse = Gson().fromJson(errRes, BaseError::class.java)
                        )
                    }.failure()
                } catch (ex: Exception) {
                    val headerString = httpEx.response()?.raw()?.headers().toString()
                    when {
                        ex is JsonSyntaxException && statusCode >= 500 ->
                            AppError.ApiError(code = statusCode, message = statusMsg, errorResponse = null)

                        // Cloudflare challenge response
                        statusCode == 403 && headerString.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code = statusCode,
                            message = statusMsg,
                            errorResponse = BaseError(
                                error = ErrorResponse(message = getAppString(R.string.error_message_challenge_cloudflare))
                            )
                        )

                        else -> AppError.SystemError(error = ex)
                    }.failure()
                }
            } catch (ex: Exception) {
                when (ex) {
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException -> AppError.NetworkError(error = ex).failure()

                    is JsonSyntaxException -> {
                        g_2.a().c(ex)

                        AppError.SystemError(error = ex).failure()
                    }

                    else -> AppError.SystemError(error = ex).failure()
                }
            }

            emit(result.toResource())

        }

    val campaignEnabled = SingleLiveEvent<Boolean>()
    val regionCode = SingleLiveEvent<ResponseRegionCodeResult>()
    val balanceHistory = w<BalanceHistoryData>()

}
