package com.sg.melvono.base

import app.base.ComponentApplication
import com.google.firebase.FirebaseApp

class BaseApplication : ComponentApplication() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
    }

    companion object {
        @JvmStatic
        var instance: BaseApplication? = null

        // The captcha token the app sends with every request (header SG-App-Captcha-Token).
        var appIdentifier: String = ""

        fun getApplication(): BaseApplication? = instance
    }
}
