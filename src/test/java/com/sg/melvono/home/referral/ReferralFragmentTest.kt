/*
 * Checks the referral screen and the referral history against StubServer, using users created
 * through StubUser.signUp. That call returns the new user's referral code and leaves that user's
 * token in SessionStore. The first test opens the referral screen, waits for the server's code,
 * copies it with a tap and then opens the rewards FAQ page. The second test signs up an inviter,
 * then a friend using the inviter's code, and restores the inviter's token. It then expects one
 * history row whose result shows one pending and zero approved referrals.
 */
package com.sg.melvono.home.referral

import android.content.ClipboardManager
import android.content.Context
import app.common.SessionStore
import com.sg.melvono.home.StubUser
import com.sg.melvono.home.StubUser.top
import com.sg.melvono.home.StubUser.waitFor
import com.sg.melvono.home.shoppingwebview.WebViewFragment
import com.sg.melvono.home.userdetail.referralhistory.ReferralHistoryFragment
import com.sg.melvono.home.userdetail.referralhistory.detail.ReferralDetailFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Refer and earn, the referral history and one campaign's result against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReferralFragmentTest {
    companion object {
        private lateinit var server: StubServer
        /**
         * Shared by both tests so that every address in the class run differs.
         */
        private var users = 0

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Before
    fun pointAtServer() {
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
    }

    /** Lets the app's requests in flight answer here, not in the next test. */
    @After
    fun settle() = StubUser.settle()

    @Test
    fun referAndEarnShowsTheUsersCodeAndCopiesIt() {
        val code = StubUser.signUp(server, "referrer${++users}@example.com")
        val activity = StubUser.launch()
        activity.merchantView.showReferral(null)
        val referral = activity.top<ReferralFragment>()
        // The code shown must equal the one returned at sign-up, not merely be non-empty.
        waitFor("the campaign") { referral.binding.tvReferralCode.text.toString() == code }

        referral.binding.tvReferralCode.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Tapping the code is expected to place it as the first item of the system clipboard.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())

        referral.binding.referralRewardsFaqLayout.performClick()
        val faq = activity.top<WebViewFragment>()
        assertEquals("https://helpdesk.example/hc/en-us/articles/900003045766", shadowOf(faq.webView).lastLoadedUrl)
    }

    @Test
    fun historyListsTheServersPerformancesAndARowOpensItsResult() {
        val code = StubUser.signUp(server, "inviter${++users}@example.com")
        // The inviter's token is kept here because signing up the friend replaces the session.
        val inviter = SessionStore.instance.token
        StubUser.signUp(server, "friend$users@example.com", referralCode = code)
        // Restores the inviter as the signed-in user, so the history opened below is the
        // inviter's.
        SessionStore.instance.saveToken(inviter, false)

        val activity = StubUser.launch()
        activity.referralView.openReferralHistory()
        val history = activity.top<ReferralHistoryFragment>()
        // The single referral made above is expected to give exactly one month row.
        waitFor("the month's row") { history.binding.historyList.childCount == 1 }

        history.binding.historyList.getChildAt(0).performClick()
        val result = activity.top<ReferralDetailFragment>()
        // The friend's sign-up counts as pending and is not yet approved.
        assertEquals("1", result.binding.pendingCountRow.value.text.toString())
        assertEquals("0", result.binding.approvedCountRow.value.text.toString())
    }
}
