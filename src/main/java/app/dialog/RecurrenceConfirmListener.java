/*
 * Confirms a recurrence duplication by multiplying the number of dates by the number of selected
 * lotteries. It starts a DuplicateFlow for that total through runIfLicensed, as the
 * single-occurrence submit path does. For example, 4 dates for 3 lotteries asks for 12 new
 * lotteries.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.tallenix.app.model.dao.LotteryDuplicateInfo;
import app.sync.DuplicateFlow;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;
import util.JsonMapper;

import java.util.ArrayList;

public final class RecurrenceConfirmListener implements DialogInterface.OnClickListener {
    public final LotteryDuplicateFragment fragment;
    public final ArrayList events;
    public final LotteryDuplicateInfo info;

    public RecurrenceConfirmListener(LotteryDuplicateFragment fragment, ArrayList events, LotteryDuplicateInfo info) {
        this.fragment = fragment;
        this.events = events;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int intEventCount = this.events.size();
        LotteryDuplicateInfo info = this.info;
        int lotteryCount = info.getaLstStrUuidLottery().size();
        int totalNewLotteries = lotteryCount * intEventCount;
        LotteryDuplicateFragment fragment = this.fragment;
        Context context = fragment.getHostContext();
        try {
            // A failure in prepareForTask is ignored, so the flow is still started.
            JsonMapper.prepareForTask(fragment.getHostActivity());
        } catch (Exception e) {
        }
        fragment.lotteryViewModel.runIfLicensed(totalNewLotteries, new DuplicateFlow(fragment, context, totalNewLotteries, info, this.events, 1));
    }
}
