package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * A home banner; urlBanner is the image, urlLink what a tap opens (a web page or an app link).
 */
data class PromotionalBanner(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("urlBanner")
    val urlBanner: String? = null,
    @SerializedName("urlLink")
    val urlLink: String? = null
)
