/*
 * Switches between a list and a label by one checked flag. setChecked stores the flag, raises bit
 * 0x1 and calls i(20) and v(); o then gives the list the negated flag and the label the flag
 * itself. t never marks anything, so setChecked is the only path in this class that raises a bit.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.BindingAdapters;

public final class ListToggleBinding extends t0.i_2 {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ListView listView;
    @NonNull
    public final TextView label;
    /**
     * The field has no initializer and the constructor sets no bit, so nothing in this class makes
     * q return true before setChecked has been called.
     */
    public long dirtyFlags;
    public boolean checked;

    public ListToggleBinding(View _ignored, final ConstraintLayout layout, final ListView listView, final TextView label) {
        super(null, _ignored, 0);
        this.layout = layout;
        this.listView = listView;
        this.label = label;
    }

    @Override
    public final boolean t(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        i(20);
        v();
    }

    @Override
    public final void o() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean androidxdatabindingViewDataBindingSafeUnboxmChecked = false;
        boolean checked = this.checked;

        // Mask 0x3 covers bit 0x1 from setChecked. For example, setChecked(true) gives the list
        // false and the label true, and setChecked(false) does the reverse.
        if ((dirtyFlags & 0x3L) != 0L) {
            if ((dirtyFlags & 0x3L) != 0) {
                androidxdatabindingViewDataBindingSafeUnboxmChecked = !checked;
            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            BindingAdapters.setVisible(listView, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(label, checked);
        }
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
