/*
 * Holds the SG amount from the "sgAmount" field, kept as a string.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class ResponseTransferSGConfimation(
    @SerializedName("sgAmount")
    var sgAmount: String?
)
