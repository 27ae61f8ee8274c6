// Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): holds only the members this app's files call.
package com.google.android.gms.signin;

/** Internal options type; StubSignInClientBuilder casts its options argument to it. */
public class zac {
}
