package app

import android.os.Looper
import app.base.AppComponent
import app.base.ComponentApplication
import app.common.Crypto
import app.common.SessionStore
import app.network.Resource
import com.google.gson.JsonObject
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

    /** Registers, verifies and activates [email] (in [region], else the device's), signs in, and keeps the token in the session. */
    fun signIn(server: StubServer, email: String, password: String = "Member123", region: String? = null): String {
        val repo = component.userRepository()
        val encrypted = Crypto.encrypt(RuntimeEnvironment.getApplication(), password)
        val started = success(repo.registerUser(body("email" to email, "password" to encrypted))).result!!
        val verified = success(repo.verifyEmail(body("token" to started.emailAddressVerificationToken, "verificationCode" to server.lastCode(email)))).result!!
        success(repo.activeUser(body("emailAddressActivationToken" to verified.emailAddressActivationToken).apply { region?.let { addProperty("regionCode", it) } }))
        val token = success(repo.login(body("email" to email, "password" to encrypted))).result!!.accessToken!!
        SessionStore.instance.saveToken(token, false)
        SessionStore.instance.saveUserInfo(success(repo.getUserDetail("en")).result)
        shadowOf(Looper.getMainLooper()).idle()
        return token
    }
}
