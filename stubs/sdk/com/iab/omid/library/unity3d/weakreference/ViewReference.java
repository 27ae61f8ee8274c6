// Stand-in for the IAB Open Measurement (OMID) library bundled in the Unity Ads SDK (an ad-measurement service, not rebuilt): holds only the members this app's files call.
package com.iab.omid.library.unity3d.weakreference;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** Weak reference to the publisher's WebView (the publisher's field b). */
public final class ViewReference extends WeakReference<WebView> {

    public ViewReference(WebView webView) {
        super(webView);
    }
}
