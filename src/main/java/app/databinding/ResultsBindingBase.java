/*
 * Holds final references to the views of a results screen: a button, a floating action button, a
 * list, two tables, a set of text views and a divider. It also keeps a loading flag, whose
 * handling is left to subclasses through the abstract setLoading.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ResultsBindingBase extends t0.i_2 {
  public final Button actionButton;

  public final ConstraintLayout contentLayout;

  public final FloatingActionButton fab;

  public final ListView listView;

  public final TableLayout summaryTable;

  public final TableLayout detailTable;

  public final TextView titleView;

  public final TextView dateView;

  public final TextView nameView;

  public final TextView valueView;

  public final TextView amountView;

  public final TextView feesView;

  public final TextView totalView;

  public final View divider;

  /**
   * Starts false; nothing in this class writes it, so only a subclass's setLoading or outside code
   * can change it.
   */
  public boolean mLoading;

  public ResultsBindingBase(View _root,
      Button actionButton, ConstraintLayout contentLayout, FloatingActionButton fab,
      ListView listView, TableLayout summaryTable, TableLayout detailTable, TextView titleView,
      TextView dateView, TextView nameView, TextView valueView, TextView amountView,
      TextView feesView, TextView totalView, View divider) {
    super(null, _root, 0);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.fab = fab;
    this.listView = listView;
    this.summaryTable = summaryTable;
    this.detailTable = detailTable;
    this.titleView = titleView;
    this.dateView = dateView;
    this.nameView = nameView;
    this.valueView = valueView;
    this.amountView = amountView;
    this.feesView = feesView;
    this.totalView = totalView;
    this.divider = divider;
  }

  /**
   * Abstract: a subclass must record the flag and decide which views react to it.
   */
  public abstract void setLoading(boolean loading);
}
