/*
 * Holds at most one InterstitialAd in ad, together with the unit id it came from; AdPoolLoader
 * drives the loading and calls requestUnit for each Attempt, which stores the ad before reporting
 * loaded. show takes the ad at once, in a coroutine on the activity's lifecycle scope, and may
 * first wait on the status flow while a load runs. It then wires the SDK's full-screen callbacks
 * to the listener using the unit id captured at show time. release drops pending answers and the
 * held ad.
 */
package adpools

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fenvano.ads.base.AdStatus
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import currency.converter.exchange.R
import dialog.LoadingDialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * An interstitial pool: loads one ad from its units (tried in turn), holds it and shows it once.
 * A disabled pool neither loads nor shows; like every other failure that is reported to the
 * listener, so the caller always goes on.
 *
 * The loading overlay: with showLoading, show(…, withLoading = true, …) first puts up a dialog
 * with loadingText (cancelable as set); with withDelay the ad follows after delayMillis. A show
 * that finds the pool still loading waits up to timeoutMillis for the ad.
 */
class IntersAdPool(
    val units: Array<InterstitialAdUnit>,
    name: String,
    enabled: Boolean,
    @JvmField var delayMillis: Long,
    @JvmField var showLoading: Boolean,
) : AdPoolLoader(name, enabled) {
    @JvmField
    var loadingText: String? = null

    @JvmField
    var cancelable: Boolean = true

    @JvmField
    var timeoutMillis: Long = 0L

    /**
     * A read-only view of the loader's status for observers.
     */
    val adStatus: StateFlow<AdStatus> = status

    private var ad: InterstitialAd? = null
    /**
     * Starts as the first unit's id, so errors before any load name that unit; an empty units
     * array throws here at construction.
     */
    private var adUnitId: String = units.first().adUnitId

    /**
     * Loads an ad unless one is held; the callback hears onAdLoaded or, after [retries] tries or
     * [timeoutMs], onAdFailedToLoad.
     */
    @JvmOverloads
    fun load(context: Context, timeoutMs: Long = 25_000L, retries: Int = 2, callback: AdListenerBase? = null) =
        startLoad(context, timeoutMs, retries, callback)

    /**
     * An ad counts as held only while ad is set; show clears it, so the next load fetches a fresh
     * ad.
     */
    override fun heldUnitId(): String? = if (ad != null) adUnitId else null

    override fun errorUnitId(): String = adUnitId

    override fun requestUnit(context: Context, attempt: Attempt) {
        // The index is taken modulo the unit count: with 2 units and 3 tries the order is unit 0,
        // 1, 0.
        val unit = units[attempt.index % units.size]
        InterstitialAd.load(context, unit.adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(loaded: InterstitialAd) {
                // An ad that arrives after a timeout, a drop or a release is not kept.
                if (!attempt.isCurrent) return
                // ad and adUnitId are set before attempt.loaded, so a waiting callback that calls
                // show finds the ad.
                ad = loaded
                adUnitId = unit.adUnitId
                attempt.loaded(unit.adUnitId)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (attempt.isCurrent) attempt.failed(unit.adUnitId, unit.alias, error)
            }
        })
    }

    /**
     * Shows the held ad over [activity]; the listener hears onAdShowed, onAdImpression and
     * onAdDismissed, or onAdFailedToShow when the pool is off, holds no ad or the SDK cannot
     * show it.
     */
    fun show(activity: Activity, withLoading: Boolean, withDelay: Boolean, listener: AdListenerBase?) {
        if (!enabled) {
            listener?.onAdFailedToShow(adUnitId, AdError(AdListenerBase.CODE_DISABLED, "$name is disabled", AdListenerBase.DOMAIN))
            return
        }
        // Without a LifecycleOwner a new MainScope is used, which is not tied to the activity.
        val scope: CoroutineScope = (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        scope.launch {
            // Waits only when no ad is held, a load is running and timeoutMillis is positive; with
            // timeoutMillis 0, a show during a load fails at once with CODE_NOT_READY.
            if (ad == null && status.value == AdStatus.Loading && timeoutMillis > 0) {
                // Resumes once the status leaves Loading or after timeoutMillis, whichever comes
                // first; either way ad is checked again below.
                withTimeoutOrNull(timeoutMillis) { status.first { it != AdStatus.Loading } }
            }
            val shown = ad
            if (shown == null) {
                listener?.onAdFailedToShow(adUnitId, AdError(AdListenerBase.CODE_NOT_READY, "$name has no ad ready", AdListenerBase.DOMAIN))
                return@launch
            }
            // The ad is taken before any delay, so a second show in the meantime reports not ready
            // instead of showing the same ad twice.
            ad = null
            var dialog: Dialog? = null
            // The dialog appears only when both the call's withLoading and the pool's showLoading
            // are set.
            if (withLoading && showLoading) {
                dialog = LoadingDialogs.show(activity, loadingText ?: activity.getString(R.string.loading_ads))
                dialog.setCancelable(cancelable)
            }
            if (withDelay) delay(delayMillis)
            // Captured here so that a later load that changes adUnitId does not change the ids
            // reported for this show.
            val unitId = adUnitId
            shown.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    // The loading dialog closes only once the ad is on screen or has failed to
                    // show.
                    dialog?.dismiss()
                    status.value = AdStatus.Shown
                    listener?.onAdShowed(unitId)
                }

                override fun onAdImpression() {
                    listener?.onAdImpression(unitId)
                }

                override fun onAdClicked() {
                    listener?.onAdClicked(unitId)
                }

                override fun onAdDismissedFullScreenContent() {
                    listener?.onAdDismissed(unitId)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    dialog?.dismiss()
                    status.value = AdStatus.Failed
                    listener?.onAdFailedToShow(unitId, error)
                }
            })
            // Paid events go to onPaidEventWithInfo together with the ad's response info.
            shown.setOnPaidEventListener { value -> listener?.onPaidEventWithInfo(value, shown.responseInfo) }
            shown.show(activity)
        }
    }

    /** Drops the held ad and any answer still to come. */
    fun release() {
        dropLoad()
        ad = null
        // Reset to None so that the next load is not blocked by the Loading status of the dropped
        // request.
        status.value = AdStatus.None
    }
}
