package app.receipt;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;

import java.util.Date;

import util.JsonMapper;

/**
 * The time picker of the lottery edition form. Action 0 is the picker's positive button: the
 * picked hour and minute replace those of the lottery date, whose day is kept. Any other action is
 * the time button, which shows the picker.
 */
public final class TimePickerListener implements View.OnClickListener {
    public final LotteryEditionGenFragment fragment;
    public final MaterialTimePicker picker;
    public final int action;

    public TimePickerListener(LotteryEditionGenFragment fragment, MaterialTimePicker picker, int action) {
        this.fragment = fragment;
        this.picker = picker;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The tag must already hold a Date, as DateSelectionListener also expects.
                Date date = (Date) this.fragment.binding.editLotteryDate.getTag();
                this.fragment.setDateText(JsonMapper.withTime(date, this.picker.getHour(), this.picker.getMinute()));
                break;
            }
            default:
                this.picker.show(this.fragment.h().getSupportFragmentManager(), "LotteryEditionGenFragment");
                break;
        }
    }
}
