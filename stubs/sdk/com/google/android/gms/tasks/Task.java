// Stand-in for Google Play services Tasks (not served here): plain, holds only the members this app calls.
package com.google.android.gms.tasks;

/** The result of a piece of work that may finish later; made by TaskCompletionSource. */
public abstract class Task<TResult> {

    Task() {
    }

    /** Calls the listener on the main looper once the task has completed (at once if it has). */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract boolean isSuccessful();

    /** The result; throws IllegalStateException while the task has not completed. */
    public abstract TResult getResult();
}
