package com.zenrolio.foundation.android

import android.app.Application

/**
 * The application class named in the manifest. Once Android has created it, l() returns it.
 */
open class ApplicationDelegateBase : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: Application

        @JvmStatic
        fun l(): Application = instance
    }
}
