// Stand-in for Google Mobile Ads (an ad service): plain, holds only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The SDK entry point. Initialisation always completes, reported on the main looper. */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // An empty status here; the real one lists each adapter's state.
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
