/*
 * Opens the app's Room database the way the app's start does and checks several things: its
 * tables, version and identity hash, how a reopen reacts to a changed schema or identity, and
 * whether each table keeps what the app's DAOs and repositories write. start() builds MainActivity
 * and fetches the database. onDisk runs Room work on the app's primary executor while idling the
 * main looper. The reflection helpers fill, refill and assertRow drive each entity through its
 * table's column list, pairing columns with getters and setters by name. The counter seq is shared
 * by every fill in a test, so values differ across columns and entities.
 */
package com.tallenix.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.callbacks.DispatchCallback;
import app.callbacks.TicketActionHandler;
import app.data.DeleteOrUpdateAdapter;
import app.data.EntityInsertAdapter;
import app.data.QueryResultCallable;
import app.license.LicenseManager;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblParam;
import com.tallenix.app.db.entity.TblPrinter;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.db.entity.TblTicketSoldSum;
import com.tallenix.app.db.entity.TblTransaction;
import com.tallenix.app.model.dao.LotteryAndTicketSold;
import com.tallenix.app.ui.MainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import lottery.LotteryListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's Room database as the start opens it, its DAOs' writes and the screens' queries. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Set only by start(), so every test calls it before touching the database.
     */
    private BasicApp app;
    private AppDatabase db;

    /**
     * Building MainActivity runs the app's start, and idling the looper lets the start's posted
     * work finish before the test reads the database.
     */
    private void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        app = (BasicApp) RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app, app.callbackHolder);
    }

    /** Runs body on the app's disk executor (Room refuses the main thread) and waits for it. */
    private <T> T onDisk(Callable<T> body) throws Exception {
        // The cast lets the Callable be submitted so that its Future carries the result back.
        Future<T> future = ((ExecutorService) app.callbackHolder.primary).submit(body);
        // The loop polls for up to 30 seconds, idling the main looper every 10 ms so that
        // main-thread work the task sets off keeps running while the test thread waits.
        long end = System.currentTimeMillis() + 30000;
        while (!future.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // After the loop, get waits at most one more second; a task still running fails with
        // TimeoutException, and one that threw fails with ExecutionException.
        return future.get(1, TimeUnit.SECONDS);
    }

    private static int count(SupportSQLiteDatabase sql, String query, Object... args) {
        try (Cursor c = sql.query(query, args)) {
            // The result of moveToFirst is not checked: callers pass COUNT(*) queries, which give
            // exactly one row.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void startOpensTheDatabaseWithItsTwelveTables() throws Exception {
        start();
        // The start hands this same database instance to the licence manager.
        assertSame(db, LicenseManager.instance.database);
        // Opening the writable database runs on the disk executor, because Room refuses the main
        // thread; it also makes sure the file is open before sqlite_master is read.
        SupportSQLiteDatabase sql = onDisk(() -> db.getOpenHelper().getWritableDatabase());
        for (String table : new String[]{"tblClient", "tblDraw", "tblEvent", "tblEventsPool", "tblLicenseInfo",
                "tblLottery", "tblParam", "tblPrinter", "tblTicketConfig", "tblTicketSold", "tblTicketSoldSum",
                "tblTransaction"}) {
            // Each of the twelve names must match exactly one table in sqlite_master.
            assertEquals(table, 1, count(sql, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", table));
        }
        try (Cursor c = sql.query("SELECT identity_hash FROM room_master_table")) {
            assertTrue(c.moveToFirst());
            // The identity Room stored in the file must equal HASH, the identity of the entities'
            // schema.
            assertEquals(HASH, c.getString(0));
        }
        // Room stores the schema version as the file's user version, which must read 16.
        assertEquals(16, sql.getVersion());
    }

    /**
     * Room's open helper checks a file's identity on every open: a file with no identity row has
     * its twelve tables validated against the entities' schema (and gets the row), a file whose
     * tables differ is refused, and so is one with another identity.
     */
    @Test
    public void openingChecksTheSchemaIdentity() throws Exception {
        start();
        SupportSQLiteDatabase sql = onDisk(() -> db.getOpenHelper().getWritableDatabase());
        // With the identity table dropped, the reopen checks the tables against the entities; they
        // match, so the row is written back and HASH is read.
        sql.execSQL("DROP TABLE room_master_table");
        assertEquals(HASH, reopen());

        sql.execSQL("DROP TABLE room_master_table");
        // An index Room does not expect makes tblParam differ from the entities' schema, so this
        // reopen, still without an identity row, is refused.
        sql.execSQL("CREATE INDEX extra_index ON tblParam (strUsername)");
        String refused = reopen();
        assertTrue(refused, refused.startsWith("Pre-packaged database has an invalid schema: tblParam("));
        // With the index gone the schema matches again, and this reopen restores the identity row.
        sql.execSQL("DROP INDEX extra_index");
        assertEquals(HASH, reopen());

        // The correct hash is written back before the assertion, so a failing assertion does not
        // leave the shared file unreadable for later tests.
        sql.execSQL("UPDATE room_master_table SET identity_hash = 'another'");
        refused = reopen();
        sql.execSQL("UPDATE room_master_table SET identity_hash = ?", new Object[]{HASH});
        assertTrue(refused, refused.startsWith("Room cannot verify the data integrity"));
    }

    /**
     * The identity that the file written by the app's start must carry.
     */
    private static final String HASH = "97560035163ad611dfd17bc8c65695f7";

    /**
     * Opens the app's database file once more as the app builds it; its identity, or why it was
     * refused. (The app's database is one per process: in a later test it still lives on the file
     * of the first one, so the second opening is pointed at that file.)
     */
    private String reopen() throws Exception {
        // The path is taken from the app's open database, so the second instance opens the very
        // same file.
        java.io.File file = new java.io.File(db.getOpenHelper().getWritableDatabase().getPath());
        // Every database-path lookup goes to that file, and getApplicationContext returns the
        // wrapper itself, so the override still applies wherever the builder asks for the
        // application context.
        android.content.Context onFile = new android.content.ContextWrapper(app) {
            @Override
            public java.io.File getDatabasePath(String name) {
                return file;
            }

            @Override
            public android.content.Context getApplicationContext() {
                return this;
            }
        };
        // A plain builder, without the app's callback holder, so this opening is Room's own check
        // of the file.
        AppDatabase second = androidx.room.Room.databaseBuilder(onFile, AppDatabase.class, AppDatabase.DATABASE_NAME).build();
        try {
            return onDisk(() -> {
                // Opening runs on the disk executor; a refused file fails the open with
                // IllegalStateException, and its message is returned in place of a hash.
                try (Cursor c = second.getOpenHelper().getWritableDatabase().query("SELECT identity_hash FROM room_master_table")) {
                    c.moveToFirst();
                    return c.getString(0);
                } catch (IllegalStateException e) {
                    return e.getMessage();
                }
            });
        } finally {
            // The second instance is closed in every case, so its connection to the shared file
            // does not linger into the next step.
            second.close();
        }
    }

    /**
     * The lottery list screen's query (lotteries of an event joined with their configs and sales
     * sums) follows the writes of the app's repositories through the invalidation tracker, and a
     * stored lottery (its JSON param too) reads back.
     */
    @Test
    public void lotteryListJoinsSalesAndFollowsWrites() throws Exception {
        start();
        TblClient client = new TblClient(null, "Club", "club@example.com", "key", 1, 5, 0);
        TblEventsPool pool = new TblEventsPool(null, client.getStrUuid(), "Pool", "", "", "LIC-1", true, new Date());
        TblEvent event = new TblEvent(null, pool.getStrUuid(), "Fair", "", "Hall", new Date());
        // Client, pool and event are written parent first, since each child carries its parent's
        // uuid.
        onDisk(() -> {
            ((EntityInsertAdapter) db.clientDao().insertAdapter).insert(client);
            app.toolbarActionAdapter().saveEventsPool(pool);
            app.multiCallbackAdapter().saveEvent(event);
            return null;
        });

        // The lottery list screen's view model, observed before the event has a lottery.
        LotteryListViewModel model = new LotteryListViewModel(app, event.getStrUuid());
        // Every delivery is kept, and the test reads the last one as the current state.
        List<List<LotteryAndTicketSold>> seen = new ArrayList<>();
        ((LiveData<List<LotteryAndTicketSold>>) (LiveData) model.lotteryRows).observeForever(seen::add);
        waitFor(() -> !seen.isEmpty());
        // Before the event has any lottery, the query delivers an empty list.
        assertEquals(0, seen.get(seen.size() - 1).size());

        TblLottery lottery = new TblLottery(app);
        lottery.setStrUuidEvent(event.getStrUuid());
        lottery.setStrName("Raffle");
        lottery.setIntStatus(1);
        TblLottery unsold = new TblLottery(app);
        unsold.setStrUuidEvent(event.getStrUuid());
        unsold.setStrName("Tombola");
        // Tombola is dated one day (86,400,000 ms) before Raffle, so the newest-first order puts
        // Raffle at index 0.
        unsold.setDtLotteryDateUtc(new Date(lottery.getDtLotteryDateUtc().getTime() - 86_400_000L));
        TblTicketConfig config = new TblTicketConfig(null, lottery.getStrUuid(), 1, "3 for 5", 3, 5.0);
        TblTicketConfig single = new TblTicketConfig(null, lottery.getStrUuid(), 2, "1 for 2.50", 1, 2.5);
        TblTicketSoldSum sum = new TblTicketSoldSum(null, lottery.getStrUuid(), config.getStrUuid(), 4, new Date());
        TblTicketSoldSum singleSum = new TblTicketSoldSum(null, lottery.getStrUuid(), single.getStrUuid(), 2, new Date());
        onDisk(() -> {
            // Tombola is inserted first, so Raffle coming first can only come from the query's
            // ordering.
            app.lotteryRepository().insertAll(new ArrayList<>(List.of(unsold, lottery)));
            app.ticketPresenter().saveConfigs(new ArrayList<>(List.of(config, single)));
            app.ticketSalesDelegate().saveSoldSum(sum);
            app.ticketSalesDelegate().saveSoldSum(singleSum);
            return null;
        });
        // One row per lottery, newest first; sales are price times hits over its configs, and a
        // lottery without sales shows 0.
        waitFor(() -> seen.get(seen.size() - 1).size() == 2 && seen.get(seen.size() - 1).get(0).getIntSalesCount() == 6);
        LotteryAndTicketSold row = seen.get(seen.size() - 1).get(0);
        assertEquals(lottery.getStrUuid(), row.getStrUuid());
        assertEquals("Raffle", row.getStrName());
        // Sold sums price times hits over the lottery's configs: 5.0 × 4 + 2.5 × 2 = 25.0, while
        // the sales count is 4 + 2 = 6.
        assertEquals(25.0, row.getDblSold(), 0.001);
        LotteryAndTicketSold none = seen.get(seen.size() - 1).get(1);
        assertEquals("Tombola", none.getStrName());
        assertEquals(0.0, none.getDblSold(), 0.001);
        // A lottery with no sum rows reports a count of 0.
        assertEquals(0, (int) none.getIntSalesCount());
        // The DAO's own sum of the lottery's hits agrees with the count the list shows.
        assertEquals(6, (int) onDisk(() -> db.ticketSoldSumDao().sumHitsByLottery(lottery.getStrUuid())));
        assertEquals("Raffle", onDisk(() -> app.lotteryRepository().findLottery(lottery.getStrUuid())).getStrName());
    }

    /**
     * Every table: a row with a distinct value in each column is written through the DAO the app
     * writes it with, read back through the query the app reads it with, then changed through the
     * DAO's update and read again; deletes cascade down from an event, and the reset clears it all.
     */
    @Test
    public void everyTableKeepsWhatItsDaoWroteUntilDeleted() throws Exception {
        start();
        onDisk(() -> {
            // The reset runs first so the tables are empty, which the LIMIT 1 reads below rely on
            // to get the row just written.
            DispatchCallback.instance.compactDatabases();
            return null;
        });
        // All in one task on the disk executor, so no observer of the start runs in between.
        Object[] kept = new Object[4];
        // One task runs all the writes and reads; kept carries the event, lottery, draw and
        // transaction out of it for the LiveData checks afterwards.
        Future<Void> work = ((ExecutorService) app.callbackHolder.primary).submit(() -> {
            SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
            // The client comes first, since every later row descends from it.
            TblClient client = fill(new TblClient(), sql, "tblClient");
            ((EntityInsertAdapter) db.clientDao().insertAdapter).insert(client);
            assertRow(sql, "tblClient", client, new QueryResultCallable(db.clientDao(),
                    o1.n_2.a(0, "SELECT * FROM TblClient LIMIT 1"), 0).call());

            TblLicenseInfo licence = fill(new TblLicenseInfo(), sql, "tblLicenseInfo");
            // After fill, the parent uuid is overwritten so that the licence points at the client
            // just written; each child below does the same.
            licence.setStrUuidClient(client.getStrUuid());
            ((EntityInsertAdapter) db.licenseInfoDao().insertAdapter).insert(licence);
            assertRow(sql, "tblLicenseInfo", licence, new QueryResultCallable(db.objectHolder(),
                    o1.n_2.a(0, "SELECT * FROM TblLicenseInfo LIMIT 1"), 2).call());

            TblEventsPool pool = fill(new TblEventsPool(), sql, "tblEventsPool");
            pool.setStrUuidClient(client.getStrUuid());
            app.toolbarActionAdapter().saveEventsPool(pool);
            // The pool query for this client must return the pool as its first element.
            assertRow(sql, "tblEventsPool", pool, db.callbackDispatcher().getEventsPoolsByClientUuid(client.getStrUuid()).get(0));

            TblEvent event = fill(new TblEvent(), sql, "tblEvent");
            event.setStrUuidEventsPool(pool.getStrUuid());
            app.multiCallbackAdapter().saveEvent(event);
            assertRow(sql, "tblEvent", event, app.multiCallbackAdapter().findEventByUuid(event.getStrUuid()));
            assertRow(sql, "tblEvent", event, db.eventRepository().getEventsByPool(pool.getStrUuid()).get(0));

            TblLottery lottery = fill(new TblLottery(app), sql, "tblLottery");
            lottery.setStrUuidEvent(event.getStrUuid());
            app.lotteryRepository().insertLottery(lottery);
            assertRow(sql, "tblLottery", lottery, app.lotteryRepository().findLottery(lottery.getStrUuid()));

            TblDraw draw = fill(new TblDraw(), sql, "tblDraw");
            draw.setStrUuidLottery(lottery.getStrUuid());
            app.drawSupport().insertDraw(draw);
            assertRow(sql, "tblDraw", draw, app.drawSupport().getDraw(draw.getStrUuid()));
            assertRow(sql, "tblDraw", draw, app.drawSupport().getDrawsByLottery(lottery.getStrUuid()).get(0));

            TblTicketConfig config = fill(new TblTicketConfig(), sql, "tblTicketConfig");
            config.setStrUuidLottery(lottery.getStrUuid());
            app.ticketPresenter().saveConfig(config);
            assertRow(sql, "tblTicketConfig", config, app.ticketPresenter().getConfigByUuid(config.getStrUuid()));
            assertRow(sql, "tblTicketConfig", config, app.ticketPresenter().getConfigsByLottery(lottery.getStrUuid()).get(0));

            TblTicketSold sold = fill(new TblTicketSold(), sql, "tblTicketSold");
            sold.setStrUuidLottery(lottery.getStrUuid());
            sold.setStrUuidTicketConfig(config.getStrUuid());
            // fill sets booleans by the counter's parity, so bolDeleted is fixed here rather than
            // left to that parity.
            sold.setBolDeleted(false);
            app.ticketSoldRepository().saveAll(new ArrayList<>(List.of(sold)));
            assertRow(sql, "tblTicketSold", sold, app.ticketSoldRepository()
                    .findByLotteryAndGroup(lottery.getStrUuid(), sold.getStrTicketsGrpRefId()).get(0));
            assertRow(sql, "tblTicketSold", sold, app.ticketSoldRepository().findByLottery(lottery.getStrUuid()).get(0));
            assertRow(sql, "tblTicketSold", sold, app.ticketSoldRepository().findByTicketConfig(config.getStrUuid()).get(0));
            assertRow(sql, "tblTicketSold", sold, app.ticketSoldRepository().findLatestByLottery(lottery.getStrUuid()));
            assertRow(sql, "tblTicketSold", sold, app.ticketSoldRepository().findLatestGroupByLottery(lottery.getStrUuid()).get(0));
            // The reference lookup is given only the first 8 characters of the ticket reference
            // and must still find the row.
            assertRow(sql, "tblTicketSold", sold, app.ticketSoldRepository()
                    .findByLotteryAndRef(lottery.getStrUuid(), sold.getStrTicketRefId().substring(0, 8)));

            TblTicketSoldSum sum = fill(new TblTicketSoldSum(), sql, "tblTicketSoldSum");
            sum.setStrUuidLottery(lottery.getStrUuid());
            sum.setStrUuidTicketConfig(config.getStrUuid());
            app.ticketSalesDelegate().saveSoldSum(sum);
            assertRow(sql, "tblTicketSoldSum", sum, app.ticketSalesDelegate().findSoldSum(lottery.getStrUuid(), config.getStrUuid()));

            TblParam param = fill(new TblParam(), sql, "tblParam");
            // An empty username and the class name ParamGlobal make the row match the query below,
            // which accepts an empty or null username and compares class names case-insensitively;
            // it is bound with "paramGlobal".
            param.setStrUsername("");
            param.setStrClassName("ParamGlobal");
            app.lotteryUiHandler().insertParam(param);
            query.RoomQuery paramQuery = query.RoomQuery.acquire(1, "SELECT * FROM TblParam prm WHERE (prm.strUsername IS NULL OR prm.strUsername = '') AND LOWER(prm.strClassName) = LOWER(?) LIMIT 1 ");
            paramQuery.bindString(1, "paramGlobal");
            assertRow(sql, "tblParam", param, new QueryResultCallable(db.paramDao(), paramQuery, 3).call());

            TblPrinter printer = fill(new TblPrinter(), sql, "tblPrinter");
            TicketActionHandler.sInstance.savePrinter(printer);
            assertRow(sql, "tblPrinter", printer, TicketActionHandler.sInstance
                    .getPrintersByManufacturer(printer.getIntManufacturer()).get(0));

            TblTransaction transaction = fill(new TblTransaction("", "", "", "", "", "", 0, "", "{\"new\":1}", ""), sql, "tblTransaction");
            ((EntityInsertAdapter) db.receiptPrinter().secondary).insert(transaction);
            Object stored = null;
            // Other transaction rows may be present, since the reset keeps transactions, so the
            // row is picked out by uuid; stored stays null if it is absent, which assertRow then
            // rejects.
            for (Object t : app.fragmentTaskHandler().loadTransactions()) {
                stored = ((TblTransaction) t).getStrUuid().equals(transaction.getStrUuid()) ? t : stored;
            }
            assertRow(sql, "tblTransaction", transaction, stored);

            // The DAOs' updates: every column but the key (and the parent's key) changes.
            refill(client, sql, "tblClient", "strUuid");
            // countByClient writes the refilled client and must report one changed row; first()
            // then reads it back.
            assertEquals(1, app.dispatchTask().countByClient(client));
            assertRow(sql, "tblClient", client, db.clientDao().first());
            // Each refill keeps the key and the parent's key, so the update hits the same row and
            // the foreign key still holds, and each update must report exactly one row.
            refill(lottery, sql, "tblLottery", "strUuid", "strUuidEvent");
            assertEquals(1, app.lotteryRepository().updateLottery(lottery));
            assertRow(sql, "tblLottery", lottery, app.lotteryRepository().findLottery(lottery.getStrUuid()));
            refill(draw, sql, "tblDraw", "strUuid", "strUuidLottery");
            assertEquals(1, app.drawSupport().updateDraw(draw));
            assertRow(sql, "tblDraw", draw, app.drawSupport().getDraw(draw.getStrUuid()));
            assertRow(sql, "tblDraw", draw, app.drawSupport().getDrawsByLottery(lottery.getStrUuid()).get(0));
            refill(sum, sql, "tblTicketSoldSum", "strUuid", "strUuidLottery", "strUuidTicketConfig");
            app.ticketSalesDelegate().updateSoldSum(sum);
            assertRow(sql, "tblTicketSoldSum", sum, app.ticketSalesDelegate().findSoldSum(lottery.getStrUuid(), config.getStrUuid()));
            refill(event, sql, "tblEvent", "strUuid", "strUuidEventsPool");
            assertEquals(1, ((DeleteOrUpdateAdapter) db.eventDao().transactionDao).handle(event));
            assertRow(sql, "tblEvent", event, app.multiCallbackAdapter().findEventByUuid(event.getStrUuid()));
            assertRow(sql, "tblEvent", event, db.eventRepository().getEventsByPool(pool.getStrUuid()).get(0));
            refill(sold, sql, "tblTicketSold", "strUuid", "strUuidLottery", "strUuidTicketConfig");
            assertEquals(1, ((DeleteOrUpdateAdapter) db.ticketSoldDao().ticketDao).handle(sold));
            assertRow(sql, "tblTicketSold", sold, app.ticketSoldRepository()
                    .findByLotteryAndGroup(lottery.getStrUuid(), sold.getStrTicketsGrpRefId()).get(0));
            // The param also keeps its username and class name, so the param query still finds the
            // updated row.
            refill(param, sql, "tblParam", "strUuid", "strUsername", "strClassName");
            assertEquals(1, ((DeleteOrUpdateAdapter) db.paramDao().updateAdapter).handle(param));
            assertRow(sql, "tblParam", param, new QueryResultCallable(db.paramDao(), paramQuery, 3).call());
            refill(licence, sql, "tblLicenseInfo", "strLicenseNo", "strUuidClient");
            assertEquals(1, ((DeleteOrUpdateAdapter) db.licenseInfoDao().updateAdapter).handle(licence));
            assertRow(sql, "tblLicenseInfo", licence, new QueryResultCallable(db.objectHolder(),
                    o1.n_2.a(0, "SELECT * FROM TblLicenseInfo LIMIT 1"), 2).call());

            // Copied into kept for the checks made after the task.
            System.arraycopy(new Object[]{event, lottery, draw, transaction}, 0, kept, 0, 4);
            return null;
        });
        // An assertion that fails inside the task comes out of get wrapped in ExecutionException
        // and fails the test; the wait is bounded at 20 seconds.
        work.get(20, TimeUnit.SECONDS);
        TblEvent event = (TblEvent) kept[0];
        TblLottery lottery = (TblLottery) kept[1];
        TblTransaction transaction = (TblTransaction) kept[3];

        // The screens' LiveData queries read the same rows.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // observed idles the looper until the LiveData delivers, so each screen query is read on
        // the test thread.
        assertRow(sql, "tblEvent", event, observed(app.multiCallbackAdapter().observeEvent(event.getStrUuid())));
        assertRow(sql, "tblLottery", lottery, observed(app.lotteryRepository().observeLottery(lottery.getStrUuid())));
        assertRow(sql, "tblDraw", kept[2], ((List<?>) observed((LiveData<?>) app.drawSupport().observeDrawsByLottery(lottery.getStrUuid()))).get(0));

        onDisk(() -> {
            // Deleting the event takes its lottery and all that hangs on it (foreign keys on).
            app.multiCallbackAdapter().deleteEventByUuid(event.getStrUuid());
            for (String table : new String[]{"tblEvent", "tblLottery", "tblDraw", "tblTicketConfig", "tblTicketSold", "tblTicketSoldSum"}) {
                assertEquals(table, 0, count(sql, "SELECT COUNT(*) FROM " + table));
            }
            // The pool sits above the event, so the cascade leaves it in place.
            assertEquals(1, count(sql, "SELECT COUNT(*) FROM tblEventsPool"));
            // The reset clears every table but the transactions still to be sent.
            DispatchCallback.instance.compactDatabases();
            for (String table : new String[]{"tblClient", "tblLicenseInfo", "tblEventsPool", "tblParam", "tblPrinter"}) {
                assertEquals(table, 0, count(sql, "SELECT COUNT(*) FROM " + table));
            }
            // The transaction written earlier survives the reset.
            assertEquals(1, count(sql, "SELECT COUNT(*) FROM tblTransaction WHERE strUuid = ?", transaction.getStrUuid()));
            return null;
        });
    }

    /**
     * Room pools its queries: one handed back is given out again, so each is handed back once. A
     * lottery looked up at once must not hand its query back a second time when its loader is
     * collected, while another query (a screen's list) holds it.
     */
    @Test
    public void aLookedUpLotteryHandsItsQueryBackOnce() throws Exception {
        start();
        // A lookup for a uuid with no row still runs through the repository's query path.
        onDisk(() -> app.lotteryRepository().findLottery("no such lottery"));
        // held stays in a local variable for the whole test, through the collections below.
        o1.n_2 held = o1.n_2.a(1, "SELECT strName FROM TblLottery WHERE strUuidEvent = ?");
        // Ten rounds of collection and finalization, with short pauses, give the lookup's loader
        // time to be collected and finalized.
        for (int i = 0; i < 10; i++) {
            System.gc();
            System.runFinalization();
            Thread.sleep(20);
        }
        for (int i = 0; i < 3; i++) {
            o1.n_2.a(1, "SELECT strUuid FROM TblDraw WHERE strUuidLottery = ?");
        }
        // After the three calls above with other SQL, held must still report its own SQL.
        assertEquals("SELECT strName FROM TblLottery WHERE strUuidEvent = ?", held.getSql());
    }

    /**
     * Shared by every fill in a test; each set column takes the next value, so no two columns get
     * the same value, even across entities.
     */
    private int seq;

    /** The first value the LiveData gives once observed. */
    private static Object observed(LiveData<?> live) throws InterruptedException {
        // The one-element array lets the observer store the value; a null delivery is not counted,
        // so the wait lasts until a non-null value arrives.
        Object[] value = new Object[1];
        live.observeForever(v -> value[0] = v);
        waitFor(() -> value[0] != null);
        return value[0];
    }

    /** Sets every column of table on entity to a value no other column has. */
    private <T> T fill(T entity, SupportSQLiteDatabase sql, String table) throws Exception {
        // Columns come from the live table; each is paired with the setter named set plus the
        // column name with its first letter in upper case, and columns with no such setter keep
        // their value.
        for (String column : columns(sql, table)) {
            for (java.lang.reflect.Method m : entity.getClass().getMethods()) {
                if (m.getName().equals("set" + cap(column)) && m.getParameterCount() == 1) {
                    Class<?> type = m.getParameterTypes()[0];
                    // The counter advances only for matching setters. For example, with seq at 4,
                    // a String column strName gets "strName-5", an Integer 5, a Double 5.25, a
                    // Float 5.5, a Boolean false, and a Date 1,600,000,005,000 ms.
                    int n = ++seq;
                    Object value = type == String.class ? column + "-" + n
                            : type == Integer.class ? (Object) n
                            : type == Double.class ? (Object) (n + 0.25)
                            : type == Float.class ? (Object) (n + 0.5f)
                            : type == Boolean.class ? (Object) (n % 2 == 0)
                            : type == Date.class ? new Date(1_600_000_000_000L + n * 1000L) : null;
                    // Setters of any other type, primitives included, get null from the chain and
                    // are skipped.
                    if (value != null) {
                        m.invoke(entity, value);
                    }
                }
            }
        }
        return entity;
    }

    /**
     * Saves the kept columns through their getters, fills every column again with fresh counter
     * values, then restores the saved values. The restore finds each setter by the saved value's
     * runtime class, so every kept value must be non-null.
     */
    private void refill(Object entity, SupportSQLiteDatabase sql, String table, String... keep) throws Exception {
        Object[] kept = new Object[keep.length];
        for (int i = 0; i < keep.length; i++) {
            kept[i] = entity.getClass().getMethod("get" + cap(keep[i])).invoke(entity);
        }
        fill(entity, sql, table);
        for (int i = 0; i < keep.length; i++) {
            entity.getClass().getMethod("set" + cap(keep[i]), kept[i].getClass()).invoke(entity, kept[i]);
        }
    }

    /** Each column of table holds on read what was written. */
    private static void assertRow(SupportSQLiteDatabase sql, String table, Object written, Object read) throws Exception {
        // A missing row fails with the table's name.
        assertNotNull(table + " row not read back", read);
        for (String column : columns(sql, table)) {
            java.lang.reflect.Method getter = written.getClass().getMethod("get" + cap(column));
            Object expected = getter.invoke(written);
            Object actual = read.getClass().getMethod("get" + cap(column)).invoke(read);
            // Dates compare by milliseconds; every other value compares by its JSON from the app's
            // mapper, so two values match when they serialise the same way.
            if (expected instanceof Date && actual instanceof Date) {
                assertEquals(table + "." + column, ((Date) expected).getTime(), ((Date) actual).getTime());
            } else {
                assertEquals(table + "." + column, util.JsonMapper.getMapper().toJson(expected),
                        util.JsonMapper.getMapper().toJson(actual));
            }
        }
    }

    private static List<String> columns(SupportSQLiteDatabase sql, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = sql.query("PRAGMA table_info(`" + table + "`)")) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }

    private static String cap(String name) {
        // Only the first character is upper-cased; an empty name would throw at charAt(0).
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Uses the shared waiting helper and labels the wait "the database".
        com.tallenix.app.ui.MainActivityTest.waitFor(condition, "the database");
    }
}
