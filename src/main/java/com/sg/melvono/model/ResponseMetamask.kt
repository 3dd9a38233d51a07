/*
 * Holds a MetaMask link parsed by Gson from the "url" field.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.net.URI

data class ResponseMetamask(
    @SerializedName("url")
    val url: URI? = null
)
