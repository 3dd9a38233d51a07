/*
 * Drives the intro and retry screen for a face capture step: it stacks an inflated constraint
 * layout and a landscape overlay inside a RelativeLayout root, then reacts to presenter callbacks
 * by toggling a progress spinner, a help animation and retry text. onCreateView builds the views
 * and click handlers. onViewCreated sets the intro text, binds the animation, applies colors and
 * then applies the orientation. That last order matters: applyCustomizations is what creates
 * landscapeLayout, and updateOrientation reads it. Subclasses supply showRetryScreen and may
 * override startIproov.
 */
package com.ixrerex.iproov.view.fragment

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat

import com.ixrerex.analytics.IxrerexAnalytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.analytics.Screen
import com.ixrerex.analytics.UserAction
import com.ixrerex.commons.log.Log
import com.ixrerex.iproov.R
import com.ixrerex.iproov.presentation.IproovPresenter
import com.ixrerex.iproov.view.interactors.IproovView
import com.ixrerex.sdk.exception.IxrerexError
import com.ixrerex.sdk.exception.IxrerexErrorDialog
import com.ixrerex.sdk.face.FaceLandscape
import com.ixrerex.sdk.models.CredentialsModel
import com.ixrerex.sdk.view.fragment.BaseFragment
import com.ixrerex.sdk.view.fragment.IBaseFragmentCallback

import ixrerex.iproov.HelpAnimationController

/**
 * The class is generic in its presenter type, yet each presenter use still casts to a nullable
 * IproovPresenter, so a null presenter makes those calls no-ops.
 */
@Suppress("UNCHECKED_CAST")
internal abstract class IproovFragment<P : IproovPresenter, C : IBaseFragmentCallback<*>> : BaseFragment<P, C>(),
        IproovView {
    /**
     * Nullable because it is only created in onCreateView; every use goes through a safe call.
     */
    private var helpAnimation: HelpAnimationController? = null
    /**
     * Holds the last error dialog so onDestroyView can dismiss it rather than leak it past the
     * view.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Assigned only in applyCustomizations; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var landscapeLayout: LinearLayout
    private lateinit var rootLayout: RelativeLayout
    private lateinit var startButton: Button
    private lateinit var progressCircular: ProgressBar
    private lateinit var tvUserConsent: AppCompatTextView
    private lateinit var tvDescription: AppCompatTextView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var baseLayout: ConstraintLayout
    private lateinit var animationLayout: MotionLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // A RelativeLayout root lets the full-size landscape overlay be added later on top of
        // baseLayout, since children added afterwards draw above earlier ones.
        rootLayout = RelativeLayout(context)
        rootLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // attachToRoot is false because the layout is added to rootLayout by hand below.
        baseLayout = inflater.inflate(R.layout.fragment_iproov, container, false) as ConstraintLayout
        animationLayout = baseLayout.findViewById(R.id.iproov_help_animation)
        startButton = baseLayout.findViewById(R.id.btn_start)
        progressCircular = baseLayout.findViewById(R.id.progress_circular)
        tvUserConsent = baseLayout.findViewById(R.id.tv_consent)
        // A consent tap is forwarded to the presenter; without a presenter it is ignored.
        tvUserConsent.setOnClickListener {
            val iproovPresenter = presenter as IproovPresenter?
            iproovPresenter?.consentClicked()
        }
        tvDescription = baseLayout.findViewById(R.id.tv_description)
        tvTitle = baseLayout.findViewById(R.id.tv_title)

        // Initial state: the centered description is shown, and the title stays hidden until a
        // retry screen appears.
        tvDescription.visibility = View.VISIBLE
        tvDescription.gravity = Gravity.CENTER
        tvTitle.visibility = View.INVISIBLE

        // The button disables itself to block repeated taps; only onShowRetry or receivedRotation
        // enables it again.
        startButton.setOnClickListener { it: View? ->
            it!!.isEnabled = false
            showProgress()
            startIproov()
        }

        rootLayout.addView(baseLayout)
        helpAnimation = HelpAnimationController(context)
        setActionbarTitle(R.string.face_helpview_upfront_title)

        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text defaults to the la intro and switches to the gpa intro when the presenter
        // reports isGpa; with no context it ends up null.
        val iproovPresenter = presenter as IproovPresenter?
        var introText = context?.resources?.getString(R.string.iproov_intro_la)
        if (iproovPresenter != null && iproovPresenter.isGpa()) {
            introText = context?.resources?.getString(R.string.iproov_intro_gpa)
        }
        tvDescription.text = introText
        // The animation is bound with the same isGpa flag that picked the intro text.
        helpAnimation?.let {
            val iproovPresenter = presenter as IproovPresenter?
            it.bind(animationLayout, iproovPresenter != null && iproovPresenter.isGpa())
        }

        // This must run before updateOrientation, which reads landscapeLayout.
        applyCustomizations()
        // Tablets always count as portrait, so they never get the landscape overlay.
        updateOrientation(rotationManager.isScreenPortrait || rotationManager.isTablet)
    }

    /**
     * Dialog and animation are stopped before super tears the view down.
     */
    override fun onDestroyView() {
        alertDialog?.dismiss()
        helpAnimation?.stop()
        super.onDestroyView()
    }

    /**
     * Orientation is recomputed from the new configuration, again treating tablets as portrait.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        updateOrientation(configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                || rotationManager.isTablet)
    }

    override fun getCredentialsModel(): CredentialsModel {
        // Throws NullPointerException if no callback is attached.
        return callback!!.credentials
    }

    override fun onConnecting() {
        // no additional method calls required.
    }

    /**
     * Once connected, the help animation and spinner give way to the capture UI.
     */
    override fun onConnected() {
        helpAnimation?.stop()
        hideProgress()
    }

    override fun onSuccess() {
        // no additional method calls required.
    }

    override fun onError(error: Throwable) {
        // The error may arrive off the main thread, so the dialog is built on the UI thread. Any
        // Throwable that is not a IxrerexError fails the cast.
        activity?.runOnUiThread {
            // Both dialog actions keep the error so their analytics events can report its error
            // code.
            alertDialog = IxrerexErrorDialog.getAlertDialogBuilder(context,
                    error as IxrerexError, RetryAction(error), CancelAction(error)).show()
        }
    }

    /**
     * Percentage and message are ignored; the first progress event just stops the animation.
     */
    override fun onProgress(percentage: Int, message: String) {
        helpAnimation?.stop()
    }

    /**
     * Re-enables the button as a retry action, shows the title and hides the consent text.
     */
    override fun onShowRetry(stringId: Int) {
        startButton.isEnabled = true;
        val retryText = context?.resources?.getString(R.string.ixrerex_button_try_again)
        startButton.text = retryText;
        tvTitle.visibility = View.VISIBLE
        tvDescription.visibility = View.VISIBLE
        tvUserConsent.visibility = View.GONE

        // A stringId of 0 means no specific reason, so two bullet tips are shown left-aligned,
        // e.g. "• <angle tip>\n• <light tip>". Any other value is shown as a single centered
        // resource string.
        if (stringId == 0) {
            val generic = "• " + resources.getString(R.string.iproov__failure_generic_angle) + "\n" +
                    "• " + resources.getString(R.string.iproov__failure_generic_light)
            tvDescription.text = generic
            tvDescription.gravity = Gravity.START
        } else {
            tvDescription.text = resources.getString(stringId)
            tvDescription.gravity = Gravity.CENTER;
        }

        // The subclass hook runs after the text is set and before the animation restarts.
        showRetryScreen()
        Log.i(TAG, "onShowRetry: message")
        helpAnimation?.start()
    }

    override fun onUserCancelled() {
        // A user cancel reuses the generic retry screen.
        onShowRetry(0)
    }

    /**
     * Non-empty consent is logged as a custom alert and gets LinkMovementMethod so links in the
     * Spanned text are tappable; empty consent hides the view.
     */
    override fun showUserConsent(userConsent: Spanned) {
        if (userConsent.isNotEmpty()) {
            IxrerexAnalytics.add(MobileEvents.customAlert(
                    IxrerexAnalytics.getSessionId(), "bipa", null))
            tvUserConsent.text = userConsent
            tvUserConsent.movementMethod = LinkMovementMethod.getInstance()
            tvUserConsent.visibility = View.VISIBLE
        } else {
            tvUserConsent.visibility = View.GONE
        }
    }

    open fun startIproov() {
        // Starting while consent is visible counts as acceptance, so ACCEPT is logged first.
        if (tvUserConsent.visibility == View.VISIBLE) {
            IxrerexAnalytics.add(MobileEvents.userAction(
                    IxrerexAnalytics.getSessionId(), Screen.HELP, UserAction.ACCEPT))
        }
        (presenter as IproovPresenter?)?.startIproov()
    }

    /**
     * Called from onShowRetry to let subclasses adjust the retry layout.
     */
    abstract fun showRetryScreen()

    /**
     * Portrait state: the overlay is hidden, the spinner is hidden, the button is enabled and the
     * animation runs.
     */
    private fun receivedRotation() {
        helpAnimation?.start()
        landscapeLayout.visibility = View.INVISIBLE
        hideProgress()
        startButton.isEnabled = true
    }

    /**
     * Unlike receivedRotation, this leaves the button and spinner as they are.
     */
    override fun displayRotated() {
        helpAnimation?.stop()
        landscapeLayout.visibility = View.VISIBLE
    }

    /**
     * The cancel choice passes the error to presenter.cancel, then logs CANCEL with the error
     * code.
     */
    private inner class CancelAction(private val error: IxrerexError) : IxrerexErrorDialog.ErrorInterface {
        override fun getCaption(): Int {
            return R.string.ixrerex_button_cancel
        }

        override fun getAction() {
            (presenter as IproovPresenter?)?.cancel(error)
            IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.getSessionId(),
                    Screen.ERROR, UserAction.CANCEL, error.errorCode))
        }
    }

    /**
     * The retry choice asks the presenter to retry, shows the spinner again and logs RETRY with
     * the error code.
     */
    private inner class RetryAction(private val error: IxrerexError) : IxrerexErrorDialog.ErrorInterface {
        override fun getCaption(): Int {
            return R.string.ixrerex_button_retry
        }

        override fun getAction() {
            (presenter as IproovPresenter?)?.retry()
            showProgress()
            IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.getSessionId(),
                    Screen.ERROR, UserAction.RETRY, error.errorCode))
        }
    }

    private fun hideProgress() {
        progressCircular.visibility = View.GONE
    }

    private fun showProgress() {
        progressCircular.visibility = View.VISIBLE
    }

    private fun applyCustomizations() {
        // Colors come from a map keyed by attribute ids; a missing map or key falls back to a
        // black background and white text and image.
        val customizations: HashMap<Int, Int>? = (presenter as IproovPresenter?)?.getCustomizations(context)
        val colorBg = customizations?.get(R.attr.iproov_helpBackground) ?: Color.BLACK
        val colorText = customizations?.get(R.attr.iproov_helpText) ?: Color.WHITE
        val colorImage = customizations?.get(R.attr.iproov_helpImage) ?: Color.WHITE

        tvUserConsent.setLinkTextColor(colorText)
        tvUserConsent.setTextColor(colorText)
        tvTitle.setTextColor(colorText)
        tvDescription.setTextColor(colorText)
        baseLayout.setBackgroundColor(colorBg)

        // Below Lollipop the spinner gets a fixed holo green tint; otherwise SRC_IN paints it with
        // livenessTintColor, or white, while keeping its alpha.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val progressIcon = DrawableCompat.wrap(progressCircular.indeterminateDrawable)
            DrawableCompat.setTint(progressIcon, ContextCompat.getColor(context!!, android.R.color.holo_green_light))
            progressCircular.indeterminateDrawable = DrawableCompat.unwrap(progressIcon)
        } else {
            progressCircular.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
                    customizations?.get(R.attr.iproov_livenessTintColor) ?: Color.WHITE, PorterDuff.Mode.SRC_IN)
        }
        helpAnimation?.setColors(resources, colorImage, colorBg)

        // Overlay shown while the device is held in landscape
        FaceLandscape(context).run {
            setContentDescription(getString(R.string.face_helpview_landscape_description))
            setImageColor(colorText)
            setSeperatorColor(colorText)
            setTitle(HtmlCompat.fromHtml(getString(R.string.face_helpview_landscape_header), HtmlCompat.FROM_HTML_MODE_LEGACY), colorText)
            setInstruction(getString(R.string.face_helpview_landscape_description), colorText)

            landscapeLayout = layout
            landscapeLayout.visibility = View.INVISIBLE
            landscapeLayout.setBackgroundColor(colorBg)
            landscapeLayout.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            rootLayout.addView(landscapeLayout)
        }
    }

    /**
     * True goes to the portrait state; false stops the animation, logs a HELP page view tagged
     * DeviceRotation and shows the overlay.
     */
    private fun updateOrientation(portraitMode: Boolean) {
        if (portraitMode) {
            receivedRotation()
        } else {
            helpAnimation?.stop()

            val metaInfo = MetaInfo()
            metaInfo.put("additionalData", "DeviceRotation")
            IxrerexAnalytics.add(MobileEvents.pageView(
                    IxrerexAnalytics.getSessionId(), Screen.HELP, metaInfo))

            landscapeLayout.visibility = View.VISIBLE
        }
    }



    companion object {
        /**
         * The log tag is taken from the presenter class's simple name.
         */
        internal val TAG = IproovPresenter::class.java.simpleName;
    }
}
