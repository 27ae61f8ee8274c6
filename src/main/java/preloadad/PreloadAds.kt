/*
 * Holds one shared pool that PreloadAdRunnable reads at the moment it runs.
 */
package preloadad

import adpools.IntersAdPool

/** The interstitial the splash preloads for a later screen; nothing is preloaded while it is null. */
object PreloadAds {
    @JvmField
    var ad: IntersAdPool? = null
}
