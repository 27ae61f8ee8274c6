/*
 * Feeds each status from the shared interstitial's flow to a fresh ReadyAdCollector.
 */
package com.fenvano.ads

import adpools.AdListenerBase
import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.collectLatest
import splashad.AdState as AdsState

internal class AdStatusFlowCollector(
    private val activity: Activity,
    private val listener: AdListenerBase?,
    private val context: Context
) {
    suspend fun run() {
        // With no ad, returns at once; collectLatest cancels a handler still waiting to show when
        // a newer status arrives.
        AdsState.interstitialAd?.adStatus?.collectLatest { status ->
            ReadyAdCollector(
                activity = activity,
                listener = listener,
                context = context
            ).run(status)
        }
    }
}
