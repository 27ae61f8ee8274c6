package j4

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import h4.AdListenerBase

/**
 * A loaded native ad handed out by a NativeAdPool. The unit's listener, and the listener given
 * when it was obtained, hear its clicks, impressions and paid events.
 */
class NativeAd(
    private val ad: com.google.android.gms.ads.nativead.NativeAd,
    val unit: NativeAdUnit,
) {
    internal var listener: AdListenerBase? = null
    private var adView: NativeAdView? = null

    internal fun each(event: (AdListenerBase) -> Unit) {
        event(unit.listener)
        listener?.let(event)
    }

    /** Puts the ad into container, replacing what it held; calling it again moves the same view. */
    fun attachTo(container: FrameLayout) {
        val view = adView ?: NativeAdView(container.context).also { view ->
            val content = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
            val headline = TextView(container.context).apply { text = ad.headline }
            content.addView(headline)
            if (unit.isLarge) content.addView(MediaView(container.context))
            view.addView(content)
            view.setHeadlineView(headline)
            view.setNativeAd(ad)
            adView = view
        }
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
    }

    fun destroy() {
        (adView?.parent as? ViewGroup)?.removeView(adView)
        adView = null
        ad.destroy()
    }
}
