// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.appevents.suggestedevents;

/** {@link #a} is an R8-renamed SDK lambda body (RunnableTask case 6); plain body. */
public class ViewObserver {

    public static void a(ViewObserver observer) {
    }
}
