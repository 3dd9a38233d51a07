/*
 * Holds referral campaign results that Gson maps from the @SerializedName keys; every field stays
 * null when its key is absent.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Counts are BigDecimal rather than Int, so fractional or very large values parse without loss.
 */
data class ReferralCampaign(
    @SerializedName("period")
    val period: String? = null,

    @SerializedName("bonusApprovedCount")
    val bonusApprovedCount: BigDecimal? = null,

    @SerializedName("periodText")
    val periodText: String? = null,

    @SerializedName("bonusPendingCount")
    val bonusPendingCount: BigDecimal? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("awardedSg")
    val awardedSg: BigDecimal? = null,

    @SerializedName("referralRewardsFaqs")
    val referralRewardsFaqs: String? = null
)
