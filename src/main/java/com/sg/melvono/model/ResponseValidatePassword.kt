/*
 * Holds the password token and UserValidate record returned when a password is validated; either
 * may be null.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResponseValidatePassword(
    @SerializedName("passwordToken")
    val passwordToken: String?=null,
    @SerializedName("user")
    val user: UserValidate?=null
)
