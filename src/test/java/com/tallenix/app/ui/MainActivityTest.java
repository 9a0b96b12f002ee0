/*
 * Robolectric tests that start MainActivity on an emptied database and check where the bottom bar
 * and the More entries navigate, and how the badge and the global parameters follow rows written
 * to the database. The static helpers are shared with the other tests. onWorker runs Room work off
 * the main thread and joins it. waitFor idles the main looper over and over until a condition
 * holds. destination, currentFragment, dialogTexts, latestMessage, collect and tap read or drive
 * the UI. Each test builds the activity and waits for the registration destination before it does
 * anything else.
 */
package com.tallenix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblParam;
import com.tallenix.app.db.entity.TblTransaction;
import com.tallenix.app.ui.misc.ContactFragment;
import com.tallenix.app.ui.misc.MoreItemsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.data.EntityInsertAdapter;
import app.util.AppUtils;

/** The start: MainActivity with its bottom bar, and where the bar's items and the More entries lead. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A new install: no client and no licence in the app's database (which outlives a test). */
    @Before
    public void newInstall() {
        BasicApp app = (BasicApp) RuntimeEnvironment.getApplication();
        // clearAllTables is Room work, so it goes through onWorker. Without this step, rows left
        // by an earlier test would still be in the database when the activity starts.
        onWorker(() -> AppDatabase.getDatabase(app, app.callbackHolder).clearAllTables());
    }

    /** Room refuses the main thread: database work of a test runs on a worker, waited for. */
    public static void onWorker(Runnable work) {
        // join blocks the test thread until the work ends, so the caller sees the work's writes as
        // soon as onWorker returns. An interrupt is rethrown unchecked, so callers need no throws
        // clause.
        Thread thread = new Thread(work);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Before each check it idles the main looper, so posted tasks, observer updates and navigation
     * get to run; between checks it sleeps 20 ms. A condition that is already true returns after
     * one idle. Otherwise, after 30 seconds the test fails with "timed out waiting for" followed
     * by what.
     */
    public static void waitFor(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition fails, so a condition met on the
            // last pass still passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Reads the current destination of the activity's NavController; tests compare it with fixed
     * destination ids.
     */
    public static int destination(MainActivity activity) {
        return AppUtils.findNavHost(activity).controller.getCurrentDestination().getId();
    }

    /**
     * Looks up the fragment with this id in the activity's manager. Its child manager's primary
     * navigation fragment is the page now shown, and callers cast it to the type they expect.
     */
    public static Fragment currentFragment(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(2131362427);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts of every dialog shown so far, newest last. */
    public static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Walks each shown dialog's whole view tree, so titles, messages and button labels all
            // go into the list in tree order.
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    /** The message of the newest dialog, or null. */
    public static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.message is the message view of a standard alert dialog. A dialog without
        // that view gives null here instead of failing.
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Goes depth first, adding a parent before its children, and skips empty TextViews. Buttons
     * extend TextView, so their labels are collected too.
     */
    public static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void tap(View view) {
        // Refuses a hidden or disabled view, so a test cannot click what a user could not. The
        // idle afterwards runs the work the click posted before tap returns.
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newInstallLandsOnRegistrationWithTheBottomBar() {
        // setup() takes the activity through create, start and resume, and makes it visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination(activity) == 2131362421, "registration screen");
        BottomNavigationView bar = activity.findViewById(2131361918);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(3, bar.getMenu().size());
        assertTrue(bar.findViewById(2131361921).isShown());
    }

    @Test
    public void bottomBarAndMoreEntriesGoWhereTheCodeSays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination(activity) == 2131362421, "registration screen");
        BottomNavigationView bar = activity.findViewById(2131361918);

        // Help: the help dialog.
        bar.findViewById(2131361919).performClick();
        // latestMessage stays null until a dialog with a message view exists, so the wait holds
        // until the help dialog shows this string.
        waitFor(() -> activity.getString(2132017332).equals(latestMessage()), "help dialog");

        // Sync while offline (isReady not yet true): the network error, no navigation.
        bar.findViewById(2131361920).performClick();
        waitFor(() -> activity.getString(2132017654).equals(latestMessage()), "network error");
        // No connectivity broadcast has been sent yet, so Sync leaves the app on the registration
        // destination.
        assertEquals(2131362421, destination(activity));

        // More: the more-items screen. Its Settings entry is for a registered licence only; the
        // Registration and Contact entries are there for everyone.
        bar.findViewById(2131361921).performClick();
        waitFor(() -> destination(activity) == 2131362420, "more items");
        MoreItemsFragment more = (MoreItemsFragment) currentFragment(activity);
        // On a new install the licence row is not shown.
        assertFalse(more.binding.licenseRow.isShown());
        tap(more.binding.trialRow);
        waitFor(() -> destination(activity) == 2131362421, "registration");
        // The trial row left the More screen, so the bar item is clicked again to return to it.
        bar.findViewById(2131361921).performClick();
        waitFor(() -> destination(activity) == 2131362420, "more items again");
        // The fragment is looked up again instead of reusing more, which belonged to the earlier
        // visit.
        tap(((MoreItemsFragment) currentFragment(activity)).binding.basicRow);
        waitFor(() -> destination(activity) == 2131362406, "contact");
        assertTrue(com.tallenix.app.ui.event.LicensedStart.texts(((ContactFragment) currentFragment(activity)).binding.k)
                .containsAll(java.util.Arrays.asList("Contact us", "Support", "Phone", "Hours", "E-mail", "Address", "Web site")));

        // Once the network is reported up, Sync opens the restore list.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Boolean.TRUE.equals also covers an isReady value that is still null before the broadcast
        // is handled.
        waitFor(() -> Boolean.TRUE.equals(activity.viewModel.isReady.getValue()), "network up");
        bar.findViewById(2131361920).performClick();
        waitFor(() -> destination(activity) == 2131362422, "restore list");
    }

    @Test
    public void theBadgeAndTheGlobalParamsFollowTheirTables() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination(activity) == 2131362421, "registration screen");
        // With no pending transaction the badge is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.badgeView.getVisibility());

        // A transaction waiting to be sent: the badge counts it. (Rows are written in a transaction,
        // as the app's DAOs do, so that Room tells its observers.)
        BasicApp app = (BasicApp) RuntimeEnvironment.getApplication();
        AppDatabase db = AppDatabase.getDatabase(app, app.callbackHolder);
        // onWorker returns only after the transaction commits, so the waits below begin with the
        // row already stored.
        onWorker(() -> db.runInTransaction(() -> new EntityInsertAdapter(db, 11).insert(
                new TblTransaction("LIC-1", "device", "user", "INSERT", "", "TblEvent", 1, "", "{}", ""))));
        // The expected badge text is the format resource filled with "1", the count of the single
        // row just inserted.
        String badge = String.format(activity.getString(2132017837), "1");
        waitFor(() -> activity.badgeView.getVisibility() == View.VISIBLE
                && badge.equals(activity.badgeText.getText().toString()), "the badge");

        // The global parameter row (no user name): parsed into the view model.
        TblParam param = new TblParam();
        param.setStrUsername("");
        param.setStrClassName("ParamGlobal");
        param.setStrJsonValue("{}");
        onWorker(() -> db.runInTransaction(() -> new EntityInsertAdapter(db, 6).insert(param)));
        // Both must hold: globalParams has been parsed, and paramRecord is the very row inserted
        // here, matched by its uuid.
        waitFor(() -> activity.viewModel.globalParams != null
                && param.getStrUuid().equals(activity.viewModel.paramRecord.getStrUuid()), "the global params");
    }
}
