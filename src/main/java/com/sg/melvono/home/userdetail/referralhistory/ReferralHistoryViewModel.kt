/*
 * Turns paged referral-history results from the repository into one ReferralHistoryRule state for
 * the screen. loadPage collects the repository flow on the IO dispatcher and posts to four source
 * LiveData values: the campaign list and the initial-loading, loading-more and has-more flags. The
 * state mediator watches each source and rebuilds the rule by copying its current value with only
 * the changed field replaced. Page 1 replaces the held list, while any other page appends to it,
 * so pages are meant to be requested in order.
 */
package com.sg.melvono.home.userdetail.referralhistory

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.home.referralhistory.ReferralHistoryRule
import app.network.Resource
import app.repository.ReferralCampaignRepository
import com.sg.melvono.model.ReferralCampaign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReferralHistoryViewModel(
    private val referralRepository: ReferralCampaignRepository
) : BaseViewModel() {

    // Data Sources
    val referralCampaigns = MutableLiveData<List<ReferralCampaign>>(ArrayList())
    /**
     * Set only for page 1; later pages report progress through isLoadingMore instead.
     */
    val isInitialLoading = SingleLiveEvent<Boolean>()
    val isLoadingMore = SingleLiveEvent<Boolean>()
    val hasMore = SingleLiveEvent<Boolean>()

    // State Builder
    val state = MediatorLiveData<ReferralHistoryRule>().apply {
        // The default rule gives the update helpers a base to copy from; with a null value each
        // helper would leave the state unchanged.
        value = ReferralHistoryRule()
        // Each source feeds exactly one helper, and each helper swaps a single field of the rule.
        addSource(referralCampaigns) { updateReferralCampaigns(it) }
        addSource(isInitialLoading) { updateInitialLoading(it) }
        addSource(isLoadingMore) { updateLoadingMore(it) }
        addSource(hasMore) { updateHasMore(it) }
    }

    private fun MediatorLiveData<ReferralHistoryRule>.updateHasMore(hasMoreData: Boolean?) {
        if (hasMoreData == null) return
        // Positional copy keeps the list and both loading flags and takes only hasMoreData from
        // the new value.
        val newState = value?.run { copy(referralList, isLoading, isLoadingMoreData, hasMoreData) }
        // Assigns only when the rule differs, so an equal rule does not notify observers again.
        if (newState != value && newState != null) value = newState
    }

    private fun MediatorLiveData<ReferralHistoryRule>.updateReferralCampaigns(newList: List<ReferralCampaign>?) {
        if (newList == null) return
        val newState = value?.run { copy(newList, isLoading, isLoadingMoreData, hasMoreData) }
        if (newState != value && newState != null) value = newState
    }

    private fun MediatorLiveData<ReferralHistoryRule>.updateInitialLoading(newState: Boolean?) {
        if (newState == null) return
        val newStateObj = value?.run { copy(referralList, newState, isLoadingMoreData, hasMoreData) }
        if (newStateObj != value && newStateObj != null) value = newStateObj
    }

    private fun MediatorLiveData<ReferralHistoryRule>.updateLoadingMore(newState: Boolean?) {
        if (newState == null) return
        val newStateObj = value?.run { copy(referralList, isLoading, newState, hasMoreData) }
        if (newStateObj != value && newStateObj != null) value = newStateObj
    }

    fun loadPage(page: Int) {
        // Work runs on the IO dispatcher, which is why every result reaches the sources through
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            referralRepository.referralHistory(page, 20).collect {
                when (it) {
                    is Resource.ResourceLoading -> {
                        // Page number picks the flag, so a spinner for page 1 and a footer
                        // indicator for later pages can differ.
                        if (page == 1) isInitialLoading.postValue(true)
                        else isLoadingMore.postValue(true)
                    }
                    is Resource.ResourceError -> {
                        // Both flags are cleared, since the loading branch may have set either
                        // one.
                        handleError(it.error)
                        isInitialLoading.postValue(false)
                        isLoadingMore.postValue(false)
                    }
                    is Resource.ResourceSuccess -> {
                        val respList = it.data.result?.items?.toMutableList() ?: mutableListOf()
                        // A full page means more items may follow
                        hasMore.postValue(respList.isNotEmpty() && respList.size % 20 == 0)
                        isInitialLoading.postValue(false)
                        isLoadingMore.postValue(false)

                        // Reloading page 1 with 5 items leaves exactly 5, while page 3 appends its
                        // items after those already held.
                        val newList = referralCampaigns.value?.toMutableList()
                        if (page == 1) newList?.clear()
                        newList?.addAll(respList)
                        referralCampaigns.postValue(newList)
                    }
                }
            }
        }
    }
}
