/*
 * Routes the result of an asynchronous String task by kind, and only kind 4 is handled; any other
 * kind completes without doing anything. For kind 4 the target is cast to FCMService only at
 * completion, so a target of another type throws ClassCastException then and not at construction.
 */
package action;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import currency.converter.exchange.service.FCMService;

/**
 * Completion of the push-token request that FCMService starts (kind 4): a token hands on to the service as a new
 * token, so Adjust receives it; a failed request is only logged.
 */
public final class PushTokenListener implements OnCompleteListener<String> {

    private final Object target;
    private final int kind;

    public PushTokenListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (kind == 4) {
            // isSuccessful is checked first, so getResult is read only from a successful task; a
            // null token counts as a failure and is logged.
            if (task.isSuccessful() && task.getResult() != null) {
                ((FCMService) target).onNewToken(task.getResult());
            } else {
                Log.w("@@@XXX", "FCM token request failed");
            }
        }
    }
}
