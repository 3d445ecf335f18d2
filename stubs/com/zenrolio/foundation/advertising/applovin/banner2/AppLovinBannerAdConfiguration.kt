// Stand-in for the ad network (not rebuilt here): a banner ad unit.
package com.zenrolio.foundation.advertising.applovin.banner2

class AppLovinBannerAdConfiguration(val adUnitId: String)
