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
import kotlinx.coroutines.y0

class ScreenshotShareGuideWebViewModel(
    val userRepository: UserRepository
): BaseViewModel() {

    val facebookUserName = SingleLiveEvent<Pair<String?,String>>()
    val tokenSent = SingleLiveEvent<Boolean>()
    val messageLongTemplate = SingleLiveEvent<String>()
    val encryptedId = SingleLiveEvent<String>()

    fun fetchShoppingCampaign(appLanguage: String){
        // Only fetched while a session token is present
        if(SessionStore.instance.token.isNullOrBlank()){
            // Returns before any loading state is shown, so nothing is emitted without a session.
            return
        }

        viewModelScope.launch(y0.c()) {
            userRepository.fetchShoppingCampaign(appLanguage).collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        // Every branch except loading hides the loader, so each showLoading is
                        // paired.
                        hideLoading()
                        val response = it.data as BaseResponse<ResponseShoppingCampaign>

                        // Both events receive null when the response carries no result.
                        encryptedId.m(response.result?.encryptedId)
                        messageLongTemplate.m(response.result?.messageLongTemplate)

                    }
                    is Resource.ResourceError -> {
                        // Errors here only hide the loader; no error message or event is emitted,
                        // unlike the Facebook calls below.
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

        viewModelScope.launch(y0.c()) {
            userRepository.fetchFacebookUserName(fbToken).collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        val response = it.data as BaseResponse<ResposeFacebookUserName>

                        // The token travels with the name so observers get both in one event; the
                        // name is null when the response has no result.
                        facebookUserName.m(Pair(response.result?.name, fbToken))

                    }
                    is Resource.ResourceError -> {
                        hideLoading()
                        handleError(it.error)
                        it.error
                        it.data

                        // A generic message is shown whatever the error; the error itself goes
                        // only to handleError.
                        errorMessage.m(getAppString(R.string.error_message_generic))
                    }
                    is Resource.ResourceLoading -> showLoading()
                }
            }
        }
    }

    fun sendFacebookToken(sendJsonBody: String){

        viewModelScope.launch(y0.c()) {
            userRepository.setShareFacebookId(sendJsonBody).collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        val response = it.data as BaseResponse<String>

                        // Only ever emits true; failures reach observers through errorMessage
                        // instead.
                        tokenSent.m(true)

                    }
                    is Resource.ResourceError -> {
                        hideLoading()
                        handleError(it.error)
                        it.error
                        it.data

                        errorMessage.m(getAppString(R.string.error_message_generic))
                    }
                    is Resource.ResourceLoading -> showLoading()
                }
            }
        }
    }
}
