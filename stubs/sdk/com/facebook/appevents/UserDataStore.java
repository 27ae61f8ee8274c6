// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.appevents;

import android.os.Bundle;

/** {@link #b} is an R8-renamed SDK lambda body (RunnableTask case 3); plain body. */
public class UserDataStore {

    public static void b(Bundle userData) {
    }
}
