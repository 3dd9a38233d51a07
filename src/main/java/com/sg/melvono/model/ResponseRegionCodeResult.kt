/*
 * Gson-mapped region lookup result of id, code and name, each nullable.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResponseRegionCodeResult(
    @SerializedName("id")
    val id: String?= null,
    @SerializedName("code")
    val code: String?= null,
    @SerializedName("name")
    val name: String?= null
)
