// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.bolts;

/** {@link #a} is an R8-renamed SDK lambda body (RunnableTask case 7); plain body. */
public class CancellationTokenSource {

    public static void a(CancellationTokenSource source) {
    }
}
