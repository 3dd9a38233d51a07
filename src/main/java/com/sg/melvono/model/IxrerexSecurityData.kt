package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/** The identity-check SDK's API token and secret for this user. */
data class IxrerexSecurityData(
    @SerializedName("ixrerexUserName")
    val ixrerexUserName: String? = null,
    @SerializedName("ixrerexPassword")
    val ixrerexPassword: String? = null
)
