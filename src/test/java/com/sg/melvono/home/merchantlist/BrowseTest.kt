/*
 * Drives the store browsing screens of MainActivity against one StubServer per class. Tests read
 * and tap the visible texts, the way a user sees them. Each test starts signed out with an empty
 * recently viewed list and a fresh activity, then opens a screen through the activity's
 * merchantView. waitFor idles the main looper while replies arrive from network threads. top,
 * texts, tap and search all act on the last BaseFragment in the fragment manager, so a fragment of
 * another type is never read. After each test StubUser.settle lets requests in flight finish
 * before the next test starts.
 */
package com.sg.melvono.home.merchantlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.TestSession
import app.common.RecentMerchantStore
import app.common.SessionStore
import app.common.getSearchKeywordError
import com.sg.melvono.MainActivity
import com.sg.melvono.home.StubUser
import com.sg.melvono.home.merchantlist.allstore.AllStoreFragment
import com.sg.melvono.home.merchantlist.merchantdetail.MerchantDetailFragment
import com.sg.melvono.home.merchantlist.moreproducts.MoreRecommendedProductsFragment
import com.sg.melvono.home.shoppingwebview.WebViewFragment
import com.sg.melvono.model.Category
import com.sg.melvono.model.Merchant
import com.socialgood_foundation.sg_app_android.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The store browsing jobs (search, all stores, categories, recently viewed, more merchants and products) as MainActivity opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class BrowseTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
        // Emptied so a merchant viewed in an earlier test cannot show under recently viewed.
        RecentMerchantStore.INSTANCE.clearRecentMerchants()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls every 20 ms for up to ten seconds. Each pass idles the main looper first, so
        // replies posted from network threads are applied before the condition is checked.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        // On timeout the message lists what the top screen showed instead.
        throw AssertionError("timed out waiting for $what; screen: ${texts()}")
    }

    /**
     * The last BaseFragment in the manager's list is the screen treated as on top. last throws if
     * no such fragment has been added yet.
     */
    private fun top(): Fragment = activity.supportFragmentManager.fragments.last { it is com.sg.melvono.base.BaseFragment<*, *> }

    /** The visible texts of the whole window (the top screen and its snackbars). */
    private fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // An invisible view is skipped together with all its children, so hidden parts of a
            // screen add no texts.
            if (v.visibility != View.VISIBLE) return
            // Texts are collected depth first in child order, with blank ones left out.
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        top().view?.let { walk(it) }
        return out
    }

    /** Taps the [index]th view that shows [text]. */
    private fun tap(text: String, index: Int = 0) {
        // find collects every visible match in the same depth-first order, so index 0 is the first
        // in layout order.
        val found = ArrayList<View>()
        fun find(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.toString() == text) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(top().requireView())
        // An index past the number of matches fails and lists the screen's texts.
        val view = found.getOrNull(index) ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
        // A row's click listener sits on the row, not on its text.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun search(keyword: String) {
        // Waits for the field first, so a search run right after opening the screen cannot miss
        // it.
        waitFor("the search field") { top().view?.findViewById<EditText>(R.id.edtSearch) != null }
        val field = top().requireView().findViewById<EditText>(R.id.edtSearch)
        field.setText(keyword)
        // Submits the keyword as the keyboard's search key does, through onEditorAction with
        // IME_ACTION_SEARCH.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the app's requests in flight answer here, not in the next test. */
    @After
    fun settle() = StubUser.settle()

    @Test
    fun keywordSearchFindsTheServersStoresAndProducts() {
        // reset brings up the search screen; the wait below recognises it by its all-categories
        // text.
        activity.merchantView.reset()
        waitFor("the search screen") { texts().contains(activity.getString(R.string.ui_all_categories)) }
        search("running")
        waitFor("the results") { texts().containsAll(listOf("Northwind Outfitters", "Trail Running Shoes")) }
        // The keyword must also filter: a store that does not match is absent.
        assertFalse(texts().contains("Bluepeak Electronics"))
    }

    @Test
    fun anOverLongKeywordShowsItsMessage() {
        // The limit is checked on both sides. 128 characters give an empty error, and 129 give the
        // too-long message with 128 in it.
        assertEquals("", "a".repeat(128).getSearchKeywordError())
        activity.merchantView.reset()
        waitFor("the search screen") { texts().contains(activity.getString(R.string.ui_all_categories)) }
        search("a".repeat(129))
        val message = activity.getString(R.string.error_message_search_keyword_too_long, "128")
        assertEquals(message, "a".repeat(129).getSearchKeywordError())
        // The message is shown in a snackbar attached to the window, not in the top fragment's
        // view, so it is looked up from the decor view.
        waitFor("the message") { activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == message }
    }

    @Test
    fun aSinglePriceProductFromTheSearchOpensItsShopWithoutANullTitle() {
        // Signed in through TestSession before the search.
        TestSession.signIn(server, "single.price@example.com")
        activity.merchantView.reset()
        // No wait for the screen here, because search waits for the field itself.
        search("coffee")
        waitFor("the product") { texts().contains("Organic Coffee Beans 1kg") }
        tap("Organic Coffee Beans 1kg")
        waitFor("the shop") { top() is WebViewFragment }
        // No merchant comes with a single price, so the title is left for the page to give.
        assertEquals("", (top() as WebViewFragment).binding.layoutToolbar.toolbar.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
    }

    @Test
    fun moreStoresListsEveryStoreTheSearchFound() {
        activity.merchantView.reset()
        // A one-letter keyword that matches several stores, so the stores' More entry appears.
        search("o")
        waitFor("the results") { texts().contains("Harbor Books") }
        tap(activity.getString(R.string.common_more))
        // Waits both for the top screen to change away from the keyword search and for the full
        // store list to contain Harbor Books.
        waitFor("the stores") { top() !is com.sg.melvono.home.merchantlist.keywordsearch.KeywordSearchFragment && texts().contains("Harbor Books") }
        // The screen's texts are the failure message, showing which store was missing.
        assertTrue(texts().toString(), texts().containsAll(listOf("Northwind Outfitters", "Bluepeak Electronics", "Greenleaf Grocers")))
    }

    @Test
    fun allStoresSearchesAndACategoryListsItsStores() {
        activity.merchantView.reset()
        waitFor("the search screen") { texts().contains(activity.getString(R.string.ui_all_stores)) }
        tap(activity.getString(R.string.ui_all_stores))
        waitFor("all stores") { texts().containsAll(listOf("Northwind Outfitters", "Bluepeak Electronics", "Harbor Books")) }
        // The same search helper works on the all stores screen, and it narrows the list to the
        // matching store.
        search("books")
        waitFor("the search") { texts().contains("Harbor Books") && !texts().contains("Northwind Outfitters") }

        // clearFilter is called with the Electronics category, id 2. The list then shows that
        // category's name and stores and drops the others.
        activity.merchantView.clearFilter(Category(name = "Electronics", id = 2))
        waitFor("the category") { texts().containsAll(listOf("Electronics", "Bluepeak Electronics")) }
        assertFalse(texts().contains("Northwind Outfitters"))
    }

    @Test
    fun aCategoryOpensItsStores() {
        activity.merchantView.reset()
        waitFor("the search screen") { texts().contains(activity.getString(R.string.ui_all_categories)) }
        tap(activity.getString(R.string.ui_all_categories))
        waitFor("the categories") { texts().containsAll(listOf("Fashion", "Electronics", "Travel")) }
        // Tapping a category row opens AllStoreFragment with only that category's stores.
        tap("Food & Drink")
        waitFor("the stores of the category") { top() is AllStoreFragment && texts().contains("Greenleaf Grocers") }
        assertFalse(texts().contains("Harbor Books"))
    }

    @Test
    fun aMerchantOpenedOnceAppearsUnderRecentlyViewed() {
        // Opening a merchant's detail records it in RecentMerchantStore; the wait checks the
        // store, not the screen.
        activity.merchantView.showMerchantDetail(Merchant(id = 4, name = "Harbor Books"))
        waitFor("the detail") { RecentMerchantStore.INSTANCE.getRecentMerchants().any { it.id == 4 } }
        // After showHelp the recently viewed merchant's name is on screen, and tapping it opens
        // its detail again.
        activity.merchantView.showHelp()
        waitFor("recently viewed") { texts().contains("Harbor Books") }
        tap("Harbor Books")
        waitFor("the detail") { top() is MerchantDetailFragment }
    }

    @Test
    fun moreRecommendedMerchantsListsThemAndOpensTheDetail() {
        // Fetches page 1 of 10 recommended merchants in region US first, so the test knows which
        // names to expect.
        val merchants = TestSession.success(TestSession.component.merchantRepository().recommended(1, 10, "US")).result!!.items!!
        activity.merchantView.showRecommendedMerchants(merchants)
        waitFor("the merchants") { texts().containsAll(merchants.map { it.name }) }
        tap(merchants.first().name!!)
        waitFor("the detail") { top() is MerchantDetailFragment }
    }

    @Test
    fun moreProductsListsEveryProductTheSearchFound() {
        activity.merchantView.reset()
        search("e")
        // Asks the server the same query, page 1 of 20 with keyword "e", so the expected product
        // names come from the server rather than from the test.
        val found = TestSession.success(TestSession.component.productsRepository().productsSearch(1, 20, "e", "")).result!!.items!!
        waitFor("the results") { texts().contains(found.first().name) }
        // The stores' "More" comes first, the products' one second.
        tap(activity.getString(R.string.common_more), 1)
        // Every product of that first page must be listed on the products screen, under its
        // products heading.
        waitFor("the products") { top() is MoreRecommendedProductsFragment && texts().containsAll(found.map { it.name }) }
        assertTrue(texts().contains(activity.getString(R.string.common_products)))
    }
}
