// Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): holds only the members this app's files call.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

/** API descriptor; app/signin/*.java use its nested client types. */
public final class Api {

    /** A client built by an {@link AbstractClientBuilder}. */
    public interface Client {
    }

    /** Builds the client of an API; app/signin/SignInClientBuilder and StubSignInClientBuilder extend it. */
    public abstract static class AbstractClientBuilder<T extends Client, O> {

        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }
}
