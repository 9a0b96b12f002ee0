/*
 * Runs one of two actions on the activity, chosen by mode. Mode 0 acts only when the current
 * license record has status 2. It asks the ticket sales delegate which lotteries need purging and
 * purges each one through TicketTaskHub, using the activity as the Context. When every purge
 * succeeds it reports the count through an ActionAdapter; otherwise it reports one formatted error
 * message. Any other mode shows a string resource through JsonMapper.showMessage;
 * DelegatingCallback posts mode 1 when a result map holds a FALSE.
 */
package app.handlers;

import android.content.Context;

import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.MainActivity;

import java.util.Iterator;
import java.util.List;

import app.async.ExceptionFormatter;
import app.callbacks.ActionAdapter;
import app.callbacks.TicketSalesDelegate;
import util.JsonMapper;
import app.data.TicketTaskHub;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public ActionRunnable(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MainActivity activity = this.activity;
                // Nothing runs while licenseLive has no value yet, so a purge cannot start before
                // the license row is loaded.
                if (activity.viewModel.licenseLive.getValue() != null
                        && ((TblLicenseInfo) activity.viewModel.licenseLive.getValue()).getIntLicenseStatus().intValue() == 2) {
                    TicketTaskHub ticketTaskHub = TicketTaskHub.instance;
                    ActionAdapter actionAdapter = new ActionAdapter(1, this);
                    // The delegate is set before the loop because both purgeLottery and the error
                    // message cast it to Context.
                    ticketTaskHub.delegate = activity;
                    // str holds the lottery being purged, so the error message names the one that
                    // failed; it stays "" if building the list itself throws.
                    String str = "";
                    try {
                        List<String> lotteriesNeedingPurge = ((TicketSalesDelegate) ticketTaskHub.items).findLotteriesNeedingPurge();
                        Iterator<String> it = lotteriesNeedingPurge.iterator();
                        while (it.hasNext()) {
                            str = it.next();
                            ticketTaskHub.purgeLottery(str, (Context) ticketTaskHub.delegate, null);
                        }
                        // The count is reported only after every purge in the list has returned,
                        // so one failure sends the message path instead.
                        actionAdapter.onRefresh(lotteriesNeedingPurge.size());
                    } catch (Exception e2) {
                        actionAdapter.onMessage(String.format(((Context) ticketTaskHub.delegate).getString(2132017428), str,
                                ExceptionFormatter.format(e2, new StringBuilder(), "\n")));
                    }
                }
                return;
            }
            default:
                MainActivity activity2 = this.activity;
                String string = activity2.getString(2132017267);
                JsonMapper.showMessage(string, activity2, activity2);
                return;

        }
    }
}
