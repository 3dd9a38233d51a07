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
            if (PreferencesStore.get("TRACKING_ONBOARDING_COMPLETION", Boolean::class.javaPrimitiveType!!) != true) showFragment(OnboardingFragment())
        }
        // The sign-in flow's next screens, and its end.
        ViewModelProvider(this)[LoginViewModel::class.java].let { login ->
            login.fragment.observe(this) { showFragment(it) }
            // Home then replays the tap that sign-in interrupted (HomeFragment.runPendingAction).
            login.navigation.observe(this) { clearBackStack(); homeViewModel.retryAction.value = {} }
        }
        ViewModelProvider(this)[ForgotPasswordViewModel::class.java].navigation.observe(this) { showFragment(ResetPasswordFragment()) }
        // The phone number change sent its code: the code input.
        ViewModelProvider(this)[VerifyPhoneNumberViewModel::class.java].navigation.observe(this) { showFragment(VerifyPhoneNumberFragment()) }
        supportFragmentManager.addOnBackStackChangedListener { notifyVisibleFragment() }
        if (savedInstanceState == null) openNotification(intent)
    }

    /** A tapped push opens the news; an app link (an exchange's sign-in redirect) goes to the screen on top. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openNotification(intent)
        (getCurrentFragment() as? BaseFragment<*, *>)?.onIntentReceived(intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        notifyVisibleFragment()
    }

    private fun notifyVisibleFragment() {
        val top = if (supportFragmentManager.backStackEntryCount > 0) getCurrentFragment() as? BaseFragment<*, *> else null
        if (top === visibleFragment || top != null && top.view == null) return
        visibleFragment?.takeIf { it.view != null }?.onVisibilityChanged(false)
        visibleFragment = top
        top?.onVisibilityChanged(true)
    }

    /** A tapped push (FirebaseServices): opens the news centre, and the screen its deep link names. */
    private fun openNotification(intent: Intent?) {
        if (intent?.getBooleanExtra("NEW_NOTIFICATON", false) != true) return
        val news = NewsListFragment()
        showFragment(news)
        val deepLink = intent.getStringExtra("deep_link")
        if (!deepLink.isNullOrEmpty()) {
            supportFragmentManager.executePendingTransactions()
            news.handleDeepLink(deepLink)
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

    override fun showFragment(fragment: Fragment) = replaceFragment(fragment)

    override fun clearBackStack() = popAllBackStack()

    override fun navigateBack() {
        supportFragmentManager.popBackStack()
    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<View>(R.id.progressLayout).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun hideProgress() = showFragment(NewsListFragment())

    override fun showEmptyState() = showFragment(UserDetailFragment())

    /** A disconnected wallet reloads the user, so the screens that read it show no wallet. */
    override fun setWalletConnectedState(connected: Boolean) {
        if (!connected) homeViewModel.loadUserInfo(appLanguage = getString(R.string.language_code))
    }

    override fun setBottomBarVisible(visible: Boolean) {
    }

    override fun passToSignIn() = clearBackStack()

    override fun isInBackStack(fragmentName: String): Boolean =
        (0 until supportFragmentManager.backStackEntryCount).any { supportFragmentManager.getBackStackEntryAt(it).name?.endsWith(".$fragmentName") == true }

    override fun withPasswordPrompt(onToken: (passwordToken: String) -> Unit) = showFragment(InputLoginPasswordFragment.newInstance(onToken))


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
        showFragment(InputAddressManualFragment())
    }

    /** Hides the bottom navigation for the screen of this code (the identity check, 303). */
    fun restrictNavigation(code: Int) {
        setBottomBarVisible(false)
    }

    // ---- HomeView

    override fun showAuth(type: AuthType) = showFragment(LoginFragment.newInstance(type))

    override fun openForgotPassword() = showFragment(InputEmailPasswordFragment())

    override fun refresh() = showFragment(VerifyEmailPasswordFragment())

    override fun openCheckout(request: JsonObject) = showFragment(InvitationCodeInputFragment().apply { referralStorage = request })

    override fun showRegistrationCompletion() = showFragment(VerifyEmailCompleteFragment())

    override fun openWithdraw() {
        showFragment(AboutSellingSgFragment.create({ showFragment(TransferMethodListFragment()) }, { showStakingGuide() }))
    }


    // ---- MerchantView

    override fun reset() = showFragment(KeywordSearchFragment())

    override fun clearFilter(category: Category?) = showFragment(AllStoreFragment().also { it.category = category })

    override fun showPromo() = showFragment(AllCategoryFragment())

    override fun showHelp() = showFragment(RecentViewerFragment())

    override fun showMerchantDetail(merchant: Merchant?) {
        showFragment(MerchantDetailFragment().apply { setMerchant2(merchant) })
    }

    override fun showRecommendedMerchants(merchants: List<Merchant>?) =
        showFragment(MoreRecommendedMerchantsFragment().also { it.recommendedMerchants = merchants })

    override fun showMerchants(merchants: List<Merchant>?) =
        showFragment(MoreStoreSearchFragment().also { it.pendingMerchants = merchants })

    override fun showProducts(products: List<ProductDetail>?, title: String, keyword: String?) =
        showFragment(MoreRecommendedProductsFragment().also {
            it.initialProducts = products
            it.title = title
            it.searchKeyword = keyword
        })

    override fun showProductDetail(product: ProductDetail?) {
        showFragment(ProductComparisonTableFragment().apply { productDetail = product })
    }

    override fun showProductDescription(product: ProductDetail?) {
        showFragment(DescriptionProductFragment().apply { productDetail = product })
    }

    override fun showProductDepartments(detail: ResponseMerchantDetail?) {
        showFragment(ProductDepartmentsFragment().apply { responseMerchantDetail = detail })
    }

    override fun showShoppingConditions(merchant: Merchant?) {
        showFragment(ShoppingConditionFragment().apply { this.merchant = merchant })
    }

    override fun showTrafficCaution(merchant: Merchant?, onDismiss: (() -> Unit)?) {
        replaceFragment(ShoppingTrafficCautionFragment().apply {
            this.merchant = merchant
            this.onDismiss = onDismiss
        }, cutionAnim = true)
    }

    override fun showReferral(referral: Referral?) {
        showFragment(ReferralFragment().apply { setReferral(referral) })
    }

    override fun showAssetStatus() {
        clearBackStack()
        homeViewModel.remainingSeconds.value = 2
    }

    override fun showStakingGuide() {
        clearBackStack()
        homeViewModel.remainingSeconds.value = 0
    }

    override fun showSelectMethod() = showFragment(ShareAndEarnFragment())

    // ---- WebPages

    override fun openWebView(
        btnPressed: String,
        url: String,
        hasFrame: Boolean,
        hasHeader: Boolean,
        fixedNavigation: Boolean,
        merchant: Merchant?,
        merchantProduct: Boolean,
        urlFromMP: BigDecimal?
    ) {
        val page = { showFragment(WebViewFragment.newInstance(btnPressed, url, hasFrame, merchant, urlFromMP)) }
        // A merchant's shop opens once its traffic caution is acknowledged ("Got it" runs the page).
        if (merchant != null) showTrafficCaution(merchant, page) else page()
    }

    override fun openShareScreen(url: String) = showFragment(ScreenshotShareGuideWebFragment.newInstance(url, true))

    // ---- ReferralView

    override fun showRegionSelector(type: RegionType, onSelected: (PhoneRegionInfo) -> Unit) =
        showFragment(AllPhoneRegionFragment.create(type, onSelected))

    override fun updatePhoneNumber(passwordToken: String) = showFragment(UpdatePhoneNumberFragment.newInstance(passwordToken))

    override fun openMarketValueSalesHistory() = showFragment(MarketValueSalesHistoryFragment())

    override fun openGuaranteedHistory() = showFragment(GuaranteedFragment())

    override fun showSalesDetail(sales: MarketValueSales) = showFragment(MarketValueDetailFragment().also { it.sales = sales })

    override fun showSalesDetail(sales: GuaranteedValueSales) = showFragment(GuaranteedDetailFragment().also { it.sales = sales })

    override fun openHowToUseThisApp() = showFragment(OnboardingFragment())

    override fun openReferralHistory() = showFragment(ReferralHistoryFragment())

    override fun openReferral(campaign: ReferralCampaign) = showFragment(ReferralDetailFragment().apply { this.campaign = campaign })

    override fun openPurchaseDetail(purchase: Purchase) = showFragment(PurchaseDetailFragment.newInstance(purchase))

    override fun openShoppingHistory() = showFragment(PurchaseHistoryFragment())

    // ---- ProfileView

    override fun requestNotificationPermission() = showFragment(NotificationRequestModalFragment())

    // ---- BalanceView

    /** The staking tab's name for showConnectWallet(false). */
    override fun showLoading(show: Boolean) = showConnectWallet(show)

    /** The assets tab's name for showConnectWallet(false). */
    override fun setBalanceVisible(visible: Boolean) = showConnectWallet(visible)

    override fun showBalanceHistory(history: BalanceHistory?, walletConnected: Boolean) {
        showFragment(AssetDetailFragment().apply {
            balanceHistory = history
            this.walletConnected = walletConnected
        })
    }

    override fun showBalanceDetail(history: BalanceHistory) {
        showFragment(AssetDetailStakedFragment().apply { asset = history })
    }

    override fun showConnectWallet(fromTransfer: Boolean) {
        showFragment(ChooseYourWalletFragment().apply { setTransferAmountInput(fromTransfer) })
    }

    override fun showCoinbaseGuide(url: String) {
        showFragment(CoinbaseConnectingGuideFragment().apply { this.url = url })
    }

    // ---- TransferView

    override fun startTransfer(type: TransferRuleType, history: BalanceHistory?, response: ResponseStartTransfer?, errorMessage: String?) {
        observeTransfer()
        showFragment(TransferAmountInputFragment.newInstance(type, history, response, errorMessage))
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
        transfer.fragment.observe(this) { if (hasFragment(it)) popToFragment(it) else showFragment(it) }
    }
}
