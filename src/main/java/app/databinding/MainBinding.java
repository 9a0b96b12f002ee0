/*
 * Holds typed references to the views of one layout, for a subclass to construct and bind. The
 * constructor receives each view already looked up, stores it in a final field and hands the root
 * view to ViewDataBinding, so callers reach the views through these fields. The only bindable
 * state is the mLoaded flag. Its setter is abstract, so the subclass decides how the flag is
 * stored and what it changes on screen.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final LinearLayout headerSection;

  @NonNull
  public final LinearLayout listSection;

  @NonNull
  public final LinearLayout footerSection;

  @NonNull
  public final LinearLayout summarySection;

  @NonNull
  public final LinearLayout drawSection;

  @NonNull
  public final LinearLayout numbersSection;

  @NonNull
  public final LinearLayout bonusSection;

  @NonNull
  public final LinearLayout priceSection;

  @NonNull
  public final LinearLayout resultSection;

  @NonNull
  public final LinearLayout statusSection;

  @NonNull
  public final LinearLayout emptySection;

  @NonNull
  public final ListView mainList;

  @NonNull
  public final ListView historyList;

  @NonNull
  public final ListView detailList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView drawText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final View extraView;

  @NonNull
  public final View extraDivider;

  /**
   * Public and not final; a subclass sets it through its setLoaded, and nothing in this class
   * reads it.
   */
  public boolean mLoaded;

  /**
   * Parameters arrive in the same order as the fields are declared, and each is stored unchanged.
   * Because many share a type, a swap between two LinearLayout, TextView or View arguments still
   * compiles and silently points a field at the wrong view.
   */
  public MainBinding(View _root,
      ConstraintLayout rootLayout, FloatingActionButton addButton, LinearLayout headerSection,
      LinearLayout listSection, LinearLayout footerSection, LinearLayout summarySection,
      LinearLayout drawSection, LinearLayout numbersSection, LinearLayout bonusSection,
      LinearLayout priceSection, LinearLayout resultSection, LinearLayout statusSection,
      LinearLayout emptySection, ListView mainList, ListView historyList, ListView detailList,
      TextView titleText, TextView dateText, TextView drawText, TextView priceText,
      TextView totalText, TextView summaryText, TextView hintText, TextView countText,
      TextView emptyText, View topDivider, View middleDivider, View bottomDivider,
      View leftDivider, View rightDivider, View extraView, View extraDivider) {
    // Passes no binding component and the root view; the last argument is the superclass's count
    // of local fields it can observe.
    super(null, _root, 7);
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    this.headerSection = headerSection;
    this.listSection = listSection;
    this.footerSection = footerSection;
    this.summarySection = summarySection;
    this.drawSection = drawSection;
    this.numbersSection = numbersSection;
    this.bonusSection = bonusSection;
    this.priceSection = priceSection;
    this.resultSection = resultSection;
    this.statusSection = statusSection;
    this.emptySection = emptySection;
    this.mainList = mainList;
    this.historyList = historyList;
    this.detailList = detailList;
    this.titleText = titleText;
    this.dateText = dateText;
    this.drawText = drawText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.summaryText = summaryText;
    this.hintText = hintText;
    this.countText = countText;
    this.emptyText = emptyText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.extraView = extraView;
    this.extraDivider = extraDivider;
  }

  /**
   * Abstract, so each subclass decides how the flag is stored and when the views are bound again.
   */
  public abstract void setLoaded(boolean loaded);

}
