// Stand-in for Google User Messaging Platform (a consent service): plain, holds only the members this app calls.
package com.google.android.ump;

/** A consent form. The stand-in never needs one, so only the dismissal listener is here. */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** formError is null when the form closed normally or was not needed. */
        void onConsentFormDismissed(FormError formError);
    }
}
