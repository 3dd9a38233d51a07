/*
 * Holds one sale or transfer record parsed from JSON by Gson, with its amounts, destination,
 * status and the date of each status. Computed getters turn the free-text status into display
 * values. Both color getters lowercase the status before matching, and they treat a null or
 * unrecognized status like "pending".
 */
package com.sg.melvono.model

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.socialgood_foundation.sg_app_android.R
import java.math.BigDecimal
import java.util.Locale

/**
 * Every property is nullable and defaults to null, so callers must null-check any field a response
 * may omit.
 */
data class GuaranteedValueSales(
    @SerializedName("networkFeeAmount")
    val networkFeeAmount: BigDecimal? = null,
    @SerializedName("receiveAmountInFiat")
    val receiveAmountInFiat: BigDecimal? = null,
    @SerializedName("receiveAmountInSG")
    val receiveAmountInSG: String? = null,
    @SerializedName("exchangeName")
    val exchangeName: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("exchangeNameOrAddress")
    val exchangeNameOrAddress: String? = null,
    @SerializedName("transferNo")
    val transferNo: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("statusText")
    val statusText: String? = null,
    @SerializedName("pendingDate")
    val pendingDate: String? = null,
    @SerializedName("completedDate")
    val completedDate: String? = null,
    @SerializedName("failedDate")
    val failedDate: String? = null,
    @SerializedName("sgAmount")
    val sgAmount: BigDecimal? = null,
    @SerializedName("fiatAmount")
    val fiatAmount: BigDecimal? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("id")
    val id: Int? = null
) {
    /**
     * Gives a color resource ID, not a color value, so it must be resolved through a Context
     * before drawing.
     */
    val statusColorHex: Int
        get() = when (status?.lowercase(Locale.getDefault())) {
            "pending" -> R.color.text_normal
            "completed" -> R.color.green
            "failed" -> R.color.disable
            else -> R.color.text_normal
        }

    /**
     * Gives a packed opaque ARGB int directly; for example "Completed" lowercases to "completed"
     * and yields rgb(41, 200, 64).
     */
    val statusColor: Int
        get() = when (status?.lowercase(Locale.getDefault())) {
            "pending" -> Color.rgb(51, 51, 51)
            "completed" -> Color.rgb(41, 200, 64)
            "failed" -> Color.rgb(189, 189, 189)
            else -> Color.rgb(51, 51, 51)
        }

    /**
     * Reads only pendingDate, whatever the status, and turns null into an empty string.
     */
    val dateDisplay: String
        get() = pendingDate ?: ""
}
