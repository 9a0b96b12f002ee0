/*
 * Holds the main screen's shared state as LiveData and plain flags, plus the repositories taken
 * from the application object. The constructor opens a TblClient query and observes it forever to
 * keep canAddLottery current, and it creates a two-thread scheduler; onCleared undoes both.
 * DataObserver drives most of the rest: needsLicenseLoad, needsSetup, licenseLive, eventsPools,
 * eventsPoolSource and refreshFuture. License checks run on single-thread executors created per
 * call through SyncManager.
 */
package app.handlers;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.SavedStateHandle;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblParam;
import com.tallenix.app.db.entity.param.ParamGlobal;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import o1.n_2;
import o1.q_2;

import app.callbacks.ActionAdapter;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.ToolbarActionAdapter;
import app.data.QueryResultCallable;
import app.data.ClientDao;
import app.sync.SyncManager;
import app.sync.DbTask;
import app.task.DispatchTask;
import app.task2.CallbackHolder;
import app.task2.StatusLine;
import app.ui.callback.EventCallback;
import callback.ProgressListener;

public class MainViewModel extends AndroidViewModel {
    
    public final Context appContext;
    
    public final q_2 clientSource;
    
    public final e0_2<Boolean> isReady = new e0_2<>(Boolean.FALSE);
    
    /**
     * Starts false; several DataObserver modes post true once params, a license or a network
     * change arrives.
     */
    public final d0_2<Boolean> paramsLoaded;
    public final e0_2<Boolean> loading;
    /**
     * Starts true and is cleared by DataObserver when the license query is attached, so that query
     * is attached once.
     */
    public boolean needsLicenseLoad = true;
    /**
     * Stays true until setup has run for a licensed, non-trial edition.
     */
    public boolean needsSetup = true;
    public TblParam paramRecord = null;
    public ParamGlobal globalParams = null;
    public ScheduledExecutorService scheduler = null;
    /**
     * Non-null exactly while the 3-hour refresh is scheduled; DataObserver cancels it and sets it
     * back to null.
     */
    public ScheduledFuture refreshFuture;
    public ScheduledFuture retryFuture;

    public final app.callbacks.DispatchTask clientRepository;
    public final ActionAdapter licenseRepository;
    public final ToolbarActionAdapter eventsRepository;
    public final MultiCallbackAdapter dataRepository;
    public final LotteryUiHandler prefsRepository;
    public final LotteryRepository settingsRepository;
    public final TicketSalesDelegate storageHelper;
    public final FragmentTaskHandler networkClient;
    public final d0_2<List<TblEventsPool>> eventsPools;
    /**
     * The pool query currently feeding eventsPools; DataObserver removes and replaces it when the
     * license row changes.
     */
    public q_2 eventsPoolSource = null;
    public final d0_2<List<TblEventsPool>> pendingPools;
    public final e0_2<String> statusMessage = new e0_2<>("");
    /** The last code read by the barcode scan screen; the draw ticket screen reads it. */
    public final e0_2<String> scannedTicket = new e0_2<>("");
    public final d0_2<TblLicenseInfo> licenseLive;
    /**
     * Whether the stored client may add one more lottery (used below allowed); null until the
     * client row is read. The lottery form checks it before the server's own quota check.
     */
    public final e0_2<Boolean> canAddLottery = new e0_2<>();
    /**
     * Example: 3 used of 5 allowed gives true, 5 of 5 gives false, and a missing client row gives
     * false.
     */
    public final androidx.lifecycle.Observer<Object> clientQuotaObserver = client -> canAddLottery.n(client != null
            && ((TblClient) client).getIntNbrLotteryUsed() < ((TblClient) client).getIntNbrLotteryAllowed());

    public MainViewModel(Application application, SavedStateHandle owner) {
        super(application);
        paramsLoaded = new d0_2<>();
        paramsLoaded.setValue(Boolean.FALSE);
        loading = new e0_2<>(Boolean.FALSE);
        BasicApp app = (BasicApp) application;
        // The returned database is not kept; the repositories below supply it through their target
        // fields.
        AppDatabase.getInstance(app, app.callbackHolder);
        appContext = app.getApplicationContext();

        clientRepository = app.dispatchTask();
        licenseRepository = app.actionAdapter();
        eventsRepository = app.toolbarActionAdapter();
        dataRepository = app.multiCallbackAdapter();
        settingsRepository = app.lotteryRepository();
        app.ticketSoldRepository();
        storageHelper = app.ticketSalesDelegate();
        prefsRepository = app.lotteryUiHandler();
        networkClient = app.fragmentTaskHandler();
        eventsPools = new d0_2<>();
        pendingPools = new d0_2<>();
        new MediatorLiveData<>();
        licenseLive = new d0_2<>();

        ClientDao dao = ((AppDatabase) clientRepository.target).clientDao();
        n_2 query = n_2.a(0, "SELECT * FROM TblClient LIMIT 1");
        clientSource = ((AppDatabase) dao.database).d.a(new String[]{"TblClient"},
                new QueryResultCallable(dao, query, 0));
        
        // Two threads, so the 3-hour refresh can run next to one other scheduled task.
        scheduler = Executors.newScheduledThreadPool(2);
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        clientSource.observeForever(clientQuotaObserver);
    }

    @Override
    public final void onCleared() {
        clientSource.removeObserver(clientQuotaObserver);
        // shutdownNow interrupts a running refresh and drops any waiting ones.
        scheduler.shutdownNow();
    }

    /**
     * Adjusts client counters (nbrLotteryUsed and intSymbolNo).
     */
    public final void adjustClientCounters(TblClient client, int delta) {
        // The used count is clamped at zero and the symbol number is not. Example: used 1, symbol
        // 1, delta -2 gives used 0 and symbol -1.
        client.setIntNbrLotteryUsed(client.getIntNbrLotteryUsed() + delta);
        if (client.getIntNbrLotteryUsed() < 0) client.setIntNbrLotteryUsed(0);
        int symbol = client.getIntSymbolNo() + delta;
        client.setIntSymbolNo(symbol);
        clientRepository.countByClient(client);
    }

    /**
     * Adjusts client counters via ProgressListener callbacks.
     */
    public final void adjustClientAsync(TblClient client, int delta, ProgressListener cb) {
        // A null client returns without calling cb; unlike adjustClientCounters, the used count is
        // not clamped here.
        if (client == null) return;
        client.setIntNbrLotteryUsed(client.getIntNbrLotteryUsed() + delta);
        client.setIntSymbolNo(client.getIntSymbolNo() + delta);
        ToolbarActionAdapter callback = new ToolbarActionAdapter(1, cb);
        // shutdown after submit lets the one task finish and then lets the executor's thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DbTask(clientRepository, client, callback, 4));
        executor.shutdown();
    }

    public final String getDefaultPoolUuid() {
        // With no list yet, or no pool flagged as default, the result is null; otherwise the first
        // default pool found wins.
        if (eventsPools.getValue() == null) {
            return null;
        }
        List<TblEventsPool> pools = eventsPools.getValue();
        TblEventsPool defaultPool = null;
        for (TblEventsPool pool : pools) {
            if (pool.getBolDefault()) {
                defaultPool = pool;
                break;
            }
        }
        return defaultPool != null ? defaultPool.getStrUuid() : null;
    }

    public final void setLoading(Boolean value){
        // postValue lets callers on any thread set the flag.
        loading.postValue(value);
    }

    public final void runIfLicensed(int nbrLotteryUsed, EventCallback cb) {
        // The license check runs only when isReady is true; otherwise cb gets a string resource
        // message and no check is made.
        if (isReady.getValue() != null && isReady.getValue()) {
            checkLicense(new StatusLine(this, nbrLotteryUsed, cb));
            return;
        }
        cb.onMessage(appContext.getString(2132017654));
    }

    public final void checkLicense(EventCallback cb) {
        SyncManager syncManager = SyncManager.instance;
        CallbackHolder holder = new CallbackHolder(this, 5, cb);
        // DispatchTask mode 14 runs on SyncManager with a mode-5 CallbackHolder wrapping cb, on a
        // new single-thread executor.
        Executors.newSingleThreadExecutor().submit(new DispatchTask(syncManager, holder, 14, false));
    }
}
