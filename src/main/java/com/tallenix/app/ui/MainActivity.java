/*
 * Gives fragments navigation helpers that build argument Bundles and move the nav host to a
 * destination. Most helpers first skip a navigation to the current destination. onCreate obtains
 * the activity-scoped MainViewModel, wires the badge, the back-stack listener and the action bar,
 * and starts a task every 24 hours, a scanner thread and a connectivity receiver. It then attaches
 * LiveData observers to the view model and to two Room queries. onDestroy clears the main-looper
 * handler and unregisters the receiver that onCreate registered.
 */
package com.tallenix.app.ui;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallenix.app.db.AppDatabase;

import compat.ActivityOwner;
import activity.ContextListener;
import activity.StateSaver;

import app.callbacks.TicketActionHandler;
import callbacks.TopLevelDestinations;

import collections.BackStack;

import contracts.ResultContract;

import app.data.EventRepository;
import data.ModelProvider;
import data.ParamDao;
import app.data.QueryResultCallable;
import data.TransactionDao;

import app.handlers.ActionRunnable;
import app.handlers.DataObserver;
import app.handlers.DelegatingCallback;
import app.handlers.MainViewModel;
import app.handlers.MessageDispatchHandler;
import callbacks.ResultCallback;

import util.JsonMapper;

import kotlinsupport.KClass;
import runtime.KotlinCheck;
import kotlinsupport.Reflection;

import app.license.LicenseManager;

import navcontrol.NavControllerCore;

import navigation.BackStackEntry;
import navigation.NavigationGraph;
import navigation.NavigationOptions;

import navui.BackStackListener;

import query.RoomQuery;

import savedstate.StateRegistry;

import sync.ConnectivityReceiver;
import app.sync.DeviceScanner;

import app.util.AppUtils;

import viewmodel.ModelExtras;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Host activity: owns the bottom navigation, the navigation helpers used by the
// fragments and the app-wide observers of MainViewModel.
public class MainActivity extends ActivityOwner {

    public static final int DEFAULT_STATE = 0;

    public BottomNavigationView bottomNavigation;

    public TextView titleView;

    public RelativeLayout rootLayout;

    public MainViewModel viewModel;

    /**
     * Set in onCreate only while null, so at most one receiver is registered per instance;
     * onDestroy unregisters it.
     */
    public ConnectivityReceiver connectivityReceiver;

    public boolean destroyed;

    // Read by DataObserver: the badge of the bottom bar with the count of unsent transactions,
    // and the last network state reported.
    public android.view.View badgeView;

    public TextView badgeText;

    public Boolean networkAvailable;

    /**
     * Runs on the main looper; onDestroy removes every pending message and callback so none is
     * delivered after destruction.
     */
    public final MessageDispatchHandler handler;

    /**
     * Registers the saved-state provider, the context listener and the result launcher before any
     * lifecycle callback runs; the fields that onCreate fills start null or false here.
     */
    public MainActivity() {
        ((StateRegistry) savedStateController.registry).registerProvider("androidx:appcompat", new StateSaver(this));
        addContextListener(new ContextListener(this));
        viewModel = null;
        connectivityReceiver = null;
        destroyed = false;
        handler = new MessageDispatchHandler(this, Looper.getMainLooper(), 0);

        // Register an activity result launcher under a unique key
        ResultContract contract = new ResultContract(0);
        DelegatingCallback callback = new DelegatingCallback(0, this);
        // Each registration takes the current value of nextRequestCode and advances it, so the key
        // is unique: with the counter at 5 the key is activity_rq#5 and the counter becomes 6.
        resultRegistry.register("activity_rq#" + nextRequestCode.getAndIncrement(), this, contract, callback);
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Navigation helper methods
    // Most helpers first check that the target differs from the current
    // destination, then build the argument Bundle and navigate.
    //
    // Bundle keys:
    //   "strUuidEvent"   — UUID of the event
    //   "strUuidLottery" — UUID of the lottery
    //   "strUuidDraw"    — UUID of the draw
    //   "CallerId"       — id of the calling destination
    //   "tabPosition"    — which tab to pre-select
    // ══════════════════════════════════════════════════════════════════════════

    public final void openLotteriesForEvent(ArrayList strUuidLotteryList, String strUuidEvent) {
        // CallerId is set to the target destination itself.
        if (isDifferentDestination(2131362408)) {
            Bundle args = new Bundle();
            args.putStringArrayList("strUuidLotteryList", strUuidLotteryList);
            args.putString("strUuidEvent", strUuidEvent);
            args.putInt("CallerId", 2131362408);
            AppUtils.findNavHost(MainActivity.this)
                    .navigate(2131362408, args, null);
        }
    }

    // Open a list of events by their UUIDs
    public final void openEventsWithIds(ArrayList eventUuids) {
        if (isDifferentDestination(2131362407)) {
            Bundle args = new Bundle();
            args.putStringArrayList("strUuidEventList", eventUuids);
            args.putInt("CallerId", 2131362407);
            AppUtils.findNavHost(MainActivity.this)
                    .navigate(2131362407, args, null);
        }
    }

    // Opens the event tabs on tab position 0.
    public final void openEventTabs(String strUuidEvent) {
        if (isDifferentDestination(2131362411)) {
            Bundle args = new Bundle();
            args.putString("strUuidEvent", strUuidEvent);
            // EventTabsFragment posts a delayed tab selection only for a non-zero position, so
            // position 0 opens without one.
            args.putInt("tabPosition", 0);
            AppUtils.findNavHost(MainActivity.this)
                    .navigate(2131362411, args, null);
        }
    }

    public final void openLotteryDetail(String strUuidLottery, String strUuidEvent) {
        if (isDifferentDestination(2131362415)) {
            Bundle args = new Bundle();
            args.putString("strUuidLottery", strUuidLottery);
            args.putString("strUuidEvent", strUuidEvent);
            // CallerId is the destination that openLotteryTab navigates to, not the destination
            // opened here.
            args.putInt("CallerId", 2131362418);
            AppUtils.findNavHost(MainActivity.this)
                    .navigate(2131362415, args, null);
        }
    }

    /**
     * Reaches the same destination with the same three arguments as showSecondEditionPage, so the
     * two calls have the same effect.
     */
    public final void openLotteryWithCaller(String strUuidLottery, String strUuidEvent, Integer CallerId) {
        if (isDifferentDestination(2131362414)) {
            Bundle args = new Bundle();
            args.putString("strUuidLottery", strUuidLottery);
            args.putString("strUuidEvent", strUuidEvent);
            // putInt unboxes CallerId, so a null Integer throws NullPointerException here; the
            // same holds in every helper that takes an Integer.
            args.putInt("CallerId", CallerId);
            AppUtils.findNavHost(MainActivity.this)
                    .navigate(2131362414, args, null);
        }
    }

    /**
     * Unlike most helpers it has no destination check, so it navigates even when that destination
     * is already current.
     */
    public final void openLotteryTab(String strUuidLottery, int tabPosition, String strUuidEvent) {
        Bundle args = new Bundle();
        args.putString("strUuidLottery", strUuidLottery);
        args.putString("strUuidEvent", strUuidEvent);
        args.putInt("tabPosition", tabPosition);
        AppUtils.findNavHost(MainActivity.this)
                .navigate(2131362418, args, null);
    }

    public final void openLotteryTicket(String strUuidLottery, String strUuidEvent, Integer callerId) {
        if (isDifferentDestination(2131362424)) {
            Bundle args = new Bundle();
            args.putString("strUuidLottery", strUuidLottery);
            args.putString("strUuidEvent", strUuidEvent);
            args.putInt("CallerId", callerId);
            AppUtils.findNavHost(MainActivity.this)
                    .navigate(2131362424, args, null);
        }
    }

    public final void navigateIfOnline() {
        // Navigates only when isReady holds TRUE; a null or FALSE value shows the error dialog
        // instead. When the target is already current it returns without navigating and without
        // the dialog.
        if (viewModel.isReady.getValue() != null && (Boolean) viewModel.isReady.getValue()) {
            if (isDifferentDestination(2131362422)) {
                Bundle args = new Bundle();
                AppUtils.findNavHost(MainActivity.this)
                        .navigate(2131362422, args, null);
            }
            return;
        }
        JsonMapper.showErrorDialog(getString(2132017654), this, this);
    }

    public final void openEventWithCaller(String strUuidEvent, Integer CallerId) {
        if (isDifferentDestination(2131362409)) {
            Bundle args = new Bundle();
            args.putString("strUuidEvent", strUuidEvent);
            args.putInt("CallerId", CallerId);
            AppUtils.findNavHost(MainActivity.this)
                    .navigate(2131362409, args, null);
        }
    }

    public final void navigateToHome() {
        // Unlike the other helpers it skips the destination check, passes no arguments, and
        // attaches NavigationOptions that hold another destination id and four -1 values in the
        // trailing slots.
        NavigationOptions navOptions = new NavigationOptions(false,
                false,
                2131362439,
                true,
                false,
                -1,
                -1,
                -1,
                -1);
        AppUtils.findNavHost(MainActivity.this)
                .navigate(2131362410, null, navOptions);
    }

    public final void navigateUp() {
        AppUtils.findNavHost(MainActivity.this).navigateUp();
    }

    /**
     * Always navigates, with no destination check. CallerId is fixed to an id other than the
     * destination opened, and typeOfScan is unboxed by putInt, so it must not be null.
     */
    public final void openBarcodeScanner(String strUuidDraw, String strUuidLottery, String strUuidEvent, Integer typeOfScan, String referenceWinningTicket) {
        Bundle args = new Bundle();
        args.putString("strUuidDraw",      strUuidDraw);
        args.putString("strUuidLottery",   strUuidLottery);
        args.putString("strUuidEvent",     strUuidEvent);
        args.putInt("barcodeScanType", typeOfScan);
        args.putString("refWinningTicket",referenceWinningTicket);
        args.putInt("CallerId", 2131362412);
        AppUtils.findNavHost(MainActivity.this)
                .navigate(2131362405, args, null);
    }

    // Edition pages of one lottery, opened by LotteryEditionFragment's buttons: the same
    // destinations as the lottery card's links (NavClickListener).
    public final void showFirstEditionPage(String strUuidLottery, String strUuidEvent, Integer CallerId) {
        showEditionPage(2131362413, strUuidLottery, strUuidEvent, CallerId);
    }

    public final void showSecondEditionPage(String strUuidLottery, String strUuidEvent, Integer CallerId) {
        showEditionPage(2131362414, strUuidLottery, strUuidEvent, CallerId);
    }

    public final void showThirdEditionPage(String strUuidLottery, String strUuidEvent, Integer CallerId) {
        showEditionPage(2131362442, strUuidLottery, strUuidEvent, CallerId);
    }

    public final void showFourthEditionPage(String strUuidLottery, String strUuidEvent, Integer CallerId) {
        // Reaches the same destination as openLotteryDetail, but with the CallerId given by the
        // caller instead of a fixed one.
        showEditionPage(2131362415, strUuidLottery, strUuidEvent, CallerId);
    }

    /**
     * Shared body of the four edition-page helpers; it is identical to openLotteryWithCaller
     * except that the destination is a parameter.
     */
    private void showEditionPage(int destId, String strUuidLottery, String strUuidEvent, Integer CallerId) {
        if (isDifferentDestination(destId)) {
            Bundle args = new Bundle();
            args.putString("strUuidLottery", strUuidLottery);
            args.putString("strUuidEvent", strUuidEvent);
            args.putInt("CallerId", CallerId);
            AppUtils.findNavHost(MainActivity.this)
                    .navigate(destId, args, null);
        }
    }

    /** The action bar with the Toolbar it is drawn in (the theme's decor toolbar). */
    public final compat.ActionBarImpl getActionBarImpl() {
        // Creates a new wrapper on every call; findViewById yields null when the layout has no
        // view with that id, and the wrapper then holds null.
        return new compat.ActionBarImpl(getSupportActionBar(),
                (androidx.appcompat.widget.Toolbar) findViewById(androidx.appcompat.R.id.action_bar));
    }

    // Check whether the current nav destination differs from the target destId,
    // so that the same destination is not navigated to twice.
    public final Boolean isDifferentDestination(int destId) {
        // Callers unbox the result in their if statements. Example: on destination 2131362407,
        // openEventsWithIds compares 2131362407 with 2131362407, gets false and does nothing. The
        // nav host must already have a current destination.
        return destId != AppUtils.findNavHost(MainActivity.this).controller.getCurrentDestination().getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Activity-scoped MainViewModel
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ModelExtras extras = getDefaultViewModelCreationExtras();
        KotlinCheck.checkNotNull(store, "store");
        KotlinCheck.checkNotNull(factory, "factory");
        // Uses the same store and default key that EventListFragment uses on the activity, so the
        // fragment receives this exact MainViewModel instance.
        ModelProvider provider = new ModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getKotlinClass(MainViewModel.class);
        String modelName = JsonMapper.getQualifiedName(modelClass);
        // Local and anonymous classes have no qualified name, which would leave the key without a
        // class part.
        if (modelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (MainViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));

        // Must come before the findViewById calls below, which find nothing until a content view
        // is set.
        setContentView(2131558495);

        FrameLayout navHostLayout = (FrameLayout) findViewById(2131362427);
        bottomNavigation = (BottomNavigationView) findViewById(2131361918);
        titleView = (TextView) findViewById(2131362805);
        rootLayout = (RelativeLayout) findViewById(2131362207);
        // The badge with the count of unsent transactions sits on the bottom bar's sync item.
        badgeText = new TextView(this);
        badgeView = badgeText;
        ((android.view.ViewGroup) ((android.view.ViewGroup) bottomNavigation.getChildAt(0)).getChildAt(1)).addView(badgeView);

        NavControllerCore navController = AppUtils.findNavHost(MainActivity.this).controller;
        NavigationGraph graph = navController.getGraph();

        // The start destination of the graph is the only top-level destination
        HashSet topLevelIds = new HashSet<>();
        int graphDefaultId = NavigationGraph.defaultId;
        topLevelIds.add(graph.findStartDestination().getId());
        TopLevelDestinations destinations = new TopLevelDestinations(9, topLevelIds);

        BackStackListener backStackListener = new BackStackListener(MainActivity.this, destinations);
        // Adding straight to the listener list does not notify the listener of the current
        // destination, so the block below delivers the top entry by hand.
        navController.listeners.add(backStackListener);

        // Apply the listener to the entry currently on top of the back stack.
        BackStack backStack = navController.backStack;
        // An empty back stack has no current destination, so the manual notification is skipped.
        if (!backStack.isEmpty()) {
            BackStackEntry backStackEntry = (BackStackEntry) backStack.last();
            backStackListener.onDestinationChanged(navController.owner, backStackEntry.destination, backStackEntry.savedState.getArguments());
        }

        getSupportActionBar().setHomeAsUpIndicator(2131230932);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // ── Periodic task: first run after 1 minute, then every 1440 minutes ──
        MainViewModel model = viewModel;
        // The future is kept in the activity-scoped view model, which outlives activity
        // recreation. A recreated activity therefore finds it non-null and does not schedule a
        // second periodic task.
        ScheduledFuture future = model.retryFuture;
        if (future == null) {
            Runnable postDelayedTask = new ActionRunnable(this, 0);
            if (future == null) {
                // 1440 minutes equal 24 hours.
                model.retryFuture = model.scheduler.scheduleAtFixedRate(postDelayedTask, 1L, 1440L, TimeUnit.MINUTES);
            }
        }

        LicenseManager licenseManager = LicenseManager.instance;
        // Both fields point at this activity.
        licenseManager.activity = this;
        licenseManager.mainActivity = this;

        EventRepository repository = EventRepository.getInstance();
        Application application = getApplication();
        repository.drawDao = this;
        // This activity is stored as both drawDao and transactionDao, and the application as
        // eventDao.
        repository.transactionDao = this;
        repository.eventDao = application;

        // Start the scanner thread unless it is already running.
        EventRepository scannerRepository = EventRepository.getInstance();
        Thread scannerThread = (DeviceScanner) scannerRepository.transactionSink;
        // A Java thread can be started only once, so a missing or finished scanner is replaced by
        // a new DeviceScanner rather than restarted; a live one is left running.
        if (scannerThread == null || !scannerThread.isAlive()) {
            // The main-looper handler is created only once and is then kept on the repository for
            // later scanners.
            if (scannerRepository.database == null) {
                scannerRepository.database = new MessageDispatchHandler(scannerRepository, Looper.getMainLooper(), 2);
            }
            Thread thread = new DeviceScanner(scannerRepository);
            scannerRepository.transactionSink = thread;
            thread.start();
        }

        // ── Register network connectivity receiver ──
        if (connectivityReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver reaches the activity through a static field, which is set before the
            // receiver is created and registered.
            ConnectivityReceiver.activity = this;
            connectivityReceiver = new ConnectivityReceiver();
            registerReceiver(connectivityReceiver, intentFilter);
        }

        bottomNavigation.setOnItemSelectedListener(new TicketActionHandler(1, this));

        // Observers use this activity as lifecycle owner, so LiveData stops delivering to them
        // once it is destroyed; each DataObserver gets a distinct number from 0 to 6.
        viewModel.clientSource.observe(MainActivity.this, new DataObserver(this, 0));

        // Global parameter row (no user name, class name "paramGlobal")
        ParamDao paramDao = ((AppDatabase) viewModel.licenseRepository.target).paramDao();
        // Matches rows whose user name is null or empty and whose class name equals the bound
        // value, ignoring case; LIMIT 1 returns at most one row.
        RoomQuery paramQuery = RoomQuery.acquire(1,
                "SELECT * FROM TblParam prm WHERE (prm.strUsername IS NULL OR prm.strUsername = '') AND LOWER(prm.strClassName) = LOWER(?) LIMIT 1 ");
        // Binds paramGlobal to the single ? placeholder, at index 1.
        paramQuery.bindString(1, "paramGlobal");
        ((AppDatabase) paramDao.database).invalidationTracker
                .createLiveData(new String[]{"TblParam"}, new QueryResultCallable(paramDao, paramQuery, 3))
                .observe(MainActivity.this, new DataObserver(this, 1));

        viewModel.licenseLive.observe(MainActivity.this, new DataObserver(this, 2));

        TransactionDao transactionDao = ((AppDatabase) viewModel.licenseRepository.target).transactionDao();
        // The count query has no placeholders, so acquire gets 0 where the parameter query above
        // got 1; each change to TblTransaction reruns it.
        RoomQuery countQuery = RoomQuery.acquire(0, "SELECT COUNT(*) FROM TblTransaction");
        ((AppDatabase) transactionDao.database).invalidationTracker
                .createLiveData(new String[]{"TblTransaction"}, new QueryResultCallable(transactionDao, countQuery, 4))
                .observe(MainActivity.this, new DataObserver(this, 3));

        viewModel.isReady.observe(MainActivity.this, new DataObserver(this, 4));
        viewModel.paramsLoaded.observe(MainActivity.this, new DataObserver(this, 5));
        viewModel.loading.observe(MainActivity.this, new DataObserver(this, 6));

    } // end onCreate

    @Override
    public final void onDestroy() {

        super.onDestroy();

        // A null token removes all callbacks and messages, not only those tagged with a particular
        // token.
        handler.removeCallbacksAndMessages(null);

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this depends on onCreate having registered it.
        unregisterReceiver(connectivityReceiver);
    }
}
