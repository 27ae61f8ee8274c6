/*
 * Fans one Mobile Ads initialization callback out to two listeners, both built from the same
 * splash activity when this object is created.
 */
package currency.converter.exchange.ui.activity

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * What the splash hands to BaseAds.init: once Mobile Ads is ready, the splash listener preloads
 * the ads of the next screens (SplashAdCallback.loadSplashAds) and AdsInitializationListener
 * starts the splash interstitial (SplashTask kind 0).
 */
class SplashAdsConfig(val activity: SplashActivity) : OnInitializationCompleteListener {

    val initListener = AdsInitializationListener(activity)
    val splashListener = SplashAdCallback(activity)

    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // Preloading is started first and the status is then forwarded unchanged, so the
        // interstitial step never runs before the preload call has returned.
        splashListener.loadSplashAds()
        initListener.onInitializationComplete(initializationStatus)
    }
}
