package app.sync;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;

import app.data.EntityInsertAdapter;
import app.util.AppUtils;

import backend.BackendServer;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.MainActivity;

import java.net.URI;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support for the sync jobs: the backend stand-in on the URL the app was pointed at (the app
 * keeps its Retrofit clients for the whole process, so a later test reuses the first port), and a
 * licensed start: a client, a licence row (status 2, product "P") and the client's default pool
 * written through the app's DAOs on an empty database, MainActivity built and the licence check
 * waited for (it demotes the row to status 1).
 */
public final class SyncFixture {
    public static final String LICENSE_NO = "LIC-SYNC";
    public static final String API_KEY = "KEY-SYNC";

    public static BackendServer startBackend() throws Exception {
        return com.tallenix.app.ui.event.LicensedStart.startBackend();
    }

    public static int port() {
        return URI.create(System.getProperty("tallenix.api.url")).getPort();
    }

    public final AppDatabase db;
    public final TblClient client;
    public final TblEventsPool pool;
    public MainActivity activity;

    public SyncFixture() {
        BasicApp app = (BasicApp) RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app, app.callbackHolder);
        client = new TblClient(null, "Client", "c@example.org", API_KEY, 1, 50, 0);
        TblLicenseInfo licence = new TblLicenseInfo(1, LICENSE_NO, client.getStrUuid(), "user", false, "P", "A", "00", null,
                "device", "not-a-valid-key", 0, 3, new Date(), 2, null);
        licence.setDtCreationDateUtc(new Date());
        pool = new TblEventsPool(null, client.getStrUuid(), "Pool", "", "", LICENSE_NO, true, new Date());
        onWorker(() -> {
            db.clearAllTables();
            new EntityInsertAdapter(db, 0).insert(client);
            new EntityInsertAdapter(db, 4).insert(licence);
            new EntityInsertAdapter(db, 3).insert(pool);
            return null;
        });
    }

    /**
     * Starts the app, waits for the licence check to demote the licence row, then reports the
     * network as the system does when a connectivity receiver registers (its sticky broadcast).
     */
    public MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> count("SELECT COUNT(*) FROM tblLicenseInfo WHERE intLicenseStatus = 1") == 1, "the licence check");
        reportNetwork();
        return activity;
    }

    public void reportNetwork() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> Boolean.TRUE.equals(activity.viewModel.isReady.getValue()), "the network reported");
    }

    public int currentDestination() {
        return AppUtils.findNavHost(activity).controller.getCurrentDestination().getId();
    }

    public Fragment currentFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(2131362427);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public int count(String sql, Object... args) {
        return onWorker(() -> {
            try (Cursor c = db.query(sql, args)) {
                return c.moveToFirst() ? c.getInt(0) : -1;
            }
        });
    }

    public static <T> T onWorker(Callable<T> work) {
        return com.tallenix.app.ui.event.LicensedStart.onWorker(work);
    }

    public static void waitFor(BooleanSupplier condition, String what) {
        com.tallenix.app.ui.MainActivityTest.waitFor(condition, what);
    }
}
