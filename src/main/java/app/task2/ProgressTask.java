/*
 * Applies one int value to a target, chosen by the kind code. The value is a font retrieval
 * failure reason for kind 0 and a side sheet state for kind 1. Any other kind is a progress update
 * from a LicenseRenameSequencer, whose listener holder supplies the dialog and the fragment. The
 * holders and the kind 10 event/lottery split match the failure branch of DispatchTask.
 */
package app.task2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.tallenix.app.R;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;

import app.async.UiTask;
import compat.AppDialog;
import tasks.DuplicateEventTask;
import app.license.LicenseRenameSequencer;
import app.sync.DuplicateFlow;

public final class ProgressTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Read as a failure reason, a sheet state or the current progress count, depending on kind.
     */
    public final int value;

    /**
     * The order is value, kind, target, unlike DispatchTask, whose constructor takes target first.
     */
    public ProgressTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) this.target;
                int index = this.value;
                // Kind 0 passes the int straight through as the failure reason.
                callback.onFontRetrievalFailed(index);
                return;
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int state = this.value;
                View view = (View) sideSheetBehavior.p.get();
                // The state is applied only when the stored reference still yields a view;
                // otherwise the request is dropped.
                if (view != null) {
                    sideSheetBehavior.t(view, state, false);
                    return;
                }
                return;
            default:
                LicenseRenameSequencer licenseRenameSequencer = (LicenseRenameSequencer) this.target;
                int current = this.value;
                // Without a listener holder the progress update is ignored.
                CallbackHolder callbackHolder = (CallbackHolder) licenseRenameSequencer.stateOrListener;
                if (callbackHolder != null) {
                    // In this branch the sequencer's step is the total count, not the current
                    // position.
                    int total = licenseRenameSequencer.step;
                    // Holder kind 10 updates the event duplicate dialog; any other kind updates
                    // the lottery duplicate dialog.
                    switch (callbackHolder.kind) {
                        case 10:
                            AppDialog eventDialog = (AppDialog) callbackHolder.primary;
                            TextView textView = (TextView) eventDialog.findViewById(R.id.progressMessage);
                            ProgressBar progressBar = (ProgressBar) eventDialog.findViewById(R.id.progressBar);
                            // Either view can be missing from the dialog, so each one is updated
                            // only when it is found.
                            if (textView != null) {
                                EventDuplicateFragment eventDuplicateFragment = (EventDuplicateFragment) ((DuplicateEventTask) ((UiTask) callbackHolder.secondary).payload).fragment;
                                // The message format receives the current count and then the
                                // total, for example 3 and 12.
                                textView.setText(String.format(eventDuplicateFragment.getString(R.string.dup_event_progress), current, total));
                            }
                            if (progressBar != null) {
                                // The percentage uses integer division: current 3 of total 12
                                // gives 300 / 12 = 25, and 5 of 12 gives 41.
                                progressBar.setProgress((current * 100) / total);
                            }
                            return;
                        default:
                            AppDialog lotteryDialog = (AppDialog) callbackHolder.primary;
                            TextView textView2 = (TextView) lotteryDialog.findViewById(R.id.progressMessage);
                            ProgressBar progressBar2 = (ProgressBar) lotteryDialog.findViewById(R.id.progressBar);
                            if (textView2 != null) {
                                LotteryDuplicateFragment lotteryDuplicateFragment = (LotteryDuplicateFragment) ((DuplicateFlow) ((UiTask) callbackHolder.secondary).payload).fragment;
                                textView2.setText(String.format(lotteryDuplicateFragment.getString(R.string.dup_lottery_progress), current, total));
                            }
                            if (progressBar2 != null) {
                                // Same percentage formula as the event branch, with the lottery
                                // progress message above.
                                progressBar2.setProgress((current * 100) / total);
                            }
                            return;
                    }
                }
                return;
        }
    }
}
