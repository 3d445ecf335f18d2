/*
 * Gives Unity code entry points that act on whatever activity UnityPlayer.currentActivity holds at
 * call time, returning silently when there is none. Each method opens one screen: a debug screen,
 * feedback with a fixed support address, or the rating dialog.
 */
package com.velmerex.sort.puzzle.color.liquid.bottle

import D1.d_2
import android.app.Activity
import androidx.annotation.Keep
import com.zenrolio.foundation.android.debug.a_2
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig
import com.unity3d.player.UnityPlayer
import j1.c_2
import p1.c
import x1.l_2

@Keep
class RedistInteractor {

    private val currentActivity: Activity?
        get() = UnityPlayer.currentActivity

    fun OpenDebugRedistScreen() {
        val activity = currentActivity ?: return
        a_2.s(activity)
    }

    fun OpenFeedback() {
        val activity = currentActivity ?: return
        val feedbackConfig = l_2(activity)
        d_2.c(currentActivity, "support@app-mail.example", feedbackConfig.b(), feedbackConfig.a())
    }

    fun OpenRatingDialog(useVisualTheme: Boolean = false, placement: String = "") {
        val activity = currentActivity ?: return
        val intent = p1.d_2.b.c(activity)
        val config = RatingConfig.a_2(intent)
            .d(RatingSettings)
            .c(useVisualTheme)
            .b(true)
            .a()
        val shown = EmpowerRatingScreen.t.c(activity, config, false)
        // The event is logged only when the screen call returns true and a placement was passed,
        // so the default empty placement never logs.
        if (shown && placement.isNotEmpty()) {
            c_2.e("RatingDialogShow") {
                a(c("placement", placement))
            }
        }
    }
}
