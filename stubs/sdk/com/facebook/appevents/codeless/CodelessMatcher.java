// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.appevents.codeless;

/** {@link #a} is an R8-renamed SDK lambda body (RunnableTask case 5); plain body. */
public class CodelessMatcher {

    public static void a(CodelessMatcher matcher) {
    }
}
