// Stand-in for the ad network (not rebuilt here): starting it is written to the device log.
package com.zenrolio.foundation.android.advertising.provider

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log

object AdsInitializer {
    fun initialize(activity: Activity, onInitialized: () -> Unit) {
        Log.i("Ads", "ad network started for ${activity.packageName}")
        Handler(Looper.getMainLooper()).post(onInitialized)
    }
}
