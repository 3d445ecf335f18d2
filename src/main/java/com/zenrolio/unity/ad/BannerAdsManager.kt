/*
 * Adds a full-screen FrameLayout over the activity content at construction and uses it to host
 * banners aligned to the bottom. show builds a new banner container from the ad unit id, adds it
 * with the given bottom margin and loads it. hide removes every view from the host and drops the
 * reference. The host itself stays attached to the activity.
 */
package com.zenrolio.unity.ad

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import banner.BannerOptions
import com.zenrolio.foundation.advertising.applovin.banner2.AppLovinBannerAdConfiguration
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer

@Keep
public class BannerAdsManager(private val activity: Activity, private val adUnitId: String) {

    private var bannerAdContainer: BannerAdContainer? = null
    private var parent: FrameLayout = FrameLayout(activity).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    init {
        // addContentView layers the host above the existing content instead of replacing it.
        activity.addContentView(parent, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun createContainerView(): BannerAdContainer {
        val bannerConfig = AppLovinBannerAdConfiguration(adUnitId)

        return BannerAdContainer(activity, adConfiguration = bannerConfig, options = BannerOptions(0, 0, 0))
    }

    public fun hide() {
        parent.removeAllViews()

        bannerAdContainer = null
    }

    /**
     * Each call adds a fresh container. hide clears all containers added so far.
     */
    public fun show(bottomMargin: Int) {
        bannerAdContainer = createContainerView()

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // With bottomMargin 20, the banner sits 20 px above the bottom edge of the host.
        layoutParams.gravity = Gravity.BOTTOM

        layoutParams.bottomMargin = bottomMargin

        parent.addView(bannerAdContainer, layoutParams)

        bannerAdContainer?.load()
    }
}
