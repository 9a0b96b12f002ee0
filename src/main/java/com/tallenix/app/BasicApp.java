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
    public static BasicApp instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        // This holder must exist before any AppDatabase.getDatabase call below, since every
        // factory method passes this field; moving the assignment later would hand those calls
        // null.
        CallbackHolder holder = callbackHolder = new CallbackHolder(9);

        // Every singleton block checks for an existing instance first, so static state already set
        // in this process is kept rather than replaced.
        if (LicenseManager.instance == null) {
            LicenseManager licenseManager = new LicenseManager();
            licenseManager.context = this;
            AppDatabase db = AppDatabase.getDatabase(this, holder);
            // DispatchCallback is built inline with the same locking pattern the factory methods
            // use.
            if (DispatchCallback.instance == null) {
                synchronized (DispatchCallback.class) {
                    if (DispatchCallback.instance == null) {
                        DispatchCallback.instance = new DispatchCallback(0, db);
                    }
                }
            }
            licenseManager.dispatchCallback = DispatchCallback.instance;
            // These factory calls also create DispatchTask, ActionAdapter and ToolbarActionAdapter
            // if they do not exist yet, so building LicenseManager forces those singletons into
            // being.
            licenseManager.dispatchTask = dispatchTask();
            licenseManager.actionAdapter = actionAdapter();
            licenseManager.toolbarActionAdapter = toolbarActionAdapter();
            licenseManager.database = AppDatabase.getDatabase(this, callbackHolder);
            // Both flags start FALSE until a license check updates them.
            licenseManager.licenseValid = licenseManager.licenseChecked = Boolean.FALSE;
            LicenseManager.instance = licenseManager;
        }

        if (AnalyticsHolder.instance == null) {
            AnalyticsHolder.instance = new AnalyticsHolder();
        }

        if (ReceiptHelper.instance == null) {
            ReceiptHelper helper = new ReceiptHelper(28, false);
            // Mode 0 is Context.MODE_PRIVATE. The second name follows the
            // package-name-plus-"_preferences" pattern of the default shared preferences file.
            helper.first = getSharedPreferences("MySharedPref", 0);
            helper.second = getSharedPreferences(getPackageName() + "_preferences", 0);
            ReceiptHelper.instance = helper;
        }

        if (ReceiptHelper.secondaryInstance == null) {
            ReceiptHelper helper = new ReceiptHelper(27, false);
            helper.first = null;
            helper.second = null;
            Random random = new SecureRandom();
            helper.first = random;
            random.nextInt(10);
            // java.util.Timer runs its tasks on one background thread, and schedule(task, 1000)
            // runs the task once after a 1000 ms delay.
            Timer timer = new Timer();
            helper.second = timer;
            timer.schedule(new PeriodicTask(1, helper), 1000);
            ReceiptHelper.secondaryInstance = helper;
        }

        // These API fields are not null-guarded, so every onCreate rebuilds them, unlike the
        // singletons. They must be assigned before the SyncManager block, which copies them at
        // construction.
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
        // Only the token-backed interfaces are handed to SyncManager; licenseApi and masterAuthApi
        // stay on this object.
        TransactionApi transactions = transactionApi = RetrofitProvider.createTokenRetrofit().create(TransactionApi.class);

        if (SyncManager.instance == null) {
            SyncManager syncManager = new SyncManager();
            syncManager.listener = null;
            syncManager.context = this;
            // SyncManager gets the token-backed AuthApi, not masterAuthApi.
            syncManager.authApi = tokenAuthApi;
            syncManager.paramApi = paramApi;
            syncManager.clientApi = clientApi;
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
            ReceiptPrinter printer = new ReceiptPrinter(14);
            printer.context = this;
            // Calling these factories here creates the lottery repository and sales delegate if no
            // earlier step has.
            printer.lotteryRepository = lotteryRepository();
            printer.ticketSalesDelegate = ticketSalesDelegate();
            ReceiptPrinter.instance = printer;
        }

        if (ReceiptHelper.primaryInstance == null) {
            ReceiptHelper helper = new ReceiptHelper(10, false);
            // Bound to the main looper, so work posted to this handler runs on the UI thread.
            helper.first = new Handler(Looper.getMainLooper());
            helper.second = null;
            // run() is called directly, so this executes synchronously on the thread running
            // onCreate rather than being posted to the handler.
            new HandlerRunnable(16, helper).run();
            ReceiptHelper.primaryInstance = helper;
        }

        if (TicketTaskHub.instance == null) {
            TicketTaskHub hub = new TicketTaskHub();
            hub.lotteryRepository = lotteryRepository();
            hub.ticketSalesDelegate = ticketSalesDelegate();
            hub.ticketSoldRepository = ticketSoldRepository();
            TicketTaskHub.instance = hub;
        }

        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (TicketActionHandler.instance == null) {
            synchronized (TicketActionHandler.class) {
                if (TicketActionHandler.instance == null) {
                    TicketActionHandler.instance = new TicketActionHandler(0, db);
                }
            }
        }
        // Both are fetched outside the PrinterManager check, so the handler and sold-ticket
        // repository are created even when PrinterManager already exists.
        TicketActionHandler ticketActionHandler = TicketActionHandler.instance;
        TicketSoldRepository soldRepository = ticketSoldRepository();

        if (PrinterManager.instance == null) {
            PrinterManager printerManager = new PrinterManager();
            printerManager.device = null;
            printerManager.socket = null;
            printerManager.outputStream = null;
            printerManager.inputStream = null;
            printerManager.context = this;
            printerManager.ticketActionHandler = ticketActionHandler;
            printerManager.ticketSoldRepository = soldRepository;
            PrinterManager.instance = printerManager;
        }
    }

    /**
     * Declared after onCreate but assigned at its first step; factory methods called before
     * onCreate would pass null to getDatabase.
     */
    public CallbackHolder callbackHolder;

    /**
     * Each factory returns a process-wide singleton, building it on first call with the shared
     * database; later calls return the existing object and ignore the database they just fetched.
     * The second null check inside the lock keeps two racing threads from both constructing one.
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

    public final DrawSupport drawSupport() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (DrawSupport.instance == null) {
            synchronized (DrawSupport.class) {
                if (DrawSupport.instance == null) {
                    DrawSupport.instance = new DrawSupport(0, db);
                }
            }
        }
        return DrawSupport.instance;
    }

    /**
     * All API fields stay null until onCreate assigns them.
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

    public AuthApi masterAuthApi;
    public LicenseApi licenseApi;
    public ClientApi clientApi;
    public ParamApi paramApi;

    public final MultiCallbackAdapter multiCallbackAdapter() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (MultiCallbackAdapter.instance == null) {
            synchronized (MultiCallbackAdapter.class) {
                if (MultiCallbackAdapter.instance == null) {
                    MultiCallbackAdapter.instance = new MultiCallbackAdapter(0, db);
                }
            }
        }
        return MultiCallbackAdapter.instance;
    }

    public final ToolbarActionAdapter toolbarActionAdapter() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (ToolbarActionAdapter.instance == null) {
            synchronized (ToolbarActionAdapter.class) {
                if (ToolbarActionAdapter.instance == null) {
                    ToolbarActionAdapter.instance = new ToolbarActionAdapter(0, db);
                }
            }
        }
        return ToolbarActionAdapter.instance;
    }

    public final ActionAdapter actionAdapter() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (ActionAdapter.instance == null) {
            synchronized (ActionAdapter.class) {
                if (ActionAdapter.instance == null) {
                    ActionAdapter.instance = new ActionAdapter(0, db);
                }
            }
        }
        return ActionAdapter.instance;
    }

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

    public final TicketPresenter ticketPresenter() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (TicketPresenter.instance == null) {
            synchronized (TicketPresenter.class) {
                if (TicketPresenter.instance == null) {
                    TicketPresenter.instance = new TicketPresenter(0, db);
                }
            }
        }
        return TicketPresenter.instance;
    }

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

    public final FragmentTaskHandler fragmentTaskHandler() {
        AppDatabase db = AppDatabase.getDatabase(this, callbackHolder);
        if (FragmentTaskHandler.instance == null) {
            synchronized (FragmentTaskHandler.class) {
                if (FragmentTaskHandler.instance == null) {
                    FragmentTaskHandler.instance = new FragmentTaskHandler(0, db);
                }
            }
        }
        return FragmentTaskHandler.instance;
    }
}
