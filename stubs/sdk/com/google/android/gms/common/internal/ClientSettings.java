// Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): holds only the members this app's files call.
package com.google.android.gms.common.internal;

/** Client settings; passed through to SignInClientImpl. */
public class ClientSettings {
}
