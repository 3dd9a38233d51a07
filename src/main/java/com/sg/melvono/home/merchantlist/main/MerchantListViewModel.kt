/*
 * Holds the state for a screen of recommended merchants, recommended products and promotional
 * banners fetched through three repositories. Each load method launches a main-thread coroutine
 * that collects a Resource flow and writes success, error and loading results into LiveData
 * fields. uiState merges those fields, plus balance history from the user repository, into one
 * MerchantListRule that the screen can observe. The init block sets the starting rule before
 * adding sources, because every apply function stops when uiState has no value.
 */
package com.sg.melvono.home.merchantlist.main

import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ProductDetail
import com.sg.melvono.model.PromotionalBanner
import com.sg.melvono.model.ResponseRegionCodeResult
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.common.SessionStore
import app.home.merchantlist.items.MerchantListRule
import app.home.merchantlist.items.copy
import app.network.Resource
import app.repository.MerchantRepository
import app.repository.ProductsRepository
import app.repository.UserRepository
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.math.BigDecimal

class MerchantListViewModel(
    private val merchantRepository: MerchantRepository,
    private val userRepository: UserRepository,
    private val productsRepository: ProductsRepository
) : BaseViewModel() {

    val selectedMerchant = SingleLiveEvent<Pair<Merchant, String>>()
    /**
     * Starts empty and is only replaced by loadImageBanner with a non-empty list, so an empty or
     * failed fetch keeps the previous banners.
     */
    val banners = MutableLiveData<List<PromotionalBanner>>(ArrayList())

    //推荐商户
    val merchants = MutableLiveData<List<Merchant>>(ArrayList())
    /**
     * Its value is copied into the rule's isOffline flag: loadRecommendMerchant sets it true on
     * error and false on success.
     */
    private val merchantLoading = SingleLiveEvent<Boolean>()

    //推荐商品
    private val products = MutableLiveData<List<ProductDetail>>(ArrayList())

    /**
     * Whether the merchant request is in flight; applyRecommendLoading copies it into
     * isLoadingMerchant.
     */
    private val recommendLoading = SingleLiveEvent<Boolean>()
    /**
     * Whether the product request is in flight; applyProductsLoading copies it into
     * isLoadingProducts.
     */
    private val productsLoading = SingleLiveEvent<Boolean>()

    /**
     * These getters expose LiveData held by the repositories and SessionStore; nothing in this
     * class writes to them.
     */
    val loggedIn: SingleLiveEvent<Boolean>
        get() {
            return userRepository.campaignEnabled
        }
    val productBalance: SingleLiveEvent<Pair<String, BigDecimal>>
        get() {
            return productsRepository.prices
        }
    val currentRegion: MutableLiveData<String>
        get() {
            return SessionStore.instance.getTokenLiveData()
        }
    val balanceHistory: MutableLiveData<BalanceHistoryData>
        get() {
            return userRepository.balanceHistoryData
        }
    val regionCodeResult: SingleLiveEvent<ResponseRegionCodeResult>
        get() {
            return userRepository.regionCode
        }
    /**
     * Several sources write the same fields (isLoading from loading and balance history, isOffline
     * from merchantLoading and balance history), so the last source to change decides the value.
     */
    val uiState = MediatorLiveData<MerchantListRule>()

    init {
        // Set before addSource so the apply functions have a rule to copy from.
        uiState.value = MerchantListRule()
        uiState.addSource(merchants) { applyMerchants(uiState, it) }
        uiState.addSource(products) { applyProducts(uiState, it) }
        uiState.addSource(loading) { applyLoading(uiState, it) }
        uiState.addSource(balanceHistory) { applyBalanceHistory(uiState, it) }
        uiState.addSource(merchantLoading) { applyMerchantLoading(uiState, it) }
        uiState.addSource(recommendLoading) { applyRecommendLoading(uiState, it) }
        uiState.addSource(productsLoading) { applyProductsLoading(uiState, it) }
    }

    fun loadImageBanner(regionCode: String?) {
        val request = merchantRepository.promotionalBanner(regionCode)
        // Main dispatcher because LiveData.value may only be set on the main thread; each call
        // starts a new collector that lasts until viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.Main) {
            request.collect { result ->
                when (result) {
                    is Resource.ResourceSuccess -> {
                        // Error and loading results are ignored; a null result or item list
                        // becomes an empty list, which leaves banners unchanged.
                        val list = ArrayList(
                            result.data.result?.items ?: emptyList()
                        )

                        if (list.size > 0) {
                            banners.value = list
                        }
                    }
                }
            }
        }
    }

    fun loadProductsRecommended(page: Int, regionCode: String) {
        // Page size is fixed at 10, so page 2 asks for the second block of ten products.
        val request = productsRepository.productsRecommended(page, 10, regionCode)
        viewModelScope.launch(Dispatchers.Main) {
            request.collect { result ->
                when (result) {
                    is Resource.ResourceSuccess -> {
                        // loading is also written by loadRecommendMerchant, so whichever request
                        // settles first clears it while the other may still be running.
                        loading.value = false
                        productsLoading.value = false
                        val list = ArrayList(
                            result.data.result?.items ?: emptyList()
                        )
                        products.value = list
                    }

                    is Resource.ResourceError -> {
                        loading.value = false
                        productsLoading.value = false
                        // On error the product list is cleared instead of keeping the old items.
                        products.value = ArrayList()
                    }

                    is Resource.ResourceLoading -> {
                        loading.value = true
                        productsLoading.value = true
                    }
                }
            }
        }
    }

    fun loadRecommendMerchant(page: Int, regionCode: String) {
        val request = merchantRepository.recommended(page, 10, regionCode)
        viewModelScope.launch(Dispatchers.Main) {
            request.collect { result ->
                when (result) {
                    is Resource.ResourceSuccess -> {
                        loading.value = false
                        recommendLoading.value = false
                        val list = ArrayList<Merchant>(
                            result.data.result?.items
                                ?: emptyList()
                        )

                        merchants.value = list
                        // Clears the offline flag after the new merchant list is in place.
                        merchantLoading.value = false
                    }

                    is Resource.ResourceError -> {
                        loading.value = false
                        recommendLoading.value = false
                        // The current merchant list is kept on error; setting merchantLoading true
                        // marks the rule offline.
                        handleError(result.error)
                        merchantLoading.value = true
                    }

                    is Resource.ResourceLoading -> {
                        loading.value = true
                        recommendLoading.value = true
                    }
                }
            }
        }
    }

    fun refreshUser() {
        // Runs in viewModelScope so the load ends with this view model; its result reaches uiState
        // through balanceHistory.
        userRepository.loadBalanceHistory(viewModelScope)
    }

    private fun applyMerchants(uiState: MediatorLiveData<MerchantListRule>, pending: List<Merchant>?) {
        if (pending == null) return
        // Nothing changes when uiState has no value, which the init block prevents.
        val updated = uiState.value?.copy(merchants = pending) ?: return
        // Only assigned when different, so observers get no update for an identical rule.
        if (updated != uiState.value) uiState.value = updated
    }

    private fun applyProducts(uiState: MediatorLiveData<MerchantListRule>, pending: List<ProductDetail>?) {
        if (pending == null) return
        val updated = uiState.value?.copy(products = pending) ?: return
        if (updated != uiState.value) uiState.value = updated
    }

    private fun applyBalanceHistory(
        uiState: MediatorLiveData<MerchantListRule>,
        pending: BalanceHistoryData?
    ) {
        if (pending == null) return
        // Any non-null error marks the rule offline and a null isLoading counts as not loading;
        // for example isLoading null with an error gives isLoading false and isOffline true.
        val hasError = pending.error != null
        val updated = uiState.value?.copy(
            isLoading = pending.isLoading == true,
            isOffline = hasError
        ) ?: return
        if (updated != uiState.value) uiState.value = updated
    }

    private fun applyMerchantLoading(uiState: MediatorLiveData<MerchantListRule>, pending: Boolean?) {
        if (pending == null) return
        val updated = uiState.value?.copy(isOffline = pending) ?: return
        if (updated != uiState.value) uiState.value = updated
    }

    /**
     * Fed only by recommendLoading, which loadRecommendMerchant writes.
     */
    private fun applyRecommendLoading(uiState: MediatorLiveData<MerchantListRule>, pending: Boolean) {
        val updated = uiState.value?.copy(isLoadingMerchant = pending) ?: return
        if (updated != uiState.value) uiState.value = updated
    }

    /**
     * Fed only by productsLoading, which loadProductsRecommended writes.
     */
    private fun applyProductsLoading(uiState: MediatorLiveData<MerchantListRule>, pending: Boolean) {
        val updated = uiState.value?.copy(isLoadingProducts = pending) ?: return
        if (updated != uiState.value) uiState.value = updated
    }

    /**
     * Reflects the latest write to loading from either load method.
     */
    private fun applyLoading(uiState: MediatorLiveData<MerchantListRule>, pending: Boolean?) {
        if (pending == null) return
        val updated = uiState.value?.copy(isLoading = pending) ?: return
        if (updated != uiState.value) uiState.value = updated
    }

}
