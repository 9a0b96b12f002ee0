/*
 * List adapter with two modes fixed by its constructor. In mode 0 it shows event_restore_item rows
 * for IZenroTraApiModel items and keeps each row's checked flag by position in a
 * SparseBooleanArray; m() returns the checked items for ZenroTraListFragment. RestoreListObserver
 * fills items in this mode, and ItemClickListener flips the flags. In mode 1 it shows
 * ticket_sold_item rows for TicketSoldEditionAggr items and sets status lines for deletion and
 * print counts. The two untyped fields change type with the mode, so each cast must match the mode
 * that built the adapter.
 */
package event;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.material.datepicker.h0_2;
import com.tallenix.app.R;
import com.tallenix.app.business.communication.models.theinterface.IZenroTraApiModel;
import com.tallenix.app.model.dao.TicketSoldEditionAggr;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsHolder;
import app.callbacks.DrawSupport;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.click.ClickDispatcher;
import app.databinding.EventCardBinding;
import app.databinding.ZenroTraItemBinding;
import app.databinding.TicketSoldEditionItemBinding;
import app.databinding.TicketSoldItemBinding;
import n1.h1_2;
import n1.j0_2;
import app.lottery.sales.TicketAggrLongClickListener;
import app.lottery.sales.TicketSalesHelper;
import t0.d_2;

// Mode 0 lists selectable restore events, mode 1 lists sold tickets
public final class SelectableAdapter extends j0_2 {
    /**
     * null until first filled, which a() counts as zero; mode 0 casts it to ArrayList wherever it
     * is read.
     */
    public List items;
    public final int mode;
    /**
     * A SparseBooleanArray keyed by row position in mode 0; the LotteryRepository in mode 1.
     */
    public final Object selectedStates;
    /**
     * The DrawSupport told of selection changes in mode 0; the LotteryUiHandler in mode 1.
     */
    public final Object selectionOwner;

    public SelectableAdapter(LotteryRepository lotteryRepository, LotteryUiHandler lotteryUiHandler) {
        this.mode = 1;
        this.selectedStates = lotteryRepository;
        this.selectionOwner = lotteryUiHandler;
        l(false);
    }

    /**
     * Starts with an empty selection, so every row reads as unchecked.
     */
    public SelectableAdapter(AnalyticsHolder analyticsHolder, DrawSupport drawSupport) {
        this.mode = 0;
        this.selectedStates = new SparseBooleanArray();
        this.selectionOwner = drawSupport;
        l(false);
    }

    /**
     * Row count in both modes: the size of items, or 0 while items is null.
     */
    @Override
    public final int a() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.items;
                if (arrayList != null) {
                    return arrayList.size();
                }
                break;
            default:
                List list = this.items;
                if (list != null) {
                    return list.size();
                }
                break;
        }
        return 0;
    }

    /**
     * Returns -1 for every position in both modes.
     */
    @Override
    public final long b(int i) {
        switch (this.mode) {
            case 0:
                return -1L;
            default:
                return -1L;
        }
    }

    /**
     * Binds one row. Mode 0 reads the position from the holder's b(), while mode 1 uses i.
     */
    @Override
    public final void f(h1_2 viewHolder, int i) {
        switch (this.mode) {
            case 0:
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                int iB = itemViewHolder.b();
                ZenroTraItemBinding zenroTraItemBinding = itemViewHolder.binding;
                IZenroTraApiModel iZenroTraApiModel = (IZenroTraApiModel) ((ArrayList) this.items).get(iB);
                EventCardBinding eventCardBinding = (EventCardBinding) zenroTraItemBinding;
                eventCardBinding.mRestoreModel = iZenroTraApiModel;
                // The dirty bit is set while holding the binding's lock, before i(13) and v() run.
                synchronized (eventCardBinding) {
                    eventCardBinding.mDirtyFlags |= 1L;
                }
                eventCardBinding.i(13);
                eventCardBinding.v();
                itemViewHolder.binding.mCard.setOnClickListener(new ClickDispatcher(5, itemViewHolder));
                // The checkbox listener keeps the position iB of this bind; a row bound again at
                // another position gets a new listener.
                itemViewHolder.binding.mCheckBox.setOnClickListener(new ItemClickListener(this, iB, itemViewHolder, 0));
                int iB2 = itemViewHolder.b();
                ZenroTraItemBinding zenroTraItemBinding2 = itemViewHolder.binding;
                // The box is set from the stored flag on every bind, in both directions, so it
                // never keeps a state from an earlier bind.
                if (!((SparseBooleanArray) itemViewHolder.adapter.selectedStates).get(iB2, false)) {
                    zenroTraItemBinding2.mCheckBox.setChecked(false);
                } else {
                    zenroTraItemBinding2.mCheckBox.setChecked(true);
                }
                itemViewHolder.binding.p();
                break;
            default:
                TicketSalesHelper ticketSalesHelper = (TicketSalesHelper) viewHolder;
                TicketSoldEditionAggr ticketSoldEditionAggr = (TicketSoldEditionAggr) this.items.get(i);
                TicketSoldEditionItemBinding editionBinding = (TicketSoldEditionItemBinding) ticketSalesHelper.binding;
                editionBinding.aggregate = ticketSoldEditionAggr;
                synchronized (editionBinding) {
                    editionBinding.mDirtyFlags |= 1L;
                }
                editionBinding.i(39);
                editionBinding.v();
                // With a null aggregate, none of the three status lines is touched, so they keep
                // whatever an earlier bind set.
                if (ticketSoldEditionAggr != null) {
                    Context context = ticketSalesHelper.context;
                    TicketSoldItemBinding itemBinding = ticketSalesHelper.binding;
                    // Deleted state, with whether the deletion was acknowledged
                    if (ticketSoldEditionAggr.isBolDeleted()) {
                        // The deleted label is followed by one of two strings in parentheses,
                        // chosen by the acknowledged flag, and the whole text is then upper-cased.
                        String string = context.getString(2132017860);
                        String status = ticketSoldEditionAggr.isBolDeletedAck()
                                ? string + " (" + context.getString(2132017230) + ")"
                                : string + " (" + context.getString(2132017672) + ")";
                        itemBinding.text7.setText(status.toUpperCase());
                        itemBinding.text7.setVisibility(0);
                        itemBinding.text7.setTextColor(-65536);
                    } else {
                        itemBinding.text7.setText("");
                        itemBinding.text7.setVisibility(8);
                    }
                    // Client ticket print count: one print is the normal case
                    if (!ticketSoldEditionAggr.isBolDeleted() && ticketSoldEditionAggr.isBolPrintClientTicket()) {
                        // Shown only for rows that are not deleted and print a client ticket. A
                        // count of 1 hides the line, and 0 and 2 each use their own string. Above
                        // 2 the count is formatted in, so 4 fills the format with 4. A negative
                        // count matches no branch and leaves the line as it was.
                        if (ticketSoldEditionAggr.getIntPrintedCount().intValue() == 0) {
                            itemBinding.text5.setVisibility(0);
                            itemBinding.text5.setText(context.getString(2132017302).toUpperCase());
                            itemBinding.text5.setTextColor(-65536);
                        } else if (ticketSoldEditionAggr.getIntPrintedCount().intValue() == 1) {
                            itemBinding.text5.setVisibility(8);
                        } else if (ticketSoldEditionAggr.getIntPrintedCount().intValue() == 2) {
                            itemBinding.text5.setVisibility(0);
                            itemBinding.text5.setText(context.getString(2132017303).toUpperCase());
                            itemBinding.text5.setTextColor(-16777216);
                        } else if (ticketSoldEditionAggr.getIntPrintedCount().intValue() > 2) {
                            itemBinding.text5.setVisibility(0);
                            itemBinding.text5.setText(String.format(context.getString(2132017304),
                                    ticketSoldEditionAggr.getIntPrintedCount()).toUpperCase());
                            itemBinding.text5.setTextColor(-16777216);
                        }
                    } else {
                        itemBinding.text5.setVisibility(8);
                    }
                    // Barrel ticket print counts: exactly one print each is the normal case
                    if (!ticketSoldEditionAggr.isBolDeleted() && ticketSoldEditionAggr.isBolBarrelTicketEnabled()) {
                        // Min and max both 1 hides the line. Branch order matters: min 0 with max
                        // 2 hits the min-0 branch, so the max-2 text is not shown, while min 1
                        // with max 3 reaches the last branch with 3 formatted in. Other pairs,
                        // such as min 1 with max 0, match nothing and leave the line unchanged.
                        if (ticketSoldEditionAggr.getIntPrintedCountBarrelMin().intValue() == 1
                                && ticketSoldEditionAggr.getIntPrintedCountBarrelMax().intValue() == 1) {
                            itemBinding.text4.setVisibility(8);
                        } else if (ticketSoldEditionAggr.getIntPrintedCountBarrelMin().intValue() == 0
                                && ticketSoldEditionAggr.getIntPrintedCountBarrelMax().intValue() == 0) {
                            itemBinding.text4.setText(context.getString(2132017272).toUpperCase());
                            itemBinding.text4.setVisibility(0);
                            itemBinding.text4.setTextColor(-65536);
                        } else if (ticketSoldEditionAggr.getIntPrintedCountBarrelMin().intValue() == 0) {
                            itemBinding.text4.setText(context.getString(2132017264).toUpperCase());
                            itemBinding.text4.setVisibility(0);
                            itemBinding.text4.setTextColor(-65536);
                        } else if (ticketSoldEditionAggr.getIntPrintedCountBarrelMax().intValue() == 2) {
                            itemBinding.text4.setText(context.getString(2132017265).toUpperCase());
                            itemBinding.text4.setVisibility(0);
                            itemBinding.text4.setTextColor(-65536);
                        } else if (ticketSoldEditionAggr.getIntPrintedCountBarrelMax().intValue() > 2) {
                            itemBinding.text4.setText(String.format(context.getString(2132017266),
                                    ticketSoldEditionAggr.getIntPrintedCountBarrelMax()).toUpperCase());
                            itemBinding.text4.setVisibility(0);
                            itemBinding.text4.setTextColor(-65536);
                        }
                    } else {
                        itemBinding.text4.setVisibility(8);
                    }
                }
                // Both listeners capture this adapter and i, the bind position.
                ticketSalesHelper.binding.cardView.setOnClickListener(new h0_2(i, 1, this));
                ticketSalesHelper.binding.cardView.setOnLongClickListener(new TicketAggrLongClickListener(this, i));
                ticketSalesHelper.b();
                ticketSalesHelper.binding.k.findViewById(2131362527).setPadding(0, 0, 0, 0);
                ticketSalesHelper.binding.p();
                break;
        }
    }

    @Override
    public final h1_2 g(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                // Mode-0 holders also carry this adapter, which the row uses to read the
                // selection.
                return new ItemViewHolder(this, (ZenroTraItemBinding) d_2.a(R.layout.event_restore_item, LayoutInflater.from(viewGroup.getContext()), viewGroup));
            default:
                // The holder gets the parent's context, which the bind step uses for its strings.
                return new TicketSalesHelper((TicketSoldItemBinding) d_2.a(R.layout.ticket_sold_item, LayoutInflater.from(viewGroup.getContext()), viewGroup), viewGroup.getContext());
        }
    }

    /**
     * Walks items by index and returns those whose index is flagged true; for four items with
     * flags 1 and 3 set, it returns the second and fourth items. Flags stay tied to indices, not
     * to items, when items is replaced. Both casts fit only mode 0, and the list is empty while
     * items is null.
     */
    public ArrayList m() {
        ArrayList arrayList = new ArrayList();
        if (((ArrayList) this.items) != null) {
            for (int i = 0; i < ((ArrayList) this.items).size(); i++) {
                if (((SparseBooleanArray) this.selectedStates).get(i, false)) {
                    arrayList.add((IZenroTraApiModel) ((ArrayList) this.items).get(i));
                }
            }
        }
        return arrayList;
    }
}
