package com.sg.melvono.home.userdetail

import android.net.Uri
import app.common.Crypto
import app.common.SessionStore
import com.sg.melvono.home.StubUser
import com.sg.melvono.home.userdetail.guaranteed.detail.GuaranteedDetailFragment
import com.sg.melvono.home.userdetail.guaranteed.list.GuaranteedFragment
import com.sg.melvono.home.userdetail.marketvaluesaleshistory.detail.MarketValueDetailFragment
import com.sg.melvono.home.userdetail.marketvaluesaleshistory.list.MarketValueSalesHistoryFragment
import com.sg.melvono.home.userdetail.purchase.detail.PurchaseDetailFragment
import com.sg.melvono.home.userdetail.purchase.list.PurchaseHistoryFragment
import com.socialgood_foundation.sg_app_android.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** The history jobs from the account menu against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()

        const val ADDRESS = "0x00000000000000000000000000000000000000a1"
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServer() {
        System.setProperty("api.base.url", server.baseUrl())
        System.setProperty("stub.server.purchase.approveSeconds", "0")
        SessionStore.instance.clearToken()
    }

    @After
    fun approveLater() { System.clearProperty("stub.server.purchase.approveSeconds") }

    /** An order at a store the user opened from the app, as the store reports it. */
    private fun purchase(merchantId: Int, amount: String) {
        val url = AccountUi.call(server, "POST", "merchant-accesses/me/webView/$merchantId").get("result").asString
        val click = Uri.parse(url).getQueryParameter("click")
        AccountUi.call(server, "GET", url.substringBefore("?") + "/order?click=$click&amount=$amount")
    }

    /** A transfer of [amount] USD as the transfer screens request it; returns the transfer number. */
    private fun transfer(guaranteed: Boolean, amount: String) {
        val password = AccountUi.call(server, "POST", "users/me/validate_password",
            AccountUi.body("password" to Crypto.encrypt(app, "Reader123"))).getAsJsonObject("result").get("passwordToken").asString
        val token = AccountUi.call(server, "POST", "transfers/me/start", AccountUi.body("passwordToken" to password))
            .getAsJsonObject("result").get("transferToken").asString
        val kind = if (guaranteed) "usdt" else "sg"
        val rate = AccountUi.call(server, "POST", "transfers/$kind/confirm/me", AccountUi.body("transferToken" to token, "amount" to amount))
            .getAsJsonObject("result").get("sgRate").asString
        val done = AccountUi.call(server, "POST", "transfers/$kind/me",
            AccountUi.body("transferToken" to token, "amount" to amount, "sgRate" to rate, "to" to ADDRESS))
        assertTrue(done.toString(), done.has("result"))
    }

    /** Opens the account menu and its row [row]. */
    private fun open(row: Int): AccountUi = AccountUi(server).openAccount().apply {
        tapInList(R.id.rvUserDetail, app.getString(row))
    }

    /** Lets the app's requests in flight answer here, not in the next test. */
    @After
    fun settle() = StubUser.settle()

    @Test
    fun shoppingHistoryListsThePurchasesPageByPage() {
        AccountUi.signIn(server)
        repeat(20) { purchase(1, "${100 + it}") }
        val ui = open(R.string.common_shopping_history)
        assertTrue(ui.top is PurchaseHistoryFragment)
        assertTrue(ui.texts().toString(), "Northwind Outfitters" in ui.texts())
        ui.scrollToEnd(R.id.rvPurchase)
        ui.scrollToEnd(R.id.rvPurchase)
        // 20 purchases, the first-purchase bonus and the sign-up bonus: the second page holds the last two.
        assertEquals(22, ui.find<androidx.recyclerview.widget.RecyclerView>(R.id.rvPurchase).adapter!!.itemCount)
        assertTrue(ui.texts().toString(), "Sign-up bonus" in ui.texts())
    }

    @Test
    fun aPurchaseOpensItsDetailWithTheBonusRows() {
        AccountUi.signIn(server)
        val ui = open(R.string.common_shopping_history)
        ui.tapInList(R.id.rvPurchase, "Sign-up bonus")
        assertTrue(ui.top is PurchaseDetailFragment)
        assertTrue(ui.texts().toString(), app.getString(R.string.purchase_detail_number) in ui.texts())
        ui.scrollToEnd(R.id.rvPurchaseDetail)
        val texts = ui.texts()
        assertTrue(texts.toString(), "Sign-up bonus" in texts)
        assertTrue(texts.toString(), "About bonuses" in texts)
    }

    @Test
    fun marketValueHistoryListsTheTransfersAndOpensOne() {
        AccountUi.signIn(server)
        purchase(1, "1000")
        transfer(guaranteed = false, amount = "20")
        val ui = open(R.string.common_market_transfer_history)
        assertTrue(ui.top is MarketValueSalesHistoryFragment)
        ui.tap(ADDRESS)
        assertTrue(ui.top is MarketValueDetailFragment)
        assertTrue(ui.texts().toString(), ui.texts().any { it.startsWith("T0") })
        ui.scrollToEnd(R.id.rvMarketValueHistoryDetail)
        assertTrue(ui.texts().toString(), app.getString(R.string.common_market_value) in ui.texts())
    }

    @Test
    fun guaranteedValueHistoryListsTheTransfersAndOpensOne() {
        AccountUi.signIn(server)
        purchase(1, "1000")
        transfer(guaranteed = true, amount = "20")
        val ui = open(R.string.common_guaranteed_transfer_history)
        assertTrue(ui.top is GuaranteedFragment)
        ui.tap(ADDRESS)
        assertTrue(ui.top is GuaranteedDetailFragment)
        assertTrue(ui.texts().toString(), ui.texts().any { it.startsWith("T0") })
        ui.scrollToEnd(R.id.recyclerView)
        assertTrue(ui.texts().toString(), app.getString(R.string.common_guaranteed_value) in ui.texts())
    }
}
