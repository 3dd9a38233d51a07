/*
 * Wraps the single id Gson reads from a transfer response, null when absent.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ResponseTransferSg (
    @SerializedName("id") val id: BigDecimal? = null
)
