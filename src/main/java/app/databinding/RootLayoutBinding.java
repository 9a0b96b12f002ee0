/*
 * Base that keeps the root ConstraintLayout in a final field and passes null, the root and 0 to
 * i_2's constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import t0.i_2;

public abstract class RootLayoutBinding extends i_2 {
  public final ConstraintLayout rootLayout;

  public RootLayoutBinding(View _root, ConstraintLayout rootLayout) {
    super(null, _root, 0);
    this.rootLayout = rootLayout;
  }
}
