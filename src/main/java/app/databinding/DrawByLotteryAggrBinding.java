/*
 * Shows one DrawByLotteryAggr summary row: the won amount goes to titleLabel through
 * BindingAdapters.setAmount and the lottery name to valueLabel through u0.b_2.i. The constructor
 * casts the looked-up views into the superclass fields and leaves bit 2 pending. o() takes and
 * clears the pending bits under the object lock before it reads the inherited aggregate field, and
 * q() reports whether any bit is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.BindingAdapters;

import com.tallenix.app.R;
import com.tallenix.app.model.dao.DrawByLotteryAggr;

public final class DrawByLotteryAggrBinding extends SummaryItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the legend has an id entry, at slot 3. Slots 0 to 2 are the ones the constructor
        // hands to the superclass.
        sparseIntArray.put(R.id.item_legend, 3);
    }

    public DrawByLotteryAggrBinding(View view) {
        this(view, t0.i_2.s(view, 4, sViewsWithIds));
    }

    private DrawByLotteryAggrBinding(View view, Object[] views) {
        super(view, (RelativeLayout) views[0], (TextView) views[2], (TextView) views[1]);
        this.itemContainer.setTag(null);
        this.titleLabel.setTag(null);
        this.valueLabel.setTag(null);
        z(view);
        // mark every binding as pending
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        v();
    }

    @Override
    public final void o() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DrawByLotteryAggr aggregate = this.aggregate;
        // Mask 3 covers bits 1 and 2, so the constructor's value 2 makes the first pass write both
        // labels. When no aggregate is set, it writes null to each.
        long itemBits = dirty & 3L;
        Double dblAmountWon;
        String strNameLottery;
        if (itemBits != 0L && aggregate != null) {
            dblAmountWon = aggregate.getDblAmountWon();
            strNameLottery = aggregate.getStrNameLottery();
        } else {
            dblAmountWon = null;
            strNameLottery = null;
        }
        if (itemBits != 0L) {
            BindingAdapters.setAmount(this.titleLabel, dblAmountWon);
            u0.b_2.i(this.valueLabel, strNameLottery);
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
    public final boolean t(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so every change notice is ignored and nothing is marked dirty.
        return false;
    }
}
