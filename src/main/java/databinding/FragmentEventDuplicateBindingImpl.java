/*
 * Binds event_duplicate_fragment's views from the view model's expiry date, the selection flag and
 * the loading flag. Each setter stores its value, raises its dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * masks match.
 */
package databinding;

import android.view.View;

import app.util.BindingAdapters;

/**
 * Bit 0x1 covers mViewModel, 0x2 mChecked through setSelected, 0x4 the first bind and 0x8
 * mLoading through setLoading.
 */
public final class FragmentEventDuplicateBindingImpl extends FragmentEventDuplicateBinding {

    @androidx.annotation.NonNull
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 3 to 5 are slots of the bindings array; the constructor reads slots 4 and 5.
        sViewsWithIds.put(2131362855, 3);
        sViewsWithIds.put(2131362192, 4);
        sViewsWithIds.put(2131361928, 5);
    }
    public long mDirtyFlags = -1L;

    public FragmentEventDuplicateBindingImpl(@androidx.annotation.NonNull View root) {
        // The private constructor casts the six-slot array: 0 container, 1 date text, 2 title, 4
        // date button, 5 button.
        this(root, s(root, 6, sViewsWithIds));
    }
    private FragmentEventDuplicateBindingImpl(View root, Object[] bindings) {
        super(root
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mContainer.setTag(null);
        this.dateText.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // 0x4 alone requests the first bind, replacing the -1 from the field initializer.
                mDirtyFlags = 0x4L;
        }
        // 0x4 is in all three masks (0x5, 0x6, 0xC), so the first pass sets the date, the title's
        // visibility and both enabled states together.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the first-bind 0x4, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setSelected(boolean Selected) {
        // The value is written before its bit is raised, so a pass that sees 0x2 reads the new
        // value.
        this.mChecked = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        // Always reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass
        // raises a fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        event.EventDateViewModel viewModel = this.mViewModel;
        boolean selected = this.mChecked;
        boolean loading = this.mLoading;
        java.util.Date myDate = null;

        // A null view model passes a null date.
        long dirtyFlagsAndFLAG1 = dirtyFlags & 0x5L;
        if (dirtyFlagsAndFLAG1 != 0) {
            if (viewModel != null) {
                myDate = viewModel.expiryDate;
            }
        }
        // For example, setLoading(true) alone leaves 0x8; only the 0xC mask matches, so just the
        // two buttons are disabled.
        long dirtyFlagsAndFLAG2 = dirtyFlags & 0x6L;
        long dirtyFlagsAndFLAG3 = dirtyFlags & 0xCL;
        if (dirtyFlagsAndFLAG1 != 0) {
            BindingAdapters.setDateInput(this.dateText, myDate);
        }
        if (dirtyFlagsAndFLAG2 != 0) {
            // The title is visible only while selected is true.
            BindingAdapters.setVisible(this.mTitle, selected);
        }
        if (dirtyFlagsAndFLAG3 != 0) {
            // While the events are loading there is nothing to duplicate yet.
            this.mButton.setEnabled(!loading);
            this.dateButton.setEnabled(!loading);
        }
    }
}
