/*
 * Holds one merchant's detail response as Gson reads it from JSON, with each field bound to its
 * JSON key by the @field:SerializedName annotation. Every property is nullable, so a key missing
 * from the JSON leaves its field null. The nested types for tags, departments, coupons and banner
 * versions are filled by Gson in the same pass.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The last three properties have no default and are var, so code that builds this class directly
 * must pass shouldShowButton, translateToLanguageTitle and isContentTranslated explicitly, and
 * they can be reassigned after parsing. The other fields default to null and stay read-only.
 * basicMiningRate, pastMiningRate and pastMiningFiatAmount are BigDecimal, while
 * basicMiningFiatAmount is a Double.
 */
data class ResponseMerchantDetail(
    @field:SerializedName("promotionalTags") val promotionalTags: List<PromotionalTagsItem?>? = null,
    @field:SerializedName("isBasicMiningRatePercentageBased") val isBasicMiningRatePercentageBased: Boolean? = null,
    @field:SerializedName("notificationDescription") val notificationDescription: String? = null,
    @field:SerializedName("productDepartments") val productDepartments: List<ProductDepartmentsItem?>? = null,
    @field:SerializedName("isPastMiningRateAvailable") val isPastMiningRateAvailable: Boolean? = null,
    @field:SerializedName("bannerUrl") val bannerUrl: String? = null,
    @field:SerializedName("isBonusMiningRateAllowed") val isBonusMiningRateAllowed: Boolean? = null,
    @field:SerializedName("basicMiningRate") val basicMiningRate: BigDecimal? = null,
    @field:SerializedName("basicMiningFiatAmount") val basicMiningFiatAmount: Double? = null,
    @field:SerializedName("isRealTimeCashbackAvailable") val isRealTimeCashbackAvailable: Boolean? = null,
    @field:SerializedName("isMiningRateUniform") val isMiningRateUniform: Boolean? = null,
    @field:SerializedName("bannerVersionsUrls") val bannerVersionsUrls: BannerVersionsUrls? = null,
    @field:SerializedName("coupons") val coupons: List<CouponsItem?>? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("pastMiningRate") val pastMiningRate: BigDecimal? = null,
    @field:SerializedName("pastMiningFiatAmount") val pastMiningFiatAmount: BigDecimal? = null,
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("generalDescription") val generalDescription: String? = null,
    @field:SerializedName("conditionalDescription") val conditionalDescription: String? = null,
    @field:SerializedName("currencyCode") val currencyCode: String? = null,
    @field:SerializedName("allowedTraffic") val allowedTraffic: String? = null,
    @field:SerializedName("merchantFormattedMiningRate") val merchantFormattedMiningRate: String? = null,
    @field:SerializedName("shouldShowButton") var shouldShowButton: Boolean?,
    @field:SerializedName("translateToLanguageTitle") var translateToLanguageTitle: String?,
    @field:SerializedName("isContentTranslated") var isContentTranslated: Boolean?
)
