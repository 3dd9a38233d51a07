/*
 * Runs each auth request through one collect helper, which turns the repository's Resource flow
 * into loading, success and error handling. The typed values and step data gather in one mutable
 * AuthRule held by viewState. Each successful step either posts the next screen to fragment or,
 * through signedIn, stores the token and user in SessionStore and posts navigation. A CaptchaError
 * opens WebViewCaptchaFragment, which calls retryLogin to replay the params kept in lastLogin.
 */
package com.sg.melvono.auth

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthRule
import app.auth.AuthType
import app.auth.LoginCaptcha
import app.auth.register.inputemail.RegistrationMode
import app.base.BaseViewModel
import app.base.ResultState
import app.base.SingleLiveEvent
import app.common.CommonUtilsKt
import app.common.PreferencesStore
import app.common.SessionStore
import app.network.AppError
import app.network.Resource
import app.repository.ReferralCampaignRepository
import app.repository.UserRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.sg.melvono.auth.invitecodeinput.InvitationCodeInputFragment
import com.sg.melvono.auth.register.inputemail.InputEmailFragment
import com.sg.melvono.auth.register.verifyemail.VerifyEmailFragment
import com.sg.melvono.base.BaseApplication
import com.sg.melvono.home.captcha.WebViewCaptchaFragment
import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.Referral
import com.sg.melvono.model.ResponseStartVerifyEmail
import com.sg.melvono.model.ResponseValidateGoogle
import com.sg.melvono.model.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The sign-in and account-creation flow the auth screens share (activity-scoped): email login,
 * social sign-in, registration, email verification and activation. The next screen of the flow
 * is posted to [fragment] and a finished sign-in to [navigation]; the host shows them.
 */
class LoginViewModel(
    private val userRepository: UserRepository,
    private val referralCampaignRepository: ReferralCampaignRepository
) : BaseViewModel() {

    val viewState = MediatorLiveData<AuthRule>()

    // What the screens type: sign-in email and password, new account's email and password,
    // the email to verify and the verification code.
    val loginEmailLiveData = MutableLiveData<String>()
    val loginPasswordLiveData = MutableLiveData<String>()
    val emailLiveData = MutableLiveData<String>()
    val emailInputLiveData = MutableLiveData<String>()
    val errorMessageLiveData = MutableLiveData<String>()
    val passwordTokenLiveData = MutableLiveData<String>()

    val temporaryEmailLiveData = MutableLiveData<String>()
    val signUpLiveData = MutableLiveData<String>()
    val signUpCampaignLiveData = MutableLiveData<Referral?>()

    /** The email is verified: the activation request (registration) or an empty object (new address). */
    val updateEmailEvent = SingleLiveEvent<JsonObject>()

    /** The account is activated: its greeting. */
    val emailEvent = SingleLiveEvent<String?>()

    /** The invitation code was refused: the server's code (1022, 1024). */
    val referralLiveData = SingleLiveEvent<String?>()

    /**
     * Holds the last email login's params, screen flag and callback. retryLogin replays them and
     * collect passes the flag to the captcha screen. It stays null until login is first called.
     */
    private var lastLogin: Triple<JsonObject, Boolean, () -> Unit>? = null

    init {
        viewState.value = AuthRule().apply {
            // A stored empty referral code counts as none. activationRequest later adds this code
            // to activation requests.
            referralCode = PreferencesStore.get("REFERRAL_CODE", String::class.java)?.takeIf { it.isNotEmpty() }
        }
        viewState.addSource(loginEmailLiveData) { update { emailLogin = it } }
        viewState.addSource(loginPasswordLiveData) { update { passwordLogin = it } }
        viewState.addSource(emailLiveData) { update { emailRegister = it } }
        viewState.addSource(emailInputLiveData) { update { passwordRegister = it } }
        viewState.addSource(errorMessageLiveData) { update { emailInput = it } }
        viewState.addSource(passwordTokenLiveData) { update { verificationCode = it } }
    }

    private fun update(change: AuthRule.() -> Unit) {
        // apply changes the current AuthRule in place. Assigning it back is what makes the
        // MediatorLiveData notify its observers, and a null value would stay null.
        viewState.value = viewState.value?.apply(change)
    }

    fun setAuthType(type: AuthType) = update { authType = type }

    /** Email login; a captcha on the way is solved on [WebViewCaptchaFragment], which calls [retryLogin]. */
    fun login(params: JsonObject, fromSignInFragment: Boolean, onLoggedIn: () -> Unit) {
        // Stored before the request, so a captcha error raised by this same call already finds it.
        lastLogin = Triple(params, fromSignInFragment, onLoggedIn)
        collect(userRepository.login(params)) {
            // Null fields of the result are passed on as they are. signedIn posts navigation
            // before onLoggedIn runs.
            signedIn(it.result?.accessToken, it.result?.user)
            onLoggedIn()
        }
    }

    fun retryLogin() {
        // Does nothing if no email login was made during this view model's lifetime.
        lastLogin?.let { (params, fromSignInFragment, onLoggedIn) -> login(params, fromSignInFragment, onLoggedIn) }
    }

    fun googleLogin(idToken: String?) = social(userRepository.googleValidateToken(idToken))

    fun facebookLogin(accessToken: String) = social(userRepository.facebookValidateToken(accessToken))

    fun twitterLogin(token: String, secret: String) = social(userRepository.twitterValidateToken(token, secret))

    /** A linked account signs in; a new one verifies its email (registration token) or enters an invitation code (activation token). */
    private fun social(flow: Flow<Resource<out BaseResponse<ResponseValidateGoogle>?>>) = collect(flow) { response ->
        val result = response?.result ?: return@collect
        // Checked in this order, so a response carrying an access token signs in even if it also
        // carries other tokens.
        when {
            result.accessToken != null -> signedIn(result.accessToken, result.user)
            result.emailAddressActivationToken != null -> {
                temporaryEmailLiveData.value = result.temporaryUser?.email
                // The activation request is built now and handed to the invitation screen. It has
                // no region fields, and the stored referral code is added when there is one.
                fragment.value = InvitationCodeInputFragment().apply { referralStorage = activationRequest(result.emailAddressActivationToken, null) }
            }
            else -> {
                // Neither token means a new account. The registration token is kept in viewState
                // for the email form, and the flow switches to REGISTER.
                update { emailAddressRegistrationToken = result.emailAddressRegistrationToken; emailAction = RegistrationMode.REGISTER }
                fragment.value = InputEmailFragment()
            }
        }
    }

    fun register(params: JsonObject) = collect(userRepository.registerUser(params)) { codeSent(it.result, RegistrationMode.REGISTER) }

    fun startVerifyEmailWithPassword(params: JsonObject) = collect(userRepository.startVerifyEmail(params)) { codeSent(it.result, RegistrationMode.REGISTER) }

    fun startUpdateEmail(params: JsonObject) = collect(userRepository.startUpdateEmail(params)) { codeSent(it.result, RegistrationMode.UPDATE) }

    /** Sends the code again. */
    fun startVerifyEmail(params: JsonObject) = collect(userRepository.startVerifyEmail(params)) { response ->
        response.result?.let { update { responseStartVerifyEmail = it } }
    }

    private fun codeSent(response: ResponseStartVerifyEmail?, mode: RegistrationMode) {
        update { responseStartVerifyEmail = response; emailAction = mode }
        temporaryEmailLiveData.value = response?.emailUser
        fragment.value = VerifyEmailFragment()
    }

    fun verifyEmail(params: JsonObject, regionReferral: JsonObject) = collect(userRepository.verifyEmail(params)) { response ->
        temporaryEmailLiveData.value = response.result?.temporaryUser?.email ?: temporaryEmailLiveData.value
        // Sent with the returned activation token and the region fields. The temporary email above
        // keeps its earlier value when the response carries none.
        updateEmailEvent.value = activationRequest(response.result?.emailAddressActivationToken, regionReferral)
    }

    fun verifyUpdateEmail(params: JsonObject) = collect(userRepository.verifyUpdateEmail(params)) { response ->
        SessionStore.instance.userInfo?.let { SessionStore.instance.saveUserInfo(it.apply { email = response.result?.email ?: email }) }
        updateEmailEvent.value = JsonObject()
    }

    private fun activationRequest(token: String?, regionReferral: JsonObject?) = JsonObject().apply {
        addProperty("emailAddressActivationToken", token)
        // Region fields with JSON null values are left out; for example, {"a": 1, "b": null} adds
        // only a.
        regionReferral?.entrySet()?.filter { !it.value.isJsonNull }?.forEach { add(it.key, it.value) }
        // The stored referral code is added only when the region fields have no referralCode of
        // their own. With no stored code nothing is added.
        viewState.value?.referralCode?.let { if (!has("referralCode")) addProperty("referralCode", it) }
    }

    /** Activates the account with the invitation code (or without, when skipped) and signs in. */
    fun activeEmail(request: JsonObject) = collect(userRepository.activeUser(request), { error ->
        val code = error.message
        (code == "1022" || code == "1024").also { if (it) referralLiveData.value = code }
    }) { response ->
        val result = response.result
        // Stores the new token and user as signedIn does but posts no navigation; emailEvent
        // carries the greeting instead. The error lambda above takes only 1022 and 1024 and
        // returns true for them, so they skip the generic message.
        SessionStore.instance.saveToken(result?.accessToken, false)
        SessionStore.instance.saveUserInfo(result?.user)
        update { referral = result?.signupCampaign }
        emailEvent.value = result?.registrationCompletionGreetingText
    }

    /** Starts changing the email address, with the token of the password prompt. */
    fun showUpdatePasswordState(passwordToken: String) {
        update { emailAction = RegistrationMode.UPDATE; this.passwordToken = passwordToken; emailInput = "" }
        fragment.value = InputEmailFragment()
    }

    /** The sign-up bonus of the user's region, shown on the login screen. */
    fun loadSignUpCampaign() {
        // Without an application instance the region code is empty, and the request still goes
        // out.
        val regionCode = BaseApplication.instance?.let { CommonUtilsKt.getRegionCode(it) } ?: ""
        // { true } swallows every error of this request, so no message appears and the campaign
        // keeps its last value.
        collect(referralCampaignRepository.getSignUpCampaigns(regionCode), { true }) { signUpCampaignLiveData.value = it.result }
    }

    private fun signedIn(accessToken: String?, user: UserInfo?) {
        // Clears the captcha token that WebViewCaptchaFragment set, once a sign-in succeeds.
        BaseApplication.appIdentifier = ""
        SessionStore.instance.saveToken(accessToken, false)
        SessionStore.instance.saveUserInfo(user)
        // A failure to reach Firebase Messaging is caught, so it cannot stop the navigation below.
        // The device token upload runs later, when Firebase answers, and { true } swallows its
        // errors.
        runCatching {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { deviceToken ->
                collect(userRepository.pushDeviceToken("Bearer $accessToken", deviceToken), { true }) {}
            }
        }
        navigation.value = ResultState.Success.INSTANCE
    }

    /** Collects one request: loading while it runs, then [onSuccess], or the error unless [onError] took it. */
    private fun <T> collect(flow: Flow<Resource<out T>>, onError: (AppError) -> Boolean = { false }, onSuccess: (T) -> Unit) {
        // Each call starts its own coroutine in viewModelScope, so its request is cancelled when
        // the view model is cleared and two calls can run at once.
        viewModelScope.launch {
            flow.collect { resource ->
                when (resource) {
                    is Resource.ResourceLoading -> showLoading()
                    is Resource.ResourceSuccess -> {
                        hideLoading()
                        onSuccess(resource.data)
                    }
                    is Resource.ResourceError -> {
                        hideLoading()
                        val error = resource.error
                        // A handler that returns true takes the error completely, so no captcha
                        // screen opens and handleError is not called.
                        if (onError(error)) return@collect
                        if (error is AppError.CaptchaError) {
                            // The screen flag of the last email login goes along, or true when
                            // none was made. The captcha screen's retry replays lastLogin.
                            fragment.value = WebViewCaptchaFragment.newInstance(LoginCaptcha(error.description, lastLogin?.second ?: true))
                        } else handleError(error)
                    }
                }
            }
        }
    }
}
