/*
 * Runs once each time it is posted and loads the preloaded pool only for kind 2; other kinds, or a
 * null pool, do nothing.
 */
package preloadad

import android.content.Context

/** Posted after the splash interstitial closed (kind 2): preloads the next interstitial, if one is set. */
class PreloadAdRunnable(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) PreloadAds.ad?.load(context)
    }
}
