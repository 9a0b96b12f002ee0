package app.license;

import android.content.DialogInterface;

import app.callbacks.DispatchTask;
import util.JsonMapper;

/**
 * Buttons of the confirm dialogs of {@link LicenseSyncController}: codes 0 and 2 are yes, 1 and 3
 * no; 2 and 3 belong to the dialog that locked the activity, so they unlock it. The answer goes to
 * the waiting {@link ResultLoader} on its sync thread's looper.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final LicenseSyncController controller;
    public final int code;

    public DialogButtonListener(LicenseSyncController controller, int code) {
        this.controller = controller;
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (code == 2 || code == 3) {
            JsonMapper.unlockActivity(controller.activity);
        }
        Boolean answer = code == 0 || code == 2;
        LicenseSyncThread thread = controller.syncThread;
        // A sync thread that already ended has no one waiting for the answer.
        if (thread != null && thread.isAlive() && thread.handler != null) {
            thread.handler.post(new app.task.DispatchTask(new DispatchTask(7, answer), 28, thread.loader));
        }
    }
}
