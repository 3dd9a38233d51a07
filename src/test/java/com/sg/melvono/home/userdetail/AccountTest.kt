/*
 * Drives MainActivity's account screens through AccountUi against a StubServer shared by the
 * class. Each test checks both what the screen shows and what the server then holds, read back
 * from users/me with AccountUi.call. Before each test the app points at the server with no token.
 * Each test then signs in with AccountUi.signIn and opens the account menu, and StubUser.settle
 * lets requests still in flight answer before the next test. The tests cover the region picker's
 * server-side search, and the phone, password and email changes through their codes. They also
 * cover the phone number checks, the rank page, the news and settings rows, and signing out.
 */
package com.sg.melvono.home.userdetail

import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.common.Crypto
import app.common.SessionStore
import com.chaos.view.PinView
import com.google.firebase.auth.PhoneAuthProvider
import com.sg.melvono.home.StubUser
import com.sg.melvono.home.shoppingwebview.WebViewFragment
import com.sg.melvono.home.userdetail.phonenumberupdate.UpdatePhoneNumberFragment
import com.sg.melvono.home.userdetail.phonenumberupdate.VerifyPhoneNumberFragment
import com.sg.melvono.home.userdetail.region.AllPhoneRegionFragment
import com.socialgood_foundation.sg_app_android.R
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

/** The account jobs and the rank page from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Strings are read from this application, so they match what the screens display.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServer() {
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
    }

    /**
     * A new AccountUi on each call, already opened at the account menu.
     */
    private fun account(): AccountUi = AccountUi(server).openAccount()

    /**
     * Reads the user from the server directly, independent of what the app has cached, and returns
     * its "result" object.
     */
    private fun me() = AccountUi.call(server, "GET", "users/me").getAsJsonObject("result")

    /** Lets the app's requests in flight answer here, not in the next test. */
    @After
    fun settle() = StubUser.settle()

    @Test
    fun accountMenuShowsTheSignedInUserFromTheServer() {
        val email = AccountUi.signIn(server)
        val ui = account()
        assertTrue(ui.top is UserDetailFragment)
        val texts = ui.texts()
        assertTrue(texts.toString(), email in texts)
        assertTrue(texts.toString(), "United States" in texts)
        assertTrue(texts.toString(), "Bronze" in texts)
    }

    @Test
    fun shoppingRegionIsChangedOnTheServerFromThePicker() {
        AccountUi.signIn(server)
        val ui = account()
        ui.tap(app.getString(R.string.common_shopping_region))
        assertTrue(ui.top is AllPhoneRegionFragment)
        // Focus, text, then the IME search action; the results shown come back from the server.
        ui.find<EditText>(R.id.edtSearch).run { requestFocus(); setText("Jap"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Waits for the search reply before the list is read.
        ui.settle()
        assertTrue(ui.texts().toString(), "Japan" in ui.texts() && "Germany" !in ui.texts()) // what the server found
        // Cancel drops the search, so the full list, with Germany, returns.
        ui.tap(app.getString(R.string.ui_cancel))
        assertTrue(ui.texts().toString(), "Germany" in ui.texts()) // the full list again
        ui.tap("Japan")
        assertTrue(ui.top is UserDetailFragment)
        // The region change is checked on the server, not only on screen.
        assertEquals("JP", me().get("regionCode").asString)
        assertTrue(ui.texts().toString(), "Japan" in ui.texts())
    }

    @Test
    fun phoneNumberIsChangedThroughThePasswordAndTheCodeSent() {
        AccountUi.signIn(server)
        val ui = account()
        ui.tap(app.getString(R.string.common_phone_number))
        ui.tap(app.getString(R.string.common_yes))
        // The signed-in user's password; UpdatePhoneNumberFragment opens only if the prompt
        // accepts it.
        ui.type(R.id.edtLoginPassword, "Reader123")
        ui.tap(app.getString(R.string.ui_authenticate))
        assertTrue(ui.top is UpdatePhoneNumberFragment)
        ui.recreate() // a turn of the device keeps the password's token
        assertTrue(ui.top is UpdatePhoneNumberFragment)
        ui.find<EditText>(R.id.edtAllPhoneRegion).performClick()
        ui.settle()
        assertTrue(ui.top is AllPhoneRegionFragment)
        ui.tap("United Kingdom (GB)")
        // Picking GB fills in its dialing code, +44.
        assertEquals("+44", ui.find<EditText>(R.id.tvCodeNumber).text.toString())
        ui.type(R.id.edtPhoneNumber, "07700900123")
        ui.tap(app.getString(R.string.ui_send_code))
        assertTrue(ui.top is VerifyPhoneNumberFragment)
        // The number typed as 07700900123 is sent as +447700900123: the leading 0 is dropped after
        // +44. The code is fetched for that full number.
        ui.find<PinView>(R.id.edtCode).setText(PhoneAuthProvider.lastCode("+447700900123"))
        ui.settle()
        ui.tap(app.getString(R.string.common_yes))
        assertTrue(ui.top is UserDetailFragment)
        // The server must hold the combined number, not the typed one.
        assertEquals("+447700900123", me().get("telephoneNumber").asString)
        assertTrue(ui.texts().toString(), "+447700900123" in ui.texts())
    }

    @Test
    fun passwordIsChangedThroughTheResetCodeMailed() {
        val email = AccountUi.signIn(server)
        val ui = account()
        ui.tap(app.getString(R.string.user_detail_login_password))
        ui.tap(app.getString(R.string.common_yes))
        // The reset code the server mailed to the user's address.
        ui.find<PinView>(R.id.edtCode).setText(server.lastCode(email))
        ui.settle()
        ui.type(R.id.edtPassword, "Changed456")
        ui.type(R.id.edtPasswordConfirm, "Changed456")
        ui.tap(app.getString(R.string.ui_update_password))
        assertTrue(ui.top is UserDetailFragment)
        // Proves the new password works by logging in directly. The password is encrypted with
        // Crypto, as the app sends it.
        val login = AccountUi.call(server, "POST", "users/me/login",
            AccountUi.body("email" to email, "password" to Crypto.encrypt(app, "Changed456")))
        assertTrue(login.toString(), login.has("result"))
    }

    @Test
    fun emailIsChangedThroughThePasswordAndTheCodeMailed() {
        AccountUi.signIn(server)
        val ui = account()
        ui.tap(app.getString(R.string.common_email_address))
        ui.tap(app.getString(R.string.common_yes))
        ui.type(R.id.edtLoginPassword, "Reader123")
        ui.tap(app.getString(R.string.ui_authenticate))
        ui.type(R.id.edtEmailAddress, "changed@example.com")
        ui.tap(app.getString(R.string.ui_send_code))
        // The code is mailed to the new address, not the old one.
        ui.find<PinView>(R.id.edtCode).setText(server.lastCode("changed@example.com"))
        ui.settle()
        assertEquals("changed@example.com", me().get("email").asString)
    }

    @Test
    fun phoneNumberNeedsARegionAndAtMostTwentyDigits() {
        AccountUi.signIn(server)
        val ui = account()
        // Opens the phone number screen with a token directly, skipping the password step, which
        // other tests already cover.
        ui.activity.referralView.updatePhoneNumber("token") // where the password check leads
        ui.settle()
        // A number with no region picked must give the region-missing message.
        ui.find<EditText>(R.id.edtPhoneNumber).setText("123")
        ui.tap(app.getString(R.string.ui_send_code))
        assertTrue(ui.texts().toString(), app.getString(R.string.error_message_phone_region_missing) in ui.texts())
        ui.find<EditText>(R.id.edtAllPhoneRegion).performClick()
        ui.settle()
        ui.tap("Japan (JP)")
        // 21 digits, one over the limit of 20 named in the expected message.
        ui.find<EditText>(R.id.edtPhoneNumber).setText("1".repeat(21))
        ui.tap(app.getString(R.string.ui_send_code))
        val tooLong = app.getString(R.string.error_message_phone_number_too_long, "20")
        // The message may appear only after posted work runs, so the test waits for it.
        ui.waitFor { tooLong in ui.texts() }
        assertTrue(ui.texts().toString(), tooLong in ui.texts())
    }

    @Test
    fun membershipRankRowOpensTheRankPageTheServerGave() {
        AccountUi.signIn(server)
        val ui = account()
        ui.tap(app.getString(R.string.user_detail_membership_rank))
        val page = ui.top as WebViewFragment
        // The page must load exactly the URL the server gives as membershipRankWebviewUrl.
        assertEquals(me().get("membershipRankWebviewUrl").asString, shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun notificationCentreRowOpensTheNews() {
        AccountUi.signIn(server)
        val ui = account()
        // tapInList finds the row inside the list even when it is off-screen.
        ui.tapInList(R.id.rvUserDetail, app.getString(R.string.common_notification_center))
        assertTrue(ui.top is com.sg.melvono.home.newslist.NewsListFragment)
    }

    @Test
    fun pushNotificationRowOpensTheSystemSettings() {
        AccountUi.signIn(server)
        val ui = account()
        ui.tap(app.getString(R.string.user_detail_push_notification))
        // The settings screen is launched through the application, so its shadow records the
        // intent.
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
    }

    @Test
    fun signOutForgetsTheSessionOnTheServerAndReturnsHome() {
        AccountUi.signIn(server)
        val token = SessionStore.instance.token
        val ui = account()
        // The sign-out row sits at the end of the list.
        ui.scrollToEnd(R.id.rvUserDetail)
        ui.tap(app.getString(R.string.user_detail_sign_out))
        assertTrue(SessionStore.instance.token.isNullOrEmpty())
        assertTrue(ui.top !is UserDetailFragment)
        // The old token is restored only to query the server with it. A reply with no "result"
        // shows the server has dropped that session.
        SessionStore.instance.saveToken(token, false)
        assertTrue(AccountUi.call(server, "GET", "users/me").toString(), !AccountUi.call(server, "GET", "users/me").has("result"))
    }
}
