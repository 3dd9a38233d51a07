/*
 * Declares Retrofit suspend calls for product search, product detail, per-merchant prices,
 * recommendations and the merchant-product web view POST. Product ids are BigDecimal and go into
 * the path. regionCode is an optional query key that is dropped when null.
 */
package app.network.api

import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.MerchantProductPrice
import com.sg.melvono.model.ProductDetail
import com.sg.melvono.model.ResponsePaging
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigDecimal

/** Product discovery and merchant-product web view access endpoints. */
interface ProductApi {
    /**
     * Query keys are appended in parameter order, so page=1, perPage=20 with both filters null
     * becomes products?page=1&perPage=20.
     */
    @GET("products")
    suspend fun searchProducts(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("freeword") freeWord: String?,
        @Query("regionCode") regionCode: String?,

        ): BaseResponse<ResponsePaging<List<ProductDetail>>>


    /**
     * productId fills {id}, and a null value makes Retrofit throw IllegalArgumentException instead
     * of sending a request.
     */
    @GET("products/{id}")
    suspend fun getProduct(
        @Path("id") productId: BigDecimal?,
        @Query("regionCode") regionCode: String?,

        ): BaseResponse<ProductDetail>

    /**
     * Paged like the search calls but scoped to one product through the path, so the same non-null
     * productId rule applies.
     */
    @GET("products/{id}/merchantProductPrices")
    suspend fun getMerchantProductPrices(
        @Path("id") productId: BigDecimal?,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("regionCode") regionCode: String?,

        ): BaseResponse<ResponsePaging<List<MerchantProductPrice>>>

    /**
     * The path key has hyphens and must match the placeholder exactly. The ad ID keys are always
     * sent unless null.
     */
    @POST("merchant-product-accesses/me/webView/{merchant-product-id}")
    suspend fun openMerchantProductWebView(
        @Path("merchant-product-id") merchantProductId: BigDecimal?,
        @Query("regionCode") regionCode: String?,
        @Query("gpsAdid") googleAdId: String?,
        @Query("adid") adId: String?,
        @Query("oaid") eidAdId: String?,
    ): BaseResponse<String?>

    @GET("products/recommended")
    suspend fun getRecommendedProducts(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("regionCode") regionCode: String?
    ): BaseResponse<ResponsePaging<List<ProductDetail>>>
}
