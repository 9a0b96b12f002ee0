package editing;

import android.widget.CompoundButton;

import com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment;

/**
 * Listens to one check box of LotteryEditionPrintFragment (kind 0 barrel phone, 1 client name,
 * 2 client phone, 3 symbol, 4 client ticket, 5 barrel ticket). A change enables or disables the
 * dependent fields and marks the screen busy.
 */
public final class CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LotteryEditionPrintFragment fragment;
    public final int kind;

    public CheckListener(LotteryEditionPrintFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The field states depend on several boxes, so every kind recomputes all of them.
        this.fragment.updateFieldStates();
        this.fragment.setBusy(Boolean.TRUE);
    }
}
