/*
 * Holds the temporary user and email activation token returned when an email is verified, both
 * null by default.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResponseVerifyEmail(
    @SerializedName("temporaryUser")
    val temporaryUser: UserInfo?=null,
    @SerializedName("emailAddressActivationToken")
    val emailAddressActivationToken: String?=null
)
