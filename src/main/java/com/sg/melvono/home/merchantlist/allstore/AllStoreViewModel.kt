/*
 * Keeps the store list screen's state in one AllStoreUiState, which a MediatorLiveData rebuilds
 * whenever any of seven source LiveData changes. searchMerchant starts a repository fetch on the
 * IO dispatcher and hands each emitted Resource to SearchResultCollector. On loading, the
 * collector posts a loading flag. On success it posts the merged list and the paging flag. On
 * error it passes the error to handleError and clears both loading flags. Because the collector
 * writes its sources with postValue, the mediator's apply functions run later on the main thread,
 * each copying the current state with one field replaced.
 */
package com.sg.melvono.home.merchantlist.allstore

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.network.Resource
import app.repository.MerchantRepository
import ui.merchant.item.AllStoreUiState
import ui.merchant.item.copy
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ResponsePaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AllStoreViewModel constructor(
    private val merchantRepository: MerchantRepository
) : BaseViewModel() {

    /**
     * The init block copies each of these sources into the matching field of state.
     */
    val keyword = MutableLiveData("")
    val merchants = MutableLiveData<MutableList<Merchant>>(mutableListOf())
    /**
     * Holds results accumulated from keyword-less fetches; search pages never post to it.
     */
    val defaultMerchants = MutableLiveData<MutableList<Merchant>>(mutableListOf())

    val refreshing = SingleLiveEvent<Boolean>()
    val loadingMore = SingleLiveEvent<Boolean>()
    val hasMore = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<Boolean>()
    /**
     * Starts as a default AllStoreUiState in init, so the apply functions, which return early when
     * state.value is null, never skip an update.
     */
    val state = MediatorLiveData<AllStoreUiState>()

    init {
        state.value = AllStoreUiState()

        state.addSource(keyword) { applyKeyword(state, it) }
        state.addSource(defaultMerchants) { applyDefaultMerchants(state, it) }
        state.addSource(merchants) { applyMerchants(state, it) }
        state.addSource(refreshing) { applyRefreshing(state, it) }
        state.addSource(loadingMore) { applyLoadingMore(state, it) }
        state.addSource(hasMore) { applyHasMore(state, it) }
        state.addSource(error) { applyError(state, it) }
    }

    /**
     * Like the other apply functions, this ignores a null source value and reassigns state only
     * when the copy differs from the current value, so observers are not notified for an unchanged
     * state.
     */
    private fun applyRefreshing(
        state: MediatorLiveData<AllStoreUiState>,
        value: Boolean?
    ) {
        value ?: return
        val current = state.value ?: return
        val newState = current.copy(refreshing = value)
        if (newState != state.value) {
            state.value = newState
        }
    }

    private fun applyLoadingMore(
        state: MediatorLiveData<AllStoreUiState>,
        value: Boolean?
    ) {
        value ?: return
        val current = state.value ?: return
        val newState = current.copy(loadingMore = value)
        if (newState != state.value) {
            state.value = newState
        }
    }

    private fun applyHasMore(
        state: MediatorLiveData<AllStoreUiState>,
        value: Boolean?
    ) {
        value ?: return
        val current = state.value ?: return
        val newState = current.copy(hasMore = value)
        if (newState != state.value) {
            state.value = newState
        }
    }

    private fun applyKeyword(state: MediatorLiveData<AllStoreUiState>, value: String?) {
        value ?: return
        val current = state.value ?: return
        val newState = current.copy(keyword = value)
        if (newState != state.value) {
            state.value = newState
        }
    }

    private fun applyError(state: MediatorLiveData<AllStoreUiState>, value: Boolean?) {
        value ?: return
        val current = state.value ?: return
        val newState = current.copy(error = value)
        if (newState != state.value) {
            state.value = newState
        }
    }

    private fun applyMerchants(
        state: MediatorLiveData<AllStoreUiState>,
        value: MutableList<Merchant>?
    ) {
        value ?: return
        val current = state.value ?: return
        val newState = current.copy(merchants = value)
        if (newState != state.value) {
            state.value = newState
        }
    }

    private fun applyDefaultMerchants(
        state: MediatorLiveData<AllStoreUiState>,
        value: MutableList<Merchant>?
    ) {
        value ?: return
        val current = state.value ?: return
        val newState = current.copy(defaultMerchants = value)
        if (newState != state.value) {
            state.value = newState
        }
    }

    /**
     * Requests a fixed page size of 20, which must match the 20 used by the collector's hasMore
     * check; page 1 replaces the list and later pages append to it.
     */
    fun searchMerchant(keyword: String?, cat: Int?, page: Int, regionCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            merchantRepository.merchants(page, 20, keyword, cat, regionCode)
                .collect(SearchResultCollector(this@AllStoreViewModel, keyword, page))
        }
    }

    /**
     * Captures the request's keyword and page so emit can choose which list to extend and whether
     * to clear it first.
     */
    private class SearchResultCollector(
        private val model: AllStoreViewModel,
        private val keyword: String?,
        private val page: Int
    ) :
        FlowCollector<Resource<BaseResponse<ResponsePaging<List<Merchant>>>>> {
        override suspend fun emit(value: Resource<BaseResponse<ResponsePaging<List<Merchant>>>>) {
            if (value is Resource.ResourceSuccess) {
                // A success with no result or no items counts as an empty page.
                val list = value.data.result?.items?.toMutableList() ?: mutableListOf()
                // A full page of 20 suggests more results may follow
                val hasMore = list.isNotEmpty() && list.size % 20 == 0

                // For example, 20 items gives true, while 13 or 0 items give false.
                model.hasMore.postValue(hasMore)
                model.refreshing.postValue(false)
                model.loadingMore.postValue(false)

                // An empty keyword appends to a copy of the list held by defaultMerchants. A search
                // works on a copy of the current merchants, so the default list is not altered by
                // search pages.
                val oldList = if (keyword.isNullOrEmpty()) {
                    model.defaultMerchants.value?.toMutableList()
                } else {
                    model.merchants.value?.toMutableList()
                }

                // Page 1 discards the old items. With 20 held, page 1 of 20 leaves 20 items and
                // page 2 of 20 leaves 40.
                if (page == 1) {
                    oldList?.clear()
                }
                oldList?.addAll(list)
                // merchants always gets the merged list. It is also stored as the default list
                // only for keyword-less requests, so both LiveData then hold the same list
                // instance. If the source list was null, null is posted and applyMerchants ignores
                // it.
                model.merchants.postValue(oldList)
                if (keyword.isNullOrEmpty()) {
                    model.defaultMerchants.postValue(oldList)
                }
                return
            }

            // The list and hasMore are left unchanged on error; only the loading flags are reset.
            if (value is Resource.ResourceError) {
                model.handleError(value.error)
                model.refreshing.postValue(false)
                model.loadingMore.postValue(false)
                return
            }

            // Page 1 shows the refresh indicator, and later pages show the load-more indicator.
            if (value is Resource.ResourceLoading) {
                if (page == 1) {
                    model.refreshing.postValue(true)
                } else {
                    model.loadingMore.postValue(true)
                }
            }
        }
    }
}
