/*
 * Declares Retrofit POSTs that start transfers, request and confirm SG and USDT transfers, and
 * create a deposit address. Each takes a single JsonObject body. No path or query values tie a
 * request call to its confirm call, so any linking data has to travel in the body the caller
 * builds.
 */
package app.network.api

import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseDepositAddress
import com.sg.melvono.model.ResponseStartTransfer
import com.sg.melvono.model.ResponseTransferSGConfirmation
import com.sg.melvono.model.ResponseTransferSg
import com.sg.melvono.model.ResponseTransferUSDTConfirmation
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All bodies share the JsonObject type, so the shape of each request is set by the caller, not by these
 * signatures.
 */
interface TransferApi {
    @POST("transfers/me/start")
    suspend fun startTransfer(
        @Body request: JsonObject,
    ): BaseResponse<ResponseStartTransfer>

    /**
     * Posts to the same path that UserApi.getSgTransfers reads with GET to list SG transfers.
     */
    @POST("transfers/sg/me")
    suspend fun requestSgTransfer(
        @Body request: JsonObject,
    ): BaseResponse<ResponseTransferSg>

    @POST("transfers/sg/confirm/me")
    suspend fun confirmSgTransfer(
        @Body request: JsonObject,
    ): BaseResponse<ResponseTransferSGConfirmation>

    /**
     * Returns the same ResponseTransferSg type as requestSgTransfer, while the two confirm calls
     * each have their own response type.
     */
    @POST("transfers/usdt/me")
    suspend fun requestUsdtTransfer(
        @Body request: JsonObject,
    ): BaseResponse<ResponseTransferSg>

    @POST("transfers/usdt/confirm/me")
    suspend fun confirmUsdtTransfer(
        @Body request: JsonObject,
    ): BaseResponse<ResponseTransferUSDTConfirmation>

    @POST("transfers/deposit-address/me")
    suspend fun createDepositAddress(
        @Body request: JsonObject,
    ): BaseResponse<ResponseDepositAddress>
}
