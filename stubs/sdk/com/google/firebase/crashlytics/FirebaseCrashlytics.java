// Stand-in for Firebase (not served here): plain, holds only the members this app calls.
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
