/*
 * Keeps one Room database per process and tells observers when it is ready. getDatabase builds it
 * at most once under a lock and sets liveData to TRUE right away if the database file is already
 * on disk. On a fresh install that happens in the onCreate callback instead, which posts TRUE from
 * the disk executor. The DAO getters, aliases and short-named wrappers forward to what
 * AppDatabase_Impl generates. clearAllTables deletes every row in one transaction and then
 * compacts the file.
 */
package com.tallenix.app.db;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.callbacks.DrawSupport;
import app.data.BackgroundTask;
import app.data.CallbackDispatcher;
import app.data.ClientDao;
import app.data.ConfigDao;
import app.data.DrawDao;
import app.data.EventRepository;
import app.data.LicenseSyncHelper;
import app.data.ObjectHolder;
import app.data.ReceiptPrinter;
import app.data.StateHolder;
import app.data.TicketSoldSumDao;
import app.data.TicketTaskHub;
import app.data.TintManager;
import app.task2.CallbackHolder;

import com.tallenix.app.data.PrinterDao;

import data.LicenseInfoDao;
import data.TransactionDao;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import o1.b_2;
import o1.j_2;

/**
 * The app's Room database (file TalleNixDB, schema version 16) with its twelve tables. The
 * generated AppDatabase_Impl builds the DAOs, the invalidation tracker and the open helper; the
 * short names b, c, w, p and v are Room's assertNotMainThread, beginTransaction,
 * setTransactionSuccessful, endTransaction and runInTransaction.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * Passed to Room.databaseBuilder and also checked through getDatabasePath, so renaming it
     * makes the app open a new, empty file.
     */
    public static final String DATABASE_NAME = "TalleNixDB";

    /**
     * It is volatile so a thread that skips the lock in getDatabase sees a fully built instance,
     * not a half-published one.
     */
    private static volatile AppDatabase instance;

    /** The twelve tables, children before their parents. */
    private static final String[] TABLES = {"tblTicketSoldSum", "tblTicketSold", "tblTicketConfig",
            "tblDraw", "tblLottery", "tblEvent", "tblEventsPool", "tblLicenseInfo", "tblClient",
            "tblPrinter", "tblParam", "tblTransaction"};

    /** The invalidation tracker, under both names the callers use. */
    public final j_2 d;
    public final j_2 invalidationTracker;

    /** Becomes TRUE once the database file exists and its first content is written. */
    public final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    public AppDatabase() {
        super();
        // The cast works only if the tracker that the generated f() returns is a j_2.
        this.d = (j_2) getInvalidationTracker();
        this.invalidationTracker = this.d;
    }

    /**
     * The one database of the process. executors is the app's executor holder (kind 9: disk
     * executor first, network pool second).
     */
    public static AppDatabase getDatabase(Context context, CallbackHolder executors) {
        // The first check avoids locking once the database exists. The second, inside the lock,
        // stops two threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context lives as long as the process, so the singleton holds
                    // no activity.
                    Context appContext = context.getApplicationContext();
                    instance = buildDatabase(appContext, executors);
                    // This runs only on the first build. If the file survives from an earlier run,
                    // liveData becomes TRUE here, because onCreate will not fire for it.
                    instance.updateDatabaseCreated(appContext);
                }
            }
        }
        return instance;
    }

    public static AppDatabase getInstance(Context context, CallbackHolder executors) {
        return getDatabase(context, executors);
    }

    /**
     * Builds the database. When its file is first created, the disk executor marks it created
     * once the database is ready.
     */
    public static AppDatabase buildDatabase(final Context appContext, final CallbackHolder executors) {
        // An instance that already exists is returned, so a direct call cannot build a second
        // database.
        if (instance != null) {
            return instance;
        }
        // build() does not open the file, so onCreate fires later, on the first open of a database
        // whose schema does not exist yet.
        return Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        // The post goes to the disk executor (executors.primary) and looks the
                        // database up through getDatabase rather than capturing it. postValue is
                        // needed because that thread is not the main thread.
                        super.onCreate(db);
                        ((Executor) executors.primary).execute(
                                () -> getDatabase(appContext, executors).liveData.postValue(Boolean.TRUE));
                    }
                })
                .build();
    }

    private void updateDatabaseCreated(Context context) {
        // On a fresh install the file is missing, so liveData stays unset until the onCreate
        // callback posts TRUE.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            liveData.postValue(Boolean.TRUE);
        }
    }

    // DAOs built by AppDatabase_Impl, one per table.
    public abstract ObjectHolder objectHolder();          // tblLicenseInfo

    public abstract ClientDao clientDao();                // tblClient

    public abstract CallbackDispatcher callbackDispatcher(); // tblEventsPool

    public abstract EventRepository eventRepository();    // tblEvent

    public abstract TintManager tintManager();            // tblLottery

    public abstract StateHolder stateHolder();            // tblDraw

    public abstract ConfigDao configDao();                // tblTicketConfig

    public abstract LicenseSyncHelper licenseSyncHelper(); // tblTicketSold

    public abstract TicketSoldSumDao ticketSoldSumDao();  // tblTicketSoldSum

    public abstract TicketTaskHub ticketTaskHub();        // tblPrinter

    public abstract BackgroundTask backgroundTask();      // tblParam

    public abstract ReceiptPrinter receiptPrinter();      // tblTransaction

    // The same DAOs under the names their callers use.
    public EventRepository eventDao() {
        return eventRepository();
    }

    public TintManager lotteryDao() {
        return tintManager();
    }

    /**
     * Each call wraps stateHolder in a new DrawDao. transactionDao and printerDao do the same with
     * their DAOs.
     */
    public DrawDao drawDao() {
        return new DrawDao(stateHolder());
    }

    public ConfigDao ticketConfigDao() {
        return configDao();
    }

    public LicenseSyncHelper ticketSoldDao() {
        return licenseSyncHelper();
    }

    public BackgroundTask paramDao() {
        return backgroundTask();
    }

    public TransactionDao transactionDao() {
        return new TransactionDao(receiptPrinter());
    }

    public ObjectHolder licenseInfoDao() {
        return objectHolder();
    }

    public PrinterDao printerDao() {
        // PrinterDao only copies the TicketTaskHub's delegate, source, items and target fields. It
        // keeps no state of its own.
        return new PrinterDao(ticketTaskHub());
    }

    public CallbackDispatcher eventsPoolDao() {
        return callbackDispatcher();
    }

    public TicketSoldSumDao salesDao() {
        return ticketSoldSumDao();
    }

    /**
     * Both this and transactionDao reach the same tblTransaction DAO, receiptPrinter.
     */
    public ReceiptPrinter sentTransactionDao() {
        return receiptPrinter();
    }

    // Room's members under the short names of the generated code.
    public abstract j_2 f();

    public abstract t1.a_2 g(b_2 config);

    public abstract List k(Map autoMigrationSpecs);

    public abstract Set n();

    public abstract Map o();

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return f();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room calls this while it initialises. The configuration is wrapped in b_2 and passed to
        // the generated g.
        return g(new b_2(config));
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return o();
    }

    public void b() {
        assertNotMainThread();
    }

    public void c() {
        beginTransaction();
    }

    public void w() {
        setTransactionSuccessful();
    }

    public void p() {
        endTransaction();
    }

    public void v(Runnable body) {
        runInTransaction(body);
    }

    public void runTransaction(Runnable body) {
        runInTransaction(body);
    }

    /** Called by the open helper once the schema exists: foreign keys on, tracker started. */
    public void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        // SQLite keeps foreign-key enforcement per connection, off by default, so it has to be
        // switched on at every open.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    public void onDatabaseCreated(SupportSQLiteDatabase db) {
        // This includes the callback from buildDatabase, which marks liveData TRUE on first
        // creation.
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    public void onDestructiveMigration(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        boolean deferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!deferForeignKeys) {
                db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            beginTransaction();
            if (deferForeignKeys) {
                db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // The order follows TABLES, so child rows go before the parents they reference.
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally, so a failing DELETE rolls back the whole wipe.
            // foreign_keys is then switched back on even after a failure.
            endTransaction();
            if (!deferForeignKeys) {
                db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // A FULL checkpoint copies the write-ahead log into the main file. Only the cursor the
            // query returns is needed, and it is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
