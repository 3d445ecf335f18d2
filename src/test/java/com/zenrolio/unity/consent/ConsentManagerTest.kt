/*
 * Robolectric tests of ConsentManager and BannerAdsManager on a real GameActivity. The consent
 * form is an AlertDialog, and banners go into a layer that is the content view's second child.
 * banner() checks that this layer holds exactly one loaded BannerAdContainer, placed at the bottom
 * with the given margin.
 */
package com.zenrolio.unity.consent

import android.app.AlertDialog
import android.view.*
import android.widget.FrameLayout
import com.velmerex.sort.puzzle.color.liquid.bottle.GameActivity
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer
import com.zenrolio.unity.ad.BannerAdsManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    private val activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)!!

    // Idles after the click, so any work the answer posts has run before the asserts.
    private fun answer(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The banner layer's only banner, checked to be loaded at the bottom with that margin. */
    private fun banner(margin: Int) = ((content.getChildAt(1) as ViewGroup).getChildAt(0) as BannerAdContainer).also {
        val params = it.layoutParams as FrameLayout.LayoutParams
        assertEquals(listOf(1, 1, Gravity.BOTTOM, margin), listOf((it.parent as ViewGroup).childCount, it.childCount, params.gravity, params.bottomMargin))
    }

    @Test
    fun consentAnswerTellsTheListenerAndShowsOneBanner() {
        val calls = mutableListOf<String>()
        ConsentManager.request(activity, object : ConsentListener {
            override fun onReceive() {
                calls += "receive"
            }

            override fun onMenuItem(isAvailable: Boolean) {
                calls += "menu $isAvailable"
            }
        })
        // The form needs queued main-thread work first, so shouldShowUi stays false until the
        // looper runs.
        assertFalse(ConsentManager.shouldShowUi())
        ShadowLooper.idleMainLooper()
        assertTrue(ConsentManager.shouldShowUi())
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals(listOf("receive", "menu true"), calls)
        // One "Ads" log line means the ad network was started once.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size)
        banner(20)

        ConsentManager.show()
        ShadowLooper.idleMainLooper()
        // Declining later reports to the listener again, but it adds no content child and no
        // second banner.
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(listOf("receive", "menu true", "receive", "menu true"), calls)
        // The two children are the game view and the single banner layer.
        assertEquals(2, content.childCount)
        banner(20)
    }

    @Test
    fun bannerShowsAtTheBottomAndHides() {
        val manager = BannerAdsManager(activity, "unit")
        manager.show(40)
        val layer = banner(40).parent as ViewGroup
        manager.hide()
        // hide empties the layer but leaves it attached to the content view.
        assertEquals(0, layer.childCount)
        assertSame(content, layer.parent)
    }
}
