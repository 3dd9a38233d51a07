/*
 * Holds one sale record that Gson reads from the JSON keys named in the annotations, with every
 * field nullable and defaulting to null. Its derived getters turn raw fields into display values.
 * Both colour getters lowercase the status with the default locale and match "completed",
 * "pending" and "failed". A null or unknown status gets the same result as "pending".
 */
package com.sg.melvono.model

import android.graphics.Color

import com.google.gson.annotations.SerializedName
import com.socialgood_foundation.sg_app_android.R

import java.math.BigDecimal
import java.util.Locale

data class MarketValueSales(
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
    @SerializedName("sgRate")
    val sgRate: BigDecimal? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("id")
    val id: Int? = null
) {
    /**
     * Only pendingDate is used here, even for completed or failed records, and a null date yields
     * an empty string.
     */
    val dateDisplay: String
        get() = pendingDate ?: ""

    /**
     * Color.rgb returns an opaque packed ARGB int, so "completed" gives 0xFF29C840.
     */
    val statusColor: Int
        get() {
            return when (status?.lowercase(Locale.getDefault())) {
                "completed" -> Color.rgb(0x29, 0xC8, 0x40)
                "pending" -> Color.rgb(0x33, 0x33, 0x33)
                "failed" -> Color.rgb(0xBD, 0xBD, 0xBD)
                else -> Color.rgb(0x33, 0x33, 0x33)
            }
        }
    
    /**
     * Returns an R.color resource id rather than a colour value, so callers must resolve it
     * through resources before drawing.
     */
    val statusColorHex: Int
        get() {
            return when (status?.lowercase(Locale.getDefault())) {
                "completed" -> R.color.green
                "pending" -> R.color.text_normal
                "failed" -> R.color.disable
                else -> R.color.text_normal
            }
        }
}
