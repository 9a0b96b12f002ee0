/*
 * Gathers what the lottery status screen shows and prints its sales report. The constructor takes
 * LiveData from the application's repositories for the event, the lottery and the sales aggregate.
 * It also builds the query whose rows back ticketsLiveData. publishSummary combines those four
 * values with pendingMode, which TaskRunner type 0 sets off the main thread. It then sends a
 * report built for whichever printer type ReceiptHelper reports.
 */
package app.ui.lotterystatus;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.e0_2;

import com.tallenix.app.BasicApp;
import app.callbacks.DrawSupport;
import app.callbacks.LotteryRepository;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;
import app.data.TicketSoldAggrQuery;
import app.data.TicketSoldSumDao;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import app.events.UiEvent;
import com.tallenix.app.model.dao.TicketSoldSumAggr;
import app.printing.PrinterManager;
import app.receipt.ReceiptHelper;

import o1.n_2;
import o1.q_2;

import java.util.List;
import java.util.Timer;
import java.util.function.Consumer;

/**
 * Holds the LiveData for one lottery and its event. Construction starts a once-per-second tick
 * that refreshes consumedTimeLiveData, until the view model is cleared.
 */
public final class LotteryStatusViewModel extends a_2 {
    /**
     * One row per TblTicketConfig of the lottery, ordered by intButtonNo, taken from the SQL
     * below.
     */
    public final q_2 ticketsLiveData;
    public final q_2 lotteryLiveData;
    public final q_2 soldSumLiveData;
    public final q_2 eventLiveData;
    /**
     * Starts at 0 and is rewritten by PeriodicTask type 0 on each tick where lotteryLiveData holds
     * a lottery.
     */
    public final e0_2 consumedTimeLiveData;
    public final e0_2 stateLiveData;
    public final e0_2 messageLiveData;
    /**
     * 0 until TaskRunner type 0 stores countVoidedByLottery here. publishSummary passes it to
     * buildSalesReport as the mode argument.
     */
    public int pendingMode;
    public Consumer callback;
    public final TicketSoldRepository repository;
    public final Timer timer;

    public LotteryStatusViewModel(Application application, String lotteryUuid, String eventUuid) {
        super(application);
        this.consumedTimeLiveData = new e0_2(Integer.valueOf(0));
        this.stateLiveData = new e0_2(new UiEvent());
        this.messageLiveData = new e0_2();
        this.pendingMode = 0;
        this.timer = new Timer();
        this.callback = null;
        BasicApp app = (BasicApp) application;
        MultiCallbackAdapter eventSource = app.getEventRepository();
        LotteryRepository lotterySource = app.getLotteryRepository();
        TicketSalesDelegate salesSource = app.ticketSalesDelegate();
        this.repository = app.getTicketSoldRepository();
        this.eventLiveData = eventSource.observeEvent(eventUuid);
        this.lotteryLiveData = lotterySource.loadLottery(lotteryUuid);
        TicketSoldSumDao dao = ((AppDatabase) salesSource.target).ticketSoldSumDao();
        dao.getClass();
        // For each ticket config of the lottery, the query left-joins its sold-sum row. When hits
        // are present, sales are price times hits and tickets sold are tickets per config times
        // hits; otherwise all three totals are 0. For example, price 2.5, 10 tickets and 4 hits
        // give sales 10.0 and 40 tickets sold. strUuidEvent is always NULL, and the single ? is
        // bound below.
        n_2 query = n_2.a(1,
                "SELECT   NULL AS strUuidEvent,   MAX(tc.strUuidLottery) AS strUuidLottery,   CASE     WHEN (MAX(tss.intNbrOfHits) IS NOT NULL) THEN SUM(tc.dblPrice * tss.intNbrOfHits)     ELSE 0   END as dblSales,   CASE     WHEN (MAX(tss.intNbrOfHits) IS NOT NULL) THEN SUM(tc.intNumberTickets * tss.intNbrOfHits)     ELSE 0   END as intTicketsSold,   CASE     WHEN (MAX(tss.intNbrOfHits) IS NOT NULL) THEN tss.intNbrOfHits     ELSE 0   END as intNbrOfHits,   MAX(tc.dblPrice) as dblPrice,   MAX(tc.intNumberTickets) as intNumberTickets FROM TblTicketConfig tc   LEFT JOIN TblTicketSoldSum tss ON tc.strUuidLottery = tss.strUuidLottery AND tc.strUuid = tss.strUuidTicketConfig WHERE   tc.strUuidLottery = ? GROUP BY   tc.strUuid ORDER BY tc.intButtonNo ASC");
        // With a null uuid, tc.strUuidLottery = ? can never be true under SQL null rules, so the
        // query returns no rows.
        if (lotteryUuid == null) {
            query.g(1);
        } else {
            query.f(1, lotteryUuid);
        }
        this.ticketsLiveData = dao.database.d.a(new String[]{"TblTicketConfig", "TblTicketSoldSum"}, new TicketSoldAggrQuery(dao, query, 0));
        this.soldSumLiveData = salesSource.observeSalesAggregate(lotteryUuid);
        // The first tick comes after 1 second and the next ones every 1000 ms, all on the Timer's
        // own background thread, never on the main thread.
        timer.schedule(new PeriodicTask(0, this), 1000L, 1000L);
    }

    @Override
    public final void onCleared() {
        // Cancelling stops future ticks; a tick already running still completes.
        this.timer.cancel();
    }

    /**
     * Does nothing until tickets, sold sum, event and lottery all hold values. If permissions are
     * missing, requiredPermissions goes to the delegate's onError and nothing prints. Otherwise
     * the report is sent as text for printer type 0 or as bytes for type 1. Any exception reaches
     * the DrawSupport as UiEvent type 4. If neither type matches, nothing is sent and no callback
     * fires.
     */
    public final void publishSummary() {
        if (this.ticketsLiveData.d() != null && this.soldSumLiveData.d() != null && this.eventLiveData.d() != null && this.lotteryLiveData.d() != null) {
            PrinterManager printer = PrinterManager.instance;
            List tickets = (List) this.ticketsLiveData.d();
            TicketSoldSumAggr soldSum = (TicketSoldSumAggr) this.soldSumLiveData.d();
            TblEvent event = (TblEvent) this.eventLiveData.d();
            TblLottery lottery = (TblLottery) this.lotteryLiveData.d();
            // pendingMode is read once per print, so a value set later by TaskRunner affects only
            // the next call.
            int mode = this.pendingMode;
            TicketSalesDelegate delegate = new TicketSalesDelegate(12, this);
            if (!PrinterManager.hasPermissions(printer.context)) {
                delegate.onError(PrinterManager.requiredPermissions());
            } else {
                DrawSupport printCallback = new DrawSupport(14, delegate);

                try {
                    if (ReceiptHelper.thirdInstance.isPrinterType0()) {
                        printer.sendText(printer.getEscPosPrinter().buildSalesReport(tickets, soldSum, event, lottery, mode), printCallback);
                    } else if (ReceiptHelper.thirdInstance.isPrinterType1()) {
                        printer.sendBytes(printer.getBluetoothPrinter().buildSalesReport(tickets, soldSum, event, lottery, mode), printCallback);
                    }
                } catch (Exception e) {
                    printCallback.onFailure(new UiEvent(4, e.getMessage()));
                }
            }
        }
    }
}
