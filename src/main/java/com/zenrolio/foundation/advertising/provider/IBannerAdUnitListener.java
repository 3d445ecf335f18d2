/*
 * Callbacks for a banner ad collapsing, or expanding with a click URL.
 */
package com.zenrolio.foundation.advertising.provider;

public interface IBannerAdUnitListener {

	void onAdCollapsed();

	void onAdExpanded(String clickUrl);
}
