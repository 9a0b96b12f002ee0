package app.callbacks;

import android.database.Cursor;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.actions.SalesAction;
import app.data.CallbackDispatcher;
import app.data.DeleteOrUpdateAdapter;
import app.data.EntityInsertAdapter;
import app.data.LotteryLoader;
import app.data.ReceiptPrinter;
import app.data.TintManager;
import app.events.UiEvent;
import app.handlers.IntCallback;
import app.license.CallbackRunner;
import app.license.LicenseManager;
import app.listener.ExtendedTransferListener;
import app.lottery.ui.DrawResultCallback;
import app.lottery.ui.DrawResultFragment;
import app.receipt.ReceiptHelper;
import app.sync.DbTask;
import app.task.DispatchTask;
import app.task2.CallbackHolder;
import app.ui.callback.EventCallback;
import app.ui.lotterystatus.LotteryStatusDialogListener;
import app.zenrotra.ZenroTraTask;
import event.EventQueryState;
import livedata.LiveTicketData;
import o1.n_2;
import util.JsonMapper;

/**
 * The lottery repository and, like the other hubs of this package, a callback whose behaviour kind
 * selects. Kind 0 is the repository: target is the AppDatabase, and the lottery table is read and
 * written through its lottery DAO. Every other kind is a callback, and target is what it reports
 * to: 1 MainActivity (licence check), 3 the events-pool LotteryUiHandler, 5 the restore chain's
 * LotteryUiHandler, 6 LicenseManager, 7 DrawResultFragment, 8 ReceiptHelper (lottery restore),
 * 9 LotteryTicketSalesEditFragment, 10 LotteryTicketSalesFragment, 12 LotteryStatusDialogListener,
 * 14 the ReceiptPrinter of a client ticket print.
 */
public final class LotteryRepository implements EventCallback, IntCallback, handler.ActionListener, store.LotteryStore {
    public static volatile LotteryRepository instance;
    public final int kind;
    public final Object target;

    public LotteryRepository(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private TintManager lotteryDao() {
        return ((AppDatabase) this.target).lotteryDao();
    }

    private static n_2 byUuid(String uuid) {
        n_2 query = n_2.a(1, "SELECT * FROM TblLottery WHERE strUuid = ?");
        if (uuid == null) {
            query.g(1);
        } else {
            query.f(1, uuid);
        }
        return query;
    }

    /** The lottery with this uuid, followed as the table changes. */
    public LiveTicketData observeLottery(String uuid) {
        TintManager dao = lotteryDao();
        return new LiveTicketData(((AppDatabase) dao.database).d.a(new String[]{"TblLottery"}, new LotteryLoader(dao, byUuid(uuid), 1)));
    }

    public LiveTicketData loadLottery(String uuid) {
        return observeLottery(uuid);
    }

    /** Reads the lottery at once; null when there is none. Not on the main thread. */
    public TblLottery findLottery(String uuid) {
        TintManager dao = lotteryDao();
        ((AppDatabase) dao.database).assertNotMainThread();
        // The loader hands the query back to Room's pool when it is collected (LotteryLoader.finalize).
        return (TblLottery) new LotteryLoader(dao, byUuid(uuid), 1).call();
    }

    public TblLottery findByUuid(String uuid) {
        return findLottery(uuid);
    }

    /** The uuids of the lotteries of an event. */
    public List getUuidsByEvent(String eventUuid) {
        AppDatabase database = (AppDatabase) lotteryDao().database;
        n_2 query = n_2.a(1, "SELECT strUuid FROM TblLottery WHERE strUuidEvent = ?");
        if (eventUuid == null) {
            query.g(1);
        } else {
            query.f(1, eventUuid);
        }
        database.assertNotMainThread();
        Cursor cursor = z7.l_2.L(database, query);
        try {
            ArrayList uuids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                uuids.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return uuids;
        } finally {
            cursor.close();
            query.C();
        }
    }

    public void insertLottery(TblLottery lottery) {
        TintManager dao = lotteryDao();
        AppDatabase database = (AppDatabase) dao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((EntityInsertAdapter) dao.colorControlNormalDrawables).insert(lottery);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insertAll(List lotteries) {
        TintManager dao = lotteryDao();
        AppDatabase database = (AppDatabase) dao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((EntityInsertAdapter) dao.colorControlNormalDrawables).h(lotteries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Returns the number of rows updated. */
    public int updateLottery(TblLottery lottery) {
        TintManager dao = lotteryDao();
        AppDatabase database = (AppDatabase) dao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            int count = ((DeleteOrUpdateAdapter) dao.colorControlActivatedDrawables).handle(lottery);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    public int update(TblLottery lottery) {
        return updateLottery(lottery);
    }

    /** TicketTaskHub.purgeLottery: the lottery to purge. */
    @Override
    public TblLottery getByUuid(String uuid) {
        return findLottery(uuid);
    }

    /** TicketTaskHub.purgeLottery: the lottery's row is deleted (DELETE FROM TblLottery WHERE strUuid = ?). */
    @Override
    public void purge(String uuid) {
        TintManager dao = lotteryDao();
        AppDatabase database = (AppDatabase) dao.database;
        database.assertNotMainThread();
        app.data.DeleteSqlStatement statement = (app.data.DeleteSqlStatement) dao.defaultTintDrawables;
        androidx.sqlite.db.SupportSQLiteStatement sql = statement.acquire();
        sql.bindString(1, uuid);
        database.beginTransaction();
        try {
            sql.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(sql);
        }
    }

    /** Kind 7: stores the draw whose amount to win was edited; the change is logged once saved. */
    public void sendDraw(TblDraw draw, String title) {
        DrawResultFragment fragment = (DrawResultFragment) this.target;
        String json = "[" + JsonMapper.getMapper().toJson(draw) + "]";
        CallbackDispatcher callback = new CallbackDispatcher(this, draw.getStrUuid(), json, 7, false);
        DrawResultCallback resultCallback = new DrawResultCallback(callback, draw, 0);
        DrawSupport repository = ((BasicApp) fragment.requireActivity().getApplication()).drawSupport();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DbTask(repository, draw, resultCallback, 6));
        executor.shutdown();
    }

    /** Kind 3: the events pool was read; it goes to the query state's observers. */
    public void refreshEventsPool(TblEventsPool eventsPool) {
        ((EventQueryState) ((LotteryUiHandler) this.target).target).eventsPool.i(eventsPool);
    }

    @Override
    public void onClientSelected(TblClient client) {
        // The licence check (kind 1) and the lottery restore (kind 8) only report failures here;
        // the client the server returns needs no further step.
    }

    @Override
    public void onMessage(String message) {
        switch (this.kind) {
            case 1:
                MainActivity activity = (MainActivity) this.target;
                activity.runOnUiThread(new DispatchTask(message, 4, this));
                return;
            case 6:
                LicenseManager manager = (LicenseManager) this.target;
                manager.showMessage(String.format(manager.activity.getString(2132017421), message));
                return;
            case 8:
                LotteryEditionGenFragment fragment = (LotteryEditionGenFragment) ((ReceiptHelper) this.target).secondary;
                fragment.getHostActivity().runOnUiThread(new CallbackRunner(this, 15, message));
                return;
            case 12:
                onError(message);
                return;
            default:
                msgDispatcher(message);
                return;
        }
    }

    public void onError(String message) {
        // Kind 12: shown over the lottery status screen.
        ((LotteryStatusDialogListener) this.target).fragment.h().runOnUiThread(new CallbackRunner(this, 27, message));
    }

    @Override
    public void onReady() {
    }

    /** Kind 12: the end of the status screen's LotteryBatchTask. */
    @Override
    public void notifyUi(int count) {
        onDone();
    }

    /** Kind 12: the batch action is done; the status screen confirms and goes back. */
    public void onDone() {
        ((LotteryStatusDialogListener) this.target).fragment.h().runOnUiThread(new app.lottery.sales.DispatchTask(12, this));
    }

    public void msgDispatcher(String message) {
        switch (this.kind) {
            case 14:
                // The tickets were printed but their printed count was not stored.
                ((ExtendedTransferListener) ((ReceiptPrinter) this.target).primary).onFailure(new UiEvent(4, message));
                return;
            default:
                // Kind 5, the last step of the restore chain: the error becomes the task status.
                TicketPresenter presenter = (TicketPresenter) ((TicketActionHandler) ((LotteryUiHandler) this.target).target).target;
                ((ZenroTraTask) ((CallbackHolder) presenter.host).secondary).status = message;
                return;
        }
    }

    /** Kind 10: the barrel print prompt was answered (OK prints, Cancel only closes it). */
    @Override
    public void onResult(int value) {
        ((LotteryTicketSalesFragment) this.target).ticketSalesViewModel.handleAction(SalesAction.answer(value, SalesAction.PRINT_NEXT_BARREL_TICKETS));
    }
}
