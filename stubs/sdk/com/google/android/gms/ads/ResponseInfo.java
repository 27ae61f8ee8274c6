// Stand-in for Google Mobile Ads (an ad service): plain, holds only the members this app calls.
package com.google.android.gms.ads;

/** Details of an ad response; the app only passes it on. */
public final class ResponseInfo {

    ResponseInfo() {
    }
}
