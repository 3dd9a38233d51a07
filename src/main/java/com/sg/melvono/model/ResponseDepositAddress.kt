package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * Response Deposit Address
 */
data class ResponseDepositAddress (

        @SerializedName("address")
        val address : String? = null
)
