/*
 * Copies each finished edit of a name field into the bound draw and reports changes to the
 * adapter.
 */
package app.receipt;

import android.text.Editable;
import android.text.TextWatcher;

import app.lottery.ui.DrawListAdapter;
import com.tallenix.app.db.entity.TblDraw;

public final class DrawNameWatcher implements TextWatcher {
    public final DrawListAdapter adapter;

    /**
     * Must be set to the row's draw before any text event arrives, because afterTextChanged writes
     * to it without a null check.
     */
    public TblDraw draw;

    public DrawNameWatcher(DrawListAdapter drawListAdapter) {
        this.adapter = drawListAdapter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.draw.setStrName(editable.toString());
        // markEdited runs only when the stored name reads back different from the text just set.
        if (!editable.toString().equals(this.draw.getStrName())) {
            this.adapter.markEdited();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
