/*
 * Holds the views of one sold-lottery card plus the LotteryAndTicketSold it displays; the subclass
 * reads mLottery and writes its fields into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tallenix.app.model.dao.LotteryAndTicketSold;

public abstract class LotterySoldBindingBase extends t0.i_2 {
  public final CardView cardRoot;

  /**
   * Kept for callers; LotterySoldBinding neither clears its tag nor writes to it when it rebinds.
   */
  public final CheckBox selectBox;

  public final TextView dateView;

  public final TextView descView;

  public final ImageView iconView;

  public final TextView locationView;

  public final TextView nameView;

  public final TextView salesCountView;

  public final TextView statusView;

  public final TextView timeView;

  /**
   * May be null; LotterySoldBinding then passes null texts on and hides the description and
   * location rows.
   */
  public LotteryAndTicketSold mLottery;

  public LotterySoldBindingBase(View _root,
      CardView cardRoot, CheckBox selectBox, TextView dateView, TextView descView,
      ImageView iconView, TextView locationView, TextView nameView, TextView salesCountView,
      TextView statusView, TextView timeView) {
    // Passes no bindings component and the value 0 up, as the other row bases in this package do.
    super(null, _root, 0);
    this.cardRoot = cardRoot;
    this.selectBox = selectBox;
    this.dateView = dateView;
    this.descView = descView;
    this.iconView = iconView;
    this.locationView = locationView;
    this.nameView = nameView;
    this.salesCountView = salesCountView;
    this.statusView = statusView;
    this.timeView = timeView;
  }
}
