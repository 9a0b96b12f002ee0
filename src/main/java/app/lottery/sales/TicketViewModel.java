/*
 * Keeps the state and flow for selling and printing the tickets of one lottery. The constructor
 * starts background lookups and exposes the lottery and its ticket configurations as observable
 * data. tryPrint, handleAction and the print methods check those values, the license edition and
 * printer permissions, then either post a UiEvent to messages or pass tickets to PrinterManager.
 * Later calls to handleAction rely on the step, tickets, price and confirmed fields set by earlier
 * calls. buildTicketNumber formats the next free ticket number and keeps it in nextTicketNo
 * between calls.
 */
package app.lottery.sales;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.e0_2;

import com.tallenix.app.BasicApp;
import com.tallenix.app.R;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.TblTicketSold;

import app.actions.SalesAction;
import app.sync.DbTask;
import app.callbacks.DispatchTask;
import app.callbacks.LotteryRepository;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.DrawSupport;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;
import app.compat.InsetsListener;
import app.data.CallbackDispatcher;
import app.data.ConfigDao;
import app.data.EventRepository;
import app.data.TicketConfigLoader;
import app.events.UiEvent;
import app.handlers.MainViewModel;
import app.printing.PrinterManager;
import app.receipt.ReceiptHelper;
import livedata.LiveTicketData;
import query.RoomQuery;
import enums.MatrixType;
import app.util.AppUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class TicketViewModel extends AndroidViewModel {

    public Consumer onResult = null;
    public final MainViewModel viewModel;
    public final Context context;
    public final AppDatabase database;
    public final LotteryRepository lotteryRepository;
    public final TicketSalesDelegate eventRepository;
    public final TicketSoldRepository soldRepository;

    /**
     * Both have no value until loaded; tryPrint and getTicketPrice return early while either d()
     * is null.
     */
    public final LiveTicketData lottery;
    public final LiveTicketData ticketConfigs;

    /**
     * Starts out holding an empty UiEvent.
     */
    public final e0_2 messages = new e0_2(new UiEvent());

    public TicketViewModel(Application application, MainViewModel viewModel, String lotteryUuid, String registrationUuid) {
        super(application);

        this.viewModel = viewModel;

        // The field's "" initializer runs before this constructor body even though it is declared
        // further down, so this value is the one kept.
        this.lotteryUuid = lotteryUuid;

        BasicApp app = (BasicApp) application;

        this.context = app.getApplicationContext();
        this.database = AppDatabase.getInstance(app, app.callbackHolder);
        MultiCallbackAdapter baseCallback = app.multiCallbackAdapter();

        this.lotteryRepository = app.lotteryRepository();
        TicketPresenter presenter = app.ticketPresenter();

        this.soldRepository = app.ticketSoldRepository();
        this.eventRepository = app.ticketSalesDelegate();

        {
            String uuid = registrationUuid;
            TicketSoldRepository registrationCallback = new TicketSoldRepository(10, this);
            // getClass() only makes a null adapter fail right here.
            baseCallback.getClass();
            // Each lookup gets its own single-thread executor; shutdown lets the submitted task
            // finish but refuses new ones, so the thread ends after that one task.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new DbTask(baseCallback, uuid, registrationCallback, 8));
            executor.shutdown();
        }

        this.lottery = this.lotteryRepository.observeLottery(lotteryUuid);

        String lotteryUuidStr = lotteryUuid;
        AppDatabase appDatabase = (AppDatabase) presenter.host;
        ConfigDao dao = appDatabase.ticketConfigDao();
        dao.getClass();
        // The ordering by intButtonNo is why getTicketPrice can treat a list position as a button
        // index.
        RoomQuery query = RoomQuery.acquire(1, "SELECT * FROM TblTicketConfig WHERE strUuidLottery = ? ORDER BY intButtonNo");
        // A null uuid is bound as SQL NULL, and NULL never matches with =, so the list comes back
        // empty.
        if (lotteryUuidStr == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, lotteryUuidStr);
        }
        AppDatabase roomDatabase = (AppDatabase) dao.database;
        this.ticketConfigs = roomDatabase.d.createLiveData(new String[]{"TblTicketConfig"}, new TicketConfigLoader(dao, query, 0));

        {
            String uuid = lotteryUuid;
            TicketSalesDelegate eventCallback = new TicketSalesDelegate(10, this);
            this.eventRepository.getClass();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // Same pattern as the registration lookup, but it runs task kind 28 against the event
            // repository for the lottery uuid.
            executor.submit(new DbTask(this.eventRepository, uuid, eventCallback, 28));
            executor.shutdown();
        }
    }

    /**
     * Shared between calls to buildTicketNumber: null means the next sequential number must be
     * read from the database, otherwise it holds the last number handed out.
     */
    public Integer nextTicketNo = null;

    /**
     * Loops until it finds a number that is neither stored for this lottery nor among soldTickets,
     * the tickets already picked for the current sale. It tries at most 100 candidates and returns
     * the number laid out with strFormatNumber. It reads the database synchronously on the
     * caller's thread.
     */
    public static String buildTicketNumber(TicketViewModel viewModel, TblLottery tblLottery, ArrayList soldTickets) throws Exception {
        Context context = viewModel.context;
        String lotteryUuid = viewModel.lotteryUuid;
        TicketSoldRepository repo = viewModel.soldRepository;
        Integer i = 0;
        String cleaned;
        int attempt;

        search:
        do {
            boolean hasRandomNumber = tblLottery.getParam().getNumbering().getBolRandomNumber();
            if (hasRandomNumber) {
                ReceiptHelper secondInstance = ReceiptHelper.secondInstance;
                // The range is inclusive. For example, start 1 and end 500 give rangeSize 500,
                // nextInt returns 0 to 499, and the ticket becomes 1 to 500, so the end check
                // below is not needed here.
                int rangeSize = tblLottery.getParam().getNumbering().getIntEndNumber().intValue()
                        - tblLottery.getParam().getNumbering().getIntStartNumber().intValue() + 1;
                SecureRandom random = (SecureRandom) secondInstance.primary;
                int randomOffset = random.nextInt(rangeSize);
                viewModel.nextTicketNo = tblLottery.getParam().getNumbering().getIntStartNumber().intValue() + randomOffset;
            } else {
                Integer nextTicketNo = viewModel.nextTicketNo;
                // For example, if the highest stored number is 57 the next is 58; with nothing
                // stored it is the start number. After that the cached value just goes up by one
                // on each call.
                if (nextTicketNo == null) {
                    // Continue after the highest ticket number already sold
                    AppDatabase db = (AppDatabase) ((AppDatabase) repo.target).ticketSoldDao().handler;
                    RoomQuery query = RoomQuery.acquire(1, "SELECT intTicketNo FROM TblTicketSold WHERE strUuidLottery = ? ORDER BY intTicketNo DESC LIMIT 1");
                    if (lotteryUuid == null) {
                        query.bindNull(1);
                    } else {
                        query.bindString(1, lotteryUuid);
                    }
                    db.assertNotSuspendingTransaction();
                    Cursor cursor = AppUtils.query(db, query);
                    Integer ticketNo;
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            ticketNo = cursor.getInt(0);
                        } else {
                            ticketNo = null;
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    if (ticketNo == null) {
                        viewModel.nextTicketNo = tblLottery.getParam().getNumbering().getIntStartNumber();
                    } else {
                        viewModel.nextTicketNo = ticketNo.intValue() + 1;
                    }
                } else {
                    Integer increment = nextTicketNo.intValue() + 1;
                    viewModel.nextTicketNo = increment;
                }

                // Only the sequential path can go past the end. Passing it stops the sale with the
                // max-ticket message rather than trying again.
                if (viewModel.nextTicketNo.intValue() > tblLottery.getParam().getNumbering().getIntEndNumber().intValue()) {
                    throw new Exception(context.getString(R.string.text_msg_max_ticket));
                }
            }

            Integer ticketNoStr = viewModel.nextTicketNo;
            String pattern = tblLottery.getParam().getNumbering().getStrFormatNumber();
            String ticketStr = ticketNoStr.toString();

            // Count the digit placeholders ('0' or '#') of the format
            String formatted = pattern.trim();
            // For example, the pattern "T-0000" has 4 placeholders.
            int placeholderLen = 0;
            for (int idx = 0; idx < formatted.length(); idx++) {
                if (formatted.charAt(idx) == '0' || formatted.charAt(idx) == '#') {
                    placeholderLen++;
                }
            }

            // Widen the format with '#' before the first placeholder when the number is longer
            if (ticketStr.length() > placeholderLen) {
                // The insertion point is the first '#' or '0', whichever comes first. For example,
                // "00" with number 123 becomes "#00".
                int insertPos = formatted.indexOf('#');
                if (insertPos == -1) {
                    insertPos = formatted.length();
                }
                int insertPos2 = formatted.indexOf('0');
                if (insertPos2 == -1) {
                    insertPos2 = formatted.length();
                }
                if (insertPos2 < insertPos) {
                    insertPos = insertPos2;
                }
                for (; placeholderLen < ticketStr.length(); placeholderLen++) {
                    formatted = formatted.substring(0, insertPos) + "#" + formatted.substring(insertPos);
                }
            }

            // Fill placeholders from the right; zero digits are marked '~' so they survive the cleanup
            int idx = ticketStr.length() - 1;
            while (idx >= 0) {
                char digit = ticketStr.charAt(idx);
                // Each digit goes into the rightmost remaining placeholder. For "T-0000" and 42,
                // '2' goes to index 5, giving "T-0002", then '4' to index 4, giving "T-0042".
                int insertPos = formatted.lastIndexOf('#');
                int insertPos2 = formatted.lastIndexOf('0');
                if (insertPos2 > insertPos) {
                    insertPos = insertPos2;
                }
                // A written '0' would be picked up again by lastIndexOf('0') and overwritten. For
                // example, "###" with 10 first becomes "##~", then "#1~".
                if ((char) Character.compare(digit, '0') == 0) {
                    digit = '~';
                }
                formatted = formatted.substring(0, insertPos) + digit + formatted.substring(insertPos + 1);
                idx--;
            }

            // Unused '#' slots are dropped and '~' turns back into '0': "#1~" becomes "10", and
            // "#23" from the widened example becomes "123".
            cleaned = formatted.replace('~', '0').replace("#", "");
            attempt = i.intValue() + 1;
            i = attempt;
            Integer currentTicketNo = viewModel.nextTicketNo;
            AppDatabase db = (AppDatabase) ((AppDatabase) repo.target).ticketSoldDao().handler;
            // The stored check uses the raw number, not the formatted string.
            RoomQuery query = RoomQuery.acquire(2, "SELECT EXISTS (SELECT * FROM TblTicketSold WHERE strUuidLottery = ? AND intTicketNo = ?)");
            if (lotteryUuid == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, lotteryUuid);
            }
            if (currentTicketNo == null) {
                query.bindNull(2);
            } else {
                query.bindLong(2, currentTicketNo.intValue());
            }
            db.assertNotSuspendingTransaction();
            Cursor cursor = AppUtils.query(db, query);
            Boolean exists;
            try {
                if (cursor.moveToFirst()) {
                    Integer existsVal;
                    if (cursor.isNull(0)) {
                        existsVal = null;
                    } else {
                        existsVal = cursor.getInt(0);
                    }
                    if (existsVal != null) {
                        exists = existsVal.intValue() != 0;
                    } else {
                        exists = null;
                    }
                } else {
                    exists = null;
                }
            } finally {
                cursor.close();
                query.release();
            }

            // Done once the number is neither stored nor among the tickets of this sale
            if (!exists) {
                Integer nextNo = viewModel.nextTicketNo;
                int size = soldTickets.size();
                int index = 0;
                Object sold;
                do {
                    // Reaching the end of soldTickets with no match means the candidate is free,
                    // so the outer loop is left and cleaned is returned.
                    if (index >= size) {
                        break search;
                    }
                    sold = soldTickets.get(index);
                    index++;
                } while (!((TblTicketSold) sold).getIntTicketNo().equals(nextNo));
            }
        } while (attempt <= 100);

        // attempt reaches 101 only when all 100 candidates were taken; a free number found on
        // attempt 100 still returns.
        if (attempt > 100) {
            throw new Exception(context.getString(R.string.text_msg_max_ticket));
        }

        return cleaned;
    }



    /**
     * Receives the permission list whenever a print or refresh path finds a permission missing.
     */
    public final e0_2 permissionMessages = new e0_2();

    public String lotteryUuid = "";

    public TblEvent event;
    public Integer soldCount = 0;

    /**
     * Set to 1 by printTicketFlow and to 4 by printBarrelTickets. handleAction uses it to decide
     * what its cases 0 and 8 do.
     */
    public int step = 5;

    public List tickets = null;
    public Double price = 0.0;
    public Boolean confirmed = Boolean.FALSE;

    public static String[] requiredPermissions() {
        String[] permissions;
        // From API 31 Bluetooth needs scan and connect permissions. Older releases need fine
        // location to scan for Bluetooth devices.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
        } else {
            permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        }
        return permissions;
    }

    /**
     * 1 means tryPrint asked for the permissions, 2 means refreshSoldTickets did, so the grant
     * result can be traced back to its caller.
     */
    public int permissionState = 0;

    public final void resetState() {
        UiEvent message = new UiEvent(1, "");
        // Posts the same reset event that handleAction sends before it handles any action.
        this.messages.i(message);
    }

    public String clientName = "";
    public String clientPhone = "";

    /**
     * Checks run in a fixed order: data loaded, license sales limit, printer permissions, then
     * optional client info. Only after all of them pass does it submit a background task through
     * EventRepository for this lottery.
     */
    public final void tryPrint(Integer ticketCount, boolean askClientInfo) {
        if (ticketConfigs.d() == null) {
            return;
        }
        if (lottery.d() == null) {
            return;
        }

        // Kept so that handleAction case 7 can call again with the same count after the client
        // info step.
        pendingCount = ticketCount;

        // Sales limit of the licensed edition
        boolean canUsePro = AppUtils.licenseInfo == null ? Boolean.FALSE : AppUtils.licenseInfo.isTrialEdition().booleanValue() ? soldCount < 10 ? Boolean.TRUE : Boolean.FALSE : AppUtils.licenseInfo.isBasicEdition().booleanValue() ? soldCount < 75 ? Boolean.TRUE : Boolean.FALSE : AppUtils.licenseInfo.isStandardEdition().booleanValue() ? soldCount < 400 ? Boolean.TRUE : Boolean.FALSE : AppUtils.licenseInfo.isProfessionalEdition().booleanValue() ? soldCount < 800 ? Boolean.TRUE : Boolean.FALSE : AppUtils.licenseInfo.isUltimateEdition().booleanValue() ? soldCount < 1000000 ? Boolean.TRUE : Boolean.FALSE : Boolean.FALSE;
        // Editions are checked in the order trial, basic, standard, professional, ultimate, with
        // limits of 10, 75, 400, 800 and 1000000. For example, a standard edition with soldCount
        // 400 is blocked. No license, or none of these editions, also blocks the sale.
        if (!canUsePro) {
            UiEvent m = new UiEvent(11, new CallbackDispatcher(R.string.text_notice
                    , R.string.text_msg_sales_ticket_max_reached, new Object[0], 18), null);

            messages.i(m);
            return;
        }

        String[] permissions = requiredPermissions();

        boolean printerPermissionsMissing = false;
        for (String permission : permissions) {
            // A nonzero result from a_2.z is treated as a missing permission, so one missing
            // permission is enough to stop.
            if (android.support.v4.media.session.a_2.z(context, permission) != 0) {
                printerPermissionsMissing = true;
                break;
            }
        }
        if (printerPermissionsMissing) {
            permissionState = 1;
            permissionMessages.i(requiredPermissions());
            return;
        }

        // Passing false for askClientInfo, as handleAction case 7 does, skips this prompt.
        if (askClientInfo && (((TblLottery) lottery.d()).getParam().getSales().getBolAskForClientName() || ((TblLottery) lottery.d()).getParam().getSales().getBolAskForClientPhone())) {
            messages.i(new UiEvent(7, ""));
            return;
        }

        DispatchTask callback = new DispatchTask(11, this);
        EventRepository eventRepo = EventRepository.getInstance();
        ReceiptHelper dataUpdateTask = new ReceiptHelper(this, 5, callback);
        eventRepo.submitAsync(lotteryUuid, dataUpdateTask);
    }

    /**
     * Uses ticketCount as a position in the ticket configurations ordered by button number. It
     * returns -1.0 when the data is not loaded or the position is past the end; for example, 3
     * configurations and ticketCount 3 give -1.0.
     */
    public final Double getTicketPrice(Integer ticketCount) {
        b0_2 tc = ticketConfigs;
        if (tc.d() == null) {
            return -1.0;
        }
        if (lottery.d() == null) {
            return -1.0;
        }
        if (((List) tc.d()).size() <= ticketCount) {
            return -1.0;
        }
        TblTicketConfig config = (TblTicketConfig) ((List) tc.d()).get(ticketCount);
        return config.getDblPrice();
    }

    public int pendingCount;

    /**
     * The action is dispatched by ordinal. Ordinals 1, 3, 4 and any above 8 only reset the
     * messages.
     */
    public final void handleAction(SalesAction action) {
        UiEvent m = new UiEvent(1, "");
        this.messages.i(m);
        switch (action.ordinal()) {
            case 0:
                // Only acts right after printTicketFlow set step to 1. It then prints straight
                // away without asking again.
                if (step == 1) {
                    printTicketFlow(false, true, true, false);
                }
                break;
            case 2:
                // Skipped once the client info is confirmed, which printBarrelTickets records in
                // confirmed.
                if (!confirmed) {
                    printTicketFlow(true, true, true, false);
                }
                break;
            case 5:
                TblLicenseInfo licenseInfo = (TblLicenseInfo) viewModel.licenseLive.getValue();

                // Reprints the barrel tickets with the tickets, event and price stored by the last
                // printBarrelTickets or kept by the other flows.
                printBarrelTickets(tickets, event, (TblLottery) lottery.d(), licenseInfo, price, confirmed, true);
                break;
            case 6:
                PrinterManager.instance.printAllTickets();
                break;
            case 7:
                tryPrint(pendingCount, false);
                break;
            case 8:
                // MatrixType.toIndex maps step to a case. Index 0 runs the flow that prints
                // without confirmation in the background, index 3 prints barrel tickets, and other
                // values do nothing.
                int cm = MatrixType.toIndex(step);
                if (cm == 0) {
                    printTicketFlow(false, false, true, false);
                } else if (cm == 3) {
                    TblLicenseInfo li = (TblLicenseInfo) viewModel.licenseLive.getValue();

                    printBarrelTickets(tickets, event, (TblLottery) lottery.d(), li, price, confirmed, true);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Does nothing unless barrel tickets are both enabled and set to print. If AppUtils blocks
     * barrel printing, it posts a notice and stops.
     */
    public final void printBarrelTickets(List tkts, TblEvent evt, TblLottery lottery, TblLicenseInfo licenseInfo, Double price, boolean clientInfoConfirmed, boolean printNow) {

        Boolean barrelEnabled = lottery.getParam().getPrint().getBolBarrelTicketEnabled() && lottery.getParam().getPrint().getBolPrintBarrelTicket();
        if (!barrelEnabled) {
            return;
        }
        boolean barrelAllowed = AppUtils.isBarrelPrintAllowed();
        if (!barrelAllowed) {
            CallbackDispatcher message = new CallbackDispatcher(R.string.text_notice, R.string.text_msg_auto_barrel_impossible, new Object[0], 18);
            messages.i(new UiEvent(11, message, null));
            return;

        } else {
            // Stored so that handleAction cases 5 and 8 can print the same tickets again later.
            tickets = tkts;
            this.price = price;
            confirmed = clientInfoConfirmed;
            UiEvent m;

            // With printNow false, a confirmed sale moves to step 4 and posts event 8. Otherwise
            // it asks for a barrel-print confirmation with event 9.
            if (!printNow) {
                if (clientInfoConfirmed) {
                    m = new UiEvent(8, "");
                    step = 4;
                } else {
                    CallbackDispatcher message2 = new CallbackDispatcher(R.string.text_lb_print_barrel_confirm, R.string.text_msg_text_print_barrel_confirm, new Object[0], 18);
                    m = new UiEvent(9, message2, null);
                }
                messages.i(m);
            } else {
                PrinterManager.instance.printTickets(tkts, evt, lottery, licenseInfo, price, false, new InsetsListener(this, clientInfoConfirmed));
            }
        }
    }

    /**
     * Prints the client ticket when that is enabled. Otherwise it prints barrel tickets when those
     * are enabled. If neither is enabled, it posts event 12 with the tickets attached.
     */
    public final void printClientTickets(ArrayList list, TblEvent evt, TblLottery lottery, TblLicenseInfo licenseInfo, TblClient client, Double price, Boolean clientInfoConfirmed) {
        if (lottery.getParam().getPrint().getBolPrintClientTicket() || (lottery.getParam().getPrint().getBolBarrelTicketEnabled() && lottery.getParam().getPrint().getBolPrintBarrelTicket())) {
            if (lottery.getParam().getPrint().getBolPrintClientTicket()) {
                // The callback carries the lottery, tickets, event, license, price and
                // confirmation into the step that runs after the client ticket prints.
                PrintCallback printCallback = new PrintCallback(this, lottery, list, evt, licenseInfo, price, clientInfoConfirmed);
                PrinterManager.instance.printClientTicket(list, evt, lottery, licenseInfo, client, price, printCallback);
            } else {
                printBarrelTickets(list, evt, lottery, licenseInfo, price, clientInfoConfirmed, true);
            }
        } else {
            UiEvent m = new UiEvent(12, "");
            m.tickets = list;
            messages.i(m);
        }
    }

    public final void refreshSoldTickets() {
        // Trial editions and a missing license skip the refresh without any message.
        Boolean proVer = AppUtils.licenseInfo == null ? Boolean.FALSE : AppUtils.licenseInfo.isTrialEdition().booleanValue() ? Boolean.FALSE : Boolean.TRUE;
        if (!proVer.booleanValue()) {
            return;
        }
        String[] permissions = requiredPermissions();
        for (String permission : permissions) {
            if (android.support.v4.media.session.a_2.z(context, permission) != 0) {
                // Stops at the first missing permission, after recording that the refresh asked
                // for it.
                permissionState = 2;
                permissionMessages.i(requiredPermissions());
                return;
            }
        }
        FragmentTaskHandler task = new FragmentTaskHandler(10, this);
        TicketSoldRepository repo = soldRepository;
        repo.getClass();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Runs task kind 22 for this lottery's sold tickets on a one-off thread.
        executor.submit(new DbTask(repo, lotteryUuid, task, 22));
        executor.shutdown();
    }

    /**
     * Chooses between a confirmation prompt, a background validation task, an immediate print
     * event, or a background print task.
     */
    public final void printTicketFlow(boolean askConfirmation, boolean immediatePrint, boolean systemValidated, boolean skipPermissionCheck) {
        // The pro-version validation check applies only when asking for confirmation with
        // immediate printing and the permission check is not skipped.
        if (!skipPermissionCheck && askConfirmation && immediatePrint) {
            Boolean proVer = AppUtils.isPrintValidationAllowed();
            if (!proVer.booleanValue()) {
                CallbackDispatcher message = new CallbackDispatcher(R.string.text_notice, R.string.text_notice_validation_pro_version, new Object[0], 18);
                this.messages.i(new UiEvent(11, message, null));
                return;
            }
        }

        if (askConfirmation) {
            step = 1;
            // When the system has already validated, a confirmation dialog is posted; otherwise
            // task kind 21 runs on the sold-ticket repository first.
            if (systemValidated) {
                UiEvent t = new UiEvent(5, new CallbackDispatcher(R.string.text_lb_confirm, R.string.text_msg_sales_print_ticket_confirm, new Object[0], 18), null);
                messages.i(t);
            } else {
                DrawSupport task = new DrawSupport(11, this);
                TicketSoldRepository repo = this.soldRepository;
                repo.getClass();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new DbTask(repo, lotteryUuid, task, 21));
                executor.shutdown();
            }
        } else {
            if (immediatePrint) {
                step = 1;
                messages.i(new UiEvent(8, ""));
            } else {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // This is the DispatchTask in this package, not the imported callback class of the
                // same name.
                executor.submit(new app.lottery.sales.DispatchTask(0, this));
                executor.shutdown();
            }
        }
    }
}
