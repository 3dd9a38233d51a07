/*
 * Shows one merchant's detail as a RecyclerView list driven by MerchantDetailController, backed by
 * MerchantDetailViewModel. The merchant is handed in through setMerchant2 before the view is set
 * up, or restored from saved state as JSON. setupViews then wires the observers and asks the view
 * model for the detail. Each loaded detail is rebuilt into a fresh Merchant, which replaces the
 * field, the controller's copy and the recent-merchants entry. Controller callbacks open the
 * coupon page (held back behind sign-up when logged out), reload with or without translation, or
 * open the agency screen. Becoming visible logs analytics and one-time first-access events.
 */
package com.sg.melvono.home.merchantlist.merchantdetail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import app.ui.binding.FragmentMerchantDetailBinding
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ResponseMerchantDetail
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint
import app.auth.AuthType
import app.common.AdjustTracker
import app.common.AppRatingHelper
import app.common.PreferencesStore as Preferences
import app.common.RecentMerchantStore
import app.common.SessionStore
import app.common.setToolbarTitle
import app.analytics.AnalyticsHelper
import java.util.Locale

@AndroidEntryPoint
internal class MerchantDetailFragment : Hilt_MerchantDetailFragment<MerchantDetailViewModel, FragmentMerchantDetailBinding>() {
    /**
     * Scoped to the activity, so actionAfterLogin and currentFragment are shared with other
     * screens rather than owned by this fragment.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * Lazy because requireContext only works once the fragment is attached; its first use is in
     * setupViews.
     */
    private val merchantController by lazy {
        MerchantDetailController(
            context = requireContext(),
            onClickShop = {
                if (SessionStore.instance.isLoggedIn) {
                    // Reads the merchant property at click time, so it uses the latest merchant
                    // rebuilt from a loaded detail, not the one passed in at creation.
                    navigationListener.webView.openPage(
                        title = "",
                        url = "",
                        useBackStack = true,
                        hasHeader = false,
                        fromMerchant = true,
                        merchant = merchant,
                        isCoupon = true,
                        onClosed = null
                    )
                } else {
                    // Open the coupon once the user has signed up
                    homeViewModel.actionAfterLogin.value = {
                        navigationListener.webView.openPage(
                            title = "",
                            url = "",
                            useBackStack = true,
                            hasHeader = false,
                            fromMerchant = true,
                            merchant = merchant,
                            isCoupon = true,
                            onClosed = null
                        )
                    }
                    // The deferred page-opening closure is stored before the sign-up screen is
                    // shown. This fragment never runs that closure itself; running it is left to
                    // whatever reads actionAfterLogin.
                    navigationListener.authView.showAuth(AuthType.SIGN_UP)
                }
            },
            onClickTranslate = {
                loadMerchantDetail(true)
            },
            onClickShowOriginal = {
                loadMerchantDetail(false)
            },
            onClickValue = {
                navigationListener.merchantView.gotoMyAgency(it)
            },
        )
    }

    /**
     * Written only by setMerchant2, by restoration in setupViews and by buildMerchantFromDetail.
     * It stays null if none of these supplied one.
     */
    var merchant: Merchant? = null
        private set

    override val viewModelClass = MerchantDetailViewModel::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMerchantDetailBinding =
        FragmentMerchantDetailBinding::inflate

    /**
     * Restoration has to come first, because the toolbar title, recent-merchants entry and
     * controller all read merchant. With no saved state, merchant is whatever setMerchant2 set; a
     * null merchant gives an empty title.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        // Handle data restoration
        savedInstanceState?.let {
            val merchantString = it.getString("BUNDLE_MERCHANT_DETAIL_VAR")
            // Gson returns null for a null JSON string, so a bundle without this key leaves
            // merchant null.
            merchant = Gson().fromJson(merchantString, Merchant::class.java)
        }

        // Set up toolbar
        binding.layoutToolbar.toolbar.setToolbarTitle(merchant?.name.orEmpty())

        // Add to recent merchants
        RecentMerchantStore.INSTANCE.addRecentMerchant(merchant)

        // Set up RecyclerView
        binding.rvMerchantDetail.setController(merchantController)
        // Gives the controller the merchant it already has, so it can render before the detail
        // response arrives.
        merchantController.merchant = merchant

        // Set up observers
        viewModel.loadingState.observe(viewLifecycleOwner, ::onLoadingChanged)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked when the view is recreated.
        viewModel.merchantDetail.observe(viewLifecycleOwner, ::onDetailLoaded)
        viewModel.merchantAndRate.observe(viewLifecycleOwner, ::onMerchantAndRateLoaded)
        viewModel.errorMessage4.observe(viewLifecycleOwner, ::showErrorDialog)

        // Initial data load
        loadMerchantDetail(false)
        // Records this fragment as the current one in the activity-scoped model.
        homeViewModel.currentFragment.value = this
    }

    /**
     * Load merchant detail from API
     * @param needTranslate Boolean indicating if translation is needed
     */
    private fun loadMerchantDetail(needTranslate: Boolean?) {
        // The region code comes from preferences and is sent to the view model along with the
        // merchant.
        viewModel.fetchMerchantDetail(
            merchant = merchant,
            regionCode = Preferences.get("CURRENT_REGION_CODE", String::class.java),
            needTranslate = when(needTranslate) {
                // true sends the device language code, for example "ja" on a Japanese device;
                // false and null both send null, which asks for the original text.
                true -> Locale.getDefault().language
                else -> null
            }
        )
    }

    /**
     * Handle merchant detail loading result
     */
    private fun onDetailLoaded(detail: ResponseMerchantDetail?) {
        // Update toolbar title
        binding.layoutToolbar.toolbar.setToolbarTitle(detail?.name.orEmpty())

        // Update merchant data
        buildMerchantFromDetail(detail)

        // Update UI controller
        merchantController.responseMerchantDetail = detail
    }

    /**
     * Update loading state in UI controller
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        // The controller receives every loading change, including the false that each success or
        // error sets first.
        merchantController.isLoading = isLoading
    }

    /**
     * Handle error dialog display
     */
    private fun showErrorDialog(message: String?) {
        // Not cancelable, so the dialog can only be left through OK, which clears the back stack.
        AlertDialog.Builder(requireContext()).apply {
            setCancelable(false)
            setTitle(R.string.common_error)
            setMessage(message)
            setPositiveButton(getString(R.string.common_ok), ::onErrorDialogConfirmed)
            create().show()
        }
    }

    /**
     * Handle error dialog confirmation
     */
    private fun onErrorDialogConfirmed(dialog: DialogInterface, which: Int) {
        // Clears the whole back stack no matter which button triggered it, leaving this screen
        // after an error.
        navigationListener.clearBackStack()
    }

    /**
     * Open the merchant page with its rate in the web view
     */
    private fun onMerchantAndRateLoaded(pair: Pair<Merchant?, String?>) {
        val merchant = pair.first
        // A null rate becomes an empty URL. With a merchant named "Shop" and a basic rate string
        // of "2%", the title reads "Shop (2%)".
        val merchantRate = pair.second ?: ""

        navigationListener.webView.openPage(
            title = "${merchant?.name} (${merchant?.getBasicRateString(false, false)})",
            url = merchantRate,
            useBackStack = true,
            fromMerchant = true,
            merchant = merchant
        )
    }

    /**
     * Track analytics events when fragment becomes visible
     */
    override fun onVisibilityChanged(visible: Boolean) {
        // The base class is called first; the tracking below runs only when the fragment becomes
        // visible, never when it is hidden.
        super.onVisibilityChanged(visible)
        if (visible) {
            AnalyticsHelper.INSTANCE.logEvent("merchant_detail_access", null)
            AppRatingHelper.INSTANCE.trackEvent("MerchantDetailAccess")
            trackFirstAccess()
            // Checked on every show, so a login that happens while the fragment is hidden is
            // reflected when it comes back.
            updateUserJourneyBanner()
        }
    }

    /**
     * Public entry point for callers to supply the merchant; it must be called before setupViews
     * for the first load to use it.
     */
    public fun setMerchant2(merchant: Merchant?) {
        this.merchant = merchant
    }

    /**
     * Save the current merchant
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Stored as JSON under the same key that setupViews reads back.
        outState.putString("BUNDLE_MERCHANT_DETAIL_VAR", Gson().toJson(merchant))
        super.onSaveInstanceState(outState)
    }

    private fun updateUserJourneyBanner() {
        // Guards the binding access so nothing touches views while the fragment is detached.
        if (isAdded) {
            binding.layoutUserJourneyBanner.root.visibility = if(SessionStore.instance.isLoggedIn)
                View.VISIBLE
            else
                View.GONE
        }
    }

    private fun trackFirstAccess() {
        // Each event fires only while the preference get returns false. Writing true right after
        // stops it from firing on later visits.
        if (Preferences.get("ADJUST_FIRST_MERCHANT_DETAIL_ACCESS", Boolean::class.java) == false) {
            AdjustTracker.instance.trackEvent("YOUR_ADJUST_EVENT_TOKEN")
            Preferences.put("ADJUST_FIRST_MERCHANT_DETAIL_ACCESS", true)
        }
        if (Preferences.get("FIRST_MERCHANT_DETAIL_ACCESS", Boolean::class.java) == false) {
            AppRatingHelper.INSTANCE.trackEvent("FirstMerchantDetailAccess")
            Preferences.put("FIRST_MERCHANT_DETAIL_ACCESS", true)
        }
    }

    /**
     * Copies the detail's fields into a new Merchant; a null detail leaves the current merchant
     * untouched. basicMiningFiatAmount goes through Double before BigDecimal.
     */
    private fun buildMerchantFromDetail(merchantDetail: ResponseMerchantDetail?) {
        if (merchantDetail != null) {
            val updatedMerchant = Merchant(
                id = merchantDetail.id,
                isBasicMiningRatePercentageBased = merchantDetail.isBasicMiningRatePercentageBased,
                isPastMiningRateAvailable = merchantDetail.isPastMiningRateAvailable,
                notificationDescription = merchantDetail.notificationDescription,
                bannerUrl = merchantDetail.bannerUrl,
                isBonusMiningRateAllowed = merchantDetail.isBonusMiningRateAllowed,
                basicMiningRate = merchantDetail.basicMiningRate,
                basicMiningFiatAmount = merchantDetail.basicMiningFiatAmount?.toDouble()?.toBigDecimal(),
                isRealTimeCashbackAvailable = merchantDetail.isRealTimeCashbackAvailable,
                isMiningRateUniform = merchantDetail.isMiningRateUniform,
                bannerVersionsUrls = merchantDetail.bannerVersionsUrls,
                name = merchantDetail.name,
                pastMiningRate = merchantDetail.pastMiningRate,
                pastMiningFiatAmount = merchantDetail.pastMiningFiatAmount,
                generalDescription = merchantDetail.generalDescription,
                conditionalDescription = merchantDetail.conditionalDescription,
                currencyCode = merchantDetail.currencyCode,
                allowedTraffic = merchantDetail.allowedTraffic,
                merchantFormattedMiningRate = merchantDetail.merchantFormattedMiningRate,
                productDepartments = merchantDetail.productDepartments,
            )

            // Refreshes the recent-merchants entry with the fuller data from the detail response.
            RecentMerchantStore.INSTANCE.addRecentMerchant(updatedMerchant)
            merchantController.merchant = updatedMerchant
            // Updates the field so later coupon clicks, translation reloads and state saving all
            // use the rebuilt merchant.
            setMerchant2(updatedMerchant)
        }
    }
}
