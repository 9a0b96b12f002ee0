/*
 * Compares an adapter's current items with a new list, position by position, for one of four list
 * kinds chosen by kind. The old side is read live from oldAdapter's items on every call. That list
 * must therefore stay in place until the comparison is finished, or old positions would point into
 * the wrong list. Kinds 0 and 2 read an EventListAdapter, while kind 1 and any other value read a
 * SelectableAdapter. A mismatched adapter or element type throws ClassCastException.
 */
package app.ui.adapter;

import android.text.TextUtils;

import com.tallenix.app.business.communication.models.theinterface.IZenroTraApiModel;
import com.tallenix.app.db.entity.theinterface.ITblEvent;
import com.tallenix.app.model.dao.LotteryAndTicketSold;
import com.tallenix.app.model.dao.TicketSoldEditionAggr;

import java.util.ArrayList;
import java.util.List;

import recycler.AbstractDiffUtil;
import recycler.RecyclerAdapter;
import event.SelectableAdapter;

public final class ListDiffCallback extends AbstractDiffUtil {

    /**
     * 0 is ITblEvent rows, 1 is IZenroTraApiModel rows (newItems must then be an ArrayList), 2 is
     * LotteryAndTicketSold rows, and any other value is TicketSoldEditionAggr rows.
     */
    public final int kind;
    public final RecyclerAdapter oldAdapter;
    public final List newItems;

    public ListDiffCallback(RecyclerAdapter adapter,
                             List newItems, int kind) {
        this.kind = kind;
        this.oldAdapter = adapter;
        this.newItems = newItems;
    }

    @Override
    public final boolean areItemsTheSame(int oldPos, int newPos) {
        // For kinds 0 to 2, identity is judged on every field shown, the same test
        // areContentsTheSame uses. So a changed name or location makes the row a different item,
        // not just a changed one.
        switch (kind) {
            case 0:
                ITblEvent newItem = (ITblEvent) newItems.get(newPos);
                ITblEvent oldItem = (ITblEvent) ((EventListAdapter) oldAdapter)
                        .items.get(oldPos);
                // TextUtils.equals treats two nulls as equal, so a field that is null on both
                // sides matches, while a null on only one side does not.
                return TextUtils.equals(newItem.getStrUuid(), oldItem.getStrUuid())
                        && TextUtils.equals(newItem.getStrUuidEventsPool(), oldItem.getStrUuidEventsPool())
                        && TextUtils.equals(newItem.getStrName(), oldItem.getStrName())
                        && TextUtils.equals(newItem.getStrDesc(), oldItem.getStrDesc())
                        && newItem.getDtEventDateUtc() == oldItem.getDtEventDateUtc()
                        && TextUtils.equals(newItem.getStrLocation(), oldItem.getStrLocation());
            case 1:
                IZenroTraApiModel newItemRe = (IZenroTraApiModel)
                        ((ArrayList) newItems).get(newPos);
                IZenroTraApiModel oldItemRe = (IZenroTraApiModel)
                        ((ArrayList) ((SelectableAdapter) oldAdapter).items)
                                .get(oldPos);
                return TextUtils.equals(newItemRe.getStrUuid(), oldItemRe.getStrUuid())
                        && TextUtils.equals(newItemRe.getStrUuidEventsPool(), oldItemRe.getStrUuidEventsPool())
                        && TextUtils.equals(newItemRe.getStrName(), oldItemRe.getStrName())
                        && TextUtils.equals(newItemRe.getStrDesc(), oldItemRe.getStrDesc())
                        && newItemRe.getDtEventDateUtc() == oldItemRe.getDtEventDateUtc()
                        && TextUtils.equals(newItemRe.getStrLocation(), oldItemRe.getStrLocation());
            case 2:
                LotteryAndTicketSold lNew = (LotteryAndTicketSold) newItems.get(newPos);
                LotteryAndTicketSold lOld = (LotteryAndTicketSold) ((EventListAdapter) oldAdapter)
                        .items.get(oldPos);
                // Lottery rows also compare status and the sold value with ==, so any change in
                // sales makes the row count as a different item.
                return TextUtils.equals(lNew.getStrUuid(), lOld.getStrUuid())
                        && TextUtils.equals(lNew.getStrName(), lOld.getStrName())
                        && TextUtils.equals(lNew.getStrDesc(), lOld.getStrDesc())
                        && lNew.getDtLotteryDateUtc() == lOld.getDtLotteryDateUtc()
                        && TextUtils.equals(lNew.getStrLocation(), lOld.getStrLocation())
                        && lNew.getIntStatus() == lOld.getIntStatus()
                        && lNew.getDblSold() == lOld.getDblSold();
            default:
                TicketSoldEditionAggr edNew = (TicketSoldEditionAggr) newItems.get(newPos);
                TicketSoldEditionAggr edOld = (TicketSoldEditionAggr) ((SelectableAdapter) oldAdapter)
                        .items.get(oldPos);
                // Aggregates count as the same item exactly when TicketSoldEditionAggr's own
                // equals says so.
                return edOld.equals(edNew);
        }
    }

    @Override
    public final boolean areContentsTheSame(int oldPos, int newPos) {
        switch (kind) {
            case 0:
                ITblEvent newEvt = (ITblEvent) newItems.get(newPos);
                ITblEvent oldEvt = (ITblEvent) ((EventListAdapter) oldAdapter).items.get(oldPos);
                return TextUtils.equals(newEvt.getStrUuid(), oldEvt.getStrUuid())
                        && TextUtils.equals(newEvt.getStrUuidEventsPool(), oldEvt.getStrUuidEventsPool())
                        && TextUtils.equals(newEvt.getStrName(), oldEvt.getStrName())
                        && TextUtils.equals(newEvt.getStrDesc(), oldEvt.getStrDesc())
                        && newEvt.getDtEventDateUtc() == oldEvt.getDtEventDateUtc()
                        && TextUtils.equals(newEvt.getStrLocation(), oldEvt.getStrLocation());
            case 1:
                IZenroTraApiModel nEvent = (IZenroTraApiModel)
                        ((ArrayList) newItems).get(newPos);
                IZenroTraApiModel oEvent = (IZenroTraApiModel)
                        ((ArrayList) ((SelectableAdapter) oldAdapter).items)
                                .get(oldPos);
                return TextUtils.equals(nEvent.getStrUuid(), oEvent.getStrUuid())
                        && TextUtils.equals(nEvent.getStrUuidEventsPool(), oEvent.getStrUuidEventsPool())
                        && TextUtils.equals(nEvent.getStrName(), oEvent.getStrName())
                        && TextUtils.equals(nEvent.getStrDesc(), oEvent.getStrDesc())
                        && nEvent.getDtEventDateUtc() == oEvent.getDtEventDateUtc()
                        && TextUtils.equals(nEvent.getStrLocation(), oEvent.getStrLocation());
            case 2:
                LotteryAndTicketSold nItem = (LotteryAndTicketSold) newItems.get(newPos);
                LotteryAndTicketSold oItem = (LotteryAndTicketSold) ((EventListAdapter) oldAdapter)
                        .items.get(oldPos);
                return TextUtils.equals(nItem.getStrUuid(), oItem.getStrUuid())
                        && TextUtils.equals(nItem.getStrName(), oItem.getStrName())
                        && TextUtils.equals(nItem.getStrDesc(), oItem.getStrDesc())
                        && nItem.getDtLotteryDateUtc() == oItem.getDtLotteryDateUtc()
                        && TextUtils.equals(nItem.getStrLocation(), oItem.getStrLocation())
                        && nItem.getIntStatus() == oItem.getIntStatus()
                        && nItem.getDblSold() == oItem.getDblSold();
            default:
                TicketSoldEditionAggr nAggr = (TicketSoldEditionAggr) newItems.get(newPos);
                TicketSoldEditionAggr oAggr = (TicketSoldEditionAggr) ((SelectableAdapter) oldAdapter)
                        .items.get(oldPos);
                // Content for aggregates is judged only by the tickets group ref id; other fields
                // are not checked at this step.
                return TextUtils.equals(nAggr.getStrTicketsGrpRefId(),
                        oAggr.getStrTicketsGrpRefId());
        }
    }

    @Override
    public final int getNewListSize() {
        // Every branch returns newItems.size(); kind 1 also requires newItems to be an ArrayList.
        switch (kind) {
            case 0: return newItems.size();
            case 1: return ((ArrayList) newItems).size();
            case 2: return newItems.size();
            default: return newItems.size();
        }
    }

    @Override
    public final int getOldListSize() {
        // The old size is the adapter's item count at the moment of the call, matching the
        // positions the compare methods read.
        switch (kind) {
            case 0: return ((EventListAdapter) oldAdapter).items.size();
            case 1: return ((ArrayList) ((SelectableAdapter) oldAdapter).items).size();
            case 2: return ((EventListAdapter) oldAdapter).items.size();
            default: return ((SelectableAdapter) oldAdapter).items.size();
        }
    }
}
