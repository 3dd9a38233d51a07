/*
 * Asks the repository for merchant access and collects the resulting flow of resources. Loading
 * shows the loading indicator, an error hides it and goes to handleError, and a success hides it
 * and emits the merchant paired with the result through accessResult for the fragment to observe.
 */
package com.sg.melvono.home.merchantlist.keywordsearch.morestoresearchs

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.network.Resource
import app.repository.MerchantRepository
import com.sg.melvono.model.Merchant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreStoreSearchViewModel @Inject constructor(
    private val merchantRepository : MerchantRepository,
): BaseViewModel() {
    val accessResult = SingleLiveEvent<Pair<Merchant?, String?>>()

    fun loadMerchantAccess(
        merchant: Merchant?,
        @Suppress("SameParameterValue") merchantAccessId: String,
        regionCode: String?
    ) {
        // A null merchant passes a null id to the repository.
        val access = merchantRepository.merchantsAccess(
            merchant?.id,
            merchantAccessId,
            regionCode
        )
        // Collecting on the main dispatcher runs showLoading and hideLoading on the main thread,
        // and viewModelScope cancels the collection when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            access.collect { resource ->
                when (resource) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        val response = resource.data
                        // The caller's merchant is paired with response.result, so the observer
                        // knows which store the result belongs to.
                        accessResult.postValue(Pair(merchant, response.result))
                    }
                    is Resource.ResourceError -> {
                        hideLoading()
                        handleError(resource.error)
                    }
                    is Resource.ResourceLoading -> {
                        showLoading()
                    }
                }
            }
        }
    }
}
