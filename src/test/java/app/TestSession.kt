package app

import android.os.Looper
import app.base.AppComponent
import app.base.ComponentApplication
import app.common.Crypto
import app.common.SessionStore
import app.network.Resource
import com.google.gson.JsonObject
import com.sg.melvono.model.ResponseActiveUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Signs a new user up on the stand-in server through the app's UserRepository, as the screens do. */
object TestSession {
    val component get() = (RuntimeEnvironment.getApplication() as ComponentApplication).generatedComponent() as AppComponent

    fun <T> success(flow: Flow<Resource<T>>): T = runBlocking { (flow.toList().last() as Resource.ResourceSuccess).data }

    fun body(vararg pairs: Pair<String, String?>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }

    /**
     * Registers, verifies and activates [email] as the registration screens do, in [region] (else the
     * device's) and with [referralCode] when given; returns the activation's answer (its token and user).
     */
    fun activate(server: StubServer, email: String, password: String, region: String? = null, referralCode: String? = null): ResponseActiveUser {
        val repo = component.userRepository()
        val encrypted = Crypto.encrypt(RuntimeEnvironment.getApplication(), password)
        val started = success(repo.registerUser(body("email" to email, "password" to encrypted))).result!!
        val verified = success(repo.verifyEmail(body("token" to started.emailAddressVerificationToken, "verificationCode" to server.lastCode(email)))).result!!
        return success(repo.activeUser(body("emailAddressActivationToken" to verified.emailAddressActivationToken,
            "regionCode" to region, "referralCode" to referralCode))).result!!
    }

    /** Activates [email] (see [activate]), signs in, and keeps the token in the session. */
    fun signIn(server: StubServer, email: String, password: String = "Member123", region: String? = null): String {
        val repo = component.userRepository()
        activate(server, email, password, region)
        val token = success(repo.login(body("email" to email, "password" to Crypto.encrypt(RuntimeEnvironment.getApplication(), password)))).result!!.accessToken!!
        SessionStore.instance.saveToken(token, false)
        SessionStore.instance.saveUserInfo(success(repo.getUserDetail("en")).result)
        shadowOf(Looper.getMainLooper()).idle()
        return token
    }
}
