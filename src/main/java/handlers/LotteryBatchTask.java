package handlers;

import com.tallenix.app.db.entity.TblLottery;

import java.util.ArrayList;

import app.callbacks.LotteryRepository;
import app.data.EventRepository;
import app.handlers.MainViewModel;
import handler.ActionListener;
import util.JsonMapper;

/**
 * The batch action on a selection of lotteries (the list's selection or the status screen's
 * lottery), run on a worker thread. Kind 1 sets the published flag of each lottery, which makes
 * its draw results available to the clients, and logs each change as a GENERAL_EDITION
 * transaction. The listener gets the number of lotteries handled (notifyUi) or the first error
 * (onMessage); lotteries already handled stay changed.
 */
public final class LotteryBatchTask implements Runnable {
    public final MainViewModel viewModel;
    public final ArrayList uuids;
    public final boolean value;
    public final ActionListener listener;
    public final int kind;

    public LotteryBatchTask(MainViewModel viewModel, ArrayList uuids, boolean value, ActionListener listener, int kind) {
        this.viewModel = viewModel;
        this.uuids = uuids;
        this.value = value;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LotteryRepository lotteryRepository = viewModel.settingsRepository;
        int count = 0;
        try {
            for (Object uuid : uuids) {
                TblLottery lottery = lotteryRepository.findByUuid((String) uuid);
                // A uuid with no stored lottery is skipped.
                if (lottery == null) {
                    continue;
                }
                lottery.setBolPublished(Boolean.valueOf(value));
                lotteryRepository.update(lottery);
                EventRepository.getInstance().postNewTransaction("UPDATE", "GENERAL_EDITION", "LOTTERY", lottery.getStrUuid(),
                        JsonMapper.get().toJson(lottery), lottery.getStrName());
                count++;
            }
        } catch (Exception e) {
            listener.onMessage(e.getMessage());
            return;
        }
        listener.notifyUi(count);
    }
}
