/*
 * Loads phone regions page by page from the master data repository and merges the results and
 * loading flags into one AllRegionRule state for the screen. searchRegions starts a coroutine on
 * the IO dispatcher that collects the repository flow into a SearchResultCollector. The collector
 * posts lists and flags back to this view model's LiveData fields. Each of those fields is a
 * source of the uiState mediator, which copies the matching field into the current rule and sets
 * it only when the copy differs.
 */
package com.sg.melvono.home.userdetail.region

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.home.region.AllRegionRule
import app.network.Resource
import app.repository.MasterDataRepository
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.PhoneRegionInfo
import com.sg.melvono.model.ResponsePaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AllRegionViewModel constructor(
    private val masterDataRepository: MasterDataRepository
) : BaseViewModel() {

    companion object {
        /**
         * Page size sent to the repository, and also the divisor used to judge whether another
         * page may follow.
         */
        private const val PAGE_LIMIT = 20
    }

    val searchKeyword = MutableLiveData("")
    val regionList = MutableLiveData<List<PhoneRegionInfo>>(arrayListOf())
    val searchResults = MutableLiveData<MutableList<PhoneRegionInfo>?>(arrayListOf())

    val searchLoading = SingleLiveEvent<Boolean>()
    val loadMoreLoading = SingleLiveEvent<Boolean>()
    val initialLoading = SingleLiveEvent<Boolean>()
    val lastPageReached = SingleLiveEvent<Boolean>()

    // Each source updates its part of the state; the state is only set when it actually changed
    val uiState = MediatorLiveData<AllRegionRule>().apply {
        // Seeds the mediator so each source has a rule to copy from; without it value?.copy would
        // yield null and no update would ever apply.
        value = AllRegionRule()
        addSource(searchKeyword) { keyword ->
            keyword?.let {
                value?.copy(keyword = keyword)?.takeIf { it != value }?.let { value = it }
            }
        }
        addSource(searchResults) { searchResults ->
            searchResults?.let {
                value?.copy(phoneRegionsOld = searchResults)?.takeIf { it != value }?.let { value = it }
            }
        }
        addSource(regionList) { regionList ->
            regionList?.let {
                value?.copy(phoneRegions = regionList)?.takeIf { it != value }?.let { value = it }
            }
        }
        addSource(searchLoading) { isLoading ->
            isLoading?.let {
                value?.copy(isLoading = isLoading)?.takeIf { it != value }?.let { value = it }
            }
        }
        addSource(loadMoreLoading) { isLoading ->
            isLoading?.let {
                value?.copy(isLoadingMoreData = isLoading)?.takeIf { it != value }?.let { value = it }
            }
        }
        addSource(initialLoading) { isLoading ->
            isLoading?.let {
                value?.copy(hasMoreData = isLoading)?.takeIf { it != value }?.let { value = it }
            }
        }
        addSource(lastPageReached) { isReached ->
            isReached?.let {
                value?.copy(isSearch = isReached)?.takeIf { it != value }?.let { value = it }
            }
        }
    }

    /**
     * Search for phone regions based on keyword and pagination
     */
    fun searchRegions(keyword: String?, page: Int) {
        // Runs off the main thread, which is why the collector publishes with postValue rather
        // than setting values directly.
        viewModelScope.launch(Dispatchers.IO) {
            masterDataRepository.phoneRegionInfo(page, PAGE_LIMIT, keyword.orEmpty())
                .collect(SearchResultCollector(this@AllRegionViewModel ,keyword, page))
        }
    }

    /**
     * Handles every Resource emitted for one request; keyword and page are fixed at construction,
     * so each searchRegions call gets its own collector.
     */
    class SearchResultCollector(val model: AllRegionViewModel ,private val keyword: String?, private val page: Int) : FlowCollector<Resource<BaseResponse<ResponsePaging<List<PhoneRegionInfo>>>>> {

        override suspend fun emit(value: Resource<BaseResponse<ResponsePaging<List<PhoneRegionInfo>>>>) {
            when (value) {
                is Resource.ResourceSuccess -> {
                    val currencies = value.data.result?.items?.toMutableList() ?: arrayListOf()
                    // True only for a non-empty page whose size is a multiple of PAGE_LIMIT: 20
                    // items gives true, 13 gives false. Through uiState this value sets
                    // hasMoreData.
                    model.initialLoading.postValue(currencies.isNotEmpty() && currencies.size % PAGE_LIMIT == 0)
                    model.searchLoading.postValue(false)
                    model.loadMoreLoading.postValue(false)
                    // With an empty keyword this appends to a new copy of searchResults;
                    // otherwise it appends to a new copy of regionList.
                    val currentList = if (keyword.isNullOrEmpty())
                        model.searchResults.value?.toMutableList()
                    else
                        model.regionList.value?.toMutableList()

                    // The first page starts over, so results replace the old list instead of
                    // extending it; on page 2, 20 held items plus 20 new ones give 40.
                    if (page == 1) {
                        currentList?.clear()
                    }
                    currentList?.addAll(currencies)
                    // regionList gets the merged list in both cases; a null currentList is posted
                    // as is, and the uiState sources ignore nulls.
                    model.regionList.postValue(currentList)
                    if (keyword.isNullOrEmpty())
                        model.searchResults.postValue(currentList)
                }
                is Resource.ResourceError -> {
                    // Both loading flags are cleared after the error is passed on, while the lists
                    // keep their previous contents.
                    model.handleError(value.error)
                    model.searchLoading.postValue(false)
                    model.loadMoreLoading.postValue(false)
                }
                is Resource.ResourceLoading -> {
                    // The first page drives the search spinner, and any later page drives the
                    // load-more indicator.
                    if (page == 1) {
                        model.searchLoading.postValue(true)
                    } else {
                        model.loadMoreLoading.postValue(true)
                    }
                }
            }
        }
    }
}
