/*
 * Static entry points for callers that need @JvmStatic methods. request and show post their work
 * to the main thread. request stores the listener and starts a consent UI controller. Until that
 * posted work has run, shouldShowUi returns false and show does nothing.
 */
package com.zenrolio.unity.consent

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import userconsent.ConsentController

@Keep
public object ConsentManager {
    private var consent: ConsentController? = null
    /**
     * Read by ConsentResultHandler to pass consent results on to the caller.
     */
    internal var consentListenerProxy: ConsentListener? = null

    /**
     * Set by ConsentResultHandler so that only one banner is ever created.
     */
    internal var isInitialized = false
    @JvmStatic
    fun request(activity: Activity, listener: ConsentListener) {
        Handler(Looper.getMainLooper()).post {
            consentListenerProxy = listener

            val consentUi = ConsentUiManager(activity, ConsentResultHandler(activity))
            consent = consentUi
            consentUi.start()
        }
    }

    @JvmStatic
    fun shouldShowUi(): Boolean {
        return consent?.isUiAvailable() == true
    }

    @JvmStatic
    fun show() {
        Handler(Looper.getMainLooper()).post {
            consent?.showUi(null)
        }
    }
}
