/*
 * Loads categories page by page from the repository and folds each emitted Resource into state,
 * which the fragment observes. While loading, page 1 sets isLoading and any later page sets
 * isLoadingMoreData. A success replaces the list or extends it. An error keeps the list but clears
 * hasMoreData, so the loading row disappears and stops asking.
 */
package com.sg.melvono.home.merchantlist.allcategory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.allcategory.CategoryRule
import app.network.Resource
import app.repository.MasterDataRepository
import com.sg.melvono.model.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The search categories of master data, a page of PAGE_SIZE at a time; a full page means more may
 * follow.
 */
class AllCategoryViewModel(
    private val masterDataRepository: MasterDataRepository
) : BaseViewModel() {

    companion object {
        const val PAGE_SIZE = 20
    }

    val state = MutableLiveData(CategoryRule(mutableListOf(), true, false, true))

    fun loadCategories(page: Int) {
        // Each call starts its own collection, and every emission of that page writes state.
        viewModelScope.launch(Dispatchers.Main) {
            masterDataRepository.searchCategories(page, PAGE_SIZE).collect { resource ->
                val current = state.value ?: CategoryRule()
                when (resource) {
                    is Resource.ResourceLoading ->
                        state.value = current.copy(current.categories, page == 1, page > 1, current.hasMoreData)

                    is Resource.ResourceSuccess -> {
                        // A missing result or items list counts as an empty page.
                        val items = resource.data.result?.items.orEmpty()
                        // Page 1 starts the list over; later pages are appended.
                        val categories: List<Category> =
                            if (page == 1) items else current.categories.orEmpty() + items
                        // Only a full page leaves more to fetch: 20 items keep paging, while 7 or
                        // 0 end it.
                        state.value = CategoryRule(categories, false, false, items.size == PAGE_SIZE)
                    }

                    is Resource.ResourceError -> {
                        handleError(resource.error)
                        // Clearing hasMoreData removes the loading row, so binding cannot
                        // immediately request the failed page again.
                        state.value = current.copy(current.categories, false, false, false)
                    }
                }
            }
        }
    }
}
