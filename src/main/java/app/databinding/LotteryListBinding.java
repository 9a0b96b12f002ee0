/*
 * Binds a list screen whose only variable is a loading flag. While loading, the RecyclerView is
 * hidden and the empty-state text is shown, and otherwise the reverse. setLoading marks bit 0x1
 * dirty and requests a rebind. o() takes and clears the pending bits under the object lock, then
 * pushes both visibility values through BindingAdapters.setVisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallenix.app.R;

import app.util.BindingAdapters;

public final class LotteryListBinding extends LotteryListBindingBase  {

    /**
     * Maps a view id to slot 3 of the array that t0.i_2.s fills, which is how the
     * FloatingActionButton reaches the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.floatingActionButton, 3);
    }

    public LotteryListBinding(View root) {
      // Asks for 4 slots; the private constructor then reads slots 0 to 3 by position, so this
      // count and the casts must stay in step.
      this(root, t0.i_2.s(root, 4, sViewsWithIds));
    }
    private LotteryListBinding(View root, Object[] bindings) {
        super(root
            , ((TextView) bindings[2])
            , ((ConstraintLayout) bindings[0])
            , ((RecyclerView) bindings[1])
            , ((FloatingActionButton) bindings[3])
            );
        // Tags are cleared only on the three views read by position; the button found through
        // sViewsWithIds keeps its tag.
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.emptyView.setTag(null);
        z(root);
        synchronized(this) {
                // Bit 0x2 is set so that the first pass of o(), whose tests use mask 0x3, applies
                // the starting loading state even if setLoading is never called.
                mDirtyFlags = 2L;
        }
        v();
    }

    @Override
    public final boolean q() {
        // Reports pending work: true while any dirty bit is still set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLoading(boolean loading) {
        // The field is written before the bit is raised, so the pass that follows reads the new
        // value.
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        i(20);
        v();
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void o() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        boolean loadingNot = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // read !loading
            loadingNot = !loading;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With loading true, loadingNot is false: the list is hidden and emptyView is shown.
            // With loading false, the list shows and emptyView is hidden.
            BindingAdapters.setVisible(this.listView, loadingNot);
            BindingAdapters.setVisible(this.emptyView, loading);
        }
    }
    /**
     * Starts with every bit set; the constructor body runs after this initializer and narrows the
     * value to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
