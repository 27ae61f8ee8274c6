/*
 * Handles Firebase Cloud Messaging callbacks and passes them to the Adjust SDK. On creation the
 * service asks for the current token. Each new token goes to Adjust, and incoming messages that
 * carry a data payload are given to Adjust's uninstall-detection check, while messages with no
 * data payload are skipped.
 */
package currency.converter.exchange.service;

import android.util.Log;

import action.PushTokenListener;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.Util;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FCMService extends FirebaseMessagingService {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Map data = remoteMessage.getData();
        Intrinsics.checkNotNullExpressionValue(data, "remoteMessage.data");
        if (!data.isEmpty()) {
            Util.isAdjustUninstallDetectionPayload(remoteMessage.getData());
        }
    }

    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Adjust receives each refreshed token with the application context, and the event is then
        // logged at error level under the @@@XXX tag.
        Adjust.setPushToken(token, getApplicationContext());
        Log.e("@@@XXX", "onNewToken FCM received");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Request the current push token; the listener runs once the token task completes, whether it
        // succeeded or failed.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new PushTokenListener(this, 4));
    }
}
