/*
 * Handles dialog button presses for the lottery status screen, with the type code given at
 * construction choosing one of four actions. Two actions read the current lottery from the
 * fragment's view model and hand it to ReceiptPrinter, either to close it or to set status 1 with
 * a fresh start time. The other two push work onto a new single-thread executor: one runs a
 * DispatchTask, and the other runs a LotteryBatchTask on the fragment's MainViewModel for this
 * lottery's uuid. Every result callback is built with this listener as its target.
 */
package app.ui.lotterystatus;

import android.content.DialogInterface;

import app.callbacks.LotteryRepository;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.ToolbarActionAdapter;
import app.data.ReceiptPrinter;
import com.tallenix.app.db.entity.TblLottery;
import handlers.LotteryBatchTask;
import app.handlers.MainViewModel;
import app.lottery.sales.DispatchTask;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LotteryStatusDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 closes the lottery, 1 sets status 1, 2 runs DispatchTask, and any other value starts the
     * batch task.
     */
    public final int type;
    public final LotteryStatusFragment fragment;

    public LotteryStatusDialogListener(LotteryStatusFragment ticketSalesViewFragment, int i) {
        this.type = i;
        this.fragment = ticketSalesViewFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                LotteryStatusFragment ticketSalesViewFragment = this.fragment;
                // Both ReceiptPrinter branches need a consumed time to be present and return
                // silently when it is null.
                if (ticketSalesViewFragment.lotteryStatusViewModel.consumedTimeLiveData.d() == null) {
                    return;
                }
                TblLottery lo = (TblLottery) ticketSalesViewFragment.lotteryStatusViewModel.lotteryLiveData.d();
                ReceiptPrinter.instance.closeLottery(lo, Boolean.FALSE, new MultiCallbackAdapter(12, this));
                return;
            }
            case 1: {
                LotteryStatusFragment ticketSalesViewFragment = this.fragment;
                if (ticketSalesViewFragment.lotteryStatusViewModel.consumedTimeLiveData.d() == null) {
                    return;
                }
                TblLottery lo = (TblLottery) ticketSalesViewFragment.lotteryStatusViewModel.lotteryLiveData.d();
                ReceiptPrinter printer2 = ReceiptPrinter.instance;
                ToolbarActionAdapter y = new ToolbarActionAdapter(12, this);
                printer2.getClass();
                // Status 1 keeps the stored consumed time and makes now the new dtLastStart. On
                // later ticks, PeriodicTask adds the time elapsed since that start for any lottery
                // whose status is 1.
                printer2.updateLotteryStatus(lo, 1, lo.getIntConsumedTimeMs(), new Date(), Boolean.FALSE, y);
                return;
            }
            case 2:
                // A new executor is made for each press. Calling shutdown right after submit still
                // lets the queued task run, then frees the thread.
                ExecutorService dispatchExecutor = Executors.newSingleThreadExecutor();
                dispatchExecutor.submit(new DispatchTask(10, this));
                dispatchExecutor.shutdown();
                return;
            default: {
                LotteryStatusFragment ticketSalesViewFragment = this.fragment;
                MainViewModel mainViewModel = ticketSalesViewFragment.mainViewModel;
                // This is the fragment's lotteryUuid, wrapped below as a one-element list for the
                // batch call.
                String ticketUuid = ticketSalesViewFragment.lotteryUuid;
                LotteryRepository lotteryRepository = new LotteryRepository(12, this);
                mainViewModel.getClass();
                try {
                    ArrayList<String> uuids = new ArrayList<>();
                    uuids.add(ticketUuid);
                    ExecutorService batchExecutor = Executors.newSingleThreadExecutor();
                    // The true flag and the trailing 1 are passed to LotteryBatchTask as they are.
                    batchExecutor.submit(new LotteryBatchTask(mainViewModel, uuids, true, lotteryRepository, 1));
                    batchExecutor.shutdown();
                } catch (Exception e) {
                    lotteryRepository.onError(e.getMessage());
                }
                return;
            }
        }
    }
}
