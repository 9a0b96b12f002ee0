package printing;

import app.events.UiEvent;
import app.executor.ExecutorTask;
import app.listener.TransferListener;

/**
 * Reports, on the main thread, an ESC/POS print that failed: where 0 while printing, 1 while
 * finding or connecting the printer. Failures reach the listener through onSuccess as a UiEvent of
 * kind 4 carrying the message, as the other print failures do.
 */
public final class PrintErrorEvent implements Runnable {
    public final ExecutorTask task;
    public final Exception error;
    public final int where;

    public PrintErrorEvent(ExecutorTask task, Exception error, int where) {
        this.task = task;
        this.error = error;
        this.where = where;
    }

    @Override
    public final void run() {
        ((TransferListener) this.task.listener).onSuccess(new UiEvent(4, this.error.getMessage()));
    }
}
