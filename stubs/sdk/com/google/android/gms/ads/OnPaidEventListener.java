// Stand-in for Google Mobile Ads (an ad service): plain, holds only the members this app calls.
package com.google.android.gms.ads;

/** Told when an ad has earned money. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
