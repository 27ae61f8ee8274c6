// Stand-in for Firebase Installations (Installations needs Google's backend): held exactly as
// RunnableTask case 17 calls it (the case receives the installations and calls a(false)); plain body.
package com.google.firebase.installations;

/** {@link #a} is the R8-renamed registration step that RunnableTask case 17 runs; the stand-in has nothing to register. */
public final class FirebaseInstallations {

    public void a(boolean value) {
    }
}
