/*
 * Keeps final references to the views of a detail screen, all handed in once through the
 * constructor, and exposes a subset of them a second time under other field names. Each second
 * name is assigned the very object passed for its first name, so both names reach the same view
 * and a change made through one shows through the other. A LotteryStatusViewModel and a loading
 * flag sit alongside for subclasses, which must supply setLoading and setEditable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.lotterystatus.LotteryStatusViewModel;

/**
 * Extends t0.i_2 like the other binding bases in this package; the constructor hands the root view
 * and the value 2 upward, where the sibling bases pass 0.
 */
public abstract class DetailBindingBase extends t0.i_2 {
  public final Button confirmButton;

  public final Button cancelButton;

  public final FloatingActionButton addButton;

  public final LinearLayout headerLayout;

  public final LinearLayout rowOneLayout;

  public final LinearLayout rowTwoLayout;

  public final LinearLayout rowThreeLayout;

  public final LinearLayout rowFourLayout;

  public final LinearLayout rowFiveLayout;

  public final LinearLayout rowSixLayout;

  public final ListView itemsListView;

  public final TextView titleView;

  public final TextView dateView;

  public final TextView nameView;

  public final TextView descView;

  public final TextView valueView;

  public final TextView countView;

  public final TextView priceView;

  public final TextView feesView;

  public final TextView totalView;

  public final TextView statusView;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  // The names the lottery status screen uses for the views above (one view, two names).
  public final ListView summaryList;

  public final LinearLayout contentLayout;

  public final LinearLayout notSetPanel;

  public final LinearLayout openPanel;

  public final LinearLayout openActions;

  public final LinearLayout closureRow;

  public final View actionView;

  public final View entryView;

  public final View optionView;

  public final TextView linkView;

  public final TextView durationLink;

  public final TextView reopenLink;

  public final TextView menuView;

  public final TextView closureText;

  public final TextView statusText;

  /**
   * Starts null, and nothing in this class assigns it, so subclasses or callers must set it before
   * any code reads it.
   */
  public LotteryStatusViewModel mPresenter;

  /**
   * Starts false; this class only declares it, and the abstract setLoading leaves it to subclasses
   * how a new value is stored and shown.
   */
  public boolean mLoading;

  public DetailBindingBase(View _root,
      Button confirmButton, Button cancelButton, FloatingActionButton addButton,
      LinearLayout headerLayout, LinearLayout rowOneLayout, LinearLayout rowTwoLayout,
      LinearLayout rowThreeLayout, LinearLayout rowFourLayout, LinearLayout rowFiveLayout,
      LinearLayout rowSixLayout, ListView itemsListView, TextView titleView, TextView dateView,
      TextView nameView, TextView descView, TextView valueView, TextView countView,
      TextView priceView, TextView feesView, TextView totalView, TextView statusView,
      View dividerOne, View dividerTwo, View dividerThree) {
    super(null, _root, 2);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.addButton = addButton;
    this.headerLayout = headerLayout;
    this.rowOneLayout = rowOneLayout;
    this.rowTwoLayout = rowTwoLayout;
    this.rowThreeLayout = rowThreeLayout;
    this.rowFourLayout = rowFourLayout;
    this.rowFiveLayout = rowFiveLayout;
    this.rowSixLayout = rowSixLayout;
    this.itemsListView = itemsListView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.nameView = nameView;
    this.descView = descView;
    this.valueView = valueView;
    this.countView = countView;
    this.priceView = priceView;
    this.feesView = feesView;
    this.totalView = totalView;
    this.statusView = statusView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    // These assignments copy references, not views: summaryList and itemsListView end up as the
    // same ListView. Views with no second name here, such as rowFiveLayout, rowSixLayout, the
    // price, fees and total texts and the three dividers, can only be reached by their first name.
    this.summaryList = itemsListView;
    this.contentLayout = headerLayout;
    this.notSetPanel = rowOneLayout;
    this.openPanel = rowTwoLayout;
    this.openActions = rowThreeLayout;
    this.closureRow = rowFourLayout;
    this.actionView = confirmButton;
    this.entryView = cancelButton;
    this.optionView = addButton;
    this.linkView = titleView;
    this.durationLink = dateView;
    this.reopenLink = nameView;
    this.menuView = nameView;
    this.closureText = descView;
    this.statusText = statusView;
  }

  /**
   * Abstract: each concrete subclass decides how the flag is stored and how the views reflect it.
   */
  public abstract void setLoading(boolean loading);

  /**
   * Abstract with no backing field here, so what editable changes is left entirely to the
   * subclass.
   */
  public abstract void setEditable(boolean editable);
}
