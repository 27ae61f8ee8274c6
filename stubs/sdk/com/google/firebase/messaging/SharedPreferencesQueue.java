// Stand-in for a Firebase Messaging internal (Messaging needs Google's backend): a queue of strings saved to SharedPreferences,
// held exactly as RunnableTask case 18 uses it (fields preferences, key, queue, separator); plain.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** RunnableTask case 18 writes the queue's entries, each followed by separator, under key. */
public final class SharedPreferencesQueue {

    public final SharedPreferences preferences;
    public final String key;
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final String separator;

    public SharedPreferencesQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
