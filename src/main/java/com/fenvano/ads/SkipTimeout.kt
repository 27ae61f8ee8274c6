/*
 * After loadTimeoutMs, cancels the shared load and show jobs, frees other interstitials, and
 * reports a timeout and then completion to the listener.
 */
package com.fenvano.ads

import adpools.AdListenerBase
import android.util.Log
import kotlinx.coroutines.delay
import splashad.AdState as AdsState

internal class SkipTimeout(
    private val listener: AdListenerBase?
) {
    suspend fun run() {
        delay(AdsState.loadTimeoutMs)
        Log.d("ads_SplashIntersAds", "Ads loading took too long, skipping")
        AdsState.loadJob?.cancel()
        AdsState.showJob?.cancel()
        AdsState.safeForOtherInters = true
        listener?.onTimeout()
        listener?.onComplete("")
    }
}
