/*
 * Robolectric tests for app work that runs behind the screens, against one StubServer shared by
 * the class. Each test points the app at the server, clears the stored token and sets an
 * onboarding preference. It then either signs a new user up through TestSession or works signed
 * out. Asynchronous results are awaited by polling: idle the main looper, sleep 10 ms, and repeat
 * up to 300 times until the value appears.
 */
package app

import android.Manifest
import android.os.Looper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import app.TestSession.component
import app.TestSession.success
import app.common.AdjustTracker
import app.common.FlagStore
import app.common.PreferencesStore
import app.common.SessionStore
import com.google.android.material.tabs.TabLayout
import com.sg.melvono.MainActivity
import com.sg.melvono.auth.LoginViewModel
import com.sg.melvono.home.StubUser
import com.sg.melvono.home.main.HomeViewModel
import com.socialgood_foundation.sg_app_android.R
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.server.StubServer

/** The jobs without a screen: headers and tokens, the 401 message, the session, analytics, the pending tap, the balance refresh. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before each test and ahead of any request, so the app's calls go to this server.
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
        PreferencesStore.put("TRACKING_ONBOARDING_COMPLETION", true)
    }

    @After
    fun tearDown() {
        // Token rotation is cleared so that one test's setting does not carry into the next.
        System.clearProperty("stub.server.token.rotateSeconds")
        StubUser.settle()
    }

    @Test
    fun requestsCarryTheAppHeadersAndTheRotatedTokenIsUsedNext() {
        val first = TestSession.signIn(server, "headers@example.com")
        // From here the server rotates the token with a zero-second period. The asserts expect the
        // next request still to send the first token and the app to store a different one from the
        // response.
        System.setProperty("stub.server.token.rotateSeconds", "0")
        success(component.userRepository().getUserDetail("en"))
        assertEquals("Bearer $first", server.lastHeaders.getFirst("Authorization"))
        assertEquals("en", server.lastHeaders.getFirst("SG-App-Locale"))
        assertEquals("com.socialgood_foundation.sg_app_android", server.lastHeaders.getFirst("SG-App-Bundle-Id"))
        val rotated = SessionStore.instance.token
        assertNotEquals(first, rotated)
        success(component.userRepository().getUserDetail("en"))
        assertEquals("Bearer $rotated", server.lastHeaders.getFirst("Authorization"))
    }

    @Test
    fun aRejectedTokenWhileSignedInShowsTheUnauthorizedMessage() {
        SessionStore.instance.saveToken("not-a-token", false)
        val home = HomeViewModel(component.userRepository(), component.referralCampaignRepository())
        home.loadUserInfo(appLanguage = "en")
        // Waits up to about 3 s of sleeps, plus looper work, for the snackbar; once the snackbar
        // is set, the remaining rounds do nothing.
        repeat(300) { if (home.snackbarMessage.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(app.getString(R.string.error_message_unauthorized), home.snackbarMessage.value)
    }

    @Test
    fun theSessionSurvivesARestartOfTheActivity() {
        TestSession.signIn(server, "session@example.com")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.recreate()
        assertTrue(SessionStore.instance.isLoggedIn())
        assertEquals("session@example.com", SessionStore.instance.userInfo!!.email)
    }

    @Test
    fun screenViewsAndAdjustEventsReachTheirServices() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<TabLayout>(R.id.homeTabLayout)
        tabs.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Both screens must appear as &cd=<name> in at least one hit logged under this tag after
        // startup and the first tab's selection. The hits are printed on failure.
        val hits = ShadowLog.getLogs().filter { it.tag == "AnalyticsStandIn" }.map { it.msg }
        assertTrue(hits.toString(), listOf("MerchantList", "StakingGuide").all { screen -> hits.any { "&cd=$screen" in it } })
        // On a device INTERNET is granted at install; Robolectric grants nothing, so the app's Adjust
        // start is repeated once it is granted.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Sandbox environment and verbose logging, so the tracked event appears in the log under
        // the Adjust tag.
        Adjust.onCreate(AdjustConfig(app, app.getString(R.string.adjust_app_token), AdjustConfig.ENVIRONMENT_SANDBOX).apply { setLogLevel(LogLevel.VERBOSE) })
        Adjust.onResume()
        AdjustTracker.instance.trackEvent("6tfhh0")
        // The event is logged asynchronously, so the log is polled up to 300 times at 10 ms.
        repeat(300) { if (ShadowLog.getLogs().none { it.tag == "Adjust" && "6tfhh0" in it.msg }) Thread.sleep(10) }
        assertTrue(ShadowLog.getLogs().any { it.tag == "Adjust" && "6tfhh0" in it.msg })
    }

    @Test
    fun aTapInterruptedBySignInIsReplayedAfterIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        var replayed = false
        // A pending action is stored on the activity's HomeViewModel; replayed records whether it
        // ran.
        ViewModelProvider(activity)[HomeViewModel::class.java].actionEvent.value = { replayed = true }
        // The test expects the activity to answer a null login navigation by running the pending
        // action once the looper idles.
        ViewModelProvider(activity)[LoginViewModel::class.java].navigation.value = null
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(replayed)
    }

    @Test
    fun thePushFlagReloadsTheBalance() {
        TestSession.signIn(server, "refresh@example.com")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.homeTabLayout).getTabAt(0)!!.select()
        // The repository's balance LiveData. The loop first waits for the load that opening the
        // first tab starts.
        val balance = component.userRepository().balanceHistory
        repeat(300) { if (balance.value?.responseBalanceHistory == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // Cleared so that the non-null value awaited below can only come from a reload, which
        // setting the flag is expected to start.
        balance.value = null
        FlagStore.instance.setFlag(true)
        repeat(300) { if (balance.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertNotNull(balance.value?.responseBalanceHistory)
    }
}
