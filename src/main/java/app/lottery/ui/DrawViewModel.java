package app.lottery.ui;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.e0_2;

import com.tallenix.app.BasicApp;
import com.tallenix.app.data.TicketSoldDao;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.model.dao.TicketSoldSumAggr;

import app.callbacks.DrawSupport;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.TicketSoldRepository;
import app.data.TicketSoldQuery;
import app.events.UiEvent;
import app.listener.TransferListener;
import app.printing.PrinterManager;
import app.receipt.ReceiptHelper;
import livedata.LiveTicketData;
import o1.q_2;
import persistence.TrackingLiveData;
import query.RoomQuery;

import java.util.List;
import java.util.function.Consumer;

/**
 * State of the draw results screen (DrawResultFragment) for one lottery of one event: the draws,
 * the lottery and event, the sales total, the unapproved (deleted but not yet acknowledged) sold
 * tickets, and the print flow of the winners report.
 */
public final class DrawViewModel extends a_2 {
    public final DrawSupport drawRepository;
    public final TicketSoldRepository repository;

    public final TrackingLiveData event;
    public final LiveTicketData lottery;
    public final q_2 draws;
    /** The sales total of the lottery (TicketSoldSumAggr). */
    public final LiveTicketData statusMessage;
    /** The count of unapproved tickets (UnapprovedTicketsSold). */
    public final LiveTicketData ticketsSold;
    /** The unapproved tickets themselves (List of TblTicketSold). */
    public final LiveTicketData unapprovedTicketsSold;

    /** Permissions the printer still needs (String[]); the fragment launches the request. */
    public final e0_2 permissionsRequest = new e0_2();
    /** Print flow state (UiEvent) shown by the fragment as progress, error or info dialogs. */
    public final e0_2 printState = new e0_2(new UiEvent());

    // The print listener (FragmentTaskHandler) and the dialog callbacks reach the same two streams
    // under these names.
    public final e0_2 messages = printState;
    public final e0_2 uiEvents = printState;
    public final e0_2 errors = permissionsRequest;

    /** Reply to the question the printer is waiting on; used once, then cleared. */
    public Consumer pendingAction = null;

    public DrawViewModel(Application application, String lotteryUuid, String eventUuid) {
        super(application);
        BasicApp app = (BasicApp) application;
        this.drawRepository = app.drawSupport();
        this.repository = app.getTicketSoldRepository();

        this.event = app.getEventRepository().observeEvent(eventUuid);
        this.lottery = app.getLotteryRepository().observeLottery(lotteryUuid);
        this.draws = this.drawRepository.observeDrawsByLottery(lotteryUuid);
        this.statusMessage = app.ticketSalesDelegate().observeSalesAggregate(lotteryUuid);

        TicketSoldDao ticketSoldDao = new TicketSoldDao(((AppDatabase) this.repository.target).ticketSoldDao());
        AppDatabase database = (AppDatabase) ticketSoldDao.database;
        // Unapproved tickets are the deleted ones whose deletion is not acknowledged yet; the
        // approval sets bolDeletedAck on them.
        RoomQuery countQuery = RoomQuery.acquire(1, "SELECT COUNT(*) AS intUnapprovedTicketsCount FROM TblTicketSold WHERE strUuidLottery = ? AND bolDeleted = 1 AND bolDeletedAck = 0");
        RoomQuery listQuery = RoomQuery.acquire(1, "SELECT * FROM TblTicketSold WHERE strUuidLottery = ? AND bolDeleted = 1 AND bolDeletedAck = 0 ORDER BY intTicketNo");
        if (lotteryUuid == null) {
            countQuery.bindNull(1);
            listQuery.bindNull(1);
        } else {
            countQuery.bindString(1, lotteryUuid);
            listQuery.bindString(1, lotteryUuid);
        }
        this.ticketsSold = database.d.a(new String[]{"TblTicketSold"}, new TicketSoldQuery(ticketSoldDao, countQuery, 1));
        this.unapprovedTicketsSold = database.d.a(new String[]{"TblTicketSold"}, new TicketSoldQuery(ticketSoldDao, listQuery, 2));
    }

    /**
     * Prints the winners report: the sales, the lottery fees (negated) and what is left to win,
     * then every draw. Does nothing until the draws, the event and the lottery have loaded.
     * Without printer permissions they are asked for through permissionsRequest instead.
     */
    public final void printTickets(Double fees, Double netIncome) {
        List draws = (List) this.draws.d();
        TblEvent tblEvent = (TblEvent) this.event.d();
        TblLottery tblLottery = (TblLottery) this.lottery.d();
        if (draws == null || tblEvent == null || tblLottery == null) {
            return;
        }
        TicketSoldSumAggr soldSum = (TicketSoldSumAggr) this.statusMessage.d();
        Double income = soldSum == null || soldSum.getDblSales() == null ? 0.0 : soldSum.getDblSales();

        PrinterManager printer = PrinterManager.instance;
        FragmentTaskHandler listener = new FragmentTaskHandler(7, this);
        if (!PrinterManager.hasPermissions(printer.context)) {
            listener.onError(PrinterManager.requiredPermissions());
            return;
        }
        // The printer reports through TransferListener; each call goes on to the view model's
        // listener.
        TransferListener printCallback = new TransferListener() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(UiEvent evt) {
                listener.onSuccess(evt);
            }

            @Override
            public void onFailure(UiEvent evt) {
                listener.onFailure(evt);
            }

            @Override
            public void onConfirm(UiEvent evt, Consumer responseCallback) {
                listener.onConfirm2(evt, responseCallback);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onFinish() {
            }
        };
        try {
            // Printer type 0 receives text and type 1 receives bytes.
            if (ReceiptHelper.thirdInstance.isPrinterType0()) {
                printer.sendText(printer.getEscPosPrinter().buildWinnersReport(income, fees, netIncome, draws, tblEvent, tblLottery), printCallback);
            } else if (ReceiptHelper.thirdInstance.isPrinterType1()) {
                printer.sendBytes(printer.getBluetoothPrinter().buildDrawReceipt(income, fees, netIncome, draws, tblEvent, tblLottery), printCallback);
            }
        } catch (Exception e) {
            listener.onFailure(new UiEvent(4, e.getMessage()));
        }
    }
}
