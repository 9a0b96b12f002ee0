package printing;

import app.listener.TransferListener;

/**
 * Tells the print's listener, on the main thread, where the print stands: 1 a pass begins, 0 it
 * printed, 2 the user gave up.
 */
public final class PrintStateEvent implements Runnable {
    public final TransferListener listener;
    public final int state;

    public PrintStateEvent(TransferListener listener, int state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (this.state) {
            case 0:
                this.listener.onStart();
                return;
            case 1:
                this.listener.onFinish();
                return;
            default:
                this.listener.onCancel();
        }
    }
}
