package com.velmerex.sort.puzzle.color.liquid.bottle

import android.os.Bundle
import androidx.annotation.Keep
import com.zenrolio.foundation.android.ApplicationDelegateBase

@Keep
class GameActivity : UnityActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered each time this activity is created, so a recreated activity adds one more
        // tracker.
        ApplicationDelegateBase.l().registerActivityLifecycleCallbacks(RatingDialogTracker())
    }

    companion object {
        /**
         * Set by RatingDialogTracker when the rating screen is created, cleared when it is
         * destroyed.
         */
        internal var isRatingDialogOpened = false

        fun getIsRatingDialogOpened() = isRatingDialogOpened
    }
}
