package preloadad

import i4.AdRequest2

/** The interstitial the splash preloads for a later screen; nothing is preloaded while it is null. */
object PreloadAds {
    @JvmField
    var ad: AdRequest2? = null
}
