package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * One item of the news inbox; status is "read" once opened, deepLink what a tap opens.
 */
data class NewsList(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("createdAtText")
    val createdAtText: String? = null,
    @SerializedName("deepLink")
    val deepLink: String? = null
)
