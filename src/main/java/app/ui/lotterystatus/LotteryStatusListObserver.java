/*
 * Observer for the lottery status fragment's list data, with a type code choosing the branch. For
 * any type other than 0, the delivered List becomes the SummaryListAdapter's items and the adapter
 * is told to redraw. Type 0 only casts the value to TicketSoldSumAggr.
 */
package app.ui.lotterystatus;

import androidx.lifecycle.f0;

import com.tallenix.app.model.dao.TicketSoldSumAggr;
import app.ui.adapter.SummaryListAdapter;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;

import java.util.List;

public final class LotteryStatusListObserver implements f0 {
    public final int type;
    public final LotteryStatusFragment fragment;

    public LotteryStatusListObserver(LotteryStatusFragment lotteryStatusFragment, int type) {
        this.type = type;
        this.fragment = lotteryStatusFragment;
    }

    @Override
    public final void a(Object value) {
        switch (this.type) {
            case 0: {
                TicketSoldSumAggr aggr = (TicketSoldSumAggr) value;
                this.fragment.getClass();
                return;
            }
            default: {
                List items = (List) value;
                LotteryStatusFragment lotteryStatusFragment = this.fragment;
                lotteryStatusFragment.getClass();
                SummaryListAdapter ticketSoldListAdapter3 = lotteryStatusFragment.adapter;
                // Assigning the field does not redraw anything by itself; notifyDataSetChanged
                // below makes the adapter rebind every row.
                ticketSoldListAdapter3.items = items;
                ticketSoldListAdapter3.notifyDataSetChanged();
                return;
            }
        }
    }
}
