/*
 * Models one purchase record that Gson reads from the JSON keys named in each SerializedName.
 * Every field is nullable and defaults to null, so a missing key leaves that field empty rather
 * than failing. Three computed properties turn the raw fields into display values: a date, a
 * status colour and a bonus flag.
 */
package com.sg.melvono.model

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Purchase(
    @SerializedName("gainType") val gainType: String? = null,
    @SerializedName("basicMiningSgAmount") val basicMiningSgAmount: BigDecimal? = null,
    @SerializedName("temporaryDate") val temporaryDate: String? = null,
    @SerializedName("isBonusMiningRatePurchaseGuaranteed") val isBonusMiningRatePurchaseGuaranteed: Boolean? = null,
    @SerializedName("rejectedDate") val rejectedDate: String? = null,
    @SerializedName("isBasicMiningRatePurchaseGuaranteed") val isBasicMiningRatePurchaseGuaranteed: Boolean? = null,
    @SerializedName("merchantName") val merchantName: String? = null,
    @SerializedName("basicMiningRate") val basicMiningRate: Double? = null,
    @SerializedName("approvedDate") val approvedDate: String? = null,
    @SerializedName("pendingDate") val pendingDate: String? = null,
    @SerializedName("totalMiningSgAmount") val totalMiningSgAmount: BigDecimal? = null,
    @SerializedName("statusText") val statusText: String? = null,
    @SerializedName("purchaseNo") val purchaseNo: String? = null,
    @SerializedName("bonusMiningSgAmount") val bonusMiningSgAmount: BigDecimal? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("aspMerchantOrderId") val aspMerchantOrderId: String? = null,
    @SerializedName("sgRate") val sgRate: BigDecimal? = null,
    @SerializedName("currencyCode") val currencyCode: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("bonusDetail") val bonusDetail: BonusDetail? = null,
    @SerializedName("specialBonusDetail") val specialBonusDetail: BonusDetail? = null
) {
    // Uses pendingDate when temporaryDate is null, empty or only whitespace. It returns null only
    // when both are absent.
    val dateDisplay: String?
        get() = if (!temporaryDate.isNullOrBlank()) temporaryDate else pendingDate

    // The status is lowercased before matching, so "Approved" gives green (41, 200, 64). A null or
    // unrecognised status falls to the same dark grey used for temporary and pending.
    val statusColor: Int
        get() = when(status?.toLowerCase()) {
            "temporary" -> Color.rgb(51, 51, 51)
            "pending" -> Color.rgb(51, 51, 51)
            "approved" -> Color.rgb(41, 200, 64)
            "rejected" -> Color.rgb(189, 189, 189)
            else -> Color.rgb(51, 51, 51)
        }

    // True only for exact, case-sensitive matches of these three gainType values. A null gainType
    // gives false.
    val isHaveBonus: Boolean
        get() = (gainType == "sign_up_bonus" || gainType == "first_purchase_bonus" || gainType == "manually_triggered_bonus")
}
