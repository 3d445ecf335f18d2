/*
 * Immutable options for the rating screen, made only through the nested a_2 builder, whose setters
 * return the builder so calls chain; both flags default to false.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.content.Intent
import com.velmerex.sort.puzzle.color.liquid.bottle.RatingSettings

class RatingConfig private constructor(
    val storeIntent: Intent,
    val settings: RatingSettings,
    val useVisualTheme: Boolean,
    /** Whether a tap outside the screen closes it. */
    val cancelable: Boolean,
) {
    class a_2(private val storeIntent: Intent) {
        private lateinit var settings: RatingSettings
        private var useVisualTheme = false
        private var cancelable = false

        fun d(settings: RatingSettings) = apply { this.settings = settings }

        fun c(useVisualTheme: Boolean) = apply { this.useVisualTheme = useVisualTheme }

        fun b(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /**
         * Fails with UninitializedPropertyAccessException unless d has set the settings.
         */
        fun a() = RatingConfig(storeIntent, settings, useVisualTheme, cancelable)
    }
}
