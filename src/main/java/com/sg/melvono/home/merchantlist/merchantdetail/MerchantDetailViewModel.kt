/*
 * Loads a merchant's detail from MerchantRepository as a flow of Resource states and republishes
 * each state as LiveData: a loading flag, the detail itself, and an error message. The mutable
 * holders stay private and are exposed through casting getters. Each call to fetchMerchantDetail
 * starts a new collection in viewModelScope, which is cancelled with the view model.
 */
package com.sg.melvono.home.merchantlist.merchantdetail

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
import kotlinx.coroutines.launch

class MerchantDetailViewModel(val merchantRepository: MerchantRepository) : BaseViewModel() {
    private val merchantDetailLiveData = MutableLiveData<ResponseMerchantDetail>()
    /**
     * SingleLiveEvent for one-shot signals such as loading, errors and page opens; the detail uses
     * plain LiveData.
     */
    private val loadingLiveData = SingleLiveEvent<Boolean>()
    private val errorMessageLiveData = SingleLiveEvent<String>()
    private val merchantAndRateLiveData = SingleLiveEvent<Pair<Merchant?, String?>>()

    val loadingState get() = loadingLiveData as SingleLiveEvent<Boolean>
    val merchantAndRate get() = merchantAndRateLiveData as SingleLiveEvent<Pair<Merchant?, String?>>
    val errorMessage4 get() = errorMessageLiveData as SingleLiveEvent<String>
    val merchantDetail get() = merchantDetailLiveData as MutableLiveData<ResponseMerchantDetail>

    fun fetchMerchantDetail(
        merchant: Merchant?,
        regionCode: String?,
        needTranslate: String?
    ) {
        // The flow is only built here; nothing is requested until it is collected inside launch.
        val merchantDetailFlow = merchantRepository.merchantsDetail(
            merchantId = merchant?.id,
            accessToken = regionCode,
            language = needTranslate
        )

        // Runs on Main because assigning LiveData.value is only allowed on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            merchantDetailFlow.collect(collector = {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        loadingLiveData.value = false
                        val result = it.data
                        // Publishes the inner result field of the response; the fragment's
                        // observer rebuilds its merchant from it.
                        merchantDetailLiveData.value = result.result
                    }

                    is Resource.ResourceError -> {
                        loadingLiveData.value = false
                        // The dialog shows messageCode, while the check below compares message.
                        errorMessageLiveData.value = it.error.messageCode
                        // When message equals that code, this merchant is removed from the recent
                        // merchants list.
                        if (it.error.message == "2001") {
                            RecentMerchantStore.INSTANCE.removeRecentMerchant(merchant)
                        }
                    }

                    is Resource.ResourceLoading -> {
                        loadingLiveData.value = true
                    }
                }
            })
        }
    }
}
