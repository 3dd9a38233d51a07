package app.network.api

import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.IxrerexSecurityData
import com.sg.melvono.model.ResponseFinishIxrerex
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The identity check: the SDK credentials for the user, and the scan reference the SDK handed back. */
interface IxrerexApi {
    @GET("users/me/identity-verification/credentials")
    suspend fun getSecurityData(): BaseResponse<IxrerexSecurityData>

    @POST("users/me/identity-verification/finish")
    suspend fun finishIxrerex(
        @Header("Authorization") authorization: String,
        @Body request: JsonObject,
    ): BaseResponse<ResponseFinishIxrerex>
}
