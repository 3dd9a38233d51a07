/*
 * Declares Retrofit suspend calls for merchant search, merchant detail, recommendations, banners
 * and a web view access POST. Paths have no leading slash, so Retrofit resolves them against the
 * client's base URL. Retrofit drops a nullable @Query argument from the URL when it is null. That
 * lets the one GET "merchants" endpoint serve both plain search and category search.
 */
package app.network.api

import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.PromotionalBanner
import com.sg.melvono.model.ResponseMerchantDetail
import com.sg.melvono.model.ResponsePaging
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigDecimal

interface MerchantApi {
    @GET("merchants")
    suspend fun searchMerchants(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("freeword") freeWord: String?,
        @Query("regionCode") regionCode: String?,


    ): BaseResponse<ResponsePaging<List<Merchant>>>

    /**
     * A null merchantId cannot fill the {id} path segment, so Retrofit rejects the call with
     * IllegalArgumentException before any request is sent.
     */
    @GET("merchants/{id}")
    suspend fun getMerchantDetail(
        @Path("id") merchantId: Int?,
        @Query("regionCode") regionCode: String?,
        @Query("language") language: String?,

    ): BaseResponse<ResponseMerchantDetail>

    /**
     * Same URL as searchMerchants. With searchCategoryId null the two produce the same request:
     * page=1, perPage=20 and every filter null give merchants?page=1&perPage=20.
     */
    @GET("merchants")
    suspend fun searchMerchantsByCategory(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("freeword") freeWord: String?,
        @Query("searchCategoryId") searchCategoryId: Int?,
        @Query("regionCode") regionCode: String?
    ): BaseResponse<ResponsePaging<List<Merchant>>>

    @GET("merchants/recommended")
    suspend fun getRecommendedMerchants(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("regionCode") regionCode: String?
    ): BaseResponse<ResponsePaging<List<Merchant>>>

    /**
     * A null ad ID leaves its key out. merchantId must be
     * non-null because it is a path value.
     */
    @POST("merchant-accesses/me/webView/{merchantId}")
    suspend fun openMerchantWebView(
        @Path("merchantId") merchantId: Int?,
        @Query("regionCode") regionCode: String?,
        @Query("gpsAdid") googleAdId: String?,
        @Query("adid") adId: String?,
        @Query("oaid") eidAdId: String?,
    ): BaseResponse<String?>

    @GET("merchants/promotional-banner")
    suspend fun getPromotionalBanners(
        @Query("regionCode") regionCode: String?,
    ): BaseResponse<ResponsePaging<List<PromotionalBanner>>>

    /**
     * merchantProductId uses BigDecimal, the type ProductApi uses for merchant-product ids. The
     * result is an Int, the id type getMerchantDetail and openMerchantWebView take.
     */
    @GET("merchants/id")
    suspend fun getMerchantId(
        @Query("merchantProductId") merchantProductId: BigDecimal?,
    ): BaseResponse<Int>

}
