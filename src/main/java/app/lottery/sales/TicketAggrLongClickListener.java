/*
 * Handles a long press on a sold-ticket group row: it reads the row's item from the adapter,
 * stores the position as the sales edit fragment's selectedPosition and opens its actions menu,
 * but only while the fragment's lifecycle is at least STARTED.
 */
package app.lottery.sales;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.callbacks.LotteryUiHandler;
import com.tallenix.app.model.dao.TicketSoldEditionAggr;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment;

import event.SelectableAdapter;

public final class TicketAggrLongClickListener implements View.OnLongClickListener {
    public final SelectableAdapter adapter;
    public final int pos;

    public TicketAggrLongClickListener(SelectableAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public final boolean onLongClick(View v) {
        SelectableAdapter adapter = this.adapter;

        LotteryUiHandler ui = (LotteryUiHandler) adapter.selectionOwner;
        if (ui != null) {
            int position = pos;
            // A position outside the current item list is ignored, yet the press still counts as
            // handled.
            if (position < 0 || position >= adapter.items.size()) {
                return true;
            }

            TicketSoldEditionAggr item =
                    (TicketSoldEditionAggr) adapter.items.get(position);

            LotteryTicketSalesEditFragment fr = (LotteryTicketSalesEditFragment) ui.target;

            // Only react while the fragment is at least started
            if (fr.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                fr.selectedPosition = position;
                LotteryTicketSalesEditFragment.showActionsMenu(fr);
            }
        }

        // Every path returns true, so the long press is consumed even when no menu opens.
        return true;
    }
}
