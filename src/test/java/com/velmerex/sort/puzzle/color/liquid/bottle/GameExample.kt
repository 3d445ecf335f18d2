/*
 * Prints what each bridge call does rather than asserting it, so the run is read from its console
 * output, where ShadowLog.stream also sends the log lines. Every step shares one application.
 * started() consumes the next started intent, so each print reports only what the step before it
 * started. dialog() reads the latest alert dialog.
 */
package com.velmerex.sort.puzzle.color.liquid.bottle

import android.app.AlertDialog
import android.view.*
import com.velmerex.sort.puzzle.color.liquid.bottle.logger.LoggerPlugin
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.unity.ad.BannerAdsManager
import com.zenrolio.unity.consent.ConsentListener
import com.zenrolio.unity.consent.ConsentManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/**
 * The start: Robolectric plays Android and launches GameActivity from the launcher; this example
 * then plays the Unity engine and makes the calls that the game's C# scripts make, once each.
 */
@RunWith(RobolectricTestRunner::class)
class GameExample {

    @Test
    fun run() {
        ShadowLog.stream = System.out
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val activity = Robolectric.buildActivity(GameActivity::class.java, launch).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        fun screen() = (0 until content.childCount).map { content.getChildAt(it).javaClass.simpleName }
        val app = shadowOf(context)
        fun started() = app.nextStartedActivity?.let { "${it.component?.className ?: it.action} ${it.data} ${it.extras}" }
        fun dialog() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).run { "$title: $message" }
        println("launched ${activity.javaClass.simpleName}, showing ${screen()}")

        RedistInteractor().OpenRatingDialog(true, "level_end")
        // peek leaves the intent queued, so started() on the next line still reports it;
        // Robolectric does not start activities itself, so the screen is built from that intent.
        val rating = Robolectric.buildActivity(EmpowerRatingScreen::class.java, app.peekNextStartedActivity()).setup()
        println("OpenRatingDialog started ${started()}; getIsRatingDialogOpened() = ${GameActivity.getIsRatingDialogOpened()}")
        // Child 4 is the fifth star, a rating of 5, which is at or above the store threshold.
        rating.get().findViewById<ViewGroup>(R.id.stars)!!.getChildAt(4).performClick()
        rating.get().findViewById<View>(R.id.submit)!!.performClick()
        // Destroying the screen clears getIsRatingDialogOpened, as the next print shows.
        rating.pause().stop().destroy()
        println("5 stars submitted: started ${started()}; getIsRatingDialogOpened() = ${GameActivity.getIsRatingDialogOpened()}")

        RedistInteractor().OpenFeedback()
        println("OpenFeedback started ${started()}")
        RedistInteractor().OpenDebugRedistScreen()
        // Runs the queued main-thread work, so the dialog exists before dialog() reads it.
        ShadowLooper.idleMainLooper()
        println("OpenDebugRedistScreen shows ${dialog()}")

        LoggerPlugin.LogEvent("level_complete", """{"level":"3","mode":"hard"}""")
        // The second argument is Unity's stack text, which becomes one frame per line.
        LoggerPlugin.LogError("boom", "Game.Win () (at <00000000000000000000000000000000>:0)\nGame.Update ()")

        ConsentManager.request(activity, object : ConsentListener {
            override fun onReceive() = println("ConsentListener.onReceive()")
            override fun onMenuItem(isAvailable: Boolean) = println("ConsentListener.onMenuItem($isAvailable)")
        })
        // The consent form appears only after queued main-thread work has run.
        ShadowLooper.idleMainLooper()
        println("consent form: ${dialog()}")
        // Accepting stores the answer; as ConsentManagerTest shows, it also tells the listener and
        // loads one banner.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        println("shouldShowUi() = ${ConsentManager.shouldShowUi()}; the screen holds ${screen()}")

        val banner = BannerAdsManager(activity, "unit")
        // 40 ends up as the banner's bottom margin, as ConsentManagerTest checks.
        banner.show(40)
        println("BannerAdsManager.show(40): the screen holds ${screen()}")
        banner.hide()
    }
}
