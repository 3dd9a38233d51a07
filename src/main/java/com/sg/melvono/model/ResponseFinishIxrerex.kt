package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/** The server's answer to a finished scan: the text the pending dialog shows. */
data class ResponseFinishIxrerex(
    @SerializedName("scanReference")
    val scanReference: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null
)
