/*
 * Loads the referral campaign by collecting the repository's Resource flow on the main dispatcher
 * in viewModelScope. Loading shows the base class's loading state, and both success and error hide
 * it. Success publishes to referralCampaign, while an error goes to handleError and leaves the
 * previous value in place.
 */
package com.sg.melvono.home.referral

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.sg.melvono.model.Referral
import app.network.Resource
import app.repository.ReferralCampaignRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReferralViewModel(
    private val referralCampaignRepository: ReferralCampaignRepository
) : BaseViewModel() {

    private val _referralCampaign = MutableLiveData<Referral>()
    /**
     * Exposed as MutableLiveData so the fragment can publish a preset Referral without a fetch.
     */
    val referralCampaign: MutableLiveData<Referral>
        get() = _referralCampaign

    fun getReferralCampaigns() {
        val referralCampaigns = referralCampaignRepository.getReferralCampaigns()
        // Collecting on Main lets the LiveData value be set directly; each call starts another
        // collector, which lives until viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.Main) {
            referralCampaigns.collect { resource ->
                when (resource) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        // The wrapped result becomes the new campaign and triggers the fragment's
                        // observer.
                        _referralCampaign.value = resource.data.result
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
