/*
 * Keeps the loaded NativeAd in ready until a screen takes it with obtain, which moves it to
 * handedOut and sets the status to Shown; release destroys both. AdPoolLoader does the loading,
 * and requestUnit builds an AdLoader for each Attempt that stores the wrapped ad in ready and
 * reports to both the unit's listener and the attempt. Clicks, impressions and paid events of the
 * SDK ad reach the NativeAd's listeners through each.
 */
package adpools

import android.app.Activity
import android.content.Context
import com.fenvano.ads.base.AdStatus
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.flow.StateFlow

/**
 * A native ad pool: loads one ad from its units (tried in turn) and hands it to the screen that
 * asks for it once its status is Ready. A disabled pool loads nothing; a load callback still
 * hears onAdFailedToLoad.
 */
class NativeAdPool(
    val units: Array<NativeAdUnit>,
    name: String,
    enabled: Boolean,
) : AdPoolLoader(name, enabled) {
    val statusFlow: StateFlow<AdStatus> = status

    private var ready: NativeAd? = null
    private var handedOut: NativeAd? = null

    /**
     * Loads an ad unless one is ready; the callback hears onAdLoaded or, after [retries] tries or
     * [timeoutMs], onAdFailedToLoad.
     */
    @JvmOverloads
    fun preload(context: Context, timeoutMs: Long = 25_000L, retries: Int = 2, callback: AdListenerBase? = null) =
        startLoad(context, timeoutMs, retries, callback)

    /**
     * Only ready counts as held; a handed-out ad does not, so a preload after obtain fetches
     * another ad.
     */
    override fun heldUnitId(): String? = ready?.unit?.adUnitId

    /**
     * Errors not tied to an attempt name the first unit; an empty units array throws here.
     */
    override fun errorUnitId(): String = units.first().adUnitId

    override fun requestUnit(context: Context, attempt: Attempt) {
        val unit = units[attempt.index % units.size]
        // Shared by the native-ad callback and the listener callbacks, so click and impression
        // events find the wrapped ad; it stays null if no ad loaded.
        var loaded: NativeAd? = null
        AdLoader.Builder(context, unit.adUnitId)
            .forNativeAd { ad ->
                if (!attempt.isCurrent) {
                    // An ad that arrives for a stale request is destroyed rather than stored.
                    ad.destroy()
                    return@forNativeAd
                }
                val nativeAd = NativeAd(ad, unit)
                ad.setOnPaidEventListener { value -> nativeAd.each { it.onPaidEventWithInfo(value, ad.responseInfo) } }
                loaded = nativeAd
                ready = nativeAd
                // The unit's listener hears the load before the waiting callbacks do.
                unit.listener.onAdLoaded(unit.adUnitId)
                attempt.loaded(unit.adUnitId)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    if (!attempt.isCurrent) return
                    // The unit's listener hears the failure of every unit, while the waiting
                    // callbacks hear only the final one.
                    unit.listener.onAdFailedToLoad(unit.adUnitId, error)
                    attempt.failed(unit.adUnitId, unit.alias, error)
                }

                override fun onAdClicked() {
                    loaded?.each { it.onAdClicked(unit.adUnitId) }
                }

                override fun onAdImpression() {
                    loaded?.each { it.onAdImpression(unit.adUnitId) }
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Hands over the ready ad (the status becomes Shown), or null when none is ready. listener
     * also hears the ad's events. With activate, a pool left without an ad starts loading one.
     */
    fun obtain(activity: Activity, activate: Boolean, listener: AdListenerBase?): NativeAd? {
        val ad = ready
        if (ad == null) {
            // Uses preload's default timeout and retries; with no ad ready and activate false,
            // nothing is started.
            if (activate) preload(activity)
            return null
        }
        ready = null
        // Only the last handed-out ad is tracked for release.
        handedOut = ad
        ad.listener = listener
        status.value = AdStatus.Shown
        return ad
    }

    /** Destroys the ready ad and the one last handed out, and drops any answer still to come. */
    fun release() {
        dropLoad()
        ready?.destroy()
        ready = null
        handedOut?.destroy()
        handedOut = null
        status.value = AdStatus.None
    }
}
