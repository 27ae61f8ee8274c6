// Stand-in for Google Mobile Ads (an ad service): plain, holds only the members this app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * A full-screen ad. load always succeeds, reported on the main looper. show starts AdActivity;
 * when that screen is created the callback hears onAdShowedFullScreenContent and onAdImpression
 * and the paid-event listener a zero-value event, and when it finishes (Back)
 * onAdDismissedFullScreenContent. getResponseInfo is null.
 */
public abstract class InterstitialAd {

    public InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Every load succeeds here and adUnitId and request are ignored, unlike Google Mobile Ads,
        // which requests an ad from its servers and may call onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new LoadedInterstitialAd()));
    }

    public abstract ResponseInfo getResponseInfo();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);

    private static final class LoadedInterstitialAd extends InterstitialAd {
        private FullScreenContentCallback callback;
        private OnPaidEventListener paidListener;

        @Override
        public ResponseInfo getResponseInfo() {
            // ResponseInfo has no public constructor; the stand-in's ads carry none.
            return null;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            this.paidListener = listener;
        }

        @Override
        public void show(Activity activity) {
            Application application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity created, Bundle savedInstanceState) {
                    if (!(created instanceof AdActivity)) {
                        return;
                    }
                    if (callback != null) {
                        callback.onAdShowedFullScreenContent();
                        callback.onAdImpression();
                    }
                    if (paidListener != null) {
                        // Always a zero value here, where the real SDK reports the estimated
                        // earnings of the impression.
                        paidListener.onPaidEvent(new AdValue(0L, "USD"));
                    }
                }

                @Override
                public void onActivityDestroyed(Activity destroyed) {
                    if (destroyed instanceof AdActivity && destroyed.isFinishing()) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        if (callback != null) {
                            callback.onAdDismissedFullScreenContent();
                        }
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }
            });
            activity.startActivity(new Intent(activity, AdActivity.class));
        }
    }
}
