package com.zenrolio.unity.consent

import androidx.annotation.Keep

/** Implemented by the game's C# proxy. */
@Keep
interface ConsentListener {
    fun onReceive()

    fun onMenuItem(isAvailable: Boolean)
}
