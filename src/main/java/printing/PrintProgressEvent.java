package printing;

import java.util.concurrent.atomic.AtomicInteger;

import app.executor.ExecutorTask;

/**
 * Records, on the main thread, the step an ESC/POS print reached in its pass: 0 looking up the
 * printer, 1 connected, 2 printed.
 */
public final class PrintProgressEvent implements Runnable {
    public final ExecutorTask task;
    public final AtomicInteger stage;
    public final int step;

    public PrintProgressEvent(ExecutorTask task, AtomicInteger stage, int step) {
        this.task = task;
        this.stage = stage;
        this.step = step;
    }

    @Override
    public final void run() {
        this.task.progress = this.step;
    }
}
