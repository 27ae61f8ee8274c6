// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.internal;

/** {@link #b} is an R8-renamed SDK lambda body (RunnableTask case 11); plain body. */
public class FetchedAppSettingsManager {

    public static void b(FetchedAppSettingsCallback callback) {
    }

    /** Callback of an app-settings fetch; no member is called. */
    public interface FetchedAppSettingsCallback {
    }
}
