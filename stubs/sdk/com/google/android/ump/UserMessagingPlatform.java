// Stand-in for Google User Messaging Platform (a consent service): plain, holds only the members this app calls.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers as for a user whom consent does not concern: every consent update succeeds, ads may
 * always be requested, and no form is ever needed, so the dismissal listener gets null. Listeners
 * are called on the main looper.
 */
public final class UserMessagingPlatform {

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // Activity and params are ignored, where the real request sends them to Google's
            // consent servers.
            onMainLooper(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            return true;
        }
    };

    private UserMessagingPlatform() {
    }

    private static void onMainLooper(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        onMainLooper(() -> listener.onConsentFormDismissed(null));
    }
}
