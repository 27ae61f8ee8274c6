package currency.converter.exchange.service;

import android.util.Log;

import action.DelayedAction;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.Util;
import com.facebook.appevents.b_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import d8.a_2;

import ea.p_2;

import java.util.Map;

import t8.g_2;

import z7.e_2;

/**
 * Handles incoming push messages and token updates, passing tokens on to Adjust.
 */
public final class FCMService extends FirebaseMessagingService {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void c(p_2 remoteMessage) {
        Map data = remoteMessage.getData();
        a_2.w(data, "remoteMessage.data");
        // Messages with an empty data map skip the Adjust uninstall-detection check entirely.
        if (!data.isEmpty()) {
            Util.isAdjustUninstallDetectionPayload(remoteMessage.getData());
        }
    }

    @Override
    public final void d(String token) {
        a_2.x(token, "token");
        // The token is passed with the application context rather than the service itself.
        Adjust.setPushToken(token, getApplicationContext());
        Log.e("@@@XXX", "onNewToken FCM received");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        e_2 store = FirebaseMessaging.k;
        FirebaseMessaging instance;
        // The instance lookup runs while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(g_2.c());
        }
        // Request the current push token on the messaging executor
        TaskCompletionSource source = new TaskCompletionSource<>();
        instance.f.execute(new b_2(20, instance, source));
        // The listener runs once the token task completes, whether it succeeded or failed.
        source.getTask().addOnCompleteListener(new DelayedAction(this, 4));
    }
}
