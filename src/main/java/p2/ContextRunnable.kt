package p2

import android.content.Context
import preloadad.PreloadAds

/** Posted after the splash interstitial closed (kind 2): preloads the next interstitial, if one is set. */
class ContextRunnable(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) PreloadAds.ad?.load(context)
    }
}
