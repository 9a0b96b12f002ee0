package app.receipt;

import android.text.Editable;
import android.text.TextWatcher;

import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;

/**
 * Watches one field of the lottery edition form; field is its index (0 name to 11 tickets sold
 * closure). Any change sets the form loading, which the fragment mirrors into the shared view
 * model.
 */
public final class LotteryEditionTextWatcher implements TextWatcher {
    public final LotteryEditionGenFragment fragment;
    public final int field;

    public LotteryEditionTextWatcher(LotteryEditionGenFragment fragment, int field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.setLoading(Boolean.TRUE);
    }
}
