/*
 * Sets up process-wide singletons when the Android process starts: a license manager, an analytics
 * holder, three ReceiptHelper slots, Retrofit API clients, a sync manager, a receipt printer, a
 * ticket task hub and a printer manager. Each global is built only when its static slot is still
 * null, so a repeated onCreate keeps existing objects, while the API fields here are rebuilt every
 * time. The accessor methods all follow one pattern: get the database through
 * AppDatabase.getDatabase with the stored callbackHolder, then lazily build the class's static
 * instance with kind 0 and that database, using double-checked locking. onCreate relies on its
 * order: callbackHolder must be set before any accessor runs, and the API fields must exist before
 * the SyncManager reads them.
 */
package com.tallenix.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.task2.CallbackHolder;

import app.callbacks.DispatchCallback;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.TicketActionHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.LotteryRepository;
import app.callbacks.ActionAdapter;
import app.callbacks.ToolbarActionAdapter;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.DrawSupport;
import app.callbacks.DispatchTask;

import app.data.ReceiptPrinter;
import app.data.TicketTaskHub;

import app.license.LicenseManager;

import app.printing.PrinterManager;

import app.receipt.ReceiptHelper;

import runner.HandlerRunnable;

import app.sync.RetrofitProvider;
import app.sync.SyncManager;

import app.ui.lotterystatus.PeriodicTask;

import com.tallenix.app.db.AppDatabase;

import api.AuthApi;
import api.ClientApi;
import api.DrawApi;
import api.EventApi;
import api.EventsPoolApi;
import api.LicenseApi;
import api.LotteryApi;
import api.ParamApi;
import api.TicketConfigApi;
import api.TicketSoldApi;
import api.TicketSoldSumApi;
import api.TransactionApi;

import analytics.AnalyticsHolder;

import java.security.SecureRandom;
import java.util.Random;
import java.util.Timer;

public class BasicApp extends Application {
    /**
     * Set in onCreate and null before it runs, so any code that reads it earlier gets null.
     */
    public static BasicApp instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Published before any singleton is built, so constructors reached from onCreate can
        // already read it.
        instance = this;

        // Stored in the field before any accessor runs, because every accessor passes
        // callbackHolder to getDatabase; an earlier call would pass null.
        CallbackHolder holder = callbackHolder = new CallbackHolder(9);

        if (LicenseManager.instance == null) {
            LicenseManager licenseManager = new LicenseManager();
            licenseManager.app = this;
            AppDatabase db = AppDatabase.getDatabase(this, holder);
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both saw null from each building one.
            if (DispatchCallback.instance == null) {
                synchronized (DispatchCallback.class) {
                    if (DispatchCallback.instance == null) {
                        DispatchCallback.instance = new DispatchCallback(0, db);
                    }
                }
            }
            licenseManager.checkTask = DispatchCallback.instance;
            // These three accessors build their singletons if absent, so after this block
            // DispatchTask, ActionAdapter and ToolbarActionAdapter instances exist.
            licenseManager.clientTask = dispatchTask();
            licenseManager.licenseTask = actionAdapter();
            licenseManager.registerTask = toolbarActionAdapter();
            // Uses the field rather than the local, but both refer to the same holder created
            // above.
            licenseManager.database = AppDatabase.getDatabase(this, callbackHolder);
            // The chained assignment sets both flags to Boolean.FALSE.
            licenseManager.isDraft = licenseManager.isNew = Boolean.FALSE;
            // Stored last, after every field of the manager is filled.
            LicenseManager.instance = licenseManager;
        }

        if (AnalyticsHolder.instance == null) {
            AnalyticsHolder.instance = new AnalyticsHolder();
        }

        if (ReceiptHelper.thirdInstance == null) {
            ReceiptHelper helper = new ReceiptHelper(28, false);
            // Mode 0 is Context.MODE_PRIVATE; the second name follows the
            // package-name-plus-"_preferences" pattern of the default preferences file.
            helper.primary = getSharedPreferences("MySharedPref", 0);
            helper.secondary = getSharedPreferences(getPackageName() + "_preferences", 0);
            ReceiptHelper.thirdInstance = helper;
        }

        if (ReceiptHelper.secondInstance == null) {
            ReceiptHelper helper = new ReceiptHelper(27, false);
            // Both fields are cleared here and set again below, so primary ends as the
            // SecureRandom and secondary as the Timer.
            helper.primary = null;
            helper.secondary = null;
            Random random = new SecureRandom();
            helper.primary = random;
            random.nextInt(10);
            Timer timer = new Timer();
            helper.secondary = timer;
            // Timer.schedule with only a delay runs the PeriodicTask once, about 1000 ms later, on
            // the Timer's own background thread.
            timer.schedule(new PeriodicTask(1, helper), 1000);
            ReceiptHelper.secondInstance = helper;
        }

        // Auth and license clients come from the master Retrofit; every other client comes from
        // the token Retrofit, and each line calls the provider again.
        masterAuthApi = RetrofitProvider.createMasterRetrofit().create(AuthApi.class);
        licenseApi = RetrofitProvider.createMasterRetrofit().create(LicenseApi.class);
        tokenAuthApi = RetrofitProvider.createTokenRetrofit().create(AuthApi.class);
        paramApi = RetrofitProvider.createTokenRetrofit().create(ParamApi.class);
        clientApi = RetrofitProvider.createTokenRetrofit().create(ClientApi.class);
        eventsPoolApi = RetrofitProvider.createTokenRetrofit().create(EventsPoolApi.class);
        eventApi = RetrofitProvider.createTokenRetrofit().create(EventApi.class);
        lotteryApi = RetrofitProvider.createTokenRetrofit().create(LotteryApi.class);
        drawApi = RetrofitProvider.createTokenRetrofit().create(DrawApi.class);
        ticketConfigApi = RetrofitProvider.createTokenRetrofit().create(TicketConfigApi.class);
        ticketSoldApi = RetrofitProvider.createTokenRetrofit().create(TicketSoldApi.class);
        ticketSoldSumApi = RetrofitProvider.createTokenRetrofit().create(TicketSoldSumApi.class);
        // Chained assignment: the field and the local hold the same client, and the local is
        // handed to the SyncManager below.
        TransactionApi transactions = transactionApi = RetrofitProvider.createTokenRetrofit().create(TransactionApi.class);

        // Built only once, so on a later onCreate an existing SyncManager keeps the clients it was
        // first given, not the ones rebuilt above.
        if (SyncManager.instance == null) {
            SyncManager syncManager = new SyncManager();
            // The token starts null here and is not set anywhere in this file.
            syncManager.token = null;
            syncManager.app = this;
            syncManager.authApi = tokenAuthApi;
            // The field names do not match the clients: paramApi goes into unusedApi and clientApi
            // into eventsApi.
            syncManager.unusedApi = paramApi;
            syncManager.eventsApi = clientApi;
            syncManager.eventsPoolApi = eventsPoolApi;
            syncManager.eventApi = eventApi;
            syncManager.lotteryApi = lotteryApi;
            syncManager.drawApi = drawApi;
            syncManager.ticketConfigApi = ticketConfigApi;
            syncManager.ticketSoldApi = ticketSoldApi;
            syncManager.ticketSoldSumApi = ticketSoldSumApi;
            syncManager.transactionApi = transactions;
            SyncManager.instance = syncManager;
        }

        if (ReceiptPrinter.instance == null) {
            // The accessor calls below build the LotteryRepository and TicketSalesDelegate
            // singletons if they do not exist yet.
            ReceiptPrinter printer = new ReceiptPrinter(14);
            printer.primary = this;
            printer.secondary = lotteryRepository();
            printer.tertiary = ticketSalesDelegate();
            ReceiptPrinter.instance = printer;
        }

        if (ReceiptHelper.firstInstance == null) {
            ReceiptHelper helper = new ReceiptHelper(10, false);
            // A Handler on the main Looper delivers its posts on the UI thread.
            helper.primary = new Handler(Looper.getMainLooper());
            helper.secondary = null;
            // run() is called directly on the current thread rather than posted, and it runs
            // before the helper is stored in firstInstance.
            new HandlerRunnable(16, helper).run();
            ReceiptHelper.firstInstance = helper;
        }

        if (TicketTaskHub.instance == null) {
            // The hub shares the same repository and delegate singletons that the receipt printer
            // received.
            TicketTaskHub hub = new TicketTaskHub();
            hub.source = lotteryRepository();
            hub.items = ticketSalesDelegate();
            hub.target = ticketSoldRepository();
            TicketTaskHub.instance = hub;
        }

        // The same double-checked pattern as the accessors, written inline because no accessor
        // exists for TicketActionHandler.
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (TicketActionHandler.sInstance == null) {
            synchronized (TicketActionHandler.class) {
                if (TicketActionHandler.sInstance == null) {
                    TicketActionHandler.sInstance = new TicketActionHandler(0, db);
                }
            }
        }
        // Read after the block, so it is non-null at this point.
        TicketActionHandler ticketActionHandler = TicketActionHandler.sInstance;
        TicketSoldRepository soldRepository = ticketSoldRepository();

        if (PrinterManager.instance == null) {
            PrinterManager printerManager = new PrinterManager();
            // The printer, document and connection fields start null; only the context and the two
            // collaborators are set here.
            printerManager.escPosPrinter = null;
            printerManager.bluetoothPrinter = null;
            printerManager.document = null;
            printerManager.connection = null;
            printerManager.context = this;
            // The TicketActionHandler singleton fills deviceScanner and the TicketSoldRepository
            // singleton fills ticketPrinter.
            printerManager.deviceScanner = ticketActionHandler;
            printerManager.ticketPrinter = soldRepository;
            PrinterManager.instance = printerManager;
        }
    }

    /**
     * Null until onCreate assigns it; every accessor reads it when it calls getDatabase.
     */
    public CallbackHolder callbackHolder;

    /**
     * Returns the shared DispatchTask and creates it on the first call; getDatabase still runs on
     * every call, even when the instance already exists.
     */
    public final DispatchTask dispatchTask() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (DispatchTask.instance == null) {
            synchronized (DispatchTask.class) {
                if (DispatchTask.instance == null) {
                    DispatchTask.instance = new DispatchTask(0, db);
                }
            }
        }
        return DispatchTask.instance;
    }

    /**
     * Returns the shared DrawSupport, stored in cachedInstance and built lazily with kind 0 and
     * the app database.
     */
    public final DrawSupport drawSupport() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (DrawSupport.cachedInstance == null) {
            synchronized (DrawSupport.class) {
                if (DrawSupport.cachedInstance == null) {
                    DrawSupport.cachedInstance = new DrawSupport(0, db);
                }
            }
        }
        return DrawSupport.cachedInstance;
    }

    /**
     * Clients built on the token Retrofit, assigned in onCreate and null before it runs.
     */
    public AuthApi tokenAuthApi;
    public EventsPoolApi eventsPoolApi;
    public EventApi eventApi;
    public LotteryApi lotteryApi;
    public DrawApi drawApi;
    public TicketConfigApi ticketConfigApi;
    public TicketSoldSumApi ticketSoldSumApi;
    public TicketSoldApi ticketSoldApi;
    public TransactionApi transactionApi;

    /**
     * masterAuthApi and licenseApi come from the master Retrofit; clientApi and paramApi come from
     * the token Retrofit.
     */
    public AuthApi masterAuthApi;
    public LicenseApi licenseApi;
    public ClientApi clientApi;
    public ParamApi paramApi;

    /**
     * Returns the shared MultiCallbackAdapter; getEventRepository exposes this same instance.
     */
    public final MultiCallbackAdapter multiCallbackAdapter() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (MultiCallbackAdapter.INSTANCE == null) {
            synchronized (MultiCallbackAdapter.class) {
                if (MultiCallbackAdapter.INSTANCE == null) {
                    MultiCallbackAdapter.INSTANCE = new MultiCallbackAdapter(0, db);
                }
            }
        }
        return MultiCallbackAdapter.INSTANCE;
    }

    /**
     * Returns the shared ToolbarActionAdapter; onCreate stores it as the license manager's
     * registerTask.
     */
    public final ToolbarActionAdapter toolbarActionAdapter() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (ToolbarActionAdapter.INSTANCE == null) {
            synchronized (ToolbarActionAdapter.class) {
                if (ToolbarActionAdapter.INSTANCE == null) {
                    ToolbarActionAdapter.INSTANCE = new ToolbarActionAdapter(0, db);
                }
            }
        }
        return ToolbarActionAdapter.INSTANCE;
    }

    /**
     * Returns the shared ActionAdapter; onCreate stores it as the license manager's licenseTask.
     */
    public final ActionAdapter actionAdapter() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (ActionAdapter.sInstance == null) {
            synchronized (ActionAdapter.class) {
                if (ActionAdapter.sInstance == null) {
                    ActionAdapter.sInstance = new ActionAdapter(0, db);
                }
            }
        }
        return ActionAdapter.sInstance;
    }

    /**
     * Returns the shared LotteryRepository used by the receipt printer, the ticket task hub and
     * getLotteryRepository.
     */
    public final LotteryRepository lotteryRepository() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (LotteryRepository.instance == null) {
            synchronized (LotteryRepository.class) {
                if (LotteryRepository.instance == null) {
                    LotteryRepository.instance = new LotteryRepository(0, db);
                }
            }
        }
        return LotteryRepository.instance;
    }

    /** The lottery repository under the name the view models use. */
    public final LotteryRepository getLotteryRepository() {
        return lotteryRepository();
    }

    /** The ticket sold repository under the name the view models use. */
    public final TicketSoldRepository getTicketSoldRepository() {
        return ticketSoldRepository();
    }

    /** The event repository (MultiCallbackAdapter kind 0) under the name the view models use. */
    public final MultiCallbackAdapter getEventRepository() {
        return multiCallbackAdapter();
    }

    /**
     * Returns the shared LotteryUiHandler, built lazily like the other accessors.
     */
    public final LotteryUiHandler lotteryUiHandler() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (LotteryUiHandler.instance == null) {
            synchronized (LotteryUiHandler.class) {
                if (LotteryUiHandler.instance == null) {
                    LotteryUiHandler.instance = new LotteryUiHandler(0, db);
                }
            }
        }
        return LotteryUiHandler.instance;
    }

    /**
     * Returns the shared TicketPresenter, kept in sInstance and built on the first call.
     */
    public final TicketPresenter ticketPresenter() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (TicketPresenter.sInstance == null) {
            synchronized (TicketPresenter.class) {
                if (TicketPresenter.sInstance == null) {
                    TicketPresenter.sInstance = new TicketPresenter(0, db);
                }
            }
        }
        return TicketPresenter.sInstance;
    }

    /**
     * Returns the shared TicketSoldRepository; onCreate passes it to the task hub as target and to
     * the printer manager as ticketPrinter.
     */
    public final TicketSoldRepository ticketSoldRepository() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (TicketSoldRepository.instance == null) {
            synchronized (TicketSoldRepository.class) {
                if (TicketSoldRepository.instance == null) {
                    TicketSoldRepository.instance = new TicketSoldRepository(0, db);
                }
            }
        }
        return TicketSoldRepository.instance;
    }

    /**
     * Returns the shared TicketSalesDelegate, given to the receipt printer as tertiary and to the
     * hub as items.
     */
    public final TicketSalesDelegate ticketSalesDelegate() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (TicketSalesDelegate.instance == null) {
            synchronized (TicketSalesDelegate.class) {
                if (TicketSalesDelegate.instance == null) {
                    TicketSalesDelegate.instance = new TicketSalesDelegate(0, db);
                }
            }
        }
        return TicketSalesDelegate.instance;
    }

    /**
     * Returns the shared FragmentTaskHandler, kept in sharedInstance and built on the first call
     * with kind 0.
     */
    public final FragmentTaskHandler fragmentTaskHandler() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (FragmentTaskHandler.sharedInstance == null) {
            synchronized (FragmentTaskHandler.class) {
                if (FragmentTaskHandler.sharedInstance == null) {
                    FragmentTaskHandler.sharedInstance = new FragmentTaskHandler(0, db);
                }
            }
        }
        return FragmentTaskHandler.sharedInstance;
    }
}
