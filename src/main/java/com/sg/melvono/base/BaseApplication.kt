package com.sg.melvono.base

import android.app.Application

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        var instance: BaseApplication? = null

        // The captcha token the app sends with every request (header SG-App-Captcha-Token).
        var appIdentifier: String = ""

        fun getApplication(): BaseApplication? = instance
    }
}
