/*
 * Suspends for closedDelayMs, then sets the shared safeForOtherInters flag to true.
 */
package com.fenvano.ads

import android.util.Log
import kotlinx.coroutines.delay
import splashad.AdState as AdsState

internal class AdClosedDelay {
    suspend fun run() {
        Log.e("@@@XXX", "delay ${AdsState.closedDelayMs} ms, safeForOtherInters = ${AdsState.safeForOtherInters}")
        delay(AdsState.closedDelayMs)
        // Skipped if the coroutine is cancelled during the delay, which leaves the flag unchanged.
        AdsState.safeForOtherInters = true
        Log.e("@@@XXX", "Finish delay" + "safeForOtherInters = ${AdsState.safeForOtherInters}")
    }
}
