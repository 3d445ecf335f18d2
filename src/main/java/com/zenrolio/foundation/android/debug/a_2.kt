package com.zenrolio.foundation.android.debug

import android.app.Activity
import android.app.AlertDialog
import x1.l_2

object a_2 {
    /** Shows the debug screen, a dialog of the app's and device's details, on the UI thread. */
    @JvmStatic
    fun s(activity: Activity) {
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setTitle("Debug")
                .setMessage(l_2(activity).a())
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
