// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.applovin.mediation.nativeAds;

/** Native ad of the SDK; only used as the target type of ViewClickHandler case 0. */
public class MaxNativeAd {
}
