/*
 * Receives the Long chosen in a date picker callback and writes it into one of three fragments,
 * picked by mode. Each mode first passes the value through JsonMapper.toLocalMillis and wraps the
 * result in a Date. Modes 0 and 1 put that Date into a date text view and its tag. The default
 * mode merges it with the time already held in the lottery date tag and hands the result to
 * setDateText.
 */
package event;

import com.google.android.material.datepicker.u_2;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;
import com.tallenix.app.ui.event.edition.EventEditionFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;

import java.util.Calendar;
import java.util.Date;

import app.util.BindingAdapters;
import util.JsonMapper;
import z0.w_2;

public final class DateSelectionListener implements u_2<Long> {
    public final int mode;
    /**
     * Must be an EventDuplicateFragment for mode 0, an EventEditionFragment for mode 1 and a
     * LotteryEditionGenFragment otherwise, or the cast in a() fails.
     */
    public final w_2 fragment;

    public DateSelectionListener(int i, w_2 fragment) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void a(Long l) {
        int i = this.mode;
        w_2 fragment = this.fragment;
        switch (i) {
            case 0:
                Long lK = JsonMapper.toLocalMillis(l);
                Date date = new Date(lK.longValue());
                // Mode 0 also sets the picked date as the copies' date. Mode 1 updates
                // only the text and tag.
                EventDuplicateFragment eventDuplicateFragment = (EventDuplicateFragment) fragment;
                BindingAdapters.setDate(eventDuplicateFragment.binding.dateText, date);
                eventDuplicateFragment.binding.dateText.setTag(date);
                eventDuplicateFragment.cloneViewModel.setExpiry(date);
                break;
            case 1:
                Long lK2 = JsonMapper.toLocalMillis(l);
                Date date2 = new Date(lK2.longValue());
                EventEditionFragment eventEditionFragment = (EventEditionFragment) fragment;
                BindingAdapters.setDate(eventEditionFragment.binding.mFirstInput, date2);
                eventEditionFragment.binding.mFirstInput.setTag(date2);
                break;
            default:
                // Keep the hour and minute already shown, change only the day
                LotteryEditionGenFragment lotteryEditionGenFragment = (LotteryEditionGenFragment) fragment;
                // The tag must already hold a Date. Its hour and minute are passed to
                // JsonMapper.withTime together with the picked day; for example, a tag at 18:30
                // supplies 18 and 30.
                Date date3 = (Date) lotteryEditionGenFragment.binding.editLotteryDate.getTag();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date3);
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE.
                int i2 = calendar.get(11);
                int i3 = calendar.get(12);
                Long lK3 = JsonMapper.toLocalMillis(l);
                lotteryEditionGenFragment.setDateText(JsonMapper.withTime(new Date(lK3.longValue()), i2, i3));
                break;
        }
    }
}
