/*
 * Binds a layout whose root view, at slot 0 of the array returned by t0.i_2.s, is a ScrollView and
 * which has no bound variables. The static table gives that call a slot number for each integer
 * key. The constructor clears the root's tag, calls z and then v with a pending flag set. o() only
 * consumes that flag, and q() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

public final class ContentScrollBinding extends ViewBindingBase {
    public static final SparseIntArray idToIndex;
    /**
     * Starts at -1, with every bit set, and the constructor replaces it with 1; q() treats any
     * nonzero value as pending work.
     */
    public long dirtyFlags = -1L;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(2131361990, 1);
        idToIndex.put(2131362251, 2);
        idToIndex.put(2131362746, 3);
        idToIndex.put(2131362296, 4);
        idToIndex.put(2131362784, 5);
        idToIndex.put(2131362295, 6);
        idToIndex.put(2131362184, 7);
        idToIndex.put(2131362813, 8);
        idToIndex.put(2131362271, 9);
        idToIndex.put(2131362814, 10);
        idToIndex.put(2131362269, 11);
        idToIndex.put(2131362182, 12);
        idToIndex.put(2131362782, 13);
        idToIndex.put(2131362275, 14);
        idToIndex.put(2131362790, 15);
        idToIndex.put(2131362274, 16);
        idToIndex.put(2131362183, 17);
        idToIndex.put(2131362789, 18);
    }

    public ContentScrollBinding(View view) {
        // The count 19 is one more than the highest slot in idToIndex (18), which leaves slot 0
        // free for the root ScrollView.
        this(view, t0.i_2.s(view, 19, idToIndex));
    }

    private ContentScrollBinding(View view, Object[] objects) {
        super(null, view, 0);
        ((ScrollView) objects[0]).setTag(null);
        z(view);
        synchronized (this) {
            // Set inside the lock so that q() returns true until the next o() call clears it.
            this.dirtyFlags = 1L;
        }
        v();
    }

    @Override
    public final void o() {
        synchronized (this) {
            // With no variables to push into views, executing the bindings comes down to clearing
            // the pending flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }
}
