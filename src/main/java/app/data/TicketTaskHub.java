/*
 * Packs several unrelated roles into one class whose four Object slots hold whatever the
 * constructor that ran put there. With three ArrayDeques it dispatches async calls.
 * dispatchReadyCalls moves waiting calls from source into the running queue in items under the
 * instance lock, then submits them to an executor it creates lazily in delegate. finishAsyncCall
 * removes a finished call and dispatches again. Other methods read the slots as a context, wrapper
 * list and menu lookup for action-mode callbacks, as lottery and related-data stores for purging a
 * lottery, or as a fragment for event callbacks, so each works only on an instance whose slots
 * hold the types it casts to.
 */
package app.data;

import android.content.Context;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.ui.callback.EventCallback;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;

import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import json.JsonHelper;
import androidx.appcompat.view.menu.MenuWrapperICS;
import app.async.ExceptionFormatter;
import app.async.UiTask;
import store.LotteryStore;
import store.RefreshCallback;
import store.RelatedDataStore;
import app.task.DispatchTask;

public final class TicketTaskHub implements EventCallback {
    public static TicketTaskHub instance;

    // These slots hold different objects depending on which constructor built the instance.
    public Object source;
    public Object items;
    public Object target;
    public Object delegate;

    /**
     * Kind 5 fills the slots with maps and sparse arrays. Any other kind gives three empty
     * ArrayDeques, the layout the dispatch methods use (source waiting, items running), and leaves
     * delegate null until the first dispatch creates the executor.
     */
    public TicketTaskHub(int kind) {
        switch(kind) {
            case 5:
                this.delegate = new androidx.collection.ArrayMap(0);
                this.source = new SparseArray<>();
                this.items = new androidx.collection.LongSparseArray();
                this.target = new androidx.collection.ArrayMap(0);
                return;
            default:
                this.source = new ArrayDeque<>();
                this.items = new ArrayDeque<>();
                this.target = new ArrayDeque<>();
                return;
        }
    }

    /**
     * Database-backed layout: delegate holds the database, source an insert adapter, and items and
     * target statements built with codes 14 and 16.
     */
    public TicketTaskHub(AppDatabase appDatabase) {
        this.delegate = appDatabase;
        this.source = new InsertAdapter(appDatabase, 7);
        new UpdateAdapter(appDatabase, 12);
        new UpdateAdapter(appDatabase, 13);
        this.items = new SqlStatement(appDatabase, 14);
        new SqlStatement(appDatabase, 15);
        this.target = new SqlStatement(appDatabase, 16);
    }

    @Override
    public void onMessage(String s) {
        EventDuplicateFragment fragment = (EventDuplicateFragment) this.target;
        fragment.progressDialog.dismiss();
        // The DispatchTask with code 11 carries this hub and the message onto the UI thread of the
        // object that fragment.h() returns.
        fragment.h().runOnUiThread(new DispatchTask(this, s, 11, false));
    }

    public void finishCall(ArrayDeque deque, Object call) {
        synchronized(this) {
            // The absence check and removal run under the instance lock shared with
            // dispatchReadyCalls; a call that was not queued throws AssertionError and skips
            // redispatch.
            if(!deque.remove(call)) {
                throw new AssertionError("Call wasn\'t in-flight!");
            }
        }
        // This runs outside the lock: freeing a running slot may let a waiting call start, and
        // dispatchReadyCalls takes the lock itself.
        this.dispatchReadyCalls();
    }

    public void finishAsyncCall(v7.g asyncCall) {
        // Reverses the increment dispatchReadyCalls applied to asyncCall.g when it promoted this
        // call, before the call leaves the running queue in items.
        asyncCall.g.decrementAndGet();
        this.finishCall((ArrayDeque) this.items, asyncCall);
    }

    // Returns the cached wrapper for the given action mode, creating one if none exists yet.
    public j.e_2 getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
        ArrayList wrappers = (ArrayList) this.items;
        int size = wrappers.size();
        for(int index = 0; index < size; index++) {
            j.e_2 wrapper = (j.e_2) wrappers.get(index);
            // The search is linear and compares by identity, so only the very same ActionMode
            // object matches; null entries are skipped.
            if(wrapper != null && wrapper.b == mode) {
                return wrapper;
            }
        }
        // On a miss a wrapper is built with the context in source and cached, so later calls for
        // the same mode reuse it.
        j.e_2 wrapper = new j.e_2((Context) this.source, mode);
        wrappers.add(wrapper);
        return wrapper;
    }

    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        return ((ActionMode.Callback) this.delegate).onActionItemClicked(this.getActionModeWrapper(mode), new androidx.appcompat.view.menu.MenuItemWrapperICS((Context) this.source, (androidx.core.internal.view.SupportMenuItem) item));
    }

    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        ActionMode.Callback actionCallback = (ActionMode.Callback) this.delegate;
        j.e_2 wrapper = this.getActionModeWrapper(mode);
        p.i_2 menus = (p.i_2) this.target;
        // Wrapped menus are cached in target, keyed by the original menu, so each menu is wrapped
        // once and the callback sees the same wrapper on every call.
        Menu wrappedMenu = (Menu) menus.get(menu);
        if(wrappedMenu == null) {
            wrappedMenu = new MenuWrapperICS((Context) this.source, (androidx.core.internal.view.SupportMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        return actionCallback.onCreateActionMode(wrapper, wrappedMenu);
    }

    public void dispatchReadyCalls() {
        byte[] emptyBytes = s7.b_2.a;
        ArrayList readyCalls = new ArrayList<>();
        synchronized(this) {
            // Move waiting calls to the running queue while the limits allow it.
            Iterator iterator = ((ArrayDeque) this.source).iterator();
            while(iterator.hasNext()) {
                v7.g asyncCall = (v7.g) iterator.next();
                // 0x40 is 64: once 64 calls are running the scan stops and the rest keep waiting.
                // For example, with 63 running and three waiting, the first eligible call is
                // promoted to make 64, and the loop breaks before the next.
                if(((ArrayDeque) this.items).size() >= 0x40) {
                    break;
                }
                // Calls whose asyncCall.g is 5 or more are skipped but stay in source, so a later
                // dispatch can pick them up once the value drops below 5.
                if(asyncCall.g.get() < 5) {
                    // Removal goes through the iterator so the deque can be changed while it is
                    // being scanned.
                    iterator.remove();
                    asyncCall.g.incrementAndGet();
                    readyCalls.add(asyncCall);
                    ((ArrayDeque) this.items).add(asyncCall);
                }
            }
            synchronized(this) {
                ((ArrayDeque) this.items).size();
                ((ArrayDeque) this.target).size();
            }
        }
        // Submission happens after the scanning lock is released, so finishCall is not held up
        // while calls are handed to the executor.
        int count = readyCalls.size();
        for(int index = 0; index < count; ++index) {
            v7.g asyncCall = (v7.g) readyCalls.get(index);
            ThreadPoolExecutor executor;
            synchronized(this) {
                // The executor is created on first use and then reused: no core threads, an
                // effectively unbounded thread count, a 60-second idle timeout, and a
                // SynchronousQueue that hands each call directly to a thread.
                if((ThreadPoolExecutor) this.delegate == null) {
                    this.delegate = new ThreadPoolExecutor(0, 0x7FFFFFFF, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new s7.a_2(s7.b_2.g + " Dispatcher", false));
                }
                executor = (ThreadPoolExecutor) this.delegate;
            }
            v7.g.Call call = asyncCall.h;
            TicketTaskHub dispatcher = call.f.f;
            byte[] moreEmptyBytes = s7.b_2.a;
            try {
                try {
                    executor.execute(asyncCall);
                    // On success the finish step below is skipped and the call stays in the
                    // running queue.
                    continue;
                }
                catch(RejectedExecutionException rejectedException) {
                    // A rejected submit is reported to the call and its callback as an
                    // InterruptedIOException, with the rejection as its cause, and the call is
                    // then finished so it gives back its running slot.
                    InterruptedIOException interruptedException = new InterruptedIOException("executor rejected");
                    interruptedException.initCause(rejectedException);
                    call.g(interruptedException);
                    asyncCall.f.onFailure(call, interruptedException);
                }
            }
            catch(Throwable throwable) {
                // If reporting the failure throws, the call is still finished before the throwable
                // propagates, so an unrun call does not keep a running slot.
                call.f.f.finishAsyncCall(asyncCall);
                throw throwable;
            }
            call.f.f.finishAsyncCall(asyncCall);
        }
    }

    @Override
    public void onClientSelected(TblClient client) {
        ((EventDuplicateFragment) this.target).h().runOnUiThread(new UiTask(4, this));
    }

    public void purgeLottery(String s, Context context, RefreshCallback listener) {
        LotteryStore lotteryStore = (LotteryStore) this.source;
        // The context is stored before the try so the catch block can read a string resource from
        // it.
        this.delegate = context;
        try {
            TblLottery lottery = lotteryStore.getByUuid(s);
            // One snapshot is taken before the purge and one after the status change, so the
            // posted transaction records the lottery on both sides.
            String before = JsonHelper.getInstance().toJson(lottery);
            ((RelatedDataStore) this.target).purgeByLottery(s);
            lotteryStore.purge(s);
            // The status change is applied to the loaded object before the second snapshot is
            // serialized.
            lottery.setIntStatus(4);
            String after = JsonHelper.getInstance().toJson(lottery);
            EventRepository.getInstance().postNewTransaction("UPDATE", "PURGE_LOTTERY", "LOTTERY", before, after, lottery.getStrName());
            if(listener != null) {
                listener.onRefresh(1);
            }
        }
        catch(Exception exception) {
            // Without a listener the exception reaches the caller. With one, it becomes a
            // formatted message holding the lottery id and the formatted exception text, and
            // onRefresh is not called.
            if(listener == null) {
                throw exception;
            }
            listener.onMessage(String.format(((Context) this.delegate).getString(2132017428), s, ExceptionFormatter.format(exception, new StringBuilder(), "\n")));
        }
    }

    /**
     * Leaves all four slots null.
     */
    public TicketTaskHub() {
    }
}
