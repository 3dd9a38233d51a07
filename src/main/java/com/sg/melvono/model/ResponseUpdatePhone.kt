/*
 * Carries the email and telephone number returned after a phone update; both default to null.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResponseUpdatePhone (
    @SerializedName("email")
    val email: String?=null,
    @SerializedName("telephoneNumber")
    val telephoneNumber: String?=null
)
