/*
 * Binding with no data to set: the constructor only hands the root layout to RootLayoutBinding,
 * q() reports whether mDirtyFlags is nonzero, o() just clears it, and t() declines every field
 * change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderCardBinding extends RootLayoutBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362207, 1);
    sViewsWithIds.put(2131362805, 2);
    sViewsWithIds.put(2131361918, 3);
  }

  public HeaderCardBinding(View root, ConstraintLayout rootLayout) {
    super(root, rootLayout);
  }

  @Override
  public final boolean q() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void o() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean t(int localFieldId, int fieldId, Object object) {
    return false;
  }

  /**
   * Starts at zero because the constructor never sets it, so q() returns false until some bit is
   * raised.
   */
  public long mDirtyFlags;
}
