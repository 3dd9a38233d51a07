/*
 * Loads market value sales history in pages of 20 and merges the list, two loading flags and a
 * more-pages flag into one MediatorLiveData state. Each source updates a single field through a
 * helper that copies the current state and publishes only when it changes. loadPage collects the
 * repository flow on the IO dispatcher, so every update uses postValue. Page 1 replaces the
 * accumulated list and later pages append to it.
 */
package com.sg.melvono.home.userdetail.marketvaluesaleshistory.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.sg.melvono.model.MarketValueSales
import app.network.Resource
import app.repository.UserRepository
import app.marketvalue.list.MarketValueSalesHistoryRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarketValueSalesHistoryModel(private val userRepository: UserRepository) : BaseViewModel() {

    val marketValuesLiveData: MutableLiveData<List<MarketValueSales>> =
        MutableLiveData(arrayListOf())
    /**
     * refreshing tracks page-1 loads, which drive the shimmer; loadingMore tracks later pages.
     */
    val refreshing = SingleLiveEvent<Boolean>()
    val loadingMore = SingleLiveEvent<Boolean>()
    val hasMoreData = SingleLiveEvent<Boolean>()

    val uiState: MediatorLiveData<MarketValueSalesHistoryRule>

    init {
        uiState = MediatorLiveData<MarketValueSalesHistoryRule>().apply {
            // An initial state is required because the helpers do nothing while value is null.
            value = MarketValueSalesHistoryRule()

            addSource(marketValuesLiveData) {
                applyMarketValues(it)
            }
            addSource(refreshing) {
                applyRefreshing(it)
            }
            addSource(loadingMore) {
                applyLoadingMore(it)
            }
            addSource(hasMoreData) {
                applyHasMoreData(it)
            }
        }
    }

    companion object {
        // Each update only publishes a new state when it differs from the current one
        private fun MediatorLiveData<MarketValueSalesHistoryRule>.applyHasMoreData(it: Boolean?) {
            // A null emission leaves the state untouched.
            if (it == null) return

            // The copy carries the new flag. takeIf drops it when it equals the current state, so
            // observers are not notified of repeated values.
            value?.copy(hasMoreData = it)?.takeIf {
                it != value
            }?.let { value = it }
        }

        private fun MediatorLiveData<MarketValueSalesHistoryRule>.applyMarketValues(it: List<MarketValueSales>?) {
            if (it == null) return

            value?.copy(marketValueSales = it)?.takeIf { it != value }?.let { value = it }
        }

        private fun MediatorLiveData<MarketValueSalesHistoryRule>.applyRefreshing(it: Boolean?) {
            if (it == null) return

            value?.copy(loading = it)?.takeIf { it != value }?.let { value = it }
        }

        private fun MediatorLiveData<MarketValueSalesHistoryRule>.applyLoadingMore(it: Boolean?) {
            if (it == null) return

            value?.copy(loadingMoreData = it)?.takeIf { it != value }?.let { value = it }
        }
    }

    fun loadPage(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.marketValueSalesHistory(page, 20).collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        val result = it.data.result
                        val newItems = result?.items?.toMutableList() ?: mutableListOf()

                        // 20 items gives true, while 13 or 0 gives false. A last page of exactly
                        // 20 also gives true, and the next request returning 0 items then turns it
                        // false.
                        val hasMore = newItems.isNotEmpty() && newItems.size % 20 == 0

                        hasMoreData.postValue(hasMore)

                        refreshing.postValue(false)
                        loadingMore.postValue(false)

                        // toMutableList makes a new list, so the posted value is a different
                        // instance from the current one.
                        val list = marketValuesLiveData.value?.toMutableList()

                        // Clearing on page 1 makes a reload replace the items instead of appending
                        // duplicates.
                        if (page == 1) {
                            list?.clear()
                        }

                        list?.addAll(newItems)

                        marketValuesLiveData.postValue(list)
                    }

                    is Resource.ResourceError -> {
                        // On error both loading flags are cleared so the shimmer and the
                        // loading-row guard reset, while the list keeps its items.
                        handleError(it.error)
                        refreshing.postValue(false)
                        loadingMore.postValue(false)
                    }

                    is Resource.ResourceLoading -> {
                        // The loading signal is routed by page so a first load shows the shimmer
                        // and a later page only blocks further load-more requests.
                        if (page == 1) {
                            refreshing.postValue(true)
                        } else {
                            loadingMore.postValue(true)
                        }
                    }
                }
            }
        }
    }
}
