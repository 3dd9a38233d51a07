package com.sg.melvono.home.userdetail.guaranteed.list

import com.sg.melvono.model.GuaranteedValueSales

/**
 * State of the guaranteed-value transfer history: the transfers and the loading / more-data flags.
 */
data class GuaranteedRule(
    val guaranteed: List<GuaranteedValueSales>? = null,
    val isLoading: Boolean = false,
    val isLoadingMoreData: Boolean = false,
    val hasMoreData: Boolean = false
)
