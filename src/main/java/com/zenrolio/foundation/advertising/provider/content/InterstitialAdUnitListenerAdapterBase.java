/*
 * Forwards the interstitial events shown, dismissed and expired to the listener held by the shared
 * adapter base, and hands the combining of two interstitial listeners to
 * InterstitialAdUnitListenerAggregator.add. Each event method reads the listener into a local and
 * calls it only when it is non-null, so events raised while no listener is set are dropped.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.provider.internal.AdUnitListenerAdapterBase;

public abstract class InterstitialAdUnitListenerAdapterBase extends AdUnitListenerAdapterBase<IInterstitialAdUnitListener> {

	protected InterstitialAdUnitListenerAdapterBase() {
	}

	@Override
	protected IInterstitialAdUnitListener aggregateListeners(IInterstitialAdUnitListener listener1,
			IInterstitialAdUnitListener listener2) {
		return InterstitialAdUnitListenerAggregator.add(listener1, listener2);
	}
	
	protected void onAdDismissed() {		
		IInterstitialAdUnitListener listener = getListener();
		if(listener != null) {
			listener.onAdDismissed();
		}
	}
	
	protected void onAdExpired() {
		IInterstitialAdUnitListener listener = getListener();
		if(listener != null) {
			listener.onAdExpired();
		}
	}
	
	protected void onAdShown() {
		IInterstitialAdUnitListener listener = getListener();
		if(listener != null) {
			listener.onAdShown();
		}
	}
}
