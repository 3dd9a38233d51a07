package com.sg.melvono.home

import android.os.Looper
import androidx.fragment.app.Fragment
import app.TestSession
import app.common.SessionStore
import app.common.getCurrentFragment
import com.sg.melvono.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signs a user up on the stand-in server (as the registration screens do) and drives MainActivity. */
object StubUser {
    /** Registers, verifies and activates [email] in region US (with an invitation code when given), saves the session and returns the user's own invitation code. */
    fun signUp(server: stubs.server.StubServer, email: String, referralCode: String? = null): String {
        val active = TestSession.activate(server, email, "Shopper123", "US", referralCode)
        SessionStore.instance.saveToken(active.accessToken, false)
        // saveToken posts the value; a post an earlier test left undelivered would hold it back.
        SessionStore.tokenLiveData.value = active.accessToken
        SessionStore.instance.saveUserInfo(active.user)
        return active.signupCampaign!!.referralCode!!
    }

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Runs the main looper until [done] holds (the app's requests answer on other threads). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Lets the app's requests in flight answer and runs what they queue, so none of it runs in the next test. */
    fun settle() {
        // Quiet over three polls: a request that a just-run post started has a running thread by then.
        var quietPolls = 0
        waitFor("the app's requests") {
            val quiet = Thread.getAllStackTraces().keys.none { it.state == Thread.State.RUNNABLE && (it.name.startsWith("OkHttp") || it.name.startsWith("DefaultDispatcher-worker")) } &&
                shadowOf(Looper.getMainLooper()).isIdle
            quietPolls = if (quiet) quietPolls + 1 else 0
            quietPolls == 3
        }
    }

    inline fun <reified F : Fragment> MainActivity.top(): F {
        waitFor("${F::class.java.simpleName} on top") { getCurrentFragment() is F && getCurrentFragment()!!.view != null }
        return getCurrentFragment() as F
    }
}
