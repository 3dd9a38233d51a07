package com.sg.melvono.network

import app.network.AppError
import com.sg.melvono.model.BaseResponse

/** A request's state as the identity-check flows report it: loading, then the body or the error. */
sealed class ApiResult<out T> {
    object Loading : ApiResult<Nothing>()

    data class Success<T>(val body: BaseResponse<T>) : ApiResult<T>()

    data class Failure(val error: AppError) : ApiResult<Nothing>()
}
