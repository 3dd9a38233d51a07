/*
 * Wraps each merchant API call in a cold flow that emits a loading state and then one final
 * Resource built from the call's outcome. Every public method calls one MerchantApi endpoint and
 * wraps the response with success(). An HttpException goes to httpFailure, and any other exception
 * goes to exceptionFailure, so every outcome reaches the collector as a Result rather than a
 * thrown error. promotionalBanner is the one flow that skips the loading emission.
 */
package app.repository

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.PromotionalBanner
import com.sg.melvono.model.ResponseMerchantDetail
import com.sg.melvono.model.ResponsePaging
import com.socialgood_foundation.sg_app_android.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.base.Placeholder
import app.common.AdjustTracker
import app.common.getAppString
import app.network.ApiError
import app.network.AppError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.ErrorResponse
import app.network.Resource
import app.network.Result
import app.network.failure
import app.network.success
import app.network.toResource
import app.network.api.MerchantApi
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class MerchantRepository(
    private val merchantsService: MerchantApi
) : Placeholder() {

    /**
     * A non-null categoryId selects the category-scoped search, and a null one selects the
     * unfiltered search; keyword is forwarded unchanged in both, null included.
     */
    fun merchants(page: Int, limit: Int, keyword: String?, categoryId: Int?, regionCode:String) =
        flow<Resource<BaseResponse<ResponsePaging<List<Merchant>>>>>{
            emit(Resource.ResourceLoading())
            // Both catch branches return a failure Result, so a collector sees ResourceLoading
            // followed by exactly one success or failure resource.
            val result = try {
                if(categoryId!= null) {
                    merchantsService.searchMerchantsByCategory(page, limit, keyword,categoryId,regionCode).success()
                }else {
                    merchantsService.searchMerchants(page, limit, keyword,regionCode).success()
                }
            }catch (e: HttpException){
                httpFailure(e)
            }catch (e: Exception){
                exceptionFailure(e)
            }
            emit(result.toResource())
        }

    fun merchantsAccess(merchantId:Int?,merchantAccessId: String, language: String?) =
        flow<Resource<BaseResponse<String?>>> {
            emit(Resource.ResourceLoading())
            val result = try{
                // The three advertising identifiers are read from the shared AdjustTracker
                // instance when the flow is collected, not when merchantsAccess is called.
                merchantsService.openMerchantWebView(merchantId,
                    language,
                    AdjustTracker.instance.gaid,
                    AdjustTracker.instance.adid, AdjustTracker.instance.oaid).success()
            }catch (e: HttpException){
                httpFailure(e)
            }catch (e: Exception){
                exceptionFailure(e)
            }
            emit(result.toResource())
    }

    fun merchantsDetail(merchantId: Int?, accessToken: String?, language: String?) =
        flow<Resource<BaseResponse<ResponseMerchantDetail>>> {
            emit(Resource.ResourceLoading())
            val result = try{
                merchantsService.getMerchantDetail(merchantId, accessToken, language).success()
            } catch(e: HttpException){
                httpFailure(e)
            } catch (e: Exception){
                exceptionFailure(e)
            }
            emit(result.toResource())
    }

    fun merchantsId(merchantId: BigDecimal?) =
        flow<Resource<BaseResponse<Int>>> {
            emit(Resource.ResourceLoading())
            val result = try{
                merchantsService.getMerchantId(merchantId).success()
            } catch(e: HttpException){
                httpFailure(e)
            } catch (e: Exception){
                exceptionFailure(e)
            }
            emit(result.toResource())
    }

    fun promotionalBanner(userLanguage: String?) =
        flow<Resource<BaseResponse<ResponsePaging<List<PromotionalBanner>>>>> {
            // With no ResourceLoading emitted first, a collector receives only the final resource.
            val result = try{
                merchantsService.getPromotionalBanners(userLanguage).success()
            } catch(e: HttpException){
                httpFailure(e)
            } catch (e: Exception){
                exceptionFailure(e)
            }
            emit(result.toResource())
    }

    fun recommended(page: Int, limit: Int, regionCode: String) =
        flow<Resource<BaseResponse<ResponsePaging<List<Merchant>>>>> {
            emit(Resource.ResourceLoading())
            val result = try{
                merchantsService.getRecommendedMerchants(page, limit, regionCode).success()
            } catch(e: HttpException){
                httpFailure(e)
            } catch (e: Exception){
                exceptionFailure(e)
            }
            emit(result.toResource())
    }

    /**
     * Picks the error shape by checking conditions in order. A missing error body gives an
     * ApiError with no parsed body. A 429 parses the body as BaseErrorCaptcha and passes only its
     * error field to CaptchaError. Any other code parses the body as BaseError. For example, a 404
     * with a JSON body yields ApiError(404, message, parsed BaseError).
     */
    private fun <T> httpFailure(e: HttpException): Result<AppError, T> {
        val code = e.code()
        val message = e.message ?: ""
        // The body is read into a string once, and every later parse uses this string.
        val errorBody = e.response()?.errorBody()?.string()
        return try {
            when {
                errorBody == null -> AppError.ApiError<BaseError>(code, message, null)
                code == 429 -> AppError.CaptchaError(code, message,
                    Gson().fromJson(errorBody, BaseErrorCaptcha::class.java).error)
                else -> AppError.ApiError(code, message,
                    Gson().fromJson(errorBody, BaseError::class.java))
            }.failure()
        } catch (ex: Exception) {
            // Reached when parsing the body throws. If there is no raw response, headers becomes
            // the text "null", so the 403 check below cannot match.
            val headers = e.response()?.raw()?.headers.toString()
            when {
                // A 5xx whose body is not valid JSON, such as an HTML error page from a 502, is
                // reported as an ApiError with no body. Other parse failures fall through to the
                // checks below.
                ex is JsonSyntaxException && code >= 500 -> AppError.ApiError<BaseError>(code, message, null)
                // Cloudflare answered with a browser challenge instead of the API body
                code == 403 && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(code, message,
                    BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null)))
                else -> AppError.SystemError(ex)
            }.failure()
        }
    }

    /**
     * Unknown host, refused connection, timeout, other socket errors and TLS handshake failures
     * all become NetworkError. A JsonSyntaxException is recorded in Crashlytics as a non-fatal and
     * then wrapped as a SystemError. Any other exception becomes a SystemError without being
     * recorded.
     */
    private fun <T> exceptionFailure(e: Exception): Result<AppError, T> {
        val error = when (e) {
            is UnknownHostException -> AppError.NetworkError(e)
            is ConnectException -> AppError.NetworkError(e)
            is SocketTimeoutException -> AppError.NetworkError(e)
            is SocketException -> AppError.NetworkError(e)
            is SSLHandshakeException -> AppError.NetworkError(e)
            is JsonSyntaxException -> {
                FirebaseCrashlytics.getInstance().recordException(e)
                AppError.SystemError(e)
            }
            else -> AppError.SystemError(e)
        }
        return error.failure()
    }
}
