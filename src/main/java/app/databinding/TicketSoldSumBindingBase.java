package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallenix.app.model.dao.TicketSoldSumAggr;

/**
 * Holds the views of the sales summary row (ticket_sold_sum_item). The subclass fills them from
 * its bindings array and renders aggregate into them.
 */
public abstract class TicketSoldSumBindingBase extends t0.i_2 {
    public final ConstraintLayout ticketSoldSumLayout;

    public final TextView ticketSoldSumHitsCnt;

    public final TextView ticketSoldSumSummarySalesCnt;

    public final TextView ticketSoldSumSummaryTicketCnt;

    public final TextView ticketSoldSumSum;

    /** Not final: set by the adapter before each rebind. */
    public TicketSoldSumAggr aggregate;

    public TicketSoldSumBindingBase(View root, ConstraintLayout ticketSoldSumLayout, TextView ticketSoldSumHitsCnt,
            TextView ticketSoldSumSummarySalesCnt, TextView ticketSoldSumSummaryTicketCnt, TextView ticketSoldSumSum) {
        super(null, root, 0);
        this.ticketSoldSumLayout = ticketSoldSumLayout;
        this.ticketSoldSumHitsCnt = ticketSoldSumHitsCnt;
        this.ticketSoldSumSummarySalesCnt = ticketSoldSumSummarySalesCnt;
        this.ticketSoldSumSummaryTicketCnt = ticketSoldSumSummaryTicketCnt;
        this.ticketSoldSumSum = ticketSoldSumSum;
    }
}
