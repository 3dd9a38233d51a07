/*
 * A response holding a single nullable name field read by Gson.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResposeFacebookUserName(
    @SerializedName("name")
    val name: String? = null
)
