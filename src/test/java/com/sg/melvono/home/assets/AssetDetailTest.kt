/*
 * Drives MainActivity against one StubServer per class to check two asset detail screens: a single
 * day's detail opened from the balance history, and the staked SG detail with its wallet
 * disconnect row. Each test runs inside a TransferSession. Its pointAtServer runs before every
 * test and its deliverPosts after. The session signs a user in, places a purchase and starts the
 * activity. The models helper reads the Epoxy controller's models directly instead of laid-out
 * rows, and polls until a predicate given by the caller accepts them.
 */
package com.sg.melvono.home.assets

import androidx.recyclerview.widget.RecyclerView
import app.common.KeyValueLevel1Model
import app.common.SessionStore
import app.common.formatBigDecimal
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.sg.melvono.MainActivity
import com.sg.melvono.home.assets.assetdetail.AssetDetailFragment
import com.sg.melvono.home.assets.assetdetail.AssetDetailStakedFragment
import com.sg.melvono.home.assets.choosewallet.ChooseYourWalletFragment
import com.sg.melvono.home.transfer.TransferSession
import com.socialgood_foundation.sg_app_android.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import wallet.keyvalue.ConnectWalletModel
import wallet.keyvalue.HeaderAssetModel

/** One day's asset detail and the staked SG detail with the wallet's disconnection. */
@RunWith(RobolectricTestRunner::class)
class AssetDetailTest {
    /**
     * Shared by every test of the class: the server starts before the first test and stops after
     * the last. Users from different tests therefore live on one server, and each test signs in
     * with its own email.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            // Set before start so the server is created with it. Cleared only after stop, so a
            // later test class starts its server without it.
            System.setProperty("stub.server.purchase.approveSeconds", "0")
            server = StubServer.start(0)
        }

        @AfterClass @JvmStatic fun stopServer() {
            server.stop()
            System.clearProperty("stub.server.purchase.approveSeconds")
        }
    }

    private val session = TransferSession(server)

    @Before
    fun pointAtServer() = session.pointAtServer()

    @After
    fun deliverPosts() = session.deliverPosts()

    /** The models a screen's Epoxy list shows (Robolectric lays out only the list's first row once they arrive). */
    private fun MainActivity.models(listId: Int, ready: (List<EpoxyModel<*>>) -> Boolean): List<EpoxyModel<*>> =
        session.await { (findViewById<RecyclerView>(listId)?.adapter as? EpoxyControllerAdapter)?.copyOfModels?.takeIf(ready) }

    /**
     * Fetches the balance history through the app's repository and takes the last 1W item. Both
     * tests call shop(200) first; an empty items1W would make last() throw, and a missing result
     * or list fails on !!.
     */
    private fun latestDay() = session.success(session.component.userRepository().fetchBalanceHistory()).result!!.items1W!!.last()

    @Test
    fun dayShowsItsEarnedSgAndOffersTheWalletAndTheStakedDetail() = session.run {
        signIn("day@example.com")
        shop(200)
        val day = latestDay()
        val activity = start()
        // Opens the day's detail through the activity's balance view instead of a tap on the
        // chart. shown then waits until that fragment is on top.
        activity.balanceView.showBalanceHistory(day, false)
        shown<AssetDetailFragment>(activity)
        // The predicate keeps polling until more than five models are present, so the header,
        // connect and staked lookups below find their rows.
        val rows = activity.models(R.id.rvAssetDetail) { it.size > 5 }
        // The expected text goes through the same common_sg_data string and formatBigDecimal the
        // screen uses, so the assert does not pin a number format.
        assertEquals(app.getString(R.string.common_sg_data, day.totalEarnedSgBalance!!.formatBigDecimal()),
            rows.filterIsInstance<HeaderAssetModel>().first().rightHeader)

        // No wallet yet: the row that connects one opens the wallet choice.
        rows.filterIsInstance<ConnectWalletModel>().single().onConnectClick!!.invoke()
        // navigateBack returns to the day detail. The models captured in rows stay usable
        // afterwards because only their callbacks are invoked.
        shown<ChooseYourWalletFragment>(activity)
        activity.navigateBack()
        // Staked SG opens its detail.
        rows.filterIsInstance<KeyValueLevel1Model>().single { it.key == app.getString(R.string.common_total_staked_sg) }.onClick!!.invoke()
        // The staked detail must receive the tapped day: its asset's balanceDate matches the day
        // fetched above.
        assertEquals(day.balanceDate, shown<AssetDetailStakedFragment>(activity).asset!!.balanceDate)
    }

    @Test
    fun disconnectingTellsTheServerAndTheDetailShowsNoWallet() = session.run {
        signIn("staked@example.com")
        shop(200)
        // Sets a wallet on the server before the activity starts, so the staked detail has a
        // disconnect row. The address is "0x" followed by 40 hex digits.
        connectWallet("0x" + "ef".repeat(20))
        val activity = start()
        // Opens the staked detail directly with the same last 1W day.
        activity.balanceView.showBalanceDetail(latestDay())
        shown<AssetDetailStakedFragment>(activity)
        // Waits until the disconnect row is among the models, then picks it. single also fails if
        // more than one row carries that label.
        val disconnect = activity.models(R.id.rvStakedDetail) { models -> models.any { it is KeyValueLevel1Model && it.key == app.getString(R.string.staked_sg_detail_disconnect_wallet_label) } }
            .filterIsInstance<KeyValueLevel1Model>().single { it.key == app.getString(R.string.staked_sg_detail_disconnect_wallet_label) }
        disconnect.onClick!!.invoke()

        // The detail rebuilds without the wallet: the connect button is back.
        activity.models(R.id.rvStakedDetail) { models -> models.any { it is ConnectWalletModel } }
        // Checks the server, not the screen: after the disconnect, the user detail's walletAddress
        // must be null.
        assertNull(success(component.userRepository().getUserDetail("en")).result!!.walletAddress)
        // The locally saved user info must also say not connected. Comparing with false makes the
        // assert fail for null as well as for true.
        assertTrue(SessionStore.instance.userInfo!!.isWalletConnected == false)
    }
}
