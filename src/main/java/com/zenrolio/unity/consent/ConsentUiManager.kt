/*
 * A consent controller that is always enabled. The activity must be an AppCompatActivity, or the
 * cast fails.
 */
package com.zenrolio.unity.consent

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import userconsent.ConsentController

class ConsentUiManager(activity: Activity, resultHandler: ConsentResultHandler) : ConsentController(
    activity as AppCompatActivity,
    resultHandler
) {
    override fun isEnabled(): Boolean = true
}
