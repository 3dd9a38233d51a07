package com.sg.melvono.home.transfer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.TestSession
import app.base.AppComponent
import app.base.ComponentApplication
import app.common.Crypto
import app.common.SessionStore
import app.network.Resource
import com.google.gson.JsonObject
import com.sg.melvono.MainActivity
import com.sg.melvono.home.StubUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.URL
import java.time.Duration

const val PASSWORD = "Transfer123"

/** A signed-in user of the stand-in server, with what the transfer screens need: approved SG, a wallet. */
class TransferSession(private val server: StubServer) {
    val app get() = RuntimeEnvironment.getApplication()
    val component get() = (app as ComponentApplication).generatedComponent() as AppComponent

    fun <T> success(flow: Flow<Resource<T>>): T = runBlocking { (flow.toList().last() as Resource.ResourceSuccess).data }

    fun body(vararg pairs: Pair<String, String?>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }

    /** Runs the main looper (and its frames) until read() gives a value (replies come back from OkHttp's threads). */
    fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Each test's start: the app points at the server, signed out. */
    fun pointAtServer() {
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
    }

    /** Signs the user out, runs what is posted (snackbars included) and lets the requests this starts answer, which the next test's looper would otherwise run. */
    fun deliverPosts() {
        SessionStore.instance.clearToken()
        SessionStore.instance.clearUserInfo()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        StubUser.settle()
    }

    fun signIn(email: String, region: String? = null) {
        val repo = component.userRepository()
        TestSession.activate(server, email, PASSWORD)
        SessionStore.instance.saveToken(success(repo.login(body("email" to email, "password" to password())))!!.result!!.accessToken, false)
        if (region != null) success(repo.updateRegion(false, region))
        loadProfile()
    }

    private fun password() = Crypto.encrypt(app, PASSWORD)

    /** The user's profile as the app keeps it after sign-in. */
    fun loadProfile() = SessionStore.instance.saveUserInfo(success(component.userRepository().getUserDetail("en")).result)

    /** The user shops at store 1 and the store reports an order (approved at once: stub.server.purchase.approveSeconds=0). */
    fun shop(amount: Int) {
        val shopUrl = success(component.merchantRepository().merchantsAccess(1, "", "US"))!!.result!!
        URL(shopUrl.replace("?", "/order?") + "&amount=$amount").readText()
    }

    /** Connects a wallet as the wallet app would: on the server's page behind the MetaMask link. */
    fun connectWallet(address: String) {
        val link = success(component.userRepository().loadConnectMetamask("en")).result!!.url.toString()
        val nonce = link.substringAfter("nonce=").substringBefore("&")
        URL(server.baseUrl().substringBefore("/api/") + "/wallet/connect?nonce=$nonce&address=$address").readText()
        loadProfile()
    }

    /** The password token the password prompt hands back. */
    fun passwordToken(): String = success(component.userRepository().validatePassword(body("password" to password()))).result!!.passwordToken!!

    private var controller: ActivityController<MainActivity>? = null

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    /** The activity as the system rebuilds it (a turn of the device), with the fragments it had. */
    fun recreate(): MainActivity = controller!!.recreate().get()

    /** An app link reaching the running activity (an exchange's sign-in redirect). */
    fun newIntent(intent: Intent) {
        controller!!.newIntent(intent)
    }

    inline fun <reified F : Fragment> shown(activity: MainActivity): F =
        await { activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.takeIf { it.view != null && it.isResumed } }

    /** Every text on screen (the snackbar's included). */
    fun texts(activity: MainActivity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
