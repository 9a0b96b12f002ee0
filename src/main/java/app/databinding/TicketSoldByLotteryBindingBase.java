package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallenix.app.model.dao.TicketSoldByLotteryAggr;

/**
 * Holds the views of one per-lottery sales row. The subclass renders aggregate into
 * lotteryNameView and salesView.
 */
public abstract class TicketSoldByLotteryBindingBase extends t0.i_2 {
  /**
   * Not final: it is read fresh on each render pass.
   */
  public TicketSoldByLotteryAggr aggregate;

  public final RelativeLayout rootLayout;

  public final TextView lotteryNameView;

  public final TextView salesView;

  public TicketSoldByLotteryBindingBase(View _root,
      RelativeLayout rootLayout, TextView lotteryNameView, TextView salesView) {
    super(null, _root, 0);
    this.rootLayout = rootLayout;
    this.lotteryNameView = lotteryNameView;
    this.salesView = salesView;
  }
}
