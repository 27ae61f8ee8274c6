// Stand-in for a Firebase Messaging internal (Messaging needs Google's backend): the bound-service connection's request,
// held exactly as RunnableTask case 19 uses it (fields intent and completion); plain.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The connection to the app's messaging service; only its request type is used. */
public final class WithinAppServiceConnection {

    /** An intent handed to the service, and the task that completes when the service is done with it. */
    public static final class BindRequest {

        public final Intent intent;
        public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
