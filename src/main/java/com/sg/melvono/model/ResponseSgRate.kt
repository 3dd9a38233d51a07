/*
 * Gson-mapped rate and currency code; a missing rate stays zero, but an explicit JSON null does
 * not.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class ResponseSgRate(
    @SerializedName("sgRate")
    val sgRate: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("currencyCode")
    val currencyCode: String? = null
)
