/*
 * Lets two banner listeners act as one. Because add returns the pair typed as the plain interface,
 * aggregates nest into a chain: add(add(a, b), c) delivers each event to a, then b, then c.
 */
package com.zenrolio.foundation.advertising.provider;

/**
 * Hands every event to both listeners, in the order they were added.
 */
public final class BannerAdUnitListenerAggregator implements IBannerAdUnitListener {

	private final IBannerAdUnitListener listener1;
	private final IBannerAdUnitListener listener2;

	private BannerAdUnitListenerAggregator(IBannerAdUnitListener listener1, IBannerAdUnitListener listener2) {
		this.listener1 = listener1;
		this.listener2 = listener2;
	}

	public static IBannerAdUnitListener add(IBannerAdUnitListener listener1, IBannerAdUnitListener listener2) {
		return new BannerAdUnitListenerAggregator(listener1, listener2);
	}

	@Override
	public void onAdCollapsed() {
		// If the first listener throws, the second never receives this event.
		listener1.onAdCollapsed();
		listener2.onAdCollapsed();
	}

	@Override
	public void onAdExpanded(String clickUrl) {
		listener1.onAdExpanded(clickUrl);
		listener2.onAdExpanded(clickUrl);
	}
}
