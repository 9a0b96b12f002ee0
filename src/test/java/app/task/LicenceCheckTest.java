/*
 * Runs MainActivity's start against licence rows the test writes itself, then checks the status
 * the licence check stores and where the app navigates. Before each test the database is cleared
 * and holds a single client row. licenceRow adds a licence for that client, and storedStatus reads
 * its status back. Both work through onWorker, because Room work runs off the main thread. One
 * test follows a row whose key the check does not accept across two starts. The other starts with
 * no licence row at all.
 */
package app.task;

import static com.tallenix.app.ui.MainActivityTest.destination;
import static com.tallenix.app.ui.MainActivityTest.latestMessage;
import static com.tallenix.app.ui.MainActivityTest.onWorker;
import static com.tallenix.app.ui.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import app.data.EntityInsertAdapter;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The licence check (DataObserver 2 schedules DispatchTask kind 2 when the licence row comes),
 * run against the test's own rows; no key here is valid.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenceCheckTest {
    AppDatabase db;
    /**
     * Shared by both helpers: licenceRow links its licence to client.getStrUuid(), so clientRow
     * must have inserted this client before any licence row is written.
     */
    final TblClient client = new TblClient(null, "Client", "c@example.com", "key", 1, 50, 0);

    @Before
    public void clientRow() {
        BasicApp app = (BasicApp) RuntimeEnvironment.getApplication();
        // The database comes from the app's own factory with the app's callback holder, so the
        // rows written here are the ones the app's start reads.
        db = AppDatabase.getDatabase(app, app.callbackHolder);
        onWorker(() -> {
            // The database outlives a single test, so without this clear an earlier test's rows
            // would still be present when the activity starts.
            db.clearAllTables();
            new EntityInsertAdapter(db, 0).insert(client);
        });
    }

    void licenceRow(String accessKey, int status) {
        TblLicenseInfo licence = new TblLicenseInfo();
        licence.setIntIdSeq(1);
        licence.setStrLicenseNo("LIC-1");
        licence.setStrUuidClient(client.getStrUuid());
        licence.setStrProductType("U");
        licence.setStrAccessKey(accessKey);
        licence.setIntLicenseStatus(status);
        // The status given here is the state the check starts from: 2 in the demotion test.
        onWorker(() -> new EntityInsertAdapter(db, 4).insert(licence));
    }

    int storedStatus() {
        // A one-element array lets the lambda on the worker hand the value back; -1 stays when the
        // table has no row, which no stored status the tests use can be confused with.
        int[] status = {-1};
        onWorker(() -> {
            // Only the first row is read; the tests write at most one licence row.
            try (Cursor c = db.query("SELECT intLicenseStatus FROM TblLicenseInfo", null)) {
                if (c.moveToFirst()) {
                    status[0] = c.getInt(0);
                }
            }
        });
        return status[0];
    }

    @Test
    public void aKeyThatIsNotValidIsDemotedToOneAndTheNextStartGoesToRegistration() {
        licenceRow("AUA00-FFFFF-12345-ABC00", 2);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = first.get();
        // The check runs asynchronously after setup, so the test polls until the stored status has
        // dropped from 2 to 1.
        waitFor(() -> storedStatus() == 1, "the row demoted to status 1");
        // The expected text is the app's string resource formatted with the rejected key, compared
        // with the latest message shown.
        String message = String.format(activity.getString(2132017496), "AUA00-FFFFF-12345-ABC00");
        waitFor(() -> message.equals(latestMessage()), "the unknown key message");
        // The check that demoted the row does not navigate; the app stays where it is.
        assertEquals(2131362410, destination(activity));

        // The app opened again: the check starts with the status-1 row and sends the user to
        // registration, with no new message.
        first.pause().stop().destroy();
        // A fresh activity whose start reads the already demoted row.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination(again) == 2131362421, "registration screen");
        // The second start sends the user on without changing the stored status again.
        assertEquals(1, storedStatus());
    }

    @Test
    public void aClientWithNoLicenceRowSchedulesNoCheck() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once the client row has been read, the start's queries are under way, so a missing
        // refresh afterwards comes from the absent licence row and not from a start that has not
        // run yet.
        waitFor(() -> activity.viewModel.clientSource.getValue() != null, "the client row read");
        // Nothing signals that no check was scheduled, so the test lets one second pass inside
        // waitFor, giving the licence query time to run.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled, "the licence query to run");
        // A null refreshFuture shows that no check was scheduled, and the app stays at the
        // destination it started on.
        assertNull(activity.viewModel.refreshFuture);
        assertEquals(2131362410, destination(activity));
    }
}
