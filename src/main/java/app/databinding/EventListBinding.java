/*
 * Holds a root layout, a RecyclerView and an empty-state text for a list screen. o() reads and
 * clears the dirty mask under the lock. When bit 0x1 or 0x2 is set, it marks the list visible and
 * hides the empty text. The mask starts at zero and the constructor sets no bit, so a pass does
 * nothing until a bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdapters;

public final class EventListBinding extends t0.i_2 {
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final TextView mEmptyText;

    public EventListBinding(View root, ConstraintLayout rootLayout, RecyclerView recyclerView, TextView emptyText) {
        super(null, root, 0);
        this.mRootLayout = rootLayout;
        this.mRecyclerView = recyclerView;
        this.mEmptyText = emptyText;
    }

    @Override
    public final void o() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        long listDirty = dirtyFlags & 0x3L;
        // Inside the branch below this value is always true, since it repeats the branch's own
        // test.
        boolean recyclerViewVisible = listDirty != 0L;
        if (listDirty != 0L) {
            BindingAdapters.setVisible(this.mRecyclerView, recyclerViewVisible);
            this.mEmptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
