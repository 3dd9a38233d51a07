package ui.merchant.item

import com.sg.melvono.model.Merchant

// The data-class forms in which the all-store view model and fragment use AllStoreUiState.

fun AllStoreUiState.copy(
    keyword: String? = this.keyword,
    defaultMerchants: List<Merchant>? = this.merchantsOld,
    merchants: List<Merchant>? = this.merchants,
    refreshing: Boolean = this.isLoading,
    loadingMore: Boolean = this.isLoadingMoreData,
    hasMore: Boolean = this.hasMoreData,
    error: Boolean = this.isSearch
): AllStoreUiState = copy(keyword, defaultMerchants, merchants, refreshing, loadingMore, hasMore, error)

val AllStoreUiState.defaultMerchants: List<Merchant>? get() = merchantsOld

val AllStoreUiState.hasMore: Boolean get() = hasMoreData

/** Searching: the search field has the focus, so the toolbar gives way to the cancel button. */
val AllStoreUiState.isSearching: Boolean get() = isSearch

/** The first page is loading. */
val AllStoreUiState.showShimmer: Boolean get() = isLoading
