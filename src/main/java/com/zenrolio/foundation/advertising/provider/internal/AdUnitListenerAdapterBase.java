package com.zenrolio.foundation.advertising.provider.internal;

/**
 * Holds the listeners of an ad unit as one listener; a second and later listener are combined
 * with the one held.
 */
public abstract class AdUnitListenerAdapterBase<TListener> {

	private TListener listener;

	public void addListener(TListener listener) {
		this.listener = this.listener == null ? listener : aggregateListeners(this.listener, listener);
	}

	protected TListener getListener() {
		return listener;
	}

	protected abstract TListener aggregateListeners(TListener listener1, TListener listener2);
}
