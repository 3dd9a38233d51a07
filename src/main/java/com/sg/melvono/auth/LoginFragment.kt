/*
 * Builds the sign-in and sign-up screen on the activity-scoped LoginViewModel. Typed text flows
 * into the view model's LiveData, which feed viewState, and the viewState observer switches the
 * layouts between the two modes. Clicks call the view model's login methods or open other screens
 * through the host's navigation. Facebook login also depends on onActivityResult passing results
 * to the callbackManager the login callback was registered with.
 */
package com.sg.melvono.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthType
import app.common.DebouncedClickListener
import app.common.getEmailError
import app.ui.binding.FragmentLoginBinding
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.sg.melvono.auth.register.registeremail.RegisterEmailFragment
import com.sg.melvono.base.showError
import com.socialgood_foundation.sg_app_android.R
import com.twitter.sdk.android.core.TwitterCore
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign in (email and password) or sign up (email registration), each also with Google, Facebook
 * or Twitter. The flow's state lives in the activity's LoginViewModel, which the registration
 * screens share.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginViewModel, FragmentLoginBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding
        get() = FragmentLoginBinding::inflate

    override val viewModelClass: Class<LoginViewModel>
        get() = LoginViewModel::class.java

    /**
     * Created on first use and then kept, so the manager the Facebook callback registers with is
     * the same one onActivityResult feeds.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    override fun initViewModel() {
        // Scoped to the activity, not the fragment, so the registration screens and
        // WebViewCaptchaFragment reach this same instance and its state.
        viewModel = ViewModelProvider(requireActivity()).get(viewModelClass)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Runs on every view creation, so a rebuilt view goes back to the mode in the arguments.
        // The string comes from type.name in newInstance, and valueOf reads it back.
        arguments?.getString(AUTH_TYPE)?.let { viewModel.setAuthType(AuthType.valueOf(it)) }
        with(binding) {
            layoutToolbar.toolbar.inflateMenu(R.menu.menu_close)
            layoutToolbar.toolbar.setOnMenuItemClickListener {
                navigationListener.clearBackStack()
                true
            }
            // Each keystroke goes into the view model's LiveData, and its viewState source copies
            // it into the AuthRule that loginWithEmail reads.
            edtEmail.doAfterTextChanged { viewModel.loginEmailLiveData.value = it.toString() }
            edtPassword.doAfterTextChanged { viewModel.loginPasswordLiveData.value = it.toString() }
            btnLoginEmail.setOnClickListener(onClick { loginWithEmail() })
            // Passes the id token of the Google account already signed in on the device, or null
            // when there is none.
            btnLoginGoogle.setOnClickListener(onClick { viewModel.googleLogin(GoogleSignIn.getLastSignedInAccount(requireContext())?.idToken) })
            btnLoginFacebook.setOnClickListener(onClick { loginWithFacebook() })
            btnLoginTwitter.setOnClickListener(onClick { loginWithTwitter() })
            btnRegister.setOnClickListener(onClick { navigationListener.showFragment(RegisterEmailFragment()) })
            tvRegisterNow.setOnClickListener(onClick { navigationListener.showFragment(RegisterEmailFragment()) })
            tvForgotPassword.setOnClickListener(onClick { navigationListener.homeView.openForgotPassword() })
        }
        viewModel.viewState.observe(viewLifecycleOwner) { rule ->
            val signIn = rule.authType == AuthType.SIGN_IN
            with(binding) {
                tvSignIn.setText(if (signIn) R.string.ui_sign_in else R.string.ui_sign_up)
                layoutInputEmail.isVisible = signIn
                layoutRegister.isVisible = !signIn
                layoutRegisterNow.isVisible = signIn
                // The bonus shows only in sign-up mode with an available campaign. This observer
                // and the campaign observer below both check both values, so the result is right
                // whichever value changes last.
                layoutBonus.isVisible = !signIn && viewModel.signUpCampaignLiveData.value?.isCampaignAvailable == true
            }
        }
        viewModel.signUpCampaignLiveData.observe(viewLifecycleOwner) { campaign ->
            binding.layoutBonus.isVisible = viewModel.viewState.value?.authType == AuthType.SIGN_UP && campaign?.isCampaignAvailable == true
            binding.tvBonus.text = campaign?.fiatAmountText
            binding.tvBonusDes.text = campaign?.campaignShortDescription
        }
        viewModel.loadSignUpCampaign()
    }

    /** In sign-up mode the email button shows the email and password fields; in sign-in mode it signs in. */
    private fun loginWithEmail() {
        val rule = viewModel.viewState.value ?: return
        // In sign-up mode this press only changes the mode through viewState, and the observer
        // above does the showing. No login request goes out on this press.
        if (rule.authType != AuthType.SIGN_IN) return viewModel.setAuthType(AuthType.SIGN_IN)
        // getEmailError gives an empty string for an acceptable address. The email is checked
        // before the password, so each press shows at most one message.
        val emailError = rule.emailLogin.getEmailError()
        if (emailError.isNotEmpty()) showError(emailError)
        else if (rule.passwordLogin.isNullOrEmpty()) showError(getString(R.string.error_message_password_missing))
        else viewModel.login(rule.toLoginParams(requireContext()), true) {}
    }

    /** The Facebook SDK's current token when there is one, else its login screen. */
    private fun loginWithFacebook() {
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(requireContext().applicationContext)
        val current = AccessToken.getCurrentAccessToken()
        // A still valid token from an earlier Facebook login is sent straight to the server,
        // skipping the Facebook screen and the callback.
        if (current != null && !current.isExpired) return viewModel.facebookLogin(current.token)
        // The callback hears the result only after onActivityResult passes it to callbackManager;
        // a cancel is ignored.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = viewModel.facebookLogin(result.accessToken.token)
            override fun onCancel() {}
            override fun onError(error: FacebookException) = showError(getString(R.string.error_message_login_facebook))
        })
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
    }

    private fun loginWithTwitter() {
        // Only an already active Twitter session is used; without one the click ends here and
        // sends no request.
        val token = TwitterCore.getInstance().sessionManager.activeSession?.authToken ?: return
        viewModel.twitterLogin(token.token, token.secret)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding the Facebook callback above never runs.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A new listener per button, so whatever DebouncedClickListener tracks with its 800L interval
     * is kept separately for each button.
     */
    private fun onClick(action: () -> Unit) = object : DebouncedClickListener(800L) {
        override fun onDebouncedClick(view: View) = action()
    }

    companion object {
        private const val AUTH_TYPE = "authType"

        fun newInstance(type: AuthType) = LoginFragment().apply { arguments = bundleOf(AUTH_TYPE to type.name) }
    }
}
