// Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): holds only the members this app's files call.
package com.google.android.gms.common.api;

/** API client; only its two nested listener types are used. */
public abstract class GoogleApiClient {

    /** Connection callbacks; no member is called. */
    public interface ConnectionCallbacks {
    }

    /** Connection-failure listener; no member is called. */
    public interface OnConnectionFailedListener {
    }
}
