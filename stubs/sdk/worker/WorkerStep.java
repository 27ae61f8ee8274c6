// Stand-in for a Firebase/CameraX executor internal (an R8-renamed class that no served package holds): held exactly as
// RunnableTask case 16 builds it (new WorkerStep(backgroundWorker, 26)); plain body.
package worker;

/** One step of a worker, chosen by kind; the stand-in has no work behind any kind. */
public final class WorkerStep implements Runnable {

    private final Object target;
    private final int kind;

    public WorkerStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
