/*
 * A rating activity fed through static state: t.c keeps the RatingConfig in the companion and
 * starts the activity, whose instance reads it back when constructed. Star taps go to rate, which
 * stores the count and repaints the row; submit may open the store, writes the rated flag that t.c
 * checks before starting the screen, and then closes.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.velmerex.sort.puzzle.color.liquid.bottle.R
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Five stars and a button. A rating at or above the settings' threshold goes on to the store; any
 * rating is remembered, so the screen is not shown again.
 */
class EmpowerRatingScreen : AppCompatActivity() {
    private val scope = MainScope()
    /**
     * Read when the instance is constructed, so t.c must have run in this process first; otherwise
     * checkNotNull throws IllegalStateException.
     */
    private val config = checkNotNull(t.config)
    private lateinit var stars: List<StarView>
    private var rating = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must come before super.onCreate and setContentView to style the layout.
        if (config.useVisualTheme) setTheme(R.style.Theme_Rating_Visual)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rating_screen)
        setFinishOnTouchOutside(config.cancelable)
        // 48 dp in pixels: 144 on a density-3 screen.
        val size = (48 * resources.displayMetrics.density).toInt()
        val row = findViewById<LinearLayout>(R.id.stars)!!
        stars = List(5) { StarView(this) }
        stars.forEachIndexed { index, star ->
            row.addView(star, size, size)
            // index is 0-based, so the fifth star rates 5.
            star.setOnClickListener { rate(index + 1) }
            scope.launch { star.playRipple(index) }
        }
        findViewById<View>(R.id.submit)!!.setOnClickListener { submit() }
    }

    private fun rate(value: Int) {
        rating = value
        val highlightColor = TypedValue().also { theme.resolveAttribute(R.attr.highlightColor, it, true) }.data
        // Stars below value get the tint and the rest lose it: rate(3) tints indices 0 to 2 and
        // clears 3 and 4.
        stars.forEachIndexed { index, star ->
            if (index < value) star.setColorFilter(highlightColor) else star.clearTint()
        }
        stars[value - 1].startPulse()
    }

    private fun submit() {
        // With no star tapped, the button does nothing.
        if (rating == 0) return
        if (rating >= config.settings.minStoreRating) startActivity(config.storeIntent)
        preferences(this).edit().putBoolean(RATED, true).apply()
        finish()
    }

    override fun onDestroy() {
        // Stops any ripples still running when the screen goes.
        scope.cancel()
        super.onDestroy()
    }

    companion object t {
        private const val RATED = "rated"
        private var config: RatingConfig? = null

        private fun preferences(context: Context) = context.getSharedPreferences("rating", Context.MODE_PRIVATE)

        /**
         * Starts the screen with config and returns true, or returns false once the user has rated,
         * unless force is set.
         */
        fun c(activity: Activity, config: RatingConfig, force: Boolean): Boolean {
            if (!force && preferences(activity).getBoolean(RATED, false)) return false
            this.config = config
            activity.startActivity(Intent(activity, EmpowerRatingScreen::class.java))
            return true
        }
    }
}
