/*
 * Stores the connectivity context and then starts Mobile Ads with the caller's completion
 * listener.
 */
package com.fenvano.ads

import android.app.Activity
import com.fenvano.ads.utils.NetworkUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Start-up of the ad wrapper. */
class BaseAds {
    companion object {
        /**
         * Initialises Mobile Ads; the config hears onInitializationComplete when the SDK is ready.
         * The application context is kept for the wrapper's connectivity check.
         */
        fun init(activity: Activity, config: OnInitializationCompleteListener) {
            // The application context outlives the activity, so this static field does not hold on
            // to a finished screen.
            NetworkUtils.context = activity.applicationContext
            MobileAds.initialize(activity, config)
        }
    }
}
