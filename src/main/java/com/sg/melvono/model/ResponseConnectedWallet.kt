package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Response Connected Wallet
 */
data class ResponseConnectedWallet(

        @SerializedName("connectedWalletBalance")
        val connectedWalletBalance: BigDecimal? = BigDecimal(0),

        @SerializedName("isWalletConnected")
        var isWalletConnected: Boolean? = false

)
