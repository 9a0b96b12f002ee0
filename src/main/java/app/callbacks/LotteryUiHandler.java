package app.callbacks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.async.UiTask;
import app.data.ReceiptPrinter;
import app.handlers.IntCallback;
import app.license.CallbackRunner;
import app.license.LicenseManager;
import app.lottery.ui.DrawResultCallback;
import app.lottery.ui.DrawResultFragment;
import app.sync.DbTask;
import app.task.DispatchTask;
import callback.ConfirmListener;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblParam;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;

import app.data.EntityInsertAdapter;
import data.ParamDao;

/**
 * One callback type serves several screens; the kind fixes the runtime class of target:
 * 0 the AppDatabase (tblParam repository, BasicApp's single instance), 1 MainActivity,
 * 5 the TicketActionHandler of the restore chain, 6 the LicenseManager, 7 DrawResultFragment,
 * 8 LotteryEditionPrintFragment, 9 LotteryTicketSalesEditFragment, 10 LotteryTicketSalesFragment,
 * 12 LotteryStatusFragment. Results that touch a screen are posted to its UI thread.
 */
public final class LotteryUiHandler implements IntCallback, ConfirmListener, app.listeners.ResultListener {
    public static volatile LotteryUiHandler instance;
    public final int kind;
    public final Object target;

    public LotteryUiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 0: inserts the param row in one transaction. */
    public final void insertParam(TblParam param) {
        ParamDao paramDao = ((AppDatabase) this.target).paramDao();
        AppDatabase database = (AppDatabase) paramDao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((EntityInsertAdapter) paramDao.insertAdapter).g(param);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Kind 7: stores the draw (its amount to win) off the UI thread; the ReceiptPrinter logs the
     * change and refreshes the fragment once the update is done.
     */
    public final void sendDraw(TblDraw draw, String eventUuid) {
        DrawResultFragment fragment = (DrawResultFragment) this.target;
        ReceiptPrinter printer = new ReceiptPrinter(this, draw, eventUuid, 7);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DbTask(fragment.viewModel.drawRepository, draw, new DrawResultCallback(printer, draw, 0), 6));
        executor.shutdown();
    }

    /** Kind 12: the pending mode is loaded; the sold count is shown on the UI thread. */
    public final void onSuccess() {
        ((LotteryStatusFragment) this.target).h().runOnUiThread(new app.lottery.sales.DispatchTask(11, this));
    }

    public final void onError(String message) {
        showError(message);
    }

    /** Kind 1 shows the error on MainActivity; the other kinds report it as a message. */
    public final void showError(String message) {
        if (this.kind == 1) {
            ((MainActivity) this.target).runOnUiThread(new DispatchTask(this, message, 5, false));
            return;
        }
        onMessage(message);
    }

    @Override
    public final void onMessage(String message) {
        switch (this.kind) {
            case 1:
                showError(message);
                return;
            case 5:
                // The restore chain reports through the presenter callback it was built with.
                ((app.callbacks.TicketActionHandler) this.target).onMessage(message);
                return;
            case 6: {
                LicenseManager licenseManager = (LicenseManager) this.target;
                licenseManager.showMessage(String.format(licenseManager.app.getString(2132017426), message));
                return;
            }
            case 8:
                ((LotteryEditionPrintFragment) this.target).getActivity().runOnUiThread(new CallbackRunner(this, 16, message));
                return;
            default:
                ((LotteryStatusFragment) this.target).getActivity().runOnUiThread(new CallbackRunner(this, 26, message));
                return;
        }
    }

    /** Kind 8: the edition is saved; the fragment says so and goes back. */
    @Override
    public final void onDone() {
        ((LotteryEditionPrintFragment) this.target).getActivity().runOnUiThread(new UiTask(28, this));
    }

    /**
     * Kind 6: the stored license info was updated (DbTask 13), so activation starts as after an
     * insert. Kind 10 answers the sales notice, which needs nothing further.
     */
    @Override
    public final void onResult(int value) {
        if (this.kind == 6) {
            LicenseManager licenseManager = (LicenseManager) this.target;
            new TicketPresenter(6, licenseManager).startActivation(licenseManager.licenseInfo.getStrLicenseNo());
        }
    }
}
