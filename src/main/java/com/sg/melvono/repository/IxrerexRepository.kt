/*
 * Wraps the two identity-check API requests as cold flows of ApiResult. Both public methods pass
 * their suspend request to call. call emits Loading, then one Success holding the response body or
 * one Failure whose AppError kind depends on the exception thrown. Nothing is sent until a
 * collector starts the flow, and each new collection sends the request again.
 */
package com.sg.melvono.repository

import app.network.AppError
import app.network.BaseError
import app.network.api.IxrerexApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.IxrerexSecurityData
import com.sg.melvono.model.ResponseFinishIxrerex
import com.sg.melvono.network.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/** The identity-check requests as flows of ApiResult; errors map to AppError as in the other repositories. */
class IxrerexRepository(private val api: IxrerexApi) {
    fun getSecurityData(): Flow<ApiResult<IxrerexSecurityData>> = call { api.getSecurityData() }

    fun finishIxrerex(token: String, body: JsonObject): Flow<ApiResult<ResponseFinishIxrerex>> = call { api.finishIxrerex(token, body) }

    /**
     * Loading is emitted before the request starts, so a collector sees it even when the request
     * fails at once.
     */
    private fun <T> call(request: suspend () -> BaseResponse<T>): Flow<ApiResult<T>> = flow {
        emit(ApiResult.Loading)
        emit(
            try {
                ApiResult.Success(request())
            } catch (e: HttpException) {
                // A missing or malformed error body yields a null BaseError instead of a second
                // exception, because runCatching swallows the parse failure.
                val body = e.response()?.errorBody()?.string()
                ApiResult.Failure(AppError.ApiError(e.code(), e.message.orEmpty(), runCatching { Gson().fromJson(body, BaseError::class.java) }.getOrNull()))
            } catch (e: UnknownHostException) {
                ApiResult.Failure(AppError.NetworkError(e))
            } catch (e: SocketException) {
                ApiResult.Failure(AppError.NetworkError(e))
            } catch (e: SocketTimeoutException) {
                ApiResult.Failure(AppError.NetworkError(e))
            } catch (e: SSLHandshakeException) {
                ApiResult.Failure(AppError.NetworkError(e))
            } catch (e: Exception) {
                // Any other Exception becomes a SystemError, so no Exception escapes the flow.
                ApiResult.Failure(AppError.SystemError(e))
            }
        )
    }
}
