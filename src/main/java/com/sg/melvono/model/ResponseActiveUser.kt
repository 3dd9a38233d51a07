package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * Response Active User
 */

data class ResponseActiveUser(

    @SerializedName("signupCampaign")
    val signupCampaign: Referral? = null,

    @SerializedName("accessToken")
    val accessToken: String? = null,

    @SerializedName("user")
    val user: UserInfo? = null,

    @SerializedName("registrationCompletionGreetingText")
    val registrationCompletionGreetingText: String? = null
)
