/*
 * Holds one balance snapshot read from JSON by Gson, with SG token amounts, fiat market and
 * guaranteed values, rates, staking breakdowns and display text.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so keys missing from the JSON keep the defaults shown. The serialized names match
 * the property names, which means a property can be renamed in Kotlin without changing the JSON
 * key it reads. Most amounts default to zero, but basicSgBalance, stakingReward, sgRate,
 * guaranteedRate and temporaryFiatBalanceMarketValue default to null. All fields are nullable, so
 * callers need null checks on every amount. The dates, currency code and multiplier and bonus
 * texts stay as raw strings.
 */
data class BalanceHistory(
        @SerializedName("pendingFiatBalanceMarketValue") val pendingFiatBalanceMarketValue: BigDecimal? = BigDecimal(0),
        @SerializedName("pendingSgBalance") val pendingSgBalance: BigDecimal? = BigDecimal(0),
        @SerializedName("approvedSgBalance") val approvedSgBalance: BigDecimal? = BigDecimal(0),
        @SerializedName("pendingFiatBalanceGuaranteedValue") val pendingFiatBalanceGuaranteedValue: BigDecimal? = BigDecimal(0),
        @SerializedName("approvedFiatBalanceGuaranteedValue") val approvedFiatBalanceGuaranteedValue: BigDecimal? = BigDecimal(0),
        @SerializedName("totalFiatBalanceGuaranteedValue") val totalFiatBalanceGuaranteedValue: BigDecimal? = BigDecimal(0),
        @SerializedName("temporarySgBalance") val temporarySgBalance: BigDecimal? = BigDecimal(0),
        @SerializedName("balanceDate") val balanceDate: String? = null,
        @SerializedName("basicSgBalance") val basicSgBalance: BigDecimal? = null,
        @SerializedName("stakingReward") val stakingReward: BigDecimal? = null,
        @SerializedName("sgRate") val sgRate: BigDecimal? = null,
        @SerializedName("guaranteedRate") val guaranteedRate: BigDecimal? = null,
        @SerializedName("currencyCode") val currencyCode: String? = null,
        @SerializedName("approvedSGMultiplierText") val approvedSGMultiplierText: String? = null,
        @SerializedName("approvedFiatBalanceMarketValue") val approvedFiatBalanceMarketValue: BigDecimal? = BigDecimal(0),
        @SerializedName("temporaryFiatBalanceMarketValue") val temporaryFiatBalanceMarketValue: BigDecimal? = null,
        @SerializedName("totalSgBalance") val totalSgBalance: BigDecimal? = BigDecimal(0),
        @SerializedName("totalEarnedSgBalance") val totalEarnedSgBalance: BigDecimal? = BigDecimal(0),
        @SerializedName("totalStakedSg") val totalStakedSg: BigDecimal? = BigDecimal(0),
        @SerializedName("stakedSgFromApprovedSg") val stakedSgFromApprovedSg: BigDecimal? = BigDecimal(0),
        @SerializedName("stakedSgFromStakingReward") val stakedSgFromStakingReward: BigDecimal? = BigDecimal(0),
        @SerializedName("stakedSgFromConnectedWallet") val stakedSgFromConnectedWallet: BigDecimal? = BigDecimal(0),
        @SerializedName("stakingBonusRateText") val stakingBonusRateText: String? = null,
        @SerializedName("totalFiatBalanceMarketValue") val totalFiatBalanceMarketValue: BigDecimal? = BigDecimal(0),
        @SerializedName("temporaryFiatBalanceGuaranteedValue") val temporaryFiatBalanceGuaranteedValue: BigDecimal? = BigDecimal(0)
)
