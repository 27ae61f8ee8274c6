// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.internal;

import java.io.File;

/** {@link #a} and {@link #b} are R8-renamed SDK lambda bodies (RunnableTask cases 12 and 13); plain bodies. */
public class FileLruCache {

    public static void a(FileLruCache cache) {
    }

    public static void b(File[] files) {
    }
}
