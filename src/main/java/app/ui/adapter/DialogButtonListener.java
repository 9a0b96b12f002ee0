/*
 * Handles dialog button clicks for many dialogs with one class, where action picks the behavior.
 * Some values only dismiss the dialog and some do nothing at all. Value 18 dismisses and also
 * submits a background update through LicenseManager. Any value not listed in the switch dismisses
 * the dialog.
 */
package app.ui.adapter;

import android.content.DialogInterface;

import app.callbacks.DispatchCallback;
import app.license.LicenseManager;
import app.ui.lotterystatus.TaskRunner;

import java.util.concurrent.Executors;

import app.task2.CallbackHolder;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction. Values 0, 2, 3, 4, 7, 10 and 12 to 17 do nothing; 1, 5, 6, 8, 9 and
     * 11 only dismiss; 18 dismisses and submits work; any other value dismisses.
     */
    public final int action;

    public DialogButtonListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                break;
            case 1:
                dialog.dismiss();
                break;
            // Dismissing and then falling through has the same effect as dismissing and returning,
            // because the shared return below does nothing more.
            case 5:
                dialog.dismiss();
                // falls through
            case 2:
            case 3:
            case 4:
                return;
            case 6:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                // falls through
            case 7:
                return;
            case 9:
                dialog.dismiss();
                return;
            case 11:
                dialog.dismiss();
                // falls through
            case 10:
                return;
            // The dialog is dismissed first. Then a CallbackHolder of kind 25 with FALSE is
            // submitted on a new single-thread executor, and control falls through to return.
            case 18: {
                dialog.dismiss();
                // LicenseManager.instance is read at click time, so it must be set before a dialog
                // using action 18 is clicked; otherwise reading checkTask throws
                // NullPointerException.
                LicenseManager instance = LicenseManager.instance;
                Boolean flag = Boolean.FALSE;
                DispatchCallback dispatcher = instance.checkTask;
                CallbackHolder update = new CallbackHolder(instance, 25, flag);
                Executors.newSingleThreadExecutor().submit(new TaskRunner(dispatcher, 4, update));
            }
                // falls through
            case 12:
            // ClickDispatcher passes 12 and 13 for its edit and remove negative buttons, so those
            // buttons do nothing in this listener.
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return;
            // Covers every unlisted value, including negatives and 19 and above.
            default:
                dialog.dismiss();
                return;
        }
    }

    private final void noOpCase0(DialogInterface dialog, int which) {}
    private final void noOpCase2(DialogInterface dialog, int which) {}
    private final void noOpCase3(DialogInterface dialog, int which) {}
    private final void noOpCase4(DialogInterface dialog, int which) {}
    private final void noOpCase7(DialogInterface dialog, int which) {}
    private final void noOpCase10(DialogInterface dialog, int which) {}
    private final void noOpCase12(DialogInterface dialog, int which) {}
    private final void noOpCase13(DialogInterface dialog, int which) {}
    private final void noOpCase14(DialogInterface dialog, int which) {}
    private final void noOpCase15(DialogInterface dialog, int which) {}
    private final void noOpCase16(DialogInterface dialog, int which) {}
    private final void noOpCase17(DialogInterface dialog, int which) {}
}
