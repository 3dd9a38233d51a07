/*
 * Holds a transfer confirmation's SG and fiat amounts, fee, rate, deposit address and currency
 * code, each read by Gson under its SerializedName key.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Fields are mutable vars; SG amounts are strings, while fiat amounts, fee and rate are
 * BigDecimal.
 */
data class ResponseTransferSGConfirmation(

    @SerializedName("sgAmount")
    var sgAmount: String?,

    @SerializedName("fiatAmount")
    var fiatAmount: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("receiveAmountInSG")
    var receiveAmountInSG: String?,

    @SerializedName("receiveAmountInFiat")
    var receiveAmountInFiat: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("networkFeeAmount")
    var networkFeeAmount: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("depositAddress")
    var depositAddress: String?,

    @SerializedName("sgRate")
    var sgRate: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("currencyCode")
    var currencyCode: String?
)
