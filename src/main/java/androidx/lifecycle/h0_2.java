package androidx.lifecycle;

import app.async.FrameExecutor;

/**
 * A posted step; kind 2 runs a FrameExecutor's pending task on the next animation frame (before
 * its draw listener is in place).
 */
public final class h0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public h0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2:
            default: {
                FrameExecutor executor = (FrameExecutor) this.target;
                Runnable task = executor.pendingTask;
                if (task != null) {
                    task.run();
                    executor.pendingTask = null;
                }
                return;
            }
        }
    }
}
