// Stand-in for the IAB Open Measurement (OMID) library bundled in the Unity Ads SDK (an ad-measurement service, not rebuilt): holds only the members this app's files call.
package com.iab.omid.library.unity3d.internal;

import android.content.Context;

/** Holds the context the library was activated with; HtmlAdSession.i builds its WebView from it. */
public final class ContextHolder {

    public static final ContextHolder instance = new ContextHolder();

    public Context context;
}
