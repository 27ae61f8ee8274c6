package com.fenvano.ads

import adpools.AdListenerBase
import android.app.Activity
import android.content.Context
import com.fenvano.ads.base.AdStatus
import currency.converter.exchange.ads.SwitchingAdCallback
import dialog.LoadingDialogs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import splashad.AdState as AdsState

internal class ReadyAdCollector(
    private val activity: Activity,
    private val listener: AdListenerBase?,
    private val context: Context
) {
    suspend fun run(status: AdStatus) {
        // Only Ready triggers a show; every other status is ignored.
        if (status != AdStatus.Ready) return

        AdsState.loadingDialog = LoadingDialogs.show(
            activity,
            activity.getString(currency.converter.exchange.R.string.loading_ads)
        )

        // The dialog is shown for showDelayMs before the ad; a newer status (through
        // collectLatest), the timeout or the screen's end cancels this wait, and the dialog with it.
        try {
            delay(AdsState.showDelayMs)
        } catch (e: CancellationException) {
            AdsState.loadingDialog?.dismiss()
            AdsState.loadingDialog = null
            throw e
        }

        AdsState.interstitialAd?.show(
            activity,
            false,
            false,
            SwitchingAdCallback(3, listener, context)
        )
    }
}
