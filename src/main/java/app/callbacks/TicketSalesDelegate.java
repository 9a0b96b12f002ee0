/*
 * Routes many callback interfaces to one object. Each instance holds a kind code and a target, and
 * each method casts the target to the type it expects and forwards the call, switching on kind
 * where one interface serves several targets. For the transaction sender, messages and completions
 * drive a queue: each sent transaction is deleted locally and then the next one is sent. Another
 * group keeps a RecyclerView's attached and cached view holders in step with inserts, moves and
 * range updates, and passes adapter operations to the layout manager. The rest read and write
 * per-ticket-config sold sums through database queries, cursors and transactions.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccess;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFabAccess;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.db.entity.TblTicketSoldSum;
import com.tallenix.app.db.entity.TblTransaction;
import com.tallenix.app.db.entity.theinterface.ITblTransaction;
import com.tallenix.app.model.dao.TicketSoldSumAggr;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import app.async.ExceptionFormatter;
import app.async.UiTask;
import app.data.BackgroundTask;
import app.data.CallbackDispatcher;
import app.data.DeleteSqlStatement;
import app.data.ReceiptPrinter;
import app.data.TicketSoldAggrQuery;
import app.data.TicketSoldSumDao;
import app.license.CallbackRunner;
import app.license.LicenseManager;
import ticket.DrawTicketViewModel;
import app.data.PageNavigator;
import app.lottery.sales.TicketViewModel;
import app.sync.DuplicateFlow;
import app.sync.SyncManager;
import app.sync.TransactionSender;
import app.task.DispatchTask;
import app.task2.CallbackHolder;
import app.ui.callback.EventCallback;
import app.handlers.IntCallback;
import app.ui.lotterystatus.LotteryStatusClickListener;
import app.ui.lotterystatus.LotteryStatusViewModel;
import app.ui.lotterystatus.TaskRunner;
import app.util.CompatUtils;
import callback.ConfirmListener;
import app.listener.ExtendedTransferListener;

import config.ConfigHolder;

import recycler.AdapterUpdate;

import livedata.LiveTicketData;
import query.RoomQuery;

import app.actions.SalesAction;

import app.events.UiEvent;

import paging.PageChangeEvent;
import paging.PageChangeListener;

import u1.j_2;

import fab.FabLayout;

import listeners.PageListener;
import app.sales.SalesListener;

import app.util.AppUtils;
import app.util.BindingAdapters;

import app.task.SubmitTask;

public final class TicketSalesDelegate implements ConfigHolder, EventCallback, PageListener, SalesListener, ConfirmListener, IntCallback, app.listeners.ResultListener, ExtendedTransferListener, PageChangeListener, FabLayout {
    public static TicketSalesDelegate instance;
    // selects which of the wrapped objects this delegate serves
    public final int kind;
    /**
     * Each method casts target to the single type it expects, so calling a method whose type does
     * not match the target fails with ClassCastException on first use. The kind value picks the
     * branch only in onMessage, onNext, onResult and setPageIndex.
     */
    public final Object target;

    public TicketSalesDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Query-text form: kind is fixed at 15, which none of the switches here names, so onMessage
     * and onNext send it down their default branches.
     */
    public TicketSalesDelegate(String query) {
        this.kind = 15;
        this.target = query;
    }

    private final void ignore(int i) {
    }

    @Override
    public String getText() {
        // Works only when the target is a String, as with the one-argument constructor; any other
        // target throws ClassCastException here.
        return (String) this.target;
    }

    @Override
    public boolean onPrevPage(View view) {
        // The previous index is read from the view argument but applied to the navigator's
        // viewPager, so with current item 3 the navigator's pager is moved smoothly to 2.
        ViewPager2 viewPager2 = (ViewPager2) view;
        PageNavigator backgroundTask = (PageNavigator) this.target;
        int previousItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) backgroundTask.viewPager;
        // When user input is disabled the call does nothing, yet it still returns true as if the
        // event was handled.
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(previousItem, true);
        }
        return true;
    }

    @Override
    public void onMessage(String message) {
        switch (this.kind) {
            // Every message clears pending and bumps the counter, but only the 1st and every 10th
            // message post a DispatchTask to the main thread. For example, counts 1, 10 and 20
            // post, while counts 2 to 9 skip the post.
            case 3:
                TransactionSender sender2 = (TransactionSender) this.target;
                sender2.pending = null;
                int i = sender2.counter + 1;
                sender2.counter = i;
                if (i == 1 || i % 10 == 0) {
                    new Handler(Looper.getMainLooper()).post(new DispatchTask(sender2, message, 15, false));
                }
                // retryCount is reset to 2 on every message, and the message is then queued on the
                // sender's handler with what = 1, so it is processed on that handler's looper
                // after this call returns.
                sender2.retryCount = 2;
                Handler handler = sender2.handler;
                handler.sendMessage(handler.obtainMessage(1, message));
                return;
            // Reaches the duplicate fragment through payload, secondary and payload, then runs a
            // DispatchTask holding this delegate and the message on its UI thread.
            case 5:
                ((LotteryDuplicateFragment) ((DuplicateFlow) ((UiTask) ((CallbackHolder) ((FragmentTaskHandler) this.target).payload).secondary).payload).fragment).h()
                        .runOnUiThread(new DispatchTask(this, message, 24, false));
                return;
            // The message is wrapped by ExceptionFormatter with the updateLicenseInfo() label, put
            // into a format string from the app's resources and shown. A TaskRunner carrying a
            // CallbackHolder with FALSE is then submitted to a newly created single-thread
            // executor, one executor per message.
            case 6:
                LicenseManager taskHandler = (LicenseManager) this.target;
                taskHandler.showMessage(String.format(taskHandler.app.getString(2132017847), ExceptionFormatter.format("\nupdateLicenseInfo()\n", message)));
                Boolean bool = Boolean.FALSE;
                DispatchCallback dispatchCallback = taskHandler.checkTask;
                CallbackHolder sender = new CallbackHolder(taskHandler, 25, bool);
                Executors.newSingleThreadExecutor().submit(new TaskRunner(dispatchCallback, 4, sender));
                return;
            // Forwards the message unchanged to the primary CallbackHolder inside the dispatcher's
            // delegate, which handles it with its own kind.
            case 7:
                ((CallbackHolder) ((CallbackHolder) ((CallbackDispatcher) this.target).delegate).primary).onMessage(message);
                return;
            // Runs a CallbackRunner built from this delegate and the message on the edition
            // fragment's UI thread.
            case 8:
                ((LotteryEditionTicketsFragment) this.target).h().runOnUiThread(new CallbackRunner(this, 18, message));
                return;
            // soldCount is set to 1000000 before the UiEvent is posted, so code reacting to that
            // event sees this value rather than an earlier count.
            case 10:
                TicketViewModel ticketViewModel = (TicketViewModel) this.target;
                ticketViewModel.soldCount = 1000000;
                ticketViewModel.messages.i(new UiEvent(4, message));
                return;
            // Every other kind, including 15, expects a FragmentTaskHandler whose payload is a
            // LotteryStatusClickListener, and runs a CallbackRunner on that listener's fragment UI
            // thread.
            default:
                ((LotteryStatusClickListener) ((FragmentTaskHandler) this.target).payload).fragment.h().runOnUiThread(new CallbackRunner(this, 22, message));
                return;
        }
    }

    /**
     * Success and failure both land in the same stateLiveData, so observers must tell them apart
     * from the UiEvent itself.
     */
    @Override
    public void onFailure(UiEvent uiEvent) {
        ((LotteryStatusViewModel) this.target).stateLiveData.i(uiEvent);
    }

    @Override
    public void onSuccess(UiEvent uiEvent) {
        ((LotteryStatusViewModel) this.target).stateLiveData.i(uiEvent);
    }

    /**
     * getFabSize and getFabCollapsedSize both return the collapsed size, and the two padding
     * getters both return the collapsed padding, so each pair of names reads one value.
     */
    @Override
    public int getFabSize() {
        return ExtendedFabAccess.getCollapsedSize((ExtendedFloatingActionButton) this.target);
    }

    @Override
    public int getFabCollapsedPadding() {
        return ExtendedFabAccess.getCollapsedPadding((ExtendedFloatingActionButton) this.target);
    }

    @Override
    public int getFabCollapsedSize() {
        return ExtendedFabAccess.getCollapsedSize((ExtendedFloatingActionButton) this.target);
    }

    @Override
    public int getFabCollapsedPaddingEnd() {
        return ExtendedFabAccess.getCollapsedPadding((ExtendedFloatingActionButton) this.target);
    }

    @Override
    public void onResult(int i) {
        // Kind 9 (the edit screen's barrel confirmation) prints, or on Cancel only closes; the others
        // take it as a count (the licence update of kind 6, the sold count).
        if (this.kind != 9) {
            setPageIndex(i);
            return;
        }
        // The result code i is passed through untouched; the view model's handleAction interprets
        // it together with the PRINT_NEXT_BARREL_TICKETS request.
        LotteryTicketSalesEditFragment lotteryTicketSalesEditFragment = (LotteryTicketSalesEditFragment) this.target;
        lotteryTicketSalesEditFragment.salesViewModel.handleAction(SalesAction.answer(i, SalesAction.PRINT_NEXT_BARREL_TICKETS));
    }

    @Override
    public void onDone() {
        // onDone and onNext share one path, so completion reported through either interface
        // advances the same per-kind step.
        onNext();
    }

    public void onNext() {
        switch (this.kind) {
            // Removes the sent transaction at index from the local store by its uuid, then
            // advances index and sends the next one.
            case 3:
                TransactionSender sender = (TransactionSender) this.target;
                FragmentTaskHandler callback = sender.callback;
                String strUuid = ((TblTransaction) sender.pending.get(sender.index)).getStrUuid();
                // The delete runs as a compiled statement taken from the printer's tertiary; a
                // null uuid takes the g(1) branch instead of f(1, strUuid).
                ReceiptPrinter receiptPrinter = ((AppDatabase) callback.payload).receiptPrinter();
                AppDatabase appDatabase = (AppDatabase) receiptPrinter.primary;
                appDatabase.b();
                DeleteSqlStatement deleteStatement = (DeleteSqlStatement) receiptPrinter.tertiary;
                j_2 statement = deleteStatement.a();
                if (strUuid == null) {
                    statement.g(1);
                } else {
                    statement.f(1, strUuid);
                }
                appDatabase.c();
                // w() is reached only if l() does not throw. p() and the return of the statement
                // through deleteStatement.d run in finally either way, so a failed delete still
                // hands the statement back.
                try {
                    statement.l();
                    appDatabase.w();
                } finally {
                    appDatabase.p();
                    deleteStatement.d(statement);
                }
                // counter restarts at 0, so the first-and-every-tenth rule in onMessage counts
                // afresh for the next transaction.
                sender.label = null;
                int i = sender.index + 1;
                sender.index = i;
                sender.counter = 0;
                // Example with three pending: after the step at index 0, index becomes 1 and 1 <
                // 3, so the item at 1 is sent. After the step at index 2, index becomes 3 ≥ 3, so
                // pending is cleared and the chain stops.
                if (i >= sender.pending.size()) {
                    sender.pending = null;
                    return;
                } else {
                    // Sends the next pending transaction through SyncManager.instance, passing the
                    // sender's salesDelegate along with it.
                    SyncManager.instance.sendTransaction((ITblTransaction) sender.pending.get(sender.index), sender.salesDelegate);
                    return;
                }
            // Schedules UiTask 29 with this delegate on the edition fragment's UI thread.
            case 8:
                ((LotteryEditionTicketsFragment) this.target).h().runOnUiThread(new UiTask(29, this));
                return;
            // Default kinds submit a SubmitTask for the status fragment's lottery uuid to a
            // one-off executor. Calling shutdown right after submit lets the queued task finish
            // and then ends the thread.
            default:
                ReceiptPrinter receiptPrinter2 = ReceiptPrinter.instance;
                String str = ((LotteryStatusClickListener) ((FragmentTaskHandler) this.target).payload).fragment.lotteryUuid;
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new SubmitTask(receiptPrinter2, str, null, null, 2));
                executor.shutdown();
                return;
        }
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // The params are square: width and height are both the FAB's collapsed size.
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        return new ViewGroup.LayoutParams(ExtendedFabAccess.getCollapsedSize(extendedFloatingActionButton), ExtendedFabAccess.getCollapsedSize(extendedFloatingActionButton));
    }

    @Override
    public void onTicketSold(TblTicketSold tblTicketSold) {
        DrawTicketViewModel ticketSoldHolder = (DrawTicketViewModel) ((CallbackHolder) ((CallbackDispatcher) this.target).delegate).secondary;
        TblTicketSold tblTicketSold2 = ticketSoldHolder.selectedTicket;
    }

    /**
     * Passes the string array as is to the status view model's messageLiveData.
     */
    @Override
    public void onError(String[] packet) {
        ((LotteryStatusViewModel) this.target).messageLiveData.i(packet);
    }

    @Override
    public void onStart() {
        ((LotteryStatusViewModel) this.target).stateLiveData.i(new UiEvent(3, ""));
    }

    @Override
    public void onClientSelected(TblClient tblClient) {
        // Reaches the duplicate fragment through payload, secondary and payload, then schedules
        // UiTask 12 with this delegate on its UI thread.
        DuplicateFlow duplicateFlow = (DuplicateFlow) ((UiTask) ((CallbackHolder) ((FragmentTaskHandler) this.target).payload).secondary).payload;
        LotteryDuplicateFragment lotteryDuplicateFragment = (LotteryDuplicateFragment) duplicateFlow.fragment;
        lotteryDuplicateFragment.h().runOnUiThread(new UiTask(12, this));
    }

    @Override
    public void onConfirm2(UiEvent uiEvent, Consumer consumer) {
        LotteryStatusViewModel fragmentViewModel = (LotteryStatusViewModel) this.target;
        // The consumer is stored before the event is posted, so it is already in place when an
        // observer of stateLiveData handles that event; a later call replaces it.
        fragmentViewModel.callback = consumer;
        fragmentViewModel.stateLiveData.i(uiEvent);
    }

    /**
     * Kind 6 ignores the value. Every other kind writes it to soldCount on a TicketViewModel
     * target, so onResult(5) on such a delegate sets soldCount to 5.
     */
    public void setPageIndex(int i) {
        switch (this.kind) {
            case 6:
                break;
            default:
                ((TicketViewModel) this.target).soldCount = i;
                break;
        }
    }

    @Override
    public void onChanged(PageChangeEvent pageChangeEvent) {
    }

    @Override
    public void onRetry(UiEvent uiEvent) {
    }

    @Override
    public void onCancel() {
    }

    /**
     * Marks every view holder whose position lies in [positionStart, positionStart + itemCount) as
     * changed, both among attached children and in the cached-view list. Example: positionStart 3
     * with itemCount 2 touches positions 3 and 4 only.
     */
    public void markRangeUpdated(int positionStart, int itemCount, Object payload) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = RecyclerViewAccess.unfilteredChildCount(recyclerView);
        int positionEnd = itemCount + positionStart;
        for (int i = 0; i < childCount; i++) {
            View view = RecyclerViewAccess.unfilteredChildAt(recyclerView, i);
            RecyclerView.ViewHolder holder = RecyclerViewAccess.childViewHolder(view);
            // Children whose holder is missing or reported by shouldIgnore are skipped, so their
            // flags and payloads stay as they were.
            if (holder != null && !RecyclerViewAccess.shouldIgnore(holder)) {
                int position = RecyclerViewAccess.position(holder);
                if (position >= positionStart && position < positionEnd) {
                    RecyclerViewAccess.addFlags(holder, 2);
                    // Flag 2 is added whatever the payload. The 1024 added on a null payload is
                    // the same 0x400 bit tested in the else branch, so after a null-payload update
                    // no later payload is added to that holder.
                    if (payload == null) {
                        // no payload: mark the holder for a full rebind
                        RecyclerViewAccess.addFlags(holder, 1024);
                    } else if ((0x400 & RecyclerViewAccess.flags(holder)) == 0) {
                        // the payload list is created on first use and read through an unmodifiable view
                        RecyclerViewAccess.addChangePayload(holder, payload);
                    }
                    RecyclerViewAccess.setInsetsDirty(view);
                }
            }
        }
        // Cached holders in range are not updated in place; they are flagged and recycled out of
        // the cache instead.
        ArrayList cachedViews = RecyclerViewAccess.cachedViews(recyclerView);
        // The walk runs from the end so the index i stays valid if recycleCachedViewAt drops that entry from the
        // list.
        for (int i = cachedViews.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) cachedViews.get(i);
            if (holder != null) {
                int position = RecyclerViewAccess.position(holder);
                if (position >= positionStart && position < positionEnd) {
                    RecyclerViewAccess.addFlags(holder, 2);
                    RecyclerViewAccess.recycleCachedViewAt(recyclerView, i);
                }
            }
        }
        // markItemsChanged runs once after both loops, even when no holder fell in range.
        RecyclerViewAccess.markItemsChanged(recyclerView);
    }

    /**
     * Shifts every holder at or after positionStart up by itemCount, while holders before it keep
     * their position. Example: inserting 2 items at 5 moves a holder at 7 to 9 and one at 5 to 7,
     * while one at 4 stays.
     */
    public void offsetPositionRecordsForInsert(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = RecyclerViewAccess.unfilteredChildCount(recyclerView);
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder holder = RecyclerViewAccess.childViewHolder(RecyclerViewAccess.unfilteredChildAt(recyclerView, i));
            // Attached children reported by shouldIgnore are left alone, whereas the cached loop
            // below has no such check.
            if (holder != null && !RecyclerViewAccess.shouldIgnore(holder) && RecyclerViewAccess.position(holder) >= positionStart) {
                if (RecyclerViewAccess.isDebug()) {
                    Log.d("RecyclerView",
                            "offsetPositionRecordsForInsert attached child " + i + " holder " + holder
                            + " now at position " + (RecyclerViewAccess.position(holder) + itemCount));
                }
                RecyclerViewAccess.offsetPosition(holder, itemCount, false);
                // markStructureChanged is called once for each shifted child, not once per pass.
                RecyclerViewAccess.markStructureChanged(recyclerView);
            }
        }
        ArrayList cachedViews = RecyclerViewAccess.cachedViews(recyclerView);
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) cachedViews.get(i);
            if (holder != null && RecyclerViewAccess.position(holder) >= positionStart) {
                if (RecyclerViewAccess.isDebug()) {
                    Log.d("RecyclerView",
                            "offsetPositionRecordsForInsert cached " + i + " holder " + holder + " now at position "
                            + (RecyclerViewAccess.position(holder) + itemCount));
                }
                RecyclerViewAccess.offsetPosition(holder, itemCount, false);
            }
        }
        // Layout is requested and the items are marked added or removed even when no holder was
        // shifted.
        recyclerView.requestLayout();
        RecyclerViewAccess.markItemsAddedOrRemoved(recyclerView);
    }

    /**
     * A move touches only positions in the closed range between from and to. The moved holder
     * jumps by to - from, and each holder in between steps one place toward the gap it left.
     */
    public void offsetPositionRecordsForMove(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = RecyclerViewAccess.unfilteredChildCount(recyclerView);
        int start;
        int end;
        int inBetweenOffset;
        // Example from 2 to 5: the range is [2, 5], the holder at 2 gets +3 and lands on 5, and
        // holders at 3, 4 and 5 get -1 and land on 2, 3 and 4. Moving from 5 to 2 is the mirror:
        // the holder at 5 gets -3 and holders at 2, 3 and 4 get +1.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder holder = RecyclerViewAccess.childViewHolder(RecyclerViewAccess.unfilteredChildAt(recyclerView, i));
            if (holder != null) {
                int position = RecyclerViewAccess.position(holder);
                if (position >= start && position <= end) {
                    if (RecyclerViewAccess.isDebug()) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + i + " holder " + holder);
                    }
                    if (RecyclerViewAccess.position(holder) == from) {
                        RecyclerViewAccess.offsetPosition(holder, to - from, false);
                    } else {
                        RecyclerViewAccess.offsetPosition(holder, inBetweenOffset, false);
                    }
                    RecyclerViewAccess.markStructureChanged(recyclerView);
                }
            }
        }
        // The cached list uses the same start, end and offset rule, computed a second time, so
        // attached and cached holders end with matching positions.
        ArrayList cachedViews = RecyclerViewAccess.cachedViews(recyclerView);
        int cachedStart;
        int cachedEnd;
        int cachedOffset;
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
            cachedOffset = -1;
        } else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) cachedViews.get(i);
            if (holder != null) {
                int position = RecyclerViewAccess.position(holder);
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        RecyclerViewAccess.offsetPosition(holder, to - from, false);
                    } else {
                        RecyclerViewAccess.offsetPosition(holder, cachedOffset, false);
                    }
                    if (RecyclerViewAccess.isDebug()) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + i + " holder " + holder);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        RecyclerViewAccess.markItemsAddedOrRemoved(recyclerView);
    }

    /**
     * The update's a selects the layout manager callback. Value 1 calls onItemsAdded, 2
     * onItemsRemoved, 4 onItemsUpdated with c as the payload, and 8 onItemsMoved with an item
     * count of 1; any other value does nothing. b and d fill the first two position arguments in
     * every case.
     */
    public void dispatchAdapterUpdate(AdapterUpdate adapterUpdate) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int i = adapterUpdate.a;
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        return;
                    }
                    recyclerView.getLayoutManager().onItemsMoved(recyclerView, adapterUpdate.b, adapterUpdate.d, 1);
                    return;
                }
                recyclerView.getLayoutManager().onItemsUpdated(recyclerView, adapterUpdate.b, adapterUpdate.d, adapterUpdate.c);
                return;
            }
            recyclerView.getLayoutManager().onItemsRemoved(recyclerView, adapterUpdate.b, adapterUpdate.d);
            return;
        }
        recyclerView.getLayoutManager().onItemsAdded(recyclerView, adapterUpdate.b, adapterUpdate.d);
    }

    /**
     * Only attached children are searched, not the cached-view list, and invalid holders never
     * match even at the requested position.
     */
    public RecyclerView.ViewHolder findVisibleViewHolder(int adapterPosition) {
        int k = RecyclerViewAccess.unfilteredChildCount((RecyclerView) this.target);
        RecyclerView.ViewHolder tempViewHolder = null;
        for (int i = 0; i < k; i++) {
            RecyclerView.ViewHolder findVisibleViewHolder = RecyclerViewAccess.childViewHolder(RecyclerViewAccess.unfilteredChildAt((RecyclerView) this.target, i));
            // A match whose view is hidden is remembered but never returned. The method
            // returns a holder only for a match that is not hidden, and null in every other case.
            if (findVisibleViewHolder != null && !RecyclerViewAccess.isInvalid(findVisibleViewHolder) && RecyclerViewAccess.position(findVisibleViewHolder) == adapterPosition) {
                if (!RecyclerViewAccess.isHiddenView((RecyclerView) this.target, findVisibleViewHolder.itemView)) {
                    return findVisibleViewHolder;
                }
                tempViewHolder = findVisibleViewHolder;
            }
        }
        // The debug line is logged only when the last remembered match is still hidden; both paths
        // return null.
        if (tempViewHolder == null || !RecyclerViewAccess.isHiddenView((RecyclerView) this.target, tempViewHolder.itemView)) {
            return null;
        }
        if (RecyclerViewAccess.isDebug()) {
            Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden");
        }
        return null;
    }

    /**
     * Computes one row per lottery. The lottery's ticket configs are left-joined to their sold
     * sums; when any joined sum has non-null hits, dblSales is SUM(price × hits) and
     * intTicketsSold is SUM(tickets × hits), otherwise both are 0.
     */
    public TicketSoldSumAggr findSalesAggregate(String str) {
        TicketSoldSumAggr ticketSoldSumAggr;
        AppDatabase appDatabase = ((AppDatabase) this.target).ticketSoldSumDao().database;
        // Example: config A at price 2.0 with 5 tickets and 3 hits, plus config B at 1.0 with 1
        // ticket and 4 hits, gives dblSales 2.0×3 + 1.0×4 = 10.0 and intTicketsSold 5×3 + 1×4 =
        // 19. A config with no sum row adds a NULL product, which SUM skips. strUuidEvent is
        // always NULL and the last three columns are constant 0.
        RoomQuery query = RoomQuery.a(1, "SELECT   NULL AS strUuidEvent,   tc.strUuidLottery,   CASE     WHEN (MAX(tss.intNbrOfHits) IS NOT NULL) THEN SUM(tc.dblPrice * tss.intNbrOfHits)     ELSE 0   END as dblSales,   CASE     WHEN (MAX(tss.intNbrOfHits) IS NOT NULL) THEN SUM(tc.intNumberTickets * tss.intNbrOfHits)     ELSE 0   END as intTicketsSold,   0 AS intNbrOfHits,   0 AS dblPrice,   0 AS intNumberTickets  FROM TblTicketConfig tc   LEFT JOIN TblTicketSoldSum tss ON tc.strUuidLottery = tss.strUuidLottery AND tc.strUuid = tss.strUuidTicketConfig WHERE   tc.strUuidLottery = ? GROUP BY   tc.strUuidLottery ");
        if (str == null) {
            query.g(1);
        } else {
            query.f(1, str);
        }
        appDatabase.b();
        Cursor queryCursor = AppUtils.queryCursor(appDatabase, query);
        try {
            // A lottery with no ticket config yields no row, because the WHERE removes every row
            // before grouping, and the method then returns null. Columns are read by fixed index 0
            // to 6 in SELECT order, with each NULL kept as null.
            if (queryCursor.moveToFirst()) {
                String string = queryCursor.isNull(0) ? null : queryCursor.getString(0);
                String string2 = queryCursor.isNull(1) ? null : queryCursor.getString(1);
                Double valueOf = queryCursor.isNull(2) ? null : Double.valueOf(queryCursor.getDouble(2));
                Integer valueOf2 = queryCursor.isNull(3) ? null : Integer.valueOf(queryCursor.getInt(3));
                Integer valueOf3 = queryCursor.isNull(4) ? null : Integer.valueOf(queryCursor.getInt(4));
                Double valueOf4 = queryCursor.isNull(5) ? null : Double.valueOf(queryCursor.getDouble(5));
                Integer valueOf5 = queryCursor.isNull(6) ? null : Integer.valueOf(queryCursor.getInt(6));
                ticketSoldSumAggr = new TicketSoldSumAggr(string, string2, valueOf, valueOf2, valueOf3, valueOf4, valueOf5);
            } else {
                ticketSoldSumAggr = null;
            }
            return ticketSoldSumAggr;
        } finally {
            // The cursor is closed and C() is called on the query in finally, whether reading
            // succeeded or threw.
            queryCursor.close();
            query.C();
        }
    }

    /**
     * Builds the same aggregate query without running it. The returned LiveTicketData is created
     * from the names of the two tables the query reads and a TicketSoldAggrQuery holding the DAO
     * and the bound query.
     */
    public LiveTicketData observeSalesAggregate(String str) {
        TicketSoldSumDao ticketSoldSumDao = ((AppDatabase) this.target).ticketSoldSumDao();
        RoomQuery query = RoomQuery.a(1, "SELECT   NULL AS strUuidEvent,   tc.strUuidLottery,   CASE     WHEN (MAX(tss.intNbrOfHits) IS NOT NULL) THEN SUM(tc.dblPrice * tss.intNbrOfHits)     ELSE 0   END as dblSales,   CASE     WHEN (MAX(tss.intNbrOfHits) IS NOT NULL) THEN SUM(tc.intNumberTickets * tss.intNbrOfHits)     ELSE 0   END as intTicketsSold,   0 AS intNbrOfHits,   0 AS dblPrice,   0 AS intNumberTickets FROM TblTicketConfig tc   LEFT JOIN TblTicketSoldSum tss ON tc.strUuidLottery = tss.strUuidLottery AND tc.strUuid = tss.strUuidTicketConfig WHERE   tc.strUuidLottery = ? GROUP BY   tc.strUuidLottery ");
        if (str == null) {
            query.g(1);
        } else {
            query.f(1, str);
        }
        return ticketSoldSumDao.database.d.a(new String[]{"TblTicketConfig", "TblTicketSoldSum"}, new TicketSoldAggrQuery(ticketSoldSumDao, query, 1));
    }

    /**
     * Writes through lotteryDao.f inside a transaction: w() is reached only if that write does not
     * throw, and p() runs in finally either way.
     */
    public void updateSoldSum(TblTicketSoldSum tblTicketSoldSum) {
        TicketSoldSumDao ticketSoldSumDao = ((AppDatabase) this.target).ticketSoldSumDao();
        AppDatabase appDatabase = ticketSoldSumDao.database;
        appDatabase.b();
        appDatabase.c();
        try {
            ticketSoldSumDao.lotteryDao.f(tblTicketSoldSum);
            appDatabase.w();
        } finally {
            appDatabase.p();
        }
    }

    /**
     * Deletes through hitsDao's compiled statement with the uuid bound at index 1, or g(1) for
     * null. The statement is handed back through d() in finally even if l() throws.
     */
    public void deleteSoldSumByUuid(String str) {
        TicketSoldSumDao ticketSoldSumDao = ((AppDatabase) this.target).ticketSoldSumDao();
        AppDatabase appDatabase = ticketSoldSumDao.database;
        appDatabase.b();
        DeleteSqlStatement roomDatabaseHelper = ticketSoldSumDao.hitsDao;
        j_2 statement = roomDatabaseHelper.a();
        if (str == null) {
            statement.g(1);
        } else {
            statement.f(1, str);
        }
        appDatabase.c();
        try {
            statement.l();
            appDatabase.w();
        } finally {
            appDatabase.p();
            roomDatabaseHelper.d(statement);
        }
    }

    /**
     * Uses the same transaction shape as updateSoldSum, but the write goes through sumDao.g
     * instead of lotteryDao.f.
     */
    public void saveSoldSum(TblTicketSoldSum tblTicketSoldSum) {
        TicketSoldSumDao ticketSoldSumDao = ((AppDatabase) this.target).ticketSoldSumDao();
        AppDatabase appDatabase = ticketSoldSumDao.database;
        appDatabase.b();
        appDatabase.c();
        try {
            ticketSoldSumDao.sumDao.g(tblTicketSoldSum);
            appDatabase.w();
        } finally {
            appDatabase.p();
        }
    }

    /**
     * Returns the uuids of lotteries with intStatus 3 whose latest sold-sum update is older than
     * intDaysLastSalesPurge days. The subquery keeps one MAX(dtLastUpdateUtc) per lottery, and the
     * inner join drops lotteries that have no sold sums.
     */
    public ArrayList findLotteriesNeedingPurge() {
        TicketSoldSumDao ticketSoldSumDao = ((AppDatabase) this.target).ticketSoldSumDao();
        int i = 0;
        // julianday('now') minus 2440587.5 gives days since the Unix epoch, and multiplying by
        // 86400000 gives milliseconds, so dtLastUpdateUtc is compared in milliseconds. With
        // intDaysLastSalesPurge 7, an update 8 days old gives 8×86400000 > 7×86400000 and is
        // listed, while exactly 7 days is not, since the test is strict.
        RoomQuery query = RoomQuery.a(0, "SELECT   lot.strUuid FROM   (SELECT       strUuidLottery,       MAX(dtLastUpdateUtc) as dtLastUpdateUtc     FROM TblTicketSoldSum     GROUP BY strUuidLottery   ) as tbl INNER JOIN TblLottery lot ON lot.strUuid = tbl.strUuidLottery WHERE    lot.intStatus = 3   AND (SELECT CAST((julianday('now') - 2440587.5)*86400000 AS INTEGER)) - tbl.dtLastUpdateUtc > (lot.intDaysLastSalesPurge*86400000) ");
        AppDatabase appDatabase = ticketSoldSumDao.database;
        appDatabase.b();
        Cursor queryCursor = AppUtils.queryCursor(appDatabase, query);
        try {
            // The list is sized from the row count, a NULL uuid is added as null, and an empty
            // result returns an empty list rather than null.
            ArrayList arrayList = new ArrayList(queryCursor.getCount());
            while (queryCursor.moveToNext()) {
                arrayList.add(queryCursor.isNull(i) ? null : queryCursor.getString(i));
                i = 0;
            }
            return arrayList;
        } finally {
            queryCursor.close();
            query.C();
        }
    }

    /**
     * Looks up the sum for one lottery and ticket-config pair, binding both keys by position (null
     * keys via g). Only the first matching row is returned, and no match gives null.
     */
    public TblTicketSoldSum findSoldSum(String str, String str2) {
        TblTicketSoldSum tblTicketSoldSum;
        AppDatabase appDatabase = ((AppDatabase) this.target).ticketSoldSumDao().database;
        RoomQuery query = RoomQuery.a(2, "SELECT * FROM TblTicketSoldSum WHERE strUuidLottery = ? AND strUuidTicketConfig = ?");
        if (str == null) {
            query.g(1);
        } else {
            query.f(1, str);
        }
        if (str2 == null) {
            query.g(2);
        } else {
            query.f(2, str2);
        }
        appDatabase.b();
        Cursor queryCursor = AppUtils.queryCursor(appDatabase, query);
        try {
            // Columns are looked up by name, so the mapping does not depend on the table's column
            // order.
            int columnIndex = BindingAdapters.columnIndex(queryCursor, "strUuid");
            int columnIndex2 = BindingAdapters.columnIndex(queryCursor, "strUuidLottery");
            int columnIndex3 = BindingAdapters.columnIndex(queryCursor, "strUuidTicketConfig");
            int columnIndex4 = BindingAdapters.columnIndex(queryCursor, "intNbrOfHits");
            int columnIndex5 = BindingAdapters.columnIndex(queryCursor, "dtLastUpdateUtc");
            if (queryCursor.moveToFirst()) {
                String string = queryCursor.isNull(columnIndex) ? null : queryCursor.getString(columnIndex);
                String string2 = queryCursor.isNull(columnIndex2) ? null : queryCursor.getString(columnIndex2);
                String string3 = queryCursor.isNull(columnIndex3) ? null : queryCursor.getString(columnIndex3);
                Integer valueOf = queryCursor.isNull(columnIndex4) ? null : Integer.valueOf(queryCursor.getInt(columnIndex4));
                // dtLastUpdateUtc is read as a Long, null when the column is NULL, and passed
                // through CompatUtils.toDate before the entity is built.
                tblTicketSoldSum = new TblTicketSoldSum(string, string2, string3, valueOf, CompatUtils.toDate(queryCursor.isNull(columnIndex5) ? null : Long.valueOf(queryCursor.getLong(columnIndex5))));
            } else {
                tblTicketSoldSum = null;
            }
            return tblTicketSoldSum;
        } finally {
            queryCursor.close();
            query.C();
        }
    }
}
