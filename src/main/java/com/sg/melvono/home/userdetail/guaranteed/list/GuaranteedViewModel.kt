/*
 * Loads guaranteed-value sales page by page from the user repository and folds the results into
 * one GuaranteedRule state. Each load posts to four sources: the accumulated list, a first-page
 * refreshing flag, a later-page loading flag and a has-more flag. The mediator copies each new
 * value into the state and emits only when the copy differs.
 */
package com.sg.melvono.home.userdetail.guaranteed.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.sg.melvono.model.GuaranteedValueSales
import app.network.Resource
import app.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GuaranteedViewModel @Inject constructor(private val userRepository: UserRepository) :
    BaseViewModel() {

    val salesList = MutableLiveData(mutableListOf<GuaranteedValueSales>())
    val refreshing = SingleLiveEvent<Boolean>()
    val loadingMore = SingleLiveEvent<Boolean>()
    val hasMore = SingleLiveEvent<Boolean>()

    /**
     * Starts with a default GuaranteedRule so each apply function has a value to copy from.
     */
    val state = MediatorLiveData<GuaranteedRule>().apply {
        value = GuaranteedRule()
        addSource(salesList) { applySalesList(it)}
        addSource(refreshing) { applyRefreshing(it)}
        addSource(loadingMore) { applyLoadingMore(it)}
        addSource(hasMore) { applyHasMore(it)}

    }
    fun loadDataGuaranteedValueSalesHistory(page: Int) {
        // Runs on the IO dispatcher, so every update uses postValue instead of assigning values
        // directly.
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.guaranteedValueSalesHistory(page, 20).collect { result ->
                when (result) {
                    is Resource.ResourceSuccess -> {
                        val model: List<GuaranteedValueSales> =
                            result.data.result?.items?.toMutableList()
                                ?: mutableListOf()
                        // A full page of 20 means more may follow. For example, 20 items gives
                        // true, while 13 or 0 items gives false.
                        hasMore.postValue(model.isNotEmpty() && model.size % 20 == 0)
                        refreshing.postValue(false)
                        loadingMore.postValue(false)
                        // Copies the current list so a new list is posted. Page 1 clears the copy
                        // so its items replace the list instead of being appended.
                        val list = salesList.value?.toMutableList()
                        if (page == 1) {
                            list?.clear()
                        }
                        list?.addAll(model)
                        salesList.postValue(list)
                    }
                    is Resource.ResourceError -> {
                        handleError(result.error)
                        refreshing.postValue(false)
                        loadingMore.postValue(false)
                    }
                    is Resource.ResourceLoading -> {
                        // Page 1 drives the full refresh state, while later pages drive only the
                        // load-more state.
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

    private fun applySalesList(list: List<GuaranteedValueSales>?) {
        list ?: return
        // Assigns only when something changed, so posting the same value again causes no new
        // emission.
        state.value?.copy(guaranteed = list)?.takeIf { it != state.value }?.let { state.value = it }
    }

    private fun applyRefreshing(refreshing: Boolean?) {
        refreshing ?: return
        state.value?.copy(isLoading = refreshing)?.takeIf { it != state.value }?.let { state.value = it }
    }

    private fun applyLoadingMore(value: Boolean?) {
        value ?: return
        state.value?.copy(isLoadingMoreData = value)?.takeIf { it != state.value }?.let { state.value = it }
    }

    private fun applyHasMore(value: Boolean?) {
        value ?: return
       state.value?.copy(hasMoreData = value)?.takeIf { it != state.value }?.let { state.value = it }
    }
}
