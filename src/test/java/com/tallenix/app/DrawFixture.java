package com.tallenix.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.data.DeleteOrUpdateAdapter;
import app.data.EntityInsertAdapter;
import app.util.AppUtils;

import backend.BackendServer;

import com.google.gson.Gson;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblParam;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.db.entity.param.DrawParam;
import com.tallenix.app.db.entity.param.ParamAuth;
import com.tallenix.app.db.entity.param.ParamGlobal;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.MainActivityTest;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test set-up for the draw screens: a licensed client's rows (written through the app's own
 * repositories and DAOs), the backend stand-in, MainActivity built and taken past the licence
 * check, which demotes the row (its key is not valid) to status 1.
 */
public final class DrawFixture {
    public static final String SECURITY_CODE = "4321";
    private static BackendServer server;

    public BasicApp app;
    public AppDatabase db;
    public TblClient client;
    public TblLicenseInfo licence;
    public TblEvent event;
    public TblLottery lottery;
    public TblTicketConfig config;
    public List<TblDraw> draws = new ArrayList<>();
    public List<TblTicketSold> tickets = new ArrayList<>();
    public MainActivity activity;

    /** Call from @BeforeClass: the app reads the backend's address when it is created. */
    public static void startBackend() throws Exception {
        if (server == null) {
            server = com.tallenix.app.ui.event.LicensedStart.startBackend();
        }
    }

    /** Call from @AfterClass, so that the next class can serve on the same port. */
    public static void stopBackend() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static BackendServer backend() {
        return server;
    }

    /** Writes the client, licence, security code, pool, event, lottery, its draws and tickets. */
    public DrawFixture seed(int drawCount, int liveTickets, int deletedTickets) {
        app = (BasicApp) RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app, app.callbackHolder);
        // The device's audio: every sound the app plays (the draw's drum roll, the scan beep) is
        // there to be played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Room refuses the main thread.
        off(() -> write(drawCount, liveTickets, deletedTickets));
        return this;
    }

    private Object write(int drawCount, int liveTickets, int deletedTickets) {
        // The database is a process-wide singleton: an earlier test's rows are still in it.
        db.clearAllTables();
        client = new TblClient(null, "Club", "club@example.org", "key", 1, 5, 0);
        ((EntityInsertAdapter) db.clientDao().insertAdapter).insert(client);
        licence = new TblLicenseInfo(1, "LIC-1", client.getStrUuid(), "user", false, "S", "A", "",
                new Date(System.currentTimeMillis() + 86400000L * 300), "dev", "not-a-key", 0, 3, new Date(), 2, null);
        licence.setDtCreationDateUtc(new Date());
        ((EntityInsertAdapter) db.licenseInfoDao().insertAdapter).insert(licence);
        ParamAuth auth = new ParamAuth();
        auth.setStrSecurityCode(SECURITY_CODE);
        app.lotteryUiHandler().insertParam(new TblParam(null, "", "ParamGlobal", "", new Gson().toJson(new ParamGlobal(auth))));
        TblEventsPool pool = new TblEventsPool(null, client.getStrUuid(), "Pool", "", "", "LIC-1", true, new Date());
        app.toolbarActionAdapter().saveEventsPool(pool);
        event = new TblEvent(null, pool.getStrUuid(), "Fair", "", "Hall", new Date());
        app.getEventRepository().saveEvent(event);
        lottery = new TblLottery(app);
        lottery.setStrUuidEvent(event.getStrUuid());
        lottery.setStrName("Spring lottery");
        app.lotteryRepository().insertLottery(lottery);
        config = new TblTicketConfig();
        config.setStrUuidLottery(lottery.getStrUuid());
        config.setDblPrice(2.0);
        app.ticketPresenter().saveConfig(config);
        for (int i = 1; i <= drawCount; i++) {
            TblDraw draw = new TblDraw(null, lottery.getStrUuid(), i, "Prize " + i, "",
                    new DrawParam(0, 0.0, 10.0 * i, 0, true, true, false));
            app.drawSupport().insertDraw(draw);
            draws.add(draw);
        }
        ArrayList<TblTicketSold> list = new ArrayList<>();
        for (int i = 1; i <= liveTickets + deletedTickets; i++) {
            String group = String.format("GRP%05d-%s", i, "x");
            TblTicketSold ticket = new TblTicketSold(null, lottery.getStrUuid(), config.getStrUuid(), group,
                    String.format("REF%05dzz", i), 100000 + i, String.valueOf(100000 + i), "dev", "", "", "", new Date());
            ticket.setBolDeleted(i > liveTickets);
            list.add(ticket);
        }
        app.ticketSoldRepository().saveAll(list);
        tickets = list;
        return null;
    }

    /** Runs the database work on a thread of its own and waits for it. */
    public static <T> T off(Callable<T> work) {
        return com.tallenix.app.ui.event.LicensedStart.onWorker(work);
    }

    /**
     * Builds MainActivity and waits until the licence check has demoted the row to status 1 (its
     * key is not valid); the user reads the message, then carries on as one who had been
     * licensed: the row is written back to status 2 and the user goes home.
     */
    public MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> count("SELECT intLicenseStatus FROM TblLicenseInfo") == 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        licence.setIntLicenseStatus(2);
        off(() -> db.runInTransaction(() -> new DeleteOrUpdateAdapter(db, 7).handle(licence)));
        waitFor(() -> AppUtils.licenseInfo != null && AppUtils.licenseInfo.getIntLicenseStatus() == 2);
        activity.navigateToHome();
        waitFor(() -> destination() == 2131362410);
        return activity;
    }

    public int destination() {
        return AppUtils.findNavHost(activity).controller.getCurrentDestination().getId();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the app's executors run meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        MainActivityTest.waitFor(condition, "the draw screens");
    }

    /** The fragment of the given class now shown anywhere under the activity's fragments. */
    public <T extends Fragment> T find(Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Transactions of this sub-operation the app stored or already sent to the backend. */
    public int transactions(String subOperation) {
        int sent = 0;
        for (String json : server.getTransactions()) {
            if (json.contains("\"" + subOperation + "\"")) {
                sent++;
            }
        }
        return sent + count("SELECT COUNT(*) FROM TblTransaction WHERE strSubOperType = ?", subOperation);
    }

    public String stringValue(String sql, Object... args) {
        return off(() -> {
            try (Cursor c = db.query(sql, args)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        });
    }

    public int count(String sql, Object... args) {
        return off(() -> {
            try (Cursor c = db.query(sql, args)) {
                return c.moveToFirst() ? c.getInt(0) : -1;
            }
        });
    }
}
