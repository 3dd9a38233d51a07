/*
 * Holds the reply to a Google validation: registration, activation and access tokens, a user
 * record and a greeting text, each null when absent.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * The temporaryUser and user fields share the UserInfo type and both default to null, so either,
 * both or neither may be set.
 */
data class ResponseValidateGoogle(
    @SerializedName("emailAddressRegistrationToken")
    val emailAddressRegistrationToken: String?=null,
    @SerializedName("emailAddressActivationToken")
    val emailAddressActivationToken: String?=null,
    @SerializedName("accessToken")
    val accessToken: String?=null,
    @SerializedName("temporaryUser")
    val temporaryUser: UserInfo?=null,
    @SerializedName("user")
    val user: UserInfo?=null,
    @SerializedName("registrationCompletionGreetingText")
    val registrationCompletionGreetingText: String?=null
)
