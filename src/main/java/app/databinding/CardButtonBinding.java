/*
 * Binds a card layout that holds one Button and has no data values to push. The private
 * constructor casts the card and the button out of a slot array and clears the card's tag, then
 * sets a nonzero dirty mask that o() simply resets to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

public final class CardButtonBinding extends ActionButtonBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The single key maps to slot 1, which the private constructor casts to the Button.
        sViewsWithIds.put(2131361932, 1);
    }

    public CardButtonBinding(View root) {
        this(root, t0.i_2.s(root, 2, sViewsWithIds));
    }

    private CardButtonBinding(View root, Object[] bindings) {
        super(root
                , (Button) bindings[1]
        );
        ((CardView) bindings[0]).setTag(null);
        z(root);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        v();
    }

    @Override
    public final void o() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
}
