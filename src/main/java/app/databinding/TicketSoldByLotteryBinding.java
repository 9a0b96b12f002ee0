/*
 * Renders one per-lottery row from a TicketSoldByLotteryAggr: the lottery name as text, and the
 * calculated fees as an amount through BindingAdapters.setAmount. A null aggregate leaves both
 * values null. o() reads the pending bits under the lock, clears them, and applies the row when
 * bit 0x1 or the starting bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallenix.app.R;
import com.tallenix.app.model.dao.TicketSoldByLotteryAggr;

import app.util.BindingAdapters;

public final class TicketSoldByLotteryBinding extends TicketSoldByLotteryAggrBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is found by id, but the constructor does not pass it on.
        sViewsWithIds.put(R.id.layout_lottery_moun_tot, 3);
    }

    public TicketSoldByLotteryBinding(View root) {
      this(root, t0.i_2.s(root, 4, sViewsWithIds));
    }
    private TicketSoldByLotteryBinding(View root, Object[] bindings) {
        // Slot 0 is the row layout, and slots 2 and 1 follow in that order. The order here must
        // match the superclass constructor's parameters, since the casts are positional.
        super(root
            , ((RelativeLayout) bindings[0])
            , ((TextView) bindings[2])
            , ((TextView) bindings[1])
            );
        this.summaryItem.setTag(null);
        this.valueLabel.setTag(null);
        this.titleLabel.setTag(null);
        z(root);
        synchronized(this) {
                // Bit 0x2 makes the first pass write the row even while aggregate is still null.
                mDirtyFlags = 2L;
        }
        v();
    }

    @Override
    public final boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void o() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketSoldByLotteryAggr soldByLottery = this.aggregate;
        java.lang.Double soldByLotteryCalculatedFees = null;
        java.lang.String soldByLotteryStrNameLottery = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null aggregate skips both getters, and the nulls still reach the views in the
                // block below.
                if (soldByLottery != null) {
                    // read soldByLottery.calculatedFees
                    soldByLotteryCalculatedFees = soldByLottery.getCalculatedFees();
                    // read soldByLottery.strNameLottery
                    soldByLotteryStrNameLottery = soldByLottery.getStrNameLottery();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // titleLabel receives the fee amount through setAmount, and valueLabel receives the
            // lottery name as text.
            BindingAdapters.setAmount(this.titleLabel, soldByLotteryCalculatedFees);
            u0.b_2.i(this.valueLabel, soldByLotteryStrNameLottery);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
