/*
 * Holds one referral payload as read by Gson. Each property is bound to the JSON key named in its
 * @SerializedName, so renaming a Kotlin property leaves the wire format unchanged. Every property
 * is nullable with a null default, so a key absent from the JSON stays null, and every reader must
 * handle that.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Because every constructor parameter has a default, Kotlin emits a no-argument constructor that
 * Gson can call before filling fields. Money amounts use BigDecimal to keep decimal digits exact.
 * regionCode is Any?, so its runtime type follows whatever JSON value arrives.
 */
data class Referral(
    @SerializedName("campaignShortDescription")
    val campaignShortDescription: String? = null,

    @SerializedName("signupRegistrationBonusFiatAmount")
    val signupRegistrationBonusFiatAmount: BigDecimal? = null,

    @SerializedName("validDate")
    val validDate: String? = null,

    @SerializedName("fiatAmountText")
    val fiatAmountText: String? = null,

    @SerializedName("registrationBonusFiatAmount")
    val registrationBonusFiatAmount: BigDecimal? = null,

    @SerializedName("validDateDescription")
    val validDateDescription: String? = null,

    @SerializedName("isCampaignAvailable")
    val isCampaignAvailable: Boolean? = null,

    @SerializedName("expiryDate")
    val expiryDate: String? = null,

    @SerializedName("purchaseBonusFiatAmount")
    val purchaseBonusFiatAmount: BigDecimal? = null,

    @SerializedName("regionCode")
    val regionCode: Any? = null,

    @SerializedName("referralUrl")
    val referralUrl: String? = null,

    @SerializedName("referralCode")
    val referralCode: String? = null,

    @SerializedName("campaignLongDescription")
    val campaignLongDescription: String? = null,

    @SerializedName("campaignMediumDescription")
    val campaignMediumDescription: String? = null,

    @SerializedName("greetingDescription")
    val greetingDescription: String? = null,

    @SerializedName("currencyCode")
    val currencyCode: String? = null,

    @SerializedName("messageTemplate")
    val messageTemplate: String? = null,

    @SerializedName("titleTemplate")
    val titleTemplate: String? = null,

    @SerializedName("signupPurchaseBonusFiatAmount")
    val signupPurchaseBonusFiatAmount: BigDecimal? = null
)
