package app.lottery.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.data.EntityInsertAdapter;
import app.util.AppUtils;

import backend.BackendServer;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblParam;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.param.LotteryParam;
import com.tallenix.app.db.entity.param.LotteryPrmClosing;
import com.tallenix.app.db.entity.param.LotteryPrmFees;
import com.tallenix.app.db.entity.param.LotteryPrmNumbering;
import com.tallenix.app.db.entity.param.LotteryPrmPrint;
import com.tallenix.app.db.entity.param.LotteryPrmSales;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesFragment;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The selling screen, behind the licence check: a licensed client's started lottery is opened from
 * the lottery status screen's sell button and a tap on a ticket pack sells it.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketSalesTest {
    static BackendServer backend;

    final String clientUuid = UUID.randomUUID().toString();
    final String eventUuid = UUID.randomUUID().toString();
    final String lotteryUuid = UUID.randomUUID().toString();
    org.robolectric.android.controller.ActivityController<MainActivity> controller;
    MainActivity activity;
    boolean printClientTicket = true;
    boolean barrelTickets = false;
    boolean printBarrelTickets = false;
    AppDatabase db;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = com.tallenix.app.ui.event.LicensedStart.startBackend();
        }
    }

    /**
     * Ends the screen, so that its observers do not outlive the test's rows, and drops the printer
     * a test found (as a change of the printer settings does).
     */
    @org.junit.After
    public void closeApp() {
        app.printing.PrinterManager.instance.release();
        if (controller != null) {
            controller.pause().stop().destroy();
            idle();
        }
    }

    @Test
    public void sellTwoPacks() throws Exception {
        LotteryTicketSalesFragment sales = openSalesScreen(1, 0);
        ListView packs = sales.binding.listView;
        assertEquals(2, packs.getAdapter().getCount());

        tapPack(packs, 0);
        waitFor(() -> count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ?") == 1);
        sales.lastUpdated = null; // the screen drops a second tap within one second
        tapPack(packs, 1);
        waitFor(() -> count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ?") == 4);

        assertEquals(2, count("SELECT COUNT(*) FROM tblTicketSoldSum WHERE strUuidLottery = ?"));
        assertEquals(2, count("SELECT COUNT(DISTINCT strTicketsGrpRefId) FROM tblTicketSold WHERE strUuidLottery = ?"));
        waitFor(() -> count("SELECT COUNT(*) FROM tblTransaction WHERE strElementType = 'TICKETS_SOLD' AND strJsonNewValues LIKE '%' || ? || '%'") == 2);
        // Both sales went to printing: with no printer paired, the print job asks to try again.
        waitFor(() -> dialogShowing(application().getString(com.tallenix.app.R.string.printer_not_found_message)));
    }

    /**
     * A lottery that prints no tickets shows the sold ones in a list; the menu's "last sale" shows
     * them again, or says that nothing was sold yet.
     */
    @Test
    public void ticketsListedWhenNotPrinted() throws Exception {
        printClientTicket = false;
        LotteryTicketSalesFragment sales = openSalesScreen(1, 0);
        activity.onOptionsItemSelected(menuItem(2131362675));
        waitFor(() -> application().getString(0x7f14008d).equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));

        tapPack(sales.binding.listView, 1);
        waitFor(() -> ticketList(sales) != null);
        assertEquals("001, 002, \n003", ((android.widget.TextView) ticketList(sales).getView().findViewById(com.tallenix.app.R.id.tvTickets)).getText().toString());
        ticketList(sales).getView().findViewById(com.tallenix.app.R.id.btnConfirm).performClick();
        waitFor(() -> ticketList(sales) == null);

        activity.onOptionsItemSelected(menuItem(2131362675));
        waitFor(() -> ticketList(sales) != null);
        assertEquals("001, 002, \n003", ((android.widget.TextView) ticketList(sales).getView().findViewById(com.tallenix.app.R.id.tvTickets)).getText().toString());
    }

    static Fragment ticketList(Fragment screen) {
        Fragment dialog = screen.getParentFragmentManager().findFragmentByTag("display_tickets_dlg");
        return dialog != null && dialog.isAdded() && dialog.getView() != null ? dialog : null;
    }

    /** A lottery that asks for the client: the name and phone typed in go on the sold tickets. */
    @Test
    public void clientInfoGoesOnTheTickets() throws Exception {
        LotteryTicketSalesFragment sales = openSalesScreen(1, 0, true);
        tapPack(sales.binding.listView, 1);
        waitFor(() -> sales.getParentFragmentManager().findFragmentByTag("client_info_dlg") != null);
        assertEquals(0, count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ?"));
        View dialog = sales.getParentFragmentManager().findFragmentByTag("client_info_dlg").getView();
        ((android.widget.EditText) dialog.findViewById(com.tallenix.app.R.id.etName)).setText("Ann Lee");
        ((android.widget.EditText) dialog.findViewById(com.tallenix.app.R.id.etPhone)).setText("555-0100");
        dialog.findViewById(com.tallenix.app.R.id.btnConfirm).performClick();
        waitFor(() -> count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ? AND strWinnerName = 'Ann Lee' AND strWinnerPhone = '555-0100'") == 3);
    }

    /**
     * With no printer, the print job asks whether to try again: OK retries (the question comes
     * back), Cancel ends the job (it does not).
     */
    @Test
    public void printerPromptRetriesAndCancels() throws Exception {
        LotteryTicketSalesFragment sales = openSalesScreen(1, 0);
        tapPack(sales.binding.listView, 0);
        String prompt = application().getString(com.tallenix.app.R.string.printer_not_found_message);
        waitFor(() -> dialogShowing(prompt));
        androidx.appcompat.app.AlertDialog first = dialogWith(prompt);
        first.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogWith(prompt) != null && dialogWith(prompt) != first);

        dialogWith(prompt).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Thread.sleep(1000);
        idle();
        assertTrue(dialogWith(prompt) == null);
    }

    /**
     * Closure by ticket count (4 tickets): a pack that would pass the limit is refused, the pack
     * that reaches it is sold and closes the lottery, and a later pack is refused as closed.
     */
    @Test
    public void closureRefusesSales() throws Exception {
        LotteryTicketSalesFragment sales = openSalesScreen(1, 4);
        ListView packs = sales.binding.listView;
        tapPack(packs, 1);
        waitFor(() -> count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ?") == 3);
        printJobsAsked(1);

        sales.lastUpdated = null;
        tapPack(packs, 1);
        waitFor(() -> dialogShowing(application().getString(0x7f140012)));
        assertEquals(3, count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ?"));

        sales.lastUpdated = null;
        tapPack(packs, 0);
        waitFor(() -> count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ?") == 4);
        waitFor(() -> count("SELECT intStatus FROM tblLottery WHERE strUuid = ?") == 3);
        printJobsAsked(2);

        sales.lastUpdated = null;
        tapPack(packs, 0);
        waitFor(() -> dialogShowing(application().getString(0x7f14000a)));
        assertEquals(4, count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ?"));
    }

    /**
     * The menu's "cancel the last sale" asks for confirmation, then for the security code of the
     * global params: a wrong code is refused and leaves the sale, the right one voids it.
     */
    @Test
    public void securityCodeGuardsCancellingTheLastSale() throws Exception {
        LotteryTicketSalesFragment sales = openSalesScreen(1, 0);
        tapPack(sales.binding.listView, 1);
        waitFor(() -> count("SELECT COUNT(*) FROM tblTicketSoldSum WHERE strUuidLottery = ?") == 1);
        printJobsAsked(1);

        activity.onOptionsItemSelected(menuItem(2131362676));
        idle();
        String title = application().getString(2132017459);
        waitFor(() -> dialogWith(title) != null);
        dialogWith(title).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> sales.getParentFragmentManager().findFragmentByTag("security_code_dlg") != null);
        TicketModeDialog codeDialog = (TicketModeDialog) sales.getParentFragmentManager().findFragmentByTag("security_code_dlg");
        android.widget.EditText code = codeDialog.getView().findViewById(com.tallenix.app.R.id.pwd);
        View ok = codeDialog.getView().findViewById(com.tallenix.app.R.id.ok);

        code.setText("1111");
        ok.performClick();
        idle();
        assertEquals(application().getString(com.tallenix.app.R.string.app_wrong_passcode), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(codeDialog.isAdded());
        assertEquals(0, count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ? AND bolDeleted = 1"));

        code.setText("4321");
        ok.performClick();
        waitFor(() -> count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ? AND bolDeleted = 1") == 3);
        waitFor(() -> count("SELECT COUNT(*) FROM tblTicketSoldSum WHERE strUuidLottery = ?") == 0);
        assertTrue(!codeDialog.isAdded());
        assertEquals("The last sale was cancelled.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * The sales list (LotteryTicketSalesEditFragment): a sale's tickets are viewed from its action
     * menu; it is voided through the menu and the security code, which takes it off the sums, then
     * reactivated, which puts it back.
     */
    @Test
    public void voidAndReactivateASale() throws Exception {
        LotteryTicketSalesFragment sales = openSalesScreen(1, 0);
        tapPack(sales.binding.listView, 1);
        waitFor(() -> count("SELECT SUM(intNbrOfHits) FROM tblTicketSoldSum WHERE strUuidLottery = ?") == 1);
        licensedAgain();

        activity.onOptionsItemSelected(menuItem(2131362671));
        waitFor(() -> find(com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment.class) != null);
        com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment list =
                (com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment) find(com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment.class);

        pickAction(list, 100002);
        waitFor(() -> ticketList(list) != null);
        assertEquals("001, 002, \n003", ((android.widget.TextView) ticketList(list).getView().findViewById(com.tallenix.app.R.id.tvTickets)).getText().toString());
        ticketList(list).getView().findViewById(com.tallenix.app.R.id.btnConfirm).performClick();
        idle();

        chooseAction(list, 100000);
        enterSecurityCode(list);
        waitFor(() -> count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ? AND bolDeleted = 1") == 3);
        waitFor(() -> count("SELECT COUNT(*) FROM tblTicketSoldSum WHERE strUuidLottery = ?") == 0);

        rowShows(list, "CANCELLED (NOT APPROVED)");
        chooseAction(list, 100001);
        enterSecurityCode(list);
        waitFor(() -> count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ? AND bolDeleted = 0") == 3);
        waitFor(() -> count("SELECT SUM(intNbrOfHits) FROM tblTicketSoldSum WHERE strUuidLottery = ?") == 1);
    }

    /**
     * The sales list's reprints on the Bluetooth printer: a sale's client ticket again, the barrel
     * tickets of the sale that were not printed (one of its three was), all its barrel tickets,
     * and the menu's barrel tickets of all sales; the sale's row shows each state.
     */
    @Test
    public void reprintFromTheSalesList() throws Exception {
        barrelTickets = true;
        LotteryTicketSalesFragment sales = openSalesScreen(1, 0);
        app.printing.PrinterManagerTest.Printed printed = app.printing.PrinterManagerTest.connectPrinter((com.tallenix.app.BasicApp) application());
        tapPack(sales.binding.listView, 0);
        waitFor(() -> count("SELECT SUM(intPrintedCount) FROM tblTicketSold WHERE strUuidLottery = ?") == 1);
        sales.lastUpdated = null;
        tapPack(sales.binding.listView, 1);
        waitFor(() -> count("SELECT SUM(intPrintedCount) FROM tblTicketSold WHERE strUuidLottery = ?") == 4);
        licensedAgain();
        activity.onOptionsItemSelected(menuItem(2131362671));
        waitFor(() -> find(com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment.class) != null);
        com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment list =
                (com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment) find(com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment.class);

        rowShows(list, "BARREL NOT PRINTED");
        int sold = printed.text().length();
        pickAction(list, 100003);
        waitFor(() -> count("SELECT SUM(intPrintedCount) FROM tblTicketSold WHERE strUuidLottery = ?") == 7);
        String client = printed.text().substring(sold);
        assertTrue(client, client.contains("Lottery") && client.contains("002") && client.contains("003") && client.contains("004"));
        rowShows(list, "PRINTED TWICE");

        Executors.newSingleThreadExecutor().submit(() -> db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE tblTicketSold SET intPrintedCountBarrel = 1 WHERE strUuidLottery = ? AND intTicketNo = 3", new Object[]{lotteryUuid}))).get();
        rowShows(list, "BARREL PARTLY PRINTED");
        int reprinted = printed.text().length();
        pickAction(list, 100005);
        // Barrel tickets print one a second (a timer on the main looper): let its clock run
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ? AND intPrintedCountBarrel = 1") == 3;
        });
        String barrel = printed.text().substring(reprinted);
        assertTrue(barrel, barrel.contains("002") && barrel.contains("004") && !barrel.contains("003"));

        // "Reprint barrel tickets" asks for the security code, then prints the three again
        pickAction(list, 100004);
        enterSecurityCode(list);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ? AND intPrintedCountBarrel = 2") == 3;
        });
        rowShows(list, "BARREL PRINTED TWICE");

        // The menu's "reprint all barrel tickets": the same, for every sale of the list
        activity.onOptionsItemSelected(menuItem(2131362669));
        enterSecurityCode(list);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ? AND intPrintedCountBarrel = 3") == 3
                    && count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ? AND intPrintedCountBarrel = 1") == 1;
        });
        rowShows(list, "BARREL PRINTED 3 TIMES");
        // The menu's "print all missing barrel tickets" finds none and says so
        activity.onOptionsItemSelected(menuItem(2131362670));
        waitFor(() -> "The barrel tickets are all printed.".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    /**
     * After a sale the lottery asks whether to print its barrel tickets: Cancel closes the prompt,
     * which stays closed on return to the screen; OK prints the sale's barrel tickets.
     */
    @Test
    public void barrelPromptPrintsTheSalesBarrelTickets() throws Exception {
        barrelTickets = printBarrelTickets = true;
        LotteryTicketSalesFragment sales = openSalesScreen(1, 0);
        app.printing.PrinterManagerTest.connectPrinter((com.tallenix.app.BasicApp) application());
        String prompt = application().getString(com.tallenix.app.R.string.text_msg_text_print_barrel_confirm);
        tapPack(sales.binding.listView, 0);
        waitFor(() -> dialogShowing(prompt));
        com.tallenix.app.ui.MainActivityTest.tap(dialogWith(prompt).getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertTrue(dialogWith(prompt) == null);
        activity.onOptionsItemSelected(menuItem(2131362671));
        waitFor(() -> find(com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment.class) != null);
        activity.navigateUp();
        waitFor(() -> find(LotteryTicketSalesFragment.class) != null && find(LotteryTicketSalesFragment.class).isResumed());
        assertTrue(dialogWith(prompt) == null);

        sales.lastUpdated = null;
        tapPack(sales.binding.listView, 1);
        waitFor(() -> dialogShowing(prompt));
        com.tallenix.app.ui.MainActivityTest.tap(dialogWith(prompt).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ? AND intPrintedCountBarrel = 1") == 3;
        });
        assertEquals(1, count("SELECT COUNT(*) FROM tblTicketSold WHERE strUuidLottery = ? AND intPrintedCountBarrel = 0"));
    }

    /** Waits until the first sale of the list shows the state. */
    void rowShows(com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment list, String state) throws Exception {
        waitFor(() -> list.binding.mRecyclerView.getChildCount() > 0 && com.tallenix.app.ui.event.LicensedStart.texts(list.binding.mRecyclerView.getChildAt(0)).contains(state));
    }

    /** Taps the first sale of the list, picks the action from its menu and confirms it. */
    void chooseAction(com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment list, int action) throws Exception {
        pickAction(list, action);
        waitFor(() -> dialogWith(application().getString(2132017859)) != null);
        dialogWith(application().getString(2132017859)).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the first sale of the list and picks the action from its menu. */
    void pickAction(com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment list, int action) throws Exception {
        waitFor(() -> list.binding.mRecyclerView.getChildCount() > 0);
        clickable(list.binding.mRecyclerView.getChildAt(0)).performClick();
        waitFor(() -> list.menuDialog != null && list.menuDialog.isShowing());
        ListView actions = list.dialogView.findViewById(2131362310);
        int position = -1;
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if (actions.getAdapter().getItemId(i) == action) {
                position = i;
            }
        }
        actions.performItemClick(null, position, action);
        idle();
    }

    void enterSecurityCode(Fragment screen) throws Exception {
        waitFor(() -> screen.getParentFragmentManager().findFragmentByTag("security_code_dlg") != null);
        TicketModeDialog codeDialog = (TicketModeDialog) screen.getParentFragmentManager().findFragmentByTag("security_code_dlg");
        ((android.widget.EditText) codeDialog.getView().findViewById(com.tallenix.app.R.id.pwd)).setText("4321");
        codeDialog.getView().findViewById(com.tallenix.app.R.id.ok).performClick();
        idle();
    }

    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The client's licence row at status 2, with a key the check does not accept. */
    TblLicenseInfo licence() {
        TblLicenseInfo licence = new TblLicenseInfo();
        licence.setIntIdSeq(1);
        licence.setStrLicenseNo("LIC-1");
        licence.setStrUuidClient(clientUuid);
        licence.setStrUsername("user");
        licence.setStrProductType("U");
        licence.setStrDeviceId("device");
        licence.setStrAccessKey("not-a-valid-key");
        licence.setIntLicenseStatus(2);
        return licence;
    }

    /**
     * The licence check demoted the test's licence row; a user who had been licensed has it at
     * status 2 again (the sales list's actions are gated on it).
     */
    void licensedAgain() throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> db.runInTransaction(() -> {
            new app.data.DeleteOrUpdateAdapter(db, 7).handle(licence());
        })).get();
        waitFor(() -> AppUtils.licenseInfo != null && AppUtils.licenseInfo.getIntLicenseStatus() == 2);
    }

    /** The menu item of the screen's menu with that id. */
    android.view.MenuItem menuItem(int id) {
        android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(id);
    }

    /** The alert dialog on screen that shows the text. */
    static androidx.appcompat.app.AlertDialog dialogWith(String text) {
        return dialogsWith(text).findFirst().orElse(null);
    }

    /** The alert dialogs on screen that show the text. */
    static java.util.stream.Stream<androidx.appcompat.app.AlertDialog> dialogsWith(String text) {
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()
                        && com.tallenix.app.ui.event.LicensedStart.texts(dialog.getWindow().getDecorView()).contains(text))
                .map(dialog -> (androidx.appcompat.app.AlertDialog) dialog);
    }

    /** The lottery paused elsewhere (the status screen's pause) closes the selling screen. */
    @Test
    public void pausingTheLotteryClosesTheScreen() throws Exception {
        LotteryTicketSalesFragment sales = openSalesScreen(1, 0);
        TblLottery lottery = sales.lottery;
        app.data.ReceiptPrinter.instance.updateLotteryStatus(lottery, 2, 0, lottery.getDtLastStart(), false, null);
        waitFor(() -> find(LotteryTicketSalesFragment.class) == null);
        assertEquals(application().getString(0x7f14000a), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Waits until that many sales' print jobs ask to try again with no printer: a job posts to the
     * screen's messages, where a later post replaces one not yet shown, and it posts no more while
     * it asks (a user sees the question before going on).
     */
    static void printJobsAsked(int jobs) throws InterruptedException {
        String prompt = application().getString(com.tallenix.app.R.string.printer_not_found_message);
        waitFor(() -> dialogsWith(prompt).count() == jobs);
    }

    /** Whether a dialog on screen shows the text. */
    static boolean dialogShowing(String text) {
        return dialogWith(text) != null;
    }

    // ---- the way there ----

    /**
     * Writes a licensed client with one event and one lottery of the given status and closure
     * type, starts the app, waits for the licence check to demote the licence, then opens the
     * selling screen as the lottery status screen's sell button does.
     */
    LotteryTicketSalesFragment openSalesScreen(int status, int closureType) throws Exception {
        return openSalesScreen(status, closureType, false);
    }

    LotteryTicketSalesFragment openSalesScreen(int status, int closureType, boolean askClient) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(TicketViewModel.requiredPermissions());
        db = AppDatabase.getInstance(application, ((com.tallenix.app.BasicApp) application).callbackHolder);
        // A new process has no transaction thread yet: end the one an earlier test left running
        // (it caches the lottery of the last sale), so that MainActivity starts its own.
        // It ends before the tables are cleared, so that no sale of that test is recorded after.
        app.sync.DeviceScanner scanner = (app.sync.DeviceScanner) app.data.EventRepository.getInstance().transactionSink;
        if (scanner != null && scanner.address != null) {
            ((android.os.Handler) scanner.address).getLooper().quit();
            scanner.join(5000);
        }
        Executors.newSingleThreadExecutor().submit(db::clearAllTables).get();
        insert(0, new TblClient(clientUuid, "Client", "c@example.com", "key", 1, 10, 1));
        insert(4, licence());
        String poolUuid = UUID.randomUUID().toString();
        insert(3, new TblEventsPool(poolUuid, clientUuid, "Pool", "", "", "LIC-1", true, new Date()));
        insert(2, new TblEvent(eventUuid, poolUuid, "Event", "", "", new Date()));
        LotteryParam param = new LotteryParam(new LotteryPrmNumbering(1, 500, "000", false), new LotteryPrmSales(askClient, askClient),
                new LotteryPrmClosing(closureType, 4, new Date(), 120, 5000.0), new LotteryPrmFees(0.0, 0, 0, 0),
                new LotteryPrmPrint(printClientTicket, 2, "Head", "Info", "Foot", barrelTickets, printBarrelTickets, false, false, 0, "", false));
        insert(5, new TblLottery(lotteryUuid, eventUuid, "Lottery", "", "", "", new Date(), param, status, false, 0, new Date(), false, 1, "user", 30));
        com.tallenix.app.db.entity.param.ParamAuth auth = new com.tallenix.app.db.entity.param.ParamAuth();
        auth.setStrSecurityCode("4321");
        insert(6, new TblParam(UUID.randomUUID().toString(), "", "ParamGlobal", "", util.JsonMapper.getMapper().e(new com.tallenix.app.db.entity.param.ParamGlobal(auth))));
        insert(8, new TblTicketConfig(UUID.randomUUID().toString(), lotteryUuid, 0, "", 1, 2.0));
        insert(8, new TblTicketConfig(UUID.randomUUID().toString(), lotteryUuid, 1, "", 3, 5.0));

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> count("SELECT COUNT(*) FROM tblLicenseInfo WHERE intLicenseStatus = 1 AND strUuidClient = ?", clientUuid) == 1);

        // The status screen's sell button (LotteryStatusClickListener kind 3) navigates so:
        Bundle bundle = new Bundle();
        bundle.putString("strUuidLottery", lotteryUuid);
        bundle.putString("strUuidEvent", eventUuid);
        bundle.putInt("CallerId", 2131362418);
        z7.l_2.u(activity).b(2131362419, bundle, null);
        waitFor(() -> find(LotteryTicketSalesFragment.class) != null
                && ((LotteryTicketSalesFragment) find(LotteryTicketSalesFragment.class)).salesAdapter.getCount() > 0
                && ((LotteryTicketSalesFragment) find(LotteryTicketSalesFragment.class)).ticketSalesViewModel.lottery.d() != null);
        return (LotteryTicketSalesFragment) find(LotteryTicketSalesFragment.class);
    }

    void tapPack(ListView packs, int position) {
        View row = packs.getChildAt(position);
        ((app.databinding.ActionButtonBinding) row.getTag()).mButton.performClick();
        idle();
    }

    int currentDestination() {
        androidx.navigation.NavDestination destination = AppUtils.findNavHost(activity).navController.getCurrentDestination();
        return destination == null ? 0 : destination.getId();
    }

    Fragment find(Class<?> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    static Fragment find(androidx.fragment.app.FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    // ---- rows and waiting ----

    void insert(int table, Object row) throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> db.runInTransaction(() -> new EntityInsertAdapter(db, table).g(row))).get();
    }

    int count(String sql) {
        return count(sql, lotteryUuid);
    }

    int count(String sql, String arg) {
        try (Cursor cursor = db.query(sql, new Object[]{arg})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        com.tallenix.app.ui.MainActivityTest.waitFor(condition, "the sale");
    }
}
