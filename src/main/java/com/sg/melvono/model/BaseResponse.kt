/*
 * Generic Gson envelope for API replies: a success flag that defaults to false, plus a typed
 * result payload that is null when absent.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("success")
    var success: Boolean? = false,
    @SerializedName("result")
    var result: T? = null
)
