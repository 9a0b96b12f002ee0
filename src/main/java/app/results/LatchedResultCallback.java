package app.results;

import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import app.actions.SalesAction;

/**
 * Receives the user's answer to a printer prompt on the main thread: stores it in the one-slot
 * array and releases the print thread waiting on the latch. kind tells which sender asked (0 the
 * executor task, 1 the printer sender); both are answered the same way.
 */
public final class LatchedResultCallback implements Consumer {
    public final SalesAction[] answer;
    public final CountDownLatch latch;
    public final int kind;

    public LatchedResultCallback(SalesAction[] answer, CountDownLatch latch, int kind) {
        this.answer = answer;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void accept(Object action) {
        answer[0] = (SalesAction) action;
        latch.countDown();
    }
}
