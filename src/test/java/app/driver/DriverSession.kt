package app.driver

import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.sg.melvono.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File
import java.util.Base64
import java.util.Date

/**
 * Not a test (its name does not end in Test): the app session of the start command. It reads
 * UiDriver commands from -Ddriver.script=FILE or standard input.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DriverSession {
    @Test
    fun session() {
        // Run by surefire (-Dtest=DriverSession) there is no Driver.main: start the server here.
        val server = if (System.getProperty("api.base.url") == null) StubServer.start(0) else null
        server?.let { System.setProperty("api.base.url", it.baseUrl()) }
        val input = System.getProperty("driver.script")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        System.getProperty("driver.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        System.getProperty("stub.facebook.user")?.let { signInToFacebook(it) }
        try {
            UiDriver(System.out).apply { start(MainActivity::class.java) }.run(input)
        } finally {
            server?.stop()
        }
    }

    /**
     * A device signed in to Facebook as [user]: the real SDK's current access token, JWT-shaped
     * (claims sub, name) as the stand-in server reads Facebook tokens.
     */
    private fun signInToFacebook(user: String) {
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val token = listOf("""{"alg":"none"}""", """{"sub":"facebook-$user","name":"$user"}""")
            .joinToString(".", postfix = ".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        AccessToken.setCurrentAccessToken(AccessToken(token, FacebookSdk.getApplicationId(), "facebook-$user", listOf("public_profile", "email"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_NATIVE, Date(System.currentTimeMillis() + 60L * 86_400_000), Date(), null))
    }
}
