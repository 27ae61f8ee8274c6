// Stand-in for Google Play services Tasks (not served here): plain, holds only the members this app calls.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a Task and completes it. The stand-in's tasks only ever succeed: trySetResult completes
 * the task once and then calls every listener on the main looper.
 */
public class TaskCompletionSource<TResult> {

    private final SimpleTask<TResult> task = new SimpleTask<>();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return task;
    }

    /** Completes the task with result; returns false, changing nothing, if it had completed. */
    public boolean trySetResult(TResult result) {
        return task.complete(result);
    }

    private static final class SimpleTask<TResult> extends Task<TResult> {

        private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
        private boolean complete;
        private TResult result;

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            synchronized (this) {
                if (!complete) {
                    listeners.add(listener);
                    return this;
                }
            }
            tell(listener);
            return this;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            return result;
        }

        boolean complete(TResult value) {
            List<OnCompleteListener<TResult>> waiting;
            synchronized (this) {
                if (complete) {
                    return false;
                }
                complete = true;
                result = value;
                waiting = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (OnCompleteListener<TResult> listener : waiting) {
                tell(listener);
            }
            return true;
        }

        private void tell(OnCompleteListener<TResult> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        }
    }
}
