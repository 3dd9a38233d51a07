/*
 * Carries the old and new email addresses returned after an email update.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResponseUpdateEmail (
    @SerializedName("oldEmail")
    val oldEmail: String?=null,
    @SerializedName("email")
    val email: String?=null
)
