/*
 * Fills four text inputs of an event edit form with the event's date, description, location and
 * title, read from the view model's liveEvent. Changes are tracked in a bit mask: t sets bit 0x1
 * when the observed data signals, and the constructor sets 0x8 for the first pass. o snapshots and
 * clears the mask, then writes to the inputs only when a relevant bit is set. q reports whether
 * any bit is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallenix.app.db.entity.TblEvent;

import app.util.BindingAdapters;
import editing.EventEditionViewModel;

public final class EventDetailBinding extends AbstractEntryFormBinding {
    /**
     * Static table shared by every instance. Its values 5 to 10 are the upper slots of the
     * bindings array that the private constructor reads, and the 11 passed with it is one past the
     * highest slot, 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362848, 5);
        sViewsWithIds.put(2131362847, 6);
        sViewsWithIds.put(2131362839, 7);
        sViewsWithIds.put(2131362838, 8);
        sViewsWithIds.put(2131362187, 9);
        sViewsWithIds.put(2131361930, 10);
    }

    public EventDetailBinding(@androidx.annotation.NonNull final View root) {
        this(root, t0.i_2.s(root, 11, sViewsWithIds));
    }

    private EventDetailBinding(final View root, final Object[] bindings) {
        super(root, (Button) bindings[10], (ConstraintLayout) bindings[0], (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[3], (TextInputEditText) bindings[2], (TextInputEditText) bindings[1],
                (ImageButton) bindings[9], (TextInputLayout) bindings[8], (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[6], (TextInputLayout) bindings[5]);
        mContainer.setTag(null);
        mFirstInput.setTag(null);
        mSecondInput.setTag(null);
        mThirdInput.setTag(null);
        mFourthInput.setTag(null);
        z(root);
        synchronized (this) {
            // 0x8 falls inside the 0xb mask tested in o, so the first binding pass fills the
            // inputs even before the data has signalled any change.
            dirtyFlags = 0x8L;
        }
        v();
    }

    @Override
    public final boolean t(final int localFieldId, final int fieldId, final Object object) {
        // Only localFieldId 0 with fieldId 0 counts; this matches the A(0, ...) call in o. That
        // pair sets bit 0x1 and returns true, while any other pair returns false and leaves the
        // mask untouched.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.b0_2 dataLiveData = (androidx.lifecycle.b0_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        final long dirtyFlags;
        // The mask is copied and cleared under the lock, so a change signalled while values are
        // being written raises its bit again for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EventEditionViewModel viewModel = mViewModel;
        java.util.Date eventDate = null;
        java.lang.String eventTitle = null;
        java.lang.String eventDescription = null;
        java.lang.String eventLocation = null;
        TblEvent event = null;

        // 0xb covers bits 0x1, 0x2 and 0x8. A null view model, null liveEvent or null event leaves
        // all four values null, and those nulls are still written to the inputs below.
        if ((dirtyFlags & 0xbL) != 0L) {
            androidx.lifecycle.b0_2 dataLiveData = null;
            if (viewModel != null) {
                dataLiveData = viewModel.liveEvent;
            }
            A(0, dataLiveData);

            if (dataLiveData != null) {
                event = ((TblEvent) dataLiveData.d());
            }
            if (event != null) {
                eventDate = event.getDtEventDateUtc();
                eventTitle = event.getStrName();
                eventDescription = event.getStrDesc();
                eventLocation = event.getStrLocation();
            }
        }

        if ((dirtyFlags & 0xbL) != 0L) {
            BindingAdapters.setDate(mFirstInput, eventDate);
            u0.b_2.i(mSecondInput, eventDescription);
            u0.b_2.i(mThirdInput, eventLocation);
            u0.b_2.i(mFourthInput, eventTitle);
        }
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
