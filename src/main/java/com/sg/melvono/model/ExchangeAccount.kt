package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * Data class that encapsulates the oauth account details
 */

data class ExchangeAccount(

    @field:SerializedName("exchangeId")
    val exchangeId: Int? = null,

    @field:SerializedName("exchangeLogoUrl")
    val exchangeLogoUrl: String? = null,

    @field:SerializedName("exchangeOAuthUrl")
    val exchangeOAuthUrl: String? = null,

    @field:SerializedName("exchangeName")
    val exchangeName: String? = null,

    @field:SerializedName("exchangeLogo")
    val exchangeLogo: Int? = null
)
