/*
 * Shows the home merchant list: an Epoxy controller renders recommended merchants, recommended
 * products, banners and the recent-merchant section, and its callbacks route taps to navigation,
 * deep links or web views. setupViews wires the controller to the list, registers a preference
 * listener and observes both this fragment's view model and the activity-scoped HomeViewModel.
 * Region resolution (applyRegionCode and applyRegionCodeSilently) feeds merchant, product and
 * banner loads and runs again on login, region change, user change, retry and refresh. Actions
 * that need an account store a deferred lambda in homeViewModel.actionEvent and open sign-up. The
 * preference listener is registered in setupViews and removed in onDestroyView, so the two must
 * stay paired.
 */
package com.sg.melvono.home.merchantlist.main

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import app.ui.binding.MerchantListBinding as FragmentMerchantListBinding
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ProductDetail
import com.socialgood_foundation.sg_app_android.R
import app.analytics.AnalyticsHelper
import app.auth.AuthType
import app.common.AdjustTracker
import app.common.AppRatingHelper
import app.common.DebouncedClickListener
import app.common.PreferencesStore
import app.common.RecentMerchantStore
import app.common.SessionStore
import app.common.emptyIfBlank
import app.common.makeClickable
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint
class MerchantListFragment : Hilt_MerchantListFragment<MerchantListViewModel, FragmentMerchantListBinding>() {

    /**
     * Holds the last campaign kind seen by the campaignKind observer; it starts as an empty
     * string.
     */
    private var triggerSource: String? = ""
    private val homeViewModel: HomeViewModel by activityViewModels()

    override val viewModelClass: Class<MerchantListViewModel> get() = MerchantListViewModel::class.java

    /**
     * Built lazily because the controller needs requireContext(), which only works once the
     * fragment is attached; the first access happens in setupViews. The callbacks are positional,
     * so their order must match the controller's constructor.
     */
    private val controller: MerchantListController by lazy {
        MerchantListController(requireContext(), { navigationListener.merchantView.reset() }, { navigationListener.merchantView.clearFilter(null) }, { navigationListener.merchantView.showPromo() }, { navigationListener.merchantView.showHelp() }, { merchant -> navigationListener.merchantView.showMerchantDetail(merchant) }, { merchant -> showMerchant(merchant) }, { navigationListener.homeView.showAuth(AuthType.SIGN_UP) }, { value ->
            // App-scheme links carry the target screen as a query parameter, dynamic links carry it in the path
            val uri = Uri.parse(value)
            // For an app-scheme link both the screen name and the id come from query parameters.
            if ("shopappnav" == uri.scheme) {
                val id = uri.getQueryParameter("id")
                val screenName = uri.getQueryParameter("screenName")
                handleDeepLink(url = value, screenName = screenName, id = id)
            } else if (value != null && value.startsWith("https://shopapp.example/")) {
                // Takes the path after the prefix and drops any query, so a remainder of
                // "merchantDetail?id=7" yields the screen name "merchantDetail", while the id is
                // still read from the parsed query.
                val screenName = value.replace("https://shopapp.example/", "").substringBefore("?")
                val id = uri.getQueryParameter("id")
                handleDeepLink(value, screenName = screenName, id = id)
            } else {
                // Any other value, including null, goes to openMerchantUrl, which ignores null.
                openMerchantUrl(value)
            }
        }, { referral -> navigationListener.merchantView.showReferral(referral) }, { value -> openProductDetail(value) }, {
            // Passes the merchants from the current UI state; nothing happens while that state or
            // its list is null.
            viewModel.uiState.value?.merchants?.let {
                navigationListener.merchantView.showRecommendedMerchants(it)
            }
        }, { value ->
            navigationListener.merchantView.showProducts(value, getString(R.string.common_recommended_products), "")
        }, { navigationListener.merchantView.selectMerchant(it) }
    )
}

/**
 * Rebuilds the list models only for the RECENT_MERCHANT key, so the recent-merchant section
 * follows preference writes; other keys are ignored.
 */
private val preferenceListener =
    SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "RECENT_MERCHANT") {
            controller.requestModelBuild()
        }
    }

override fun setupViews(savedInstanceState: Bundle?) {

    val gravitySnapHelper = GravitySnapHelper(Gravity.CENTER)
    Carousel.setDefaultGlobalSnapHelperFactory(object : Carousel.SnapHelperFactory() {
        override fun buildSnapHelper(context: Context?): SnapHelper {
            return GravitySnapHelper(Gravity.CENTER)
        }
    })

    // Builds an initial model set before the list is bound, so the list has models before any
    // state arrives.
    controller.requestModelBuild()
    binding.rvMerchantList.setController(controller)
    PreferencesStore.preferences.registerOnSharedPreferenceChangeListener(preferenceListener)

    // Each emission copies lists and loading flags into the controller, substituting empty lists
    // for nulls.
    viewModel.uiState.observe(viewLifecycleOwner, Observer {
        controller.merchantsRecommend = it.merchants ?: ArrayList()
        controller.productDetails = it.products ?: ArrayList()
        controller.loadingMerchant = it.isLoadingMerchant
        controller.loadingProducts = it.isLoadingProducts
        // The offline layout, the refresh layout and the journey banner are only toggled once the
        // main load has finished; offline hides the list and shows the retry layout.
        if (!it.isLoading) {
            binding.refreshLayout.apply {
                isRefreshing = false
                visibility = if (it.isOffline) View.GONE else View.VISIBLE
            }
            binding.layoutMerchantNetworkOffline.root.visibility = if (it.isOffline) View.VISIBLE else View.GONE

            if (SessionStore.instance.isLoggedIn()) {
                binding.layoutUserJourneyBanner.root.visibility = if (it.isOffline) View.GONE else View.VISIBLE
            }
        }
        // The refresh listener is replaced on every emission, so it checks the loading flags of
        // the most recent state; a pull during any load just stops the spinner.
        binding.refreshLayout.setOnRefreshListener {
            if (it.isLoadingMoreData || it.isLoading) {
                binding.refreshLayout.isRefreshing = false
            } else {
                applyRegionCode()
                applyRegionCodeSilently()
                updateLanguage()
                if (SessionStore.instance.isLoggedIn()) {
                    refreshMerchantList()
                    homeViewModel.loadReferralCampaigns()
                }
            }
        }
    })

    viewModel.selectedMerchant.observe(viewLifecycleOwner) { (item, url) ->
        openMerchant(item, url, null)
    }

    viewModel.loggedIn.observe(viewLifecycleOwner) {
        applyRegionCode()
        applyRegionCodeSilently()
    }

    // A region-code result passes its code to both loaders, but a logged-in user's non-empty
    // region code still takes priority inside them.
    viewModel.regionCodeResult.observe(viewLifecycleOwner, Observer { result ->
        applyRegionCode(result.code.toString())
        applyRegionCodeSilently(result.code.toString())
    })

    // Taps within 800 ms of each other count once. Region loads run first; the user refresh and
    // campaign reload need the fragment to still be attached.
    binding.layoutMerchantNetworkOffline.btnRetry.setOnClickListener(object : DebouncedClickListener(800L) {
        override fun onDebouncedClick(view: View) {
            applyRegionCode()
            applyRegionCodeSilently()
            if (isAdded) {
                refreshMerchantList()
                updateLanguage()
            }
        }
    })

    viewModel.currentRegion.observe(viewLifecycleOwner) {
        applyRegionCode()
        applyRegionCodeSilently()
        updateJourneyBanner()
    }

    // Null banner emissions are skipped, so the previous banners stay on screen.
    viewModel.banners.observe(viewLifecycleOwner) {
        if (it != null) {
            controller.listImageBanner = it
            controller.requestModelBuild()
        }
    }

    viewModel.productBalance.observe(viewLifecycleOwner) { (url, mp) ->
        openMerchant(null, url, mp)
    }
    homeViewModel.currentUser.observe(viewLifecycleOwner) {
        applyRegionCode()
        applyRegionCodeSilently()
        updateJourneyBanner()
    }
    // Sets the banner once at start-up, since the observers above only fire when their data
    // changes.
    updateJourneyBanner()

    bindCampaignObservers()
}

override fun onVisibilityChanged(visible: Boolean) {
    super.onVisibilityChanged(visible)
    if (visible) {
        recordFirstAccess()
    }
}

/**
 * Removes the listener that setupViews registers, so a preference change after the view is gone no
 * longer rebuilds the controller.
 */
override fun onDestroyView() {
    super.onDestroyView()
    PreferencesStore.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
}

private fun bindCampaignObservers() {

    // Needed for the ClickableSpan set below to receive taps.
    binding.layoutCampaign.tvEarnBonus.movementMethod = LinkMovementMethod.getInstance()

    homeViewModel.campaignVisibility.observe(viewLifecycleOwner) { visibility ->
        val shouldShow = visibility?.first ?: false
        binding.layoutCampaign.root.visibility =
            if (shouldShow) View.VISIBLE else View.GONE
    }

    // Persists the current encrypted id on every campaign emission; the same value is embedded in
    // the screenshot guide URL below.
    homeViewModel.shoppingCampaignData.observe(viewLifecycleOwner) { campaign ->
        val encryptedId = homeViewModel.encryptedId.value
        PreferencesStore.put("encryptedId", encryptedId)
        val messageTemplate = homeViewModel.shoppingCampaignData.value?.messageTemplate
        // The kind is captured when the text is built, so a tap follows the campaign that was
        // current at that emission.
        val campaignKind = campaign?.campaignKind
        val text = TextUtils.concat(
            messageTemplate,
            " ",
            makeClickable(
                getString(R.string.screenshot_campaign_learn_more),
                object :
                    ClickableSpan() {
                    override fun onClick(widget: View) {

                        // Forces a redraw of the text after the tap.
                        widget.invalidate()
                        if (campaignKind == "screenshot") {
                            val language = getString(R.string.language_code)
                            val url =
                                "https://api.shop.example/screenshot/guide/main?campaign_id=${encryptedId}&language=${language}"
                            navigationListener.webView.openShareScreen(url)
                        } else if (campaignKind == "manuallyTriggeredShopping") {
                            navigationListener.webView.openWebView(
                                btnPressed = "",
                                url = homeViewModel.shoppingCampaignData.value?.bonusLinkUrl.toString(),
                                hasFrame = false,
                                true
                            )
                        } else {
                            navigationListener.webView.openWebView(
                                btnPressed = "",
                                url = homeViewModel.shoppingCampaignData.value?.bonusLinkUrl.toString(),
                                hasFrame = false
                            )
                        }
                        AdjustTracker.instance.trackEvent("goi4o4")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        // Draws the link underlined, bold and in fixed text and highlight colours
                        // so it stands apart from the message template.
                        ds.typeface = Typeface.create(
                            ResourcesCompat.getFont(requireContext(), R.font.roboto),
                            Typeface.BOLD
                        )
                        ds.color = Color.rgb(27, 27, 27)
                        ds.bgColor = Color.rgb(254, 230, 153)
                    }
                }
            ), " "
        )
        binding.layoutCampaign.tvEarnBonus.typeface =
            ResourcesCompat.getFont(requireContext(), R.font.roboto)
        binding.layoutCampaign.tvEarnBonus.text = text
    }

    homeViewModel.campaignKind.observe(viewLifecycleOwner) { kind ->
        triggerSource = kind
        // Only the screenshot kind and the two shopping kinds change the layout; any other kind
        // leaves the previous clickability and background unchanged.
        if (triggerSource == "screenshot") {
            binding.layoutCampaign.root.apply {
                isClickable = false
                background = ContextCompat.getDrawable(requireContext(), R.color.orange1)
            }
        } else if (triggerSource == "signupTriggeredShopping" || triggerSource == "manuallyTriggeredShopping") {
            binding.layoutCampaign.root.apply {
                isClickable = true
                background = ContextCompat.getDrawable(requireContext(), R.color.orange1)
            }
        }
    }

    homeViewModel.balanceHistory.observe(viewLifecycleOwner) { state ->
        val shouldShow = homeViewModel.campaignVisibility.value?.first == true
        // Acts only when the campaign is meant to show and balance history has finished loading; a
        // load error hides the campaign.
        if (shouldShow && state != null && state.isLoading == false)
            binding.layoutCampaign.root.visibility =
                if (state.error != null) View.GONE else View.VISIBLE
    }
}

fun updateJourneyBanner() {
    binding.layoutUserJourneyBanner.root.visibility =
        if (SessionStore.instance.isLoggedIn()) View.VISIBLE else View.GONE
}

fun recordFirstAccess() {
    AnalyticsHelper.INSTANCE.logEvent("merchant_list_access", null)
    AppRatingHelper.INSTANCE.trackEvent("MerchantListAccess")
    // Each flag fires its event only when the store returns exactly false. After the flag is
    // written as true, later visits skip the event; a null result skips it too.
    if (PreferencesStore.get("ADJUST_FIRST_MERCHANT_LIST_ACCESS", Boolean::class.java) == false) {
        AdjustTracker.instance.trackEvent("6tfhh0")
        PreferencesStore.put("ADJUST_FIRST_MERCHANT_LIST_ACCESS", true)
    }
    if (PreferencesStore.get("FIRST_MERCHANT_LIST_ACCESS", Boolean::class.java) == false) {
        AppRatingHelper.INSTANCE.trackEvent("FirstMerchantListAccess")
        PreferencesStore.put("FIRST_MERCHANT_LIST_ACCESS", true)
    }
}

fun openMainProductPrice(product: ProductDetail?) {
    // A product with exactly one merchant price opens that price's web view directly by its id;
    // any other count, or a null product, shows the product detail screen.
    if (product?.totalMerchantProductPrices == 1) {
        val mpId = product.mainMerchantProductPrice?.id
        navigationListener.webView.openWebView(
            btnPressed = "",
            url = "",
            hasFrame = true,
            false,
            fixedNavigation = true,
            null,
            merchantProduct = true,
            urlFromMP = mpId,
        )
    } else
        navigationListener.merchantView.showProductDetail(product)
}

private fun refreshMerchantList() {
    if (isAdded)
        viewModel.refreshUser()
}

fun updateLanguage() {
    val languageCode = getString(R.string.language_code)
    homeViewModel.loadShoppingCampaign(languageCode)
}

/**
 * Parses the string as an intent URI, then marks it browsable and clears the component and
 * selector so only the data and action decide which activity handles it. When no activity
 * resolves, nothing is started, and blank input returns early.
 */
fun openDeepLink(deepLinkBanner: String?) {
    if (deepLinkBanner.isNullOrBlank()) return
    val intent = Intent.parseUri(
        deepLinkBanner.trim(), Intent.URI_INTENT_SCHEME
    )
    intent.addCategory(Intent.CATEGORY_BROWSABLE)
    intent.component = null
    intent.selector = null
    if (intent.resolveActivity(requireActivity().packageManager) != null) {
        startActivity(intent)
    }
}


fun handleDeepLink(url: String?, screenName: String?, id: String?) {
    // "merchantDetail" opens the link only when an id is present, and unknown screen names do
    // nothing. "news" and "referralCampaign" require login and send logged-out users to sign-up.
    when (screenName) {
        "merchantDetail" -> {
            if (!id.isNullOrEmpty()) {
                openDeepLink(url)
            }
        }
        "news" -> {
            if (SessionStore.instance.isLoggedIn()) {
                PreferencesStore.put("NEW_NOTIFICATON", true)
                navigationListener.hideProgress()
            } else {
                navigationListener.homeView.showAuth(AuthType.SIGN_UP)
            }
        }
        "referralCampaign" -> {
            if (SessionStore.instance.isLoggedIn()) {
                navigationListener.merchantView.showReferral(null)
            } else {
                navigationListener.homeView.showAuth(AuthType.SIGN_UP)
            }
        }
        "assetStatus" -> navigationListener.merchantView.showAssetStatus()
        "stakingGuide" -> navigationListener.merchantView.showStakingGuide()
    }
}

override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMerchantListBinding get() =
    FragmentMerchantListBinding::inflate

/**
 * Banners use the stored region code even for logged-in users, unlike the merchant and product
 * loads.
 */
fun loadRegionCodeFromPrefs() {
    val code = PreferencesStore.get("CURRENT_REGION_CODE", String::class.java)
    viewModel.loadImageBanner(code)
}

fun showMerchant(merchant: Merchant?) {
    if (SessionStore.instance.isLoggedIn()) {
        // Arguments are positional; the merchant is passed so the web view can open that merchant.
        navigationListener.webView.openWebView("", "", true, false, true, merchant, true, null)
    } else {
        // Deferred until the user has signed up
        homeViewModel.actionEvent.value = {
            navigationListener.webView.openWebView("", "", true, false, true, merchant, true, null)
        }
        navigationListener.homeView.showAuth(AuthType.SIGN_UP)
    }
}

fun openMerchant(merchant: Merchant?, url: String?, urlFromMP: BigDecimal?) {
    // The title is the merchant name followed by its basic rate in parentheses, or empty when
    // merchant is null; a null url becomes empty.
    navigationListener.webView.openWebView(
        merchant?.let { "${it.name} (${it.getBasicRateString(false, false)})" }.orEmpty(), url ?: "", true,
        fixedNavigation = true,
        merchant = merchant,
        merchantProduct = true,
        urlFromMP = urlFromMP
    )
    // The merchant is recorded as recent even when it was opened through a product price.
    RecentMerchantStore.INSTANCE.addRecentMerchant(merchant)
}

fun openMerchantUrl(url: String?) {
    if (url != null) {
        navigationListener.webView.openWebView(btnPressed = "", url = url, hasFrame = false, true)
    }
}

/**
 * For a logged-in user, a non-empty profile region wins over the argument: argument "B" with
 * profile "A" gives "A", with an empty profile gives "B". Logged out, the argument is ignored and
 * the stored CURRENT_REGION_CODE is used. Page 1 is always requested, then banners are loaded.
 */
fun applyRegionCode(currentRegionCode: String = "") {
    if(!isAdded) return
    val sessionStore = SessionStore.instance
    var code = currentRegionCode
    if (sessionStore.isLoggedIn()) {
        sessionStore.getUserInfo()?.regionCode?.let {
            if (it.isNotEmpty())
                code = it
        }
        viewModel.loadRecommendMerchant(
            1,
            emptyIfBlank(code)
        )
    } else {
        val regionCode =
            PreferencesStore.get(
                "CURRENT_REGION_CODE",
                String::class.java
            )
        viewModel.loadRecommendMerchant(
            1,
            emptyIfBlank(regionCode)
        )
    }
    loadRegionCodeFromPrefs()
}

/**
 * Resolves the region exactly as applyRegionCode does, but loads recommended products on page 1
 * and does not load banners.
 */
fun applyRegionCodeSilently(currentRegionCode: String = "") {
    if(!isAdded) return
    val sessionStore = SessionStore.instance
    var code = currentRegionCode
    if (sessionStore.isLoggedIn()) {
        sessionStore.getUserInfo()?.regionCode?.let {
            if (it.isNotEmpty())
                code = it
        }
        viewModel.loadProductsRecommended(1, emptyIfBlank(code))
    } else {
        val regionCode =
            PreferencesStore.get("CURRENT_REGION_CODE", String::class.java)
        viewModel.loadProductsRecommended(
            1,
            emptyIfBlank(regionCode)
        )
    }
}

/**
 * Only single-price products need login, because they open straight into the merchant web view;
 * logged-out users get the action deferred until sign-up.
 */
fun openProductDetail(product: ProductDetail?) {
    if (product?.totalMerchantProductPrices == 1) {
        if (SessionStore.instance.isLoggedIn()) {
            openMainProductPrice(product)
        } else {
            homeViewModel.actionEvent.value = { openMainProductPrice(product) }
            navigationListener.homeView.showAuth(AuthType.SIGN_UP)
        }
    } else
        navigationListener.merchantView.showProductDetail(product)
}

companion object {

    /**
     * Attaches an empty arguments bundle.
     */
    fun newInstance(): MerchantListFragment = MerchantListFragment().apply {
        arguments = Bundle()
    }
}

}
