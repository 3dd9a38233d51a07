/*
 * Loads purchase history one page at a time and folds the list and the paging flags into one
 * PurchaseRule state for the screen. getPurchaseHistory collects repository emissions on the IO
 * dispatcher and posts the loading flags, the more-pages flag and the merged list. The mediator
 * sources set up in init copy each posted value into the current state. Page 1 replaces the list
 * and later pages append to it.
 */
package com.sg.melvono.home.userdetail.purchase.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.sg.melvono.model.Purchase
import app.network.Resource
import app.repository.PurchaseRepository
import app.ui.purchase.list.PurchaseRule
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseViewModel @Inject constructor(
    private val purchaseRepository: PurchaseRepository,
) : BaseViewModel() {

    /**
     * Starts as an empty list so page 1 has something to copy and clear. Updates post a fresh copy
     * instead of changing the list in place.
     */
    val purchases = MutableLiveData<MutableList<Purchase>>(mutableListOf())
    val loadingFirstPage = SingleLiveEvent<Boolean>()
    val loadingMore = SingleLiveEvent<Boolean>()
    val hasMorePages = SingleLiveEvent<Boolean>() // if has more pages
    val uiState = MediatorLiveData<PurchaseRule>()

    init {
        // The seed state must exist before any source is added, because each source copies from
        // uiState.value and does nothing while it is null.
        uiState.value = PurchaseRule()
        // Each source only pushes a new state when the copied state actually differs
        uiState.addSource(purchases) {
            // Null emissions are ignored, so a posted null never clears the list in the state.
            it ?: return@addSource
            uiState.value?.copy(purchases = it)
                ?.takeIf { state -> state != uiState.value }
                ?.let { state -> uiState.value = state }
        }
        uiState.addSource(loadingFirstPage) {
            it ?: return@addSource
            uiState.value?.copy(isLoading = it)
                ?.takeIf { state -> state != uiState.value }
                ?.let { state -> uiState.value = state }
        }
        uiState.addSource(loadingMore) {
            it ?: return@addSource
            uiState.value?.copy(isLoadingMoreData = it)
                ?.takeIf { state -> state != uiState.value }
                ?.let { state -> uiState.value = state }
        }
        uiState.addSource(hasMorePages) {
            it ?: return@addSource
            uiState.value?.copy(hasMoreData = it)
                ?.takeIf { state -> state != uiState.value }
                ?.let { state -> uiState.value = state }
        }
    }

    fun getPurchaseHistory(pageNumber: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The page size of 20 here is also used in the hasMorePages check below, so both must
            // change together.
            purchaseRepository.getPurchaseHistory(pageNumber, 20).collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        val result = it.data.result?.items?.toMutableList() ?: mutableListOf()

                        // A full page suggests another page follows. With 20 items this is true,
                        // with 13 items it is false, and with 0 items it is false. When the last
                        // page holds exactly 20 items, the next request comes back empty and
                        // clears the flag.
                        hasMorePages.postValue(result.isNotEmpty() && result.size % 20 == 0)
                        loadingFirstPage.postValue(false)
                        loadingMore.postValue(false)

                        val legacyList = purchases.value?.toMutableList()
                        if (pageNumber == 1) {
                            // Page 1 is treated as a refresh, so earlier items are dropped before
                            // the new ones are added.
                            legacyList?.clear()
                        }
                        legacyList?.addAll(result)
                        purchases.postValue(legacyList)
                    }
                    is Resource.ResourceError -> {
                        handleError(it.error)
                        loadingFirstPage.postValue(false)
                        loadingMore.postValue(false)
                    }
                    is Resource.ResourceLoading -> {
                        // The page number decides which spinner shows: page 1 shows the
                        // full-screen loading state, and any later page shows the load-more state.
                        if (pageNumber == 1) {
                            loadingFirstPage.postValue(true)
                        } else {
                            loadingMore.postValue(true)
                        }
                    }
                }
            }
        }
    }

}
