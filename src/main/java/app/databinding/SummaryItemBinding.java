package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallenix.app.model.dao.DrawByLotteryAggr;

import t0.i_2;

/**
 * Views of one summary row plus aggregate, which has no setter here and is assigned directly.
 */
public abstract class SummaryItemBinding extends i_2 {
    public final RelativeLayout itemContainer;
    public DrawByLotteryAggr aggregate;
    public final TextView titleLabel;
    public final TextView valueLabel;

    public SummaryItemBinding(android.view.View _root, android.widget.RelativeLayout itemContainer, android.widget.TextView titleLabel, android.widget.TextView valueLabel) {
        super(null, _root, 0);
        this.itemContainer = itemContainer;
        this.titleLabel = titleLabel;
        this.valueLabel = valueLabel;
    }
}
