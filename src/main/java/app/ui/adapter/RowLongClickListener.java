/*
 * Handles long presses on event rows (mode 0) and lottery rows (any other mode), both from an
 * EventListAdapter. In selection mode, a long press toggles the row's selection box. Otherwise it
 * asks the adapter's ticketSource handler to show a dialog for the row's uuid. It always returns
 * true, so the long press is consumed even when nothing happens.
 */
package app.ui.adapter;

import android.view.View;

import app.callbacks.FragmentTaskHandler;
import com.tallenix.app.model.dao.LotteryAndTicketSold;
import com.tallenix.app.model.theinterface.ITblEventEx;

import lottery.LotteryItemHolder;
import recycler.RecyclerAdapter;
import recycler.ViewHolderItem;

public final class RowLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final RecyclerAdapter adapter;
    public final ViewHolderItem holder;
    /**
     * Fixed at construction; a row whose position now lies outside items is ignored.
     */
    public final int position;

    public RowLongClickListener(RecyclerAdapter adapter,
                                 ViewHolderItem holder, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0:
                // adapter is cast to EventListAdapter in both modes. holder is cast to RowHolder
                // here or to LotteryItemHolder below, so the holder type must match the mode.
                EventListAdapter eventAdapter = (EventListAdapter) adapter;
                FragmentTaskHandler handler = (FragmentTaskHandler) eventAdapter.ticketSource;
                if (eventAdapter.selectionMode) {
                    ((RowHolder) holder).binding.checkBox.callOnClick();
                    return true;
                }
                if (handler != null) {
                    int pos = position;
                    if (pos >= 0 && pos < eventAdapter.items.size()) {
                        ITblEventEx item = (ITblEventEx) eventAdapter.items.get(pos);
                        handler.showDialog(item.getStrUuid());
                    }
                }
                return true;
            default:
                // Same flow as mode 0, using LotteryAndTicketSold items and the lottery holder's
                // selectBox.
                EventListAdapter lotteryAdapter = (EventListAdapter) adapter;
                FragmentTaskHandler lotteryHandler = (FragmentTaskHandler) lotteryAdapter.ticketSource;
                if (lotteryAdapter.selectionMode) {
                    ((LotteryItemHolder) holder).binding.selectBox.callOnClick();
                    return true;
                }
                if (lotteryHandler != null) {
                    int pos = position;
                    if (pos >= 0 && pos < lotteryAdapter.items.size()) {
                        LotteryAndTicketSold item = (LotteryAndTicketSold) lotteryAdapter.items.get(pos);
                        lotteryHandler.showDialog(item.getStrUuid());
                    }
                }
                return true;
        }
    }
}
