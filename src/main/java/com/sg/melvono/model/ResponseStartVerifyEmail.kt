/*
 * Gson fills these from the email-verification start response; every value defaults to null, so
 * absent keys stay null.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResponseStartVerifyEmail(
    @SerializedName("emailAddressVerificationToken") val emailAddressVerificationToken: String? = null,
    @SerializedName("emailUser") val emailUser: String? = null,
    @SerializedName("emailAddressResendToken") val emailAddressResendToken: String? = null
)
