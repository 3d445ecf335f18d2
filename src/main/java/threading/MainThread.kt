package threading

import android.os.Looper

object MainThread {
    val looper: Looper
        get() = Looper.getMainLooper()
}
