/*
 * Backs a user detail screen by collecting repository flows of `Resource` states in
 * `viewModelScope` and routing each state to `BaseViewModel` helpers (`showLoading`,
 * `hideLoading`, `handleError`) or to shared stores. Referral results go to `referralLiveData`.
 * User detail results are written to `SessionStore` instead of being published here, and the user
 * info LiveData comes straight from `UserRepository`. Logout first waits for the FCM token and
 * then calls the repository. A successful region update reloads user info and tags analytics.
 */
package com.sg.melvono.home.userdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.UiState
import app.analytics.AnalyticsHelper
import app.common.AppRatingHelper
import app.common.PreferencesStore
import app.common.SessionStore
import app.network.Resource
import app.repository.ReferralCampaignRepository
import app.repository.UserRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.sg.melvono.model.Referral
import com.sg.melvono.model.UserInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UserDetailViewModel(
    private val userRepository: UserRepository,
    private val referralCampaignRepository: ReferralCampaignRepository,
) : BaseViewModel() {
    /**
     * Only `loadReferralCampaigns` writes this, on the main dispatcher, and only on success, so it
     * stays null until the first successful load.
     */
    val referralLiveData = MutableLiveData<Referral?>()

    fun loadReferralCampaigns() {
        val referralFlow = referralCampaignRepository.getReferralCampaigns()
        viewModelScope.launch(Dispatchers.Main) {
            referralFlow.collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        // LiveData's `value` setter must run on the main thread, which the
                        // `Dispatchers.Main` launch provides.
                        referralLiveData.value = it.data.result
                    }


                    is Resource.ResourceError -> {
                        handleError(it.error)
                    }

                    is Resource.ResourceLoading -> {

                    }

                }
            }
        }
    }

    fun loadUserInfo(languageCode: String) {
        val userDetailFlow = userRepository.getUserDetail(languageCode)
        // No dispatcher is given, so `viewModelScope`'s main-thread default applies. Loading
        // states are ignored, so no progress indicator appears for this call.
        viewModelScope.launch {
            userDetailFlow.collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        // Success only updates the session store. Screens see the change through
                        // whatever observes that store, not through this ViewModel.
                        SessionStore.instance.saveUserInfo(it.data.result)
                    }


                    is Resource.ResourceError -> {
                        handleError(it.error)
                    }

                    is Resource.ResourceLoading -> {

                    }

                }
            }
        }
    }

     fun getUserInfoLiveData(): MutableLiveData<UserInfo?> {
        // Callers observe the repository's own LiveData, so this ViewModel holds no copy of the
        // user info.
        return userRepository.getUserInfo()

     }


    fun logout() {
        viewModelScope.launch {
            // Suspends until the token task finishes. `FcmTokenListener` resumes the continuation
            // once per completion, either with the token or with an empty string.
            val token = suspendCoroutine { continuation ->
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(UserDetailViewModel.FcmTokenListener(continuation))
            }
            // Logout is requested even when the token lookup failed, in which case the token
            // passed is an empty string.
            val logoutFlow = userRepository.logout(token)
            viewModelScope.launch(Dispatchers.Main) {
                logoutFlow
                    .collect {
                        when (it) {
                            is Resource.ResourceSuccess -> {
                                hideLoading()
                                // The stored flag under this key is reset only when logout
                                // succeeds. A failed logout leaves it untouched.
                                PreferencesStore.put(
                                    "WAS_SHOWED_DIALOG_CONNECTED_WALLET", false
                                )
                                // Navigation is emitted only on success, so an error keeps the
                                // user on the current screen.
                                navigation.value = UiState.Blank.INSTANCE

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
    }

    // Resumes with the FCM token, or with an empty string when the task failed.
    private class FcmTokenListener<TResult>(private val continuation: Continuation<String>) : OnCompleteListener<TResult> {
        override fun onComplete(task: Task<TResult>) {
            if (!task.isSuccessful) {
                continuation.resume("")
                return
            }
            val token = task.result
            // The cast assumes the task yields a `String`, as the FCM token task does, even though
            // the listener is generic.
            continuation.resume(token as String)
        }
    }

    fun updateRegion(region: String?, languageCode: String) {
        // When no user is logged in, the method does nothing: no request is made and no loading
        // state is shown.
        if (SessionStore.instance.isLoggedIn()) {
            val regionFlow = userRepository.updateRegion(false, region)
            viewModelScope.launch(Dispatchers.Main) {
                regionFlow.collect {
                    when (it) {
                        is Resource.ResourceSuccess -> {
                            hideLoading()
                            // Reloading pushes the server's updated user info into `SessionStore`,
                            // so the new region becomes visible to its observers.
                            loadUserInfo(languageCode)
                            // Analytics and rating attributes receive the requested region, which
                            // may be null, only after the server accepts it.
                            AnalyticsHelper.INSTANCE.setUserProperty(
                                "shopping_region_code", region
                            )
                            AppRatingHelper.INSTANCE.setUserAttributes(
                                mapOf(
                                    "shoppingRegionCode" to region
                                )
                            )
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
    }
}
