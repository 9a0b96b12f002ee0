/*
 * Implements Observer for nine roles chosen by mode; each mode casts the delivered value to the
 * type its source emits. The client row (mode 0) sets the sync token and, once, attaches a license
 * query to licenseLive with a mode-7 observer that republishes each row. A license row (mode 2)
 * swaps the events-pool query for that license's client uuid, feeding eventsPools through a
 * default-mode observer, and starts or cancels a 3-hour refresh. The other modes handle params,
 * the lottery badge, network changes, first-run setup and nav enabling. Shared state sits in
 * MainViewModel flags and in the SyncManager, LicenseManager and AppUtils singletons.
 */
package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblParam;
import com.tallenix.app.db.entity.param.ParamGlobal;
import com.tallenix.app.ui.MainActivity;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import o1.n_2;
import o1.q_2;

import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.click.PostedRunnable;
import util.JsonMapper;
import app.data.CallbackDispatcher;
import app.data.QueryResultCallable;
import app.data.ObjectHolder;
import app.data.EventRepository;
import app.license.LicenseManager;
import app.sync.DeviceScanner;
import app.sync.SyncManager;
import app.task.DispatchTask;
import app.task2.CallbackHolder;
import app.util.AppUtils;

public final class DataObserver implements Observer {
    public final int mode;
    public final MainActivity activity;

    public DataObserver(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
            // The value type depends on mode, so an observer attached to the wrong source fails
            // with ClassCastException.
            switch (mode) {
                case 0: {
                    TblClient client = (TblClient) obj;
                    // With no client row the activity's handler gets message 1 with a null object,
                    // and the previous token is kept.
                    if (client == null) {
                        Handler handler = this.activity.handler;
                        handler.sendMessage(handler.obtainMessage(1, null));
                    } else {
                        SyncManager.instance.token = client.getStrApiKey();
                        MainViewModel viewModel = this.activity.viewModel;
                        if (viewModel.needsLicenseLoad) {
                            // The flag is cleared before addSource, so later client updates do not
                            // attach a second license query to licenseLive.
                            viewModel.needsLicenseLoad = false;
                            MediatorLiveData licenseLive = viewModel.licenseLive;
                            ObjectHolder dao = ((AppDatabase) viewModel.licenseRepository.target).objectHolder();
                            n_2 query = n_2.a(0, "SELECT * FROM TblLicenseInfo LIMIT 1");
                            // The query is tied to the TblLicenseInfo table, and the mode-7
                            // observer forwards each result into licenseLive.
                            licenseLive.addSource(((AppDatabase) dao.database).d.a(new String[]{"TblLicenseInfo"},
                                    new QueryResultCallable(dao, query, 2)), new DataObserver(activity, 7));
                        }
                    }
                    return;
                }
                case 1: {
                    TblParam item = (TblParam) obj;
                    if (item != null) {
                        try {
                            String className = item.getStrClassName();
                            // The hash test only filters; equals decides. Only ParamGlobal rows
                            // replace globalParams and paramRecord, but any class name still ends
                            // with paramsLoaded posted true.
                            if (className.hashCode() == 2137805424 && className.equals("ParamGlobal")) {
                                ParamGlobal paramGlobal = (ParamGlobal) JsonMapper.getMapper().fromJson(ParamGlobal.class, item.getStrJsonValue());
                                MainViewModel viewModel = this.activity.viewModel;
                                viewModel.globalParams = paramGlobal;
                                viewModel.paramRecord = item;
                            }
                            MainViewModel mainViewModel = this.activity.viewModel;
                            mainViewModel.paramsLoaded.postValue(Boolean.TRUE);
                        } catch (Exception e2) {
                            MainActivity activity = this.activity;
                            JsonMapper.showMessage(e2.getMessage(), activity, activity);
                        }
                    }
                    return;
                }
                case 2: {
                    TblLicenseInfo item = (TblLicenseInfo) obj;
                    if (item != null) {
                        LicenseManager.instance.pendingLicenseInfo = item;
                        SyncManager.instance.licenseNo = item.getStrLicenseNo();
                        MainViewModel mainViewModel = this.activity.viewModel;
                        q_2 liveData = mainViewModel.eventsPoolSource;
                        // The old pool query is removed first; otherwise eventsPools would keep
                        // receiving lists for the previous client as well.
                        if (liveData != null) {
                            mainViewModel.eventsPools.removeSource(liveData);
                            mainViewModel.eventsPoolSource = null;
                        }
                        MainViewModel mainViewModel2 = this.activity.viewModel;
                        MediatorLiveData eventsPools = mainViewModel2.eventsPools;
                        String strUuidClient = item.getStrUuidClient();
                        CallbackDispatcher dao = ((AppDatabase) mainViewModel2.eventsRepository.target).callbackDispatcher();
                        n_2 query = n_2.a(1, "SELECT * FROM TblEventsPool WHERE  strUuidClient = ? ORDER BY dtEventsPoolDateUtc DESC");
                        // The client uuid fills the single ? placeholder; a null uuid takes its
                        // own branch.
                        if (strUuidClient == null) {
                            query.g(1);
                        } else {
                            query.f(1, strUuidClient);
                        }
                        mainViewModel2.eventsPoolSource = ((AppDatabase) dao.payload).d.a(new String[]{"TblEventsPool"},
                                new QueryResultCallable(dao, query, 1));
                        eventsPools.addSource(mainViewModel2.eventsPoolSource, new DataObserver(activity, 8));
                        MainViewModel mainViewModel3 = this.activity.viewModel;
                        mainViewModel3.paramsLoaded.postValue(Boolean.TRUE);
                        MainViewModel mainViewModel4 = this.activity.viewModel;
                        ScheduledFuture scheduledFuture = mainViewModel4.refreshFuture;
                        // The refresh is scheduled only while no future is held. It runs at once,
                        // then 3 hours after each run ends, so a new license row does not add a
                        // second schedule.
                        if (scheduledFuture == null) {
                            DispatchTask dispatchTask = new DispatchTask(activity, item, 2, false);
                            ScheduledFuture scheduledFuture2 = mainViewModel4.refreshFuture;
                            if (scheduledFuture2 == null) {
                                mainViewModel4.refreshFuture = mainViewModel4.scheduler.scheduleWithFixedDelay(dispatchTask, 0L, 3L, TimeUnit.HOURS);
                            }
                        }
                    } else {
                        // A null license clears the published license data and cancels the refresh
                        // with interruption, so the next license row can schedule a fresh one.
                        LicenseManager.instance.pendingLicenseInfo = null;
                        SyncManager.instance.licenseNo = "";
                        MainViewModel mainViewModel5 = this.activity.viewModel;
                        Future future = mainViewModel5.refreshFuture;
                        if (future != null) {
                            future.cancel(true);
                            mainViewModel5.refreshFuture = null;
                        }
                    }
                    // This runs on both branches, so AppUtils.licenseInfo is null after the
                    // license row disappears.
                    Context applicationContext = this.activity.getApplicationContext();
                    AppUtils.licenseInfo = item;
                    AppUtils.context = applicationContext;
                    return;
                }
                case 3: {
                    Integer numNbrLotteryUsed = (Integer) obj;
                    MainActivity activity = this.activity;
                    // Zero hides the badge with INVISIBLE, which keeps its layout space; any other
                    // count shows it through a format string. A null value would throw while
                    // unboxing.
                    if (numNbrLotteryUsed.intValue() == 0) {
                        activity.badgeView.setVisibility(View.INVISIBLE);
                    } else {
                        activity.badgeView.setVisibility(View.VISIBLE);
                        activity.badgeText.setText(String.format(activity.getString(2132017837), numNbrLotteryUsed.toString()));
                    }
                    return;
                }
                case 4: {
                    Boolean available = (Boolean) obj;
                    this.activity.networkAvailable = available;
                    // Waits up to 25 * 200 ms for the scanner's handler to be ready
                    int attempt = 1;
                    // attempt grows only after a sleep, so there are at most 25 sleeps, and the
                    // loop stops as soon as the scanner and its address exist. The wait happens
                    // inside onChanged, on the thread that delivers the value.
                    while (attempt <= 25) {
                        DeviceScanner scanner = (DeviceScanner) EventRepository.getInstance().transactionSink;
                        if (scanner != null && scanner.address != null) {
                            break;
                        }
                        try {
                            Thread.sleep(200L);
                            attempt++;
                        } catch (InterruptedException e2) {
                            // An interrupt during the wait is rethrown unchecked and ends this
                            // notification.
                            throw new RuntimeException(e2);
                        }
                    }
                    // The scanner may still be missing after the wait; then going offline does
                    // nothing. Going online acts only when a token has been set, which first needs
                    // a client row from mode 0.
                    if (!available) {
                        DeviceScanner scanner = (DeviceScanner) EventRepository.getInstance().transactionSink;
                        if (scanner != null && scanner.address != null) {
                            ((Handler) scanner.address).post(new PostedRunnable(2, 3, scanner));
                        }
                    } else if (SyncManager.instance.token != null) {
                        this.activity.viewModel.paramsLoaded.postValue(Boolean.TRUE);
                        EventRepository.getInstance().refresh();
                    }
                    return;
                }
                case 5: {
                    Boolean ready = (Boolean) obj;
                    // Setup needs all of: a true value, needsSetup still set, and isReady true.
                    if (ready && this.activity.viewModel.needsSetup && this.activity.viewModel.isReady.getValue() != null && this.activity.viewModel.isReady.getValue().booleanValue()) {
                        // Without a license, or with a trial edition, it returns and leaves
                        // needsSetup set, so a later notification can try again.
                        if (this.activity.viewModel.licenseLive.getValue() == null || ((TblLicenseInfo) this.activity.viewModel.licenseLive.getValue()).isTrialEdition()) {
                            return;
                        }
                        // Cleared before the tasks start, so repeated true values do not run setup
                        // twice.
                        this.activity.viewModel.needsSetup = false;
                        this.activity.viewModel.checkLicense(new LotteryRepository(1, this.activity));
                        MainViewModel mainViewModel6 = this.activity.viewModel;
                        LotteryUiHandler lotteryUiHandler = new LotteryUiHandler(1, this.activity);
                        SyncManager syncManager = SyncManager.instance;
                        CallbackHolder holder = new CallbackHolder(mainViewModel6, 1, lotteryUiHandler);
                        // Each run creates its own single-thread executor for this task.
                        Executors.newSingleThreadExecutor().submit(new DispatchTask(syncManager, holder, 13, false));
                        return;
                    }
                    return;
                }
                case 6: {
                    Boolean dimmed = (Boolean) obj;
                    // A true value disables every bottom-navigation item and false enables them; a
                    // null Boolean would throw while unboxing.
                    for (int i2 = 0; i2 < this.activity.bottomNavigation.getMenu().size(); i2++) {
                        this.activity.bottomNavigation.getMenu().getItem(i2).setEnabled(!dimmed);
                    }
                    return;
                }
                case 7: {
                    TblLicenseInfo item = (TblLicenseInfo) obj;
                    MainViewModel mainViewModel2 = this.activity.viewModel;
                    // postValue hands the row to licenseLive on the main thread; if several arrive
                    // before delivery, only the last one is seen.
                    mainViewModel2.licenseLive.postValue(item);
                    return;
                }
                default: {
                    // This covers mode 8, the events-pool observer, and any other mode not listed.
                    List eventsPools = (List) obj;
                    MainViewModel mainViewModel2 = this.activity.viewModel;
                    mainViewModel2.eventsPools.postValue(eventsPools);
                    return;
                }
            }
        }
}
