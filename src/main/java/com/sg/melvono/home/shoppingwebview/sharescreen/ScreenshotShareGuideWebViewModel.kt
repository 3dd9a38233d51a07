/*
 * Loads a shopping campaign, looks up a Facebook user name for a token, and sends a JSON body
 * through UserRepository, publishing each outcome on a one-shot LiveData event. Each method
 * launches a coroutine in viewModelScope on the main dispatcher and collects the repository flow.
 * A loading state shows the loader, and success or error hides it. The campaign fetch is skipped
 * without a session token, while the other two always run. The name and token calls report
 * failures through handleError and a generic errorMessage.
 */
package com.sg.melvono.home.shoppingwebview.sharescreen

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.common.SessionStore
import app.common.getAppString
import app.network.Resource
import app.repository.UserRepository
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.ResponseShoppingCampaign
import com.sg.melvono.model.ResposeFacebookUserName
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ScreenshotShareGuideWebViewModel(
    val userRepository: UserRepository
): BaseViewModel() {

    /**
     * Holds the fetched name, which may be null, paired with the token used to look it up, so an
     * observer gets both in one event.
     */
    val facebookUserName = SingleLiveEvent<Pair<String?,String>>()
    val tokenSent = SingleLiveEvent<Boolean>()
    val messageLongTemplate = SingleLiveEvent<String>()
    val encryptedId = SingleLiveEvent<String>()

    fun fetchShoppingCampaign(appLanguage: String){
        // Only fetched while a session token is present
        if(SessionStore.instance.token.isNullOrBlank()){
            return
        }

        // Collection lasts until the repository flow completes, and viewModelScope cancels it when
        // the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            userRepository.fetchShoppingCampaign(appLanguage).collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        val response = it.data as BaseResponse<ResponseShoppingCampaign>

                        // Both events are posted even when result is null, in which case observers
                        // receive null values.
                        encryptedId.postValue(response.result?.encryptedId)
                        messageLongTemplate.postValue(response.result?.messageLongTemplate)

                    }
                    is Resource.ResourceError -> {
                        hideLoading()

                        it.error
                        it.data
                    }
                    is Resource.ResourceLoading -> showLoading()
                }
            }
        }
    }

    fun fetchFacebookUserName(fbToken: String){

        viewModelScope.launch(Dispatchers.Main) {
            userRepository.fetchFacebookUserName(fbToken).collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        val response = it.data as BaseResponse<ResposeFacebookUserName>

                        // The second element is the caller's fbToken, not a response field; token
                        // "abc" yields Pair(name, "abc").
                        facebookUserName.postValue(Pair(response.result?.name, fbToken))

                    }
                    is Resource.ResourceError -> {
                        hideLoading()
                        handleError(it.error)
                        it.error
                        it.data

                        errorMessage.postValue(getAppString(R.string.error_message_generic))
                    }
                    is Resource.ResourceLoading -> showLoading()
                }
            }
        }
    }

    /**
     * The body is handed to setShareFacebookId as given, including null.
     */
    fun sendFacebookToken(sendJsonBody: String?){

        viewModelScope.launch(Dispatchers.Main) {
            userRepository.setShareFacebookId(sendJsonBody).collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        val response = it.data as BaseResponse<String>

                        // Posts true only on success; an error posts nothing here, so observers
                        // learn of failure only through errorMessage.
                        tokenSent.postValue(true)

                    }
                    is Resource.ResourceError -> {
                        hideLoading()
                        handleError(it.error)
                        it.error
                        it.data

                        errorMessage.postValue(getAppString(R.string.error_message_generic))
                    }
                    is Resource.ResourceLoading -> showLoading()
                }
            }
        }
    }
}
