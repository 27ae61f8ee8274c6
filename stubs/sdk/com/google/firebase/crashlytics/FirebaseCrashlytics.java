// Stand-in for Firebase: Analytics, Crashlytics and Remote Config are not served, and Messaging's token and messages need Google's backend; plain, holds only the members this app calls.
package com.google.firebase.crashlytics;

/** Crash reporting; the app only makes sure it is present. */
public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }
}
