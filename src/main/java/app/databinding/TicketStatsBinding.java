/*
 * Binds a ticket statistics layout that has no data values. The private constructor casts the root
 * layout and four image and text pairs from a slot array into the parent's fields, clears the
 * root's tag and sets the dirty mask to 0x2. o() only clears the mask, q() reports whether it is
 * nonzero, and t() always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TicketStatsBinding extends databinding.FragmentLotteryEditionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Keys map to slots 1 to 13; slot 0, the root layout, is not listed.
        sViewsWithIds.put(2131362137, 1);
        sViewsWithIds.put(2131362304, 2);
        sViewsWithIds.put(2131362169, 3);
        sViewsWithIds.put(2131362666, 4);
        sViewsWithIds.put(2131362308, 5);
        sViewsWithIds.put(2131362173, 6);
        sViewsWithIds.put(2131362668, 7);
        sViewsWithIds.put(2131362303, 8);
        sViewsWithIds.put(2131362168, 9);
        sViewsWithIds.put(2131362665, 10);
        sViewsWithIds.put(2131362307, 11);
        sViewsWithIds.put(2131362170, 12);
        sViewsWithIds.put(2131362667, 13);
    }

    public TicketStatsBinding(View root) {
        this(root, t0.i_2.s(root, 14, sViewsWithIds));
    }

    private TicketStatsBinding(View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order: slot 0 is the root, then come
        // images 9, 3, 12 and 6 and texts 10, 4, 13 and 7.
        super(root
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
        );
        Flow statsBox = (Flow) bindings[1];
        LinearLayout wonLayout = (LinearLayout) bindings[8];
        LinearLayout badgeLayout = (LinearLayout) bindings[2];
        LinearLayout availableLayout = (LinearLayout) bindings[11];
        LinearLayout soldLayout = (LinearLayout) bindings[5];
        this.mRootLayout.setTag(null);
        z(root);
        synchronized (this) {
            // 0x2 replaces the field initializer's -1, so q() returns true until the first o()
            // call clears the mask.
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
