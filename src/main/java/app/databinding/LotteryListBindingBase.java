/*
 * Holds the four views of a lottery list screen, a loading flag, and an abstract setLoading that
 * subclasses implement to react to that flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class LotteryListBindingBase extends t0.i_2 {
  public final FloatingActionButton addButton;

  public final ConstraintLayout rootLayout;

  public final RecyclerView listView;

  public final TextView emptyView;

  /**
   * Declared here but only written by subclass code; LotteryListBinding sets it in setLoading and
   * reads it in o().
   */
  public boolean mLoading;

  public LotteryListBindingBase(View _root,
      TextView emptyView, ConstraintLayout rootLayout, RecyclerView listView,
      FloatingActionButton addButton) {
    super(null, _root, 0);
    this.addButton = addButton;
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.emptyView = emptyView;
  }

  public abstract void setLoading(boolean loading);
}
