package j4

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fenvano.ads.base.AdStatus
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import h4.AdListenerBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A native ad pool: loads one ad from its units (tried in turn) and hands it to the screen that
 * asks for it once its status is Ready. A disabled pool loads nothing; a load callback still
 * hears onAdFailedToLoad.
 */
class NativeAdPool(
    val units: Array<NativeAdUnit>,
    val name: String,
    @JvmField var enabled: Boolean,
) {
    private val status = MutableStateFlow(AdStatus.None)
    val statusFlow: StateFlow<AdStatus> = status

    private val handler = Handler(Looper.getMainLooper())
    private var ready: NativeAd? = null
    private var handedOut: NativeAd? = null

    /** Counts load requests, so answers to an abandoned request are ignored. */
    private var generation = 0
    private val waiting = mutableListOf<AdListenerBase>()

    /**
     * Loads an ad unless one is ready; the callback hears onAdLoaded or, after [retries] tries or
     * [timeoutMs], onAdFailedToLoad.
     */
    @JvmOverloads
    fun preload(context: Context, timeoutMs: Long = 25_000L, retries: Int = 2, callback: AdListenerBase? = null) {
        val firstUnitId = units.first().adUnitId
        if (!enabled) {
            callback?.onAdFailedToLoad(firstUnitId, AdError(AdListenerBase.CODE_DISABLED, "$name is disabled", AdListenerBase.DOMAIN))
            return
        }
        ready?.let {
            callback?.onAdLoaded(it.unit.adUnitId)
            return
        }
        if (callback != null) waiting.add(callback)
        if (status.value == AdStatus.Loading) return
        status.value = AdStatus.Loading
        val requestId = ++generation
        val timeout = Runnable {
            if (requestId == generation) {
                generation++
                failLoad(firstUnitId, AdError(AdListenerBase.CODE_TIMEOUT, "$name: no ad within $timeoutMs ms", AdListenerBase.DOMAIN))
            }
        }
        handler.postDelayed(timeout, timeoutMs)
        requestAd(context.applicationContext, 0, maxOf(1, retries), requestId, timeout)
    }

    private fun requestAd(context: Context, attempt: Int, tries: Int, requestId: Int, timeout: Runnable) {
        val unit = units[attempt % units.size]
        var loaded: NativeAd? = null
        AdLoader.Builder(context, unit.adUnitId)
            .forNativeAd { ad ->
                if (requestId != generation) {
                    ad.destroy()
                    return@forNativeAd
                }
                handler.removeCallbacks(timeout)
                val nativeAd = NativeAd(ad, unit)
                ad.setOnPaidEventListener { value -> nativeAd.each { it.onPaidEventWithInfo(value, ad.responseInfo) } }
                loaded = nativeAd
                ready = nativeAd
                status.value = AdStatus.Ready
                unit.listener.onAdLoaded(unit.adUnitId)
                val callbacks = waiting.toList()
                waiting.clear()
                callbacks.forEach { it.onAdLoaded(unit.adUnitId) }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    if (requestId != generation) return
                    unit.listener.onAdFailedToLoad(unit.adUnitId, error)
                    Log.e(TAG, "$name: ${unit.alias} failed to load (try ${attempt + 1} of $tries): ${error.message}")
                    if (attempt + 1 < tries) {
                        requestAd(context, attempt + 1, tries, requestId, timeout)
                    } else {
                        handler.removeCallbacks(timeout)
                        failLoad(unit.adUnitId, error)
                    }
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

    private fun failLoad(unitId: String, error: AdError) {
        status.value = AdStatus.Failed
        val callbacks = waiting.toList()
        waiting.clear()
        callbacks.forEach { it.onAdFailedToLoad(unitId, error) }
    }

    /**
     * Hands over the ready ad (the status becomes Shown), or null when none is ready. listener
     * also hears the ad's events. With activate, a pool left without an ad starts loading one.
     */
    fun obtain(activity: Activity, activate: Boolean, listener: AdListenerBase?): NativeAd? {
        val ad = ready
        if (ad == null) {
            if (activate) preload(activity)
            return null
        }
        ready = null
        handedOut = ad
        ad.listener = listener
        status.value = AdStatus.Shown
        return ad
    }

    /** Destroys the ready ad and the one last handed out, and drops any answer still to come. */
    fun release() {
        generation++
        waiting.clear()
        ready?.destroy()
        ready = null
        handedOut?.destroy()
        handedOut = null
        status.value = AdStatus.None
    }

    private companion object {
        const val TAG = "NativeAdPool"
    }
}
