/*
 * Parses a starting-amount field as a double into the bound draw's parameters after each edit and
 * tells the adapter when the field changed.
 */
package app.receipt;

import android.text.Editable;
import android.text.TextWatcher;

import app.lottery.ui.DrawListAdapter;
import com.tallenix.app.db.entity.TblDraw;

public final class DrawStartingAmountWatcher implements TextWatcher {
    public final DrawListAdapter adapter;

    /**
     * Must point at the row's draw before text events arrive; afterTextChanged dereferences it and
     * its param without checks.
     */
    public TblDraw draw;

    public DrawStartingAmountWatcher(DrawListAdapter drawListAdapter) {
        this.adapter = drawListAdapter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!editable.toString().equals("")) {
            try {
                this.draw.getParam().setDblStartingAmount(Double.parseDouble(editable.toString()));
            } catch (NumberFormatException e) {
                return;
            }
            // Compared with Double.toString of the stored value: typing "12" reads back "12.0" and
            // triggers markEdited, while typing "12.0" does not.
            if (!editable.toString().equals(this.draw.getParam().getDblStartingAmount().toString())) {
                this.adapter.markEdited();
                return;
            }
            return;
        }
        // Clearing the field stores 0.0 and always marks the adapter edited.
        this.draw.getParam().setDblStartingAmount(Double.valueOf(0.0d));
        this.adapter.markEdited();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
