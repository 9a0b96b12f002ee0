package app.click;

import androidx.core.provider.FontsContractCompat;

import app.sync.DeviceScanner;
import app.sync.TransactionSender;
import app.task.DispatchTask;

/**
 * Runnable posted to a Handler; kind picks the job. Kind 3 runs on the transaction scanner's looper
 * and sets the sender's send state (value 1 sends, and resumes with the pending transactions; any
 * other value only stores new transactions). Kind 4 reports a failed font request with its result
 * code. Kind 16 stores a transaction and sends it, as app.task.DispatchTask kind 16.
 */
public final class PostedRunnable implements Runnable {
    public final int kind;
    public Object value;
    public Object target;

    /**
     * Argument order is value, kind, target.
     */
    public PostedRunnable(Object value, int kind, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    /**
     * Argument order is target, value, kind; the flag is not stored.
     */
    public PostedRunnable(Object target, Object value, int kind, boolean z) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                TransactionSender sender = (TransactionSender) ((DeviceScanner) this.target).listener;
                sender.retryCount = (Integer) this.value;
                if (sender.retryCount == 1) {
                    sender.sendNextTransaction();
                }
                return;
            }
            case 4:
                ((FontsContractCompat.FontRequestCallback) this.target).onTypefaceRequestFailed((Integer) this.value);
                return;
            default:
                new DispatchTask(this.target, this.value, this.kind, false).run();
                return;
        }
    }
}
