/*
 * Holds a user's profile as Gson reads it from JSON, covering identity, contact and verification
 * flags, membership rank display data, region and migration codes, and linked login, wallet and
 * exchange state. Each @SerializedName key matches its property name, so renaming a property
 * leaves the JSON key unchanged.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every property is nullable. When this is built in Kotlin without that argument, memberRankRate
 * starts at zero and every other property starts as null. telephoneNumber, isPasswordSet and email
 * are var, and as data-class properties they feed equals, hashCode and copy, so changing one
 * changes the object's hash.
 */
data class UserInfo(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("telephoneNumber")
    var telephoneNumber: String? = null,
    @SerializedName("socialLoginLinked")
    val socialLoginLinked: Boolean? = null,
    @SerializedName("isWalletConnected")
    val isWalletConnected: Boolean? = null,
    @SerializedName("exchangeAccountLinked")
    val exchangeAccountLinked: Boolean? = null,
    @SerializedName("sex")
    val sex: String? = null,
    @SerializedName("memberRankIcon")
    val memberRankIcon: String? = null,
    @SerializedName("memberRankRateText")
    val memberRankRateText: String? = null,
    @SerializedName("memberRankStatus")
    val memberRankStatus: String? = null,
    @SerializedName("membershipRankWebviewUrl")
    val membershipRankWebviewUrl: String? = null,
    @SerializedName("regionName")
    val regionName: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("memberRankRate")
    val memberRankRate: BigDecimal? = BigDecimal(0),
    @SerializedName("isTelephoneNumberVerified")
    val isTelephoneNumberVerified: Boolean? = null,
    @SerializedName("regionCode")
    val regionCode: String? = null,
    @SerializedName("migrationRegionName")
    val migrationRegionName: String? = null,
    @SerializedName("migrationRegionCode")
    val migrationRegionCode: String? = null,
    @SerializedName("isPasswordSet")
    var isPasswordSet: Boolean? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("isEmailVerified")
    val isEmailVerified: Boolean? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("loginMethods")
    val loginMethods: String? = null,
    @SerializedName("walletAddress")
    val walletAddress: String? = null
)
