/*
 * Shows a lottery's initial fees for editing and toggles a set of views by a checked flag, reading
 * from LotteryEditionViewModel. t raises bit 0x1 when the observed lottery signals, setChecked
 * raises 0x2, and the constructor raises 0x8. o snapshots and clears the mask, then recomputes the
 * fees text and type position only under mask 0xd and the visibilities only under mask 0xa. The
 * fees are reached through lottery, param and fees in turn; any null link leaves the outputs at
 * their defaults.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.param.LotteryParam;
import com.tallenix.app.db.entity.param.LotteryPrmFees;

import app.util.BindingAdapters;
import app.receipt.LotteryEditionViewModel;

public final class LotteryFeesBinding extends FabListBindingBase {
    /**
     * Its values 11 to 14 are bindings slots. The 15 passed with it is one past the highest, 14,
     * which the constructor reads for the floating button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131361990, 11);
        sViewsWithIds.put(2131362845, 12);
        sViewsWithIds.put(2131362880, 13);
        sViewsWithIds.put(2131362129, 14);
    }

    public LotteryFeesBinding(@androidx.annotation.NonNull
    View root) {
        this(root, t0.i_2.s(root, 15, sViewsWithIds));
    }

    private LotteryFeesBinding(View root, Object[] bindings) {
        super(root, (Button) bindings[9], (TextInputEditText) bindings[2], (FloatingActionButton) bindings[14],
                (LinearLayout) bindings[1], (ListView) bindings[8], (Spinner) bindings[7], (Spinner) bindings[5],
                (Spinner) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[10]);
        this.button.setTag(null);
        this.editText.setTag(null);
        this.container.setTag(null);
        this.listView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.spinnerFirst.setTag(null);
        this.spinnerSecond.setTag(null);
        this.spinnerThird.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        z(root);
        synchronized (this) {
            // 0x8 lies inside both masks used by o, 0xa and 0xd, so the first pass sets the fees
            // text, the type spinner and every visibility.
            dirtyFlags = 0x8L;
        }
        v();
    }

    @Override
    public final boolean t(final int localFieldId, final int fieldId, final Object object) {
        // Only localFieldId 0 with fieldId 0, the source passed as A(0, ...) in o, marks bit 0x1
        // and returns true. All other calls return false.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.b0_2 lotteryLiveData = (androidx.lifecycle.b0_2) object;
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
    public final void setChecked(final boolean checked) {
        // The flag is stored before the bit is raised, so the next pass reads it. Bit 0x2 falls
        // inside mask 0xa but not 0xd, so only the visibilities are recomputed.
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.i(20);
        this.v();
    }

    @Override
    public final void o() {
        boolean androidxdatabindingViewDataBindingSafeUnboxmChecked = false;
        int fessTypeIntValue = 0;
        Double feesDouble = null;
        java.lang.String feesStringDbl = null;
        final long dirtyFlags;
        // The mask is copied and cleared under the lock, so a signal arriving while views are
        // being updated raises its bit again instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean checked = this.checked;
        final LotteryEditionViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xaL) != 0L) {
            if ((dirtyFlags & 0xaL) != 0) {
                androidxdatabindingViewDataBindingSafeUnboxmChecked = ! checked;
            }
        }

        // feesType goes through t0.i_2.w to give the int that is compared with the spinner's
        // position below. A fees amount of 12.5 becomes the text "12.5", and a whole amount such
        // as 5.0 becomes "5.0". If the view model, lottery, param or fees is null, feesType and
        // feesDouble stay null and the edit text receives null.
        if ((dirtyFlags & 0xdL) != 0L) {
            androidx.lifecycle.b0_2 lotteryLiveData = null;
            if (viewModel != null) {
                lotteryLiveData = viewModel.lotteryLiveData;
            }
            A(0, lotteryLiveData);

            TblLottery lottery = null;
            if (lotteryLiveData != null) {
                lottery = (TblLottery) lotteryLiveData.d();
            }
            LotteryParam p = null;
            if (lottery != null) {
                p = lottery.getParam();
            }
            LotteryPrmFees fees = null;
            if (p != null) {
                fees = p.getFees();
            }
            Integer feesType = null;
            if (fees != null) {
                feesType = fees.getIntInitialFeesType();
                feesDouble = fees.getDblInitialFees();
            }

            fessTypeIntValue = t0.i_2.w(feesType);
            if (feesDouble != null) {
                feesStringDbl = feesDouble.toString();
            }
        }

        // Every view in this block except valueText receives !checked, so valueText and the rest
        // are always given opposite values. editText and spinnerThird are not in this block and
        // keep their state.
        if ((dirtyFlags & 0xaL) != 0L) {
            BindingAdapters.setVisible(this.button, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.container, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.listView, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.spinnerFirst, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.spinnerSecond, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.titleText, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.subtitleText, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.valueText, checked);
        }

        // editText and spinnerThird are updated only under mask 0xd, so toggling checked never
        // rewrites the typed fees or the chosen type.
        if ((dirtyFlags & 0xdL) != 0L) {
            u0.b_2.i(
                    this.editText, feesStringDbl);
            // Only reselect when the fees type actually changed, to avoid re-triggering listeners.
            AdapterView android_widget_Spinner = this.spinnerThird;
            if (android_widget_Spinner.getSelectedItemPosition() != fessTypeIntValue) {
                android_widget_Spinner.setSelection(fessTypeIntValue);
            }
        }
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
