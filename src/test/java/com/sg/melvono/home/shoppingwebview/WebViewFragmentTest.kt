/*
 * Covers the in-app web view in its shop, help-page and share-guide forms, checking what each one
 * loads and how it handles links, back presses and share steps. Each test starts signed out, with
 * the API address pointed at the class's StubServer. A new user is signed up only when the shop or
 * campaign needs a session. Shops open through openWebView, mostly via openShop, which passes the
 * traffic caution before returning the WebViewFragment on top. Loaded addresses are read through
 * Robolectric's WebView shadow, link handling is tested by calling the shadow's WebViewClient
 * directly, and started activities are read from the activity shadow.
 */
package com.sg.melvono.home.shoppingwebview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.common.SessionStore
import app.common.getCurrentFragment
import com.sg.melvono.MainActivity
import com.sg.melvono.home.StubUser
import com.sg.melvono.home.merchantlist.trafficcaution.ShoppingTrafficCautionFragment
import com.sg.melvono.home.StubUser.top
import com.sg.melvono.home.StubUser.waitFor
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.home.shoppingwebview.backwarning.BackWarningFragment
import com.sg.melvono.home.shoppingwebview.sharescreen.ScreenshotShareGuideWebFragment
import com.sg.melvono.home.shoppingwebview.sharescreen.ShareAndEarnFragment
import com.sg.melvono.model.Merchant
import com.socialgood_foundation.sg_app_android.R
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.math.BigDecimal
import java.net.URL

/** The in-app web view and sharing against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    companion object {
        private lateinit var server: StubServer
        private var users = 0

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * The shop URLs checked below must start with this prefix: the server address cut off where
     * "/api/" begins.
     */
    private val shopHost get() = server.baseUrl().substringBefore("/api/")

    @Before
    fun pointAtServer() {
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
    }

    /** Lets the app's requests in flight answer here, not in the next test. */
    @After
    fun settle() = StubUser.settle()

    private fun signUp() = StubUser.signUp(server, "web${++users}@example.com")

    /**
     * Null until the web view has been asked to load something, which is what the waits below poll
     * on.
     */
    private fun loadedUrl(web: WebView?): String? = shadowOf(web).lastLoadedUrl

    /** Opens a merchant's shop as the shop buttons do: its traffic caution first, then the shop after "Got it". */
    private fun openShop(activity: MainActivity, merchant: Merchant): WebViewFragment {
        // Passes an empty title and URL together with this merchant. The product-price test makes
        // the same call with no merchant and a product value instead.
        activity.webView.openWebView("", "", true, false, true, merchant, true, null)
        // The caution must be on top right after the call, and tapping its button replaces it with
        // the shop.
        activity.top<ShoppingTrafficCautionFragment>().binding.btnGotit.performClick()
        // top() takes WebViewFragment from the declared return type.
        return activity.top()
    }

    @Test
    fun merchantShopRecordsTheAccessAndLoadsTheShopTheServerAnswered() {
        signUp()
        val activity = StubUser.launch()
        val shop = openShop(activity, Merchant(id = 1, name = "Northwind Outfitters"))
        waitFor("the shop's URL") { loadedUrl(shop.webView) != null }

        val url = loadedUrl(shop.webView)!!
        // Only the prefix is checked, because the click value that follows comes from the server's
        // answer.
        assertTrue(url, url.startsWith("$shopHost/shop/1?click="))
        // Actually fetching the address shows the server serves an order page there.
        assertTrue(URL(url).readText().contains("Place order"))
        assertEquals("Northwind Outfitters", shop.binding.layoutToolbarShopping.tvShopName.text.toString())
    }

    @Test
    fun productPriceOpensItsMerchantsShopForThatProduct() {
        signUp()
        val activity = StubUser.launch()
        // No merchant is given, only a product value, so the shop name is awaited together with
        // the URL before anything is asserted.
        activity.webView.openWebView("", "", true, false, true, null, true, BigDecimal(5001))
        val shop = activity.top<WebViewFragment>()
        waitFor("the shop's URL and name") { loadedUrl(shop.webView) != null && shop.binding.layoutToolbarShopping.tvShopName.text.isNotEmpty() }

        assertTrue(loadedUrl(shop.webView)!!.endsWith("&product=5001"))
        assertEquals("Northwind Outfitters", shop.binding.layoutToolbarShopping.tvShopName.text.toString())
        // With the store's details in, no loading overlay keeps the user from the shop.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressLayout).visibility)
    }

    @Test
    fun shopWithoutSessionShowsTheServersRefusalAndLoadsNothing() {
        val activity = StubUser.launch()
        // No sign-up here, so the shop's request to the server goes out without a session.
        val shop = openShop(activity, Merchant(id = 1))
        waitFor("the snackbar") { shop.binding.layoutSnackbar.visibility == View.VISIBLE }

        assertEquals(activity.getString(R.string.error_message_session_expired), shop.binding.tvTextSnackbar.text.toString())
        // Nothing at all was loaded, not even a blank page.
        assertEquals(null, loadedUrl(shop.webView))
    }

    @Test
    fun backOnAShopAsksBeforeLeaving() {
        signUp()
        val activity = StubUser.launch()
        val shop = openShop(activity, Merchant(id = 4))
        waitFor("the shop's URL") { loadedUrl(shop.webView) != null }

        // Back on a loaded shop is expected to raise the warning instead of leaving.
        activity.onBackPressed()
        val warning = activity.top<BackWarningFragment>()
        assertEquals(activity.getString(R.string.shopping_web_view_back_warning_title), warning.binding.tvTitle.text.toString())
        // Return leaves the shop, so both the warning and the web view must be gone from the top.
        warning.binding.btnReturn.performClick()
        waitFor("the shop to close") { activity.getCurrentFragment() !is BackWarningFragment && activity.getCurrentFragment() !is WebViewFragment }
    }

    @Test
    fun linkToAStoreAppWarnsThatOnlyThisBrowserEarnsForAWebOnlyShop() {
        signUp()
        val activity = StubUser.launch()
        val shop = openShop(activity, Merchant(id = 5))
        waitFor("the shop and its traffic rule") { loadedUrl(shop.webView) != null && shop.binding.layoutToolbarShopping.tvShopName.text.isNotEmpty() }

        // A link on the shop's own host returns false, so it loads inside the web view.
        assertFalse(shadowOf(shop.webView).webViewClient.shouldOverrideUrlLoading(shop.webView, "$shopHost/shop/5/cart"))
        // A store-app link returns true: it is intercepted and the warning is shown instead.
        assertTrue(shadowOf(shop.webView).webViewClient.shouldOverrideUrlLoading(shop.webView, "market://details?id=travel.app"))
        val warning = activity.top<BackWarningFragment>()
        assertEquals(activity.getString(R.string.shopping_web_view_go_to_app_store_web_traffic_warning_title), warning.binding.tvTitle.text.toString())
        // The button labelled as opening the store's app opens the link.
        assertEquals(activity.getString(R.string.common_use_stores_app), warning.binding.tvStayHere.text.toString())
        warning.binding.tvStayHere.performClick()
        // Tapping the button hands the intercepted link to the system as the next started
        // activity.
        assertEquals("market://details?id=travel.app", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun helpPageLoadsItsUrlAndBackLeavesWithoutAsking() {
        val activity = StubUser.launch()
        // With false as the third argument, the given URL loads at once with no server call or
        // wait before the checks.
        activity.webView.openWebView("Help", "https://help.example/hc/en-us/articles/4406852046745", false)
        val page = activity.top<WebViewFragment>()

        assertEquals("https://help.example/hc/en-us/articles/4406852046745", loadedUrl(page.webView))
        assertEquals(View.GONE, page.binding.webToolbar.visibility)
        // Returning false leaves the back press to the activity, so no warning appears.
        assertFalse(page.onBackPressed())
    }

    @Test
    fun shareAndEarnOpensTheGuideOfTheCampaignTheServerLists() {
        signUp()
        val activity = StubUser.launch()
        activity.merchantView.showSelectMethod()
        val intro = activity.top<ShareAndEarnFragment>()
        // Taken from the activity's store, this is the same instance that any other
        // activity-scoped lookup of HomeViewModel gets.
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        // The guide URL needs the campaign's encrypted id, so continue is tapped only once the
        // server has supplied it.
        waitFor("the campaign") { !home.encryptedId.value.isNullOrEmpty() }

        intro.binding.continueButton.performClick()
        val guide = activity.top<ScreenshotShareGuideWebFragment>()
        val url = loadedUrl(guideWebView(guide))!!
        assertTrue(url, url.contains("/screenshot/guide/twitter?campaign_id=${home.encryptedId.value}&language="))
    }

    @Test
    fun guideHandsTwitterTheClipboardAndSelectMethodOpensShareAndEarn() {
        val activity = StubUser.launch()
        activity.webView.openShareScreen("https://guide.example/screenshot/guide/main?campaign_id=c1")
        val guide = activity.top<ScreenshotShareGuideWebFragment>()
        val web = guideWebView(guide)
        assertEquals("https://guide.example/screenshot/guide/main?campaign_id=c1", loadedUrl(web))

        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // This clipboard text becomes the tweet text, with its space encoded as + in the expected
        // URL.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "my screenshot"))
        // Returning true means the guide consumed the link and started an activity instead of
        // loading it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://guide.example/share/twitter"))
        val tweet = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tweet.action)
        assertEquals("https://twitter.com/intent/tweet?text=my+screenshot", tweet.dataString)

        // The select-method link is also consumed, and it brings the share-and-earn screen to the
        // top.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://guide.example/screenshot/guide/select-method"))
        activity.top<ShareAndEarnFragment>()
    }

    /**
     * The web view is the first child of contentLayout's first child. The casts fail the test if
     * that layout changes.
     */
    private fun guideWebView(guide: ScreenshotShareGuideWebFragment): WebView =
        ((guide.binding.contentLayout.getChildAt(0) as ViewGroup).getChildAt(0)) as WebView
}
