// Stand-in for the consent service (not rebuilt here): a plain accept-or-decline dialog whose
// answer is kept in SharedPreferences.
package userconsent

import android.app.AlertDialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity

enum class ConsentReason { NOT_REQUIRED, STORED, ACCEPTED, DECLINED }

interface ConsentCallback {
    fun onConsentResult(reason: ConsentReason)
}

open class ConsentController(private val activity: AppCompatActivity, private val callback: ConsentCallback) {
    private val preferences = activity.getSharedPreferences("consent", Context.MODE_PRIVATE)

    open fun isEnabled() = false

    fun start() {
        when {
            !isEnabled() -> callback.onConsentResult(ConsentReason.NOT_REQUIRED)
            preferences.contains(ACCEPTED) -> callback.onConsentResult(ConsentReason.STORED)
            else -> showUi(null)
        }
    }

    fun isUiAvailable() = isEnabled()

    /** Shows the form; the answer is stored and reported to the callback, then to listener. */
    fun showUi(listener: ConsentCallback?) {
        val answer = { accepted: Boolean ->
            preferences.edit().putBoolean(ACCEPTED, accepted).apply()
            val reason = if (accepted) ConsentReason.ACCEPTED else ConsentReason.DECLINED
            callback.onConsentResult(reason)
            listener?.onConsentResult(reason)
        }
        AlertDialog.Builder(activity)
            .setMessage("May this game use your data to show personalised ads?")
            .setPositiveButton("Accept") { _, _ -> answer(true) }
            .setNegativeButton("Decline") { _, _ -> answer(false) }
            .setCancelable(false)
            .show()
    }

    private companion object {
        const val ACCEPTED = "accepted"
    }
}
