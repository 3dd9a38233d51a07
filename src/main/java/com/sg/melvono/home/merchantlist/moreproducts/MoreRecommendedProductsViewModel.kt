/*
 * Loads product search pages from the repository and merges the paging flags into one state object
 * that the fragment observes. Each successful page is appended to products, while hasMore and
 * isLoadingMore feed the mediated state, which changes only when a flag actually differs.
 */
package com.sg.melvono.home.merchantlist.moreproducts

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import merchantlist.moreproducts.RecommendedProductsRule
import merchantlist.moreproducts.copy
import app.network.Resource
import app.repository.ProductsRepository
import com.sg.melvono.model.ProductDetail
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MoreRecommendedProductsViewModel @Inject constructor(
    private val productsRepository: ProductsRepository
) : BaseViewModel() {

    val products = SingleLiveEvent<List<ProductDetail>>()
    val hasMore = SingleLiveEvent<Boolean>()
    private val isLoadingMore = SingleLiveEvent<Boolean>()
    /**
     * update runs only when a state already exists, so the default is set before the sources are
     * added; a null or unchanged result leaves the value as it is, so observers do not see
     * repeated states.
     */
    val state = MediatorLiveData<RecommendedProductsRule>().apply {
        val defaultState = RecommendedProductsRule()
        fun update(block: RecommendedProductsRule.() -> RecommendedProductsRule?) {
            value?.let { currentState ->
                val newState = currentState.block()
                if (newState != null && value != newState) value = newState
            }
        }

        value = defaultState
        addSource(isLoadingMore) { isLoadingMoreData ->
            if (isLoadingMoreData == null) return@addSource
            update { copy(isLoadingMoreData = isLoadingMoreData) }
        }
        addSource(hasMore) { hasMoreData ->
            if (hasMoreData == null) return@addSource
            update { copy(hasMoreData = hasMoreData) }
        }
    }

    fun loadProductsSearch(searchKeyword: String?, page: Int, regionCode: String) {
        val limit = 20
        val productsFlow = productsRepository.productsSearch(
            page = page,
            pageSize = limit,
            query = searchKeyword,
            regionCode = regionCode
        )
        // Collected on the IO dispatcher, so every LiveData write here uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            productsFlow.collect { resource ->
                when (resource) {
                    is Resource.ResourceSuccess -> {
                        isLoadingMore.postValue(true)
                        val productDetails = resource.data.result?.items?.toMutableList() ?: arrayListOf()
                        val currentSize = productDetails.size
                        // More pages are assumed only when the page is non-empty and its size is a
                        // multiple of the page size: 20 items gives true, 13 or 0 gives false.
                        hasMore.postValue(!(currentSize == 0 || currentSize.rem(limit) != 0))
                        isLoadingMore.postValue(false)
                        // Appends to the current list; if products holds no value, the fetched
                        // items start a new list.
                        products.postValue((products.value?.toMutableList() ?: mutableListOf()).apply { addAll(productDetails) })
                    }
                    is Resource.ResourceError -> {
                        isLoadingMore.postValue(true)
                        handleError(resource.error)
                        isLoadingMore.postValue(false)
                    }
                    is Resource.ResourceLoading -> {
                        // The loading flag stays true until a success or error arrives for this
                        // request.
                        isLoadingMore.postValue(true)
                    }
                }
            }
        }
    }
}
