/*
 * Reacts to selections in the duplicate form's spinners by hiding the keyboard, switching a radio
 * pair and calling updateFormVisibility. Mode 0 checks radioButton2 and clears radioButton3, as
 * the action listener's default branch does. Any other mode checks radioButton5 and clears
 * radioButton4, like that listener's mode 3. When nothing is selected, an empty method runs and
 * nothing changes.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;
import util.JsonMapper;

public final class LotteryDuplicateSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final LotteryDuplicateFragment fragment;

    public LotteryDuplicateSpinnerListener(LotteryDuplicateFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private void onSpinnerIdleA(final AdapterView<?> adapterView) {
    }

    private void onSpinnerIdleB(final AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(final AdapterView adapterView, final View view, final int n, final long n2) {
        switch (this.mode) {
            case 0:
                final LotteryDuplicateFragment lotteryDuplicateFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryDuplicateFragment.getHostContext(), lotteryDuplicateFragment.getView());
                // A selection in a mode 0 spinner moves the range pair to radioButton2, which the
                // submit handler reads as range end 2.
                lotteryDuplicateFragment.binding.radioButton3.setChecked(false);
                lotteryDuplicateFragment.binding.radioButton2.setChecked(true);
                lotteryDuplicateFragment.updateFormVisibility();
                return;
            default:
                final LotteryDuplicateFragment lotteryDuplicateFragment2 = this.fragment;
                JsonMapper.hideKeyboard(lotteryDuplicateFragment2.getHostContext(), lotteryDuplicateFragment2.getView());
                // Other modes move the daily pair to radioButton5, which is read on submit as
                // daily pattern 1.
                lotteryDuplicateFragment2.binding.radioButton5.setChecked(true);
                lotteryDuplicateFragment2.binding.radioButton4.setChecked(false);
                lotteryDuplicateFragment2.updateFormVisibility();
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView adapterView) {
        switch (this.mode) {
            case 0:
                this.onSpinnerIdleA(adapterView);
                break;
            default:
                this.onSpinnerIdleB(adapterView);
        }
    }
}
