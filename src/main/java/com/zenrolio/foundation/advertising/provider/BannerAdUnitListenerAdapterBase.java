/*
 * Forwards banner-specific events, collapse and expansion, to the listener that the shared adapter
 * base currently returns from getListener, and does nothing when that is null. Combining two
 * banner listeners into one is handed to BannerAdUnitListenerAggregator.add.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.provider.internal.AdUnitListenerAdapterBase;

/**
 * Banner ad unit listeners adapter base.
 * 
 * @see IBannerAdUnitListener
 */
public abstract class BannerAdUnitListenerAdapterBase extends AdUnitListenerAdapterBase<IBannerAdUnitListener> {

	protected BannerAdUnitListenerAdapterBase() {
	}

	@Override
	protected IBannerAdUnitListener aggregateListeners(IBannerAdUnitListener listener1,
			IBannerAdUnitListener listener2) {
		return BannerAdUnitListenerAggregator.add(listener1, listener2);
	}
	
	protected void onAdCollapsed() {
		IBannerAdUnitListener listener = getListener();
		if(listener != null) {
			listener.onAdCollapsed();
		}
	}
	
	/**
	 * The click URL is passed to the listener unchanged, including when it is null.
	 */
	protected void onAdExpanded(String clickUrl) {
		IBannerAdUnitListener listener = getListener();
		if(listener != null) {
			listener.onAdExpanded(clickUrl);
		}
	}
}
