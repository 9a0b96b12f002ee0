/*
 * Tests lottery features on a Robolectric MainActivity through its own start() rather than the
 * LicensedStart constructor, while borrowing LicensedStart's backend start and worker-thread
 * helper. Each test calls start(), which clears every table, rebuilds a client, licence, pool and
 * one event named "Fair", waits for the licence check, restores status 2, and opens the event
 * list. The tests then move between screens by raw navigation ids and find fragments through
 * current(). Results are checked by SQL through intValue and stringValue, polling with waitFor
 * because saves finish off the main thread. logged() and the purge test accept a transaction that
 * is either still stored or already received by the backend server.
 */
package com.tallenix.app.ui.lottery;

import static com.tallenix.app.ui.event.LicensedStart.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.data.DeleteOrUpdateAdapter;
import app.data.EntityInsertAdapter;
import backend.BackendServer;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.MainActivity;

import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The lottery jobs from the app's start: a client, a licence row and an event written
 * through the app's DAOs, the licence check waited for (it demotes the row), the row set back to 2,
 * then each job as a user reaches it (lottery list, lottery tabs, status screen, edition pages,
 * duplicate) and the daily purge as MainActivity's scheduler runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryJobsTest {
    /**
     * The same server object that LicensedStart keeps in its static field, because startBackend()
     * returns it.
     */
    static BackendServer backend;

    /**
     * Starting through LicensedStart sets or reuses the API URL system property, so the app's
     * JVM-wide clients reach this server.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = com.tallenix.app.ui.event.LicensedStart.startBackend();
    }

    /**
     * Stops the server after the last test of the class.
     */
    @org.junit.AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * These fields are set by start() and read by the helpers below, so every test must call
     * start() first.
     */
    MainActivity activity;
    AppDatabase db;
    TblEvent event;

    /** Client, licence (status 2) and pool; the licence check demotes the row; it is set back to 2. */
    void start(String productType) {
        // Uses the database instance the app itself opens, through the application's
        // callbackHolder.
        BasicApp basicApp = (BasicApp) RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(basicApp, basicApp.callbackHolder);
        // Runs on a worker because Room refuses database work on the main thread. It also wipes
        // rows left in this database by earlier tests.
        bg(() -> db.clearAllTables());
        // The same uuid, name, email and key are registered on the backend server, with the
        // figures 50 and 0.
        TblClient client = new TblClient(null, "Club", "c@example.com", "key", 7, 50, 0);
        bg(() -> new EntityInsertAdapter(db, 0).insert(client));
        backend.putClient(client.getStrUuid(), "Club", "c@example.com", "key", 50, 0);
        // Built with setters instead of the full constructor that LicensedStart uses. Status 2 is
        // the value the licence check later demotes to 1.
        TblLicenseInfo licence = new TblLicenseInfo();
        licence.setIntIdSeq(1);
        licence.setStrLicenseNo("LIC-1");
        licence.setStrUuidClient(client.getStrUuid());
        licence.setStrUsername("user");
        licence.setStrProductType(productType);
        licence.setStrDeviceId("device");
        licence.setStrAccessKey("not-a-valid-key");
        licence.setIntLicenseStatus(2);
        bg(() -> new EntityInsertAdapter(db, 4).insert(licence));
        // The pool carries the licence number "LIC-1" given to the licence above.
        TblEventsPool pool = new TblEventsPool(null, client.getStrUuid(), "Pool", "", "", "LIC-1", true, new Date());
        bg(() -> new EntityInsertAdapter(db, 3).insert(pool));
        // The event's name "Fair" is what the duplicate confirmation message names.
        event = new TblEvent(null, pool.getStrUuid(), "Fair", "", "", new Date());
        bg(() -> new EntityInsertAdapter(db, 2).insert(event));

        // setup() takes the activity through create, start and resume before the broadcast is
        // sent.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The device announces its network, as Android does with the sticky connectivity broadcast.
        basicApp.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        // Status 1 in the table shows that the check has finished. Writing 2 before this point
        // would be overwritten by the check.
        waitFor(() -> intValue("SELECT intLicenseStatus FROM tblLicenseInfo") == 1, "licence check");
        // The update goes through DeleteOrUpdateAdapter in a Room transaction so that observers
        // run. The next wait then sees AppUtils.licenseInfo back at 2.
        licence.setIntLicenseStatus(2);
        bg(() -> db.runInTransaction(() -> { new DeleteOrUpdateAdapter(db, 7).handle(licence); }));
        waitFor(() -> app.util.AppUtils.licenseInfo != null && app.util.AppUtils.licenseInfo.getIntLicenseStatus() == 2, "status 2");
        // Home is opened only after status 2 has been seen, and the test waits for the event
        // list's destination id.
        activity.navigateToHome();
        waitFor(() -> destination() == 2131362410, "event list");
    }

    /**
     * Reads the nav controller's current destination id; the tests compare it with raw ids.
     */
    int destination() {
        return app.util.AppUtils.findNavHost(activity).controller.getCurrentDestination().getId();
    }

    /**
     * The nav host is found by id on the activity, and its primary navigation fragment is the
     * screen on display.
     */
    Fragment current() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(2131362427);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Returns -1 when there is no row, so a missing row cannot match an expected count such as 0
     * or 1. COUNT queries always return one row.
     */
    int intValue(String sql, Object... args) {
        return bg(() -> {
            try (Cursor c = db.query(sql, args)) {
                return c.moveToFirst() ? c.getInt(0) : -1;
            }
        });
    }

    /** Database work off the main thread, as Room requires. */
    static <T> T bg(java.util.concurrent.Callable<T> work) {
        // Each call makes a single-thread executor, blocks until the work ends, and rethrows any
        // failure wrapped in a RuntimeException.
        return com.tallenix.app.ui.event.LicensedStart.onWorker(work);
    }

    static void bg(Runnable work) {
        // The block lambda returns null, so it resolves to the Callable overload above instead of
        // calling itself.
        bg(() -> { work.run(); return null; });
    }

    static void idle() {
        // Runs the main looper's pending tasks, so posted UI work such as dialogs and listener
        // callbacks happens before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition, String what) {
        com.tallenix.app.ui.MainActivityTest.waitFor(condition, what);
    }

    /** The event's lottery list: the event tabs opened as the event list does, on the lotteries tab. */
    LotteryListFragment openLotteryList() {
        // Opens the event tabs the same way the event list does, with this test's event uuid.
        activity.openEventTabs(event.getStrUuid());
        waitFor(() -> destination() == 2131362411, "event tabs");
        ((com.tallenix.app.ui.event.EventTabsFragment) current()).binding.viewPager.setCurrentItem(0, false);
        // Lets the pager attach the page fragment before the child fragments are searched.
        idle();
        return lotteryList();
    }

    LotteryListFragment lotteryList() {
        // The lottery list is a child fragment of the tabs screen and is found by its type. The
        // method throws if it is absent, so it must run only while the tabs screen is current.
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (f instanceof LotteryListFragment) return (LotteryListFragment) f;
        }
        throw new AssertionError("no lottery list tab");
    }

    /** Types into a field as a user can: only one that is shown and enabled. */
    static void type(android.widget.TextView field, String text) {
        // Fails the test for a hidden or disabled field. setText still fires the field's text
        // watchers, as typing would.
        assertTrue(field.isShown() && field.isEnabled());
        field.setText(text);
    }

    /** Picks the spinner entry with that label, on a spinner that is shown and enabled. */
    static void choose(android.widget.Spinner spinner, String label) {
        assertTrue(spinner.isShown() && spinner.isEnabled());
        for (int i = 0; i < spinner.getCount(); i++) {
            // Matches entries by String.valueOf, and the first match wins. idle() then lets the
            // onItemSelected callbacks run.
            if (label.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /**
     * Returns null when there is no row, so callers can tell a missing value from an empty one.
     */
    String stringValue(String sql, Object... args) {
        return bg(() -> {
            try (Cursor c = db.query(sql, args)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        });
    }

    @Test
    public void createLotteryFromTheList() {
        start("U");
        // The add button on a lottery list with no lotteries opens the general edition page.
        com.tallenix.app.ui.MainActivityTest.tap(openLotteryList().binding.addButton);
        waitFor(() -> destination() == 2131362414, "general page");
        com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment gen = (com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment) current();
        // A new lottery's form shows the defaults of TblLottery.
        waitFor(() -> "100000".equals(gen.binding.editNumberStart.getText().toString()), "default numbering");
        // The end number's default is checked once the start number has shown its default, so the
        // form has finished loading.
        assertEquals("999999", gen.binding.editTicketNumberEnd.getText().toString());
        type(gen.binding.editLotteryName, "Jamboree raffle");
        type(gen.binding.editNumberStart, "1001");
        type(gen.binding.editTicketNumberEnd, "1500");
        // Fixed numbering is checked below as bolRandomNumber false.
        com.tallenix.app.ui.MainActivityTest.tap(gen.binding.radioNumberFixed);
        // A closure after a number of tickets sold is stored as closure type 4, with the count
        // typed next.
        com.tallenix.app.ui.MainActivityTest.tap(gen.binding.radioClosureNbTickets);
        type(gen.binding.editNbTicketSold, "200");
        com.tallenix.app.ui.MainActivityTest.tap(gen.binding.buttonSave);
        // The shared FROM clause finds the new lottery by event and name, because its uuid is not
        // known to the test.
        String byName = "FROM tblLottery WHERE strUuidEvent = ? AND strName = 'Jamboree raffle'";
        waitFor(() -> intValue("SELECT COUNT(*) " + byName, event.getStrUuid()) == 1, "lottery saved");
        // The param column holds the serialized LotteryParam, which the app's converter decodes.
        com.tallenix.app.db.entity.param.LotteryParam param =
                app.converters.LotteryParamConverter.toLotteryParam(stringValue("SELECT param " + byName, event.getStrUuid()));
        assertEquals(1001, param.getNumbering().getIntStartNumber().intValue());
        assertEquals(1500, param.getNumbering().getIntEndNumber().intValue());
        assertFalse(param.getNumbering().getBolRandomNumber());
        assertEquals(4, param.getClosing().getIntClosureType().intValue());
        assertEquals(200, param.getClosing().getIntNbTicketSoldClosure().intValue());
        // The saved toast, back on the list, which shows the new lottery; the client counts it.
        waitFor(() -> destination() == 2131362411, "back on the lottery list");
        // The toast must equal the app string with that resource id.
        assertEquals(activity.getString(2132017164), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The row holder exists only after the list rebinds on returning, so the test waits for it
        // before reading the name.
        waitFor(() -> lotteryList().binding != null && lotteryList().binding.listView.findViewHolderForAdapterPosition(0) != null, "lottery row");
        assertEquals("Jamboree raffle", ((lottery.LotteryItemHolder) lotteryList().binding.listView.findViewHolderForAdapterPosition(0)).binding.nameView.getText().toString());
        // The client row's counter goes from 0 to 1 for the new lottery.
        waitFor(() -> intValue("SELECT intNbrLotteryUsed FROM tblClient") == 1, "client lottery count");
    }

    /** A closure at a time of day is stored as type 2, and the page shows its radio and time again. */
    @Test
    public void aTimeClosureIsShownAgainWhenTheGeneralPageReopens() {
        start("U");
        com.tallenix.app.db.entity.TblLottery lottery = addLottery("Raffle", 0);
        // Tab index 2 opens the lottery card tab, as the wait inside the loop expects.
        activity.openLotteryTab(lottery.getStrUuid(), 2, event.getStrUuid());
        // Two passes: "18:30" selects the time closure, types the time and saves, then the save
        // returns to the card. The null pass reopens the general page from the card, checks that
        // the radio and the time are shown again, and returns.
        for (String time : new String[] {"18:30", null}) {
            waitFor(() -> card() != null && card().binding != null, "lottery card tab");
            com.tallenix.app.ui.MainActivityTest.tap(card().binding.mImageSecond);
            // Waiting for the stored name shows that the form has loaded the lottery, not just
            // that the page is shown.
            waitFor(() -> current() instanceof com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment
                    && "Raffle".equals(((com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment) current()).binding.editLotteryName.getText().toString()), "general page");
            com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment gen = (com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment) current();
            android.widget.RadioButton timeRadio = gen.binding.getRoot().findViewById(com.tallenix.app.R.id.radio_closure_time);
            if (time == null) {
                assertTrue(timeRadio.isChecked() && gen.binding.layoutTimeClosure.isShown());
                assertEquals("18:30", gen.binding.editTimeClosure.getText().toString());
                return;
            }
            com.tallenix.app.ui.MainActivityTest.tap(timeRadio);
            type(gen.binding.editTimeClosure, time);
            com.tallenix.app.ui.MainActivityTest.tap(gen.binding.buttonSave);
            // The save finishes off the main thread, so the stored closure type is polled until it
            // reads 2.
            waitFor(() -> app.converters.LotteryParamConverter.toLotteryParam(stringValue("SELECT param FROM tblLottery WHERE strUuid = ?",
                    lottery.getStrUuid())).getClosing().getIntClosureType() == 2, "closure at a time stored");
        }
    }

    @Test
    public void theLongPressPopupDeletesAClosedLottery() {
        // Product type "F" on this test.
        start("F");
        // Status 3 is shown as "Closed" on the lottery row.
        com.tallenix.app.db.entity.TblLottery closed = addLottery("Closed raffle", 3);
        LotteryListFragment list = openLotteryList();
        waitFor(() -> list.binding.listView.findViewHolderForAdapterPosition(0) != null, "lottery row");
        assertTrue(texts(list.binding.listView).contains("Closed"));
        ((lottery.LotteryItemHolder) list.binding.listView.findViewHolderForAdapterPosition(0)).binding.cardRoot.performLongClick();
        idle();
        // The long press opens the fragment's popup dialog, which holds the menu list.
        assertTrue(list.dialog.isShowing());
        // The popup row "Delete lottery", enabled for a closed lottery, asks before deleting.
        android.widget.ListView popup = list.inflatedView.findViewById(com.tallenix.app.R.id.lstLotteryMenu);
        // The row is looked up in the fragment's own menuItems by item id, so the click hits
        // whichever row that item occupies.
        int row = list.menuItems.indexOf(list.findMenuItemById(com.tallenix.app.R.id.mnu_delete_lottery));
        // No row view is passed; the item id comes from the popup's own list for that position.
        popup.performItemClick(null, row, popup.getItemIdAtPosition(row));
        idle();
        // The confirmation is the most recent dialog shown.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Delete this lottery and all its tickets?",
                ((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The test polls for both the deleted row and the toast. String.valueOf turns a missing
        // toast into "null", which cannot match.
        waitFor(() -> intValue("SELECT COUNT(*) FROM tblLottery WHERE strUuid = ?", closed.getStrUuid()) == 0
                && "The lottery was deleted.".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())), "lottery deleted");
    }

    /** A lottery of the event, written through the app's lottery DAO adapter. */
    com.tallenix.app.db.entity.TblLottery addLottery(String name, int status) {
        // The lottery is built with the activity as its argument, and only the event, name and
        // status are set here. The returned object keeps the uuid that the tests query by.
        com.tallenix.app.db.entity.TblLottery lottery = new com.tallenix.app.db.entity.TblLottery(activity);
        lottery.setStrUuidEvent(event.getStrUuid());
        lottery.setStrName(name);
        lottery.setIntStatus(status);
        bg(() -> new EntityInsertAdapter(db, 5).insert(lottery));
        return lottery;
    }

    @Test
    public void startPauseCloseAndReopenOnTheStatusScreen() {
        // Product type "F" on this test as well.
        start("F");
        com.tallenix.app.db.entity.TblLottery lottery = addLottery("Raffle", 0);
        // Tab index 0 opens the status tab.
        activity.openLotteryTab(lottery.getStrUuid(), 0, event.getStrUuid());
        waitFor(() -> destination() == 2131362418, "lottery tabs");
        // statusScreen() stays null until the pager attaches the tab, so both the fragment and its
        // binding are awaited.
        waitFor(() -> statusScreen() != null && statusScreen().binding != null, "status tab");
        String status = "SELECT intStatus FROM tblLottery WHERE strUuid = ?";
        // Each status shows its own control: start when new, pause when open, resume when paused
        waitFor(() -> statusScreen().binding.actionView.isShown(), "the start button");
        // From status 0, the start control sets the lottery to 1.
        com.tallenix.app.ui.MainActivityTest.tap(statusScreen().binding.actionView);
        waitFor(() -> intValue(status, lottery.getStrUuid()) == 1, "started");
        // The test waits until the view model has posted a consumed time and the controls have
        // switched, with the entry control shown and the start control hidden.
        waitFor(() -> statusScreen().lotteryStatusViewModel.consumedTimeLiveData.d() != null
                && statusScreen().binding.entryView.isShown()
                && !statusScreen().binding.actionView.isShown(), "counters");
        // On an open lottery the entry control pauses it to status 2, and the menu control then
        // appears.
        com.tallenix.app.ui.MainActivityTest.tap(statusScreen().binding.entryView);
        waitFor(() -> intValue(status, lottery.getStrUuid()) == 2 && statusScreen().binding.menuView.isShown(), "paused");
        // The paused state, the figures with their labels and the link that prints the sales report.
        assertTrue(texts(statusScreen().binding.k).containsAll(java.util.Arrays.asList(
                "Paused", "Tickets sold", "Total sales", "Cancelled sales: 0", "Print the sales report")));
        // With no other event to move the lottery to, the move dialog says so.
        shadowOf(activity).clickMenuItem(2131362329);
        // The dialog is a child of the lottery tabs screen under the tag "LotteryMoveDlgFragment"
        // and is an EventSplitDialog.
        waitFor(() -> current().getChildFragmentManager().findFragmentByTag("LotteryMoveDlgFragment") != null, "the move dialog");
        app.dialog.EventSplitDialog move = (app.dialog.EventSplitDialog) current().getChildFragmentManager().findFragmentByTag("LotteryMoveDlgFragment");
        waitFor(() -> texts(move.dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "There is no other event to move the lotteries to.", "Close")), "no other event");
        // The cancel button closes the dialog so that the status screen takes taps again.
        com.tallenix.app.ui.MainActivityTest.tap(move.cancelButton);
        // On a paused lottery the menu control resumes it to status 1.
        com.tallenix.app.ui.MainActivityTest.tap(statusScreen().binding.menuView);
        waitFor(() -> intValue(status, lottery.getStrUuid()) == 1 && statusScreen().binding.entryView.isShown(), "resumed");
        // The lottery is paused again so that closing runs from status 2.
        com.tallenix.app.ui.MainActivityTest.tap(statusScreen().binding.entryView);
        waitFor(() -> intValue(status, lottery.getStrUuid()) == 2, "paused again");
        // Of the two close items, one is the bar's icon: the overflow lists "Close sales" once.
        barIconOnly("Close sales");
        // The close item asks for confirmation, and idle() lets the dialog show before its
        // positive button is clicked.
        shadowOf(activity).clickMenuItem(2131362324);
        idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // A closed lottery has status 3.
        waitFor(() -> intValue(status, lottery.getStrUuid()) == 3, "closed");
        // Of the two reopen items, one is the bar's icon: the overflow lists "Reopen sales" once.
        barIconOnly("Reopen sales");
        // The reopen item, confirmed the same way, brings the lottery back to status 1.
        shadowOf(activity).clickMenuItem(2131362330);
        idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> intValue(status, lottery.getStrUuid()) == 1, "reopened");
        // Leaving the lottery stops the screen's once-a-second tick with its view model.
        java.util.Timer tick = statusScreen().lotteryStatusViewModel.timer;
        // Navigating up takes the app off the lottery tabs destination, and the next line waits
        // for that.
        activity.navigateUp();
        waitFor(() -> destination() != 2131362418, "left the lottery");
        // A java.util.Timer that has been cancelled throws IllegalStateException on schedule, so
        // the throw shows that the tick was stopped.
        org.junit.Assert.assertThrows(IllegalStateException.class, () -> tick.schedule(new java.util.TimerTask() {
            public void run() {
            }
        }, 1000L));
    }

    /** The bar shows the item's icon, and the overflow does not list the item's twin. */
    void barIconOnly(String title) {
        // Views whose text or content description holds the title are collected from the whole
        // window.
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        waitFor(() -> {
            // Cleared on each poll so that views found by earlier retries do not add up. Exactly
            // one shown view is required.
            found.clear();
            activity.getWindow().getDecorView().findViewsWithText(found, title, android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return found.size() == 1 && found.get(0).isShown();
        }, "the icon in the bar");
    }

    /**
     * Returns null rather than throwing, so waits can poll until the pager has attached the status
     * tab.
     */
    com.tallenix.app.ui.lottery.status.LotteryStatusFragment statusScreen() {
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (f instanceof com.tallenix.app.ui.lottery.status.LotteryStatusFragment) {
                return (com.tallenix.app.ui.lottery.status.LotteryStatusFragment) f;
            }
        }
        return null;
    }

    /** A closed lottery whose last sale was daysAgo days ago, keeping its sales 4 days. */
    com.tallenix.app.db.entity.TblLottery addClosedLottery(String name, int daysAgo) {
        // Status 3, and kept for 4 days through an update in a Room transaction, so the purge
        // decides only by the age of the last sale.
        com.tallenix.app.db.entity.TblLottery lottery = addLottery(name, 3);
        lottery.setIntDaysLastSalesPurge(4);
        bg(() -> db.runInTransaction(() -> { new DeleteOrUpdateAdapter(db, 9).handle(lottery); }));
        // The pack has its own uuid because the sales sum below refers to it.
        com.tallenix.app.db.entity.TblTicketConfig pack = new com.tallenix.app.db.entity.TblTicketConfig();
        pack.setStrUuid(java.util.UUID.randomUUID().toString());
        pack.setStrUuidLottery(lottery.getStrUuid());
        pack.setIntButtonNo(1);
        pack.setStrDesc("1 ticket");
        pack.setIntNumberTickets(1);
        pack.setDblPrice(2.0);
        bg(() -> new EntityInsertAdapter(db, 8).insert(pack));
        com.tallenix.app.db.entity.TblTicketSoldSum sum = new com.tallenix.app.db.entity.TblTicketSoldSum();
        sum.setStrUuid(java.util.UUID.randomUUID().toString());
        sum.setStrUuidLottery(lottery.getStrUuid());
        sum.setStrUuidTicketConfig(pack.getStrUuid());
        sum.setIntNbrOfHits(3);
        // The int daysAgo is multiplied by a long, so the product is a long. For example, 10 days
        // gives 864000000 ms before now.
        sum.setDtLastUpdateUtc(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        bg(() -> new EntityInsertAdapter(db, 10).insert(sum));
        return lottery;
    }

    @Test
    public void dailyPurgeRemovesAnExpiredLotteryAndKeepsACurrentOne() {
        // Transactions are logged for the full editions only.
        start("U");
        // A last sale 10 days ago is more than the 4 days kept, so this lottery is due for the
        // purge.
        com.tallenix.app.db.entity.TblLottery expired = addClosedLottery("Old", 10);
        // A last sale 1 day ago is within the 4 days, so this lottery must stay.
        com.tallenix.app.db.entity.TblLottery current = addClosedLottery("Recent", 1);
        // The task MainActivity schedules once a day on its view model's scheduler.
        bg(() -> new app.handlers.ActionRunnable(activity, 0).run());
        String count = "SELECT COUNT(*) FROM tblLottery WHERE strUuid = ?";
        // The expired lottery's row must disappear, and the recent one must still be there.
        waitFor(() -> intValue(count, expired.getStrUuid()) == 0, "expired lottery purged");
        assertEquals(1, intValue(count, current.getStrUuid()));
        // The purge is logged as a transaction, stored and then sent to the backend.
        waitFor(() -> intValue("SELECT COUNT(*) FROM tblTransaction WHERE strSubOperType = 'PURGE_LOTTERY'") == 1
                || backend.getTransactions().stream().anyMatch(t -> t.contains("PURGE_LOTTERY") && t.contains(expired.getStrUuid())),
                "PURGE_LOTTERY logged");
    }

    @Test
    public void duplicateDailyAndWeeklyFromTheStatusScreen() {
        start("U");
        // Daily, every 2 days, 3 times: copies on the start date and 2 and 4 days after it.
        com.tallenix.app.db.entity.TblLottery daily = addLottery("Daily raffle", 3);
        // The duplicate screen is opened from the status screen's menu with the form loaded.
        com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment duplicate = openDuplicate(daily);
        // The daily recurrence is selected, and only its rows stay visible.
        com.tallenix.app.ui.MainActivityTest.tap(duplicate.binding.radioButton1);
        // Each recurrence shows its own rows only.
        assertFalse(duplicate.binding.checkBox1.isShown());
        // An interval of 2 days and a count of 3 copies.
        choose(duplicate.binding.spinner3, "2");
        choose(duplicate.binding.spinner1, "3");
        // The button asks for confirmation with a message that names the count and the event.
        com.tallenix.app.ui.MainActivityTest.tap(duplicate.binding.button);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("3 new lotteries will be created in the event Fair. Continue?",
                ((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The source also matches the LIKE prefix, so COPIES leaves it out by uuid, and exactly 3
        // copies must be found.
        waitFor(() -> intValue("SELECT COUNT(*) " + COPIES, "Daily raffle%", daily.getStrUuid()) == 3, "three daily copies");
        // Copies at days 0, 2 and 4 after the start date span 4 days.
        assertEquals(4, intValue("SELECT " + SPAN_DAYS + COPIES, "Daily raffle%", daily.getStrUuid()));
        // Weekly on the lottery's weekday, which the screen checks, 3 times: the first and the last copy two weeks apart.
        com.tallenix.app.db.entity.TblLottery weekly = addLottery("Weekly raffle", 3);
        // The weekly case reuses the same event and a fresh source lottery.
        duplicate = openDuplicate(weekly);
        com.tallenix.app.ui.MainActivityTest.tap(duplicate.binding.radioButton7);
        // The interval spinner is hidden for the weekly recurrence.
        assertFalse(duplicate.binding.spinner3.isShown());
        choose(duplicate.binding.spinner1, "3");
        com.tallenix.app.ui.MainActivityTest.tap(duplicate.binding.button);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> intValue("SELECT COUNT(*) " + COPIES, "Weekly raffle%", weekly.getStrUuid()) == 3, "three weekly copies");
        // Three weekly copies fall at days 0, 7 and 14, a span of 14.
        assertEquals(14, intValue("SELECT " + SPAN_DAYS + COPIES, "Weekly raffle%", weekly.getStrUuid()));
    }

    /**
     * The pattern is passed as the first argument, for example "Daily raffle%", and the source
     * uuid as the second.
     */
    static final String COPIES = "FROM tblLottery WHERE strName LIKE ? AND strUuid <> ?";
    /**
     * The millisecond gap is divided by 86400000.0 and rounded, so a gap a little off whole days,
     * such as 3.96 days, still reads 4.
     */
    static final String SPAN_DAYS = "ROUND((MAX(dtLotteryDateUtc) - MIN(dtLotteryDateUtc)) / 86400000.0) ";

    /** The duplicate screen, from the lottery status screen's menu. */
    com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment openDuplicate(com.tallenix.app.db.entity.TblLottery lottery) {
        // Tab index 0 is the status tab, whose menu holds the duplicate item.
        activity.openLotteryTab(lottery.getStrUuid(), 0, event.getStrUuid());
        waitFor(() -> destination() == 2131362418 && statusScreen() != null && statusScreen().binding != null, "status tab");
        shadowOf(activity).clickMenuItem(2131362327);
        waitFor(() -> destination() == 2131362408 && current().getView() != null, "duplicate screen");
        com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment duplicate =
                (com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment) current();
        // The form counts as loaded once input2 has a tag and spinner2 has entries.
        waitFor(() -> duplicate.binding.input2.getTag() != null && duplicate.binding.spinner2.getCount() > 0, "form loaded");
        return duplicate;
    }

    @Test
    public void publishFromTheStatusScreenSetsThePublishedFlag() {
        // Product type "F", with a closed lottery to publish.
        start("F");
        com.tallenix.app.db.entity.TblLottery lottery = addLottery("Raffle", 3);
        activity.openLotteryTab(lottery.getStrUuid(), 0, event.getStrUuid());
        waitFor(() -> destination() == 2131362418 && statusScreen() != null && statusScreen().binding != null, "status tab");
        // The publish item asks for confirmation, and idle() lets the dialog show first.
        shadowOf(activity).clickMenuItem(2131362326);
        idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The stored published flag must read 1.
        waitFor(() -> intValue("SELECT bolPublished FROM tblLottery WHERE strUuid = ?", lottery.getStrUuid()) == 1, "published");
        // Either destination is accepted after publishing: the event tabs or the event list.
        waitFor(() -> destination() == 2131362411 || destination() == 2131362410, "back from the status screen");
        assertEquals("The result was sent to the client.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLotteryCardOpensTheEditionPages() {
        // Product type "F"; tab index 2 below opens the card.
        start("F");
        com.tallenix.app.db.entity.TblLottery lottery = addLottery("Raffle", 0);
        activity.openLotteryTab(lottery.getStrUuid(), 2, event.getStrUuid());
        waitFor(() -> destination() == 2131362418 && card() != null && card().binding != null, "lottery card tab");
        // The card's second entry is the general settings page.
        assertEquals("General settings", card().binding.mTextSecond.getText().toString());
        card().binding.mImageSecond.performClick();
        waitFor(() -> current() instanceof com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment, "general page");
        // The form shows the stored lottery; its sales are kept 8 days, and 30 is chosen and saved.
        com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment gen = (com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment) current();
        waitFor(() -> "Raffle".equals(gen.binding.editLotteryName.getText().toString()), "stored lottery");
        // A lottery added with only a name and status shows "8 days" selected.
        assertEquals("8 days", gen.binding.spinnerSalesType.getSelectedItem());
        choose(gen.binding.spinnerSalesType, "30 days");
        com.tallenix.app.ui.MainActivityTest.tap(gen.binding.buttonSave);
        // The save finishes off the main thread, so the stored value is polled until it reads 30.
        waitFor(() -> intValue("SELECT intDaysLastSalesPurge FROM tblLottery WHERE strUuid = ?", lottery.getStrUuid()) == 30, "kept 30 days");
        // Saved, the page says so and goes back to the card.
        waitFor(() -> "The lottery was saved.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), "the saved toast");
        waitFor(() -> card() != null && card().binding != null, "back on the card");
        // The first entry is the draws page.
        assertEquals("Draws and prizes", card().binding.mTextFirst.getText().toString());
        card().binding.mImageFirst.performClick();
        waitFor(() -> current() instanceof com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment, "draws page");
        // Navigating up returns to the card without saving.
        activity.navigateUp();
        waitFor(() -> card() != null && card().binding != null, "back on the card");
        // The print settings typed on the Print page are saved and shown again when it reopens.
        card().binding.mImageFourth.performClick();
        // printPage() waits until the print page and its binding exist.
        type(printPage().binding.clientHeaderInput, "Welcome to the fair");
        // The checkbox state is recorded before the tap, so the test holds whatever the default
        // is.
        boolean barrelName = printPage().binding.barrelNameCheck.isChecked();
        com.tallenix.app.ui.MainActivityTest.tap(printPage().binding.barrelNameCheck);
        com.tallenix.app.ui.MainActivityTest.tap(printPage().binding.printButton);
        waitFor(() -> card() != null && card().binding != null, "back on the card");
        com.tallenix.app.db.entity.param.LotteryPrmPrint print = app.converters.LotteryParamConverter.toLotteryParam(
                stringValue("SELECT param FROM tblLottery WHERE strUuid = ?", lottery.getStrUuid())).getPrint();
        // The header must be stored in the print section of the lottery's param.
        assertEquals("Welcome to the fair", print.getStrClientTicketHeader());
        card().binding.mImageFourth.performClick();
        waitFor(() -> "Welcome to the fair".equals(printPage().binding.clientHeaderInput.getText().toString()), "print settings kept");
        // After reopening, the checkbox shows the toggled state that was saved.
        assertEquals(!barrelName, printPage().binding.barrelNameCheck.isChecked());
        activity.navigateUp();
        waitFor(() -> card() != null && card().binding != null, "back on the card");
        // The third entry opens the ticket packs page.
        card().binding.mImageThird.performClick();
        waitFor(() -> current() instanceof com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment, "ticket packs page");
    }

    /** Draws and ticket packs typed on their pages, saved, logged, and shown again when the page reopens. */
    @Test
    public void drawsAndPacksAreSavedAndReadBack() {
        // Product type "U", so the edition transactions are logged.
        start("U");
        com.tallenix.app.db.entity.TblLottery lottery = addLottery("Raffle", 0);
        activity.openLotteryTab(lottery.getStrUuid(), 2, event.getStrUuid());
        waitFor(() -> card() != null && card().binding != null, "lottery card tab");
        card().binding.mImageFirst.performClick();
        com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment draws = drawsPage();
        // The add button appends one empty draw row.
        draws.binding.fabAdd.performClick();
        waitFor(() -> draws.binding.listView.getChildCount() == 1, "draw row");
        // The row's binding is kept as the row view's tag.
        app.databinding.DrawItemBinding drawRow = (app.databinding.DrawItemBinding) draws.binding.listView.getChildAt(0).getTag();
        // Saving with an unnamed draw is refused with a toast and writes nothing.
        draws.binding.button.performClick();
        idle();
        assertEquals("Every draw needs a name.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        drawRow.inputSecond.setText("Grand prize");
        drawRow.inputFirst.setText("100");
        // A fixed fee of 10, rounded up: the labels of the spinners are the codes the fees are computed by.
        choose(draws.binding.spinnerThird, "Fixed amount");
        // The fixed amount of 10 is typed once "Fixed amount" is chosen.
        type(draws.binding.editText, "10");
        choose(draws.binding.spinnerSecond, "Round up");
        draws.binding.button.performClick();
        waitFor(() -> intValue("SELECT COUNT(*) FROM tblDraw WHERE strUuidLottery = ? AND strName = 'Grand prize'", lottery.getStrUuid()) == 1, "draw saved");
        com.tallenix.app.db.entity.param.LotteryPrmFees fees = app.converters.LotteryParamConverter.toLotteryParam(
                stringValue("SELECT param FROM tblLottery WHERE strUuid = ?", lottery.getStrUuid())).getFees();
        // "Fixed amount" is stored as fee type 1, and "Round up" as rounding type 3.
        assertEquals(1, fees.getIntInitialFeesType().intValue());
        assertEquals(3, fees.getIntInitialFeesRoundedType().intValue());
        // Each save of the draws must log a DRAWS_EDITION transaction that names this lottery.
        waitFor(() -> logged("DRAWS_EDITION", lottery.getStrUuid()), "DRAWS_EDITION logged");
        // The page goes back to the card by itself once saved.
        waitFor(() -> card() != null && card().binding != null, "back on the card");
        // The toast is read after the return to the card.
        assertEquals("The draws were saved.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        card().binding.mImageFirst.performClick();
        com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment again = drawsPage();
        // The reopened page reloads the saved draw from the database into its adapter.
        waitFor(() -> again.drawAdapter.items.size() == 1, "draw read back");
        assertEquals("Grand prize", ((com.tallenix.app.db.entity.TblDraw) again.drawAdapter.items.get(0)).getStrName());
        // The amount typed as "100" is stored as 100.0 in the draw's param.
        assertEquals(100.0, ((com.tallenix.app.db.entity.TblDraw) again.drawAdapter.items.get(0)).getParam().getDblAmountToWin(), 0.001);
        activity.navigateUp();
        waitFor(() -> card() != null && card().binding != null, "back on the card");
        // The ticket packs page is opened from the card.
        card().binding.mImageThird.performClick();
        com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment packs = packsPage();
        // The add button appends one empty pack row.
        packs.binding.fab.performClick();
        waitFor(() -> packs.binding.listView.getChildCount() == 1, "pack row");
        app.databinding.TicketConfigBinding packRow = (app.databinding.TicketConfigBinding) packs.binding.listView.getChildAt(0).getTag();
        // A price typed from its point on stands only once it parses.
        packRow.priceInput.setText(".");
        // The price 5 replaces the lone point.
        packRow.priceInput.setText("5");
        // A pack of 0 tickets is refused when saving.
        packRow.sizeInput.setText("0");
        packs.binding.actionButton.performClick();
        idle();
        assertEquals("Every ticket pack needs a number of tickets.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        packRow.sizeInput.setText("3");
        packs.binding.actionButton.performClick();
        // The pack must be stored with both 3 tickets and a price of 5.
        waitFor(() -> intValue("SELECT COUNT(*) FROM tblTicketConfig WHERE strUuidLottery = ? AND intNumberTickets = 3 AND dblPrice = 5", lottery.getStrUuid()) == 1, "pack saved");
        waitFor(() -> logged("TICKETS_EDITION", lottery.getStrUuid()), "TICKETS_EDITION logged");
        // The page goes back to the card by itself once saved.
        waitFor(() -> card() != null && card().binding != null, "back on the card");
        card().binding.mImageThird.performClick();
        com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment packsAgain = packsPage();
        // The reopened page reads the pack back with its sales count.
        waitFor(() -> packsAgain.ticketsAdapter.items.size() == 1, "pack read back");
        com.tallenix.app.model.dao.TicketConfigAndSalesCount pack = (com.tallenix.app.model.dao.TicketConfigAndSalesCount) packsAgain.ticketsAdapter.items.get(0);
        assertEquals(3, pack.getIntNumberTickets().intValue());
        assertEquals(5.0, pack.getDblPrice(), 0.001);
        // The row's remove button asks first, then takes the pack, which sold nothing, off the list.
        waitFor(() -> packsAgain.binding.listView.getChildCount() == 1, "pack row");
        // The remove button sits in the row's binding, which is kept as the row view's tag.
        com.tallenix.app.ui.MainActivityTest.tap(((app.databinding.TicketConfigBinding) packsAgain.binding.listView.getChildAt(0).getTag()).actionButton);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Remove this ticket pack?"), "the remove confirmation");
        com.tallenix.app.ui.MainActivityTest.tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The list is checked right after the confirmation, with no wait, so the removal happens
        // during the click.
        assertTrue(packsAgain.ticketsAdapter.items.isEmpty());
    }

    /**
     * Waits for the print page and its binding, then returns it.
     */
    com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment printPage() {
        waitFor(() -> current() instanceof com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment
                && ((com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment) current()).binding != null, "print page");
        return (com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment) current();
    }

    /**
     * Also waits for the adapter's items, so callers can read the loaded draws.
     */
    com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment drawsPage() {
        waitFor(() -> current() instanceof com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment
                && ((com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment) current()).binding != null
                && ((com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment) current()).drawAdapter.items != null, "draws page");
        return (com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment) current();
    }

    /**
     * Also waits for the adapter's items, so callers can read the loaded packs.
     */
    com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment packsPage() {
        waitFor(() -> current() instanceof com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment
                && ((com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment) current()).binding != null
                && ((com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment) current()).ticketsAdapter.items != null, "ticket packs page");
        return (com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment) current();
    }

    /** A transaction of that kind about the lottery, still stored or already sent to the backend. */
    boolean logged(String subOperType, String lotteryUuid) {
        // The LIKE pattern with % on both sides finds the uuid anywhere in the stored JSON; the
        // server's JSON strings are searched for both words as plain text.
        return intValue("SELECT COUNT(*) FROM tblTransaction WHERE strSubOperType = ? AND strJsonNewValues LIKE ?", subOperType, "%" + lotteryUuid + "%") > 0
                || backend.getTransactions().stream().anyMatch(t -> t.contains(subOperType) && t.contains(lotteryUuid));
    }

    app.receipt.LotteryFragment card() {
        // Returns null off the lottery tabs destination, so a card from a screen that is being
        // left is not returned.
        if (destination() != 2131362418) return null;
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (f instanceof app.receipt.LotteryFragment) return (app.receipt.LotteryFragment) f;
        }
        return null;
    }

    @Test
    public void aThirdTicketPackIsRefusedOnATrialLicence() {
        // Product type "F", the trial licence.
        start("F");
        com.tallenix.app.db.entity.TblLottery lottery = addLottery("Raffle", 0);
        activity.openLotteryTab(lottery.getStrUuid(), 2, event.getStrUuid());
        waitFor(() -> card() != null && card().binding != null, "lottery card tab");
        card().binding.mImageThird.performClick();
        com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment packs = packsPage();
        // Two packs are added with the add button.
        packs.binding.fab.performClick();
        packs.binding.fab.performClick();
        idle();
        assertEquals(2, packs.ticketsAdapter.items.size());
        // The current dialog is kept so that a new one can be told apart from any shown earlier.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A third press of the add button is refused.
        packs.binding.fab.performClick();
        idle();
        // The list still holds two packs.
        assertEquals(2, packs.ticketsAdapter.items.size());
        android.app.Dialog refused = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A new dialog, not the one kept before, must be showing.
        assertTrue(refused != null && refused != before && refused.isShowing());
    }
}
