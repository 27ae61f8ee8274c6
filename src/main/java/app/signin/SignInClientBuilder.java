/*
 * Builds the sign-in API client as a SignInClientImpl from the given context, looper, settings and
 * callbacks, plus a bundle that SignInClientImpl derives from the same settings.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignInClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object optionsObject, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
      // A non-null options object of another type throws ClassCastException here; null passes the
      // cast.
      SignInOptions options = (SignInOptions)optionsObject;
      return new SignInClientImpl(context, looper, true, settings, SignInClientImpl.createBundleFromClientSettings(settings), callbacks, connectionFailedListener);
   }
}
