package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * Response Balance History
 */
data class ResponseBalanceHistory(

    @SerializedName("items")
    val items: List<BalanceHistory>? = null,

    @SerializedName("items1W")
    val items1W: List<BalanceHistory>? = null,

    @SerializedName("yAxisValuesDetail1W")
    val yAxisValuesDetail1W: YAxisValuesDetail? = null,

    @SerializedName("items1M")
    val items1M: List<BalanceHistory>? = null,

    @SerializedName("yAxisValuesDetail1M")
    val yAxisValuesDetail1M: YAxisValuesDetail? = null,

    @SerializedName("items6M")
    val items6M: List<BalanceHistory>? = null,

    @SerializedName("yAxisValuesDetail6M")
    val yAxisValuesDetail6M: YAxisValuesDetail? = null,

    @SerializedName("items1Y")
    val items1Y: List<BalanceHistory>? = null,

    @SerializedName("yAxisValuesDetail1Y")
    val yAxisValuesDetail1Y: YAxisValuesDetail? = null
)
