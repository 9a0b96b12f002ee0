/*
 * Routes LiveData results for the draw edition fragment. Mode 0 forwards each TblLottery to
 * fragment.resultHandler in a Message. Any other mode takes the draw list, caches its JSON once,
 * records its size, hands it to the draw adapter and notifies fragment.statusHandler; a null list
 * only sets the binding's checked state to true.
 */
package app.receipt;

import android.os.Message;

import androidx.lifecycle.Observer;

import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;

import java.util.List;

import util.JsonMapper;

// Observer for LiveData call backs
public final class DrawResultObserver implements Observer {

    public final int mode;
    public final LotteryEditionDrawFragment fragment;

    public DrawResultObserver(LotteryEditionDrawFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (mode) {
            case 0:
            {
                TblLottery response = (TblLottery) obj;

                Message msg = new Message();
                msg.obj = response;
                fragment.resultHandler.sendMessage(msg);
                fragment.binding.executePendingBindings();
                break;
            }
            default:
            {
                List response = (List) obj;

                if (response != null) {

                    LotteryEditionViewModel vm = fragment.viewModel;
                    String jsonData = JsonMapper.mapper().toJson(response);

                    // Only the first non-empty JSON snapshot is kept. Later emissions never
                    // overwrite searchName.
                    if (vm.searchName.isEmpty() && jsonData != null && !jsonData.isEmpty()) {
                        vm.searchName = jsonData;
                    }

                    // The size becomes the count that DrawActionClickListener checks against the
                    // license limit, so a list of 1 draw stops trial and basic editions from
                    // adding another.
                    fragment.spinnerSelection = response.size();
                    fragment.binding.setChecked(false);

                    // Prepare and update the list
                    fragment.drawAdapter.items = response;

                    // The adapter now shares this list object, so rows that
                    // DrawActionClickListener appends later go into it. The message is built only
                    // after items has been replaced.
                    Message msg = new Message();
                    msg.obj = response;
                    fragment.statusHandler.sendMessage(msg);

                } else {
                    fragment.binding.setChecked(true);
                }
                fragment.binding.executePendingBindings();
                break;
            }
        }
    }

}
