/*
 * Checks how UserRepository turns failed requests into AppError values. A call made with no
 * session token must end as a 401 ApiError carrying the session-expired text. A call to a port
 * with no listener must end as a NetworkError with the timed-out message. One StubServer serves
 * the whole class, and before each test the API base URL is pointed at it and the token is
 * cleared.
 */
package app.repository

import android.os.Looper
import app.common.SessionStore
import app.di.network.NetworkModule
import app.network.AppError
import app.network.Resource
import com.socialgood_foundation.sg_app_android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
import java.net.ServerSocket

/** How the repositories map failures to AppError, against the stand-in server. */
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
        // Starting signed out is what makes the first test's request come back as 401.
        SessionStore.instance.clearToken()
    }

    /** Delivers the session's posted values, which the next test's looper would otherwise never run. */
    @After
    fun deliverPosts() = shadowOf(Looper.getMainLooper()).idle()

    private fun repository() = NetworkModule.INSTANCE.run { UserRepository(createNotificationService(createRetrofit(createOkHttpClient()))) }

    /**
     * Runs the flow to completion and keeps only its last emission, so every earlier emission is
     * dropped.
     */
    private fun <T> result(flow: Flow<Resource<T>>): Resource<T> = runBlocking { flow.toList().last() }

    @Test
    fun missingTokenIsTheSessionExpiredError() {
        val error = (result(repository().getUserDetail("en")) as Resource.ResourceError).error as AppError.ApiError<*>
        assertEquals(401, error.code)
        assertEquals(app.getString(R.string.error_message_session_expired), error.messageCode)
    }

    @Test
    fun droppedConnectionIsTheNetworkError() {
        // Port 0 picks a free port, and closing the socket at once leaves nothing listening there,
        // so the request's connection fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("api.base.url", "http://127.0.0.1:$closedPort/api/v1/")
        val error = (result(repository().getUserDetail("en")) as Resource.ResourceError).error as AppError.NetworkError
        assertEquals(R.string.error_message_request_timed_out, error.getMessageResId())
    }
}
