/*
 * Runs a polling step for HomeActivity on a single background scheduler thread and posts each step
 * to the UI thread as a RunnableTask. The running flag guards start and stop, so repeated calls
 * are ignored. Stop has effect only after start, because it cancels the stored future.
 */
package currency.converter.exchange.ui.activity;

import app.helpers.RunnableTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicTaskScheduler {
    public volatile boolean running;
    public ScheduledFuture task;
    public final HomeActivity activity;
    public final ScheduledExecutorService executor;

    public PeriodicTaskScheduler(HomeActivity activity) {
        this.activity = activity;
        this.executor = Executors.newSingleThreadScheduledExecutor();
    }

    public final void stopPolling() {
        if (this.running) {
            Future future = this.task;
            Intrinsics.checkNotNull(future);
            // cancel(false) lets a step that is already running finish. The executor stays alive,
            // so a later start reuses it.
            future.cancel(false);
            this.running = false;
        }
    }

    /** Runs the polling task once a second until stopped. */
    public final void startPolling() {
        if (!this.running) {
            this.running = true;
            // With a fixed delay, each run starts 1000 ms after the previous one ends, and the
            // first run starts at once.
            this.task = this.executor.scheduleWithFixedDelay(() -> activity.runOnUiThread(new RunnableTask(activity, 28)), 0L, 1000L, TimeUnit.MILLISECONDS);
        }
    }
}
