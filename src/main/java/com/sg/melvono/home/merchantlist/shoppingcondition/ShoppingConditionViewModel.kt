/*
 * Fetches a merchant's detail from the repository as a flow of Resource states and maps them onto
 * two streams: a loading flag and the detail result. Loading posts true; success posts false and
 * the result; error posts false, goes to handleError and may drop the merchant from the recent
 * store. Each call launches its own collector in viewModelScope, which lives as long as the view
 * model.
 */
package com.sg.melvono.home.merchantlist.shoppingcondition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.common.RecentMerchantStore
import app.network.Resource
import app.repository.MerchantRepository
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ResponseMerchantDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ShoppingConditionViewModel(val merchantRepository: MerchantRepository) : BaseViewModel() {

    val merchantDetail = MutableLiveData<ResponseMerchantDetail?>()

    @get:JvmName("getDetailLoading") val loading = SingleLiveEvent<Boolean>()

    fun loadMerchantDetail(merchant: Merchant?, code: String?, language: String?) {
        // A null merchant passes a null id through to the repository.
        val source = merchantRepository.merchantsDetail(merchant?.id, code, language)
        viewModelScope.launch(Dispatchers.Main) {
            source.collect { resource ->
                when (resource) {
                    is Resource.ResourceSuccess -> {
                        loading.postValue(false)
                        // The detail stream is nullable, so a success whose result is null is
                        // posted as null.
                        merchantDetail.postValue(resource.data.result)
                    }
                    is Resource.ResourceError -> {
                        loading.postValue(false)
                        handleError(resource.error)
                        // "2001": the merchant is dropped from the recent list
                        if (resource.error.message == "2001") {
                            // Receives the same merchant that was requested, which may be null.
                            RecentMerchantStore.INSTANCE.removeRecentMerchant(merchant)
                        }
                    }
                    is Resource.ResourceLoading -> {
                        loading.postValue(true)
                    }
                }
            }
        }
    }
}
