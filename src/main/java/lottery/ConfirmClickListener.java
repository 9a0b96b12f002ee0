/*
 * Confirmation-dialog handler that, once the user accepts, shows a blocking progress dialog on the
 * lottery list fragment and then starts a background job for the given items. Mode 0 submits a
 * UiTask to its own single-thread executor. Any other mode queues a LotteryBatchTask built from
 * the fragment's view model, with a ToolbarActionAdapter as its callback. In both modes the dialog
 * title depends on how many items are affected.
 */
package lottery;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.async.UiTask;

import app.callbacks.ToolbarActionAdapter;

import com.tallenix.app.R;
import com.tallenix.app.ui.lottery.LotteryListFragment;

import handlers.LotteryBatchTask;
import app.handlers.MainViewModel;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the job run on confirm: 0 for the first branch, any other value for the second.
     */
    public final int mode;

    public final LotteryListFragment fragment;

    /**
     * Only the size is read here; in the second mode the list is handed to the batch task
     * unchanged.
     */
    public final ArrayList items;

    public ConfirmClickListener(LotteryListFragment lotteryListFragment, ArrayList arrayList, int i) {
        this.mode = i;
        this.fragment = lotteryListFragment;
        this.items = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                // Two or more items get the plural title; a single item, or an empty list, gets
                // the singular one.
                if (this.items.size() > 1) {
                    LotteryListFragment lotteryListFragment = this.fragment;
                    lotteryListFragment.progressDialog = ProgressDialog.show(lotteryListFragment.getContext(), lotteryListFragment.getString(R.string.lottery_checked_delete), this.fragment.getString(R.string.lottery_in_progress), true);
                } else {
                    LotteryListFragment lotteryListFragment2 = this.fragment;
                    lotteryListFragment2.progressDialog = ProgressDialog.show(lotteryListFragment2.getContext(), lotteryListFragment2.getString(R.string.lottery_delete), this.fragment.getString(R.string.lottery_in_progress), true);
                }
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.submit(new UiTask(9, this));
                // shutdown lets the submitted task run to the end but accepts no new tasks, so the
                // worker thread ends after it.
                executorService.shutdown();
                return;
            default:
                ArrayList arrayList = this.items;
                if (arrayList.size() > 1) {
                    LotteryListFragment lotteryListFragment3 = this.fragment;
                    lotteryListFragment3.progressDialog = ProgressDialog.show(lotteryListFragment3.getContext(), lotteryListFragment3.getString(R.string.select_message_send_checked_draw_to_clients), this.fragment.getString(R.string.lottery_in_progress), true);
                } else {
                    LotteryListFragment lotteryListFragment4 = this.fragment;
                    lotteryListFragment4.progressDialog = ProgressDialog.show(lotteryListFragment4.getContext(), lotteryListFragment4.getString(R.string.select_message_send_lottery_draw_to_client), this.fragment.getString(R.string.lottery_in_progress), true);
                }
                MainViewModel mainViewModel = this.fragment.lotteryViewModel;
                ToolbarActionAdapter toolbarActionAdapter = new ToolbarActionAdapter(5, this);
                // Throws NullPointerException here when the fragment has no view model, after the
                // progress dialog is already shown.
                mainViewModel.getClass();
                ExecutorService executorService2 = Executors.newSingleThreadExecutor();
                executorService2.submit(new LotteryBatchTask(mainViewModel, arrayList, true, toolbarActionAdapter, 1));
                executorService2.shutdown();
                return;
        }
    }
}
