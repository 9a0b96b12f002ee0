/*
 * Handles three unrelated value callbacks chosen by mode, each casting host to the fragment type
 * it expects. Mode 0 takes a Date for the duplicate form's end field and stores it as input1's
 * tag. It then builds a fresh picker preset to that date, wired to imageButton1 and writing back
 * into input1. Mode 1 stores a sold-ticket aggregate in a DrawResultFragment and sends an empty
 * Message to its handler. The default mode sets a dialog fragment's view as its dialog's content.
 */
package app.dialog;

import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.f0;

import com.google.android.material.datepicker.t_2;
import app.lottery.ui.DrawResultFragment;
import com.tallenix.app.model.dao.TicketSoldSumAggr;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;

import java.util.AbstractCollection;
import java.util.Date;

import fragments.BaseDialogFragment;
import fragments.BaseFragment;
import androidx.lifecycle.LifecycleOwner;
import picker.MaterialDatePickerBuilder;

public final class LotteryDuplicateStateObserver implements f0 {
    public final int mode;
    public final BaseFragment host;

    public LotteryDuplicateStateObserver(int mode, BaseFragment host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void a(Object obj) {
        Date date;
        t_2 picker;
        DateSelectedListener listener;
        AbstractCollection onPositiveButtonClickListeners;
        switch (this.mode) {
            case 0:
                date = (Date) obj;
                LotteryDuplicateFragment lotteryDuplicateFragment = (LotteryDuplicateFragment) this.host;
                // Because the tag is set first, the submit handler sees this date as the end date
                // even if the picker is never opened.
                lotteryDuplicateFragment.binding.input1.setTag(date);
                MaterialDatePickerBuilder builder = MaterialDatePickerBuilder.newBuilder();
                builder.theme = 2132017774;
                builder.selection = date.getTime();
                picker = builder.build();
                // Mode 1 of DatePickerClickListener also selects radioButton3, so opening this
                // picker selects range end 1.
                lotteryDuplicateFragment.binding.imageButton1.setOnClickListener(new DatePickerClickListener(lotteryDuplicateFragment, picker, 1));
                onPositiveButtonClickListeners = picker.t0;
                onPositiveButtonClickListeners.clear();
                listener = new DateSelectedListener(lotteryDuplicateFragment, 1);
                onPositiveButtonClickListeners.add(listener);
                return;
            case 1:
                TicketSoldSumAggr aux = (TicketSoldSumAggr) obj;
                DrawResultFragment drawResultFragment = (DrawResultFragment) this.host;
                drawResultFragment.ticketSoldSum = aux;
                // The message carries no data; ticketSoldSum is assigned just before it is sent.
                Message message = new Message();
                drawResultFragment.handler.sendMessage(message);
                return;
            default:
                LifecycleOwner dialog = (LifecycleOwner) obj;
                BaseDialogFragment oObjectsContainerDialog = (BaseDialogFragment) (Object) this.host;
                if (dialog != null && oObjectsContainerDialog.getShowsDialog()) {
                    View view = oObjectsContainerDialog.requireView();
                    // A view that already has a parent cannot become dialog content, so this
                    // throws IllegalStateException. The log line is written only when debug
                    // logging is enabled for the FragmentManager tag.
                    if (view.getParent() != null) {
                        throw new IllegalStateException("DialogFragment can not be attached to a container view");
                    } else if (oObjectsContainerDialog.dialog != null) {
                        if (Log.isLoggable("FragmentManager", 3)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + oObjectsContainerDialog.dialog);
                        }
                        oObjectsContainerDialog.dialog.setContentView(view);
                    }
                }
        }
    }
}
