package j1

import android.util.Log
import p1.c

/**
 * Analytics and non-fatal error reports. No analytics or crash-report service is served here, so
 * each event, with its parameters, and each error, with its stack, goes to the device log under
 * TAG, which stands in for those services.
 */
object c_2 {
    const val TAG = "Analytics"

    class Event {
        internal val parameters = mutableListOf<c>()

        fun a(parameter: c) {
            parameters.add(parameter)
        }

        fun c(key: String, value: String) = p1.c(key, value)
    }

    fun e(name: String, block: Event.() -> Unit = {}) {
        val parameters = Event().apply(block).parameters.joinToString { "${it.key}=${it.value}" }
        Log.i(TAG, if (parameters.isEmpty()) "event $name" else "event $name {$parameters}")
    }

    fun c(throwable: Throwable) {
        Log.e(TAG, "non-fatal", throwable)
    }
}
