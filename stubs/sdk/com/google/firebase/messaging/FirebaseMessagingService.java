// Stand-in for Firebase: Analytics, Crashlytics and Remote Config are not served, and Messaging's token and messages need Google's backend; plain, holds only the members this app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that receives push messages and token changes; subclasses override the two hooks. */
public abstract class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, unlike the real service, which binds for delivery.
        return null;
    }
}
