/*
 * Declares Retrofit calls for the me-scoped purchases: a paged list, and a single purchase by id
 * with a required language query.
 */
package app.network.api

import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.Purchase
import com.sg.melvono.model.ResponsePaging
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Purchase history endpoints. */
interface PurchaseApi {
    @GET("purchases/me")
    suspend fun getPurchases(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
    ): BaseResponse<ResponsePaging<List<Purchase>>>

    /**
     * language is non-nullable, so it is always sent. purchaseId must be non-null to fill the
     * path.
     */
    @GET("purchases/me/{id}")
    suspend fun getPurchase(
        @Path("id") purchaseId: Int?,
        @Query("language") language: String,

    ): BaseResponse<Purchase>

}
