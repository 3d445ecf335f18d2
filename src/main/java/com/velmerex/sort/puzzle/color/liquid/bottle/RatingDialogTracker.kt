/*
 * Keeps GameActivity.isRatingDialogOpened in step with EmpowerRatingScreen activities: creating
 * one sets the flag and destroying one clears it, while every other callback does nothing. The
 * flag is a single boolean with no count, so if two rating screens overlap, destroying either one
 * clears it.
 */
package com.velmerex.sort.puzzle.color.liquid.bottle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen

class RatingDialogTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is EmpowerRatingScreen) {
            GameActivity.isRatingDialogOpened = true
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is EmpowerRatingScreen) {
            GameActivity.isRatingDialogOpened = false
        }
    }
}
