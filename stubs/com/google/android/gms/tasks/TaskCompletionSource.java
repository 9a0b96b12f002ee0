package com.google.android.gms.tasks;

/**
 * Stand-in for play-services-tasks' TaskCompletionSource (the library is not in this build): the
 * producer side of a task, which ends once, with a result or with an exception.
 */
public class TaskCompletionSource<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Ends the task with the exception unless it has already ended; true when it did. */
    public boolean trySetException(Exception e) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
            return true;
        }
    }

    /** Ends the task with the result unless it has already ended; true when it did. */
    public boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            return true;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }
}
