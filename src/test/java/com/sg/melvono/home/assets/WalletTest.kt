package com.sg.melvono.home.assets

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.home.coinbaseguide.ChooseWalletModel
import app.home.textwallet.WalletSignInModel
import com.google.android.material.tabs.TabLayout
import app.home.coinbaseguide.CoinBaseGuideDownloadAppModel
import app.home.coinbaseguide.CoinbaseGuideCopyUrlModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.sg.melvono.MainActivity
import com.sg.melvono.home.aboutsellingsg.AboutSellingSgFragment
import com.sg.melvono.home.assets.choosewallet.ChooseYourWalletFragment
import com.sg.melvono.home.assets.choosewallet.CoinbaseConnectingGuideFragment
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
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Connecting a wallet (J48), the Coinbase Wallet guide (J49) and the about-selling dialog (J50). */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val session = TransferSession(server)

    @Before
    fun pointAtServer() = session.pointAtServer()

    @After
    fun deliverPosts() = session.deliverPosts()

    /** The models a screen's Epoxy list shows (Robolectric lays out only the list's first row once they arrive). */
    private fun MainActivity.models(listId: Int): List<EpoxyModel<*>> =
        session.await { (findViewById<RecyclerView>(listId)?.adapter as? EpoxyControllerAdapter)?.takeIf { it.itemCount > 1 } }
            .copyOfModels

    /** Taps a wallet of the list, as its row's click listener does. */
    private fun MainActivity.chooseWallet(name: String) =
        models(R.id.rv_choose_wallet).filterIsInstance<ChooseWalletModel>().single { it.walletName == name }.onClickAction!!.invoke()

    @Test
    fun metaMaskOpensTheServersDeepLinkInTheWalletApp() = session.run {
        signIn("metamask@example.com")
        val activity = start()
        activity.findViewById<TabLayout>(R.id.homeTabLayout).getTabAt(0)!!.select()
        activity.models(R.id.rv_staking_guide).filterIsInstance<WalletSignInModel>().first().onButtonClick!!.invoke()
        shown<ChooseYourWalletFragment>(activity)
        activity.chooseWallet(app.getString(R.string.wallet_kind_selection_metamask))
        val opened = await { shadowOf(activity).nextStartedActivity }
        assertTrue(opened.dataString!!.startsWith("https://metamask.app.link/dapp/"))
        assertTrue(opened.dataString!!.contains("/wallet/connect?nonce="))
    }

    @Test
    fun coinbaseWalletOpensTheGuideWithTheLinkToCopy() = session.run {
        signIn("coinbase@example.com")
        val activity = start()
        activity.balanceView.showConnectWallet(false)
        shown<ChooseYourWalletFragment>(activity)
        activity.chooseWallet(app.getString(R.string.wallet_kind_selection_coinbase))

        val guide = shown<CoinbaseConnectingGuideFragment>(activity)
        assertTrue(guide.url.startsWith("https://go.cb-w.com/dapp?cb_url="))
        val steps = activity.models(R.id.rv_coin_base_guide)
        assertEquals(guide.url, steps.filterIsInstance<CoinbaseGuideCopyUrlModel>().single().url)
        steps.filterIsInstance<CoinBaseGuideDownloadAppModel>().single().onClickAction!!.invoke()
        assertEquals("market://details?id=org.toshi", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aboutSellingClosesOnATapOutside() = session.run {
        val activity = start()
        activity.homeView.openWithdraw()
        val dialog = shown<AboutSellingSgFragment>(activity)
        assertEquals(app.getString(R.string.ui_withdraw), dialog.binding.btnWithdraw.text.toString())
        // A tap outside the dialog's body closes it.
        dialog.binding.containerDialog.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is AboutSellingSgFragment })
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }
}
