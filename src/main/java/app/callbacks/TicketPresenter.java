/*
 * Type-switched callback whose mutable host field holds the object it acts on, alongside
 * TicketActionHandler. With an AppDatabase host it reads, inserts, updates and deletes
 * TblTicketConfig rows; with a RecyclerView host it handles fling, scroll factor and stop-scroll;
 * with a LicenseManager host it starts a license check and reports its messages. With fragment or
 * view-model hosts it relays progress text, completion, dialog answers, sold tickets and list
 * reordering to the UI. startActivation and the default onDone hand this presenter to new
 * TicketActionHandler instances of types 5 and 10, which later read this host back, so the host
 * must stay the LicenseManager or LotteryStatusClickListener those handlers cast it to. Most
 * methods cast host without checking.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Bundle;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.core.view.ViewConfigurationCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.async.ExceptionFormatter;
import app.async.UiTask;
import app.data.CallbackDispatcher;
import app.data.ConfigDao;
import app.data.DeleteOrUpdateAdapter;
import app.data.DeleteSqlStatement;
import app.data.EntityInsertAdapter;
import app.data.ReceiptPrinter;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.TblTicketSold;
import app.events.UiEvent;
import app.handlers.IntCallback;
import app.handlers.MessageDispatchHandler;
import app.license.CallbackRunner;
import app.license.LicenseManager;
import app.lottery.sales.DispatchTask;
import app.lottery.sales.TicketViewModel;
import app.lottery.ui.DrawListAdapter;
import com.tallenix.app.model.dao.TicketConfigAndSalesCount;
import app.actions.SalesAction;
import app.sync.SyncManager;
import app.sales.SalesListener;
import com.tallenix.app.ui.lottery.draw.LotteryDrawTicketFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment;
import app.ui.lotterystatus.LotteryStatusClickListener;
import callback.LifecycleListener;
import callback.ProgressListener;

import o1.n_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

public class TicketPresenter implements SalesListener, IntCallback, LifecycleListener, ProgressListener, k0.i_2 {

    public static TicketPresenter sInstance;

    /**
     * Chooses the branch in onMessage and onDone; the other methods ignore it and depend only on
     * the kind of host.
     */
    public final int type;
    /**
     * Not final, so callers can assign or replace the host after construction.
     */
    public Object host;

    public TicketPresenter(int type, Object host) {
        this.type = type;
        this.host = host;
    }

    /**
     * Type 16 wraps the TextView in a y0.g instance that becomes the host.
     */
    public TicketPresenter(TextView view) {
        this.type = 16;
        this.host = new y0.g(view);
    }

    /**
     * Sets only the type; the flag is ignored and host stays null until assigned.
     */
    public TicketPresenter(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Type 15 starts with an access-ordered LinkedHashMap; any other type gets a new
     * AccessibilityNodeProviderCompat as host.
     */
    public TicketPresenter(int type) {
        this.type = type;
        switch (type) {
            case 15:
                // Access-ordered map
                this.host = new LinkedHashMap(0, 0.75f, true);
                return;
            default:
                this.host = new AccessibilityNodeProviderCompat();
                return;
        }
    }

    /**
     * Returns every config of one lottery from an AppDatabase host, ordered by intButtonNo so the
     * list follows button order. A null UUID is bound with g(1) instead of f(1, uuid); every
     * nullable column maps to null, and the cursor and query are released in finally.
     */
    public ArrayList getConfigsByLottery(String lotteryUuid) {
        AppDatabase appDatabase = (AppDatabase) ((AppDatabase) this.host).ticketConfigDao().db;
        ArrayList configs;
        n_2 query = n_2.a(1, "SELECT * FROM TblTicketConfig WHERE strUuidLottery = ? ORDER BY intButtonNo");
        if (lotteryUuid == null) {
            query.g(1);
        } else {
            query.f(1, lotteryUuid);
        }
        appDatabase.b();
        Cursor cursor = z7.l_2.L(appDatabase, query);
        try {
            int uuidIndex = z7.d_2.M(cursor, "strUuid");
            int lotteryUuidIndex = z7.d_2.M(cursor, "strUuidLottery");
            int buttonNoIndex = z7.d_2.M(cursor, "intButtonNo");
            int descIndex = z7.d_2.M(cursor, "strDesc");
            int numberTicketsIndex = z7.d_2.M(cursor, "intNumberTickets");
            int priceIndex = z7.d_2.M(cursor, "dblPrice");
            configs = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                String configLotteryUuid = cursor.isNull(lotteryUuidIndex) ? null : cursor.getString(lotteryUuidIndex);
                Integer buttonNo = cursor.isNull(buttonNoIndex) ? null : Integer.valueOf(cursor.getInt(buttonNoIndex));
                String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                Integer numberTickets = cursor.isNull(numberTicketsIndex) ? null : Integer.valueOf(cursor.getInt(numberTicketsIndex));
                Double price = cursor.isNull(priceIndex) ? null : Double.valueOf(cursor.getDouble(priceIndex));
                TblTicketConfig tblTicketConfig = new TblTicketConfig(uuid, configLotteryUuid, buttonNo, desc, numberTickets, price);
                configs.add(tblTicketConfig);
            }
        } finally {
            cursor.close();
            query.C();
        }
        return configs;
    }

    @Override
    public void onMessage(String message) {
        switch (this.type) {
            // Type 6 shows the message through a different format string from
            // TicketActionHandler's type 5.
            case 6:
                LicenseManager licenseManager =
                        (LicenseManager) this.host;
                licenseManager.showMessage(
                        String.format(licenseManager.app.getString(2132017426),
                                      message));
                break;
            // Type 7 reaches the draw fragment through the MessageDispatchHandler's target and
            // posts CallbackRunner code 5 with the message.
            case 7:
                ((LotteryDrawTicketFragment)
                        ((MessageDispatchHandler) this.host).target)
                        .h()
                        .runOnUiThread(new CallbackRunner(this, 5, message));
                break;
            // Type 10 posts the text directly as UiEvent kind 4 on the view model's messages.
            case 10:
                TicketViewModel ticketViewModel = (TicketViewModel) ((DispatchTask) this.host).target;
                ticketViewModel.messages.i(
                        new UiEvent(4, message));
                break;
            default:
                ((LotteryStatusClickListener) this.host)
                        .fragment.h()
                        .runOnUiThread(new DispatchTask(13, this));
                break;
        }
    }

    @Override
    public void onDone() {
        switch (this.type) {
            // Type 10 posts UiEvent kind 13 carrying a CallbackDispatcher with one string resource
            // id and no format arguments.
            case 10:
                ((TicketViewModel) ((DispatchTask) this.host).target).messages.i(
                        new UiEvent(
                                13,
                                new CallbackDispatcher(null, Integer.valueOf(2132017460), new Object[0], 18),
                                null));
                break;
            default:
                // Every other type reads the lottery currently held by the status fragment's live
                // data; a null value would fail at getIntConsumedTimeMs.
                TblLottery tblLottery =
                        (TblLottery) ((LotteryStatusClickListener) this.host)
                                .fragment.lotteryStatusViewModel.lotteryLiveData.d();
                ReceiptPrinter printer = ReceiptPrinter.instance;
                // The type 10 handler gets this presenter as target, so its onDone later submits a
                // SubmitTask for the same fragment's lottery UUID.
                TicketActionHandler ticketActionHandler = new TicketActionHandler(10, this);
                printer.updateLotteryStatus(
                        tblLottery,
                        1,
                        tblLottery.getIntConsumedTimeMs(),
                        new Date(),
                        Boolean.FALSE,
                        ticketActionHandler);
                break;
        }
    }

    /**
     * Maps the dialog's negative answer to SalesAction.NO on the edit fragment's sales view model;
     * onStop maps to YES.
     */
    @Override
    public void onNegative() {
        ((LotteryTicketSalesEditFragment) this.host).salesViewModel.handleAction(SalesAction.NO);
    }

    /**
     * Provider stubs: c and e return no node for any id, and n performs no action.
     */
    public AccessibilityNodeInfoCompat c(int i) {
        return null;
    }

    /**
     * Deletes configs by UUID with the DAO's prepared delete statement: binds with g(1) for null
     * or f(1, uuid), runs l() between c() and w(), then calls p() and returns the statement
     * through d() in finally.
     */
    public void deleteConfigByUuid(String uuid) {
        ConfigDao configDao = ((AppDatabase) this.host).ticketConfigDao();
        ((AppDatabase) configDao.db).b();
        u1.j_2 statement = ((DeleteSqlStatement) configDao.deleteStatement).a();
        if (uuid == null) {
            statement.g(1);
        } else {
            statement.f(1, uuid);
        }
        ((AppDatabase) configDao.db).c();
        try {
            statement.l();
            ((AppDatabase) configDao.db).w();
        } finally {
            ((AppDatabase) configDao.db).p();
            ((DeleteSqlStatement) configDao.deleteStatement).d(statement);
        }
    }

    public AccessibilityNodeInfoCompat e(int i) {
        return null;
    }

    @Override
    public void onStop() {
        ((LotteryTicketSalesEditFragment) this.host).salesViewModel.handleAction(SalesAction.YES);
    }

    /**
     * Reads at most one config: moveToFirst takes only the first matching row, and null is
     * returned when none matches. The return sits inside try, so the finally block still closes
     * the cursor before the caller gets the value.
     */
    public TblTicketConfig getConfigByUuid(String uuid) {
        AppDatabase appDatabase = (AppDatabase) ((AppDatabase) this.host).ticketConfigDao().db;
        n_2 query = n_2.a(1, "SELECT * FROM TblTicketConfig WHERE strUuid = ?");
        if (uuid == null) {
            query.g(1);
        } else {
            query.f(1, uuid);
        }
        appDatabase.b();
        Cursor cursor = z7.l_2.L(appDatabase, query);
        try {
            int uuidIndex = z7.d_2.M(cursor, "strUuid");
            int lotteryUuidIndex = z7.d_2.M(cursor, "strUuidLottery");
            int buttonNoIndex = z7.d_2.M(cursor, "intButtonNo");
            int descIndex = z7.d_2.M(cursor, "strDesc");
            int numberTicketsIndex = z7.d_2.M(cursor, "intNumberTickets");
            int priceIndex = z7.d_2.M(cursor, "dblPrice");
            TblTicketConfig tblTicketConfig = null;
            String lotteryUuid = null;
            if (cursor.moveToFirst()) {
                String configUuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                if (!cursor.isNull(lotteryUuidIndex)) {
                    lotteryUuid = cursor.getString(lotteryUuidIndex);
                }
                Integer buttonNo = cursor.isNull(buttonNoIndex) ? null : Integer.valueOf(cursor.getInt(buttonNoIndex));
                String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                Integer numberTickets = cursor.isNull(numberTicketsIndex) ? null : Integer.valueOf(cursor.getInt(numberTicketsIndex));
                Double price = null;
                if (!cursor.isNull(priceIndex)) {
                    price = Double.valueOf(cursor.getDouble(priceIndex));
                }
                tblTicketConfig = new TblTicketConfig(configUuid, lotteryUuid, buttonNo, desc, numberTickets, price);
            }
            return tblTicketConfig;
        } finally {
            cursor.close();
            query.C();
        }
    }

    /**
     * Inserts a single config through the insert adapter's g() inside the same c()/w()/p() bracket
     * used by the other writes.
     */
    public void saveConfig(TblTicketConfig tblTicketConfig) {
        ConfigDao configDao = ((AppDatabase) this.host).ticketConfigDao();
        ((AppDatabase) configDao.db).b();
        ((AppDatabase) configDao.db).c();
        try {
            ((EntityInsertAdapter) configDao.insertAdapter).g(tblTicketConfig);
            ((AppDatabase) configDao.db).w();
        } finally {
            ((AppDatabase) configDao.db).p();
        }
    }

    public boolean n(int i, int i2, Bundle bundle) {
        return false;
    }

    @Override
    public boolean i(float velocity) {
        RecyclerView recyclerView = (RecyclerView) this.host;
        int velocityY;
        int velocityX;
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            velocityY = (int) velocity;
            velocityX = 0;
        } else if (recyclerView.getLayoutManager().canScrollHorizontally()) {
            velocityX = (int) velocity;
            velocityY = 0;
        } else {
            velocityX = 0;
            velocityY = 0;
        }
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        // Stopping first makes the new fling replace any motion already in progress.
        recyclerView.stopScroll();
        return recyclerView.fling(velocityX, velocityY);
    }

    @Override
    public float o() {
        RecyclerView recyclerView = (RecyclerView) this.host;
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(recyclerView.getContext()), recyclerView.getContext());
        } else if (!recyclerView.getLayoutManager().canScrollHorizontally()) {
            return 0.0f;
        } else {
            return -ViewConfigurationCompat.getScaledHorizontalScrollFactor(ViewConfiguration.get(recyclerView.getContext()), recyclerView.getContext());
        }
    }

    /**
     * Same bracket as saveConfig, but writes through the update adapter's f() instead of
     * inserting.
     */
    public void updateConfig(TblTicketConfig tblTicketConfig) {
        ConfigDao configDao = ((AppDatabase) this.host).ticketConfigDao();
        ((AppDatabase) configDao.db).b();
        ((AppDatabase) configDao.db).c();
        try {
            ((DeleteOrUpdateAdapter) configDao.updateAdapter).f(tblTicketConfig);
            ((AppDatabase) configDao.db).w();
        } finally {
            ((AppDatabase) configDao.db).p();
        }
    }

    // Moves the item at the given position one place down
    @Override
    public void onResult(int i) {
        DrawListAdapter drawListAdapter = ((LotteryEditionTicketsFragment) this.host).ticketsAdapter;
        // Only positions 0 to size-2 are moved: with three items, 1 moves to 2, while 2 or -1
        // changes nothing.
        if (i >= 0 && i + 1 < drawListAdapter.items.size()) {
            drawListAdapter.markEdited();
            TicketConfigAndSalesCount ticketConfigAndSalesCount = (TicketConfigAndSalesCount) drawListAdapter.items.remove(i);
            drawListAdapter.items.add(i + 1, ticketConfigAndSalesCount);
            drawListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inserts the whole list through h() inside one c()/w()/p() bracket, so w() is skipped for the
     * entire batch if any insert throws.
     */
    public void saveConfigs(ArrayList arrayList) {
        ConfigDao configDao = ((AppDatabase) this.host).ticketConfigDao();
        ((AppDatabase) configDao.db).b();
        ((AppDatabase) configDao.db).c();
        try {
            ((EntityInsertAdapter) configDao.insertAdapter).h(arrayList);
            ((AppDatabase) configDao.db).w();
        } finally {
            ((AppDatabase) configDao.db).p();
        }
    }

    public void startActivation(String licenseNo) {
        // The licenseNo argument is not read; the number is copied from the manager's license info
        // into SyncManager before the check, and checkLicense gets a type 5 handler wrapping this
        // presenter so its callbacks reach the same LicenseManager.
        LicenseManager licenseManager = (LicenseManager) this.host;
        try {
            SyncManager.instance.licenseNo = licenseManager.licenseInfo.getStrLicenseNo();
            LicenseManager.checkLicense(
                    licenseManager, new TicketActionHandler(5, this));
        } catch (Exception e) {
            // Any exception thrown by the check is formatted with newline separators and shown
            // through the license error format string.
            String format = licenseManager.app.getString(2132017423);
            Object[] formatArgs = {ExceptionFormatter.formatException(e, new StringBuilder(), "\n")};
            licenseManager.showMessage(
                    String.format(format, formatArgs));
        }
    }

    @Override
    public void q() {
        ((RecyclerView) this.host).stopScroll();
    }

    @Override
    public void onTicketSold(TblTicketSold tblTicketSold) {
        ((LotteryDrawTicketFragment) ((MessageDispatchHandler) host).target).h().runOnUiThread(new UiTask(22, this));
    }

}
