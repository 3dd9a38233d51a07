/*
 * Drives MainActivity under Robolectric against one StubServer shared by the class. One test
 * checks the first screen: Home with three tabs and the merchant list selected. The other signs in
 * an account stored with region "EU" through Home's user icon and goes back to Home. It then
 * expects a dialog naming Germany, the account's region changed to "DE" on the server, and the
 * region picker after the dialog's "Yes". The base URL is set once for the class, so both tests
 * use the same server.
 */
package com.sg.melvono

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.TestSession
import app.common.PreferencesStore
import app.common.SessionStore
import app.common.getCurrentFragment
import com.sg.melvono.home.userdetail.region.AllPhoneRegionFragment
import com.google.android.material.tabs.TabLayout
import com.sg.melvono.auth.LoginFragment
import com.sg.melvono.home.StubUser
import com.sg.melvono.home.main.HomeFragment
import com.sg.melvono.home.userdetail.UserDetailFragment
import com.socialgood_foundation.sg_app_android.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start(0)
            // Set once here rather than before each test, so every activity built in this class
            // uses this server.
            System.setProperty("api.base.url", server.baseUrl())
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** Lets the app's requests in flight answer here, not in the next test. */
    @After
    fun settle() = StubUser.settle()

    @Test
    fun startsOnHomeWithItsThreeTabs() {
        PreferencesStore.put("TRACKING_ONBOARDING_COMPLETION", true) // the onboarding shows over Home on the first start only
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work the launch posted to the main looper, so the fragment container is filled
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment)
        val tabs = activity.findViewById<TabLayout>(R.id.homeTabLayout)
        assertEquals(3, tabs.tabCount)
        assertEquals(activity.getString(R.string.merchant_list_title), tabs.getTabAt(tabs.selectedTabPosition)!!.text)
    }

    @Test
    fun aUserOfAFormerRegionIsMovedToItsSuccessorOnSignInAndOfferedThePicker() {
        PreferencesStore.preferences.edit().clear().commit() // signed out, whatever an earlier test class left
        PreferencesStore.put("TRACKING_ONBOARDING_COMPLETION", true)
        TestSession.activate(server, "migrant@example.com", "Member123", region = "EU")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tries at most 500 times, idling the main looper and sleeping 10 ms whenever the
        // condition is still false, so it waits about 5 seconds at most. It never fails by itself;
        // a timeout shows up as the cast or assertion after it failing.
        fun idleUntil(done: () -> Boolean) = repeat(500) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // Signed in from Home's user icon; the account menu it asked for opens, and Home, shown again, migrates the user.
        activity.findViewById<android.view.View>(R.id.imgUser).performClick()
        idleUntil { activity.getCurrentFragment() is LoginFragment }
        val login = activity.getCurrentFragment() as LoginFragment
        login.binding.btnLoginEmail.performClick() // the sign-up screen's "Log in" shows the sign-in form
        login.binding.edtEmail.setText("migrant@example.com")
        login.binding.edtPassword.setText("Member123")
        Thread.sleep(850)
        login.binding.btnLoginEmail.performClick()
        idleUntil { activity.getCurrentFragment() is UserDetailFragment }
        activity.onBackPressed()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.migration_shopping_region_message, "Germany"), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Reads the user detail again through the test session's own repository, showing the
        // region was changed on the server and not only in the dialog.
        assertEquals("DE", TestSession.success(TestSession.component.userRepository().getUserDetail("en")).result!!.regionCode)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // "Yes"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.getCurrentFragment() is AllPhoneRegionFragment)
        // Signs out and idles, so the session change is handled inside this test rather than in a
        // later one.
        SessionStore.instance.clearToken()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
