package app.ui.adapter;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.e0_2;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.model.dao.DrawByLotteryAggr;
import com.tallenix.app.model.dao.TicketSoldByLotteryAggr;

import java.util.List;
import java.util.function.Consumer;

import app.data.DrawDao;
import app.data.DrawQueryCallable;
import app.data.TicketSoldAggrQuery;
import app.data.TicketSoldSumDao;
import app.events.UiEvent;
import app.listener.TransferListener;
import app.printing.PrinterManager;
import app.receipt.ReceiptHelper;
import o1.n_2;
import o1.q_2;

/**
 * View model of the event summary (EventFragment): the event, the sales and the prizes of each of
 * its lotteries, and the totals worked out from them: 0 sales, 1 fees, 2 prizes, 3 balance,
 * 4 net share in percent, 5 balance after fees, 6 net share after fees in percent. refresh()
 * prints the summary, or asks for the printer permissions first.
 */
public final class ConfigHolder extends a_2 implements TransferListener {
    public final String eventUuid;
    public final q_2 eventLiveData;
    // TicketSoldByLotteryAggr rows, one per lottery of the event.
    public final q_2 listsLiveData;
    // DrawByLotteryAggr rows, one per lottery of the event.
    public final q_2 mainListLiveData;
    public final e0_2 permissionsLiveData = new e0_2();
    public final e0_2 messages = new e0_2();
    public final e0_2 amountLiveData = new e0_2();
    public final e0_2 emptyLiveData = new e0_2();
    public final e0_2 countLiveData = new e0_2();
    public final e0_2 dateLiveData = new e0_2();
    public final e0_2 titleLiveData = new e0_2();
    public final e0_2 totalLiveData = new e0_2();
    public final e0_2 priceLiveData = new e0_2();

    public ConfigHolder(Application application, String eventUuid) {
        super(application);
        this.eventUuid = eventUuid;
        BasicApp app = (BasicApp) application;
        this.eventLiveData = app.getEventRepository().observeEvent(eventUuid);
        AppDatabase database = (AppDatabase) app.ticketSalesDelegate().target;
        TicketSoldSumDao soldSumDao = database.ticketSoldSumDao();
        // Sales per lottery are dblPrice × intNbrOfHits summed over its ticket configs; a lottery
        // with no sales gives 0.
        n_2 salesQuery = n_2.a(1,
                "SELECT lot.strUuidEvent AS strUuidEvent, lot.strUuid AS strUuidLottery, lot.strName AS strNameLottery, "
                + "SUM(CASE WHEN tss.intNbrOfHits IS NOT NULL THEN tc.dblPrice * tss.intNbrOfHits ELSE 0 END) AS dblSales, "
                + "SUM(CASE WHEN tss.intNbrOfHits IS NOT NULL THEN tc.intNumberTickets * tss.intNbrOfHits ELSE 0 END) AS intTicketsSold, "
                + "SUM(CASE WHEN tss.intNbrOfHits IS NOT NULL THEN tss.intNbrOfHits ELSE 0 END) AS intNbrOfHits, "
                + "lot.param AS param "
                + "FROM TblLottery lot LEFT JOIN TblTicketConfig tc ON tc.strUuidLottery = lot.strUuid "
                + "LEFT JOIN TblTicketSoldSum tss ON tss.strUuidLottery = tc.strUuidLottery AND tss.strUuidTicketConfig = tc.strUuid "
                + "WHERE lot.strUuidEvent = ? GROUP BY lot.strUuid ORDER BY lot.dtLotteryDateUtc ASC");
        bind(salesQuery, eventUuid);
        this.listsLiveData = soldSumDao.database.d.a(new String[]{"TblLottery", "TblTicketConfig", "TblTicketSoldSum"},
                new TicketSoldAggrQuery(soldSumDao, salesQuery, 2));
        DrawDao drawDao = database.drawDao();
        // Prizes per lottery are the amounts won by its draws; draws not yet won count 0.
        n_2 prizesQuery = n_2.a(1,
                "SELECT lot.strUuidEvent AS strUuidEvent, lot.strUuid AS strUuidLottery, lot.strName AS strNameLottery, "
                + "SUM(IFNULL(d.dblAmountWon, 0)) AS dblAmountWon "
                + "FROM TblLottery lot LEFT JOIN TblDraw d ON d.strUuidLottery = lot.strUuid "
                + "WHERE lot.strUuidEvent = ? GROUP BY lot.strUuid ORDER BY lot.dtLotteryDateUtc ASC");
        bind(prizesQuery, eventUuid);
        this.mainListLiveData = database.d.a(new String[]{"TblLottery", "TblDraw"},
                new DrawQueryCallable(drawDao, prizesQuery, 2));
    }

    private static void bind(n_2 query, String eventUuid) {
        // A null uuid binds SQL NULL, which matches no lottery.
        if (eventUuid == null) {
            query.g(1);
        } else {
            query.f(1, eventUuid);
        }
    }

    /** Works out the seven totals once both lists are loaded. */
    public final void refreshSummaries() {
        List sales = (List) listsLiveData.d();
        List prizes = (List) mainListLiveData.d();
        if (sales == null || prizes == null) {
            return;
        }
        double totalSales = 0.0;
        double totalFees = 0.0;
        for (Object o : sales) {
            TicketSoldByLotteryAggr aggr = (TicketSoldByLotteryAggr) o;
            totalSales += aggr.getDblSales() == null ? 0.0 : aggr.getDblSales();
            Double fees = aggr.getCalculatedFees();
            totalFees += fees == null ? 0.0 : fees;
        }
        double totalWon = 0.0;
        for (Object o : prizes) {
            Double won = ((DrawByLotteryAggr) o).getDblAmountWon();
            totalWon += won == null ? 0.0 : won;
        }
        double balance = totalSales - totalWon;
        double balanceAfterFees = balance - totalFees;
        amountLiveData.i(totalSales);
        emptyLiveData.i(totalFees);
        countLiveData.i(totalWon);
        dateLiveData.i(balance);
        titleLiveData.i(totalSales == 0.0 ? 0.0 : balance * 100.0 / totalSales);
        totalLiveData.i(balanceAfterFees);
        priceLiveData.i(totalSales == 0.0 ? 0.0 : balanceAfterFees * 100.0 / totalSales);
    }

    /**
     * Prints the event summary. Without the printer permissions it only asks for them (the fragment
     * launches the request and calls refresh again once granted). Nothing happens until the event
     * and both lists are loaded.
     */
    public final void refresh() {
        PrinterManager printer = PrinterManager.instance;
        if (!PrinterManager.hasPermissions(printer.context)) {
            permissionsLiveData.i(PrinterManager.requiredPermissions());
            return;
        }
        TblEvent event = (TblEvent) eventLiveData.d();
        List sales = (List) listsLiveData.d();
        List prizes = (List) mainListLiveData.d();
        if (event == null || sales == null || prizes == null) {
            return;
        }
        refreshSummaries();
        Double totalSales = (Double) amountLiveData.d();
        Double totalFees = (Double) emptyLiveData.d();
        Double totalWon = (Double) countLiveData.d();
        Double balance = (Double) dateLiveData.d();
        Double netShare = (Double) titleLiveData.d();
        Double balanceAfterFees = (Double) totalLiveData.d();
        Double netShareAfterFees = (Double) priceLiveData.d();
        try {
            // Printer type 0 receives text and type 1 receives bytes.
            if (ReceiptHelper.thirdInstance.isPrinterType0()) {
                printer.sendText(printer.getEscPosPrinter().buildDailySummary(event, sales, prizes, totalSales, totalFees,
                        totalWon, balance, netShare, balanceAfterFees, netShareAfterFees), this);
            } else if (ReceiptHelper.thirdInstance.isPrinterType1()) {
                printer.sendBytes(printer.getBluetoothPrinter().buildDailyReport(event, sales, prizes, totalSales, totalFees,
                        totalWon, balance, netShare, balanceAfterFees, netShareAfterFees), this);
            }
        } catch (Exception e) {
            onFailure(new UiEvent(4, e.getMessage()));
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(UiEvent evt) {
        messages.i(evt);
    }

    @Override
    public void onFailure(UiEvent evt) {
        messages.i(evt);
    }

    @Override
    public void onConfirm(UiEvent evt, Consumer responseCallback) {
        messages.i(evt);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }
}
