/*
 * Declares Retrofit calls on the me-scoped news paths: a paged list, a count of unpreviewed items,
 * and PUTs that mark items previewed or read.
 */
package app.network.api

import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.NewsList
import com.sg.melvono.model.ResponsePaging
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Personal news inbox read/unread state endpoints. */
interface NewsApi {
    @GET("news/me")
    suspend fun getNews(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
    ): BaseResponse<ResponsePaging<List<NewsList>>>

    @PUT("news/me/update-all-preview-status")
    suspend fun markAllNewsPreviewed(): BaseResponse<String?>

    /**
     * A null newsId fails inside Retrofit before sending, because a path value is required. This
     * PUT carries no body.
     */
    @PUT("news/me/{id}/update-read-status")
    suspend fun markNewsRead(
        @Path("id") newsId: Int?,
    ): BaseResponse<String?>

    @GET("news/me/notPreview-number")
    suspend fun getUnpreviewedNewsCount(
    ): BaseResponse<Int?>

}
