/*
 * Holds a login response parsed by Gson; fields absent from the JSON keep their null or empty-text
 * defaults.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResponseLogin(
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("user")
    val user: UserInfo? = null,

    @SerializedName("registrationCompletionGreetingText")
    val registrationCompletionGreetingText: String = "",
)
