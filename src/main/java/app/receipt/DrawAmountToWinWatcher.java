package app.receipt;

import android.text.Editable;
import android.text.TextWatcher;

import app.lottery.ui.DrawListAdapter;
import com.tallenix.app.db.entity.TblDraw;

/**
 * Writes the edited amount-to-win text into the bound draw's parameters. draw must be set before
 * the first text change, since every path uses it.
 */
public final class DrawAmountToWinWatcher implements TextWatcher {
    public final DrawListAdapter adapter;

    public TblDraw draw;

    public DrawAmountToWinWatcher(DrawListAdapter drawListAdapter) {
        this.adapter = drawListAdapter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Empty text stores 0.0 and selects all. Non-empty text that does not yet parse as a
        // double (such as "." or "-") is left unstored until it does.
        if (!editable.toString().equals("")) {
            double amount;
            try {
                amount = Double.parseDouble(editable.toString());
            } catch (NumberFormatException e) {
                return;
            }
            this.draw.getParam().setDblAmountToWin(amount);
            // Compared with Double.toString of the stored value: "5" reads back "5.0", so
            // markEdited runs, while typing "5.0" does not.
            if (!editable.toString().equals(this.draw.getParam().getDblAmountToWin().toString())) {
                this.adapter.markEdited();
                return;
            }
            return;
        }
        this.draw.getParam().setDblAmountToWin(Double.valueOf(0.0d));
        this.adapter.markEdited();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
