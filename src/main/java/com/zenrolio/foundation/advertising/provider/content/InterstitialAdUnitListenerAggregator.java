/*
 * Lets two interstitial listeners act as one for the shown, dismissed and expired events. Because
 * add returns the pair typed as the plain interface, aggregates nest into a chain: add(add(a, b),
 * c) delivers each event to a, then b, then c.
 */
package com.zenrolio.foundation.advertising.provider.content;

/**
 * Hands every event to both listeners, in the order they were added.
 */
public final class InterstitialAdUnitListenerAggregator implements IInterstitialAdUnitListener {

	private final IInterstitialAdUnitListener listener1;
	private final IInterstitialAdUnitListener listener2;

	private InterstitialAdUnitListenerAggregator(IInterstitialAdUnitListener listener1,
			IInterstitialAdUnitListener listener2) {
		this.listener1 = listener1;
		this.listener2 = listener2;
	}

	public static IInterstitialAdUnitListener add(IInterstitialAdUnitListener listener1,
			IInterstitialAdUnitListener listener2) {
		return new InterstitialAdUnitListenerAggregator(listener1, listener2);
	}

	@Override
	public void onAdDismissed() {
		// If the first listener throws, the second never receives this event.
		listener1.onAdDismissed();
		listener2.onAdDismissed();
	}

	@Override
	public void onAdExpired() {
		listener1.onAdExpired();
		listener2.onAdExpired();
	}

	@Override
	public void onAdShown() {
		listener1.onAdShown();
		listener2.onAdShown();
	}
}
