/*
 * Opens a date picker from a button on the duplicate form by passing the host activity's support
 * fragment manager and a fixed tag to the picker's d0. Mode 0 does only that. Any other mode first
 * checks radioButton3 and clears radioButton2, which the submit handler reads as range end 1.
 * Picking a date that way therefore also selects that range option.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.datepicker.t_2;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;

import androidx.fragment.app.FragmentManager;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final t_2 picker;
    public final LotteryDuplicateFragment fragment;

    public DatePickerClickListener(LotteryDuplicateFragment fragment, t_2 picker, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                t_2 picker = this.picker;
                FragmentManager fragmentManager = this.fragment.getHostActivity().getSupportFragmentManager();
                picker.d0(fragmentManager, "LotteryDuplicateFragment");
                break;
            default:
                LotteryDuplicateFragment lotteryDuplicateFragment = this.fragment;
                lotteryDuplicateFragment.binding.radioButton3.setChecked(true);
                lotteryDuplicateFragment.binding.radioButton2.setChecked(false);
                picker = this.picker;
                fragmentManager = lotteryDuplicateFragment.getHostActivity().getSupportFragmentManager();
                picker.d0(fragmentManager, "LotteryDuplicateFragment");
        }
    }
}
