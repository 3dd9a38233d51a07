package com.sg.melvono.home.staking

import android.os.Looper
import app.base.AppComponent
import app.common.Crypto
import app.common.SessionStore
import app.home.textwallet.ConnectedWalletModel
import app.home.textwallet.WalletSignInModel
import app.network.Resource
import com.google.gson.JsonObject
import com.sg.melvono.base.BaseApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.URL

/** J44: the wallet part of the staking guide follows the session and the server's user. */
@RunWith(RobolectricTestRunner::class)
class StakingControllerTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T> result(flow: Flow<Resource<T>>): T = runBlocking { (flow.toList().last() as Resource.ResourceSuccess).data }

    private fun body(vararg pairs: Pair<String, String?>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }

    private fun models(controller: StakingController): List<Any> {
        controller.requestModelBuild()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.adapter.copyOfModels
    }

    @Test
    fun showsSignInWhenLoggedOutAndTheConnectedWalletOnceTheUserHasOne() {
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
        val controller = StakingController(app, {}, {})
        val signIn = models(controller).filterIsInstance<WalletSignInModel>().single()
        assertEquals(false, signIn.signIn)
        assertEquals(0, models(controller).filterIsInstance<ConnectedWalletModel>().size)

        // Sign up, connect a wallet on the server's page, and read the user back as the app does.
        val repo = ((app as BaseApplication).generatedComponent() as AppComponent).userRepository()
        val password = Crypto.encrypt(app, "Staker123")
        val token = result(repo.registerUser(body("email" to "staker@example.com", "password" to password))).result!!.emailAddressVerificationToken
        val code = server.lastCode("staker@example.com")
        val activation = result(repo.verifyEmail(body("token" to token, "verificationCode" to code))).result!!.emailAddressActivationToken
        result(repo.activeUser(body("emailAddressActivationToken" to activation)))
        SessionStore.instance.saveToken(result(repo.login(body("email" to "staker@example.com", "password" to password))).result!!.accessToken, false)
        val address = "0x" + "ab".repeat(20)
        URL(result(repo.loadConnectWalletConnect("en")).result!!.url + "&address=" + address).readText()
        SessionStore.instance.saveUserInfo(result(repo.getUserDetail("en")).result)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, models(controller).filterIsInstance<WalletSignInModel>().size)
        assertEquals(address, models(controller).filterIsInstance<ConnectedWalletModel>().single().walletAddress)
    }
}
