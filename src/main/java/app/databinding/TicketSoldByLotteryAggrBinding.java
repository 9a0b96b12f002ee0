/*
 * Holds a lottery sales summary row's container and two text views, plus a TicketSoldByLotteryAggr
 * field. The constructor stores the views and leaves aggregate null until it is assigned from
 * outside.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallenix.app.model.dao.TicketSoldByLotteryAggr;

public abstract class TicketSoldByLotteryAggrBinding extends t0.i_2 {
    public TicketSoldByLotteryAggr aggregate;
    public final RelativeLayout summaryItem;
    public final TextView titleLabel;
    public final TextView valueLabel;

    public TicketSoldByLotteryAggrBinding(View view, RelativeLayout summaryItem, TextView titleLabel,
                                          TextView valueLabel) {
        super(null, view, 0);
        this.summaryItem = summaryItem;
        this.titleLabel = titleLabel;
        this.valueLabel = valueLabel;
    }
}
