/*
 * Hosts the game in the Unity-backed activity and, while it exists, registers a
 * RatingDialogTracker through ApplicationDelegateBase.l(), so the companion flag can report
 * whether a rating screen is open.
 */
package com.velmerex.sort.puzzle.color.liquid.bottle

import android.os.Bundle
import androidx.annotation.Keep
import com.zenrolio.foundation.android.ApplicationDelegateBase

@Keep
class GameActivity : UnityActivity() {

    private val ratingDialogTracker = RatingDialogTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unregistered in onDestroy, so a recreated activity keeps a single tracker.
        ApplicationDelegateBase.l().registerActivityLifecycleCallbacks(ratingDialogTracker)
    }

    override fun onDestroy() {
        ApplicationDelegateBase.l().unregisterActivityLifecycleCallbacks(ratingDialogTracker)
        super.onDestroy()
    }

    companion object {
        /**
         * Written only by RatingDialogTracker; getIsRatingDialogOpened exposes it as a plain
         * static-style getter.
         */
        internal var isRatingDialogOpened = false

        fun getIsRatingDialogOpened() = isRatingDialogOpened
    }
}
