// Stand-in for a Firebase/CameraX executor internal (an R8-renamed class that no served package holds): held exactly as
// RunnableTask case 16 calls it (enqueue(Runnable)); plain.
package worker;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs the tasks given to it one at a time, in order, on the delegate executor. */
public final class SequentialExecutor implements Executor {

    private final Executor delegate;
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean running;

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    public void enqueue(Runnable task) {
        synchronized (pending) {
            pending.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        delegate.execute(this::drain);
    }

    @Override
    public void execute(Runnable task) {
        enqueue(task);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (pending) {
                next = pending.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            next.run();
        }
    }
}
