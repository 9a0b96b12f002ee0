/*
 * Binds nothing to its views. The constructor clears the root ScrollView's tag and raises bit 0x1,
 * o merely clears the mask, and t reports no field change. After construction, q is therefore true
 * only until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

public final class ScrollActionBinding extends AbstractBindingBase {
    /**
     * Values 1 to 3 are bindings slots, and the 4 passed with this table is one past the highest
     * of them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131361990, 1);
        sViewsWithIds.put(2131362654, 2);
        sViewsWithIds.put(2131361929, 3);
    }

    public ScrollActionBinding(@androidx.annotation.NonNull
    View root) {
        this(root, t0.i_2.s(root, 4, sViewsWithIds));
    }

    private ScrollActionBinding(View root, Object[] bindings) {
        super(null, root, 0);
        final ScrollView ScrollView = ((ScrollView) bindings[0]);
        ScrollView.setTag(null);
        z(root);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.v();
    }

    @Override
    public final boolean t(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
