// Stand-in for Google Mobile Ads (an ad service): plain, holds only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner. loadAd always succeeds: on the main looper it shows a plain TextView "Ad", calls
 * AdListener.onAdLoaded and then reports a zero-value paid event to the OnPaidEventListener.
 */
public final class AdView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void loadAd(AdRequest request) {
        // The request is ignored and nothing is checked here; the real SDK needs the ad size and
        // ad unit id set before loadAd.
        mainHandler.post(this::showLoadedAd);
    }

    /** Ends the banner: its ad goes and a pending load shows none. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    private void showLoadedAd() {
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.LTGRAY);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (adSize != null) {
            height = Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
        }
        removeAllViews();
        addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        AdListener listener = adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        OnPaidEventListener paidListener = onPaidEventListener;
        if (paidListener != null) {
            // A fixed zero in USD here; the real SDK reports the ad's estimated earnings.
            paidListener.onPaidEvent(new AdValue(0L, "USD"));
        }
    }
}
