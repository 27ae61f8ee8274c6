// Stand-in for Google Mobile Ads (not served here): plain, holds only the members this app calls.
package com.google.android.gms.ads;

/** Banner ad events; AdView calls onAdLoaded once a load has finished. */
public abstract class AdListener {

    public AdListener() {
    }

    public void onAdLoaded() {
    }
}
