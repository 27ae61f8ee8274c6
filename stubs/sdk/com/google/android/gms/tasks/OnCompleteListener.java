// Stand-in for Google Play services Tasks (not served here): plain, holds only the members this app calls.
package com.google.android.gms.tasks;

/** Told when a task has completed. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
