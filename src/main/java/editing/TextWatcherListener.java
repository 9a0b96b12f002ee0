package editing;

import android.text.Editable;
import android.text.TextWatcher;

import com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment;

/**
 * Watches one input of LotteryEditionPrintFragment (kind 0 barrel ticket info, 1 client ticket
 * header, 2 client ticket info, 3 client ticket footer): any edit marks the screen busy, so leaving
 * it asks about unsaved changes.
 */
public final class TextWatcherListener implements TextWatcher {
    public final LotteryEditionPrintFragment fragment;
    public final int kind;

    public TextWatcherListener(LotteryEditionPrintFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.fragment.setBusy(Boolean.TRUE);
    }
}
