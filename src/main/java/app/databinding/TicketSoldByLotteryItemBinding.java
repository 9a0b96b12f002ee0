/*
 * Renders one per-lottery row, with the sales amount going through BindingAdapters.setAmount.
 * Slots 0 to 2 are read by position; slot 3 is located by id but not kept. On a rebind, o() claims
 * and clears mDirtyFlags under the object lock, then reads aggregate once and writes both views
 * when mask 0x3 matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallenix.app.R;
import com.tallenix.app.model.dao.TicketSoldByLotteryAggr;

import app.util.BindingAdapters;

public final class TicketSoldByLotteryItemBinding extends TicketSoldByLotteryBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_lottery_moun_tot, 3);
    }

    public TicketSoldByLotteryItemBinding(View root) {
      this(root, t0.i_2.s(root, 4, sViewsWithIds));
    }
    private TicketSoldByLotteryItemBinding(View root, Object[] bindings) {
        // Slot 1 becomes lotteryNameView and slot 2 becomes salesView, following the base
        // constructor's parameter order.
        super(root
            , ((RelativeLayout) bindings[0])
            , ((TextView) bindings[1])
            , ((TextView) bindings[2])
            );
        this.rootLayout.setTag(null);
        this.lotteryNameView.setTag(null);
        this.salesView.setTag(null);
        z(root);
        synchronized(this) {
                // Bit 0x2 schedules the first pass, so the row is written even when aggregate is
                // still null.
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
        java.lang.Double soldByLotteryDblSales = null;
        java.lang.String soldByLotteryStrNameLottery = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null aggregate leaves both the name and the sales value null, and both still
                // go to the views in the block below.
                if (soldByLottery != null) {
                    // read soldByLottery.dblSales
                    soldByLotteryDblSales = soldByLottery.getDblSales();
                    // read soldByLottery.strNameLottery
                    soldByLotteryStrNameLottery = soldByLottery.getStrNameLottery();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            u0.b_2.i(this.lotteryNameView, soldByLotteryStrNameLottery);
            // This row's amount is sales, read from dblSales; TicketSoldByLotteryBinding fills its
            // amount from calculatedFees instead.
            BindingAdapters.setAmount(this.salesView, soldByLotteryDblSales);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
