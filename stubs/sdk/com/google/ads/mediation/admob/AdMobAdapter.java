// Stand-in for Google Mobile Ads (an ad service): plain, holds only the members this app calls.
package com.google.ads.mediation.admob;

/** The AdMob network adapter; the app uses only its class as the key of a network extras bundle. */
public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
