/*
 * Holds the figures returned to confirm a USDT transfer. Gson fills each field from the JSON key
 * named in its SerializedName annotation.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The sgAmount and receiveAmountInSG fields stay strings, while the fiat amounts, network fee and
 * rate are BigDecimal, which keeps decimal values exact; the ZERO defaults take effect only when
 * Kotlin code leaves them out.
 */
data class ResponseTransferUSDTConfirmation(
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
