/*
 * Routes callbacks from many unrelated interfaces through one class, where the kind number and
 * target object given at construction decide what each call does. Message and completion callbacks
 * unwrap target chains down to a fragment or view model, then post a UiEvent or hop to the UI
 * thread. The layout methods read horizontal child edges from a RecyclerView.LayoutManager, and
 * the menu methods schedule and cancel delayed work on a popup's handler. One method empties the
 * app database and runs VACUUM; another fits an action bar and a status guard view to window
 * insets. Each method casts target to the type its path needs, so a mismatched pair fails with
 * ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.event.EventListFragment;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;
import com.tallenix.app.ui.lottery.LotteryListFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;

import f.d0_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import k0.a2_2;
import k0.g0_2;
import k0.j0_2;
import k0.p1;
import k0.r1_2;
import k0.s1_2;
import k0.t_2;
import k0.u0_2;

import l.f2_2;
import l.h3_2;
import l.i3_2;

import n1.q1_2;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationBarViewAccess;

import app.actions.SalesAction;
import app.async.UiTask;
import app.data.CallbackDispatcher;
import app.data.ConfigDao;
import app.data.BackgroundTask;
import app.data.EventRepository;
import app.data.LicenseSyncHelper;
import app.data.ObjectHolder;
import app.data.ClientDao;
import app.data.StateHolder;
import app.data.TicketSoldSumDao;
import app.data.TicketTaskHub;
import app.data.TintManager;
import app.dialog.EventSplitDialog;
import app.handlers.IntCallback;
import app.handlers.MessageDispatchHandler;
import app.license.CallbackRunner;
import app.license.LicenseManager;
import app.license.LicenseSyncController;
import app.license.StatusListener;
import app.listener.CancelListener;
import app.lottery.sales.TicketSalesViewModel;
import app.lottery.sales.TicketViewModel;
import app.events.UiEvent;
import app.listeners.ConfigHolder;
import app.task2.CallbackHolder;
import app.ui.callback.EventCallback;
import app.ui.lotterystatus.LotteryStatusViewModel;
import callback.ConfirmListener;

public final class DispatchCallback implements k.l_2, EventCallback, t_2, IntCallback, ConfirmListener, f2_2, ConfigHolder, CancelListener, q1_2 {
    public static DispatchCallback instance;
    /**
     * Selects the branch in the switch-based methods; methods without a switch ignore it and cast
     * target directly.
     */
    public final int kind;

    /**
     * The object every method casts and acts on; its required type depends on kind and on the
     * method called, e.g. kind 10 needs a TicketSalesViewModel in onMessage.
     */
    public final Object target;

    public DispatchCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public DispatchCallback(EventSplitDialog eventSplitDialog, String str) {
        this.kind = 6;
        this.target = eventSplitDialog;
    }

    /**
     * Kind 16 owns a thread pool with no core threads, no practical upper bound and a
     * SynchronousQueue, so each submitted task goes to an idle thread or a new one, and threads
     * idle for 60 seconds end.
     */
    public DispatchCallback(s7.a_2 threadFactory) {
        this.kind = 16;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    private void clearState() {
    }

    @Override
    public final void onMessage(String str) {
        // Kinds 3, 8 and 10 have their own branches. Any other kind expects a DispatchTask whose
        // target is a TicketViewModel, such as the kind 11 callback built by
        // DispatchTask.saveListAndNotify.
        switch (this.kind) {
            // Walks DispatchTask → CallbackHolder.secondary → UiTask.payload → the duplicate
            // task's fragment, then posts the text through runOnUiThread on the object h()
            // returns.
            case 3:
                ((EventDuplicateFragment) ((tasks.DuplicateEventTask) ((UiTask) ((CallbackHolder) ((DispatchTask) this.target).target).secondary).payload).fragment).h().runOnUiThread(new app.task.DispatchTask(this, str, 8, false));
                return;

            case 8:
                ((LotteryEditionDrawFragment) this.target).h().runOnUiThread(new CallbackRunner(this, 8, str));
                return;

            // Kind 10 posts the text straight to the view model as UiEvent type 4, with no thread
            // hop.
            case 10:
                TicketSalesViewModel ticketSalesViewModel = (TicketSalesViewModel) this.target;
                ticketSalesViewModel.messages.i(new UiEvent(4, str));
                return;

            default:
                UiEvent uiEvent = new UiEvent(4, str);
                ((TicketViewModel) ((DispatchTask) this.target).target).messages.i(uiEvent);
                return;
        }
    }

    @Override
    public final void onDone() {
        refreshUi();
    }

    /**
     * Only kind 8 reacts, posting a UiTask of type 24 through runOnUiThread; every other kind
     * returns without effect.
     */
    public final void refreshUi() {
        switch (this.kind) {
            case 8:
                ((LotteryEditionDrawFragment) this.target).h().runOnUiThread(new UiTask(24, this));
                return;

            default:
                return;
        }
    }

    @Override
    public final void setEvent(TblEvent tblEvent) {
        ((TicketSalesViewModel) this.target).event = tblEvent;
    }

    /**
     * Schedules work 200 ms after a submenu item event. It drops all pending handler work, finds
     * the entry whose b is this menu, and posts a k.f_2 carrying the following entry. The post
     * uses menu as its token so that e() can cancel it.
     */
    @Override
    public final void d(MenuBuilder menu, MenuItemImpl item) {
        k.h_2 popup = (k.h_2) this.target;
        Handler handler = popup.k_3;
        // A null token clears every pending callback and message on this handler, not just the
        // ones for this menu.
        handler.removeCallbacksAndMessages(null);

        ArrayList infos = popup.m;
        int size = infos.size();
        int index = 0;
        // Linear search; when no entry matches, index ends as -1 and the method returns without
        // posting anything.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((k.g) infos.get(index)).b) {
                break;
            }
            index++;
        }

        if (index == -1) {
            return;
        }

        // Example: with three entries and a match at index 1, the task gets entry 2; a match at
        // index 2 gives null.
        int nextIndex = index + 1;
        k.g next =
        (nextIndex < infos.size()) ? (k.g) infos.get(nextIndex) : null;

        k.f_2 task = new k.f_2(this, next, item, menu, 0);
        long removeTime = SystemClock.uptimeMillis() + 200L;
        // uptimeMillis is the clock postAtTime uses; the menu token lets e() remove exactly this
        // post.
        handler.postAtTime(task, menu, removeTime);
    }

    /**
     * Cancels only the delayed work that d() posted for this menu, because that work was posted
     * with menu as its token.
     */
    @Override
    public final void e(MenuBuilder menu, MenuItem item) {
        k.h_2 popup = (k.h_2) this.target;
        Handler handler = popup.k_3;
        handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Right limit of the content area: width minus right padding, e.g. 1080 − 16 = 1064.
     */
    @Override
    public final int f() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public final int g(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Left edge minus the left decoration minus the left margin. For example, left 40,
        // decoration 8 and margin 4 give 28.
        return view.getLeft() - ((RecyclerView.LayoutManager) this.target).getLeftDecorationWidth(view) - layoutParams.leftMargin;
    }

    @Override
    public void onClientSelected(TblClient clientEntity) {
    }

    // Clears every table, then compacts the database file.
    public void compactDatabases() {
        // Every block below repeats one pattern. It calls b(), takes a statement with a(), calls
        // c(), runs l() in try and calls w() once l() succeeds, then calls p() and returns the
        // statement with d() in finally. This keeps p() and d() running when l() throws; the throw
        // then ends the method, leaving later tables untouched.
        AppDatabase db = (AppDatabase) this.target;

        BackgroundTask entryDao = db.backgroundTask();
        AppDatabase entryDb = (AppDatabase) entryDao.database;
        entryDb.b();
        o1.t_2 entryStatement = (o1.t_2) entryDao.clearStatement;
        u1.j_2 entryClear = entryStatement.a();
        entryDb.c();
        try {
            entryClear.l();
            entryDb.w();
        } finally {
            entryDb.p();
            entryStatement.d(entryClear);
        }

        TicketTaskHub ticketTaskHub = db.ticketTaskHub();
        AppDatabase taskDb = (AppDatabase) ticketTaskHub.delegate;
        taskDb.b();
        o1.t_2 taskStatement = (o1.t_2) ticketTaskHub.target;
        u1.j_2 taskClear = taskStatement.a();
        taskDb.c();
        try {
            taskClear.l();
            taskDb.w();
        } finally {
            taskDb.p();
            taskStatement.d(taskClear);
        }

        TicketSoldSumDao ticketSoldSumDao = db.ticketSoldSumDao();
        AppDatabase soldSumDb = ticketSoldSumDao.database;
        soldSumDb.b();
        o1.t_2 soldSumStatement = ticketSoldSumDao.soldDao;
        u1.j_2 soldSumClear = soldSumStatement.a();
        soldSumDb.c();
        try {
            soldSumClear.l();
            soldSumDb.w();
        } finally {
            soldSumDb.p();
            soldSumStatement.d(soldSumClear);
        }

        LicenseSyncHelper licenseSyncHelper = db.licenseSyncHelper();
        AppDatabase licenseDb = (AppDatabase) licenseSyncHelper.handler;
        licenseDb.b();
        o1.t_2 licenseStatement = (o1.t_2) licenseSyncHelper.worker;
        u1.j_2 licenseClear = licenseStatement.a();
        licenseDb.c();
        try {
            licenseClear.l();
            licenseDb.w();
        } finally {
            licenseDb.p();
            licenseStatement.d(licenseClear);
        }

        ConfigDao configDao = db.configDao();
        AppDatabase configDb = (AppDatabase) configDao.database;
        configDb.b();
        o1.t_2 configStatement = configDao.clearStatement;
        u1.j_2 configClear = configStatement.a();
        configDb.c();
        try {
            configClear.l();
            configDb.w();
        } finally {
            configDb.p();
            configStatement.d(configClear);
        }

        StateHolder stateHolder = db.stateHolder();
        AppDatabase stateDb = (AppDatabase) stateHolder.values;
        stateDb.b();
        o1.t_2 stateStatement = (o1.t_2) stateHolder.handler;
        u1.j_2 stateClear = stateStatement.a();
        stateDb.c();
        try {
            stateClear.l();
            stateDb.w();
        } finally {
            stateDb.p();
            stateStatement.d(stateClear);
        }

        TintManager tintManager = db.tintManager();
        AppDatabase tintDb = (AppDatabase) tintManager.database;
        tintDb.b();
        o1.t_2 tintStatement = (o1.t_2) tintManager.checkableDrawables;
        u1.j_2 tintClear = tintStatement.a();
        tintDb.c();
        try {
            tintClear.l();
            tintDb.w();
        } finally {
            tintDb.p();
            tintStatement.d(tintClear);
        }

        EventRepository eventRepository = db.eventRepository();
        AppDatabase eventDb = (AppDatabase) eventRepository.database;
        eventDb.b();
        o1.t_2 eventStatement = (o1.t_2) eventRepository.transactionSink;
        u1.j_2 eventClear = eventStatement.a();
        eventDb.c();
        try {
            eventClear.l();
            eventDb.w();
        } finally {
            eventDb.p();
            eventStatement.d(eventClear);
        }

        ClientDao recordDao = db.clientDao();
        AppDatabase recordDb = (AppDatabase) recordDao.database;
        recordDb.b();
        o1.t_2 recordStatement = recordDao.clearStatement;
        u1.j_2 recordClear = recordStatement.a();
        recordDb.c();
        try {
            recordClear.l();
            recordDb.w();
        } finally {
            recordDb.p();
            recordStatement.d(recordClear);
        }

        CallbackDispatcher callbackDispatcher = db.callbackDispatcher();
        AppDatabase dispatcherDb = (AppDatabase) callbackDispatcher.payload;
        dispatcherDb.b();
        o1.t_2 dispatcherStatement = (o1.t_2) callbackDispatcher.delegate;
        u1.j_2 dispatcherClear = dispatcherStatement.a();
        dispatcherDb.c();
        try {
            dispatcherClear.l();
            dispatcherDb.w();
        } finally {
            dispatcherDb.p();
            dispatcherStatement.d(dispatcherClear);
        }

        ObjectHolder objectHolder = db.objectHolder();
        AppDatabase holderDb = (AppDatabase) objectHolder.database;
        holderDb.b();
        o1.t_2 holderStatement = (o1.t_2) objectHolder.clearStatement;
        u1.j_2 holderClear = holderStatement.a();
        holderDb.c();
        try {
            holderClear.l();
            holderDb.w();
        } finally {
            holderDb.p();
            holderStatement.d(holderClear);
        }

        // VACUUM runs after all clears, outside the c()/p() pairs used above. The cursor is moved
        // to its first row and the value read is discarded; finally closes the cursor even if
        // reading throws.
        ObjectHolder vacuumHolder = db.objectHolder();
        androidx.sqlite.db.SimpleSQLiteQuery sql = new androidx.sqlite.db.SimpleSQLiteQuery("VACUUM");
        AppDatabase vacuumDb = (AppDatabase) vacuumHolder.database;
        vacuumDb.b();
        Cursor c = z7.l_2.L(vacuumDb, sql);
        try {
            if (c.moveToFirst()) {
                c.getInt(0);
            }
        } finally {
            c.close();
        }
    }

    /**
     * Posts UiEvent type 1 with empty text, then hands RETRY to the pending consumer and clears
     * it, so a second call finds null and sends nothing.
     */
    @Override
    public final void onReady() {
        LotteryStatusViewModel viewModel = ((LotteryStatusFragment) this.target).lotteryStatusViewModel;
        UiEvent uiEvent1 = new UiEvent(1, "");
        viewModel.messageLiveData.i(uiEvent1);

        Consumer consumer = viewModel.callback;
        if (consumer != null) {
            consumer.accept(SalesAction.RETRY);
            viewModel.callback = null;
        }
    }

    /**
     * Handles a bottom navigation tap by looking up the bar's selected-item listener and reaching
     * the MainActivity held in its target. Without a listener nothing happens and false is
     * returned.
     */
    @Override
    public final boolean k(MenuBuilder menu, MenuItem menuItem) {
        com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener listener = NavigationBarViewAccess.selectedListener((BottomNavigationView) this.target);
        if (listener != null) {

            MainActivity activity = (MainActivity) ((TicketActionHandler) listener).target;

            // loading's value is unboxed, so it must hold a non-null Boolean. While loading, taps are
            // swallowed by returning true. Every other path returns false.
            if ((Boolean) activity.viewModel.loading.getValue()) {
                return true;
            }

            // Three item ids start actions; any other id falls through and the method returns
            // false.
            switch (menuItem.getItemId()) {

                case 2131361919:
                    k2.j_2.f0(activity.getString(2132017675), activity.getString(2132017332), 1, activity, activity, null);
                    break;

                case 2131361920:
                    activity.navigateIfOnline();
                    break;

                case 2131361921: {
                    Bundle bundle = new Bundle();
                    z7.l_2.u(activity).b(2131362420, bundle, null);
                    break;
                }

                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Fits the action bar parent A and a status guard view H to the incoming insets. It then
     * returns insets whose top may be reduced to 0, after dispatching them to the view. Values
     * from the insets' b(), d(), c() and a() are used as left, top, right and bottom throughout.
     */
    @Override
    public final a2_2 l(View view, a2_2 insets) {
        a2_2 result = insets;
        // Kept for comparison with systemWindowTop at the end; a rebuilt insets object is made
        // only when the two differ.
        int originalTop = insets.d();
        d0_2 sender = (d0_2) this.target;
        Context context = sender.p;
        int systemWindowTop = insets.d();

        boolean showGuard;
        View topMarginActionBarParent = sender.A;
        if (topMarginActionBarParent != null && topMarginActionBarParent.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {

            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) sender.A.getLayoutParams();
            boolean shown = sender.A.isShown();
            // Starts true so that, when A is hidden with a non-zero top margin, the margin reset
            // below is applied through setLayoutParams.
            boolean marginsChanged = true;

            if (shown) {
                // The two rects are created once and reused by later calls, so each pass
                // overwrites them instead of allocating.
                if (sender.h0 == null) {
                    sender.h0 = new Rect();
                    sender.i0 = new Rect();
                }

                Rect insetsRect = sender.h0;
                Rect localInsets = sender.i0;
                insetsRect.set(
                    insets.b(), insets.d(),
                    insets.c(), insets.a()
                );

                ViewGroup subDecor = sender.F;
                // From API 29 the helper is called directly; older levels look up
                // View.computeFitSystemWindows by reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean initialized = i3_2.a;
                    h3_2.a(
                        subDecor,
                        insetsRect,
                        localInsets
                    );
                } else {
                    // The lookup is tried once: i3_2.a is set before the attempt, so a missing
                    // method is never searched for again, and i3_2.b stays null, which skips the
                    // call below.
                    if (!i3_2.a) {
                        i3_2.a = true;

                        try {
                            Class[] arg = {Rect.class, Rect.class};
                            Method computeFitSystemWindows = View.class.getDeclaredMethod("computeFitSystemWindows", arg);

                            i3_2.b = computeFitSystemWindows;
                            if (!computeFitSystemWindows.isAccessible()) {
                                i3_2.b.setAccessible(true);
                            }

                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }

                    Method computeFitSystemWindows2 = i3_2.b;
                    if (computeFitSystemWindows2 != null) {
                        try {
                            computeFitSystemWindows2.invoke(subDecor, insetsRect, localInsets);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }

                // The adjusted insetsRect gives the top, left and right margins that A should
                // have.
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup decorParent = sender.F;
                WeakHashMap weakHashMap = u0_2.a;
                a2_2 rootInsets = j0_2.a(decorParent);

                // Root insets of the decor parent set the guard's side margins; with no root
                // insets, both are 0.
                int leftInset = rootInsets == null ? 0 : rootInsets.b();
                int rightInset = rootInsets == null ? 0 : rootInsets.c();

                boolean paramsChanged;
                // Margins are written only when one of them differs. paramsChanged records this,
                // so setLayoutParams is skipped when nothing moved.
                if (marginParams.topMargin == top && marginParams.leftMargin == left && marginParams.rightMargin == right) {
                    paramsChanged = false;
                } else {
                    marginParams.topMargin = top;
                    marginParams.leftMargin = left;
                    marginParams.rightMargin = right;
                    paramsChanged = true;
                }

                // A guard is created once, when there is a top inset and no guard yet. It starts
                // GONE, full width (-1), as tall as A's top margin, and is added to F; later
                // passes resize it instead of adding another. Example: top 63 with no guard makes
                // a guard 63 tall.
                if (top > 0 && sender.H == null) {
                    sender.H = new View(context);
                    sender.H.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, marginParams.topMargin, 51);
                    layoutParams2.leftMargin = leftInset;
                    layoutParams2.rightMargin = rightInset;

                    sender.F.addView(sender.H, -1, layoutParams2);

                } else {

                    View guardView = sender.H;
                    if (guardView != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guardView.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = marginParams.topMargin;
                        // Layout params are reset only when the height or a side margin differs,
                        // so a stable layout is not requested again.
                        if (height != topMargin || guardParams.leftMargin != leftInset || guardParams.rightMargin != rightInset) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = leftInset;
                            guardParams.rightMargin = rightInset;
                            sender.H.setLayoutParams(guardParams);
                        }
                    }
                }

                View statusGuard = sender.H;
                boolean guardPresent = statusGuard != null;

                // A guard that is not visible yet gets its color here: the light variant when bit
                // 0x2000 of the window system UI visibility is set, the plain one otherwise.
                if (guardPresent && statusGuard.getVisibility() != 0) {
                    View guard = sender.H;
                    if ((guard.getWindowSystemUiVisibility() & 0x2000) != 0) {
                        guard.setBackgroundColor(a0.b_2.a(context, R.color.abc_decor_view_status_guard_light));
                    } else {
                        guard.setBackgroundColor(a0.b_2.a(context, R.color.abc_decor_view_status_guard));
                    }
                }

                // Unless M is set, a present guard takes over the top inset, so the top passed on
                // is zeroed. Example: top 63, guard present, M false gives systemWindowTop 0 and a
                // rebuilt result below.
                if (!sender.M && guardPresent) {
                    systemWindowTop = 0;
                }
                showGuard = guardPresent;
                marginsChanged = paramsChanged;

            } else if (marginParams.topMargin != 0) {
                marginParams.topMargin = 0;
                showGuard = false;
            } else {
                showGuard = false;
                marginsChanged = false;
            }

            if (marginsChanged) {
                sender.A.setLayoutParams(marginParams);
            }
        } else {
            showGuard = false;
        }

        // The guard becomes visible only when the shown branch found one; every other path hides
        // it (8 is GONE).
        View guardView = sender.H;
        if (guardView != null) {
            guardView.setVisibility(showGuard ? 0 : 8);
        }

        // Rebuilds the insets with the new top, using the builder class chosen by API level: 30
        // and up, 29, or older. The other three sides keep their values.
        if (originalTop != systemWindowTop) {
            int left = insets.b();
            int right = insets.c();
            int bottom = insets.a();

            s1_2 builder =
                    (Build.VERSION.SDK_INT >= 30) ?
                            new r1_2(insets) :
                        (Build.VERSION.SDK_INT >= 29) ?
                            new k0.q1_2(insets) :
                            new p1(insets);

            androidx.core.graphics.Insets b = androidx.core.graphics.Insets.of(left, systemWindowTop, right, bottom);
            builder.g(b);

            result = builder.b();
        }

        // The result is dispatched to the view; if the view returns different insets, those are
        // wrapped and returned instead.
        WeakHashMap weakHashMap = u0_2.a;
        WindowInsets windowInsets = result.f();
        if (windowInsets != null) {
            WindowInsets dispatchApplyWindowInsets = g0_2.b(view, windowInsets);
            if (!dispatchApplyWindowInsets.equals(windowInsets)) {
                result = a2_2.g(view, dispatchApplyWindowInsets);
            }
        }

        return result;
    }

    @Override
    public final View m(int i) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    /**
     * Left limit of the content area, paired with f() for the right limit.
     */
    @Override
    public final int n() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    /**
     * Right edge plus right decoration plus right margin, mirroring g; e.g. right 200, decoration
     * 8 and margin 4 give 212.
     */
    @Override
    public final int o(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return view.getRight() + ((RecyclerView.LayoutManager) this.target).getRightDecorationWidth(view) + layoutParams.rightMargin;
    }

    /**
     * Same as onReady but sends CANCEL_PRINT. The consumer is cleared after use, so it fires at
     * most once until the field is set again.
     */
    @Override
    public final void onCancel() {
        LotteryStatusViewModel viewModel = ((LotteryStatusFragment) this.target).lotteryStatusViewModel;
        UiEvent uiEvent1 = new UiEvent(1, "");
        viewModel.messageLiveData.i(uiEvent1);

        Consumer consumer = viewModel.callback;
        if (consumer != null) {
            consumer.accept(SalesAction.CANCEL_PRINT);
            viewModel.callback = null;
        }
    }

    @Override
    public final void p(MenuBuilder menu) {
    }

    /**
     * Kind 2 refreshes the event list fragment's options menu; every other kind expects a
     * LotteryListFragment.
     */
    public void refreshList() {
        switch (this.kind) {
            case 2: {
                EventListFragment fragment = (EventListFragment) this.target;
                fragment.updateMenuState(fragment.optionsMenu);
                return;
            }

            default: {
                LotteryListFragment lotteryFragment = (LotteryListFragment) this.target;
                lotteryFragment.updateMenuState(lotteryFragment.menu);
                return;
            }
        }
    }

    /**
     * Passes the manager's retryCount to the status listener, reached through callbackTask →
     * MessageDispatchHandler → LicenseSyncController. A null task or a null listener skips the
     * report.
     */
    @Override
    public final void onResult(int i) {
        LicenseManager manager = (LicenseManager) ((UiTask) this.target).payload;
        MultiCallbackAdapter checkTask = manager.callbackTask;
        if (checkTask != null) {
            int retryCount = manager.retryCount;
            StatusListener listener = ((LicenseSyncController) ((MessageDispatchHandler) checkTask.target).target).callback;
            if (listener != null) {
                listener.onStatus(retryCount);
            }
        }
    }

}
