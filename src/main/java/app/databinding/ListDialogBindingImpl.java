/*
 * Turns the expanded flag into visibility for the list and the title. setExpanded stores the flag,
 * sets dirty bit 0x1 under the object lock and requests a rebind. executeBindings then snapshots
 * and clears the bits. It passes the inverse of the flag for the list and the flag itself for the
 * title to BindingAdapters.setVisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.BindingAdapters;

public final class ListDialogBindingImpl extends ListDialogBinding {

    /**
     * Maps three layout ids to the fixed slots 3 to 5 of the six-entry array that the constructor
     * reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.R.id.constraint_layout, 3);
        sViewsWithIds.put(app.R.id.action, 4);
        sViewsWithIds.put(app.R.id.control, 5);
    }
    // Bit 0 (0x1): expanded; bit 1 (0x2): rebind everything
    public long mDirtyFlags = -1L;

    public ListDialogBindingImpl(View root) {
        this(root, mapBindings(root, 6, sViewsWithIds));
    }
    private ListDialogBindingImpl(View root, Object[] bindings) {
        super(root
            , (Button) bindings[4]
            , (FloatingActionButton) bindings[5]
            , (ListView) bindings[1]
            , (TextView) bindings[2]
            );
        // View that only carries an id; cast to check the layout's view type
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
        // Clears the tags on the list, the slot-0 layout and the title, which are the three views
        // in slots that sViewsWithIds does not list.
        this.listView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with only the rebind bit, which the 0x3 mask in executeBindings
        // still catches.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Expanded = mExpanded;
        long expandedFlags = dirtyFlags & 0x3L;
        // Example: a first pass with mExpanded false gives flags 0x2, so the list gets true and
        // the title gets false. After setExpanded(true), the list gets false and the title gets
        // true.
        boolean notExpanded = expandedFlags != 0 ? !Expanded : false;
        if (expandedFlags != 0) {
            BindingAdapters.setVisible(this.listView, notExpanded);
            BindingAdapters.setVisible(this.titleView, Expanded);
        }
    }
}
