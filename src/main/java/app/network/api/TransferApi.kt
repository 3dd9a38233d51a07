package app.network.api

import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseDepositAddress
import com.sg.melvono.model.ResponseStartTransfer
import com.sg.melvono.model.ResponseTransferSGConfirmation
import com.sg.melvono.model.ResponseTransferSg
import com.sg.melvono.model.ResponseTransferUSDTConfirmation
import com.google.gson.JsonObject as l_2
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All bodies share the l_2 type, so the shape of each request is set by the caller, not by these
 * signatures.
 */
interface TransferApi {
    @POST("transfers/me/start")
    suspend fun startTransfer(
        @Body request: l_2,
    ): BaseResponse<ResponseStartTransfer>

    @POST("transfers/sg/me")
    suspend fun requestSgTransfer(
        @Body request: l_2,
    ): BaseResponse<ResponseTransferSg>

    @POST("transfers/sg/confirm/me")
    suspend fun confirmSgTransfer(
        @Body request: l_2,
    ): BaseResponse<ResponseTransferSGConfirmation>

    /**
     * Returns ResponseTransferSg, the same type as requestSgTransfer. Only the confirm steps have
     * distinct response types.
     */
    @POST("transfers/usdt/me")
    suspend fun requestUsdtTransfer(
        @Body request: l_2,
    ): BaseResponse<ResponseTransferSg>

    @POST("transfers/usdt/confirm/me")
    suspend fun confirmUsdtTransfer(
        @Body request: l_2,
    ): BaseResponse<ResponseTransferUSDTConfirmation>

    @POST("transfers/deposit-address/me")
    suspend fun createDepositAddress(
        @Body request: l_2,
    ): BaseResponse<ResponseDepositAddress>
}
