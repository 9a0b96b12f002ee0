/*
 * Shows a sold-ticket aggregate in four text views: hits, sales amount, a ticket-count line and
 * the tickets-sold total. The constructor pulls the root layout and the text views from fixed
 * slots, clears their tags and sets the initial dirty bit 2. o() takes the flags under the lock,
 * and if bit 1 or bit 2 is set it converts the aggregate's numbers to text and writes all four
 * views. A null aggregate gives null texts and leaves the ticket-count line unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallenix.app.model.dao.TicketSoldSumAggr;

import app.util.BindingAdapters;

public final class TicketSoldSumBindingImpl extends TicketSoldSumBindingBase {
    public static final SparseIntArray idToIndex;
    /**
     * Stays -1 only until the constructor stores 2.
     */
    public long dirtyFlags = -1L;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(2131362223, 5);
        idToIndex.put(2131362276, 6);
        idToIndex.put(2131362258, 7);
        idToIndex.put(2131362278, 8);
        idToIndex.put(2131362269, 9);
    }

    public TicketSoldSumBindingImpl(View view) {
        // The count 10 covers the root at slot 0, the text views at slots 1 to 4 and the mapped
        // slots 5 to 9.
        this(view, t0.i_2.s(view, 10, idToIndex));
    }

    private TicketSoldSumBindingImpl(View view, Object[] objects) {
        super(view, (ConstraintLayout) objects[0], (TextView) objects[2], (TextView) objects[4], (TextView) objects[1], (TextView) objects[3]);
        this.ticketSoldSumLayout.setTag(null);
        this.ticketSoldSumHitsCnt.setTag(null);
        this.ticketSoldSumSummarySalesCnt.setTag(null);
        this.ticketSoldSumSummaryTicketCnt.setTag(null);
        this.ticketSoldSumSum.setTag(null);
        z(view);
        synchronized (this) {
            // Bit 2 falls inside the mask 3 tested in o(), so the first pass fills every view.
            this.dirtyFlags = 2L;
        }
        v();
    }

    @Override
    public final void o() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once after the lock is released, so the whole pass uses a single aggregate.
        TicketSoldSumAggr aggr = this.aggregate;
        long changed = dirty & 3L;
        String hits = null;
        Double dblSales;
        String ticketsSold;
        if (changed != 0L) {
            Integer intTicketsSold;
            Integer intNbrOfHits;
            if (aggr != null) {
                intTicketsSold = aggr.getIntTicketsSold();
                intNbrOfHits = aggr.getIntNbrOfHits();
                dblSales = aggr.getDblSales();
            } else {
                intTicketsSold = null;
                intNbrOfHits = null;
                dblSales = null;
            }
            // Null counts become null strings rather than "null", and a null sales value is passed
            // on to setAmountText.
            ticketsSold = intTicketsSold != null ? intTicketsSold.toString() : null;
            if (intNbrOfHits != null) {
                hits = intNbrOfHits.toString();
            }
        } else {
            ticketsSold = null;
            dblSales = null;
        }
        if (changed != 0L) {
            u0.b_2.i(this.ticketSoldSumHitsCnt, hits);
            BindingAdapters.setAmountText(this.ticketSoldSumSummarySalesCnt, dblSales);
            TextView ticketCount = this.ticketSoldSumSummaryTicketCnt;
            // Two format strings are chosen by ticket count: exactly 1 uses the first and any
            // other count, such as 0 or 5, uses the second. Both receive the count and the price
            // as formatted by formatPrice.
            String single = ticketCount.getResources().getString(2132017873);
            String multiple = this.ticketSoldSumSummaryTicketCnt.getResources().getString(2132017874);
            if (aggr != null) {
                if (aggr.getIntNumberTickets().intValue() == 1) {
                    ticketCount.setText(String.format(single, aggr.getIntNumberTickets(), BindingAdapters.formatPrice(aggr.getDblPrice())));
                } else {
                    ticketCount.setText(String.format(multiple, aggr.getIntNumberTickets(), BindingAdapters.formatPrice(aggr.getDblPrice())));
                }
            }
            // The tickets-sold count goes into ticketSoldSumSum, while the ticket-count view holds
            // the formatted count-and-price line.
            u0.b_2.i(this.ticketSoldSumSum, ticketsSold);
        }
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
