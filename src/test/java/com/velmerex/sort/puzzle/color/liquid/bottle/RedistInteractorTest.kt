/*
 * Robolectric tests of the calls RedistInteractor gives the game: the rating screen and its
 * hand-off to the store, the feedback mail, the debug dialog, and doing nothing without a current
 * activity. Robolectric gives each test a fresh application, so the rated flag of one test does
 * not carry over. analytics() reads the lines j1.c_2 logs, so events can be counted.
 */
package com.velmerex.sort.puzzle.color.liquid.bottle

import android.content.Intent
import android.graphics.*
import android.view.*
import android.widget.ImageView
import com.unity3d.player.UnityPlayer
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import j1.c_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RedistInteractorTest {
    /**
     * Built for each test; its UnityPlayer sets currentActivity, which the last test clears to
     * show that nothing then opens.
     */
    private val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    private fun analytics() = ShadowLog.getLogsForTag(c_2.TAG).map { it.msg }

    private fun openScreen() = RedistInteractor().OpenRatingDialog(true, "level_end").let {
        Robolectric.buildActivity(EmpowerRatingScreen::class.java, app.nextStartedActivity).setup()
    }

    /**
     * Each star is a ViewGroup: child 0 is the tinted ImageView, and child 1 is the layer whose
     * alpha the ripple check reads.
     */
    private fun EmpowerRatingScreen.stars() = findViewById<ViewGroup>(R.id.stars)!!.let { row -> List(5) { row.getChildAt(it) as ViewGroup } }

    private fun EmpowerRatingScreen.submit() = findViewById<View>(R.id.submit)!!.performClick()

    @Test
    fun ratingDialogFlagFollowsTheScreen() {
        val screen = openScreen()
        screen.pause().stop()
        // Being stopped is not enough; the flag stays true until destroy.
        assertTrue(GameActivity.getIsRatingDialogOpened())
        screen.destroy()
        assertFalse(GameActivity.getIsRatingDialogOpened())
    }

    @Test
    fun openRatingDialogLogsOnlyANamedPlacement() {
        RedistInteractor().OpenRatingDialog(true, "level_end")
        // This call starts the screen too, but it logs no event because it has no placement.
        RedistInteractor().OpenRatingDialog()
        repeat(2) { assertEquals(EmpowerRatingScreen::class.java.name, app.nextStartedActivity.component?.className) }
        assertEquals(listOf("event RatingDialogShow {placement=level_end}"), analytics())
    }

    @Test
    fun highRatingOpensTheStoreOnce() {
        val screen = openScreen().get()
        // Three seconds of main-looper time let the five ripples finish, after which each star's
        // second layer is fully opaque.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val stars = screen.stars()
        assertTrue(stars.all { it.getChildAt(1).alpha == 1f })
        // Submitting with no star chosen does nothing, so the screen stays open.
        screen.submit()
        assertFalse(screen.isFinishing)
        stars[2].performClick()
        val tint = PorterDuffColorFilter(0xFFD500F9.toInt(), PorterDuff.Mode.SRC_ATOP)
        // Tapping the third star tints the first three with SRC_ATOP and clears the last two.
        assertEquals(listOf(tint, tint, tint, null, null), stars.map { (it.getChildAt(0) as ImageView).colorFilter })

        stars[4].performClick()
        screen.submit()
        val store = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "market://details?id=${game.packageName}", store.action to store.dataString)
        assertTrue(screen.isFinishing)
        // The rated flag now blocks the screen; since nothing starts, no second event is logged
        // either.
        RedistInteractor().OpenRatingDialog(true, "again")
        assertNull(app.nextStartedActivity)
        assertEquals(1, analytics().size)
    }

    @Test
    fun lowRatingClosesWithoutTheStore() {
        val screen = openScreen().get()
        screen.stars()[1].performClick()
        screen.submit()
        assertTrue(screen.isFinishing)
        // A low rating sets the rated flag too, so the screen is not started again.
        RedistInteractor().OpenRatingDialog()
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun openFeedbackComposesTheSupportMail() {
        RedistInteractor().OpenFeedback()
        val mail = app.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@app-mail.example", mail.action to mail.dataString)
        assertEquals("Color Bottle Sort feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("App: Color Bottle Sort 1.0\n"))
    }

    @Test
    fun openDebugRedistScreenShowsTheDetails() {
        RedistInteractor().OpenDebugRedistScreen()
        ShadowLooper.idleMainLooper()
        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message
        assertTrue(message.startsWith("App: Color Bottle Sort 1.0\nDevice: "))
    }

    @Test
    fun withNoCurrentActivityNothingOpens() {
        // With the player's activity cleared, the bridge calls have nothing to open from.
        UnityPlayer.currentActivity = null
        RedistInteractor().OpenRatingDialog(true, "level_end")
        RedistInteractor().OpenFeedback()
        RedistInteractor().OpenDebugRedistScreen()
        ShadowLooper.idleMainLooper()
        assertNull(app.nextStartedActivity)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
