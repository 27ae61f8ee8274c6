// Stand-in for Firebase: Analytics, Crashlytics and Remote Config are not served, and Messaging's token and messages need Google's backend; plain, holds only the members this app calls.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** The default Firebase app. Its only component is FirebaseCrashlytics. */
public final class FirebaseApp {

    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    /** The application this process runs (Firebase starts with it). */
    public Context getApplicationContext() {
        // Taken from ActivityThread, where the real FirebaseApp keeps the context it was
        // initialized with.
        return ActivityThread.currentApplication();
    }

    /** The registered component of that type, or null if there is none. */
    public <T> T get(Class<T> type) {
        if (type == FirebaseCrashlytics.class) {
            return type.cast(FirebaseCrashlytics.getInstance());
        }
        return null;
    }
}
