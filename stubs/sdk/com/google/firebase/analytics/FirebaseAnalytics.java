// Stand-in for Firebase: Analytics, Crashlytics and Remote Config are not served, and Messaging's token and messages need Google's backend; plain, holds only the members this app calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Analytics that sends nothing: logged events stay in memory, in LOGGED_EVENTS, to be observed. */
public final class FirebaseAnalytics {

    /** Every logged event in order: name and parameters (the parameters may be null). */
    public static final List<Map.Entry<String, Bundle>> LOGGED_EVENTS = Collections.synchronizedList(new ArrayList<>());

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        LOGGED_EVENTS.add(new AbstractMap.SimpleImmutableEntry<>(name, params == null ? null : new Bundle(params)));
    }
}
