/*
 * Fetches SDK credentials and finishes the KYC step through IxrerexRepository, turning each
 * collected ApiResult into loading state and LiveData values that NetverifyFragment observes. Both
 * methods collect on the main dispatcher in viewModelScope, so LiveData is set directly through
 * value, and collection ends when the view model is cleared. Loading shows progress, while Success
 * or Failure hides it; a success publishes result.body.result.
 */
package com.sg.melvono.home.transfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import app.base.BaseViewModel
import com.sg.melvono.model.IxrerexSecurityData
import com.sg.melvono.model.ResponseFinishIxrerex
import com.sg.melvono.network.ApiResult
import com.sg.melvono.repository.IxrerexRepository
import app.repository.TransfersRepository as TransferRepository
import app.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetverifyViewModel(
    private val ixrerexRepository: IxrerexRepository,
    @Suppress("UNUSED_PARAMETER") private val transferRepository: TransferRepository,
    @Suppress("UNUSED_PARAMETER") private val userRepository: UserRepository,
) : BaseViewModel() {

    /**
     * Each field is nullable so the fragment can reset it after handling; its observers treat null
     * as nothing to show.
     */
    val securityDataLiveData = MutableLiveData<IxrerexSecurityData?>()
    val finishIxrerexLiveData = MutableLiveData<ResponseFinishIxrerex?>()
    /**
     * First comes the failure message, which the fragment matches against "5005"; second comes
     * messageCode, which it shows as the dialog text.
     */
    val errorLiveData = MutableLiveData<Pair<String?, String?>?>()

    fun finishKyc(
        token: String?,
        scanReference: String?
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // The request body is a JSON object with a single scanReference property.
            ixrerexRepository.finishIxrerex("Bearer $token", JsonObject().apply {
                addProperty("scanReference", scanReference)
            }).collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        hideLoading()
                        finishIxrerexLiveData.value = result.body.result
                    }

                    is ApiResult.Failure -> {
                        hideLoading()
                        // Only failure code 5005 reaches the fragment, which shows it and leaves
                        // the screen. Other failures are passed to handleError.
                        if (result.error.message == "5005") {
                            errorLiveData.value =
                                Pair(result.error.message, result.error.messageCode)
                        } else {
                            handleError(result.error)
                        }
                    }

                    is ApiResult.Loading -> {
                        showLoading()
                    }
                }
            }
        }
    }

    fun fetchKycSecurityData() {
        viewModelScope.launch(Dispatchers.Main) {
            ixrerexRepository.getSecurityData().collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        hideLoading()
                        securityDataLiveData.value = result.body.result
                    }

                    is ApiResult.Failure -> {
                        hideLoading()
                        // Every failure here is passed to handleError.
                        handleError(result.error)
                        // The cleared credentials enable the fragment's button again.
                        securityDataLiveData.value = null

                    }

                    is ApiResult.Loading -> {
                        showLoading()
                    }
                }
            }
        }
    }
}
