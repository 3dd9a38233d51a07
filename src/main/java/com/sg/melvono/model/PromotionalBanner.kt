package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * A home banner; urlBanner is the image, deepLinkBanner what a tap opens (a web page or an app link).
 */
data class PromotionalBanner(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("urlBanner")
    val urlBanner: String? = null,
    @SerializedName("deepLinkBanner")
    val deepLinkBanner: String? = null
)
