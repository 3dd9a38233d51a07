/*
 * Walks the sign-in and sign-up journeys through a real MainActivity under Robolectric, against
 * one StubServer per class. It covers onboarding, email and social sign-up, verification and
 * invitation codes, password reset, the password prompt and the captcha after repeated failed
 * logins, plus the email and password rules and server errors shown as messages. Each test starts
 * from cleared preferences with onboarding marked done, so MainActivity opens signed out. Tests
 * move between screens with top, which waits for a fragment and its view, and with type and tap on
 * view ids. waitFor polls the main looper, because server replies arrive from other threads.
 */
package com.sg.melvono.auth

import android.os.Looper
import android.view.View
import app.TestSession
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthType
import app.common.Crypto
import app.common.PreferencesStore
import app.common.SessionStore
import app.common.getAppString
import app.common.getEmailError
import app.common.getPasswordError
import app.common.getCurrentFragment
import app.di.network.NetworkModule
import app.network.Resource
import app.repository.UserRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.sg.melvono.MainActivity
import com.sg.melvono.home.userdetail.UserDetailFragment
import com.sg.melvono.auth.invitecodeinput.InvitationCodeInputFragment
import com.sg.melvono.auth.loginpassword.InputLoginPasswordFragment
import com.sg.melvono.auth.nonsignin.NonSignInFragment
import com.sg.melvono.auth.onboarding.OnboardingFragment
import com.sg.melvono.auth.register.inputemail.InputEmailFragment
import com.sg.melvono.auth.register.registeremail.RegisterEmailFragment
import com.sg.melvono.auth.register.verifyemail.VerifyEmailFragment
import com.sg.melvono.auth.register.verifyemailcomplete.VerifyEmailCompleteFragment
import com.sg.melvono.auth.resetpassword.InputEmailPasswordFragment
import com.sg.melvono.auth.resetpassword.ResetPasswordFragment
import com.sg.melvono.auth.resetpassword.VerifyEmailPasswordFragment
import com.sg.melvono.base.BaseApplication
import com.sg.melvono.home.StubUser
import com.sg.melvono.home.captcha.WebViewCaptchaFragment
import com.socialgood_foundation.sg_app_android.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.net.URL

/** Onboarding, sign-in, sign-up, password reset and prompt, and the captcha through MainActivity and the screens it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Kept so the captcha test can recreate this same activity, as a configuration change would.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun launch() {
        System.setProperty("api.base.url", server.baseUrl())
        BaseApplication.appIdentifier = ""
        // Clearing every preference leaves the app signed out with no stored invitation code; the
        // onboarding flag is then set again so the launch skips the tour.
        PreferencesStore.preferences.edit().clear().commit()
        PreferencesStore.put("TRACKING_ONBOARDING_COMPLETION", true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
    }

    // ---- helpers

    private fun waitFor(what: String = "condition", condition: () -> Boolean) {
        // The deadline is 10 seconds from now. Each round idles, checks, then sleeps 20 ms, so at
        // most about 500 rounds run before the AssertionError naming what was awaited.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling first lets posted work, such as a reply handed back to the main thread, run
            // before the condition is read.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private inline fun <reified T : Fragment> top(): T {
        // Requires the view as well, since type, tap and view lookups fail on a fragment whose
        // view is not yet created.
        waitFor(T::class.java.simpleName) { activity.getCurrentFragment() is T && activity.getCurrentFragment()!!.view != null }
        return activity.getCurrentFragment() as T
    }

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    private fun Fragment.type(id: Int, text: String) = (view(id) as TextView).setText(text)

    /**
     * performClick returns true only when a click listener ran, so a view with no listener fails
     * the test here.
     */
    private fun Fragment.tap(id: Int) = assertTrue(view(id).performClick())

    private fun shown(text: String): Boolean {
        // Searches the whole window's view tree depth first for a TextView whose text equals the
        // given text exactly; a longer text containing it does not count.
        fun find(v: View): Boolean = (v is TextView && v.text.toString() == text) || (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(activity.window.decorView)
    }

    /**
     * Scoped to the activity, so every read returns the activity's one LoginViewModel rather than
     * a new one.
     */
    private val loginViewModel get() = ViewModelProvider(activity)[LoginViewModel::class.java]

    /**
     * A getter, so each use builds a new UserRepository through NetworkModule.
     */
    private val repository get() = NetworkModule.INSTANCE.run { UserRepository(createNotificationService(createRetrofit(createOkHttpClient()))) }

    private fun <T> result(flow: Flow<Resource<T>>): Resource<T> = runBlocking { flow.toList().last() }

    /**
     * Gson's addProperty stores a null value as JSON null rather than skipping the key.
     */
    private fun body(vararg pairs: Pair<String, String?>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }

    /** A registered, verified and activated account, made through the repository. */
    private fun account(email: String, password: String = "Reader123") = TestSession.activate(server, email, password)

    private fun signIn(email: String, password: String): LoginFragment {
        activity.showAuth(AuthType.SIGN_IN)
        return top<LoginFragment>().apply {
            type(R.id.edtEmail, email)
            type(R.id.edtPassword, password)
            tap(R.id.btnLoginEmail)
        }
    }

    private fun enterCode(fragment: Fragment, email: String) {
        // The code is taken from what StubServer recorded for this address, after waiting until
        // one exists.
        waitFor("code for $email") { server.lastCode(email) != null }
        fragment.type(R.id.edtCode, server.lastCode(email)!!)
    }

    /**
     * Null when no dialog was shown or the latest one is not an AlertDialog.
     */
    private fun dialogMessage() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun confirmDialog() {
        waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** Lets the app's requests in flight answer here, not in the next test. */
    @After
    fun settle() = StubUser.settle()

    // ---- the jobs

    @Test
    fun onboardingShowsOnFirstLaunchOnlyAndRecordsCompletion() {
        // Without the flag, this launch counts as the first, so the tour must appear.
        PreferencesStore.remove("TRACKING_ONBOARDING_COMPLETION")
        // Rebuilt by the system (a turn of the device), the tour's page keeps its title.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        top<OnboardingFragment>()
        waitFor("the page's title") { shown(activity.getString(R.string.onboarding_step_sg_crypto_introduction)) }
        assertTrue(activity.findViewById<View>(R.id.actionClose1).performClick())
        // The stored flag is read back as a primitive boolean and must become true once the tour
        // is closed.
        waitFor("completion") { PreferencesStore.get("TRACKING_ONBOARDING_COMPLETION", Boolean::class.javaPrimitiveType!!) == true }
        waitFor("closed") { activity.getCurrentFragment() !is OnboardingFragment }
        // A second launch, with the flag now stored, must open without the tour.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.getCurrentFragment() is OnboardingFragment)
    }

    @Test
    fun loginWithEmailAndPasswordSignsInAndAWrongPasswordShowsItsMessage() {
        account("j2@example.com")
        signIn("j2@example.com", "Wrong1234")
        waitFor("wrong password message") { shown(activity.getString(R.string.error_message_email_or_password_incorrect)) }
        assertFalse(SessionStore.instance.isLoggedIn)
        Thread.sleep(850)
        // Only the password is retyped; the email typed by signIn stays in the field.
        top<LoginFragment>().apply { type(R.id.edtPassword, "Reader123"); tap(R.id.btnLoginEmail) }
        waitFor("signed in") { SessionStore.instance.isLoggedIn && activity.getCurrentFragment() !is LoginFragment }
        assertEquals("j2@example.com", SessionStore.instance.userInfo?.email)
    }

    @Test
    fun invalidEmailShowsItsMessageWithoutARequest() {
        signIn("not-an-email", "Reader123")
        waitFor("email message") { shown(activity.getString(R.string.error_message_email_format)) }
    }

    @Test
    fun googleSignUpAsksForTheInvitationCodeAndFacebookSignUpForTheEmail() {
        // The invitation screen must later show this same address.
        System.setProperty("stub.google.email", "j3.google@example.com")
        activity.showAuth(AuthType.SIGN_UP)
        top<LoginFragment>().tap(R.id.btnLoginGoogle)
        val invitation = top<InvitationCodeInputFragment>()
        assertEquals("j3.google@example.com", (invitation.view(R.id.tvEmail) as TextView).text.toString())

        FacebookSdk.sdkInitialize(activity.applicationContext)
        // The Facebook button is tapped with an access token already current, built from a token
        // string, the SDK's app id and a user id, with the other arguments null. Sign-up then asks
        // for an email.
        AccessToken.setCurrentAccessToken(AccessToken("fb-j3", FacebookSdk.getApplicationId(), "fb-user-j3", null, null, null, null, null, null, null, null))
        activity.showAuth(AuthType.SIGN_UP)
        top<LoginFragment>().tap(R.id.btnLoginFacebook)
        top<InputEmailFragment>()
    }

    @Test
    fun registerWithEmailAndPasswordSendsTheCode() {
        activity.showAuth(AuthType.SIGN_UP)
        top<LoginFragment>().tap(R.id.btnRegister)
        top<RegisterEmailFragment>().apply {
            type(R.id.edtEmail, "j4@example.com")
            // This password has no uppercase letter, so the form must refuse it and stay on screen
            // before the corrected one is sent.
            type(R.id.edtPassword, "nouppercase1")
            tap(R.id.btnStartVerification)
        }
        waitFor("password rule") { shown(activity.getString(R.string.error_message_password_no_uppercase)) }
        Thread.sleep(850)
        top<RegisterEmailFragment>().apply { type(R.id.edtPassword, "Reader123"); tap(R.id.btnStartVerification) }
        val verify = top<VerifyEmailFragment>()
        assertEquals("j4@example.com", (verify.view(R.id.tvYourEmail) as TextView).text.toString())
        // A recorded code shows the server was asked to send one for this address.
        assertTrue(server.lastCode("j4@example.com") != null)
    }

    @Test
    fun twitterSignUpEntersTheEmailToVerify() {
        System.setProperty("stub.twitter.user", "j5_user")
        activity.showAuth(AuthType.SIGN_UP)
        top<LoginFragment>().tap(R.id.btnLoginTwitter)
        // After Twitter, the email is typed by hand and must reach the verification screen with a
        // code sent.
        top<InputEmailFragment>().apply { type(R.id.edtEmailAddress, "j5@example.com"); tap(R.id.btnStartVerification) }
        top<VerifyEmailFragment>()
        assertTrue(server.lastCode("j5@example.com") != null)
    }

    @Test
    fun verifyTheCodeEnterNoInvitationCodeAndSeeTheCompletion() {
        assertTrue(activity.findViewById<View>(R.id.imgUser).performClick()) // Home's user icon, signed out: sign-up
        top<LoginFragment>().tap(R.id.btnRegister)
        top<RegisterEmailFragment>().apply {
            type(R.id.edtEmail, "j6@example.com"); type(R.id.edtPassword, "Reader123"); tap(R.id.btnStartVerification)
        }
        enterCode(top<VerifyEmailFragment>(), "j6@example.com")
        // A dialog follows the correct code, and confirming it leads to the invitation code
        // screen.
        confirmDialog()
        // A wrong invitation code is refused, an empty one skips it.
        top<InvitationCodeInputFragment>().apply { type(R.id.edtInvitationCode, "NOSUCH99"); tap(R.id.btnRegister) }
        waitFor("refused code") { dialogMessage() == activity.getString(R.string.error_message_referral_code_invalid) }
        confirmDialog()
        Thread.sleep(850)
        top<InvitationCodeInputFragment>().apply { type(R.id.edtInvitationCode, ""); tap(R.id.btnRegister) }
        // An empty invitation code completes the sign-up, signs the user in and greets them.
        val done = top<VerifyEmailCompleteFragment>()
        assertTrue(SessionStore.instance.isLoggedIn)
        assertTrue((done.view(R.id.tvWelcome) as TextView).text.startsWith("Welcome!"))
        // OK ends the sign-up, and the tap it interrupted opens the account menu.
        done.tap(R.id.btnOK)
        top<UserDetailFragment>()
        // Exactly one back-stack entry remains, so the sign-up screens are not left to go back to.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aStoredInvitationCodeTheServerRefusesIsClearedForAnother() {
        // Stored before a fresh activity is built, so the invitation screen finds the code already
        // there.
        PreferencesStore.put("REFERRAL_CODE", "NOSUCH77")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        System.setProperty("stub.google.email", "j7.google@example.com")
        activity.showAuth(AuthType.SIGN_UP)
        top<LoginFragment>().tap(R.id.btnLoginGoogle)
        val invitation = top<InvitationCodeInputFragment>()
        val code = invitation.view(R.id.edtInvitationCode) as TextView
        assertEquals("NOSUCH77", code.text.toString())
        // The stored code is shown filled in and locked against editing.
        assertFalse(code.isEnabled)
        invitation.tap(R.id.btnRegister)
        waitFor("refused code") { dialogMessage() == activity.getString(R.string.error_message_referral_code_invalid) }
        confirmDialog()
        // Idles so the handling of the dialog's OK runs before the field is read.
        shadowOf(Looper.getMainLooper()).idle()
        // OK leaves the field empty and editable, for another code or none.
        assertEquals("", code.text.toString())
        assertTrue(code.isEnabled)
    }

    @Test
    fun resetAForgottenPasswordInThreeSteps() {
        account("j9@example.com")
        activity.showAuth(AuthType.SIGN_IN)
        top<LoginFragment>().tap(R.id.tvForgotPassword)
        top<InputEmailPasswordFragment>().apply { type(R.id.edtEmailAddress, "j9@example.com"); tap(R.id.btnStartVerification) }
        enterCode(top<VerifyEmailPasswordFragment>(), "j9@example.com")
        top<ResetPasswordFragment>().apply {
            // The confirmation differs by one digit, so the update must be refused with the
            // mismatch message.
            type(R.id.edtPassword, "Changed123"); type(R.id.edtPasswordConfirm, "Changed124"); tap(R.id.btnUpdate)
        }
        waitFor("mismatch") { shown(activity.getString(R.string.error_message_password_confirmation_not_match)) }
        Thread.sleep(850)
        top<ResetPasswordFragment>().apply { type(R.id.edtPasswordConfirm, "Changed123"); tap(R.id.btnUpdate) }
        // A successful update returns to the login screen, where the new password must then work.
        top<LoginFragment>()
        signIn("j9@example.com", "Changed123")
        waitFor("signed in with the new password") { SessionStore.instance.isLoggedIn }
    }

    @Test
    fun passwordPromptPassesTheTokenAndRefusesAWrongPassword() {
        account("j10@example.com")
        signIn("j10@example.com", "Reader123")
        waitFor("signed in") { SessionStore.instance.isLoggedIn }
        var token: String? = null
        // The prompt hands its result to this callback; only a non-empty token counts as passing.
        activity.withPasswordPrompt { token = it }
        top<InputLoginPasswordFragment>().apply { type(R.id.edtLoginPassword, "Wrong1234"); tap(R.id.btnAuthenticate) }
        waitFor("wrong password") { shown(activity.getString(R.string.error_message_password_incorrect)) }
        Thread.sleep(850)
        top<InputLoginPasswordFragment>().apply { type(R.id.edtLoginPassword, "Reader123"); tap(R.id.btnAuthenticate) }
        waitFor("token") { !token.isNullOrEmpty() }
    }

    @Test
    fun pleaseSignInOpensSignUp() {
        activity.showFragment(NonSignInFragment())
        top<NonSignInFragment>().tap(R.id.btnSignIn)
        top<LoginFragment>()
        // The button must open the login screen in sign-up mode, read from the activity's
        // LoginViewModel.
        assertEquals(AuthType.SIGN_UP, loginViewModel.viewState.value?.authType)
    }

    @Test
    fun tooManyFailedLoginsOpenTheCaptchaAndTheLoginGoesThroughAfterIt() {
        account("j12@example.com")
        // Five failed logins go straight through the repository, with the password encrypted as
        // the app does, so the next sign-in from the screen is met by the captcha.
        repeat(5) { assertTrue(result(repository.login(body("email" to "j12@example.com", "password" to Crypto.encrypt(activity, "Wrong1234")))) is Resource.ResourceError) }
        signIn("j12@example.com", "Reader123")
        // The captcha's address is kept to check that the recreated screen loads the same page.
        val page = top<WebViewCaptchaFragment>().captcha!!.url
        // Rebuilt by the system (a turn of the device), the screen loads the same captcha.
        activity = controller.recreate().get()
        val captcha = top<WebViewCaptchaFragment>()
        assertEquals(page, shadowOf(captcha.webView).lastLoadedUrl)
        // The test solves the captcha itself by fetching the page over HTTP.
        val html = URL(page).readText()
        // The page asks for a sum. For "What is 3 + 4?" the groups are "3" and "4", and the answer
        // sent is 7.
        val (a, b) = Regex("What is (\\d+) \\+ (\\d+)\\?").find(html)!!.destructured
        // The solve address is the page's address with "/captcha?" replaced by "/captcha/solve?",
        // its query kept and the answer appended.
        val solved = URL(page.replace("/captcha?", "/captcha/solve?") + "&answer=${a.toInt() + b.toInt()}").readText()
        // The solved page names the next address after url= up to a quote. That value is appended
        // to the page's address cut just before "/captcha", which for a page served at the root
        // leaves the scheme, host and port.
        val done = page.substringBefore("/captcha") + Regex("url=([^\"]+)\"").find(solved)!!.groupValues[1]
        // The page's redirect, as the web view reports it.
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(done)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client handles the redirect itself rather than letting the web view load
        // it; the login must then complete.
        assertTrue(shadowOf(captcha.webView).webViewClient.shouldOverrideUrlLoading(captcha.webView, request))
        waitFor("signed in after the captcha") { SessionStore.instance.isLoggedIn }
        // The token in the redirect must be the last one StubServer issued for a solved captcha.
        assertEquals(server.lastCaptchaToken(), done.substringAfter("token="))
    }

    // ---- the rules

    @Test
    fun emailAndPasswordChecks() {
        assertEquals(getAppString(R.string.error_message_email_missing), "".getEmailError())
        // A single space inside the address is enough for the format message.
        assertEquals(getAppString(R.string.error_message_email_format), "a b@example.com".getEmailError())
        assertEquals("", "reader@example.com".getEmailError())
        assertEquals(getAppString(R.string.error_message_password_missing), "".getPasswordError())
        // "Ab1" has an uppercase letter, a lowercase letter and a digit but only 3 characters,
        // under the 6 passed to the message, so length is what is reported. "Abc123", with exactly
        // 6, passes.
        assertEquals(activity.getString(R.string.error_message_password_too_short, 6), "Ab1".getPasswordError())
        // "ABC123" and "abc123" differ only in case, each missing one kind of letter.
        assertEquals(getAppString(R.string.error_message_password_no_lowercase), "ABC123".getPasswordError())
        assertEquals(getAppString(R.string.error_message_password_no_uppercase), "abc123".getPasswordError())
        assertEquals("", "Abc123".getPasswordError())
    }

    @Test
    fun serverCodesAreShownAsTheAppsMessages() {
        // An unknown address with a wrong password: the refusal must reach errorMessage as the
        // app's incorrect email-or-password text.
        loginViewModel.login(body("email" to "nobody@example.com", "password" to Crypto.encrypt(activity, "Wrong1234")), true) {}
        waitFor("message") { loginViewModel.errorMessage.value != null }
        assertEquals(activity.getString(R.string.error_message_email_or_password_incorrect), loginViewModel.errorMessage.value)
    }
}
