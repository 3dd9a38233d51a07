package com.sg.melvono.home

import android.os.Looper
import androidx.fragment.app.Fragment
import app.common.Crypto
import app.common.SessionStore
import app.common.getCurrentFragment
import app.di.network.NetworkModule
import app.network.Resource
import app.repository.UserRepository
import com.google.gson.JsonObject
import com.sg.melvono.MainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs a user up on the stand-in server (as the registration screens do) and drives MainActivity. */
object StubUser {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun repository() = NetworkModule.INSTANCE.run { UserRepository(createUserService(createRetrofit(createOkHttpClient()))) }

    private fun <T> result(flow: Flow<Resource<T>>): T = runBlocking {
        when (val last = flow.toList().last()) {
            is Resource.ResourceSuccess -> last.data
            is Resource.ResourceError -> throw AssertionError("request failed: " + last.error.message)
            else -> throw AssertionError("no result")
        }
    }

    private fun body(vararg pairs: Pair<String, String?>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }

    /** Registers, verifies and activates [email] in region US (with an invitation code when given), saves the session and returns the user's own invitation code. */
    fun signUp(server: stubs.server.StubServer, email: String, referralCode: String? = null): String {
        val repo = repository()
        val started = result(repo.registerUser(body("email" to email, "password" to Crypto.encrypt(app, "Shopper123"))))
        val verified = result(repo.verifyEmail(body("token" to started.result!!.emailAddressVerificationToken,
            "verificationCode" to server.lastCode(email))))
        val active = result(repo.activeUser(body("emailAddressActivationToken" to verified.result!!.emailAddressActivationToken,
            "regionCode" to "US", "referralCode" to referralCode))).result!!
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
    fun settle() = waitFor("the app's requests") {
        Thread.getAllStackTraces().keys.none { it.state == Thread.State.RUNNABLE && (it.name.startsWith("OkHttp") || it.name.startsWith("DefaultDispatcher-worker")) }
    }

    inline fun <reified F : Fragment> MainActivity.top(): F {
        waitFor("${F::class.java.simpleName} on top") { getCurrentFragment() is F && getCurrentFragment()!!.view != null }
        return getCurrentFragment() as F
    }
}
