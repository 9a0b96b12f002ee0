/*
 * Packs many small, unrelated jobs into one Runnable: the kind given to the constructor picks a
 * branch in run(), and that branch casts target to the type it needs, so a kind paired with the
 * wrong target fails with a ClassCastException. Kinds 16 and 21 post this same instance again, and
 * kind 24 resubmits it to an executor when a task throws, so the kind and target stay fixed across
 * repeated runs. Kind 19 relies on readInvalidatedIds(), which it calls only while holding the
 * close lock and between the l() and I() calls on the writable database.
 */
package app.lottery.sales;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SearchViewAccess;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerViewAccess;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.room.InvalidationTrackerAccess;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.android.gms.common.api.Api;
import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;

import app.callbacks.ActionAdapter;
import app.callbacks.DispatchCallback;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.data.ReceiptPrinter;
import app.data.TicketTaskHub;
import app.databinding.DetailBindingBase;
import util.JsonMapper;
import app.license.CallbackRunner;
import app.receipt.ReceiptHelper;
import app.task.SubmitTask;
import app.ui.lotterystatus.LotteryStatusClickListener;
import app.ui.lotterystatus.LotteryStatusDialogListener;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import k0.u0_2;

import l.s1_2;

/** Runs one of several small tasks, chosen by its kind, on the given target. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); any value not matched by a case, including negatives, goes to
     * the default branch.
     */
    public final int kind;
    /**
     * Cast in each branch to the type that branch expects, with no type check first; some branches
     * unwrap it further through another object's target or payload.
     */
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Collects column 0 of every modification-log row whose invalidated flag is 1, passes that
     * collection through a_2.o, and, only when the result's f is not empty, calls l() on a u1.j_2
     * built from the statement returned by cleanupStatement. The result comes back whether or not
     * anything was found. Kind 19 calls this after l() and before I() on the writable database,
     * while holding the close lock.
     */
    public r6.i_2 readInvalidatedIds() {
        o1.j_2 database = (o1.j_2) target;
        r6.i_2 tablesToInvalidate = new r6.i_2();
        Cursor cursor = InvalidationTrackerAccess.query(database, new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                tablesToInvalidate.add(cursor.getInt(0));
            }
        } catch (Throwable th) {
            // On any failure the cursor and the throwable go to a_2.C before the throwable
            // propagates, so the close() below runs only after a successful read.
            try {
                throw th;
            } finally {
                android.support.v4.media.session.a_2.C(cursor, th);
            }
        }
        cursor.close();
        r6.i_2 invalidated = android.support.v4.media.session.a_2.o(tablesToInvalidate);
        // With nothing flagged, no statement is built or run.
        if (!invalidated.f.isEmpty()) {
            // Fails with IllegalStateException when cleanupStatement returns null, before the
            // wrapper is constructed.
            if (InvalidationTrackerAccess.cleanupStatement((o1.j_2) target) == null) {
                throw new IllegalStateException("Required value was null.");
            }
            u1.j_2 statement = new u1.j_2(InvalidationTrackerAccess.cleanupStatement((o1.j_2) target));
            if (statement == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            statement.l();
            return invalidated;
        }
        return invalidated;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TicketViewModel viewModel = (TicketViewModel) target;
                // The presenter gets kind 10 and this task; it only receives the message when v()
                // throws here.
                TicketPresenter presenter = new TicketPresenter(10, this);
                try {
                    viewModel.database.v(new CallbackRunner(viewModel, 19, presenter));
                } catch (Exception e) {
                    presenter.onMessage(e.getMessage());
                }
                return;
            }
            case 1: {
                // The drop-down list's hover resolver: its state refresh runs drawableStateChanged().
                ListView listView = (ListView) target;
                listView.refreshDrawableState();
                return;
            }
            case 2: {
                SearchView.SearchAutoComplete complete = (SearchView.SearchAutoComplete) target;
                // The keyboard is shown only when a show request is pending, and the flag is
                // cleared afterwards, so a second run does nothing until the flag is set again.
                if (SearchViewAccess.hasPendingShowSoftInput(complete)) {
                    ((InputMethodManager) complete.getContext().getSystemService("input_method")).showSoftInput(complete, 0);
                    SearchViewAccess.setPendingShowSoftInput(complete, false);
                }
                return;
            }
            case 3: {
                // Toolbar's own overflow runnable: shows the menu view's overflow when it has one.
                ((Toolbar) target).showOverflowMenu();
                return;
            }
            case 4:
                ((l1.b_2) target).i0();
                return;
            case 5: {
                ViewGroup viewGroup = ((PreferenceFragmentCompat) target).getListView();
                // The list passes itself as the view that became focusable.
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            }
            case 6:
                ((l1.s_2) target).p();
                return;
            case 7: {
                View view = ((TextInputLayout) target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                // Clicking first and then jumping the drawables to their current state leaves the
                // icon without a pressed-state transition still running.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            }
            case 8: {
                // The handler's payload must be a LotteryStatusClickListener; kind 13 shows the
                // same message but reaches the listener through a TicketPresenter's host instead.
                LotteryStatusClickListener listener = (LotteryStatusClickListener) ((FragmentTaskHandler) target).payload;
                JsonMapper.showMessage(listener.fragment.n(2132017152), listener.fragment.j(), listener.fragment.h());
                return;
            }
            case 9:
                // The target chain is ActionAdapter, then a DispatchTask, then a
                // LotteryStatusDialogListener, and every cast must hold. The toast uses the
                // application context rather than the fragment's own context.
                Toast.makeText(((LotteryStatusDialogListener) ((DispatchTask) ((ActionAdapter) target).target).target).fragment.h().getApplicationContext(), 2132017513, Toast.LENGTH_LONG).show();
                return;
            case 10: {
                TicketTaskHub hub = TicketTaskHub.instance;
                LotteryStatusFragment fragment = ((LotteryStatusDialogListener) target).fragment;
                // Passes an ActionAdapter of kind 12 that wraps this task, the same chain shape
                // that kind 9 unwraps.
                hub.purgeLottery(fragment.lotteryUuid, fragment.j(), new ActionAdapter(12, this));
                return;
            }
            case 11: {
                LotteryUiHandler handler = (LotteryUiHandler) target;
                LotteryStatusFragment fragment = (LotteryStatusFragment) handler.target;
                DetailBindingBase detailBindingBase = fragment.binding;
                // When the binding is null the count text is left untouched; otherwise the format
                // string receives pendingMode as its only argument, so a pendingMode of 3 fills
                // the placeholder with 3.
                if (detailBindingBase != null) {
                    detailBindingBase.countView.setText(String.format(fragment.n(2132017679),
                            Integer.valueOf(((LotteryStatusFragment) handler.target).lotteryStatusViewModel.pendingMode)));
                }
                return;
            }
            case 12: {
                LotteryStatusDialogListener statusDialogListener = (LotteryStatusDialogListener) ((LotteryRepository) target).target;
                Toast.makeText(statusDialogListener.fragment.h().getApplicationContext(), 2132017515, Toast.LENGTH_LONG).show();
                ((MainActivity) statusDialogListener.fragment.R()).navigateUp();
                return;
            }
            case 13: {
                LotteryStatusClickListener listener = (LotteryStatusClickListener) ((TicketPresenter) target).host;
                JsonMapper.showMessage(listener.fragment.n(2132017152), listener.fragment.j(), listener.fragment.h());
                return;
            }
            case 14:
                ((m2.d_2) target).j();
                return;
            case 15: {
                Api.Client client = ((m2.d_2) ((DispatchCallback) target).target).c;
                // The message is built from the client's runtime class name, e.g. "x.Foo
                // disconnecting because it was signed out.".
                String message = client.getClass().getName().concat(" disconnecting because it was signed out.");
                client.disconnect(message);
                return;
            }
            case 16: {
                ReceiptHelper receiptHelper = (ReceiptHelper) target;
                String content = (String) receiptHelper.secondary;
                // The print job is skipped when secondary is null, but the repost below still
                // happens, so the loop keeps running.
                if (content != null) {
                    ReceiptPrinter receiptPrinter = ReceiptPrinter.instance;
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new SubmitTask(receiptPrinter, content, null, null, 2));
                    // shutdown() lets the submitted job finish and then lets the executor's thread
                    // end, so each run leaves no thread behind.
                    executor.shutdown();
                }
                // Repeat every 30 seconds
                ((Handler) receiptHelper.primary).postDelayed(this, 30000L);
                return;
            }
            case 17: {
                n1.s_2 scroller = (n1.s_2) target;
                ValueAnimator valueAnimator = scroller.z;
                int state = scroller.A;
                // A state of 1 cancels the running animation first, a state of 2 animates straight
                // on, and any other state returns. Both cases set A to 3 and animate from the
                // current value down to 0 over 500 ms.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                scroller.A = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            }
            case 18: {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) target;
                RecyclerViewAccess.checkForGaps(staggeredGridLayoutManager);
                return;
            }
            case 19: {
                o1.j_2 database = (o1.j_2) target;
                Lock lock = InvalidationTrackerAccess.closeLock(database);
                lock.lock();
                Set tablesToInvalidate;
                try {
                    // Returns early unless initialization succeeds, the refresh flag switches
                    // atomically from true to false, and E() returns false; the finally block
                    // still unlocks. compareAndSet lets only one run take a given refresh request.
                    if (!(InvalidationTrackerAccess.ensureInitialization(database) && InvalidationTrackerAccess.pendingRefresh(database).compareAndSet(true, false)
                            && !new u1.c_2(InvalidationTrackerAccess.writableDatabase(database)).E())) {
                        return;
                    }
                    // readInvalidatedIds runs between l() and I(), and C() runs in the finally
                    // block whether the read succeeds or throws.
                    u1.c_2 writableDatabase = new u1.c_2(InvalidationTrackerAccess.writableDatabase(database));
                    writableDatabase.l();
                    try {
                        tablesToInvalidate = readInvalidatedIds();
                        writableDatabase.I();
                    } finally {
                        writableDatabase.C();
                    }
                } catch (IllegalStateException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    tablesToInvalidate = q6.t_2.f;
                } catch (SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    tablesToInvalidate = q6.t_2.f;
                } finally {
                    lock.unlock();
                }
                if (!tablesToInvalidate.isEmpty()) {
                    // Observers are notified after the close lock is released. The iteration holds
                    // the observer collection's monitor, and every entry's value receives the same
                    // id set.
                    synchronized (InvalidationTrackerAccess.observers(database)) {
                        Iterator iter = InvalidationTrackerAccess.observers(database).iterator();
                        while (iter.hasNext()) {
                            Object invalidationListener = ((Map.Entry) iter.next()).getValue();
                            InvalidationTrackerAccess.notifyObserver(invalidationListener, tablesToInvalidate);
                        }
                    }
                }
                return;
            }
            case 20: {
                h4.e_2 tracker = (h4.e_2) target;
                // c is cleared before anything else. While the drag helper exists and f() returns
                // true, a(b) is called; otherwise b is applied directly, but only if the
                // behavior's state is still 2.
                tracker.c = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.e;
                s0.d_2 dragHelper = s0.d_2.of(BottomSheetAccess.viewDragHelper(behavior));
                if (dragHelper != null && dragHelper.f()) {
                    tracker.a(tracker.b);
                } else if (BottomSheetAccess.state(behavior) == 2) {
                    BottomSheetAccess.setStateInternal(behavior, tracker.b);
                }
                return;
            }
            case 21: {
                p0.g helper = (p0.g) target;
                s1_2 view = helper.h;
                p0.a_2 scroller = helper.f;
                // Does nothing once t is false, so the frame loop ends. The first frame after r is
                // set stamps e and f with the current time, sets g_2 to -1 and h to 0.5.
                if (helper.t) {
                    if (helper.r) {
                        helper.r = false;
                        long now = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g_2 = -1L;
                        scroller.f = now;
                        scroller.h = 0.5f;
                    }
                    // Stops when g_2 has been set and more than i ms have passed since it, or when
                    // e() returns false; otherwise it scrolls and reposts itself for the next
                    // frame.
                    if (scroller.g_2 > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g_2 + scroller.i || !helper.e()) {
                        helper.t = false;
                    } else {
                        if (helper.s) {
                            helper.s = false;
                            long now2 = SystemClock.uptimeMillis();
                            // Cancel the touch that is in progress
                            MotionEvent event = MotionEvent.obtain(now2, now2, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(event);
                            event.recycle();
                        }
                        // f is 0 until the first-frame stamp above, and the elapsed time would
                        // then equal the whole animation clock.
                        if (scroller.f == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long time = AnimationUtils.currentAnimationTimeMillis();
                        float progress = scroller.a(time);
                        long elapsed = time - scroller.f;
                        scroller.f = time;
                        // 4p - 4p² is 0 at p = 0 and p = 1 and peaks at 1 when p = 0.5; for
                        // example, 16 ms elapsed with p = 0.5 and d = 2 gives 16 × 1 × 2 = 32. The
                        // int cast truncates toward zero, so fractions are dropped on every frame.
                        int deltaY = (int) (elapsed * (progress * 4.0f + -4.0f * progress * progress) * scroller.d);
                        helper.v.scrollListBy(deltaY);
                        WeakHashMap weakHashMap = u0_2.a;
                        view.postOnAnimation(this);
                    }
                }
                return;
            }
            case 22:
                ((s0.d_2) target).n(0);
                return;
            case 23:
                // i is cleared under this task's monitor before the queue is drained.
                synchronized (this) {
                    ((t0.i_2) target).i = false;
                }
                while (true) {
                    // Drains every reference queued in u and calls a() on those that are t0.j_2;
                    // other references are just discarded.
                    Reference reference = t0.i_2.u.poll();
                    if (reference == null) {
                        break;
                    }
                    if (reference instanceof t0.j_2) {
                        ((t0.j_2) reference).a();
                    }
                }
                // When k is detached, listener v is removed and then added again, so it is
                // registered exactly once and p() waits for it. When k is attached, p() runs at
                // once.
                if (!((t0.i_2) target).k.isAttachedToWindow()) {
                    View viewRoot = ((t0.i_2) target).k;
                    t0.e_2 onAttachStateChangeListener = t0.i_2.v;
                    viewRoot.removeOnAttachStateChangeListener(onAttachStateChangeListener);
                    ((t0.i_2) target).k.addOnAttachStateChangeListener(onAttachStateChangeListener);
                } else {
                    ((t0.i_2) target).p();
                }
                return;
            case 24:
                // Takes tasks from c() under the runner's monitor until it returns null, then
                // returns. Each task runs outside the monitor through u7.d_2.a.
                while (true) {
                    u7.d_2 runner = (u7.d_2) target;
                    u7.a_2 task;
                    synchronized (runner) {
                        task = runner.c();
                    }
                    if (task == null) {
                        return;
                    }
                    u7.c_2 queue = task.c;
                    boolean loggable = u7.d_2.i.isLoggable(Level.FINE);
                    long startNanos;
                    if (loggable) {
                        startNanos = System.nanoTime();
                        u0.b_2.a(task, queue, "starting");
                    } else {
                        // -1 marks timing as off; every use of startNanos is guarded by loggable.
                        startNanos = -1L;
                    }
                    try {
                        u7.d_2.a(runner, task);
                    } catch (Throwable th) {
                        try {
                            ((ThreadPoolExecutor) runner.a.g).execute(this);
                            throw th;
                        } finally {
                            if (loggable) {
                                u0.b_2.a(task, queue, "failed a run in ".concat(u0.b_2.c(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (loggable) {
                        u0.b_2.a(task, queue, "finished run in ".concat(u0.b_2.c(System.nanoTime() - startNanos)));
                    }
                }
            case 25: {
                z0.o_2 dialog = (z0.o_2) target;
                // Passes o0 to the onDismiss of the listener held in g0.
                dialog.g0.onDismiss(dialog.o0);
                return;
            }
            case 26: {
                z0.w_2 fragment = (z0.w_2) target;
                if (fragment.O != null) {
                    fragment.g().getClass();
                }
                return;
            }
            default:
                ((z0.n0_2) target).y(true);
                return;
        }
    }
}
