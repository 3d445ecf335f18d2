/*
 * Robolectric tests of GameActivity with a UnityPlayer that writes each call it receives to the
 * log under "Unity". One test checks the state after launch. The other drives the activity through
 * lifecycle, configuration, memory, intent and input callbacks, then compares the player's log
 * with the expected sequence.
 */
package com.velmerex.sort.puzzle.color.liquid.bottle

import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
import android.content.Intent
import android.content.res.Configuration
import android.view.*
import com.unity3d.player.UnityPlayer
import com.zenrolio.foundation.android.ApplicationDelegateBase
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    // setup runs create, start and resume, so each test begins with a resumed activity; the extra
    // checks that the launch intent is kept.
    private val controller = Robolectric.buildActivity(GameActivity::class.java, Intent().putExtra("unity", "-batchmode")).setup()
    private val activity = controller.get()
    private val player = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as UnityPlayer

    @Test
    fun launchShowsTheFocusedPlayer() {
        assertTrue(player.hasFocus())
        assertSame(activity, UnityPlayer.currentActivity)
        assertEquals("-batchmode", activity.intent.getStringExtra("unity"))
        assertSame(RuntimeEnvironment.getApplication(), ApplicationDelegateBase.l())
    }

    @Test
    fun lifecycleAndInputReachThePlayer() {
        // Drops lines logged during setup, so only this test's calls are compared.
        ShadowLog.clear()
        controller.pause().resume()
        activity.onWindowFocusChanged(false)
        controller.configurationChange(Configuration().apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        activity.onLowMemory()
        activity.onTrimMemory(TRIM_MEMORY_RUNNING_MODERATE)
        activity.onTrimMemory(TRIM_MEMORY_RUNNING_CRITICAL)
        val intent = Intent("open")
        controller.newIntent(intent)
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP, KeyEvent.ACTION_MULTIPLE)) {
            activity.dispatchKeyEvent(KeyEvent(0, 0, action, KeyEvent.KEYCODE_A, 0))
        }
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1f, 1f, 0))
        // unload fires the player's unloaded callback; the test then expects the task to have been
        // moved to the back.
        player.unload()
        controller.pause().stop().destroy()

        // Orientation 2 is ORIENTATION_LANDSCAPE, and key 29 is KEYCODE_A with actions 0, 1 and 2
        // for down, up and multiple. The three memory calls give only two low memory lines, and
        // pause, stop and destroy give only pause and destroy.
        assertEquals(
            listOf(
                "pause", "resume", "focus false", "configuration orientation 2", "low memory", "low memory",
                "new intent open", "key 29 action 0", "key 29 action 1", "key 29 action 2",
                "motion ACTION_DOWN", "motion ACTION_HOVER_MOVE", "pause", "destroy",
            ),
            ShadowLog.getLogsForTag("Unity").map { it.msg },
        )
        // newIntent must also replace the activity's own intent.
        assertSame(intent, activity.intent)
        assertTrue(shadowOf(activity).isTaskMovedToBack)
    }
}
