// Stand-in for the ad network (not rebuilt here): a plain holder of a banner's options.
package banner

class BannerOptions(val first: Int, val second: Int, val third: Int)
