/*
 * Runs keyword searches for merchants and products, and fetches access results for a chosen
 * merchant or product price entry, exposing each outcome as LiveData. Each public load method gets
 * a Flow of Resource states from a repository and collects it on the main thread with a matching
 * private FlowCollector. The two search collectors set separate merchant and product loading
 * flags, which the init block merges into the single uiState object. The two access collectors use
 * the shared showLoading/hideLoading and publish paired results through SingleLiveEvent fields.
 */
package com.sg.melvono.home.merchantlist.keywordsearch

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.home.keywordsearch.KeywordSearchRule
import app.home.keywordsearch.copy
import app.network.Resource
import app.repository.MerchantRepository
import app.repository.ProductsRepository
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.MerchantProductPrice
import com.sg.melvono.model.ProductDetail
import com.sg.melvono.model.ResponsePaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.math.BigDecimal

class KeywordSearchViewModel(
    private val merchantRepository: MerchantRepository,
    private val productsRepository: ProductsRepository
) : BaseViewModel() {
    val keyword = MutableLiveData("")
    val merchants = MutableLiveData<List<Merchant>>()
    private val merchantLoading = SingleLiveEvent<Boolean>()
    private val productLoading = SingleLiveEvent<Boolean>()
    val merchantAccessResult = SingleLiveEvent<Pair<Merchant?, String?>>()
    val productDetails = MutableLiveData<List<ProductDetail>>()
    val productPrices
        = SingleLiveEvent<Pair<String?, BigDecimal?>>()

    /**
     * Starts with a default rule so the copy calls in init always have a value to copy from; with
     * a null value the safe-call chain would drop every loading update.
     */
    val uiState = MediatorLiveData<KeywordSearchRule>().apply { value = KeywordSearchRule() }

    init {
        // Only publish a new state when the loading flag actually changes it
        uiState.addSource(merchantLoading) { loading ->
            uiState.value?.copy(loadingMerchant = loading)?.takeIf { it != uiState.value }?.let { uiState.value = it }
        }
        // Each source copies only its own field, so a product loading change keeps the current
        // merchant loading value, and the reverse.
        uiState.addSource(productLoading) { loading ->
            uiState.value?.copy(loadingProducts = loading)?.takeIf { it != uiState.value }?.let { uiState.value = it }
        }
    }

    fun loadProductsSearch(keyword: String?, page: Int, regionCode: String) {
        // Asks for 20 results per page; the Flow is built at once but only starts when collected
        // on Main, where setting LiveData .value directly is allowed.
        val flow = productsRepository.productsSearch(page, 20, keyword, regionCode)
        viewModelScope.launch(Dispatchers.Main) {
            flow.collect(ProductsSearchCollector(true))
        }
    }

    fun loadUrlProducts(tag: MerchantProductPrice?, merchantId: String?) {
        // A null tag passes a null id to the repository rather than skipping the call.
        val flow = productsRepository.productAccesses(tag?.id, merchantId)
        viewModelScope.launch(Dispatchers.Main) {
            flow.collect(UrlProductsCollector(true, tag))
        }
    }

    /**
     * Turns Loading into productLoading true, and both Success and Error into false, before
     * updating productDetails.
     */
    private inner class ProductsSearchCollector(private val isLoading: Boolean) :
        FlowCollector<Resource<BaseResponse<ResponsePaging<List<ProductDetail>>>>> {
        override suspend fun emit(value: Resource<BaseResponse<ResponsePaging<List<ProductDetail>>>>) {
            when (value) {
                is Resource.ResourceSuccess -> {
                    productLoading.value = false
                    // A null result or null items list becomes an empty list, so observers always
                    // get a non-null list.
                    val merchantList = value.data.result?.items?.toList() ?: mutableListOf()
                    productDetails.value = merchantList
                }

                is Resource.ResourceError -> {
                    productLoading.value = false
                    // loadProductsSearch always passes true, so every error reaches handleError.
                    if (isLoading) {
                        handleError(value.error)
                    }
                    // Clears any earlier results so a failed search does not leave stale products
                    // on screen.
                    productDetails.value = mutableListOf()
                }

                is Resource.ResourceLoading -> {
                    productLoading.value = true
                }
            }

        }
    }

    /**
     * Unlike the search collectors, this drives the shared loading indicator from BaseViewModel
     * rather than a uiState flag.
     */
    private inner class UrlProductsCollector(
        private val isLoading: Boolean,
        private val tag: MerchantProductPrice?
    ) : FlowCollector<Resource<out BaseResponse<out String?>>> {
        override suspend fun emit(value: Resource<out BaseResponse<out String?>>) {
            when (value) {
                is Resource.ResourceSuccess -> {
                    // Success hides the indicator only when isLoading is set, while the error
                    // branch hides it either way.
                    if (isLoading) {
                        hideLoading()
                    }
                    val data = value.data.result
                    // Pairs the returned string with the tag's id so the observer can tell which
                    // price entry the result belongs to.
                    productPrices.value = Pair(data, tag?.id)
                }

                is Resource.ResourceError -> {
                    hideLoading()
                    handleError(value.error)
                }

                is Resource.ResourceLoading -> {
                    showLoading()
                }
            }
        }

    }

    fun searchMerchant(it: String?, page: Int, regionCode: String) {
        // Merchant search asks for 10 results per page and passes null for the fourth argument.
        val flow = merchantRepository.merchants(page, 10, it, null, regionCode)
        viewModelScope.launch(Dispatchers.Main) {
            flow.collect(MerchantSearchCollector(true))
        }
    }

    fun loadMerchantAccess(merchant: Merchant?, merchantAccessId: String, merchantId: String?) {
        // Only the merchant's id goes to the repository; the Merchant object itself is held by the
        // collector for the result.
        val flow = merchantRepository.merchantsAccess(merchant?.id, merchantAccessId, merchantId)
        viewModelScope.launch(Dispatchers.Main) {
            flow.collect(MerchantAccessCollector(true, merchant))
        }
    }

    private inner class MerchantAccessCollector(
        private val isLoading: Boolean,
        private val merchant: Merchant?
    ) : FlowCollector<Resource<BaseResponse<String?>>> {
        override suspend fun emit(value: Resource<BaseResponse<String?>>) {
            when (value) {
                is Resource.ResourceSuccess -> {
                    if (isLoading) {
                        hideLoading()
                    }
                    val data = value.data.result
                    // Returns the requested merchant together with the result string, so the
                    // observer needs no second lookup to know which merchant it concerns.
                    merchantAccessResult.value = Pair(merchant, data)
                }

                is Resource.ResourceError -> {
                    hideLoading()
                    handleError(value.error)
                }

                is Resource.ResourceLoading -> {
                    showLoading()
                }
            }

        }

    }


    /**
     * Follows the same steps as ProductsSearchCollector, but sets merchantLoading and merchants
     * instead.
     */
    private inner class MerchantSearchCollector(private val isLoading: Boolean) :
        FlowCollector<Resource<BaseResponse<ResponsePaging<List<Merchant>>>>> {
        override suspend fun emit(value: Resource<BaseResponse<ResponsePaging<List<Merchant>>>>) {
            when (value) {
                is Resource.ResourceSuccess -> {
                    merchantLoading.value = false
                    // A missing result or items list becomes an empty list, as in the product
                    // search.
                    val merchantList = value.data.result?.items?.toList() ?: mutableListOf()
                    merchants.value = merchantList
                }

                is Resource.ResourceError -> {
                    merchantLoading.value = false
                    if (isLoading) {
                        handleError(value.error)
                    }
                    merchants.value = mutableListOf()
                }

                is Resource.ResourceLoading -> {
                    merchantLoading.value = true
                }
            }

        }


    }
}
