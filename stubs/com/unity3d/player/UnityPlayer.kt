// Stand-in for the Unity engine (not rebuilt here): a plain solid view that writes each call it
// receives to the device log under "Unity".
package com.unity3d.player

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

class UnityPlayer(activity: Activity, private val lifecycleEvents: IUnityPlayerLifecycleEvents) : View(activity) {
    init {
        currentActivity = activity
        setBackgroundColor(Color.rgb(32, 96, 160))
        isFocusableInTouchMode = true
    }

    private fun log(message: String) = Log.i("Unity", message).let { true }

    fun injectEvent(event: KeyEvent) = log("key ${event.keyCode} action ${event.action}")

    fun injectEvent(event: MotionEvent) = log("motion ${MotionEvent.actionToString(event.action)}")

    fun configurationChanged(configuration: Configuration) = log("configuration orientation ${configuration.orientation}")

    fun destroy() = log("destroy")

    fun lowMemory() = log("low memory")

    fun newIntent(intent: Intent) = log("new intent ${intent.action}")

    fun pause() = log("pause")

    fun resume() = log("resume")

    fun windowFocusChanged(hasFocus: Boolean) = log("focus $hasFocus")

    /** Where the engine unloads itself. */
    fun unload() = lifecycleEvents.onUnityPlayerUnloaded()

    companion object {
        @JvmField
        var currentActivity: Activity? = null
    }
}
