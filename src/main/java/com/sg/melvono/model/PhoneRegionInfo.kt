/*
 * A region entry read by Gson: display name, code and calling code, each null if missing.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class PhoneRegionInfo(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("countryCallingCode")
    val countryCallingCode: String? = null
)
