package app.ui.purchase.list

import com.sg.melvono.model.Purchase

/**
 * State of the purchase list (PurchaseRule.java is its decompiled form): the purchases and the
 * loading / more-data flags.
 */
data class PurchaseRule(
    val purchases: List<Purchase>? = null,
    val isLoading: Boolean = false,
    val isLoadingMoreData: Boolean = false,
    val hasMoreData: Boolean = false
)
