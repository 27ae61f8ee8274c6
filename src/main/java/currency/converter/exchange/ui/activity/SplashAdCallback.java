/*
 * Links the splash interstitial's ad events to SplashActivity. Only the closing and failure events
 * move the app on; a successful load leaves navigation alone. loadSplashAds enables and preloads
 * the splash interstitial and, depending on stored settings, the language native pool and the
 * interOthersPool interstitial. Paid events go to AdEventLogger under the IntersSplash label.
 */
package currency.converter.exchange.ui.activity;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

import kotlin.Pair;

import adpools.AdHelper;
import adpools.AdListenerBase;
import adpools.IntersAdPool;
import analytics.AdEventLogger;
import currency.converter.exchange.ads.AdUnits;
import prefs.AppPreferences;

/**
 * Callbacks of the splash interstitial; every finished or failed ad continues
 * via {@link SplashActivity#continueToLanguageScreen()}.
 */
public final class SplashAdCallback extends AdListenerBase {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(String adUnit) {
        // This only checks the argument, so a load by itself does not move the splash forward.
        Intrinsics.checkNotNullParameter(adUnit, "adUnitId");
    }

    @Override
    public final void onAdDismissed(String adUnit) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnitId");
        activity.continueToLanguageScreen();
    }

    @Override
    public final void onAdFailedToShow(String adUnit, AdError error) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");
        // The base handler runs first and the splash continues afterwards, so the failure handling
        // in AdListenerBase is not skipped.
        super.onAdFailedToShow(adUnit, error);
        activity.continueToLanguageScreen();
    }

    @Override
    public final void onAdFailedToLoad(String adUnit, AdError error) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");
        super.onAdFailedToLoad(adUnit, error);
        activity.continueToLanguageScreen();
    }

    @Override
    public final void onPaidEventWithInfo(AdValue adValue, ResponseInfo responseInfo) {
        Intrinsics.checkNotNullParameter(adValue, "value");
        // The placement label and unit id here are fixed values and are not taken from the event.
        AdEventLogger.logPaidEvent("IntersSplash", "ca-app-pub-0000000000000000/0000000000", adValue, responseInfo);
    }

    /**
     * Preloads the following ads; the language native ad only when the
     * stored native size is "large" and it is enabled.
     */
    @Override
    public final void loadSplashAds() {
        IntersAdPool interSplashPool = AdUnits.interSplashPool;
        interSplashPool.enabled = true;
        SplashActivity splashActivity = this.activity;
        Context applicationContext = splashActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        AdHelper.loadAd(interSplashPool, applicationContext, 25000L, 2, null);
        SharedPreferences preferences = AppPreferences.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        Pair pair = AppPreferences.splashNativeSize;
        // The stored size is read with the pair's second element as its default, and a null result
        // falls back to that same default. Only the exact value large enables the language native
        // ad, and only together with isLanguageNativeEnabled.
        String string = preferences.getString((String) pair.getFirst(), (String) pair.getSecond());
        if (Intrinsics.areEqual(string == null ? (String) pair.getSecond() : string, "large") && AppPreferences.isLanguageNativeEnabled()) {
            AdUnits.nativeLanguage2Pool.enabled = true;
            // SplashTask with mode 2 is posted to the main looper and runs 500 ms later, after
            // nativeLanguage2Pool has been enabled.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(splashActivity, 2), 500L);
        }
        // This load does not depend on the native check above and runs only when the interval ad
        // setting is on.
        if (AppPreferences.isIntervalAdEnabled()) {
            IntersAdPool interOthersPool = AdUnits.interOthersPool;
            Context applicationContext1 = splashActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext1, "applicationContext");
            AdHelper.loadAd(interOthersPool, applicationContext1, 120000L, 3, null);
        }
    }
}
