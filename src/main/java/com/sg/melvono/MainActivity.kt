package com.sg.melvono

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthType
import app.base.BaseActivity
import app.common.PreferencesStore
import app.common.SessionStore
import app.common.addFragment
import app.common.getCurrentFragment
import app.common.hasFragment
import app.common.popAllBackStack
import app.common.popToFragment
import app.common.replaceFragment
import app.home.region.RegionType
import app.home.shoppingwebview.ShoppingWebViewListener
import app.transfer.TransferConfirmationStatus
import app.transfer.methodlist.TransferRuleType
import app.ui.ActivityInjector
import app.ui.AppView
import com.google.gson.JsonObject
import com.sg.melvono.auth.LoginFragment
import com.sg.melvono.auth.LoginViewModel
import com.sg.melvono.auth.invitecodeinput.InvitationCodeInputFragment
import com.sg.melvono.auth.loginpassword.InputLoginPasswordFragment
import com.sg.melvono.auth.onboarding.OnboardingFragment
import com.sg.melvono.auth.register.verifyemailcomplete.VerifyEmailCompleteFragment
import com.sg.melvono.auth.resetpassword.ForgotPasswordViewModel
import com.sg.melvono.auth.resetpassword.InputEmailPasswordFragment
import com.sg.melvono.auth.resetpassword.VerifyEmailPasswordFragment
import com.sg.melvono.auth.resetpassword.ResetPasswordFragment
import app.base.LoadState
import com.sg.melvono.base.BaseFragment
import com.sg.melvono.home.aboutsellingsg.AboutSellingSgFragment
import com.sg.melvono.home.assets.assetdetail.AssetDetailFragment
import com.sg.melvono.home.assets.assetdetail.AssetDetailStakedFragment
import com.sg.melvono.home.assets.choosewallet.ChooseYourWalletFragment
import com.sg.melvono.home.assets.choosewallet.CoinbaseConnectingGuideFragment
import com.sg.melvono.home.main.HomeFragment
import com.sg.melvono.home.newslist.NewsListFragment
import com.sg.melvono.home.newslist.NewsListViewModel
import com.sg.melvono.home.newslist.notificationrequest.NotificationRequestModalFragment
import com.sg.melvono.home.referral.ReferralFragment
import com.sg.melvono.home.shoppingwebview.WebViewFragment
import com.sg.melvono.home.shoppingwebview.sharescreen.ScreenshotShareGuideWebFragment
import com.sg.melvono.home.shoppingwebview.sharescreen.ShareAndEarnFragment
import com.sg.melvono.home.userdetail.referralhistory.ReferralHistoryFragment
import com.sg.melvono.home.userdetail.referralhistory.detail.ReferralDetailFragment
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.home.merchantlist.merchantdetail.MerchantDetailFragment
import com.sg.melvono.home.merchantlist.productcomparisontable.DescriptionProductFragment
import com.sg.melvono.home.merchantlist.productcomparisontable.ProductComparisonTableFragment
import com.sg.melvono.home.merchantlist.productdepartments.ProductDepartmentsFragment
import com.sg.melvono.home.merchantlist.shoppingcondition.ShoppingConditionFragment
import com.sg.melvono.home.merchantlist.trafficcaution.ShoppingTrafficCautionFragment
import com.sg.melvono.home.merchantlist.allcategory.AllCategoryFragment
import com.sg.melvono.home.merchantlist.allstore.AllStoreFragment
import com.sg.melvono.home.merchantlist.keywordsearch.KeywordSearchFragment
import com.sg.melvono.home.merchantlist.keywordsearch.morestoresearchs.MoreStoreSearchFragment
import com.sg.melvono.home.merchantlist.moremerchants.MoreRecommendedMerchantsFragment
import com.sg.melvono.home.merchantlist.moreproducts.MoreRecommendedProductsFragment
import com.sg.melvono.home.merchantlist.recentviewer.RecentViewerFragment
import com.sg.melvono.home.userdetail.UserDetailFragment
import com.sg.melvono.home.userdetail.guaranteed.detail.GuaranteedDetailFragment
import com.sg.melvono.home.userdetail.guaranteed.list.GuaranteedFragment
import com.sg.melvono.home.userdetail.marketvaluesaleshistory.detail.MarketValueDetailFragment
import com.sg.melvono.home.userdetail.marketvaluesaleshistory.list.MarketValueSalesHistoryFragment
import com.sg.melvono.home.userdetail.phonenumberupdate.UpdatePhoneNumberFragment
import com.sg.melvono.home.userdetail.phonenumberupdate.VerifyPhoneNumberFragment
import com.sg.melvono.home.userdetail.phonenumberupdate.VerifyPhoneNumberViewModel
import com.sg.melvono.home.userdetail.purchase.detail.PurchaseDetailFragment
import com.sg.melvono.home.userdetail.purchase.list.PurchaseHistoryFragment
import com.sg.melvono.home.userdetail.region.AllPhoneRegionFragment
import com.sg.melvono.home.transfer.InputAddressManualFragment
import com.sg.melvono.home.transfer.RequestConfirmationFragment
import com.sg.melvono.home.transfer.TransferAmountInputFragment
import com.sg.melvono.home.transfer.TransferAmountInputViewModel
import com.sg.melvono.home.transfermethodlist.TransferMethodListFragment
import com.sg.melvono.model.BalanceHistory
import com.sg.melvono.model.Category
import com.sg.melvono.model.GuaranteedValueSales
import com.sg.melvono.model.MarketValueSales
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.NewsList
import com.sg.melvono.model.PhoneRegionInfo
import com.sg.melvono.model.ProductDetail
import com.sg.melvono.model.Purchase
import com.sg.melvono.model.Referral
import com.sg.melvono.model.ReferralCampaign
import com.sg.melvono.model.ResponseMerchantDetail
import com.sg.melvono.model.ResponseStartTransfer
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.math.BigDecimal

/**
 * The app's only activity: it hosts every screen in R.id.fragment_container, starting on Home, and
 * is the navigation (AppView) the fragments call.
 */
class MainActivity : BaseActivity(), GeneratedComponentManager<Any>, AppView, AppView.HomeView, AppView.MerchantView,
    AppView.WebPages, AppView.ReferralView, AppView.BalanceView, AppView.ProfileView,
    AppView.TransferView {

    private val componentManager by lazy { ActivityComponentManager(this) }

    /** The screen shown on top of Home, told when it is shown and hidden (onVisibilityChanged). */
    private var visibleFragment: BaseFragment<*, *>? = null

    private var transferObserved = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as ActivityInjector).injectMainActivity(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            addFragment(HomeFragment())
            if (PreferencesStore.get("TRACKING_ONBOARDING_COMPLETION", Boolean::class.javaPrimitiveType!!) != true) replaceFragment(OnboardingFragment())
        }
        // The sign-in flow's next screens, and its end.
        ViewModelProvider(this)[LoginViewModel::class.java].let { login ->
            login.fragment.observe(this) { replaceFragment(it) }
            login.navigation.observe(this) { passToSignIn() }
        }
        ViewModelProvider(this)[ForgotPasswordViewModel::class.java].navigation.observe(this) { replaceFragment(ResetPasswordFragment()) }
        // The phone number change sent its code: the code input.
        ViewModelProvider(this)[VerifyPhoneNumberViewModel::class.java].navigation.observe(this) { replaceFragment(VerifyPhoneNumberFragment()) }
        // Told once the stack settles: a clear followed by a new screen (the sign-up's checkout) never shows Home.
        supportFragmentManager.addOnBackStackChangedListener { window.decorView.post { notifyVisibleFragment() } }
        if (savedInstanceState == null) {
            openNotification(intent)
            openAppLink(intent)
        }
    }

    /** A tapped push opens the news; an app link (an exchange's sign-in redirect) goes to the screen on top. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openNotification(intent)
        openAppLink(intent)
        (getCurrentFragment() as? BaseFragment<*, *>)?.onIntentReceived(intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        notifyVisibleFragment()
    }

    /** Home stays resumed beneath the screens: shown again, it also runs its resume action. */
    private fun notifyVisibleFragment() {
        val top = getCurrentFragment() as? BaseFragment<*, *> ?: return
        if (top === visibleFragment || top.view == null) return
        val shownAgain = visibleFragment != null
        visibleFragment?.takeIf { it.view != null }?.onVisibilityChanged(false)
        visibleFragment = top
        top.onVisibilityChanged(true)
        if (shownAgain && top is HomeFragment) top.onResumeAction()
    }

    /** A tapped push (FirebaseServices): opens the news centre, marks its news read, and opens the screen its deep link names. */
    private fun openNotification(intent: Intent?) {
        if (intent?.getBooleanExtra("NEW_NOTIFICATON", false) != true) return
        val news = NewsListFragment()
        replaceFragment(news)
        intent.getStringExtra("news_id")?.toIntOrNull()?.let {
            supportFragmentManager.executePendingTransactions()
            ViewModelProvider(news)[NewsListViewModel::class.java].onNewsClicked(NewsList(id = it))
        }
        val deepLink = intent.getStringExtra("deep_link")
        if (!deepLink.isNullOrEmpty()) {
            supportFragmentManager.executePendingTransactions()
            news.handleDeepLink(deepLink)
        }
    }

    /** The app's own links (a banner's shopappnav://?screenName=merchantDetail&id=1): a store's detail. */
    private fun openAppLink(intent: Intent?) {
        val uri = intent?.data?.takeIf { it.scheme == "shopappnav" } ?: return
        if (uri.getQueryParameter("screenName") == "merchantDetail") {
            uri.getQueryParameter("id")?.toIntOrNull()?.let { showMerchantDetail(Merchant(id = it)) }
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun initViews() {
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val current = getCurrentFragment() as? BaseFragment<*, *>
        if (current != null && !current.isBackEnabled) return
        if (current != null && current.onBackPressed()) return
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    private val homeViewModel: HomeViewModel
        get() = ViewModelProvider(this)[HomeViewModel::class.java]

    // ---- AppView

    override val homeView: AppView.HomeView get() = this
    override val merchantView: AppView.MerchantView get() = this
    override val webView: AppView.WebPages get() = this
    override val referralView: AppView.ReferralView get() = this
    override val balanceView: AppView.BalanceView get() = this
    override val profileView: AppView.ProfileView get() = this

    /** A screen already in the stack (Home always is) is gone back to; any other opens on top. */
    override fun showFragment(fragment: Fragment) = if (hasFragment(fragment)) popToFragment(fragment) else replaceFragment(fragment)

    /** The screens that stand for dialogs (the password prompt, the region picker) are closed alone: their caller goes on. */
    override fun clearBackStack() =
        if (getCurrentFragment().let { it is InputLoginPasswordFragment || it is AllPhoneRegionFragment }) navigateBack() else popAllBackStack()

    override fun navigateBack() {
        supportFragmentManager.popBackStack()
    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<View>(R.id.progressLayout).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun hideProgress() = replaceFragment(NewsListFragment())

    override fun showEmptyState() = replaceFragment(UserDetailFragment())

    /** A disconnected wallet reloads the user, so the screens that read it show no wallet. */
    override fun setWalletConnectedState(connected: Boolean) {
        if (!connected) homeViewModel.loadUserInfo(appLanguage = getString(R.string.language_code))
    }

    override fun setBottomBarVisible(visible: Boolean) {
    }

    /** Home then replays the tap that sign-in or sign-up interrupted (HomeFragment.runPendingAction). */
    override fun passToSignIn() {
        clearBackStack()
        homeViewModel.retryAction.value = {}
    }

    override fun isInBackStack(fragment: Fragment): Boolean = hasFragment(fragment)

    override fun withPasswordPrompt(onToken: (passwordToken: String) -> Unit) = replaceFragment(InputLoginPasswordFragment.newInstance(onToken))


    override fun signOut() {
        SessionStore.instance.clearToken()
        SessionStore.instance.clearUserInfo()
        clearBackStack()
    }

    override fun getTransferView(): AppView.TransferView = this

    override fun withPermission(doAction: () -> Unit, showDialog: () -> Unit) {
        if (SessionStore.instance.isLoggedIn) doAction() else showDialog()
    }

    override fun navigateToManualAddress() {
        replaceFragment(InputAddressManualFragment())
    }

    /** Hides the bottom navigation for the screen of this code (the identity check, 303). */
    fun restrictNavigation(code: Int) {
        setBottomBarVisible(false)
    }

    // ---- HomeView

    override fun showAuth(type: AuthType) = replaceFragment(LoginFragment.newInstance(type))

    override fun openForgotPassword() = replaceFragment(InputEmailPasswordFragment())

    override fun refresh() = replaceFragment(VerifyEmailPasswordFragment())

    override fun openCheckout(request: JsonObject) = replaceFragment(InvitationCodeInputFragment().apply { referralStorage = request })

    override fun showRegistrationCompletion() = replaceFragment(VerifyEmailCompleteFragment())

    override fun openWithdraw() {
        replaceFragment(AboutSellingSgFragment.create({ replaceFragment(TransferMethodListFragment()) }, { showStakingGuide() }))
    }


    // ---- MerchantView

    override fun reset() = replaceFragment(KeywordSearchFragment())

    override fun clearFilter(category: Category?) = replaceFragment(AllStoreFragment().also { it.category = category })

    override fun showPromo() = replaceFragment(AllCategoryFragment())

    override fun showHelp() = replaceFragment(RecentViewerFragment())

    override fun showMerchantDetail(merchant: Merchant?) {
        replaceFragment(MerchantDetailFragment().apply { setMerchant2(merchant) })
    }

    override fun showRecommendedMerchants(merchants: List<Merchant>?) =
        replaceFragment(MoreRecommendedMerchantsFragment().also { it.recommendedMerchants = merchants })

    override fun showMerchants(merchants: List<Merchant>?) =
        replaceFragment(MoreStoreSearchFragment().also { it.pendingMerchants = merchants })

    override fun showProducts(products: List<ProductDetail>?, title: String, keyword: String?) =
        replaceFragment(MoreRecommendedProductsFragment().also {
            it.initialProducts = products
            it.title = title
            it.searchKeyword = keyword
        })

    override fun showProductDetail(product: ProductDetail?) {
        replaceFragment(ProductComparisonTableFragment().apply { productDetail = product })
    }

    override fun showProductDescription(product: ProductDetail?) {
        replaceFragment(DescriptionProductFragment().apply { productDetail = product })
    }

    override fun showProductDepartments(detail: ResponseMerchantDetail?) {
        replaceFragment(ProductDepartmentsFragment().apply { responseMerchantDetail = detail })
    }

    override fun showShoppingConditions(merchant: Merchant?) {
        replaceFragment(ShoppingConditionFragment().apply { this.merchant = merchant })
    }

    override fun showTrafficCaution(merchant: Merchant?, onDismiss: (() -> Unit)?) {
        replaceFragment(ShoppingTrafficCautionFragment().apply {
            this.merchant = merchant
            this.onDismiss = onDismiss
        }, cutionAnim = true)
    }

    override fun showReferral(referral: Referral?) {
        replaceFragment(ReferralFragment().apply { setReferral(referral) })
    }

    override fun showAssetStatus() {
        clearBackStack()
        homeViewModel.remainingSeconds.value = 2
    }

    override fun showStakingGuide() {
        clearBackStack()
        homeViewModel.remainingSeconds.value = 0
    }

    override fun showSelectMethod() = replaceFragment(ShareAndEarnFragment())

    // ---- WebPages

    override fun openWebView(
        btnPressed: String,
        url: String,
        hasFrame: Boolean,
        hasHeader: Boolean,
        fixedNavigation: Boolean,
        merchant: Merchant?,
        merchantProduct: Boolean,
        urlFromMP: BigDecimal?,
        onClosed: (() -> Unit)?,
        showProgressBar: Boolean,
        showBottomNavigator: Boolean,
        listener: ShoppingWebViewListener?
    ) {
        val page = {
            replaceFragment(WebViewFragment.newInstance(btnPressed, url, hasFrame, merchant, urlFromMP, showProgressBar).also {
                it.onClosed = { onClosed?.invoke(); listener?.onAction() }
            })
        }
        // A merchant's shop opens once its traffic caution is acknowledged ("Got it" runs the page).
        if (merchant != null) showTrafficCaution(merchant, page) else page()
    }

    override fun openShareScreen(url: String) = replaceFragment(ScreenshotShareGuideWebFragment.newInstance(url, true))

    // ---- ReferralView

    override fun showRegionSelector(type: RegionType, onSelected: (PhoneRegionInfo) -> Unit) =
        replaceFragment(AllPhoneRegionFragment.create(type, onSelected))

    override fun updatePhoneNumber(passwordToken: String) = replaceFragment(UpdatePhoneNumberFragment.newInstance(passwordToken))

    override fun openMarketValueSalesHistory() = replaceFragment(MarketValueSalesHistoryFragment())

    override fun openGuaranteedHistory() = replaceFragment(GuaranteedFragment())

    override fun showSalesDetail(sales: MarketValueSales) = replaceFragment(MarketValueDetailFragment().also { it.sales = sales })

    override fun showSalesDetail(sales: GuaranteedValueSales) = replaceFragment(GuaranteedDetailFragment().also { it.sales = sales })

    override fun openHowToUseThisApp() = replaceFragment(OnboardingFragment())

    override fun openReferralHistory() = replaceFragment(ReferralHistoryFragment())

    override fun openReferral(campaign: ReferralCampaign) = replaceFragment(ReferralDetailFragment().apply { this.campaign = campaign })

    override fun openPurchaseDetail(purchase: Purchase) = replaceFragment(PurchaseDetailFragment.newInstance(purchase))

    override fun openShoppingHistory() = replaceFragment(PurchaseHistoryFragment())

    // ---- ProfileView

    override fun requestNotificationPermission() = replaceFragment(NotificationRequestModalFragment())

    // ---- BalanceView

    /** The staking tab's name for showConnectWallet(false). */
    override fun showLoading(show: Boolean) = showConnectWallet(show)

    /** The assets tab's name for showConnectWallet(false). */
    override fun setBalanceVisible(visible: Boolean) = showConnectWallet(visible)

    override fun showBalanceHistory(history: BalanceHistory?, walletConnected: Boolean) {
        replaceFragment(AssetDetailFragment().apply {
            balanceHistory = history
            this.walletConnected = walletConnected
        })
    }

    override fun showBalanceDetail(history: BalanceHistory) {
        replaceFragment(AssetDetailStakedFragment().apply { asset = history })
    }

    override fun showConnectWallet(fromTransfer: Boolean) {
        replaceFragment(ChooseYourWalletFragment().apply { setTransferAmountInput(fromTransfer) })
    }

    override fun showCoinbaseGuide(url: String) {
        replaceFragment(CoinbaseConnectingGuideFragment().apply { this.url = url })
    }

    // ---- TransferView

    override fun startTransfer(type: TransferRuleType, history: BalanceHistory?, response: ResponseStartTransfer?, errorMessage: String?) {
        observeTransfer()
        replaceFragment(TransferAmountInputFragment.newInstance(type, history, response, errorMessage))
    }

    /** The confirmation of a confirmed transfer, or its completion (on top of the confirmation it follows). */
    private fun showConfirmation(status: TransferConfirmationStatus) {
        replaceFragment(RequestConfirmationFragment.newInstance(status))
    }

    /**
     * The transfer screens share one view model; its navigation is the host's: a confirmed amount
     * opens the confirmation, a sent transfer its completion, a picked address returns to the amount input.
     */
    private fun observeTransfer() {
        if (transferObserved) return
        transferObserved = true
        val transfer = ViewModelProvider(this)[TransferAmountInputViewModel::class.java]
        transfer.navigation.observe(this) {
            when (it) {
                is LoadState.Idle -> showConfirmation(TransferConfirmationStatus.CONFIRM)
                is LoadState.Loading -> showConfirmation(TransferConfirmationStatus.ACCEPTED)
            }
        }
        transfer.fragment.observe(this) { showFragment(it) }
    }
}
