/*
 * Sets up the app's SDKs once per process: Firebase, Adjust with the token from resources in its
 * sandbox environment, Adjust's session callbacks, the AdjustTracker lookups and the rating
 * action. The companion holds the running instance and the captcha token. The Google Analytics
 * tracker is built only on the first request for it.
 */
package com.sg.melvono.base

import app.base.ComponentApplication
import app.common.AdjustTracker
import app.common.AppRatingHelper
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.socialgood_foundation.sg_app_android.R

class BaseApplication : ComponentApplication() {

    private var tracker: Tracker? = null

    override fun onCreate() {
        super.onCreate()
        // instance stays null until here, and LoginViewModel.loadSignUpCampaign falls back to an
        // empty region code while it is null.
        instance = this
        FirebaseApp.initializeApp(this)
        Adjust.onCreate(AdjustConfig(this, getString(R.string.adjust_app_token), AdjustConfig.ENVIRONMENT_SANDBOX))
        // Without this registration Adjust sees no resume or pause. The object forwards only those
        // two events.
        registerActivityLifecycleCallbacks(AdjustLifecycle)
        AdjustTracker.instance.fetchGoogleAdId()
        AdjustTracker.instance.fetchFirebaseToken()
        AppRatingHelper.INSTANCE.defineRatingAction()
    }

    /** The Google Analytics tracker of the app's property. */
    @Synchronized
    fun getTracker(): Tracker = tracker ?: GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id)).also { tracker = it }

    /** Adjust counts sessions from the activities' resume and pause. */
    private object AdjustLifecycle : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) = Adjust.onResume()
        override fun onActivityPaused(activity: Activity) = Adjust.onPause()
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * appIdentifier is written by WebViewCaptchaFragment when a captcha is solved and emptied by
     * LoginViewModel.signedIn.
     */
    companion object {
        @JvmStatic
        var instance: BaseApplication? = null

        // The captcha token the app sends with every request (header SG-App-Captcha-Token).
        var appIdentifier: String = ""

        fun getApplication(): BaseApplication? = instance
    }
}
