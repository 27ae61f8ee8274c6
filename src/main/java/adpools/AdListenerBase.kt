/*
 * Open base for ad callbacks whose subclasses override only what they need. The timeout and the
 * general failure carry an empty unit id and an error in the wrapper's own DOMAIN, so a subclass
 * can tell them from SDK errors by domain and code.
 */
package adpools

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

/**
 * Events of one ad placement; every member does nothing unless overridden, except the two
 * failure callbacks, which log. A general failure (onAdFailed) and a timeout (onTimeout) are
 * reported as a failed load, so a listener that continues on onAdFailedToLoad also continues on
 * those.
 */
open class AdListenerBase {

    open fun onAdLoaded(adUnitId: String) {}

    open fun onAdClicked(adUnitId: String) {}

    open fun onAdShowed(adUnitId: String) {}

    open fun onAdImpression(adUnitId: String) {}

    open fun onAdDismissed(adUnitId: String) {}

    open fun onAdFailedToLoad(adUnitId: String, error: AdError) {
        Log.e(TAG, "failed to load $adUnitId: code ${error.code}, ${error.message}")
    }

    open fun onAdFailedToShow(adUnitId: String, error: AdError) {
        Log.e(TAG, "failed to show $adUnitId: code ${error.code}, ${error.message}")
    }

    open fun onPaidEvent(value: AdValue) {}

    open fun onPaidEventWithInfo(value: AdValue, info: ResponseInfo?) {}

    open fun onNextAction() {}

    open fun onTimeout() {
        // No unit is known at a timeout, so the unit id is empty and CODE_TIMEOUT marks the cause.
        onAdFailedToLoad("", AdError(CODE_TIMEOUT, "timed out", DOMAIN))
    }

    open fun onComplete(adUnitId: String) {}

    open fun onAdFailed(message: String) {
        // The given message becomes the error's message, with CODE_FAILED as its code.
        onAdFailedToLoad("", AdError(CODE_FAILED, message, DOMAIN))
    }

    open fun prepareShowAd() {}

    open fun loadSplashAds() {}

    companion object {
        private const val TAG = "AdListenerBase"

        /** Domain of the errors the ad wrapper makes itself (not the SDK's). */
        const val DOMAIN = "com.fenvano.ads"
        /**
         * Codes of the errors built with DOMAIN: onAdFailed uses CODE_FAILED, a disabled pool
         * CODE_DISABLED, a show that finds no ad CODE_NOT_READY, and a timeout CODE_TIMEOUT; they
         * mean this only together with DOMAIN.
         */
        const val CODE_FAILED = 0
        const val CODE_DISABLED = 1
        const val CODE_NOT_READY = 2
        const val CODE_TIMEOUT = 3
    }
}
