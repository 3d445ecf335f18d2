/*
 * Draws a star that can ripple and pulse. A plain star image sits under a copy tinted with the
 * highlight color, which starts hidden, and a translucent circle is drawn behind both. The
 * circle's radius and alpha follow rippleScale. playRipple suspends while two animators run: the
 * first grows the circle and fades in the overlay, starting later for higher indexes, and the
 * second shrinks the circle again. startPulse squeezes the whole view horizontally and back, and
 * reset clears the ripple and overlay at once.
 */
package com.zenrolio.foundation.android.userinteraction.rating.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.widget.ImageViewCompat
import com.velmerex.sort.puzzle.color.liquid.bottle.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import mathutils.lerp
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class StarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Resolved once, on first use. typedValue.data is then read as an ARGB color int.
     */
    private val highlightColor by lazy {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.highlightColor, typedValue, true)
        typedValue.data
    }

    /**
     * Each change redraws the view, so onDraw picks up the new scale. At 0 the circle has radius
     * 0.
     */
    private var rippleScale by Delegates.observable(0f) { _, _, _ -> invalidate() }

    private val baseImage: ImageView = AppCompatImageView(context)
    private val overlayImage: ImageView = AppCompatImageView(context)

    /**
     * Takes the highlight's RGB with alpha 51 (255 × 0.2, truncated). onDraw overwrites the alpha
     * on every frame.
     */
    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(
            (255 * 0.2f).toInt(),
            highlightColor shr 16 and 0xff,
            highlightColor shr 8 and 0xff,
            highlightColor and 0xff
        )
    }

    private var animating = false

    init {
        baseImage.setImageResource(R.drawable.star)
        addView(baseImage)

        // Starts invisible until playRipple fades it in. SRC_IN tinting keeps only the star's
        // shape, filled with the highlight color.
        overlayImage.alpha = 0f
        overlayImage.setImageResource(R.drawable.star)
        ImageViewCompat.setImageTintMode(overlayImage, PorterDuff.Mode.SRC_IN)
        ImageViewCompat.setImageTintList(overlayImage, ColorStateList.valueOf(highlightColor))
        addView(overlayImage)

        // FrameLayout skips onDraw by default, and without this call the ripple circle would never
        // appear.
        setWillNotDraw(false)
    }

    // Squeezes the star horizontally to nothing and back again
    private fun animatePulse() {
        // Collapses scaleX to 0 over 140 ms. A second animator then restores it to 1, and
        // animating stays true from the first start to the second end.
        ObjectAnimator.ofFloat(this, View.SCALE_X, 0f).apply {
            interpolator = AccelerateInterpolator()
            duration = 140
            doOnStart {
                animating = true
            }
        }.run {
            start()

            // The end listener is added after start() and still fires, because the animation runs
            // on later frames.
            doOnEnd {
                ObjectAnimator.ofFloat(this@StarView, View.SCALE_X, 1f).apply {
                    interpolator = DecelerateInterpolator()
                    duration = 140
                }.run {
                    start()

                    doOnEnd {
                        animating = false
                    }
                }
            }
        }
    }

    @Suppress("MagicNumber")
    suspend fun playRipple(index: Int) {
        // The delay grows with index, so index 3 waits 660 ms and stars in a row ripple one after
        // another.
        val rippleAnimator = ValueAnimator().apply {
            duration = 220L
            startDelay = duration * index
            setFloatValues(0f, 1f)

            // The circle and the overlay rise from 0 to 1 together.
            addUpdateListener {
                rippleScale = it.animatedValue as Float
                overlayImage.alpha = it.animatedValue as Float
            }
            start()
        }

        // Resumes once the grow animation ends. Cancelling the coroutine also cancels the
        // animator.
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation {
                rippleAnimator.cancel()
            }

            rippleAnimator.doOnEnd {
                continuation.resume(Unit)
            }
        }

        // Holds the full ripple for 220 ms before it shrinks.
        delay(220)

        // Shrinks only the circle, so the overlay stays at alpha 1 and the star remains
        // highlighted until fadeOutOverlay or reset.
        val fadeOutAnimator = ValueAnimator().apply {
            setDuration(220)
            setFloatValues(1f, 0f)

            addUpdateListener { rippleScale = it.animatedValue as Float }
            start()
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation {
                fadeOutAnimator.cancel()
            }

            fadeOutAnimator.doOnEnd {
                continuation.resume(Unit)
            }
        }
    }

    fun startPulse() {
        // Ignores calls while a pulse runs, so two animators never compete over scaleX.
        if (animating) return
        animatePulse()
    }

    /**
     * Hides the ripple and overlay instantly but does not stop any animator that is running.
     */
    fun reset() {
        rippleScale = 0f
        overlayImage.alpha = 0f
    }

    fun clearTint() {
        baseImage.clearColorFilter()
    }

    /**
     * Tints only the base star. The overlay keeps its own highlight tint.
     */
    fun setColorFilter(color: Int) {
        baseImage.setColorFilter(color)
    }

    fun fadeOutOverlay() {
        // Fades over 300 ms and leaves rippleScale untouched.
        overlayImage.animate().setDuration(300).alpha(0f)
    }

    override fun onDraw(canvas: Canvas) {
        // At rippleScale 0.5 the alpha is 0.1, or 26 of 255. On a 100 px wide view the radius is
        // 25, and at full scale the circle touches the left and right edges.
        val rippleAlpha = lerp(0f, 0.2f, rippleScale)
        ripplePaint.alpha = (255 * rippleAlpha).roundToInt()
        val cx = width * 0.5f
        val cy = height * 0.5f
        val radius = (width / 2f) * rippleScale
        canvas.drawCircle(cx, cy, radius, ripplePaint)
    }
}
