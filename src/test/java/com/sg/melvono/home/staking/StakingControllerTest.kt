/*
 * Checks that the staking tab's wallet rows follow the session and the user the server reports.
 * Signed out, the tab shows exactly one sign-in row, with signIn false, and no connected-wallet
 * row. Once the user is signed in and a wallet is connected on the server's page, the sign-in row
 * is gone and the connected address shows. stakingRows builds a new MainActivity on each call, so
 * the second read starts from the session saved just before it. The StubServer is started once for
 * the class and serves every request.
 */
package com.sg.melvono.home.staking

import android.os.Looper
import app.TestSession
import app.common.PreferencesStore
import app.common.SessionStore
import app.home.textwallet.ConnectedWalletModel
import app.home.textwallet.WalletSignInModel
import com.google.android.material.tabs.TabLayout
import com.sg.melvono.MainActivity
import com.sg.melvono.home.StubUser
import com.sg.melvono.home.main.HomeFragment
import com.socialgood_foundation.sg_app_android.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.URL

/** The wallet part of the staking tab follows the session and the server's user. */
@RunWith(RobolectricTestRunner::class)
class StakingControllerTest {
    companion object {
        /**
         * Shared by every test of the class; set in startServer before any test instance reads it.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The staking tab's rows, as MainActivity shows them once the user taps "Staking". */
    private fun stakingRows(): List<Any> {
        // A new activity on each call, so it starts from whatever SessionStore holds at that
        // moment.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The !! fails the test if the layout has no tab at position 0.
        activity.findViewById<TabLayout>(R.id.homeTabLayout).getTabAt(0)!!.select()
        // Runs the work queued by the tab selection so that HomeFragment and its child fragments
        // exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one HomeFragment is attached.
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val staking = home.childFragmentManager.fragments.filterIsInstance<StakingFragment>().single()
        // The idle that follows lets any build queued on the main looper finish before
        // copyOfModels is read.
        staking.controller.requestModelBuild()
        shadowOf(Looper.getMainLooper()).idle()
        return staking.controller.adapter.copyOfModels
    }

    /** Lets the app's requests in flight answer here, not in the next test. */
    @After
    fun settle() = StubUser.settle()

    @Test
    fun showsSignInWhenLoggedOutAndTheConnectedWalletOnceTheUserHasOne() {
        // Set before stakingRows builds the activity, so the app's requests go to this class's
        // server.
        System.setProperty("api.base.url", server.baseUrl())
        PreferencesStore.put("TRACKING_ONBOARDING_COMPLETION", true)
        // The signed-out case must not inherit a token left by an earlier test.
        SessionStore.instance.clearToken()
        val signedOut = stakingRows()
        // single() also asserts that there is exactly one sign-in row.
        assertEquals(false, signedOut.filterIsInstance<WalletSignInModel>().single().signIn)
        assertEquals(0, signedOut.filterIsInstance<ConnectedWalletModel>().size)

        // Signed in, with a wallet connected on the server's page.
        TestSession.signIn(server, "staker@example.com")
        val repo = TestSession.component.userRepository()
        // "0x" followed by 40 hex digits ("ab" twenty times); the connected-wallet row must show
        // this exact string.
        val address = "0x" + "ab".repeat(20)
        // Fetches the connect link from the server and requests it with the address appended,
        // which connects the wallet on the server's side. readText() performs the request and
        // drops the body, and the !! fails if the server returns no result.
        URL(TestSession.success(repo.loadConnectWalletConnect("en")).result!!.url + "&address=" + address).readText()
        // The activity built next starts from this user, as the server now reports it, wallet
        // included.
        SessionStore.instance.saveUserInfo(TestSession.success(repo.getUserDetail("en")).result)

        val signedIn = stakingRows()
        assertEquals(0, signedIn.filterIsInstance<WalletSignInModel>().size)
        // single() asserts exactly one connected-wallet row and reads its address.
        assertEquals(address, signedIn.filterIsInstance<ConnectedWalletModel>().single().walletAddress)
    }
}
