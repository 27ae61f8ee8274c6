// Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): holds only the members this app's files call.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/** Sign-in client built by app/signin/SignInClientBuilder; plain: it connects to nothing. */
public class SignInClientImpl implements Api.Client {

    /** Read by StubSignInClientBuilder. */
    public static int zaa;

    public SignInClientImpl(Context context, Looper looper, boolean requireSignIn, ClientSettings settings,
            Bundle signInExtras, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    }

    /** Extras for the client, made from the settings; the stand-in's settings hold nothing, so the bundle is empty. */
    public static Bundle createBundleFromClientSettings(ClientSettings settings) {
        return new Bundle();
    }
}
