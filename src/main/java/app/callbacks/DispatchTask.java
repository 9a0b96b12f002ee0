/*
 * Dispatches callbacks from several interfaces by the kind chosen at construction, casting target
 * to what that path needs. Message and result callbacks unwrap target chains to fragments or view
 * models, then post UiEvents or UI-thread tasks. The layout methods give vertical child edges from
 * a RecyclerView.LayoutManager, and the no-argument form collects migrations keyed by start and
 * end version. Other methods print tickets for a TicketViewModel or run an adapter call for a
 * client inside a database transaction. It passes itself as the target of DispatchCallback for
 * kinds 3 and 11.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.param.ParamGlobal;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;
import com.tallenix.app.ui.lottery.LotteryListFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import l.h1_2;

import n1.q1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.async.UiTask;
import app.data.DeleteOrUpdateAdapter;
import app.callbacks.LotteryRepository;
import app.data.ClientDao;
import app.data.TicketTaskHub;
import app.ui.adapter.EventListConfirmListener;
import app.handlers.IntCallback;
import app.handlers.MainViewModel;
import app.license.CallbackRunner;
import lottery.LotteryActionTask;
import app.lottery.sales.TicketSalesViewModel;
import app.lottery.sales.TicketViewModel;
import app.events.UiEvent;
import app.data.ReceiptPrinter;
import callbacks.ResultCallback;
import app.sales.LotterySelectionCallback;
import app.sales.SalesCallback;
import app.task2.CallbackHolder;
import app.ui.callback.EventCallback;
import callback.ConfirmListener;

public final class DispatchTask implements LotterySelectionCallback, EventCallback, h1_2, ResultCallback, ConfirmListener, SalesCallback, IntCallback, q1_2
{
    public static DispatchTask instance;
    /**
     * Picks the branch in onMessage and refreshUi; the other methods ignore it and cast target
     * directly.
     */
    public final int kind;

    public final Object target;

    public DispatchTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 1 keeps the holder; onMessage sends that holder's primary the text with a fixed prefix.
     */
    public DispatchTask(CallbackHolder callbackHolder, ParamGlobal paramGlobal) {
        this.kind = 1;
        this.target = callbackHolder;
    }

    /**
     * Kind 15 holds the map that addMigrations fills; other kinds fail its cast.
     */
    public DispatchTask() {
        this.kind = 15;
        this.target = new LinkedHashMap<>();
    }

    @Override
    public final void onMessage(String str) {
        switch (this.kind) {
            case 1:
                ((LotteryUiHandler) ((CallbackHolder) this.target).primary).onMessage("mParamRepository.insertAsync: " + str);
                return;

            case 2:
                ((EventListConfirmListener) this.target).fragment.h().runOnUiThread(new app.task.DispatchTask(this, str, 6, false));
                return;

            case 3:
                EventDuplicateFragment duplicateFragment = (EventDuplicateFragment) ((tasks.DuplicateEventTask) ((UiTask) ((CallbackHolder) this.target).secondary).payload).fragment;
                duplicateFragment.h().runOnUiThread(new app.task.DispatchTask(this, str, 9, false));
                return;

            // Reaches the lottery list fragment through DrawSupport and ClickDispatcher, the chain
            // onError and onDone2 also use. It posts a LotteryActionTask with 1 as its last
            // argument; onError passes 0.
            case 5:
                LotteryListFragment lotteryListFragment = (LotteryListFragment) ((app.click.ClickDispatcher) ((DrawSupport) this.target).target).target;
                lotteryListFragment.h().runOnUiThread(new LotteryActionTask(this, str, 1));
                return;

            case 8:
                ((LotteryEditionDrawFragment) this.target).h().runOnUiThread(new CallbackRunner(this, 9, str));
                return;

            // Kind 10 posts UiEvent type 4 directly, as DispatchCallback does for the same kind.
            case 10:
                ((TicketSalesViewModel) this.target).messages.i(new UiEvent(4, str));
                return;

            default:
                // Default assumes a ReceiptHelper whose secondary helper's primary is a
                // DispatchTask wrapping a TicketViewModel.
                DispatchTask dispatchTask = (DispatchTask) ((app.receipt.ReceiptHelper) ((app.receipt.ReceiptHelper) this.target).secondary).primary;
                UiEvent event = new UiEvent(4, str);
                ((TicketViewModel) dispatchTask.target).messages.i(event);
                return;
        }
    }

    @Override
    public final void refreshUi() {
        switch (this.kind) {
            // Kind 8 posts UiTask 25, while DispatchCallback's kind 8 posts 24.
            case 8:
                ((LotteryEditionDrawFragment) this.target).h().runOnUiThread(new UiTask(25, this));
                return;

            default:
                // Every kind but 8 assumes a ReceiptHelper target and reports result code 4.
                app.receipt.ReceiptHelper receiptPrinter = (app.receipt.ReceiptHelper) this.target;
                receiptPrinter.handleResultCode(4);
                return;
        }
    }

    // A confirmed change was stored: answered as a finished save.
    @Override
    public final void onDone() {
        refreshUi();
    }

    @Override
    public final void setLottery(TblLottery tblLottery) {
        ((TicketSalesViewModel) this.target).lottery = tblLottery;
    }

    /**
     * Groups migrations by start version, each into a TreeMap keyed by end version; e.g. 1→2 and
     * 1→3 give {1: {2, 3}}. A second 1→2 logs a warning and replaces the first, and an empty call
     * changes nothing.
     */
    public void addMigrations(v5.b_2... migrations)
    {
        for (v5.b_2 migration : migrations) {
            int startVersion = migration.startVersion;
            int endVersion = migration.endVersion;
            LinkedHashMap migrationsByStart = (LinkedHashMap) this.target;
            Integer key = startVersion;
            Object existing = migrationsByStart.get(key);

            if (existing == null) {
                existing = new TreeMap<>();
                migrationsByStart.put(key, existing);
            }

            TreeMap targetMap = (TreeMap) existing;
            if (targetMap.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + targetMap.get(Integer.valueOf(endVersion)) + " with " + migration);
            }
            targetMap.put(endVersion, migration);
        }
    }

    /**
     * Prints tickets for the list with the current event, lottery, license, client and a price for
     * pendingCount, then closes the lottery. The DispatchCallback(11, this) it passes routes
     * messages back to this view model through its default onMessage branch.
     */
    public void saveListAndNotify(ArrayList arrayList)
    {
        TicketViewModel mViewModel = (TicketViewModel) this.target;
        // soldCount is unboxed, so it must be non-null. It is bumped before the save starts.
        mViewModel.soldCount = mViewModel.soldCount.intValue() + 1;

        TblEvent mEvent = mViewModel.event;
        TblLottery mLottery = (TblLottery) mViewModel.lottery.d();
        MainViewModel session = mViewModel.viewModel;
        mViewModel.printClientTickets(arrayList, mEvent, mLottery, (TblLicenseInfo) session.licenseLive.d(), (TblClient) session.clientSource.d(), mViewModel.getTicketPrice(mViewModel.pendingCount), Boolean.FALSE);

        ReceiptPrinter.instance.closeLottery(
                (TblLottery) mViewModel.lottery.d(),
                Boolean.TRUE,
                new DispatchCallback(11, this)
            );
    }

    /**
     * Bottom limit of the content area: height minus bottom padding, e.g. 1920 − 24 = 1896.
     */
    @Override
    public final int f() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    /**
     * Top edge minus top decoration minus top margin, e.g. 120 − 10 − 6 = 104.
     */
    @Override
    public final int g(View view)
    {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return view.getTop() - ((RecyclerView.LayoutManager) this.target).getTopDecorationHeight(view) - layoutParams.topMargin;
    }

    @Override
    public void onClientSelected(TblClient clientEntity) {
        // The selected client is not used. The kind 3 callback gets the licence check result and
        // reaches the fragment again through this task's target.
        EventDuplicateFragment fragment = (EventDuplicateFragment) ((tasks.DuplicateEventTask) ((UiTask) ((CallbackHolder) this.target).secondary).payload).fragment;
        fragment.duplicateModel.checkLicense(new DispatchCallback(3, this));
    }

    @Override
    public final void onError(String str) {
        LotteryListFragment fragment_2 = (LotteryListFragment) ((app.click.ClickDispatcher) ((DrawSupport) this.target).target).target;
        fragment_2.h().runOnUiThread(new LotteryActionTask(this, str, 0));
    }

    /**
     * Runs the same print as saveListAndNotify without closing the lottery; soldCount must be
     * non-null here too.
     */
    public void saveList(ArrayList arrayList) {

        TicketViewModel mViewModel = (TicketViewModel) this.target;
        mViewModel.soldCount = mViewModel.soldCount.intValue() + 1;

        TblEvent mEvent = mViewModel.event;
        TblLottery mLottery = (TblLottery) mViewModel.lottery.d();
        MainViewModel session = mViewModel.viewModel;
        mViewModel.printClientTickets(arrayList, mEvent, mLottery, (TblLicenseInfo) session.licenseLive.d(), (TblClient) session.clientSource.d(), mViewModel.getTicketPrice(mViewModel.pendingCount), Boolean.FALSE);
    }

    /**
     * Posts UiTask 7 through runOnUiThread on the lottery list fragment reached by the same chain
     * as onError.
     */
    @Override
    public final void onDone2() {
        LotteryListFragment fragment = (LotteryListFragment) ((app.click.ClickDispatcher) ((DrawSupport) this.target).target).target;
        fragment.h().runOnUiThread(new UiTask(7, this));
    }

    /**
     * Runs the adapter's f on the client between c() and p() and returns its count. w() runs only
     * if f returns, while finally calls p() either way.
     */
    public int countByClient(TblClient tblClient)
    {
        ClientDao holder = ((AppDatabase) this.target).clientDao();
        AppDatabase db = (AppDatabase) holder.database;
        db.b();
        db.c();
        try {
            int count = ((DeleteOrUpdateAdapter) holder.updateAdapter).f(tblClient);
            db.w();
            return count;
        } finally {
            db.p();
        }
    }

    @Override
    public final View m(int i) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    @Override
    public final int n() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingTop();
    }

    /**
     * Bottom edge plus bottom decoration plus bottom margin, the counterpart of g.
     */
    @Override
    public final int o(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return view.getBottom() + ((RecyclerView.LayoutManager) this.target).getBottomDecorationHeight(view) + layoutParams.bottomMargin;
    }

    /**
     * Posts UiEvent type 1 with empty text to the lottery status view model of the target
     * fragment.
     */
    @Override
    public final void onResult(int i)
    {
        LotteryStatusFragment fragment = (LotteryStatusFragment) this.target;
        fragment.lotteryStatusViewModel.messageLiveData.i(new UiEvent(1, ""));
    }

    /**
     * Expects an EventListConfirmListener target, as kind 2 does in onMessage, and posts UiTask 2
     * through runOnUiThread.
     */
    @Override
    public final void onShowLoading(int i) {
        ((EventListConfirmListener) this.target).fragment.h().runOnUiThread(new UiTask(2, this));
    }
}
