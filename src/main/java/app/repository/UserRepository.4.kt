package app.repository

import androidx.lifecycle.MutableLiveData
import app.base.Placeholder
import app.base.SingleLiveEvent
import app.common.getAppString
import app.crash.CrashReporter
import app.model.ApiRequest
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
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseRegionCodeResult
import com.sg.melvono.model.ResponseStartVerifyEmail
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class UserRepository(private val cacheInterface: CacheInterface? = null) : Placeholder() {

    /**
     * In-memory region cache for this repository instance; null until the first fetch stores data.
     */
    private var regionData: DataRegion? = null

    val regionCode = SingleLiveEvent<ResponseRegionCodeResult>()
    val balanceHistory = MutableLiveData<BalanceHistoryData>()

    // Start Update email
    fun startUpdateEmail(body: ApiRequest) = flow<Resource<BaseResponse<ResponseStartVerifyEmail>>> {
        emit(Resource.ResourceLoading(null))

        // The HttpException catch must stay before the generic Exception catch, or HTTP errors
        // would fall into the generic branch and lose their status code and body.
        val result = try {
            userApi.startEmailUpdateVerification(body).success()
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // The error body stream can be read only once, so it is read here and reused by every
            // branch below.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                when {
                    errorBody == null -> AppError.HttpError<BaseError>(code, message, null)
                    // On 429 only the captcha field of the parsed body is passed on.
                    code == 429 -> AppError.TooManyRequests(
                            code, message, Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).captcha)
                    else -> AppError.HttpError(code, message, Gson().fromJson(errorBody, BaseError::class.java))
                }.failure()
            } catch (parseError: Exception) {
                // If there is no raw response, this becomes the string "null", so the challenge
                // check below is simply false.
                val headers = e.response()?.raw()?.headers.toString()
                when {
                    // A non-JSON body on a 5xx status is reported as an HTTP error with no parsed
                    // body, not as an unknown error.
                    parseError is JsonSyntaxException && code >= 500 -> AppError.HttpError<BaseError>(code, message, null)
                    // Cloudflare answered with a challenge page instead of a JSON error body
                    code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.HttpError(code, message,
                            BaseError(error = ApiError(message = getAppString(R.string.error_message_challenge_cloudflare))))
                    else -> AppError.UnknownError(parseError)
                }.failure()
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> AppError.NetworkError(e)
                is ConnectException -> AppError.NetworkError(e)
                is SocketTimeoutException -> AppError.NetworkError(e)
                is SocketException -> AppError.NetworkError(e)
                is SSLHandshakeException -> AppError.NetworkError(e)
                is JsonSyntaxException -> {
                    // Only a malformed body on a successful response is sent to the crash
                    // reporter; the other errors are not.
                    CrashReporter.getInstance().recordException(e)
                    AppError.UnknownError(e)
                }
                else -> AppError.UnknownError(e)
            }.failure()
        }
        // Every branch above yields a result, so collectors see Loading followed by exactly one
        // outcome.
        emit(result.toResource())
    }

    // send email with code
    fun startVerifyEmail(body: ApiRequest) = flow<Resource<BaseResponse<ResponseStartVerifyEmail>>> {
        emit(Resource.ResourceLoading(null))

        // Same error mapping as startUpdateEmail; a change to one should be made to both.
        val result = try {
            userApi.startEmailVerification(body).success()
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                when {
                    errorBody == null -> AppError.HttpError<BaseError>(code, message, null)
                    code == 429 -> AppError.TooManyRequests(
                            code, message, Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).captcha)
                    else -> AppError.HttpError(code, message, Gson().fromJson(errorBody, BaseError::class.java))
                }.failure()
            } catch (parseError: Exception) {
                val headers = e.response()?.raw()?.headers.toString()
                when {
                    parseError is JsonSyntaxException && code >= 500 -> AppError.HttpError<BaseError>(code, message, null)
                    // Cloudflare answered with a challenge page instead of a JSON error body
                    code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.HttpError(code, message,
                            BaseError(error = ApiError(message = getAppString(R.string.error_message_challenge_cloudflare))))
                    else -> AppError.UnknownError(parseError)
                }.failure()
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> AppError.NetworkError(e)
                is ConnectException -> AppError.NetworkError(e)
                is SocketTimeoutException -> AppError.NetworkError(e)
                is SocketException -> AppError.NetworkError(e)
                is SSLHandshakeException -> AppError.NetworkError(e)
                is JsonSyntaxException -> {
                    CrashReporter.getInstance().recordException(e)
                    AppError.UnknownError(e)
                }
                else -> AppError.UnknownError(e)
            }.failure()
        }
        emit(result.toResource())
    }

    // validate google code
    fun validateGoogleCode(token: String, pin: String) = flow {
        emit(Resource.ResourceLoading(null))

        val body = ApiRequest.Companion.Builder()
                .setBody("token", token)
                .setBody("pin", pin)
                .build()

        val result = safeApiCall { userApi.startValidateGoogleCode(body) }
        emit(result.toResource())
    }

    fun fetchRegion(country: String, needRefresh: Boolean) = flow {
        // Loading is emitted even on a cache hit, so collectors always see it first.
        emit(Resource.ResourceLoading(null))

        // When no refresh is requested, the cached data is served whatever country is passed.
        if (!needRefresh && regionData != null) {
            emit(Resource.Success(BaseResponse(regionData!!)))
            return@flow
        }

        val result = safeApiCall { userApi.getRegionWithData(country) }
        emit(result.toResource(cacheInterface, GET_REGION) {
            // Stores the response data so later calls without a refresh skip the network.
            regionData = it.data
        })
    }

}
