/*
 * Wires a tab screen's TabLayout and ViewPager2, which are found by id, and has no bound
 * variables. o() only clears the pending bits and touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tallenix.app.R;

public final class TabsBinding extends TabsBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both views come in through the id lookup as slots 1 and 2. Slot 0 is the root
        // LinearLayout, whose tag is cleared right after the super call.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public TabsBinding(View root) {
      this(root, t0.i_2.s(root, 3, sViewsWithIds));
    }
    private TabsBinding(View root, Object[] bindings) {
        super(root
            , ((TabLayout) bindings[1])
            , ((ViewPager2) bindings[2])
            );
        ((LinearLayout) bindings[0]).setTag(null);
        z(root);
        synchronized(this) {
                // Bit 0x2 only marks the first pass as pending; o() clears it without reading it.
                mDirtyFlags = 2L;
        }
        v();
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
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void o() {
        // There is nothing to apply, so clearing the flags is the whole rebind, and q() reports
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
