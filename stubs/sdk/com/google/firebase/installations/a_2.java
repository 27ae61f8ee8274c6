// Stand-in for a Firebase Installations internal (Installations needs Google's backend): held exactly as
// RunnableTask case 17 calls it (the case receives an a_2 and calls a(false)); plain body.
package com.google.firebase.installations;

/** The installation-registration step RunnableTask case 17 runs; the stand-in has nothing to register. */
public final class a_2 {

    public void a(boolean value) {
    }
}
