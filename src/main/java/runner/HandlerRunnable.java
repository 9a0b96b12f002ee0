package runner;

import android.os.Handler;

import app.receipt.ReceiptHelper;

/**
 * A runnable bound to a holder, by mode. Mode 16 takes the start-up holder of the main-thread
 * Handler (ReceiptHelper kind 10, built by BasicApp) and runs on the thread that calls it.
 */
public final class HandlerRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public HandlerRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            default: {
                // The release build's body for this mode was not recoverable from the callers:
                // the holder keeps its main-thread Handler, and nothing is posted to it here.
                ReceiptHelper helper = (ReceiptHelper) target;
                return;
            }
        }
    }
}
