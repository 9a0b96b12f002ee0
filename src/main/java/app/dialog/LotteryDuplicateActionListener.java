/*
 * Handles clicks on the duplicate form's recurrence controls: every mode hides the keyboard and
 * then calls updateFormVisibility for the current choices. Modes 3, 4, 5 and the default branch
 * also keep two pairs of radio buttons exclusive by hand, checking one and clearing its partner
 * before the refresh.
 */
package app.dialog;

import android.view.View;

import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;
import util.JsonMapper;

public final class LotteryDuplicateActionListener implements View.OnClickListener {
    public final int mode;
    public final LotteryDuplicateFragment fragment;

    public LotteryDuplicateActionListener(LotteryDuplicateFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LotteryDuplicateFragment fragment;
        switch (this.mode) {
            // Modes 0 to 2 change no button; they only hide the keyboard and refresh the visible
            // sections.
            case 0:
                fragment = this.fragment;
                JsonMapper.hideKeyboard(fragment.getHostContext(), fragment.getView());
                fragment.updateFormVisibility();
                return;
            case 1:
                fragment = this.fragment;
                JsonMapper.hideKeyboard(fragment.getHostContext(), fragment.getView());
                fragment.updateFormVisibility();
                return;
            case 2:
                fragment = this.fragment;
                JsonMapper.hideKeyboard(fragment.getHostContext(), fragment.getView());
                fragment.updateFormVisibility();
                return;
            // radioButton5 and radioButton4 form one pair: the submit handler maps radioButton5
            // checked to daily pattern 1 and anything else to 2. Mode 4 selects the other side.
            case 3:
                LotteryDuplicateFragment lotteryDuplicateFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryDuplicateFragment.getHostContext(), lotteryDuplicateFragment.getView());
                // Clearing the partner here keeps only one button of the pair checked.
                lotteryDuplicateFragment.binding.radioButton5.setChecked(true);
                lotteryDuplicateFragment.binding.radioButton4.setChecked(false);
                lotteryDuplicateFragment.updateFormVisibility();
                return;
            case 4:
                lotteryDuplicateFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryDuplicateFragment.getHostContext(), lotteryDuplicateFragment.getView());
                lotteryDuplicateFragment.binding.radioButton5.setChecked(false);
                lotteryDuplicateFragment.binding.radioButton4.setChecked(true);
                lotteryDuplicateFragment.updateFormVisibility();
                return;
            // radioButton3 and radioButton2 are the range-end pair: radioButton3 checked becomes
            // range end 1 on submit, otherwise 2. The default branch below selects radioButton2.
            case 5:
                lotteryDuplicateFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryDuplicateFragment.getHostContext(), lotteryDuplicateFragment.getView());
                lotteryDuplicateFragment.binding.radioButton3.setChecked(true);
                lotteryDuplicateFragment.binding.radioButton2.setChecked(false);
                lotteryDuplicateFragment.updateFormVisibility();
                return;
            default:
                lotteryDuplicateFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryDuplicateFragment.getHostContext(), lotteryDuplicateFragment.getView());
                lotteryDuplicateFragment.binding.radioButton3.setChecked(false);
                lotteryDuplicateFragment.binding.radioButton2.setChecked(true);
                lotteryDuplicateFragment.updateFormVisibility();
        }
    }
}
