/*
 * Opens product and merchant screens of MainActivity against one StubServer per class and checks
 * what they show. This covers price comparison order, the product description, merchant detail
 * with coupons and departments, and the shop's traffic caution and conditions. Two tests drive
 * view models directly. Each test starts signed out with a fresh activity. waitFor idles the main
 * looper while replies arrive on network threads. texts and view read the visible TextViews of the
 * fragment last in the manager's list. Some tests build repositories straight from NetworkModule
 * to query the server without a screen. StubUser.settle runs after each test.
 */
package com.sg.melvono.home.merchantlist

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.RecentMerchantStore
import app.common.SessionStore
import app.network.Resource
import app.repository.MerchantRepository
import app.repository.ProductsRepository
import app.di.network.NetworkModule
import app.driver.UiDriver
import com.sg.melvono.MainActivity
import com.sg.melvono.home.StubUser
import com.sg.melvono.home.merchantlist.productdepartments.ProductDepartmentsFragment
import com.sg.melvono.home.merchantlist.trafficcaution.ShoppingTrafficCautionFragment
import com.sg.melvono.home.shoppingwebview.WebViewFragment
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ProductDetail
import com.sg.melvono.model.ResponseMerchantDetail
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.math.BigDecimal

/** Price comparison, product description, merchant detail, shop, coupons, departments, shopping conditions and the traffic caution as MainActivity opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class ProductsAndMerchantDetailTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Set before the activity is built, so the app's requests go to this class's server.
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper until the condition holds (the network answers on other threads). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; screen: ${texts()}")
    }

    /**
     * Any fragment type counts, so a caution or department screen added last is what view and the
     * checks read. last throws if no fragment is added.
     */
    private fun top(): Fragment = activity.supportFragmentManager.fragments.last()

    /**
     * The default root is taken at each call, so it follows the screen that is on top at that
     * moment.
     */
    private fun texts(root: View? = activity.supportFragmentManager.fragments.lastOrNull()?.view): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    private fun view(text: String): View {
        // Returns the first visible TextView, depth first, whose whole text equals [text]; a later
        // duplicate is never reached.
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(top().requireView()) ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
    }

    private fun detail(id: Int): ResponseMerchantDetail = runBlocking {
        // Builds its own MerchantRepository from NetworkModule's factories, then blocks until the
        // flow's last emission, which must be a success. It gives the caution test the server's
        // real departments.
        val repo = NetworkModule.INSTANCE.run { MerchantRepository(createBalanceService(createRetrofit(createOkHttpClient()))) }
        (repo.merchantsDetail(id, "US", null).toList().last() as Resource.ResourceSuccess).data.result!!
    }

    /** Lets the app's requests in flight answer here, not in the next test. */
    @After
    fun settle() = StubUser.settle()

    @Test
    fun productPricesAreListedCheapestFirstWithTheirMerchants() {
        // Only the product's id is given; the screen loads names and prices from the server.
        activity.merchantView.showProductDetail(ProductDetail(id = BigDecimal(1005)))
        waitFor("the prices") { texts().containsAll(listOf("$160.00", "Carry-on Suitcase")) }
        val shown = texts()
        assertTrue(shown.toString(), shown.contains("Carry-on Suitcase"))
        // indexOf gives each price's position in depth-first text order. For example, positions 4,
        // 8 and 12 are already sorted, so the list equals its sorted copy and the prices run
        // cheapest first.
        val order = listOf("$149.00", "$155.00", "$160.00").map { shown.indexOf(it) }
        assertEquals(order.sorted(), order)
    }

    @Test
    fun productDescriptionOpensFromTheComparison() {
        activity.merchantView.showProductDetail(ProductDetail(id = BigDecimal(1001)))
        waitFor("the product") { texts().contains("Trail Running Shoes") }
        // One more idle after the product shows, so work posted by the second fetch runs before
        // the overlay is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Opened without a main price, the product is fetched again; once in, its loading overlay goes.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressLayout).visibility)
        // The description opens from the comparison screen's more image, and the wait checks for
        // its text.
        top().requireView().findViewById<View>(R.id.imgDescriptionMore).performClick()
        waitFor("the description screen") { texts().contains("Light trail shoes with a grippy sole.") }
    }

    @Test
    fun merchantDetailShowsRatesDepartmentsConditionsAndCoupons() {
        activity.merchantView.showMerchantDetail(Merchant(id = 1, name = "Northwind Outfitters"))
        // The coupon code is waited for, then every other section's text is checked at once.
        waitFor("the detail") { texts().contains("RUN10") }
        val shown = texts()
        listOf("Running shoes", "Orders paid with gift cards earn no SG.", "Outdoor clothing and running shoes.", "10% off running shoes")
            .forEach { assertTrue("$it in $shown", shown.contains(it)) }
        // Opening the detail also records the merchant in recently viewed.
        assertTrue(RecentMerchantStore.INSTANCE.getRecentMerchants().any { it.id == 1 })
    }

    @Test
    fun shoppingFromACouponWhileSignedOutQueuesTheShopForAfterSignIn() {
        // ViewModelProvider with the activity as owner returns the activity's stored
        // HomeViewModel, the one the screen posts the queued action to.
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        activity.merchantView.showMerchantDetail(Merchant(id = 1, name = "Northwind Outfitters"))
        waitFor("the coupons") { texts().contains("RUN10") }
        // The Shop button is found in the coupon row that holds the RUN10 code, not anywhere on
        // the screen.
        val shop = (view("RUN10").parent as View).findViewById<TextView>(R.id.btnShop)
        assertEquals(activity.getString(R.string.ui_shop), shop.text.toString())
        shop.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The queued tap opens the shop (its traffic caution first) once run after sign-in.
        home.actionEvent.value!!.invoke()
        waitFor("the caution") { top() is ShoppingTrafficCautionFragment }
    }

    @Test
    fun tappingACouponCodeCopiesItAndShowsTheTooltip() {
        activity.merchantView.showMerchantDetail(Merchant(id = 1, name = "Northwind Outfitters"))
        waitFor("the coupons") { texts().contains("RUN10") }
        UiDriver.tap(view("10% off running shoes")) // a first touch puts the window in touch mode
        UiDriver.tap(view("RUN10")) // then one touch on the code copies it
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first item of the primary clip must be the code itself.
        assertEquals("RUN10", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Robolectric records the latest popup window on the application shadow, and its content
        // is the tooltip's TextView.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals(activity.getString(R.string.common_copied), (popup.contentView as TextView).text.toString())
    }

    @Test
    fun allProductDepartmentsOpenFromTheDetailsMoreRow() {
        activity.merchantView.showMerchantDetail(Merchant(id = 2, name = "Bluepeak Electronics"))
        // Only some departments are listed with a "+ 2 more" row, so Gaming is not yet shown.
        waitFor("the more row") { texts().contains("+ 2 more") }
        assertFalse(texts().contains("Gaming"))
        // The tap goes to the row's tvValue, a sibling of the "+ 2 more" text.
        UiDriver.tap((view("+ 2 more").parent as View).findViewById(R.id.tvValue))
        waitFor("the departments") { top() is ProductDepartmentsFragment && texts().containsAll(listOf("Wearables", "Gaming", "1.5%")) }
    }

    @Test
    fun theShopsCautionShowsTheRateAndGotItOpensTheShop() {
        // The merchant carries a 0.05 basic rate, percentage based and not uniform, plus the
        // server's departments. This lets the caution list the departments with their own rates.
        activity.webView.openWebView("", "", true, false, true, Merchant(id = 1, name = "Northwind Outfitters", basicMiningRate = BigDecimal("0.05"),
            isBasicMiningRatePercentageBased = true, isMiningRateUniform = false, productDepartments = detail(1).productDepartments), true, null)
        waitFor("the caution") { top() is ShoppingTrafficCautionFragment }
        // The basic rate only has to start with 5 and end with %, so its decimal formatting is not
        // pinned.
        assertTrue(texts().toString(), texts().contains("Northwind Outfitters") && texts().any { it.startsWith("5") && it.endsWith("%") })
        // The department's rate is the text right after its name in depth-first order.
        assertEquals("6%", texts().let { it[it.indexOf("Running shoes") + 1] }) // a department row
        // Got it closes the caution and opens the shop's WebViewFragment.
        top().requireView().findViewById<View>(R.id.btnGotit).performClick()
        waitFor("the shop") { top() is WebViewFragment }
    }

    @Test
    fun theShopToolbarsQuestionMarkShowsTheMerchantsConditions() {
        // Only id and name are given; the conditions shown later come from the server.
        activity.webView.openWebView("", "", true, false, true, Merchant(id = 1, name = "Northwind Outfitters"), true, null)
        waitFor("the caution") { top() is ShoppingTrafficCautionFragment }
        top().requireView().findViewById<View>(R.id.btnGotit).performClick()
        waitFor("the shop") { top() is WebViewFragment }
        // The toolbar's question mark opens the merchant's conditions.
        top().requireView().findViewById<View>(R.id.imageMiningRateQuestion).performClick()
        waitFor("the conditions") { texts().contains("Orders paid with gift cards earn no SG.") }
        assertTrue(texts().contains("Northwind Outfitters"))
    }

    @Test
    fun priceListPagingAsksForMoreOnlyAfterAFullPage() {
        val repo = NetworkModule.INSTANCE.run { ProductsRepository(createOrderService(createRetrofit(createOkHttpClient()))) }
        // The view model is built by hand around a NetworkModule repository, outside any screen.
        val vm = com.sg.melvono.home.merchantlist.productcomparisontable.ProductComparisonTableViewModel(repo)
        // Observing forever keeps uiState active without a lifecycle owner; the empty observer is
        // never removed.
        vm.uiState.observeForever { }
        vm.loadMerchantProductPrices(1, ProductDetail(id = BigDecimal(1005)), "US")
        waitFor("the first page") { vm.uiState.value?.merchantProductPrices?.size == 3 }
        // After this short first page of three prices, hasMoreData must be false, so no further
        // page is asked for.
        assertEquals(false, vm.uiState.value!!.hasMoreData)
    }

    @Test
    fun aStoreTheRegionDoesNotSellIsDroppedFromRecentlyViewed() {
        val harbor = Merchant(id = 5, name = "Sunset Travel")
        // Merchant 5 is put into recently viewed before the detail request.
        RecentMerchantStore.INSTANCE.addRecentMerchant(harbor)
        val vm = com.sg.melvono.home.merchantlist.merchantdetail.MerchantDetailViewModel(
            NetworkModule.INSTANCE.run { MerchantRepository(createBalanceService(createRetrofit(createOkHttpClient()))) })
        // Region DE makes the detail request end in an error, and the wait checks that merchant 5
        // is then removed from recently viewed.
        vm.fetchMerchantDetail(harbor, "DE", null)
        waitFor("the error") { RecentMerchantStore.INSTANCE.getRecentMerchants().none { it.id == 5 } }
    }
}
