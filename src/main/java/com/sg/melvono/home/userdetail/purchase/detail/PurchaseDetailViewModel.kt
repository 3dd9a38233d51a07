/*
 * Fetches two pieces of purchase data from repository flows and republishes each as a single-shot
 * event for the detail screen. Each public method builds a flow, collects it on the main
 * dispatcher in viewModelScope, and maps every Resource state onto the loading indicator, error
 * handling or the matching event. The two methods are independent and share only the loading and
 * error handling inherited from BaseViewModel.
 */
package com.sg.melvono.home.userdetail.purchase.detail

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.Purchase
import com.sg.melvono.model.ResponseEligibleAmount
import app.network.Resource
import app.repository.PurchaseRepository
import app.repository.ReferralCampaignRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PurchaseDetailViewModel(
    private val referralCampaignRepository: ReferralCampaignRepository,
    private val purchaseRepository: PurchaseRepository
) : BaseViewModel() {

    /**
     * Set from the result of getSignUpCampaignsEligibleAmount.
     */
    val eligibleAmount = SingleLiveEvent<ResponseEligibleAmount>()
    /**
     * Set from the result of loadPurchaseDetail, not from the purchase passed in.
     */
    var purchase = SingleLiveEvent<Purchase>()

    fun getSignUpCampaignsEligibleAmount(purchase: Purchase?) {
        // A null purchase or a null gainType becomes an empty string, so the request is still
        // made.
        val flow = referralCampaignRepository.getSignUpCampaignsEligibleAmount(purchase?.gainType.orEmpty())
        // Collecting on the main dispatcher lets the events be assigned with value directly, and
        // the job is cancelled along with the view model.
        viewModelScope.launch(Dispatchers.Main) {
            flow.collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        if (true) hideLoading()

                        // Only the result inside the response envelope is forwarded to observers.
                        val response = (it.data as BaseResponse<ResponseEligibleAmount>)
                        eligibleAmount.value = response.result
                    }

                    is Resource.ResourceError -> {
                        hideLoading()
                        handleError(it.error)
                    }
                    is Resource.ResourceLoading -> {
                        showLoading()
                    }

                }
            }
        }
    }

    /**
     * appLanguage is passed through to the repository unchanged.
     */
    fun loadPurchaseDetail(purchase: Purchase?, appLanguage: String) {
        // A null purchase passes a null id through to the repository.
        val flow = purchaseRepository.getPurchaseDetail(purchase?.id, appLanguage)
        viewModelScope.launch(Dispatchers.Main) {
            flow.collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        // Uses the inherited loading flag directly instead of hideLoading.
                        loading.value = false
                        val response = (it.data as BaseResponse<Purchase>)
                        // The qualified this is needed because the parameter named purchase
                        // shadows the property.
                        this@PurchaseDetailViewModel.purchase.value = response.result
                    }
                    is Resource.ResourceError -> {
                        loading.value = false
                        if (true) {
                            handleError(it.error)
                        }
                    }
                    is Resource.ResourceLoading -> {
                        loading.value = true
                    }
                }
            }
        }
    }
}
