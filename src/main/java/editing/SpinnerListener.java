package editing;

import android.view.View;
import android.widget.AdapterView;

import com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment;

/**
 * Selection listener of LotteryEditionPrintFragment's spinners: kind 0 the before-print spinner,
 * paired with defaultEnabled, kind 1 the row count spinner, paired with initialized. Each flag
 * starts true and swallows the first selection, the one the spinner reports when it is first laid
 * out with its loaded value; later selections mark the screen busy.
 */
public final class SpinnerListener implements AdapterView.OnItemSelectedListener {
    public final LotteryEditionPrintFragment fragment;
    public final int kind;

    public SpinnerListener(LotteryEditionPrintFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                if (this.fragment.defaultEnabled) {
                    this.fragment.defaultEnabled = false;
                } else {
                    this.fragment.setBusy(Boolean.TRUE);
                }
                break;
            default:
                if (this.fragment.initialized) {
                    this.fragment.initialized = false;
                } else {
                    this.fragment.setBusy(Boolean.TRUE);
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
