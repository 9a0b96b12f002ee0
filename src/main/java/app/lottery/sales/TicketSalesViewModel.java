/*
 * Holds the sales screen's state for one lottery and event, and drives ticket printing. The
 * constructor starts background loads of the event and lottery, and builds a live list of
 * sold-ticket groups for the lottery. printBarrelTickets walks that list to the next group with
 * tickets to print. printTickets records the request in the pending fields and either asks for
 * confirmation through messages or hands the tickets to PrinterManager. handleAction replays a
 * recorded request when the matching action arrives.
 */
package app.lottery.sales;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.e0_2;

import com.tallenix.app.BasicApp;
import app.callbacks.DispatchCallback;
import app.callbacks.DispatchTask;
import app.callbacks.LotteryRepository;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;
import app.data.CallbackDispatcher;
import com.tallenix.app.data.TicketSoldDao;
import app.data.TicketSoldQuery;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketSold;
import app.handlers.MainViewModel;
import com.tallenix.app.model.dao.TicketSoldEditionAggr;
import app.printing.PrinterManager;
import app.sync.DbTask;

import app.actions.SalesAction;
import enums.MatrixType;
import app.events.UiEvent;
import livedata.LiveTicketData;
import query.RoomQuery;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class TicketSalesViewModel extends AndroidViewModel {
    public final AppDatabase          database;
    public final TicketSoldRepository ticketSoldRepo;
    public final LiveTicketData       ticketSales;
    public final ExecutorService      executor;
    public final TicketSalesDelegate  ticketRepo;
    public final MainViewModel        appSettings;
    /**
     * Starts with an empty UiEvent; print requests, errors and confirmations for the screen are
     * posted here.
     */
    public final e0_2                 messages             = new e0_2(new UiEvent());
    public final e0_2                 statusEvents         = new e0_2();
    public       TblLottery           lottery;
    public       TblEvent             event;
    /**
     * Records which deferred print is waiting: printFromIndexBarrel sets 2, printFromIndex sets 3
     * and printTickets sets 4.
     */
    public       int                  pendingAction        = 5;
    /**
     * pendingTickets through pendingCanPrint hold the arguments of the last printTickets call, so
     * handleAction can repeat it with details enabled.
     */
    public       List<TblTicketSold>  pendingTickets       = null;
    public       Double               pendingPrice         = 0D;
    public       boolean              pendingHasDeleted    = false;
    public       boolean              pendingFilterPrinted = false;
    public       boolean              pendingCanPrint      = false;
    public       int                  selectedIndex        = -1;
    public       Consumer             completionCallback   = null;

    public TicketSalesViewModel(Application application, MainViewModel appSettings, String lotteryUuid, String eventUuid) {
        super(application);
        this.appSettings = appSettings;
        BasicApp app = (BasicApp) application;
        app.getApplicationContext();
        executor = Executors.newFixedThreadPool(2);
        database = AppDatabase.getInstance(app, app.callbackHolder);
        MultiCallbackAdapter multiCallbackAdapter = app.multiCallbackAdapter();
        LotteryRepository lotteryRepo = app.lotteryRepository();
        ticketSoldRepo = app.ticketSoldRepository();
        ticketRepo = app.ticketSalesDelegate();
        DispatchCallback eventCallback = new DispatchCallback(10, this);
        ExecutorService eventLoader = Executors.newSingleThreadExecutor();
        // Each loader runs a single task and is shut down at once. Shutdown still lets the queued
        // task run and only refuses new ones, so the thread ends after the load.
        eventLoader.submit(new DbTask(multiCallbackAdapter, eventUuid, eventCallback, 8));
        eventLoader.shutdown();
        DispatchTask lotteryCallback = new DispatchTask(10, this);
        ExecutorService lotteryLoader = Executors.newSingleThreadExecutor();
        // The event and lottery loads run on separate threads with no ordering between them, and
        // neither field is assigned in this constructor. Methods that read lottery need it set
        // before they run.
        lotteryLoader.submit(new DbTask(lotteryRepo, lotteryUuid, lotteryCallback, 15));
        lotteryLoader.shutdown();
        TicketSoldDao ticketSoldDao = new TicketSoldDao(((AppDatabase) ticketSoldRepo.target).ticketSoldDao());
        // Groups a lottery's sold tickets by group ref id, newest sale first. A group of several
        // tickets shows its lowest formatted number plus a count: three tickets whose lowest
        // number is 0012 read "0012, ... (3)", while a single ticket reads "0012". Price, print
        // counts and flags are reduced with MIN or MAX per group.
        RoomQuery query = RoomQuery.acquire(1,
                "SELECT    MIN(ts.strUuidLottery) as strUuidLottery,   ts.strTicketsGrpRefId as strTicketsGrpRefId,   SUBSTR(ts.strTicketsGrpRefId, 1, 8) as strPartialTicketsGrpRefId,   CASE     WHEN COUNT(intTicketNo) > 1 THEN CAST(MIN(ts.strFormattedTicketNo) as TEXT) || ', ... (' || COUNT(intTicketNo) || ')'     ELSE CAST(MIN(ts.strFormattedTicketNo) as TEXT)   END as strFormattedTicketNos,   MIN(dtDateSoldUtc) as dtDateSoldUtc,   MIN(ts.intPrintedCount) as intPrintedCount,   MIN(ts.intPrintedCountBarrel) as intPrintedCountBarrelMin,   MAX(ts.intPrintedCountBarrel) as intPrintedCountBarrelMax,   MIN(tc.dblPrice) as dblPrice,   MAX(ts.bolWinningTicket) as bolWinningTicket,   MIN(ts.bolDeleted) as bolDeleted,   MIN(ts.bolDeletedAck) as bolDeletedAck,   MIN(lo.param) as lotteryParam FROM TblTicketSold ts INNER JOIN TblTicketConfig tc  \tON ts.strUuidTicketConfig = tc.strUuid INNER JOIN TblLottery lo  \tON ts.strUuidLottery = lo.strUuid WHERE ts.strUuidLottery = ? GROUP BY ts.strTicketsGrpRefId ORDER BY ts.dtDateSoldUtc DESC ");
        // Binding null makes the WHERE clause compare with NULL, which matches no row in SQL, so
        // the list comes back empty.
        if (lotteryUuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, lotteryUuid);
        }
        ticketSales = ((AppDatabase) ticketSoldDao.database).d
                .a(new String[]{"TblTicketSold", "TblTicketConfig", "TblLottery"}, new TicketSoldQuery(ticketSoldDao, query, 0));
    }

    /**
     * Finds a group to barrel-print, starting at index, and passes its tickets to printTickets.
     * isParamsEvaluated limits a group to tickets whose barrel print count is 0.
     * shouldPrintUnprinted lets the search move past deleted groups and past groups that the
     * filter leaves empty. If nothing is found, a type 13 message is posted only when the search
     * started at 0 or did not scan; otherwise it ends silently. Exceptions become a type 4 event
     * carrying their message.
     */
    public final void printBarrelTickets(int index, boolean isParamsEvaluated, boolean printTicketDetails, boolean shouldPrintUnprinted) {
        boolean isNewIndex = index == 0;
        boolean shouldPrintUnprintedTickets = !isParamsEvaluated;
        try {
            if (lottery.getParam().getPrint().getBolBarrelTicketEnabled()
                    && ticketSales.getValue() != null
                    && index < ((List<TicketSoldEditionAggr>) ticketSales.getValue()).size()) {
                TicketSoldEditionAggr ticketSoldAggr = null;
                List<TblTicketSold> tblTicketSolds = null;

                while (true) {
                    // Without scanning, a deleted group at index stops the search with no tickets,
                    // which leads into the empty-result handling below.
                    if (shouldPrintUnprinted) {
                        // Skip deleted groups
                        while (index < ((List<TicketSoldEditionAggr>) ticketSales.getValue()).size()
                                && ((List<TicketSoldEditionAggr>) ticketSales.getValue()).get(index).isBolDeleted()) {
                            index++;
                        }
                    } else if (((List<TicketSoldEditionAggr>) ticketSales.getValue()).get(index).isBolDeleted()) {
                        break;
                    }

                    if (index >= ((List<TicketSoldEditionAggr>) ticketSales.getValue()).size() || index < 0) {
                        break;
                    }

                    ticketSoldAggr = ((List<TicketSoldEditionAggr>) ticketSales.getValue()).get(index);
                    if (ticketSoldAggr == null) {
                        break;
                    }

                    // Fetch the tickets sold in this group
                    tblTicketSolds = ticketSoldRepo
                            .findByLotteryAndGroup(lottery.getStrUuid(), ticketSoldAggr.getStrTicketsGrpRefId());

                    if (isParamsEvaluated) {
                        List<TblTicketSold> unprintedTickets = new ArrayList<>();
                        for (TblTicketSold ts : tblTicketSolds) {
                            if (ts.getIntPrintedCountBarrel() == 0) {
                                unprintedTickets.add(ts);
                            }
                        }
                        tblTicketSolds = unprintedTickets;
                    }

                    // Trace with both flags true, starting at 0 over [A deleted, B fully
                    // barrel-printed, C with one unprinted ticket]. A is skipped to reach index 1.
                    // B filters to nothing, so index becomes 2. C yields one ticket, so
                    // selectedIndex becomes 2.
                    if (tblTicketSolds.isEmpty() && shouldPrintUnprinted) {
                        index++;
                    } else {
                        break;
                    }
                }

                // If no tickets to print
                if (tblTicketSolds == null || tblTicketSolds.isEmpty()) {
                    if (isNewIndex || !shouldPrintUnprinted) {
                        CallbackDispatcher ticketMessage = new CallbackDispatcher(null,
                                Integer.valueOf(isParamsEvaluated ? 2132017807 : 2132017806), new Object[0], 18);
                        UiEvent uiEvent = new UiEvent(13, ticketMessage, null);
                        messages.i(uiEvent);
                        return;
                    } else {
                        return;
                    }
                }
                selectedIndex = index;
                // The arguments shift position here: !isParamsEvaluated becomes printTickets'
                // isParamsEvaluated, isParamsEvaluated becomes its shouldPrintUnprinted, and
                // shouldPrintUnprinted becomes its isLatestEdition.
                printTickets(tblTicketSolds, ticketSoldAggr.getDblPrice(), shouldPrintUnprintedTickets, printTicketDetails, isParamsEvaluated, shouldPrintUnprinted);
            }
        } catch (Exception ex) {
            UiEvent uiEvent = new UiEvent(4, ex.getMessage());
            messages.i(uiEvent);
        }
    }

    public final void clearMessage() {
        UiEvent uiEvent = new UiEvent(1, "");
        messages.i(uiEvent);
    }

    /**
     * First posts the same empty type 1 event as clearMessage. Action ordinal 8 replays, according
     * to pendingAction, printFromIndexBarrel, printFromIndex or printTickets, always with the
     * details flag true, which takes the path that skips the confirmation request. Ordinal 6
     * prints all tickets through PrinterManager, and any other action stops after the message.
     */
    public final void handleAction(SalesAction action) {
        UiEvent uiEvent = new UiEvent(1, "");
        messages.i(uiEvent);
        switch (action.ordinal()) {
            case 8:
                switch (MatrixType.ordinal(pendingAction)) {
                    case 0:
                        return;
                    case 1:
                        printFromIndexBarrel(selectedIndex, true);
                        return;
                    case 2:
                        printFromIndex(selectedIndex, true);
                        return;
                    case 3:
                        printTickets(pendingTickets, pendingPrice, pendingHasDeleted, true, pendingFilterPrinted, pendingCanPrint);
                        return;
                    default:
                        return;
                }
            case 6:
                PrinterManager.instance.printAllTickets();
                return;
            default:
        }
    }

    /**
     * Does nothing unless barrel tickets are enabled, and posts a type 11 event when
     * AppUtils.canPrint fails. Otherwise it records every argument in the pending fields; when
     * shouldPrintUnprinted is set, pendingTickets keeps only tickets never barrel-printed. With
     * printTicketDetails false and isParamsEvaluated true it stops to request confirmation,
     * posting type 8 and setting pendingAction to 4. Any other combination goes to PrinterManager,
     * with the license taken from appSettings.
     */
    public final void printTickets(List<TblTicketSold> tickets, Double price, boolean isParamsEvaluated, boolean printTicketDetails, boolean shouldPrintUnprinted, boolean isLatestEdition) {
        if (!lottery.getParam().getPrint().getBolBarrelTicketEnabled())
            return;

        if (!AppUtils.canPrint()) {
            CallbackDispatcher ticketMessage = new CallbackDispatcher(Integer.valueOf(2132017469), Integer.valueOf(2132017475), new Object[0], 18);
            UiEvent uiEvent = new UiEvent(11, ticketMessage, null);
            messages.i(uiEvent);
            return;
        }

        if (shouldPrintUnprinted) {
            pendingTickets = new ArrayList<>();
            for (TblTicketSold ts : tickets) {
                if (ts.getIntPrintedCountBarrel() == 0) {
                    pendingTickets.add(ts);
                }
            }
        } else {
            pendingTickets = tickets;
        }

        pendingPrice = price;
        pendingHasDeleted = isParamsEvaluated;
        pendingFilterPrinted = shouldPrintUnprinted;
        pendingCanPrint = isLatestEdition;

        if (!printTicketDetails && isParamsEvaluated) {
            UiEvent uiEvent = new UiEvent(8, "");
            pendingAction = 4;
            messages.i(uiEvent);
            return;
        }
        PrinterManager.instance.printTickets(tickets, event, lottery, (TblLicenseInfo) appSettings.licenseLive.getValue(), price, true,
                new ViewModelCallbacks(this, isLatestEdition, shouldPrintUnprinted));
    }

    /**
     * Without showDetails, the index is kept and confirmation is requested (type 8, pendingAction
     * 3). With it, a TicketTask in mode 3 runs on a one-off single-thread executor that shuts down
     * after the task.
     */
    public final void printFromIndex(int index, boolean showDetails) {
        selectedIndex = index;
        if (!showDetails) {
            UiEvent uiEvent = new UiEvent(8, "");
            pendingAction = 3;
            messages.i(uiEvent);
        } else {
            ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
            taskExecutor.submit(new TicketTask(this, index, 3));
            taskExecutor.shutdown();
        }
    }

    /**
     * Follows the same flow as printFromIndex, but records pendingAction 2 and runs TicketTask in
     * mode 1.
     */
    public final void printFromIndexBarrel(final int index, boolean printTicketDetails) {
        selectedIndex = index;
        if (!printTicketDetails) {
            UiEvent uiEvent = new UiEvent(8, "");
            pendingAction = 2;
            messages.i(uiEvent);
        } else {
            ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
            taskExecutor.submit(new TicketTask(this, index, 1));
            taskExecutor.shutdown();
        }
    }
}
