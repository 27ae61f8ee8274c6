// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.bolts;

/** Bolts task; RunnableTask case 8 calls {@code Task.Companion.e}. */
public class Task {

    /** Holder of the R8-renamed SDK lambda body {@link #e}; plain body. */
    public static final class Companion {

        public static void e(TaskCompletionSource source) {
        }
    }
}
