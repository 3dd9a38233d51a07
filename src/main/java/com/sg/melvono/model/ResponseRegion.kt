/*
 * Gson-mapped region with code and name, each null when absent from JSON.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResponseRegion(
    @SerializedName("regionCode")
    val regionCode: String? = null,
    @SerializedName("regionName")
    val regionName: String? = null
)
