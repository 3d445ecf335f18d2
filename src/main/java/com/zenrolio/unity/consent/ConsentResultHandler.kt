/*
 * Reacts to a consent result. It first notifies the listener that a result arrived, then tells it
 * whether the consent UI can still be shown. Finally it initializes ads and shows a single banner.
 */
package com.zenrolio.unity.consent

import android.app.Activity
import com.zenrolio.foundation.android.advertising.provider.AdsInitializer
import com.zenrolio.unity.ad.BannerAdsManager
import userconsent.ConsentCallback
import userconsent.ConsentReason

class ConsentResultHandler(private val activity: Activity) : ConsentCallback {

    private fun showBannerAdOnce(activity: Activity) {
        // Checks and sets the shared flag, so later consent results add no further banners.
        if (!ConsentManager.isInitialized) {
            ConsentManager.isInitialized = true

            BannerAdsManager(activity = activity, adUnitId = "YOUR_AD_UNIT_ID").show(bottomMargin = 20)
        }
    }

    override fun onConsentResult(reason: ConsentReason) {
        ConsentManager.consentListenerProxy?.onReceive()

        ConsentManager.consentListenerProxy?.onMenuItem(ConsentManager.shouldShowUi())

        // The banner is shown only after ads initialization calls back.
        AdsInitializer.initialize(activity) {
            showBannerAdOnce(activity)
        }
    }
}
