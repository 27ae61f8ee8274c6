// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.appevents.cloudbridge;

import com.facebook.GraphRequest;

/** {@link #a} is an R8-renamed SDK lambda body (RunnableTask case 4); plain body. */
public class AppEventsConversionsAPITransformerWebRequests {

    public static void a(GraphRequest request) {
    }
}
