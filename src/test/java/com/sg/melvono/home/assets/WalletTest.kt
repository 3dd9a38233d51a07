/*
 * Checks how MainActivity hands off to a wallet app, through MetaMask's deep link or the Coinbase
 * Wallet guide, and how the about-selling dialog closes. All of it runs against one StubServer per
 * class through a TransferSession. Apps that would be opened are read from Robolectric's record of
 * started intents rather than launched. The tall screen qualifier keeps the wallet list's rows
 * laid out, which chooseWallet needs because it searches only the list's attached children.
 */
package com.sg.melvono.home.assets

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.common.PreferencesStore
import app.driver.UiDriver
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
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Connecting a wallet, the Coinbase Wallet guide and the about-selling dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp") // the staking tab's rows all on screen
class WalletTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * A new session for each test over the class-wide server; pointAtServer runs before each test
     * and deliverPosts after it.
     */
    private val session = TransferSession(server)

    @Before
    fun pointAtServer() = session.pointAtServer()

    @After
    fun deliverPosts() = session.deliverPosts()

    /** The models a screen's Epoxy list shows. */
    private fun MainActivity.models(listId: Int): List<EpoxyModel<*>> =
        session.await { (findViewById<RecyclerView>(listId)?.adapter as? EpoxyControllerAdapter)?.takeIf { it.itemCount > 1 } }
            .copyOfModels

    /** Taps the row of the wallet list that shows [name], as a user does. */
    private fun MainActivity.chooseWallet(name: String) {
        val list = findViewById<RecyclerView>(R.id.rv_choose_wallet)
        // Polls the list's laid-out children until one has a tv_wallet_name with that exact text,
        // then taps it through UiDriver.
        UiDriver.tap(session.await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_wallet_name)?.text == name } })
        // Runs the work the tap posted, so the wallet app or guide is opened before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun metaMaskOpensTheServersDeepLinkInTheWalletApp() = session.run {
        signIn("metamask@example.com")
        PreferencesStore.put("TRACKING_ONBOARDING_COMPLETION", true) // the tour was taken at first start
        val activity = start()
        // Selects the first tab by position, where the connect wallet button is shown.
        activity.findViewById<TabLayout>(R.id.homeTabLayout).getTabAt(0)!!.select()
        UiDriver.tap(await { activity.findViewById<android.view.View>(R.id.btn_signin_connect_wallet) })
        shown<ChooseYourWalletFragment>(activity)
        activity.chooseWallet(app.getString(R.string.wallet_kind_selection_metamask))
        // Robolectric does not leave the app. The await polls until an intent has been recorded
        // and returns it.
        val opened = await { shadowOf(activity).nextStartedActivity }
        // Only the app-link prefix and the connect path with a nonce parameter are checked, not
        // the nonce's value.
        assertTrue(opened.dataString!!.startsWith("https://metamask.app.link/dapp/"))
        assertTrue(opened.dataString!!.contains("/wallet/connect?nonce="))
    }

    @Test
    fun coinbaseWalletOpensTheGuideWithTheLinkToCopy() = session.run {
        signIn("coinbase@example.com")
        val activity = start()
        // Opens the wallet choice directly through the balance view instead of a button.
        activity.balanceView.showConnectWallet(false)
        shown<ChooseYourWalletFragment>(activity)
        activity.chooseWallet(app.getString(R.string.wallet_kind_selection_coinbase))

        // The link is captured before the rebuild so the rebuilt guide can be compared with it.
        val link = shown<CoinbaseConnectingGuideFragment>(activity).url
        assertTrue(link.startsWith("https://go.cb-w.com/dapp?cb_url="))
        // Rebuilt by the system (a turn of the device), the guide keeps the link.
        val rebuilt = recreate()
        val guide = shown<CoinbaseConnectingGuideFragment>(rebuilt)
        assertEquals(link, guide.url)
        // Waits for more than one model in the guide's list before reading them.
        val steps = rebuilt.models(R.id.rv_coin_base_guide)
        // The copy step must show the very link the guide kept across the rebuild.
        assertEquals(guide.url, steps.filterIsInstance<CoinbaseGuideCopyUrlModel>().single().url)
        steps.filterIsInstance<CoinBaseGuideDownloadAppModel>().single().onClickAction!!.invoke()
        // The download step must open the app's store listing; the market URI is compared exactly.
        assertEquals("market://details?id=org.toshi", shadowOf(rebuilt).nextStartedActivity.dataString)
    }

    @Test
    fun aboutSellingClosesOnATapOutside() = session.run {
        val activity = start()
        // openWithdraw shows the about-selling dialog, and shown waits until it is the current
        // fragment.
        activity.homeView.openWithdraw()
        val dialog = shown<AboutSellingSgFragment>(activity)
        assertEquals(app.getString(R.string.ui_withdraw), dialog.binding.btnWithdraw.text.toString())
        // A tap outside the dialog's body closes it.
        dialog.binding.containerDialog.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing must remove the dialog fragment and leave no back stack entry, so Back cannot
        // bring it back.
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is AboutSellingSgFragment })
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }
}
