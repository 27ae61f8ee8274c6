// Stand-in for a Firebase/CameraX executor internal (an R8-renamed class that no served package holds): held exactly as
// RunnableTask case 16 uses it (field executor, a SequentialExecutor); plain.
package worker;

import java.util.concurrent.Executor;

/** A worker whose steps run on its executor. */
public final class BackgroundWorker {

    public final Executor executor;

    public BackgroundWorker(Executor executor) {
        this.executor = executor;
    }
}
