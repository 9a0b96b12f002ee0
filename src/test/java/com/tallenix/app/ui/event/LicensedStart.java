package com.tallenix.app.ui.event;


import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.data.DeleteOrUpdateAdapter;
import app.data.EntityInsertAdapter;

import backend.BackendServer;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.MainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support: a client (also in the backend stand-in's quota), a licence row (status 2, the given
 * product type) and a default events pool written through the app's DAOs, MainActivity built, the
 * network up, the licence check waited for (it demotes the licence to status 1), the row's status
 * written back to 2, and the user taken home as one who had been licensed.
 */
public final class LicensedStart {
    static BackendServer backend;

    /**
     * Starts the backend stand-in for a test class. The app keeps its Retrofit clients in statics
     * for the whole JVM, so a URL already set by an earlier class is reused (its port).
     */
    public static BackendServer startBackend() throws Exception {
        backend = new BackendServer();
        String url = System.getProperty("tallenix.api.url");
        if (url == null) {
            System.setProperty("tallenix.api.url", backend.start(0));
        } else {
            backend.start(java.net.URI.create(url).getPort());
        }
        return backend;
    }

    public static void stopBackend() {
        backend.stop();
    }

    /** Transactions the backend held before this start (left by earlier tests). */
    private final java.util.Set<String> earlierTransactions = new java.util.HashSet<>();

    public final MainActivity activity;
    public final AppDatabase db;
    public final TblEventsPool pool;
    public final TblLicenseInfo licence;

    public LicensedStart(String productType) {
        BasicApp basicApp = (BasicApp) RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(basicApp, basicApp.callbackHolder);
        TblClient client = new TblClient(null, "Client", "c@example.com", "key", 1, 50, 0);
        licence = new TblLicenseInfo(1, "LIC-1", client.getStrUuid(), "user", false, productType, "A", "00", null,
                "device", "not-a-valid-key", 0, 3, new Date(), 2, null);
        licence.setDtCreationDateUtc(new Date());
        pool = new TblEventsPool(null, client.getStrUuid(), "Pool", "", "", "LIC-1", true, new Date());
        onWorker(() -> {
            db.clearAllTables();
            new EntityInsertAdapter(db, 0).insert(client);
            new EntityInsertAdapter(db, 4).insert(licence);
            new EntityInsertAdapter(db, 3).insert(pool);
        });

        for (String json : backend.getTransactions()) {
            earlierTransactions.add(com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("strUuid").getAsString());
        }
        backend.putClient(client.getStrUuid(), "Client", "c@example.com", "key", 50, 0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The network is up: the connectivity broadcast the app listens for.
        activity.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        // The check runs on the scheduler thread and demotes the licence it was given to status 1,
        // in memory and then in the table; then the row's status is written back to 2, as for a
        // user who had been licensed.
        waitFor(() -> intValue("SELECT intLicenseStatus FROM tblLicenseInfo") == 1, "the licence check");
        licence.setIntLicenseStatus(2);
        inTransaction(() -> new DeleteOrUpdateAdapter(db, 7).handle(licence));
        waitFor(() -> app.util.AppUtils.licenseInfo != null && app.util.AppUtils.licenseInfo.getIntLicenseStatus() == 2,
                "licence row back at status 2");
        activity.navigateToHome();
        waitFor(() -> currentDestination() == 2131362410, "event list");
    }

    /** An event of the default pool, written through the app's DAO. */
    public TblEvent addEvent(String name) {
        return addEvent(name, new Date());
    }

    public TblEvent addEvent(String name, Date date) {
        TblEvent event = new TblEvent(null, pool.getStrUuid(), name, "", "Hall", date);
        inTransaction(() -> new EntityInsertAdapter(db, 2).insert(event));
        return event;
    }

    /** A lottery of the event with the given status, written through the app's DAO. */
    public TblLottery addLottery(TblEvent event, String name, int status) {
        TblLottery lottery = new TblLottery(activity);
        lottery.setStrUuidEvent(event.getStrUuid());
        lottery.setStrName(name);
        lottery.setIntStatus(status);
        inTransaction(() -> new EntityInsertAdapter(db, 5).insert(lottery));
        return lottery;
    }

    /**
     * How many transactions of the kind the app wrote: those still in TblTransaction and those
     * already sent to the backend stand-in (sent ones leave the table), counted once by uuid.
     */
    public int transactions(String operType, String elementType) {
        java.util.Set<String> uuids = new java.util.HashSet<>();
        onWorker(() -> {
            try (Cursor c = db.query("SELECT strUuid FROM tblTransaction WHERE strOperType = ? AND strElementType = ?",
                    new Object[] {operType, elementType})) {
                while (c.moveToNext()) {
                    uuids.add(c.getString(0));
                }
            }
        });
        for (String json : backend.getTransactions()) {
            com.google.gson.JsonObject t = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            if (!earlierTransactions.contains(t.get("strUuid").getAsString()) && operType.equals(t.get("strOperType").getAsString()) && elementType.equals(t.get("strElementType").getAsString())) {
                uuids.add(t.get("strUuid").getAsString());
            }
        }
        return uuids.size();
    }

    /** Any row, through the app's insertion adapter for that table. */
    public void insert(int table, Object row) {
        inTransaction(() -> new EntityInsertAdapter(db, table).insert(row));
    }

    /** The event list once it shows the given number of rows. */
    public EventListFragment listShowing(int rows) {
        EventListFragment list = (EventListFragment) currentFragment();
        waitFor(() -> list.adapter.items != null && list.adapter.items.size() == rows
                && list.binding.mRecyclerView.getChildCount() == rows, rows + " rows listed");
        return list;
    }

    /** A long press on a row of the event list, then the popup item with the given id. */
    public void longPressThenPick(int row, int menuId) {
        EventListFragment list = listShowing(Math.max(row + 1, ((EventListFragment) currentFragment()).adapter.getItemCount()));
        ((app.ui.adapter.RowHolder) list.binding.mRecyclerView.findViewHolderForAdapterPosition(row)).binding.cardView.performLongClick();
        android.widget.ListView menu = list.popupView.findViewById(2131362310);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (menu.getAdapter().getItemId(i) == menuId) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, menuId);
                return;
            }
        }
        throw new AssertionError("no popup item " + menuId);
    }

    public int currentDestination() {
        return app.util.AppUtils.findNavHost(activity).controller.getCurrentDestination().getId();
    }

    public Fragment currentFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(2131362427);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public int intValue(String sql, Object... args) {
        String v = stringValue(sql, args);
        return v == null ? -1 : Integer.parseInt(v);
    }

    /** The first column of the first row, read off the main thread as Room requires. */
    public String stringValue(String sql, Object... args) {
        return onWorker(() -> {
            try (Cursor c = db.query(sql, args)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        });
    }

    /** A write through the app's DAOs in a Room transaction, whose end tells the observers. */
    public void inTransaction(Runnable write) {
        onWorker(() -> {
            db.beginTransaction();
            try {
                write.run();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
    }

    /** Writes go through the app's DAOs, off the main thread as Room requires. */
    public void onWorker(Runnable work) {
        onWorker(() -> {
            work.run();
            return null;
        });
    }

    public static <T> T onWorker(Callable<T> work) {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            worker.shutdown();
        }
    }

    public static void waitFor(BooleanSupplier condition, String what) {
        com.tallenix.app.ui.MainActivityTest.waitFor(condition, what);
    }

    /** The texts that the view and its children show. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
