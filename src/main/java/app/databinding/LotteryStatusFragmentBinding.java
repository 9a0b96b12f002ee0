/*
 * Keeps the lottery status screen's views in step with its state through one set of pending-change
 * bits. The two setters and t() set bits, q() reports whether any are pending, and o() takes and
 * clears them, then rewrites only the groups of views whose mask overlaps those bits. Whenever the
 * view model, either observed value or the first bind is pending, o() rereads both values from the
 * view model's current LiveData instead of keeping them in fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.model.dao.TicketSoldSumAggr;

import app.ui.lotterystatus.LotteryStatusViewModel;
import app.util.BindingAdapters;

/**
 * Binding of lottery_status_fragment. Observes the view model's lottery (local field 0) and sales
 * aggregate (local field 1): lottery name and location go to priceView and feesView, tickets sold
 * and sales total to valueView and totalView. The buttons and links are enabled only while the
 * screen is editable and not loading.
 */
public final class LotteryStatusFragmentBinding extends DetailBindingBase {
    // Bits: 0x1 lottery, 0x2 sales aggregate, 0x4 viewModel, 0x8 editable, 0x10 loading,
    // 0x20 first bind.
    public long dirtyFlags = -1L;

    public LotteryStatusViewModel viewModel;

    public boolean editable;

    public LotteryStatusFragmentBinding(View root) {
        // 25 slots: slot 0 is the root layout, and slots 1 to 24 are the views passed to the base
        // constructor in that order.
        this(root, t0.i_2.s(root, 25, null));
    }

    private LotteryStatusFragmentBinding(View root, Object[] bindings) {
        super(root, (Button) bindings[1], (Button) bindings[2], (FloatingActionButton) bindings[3],
                (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9],
                (LinearLayout) bindings[10], (ListView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15],
                (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21],
                (View) bindings[22], (View) bindings[23], (View) bindings[24]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        z(root);
        synchronized (this) {
            // This replaces the -1 from the field initializer, so the first o() sees only 0x20.
            // That bit lies inside all three masks (0x27, 0x25, 0x38), so every group of views is
            // written once.
            this.dirtyFlags = 0x20L;
        }
        v();
    }

    @Override
    public final void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        i(13);
        v();
    }

    @Override
    public final void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        i(24);
        v();
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        // Only field id 0 counts; any other id returns false and sets no bit.
        if (fieldId != 0) {
            return false;
        }
        // A change of the observed lottery or aggregate marks its own bit.
        synchronized (this) {
            if (localFieldId == 0) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
            if (localFieldId == 1) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        long dirty;
        synchronized (this) {
            // Bits are copied and cleared under the same lock the setters use, so a bit set after
            // this point waits for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LotteryStatusViewModel model = this.viewModel;
        TblLottery lottery = null;
        TicketSoldSumAggr aggr = null;
        if ((dirty & 0x27L) != 0L) {
            // A new view model swaps both observed LiveData.
            LiveData<?> lotteryData = model != null ? (LiveData<?>) model.lotteryLiveData : null;
            LiveData<?> sumData = model != null ? (LiveData<?>) model.soldSumLiveData : null;
            A(0, lotteryData);
            A(1, sumData);
            // A null model, null LiveData or null value leaves lottery or aggr null, and the views
            // below then receive null.
            if (lotteryData != null) {
                lottery = (TblLottery) lotteryData.getValue();
            }
            if (sumData != null) {
                aggr = (TicketSoldSumAggr) sumData.getValue();
            }
        }
        // 0x25 is a subset of 0x27, so lottery has been reread whenever this runs. For example, a
        // change of the aggregate alone (0x2) gives 0x2 & 0x25 = 0, which leaves the name and
        // location as they are.
        if ((dirty & 0x25L) != 0L) {
            u0.b_2.i(this.priceView, lottery != null ? lottery.getStrName() : null);
            u0.b_2.i(this.feesView, lottery != null ? lottery.getStrLocation() : null);
        }
        // A null ticket count sends null to valueView rather than "0".
        if ((dirty & 0x27L) != 0L) {
            Integer ticketsSold = aggr != null ? aggr.getIntTicketsSold() : null;
            u0.b_2.i(this.valueView, ticketsSold != null ? ticketsSold.toString() : null);
            BindingAdapters.setAmountText(this.totalView, aggr != null ? aggr.getDblSales() : null);
        }
        if ((dirty & 0x38L) != 0L) {
            // For example, editable true with loading true gives false; a loading change alone
            // (0x10) reaches only this block, since 0x10 & 0x27 = 0.
            boolean enabled = this.editable && !this.mLoading;
            this.confirmButton.setEnabled(enabled);
            this.cancelButton.setEnabled(enabled);
            this.addButton.setEnabled(enabled);
            this.titleView.setEnabled(enabled);
            this.nameView.setEnabled(enabled);
        }
    }
}
