/*
 * Holds the values Gson maps from a JSON response when a transfer starts: limits, currency, fee,
 * precision and a token. Each field is bound to the JSON key in its SerializedName.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. Amounts missing from
 * the JSON stay zero and strings stay null.
 */
data class ResponseStartTransfer(

    @SerializedName("minimumTransferWarning")
    val minimumTransferWarning: String? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("minAmount")
    val minAmount: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("maxMarketAmount")
    val maxMarketAmount: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("maxGuaranteedAmount")
    val maxGuaranteedAmount: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("transferToken")
    val transferToken: String? = null,

    @SerializedName("decimalPrecision")
    val decimalPrecision: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("networkFeeAmount")
    val networkFeeAmount: BigDecimal? = BigDecimal.ZERO
)
