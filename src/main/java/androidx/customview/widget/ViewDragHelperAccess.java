package androidx.customview.widget;

/** Calls ViewDragHelper's package-private setDragState for s0.d_2. */
public final class ViewDragHelperAccess {
    private ViewDragHelperAccess() {
    }

    public static void setDragState(ViewDragHelper helper, int state) {
        helper.setDragState(state);
    }
}
