package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * The deep link that opens a wallet app to connect it.
 */
data class ResponseWallet(
    @SerializedName("url")
    val url: String? = null
)
