/*
 * Declares Retrofit suspend endpoints that page through region and search-category reference data.
 * Each call returns one page wrapped in ResponsePaging inside BaseResponse.
 */
package app.network.api

import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.Category
import com.sg.melvono.model.PhoneRegionInfo
import com.sg.melvono.model.ResponsePaging
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Master data endpoints: regions and search categories.
 */
interface MasterDataApi {
    /**
     * freeWord is non-nullable here, so the freeword key is always in the query string, unlike the
     * nullable filters in the other APIs.
     */
    @GET("master-data/regions")
    suspend fun listRegions(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("freeword") freeWord: String,

    ): BaseResponse<ResponsePaging<List<PhoneRegionInfo>>>

    @GET("master-data/search-categories")
    suspend fun searchCategories(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
    ): BaseResponse<ResponsePaging<List<Category>>>
}
