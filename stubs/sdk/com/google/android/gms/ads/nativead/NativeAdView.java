// Stand-in for Google Mobile Ads (an ad service): plain, holds only the members this app calls.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The root of a native ad's layout (inflated from layouts, or built by the app around its asset views). */
public final class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View headlineView;
    private NativeAd nativeAd;

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setNativeAd(NativeAd ad) {
        // Only stores the ad, where the real NativeAdView registers it for impression and click
        // tracking.
        this.nativeAd = ad;
    }
}
