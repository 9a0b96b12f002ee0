package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdapters;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import t0.i_2;

/**
 * Binding of event_restore_list_fragment: the list of server events, an empty text, a hint shown
 * while no row is checked, and the restore button (mContainer). Each setter raises its own dirty bit.
 */
public final class FragmentEventRestoreBinding extends i_2 {
    public final ConstraintLayout rootLayout;
    // The restore button.
    public final ExtendedFloatingActionButton mContainer;
    public final RecyclerView recyclerView;
    public final TextView textSubtitle;
    public final TextView textEmpty;
    public boolean loading;
    public boolean noneSelected;
    public boolean empty;
    // dirty flags: 0x1 loading, 0x2 noneSelected, 0x4 empty, 0x8 full rebind
    public long dirtyFlags;

    public FragmentEventRestoreBinding(View view) {
        super(null, view, 0);
        // Indices 0 to 4 are read below, so five entries are required.
        Object[] objArray = i_2.s(view, 5, null);
        this.rootLayout = (ConstraintLayout) objArray[0];
        this.mContainer = (ExtendedFloatingActionButton) objArray[4];
        this.recyclerView = (RecyclerView) objArray[1];
        this.textSubtitle = (TextView) objArray[3];
        this.textEmpty = (TextView) objArray[2];
        // -1 marks every bit until the constructor narrows it to 8 below.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.mContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.textSubtitle.setTag(null);
        this.textEmpty.setTag(null);
        this.z(view);
        synchronized (this) {
            // Only the full-rebind bit stays, and 8 is in all three masks in o(). So the first
            // pass applies loading, selection and empty state.
            this.dirtyFlags = 8L;
        }
        this.v();
    }

    public final void setLoading(boolean z) {
        // The field is written before its bit is raised, so a pass that sees 0x1 reads the new
        // value.
        this.loading = z;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.i(5);
        this.v();
    }

    public final void setNoneSelected(boolean z) {
        this.noneSelected = z;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.i(12);
        this.v();
    }

    /** The fragment's name for setNoneSelected. */
    public final void setSelected(boolean z) {
        setNoneSelected(z);
    }

    public final void setEmpty(boolean z) {
        this.empty = z;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.i(20);
        this.v();
    }

    @Override
    public final void o() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean loading = this.loading;
        boolean noneSelected = this.noneSelected;
        boolean empty = this.empty;
        // The masks are 0xB = 0x1|0x2|0x8, 0xE = 0x2|0x4|0x8 and 0xC = 0x4|0x8.
        long buttonFlags = 0xBL & flags;
        long selectionFlags = 0xEL & flags;
        long emptyFlags = flags & 0xCL;
        if (buttonFlags != 0L) {
            // The restore button works only once loaded and with at least one row checked.
            this.mContainer.setEnabled(!loading && !noneSelected);
        }
        if (emptyFlags != 0L) {
            // The list and the empty text always get opposite visibility.
            BindingAdapters.setVisible(this.recyclerView, !empty);
            BindingAdapters.setVisible(this.textEmpty, empty);
        }
        if (selectionFlags != 0L) {
            BindingAdapters.setVisible(this.textSubtitle, noneSelected && !empty);
        }
    }

    @Override
    public final boolean q() {
        synchronized (this) {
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
