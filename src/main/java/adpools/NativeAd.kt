/*
 * Wraps one SDK native ad together with its NativeAdUnit. each sends an event to the unit's
 * listener first and then to the listener set by NativeAdPool.obtain. attachTo builds a minimal
 * NativeAdView for each container and tracks these views in adViews, so destroy can detach them
 * all before destroying the SDK ad.
 */
package adpools

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A loaded native ad handed out by a NativeAdPool. The unit's listener, and the listener given
 * when it was obtained, hear its clicks, impressions and paid events.
 */
class NativeAd(
    private val ad: com.google.android.gms.ads.nativead.NativeAd,
    val unit: NativeAdUnit,
) {
    internal var listener: AdListenerBase? = null
    private val adViews = mutableListOf<NativeAdView>()

    internal fun each(event: (AdListenerBase) -> Unit) {
        // The unit's listener always hears the event; the obtain listener hears it only when set.
        event(unit.listener)
        listener?.let(event)
    }

    /**
     * Puts the ad into container, replacing what it held. Each container gets its own view of the
     * ad, so showing it in a second container (the language screen's bottom slot) leaves the first
     * one showing it too; a container that already shows it is left as it is.
     */
    fun attachTo(container: FrameLayout) {
        // Compared by identity, so attaching again to the same container does nothing.
        if (adViews.any { it.parent === container }) return
        val view = NativeAdView(container.context)
        val content = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
        val headline = TextView(container.context).apply { text = ad.headline }
        content.addView(headline)
        // The media view is added only for large units.
        if (unit.isLarge) content.addView(MediaView(container.context))
        view.addView(content)
        view.setHeadlineView(headline)
        view.setNativeAd(ad)
        // Views that have lost their parent are pruned, so adViews tracks only views still on
        // screen.
        adViews.removeAll { it.parent == null }
        adViews.add(view)
        container.removeAllViews()
        container.addView(view)
    }

    fun destroy() {
        adViews.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        adViews.clear()
        // The views are detached before the SDK ad itself is destroyed.
        ad.destroy()
    }
}
