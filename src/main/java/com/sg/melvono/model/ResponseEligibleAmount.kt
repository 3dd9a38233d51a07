package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Response Eligible Amount
 */
data class ResponseEligibleAmount(

        @SerializedName("remainingToGo")
        val remainingToGo: BigDecimal? = null,

        @SerializedName("totalAffiliateRevenue")
        val totalAffiliateRevenue: BigDecimal? = null,

        @SerializedName("eligibleAmountText")
        val eligibleAmountText: String? = null,

        @SerializedName("currencyCode")
        val currencyCode: String? = null,

        @SerializedName("isCampaignAvailable")
        val isCampaignAvailable: Boolean? = null,

        @SerializedName("grantConditionFiatAmount")
        val grantConditionFiatAmount: BigDecimal? = null

)
