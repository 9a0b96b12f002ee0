/*
 * Adapter for a selectable list whose rows are ITblEventEx events when built with the
 * three-argument constructor, or LotteryAndTicketSold entries when built with the extra byte. g
 * inflates the row layout for the kind and wraps it in a RowHolder or LotteryItemHolder that is
 * given this adapter. f puts the item at the holder's index into the row binding and attaches
 * click, long-click and check-box listeners; it shows the check box and the indent only while
 * selectionMode is true. selectedPositions holds the checked indexes, which the getSelected
 * methods turn into uuids and clearSelection resets.
 */
package app.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.callbacks.DispatchCallback;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.TicketSalesDelegate;
import app.databinding.EventItemBinding;
import app.databinding.EventItemBindingImpl;
import app.databinding.LotterySoldBinding;
import app.databinding.LotterySoldBindingBase;
import lottery.ItemClickListener;
import lottery.LotteryItemHolder;

import com.tallenix.app.model.dao.LotteryAndTicketSold;
import com.tallenix.app.model.theinterface.ITblEventEx;

import java.util.ArrayList;
import java.util.List;

import n1.h1_2;
import n1.j0_2;

// kind 0 lists events, kind 1 lists lotteries with their tickets sold
public final class EventListAdapter extends j0_2 {

    public final int kind;
    /**
     * Checked flags by item index; an index never stored reads as false, because every lookup
     * passes false as the default.
     */
    public final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    public final Object eventSource, ticketSource, drawSource;
    /**
     * Read in f for every bound row and by both getSelected methods, which return an empty list
     * while it is false.
     */
    public Boolean selectionMode = false;
    public List items;
    public h1_2 lastHolder = null;

    public EventListAdapter(
            TicketSalesDelegate eventSource,
            FragmentTaskHandler ticketSource,
            DispatchCallback drawSource) {
        this.kind = 0;
        this.eventSource = eventSource;
        this.ticketSource = ticketSource;
        this.drawSource = drawSource;
        l(false);
    }

    public EventListAdapter(TicketSalesDelegate eventSource, FragmentTaskHandler ticketSource, DispatchCallback drawSource, byte b) {
        this.kind = 1;
        this.eventSource = eventSource;
        this.ticketSource = ticketSource;
        this.drawSource = drawSource;
        l(false);
    }

    @Override
    public final int a() {
        switch (this.kind) {
            case 0:
                List items = this.items;
                if (items == null) {
                    return 0;
                }
                return items.size();
            default:
                List items2 = this.items;
                if (items2 == null) {
                    return 0;
                }
                return items2.size();
        }
    }

    @Override
    public final long b(int position) {
        if (this.kind != 0) {
            return -1;
        }
        return -1;
    }

    @Override
    public final void f(h1_2 holder, int position) {
        switch (this.kind) {
            case 0:
                RowHolder rowHolder = (RowHolder) holder;
                // The index comes from the holder's b() rather than the position argument, and
                // this same index selects the item and is captured by the three listeners.
                final int adapterPosition = rowHolder.b();
                EventItemBinding row = rowHolder.binding;
                // For kind 0 every item must be an ITblEventEx and the index must lie within
                // items, or the cast or the get throws.
                ITblEventEx event = (ITblEventEx) this.items.get(adapterPosition);
                EventItemBindingImpl rowImpl = (EventItemBindingImpl) row;
                rowImpl.event = event;
                // Bit 1 of mDirtyFlags is set while holding the binding's lock, before i(8) and
                // v() are called on it.
                synchronized (rowImpl) {
                    rowImpl.mDirtyFlags |= 1L;
                }
                rowImpl.i(8);
                rowImpl.v();
                rowHolder.binding.cardView.setOnClickListener(new RowClickListener(this, rowHolder, adapterPosition));
                // The long-click listener receives 0 here and 1 in the lottery branch, matching
                // this adapter's kind.
                rowHolder.binding.cardView.setOnLongClickListener(new RowLongClickListener(this, rowHolder, adapterPosition, 0));
                rowHolder.binding.checkBox.setOnClickListener(new RowClickListener(this, adapterPosition, rowHolder));
                int boundPosition = rowHolder.b();
                EventItemBinding boundRow = rowHolder.binding;
                // g passes this adapter to the holder's constructor, and owner is read back from
                // the holder.
                EventListAdapter owner = rowHolder.adapter;
                // in selection mode the check box is shown and the content is indented
                if (owner.selectionMode) {
                    // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so outside selection
                    // mode the box is hidden but still takes its space, and the content drops its
                    // 56 left padding.
                    boundRow.checkBox.setVisibility(0);
                    boundRow.k.findViewById(2131362527).setPadding(56, 0, 0, 0);
                } else {
                    boundRow.checkBox.setVisibility(4);
                    boundRow.k.findViewById(2131362527).setPadding(0, 0, 0, 0);
                }
                // The box is set in both branches, so a holder bound again for a different index
                // never keeps the check state of the earlier one.
                if (!owner.selectedPositions.get(boundPosition, false)) {
                    boundRow.checkBox.setChecked(false);
                } else {
                    boundRow.checkBox.setChecked(true);
                }
                rowHolder.binding.p();
                return;
            default:
                // Lottery rows repeat the event steps with LotteryAndTicketSold, cardRoot,
                // selectBox, the layout_main view and field index 25.
                LotteryItemHolder lotteryHolder = (LotteryItemHolder) holder;
                final int lotteryPosition = lotteryHolder.b();
                LotterySoldBindingBase row2 = lotteryHolder.binding;
                LotteryAndTicketSold sold = (LotteryAndTicketSold) this.items.get(lotteryPosition);
                LotterySoldBinding row2Impl = (LotterySoldBinding) row2;
                row2Impl.mLottery = sold;
                synchronized (row2Impl) {
                    row2Impl.mDirtyFlags |= 1L;
                }
                row2Impl.i(25);
                row2Impl.v();
                lotteryHolder.binding.cardRoot.setOnClickListener(new ItemClickListener(this, lotteryHolder, lotteryPosition));
                lotteryHolder.binding.cardRoot.setOnLongClickListener(new RowLongClickListener(this, lotteryHolder, lotteryPosition, 1));
                lotteryHolder.binding.selectBox.setOnClickListener(new ItemClickListener(this, lotteryPosition, lotteryHolder));
                int boundLotteryPosition = lotteryHolder.b();
                LotterySoldBindingBase boundRow2 = lotteryHolder.binding;
                EventListAdapter owner2 = lotteryHolder.adapter;
                if (owner2.selectionMode) {
                    boundRow2.selectBox.setVisibility(0);
                    boundRow2.k.findViewById(com.tallenix.app.R.id.layout_main).setPadding(56, 0, 0, 0);
                } else {
                    boundRow2.selectBox.setVisibility(4);
                    boundRow2.k.findViewById(com.tallenix.app.R.id.layout_main).setPadding(0, 0, 0, 0);
                }
                if (!owner2.selectedPositions.get(boundLotteryPosition, false)) {
                    boundRow2.selectBox.setChecked(false);
                } else {
                    boundRow2.selectBox.setChecked(true);
                }
                lotteryHolder.binding.p();
                return;
        }
    }

    @Override
    public final h1_2 g(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                EventItemBinding eventBinding = (EventItemBinding) t0.d_2.a(2131558450, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                RowHolder rowHolder = new RowHolder(this, eventBinding);
                this.lastHolder = rowHolder;
                return rowHolder;
            default:
                LotterySoldBindingBase soldBinding = (LotterySoldBindingBase) t0.d_2.a(2131558476, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                LotteryItemHolder lotteryHolder = new LotteryItemHolder(this, soldBinding);
                this.lastHolder = lotteryHolder;
                return lotteryHolder;
        }
    }

    /**
     * Walks items in index order. With selectionMode true, four items and indexes 1 and 3 checked,
     * it returns the uuids of items 1 and 3 in that order. Each item must be an ITblEventEx, as in
     * kind 0.
     */
    public ArrayList getSelectedEventUuids() {
        ArrayList arrayList = new ArrayList();
        if (this.selectionMode) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.selectedPositions.get(i, false)) {
                    arrayList.add(((ITblEventEx) this.items.get(i)).getStrUuid());
                }
            }
        }

        return arrayList;
    }

    /**
     * Same walk as getSelectedEventUuids, but each item must be a LotteryAndTicketSold, as in kind
     * 1.
     */
    public ArrayList getSelectedSoldUuids() {
        ArrayList arrayList = new ArrayList();
        if (this.selectionMode) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.selectedPositions.get(i, false)) {
                    arrayList.add(((LotteryAndTicketSold) this.items.get(i)).getStrUuid());
                }
            }
        }
        return arrayList;
    }

    /**
     * Writes false for each index below items.size() instead of emptying the array, then calls d;
     * items must be non-null.
     */
    public void clearSelection() {
        for (int i = 0; i < this.items.size(); i++) {
            this.selectedPositions.put(i, false);
        }
        d();
    }
}
