/*
 * Builds a single ProductComparisonState for the comparison table from several LiveData sources
 * and the results of two repository flows. loadProducts fetches the product detail, and
 * loadMerchantProductPrices pages merchant prices 10 at a time. Each source writes its non-null
 * value into uiState through a copy, and only when the copied state differs. The uiState.value set
 * in init must exist before any source emits, or every copy yields null and the update is dropped.
 */
package com.sg.melvono.home.merchantlist.productcomparisontable

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.merchant.productcomparison.ProductComparisonState
import app.merchant.productcomparison.copy
import app.network.Resource
import app.repository.ProductsRepository
import com.sg.melvono.model.MerchantProductPrice
import com.sg.melvono.model.ProductDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

class ProductComparisonTableViewModel(
    private val productsRepository: ProductsRepository
) : BaseViewModel() {

    val productDetail = SingleLiveEvent<ProductDetail?>()
    /**
     * Starts as an empty list, not null, so the append in loadMerchantProductPrices has a list to
     * copy into; with null the merge would add nothing.
     */
    private val merchantProductPrices = MutableLiveData<List<MerchantProductPrice>?>(ArrayList())
    val isRefreshing = SingleLiveEvent<Boolean?>()
    private val isLoadingMore = SingleLiveEvent<Boolean?>()
    val hasMore = SingleLiveEvent<Boolean?>()

    /**
     * Kotlin code reads errorMessage, but the getter is exposed on the JVM as
     * getComparisonErrorMessage.
     */
    @get:JvmName("getComparisonErrorMessage") val errorMessage = SingleLiveEvent<String?>()

    val uiState = MediatorLiveData<ProductComparisonState>()

    init {
        uiState.value = ProductComparisonState()
        // Null values are ignored, so emitting null never clears a field that is already in the
        // state.
        uiState.addSource(productDetail) { value: ProductDetail? ->
            if (value == null) {
                return@addSource
            }
            val newState = uiState.value?.copy(productDetail = value)
            if (newState != null && newState != uiState.value) {
                uiState.value = newState
            }
        }
        uiState.addSource(merchantProductPrices) { value: List<MerchantProductPrice>? ->
            if (value == null) {
                return@addSource
            }
            val newState = uiState.value?.copy(merchantProductPrices = value)
            if (newState != null && newState != uiState.value) {
                uiState.value = newState
            }
        }
        uiState.addSource(isRefreshing, Observer<Boolean?> { value: Boolean? ->
            if (value == null) {
                return@Observer
            }
            val newState = uiState.value?.copy(isLoading = value)
            if (newState != null && newState != uiState.value) {
                uiState.value = newState
            }
        })
        uiState.addSource(isLoadingMore, Observer<Boolean?> { value: Boolean? ->
            if (value == null) {
                return@Observer
            }
            val newState = uiState.value?.copy(isLoadingMoreData = value)
            if (newState != null && newState != uiState.value) {
                uiState.value = newState
            }
        })
        uiState.addSource(hasMore, Observer<Boolean?> { value: Boolean? ->
            if (value == null) {
                return@Observer
            }
            val newState = uiState.value?.copy(hasMoreData = value)
            if (newState != null && newState != uiState.value) {
                uiState.value = newState
            }
        })
    }

    fun loadMerchantProductPrices(
        page: Int,
        productDetail: ProductDetail?,
        keyword: String?
    ) {
        // The page size of 10 here must match the modulo check below, or hasMore is computed
        // wrongly.
        productsRepository.merchantProductPrices(page, 10, productDetail?.id, keyword)
            .onEach {
                // The loading flags are set on every emission, including the success or error one,
                // and those branches clear them again at once.
                if (page == 1) {
                    this.isRefreshing.value = true
                } else {
                    this.isLoadingMore.value = true
                }
                if (it is Resource.ResourceSuccess) {
                    // A null result or null items gives an empty list. For example, 10 items give
                    // hasMore true, while 7 or 0 items give false.
                    val list: MutableList<MerchantProductPrice> =
                        it.data.result?.items?.toMutableList() ?: mutableListOf()
                    // A full page means more data may follow
                    this.hasMore.value = list.isNotEmpty() && list.size % 10 == 0
                    isRefreshing.value = false
                    isLoadingMore.value = false
                    val merchantProductPricesList: MutableList<MerchantProductPrice>? =
                        merchantProductPrices.value?.toMutableList()
                    // Page 1 replaces the list and later pages append. For example, page 1 with 10
                    // items then page 2 with 4 items leaves 14 rows and hasMore false.
                    if (page == 1) {
                        merchantProductPricesList?.clear()
                    }
                    merchantProductPricesList?.addAll(list)
                    // A new list object is assigned, so uiState's equality check sees the changed
                    // contents.
                    merchantProductPrices.value = merchantProductPricesList
                } else if (it is Resource.ResourceError) {
                    // On error the rows already loaded and hasMore keep their values, and only the
                    // flags are reset.
                    handleError(it.error)
                    isRefreshing.value = false
                    isLoadingMore.value = false
                }
            }
            .launchIn(viewModelScope + Dispatchers.Main)
    }

    fun loadProducts(productDetail: ProductDetail?, keyword: String?) {
        productsRepository.products(productDetail?.id, keyword)
            .onEach {
                // The loading indicator is shown on each emission and hidden only on success or
                // error.
                showLoading()
                if (it is Resource.ResourceSuccess) {
                    hideLoading()
                    // A null result is dropped by the uiState source, so the previous detail
                    // stays.
                    this.productDetail.value = it.data.result
                } else if (it is Resource.ResourceError) {
                    hideLoading()
                    // The error goes only to errorMessage and is not copied into uiState.
                    errorMessage.value = it.error.message
                }
            }
            .launchIn(viewModelScope + Dispatchers.Main)
    }
}
