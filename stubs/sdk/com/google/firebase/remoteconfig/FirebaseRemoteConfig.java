// Stand-in for Firebase: Analytics, Crashlytics and Remote Config are not served, and Messaging's token and messages need Google's backend; plain, holds only the members this app calls.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote Config with no server: the settings are kept, and every call returns a task that has
 * already succeeded.
 */
public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Stored but never read, so the fetch interval has no effect here, unlike the real Remote
        // Config.
        this.settings = settings;
        return completed(null);
    }

    /** Succeeds with false: there are no fetched values to activate. */
    public Task<Boolean> fetchAndActivate() {
        return completed(Boolean.FALSE);
    }

    private static <T> Task<T> completed(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.trySetResult(result);
        return source.getTask();
    }
}
