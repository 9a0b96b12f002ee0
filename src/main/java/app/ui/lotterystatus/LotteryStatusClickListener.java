/*
 * Routes clicks on the lottery status screen to one of five actions, chosen by the type code fixed
 * at construction. Types 0 and 2 submit async work keyed by the fragment's lotteryUuid to
 * EventRepository. Type 1 asks the view model to print the sales summary. Type 3 passes the
 * lottery and event uuids in a Bundle to l_2. Any other type sends a status update for the current
 * lottery to ReceiptPrinter. Every branch reads the owning LotteryStatusFragment's fields and view
 * model at click time, not at construction.
 */
package app.ui.lotterystatus;

import android.os.Bundle;
import android.view.View;

import app.callbacks.FragmentTaskHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSoldRepository;
import app.data.EventRepository;
import app.data.ReceiptPrinter;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;

import java.util.Date;

import z7.l_2;

public final class LotteryStatusClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0, 1, 2 and 3 each have a case, and any other value takes the
     * default branch.
     */
    public final int type;
    public final LotteryStatusFragment fragment;

    public LotteryStatusClickListener(LotteryStatusFragment ticketSalesFragment, int i) {
        this.type = i;
        this.fragment = ticketSalesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // FragmentTaskHandler is given this listener as its target, so the async result is
                // tied back to this fragment.
                EventRepository.getInstance().submitAsync(this.fragment.lotteryUuid, new FragmentTaskHandler(11, this));
                return;
            case 1:
                // Prints nothing unless tickets, sold sum, event and lottery all hold values; see
                // publishSummary.
                this.fragment.lotteryStatusViewModel.publishSummary();
                return;
            case 2:
                EventRepository.getInstance().submitAsync(this.fragment.lotteryUuid, new TicketPresenter(12, this));
                return;
            case 3: {
                LotteryStatusFragment ticketSalesFragment = this.fragment;
                // fragment.h() must return a MainActivity, or this cast throws ClassCastException.
                MainActivity activity = (MainActivity) ticketSalesFragment.h();
                String lotteryUuid = ticketSalesFragment.lotteryUuid;
                String eventUuid = ticketSalesFragment.eventUuid;
                activity.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("strUuidLottery", lotteryUuid);
                bundle.putString("strUuidEvent", eventUuid);
                bundle.putInt("CallerId", 2131362418);
                l_2.u(activity).b(2131362419, bundle, null);
                return;
            }
            default: {
                LotteryStatusFragment ticketSalesFragment = this.fragment;
                // A null consumed time ends the click with no effect, before the lottery is read.
                if (ticketSalesFragment.lotteryStatusViewModel.consumedTimeLiveData.d() == null) {
                    return;
                }
                TblLottery lo = (TblLottery) ticketSalesFragment.lotteryStatusViewModel.lotteryLiveData.d();
                ReceiptPrinter printer2 = ReceiptPrinter.instance;
                TicketSoldRepository ticketSoldRepository = new TicketSoldRepository(12, this);
                printer2.getClass();
                // Adds the time elapsed since dtLastStart to the stored total: 60000 ms stored and
                // a start 5000 ms ago give 65000. The elapsed long is narrowed to int before the
                // add.
                long diff = new Date().getTime() - lo.getDtLastStart().getTime();
                Integer time = lo.getIntConsumedTimeMs().intValue() + (int) diff;
                // Sends status 2 with the recomputed time and keeps the old dtLastStart, unlike
                // the dialog listener's status 1 update, which keeps the stored time and stamps a
                // new start.
                printer2.updateLotteryStatus(lo, 2, time, lo.getDtLastStart(), Boolean.FALSE, ticketSoldRepository);
                return;
            }
        }
    }
}
