/*
 * Hosts a WebView built in code and picks what to load from its arguments: a product id, then a
 * merchant, else a plain URL. For a shop, the view model's LiveData supplies the access or product
 * URL, the merchant id and the merchant details; each feeds load() or the shopping toolbar. Links
 * with non-http(s) schemes go to other apps, and in a shop a BackWarningFragment may ask first
 * depending on allowedTraffic. Back walks the page history before closing, and onClosed runs when
 * the fragment is removed.
 */
package com.sg.melvono.home.shoppingwebview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.common.CommonUtilsKt
import app.common.SessionStore
import app.common.setNavigationBackClick
import app.common.setToolbarTitle
import app.common.shareText
import app.home.backwarning.BackWarningType
import app.ui.binding.WebViewBinding
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.home.shoppingwebview.backwarning.BackWarningFragment
import com.sg.melvono.model.Merchant
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

/**
 * The in-app web view. With a merchant or a merchant product price it is the merchant's shop: the
 * server records the access and answers the shop's URL, the toolbar shows the shop and its reward
 * rate, and leaving the shop asks first. Without one it shows a plain page (help, terms).
 */
@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment<WebViewViewModel, WebViewBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> WebViewBinding = WebViewBinding::inflate
    override val viewModelClass = WebViewViewModel::class.java
    override val fragmentName = "ShoppingWebView"

    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Null before setupViews and after onDestroyView, so every use checks it.
     */
    var webView: WebView? = null
        private set

    /**
     * Read from the arguments on each access; nothing is cached.
     */
    private val merchant: Merchant? get() = arguments?.getParcelable(MERCHANT)
    private val merchantProductId: BigDecimal? get() = arguments?.getSerializable(MERCHANT_PRODUCT_ID) as BigDecimal?
    private val isShop get() = merchant != null || merchantProductId != null

    /** "web", "app" or "all": where a purchase at this shop earns a reward. */
    private var allowedTraffic: String? = null

    /** Runs when the page is closed. */
    var onClosed: (() -> Unit)? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        val args = requireArguments()
        // Built here rather than inflated, then added full size to layoutContent and destroyed in
        // onDestroyView.
        val web = WebView(requireContext())
        webView = web
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = PageClient()
        binding.layoutContent.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        binding.layoutToolbar.toolbar.setToolbarTitle(args.getString(TITLE).orEmpty())
        // Both toolbars share one back path: page history, then the shop warning, and only if
        // onBackPressed declines does the fragment navigate back.
        binding.layoutToolbar.toolbar.setNavigationBackClick { if (!onBackPressed()) navigationListener.navigateBack() }
        binding.layoutToolbarShopping.toolbarShopping.setNavigationBackClick { if (!onBackPressed()) navigationListener.navigateBack() }
        // With no HAS_FRAME argument the web toolbar is shown.
        binding.webToolbar.isVisible = args.getBoolean(HAS_FRAME, true)
        binding.imgLeft.setOnClickListener { if (web.canGoBack()) web.goBack() }
        binding.imgRight.setOnClickListener { if (web.canGoForward()) web.goForward() }
        binding.imgRefresh.setOnClickListener { web.reload() }
        // Shares the current page's title and URL; nothing happens before a URL exists.
        binding.imgShare.setOnClickListener { web.url?.let { requireContext().shareText(web.title.orEmpty(), it) } }
        binding.tvActionSnackbar.setOnClickListener { binding.layoutSnackbar.isVisible = false }
        binding.layoutShareEarn.setOnClickListener { navigationListener.merchantView.showSelectMethod() }
        binding.layoutToolbarShopping.imageMiningRateQuestion.setOnClickListener {
            // With no merchant argument, a Merchant holding only the fetched id is passed, or null
            // if that id has not arrived.
            navigationListener.merchantView.showShoppingConditions(merchant ?: viewModel.getMerchantId().value?.let { Merchant(id = it) })
        }

        // Access and product URLs both go through load(), which skips null or blank values.
        viewModel.getMerchantAccess().observe(viewLifecycleOwner) { load(it) }
        viewModel.getProductUrl().observe(viewLifecycleOwner) { load(it) }
        // In product mode the merchant id arrives here and starts the detail load that fills the
        // shopping toolbar.
        viewModel.getMerchantId().observe(viewLifecycleOwner) {
            viewModel.loadMerchantDetail(Merchant(id = it), regionCode(), getString(R.string.language_code))
        }
        viewModel.getMerchantDetail().observe(viewLifecycleOwner) {
            // Kept for openOutside; until details arrive it stays null, which selects the
            // GOING_APP_OTHER_ALL warning.
            allowedTraffic = it.allowedTraffic
            showShop(it.name, it.merchantFormattedMiningRate)
        }
        viewModel.getErrorMessage6().observe(viewLifecycleOwner) {
            hideLoading()
            // A null or empty message falls back to the generic error text.
            binding.tvTextSnackbar.text = if (it.isNullOrEmpty()) getString(R.string.error_message_generic) else it
            binding.layoutSnackbar.isVisible = true
        }
        // Share-and-earn appears only for a shop and a non-blank encrypted id.
        homeViewModel.encryptedId.observe(viewLifecycleOwner) { binding.layoutShareEarn.isVisible = isShop && !it.isNullOrBlank() }

        val merchant = merchant
        val productId = merchantProductId
        // When both a product id and a merchant are given, the product id wins.
        when {
            productId != null -> {
                // Switches to the shopping toolbar at once; name and rate keep their current text
                // until details arrive.
                showShop(null, null)
                viewModel.fetchMerchantId(productId)
                viewModel.loadUrlProducts(productId, regionCode())
            }
            merchant != null -> {
                // The merchant's basic rate shows until the detail's formatted rate replaces it.
                showShop(merchant.name, merchant.getBasicRateString(false, false))
                viewModel.loadMerchantDetail(merchant, regionCode(), getString(R.string.language_code))
                viewModel.loadMerchantAccess(merchant, "", regionCode())
            }
            else -> load(args.getString(URL))
        }
    }

    private fun regionCode() = CommonUtilsKt.getRegionCode(requireContext())

    private fun hideLoading() = navigationListener.setProgressVisible(false)

    private fun showShop(name: String?, rate: String?) {
        binding.layoutToolbar.root.isVisible = false
        binding.layoutToolbarShopping.root.isVisible = true
        binding.layoutUserJourneyBanner.root.isVisible = SessionStore.instance.isLoggedIn()
        // A null leaves the current text, so an early call with nulls does not wipe text a later
        // call sets.
        if (name != null) binding.layoutToolbarShopping.tvShopName.text = name
        if (rate != null) binding.layoutToolbarShopping.tvMiningRate.text = rate
    }

    private fun load(url: String?) {
        // Also covers a missing URL argument or an unset LiveData value: nothing loads.
        if (url.isNullOrBlank()) return
        // A new load hides any earlier error snackbar.
        binding.layoutSnackbar.isVisible = false
        webView?.loadUrl(url)
    }

    /** Back goes back in the page's history first; leaving a shop asks before it closes. */
    override fun onBackPressed(): Boolean {
        // With the view gone it declines, so the caller navigates back.
        val web = webView ?: return false
        if (web.canGoBack()) {
            web.goBack()
            return true
        }
        // A plain page closes without asking.
        if (!isShop) return false
        navigationListener.showFragment(BackWarningFragment.newInstance(BackWarningType.BACK_WARNING, null))
        return true
    }

    override fun onDestroyView() {
        // The WebView is destroyed with the view, and nulling it makes a later onBackPressed
        // return false.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // isRemoving separates a real removal from recreation, so onClosed runs only when the page
        // is actually closed.
        if (isRemoving) onClosed?.invoke()
    }

    private inner class PageClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Callbacks can arrive after detach; isAdded guards requireArguments and binding. A
            // missing SHOW_PROGRESS_BAR shows the bar.
            if (isAdded) binding.progressBar.isVisible = requireArguments().getBoolean(SHOW_PROGRESS_BAR, true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (!isAdded || view == null) return
            binding.progressBar.isVisible = false
            // Without a TITLE argument, the finished page's own title fills the toolbar.
            if (requireArguments().getString(TITLE).isNullOrEmpty()) binding.layoutToolbar.toolbar.setToolbarTitle(view.title.orEmpty())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            request != null && openOutside(request.url)

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
            url != null && openOutside(Uri.parse(url))

        /** A link to an app (another scheme than http(s)) leaves the web view: a shop warns first, unless it rewards only in its app. */
        private fun openOutside(uri: Uri): Boolean {
            // Returning false lets the web view load http(s) links itself.
            if (uri.scheme == "http" || uri.scheme == "https") return false
            // runCatching absorbs the failure when no app can handle the link.
            val open = { runCatching { startActivity(Intent(Intent.ACTION_VIEW, uri)) } }
            // A plain page or an app-only shop opens the link directly. A web-only shop shows
            // GOING_APP_OTHER_WEB, and any other value, null included, shows GOING_APP_OTHER_ALL;
            // in both cases the warning's callback opens the link.
            if (!isShop || allowedTraffic == "app") open()
            else navigationListener.showFragment(BackWarningFragment.newInstance(
                if (allowedTraffic == "web") BackWarningType.GOING_APP_OTHER_WEB else BackWarningType.GOING_APP_OTHER_ALL) { open() })
            // Every non-http(s) link is consumed here, whether or not it opens.
            return true
        }
    }

    companion object {
        private const val TITLE = "TITLE"
        private const val URL = "URL"
        private const val HAS_FRAME = "HAS_FRAME"
        private const val MERCHANT = "MERCHANT"
        private const val MERCHANT_PRODUCT_ID = "MERCHANT_PRODUCT_ID"
        private const val SHOW_PROGRESS_BAR = "SHOW_PROGRESS_BAR"

        /**
         * A non-null merchant or merchantProductId makes this a shop; with both null, url is
         * loaded as a plain page.
         */
        fun newInstance(
            title: String,
            url: String,
            hasFrame: Boolean,
            merchant: Merchant?,
            merchantProductId: BigDecimal?,
            showProgressBar: Boolean = true
        ) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(URL, url)
                putBoolean(HAS_FRAME, hasFrame)
                putParcelable(MERCHANT, merchant)
                putSerializable(MERCHANT_PRODUCT_ID, merchantProductId)
                putBoolean(SHOW_PROGRESS_BAR, showProgressBar)
            }
        }
    }
}
