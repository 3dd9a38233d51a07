/*
 * Fetches merchant and product data for a shopping web view and hands each result to the UI as
 * one-shot events. Each load method asks a repository for a stream of Resource states and collects
 * it on the main dispatcher inside viewModelScope. That collection is cancelled when the ViewModel
 * is cleared. Loading states toggle the shared loading indicator from BaseViewModel. Success
 * publishes the response's result field to that request's own event. All four requests report
 * failures through the same error event, so an observer cannot tell which call failed.
 */
package com.sg.melvono.home.shoppingwebview

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.common.RecentMerchantStore
import app.network.Resource
import app.repository.MerchantRepository
import app.repository.ProductsRepository
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ResponseMerchantDetail
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebViewViewModel(
    private val merchantRepository: MerchantRepository,
    private val productsRepository: ProductsRepository
) : BaseViewModel() {


    private val merchantDetail = SingleLiveEvent<ResponseMerchantDetail>()
    private val merchantAccess = SingleLiveEvent<String>()
    private val productUrl = SingleLiveEvent<String>()
    private val merchantId = SingleLiveEvent<Int>()
    /**
     * Shared by every request below; it carries the error's messageCode, which may be null.
     */
    private val errorMessage6 = SingleLiveEvent<String?>()


    /**
     * These return the event objects themselves, not read-only views, so whoever holds them can
     * also set values.
     */
    fun getMerchantAccess() = merchantAccess
    fun getMerchantId() = merchantId
    fun getMerchantDetail() = merchantDetail
    fun getProductUrl() = productUrl
    fun getErrorMessage6() = errorMessage6

    fun loadMerchantAccess(merchant: Merchant,merchantAccessId: String,token: String?) {
        // The repository call runs before launch and only builds the stream; the request work
        // starts when collect begins.
        val merchantAccessResult =
            merchantRepository.merchantsAccess(merchant.id, merchantAccessId, token)
        viewModelScope.launch(Dispatchers.Main) {
            // Each emitted state is handled in turn, so a Loading followed by a Success shows and
            // then hides the indicator.
            merchantAccessResult.collect { result ->
                when (result) {
                    is Resource.ResourceSuccess -> {
                        val responseData = result.data
                        // Hides the indicator even though this request's Loading branch never
                        // shows it.
                        hideLoading()

                        merchantAccess.value = responseData.result
                    }
                    is Resource.ResourceError -> {
                        val error = result.error
                        val responseData = result.data

                        errorMessage6.value = error.messageCode
                    }
                    is Resource.ResourceLoading -> {
                        // no loading indicator for this request
                    }
                }
            }
        }
    }


    /**
     * The BigDecimal product id is passed unchanged to the repository; the resolved merchant id
     * arrives through getMerchantId.
     */
    fun fetchMerchantId(merchantProductId : BigDecimal) {

        val merchantIdResult = merchantRepository.merchantsId(merchantProductId)
        viewModelScope.launch(Dispatchers.Main) {
            merchantIdResult.collect { result ->
                when (result) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        val responseData = result.data
                        merchantId.value = responseData.result
                    }
                    is Resource.ResourceError -> {
                        hideLoading()
                        val error = result.error
                        val responseData = result.data
                        errorMessage6.value = error.messageCode
                    }
                    is Resource.ResourceLoading -> {
                        // Loading shows the indicator; both the Success and Error branches hide it
                        // again.
                        showLoading()
                    }
                }
            }
        }
    }


    /**
     * The whole Merchant is taken, not just its id, so the error branch can remove it from the
     * recent-merchant store.
     */
    fun loadMerchantDetail(merchant: Merchant,lang: String?,region: String?) {
        val merchanDetailResult = merchantRepository.merchantsDetail(merchant.id, lang, region)
        viewModelScope.launch(Dispatchers.Main) {
            merchanDetailResult.collect { result ->
                when (result) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        val responseData = result.data
                        merchantDetail.value = responseData.result
                    }
                    is Resource.ResourceError -> {
                        showLoading()
                        val error = result.error
                        val responseData = result.data
                        hideLoading()
                        errorMessage6.value = error.messageCode
                        // This compares error.message, not the messageCode published just above.
                        // When it matches, the merchant is dropped from the RecentMerchantStore
                        // singleton.
                        if (error.message == "2001") {
                            RecentMerchantStore.INSTANCE.removeRecentMerchant(merchant)
                        }
                    }
                    is Resource.ResourceLoading -> {
                        showLoading()
                    }
                }
            }
        }
    }

    /**
     * Resolves a product URL for a region; the result is delivered through getProductUrl.
     */
    fun loadUrlProducts(merchantProductId: BigDecimal, regionCode: String) {

        val urlProductResult =
            productsRepository.productAccesses(merchantProductId, regionCode)
        viewModelScope.launch(Dispatchers.Main) {
            urlProductResult.collect { result ->
                when (result) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        val responseData = result.data
                        productUrl.value = responseData.result
                    }
                    is Resource.ResourceError -> {
                        hideLoading()
                        val error = result.error
                        val responseData = result.data
                        // As in the other loaders, the error goes to the shared error event rather
                        // than an event for this request.
                        errorMessage6.value = error.messageCode
                    }
                    is Resource.ResourceLoading -> {
                        showLoading()
                    }
                }
            }
        }
    }
}
