/*
 * Gson-mapped registration reply: the user's email plus tokens for address verification and for
 * resending; all nullable.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResponseRegister(
    @SerializedName("emailAddressVerificationToken")
    val emailAddressVerificationToken: String? = null,
    @SerializedName("emailUser")
    val emailUser: String? = null,
    @SerializedName("emailAddressResendToken")
    val emailAddressResendToken: String? = null
)
