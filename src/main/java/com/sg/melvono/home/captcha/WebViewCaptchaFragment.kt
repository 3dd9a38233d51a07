/*
 * Opened by LoginViewModel when a login fails with a captcha error, with the captcha URL and the
 * sign-in flag in its arguments. The page runs in a web view built in code, and both navigation
 * hooks pass each URL to onPage, which takes the solved page's token from its query. The token
 * goes through the view model's message. Its observer stores the token, closes the screen and has
 * the activity-scoped LoginViewModel repeat its last email login.
 */
package com.sg.melvono.home.captcha

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.auth.LoginCaptcha
import app.ui.binding.WebViewCaptchaBinding
import com.sg.melvono.auth.LoginViewModel
import com.sg.melvono.base.BaseApplication
import com.socialgood_foundation.sg_app_android.R

/**
 * The captcha of a rate-limited sign-in, in a web view. When the page reaches /captcha/done, its
 * token becomes the app's captcha token (sent as SG-App-Captcha-Token) and the sign-in is tried
 * again.
 */
class WebViewCaptchaFragment : Hilt_WebViewCaptchaFragment<WebViewCaptchaViewModel, WebViewCaptchaBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> WebViewCaptchaBinding
        get() = WebViewCaptchaBinding::inflate

    override val viewModelClass: Class<WebViewCaptchaViewModel>
        get() = WebViewCaptchaViewModel::class.java

    /** Kept in the arguments, so that a screen the system rebuilds loads the same captcha. */
    val captcha: LoginCaptcha? get() = arguments?.run { LoginCaptcha(getString(URL), getBoolean(FROM_SIGN_IN)) }

    lateinit var webView: WebView

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.tvToolbarTitle.setText(R.string.captcha_title)
        binding.toolbar.inflateMenu(R.menu.menu_close)
        binding.toolbar.setOnMenuItemClickListener {
            navigationListener.navigateBack()
            true
        }
        webView = WebView(requireContext())
        binding.layoutContentWebViewCaptcha.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true cancels the load of the solved page; other URLs load as usual.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = onPage(request.url)

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Also checked here because loadUrl and some redirects never reach
                // shouldOverrideUrlLoading. This hook ignores the return value.
                onPage(Uri.parse(url))
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.isVisible = false
            }
        }
        viewModel.message.observe(viewLifecycleOwner) { token ->
            BaseApplication.appIdentifier = token
            navigationListener.navigateBack()
            // Same LoginViewModel instance as LoginFragment's, since both take it from the
            // activity's ViewModelProvider.
            ViewModelProvider(requireActivity())[LoginViewModel::class.java].retryLogin()
        }
        // A missing URL argument loads an empty string.
        webView.loadUrl(captcha?.url ?: "")
    }

    /** True (the page is not loaded) for the solved page, whose token is taken. */
    private fun onPage(url: Uri): Boolean {
        val token = url.getQueryParameter("token")
        // Both hooks can report the same URL, so a token equal to the stored one is ignored. For
        // example, .../captcha/done?token=abc is taken once and a second sighting returns false. A
        // path not ending in /captcha/done, or one with no token, is never taken.
        if (url.path?.endsWith("/captcha/done") != true || token.isNullOrEmpty() || viewModel.message.value == token) return false
        viewModel.setMessage(token)
        return true
    }

    companion object {
        private const val URL = "URL"
        private const val FROM_SIGN_IN = "FROM_SIGN_IN"

        fun newInstance(captcha: LoginCaptcha) = WebViewCaptchaFragment().apply {
            arguments = Bundle().apply {
                putString(URL, captcha.url)
                putBoolean(FROM_SIGN_IN, captcha.fromSignInFragment)
            }
        }
    }
}
