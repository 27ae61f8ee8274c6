/*
 * Runs the splash screen's startup ad steps, chosen by kind. Kind 0 reads the splash-ad and
 * timeout settings into the shared AdState. When a connection and an ad pool are present, it
 * starts loading, showing and a timeout watcher as coroutines in the activity's lifecycleScope,
 * keeping the show and timeout jobs in AdState. Afterwards, if preloading is enabled, it posts a
 * kind 1 task to the main looper 100 ms later, which loads PreloadAds.ad. Other kinds preload
 * nativeLanguage2Pool.
 */
package currency.converter.exchange.ui.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import callbacks.PreloadAdListener
import com.fenvano.ads.SplashIntersAds
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import adpools.IntersAdPool
import adpools.InterstitialAdUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import preloadad.PreloadAds
import prefs.AppPreferences
import splashad.AdState

/**
 * Runnable whose work depends on kind: 0 sets up and starts the splash ad, 1 loads the preloaded
 * ad, and any other value loads the second language native ad.
 */
class SplashTask(val activity: SplashActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val showSplash = AppPreferences.preferences
                    .getBoolean(
                        AppPreferences.showSplashAd.first,
                        AppPreferences.showSplashAd.second
                    )
                // The allowScreen check further down compares against this same class name.
                AdState.allowScreen = SplashActivity::class.java
                // When the setting is off, no pool is built here, so AdState.interstitialAd keeps
                // whatever value it already had, and the null check below decides whether an ad is
                // tried.
                if (showSplash) {
                    val adUnits: Array<InterstitialAdUnit> = arrayOf(
                        InterstitialAdUnit(
                            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                            "ads_splash"
                        )
                    )
                    AdState.interstitialAd = IntersAdPool(
                        adUnits,
                        "ads_splash_inters",
                        true,
                        0L,
                        true,
                    )
                }
                // The timeout setting is read as an Int and widened to Long; its default is
                // converted with toInt() to fit getInt.
                AdState.loadTimeoutMs = AppPreferences.preferences
                    .getInt(
                        AppPreferences.splashAdTimeout.first,
                        AppPreferences.splashAdTimeout.second.toInt()
                    ).toLong()
                AdState.closedDelayMs = 23000L
                val callback = SplashAdCallback(activity)
                val appContext = activity.applicationContext
                kotlin.run {
                    // The connectivity check blocks until it has a result
                    var isConnected = false
                    runBlocking { isConnected = SplashIntersAds.isNetworkAvailable() }
                    if (!isConnected) {
                        // Without a connection the callback is told the ad failed, and nothing is
                        // loaded, shown or timed.
                        callback.onAdFailed("")
                        Log.e("ads_splash", "No internet connection")
                        // return@run leaves only the kotlin.run block, so the preload step after
                        // it still runs on every path.
                        return@run
                    }
                    // Without an ad the failure is reported and the load, show and timeout steps
                    // are skipped, as without a connection.
                    if (AdState.interstitialAd == null) {
                        callback.prepareShowAd()
                        callback.onAdFailed("")
                        return@run
                    }
                    if (!AdState.allowScreen.name
                            .equals(SplashActivity::class.java.name)
                    ) {
                        Log.e(
                            "ads_splash",
                            "Splash does not allowed show in ${SplashActivity::class.java.name}"
                        )
                        return@run
                    }
                    // Loading, showing and the timeout start together as three coroutines. showAd,
                    // which is handed the activity, runs on Main, and awaitTimeout runs on
                    // Default.
                    activity.lifecycleScope.launch {
                        SplashIntersAds.loadAd(appContext, callback)
                    }
                    // safeForOtherInters is cleared and the loading text is set before the show
                    // job is launched.
                    AdState.safeForOtherInters = false
                    AdState.interstitialAd?.loadingText = activity.getString(R.string.loading_ads)
                    // The show and timeout jobs are kept in AdState, so they stay reachable
                    // through the shared state after run returns.
                    AdState.showJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                        SplashIntersAds.showAd(activity, callback, appContext)
                    }
                    AdState.timeoutJob = activity.lifecycleScope.launch(Dispatchers.Default) {
                        SplashIntersAds.awaitTimeout(activity, callback)
                    }
                }
                val preloadEnabled = AppPreferences.preferences
                    .getBoolean(AppPreferences.preloadAdEnabled.first, AppPreferences.preloadAdEnabled.second)
                if (preloadEnabled) {
                    // Posting with a 100 ms delay runs the kind 1 branch on the main thread after
                    // this call has finished.
                    Handler(Looper.getMainLooper()).postDelayed(
                        SplashTask(
                            activity,
                            kind = 1
                        ), 100
                    )
                }
            }

            1 -> {
                run {
                    val appContext = activity.applicationContext
                    val callback = PreloadAdListener(1)
                    // If PreloadAds.ad is null the safe call skips the load, and the listener is
                    // created but not used.
                    PreloadAds.ad?.load(
                        appContext,
                        callback = callback
                    )
                }
            }

            else -> {
                run {
                    // The preload is given the application context rather than the activity.
                    AdUnits.nativeLanguage2Pool.preload(
                        activity.applicationContext,
                        25000L,
                        2,
                    )
                }
            }
        }
    }
}
