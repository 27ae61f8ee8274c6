// Stand-in for Google Mobile Ads (an ad service): plain, holds only the members this app calls.
package com.google.android.gms.ads.initialization;

/** The state of the ad SDK after initialisation; the app only receives it. */
public interface InitializationStatus {
}
