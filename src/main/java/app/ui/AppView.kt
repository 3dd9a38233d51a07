package app.ui

import androidx.fragment.app.Fragment
import app.auth.AuthType
import app.home.region.RegionType
import app.home.shoppingwebview.ShoppingWebViewListener
import app.transfer.methodlist.TransferRuleType
import com.google.gson.JsonObject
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
import java.math.BigDecimal

/**
 * The navigation the host activity (MainActivity) offers its fragments: one method per operation,
 * grouped by the sub-navigators the screens reach.
 */
interface AppView {
    val homeView: HomeView
    val merchantView: MerchantView
    val webView: WebPages
    val referralView: ReferralView
    val balanceView: BalanceView
    val profileView: ProfileView

    /** Shows a screen on top of the current one (back returns to it), or goes back to it when it is in the stack. */
    fun showFragment(fragment: Fragment)

    /** Goes back to the home screen; from the password prompt or the region picker, closes it alone. */
    fun clearBackStack()

    fun navigateBack()

    /** Shows or hides the progress overlay. */
    fun setProgressVisible(visible: Boolean)

    /** Opens the news centre (the name its callers, the menu row and the "news" link, use). */
    fun hideProgress()

    /** Opens the account screen. */
    fun showEmptyState()

    fun setWalletConnectedState(connected: Boolean)

    fun setBottomBarVisible(visible: Boolean)

    /** Ends a finished sign-in or sign-up: back to Home, which replays the tap it interrupted. */
    fun passToSignIn()

    /** Whether a screen of that fragment's class is in the stack. */
    fun isInBackStack(fragment: Fragment): Boolean

    /** Asks for the login password, then passes the password token on. */
    fun withPasswordPrompt(onToken: (passwordToken: String) -> Unit)

    /** Signed out: forgets the session and shows Home signed out. */
    fun signOut()

    /** The same navigation, as the transfer screens name it. */
    val navigator: AppView
        get() = this

    // The names other screens give the same sub-navigators and operations.
    val authNavigator: HomeView get() = homeView
    val authView: HomeView get() = homeView
    val webview: WebPages get() = webView
    val referralNavigator: ReferralView get() = referralView
    val dialogNavigator: ReferralView get() = referralView
    fun getWalletFlow(): BalanceView = balanceView
    fun navigateTo(fragment: Fragment) = showFragment(fragment)
    fun setMessageListener(onToken: (passwordToken: String) -> Unit) = withPasswordPrompt(onToken)

    /** The transfers' navigation. */
    fun getTransferView(): TransferView

    /** Runs doAction when the user is signed in; otherwise calls showDialog. */
    fun withPermission(doAction: () -> Unit, showDialog: () -> Unit)

    /** Opens the manual ERC-20 address input. */
    fun navigateToManualAddress()

    interface HomeView {
        /** Opens sign-up or sign-in. */
        fun showAuth(type: AuthType)

        fun openAuth(type: AuthType) = showAuth(type)

        fun browseToAuth(type: AuthType) = showAuth(type)

        /** Opens the choice of how to withdraw SG. */
        fun openWithdraw()

        fun openForgotPassword()

        /** Opens the invitation code input with the request that activates the verified account. */
        fun openCheckout(request: JsonObject)

        fun showRegistrationCompletion()

        /** Opens the code step of the password reset that ForgotPasswordViewModel.startResetPassword began. */
        fun refresh()
    }

    interface MerchantView {
        /** Opens the keyword search. */
        fun reset()

        /** Opens all stores (of a category, when one is given). */
        fun clearFilter(category: Category?)

        /** Opens all search categories. */
        fun showPromo()

        /** Opens the recently viewed merchants. */
        fun showHelp()

        fun showMerchantDetail(merchant: Merchant?)

        fun select(merchant: Merchant?) = showMerchantDetail(merchant)

        fun selectMerchant(merchant: Merchant?) = showMerchantDetail(merchant)

        fun openStore(merchant: Merchant?) = showMerchantDetail(merchant)

        fun showRecommendedMerchants(merchants: List<Merchant>?)

        /** Opens all the stores a keyword search found. */
        fun showMerchants(merchants: List<Merchant>?)

        /** Opens a list of products; with a keyword, it pages on through that search. */
        fun showProducts(products: List<ProductDetail>?, title: String, keyword: String?)

        /** Opens a product's price comparison. */
        fun showProductDetail(product: ProductDetail?)

        /** Opens a product's full description. */
        fun showProductDescription(product: ProductDetail?)

        /** Opens all product departments of a merchant with their rates. */
        fun showProductDepartments(detail: ResponseMerchantDetail?)

        fun gotoMyAgency(detail: ResponseMerchantDetail?) = showProductDepartments(detail)

        /** Opens a merchant's shopping conditions (rates, departments, conditions, coupons). */
        fun showShoppingConditions(merchant: Merchant?)

        /** Shows the caution to read before shopping at a merchant; onDismiss runs after "Got it". */
        fun showTrafficCaution(merchant: Merchant?, onDismiss: (() -> Unit)?)

        /** Opens refer and earn. */
        fun showReferral(referral: Referral?)

        fun openReferEarn(referral: Referral?) = showReferral(referral)

        /** Shows the assets tab. */
        fun showAssetStatus()

        /** Shows the staking guide tab. */
        fun showStakingGuide()

        /** Opens share and earn (the screenshot campaign's intro). */
        fun showSelectMethod()
    }

    interface WebPages {
        /**
         * Opens a page (a merchant's shop when a merchant or product price is given) in the in-app web
         * view; onClosed and the listener's onAction run when it closes. hasHeader, fixedNavigation,
         * merchantProduct and showBottomNavigator change nothing in this web view.
         */
        fun openWebView(
            btnPressed: String,
            url: String,
            hasFrame: Boolean = true,
            hasHeader: Boolean = false,
            fixedNavigation: Boolean = false,
            merchant: Merchant? = null,
            merchantProduct: Boolean = false,
            urlFromMP: BigDecimal? = null,
            onClosed: (() -> Unit)? = null,
            showProgressBar: Boolean = true,
            showBottomNavigator: Boolean = false,
            listener: ShoppingWebViewListener? = null
        )

        /** A page by the names other screens give openWebView; useBackStack, fromMerchant and isCoupon change nothing. */
        fun openPage(title: String, url: String, useBackStack: Boolean = true, hasHeader: Boolean = false, fromMerchant: Boolean = false,
                     merchant: Merchant? = null, isCoupon: Boolean = false, onClosed: (() -> Unit)? = null) =
            openWebView(title, url, hasHeader = hasHeader, merchant = merchant, onClosed = onClosed)

        fun showWebPage(title: String, url: String) = openWebView(title, url)

        fun showWebView(title: String, url: String, hasFrame: Boolean = true) = openWebView(title, url, hasFrame)

        fun openWebPage(title: String, url: String, hasFrame: Boolean = true) = openWebView(title, url, hasFrame)

        /** Opens the screenshot share guide. */
        fun openShareScreen(url: String)

        fun openUrl(url: String) = openShareScreen(url)

        /** The guide loads the page as it is: injectJavaScriptWrapScreen changes nothing. */
        fun showWebViewShareScreenFragment(url: String, injectJavaScriptWrapScreen: Boolean = false) = openShareScreen(url)
    }

    interface ReferralView {
        fun showRegionSelector(type: RegionType, onSelected: (PhoneRegionInfo) -> Unit)

        fun openReferralHistory()

        /** Opens one referral campaign's result. */
        fun openReferral(campaign: ReferralCampaign)

        fun openPurchaseDetail(purchase: Purchase)

        fun showPurchaseDetail(purchase: Purchase) = openPurchaseDetail(purchase)

        /** Opens the shopping history. */
        fun openShoppingHistory()

        fun show() = openShoppingHistory()

        /** Opens the phone number change, after the password check gave [passwordToken]. */
        fun updatePhoneNumber(passwordToken: String)

        fun openMarketValueSalesHistory()

        fun openGuaranteedHistory()

        /** Opens one market-value transfer. */
        fun showSalesDetail(sales: MarketValueSales)

        /** Opens one guaranteed-value transfer. */
        fun showSalesDetail(sales: GuaranteedValueSales)

        /** Opens the onboarding tour. */
        fun openHowToUseThisApp()
    }

    interface ProfileView {
        /** Asks the user to turn notifications on. */
        fun requestNotificationPermission()
    }

    interface BalanceView {
        fun showLoading(show: Boolean)

        fun setBalanceVisible(visible: Boolean)

        /** Opens one day's asset detail. */
        fun showBalanceHistory(history: BalanceHistory?, walletConnected: Boolean)

        fun openBalanceDetail(history: BalanceHistory?, walletConnected: Boolean) = showBalanceHistory(history, walletConnected)

        /** Opens the staked SG detail. */
        fun showBalanceDetail(history: BalanceHistory)

        fun showBalanceHistory(history: BalanceHistory) = showBalanceDetail(history)

        /** Opens the choice of a wallet to connect; fromTransfer returns to the amount input once connected. */
        fun showConnectWallet(fromTransfer: Boolean)

        /** Opens the Coinbase Wallet connecting guide for a deep link. */
        fun showCoinbaseGuide(url: String)
    }

    interface TransferView {
        /** Opens the amount input of a transfer the server started (or its error). */
        fun startTransfer(type: TransferRuleType, history: BalanceHistory?, response: ResponseStartTransfer?, errorMessage: String?)
    }
}
