package com.sg.melvono.home.userdetail.purchase.list

import app.ui.purchase.list.PurchaseRule

import com.sg.melvono.model.Purchase

/** The data-class copy with named arguments, as the view model writes it. */
fun PurchaseRule.copy(
    purchases: List<Purchase>? = this.purchases,
    isLoading: Boolean = this.isLoading,
    isLoadingMoreData: Boolean = this.isLoadingMoreData,
    hasMoreData: Boolean = this.hasMoreData
): PurchaseRule = copy(purchases, isLoading, isLoadingMoreData, hasMoreData)
