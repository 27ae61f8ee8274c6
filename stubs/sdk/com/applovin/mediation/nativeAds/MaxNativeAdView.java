// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.applovin.mediation.nativeAds;

import android.view.View;

/**
 * Native ad view of the SDK. The two static methods are R8-renamed SDK lambda bodies, kept under
 * the names the callers use; their bodies are plain because the SDK's own work is not rebuilt.
 */
public class MaxNativeAdView {

    /** Called by RunnableTask case 0. */
    public static void c(MaxNativeAdView view) {
    }

    /** Called by ViewClickHandler case 0 with the clicked view. */
    public static void b(MaxNativeAd ad, View clickedView) {
    }
}
