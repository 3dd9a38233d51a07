/*
 * HomeViewModel holds the home screen's state as LiveData, filled by collecting repository flows
 * in viewModelScope on the main thread. loadUserInfo runs only for a logged-in session. It stores
 * the user and, unless asked to update login status, pushes analytics and rating attributes. It
 * then always chains into loadShoppingCampaign, which needs a session token and starts the shared
 * countdown timer for three campaign kinds. updateRegionMigration sends a region change, then
 * reloads the user. The timer is the one piece of mutable state outside LiveData: startTimer and
 * onCleared cancel it.
 */
package com.sg.melvono.home.main

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHelper
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.common.AppRatingHelper
import app.common.SessionStore
import app.common.CommonUtilsKt.saveRegionCode
import app.network.Resource
import app.repository.ReferralCampaignRepository
import app.repository.UserRepository
import com.sg.melvono.base.BaseFragment
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.Referral
import com.sg.melvono.model.ResponseShoppingCampaign
import com.sg.melvono.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Locale

class HomeViewModel(
    private val userRepository: UserRepository,
    private val referralCampaignRepository: ReferralCampaignRepository
) : BaseViewModel() {

    /**
     * Emitted once per successful user detail load, after the user has already been saved to
     * SessionStore.
     */
    val userInfo = SingleLiveEvent<UserInfo>()
    val actionEvent = MutableLiveData<(() -> Unit)>()
    /** The tap to replay after sign-in, as the merchant detail names actionEvent. */
    val actionAfterLogin get() = actionEvent
    val currentFragment = MutableLiveData<BaseFragment<*, *>>()
    var currentPage = 1
    val retryAction = SingleLiveEvent<(() -> Unit)>()
    /**
     * Despite its name, it only ever carries the migration region's display name, set after a
     * successful migration to a different region.
     */
    val errorMessage3 = SingleLiveEvent<String>()
    val shoppingCampaignData = MutableLiveData<ResponseShoppingCampaign?>()
    /**
     * First is isCampaignAvailable and second is campaignKind from the last campaign response;
     * when the timer finishes it becomes false to "".
     */
    val countdownState = MutableLiveData<Pair<Boolean?, String?>>()
    /** Whether the campaign strip shows, as the merchant list names countdownState. */
    val campaignVisibility get() = countdownState
    val encryptedId = MutableLiveData<String?>()
    val messageLongTemplate = MutableLiveData<String?>()
    val campaignKind = MutableLiveData<String?>()
    val memberRankIcon = MutableLiveData<String?>()
    val membershipRankWebviewUrl = MutableLiveData<String?>()

    val remainingSeconds = SingleLiveEvent<Int?>()
    val isLoggedIn = SingleLiveEvent<Boolean>()
    /**
     * Replaced only by startTimer, which cancels the previous instance first so that at most one
     * countdown is live.
     */
    var timer: CountDownTimer? = null
        private set
    val referral = MutableLiveData<Referral?>()
    val isLoading = MutableLiveData<Boolean?>()
    val isRefreshing = MutableLiveData<Boolean?>()

    /**
     * Delegates to the repository on every access instead of holding its own field.
     */
    val currentUser: MutableLiveData<UserInfo?>
        get() = userRepository.getUserInfo()

    /**
     * Backed by the repository's campaignEnabled; loadUserInfo sets it to true only when called
     * with updateLoginStatus.
     */
    val loginStatus: SingleLiveEvent<Boolean>
        get() = userRepository.campaignEnabled
    /**
     * Exposes the session token LiveData, the same value loadShoppingCampaign checks before it
     * fetches anything.
     */
    val shoppingRegionCode: MutableLiveData<String?>
        get() = SessionStore.instance.tokenLiveData

    val balanceHistory: MutableLiveData<BalanceHistoryData>
        get() = userRepository.balanceHistoryData

    /**
     * Only success updates referral; errors and loading states are ignored, so referral keeps its
     * previous value on failure.
     */
    fun loadReferralCampaigns() {
        val flow = referralCampaignRepository.getReferralCampaigns()
        // Collected on Main because the collector assigns LiveData.value, which must happen on the
        // main thread.
        viewModelScope.launch(Dispatchers.Main) {
            flow.collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        referral.value = it.data.result
                    }

                    is Resource.ResourceError -> {

                    }

                    is Resource.ResourceLoading -> {

                    }
                }
            }
        }
    }
    /**
     * onTick does nothing, so the timer only matters for its end, when the campaign strip is
     * hidden.
     */
    fun startTimer(secondsLeft: Long?) {
        timer?.cancel()

        // A null remainingTime becomes 0 ms, and CountDownTimer then calls onFinish as soon as it
        // starts. For example, 90 seconds gives 90000 ms, which ends 90 s later.
        val millisInFuture = (secondsLeft ?: 0L) * 1000
        timer = object : CountDownTimer(millisInFuture, 1000) {

            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                countdownState.value = false to ""
            }
        }.start()

    }

    /**
     * Without a non-blank session token no request is made and all campaign LiveData keeps its old
     * values.
     */
    fun loadShoppingCampaign(appLanguage: String) {
        if (SessionStore.instance.tokenLiveData.value.isNullOrBlank()) {
            return
        }
        val flow = userRepository.fetchShoppingCampaign(appLanguage)
        viewModelScope.launch(Dispatchers.Main) {
            flow.collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        // These four fields are set for every successful response, whatever the
                        // kind. Only the recognised kinds below also set shoppingCampaignData and
                        // start the timer.
                        countdownState.value = it.data.result?.isCampaignAvailable to it.data.result?.campaignKind
                        encryptedId.value = it.data.result?.encryptedId
                        messageLongTemplate.value = it.data.result?.messageLongTemplate
                        campaignKind.value = it.data.result?.campaignKind

                        when {
                            // Kotlin's nullable equals returns false for a null kind, so a null
                            // result or kind matches no branch and leaves shoppingCampaignData
                            // unchanged.
                            it.data.result?.campaignKind.equals("screenshot") -> {
                                shoppingCampaignData.value = it.data.result
                                startTimer(it.data.result?.remainingTime)
                            }

                            it.data.result?.campaignKind.equals("signupTriggeredShopping") ||
                                    it.data.result?.campaignKind.equals("manuallyTriggeredShopping") -> {
                                shoppingCampaignData.value = it.data.result
                                startTimer(it.data.result?.remainingTime)

                            }
                        }
                    }

                    is Resource.ResourceError -> {

                    }

                    is Resource.ResourceLoading -> {

                    }
                }
            }
        }
    }

    /**
     * Does nothing unless SessionStore reports a login. updateLoginStatus = true skips the
     * analytics and rating attribute update and sets loginStatus instead. The loading flag is
     * copied into isLoading only on success.
     */
    fun loadUserInfo(updateLoginStatus: Boolean = false,loading:Boolean = false,appLanguage: String) {
        if (SessionStore.instance.isLoggedIn) {
            val flow = userRepository.getUserDetail(appLanguage)
            viewModelScope.launch {
                flow.collect {
                    when (it) {
                        is Resource.ResourceSuccess -> {
                            // Saved to the session before userInfo is emitted, so observers
                            // reading SessionStore see the new user.
                            SessionStore.instance.saveUserInfo(it.data.result)
                            isLoading.value = loading
                            userInfo.value = it.data.result
                            it.data.result?.let { user ->
                                if (!updateLoginStatus) {
                                    AnalyticsHelper.INSTANCE.updateUserProperties(user)

                                    // loginStatus is hard-coded to true because this branch runs
                                    // only for a logged-in session.
                                    val attributes = mutableMapOf(
                                        "email" to user.email,
                                        "telephoneNumber" to user.telephoneNumber,
                                        "loginStatus" to true,
                                        "shoppingRegionCode" to user.regionCode,
                                        "locale" to Locale.getDefault().language
                                    )
                                    // Optional keys are added only when non-empty, so they are
                                    // absent from the map rather than null or blank.
                                    if (!user.loginMethods.isNullOrEmpty()) attributes["loginMethods"] = user.loginMethods

                                    // Add name if present
                                    if (!user.name.isNullOrEmpty()) attributes["username"] = user.name
                                    AppRatingHelper.INSTANCE.setUserAttributes(attributes)
                                }
                                memberRankIcon.value =user.memberRankIcon
                                membershipRankWebviewUrl.value = user.membershipRankWebviewUrl


                            }
                            if (updateLoginStatus) {
                                loginStatus.value = true
                            }
                            // Every successful user load refreshes the shopping campaign with the
                            // same language.
                            loadShoppingCampaign(appLanguage)

                        }

                        is Resource.ResourceError -> {
                            // Failures go to the base class handler, and the campaign is not
                            // reloaded.
                            handleError(it.error)
                        }

                        is Resource.ResourceLoading -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * With isMigration, the region sent is userInfo's migrationRegionCode, and regionCode is
     * ignored. Without it, regionCode is sent as given.
     */
    fun updateRegionMigration(
        isMigration: Boolean = false,
        regionCode: String? = null,
        userInfo: UserInfo? = null,
        languageCode: String
    ) {

        val flow = userRepository.updateRegion(
            isMigration,
            if (isMigration) userInfo?.migrationRegionCode else regionCode
        )
        viewModelScope.launch(Dispatchers.Main) {
            flow.collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        if (isMigration) {
                            // The name is emitted only if the region really changes and both
                            // migration code and name are non-empty. For example, regionCode "A"
                            // with migration "B" and name "Region B" emits "Region B", but "A" to
                            // "A" emits nothing.
                            if (userInfo?.regionCode != userInfo?.migrationRegionCode) {
                                if (!userInfo?.migrationRegionCode.isNullOrEmpty()) {
                                    if (!userInfo?.migrationRegionName.isNullOrEmpty()) {
                                        errorMessage3.value = userInfo?.migrationRegionName
                                    }
                                }
                            }

                        }
                        // isMigration is passed as updateLoginStatus, so a migration reload sets
                        // loginStatus and skips the analytics attribute push.
                        loadUserInfo(isMigration,appLanguage = languageCode)
                        AnalyticsHelper.INSTANCE.setUserProperty(
                            "shopping_region_code",
                            if (isMigration) userInfo?.migrationRegionCode else regionCode
                        )
                    }

                    is Resource.ResourceError -> {
                        hideLoading()
                        handleError(it.error)
                    }
                    is Resource.ResourceLoading -> {
                        // Loading shows the loader, and both success and error hide it again.
                        showLoading()
                    }
                }
            }
        }
    }

    fun loadCurrentRegionCode() {
        val flow = userRepository.fetchCurrentRegionCode()
        viewModelScope.launch(Dispatchers.Main) {
            flow.collect {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        // Only success is handled; the result and repository go to saveRegionCode,
                        // and errors leave the stored region as it was.
                        saveRegionCode(it.data.result, userRepository)
                    }

                    is Resource.ResourceError -> {

                    }

                    is Resource.ResourceLoading -> {

                    }
                }
            }
        }
    }

    fun refreshAccount() {
        // Hands viewModelScope to the repository, and results arrive through balanceHistory.
        userRepository.loadBalanceHistory(viewModelScope)
    }

    override fun onCleared() {
        // CountDownTimer is not bound to viewModelScope, so it is cancelled here to stop onFinish
        // writing countdownState after the ViewModel is cleared.
        timer?.cancel()
        super.onCleared()
    }
}
