package app.sync;

import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;

import app.async.UiTask;
import app.task.DispatchTask;
import app.ui.callback.EventCallback;

/**
 * The lottery duplicate run, handed to the licence check: once the check passes (a client is
 * selected) the duplicate starts on the UI thread; a message from the check is shown as an error
 * and re-enables the fragment's button.
 */
public final class DuplicateFlow implements EventCallback {
    public final Object fragment;
    public final Object context;
    public final int count;
    public final Object info;
    public final Object lotteries;
    public final int kind;

    public DuplicateFlow(Object fragment, Object context, int count, Object info, Object lotteries, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.count = count;
        this.info = info;
        this.lotteries = lotteries;
        this.kind = kind;
    }

    @Override
    public void onClientSelected(TblClient client) {
        ((LotteryDuplicateFragment) this.fragment).requireActivity().runOnUiThread(new UiTask(13, this));
    }

    @Override
    public void onMessage(String message) {
        ((LotteryDuplicateFragment) this.fragment).requireActivity().runOnUiThread(new DispatchTask(message, 27, this));
    }
}
