package compat;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.task2.DispatchTask;

/**
 * Runs submitted commands one at a time on an underlying executor, as Room's transaction
 * executor does: each command is wrapped in a DispatchTask of kind 4, which calls release()
 * once the command ends, and release() hands the next queued command to the executor.
 */
public final class ReleaseGuard implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public ReleaseGuard(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        this.tasks.offer(new DispatchTask(command, 4, this));
        if (this.active == null) {
            release();
        }
    }

    public synchronized void release() {
        Runnable next = this.tasks.poll();
        this.active = next;
        if (next != null) {
            this.executor.execute(next);
        }
    }
}
