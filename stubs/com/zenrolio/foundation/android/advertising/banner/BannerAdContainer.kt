// Stand-in for the ad network (not rebuilt here): load() shows a plain placeholder banner.
package com.zenrolio.foundation.android.advertising.banner

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import banner.BannerOptions
import com.zenrolio.foundation.advertising.applovin.banner2.AppLovinBannerAdConfiguration

class BannerAdContainer(
    context: Context,
    val adConfiguration: AppLovinBannerAdConfiguration,
    val options: BannerOptions,
) : FrameLayout(context) {

    fun load() {
        val banner = TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
        }
        addView(banner, LayoutParams.MATCH_PARENT, (50 * resources.displayMetrics.density).toInt())
    }
}
