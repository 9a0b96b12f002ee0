/*
 * Click listener that shows a date picker over one of three fragments. The mode chooses the
 * fragment type it is cast to. The picker's d0 is then called with that fragment's
 * h().getSupportFragmentManager() and a tag equal to the fragment's class name.
 */
package event;

import android.view.View;

import com.google.android.material.datepicker.t_2;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;
import com.tallenix.app.ui.event.edition.EventEditionFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;

import z0.w_2;

public final class DialogOpenListener implements View.OnClickListener {
    public final int mode;
    public final w_2 fragment;
    public final t_2 picker;

    /**
     * Arguments come in the order fragment, picker, mode, unlike DateSelectionListener, which
     * takes the mode first.
     */
    public DialogOpenListener(w_2 fragment, t_2 picker, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        t_2 picker = this.picker;
        w_2 fragment = this.fragment;
        switch (i) {
            case 0:
                EventDuplicateFragment eventDuplicateFragment = (EventDuplicateFragment) fragment;
                picker.d0(eventDuplicateFragment.h().getSupportFragmentManager(), "EventDuplicateFragment");
                break;
            case 1:
                EventEditionFragment eventEditionFragment = (EventEditionFragment) fragment;
                picker.d0(eventEditionFragment.h().getSupportFragmentManager(), "EventEditionFragment");
                break;
            // Any mode other than 0 and 1 treats the fragment as a LotteryEditionGenFragment.
            default:
                LotteryEditionGenFragment lotteryEditionGenFragment = (LotteryEditionGenFragment) fragment;
                picker.d0(lotteryEditionGenFragment.h().getSupportFragmentManager(), "LotteryEditionGenFragment");
                break;
        }
    }
}
