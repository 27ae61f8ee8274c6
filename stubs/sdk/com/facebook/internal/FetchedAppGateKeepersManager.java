// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.internal;

/** {@link #a} is an R8-renamed SDK lambda body (RunnableTask case 10); plain body. */
public class FetchedAppGateKeepersManager {

    public static void a(Callback callback) {
    }

    /** Callback of a gatekeeper fetch; no member is called. */
    public interface Callback {
    }
}
