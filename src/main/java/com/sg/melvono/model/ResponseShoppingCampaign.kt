/*
 * Gson-mapped shopping campaign state: id, availability, short and long message templates,
 * remaining time, kind and bonus link.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResponseShoppingCampaign(
    @SerializedName("encryptedId")
    val encryptedId : String? = null,
    @SerializedName("isCampaignAvailable")
    val isCampaignAvailable : Boolean? = false,
    @SerializedName("messageTemplate")
    val messageTemplate : String? = null,
    @SerializedName("messageLongTemplate")
    val messageLongTemplate : String? = null,
    @SerializedName("remainingTime")
    val remainingTime : Long? = null,
    @SerializedName("campaignKind")
    val campaignKind : String? = null,
    @SerializedName("bonusLinkUrl")
    val bonusLinkUrl : String? = null
)
