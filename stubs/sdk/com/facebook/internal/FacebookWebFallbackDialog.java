// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.internal;

/** {@link #d} is an R8-renamed SDK lambda body (RunnableTask case 9); plain body. */
public class FacebookWebFallbackDialog {

    public static void d(FacebookWebFallbackDialog dialog) {
    }
}
