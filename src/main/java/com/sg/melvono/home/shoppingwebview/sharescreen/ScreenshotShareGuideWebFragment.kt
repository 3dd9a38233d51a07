/*
 * Shows a web guide page inside an AgentWeb view and turns taps on certain link paths into native
 * actions: sharing to Instagram, Facebook or Twitter, opening other screens through the navigation
 * listener, and reloading the shopping campaign. Every link click passes through
 * ShareWebViewClient.handleUrl, which either consumes the URL or lets the web view load it.
 * Facebook sharing is a chain: LoginManager login, with activity results forwarded to
 * callbackManager, then a user-name fetch in the view model, a confirmation dialog, sending the
 * token, and finally the tokenSent observer opening the Facebook app. agentWeb stays null until
 * setupViews finds arguments, and onDestroyView releases it.
 */
package com.sg.melvono.home.shoppingwebview.sharescreen

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import app.base.SnackbarUtilsKt
import app.common.AdjustTracker
import app.common.copyToClipboard
import app.common.dpToPx
import app.common.getAppString
import app.common.getClipboardText
import app.common.getFormattedAppString
import app.common.openUrl
import app.common.setToolbarTitle
import app.common.shareToPackage
import app.common.showDialog
import app.ui.binding.ScreenShotShareGuideWebBinding
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebViewClient
import com.sg.melvono.home.main.HomeViewModel
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ScreenshotShareGuideWebFragment :
    Hilt_ScreenshotShareGuideWebFragment<ScreenshotShareGuideWebViewModel, ScreenShotShareGuideWebBinding>() {

    /**
     * Created anew on each loginWithFacebook call and null until then, so activity results
     * arriving before any login are ignored.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * Home Fragment View Model
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    private var agentWeb: AgentWeb? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ScreenShotShareGuideWebBinding =
        ScreenShotShareGuideWebBinding::inflate

    override val viewModelClass: Class<ScreenshotShareGuideWebViewModel> =
        ScreenshotShareGuideWebViewModel::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the result to the Facebook SDK so the callback registered in loginWithFacebook
        // receives the login outcome.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        requireContext().apply {
            // Reset the clipboard to empty text
            copyToClipboard("", "")
            // Without arguments neither the toolbar change nor the web view happens, and agentWeb
            // stays null.
            arguments?.let {
                val isNewPage = it.getBoolean(NEW_PAGE)
                // A new page swaps the back arrow for a close menu and left-aligns the title with
                // a 70 dp start margin to fill the space the icon used.
                if (isNewPage) {
                    binding.layoutToolbar.tvToolbarTitle.gravity = Gravity.LEFT
                    val layoutParams =
                        binding.layoutToolbar.tvToolbarTitle.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginStart = dpToPx(70).toInt()

                    binding.layoutToolbar.toolbar.apply {
                        navigationIcon = null
                        inflateMenu(R.menu.menu_close1)
                        setOnMenuItemClickListener(this@ScreenshotShareGuideWebFragment::onBackMenuClick)
                    }
                }

                agentWeb = AgentWeb.with(this@ScreenshotShareGuideWebFragment)
                    .setAgentWebParent(
                        binding.contentLayout,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    .useDefaultIndicator(Color.RED, 2)
                    .setWebViewClient(ShareWebViewClient())
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                    .createAgentWeb()
                    .ready()
                    .go(it.getString(CONTENT, ""))
            }
        }
        viewModel.apply {
            // Completes the Facebook chain: fetchFacebookUserName feeds the account dialog, and
            // sendFacebookToken feeds tokenSent.
            facebookUserName.observe(viewLifecycleOwner, ::showFacebookAccountDialog)
            tokenSent.observe(viewLifecycleOwner, ::onFacebookAppRequested)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Reloads the campaign every time the fragment becomes visible, using the language code
        // from resources.
        if (visible) {
            getHomeViewModel().loadShoppingCampaign(getString(R.string.language_code))
        }
    }

    private inner class ShareWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null url becomes the string "null", whose parsed path matches no branch, so the
            // web view handles it.
            if (handleUrl(url.toString())) return true
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            if (handleUrl(request?.url.toString())) return true
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The toolbar takes the loaded page's title, or an empty title when the page has none.
            binding.layoutToolbar.toolbar.setToolbarTitle(view?.title ?: "")
        }

        private fun handleUrl(url: String): Boolean {
            // A URL without a path gives the string "null", which is not empty but matches
            // nothing, so false is returned.
            val path = Uri.parse(url).path.toString()
            if (path.isNotEmpty()) {
                // Branches are tested in order and the first match wins; for example
                // "/share/facebook/purchases" goes to Facebook, not the referral view. Only the
                // literals are lowercased, not the path, so "/Instagram" matches no branch.
                when {
                    path.contains("Instagram".lowercase(Locale.ROOT)) -> {
                        shareToSocial("Instagram")
                        return true
                    }

                    path.contains("Facebook".lowercase(Locale.ROOT)) -> {
                        shareToSocial("Facebook")
                        return true
                    }

                    path.contains("Twitter".lowercase(Locale.ROOT)) -> {
                        shareToSocial("Twitter")
                        AdjustTracker.instance.trackEvent("2z1mg0")
                        return true
                    }

                    path.contains("select-method".lowercase(Locale.ROOT)) -> {
                        getHomeViewModel().loadShoppingCampaign(getString(R.string.language_code))
                        parentViewModel.merchantView.showSelectMethod()
                        return true
                    }

                    // Unlike the other branches this one needs a prefix match, so
                    // "/screenshot/guide/detail/5" opens the share screen with the full URL.
                    path.removePrefix("/").startsWith("screenshot/guide/detail") -> {
                        parentViewModel.webView.openShareScreen(url)
                        AdjustTracker.instance.trackEvent("bzotrh")
                        return true
                    }

                    path.contains("purchases") -> {
                        parentViewModel.referralView.show()
                        return true
                    }
                }
            }

            return false
        }
    }

    private fun shareToSocial(nameSocial: String) {
        when (nameSocial) {
            "Facebook" -> {
                val currentAccessToken = AccessToken.getCurrentAccessToken()
                // True when there is no token or it has expired, so the login below runs in either
                // case.
                val isNonExpired = currentAccessToken == null || currentAccessToken.isExpired
                // A live token without the user_posts permission also forces a new login; only a
                // live token that has it goes straight to the user-name fetch.
                if (isNonExpired || AccessToken.getCurrentAccessToken()?.permissions?.contains("user_posts") != true) {
                    loginWithFacebook()
                } else {
                    val token = AccessToken.getCurrentAccessToken()?.token
                    viewModel.fetchFacebookUserName(token.orEmpty())
                }
            }

            "Twitter" -> {
                requireContext().apply {
                    // setupViews emptied the clipboard, so the shared text is only what was copied
                    // after this page opened.
                    val textLink = getClipboardText()
                    shareToPackage("com.twitter.android", "https://twitter.com/intent/tweet?text=", textLink)
                }
            }

            "Instagram" -> {
                openSocialApp("com.instagram.android")
            }
        }
    }

    private fun loginWithFacebook() {
        // Each call registers a fresh callback manager, replacing any earlier one that
        // onActivityResult would have used.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult?) {
                    // A login that succeeds without user_posts does nothing further, so the user
                    // sees no dialog.
                    if (result?.accessToken?.permissions?.contains("user_posts") == true) {
                        val token = AccessToken.getCurrentAccessToken()?.token
                        // The token is read from the SDK's current token rather than from result.
                        confirmLoginAccount(token)
                    }
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    SnackbarUtilsKt.showError(this@ScreenshotShareGuideWebFragment, getString(R.string.error_message_login_facebook), 0)
                }
            })
        // Logging out first makes the permission request start a new session instead of reusing
        // the current account.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email", "user_posts"))
    }

    /**
     * Shows the logged-in Facebook account; [user] holds the user name and the access token.
     */
    private fun showFacebookAccountDialog(user: Pair<String?, String?>) {
        // user.first fills the name in the message; choosing OK confirms with the token in
        // user.second.
        showDialog(
            message = String.format(
                getFormattedAppString(
                    R.string.screenshot_share_guide_web_you_are_logged_in_with,
                    getAppString(R.string.common_facebook),
                    user.first
                ).toString()
            ),
            positiveButton = getString(R.string.screenshot_share_guide_web_use_another_account),
            positiveButtonAction = {
                showDialog(
                    message = getFormattedAppString(
                        R.string.screenshot_share_guide_web_please_log_out,
                        getAppString(R.string.common_facebook)
                    ),
                    negativeButton = getString(R.string.common_ok),
                    negativeButtonAction = { LoginManager.getInstance().logOut() }
                )
            },
            negativeButton = getString(R.string.common_ok),
            negativeButtonAction = { confirmLoginAccount(user.second) }
        )
    }

    private fun onFacebookAppRequested(isSent: Boolean?) {
        // Opens the Facebook app on every emission, whatever the value of isSent.
        openSocialApp("com.facebook.katana")
    }

    private fun confirmLoginAccount(token: String?) {
        showDialog(message = getString(R.string.screenshot_share_guide_web_please_use_this_account),
            positiveButton = getString(R.string.common_ok),
            positiveButtonAction = {
                viewModel.sendFacebookToken(token)
            })
    }

    private fun openSocialApp(packageName: String) {
        // Any exception from looking up or starting the app falls to the catch below.
        try {
            val launchIntent: Intent? =
                requireActivity().packageManager.getLaunchIntentForPackage(packageName)
            startActivity(launchIntent)
        } catch (e: Exception) {
            // Only Instagram and Facebook have a web fallback; a failure for any other package is
            // silently ignored.
            when (packageName) {
                "com.instagram.android" -> {
                    openUrl("https://www.instagram.com")
                }

                "com.facebook.katana" -> {
                    openUrl("https://fb.com")
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the web view together with the view hierarchy that holds it.
        agentWeb?.destroy()
    }

    fun onBackMenuClick(item: MenuItem): Boolean {
        // Used by the close menu on new pages, leaving the whole stack instead of going back one
        // step.
        parentViewModel.clearBackStack()
        return true
    }

    companion object {
        private const val CONTENT = "CONTENT"
        private const val NEW_PAGE = "NEWPAGE"
        /**
         * content is the URL loaded in setupViews, and isNewPage selects the close-menu toolbar.
         */
        fun newInstance(content: String, isNewPage: Boolean) =
            ScreenshotShareGuideWebFragment().apply {
                arguments = Bundle().apply {
                    putString(CONTENT, content)
                    putBoolean(NEW_PAGE, isNewPage)
                }
            }
    }

    /**
     * The JVM name lets Java callers use requireHomeViewModel while Kotlin code calls
     * getHomeViewModel.
     */
    @JvmName("requireHomeViewModel") fun getHomeViewModel() = homeViewModel

    /**
     * Evaluated on each access, so it reflects whatever navigationListener holds at that moment.
     */
    private val parentViewModel get() = navigationListener

    /**
     * Returns false when there is no web view, letting the caller apply its own key handling;
     * otherwise the result says whether AgentWeb consumed the key.
     */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean =
        agentWeb?.handleKeyEvent(keyCode, event) == true

    fun setAgentWeb(web: AgentWeb?) {
        // Replaces the instance used by handleKeyEvent and destroyed in onDestroyView.
        agentWeb = web
    }
}
