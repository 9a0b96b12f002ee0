package s0;

import androidx.customview.widget.ViewDragHelper;
import androidx.customview.widget.ViewDragHelperAccess;

/** A ViewDragHelper under its short name: f() continues settling, n(state) sets the drag state. */
public final class d_2 {
    public final ViewDragHelper helper;

    public d_2(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** Wraps helper; null stays null. */
    public static d_2 of(ViewDragHelper helper) {
        return helper == null ? null : new d_2(helper);
    }

    public boolean f() {
        return helper.continueSettling(true);
    }

    public void n(int state) {
        ViewDragHelperAccess.setDragState(helper, state);
    }
}
