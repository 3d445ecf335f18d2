/*
 * Callbacks for an interstitial ad being shown, dismissed or expiring.
 */
package com.zenrolio.foundation.advertising.provider.content;

public interface IInterstitialAdUnitListener {

	void onAdDismissed();

	void onAdExpired();

	void onAdShown();
}
