// Stand-in for a Firebase Messaging internal (Messaging needs Google's backend): a request to a bound service,
// held exactly as RunnableTask case 19 uses it (fields intent and completion); plain.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An intent handed to a service, and the task that completes when the service is done with it. */
public final class IntentRequest {

    public final Intent intent;
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

    public IntentRequest(Intent intent) {
        this.intent = intent;
    }
}
