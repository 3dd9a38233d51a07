package app.ui

import androidx.fragment.app.Fragment
import app.auth.AuthType
import app.home.region.RegionType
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

    /** Shows a screen on top of the current one; back returns to it. */
    fun showFragment(fragment: Fragment)

    /** Goes back to the home screen. */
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

    /** Ends a finished sign-up: back to the screen it started from. */
    fun passToSignIn()

    /** Whether a screen of that class name is in the back stack. */
    fun isInBackStack(fragmentName: String): Boolean

    /** Asks for the login password, then passes the password token on. */
    fun withPasswordPrompt(onToken: (passwordToken: String) -> Unit)

    /** Signed out: forgets the session and shows Home signed out. */
    fun signOut()

    /** The same navigation, as the transfer screens name it. */
    val navigator: AppView
        get() = this

    /** The transfers' navigation. */
    fun getTransferView(): TransferView

    /** Runs doAction when the user is signed in; otherwise calls showDialog. */
    fun withPermission(doAction: () -> Unit, showDialog: () -> Unit)

    /** Opens the manual ERC-20 address input. */
    fun navigateToManualAddress()

    interface HomeView {
        /** Opens sign-up or sign-in. */
        fun showAuth(type: AuthType)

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

        /** Opens a merchant's shopping conditions (rates, departments, conditions, coupons). */
        fun showShoppingConditions(merchant: Merchant?)

        /** Shows the caution to read before shopping at a merchant; onDismiss runs after "Got it". */
        fun showTrafficCaution(merchant: Merchant?, onDismiss: (() -> Unit)?)

        /** Opens refer and earn. */
        fun showReferral(referral: Referral?)

        /** Shows the assets tab. */
        fun showAssetStatus()

        /** Shows the staking guide tab. */
        fun showStakingGuide()

        /** Opens share and earn (the screenshot campaign's intro). */
        fun showSelectMethod()
    }

    interface WebPages {
        /** Opens a page (a merchant's shop when a merchant or product price is given) in the in-app web view. */
        fun openWebView(
            btnPressed: String,
            url: String,
            hasFrame: Boolean = true,
            hasHeader: Boolean = false,
            fixedNavigation: Boolean = false,
            merchant: Merchant? = null,
            merchantProduct: Boolean = false,
            urlFromMP: BigDecimal? = null
        )

        /** Opens the screenshot share guide. */
        fun openShareScreen(url: String)
    }

    interface ReferralView {
        fun showRegionSelector(type: RegionType, onSelected: (PhoneRegionInfo) -> Unit)

        fun openReferralHistory()

        /** Opens one referral campaign's result. */
        fun openReferral(campaign: ReferralCampaign)

        fun openPurchaseDetail(purchase: Purchase)

        /** Opens the shopping history. */
        fun openShoppingHistory()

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

        /** Opens the staked SG detail. */
        fun showBalanceDetail(history: BalanceHistory)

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
