/*
 * Holds a minimum amount and its currency from JSON; amount defaults to zero, but an explicit JSON
 * null leaves it null.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class MinAmountResponse(
    @SerializedName("amount")
    val amount: BigDecimal? = BigDecimal(0),
    @SerializedName("currency")
    val currency: String? = null
)
