/*
 * Click handler for a row of the lottery list, built in one of two modes chosen by constructor
 * argument order. In row mode, a click either forwards to the row's select box while the adapter
 * is selecting, or asks the main activity to open the tabs for the clicked lottery. In checkbox
 * mode, a click flips the row's entry in the adapter's shared selectedPositions map, mirrors it on
 * the checkbox and asks the draw callback to refresh.
 */
package lottery;

import app.ui.adapter.EventListAdapter;

import android.util.SparseBooleanArray;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.callbacks.DispatchCallback;
import app.callbacks.TicketSalesDelegate;

import com.tallenix.app.model.dao.LotteryAndTicketSold;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.LotteryListFragment;

import app.databinding.LotterySoldBindingBase;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final EventListAdapter adapter;
    public final LotteryItemHolder holder;
    public final int position;

    public ItemClickListener(EventListAdapter eventListAdapter, LotteryItemHolder lotteryItemHolder, int i) {
        this.mode = 0;
        this.adapter = eventListAdapter;
        this.holder = lotteryItemHolder;
        this.position = i;
    }

    /**
     * Checkbox-mode constructor: same values as the row-mode one, with the position placed before
     * the holder.
     */
    public ItemClickListener(EventListAdapter eventListAdapter, int i, LotteryItemHolder lotteryItemHolder) {
        this.mode = 1;
        this.adapter = eventListAdapter;
        this.position = i;
        this.holder = lotteryItemHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventListAdapter eventListAdapter = this.adapter;
        int i2 = this.position;
        switch (this.mode) {
            case 0:
                TicketSalesDelegate ticketSalesDelegate = (TicketSalesDelegate) eventListAdapter.eventSource;
                // While rows are being selected, a row tap acts as a tap on its select box instead
                // of opening the lottery.
                if (eventListAdapter.selectionMode) {
                    this.holder.binding.selectBox.callOnClick();
                    return;
                }
                // The position is checked against both ends of the current list, so a position
                // outside it opens nothing.
                if (ticketSalesDelegate != null && i2 >= 0) {
                    List list = eventListAdapter.items;
                    if (i2 < list.size()) {
                        LotteryAndTicketSold lotteryAndTicketSold = (LotteryAndTicketSold) list.get(i2);
                        LotteryListFragment lotteryListFragment = (LotteryListFragment) ticketSalesDelegate.target;
                        // Navigation happens only when the fragment is at least STARTED; a tap
                        // arriving while it is merely created is dropped.
                        if (lotteryListFragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                            ((MainActivity) lotteryListFragment.requireActivity()).openLotteryTab(lotteryAndTicketSold.getStrUuid(), 0, lotteryListFragment.eventUuid);
                        }
                    }
                }
                return;
            default:
                LotterySoldBindingBase lotterySoldBindingBase = this.holder.binding;
                EventListAdapter eventListAdapter2 = this.adapter;
                DispatchCallback dispatchCallback2 = (DispatchCallback) eventListAdapter2.drawSource;
                SparseBooleanArray sparseBooleanArray = eventListAdapter2.selectedPositions;
                int i3 = this.position;
                // Missing positions read as false. For example, the first tap on position 3 checks
                // the box and stores true; the next stores false rather than removing the key.
                if (!sparseBooleanArray.get(i3, false)) {
                    lotterySoldBindingBase.selectBox.setChecked(true);
                    sparseBooleanArray.put(i3, true);
                } else {
                    lotterySoldBindingBase.selectBox.setChecked(false);
                    sparseBooleanArray.put(i3, false);
                }
                // Refresh is only requested when a draw callback is set and the position lies
                // inside the list; the toggle above happens either way.
                if (dispatchCallback2 != null && i3 >= 0) {
                    List list2 = eventListAdapter2.items;
                    if (i3 < list2.size()) {
                        LotteryAndTicketSold lotteryAndTicketSold2 = (LotteryAndTicketSold) list2.get(i3);
                        lotteryAndTicketSold2.getStrUuid();
                        dispatchCallback2.refreshList();
                    }
                }
                return;
        }
    }
}
