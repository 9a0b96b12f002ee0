/*
 * Runs the closing step of the split dialog for its owner. For any kind other than 0 it reads the
 * owner's secondary value as a DispatchCallback, then hides the keyboard, shows one of two long
 * toasts, dismisses the dialog and notifies the dialog's callback, in that order.
 */
package app.duplicate;

import android.app.Dialog;
import android.widget.Toast;

import app.callbacks.DispatchCallback;
import app.data.ReceiptPrinter;
import app.dialog.EventSplitDialog;
import app.dialog.SplitCallback;

import util.JsonMapper;

public final class DismissDialogRunnable implements Runnable {
  public final ReceiptPrinter owner;

  public DismissDialogRunnable(ReceiptPrinter owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  public final int kind;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        Object holder = this.owner.secondary;
        return;
      default:
        DispatchCallback dispatchHandler = (DispatchCallback) this.owner.secondary;
        // With no handler stored on the owner, nothing happens.
        if (dispatchHandler != null) {
          EventSplitDialog fragment = (EventSplitDialog) dispatchHandler.target;
          // A failure while hiding the keyboard is ignored, so the toast, the dismiss and the
          // callback still run.
          try {
            JsonMapper.hideKeyboard(((EventSplitDialog) fragment).getActivity());
          } catch (Exception exception) {
          }

          // Zero or one selected item picks the first message; two or more pick the second.
          if (((EventSplitDialog) fragment).selectedItems.size() <= 1) {
            Toast.makeText(((EventSplitDialog) fragment).getActivity().getApplicationContext(), 2132017511, 1).show();
          } else {
            Toast.makeText(((EventSplitDialog) fragment).getActivity().getApplicationContext(), 2132017503, 1).show();
          }

          // The dialog and the callback are each checked for null, so either may be absent.
          Dialog dialog = ((EventSplitDialog) fragment).dialog;
          if (dialog != null) {
            dialog.dismiss();
          }

          SplitCallback callback = ((EventSplitDialog) fragment).callback;
          if (callback != null) {
            callback.onDone();
          }
        }

    }
  }
}
