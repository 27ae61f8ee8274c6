/*
 * Starts loading the shared interstitial with the given callback; does nothing when no ad is set.
 */
package com.fenvano.ads

import adpools.AdListenerBase
import android.content.Context
import splashad.AdState as AdsState

internal class LoadInterstitial(
    private val context: Context,
    private val callback: AdListenerBase
) {
    fun run() {
        AdsState.interstitialAd?.load(context, 25000L, 2, callback)
    }
}
