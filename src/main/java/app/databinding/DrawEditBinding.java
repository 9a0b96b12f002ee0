/*
 * Fills an edit form for a draw: two check boxes, three text inputs and a spinner are loaded from
 * the draw's name and its parameter object. The private constructor casts views from a slot array
 * into the parent's fields, clears their tags and sets dirty bit 0x2. o() reads and clears the
 * mask under the lock and, when bit 0x1 or 0x2 is set, writes the values into the views. q()
 * reports whether any bits are pending, and t() always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallenix.app.db.entity.param.DrawParam;
import com.tallenix.app.db.entity.theinterface.ITblDraw;

public final class DrawEditBinding extends DrawItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Each key maps to a slot from 7 to 14 that the private constructor casts; the lower slots
        // it casts are not listed here.
        sViewsWithIds.put(2131362848, 7);
        sViewsWithIds.put(2131362301, 8);
        sViewsWithIds.put(2131362830, 9);
        sViewsWithIds.put(2131362856, 10);
        sViewsWithIds.put(2131362302, 11);
        sViewsWithIds.put(2131362188, 12);
        sViewsWithIds.put(2131362190, 13);
        sViewsWithIds.put(2131362191, 14);
    }

    public DrawEditBinding(View root) {
        this(root, t0.i_2.s(root, 15, sViewsWithIds));
    }

    private DrawEditBinding(View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameter order: 5 and 6 are the
        // check boxes, 2, 1 and 4 the text inputs, 12 to 14 the image buttons and 3 the spinner.
        super(root, (CheckBox) bindings[5]
                , (CheckBox) bindings[6]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[1]
                , (TextInputEditText) bindings[4]
                , (ImageButton) bindings[12]
                , (ImageButton) bindings[13]
                , (ImageButton) bindings[14]
                , (Spinner) bindings[3]
        );
        LinearLayout minusLayout = (LinearLayout) bindings[8];
        LinearLayout spinnerLayout = (LinearLayout) bindings[11];
        TextInputLayout amountToWinTextLayout = (TextInputLayout) bindings[9];
        TextInputLayout prizeLayout = (TextInputLayout) bindings[7];
        TextInputLayout plusLayout = (TextInputLayout) bindings[10];
        checkBoxFirst.setTag(null);
        checkBoxSecond.setTag(null);
        inputFirst.setTag(null);
        inputSecond.setTag(null);
        inputThird.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        spinner.setTag(null);
        z(root);
        // Setting 0x2 after the field initializer's -1 leaves one pending bit inside o()'s 0x3
        // mask, so the first o() call fills every view.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        v();
    }

    @Override
    public final void o() {
        long dirtyFlags;
        // The mask is read and cleared in one locked block, so a bit set under the same lock
        // either lands in this pass or stays for the next one and is not lost between the read and
        // the clear.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ITblDraw draw = this.draw;
        // Either bit 0x1 or bit 0x2 triggers a refresh; for example, the constructor's 0x2 gives
        // 0x2 & 0x3 = 0x2, which is nonzero.
        long drawDirty = dirtyFlags & 0x3L;
        String itemDrawNameTextText;
        String drawParamDblAmountToWinToString;
        String drawParamDblStartingAmountToString;
        boolean drawParamBolNeverDrawWinTicketDataBindingUtilToBoolean;
        int drawParamIntAmountToWinTypeDataBindingUtilToInt;
        boolean drawParamBolAllowDrawingInProgressDataBindingUtilToBoolean;

        if (drawDirty != 0L) {
            DrawParam drawParam;
            // A null draw leaves both the name and the parameter object null, so the inputs
            // receive null and the check boxes and spinner get whatever w and x return for null.
            if (draw != null) {
                itemDrawNameTextText = draw.getStrName();
                drawParam = draw.getParam();
            } else {
                itemDrawNameTextText = null;
                drawParam = null;
            }
            Integer drawParamIntAmountToWinType;
            Boolean drawParamBolNeverDrawWinTicket;
            Double drawParamDblAmountToWin;
            Double drawParamDblStartingAmount;
            Boolean drawParamBolAllowDrawingInProgress;
            if (drawParam != null) {
                drawParamIntAmountToWinType = drawParam.getIntAmountToWinType();
                drawParamBolNeverDrawWinTicket = drawParam.getBolNeverDrawWinTicket();
                drawParamDblAmountToWin = drawParam.getDblAmountToWin();
                drawParamDblStartingAmount = drawParam.getDblStartingAmount();
                drawParamBolAllowDrawingInProgress = drawParam.getBolAllowDrawingInProgress();
            } else {
                drawParamBolAllowDrawingInProgress = null;
                drawParamIntAmountToWinType = null;
                drawParamBolNeverDrawWinTicket = null;
                drawParamDblAmountToWin = null;
                drawParamDblStartingAmount = null;
            }
            drawParamIntAmountToWinTypeDataBindingUtilToInt = t0.i_2.w(drawParamIntAmountToWinType);
            drawParamBolNeverDrawWinTicketDataBindingUtilToBoolean = t0.i_2.x(drawParamBolNeverDrawWinTicket);
            drawParamBolAllowDrawingInProgressDataBindingUtilToBoolean = t0.i_2.x(drawParamBolAllowDrawingInProgress);
            // Doubles become text through Double.toString, so an amount of 250 appears as 250.0 in
            // the input.
            drawParamDblAmountToWinToString = drawParamDblAmountToWin != null ? drawParamDblAmountToWin.toString() : null;
            drawParamDblStartingAmountToString = drawParamDblStartingAmount != null
                    ? drawParamDblStartingAmount.toString() : null;
        } else {
            // With neither bit set, the second block below touches no view, so these defaults are
            // never written.
            drawParamBolAllowDrawingInProgressDataBindingUtilToBoolean = false;
            itemDrawNameTextText = null;
            drawParamDblAmountToWinToString = null;
            drawParamDblStartingAmountToString = null;
            drawParamIntAmountToWinTypeDataBindingUtilToInt = 0;
            drawParamBolNeverDrawWinTicketDataBindingUtilToBoolean = false;
        }
        if (drawDirty != 0L) {
            u0.a_2.i(this.checkBoxFirst, drawParamBolAllowDrawingInProgressDataBindingUtilToBoolean);
            u0.a_2.i(this.checkBoxSecond, drawParamBolNeverDrawWinTicketDataBindingUtilToBoolean);
            u0.b_2.i(this.inputFirst, drawParamDblAmountToWinToString);
            u0.b_2.i(this.inputSecond, itemDrawNameTextText);
            u0.b_2.i(this.inputThird, drawParamDblStartingAmountToString);
            // Comparing the positions first skips setSelection when the spinner already shows that
            // position, so an unchanged type does not reselect it.
            if (this.spinner.getSelectedItemPosition() != drawParamIntAmountToWinTypeDataBindingUtilToInt) {
                this.spinner.setSelection(drawParamIntAmountToWinTypeDataBindingUtilToInt);
            }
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
