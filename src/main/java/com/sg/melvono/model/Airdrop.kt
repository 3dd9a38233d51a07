package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of airdrop availability and SG amount, with every field nullable and defaulting to
 * null.
 */
data class Airdrop(
    @SerializedName("isAirdropAvailable")
    val isAirdropAvailable: Boolean? = null,
    @SerializedName("sgAmount")
    val sgAmount: Double? = null,
    @SerializedName("isSgBased")
    val isSgBased: Boolean? = null
)
