package app.repository

import android.os.Looper
import app.common.Crypto
import app.common.SessionStore
import app.di.network.NetworkModule
import app.network.AppError
import app.network.Resource
import com.google.gson.JsonObject
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.ServerSocket

/** The repositories' rules against the stand-in server: what a request carries and how failures map to AppError. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServer() {
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
    }

    /** Delivers the session's posted values, which the next test's looper would otherwise never run. */
    @After
    fun deliverPosts() = shadowOf(Looper.getMainLooper()).idle()

    private fun repository() = NetworkModule.INSTANCE.run { UserRepository(createUserService(createRetrofit(createOkHttpClient()))) }

    private fun <T> result(flow: Flow<Resource<T>>): Resource<T> = runBlocking { flow.toList().last() }

    private fun body(vararg pairs: Pair<String, String?>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }

    private fun login(email: String, password: String) =
        result(repository().login(body("email" to email, "password" to Crypto.encrypt(app, password))))

    @Test
    fun signedUpUserLogsInWithTheEncryptedPasswordAndReadsProfileWithTheToken() {
        val repo = repository()
        val started = result(repo.registerUser(body("email" to "reader@example.com", "password" to Crypto.encrypt(app, "Reader123"))))
        val token = (started as Resource.ResourceSuccess).data.result!!.emailAddressVerificationToken
        val verified = result(repo.verifyEmail(body("token" to token, "verificationCode" to server.lastCode("reader@example.com"))))
        val activation = (verified as Resource.ResourceSuccess).data.result!!.emailAddressActivationToken
        assertTrue(result(repo.activeUser(body("emailAddressActivationToken" to activation))) is Resource.ResourceSuccess)

        val loggedIn = login("reader@example.com", "Reader123") as Resource.ResourceSuccess
        SessionStore.instance.saveToken(loggedIn.data.result!!.accessToken, false)
        val profile = result(repo.getUserDetail("en")) as Resource.ResourceSuccess
        assertEquals("reader@example.com", profile.data.result!!.email)
    }

    @Test
    fun wrongPasswordGivesTheAppMessageAndRepeatedFailuresTheCaptcha() {
        val first = login("nobody@example.com", "Wrong1234") as Resource.ResourceError
        assertEquals(app.getString(R.string.error_message_email_or_password_incorrect), first.error.messageCode)
        repeat(4) { login("nobody@example.com", "Wrong1234") }
        val blocked = (login("nobody@example.com", "Wrong1234") as Resource.ResourceError).error as AppError.CaptchaError
        assertEquals(429, blocked.code)
        assertTrue(blocked.description.startsWith(server.baseUrl().substringBefore("/api/")))
    }

    @Test
    fun missingTokenIsTheSessionExpiredError() {
        val error = (result(repository().getUserDetail("en")) as Resource.ResourceError).error as AppError.ApiError<*>
        assertEquals(401, error.code)
        assertEquals(app.getString(R.string.error_message_session_expired), error.messageCode)
    }

    @Test
    fun droppedConnectionIsTheNetworkError() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("api.base.url", "http://127.0.0.1:$closedPort/api/v1/")
        val error = (result(repository().getUserDetail("en")) as Resource.ResourceError).error as AppError.NetworkError
        assertEquals(R.string.error_message_request_timed_out, error.getMessageResId())
    }
}
