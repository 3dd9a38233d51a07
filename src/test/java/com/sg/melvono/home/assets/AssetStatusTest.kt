/*
 * Checks the assets tab against one StubServer per class. The first test buys through the app's
 * repositories and compares the tab's balance with the purchase history. The second sets a fixed
 * balance history into the repository's live data and switches the chart's range tabs.
 * Repositories come from the application's generated component, and the second test relies on a
 * write there reaching the fragment. Replies arrive on network threads, so await idles the main
 * looper and polls until a value appears.
 */
package com.sg.melvono.home.assets

import android.os.Looper
import app.TestSession
import app.base.AppComponent
import app.base.ComponentApplication
import app.common.SessionStore
import app.common.formatBigDecimal
import app.network.Resource
import com.sg.melvono.MainActivity
import com.sg.melvono.home.StubUser
import com.sg.melvono.model.BalanceHistory
import com.sg.melvono.model.BalanceHistoryData
import com.sg.melvono.model.ResponseBalanceHistory
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.math.BigDecimal
import java.net.URL

/** The assets tab as MainActivity shows it, on the stand-in server's balance history. */
@RunWith(RobolectricTestRunner::class)
class AssetStatusTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The generated component is cast to AppComponent; an application of another class fails the
     * cast to ComponentApplication.
     */
    private val component get() = (app as ComponentApplication).generatedComponent() as AppComponent

    @Before
    fun pointAtServer() {
        // Every test points the app at this class's server and clears the token. This keeps a
        // token from an earlier test from being sent.
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
    }

    /** Delivers the session's posted values and lets the requests in flight answer, which the next test's looper would otherwise run. */
    @After
    fun deliverPosts() = StubUser.settle()

    /**
     * Collects the whole flow and keeps only its last emission. A final value other than
     * ResourceSuccess fails the cast, which fails the test.
     */
    private fun <T> success(flow: Flow<Resource<T>>): T = runBlocking { (flow.toList().last() as Resource.ResourceSuccess).data }

    /** Idles the main looper until read() gives a value (replies come back from OkHttp's threads). */
    private fun <T> await(read: () -> T?): T {
        // 500 tries with a 10 ms sleep after each give about five seconds, plus idle time, before
        // the timeout.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun signIn(email: String) = TestSession.signIn(server, email, "Assets123")

    private fun openAssets(): AssetFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // showFragment adds the tab. The await then waits until the fragment is both in the
        // manager and has its view.
        activity.showFragment(AssetFragment.createInstance())
        return await { activity.supportFragmentManager.fragments.filterIsInstance<AssetFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    @Test
    fun purchaseShowsInTheSignedInUsersAssetStatus() {
        signIn("assets@example.com")
        // The user shops at store 1 and the store reports an order of 200 (the stub's shop page).
        val shopUrl = success(component.merchantRepository().merchantsAccess(1, "", "US"))!!.result!!
        // Inserts /order before the query and appends amount=200, so the GET reaches the server's
        // order endpoint directly. For example, a URL ending shop?x=1 becomes
        // shop/order?x=1&amount=200. The response body is ignored.
        URL(shopUrl.replace("?", "/order?") + "&amount=200").readText()
        // The balance is the SG of the user's purchases and bonuses, pending or approved.
        val rows = success(component.purchaseRepository().getPurchaseHistory(1, 50))!!.result!!.items!!
        assertTrue(rows.any { it.gainType == "purchase" })
        // Sums every history row's SG as BigDecimal. A row with no totalMiningSgAmount fails on
        // !!.
        val earned = rows.sumOf { it.totalMiningSgAmount!! }

        val fragment = openAssets()
        // Loading is triggered explicitly. The await below then waits for a state whose 1W list is
        // non-empty.
        fragment.viewModel.loadBalanceHistory()
        val state = await { fragment.viewModel.getUiState().value?.takeIf { it.items1W.isNotEmpty() } }

        assertTrue(state.isLogin)
        // compareTo is used because BigDecimal.equals also compares scale, so 200 and 200.00 would
        // count as different.
        assertEquals(0, earned.compareTo(state.items1W.last().totalSgBalance))
        assertEquals(app.getString(R.string.common_sg_data, earned.formatBigDecimal()), fragment.binding.totalSGValue.text.toString())
        assertEquals(app.getString(R.string.asset_status_breakdown_header_current), fragment.binding.textDay.text.toString())
    }

    @Test
    fun rangeTabsChartTheirOwnSeries() {
        // Builds n entries whose balance equals their position. The last entry of days(n)
        // therefore has balance n.
        fun days(n: Int) = (1..n).map { BalanceHistory(balanceDate = "2024-01-%02dT00:00:00".format(it), totalSgBalance = BigDecimal(it), currencyCode = "USD") }
        val fragment = openAssets()
        // Sets the repository's live data directly, with no request. The series lengths 7, 30, 26
        // and 12 differ, so each tab's entry count shows which series it charts.
        component.userRepository().balanceHistoryData.value =
            BalanceHistoryData(ResponseBalanceHistory(items1W = days(7), items1M = days(30), items6M = days(26), items1Y = days(12)))
        // Idling delivers the live data change to the fragment before the chart is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The default tab charts the 1W series.
        assertEquals(7, fragment.binding.barChart.barData.entryCount)

        fragment.binding.tvMonth.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30, fragment.binding.barChart.barData.entryCount)
        // One label a day after a blank slot, the latest day selected.
        assertEquals(31, fragment.binding.layoutLabel.childCount)
        // The total shows the latest entry of the month series, 30, not the sum of its 30 entries
        // (465).
        assertEquals(app.getString(R.string.common_sg_data, BigDecimal(30).formatBigDecimal()), fragment.binding.totalSGValue.text.toString())

        fragment.binding.tvYear.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The year tab charts the 12-entry 1Y series.
        assertEquals(12, fragment.binding.barChart.barData.entryCount)
    }
}
