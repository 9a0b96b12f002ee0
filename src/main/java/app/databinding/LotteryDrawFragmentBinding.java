package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.BindingAdapters;

/**
 * Binding of lottery_draw_fragment (the draw results screen): mLoading is the only bound state;
 * while loading, the title is shown and the draw list hidden.
 */
public final class LotteryDrawFragmentBinding extends ResultsBindingBase {
    // Bit 0x1: loading; bit 0x2: first bind.
    public long mDirtyFlags = -1L;

    public LotteryDrawFragmentBinding(View root) {
        // Slots 1 to 14 are the tagged views in the base constructor's order; slot 0 is the root.
        this(root, t0.i_2.s(root, 15, null));
    }

    private LotteryDrawFragmentBinding(View root, Object[] bindings) {
        super(root, (Button) bindings[1], (ConstraintLayout) bindings[2],
                (FloatingActionButton) bindings[3], (ListView) bindings[4], (TableLayout) bindings[5],
                (TableLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (View) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.listView.setTag(null);
        this.titleView.setTag(null);
        z(root);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        v();
    }

    @Override
    public final void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        i(20);
        v();
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void o() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean loading = this.mLoading;
        if ((dirtyFlags & 0x3L) != 0L) {
            BindingAdapters.setVisible(this.listView, !loading);
            BindingAdapters.setVisible(this.titleView, loading);
        }
    }
}
