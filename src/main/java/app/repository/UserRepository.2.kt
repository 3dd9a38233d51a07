package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import app.network.api.UserApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseBalanceHistory
import com.sg.melvono.model.ResponseValidateGoogle
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class UserRepository {

    val balanceHistoryData: LiveData<BalanceHistoryData>
        get() = _balanceHistoryData
    private val _balanceHistoryData: MutableLiveData<BalanceHistoryData> = MutableLiveData()

    private var root: Service<UserApi> = ServiceFactory(QualifiersService.Main, UserApi::class.java)

    fun googleValidateToken(
        idToken: String?
    ): Flow<Resource<BaseResponse<ResponseValidateGoogle>>> = flow {
        emit(Resource.ResourceLoading())
        val params = JsonObject()
        params.addProperty("idToken", idToken)
        val result: Result<BaseResponse<ResponseValidateGoogle>> = try {
            success(userApi().validateGoogleToken(params))
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // The error body can be read only once, so it is read here and reused for every parse
            // attempt below.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                failure(
                    when {
                        errorBody == null -> AppError.ApiError<BaseError>(code, message, null)
                        // Only 429 bodies carry captcha data; a body that does not fit either
                        // shape falls to the catch below.
                        code == 429 -> AppError.CaptchaError(
                            code,
                            message,
                            Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).data
                        )
                        else -> AppError.ApiError(
                            code,
                            message,
                            Gson().fromJson(errorBody, BaseError::class.java)
                        )
                    }
                )
            } catch (parseError: Exception) {
                // If there is no raw response, this becomes the text "null", so the challenge
                // check below cannot match.
                val headers = e.response()?.raw()?.headers().toString()
                failure(
                    when {
                        // A 5xx body that is not JSON, such as an HTML error page, is reported as
                        // an API error with no payload instead of an unknown error.
                        parseError is JsonSyntaxException && code >= 500 ->
                            AppError.ApiError<BaseError>(code, message, null)
                        // Cloudflare challenge page instead of an API response
                        code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                            code,
                            message,
                            BaseError(
                                error = ErrorResponse(
                                    message = getAppString(R.string.error_message_challenge_cloudflare)
                                )
                            )
                        )
                        else -> AppError.UnknownError(parseError)
                    }
                )
            }
        } catch (e: Exception) {
            failure(
                when (e) {
                    is UnknownHostException -> AppError.NetworkError(e)
                    is ConnectException -> AppError.NetworkError(e)
                    is SocketTimeoutException -> AppError.NetworkError(e)
                    is SocketException -> AppError.NetworkError(e)
                    is SSLHandshakeException -> AppError.NetworkError(e)
                    is JsonSyntaxException -> {
                        // Only malformed JSON is sent to Crashlytics. Network failures are
                        // expected and not recorded.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        AppError.UnknownError(e)
                    }
                    else -> AppError.UnknownError(e)
                }
            )
        }
        emit(result.toResource())
    }

    private fun userApi() = root.client 

    inner class BalanceHistoryCollector :
        FlowCollector<Resource<BaseResponse<ResponseBalanceHistory?>>> {
        /**
         * This sets LiveData.value, so the flow must be collected on the main thread.
         */
        override suspend fun emit(value: Resource<BaseResponse<ResponseBalanceHistory?>>) {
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
}
