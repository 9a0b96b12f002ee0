/*
 * Receives the millisecond value chosen in a date picker, turns it into a Date through
 * JsonMapper.toLocalTime, shows it in a form field and keeps the Date itself as that field's tag.
 * Mode 0 writes input2; any other mode writes input1.
 */
package app.dialog;

import com.google.android.material.datepicker.u_2;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;
import util.JsonMapper;
import app.util.BindingAdapters;

import java.util.Date;

public final class DateSelectedListener implements u_2<Long> {
    public final int mode;
    public final LotteryDuplicateFragment fragment;

    public DateSelectedListener(LotteryDuplicateFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void a(Long date) {
        switch (this.mode) {
            case 0:
                Long milis = JsonMapper.toLocalTime(date);
                Date selectedDate = new Date(milis.longValue());
                LotteryDuplicateFragment fragment = this.fragment;
                BindingAdapters.setDate(fragment.binding.input2, selectedDate);
                // The submit handler reads this tag, not the shown text, as the start date
                // (input2) or end date (input1).
                fragment.binding.input2.setTag(selectedDate);
                break;
            default:
                milis = JsonMapper.toLocalTime(date);
                selectedDate = new Date(milis.longValue());
                fragment = this.fragment;
                BindingAdapters.setDate(fragment.binding.input1, selectedDate);
                fragment.binding.input1.setTag(selectedDate);
        }
    }
}
