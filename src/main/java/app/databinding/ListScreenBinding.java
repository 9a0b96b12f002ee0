package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdapters;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import t0.i_2;

/**
 * Binding for a list screen with three boolean inputs; each setter raises its own dirty bit.
 */
public final class ListScreenBinding extends i_2 {
    public final ConstraintLayout rootLayout;
    public final ExtendedFloatingActionButton fabAdd;
    public final RecyclerView recyclerView;
    public final TextView textSubtitle;
    public final TextView textEmpty;
    public boolean loading;
    public boolean showSubtitle;
    public boolean showEmpty;
    // dirty flags: 0x1 loading, 0x2 showSubtitle, 0x4 showEmpty, 0x8 full rebind
    public long dirtyFlags;

    public ListScreenBinding(View view) {
        super(null, view, 0);
        // Indices 0 to 4 are read below, so five entries are required.
        Object[] objArray = i_2.s(view, 5, null);
        ConstraintLayout constraintLayout = (ConstraintLayout)objArray[0];
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton)objArray[4];
        RecyclerView recyclerView = (RecyclerView)objArray[1];
        TextView textView = (TextView)objArray[3];
        TextView textView2 = (TextView)objArray[2];
        this.rootLayout = constraintLayout;
        this.fabAdd = extendedFloatingActionButton;
        this.recyclerView = recyclerView;
        this.textSubtitle = textView;
        this.textEmpty = textView2;
        // -1 marks every bit until the constructor narrows it to 8 below.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.fabAdd.setTag(null);
        this.recyclerView.setTag(null);
        this.textSubtitle.setTag(null);
        this.textEmpty.setTag(null);
        this.z(view);
        synchronized(this){
            // Only the full-rebind bit stays, and 8 is in all three masks in o(). So the first
            // pass applies loading, subtitle and empty state.
            this.dirtyFlags = 8L;
        }
        this.v();
    }

    public final void setLoading(boolean z) {
        // The field is written before its bit is raised, so a pass that sees 0x1 reads the new
        // value.
        this.loading = z;
        synchronized(this){
            this.dirtyFlags |= 1L;
        }
        this.i(5);
        this.v();
    }

    public final void setShowSubtitle(boolean z) {
        this.showSubtitle = z;
        synchronized(this){
            this.dirtyFlags |= 2L;
        }
        this.i(12);
        this.v();
    }

    public final void setShowEmpty(boolean z) {
        this.showEmpty = z;
        synchronized(this){
            this.dirtyFlags |= 4L;
        }
        this.i(20);
        this.v();
    }

    @Override
    public final void o() {
        long flags;
        synchronized(this){
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean loading = this.loading;
        boolean showSubtitle = this.showSubtitle;
        boolean showEmpty = this.showEmpty;
        // The masks are 9 = 0x1|0x8, 0xA = 0x2|0x8 and 0xC = 0x4|0x8. For example, after
        // setShowEmpty(true) alone the flags are 0x4, so only the list and the empty text are
        // updated.
        long loadingFlags = 9L & flags;
        boolean listVisible = false;
        // The FAB is enabled only while not loading. The false fallback never reaches the view,
        // because setEnabled runs only when loadingFlags is nonzero.
        boolean fabEnabled = loadingFlags != 0L ? !loading : false;
        long subtitleFlags = 0xAL & flags;
        long emptyFlags = flags & 0xCL;
        if (emptyFlags != 0L) {
            // The list and the empty text always get opposite visibility.
            listVisible = !showEmpty;
        }
        if (loadingFlags != 0L) {
            this.fabAdd.setEnabled(fabEnabled);
        }
        if (emptyFlags != 0L) {
            BindingAdapters.setVisible(this.recyclerView, listVisible);
            BindingAdapters.setVisible(this.textEmpty, showEmpty);
        }
        if (subtitleFlags != 0L) {
            BindingAdapters.setVisible(this.textSubtitle, showSubtitle);
        }
    }

    @Override
    public final boolean q() {
        synchronized(this){
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean t(int n, int n2, Object object) {
        return false;
    }
}
