// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.appevents;

/** {@link #e} is an R8-renamed SDK lambda body (RunnableTask case 2); plain body. */
public class AppEventQueue {

    public static void e(FlushReason reason) {
    }
}
