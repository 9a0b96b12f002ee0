/*
 * Runnable that starts an action for a given name on the lottery list fragment, reached through
 * the owner's target chain DispatchTask, DrawSupport, ClickDispatcher. Mode 0 starts a full action
 * carrying the localized apply-to-all message; any other mode starts a simple one.
 */
package lottery;

import app.callbacks.DispatchTask;
import app.callbacks.DrawSupport;

import app.click.ClickDispatcher;

import com.tallenix.app.R;
import com.tallenix.app.ui.lottery.LotteryListFragment;

import util.JsonMapper;

public final class LotteryActionTask implements Runnable {
    public final int mode;
    public final String name;

    public final DispatchTask owner;

    public LotteryActionTask(DispatchTask dispatchTask, String str, int i) {
        this.mode = i;
        this.owner = dispatchTask;
        this.name = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // The chain is walked again for each use. getContext and getActivity return null
                // if the fragment is detached.
                String message = ((LotteryListFragment) ((ClickDispatcher) ((DrawSupport) this.owner.target).target).target).getString(R.string.lottery_send_result_apply_to_all);
                JsonMapper.startAction(this.name, message, 1, ((LotteryListFragment) ((ClickDispatcher) ((DrawSupport) this.owner.target).target).target).getContext(), ((LotteryListFragment) ((ClickDispatcher) ((DrawSupport) this.owner.target).target).target).getActivity(), null);
                return;
            default:
                JsonMapper.startSimpleAction(this.name, ((LotteryListFragment) ((ClickDispatcher) ((DrawSupport) this.owner.target).target).target).getContext(), ((LotteryListFragment) ((ClickDispatcher) ((DrawSupport) this.owner.target).target).target).getActivity());
                return;
        }
    }
}
