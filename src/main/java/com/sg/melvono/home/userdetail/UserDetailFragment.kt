/*
 * Shows the user's account screen as a list drawn by a lazily built controller, and sends each
 * tapped menu item to navigation, a web page, a dialog or a view-model call. setupViews connects
 * three activity-scoped view models and the fragment's own view model. It seeds the controller
 * with the last known referral and a flag, then rebuilds the list when the referral or the flag
 * changes. Phone and email changes pass through a Yes/No notice and then a password check. A
 * password change always offers a reset mail for the session's email address.
 */
package com.sg.melvono.home.userdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.sg.melvono.auth.LoginViewModel
import com.sg.melvono.auth.resetpassword.ForgotPasswordViewModel
import app.common.PreferencesStore
import app.common.SessionStore
import app.base.UiState
import app.common.openNotificationSettings
import app.common.setToolbarTitleRes
import app.ui.binding.FragmentUserDetailBinding
import com.sg.melvono.home.main.HomeViewModel
import app.userdetail.UserDetailMenuItem
import app.home.region.RegionType
import com.sg.melvono.model.Referral
import com.socialgood_foundation.sg_app_android.R
import com.google.gson.JsonObject

class UserDetailFragment :
    Hilt_UserDetailFragment<FragmentUserDetailBinding, UserDetailViewModel>() {

    override val viewModelClass: Class<UserDetailViewModel> = UserDetailViewModel::class.java
    /**
     * activityViewModels returns the instance held by the host activity, so these three are shared
     * with other fragments in that activity rather than owned here.
     */
    private val forgotPasswordViewModel: ForgotPasswordViewModel by activityViewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserDetailBinding =
        FragmentUserDetailBinding::inflate

    /**
     * Seeded from homeViewModel during setup and replaced by each non-null referralLiveData value;
     * REFER_EARN passes it on as is, so it can still be null if neither source has one.
     */
    private var referral: Referral? = null
    /**
     * Remains null until homeViewModel emits a URL; while it is null, a CONNECT_WALLET tap does
     * nothing.
     */
    private var membershipRankWebviewUrl: String? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        observeViewModel(forgotPasswordViewModel)
        observeViewModel(loginViewModel)
        observeViewModel(homeViewModel)

        homeViewModel.membershipRankWebviewUrl.observe(viewLifecycleOwner) {
            membershipRankWebviewUrl = it
        }

        binding.layoutToolbar.toolbar.setToolbarTitleRes(R.string.user_detail_title)
        binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_close)
        binding.layoutToolbar.toolbar.setOnMenuItemClickListener {
            navigationListener.clearBackStack()
            return@setOnMenuItemClickListener true
        }

        // Read synchronously so the first list build already shows the last known referral before
        // any new value arrives.
        referral = homeViewModel.referral.value
        userDetailController.referral = referral
        // A LiveData with no value yet counts as false.
        userDetailController.isNewNotification = homeViewModel.isLoggedIn.value ?: false
        userDetailController.requestModelBuild()
        binding.rvUserDetail.setController(userDetailController)
        viewModel.getUserInfoLiveData().observe(viewLifecycleOwner) {
            userDetailController.userInfo = it
        }
        // Null emissions are ignored so a known referral is not cleared. A new one is written back
        // to the shared homeViewModel so other screens using it see the same value.
        viewModel.referralLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            referral = it
            homeViewModel.referral.value = it
            userDetailController.referral = it
            userDetailController.requestModelBuild()
        }
        // Referral campaigns are requested only for a logged-in session; otherwise
        // referralLiveData never gets a value from here.
        if (SessionStore.instance.isLoggedIn) {
            viewModel.loadReferralCampaigns()
        }
        homeViewModel.isLoggedIn.observe(viewLifecycleOwner) { notificationEnabled ->
            userDetailController.isNewNotification = notificationEnabled
            userDetailController.requestModelBuild()
        }
        // Signed out on the server (UiState.Blank): the host ends the session.
        viewModel.navigation.observe(viewLifecycleOwner) { if (it is UiState.Blank) navigationListener.signOut() }
    }

    private val userDetailController: ListUserDetailController by lazy {
        val controller = ListUserDetailController(requireContext()) {
            when (it) {
                UserDetailMenuItem.SHOPPING_REGION -> {
                    // The selector's callback passes the chosen region's code plus this app's
                    // language_code string resource to updateRegion.
                    navigationListener.referralView
                        .showRegionSelector(RegionType.SHOPPING_REGION) { shoppingRegion ->
                            viewModel.updateRegion(
                                shoppingRegion.code,
                                getString(R.string.language_code)
                            )
                        }
                }
                UserDetailMenuItem.CONNECT_WALLET -> {
                    membershipRankWebviewUrl?.let {
                        navigationListener.webView.openWebView(
                            getString(R.string.user_detail_membership_rank_webview_title),
                            it
                        )
                    }
                }
                UserDetailMenuItem.PHONE_NUMBER -> {
                    showSettingNotice(UserDetailMenuItem.PHONE_NUMBER)
                }
                UserDetailMenuItem.EMAIL_ADDRESS -> {
                    showSettingNotice(UserDetailMenuItem.EMAIL_ADDRESS)
                }
                UserDetailMenuItem.CHANGE_PASSWORD ->
                    showPasswordUpdateNotice()
                UserDetailMenuItem.REFERRAL_HISTORY -> {
                    navigationListener.referralView.openReferralHistory()
                }
                UserDetailMenuItem.NOTIFICATION_SETTING -> {
                    openNotificationSettings()
                }
                UserDetailMenuItem.NOTIFICATION_CENTER -> {
                    // The key is stored with exactly this spelling, so any code that reads the
                    // flag must use the same string.
                    PreferencesStore.put("NEW_NOTIFICATON", false)
                    navigationListener.hideProgress()
                }
                UserDetailMenuItem.REFER_EARN -> {
                    navigationListener.merchantView.openReferEarn(referral)
                }
                UserDetailMenuItem.SHOPPING_HISTORY -> {
                    navigationListener.referralView.openShoppingHistory()
                }
                UserDetailMenuItem.MARKET_VALUE_SALES_HISTORY -> {
                    navigationListener.referralView.openMarketValueSalesHistory()
                }
                UserDetailMenuItem.GUARANTEED_HISTORY -> {
                    navigationListener.referralView.openGuaranteedHistory()
                }
                UserDetailMenuItem.HOW_TO_USE_THIS_APP -> {
                    navigationListener.referralView.openHowToUseThisApp()
                }
                UserDetailMenuItem.FAQ -> {
                    navigationListener.webView.openWebView(
                        getString(R.string.user_detail_faq),
                        "https://helpdesk.example"
                    )
                }

                UserDetailMenuItem.TERMS_AND_CONDITIONS -> {
                    navigationListener.webView.openWebView(
                        getString(R.string.common_terms_and_conditions),
                        "https://helpdesk.example/hc/en-us/articles/900002031486"
                    )
                }

                UserDetailMenuItem.PRIVACY_POLICY -> {
                    navigationListener.webView.openWebView(
                        getString(R.string.common_privacy_policy),
                        "https://helpdesk.example/hc/en-us/articles/900002030083"
                    )
                }

                // Only the view-model call happens here; the host signs out only when
                // viewModel.navigation emits UiState.Blank.
                UserDetailMenuItem.LOGOUT -> {
                    viewModel.logout()
                }

                else -> {}
            }
        }
        controller
    }

    /**
     * Builds a JSON body with the session email; if there is no user info, Gson's addProperty
     * stores a JSON null for "email". The trailing lambda pre-fills emailInput with the same
     * address and refreshes the home view.
     */
    private fun startPasswordReset() {
        forgotPasswordViewModel.startResetPassword(
            JsonObject().apply {
                addProperty("email", SessionStore.instance.userInfo?.email)
            }
        ) {
            forgotPasswordViewModel.emailInput.value = SessionStore.instance.userInfo?.email
            navigationListener.homeView.refresh()
        }
    }

    /**
     * Only PHONE_NUMBER and EMAIL_ADDRESS set a message and a Yes button; any other item would
     * show a dialog with just the title and No.
     */
    private fun showSettingNotice(settingAction: UserDetailMenuItem) {
        val builder =
            AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.common_notice))
        when (settingAction) {
            UserDetailMenuItem.PHONE_NUMBER -> {
                builder.setMessage(getString(R.string.user_detail_notice_message_phone_number_update))
                builder.setPositiveButton(getString(R.string.common_yes)) { _, _ ->
                    confirmSettingAction(settingAction)
                }
            }
            UserDetailMenuItem.EMAIL_ADDRESS -> {
                builder.setMessage(getString(R.string.user_detail_notice_message_email_address_update))
                builder.setPositiveButton(getString(R.string.common_yes)) { _, _ ->
                    confirmSettingAction(settingAction)
                }
            }
            else -> {}
        }
        // No only dismisses the dialog; nothing is changed.
        builder.setNegativeButton(getString(R.string.common_no)) { _, _ -> }
        builder.create().show()
    }

    private fun confirmSettingAction(settingAction: UserDetailMenuItem) {
        // Changing phone or email needs the current password; users without one are offered a reset first
        if (SessionStore.instance.userInfo?.isPasswordSet == true) {
            // Nothing opens here. A listener is registered on the host, and the text it later
            // delivers goes to updatePhoneNumber or to showUpdatePasswordState, depending on the
            // item captured when Yes was pressed.
            navigationListener.setMessageListener { text ->
                when (settingAction) {
                    UserDetailMenuItem.PHONE_NUMBER -> {
                        navigationListener.referralView.updatePhoneNumber(text)
                    }
                    UserDetailMenuItem.EMAIL_ADDRESS -> {
                        loginViewModel.showUpdatePasswordState(text)
                    }
                    else -> {}
                }
            }
        } else {
            // A missing user info or a false flag both land here, offering the reset mail instead
            // of the change.
            val builder =
                AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.common_password_required_notice_title))
            builder.setMessage(getString(R.string.common_password_required_notice_message))
            builder.setPositiveButton(getString(R.string.common_yes)) { _, _ ->
                startPasswordReset()
            }
            builder.setNegativeButton(getString(R.string.common_no)) { _, _ -> }
            builder.create().show()
        }
    }

    /**
     * A password change is never made in place: confirming starts the same reset flow as the
     * password-required dialog.
     */
    private fun showPasswordUpdateNotice() {
        val builder =
            AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.common_notice))
        builder.setMessage(getString(R.string.user_detail_notice_message_password_update))
        builder.setPositiveButton(getString(R.string.common_yes)) { _, _ ->
            startPasswordReset()
        }
        builder.setNegativeButton(getString(R.string.common_no)) { _, _ -> }
        builder.create().show()
    }
}
