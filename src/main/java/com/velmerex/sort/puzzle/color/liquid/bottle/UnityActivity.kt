/*
 * Makes a UnityPlayer the whole content view and forwards lifecycle, configuration, focus, memory
 * and input events to it. The player is built in onCreate and destroyed in onDestroy before the
 * superclass call. Every forward is null-safe, so input arriving while there is no player falls
 * back to the superclass handler.
 */
package com.velmerex.sort.puzzle.color.liquid.bottle

import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer

open class UnityActivity : AppCompatActivity(), IUnityPlayerLifecycleEvents {
    protected var mUnityPlayer: UnityPlayer? = null

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only ACTION_MULTIPLE events are injected here; single presses still reach the player
        // because the superclass dispatch calls onKeyDown and onKeyUp.
        return if (event?.action == KeyEvent.ACTION_MULTIPLE) {
            mUnityPlayer?.injectEvent(event) ?: super.dispatchKeyEvent(event)
        } else super.dispatchKeyEvent(event)
    }

    override fun onUnityPlayerQuitted() {}

    /**
     * Sends the task to the background instead of finishing the activity.
     */
    override fun onUnityPlayerUnloaded() {
        moveTaskToBack(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mUnityPlayer?.configurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // The extra is written back before the UnityPlayer is built; since
        // updateUnityCommandLineArguments returns its argument unchanged, the value stays the same
        // unless a subclass path changes it.
        val commandLine = updateUnityCommandLineArguments(intent.getStringExtra("unity"))
        intent.putExtra("unity", commandLine)
        mUnityPlayer = UnityPlayer(this, this)
        setContentView(mUnityPlayer)
        mUnityPlayer?.requestFocus()
    }

    override fun onDestroy() {
        mUnityPlayer?.destroy()
        super.onDestroy()
    }

    override fun onGenericMotionEvent(motionEvent: MotionEvent): Boolean {
        return mUnityPlayer?.injectEvent(motionEvent) ?: super.onGenericMotionEvent(motionEvent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return mUnityPlayer?.injectEvent(event) ?: super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return mUnityPlayer?.injectEvent(event) ?: super.onKeyUp(keyCode, event)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mUnityPlayer?.lowMemory()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes getIntent return the new intent before the player receives it.
        setIntent(intent)
        mUnityPlayer?.newIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        mUnityPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        mUnityPlayer?.resume()
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        return mUnityPlayer?.injectEvent(motionEvent) ?: super.onTouchEvent(motionEvent)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the critical running level counts as low memory; other trim levels are not
        // forwarded.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer?.lowMemory()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mUnityPlayer?.windowFocusChanged(hasFocus)
    }

    protected fun updateUnityCommandLineArguments(commandLine: String?): String? {
        return commandLine
    }
}
