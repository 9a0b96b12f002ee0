/*
 * Robolectric tests of the registration screen against a backend, started once per class by
 * LicensedStart, that refuses every licence call. Each test begins with all tables cleared, builds
 * MainActivity and reaches the screen online through registrationOnline. It then taps the screen's
 * buttons, waits until the latest message is the refusal text from refusal(), and checks what was
 * stored. licenceRows and storedStatus read TblLicenseInfo on the worker thread through onWorker
 * and hand the value back in a one-element array.
 */
package com.tallenix.app.ui.misc;

import static com.tallenix.app.ui.MainActivityTest.currentFragment;
import static com.tallenix.app.ui.MainActivityTest.destination;
import static com.tallenix.app.ui.MainActivityTest.latestMessage;
import static com.tallenix.app.ui.MainActivityTest.onWorker;
import static com.tallenix.app.ui.MainActivityTest.tap;
import static com.tallenix.app.ui.MainActivityTest.waitFor;
import static com.tallenix.app.ui.event.LicensedStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;

import app.data.EntityInsertAdapter;

import backend.BackendServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallenix.app.BasicApp;
import com.tallenix.app.R;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.MainActivity;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Registration against the licence server stand-in, which refuses every licence call. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationInfoFragmentTest {
    static BackendServer backend;

    /** On the port the app was pointed at, if an earlier class in this JVM pointed it already. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = com.tallenix.app.ui.event.LicensedStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Stops the backend once all tests of the class have run.
        backend.stop();
    }

    /**
     * The app's own database, read and written by the tests through onWorker.
     */
    AppDatabase db;

    @Before
    public void emptyDatabase() {
        BasicApp app = (BasicApp) RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app, app.callbackHolder);
        // Clears every table before each test, so no licence or client row carries over from an
        // earlier test.
        onWorker(db::clearAllTables);
    }

    String refusal(MainActivity activity) {
        // The message expected on screen: the resource string with "Forbidden" put in its
        // placeholder.
        return String.format(activity.getString(R.string.failToGetLicenseInfoBecause), "Forbidden");
    }

    int licenceRows() {
        // A one-element array lets the lambda hand back its result, since locals it captures must
        // be effectively final.
        int[] n = new int[1];
        onWorker(() -> {
            try (Cursor c = db.query("SELECT COUNT(*) FROM TblLicenseInfo", null)) {
                // COUNT(*) always returns one row, so the result of moveToFirst is not checked.
                c.moveToFirst();
                n[0] = c.getInt(0);
            }
        });
        return n[0];
    }

    /** A new install on the registration screen, online (its buttons are enabled only then). */
    static RegistrationInfoFragment registrationOnline(MainActivity activity) {
        waitFor(() -> destination(activity) == 2131362421, "registration screen");
        // Sends the connectivity broadcast so the activity rechecks the network; the wait then
        // requires isReady to be true.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> Boolean.TRUE.equals(activity.viewModel.isReady.getValue()), "network up");
        return (RegistrationInfoFragment) currentFragment(activity);
    }

    @Test
    public void registeringANewInstallEndsInTheRefusal() {
        // setup() takes the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RegistrationInfoFragment fragment = registrationOnline(activity);
        // A new install is offered registration, not the licensed user's buttons
        assertFalse(fragment.binding.closeButton.isShown() || fragment.binding.shareButton.isShown());

        tap(fragment.binding.editButton);
        waitFor(() -> refusal(activity).equals(latestMessage()), "the refusal on screen");
        // Waits for the sync thread to end, so the checks below see its final result.
        waitFor(() -> fragment.backgroundThread.syncThread == null, "the sync ends");
        // After the refusal nothing is stored, no licence is live, and the screen is still the
        // same destination.
        assertEquals(0, licenceRows());
        assertNull(activity.viewModel.licenseLive.getValue());
        assertEquals(2131362421, destination(activity));
    }

    @Test
    public void aTypedLicenceNumberAndKeyAreRefused() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RegistrationInfoFragment fragment = registrationOnline(activity);

        // One button shows the licence number and username inputs, the next one registers them.
        tap(fragment.binding.saveButton);
        // The licence number goes into nameInput and the username into amountInput; cancelButton
        // then submits them.
        assertTrue(fragment.binding.nameInput.isShown() && fragment.binding.amountInput.isShown());
        fragment.binding.nameInput.setText("LIC-42");
        fragment.binding.amountInput.setText("restapi");
        tap(fragment.binding.cancelButton);
        waitFor(() -> refusal(activity).equals(latestMessage()), "the refusal on screen");
        // A refused registration leaves the licence table empty.
        assertEquals(0, licenceRows());
    }

    @Test
    public void aLicensedUsersOnlineValidationAndRenameAreRefused() {
        TblClient client = new TblClient(null, "Client", "c@example.com", "key", 1, 50, 0);
        TblLicenseInfo licence = new TblLicenseInfo();
        // A licence row with status 2, an access key of "not-a-valid-key", and a client uuid tied
        // to the client inserted with it.
        licence.setIntIdSeq(1);
        licence.setStrLicenseNo("LIC-1");
        licence.setStrUuidClient(client.getStrUuid());
        licence.setStrProductType("U");
        licence.setStrAccessKey("not-a-valid-key");
        licence.setIntLicenseStatus(2);
        // Both rows are inserted before the activity is built, so its start-up check finds them.
        onWorker(() -> {
            new EntityInsertAdapter(db, 0).insert(client);
            new EntityInsertAdapter(db, 4).insert(licence);
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Behind the check: it demotes the row to status 1; the user opens the licence screen.
        waitFor(() -> activity.viewModel.licenseLive.getValue() != null
                && ((TblLicenseInfo) activity.viewModel.licenseLive.getValue()).getIntLicenseStatus() == 1, "the check");
        ((BottomNavigationView) activity.findViewById(2131361918)).findViewById(2131361921).performClick();
        waitFor(() -> destination(activity) == 2131362420, "more items");
        ((MoreItemsFragment) currentFragment(activity)).binding.trialRow.performClick();
        RegistrationInfoFragment fragment = registrationOnline(activity);
        // The licence's edition (U), its transfers and its state on this device, in words.
        assertTrue(texts(fragment.binding.k).containsAll(Arrays.asList("Ultimate edition", "Transfers: 0 of 0", "This device is not registered.")));

        // Validate online: LicenseSyncHelper asks the licence server, which refuses.
        tap(fragment.binding.closeButton);
        waitFor(() -> refusal(activity).equals(latestMessage()), "the validation refused");
        // The refusal dialog also contains the word "License".
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("License"));
        // Change the username: LicenseRenameSequencer looks the licence up first, and is refused.
        tap(fragment.binding.confirmButton);
        assertTrue(fragment.binding.amountInput.isShown());
        fragment.binding.amountInput.setText("new-user");
        // The validation step already put the refusal message on screen, so the wait below also
        // needs a newly shown dialog to prove the rename was answered.
        int seen = ShadowDialog.getShownDialogs().size();
        tap(fragment.binding.shareButton);
        waitFor(() -> ShadowDialog.getShownDialogs().size() > seen
                && refusal(activity).equals(latestMessage()), "the rename refused");
        // After both refusals the stored status is still 1.
        assertEquals(1, storedStatus());
        // The info icon asks before registering the device.
        tap(fragment.binding.iconView);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Confirmation"));
    }

    int storedStatus() {
        // -1 is returned when the table has no row.
        int[] n = {-1};
        onWorker(() -> {
            try (Cursor c = db.query("SELECT intLicenseStatus FROM TblLicenseInfo", null)) {
                // The table may be empty, so a value is read only when there is a first row.
                if (c.moveToFirst()) {
                    n[0] = c.getInt(0);
                }
            }
        });
        return n[0];
    }
}
