/*
 * Fills a lottery form from LotteryDuplicateViewModel with the lottery's name and date, a separate
 * start date, and the visibility of a group of views driven by a checked flag. The two observed
 * sources map to localFieldIds 0 and 1 in t, setSelected raises the checked bit, and the
 * constructor raises the initial bit. o snapshots and clears the mask, rereads only the sources
 * whose bits are set, and writes only the views tied to those bits. A change to one source
 * therefore leaves the other views alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallenix.app.db.entity.TblLottery;

import app.util.BindingAdapters;
import app.dialog.LotteryDuplicateViewModel;

import java.util.Date;

public final class LotteryDetailBinding extends AbstractFormBinding {
    /**
     * Static table shared by all instances. Its values 13 to 51 are slots of the bindings array,
     * and the 52 passed with it is one past the highest slot read, 51.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits: 1 lottery data, 2 start date, 4 checked state, 0x10 initial binding.
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131361990, 13);
        sViewsWithIds.put(2131362713, 14);
        sViewsWithIds.put(2131362709, 15);
        sViewsWithIds.put(2131362519, 16);
        sViewsWithIds.put(2131362514, 17);
        sViewsWithIds.put(2131362243, 18);
        sViewsWithIds.put(2131362518, 19);
        sViewsWithIds.put(2131362594, 20);
        sViewsWithIds.put(2131362724, 21);
        sViewsWithIds.put(2131362220, 22);
        sViewsWithIds.put(2131362517, 23);
        sViewsWithIds.put(2131362522, 24);
        sViewsWithIds.put(2131362268, 25);
        sViewsWithIds.put(2131362779, 26);
        sViewsWithIds.put(2131362598, 27);
        sViewsWithIds.put(2131362815, 28);
        sViewsWithIds.put(2131362224, 29);
        sViewsWithIds.put(2131361964, 30);
        sViewsWithIds.put(2131361968, 31);
        sViewsWithIds.put(2131361969, 32);
        sViewsWithIds.put(2131361967, 33);
        sViewsWithIds.put(2131362225, 34);
        sViewsWithIds.put(2131361963, 35);
        sViewsWithIds.put(2131361965, 36);
        sViewsWithIds.put(2131361966, 37);
        sViewsWithIds.put(2131362778, 38);
        sViewsWithIds.put(2131362877, 39);
        sViewsWithIds.put(2131362855, 40);
        sViewsWithIds.put(2131362192, 41);
        sViewsWithIds.put(2131362242, 42);
        sViewsWithIds.put(2131362516, 43);
        sViewsWithIds.put(2131362840, 44);
        sViewsWithIds.put(2131362189, 45);
        sViewsWithIds.put(2131362241, 46);
        sViewsWithIds.put(2131362515, 47);
        sViewsWithIds.put(2131362592, 48);
        sViewsWithIds.put(2131362733, 49);
        sViewsWithIds.put(2131362883, 50);
        sViewsWithIds.put(2131361928, 51);
    }

    public LotteryDetailBinding(@androidx.annotation.NonNull
    View root) {
        this(root, t0.i_2.s(root, 52, sViewsWithIds));
    }

    private LotteryDetailBinding(View root, Object[] bindings) {
        super(root, (Button) bindings[51], (CheckBox) bindings[35], (CheckBox) bindings[30],
                (CheckBox) bindings[36], (CheckBox) bindings[37], (CheckBox) bindings[33],
                (CheckBox) bindings[31], (CheckBox) bindings[32], (TextInputEditText) bindings[11],
                (TextInputEditText) bindings[10], (ImageButton) bindings[45], (ImageButton) bindings[41],
                (LinearLayout) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[46],
                (LinearLayout) bindings[42], (LinearLayout) bindings[22], (LinearLayout) bindings[18],
                (LinearLayout) bindings[25], (LinearLayout) bindings[29], (LinearLayout) bindings[34],
                (RadioGroup) bindings[9], (RadioButton) bindings[17], (RadioButton) bindings[47],
                (RadioButton) bindings[43], (RadioButton) bindings[23], (RadioButton) bindings[19],
                (RadioButton) bindings[16], (RadioButton) bindings[24], (Spinner) bindings[48],
                (Spinner) bindings[6], (Spinner) bindings[20], (Spinner) bindings[27],
                (TextView) bindings[15], (TextView) bindings[2], (TextView) bindings[12],
                (TextView) bindings[5], (TextView) bindings[38], (TextView) bindings[7],
                (TextInputLayout) bindings[40], (View) bindings[39], (View) bindings[8],
                (View) bindings[4]);
        // The root ScrollView sits in slot 0 and is held only in this local variable, which is
        // used just to clear its tag.
        final ScrollView ScrollView = ((ScrollView) bindings[0]);
        this.input1.setTag(null);
        this.input2.setTag(null);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        ScrollView.setTag(null);
        this.radioGroup.setTag(null);
        this.spinner2.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        z(root);
        synchronized (this) {
            // 0x10 is part of each of the masks 0x14, 0x19 and 0x1a tested by o, so the first pass
            // fills both dates, the name and every visibility state.
            this.dirtyFlags = 0x10L;
        }
        this.v();
    }

    @Override
    public final boolean t(final int localFieldId, final int fieldId, final Object object) {
        // Case 0 is the lottery source and case 1 the start date, matching A(0, ...) and A(1, ...)
        // in o. Each returns true only for fieldId 0, setting bit 1 or bit 2; any other input
        // returns false and leaves the mask unchanged.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.b0_2 lotteryLiveData = (androidx.lifecycle.b0_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 1L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                androidx.lifecycle.e0_2 startDateLiveData = (androidx.lifecycle.e0_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 2L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final void setSelected(final boolean selected) {
        // The flag is stored before the bit is raised, so the pass that follows reads the new
        // value. Bit 0x4 on its own selects only the visibility block in o.
        this.mChecked = selected;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x4L;
        }
        this.i(20);
        this.v();
    }

    @Override
    public final void o() {
        final long dirtyFlags;
        // The mask is copied and cleared under the lock, so a signal arriving mid-pass sets its
        // bit again for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean androidxdatabindingViewDataBindingSafeUnboxmChecked = false;
        final boolean mChecked = this.mChecked;

        final LotteryDuplicateViewModel viewModel = this.mViewModel;

        // Declared final without a value, so every branch below must assign it exactly once. The
        // null branches exist to satisfy that rule even in passes where the name is never written
        // out.
        final String lotteryLotteryName;
        if ((dirtyFlags & 0x14L) != 0L) {
            if((dirtyFlags & 0x14L) != 0) {
                androidxdatabindingViewDataBindingSafeUnboxmChecked = ! mChecked;
            }
        }

        Date startDate = null;
        Date lotteryLotteryDate = null;
        // 0x1b joins bits 0x1, 0x2, 0x8 and 0x10; inside it, 0x19 gates the lottery read and 0x1a
        // gates the start-date read. Example: a start-date signal sets only 0x2. Then 0x2 & 0x19
        // is 0, so the lottery is not reread, while 0x2 & 0x1a is 2, so startDate is fetched.
        if ((dirtyFlags & 0x1bL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                androidx.lifecycle.b0_2 lotteryLiveData = null;
                if (viewModel != null) {
                    lotteryLiveData = viewModel.lottery;
                }
                A(0, lotteryLiveData);

                TblLottery lottery = null;
                if (lotteryLiveData != null) {
                    lottery = (TblLottery) lotteryLiveData.d();
                }

                // A null view model, source or lottery leaves both the date and the name null, and
                // those nulls are then written to input2 and textView2.
                if (lottery != null) {
                    lotteryLotteryDate = lottery.getDtLotteryDateUtc();
                    lotteryLotteryName = lottery.getStrName();
                } else {
                    lotteryLotteryName = null;
                }
            } else {
                lotteryLotteryName = null;
            }

            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.lifecycle.b0_2 startDateLiveData = null;
                if (viewModel != null) {
                    startDateLiveData = viewModel.startDate;
                }
                A(1, startDateLiveData);

                if (startDateLiveData != null) {
                    startDate = (Date) startDateLiveData.d();
                }
            }
        } else {
            lotteryLotteryName = null;
        }

        // Each write below is gated by the same mask as the read that produced its value. A value
        // still at its null default is therefore never pushed over a view whose source did not
        // change.
        if ((dirtyFlags & 0x1aL) != 0L) {
            BindingAdapters.setDate(this.input1, startDate);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            BindingAdapters.setDate(this.input2, lotteryLotteryDate);
            u0.b_2.i(
                    this.textView2, lotteryLotteryName);
        }
        // Example: setSelected(true) sets 0x4, and 0x4 & 0x14 is nonzero. textView3 then receives
        // true and every other view in this block receives false. Because 0x4 & 0x1b is 0, no date
        // or name is touched.
        if ((dirtyFlags & 0x14L) != 0L) {
            BindingAdapters.setVisible(this.layout1, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.layout2, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.radioGroup, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.spinner2, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.textView3, mChecked);
            BindingAdapters.setVisible(this.textView4, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.textView6, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.view2, androidxdatabindingViewDataBindingSafeUnboxmChecked);
            BindingAdapters.setVisible(this.view3, androidxdatabindingViewDataBindingSafeUnboxmChecked);
        }
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
