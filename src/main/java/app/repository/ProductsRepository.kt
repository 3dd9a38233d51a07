/*
 * Wraps five ProductApi endpoints as cold Kotlin flows, each emitting a loading Resource and then
 * a single outcome. Each flow calls one API method and hands a normal response to success. Any
 * thrown exception becomes an AppError passed to failure, and the result goes through toResource
 * before it is emitted. HTTP failures are sorted by status code, error body and headers,
 * connection failures become network errors, and JSON decoding failures outside the HTTP error
 * path are sent to Crashlytics.
 */
package app.repository

import app.base.Placeholder
import app.base.SingleLiveEvent
import app.common.AdjustTracker
import app.common.getAppString
import app.network.ApiError
import app.network.AppError
import app.network.BaseError
import app.network.BaseErrorCaptcha
import app.network.Resource
import app.network.api.ProductApi
import app.network.failure
import app.network.success
import app.network.toResource
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.MerchantProductPrice
import com.sg.melvono.model.ProductDetail
import com.sg.melvono.model.ResponsePaging
import com.socialgood_foundation.sg_app_android.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Keeps only the injected ProductApi and the prices event. Every request method builds a fresh
 * flow, so no request starts until a collector starts it, and each new collection sends the
 * request again.
 */
class ProductsRepository(
    private val productsService: ProductApi
) : Placeholder() {


    val prices = SingleLiveEvent<Pair<String, BigDecimal>>()

    /**
     * Fetches one page of merchant prices for a product. page and pageSize go to the API as page
     * and perPage unchanged, and a null productId or regionCode is passed on as is.
     */
    fun merchantProductPrices(
        page: Int,
        pageSize: Int,
        productId: BigDecimal?,
        regionCode: String?
    ) = flow {
        // Loading is emitted before the network call so collectors can show progress. The explicit
        // type argument fixes the flow's element type to match the success payload emitted later.
        emit(Resource.ResourceLoading<BaseResponse<ResponsePaging<List<MerchantProductPrice>>>>())
        // The whole try/catch is an expression. Whichever branch runs yields the value given to
        // toResource, and the trailing let emits it as the flow's second item.
        toResource(
            try {
                val response = productsService.getMerchantProductPrices(
                    productId = productId,
                    page = page,
                    perPage = pageSize,
                    regionCode = regionCode
                )
                success(response)
            } catch (e: HttpException) {
                // The status, Retrofit's message (empty when null) and the error body are read
                // once into locals. An OkHttp body is a one-shot stream, so the text is kept and
                // reused rather than read again.
                val code = e.code()
                val message = e.message ?: ""
                val string = e.response()?.errorBody()?.string()

                // With no error body the details are null, e.g. a 404 without a body becomes
                // ApiError(404, message, null).
                if (string == null)
                    failure(AppError.ApiError(code, message, null))
                else {
                    try {
                        // Status 429 is parsed with the captcha shape and only its error field is
                        // kept. Every other status is parsed as a generic BaseError and passed on
                        // whole.
                        if (code == 429) {
                            val data = Gson().fromJson(
                                string,
                                BaseErrorCaptcha::class.java
                            )
                            failure(AppError.CaptchaError(code, message, data.error))
                        } else {
                            val data = Gson().fromJson(
                                string,
                                BaseError::class.java
                            )
                            failure(AppError.ApiError(code, message, data))
                        }
                    } catch (exception: Exception) {
                        // Reached when the body is not valid JSON, or when Gson returns null and
                        // reading data.error throws. The headers are joined into one string; with
                        // no raw response, toString on null gives the text null, so the header
                        // test below is false.
                        val headers = e.response()?.raw()?.headers.toString()
                        failure(
                            when {
                                // server error with a body that is not JSON
                                exception is JsonSyntaxException && code >= 500 -> {
                                    // e.g. a 502 whose body is an HTML gateway page maps to
                                    // ApiError(502, message, null) rather than a system error.
                                    AppError.ApiError(code, message, null)
                                }

                                // A 403 carrying the challenge header gets a localized challenge
                                // message in place of the server body. Any other unparseable case,
                                // such as a 400 with an HTML page, falls through to SystemError
                                // wrapping the parse exception.
                                code == 403
                                        && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                                    code,
                                    message,
                                    BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )

                                else -> AppError.SystemError(exception)
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                // This catch must stay after the HttpException catch, because HttpException is
                // itself an Exception and the first matching clause wins. ConnectException is
                // already a SocketException, so its own branch gives the same NetworkError.
                failure(
                    when (e) {
                        is UnknownHostException -> AppError.NetworkError(e)
                        is ConnectException -> AppError.NetworkError(e)
                        is SocketTimeoutException -> AppError.NetworkError(e)
                        is SocketException -> AppError.NetworkError(e)
                        is SSLHandshakeException -> AppError.NetworkError(e)
                        is JsonSyntaxException -> {
                            // A JsonSyntaxException here arises outside the error-body parsing
                            // above, which has its own catch. Only this case is recorded to
                            // Crashlytics before becoming SystemError.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            AppError.SystemError(e)
                        }

                        else -> AppError.SystemError(e)

                    }
                )
            }

        ).let { emit(it) }
    }


    /**
     * Requests web view data for a merchant product and returns a String payload. The body runs on
     * collection, so the tracker identifiers are read when the flow is collected, not when
     * productAccesses is called.
     */
    fun productAccesses(
        productId: BigDecimal?,
        regionCode: String?
    ) = flow {
        emit(Resource.ResourceLoading<BaseResponse<String>>())


        toResource(
            try {
                // AdjustTracker.gaid, AdjustTracker.instance.adid and AdjustTracker.oaid are
                // forwarded unchanged as googleAdId, adId and eidAdId.
                val response = productsService.openMerchantProductWebView(
                    merchantProductId = productId,
                    regionCode = regionCode,
                    googleAdId = AdjustTracker.gaid,
                    adId = AdjustTracker.instance.adid,
                    eidAdId = AdjustTracker.oaid
                )
                success(response)
            } catch (e: HttpException) {
                val code = e.code()
                val message = e.message ?: ""
                // The branches below follow the same rules as merchantProductPrices, driven by
                // this status, message and the single read of the body.
                val string = e.response()?.errorBody()?.string()

                if (string == null)
                    failure(AppError.ApiError(code, message, null))
                else {
                    try {
                        if (code == 429) {
                            val data = Gson().fromJson(
                                string,
                                BaseErrorCaptcha::class.java
                            )
                            // e.g. a 429 whose body parses as BaseErrorCaptcha becomes
                            // CaptchaError(429, message, data.error), and the rest of that body is
                            // dropped.
                            failure(AppError.CaptchaError(code, message, data.error))
                        } else {
                            val data = Gson().fromJson(
                                string,
                                BaseError::class.java
                            )
                            failure(AppError.ApiError(code, message, data))
                        }
                    } catch (exception: Exception) {
                        // The header check is a plain substring test on the joined header text, in
                        // which OkHttp writes each header as name, colon, space, value. Name and
                        // value must therefore appear exactly as written.
                        val headers = e.response()?.raw()?.headers.toString()
                        failure(
                            when {
                                // server error with a body that is not JSON
                                exception is JsonSyntaxException && code >= 500 -> {
                                    AppError.ApiError(code, message, null)
                                }

                                code == 403
                                        && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                                    code,
                                    message,
                                    BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )

                                else -> AppError.SystemError(exception)
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure that is not an HTTP status error lands here. The order of branches
                // only separates JsonSyntaxException from the final else, since the network types
                // do not overlap with it.
                failure(
                    when (e) {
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
                )
            }

        ).let { emit(it) }
    }

    /**
     * Fetches one product's detail. productId and regionCode are passed by position, so they must
     * stay in getProduct's parameter order.
     */
    fun products(
        productId: BigDecimal?,
        regionCode: String?
    ) = flow {
        emit(Resource.ResourceLoading<BaseResponse<ProductDetail>>())
        toResource(
            try {
                val response = productsService.getProduct(productId, regionCode)
                // The response is handed on as received, so any check of its contents is left to
                // toResource or the collector.
                success(response)
            } catch (e: HttpException) {
                val code = e.code()
                val message = e.message ?: ""
                val string = e.response()?.errorBody()?.string()

                if (string == null)
                    failure(AppError.ApiError(code, message, null))
                else {
                    try {
                        if (code == 429) {
                            val data = Gson().fromJson(
                                string,
                                BaseErrorCaptcha::class.java
                            )
                            failure(AppError.CaptchaError(code, message, data.error))
                        } else {
                            // A parsed BaseError is kept even when all its fields are null, so a
                            // body of {} still yields ApiError with a non-null but empty detail
                            // object.
                            val data = Gson().fromJson(
                                string,
                                BaseError::class.java
                            )
                            failure(AppError.ApiError(code, message, data))
                        }
                    } catch (exception: Exception) {
                        val headers = e.response()?.raw()?.headers.toString()
                        failure(
                            when {
                                // server error with a body that is not JSON
                                exception is JsonSyntaxException && code >= 500 -> {
                                    AppError.ApiError(code, message, null)
                                }

                                code == 403
                                        && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                                    code,
                                    message,
                                    BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )

                                else -> AppError.SystemError(exception)
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                // Timeouts, DNS failures and TLS handshake failures all map to NetworkError, so a
                // collector cannot tell them apart without inspecting the wrapped exception.
                failure(
                    when (e) {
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
                )
            }
        ).let { emit(it) }
    }


    /**
     * Fetches one page of recommended products. Here, as in productsSearch, regionCode is
     * non-null, so callers must supply one.
     */
    fun productsRecommended(
        page: Int,
        pageSize: Int,
        regionCode: String
    ) = flow {
        emit(Resource.ResourceLoading<BaseResponse<ResponsePaging<List<ProductDetail>>>>())
        toResource(
            try {
                // Only paging and region are sent; no product id or query applies to this
                // endpoint.
                val response = productsService.getRecommendedProducts(
                    page = page,
                    perPage = pageSize,
                    regionCode = regionCode
                )
                success(response)
            } catch (e: HttpException) {
                val code = e.code()
                val message = e.message ?: ""
                val string = e.response()?.errorBody()?.string()

                if (string == null)
                    failure(AppError.ApiError(code, message, null))
                else {
                    try {
                        // The 429 test comes before any generic parse, so a rate-limited reply is
                        // never read as a plain BaseError.
                        if (code == 429) {
                            val data = Gson().fromJson(
                                string,
                                BaseErrorCaptcha::class.java
                            )
                            failure(AppError.CaptchaError(code, message, data.error))
                        } else {
                            val data = Gson().fromJson(
                                string,
                                BaseError::class.java
                            )
                            failure(AppError.ApiError(code, message, data))
                        }
                    } catch (exception: Exception) {
                        // Reading the headers again through e.response() is needed because only
                        // the body text was saved above.
                        val headers = e.response()?.raw()?.headers.toString()
                        failure(
                            when {
                                // server error with a body that is not JSON
                                exception is JsonSyntaxException && code >= 500 -> {
                                    AppError.ApiError(code, message, null)
                                }

                                code == 403
                                        && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                                    code,
                                    message,
                                    BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )

                                else -> AppError.SystemError(exception)
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                // The exception is wrapped, not rethrown, so the flow completes normally after
                // emitting the failure.
                failure(
                    when (e) {
                        is UnknownHostException -> AppError.NetworkError(e)
                        is ConnectException -> AppError.NetworkError(e)
                        is SocketTimeoutException -> AppError.NetworkError(e)
                        is SocketException -> AppError.NetworkError(e)
                        is SSLHandshakeException -> AppError.NetworkError(e)
                        is JsonSyntaxException -> {
                            // As in the other flows, only JSON syntax errors are recorded here;
                            // network errors and other system errors are not.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            AppError.SystemError(e)
                        }

                        else -> AppError.SystemError(e)

                    }
                )
            }

        ).let { emit(it) }
    }


    /**
     * Searches products page by page. query is sent as freeWord and may be null, and the result
     * has the same paged ProductDetail type as productsRecommended.
     */
    fun productsSearch(
        page: Int,
        pageSize: Int,
        query: String?,
        regionCode: String
    ) = flow {
        emit(Resource.ResourceLoading<BaseResponse<ResponsePaging<List<ProductDetail>>>>())
        toResource(
            try {
                // page and pageSize map to page and perPage, so a pageSize of 20 asks the API for
                // 20 items per page.
                val response = productsService.searchProducts(
                    page = page,
                    perPage = pageSize,
                    freeWord = query,
                    regionCode = regionCode
                )
                success(response)
            } catch (e: HttpException) {
                val code = e.code()
                val message = e.message ?: ""
                val string = e.response()?.errorBody()?.string()

                if (string == null)
                    failure(AppError.ApiError(code, message, null))
                else {
                    try {
                        if (code == 429) {
                            val data = Gson().fromJson(
                                string,
                                BaseErrorCaptcha::class.java
                            )
                            // Only the error part of the captcha body reaches the collector,
                            // through CaptchaError.
                            failure(AppError.CaptchaError(code, message, data.error))
                        } else {
                            val data = Gson().fromJson(
                                string,
                                BaseError::class.java
                            )
                            // Any other status with a parseable body, e.g. a 422 with validation
                            // details, becomes ApiError(422, message, data).
                            failure(AppError.ApiError(code, message, data))
                        }
                    } catch (exception: Exception) {
                        val headers = e.response()?.raw()?.headers.toString()
                        failure(
                            when {
                                // server error with a body that is not JSON
                                exception is JsonSyntaxException && code >= 500 -> {
                                    AppError.ApiError(code, message, null)
                                }

                                code == 403
                                        && headers.contains("cf-chl-bypass: 1") -> AppError.ApiError(
                                    code,
                                    message,
                                    BaseError(null, ApiError(null, getAppString(R.string.error_message_challenge_cloudflare), null))
                                )

                                else -> AppError.SystemError(exception)
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                // Each branch returns an AppError, so failure receives one value whatever the
                // exception type.
                failure(
                    when (e) {
                        is UnknownHostException -> AppError.NetworkError(e)
                        is ConnectException -> AppError.NetworkError(e)
                        is SocketTimeoutException -> AppError.NetworkError(e)
                        is SocketException -> AppError.NetworkError(e)
                        is SSLHandshakeException -> AppError.NetworkError(e)
                        is JsonSyntaxException -> {
                            // The Crashlytics call only records the exception; the flow still
                            // emits SystemError afterwards.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            AppError.SystemError(e)
                        }

                        else -> AppError.SystemError(e)

                    }
                )
            }

        ).let { emit(it) }
    }

}
