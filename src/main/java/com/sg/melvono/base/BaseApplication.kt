package com.sg.melvono.base

import app.base.ComponentApplication
import app.common.AdjustTracker
import app.common.AppRatingHelper
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.socialgood_foundation.sg_app_android.R

class BaseApplication : ComponentApplication() {

    private var tracker: Tracker? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        AdjustTracker.instance.fetchGoogleAdId()
        AdjustTracker.instance.fetchFirebaseToken()
        AppRatingHelper.INSTANCE.defineRatingAction()
    }

    /** The Google Analytics tracker of the app's property. */
    @Synchronized
    fun getTracker(): Tracker = tracker ?: GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id)).also { tracker = it }

    companion object {
        @JvmStatic
        var instance: BaseApplication? = null

        // The captcha token the app sends with every request (header SG-App-Captcha-Token).
        var appIdentifier: String = ""

        fun getApplication(): BaseApplication? = instance
    }
}
