/*
 * Provides a client builder whose buildClient never returns: it casts the options to zac, reads
 * SignInClientImpl.zaa and then throws.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;
import com.google.android.gms.signin.zac;

public final class StubSignInClientBuilder extends Api.AbstractClientBuilder {
   // Building this client is not supported; it always throws.
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object optionsObject, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
      zac options = (zac)optionsObject;
      int signInValue = SignInClientImpl.zaa;
      // Throwing null raises NullPointerException; options of a type other than zac fail earlier
      // with ClassCastException.
      throw null;
   }
}
