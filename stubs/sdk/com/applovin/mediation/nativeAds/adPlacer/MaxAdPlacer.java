// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.applovin.mediation.nativeAds.adPlacer;

/** Ad placer of the SDK. {@link #b} is an R8-renamed SDK lambda body (RunnableTask case 1). */
public class MaxAdPlacer {

    public static void b(MaxAdPlacer placer) {
    }
}
