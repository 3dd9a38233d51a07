/*
 * Gson-mapped generic page wrapper: counts of items and pages, the current page, and a payload T.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResponsePaging<T>(
    @SerializedName("totalItems")
    val totalItems: Int?=null,
    @SerializedName("totalPage")
    val totalPage: Int?=null,
    @SerializedName("currentPage")
    val currentPage: Int?=null,
    @SerializedName("items")
    val items: T? = null
)
