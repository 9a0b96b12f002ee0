package app.data;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.tallenix.app.db.AppDatabase;

import data.LicenseInfoDao;

/**
 * Serves several roles, by constructor: the tblLicenseInfo DAO that AppDatabase_Impl builds, a
 * view-model provider over a store and a factory, or a plain holder of up to four objects.
 */
public final class ObjectHolder extends LicenseInfoDao implements app.listener.TransferListener, app.ui.callback.LoginCallback, app.ui.callback.EventCallback {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object extra;
    public int kind;

    public ObjectHolder(AppDatabase database) {
        super(database);
        this.primary = database;
    }

    /** A view-model provider: primary is the store, secondary the factory, tertiary the extras. */
    public ObjectHolder(ViewModelStore store, Object factory, Object extras) {
        this.primary = store;
        this.secondary = factory;
        this.tertiary = extras;
    }

    public ObjectHolder(Object primary, Object secondary, Object tertiary, Object extra, int kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.kind = kind;
    }

    // Kind 4: the result of one barrel ticket's print (PrinterManager.printBarrelTicket): primary
    // the PrinterManager, secondary the print job, tertiary the sold tickets, extra the index.

    /**
     * Kind 4, the ticket printed: its barrel print counter rises first (a write that fails counts as
     * a failed print, kind 5's onSuccess). Kind 5, the counter written: the job moves on.
     */
    @Override
    public void onStart() {
        if (this.kind == 4) {
            app.printing.PrinterManager.incrementBarrelPrintCount((app.printing.PrinterManager) this.primary, (java.util.List) this.tertiary, (Integer) this.extra,
                    new app.callbacks.TicketActionHandler(15, new ObjectHolder(new ObjectHolder(this.primary, this.secondary, this.tertiary, this.extra, 5), null, null, null, 0)));
            return;
        }
        ((com.google.android.material.datepicker.d_2) this.secondary).c();
    }

    /** The print failed: the ticket's barrel misprint counter rises, then the job ends on the error. */
    @Override
    public void onSuccess(app.events.UiEvent evt) {
        final com.google.android.material.datepicker.d_2 job = (com.google.android.material.datepicker.d_2) this.secondary;
        app.printing.PrinterManager.incrementBarrelMisprintCount((app.printing.PrinterManager) this.primary,
                (java.util.List) this.tertiary, (Integer) this.extra, new app.listener.StatusListener() {
                    @Override
                    public void onMessage(String msg) {
                        job.e(evt);
                    }

                    @Override
                    public void onDone() {
                        job.e(evt);
                    }
                });
    }

    @Override
    public void onFailure(app.events.UiEvent evt) {
        ((com.google.android.material.datepicker.d_2) this.secondary).e(evt);
    }

    @Override
    public void onConfirm(app.events.UiEvent evt, java.util.function.Consumer responseCallback) {
        ((app.listener.ExtendedTransferListener) ((com.google.android.material.datepicker.d_2) this.secondary).h).onConfirm2(evt, responseCallback);
    }

    /** The user gave up on the ticket: its barrel misprint counter rises and the job ends. */
    @Override
    public void onCancel() {
        app.printing.PrinterManager.incrementBarrelMisprintCount((app.printing.PrinterManager) this.primary,
                (java.util.List) this.tertiary, (Integer) this.extra, (com.google.android.material.datepicker.d_2) this.secondary);
    }

    /** A print pass begins: nothing to show for a barrel ticket. */
    @Override
    public void onFinish() {
    }

    /** The view model stored under key, created by the factory when the store has none. */
    public ViewModel getViewModel(Class modelClass, String key) {
        return new ViewModelProvider((ViewModelStore) primary, (ViewModelProvider.Factory) secondary).get(key, modelClass);
    }

    public ViewModel get(Class modelClass, String key) {
        return getViewModel(modelClass, key);
    }

    public ViewModel getViewModel(d7.c_2 modelClass, String key) {
        return getViewModel(modelClass.getJavaClass(), key);
    }

    public ViewModel get(d7.c_2 modelClass, String key) {
        return getViewModel(modelClass.getJavaClass(), key);
    }
    // Kind 2: SyncManager.sendTransaction waiting for a sign-in: primary the SyncManager, secondary
    // the transaction, tertiary its API model, extra the TicketSalesDelegate told of the result.

    /** Signed in: the transaction is posted with the new token. */
    @Override
    public void onDone() {
        app.sync.SyncManager manager = (app.sync.SyncManager) this.primary;
        com.tallenix.app.db.entity.theinterface.ITblTransaction transaction = (com.tallenix.app.db.entity.theinterface.ITblTransaction) this.secondary;
        app.callbacks.TicketSalesDelegate salesDelegate = (app.callbacks.TicketSalesDelegate) this.extra;
        try {
            retrofit2.Response response = manager.transactionApi.postTransaction(transaction.getStrUuid(), manager.token,
                    (com.tallenix.app.business.communication.models.TransactionApiModel) this.tertiary).execute();
            if (response.isSuccessful()) {
                salesDelegate.onDone();
            } else {
                salesDelegate.onMessage("mTransactionApi.sendTransaction(): " + app.util.BindingAdapters.errorMessage(response));
            }
        } catch (Exception e) {
            salesDelegate.onMessage(String.format(manager.app.getString(com.tallenix.app.R.string.failedFormat), "mTransactionApi.sendTransaction()",
                    app.async.ExceptionFormatter.format(e, new StringBuilder(), "\n")));
        }
    }

    /** The sign-in failed: the delegate gets the reason. Kind 3: the license check failed. */
    @Override
    public void onMessage(String message) {
        if (this.kind == 3) {
            ((com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment) this.primary).h()
                    .runOnUiThread(new app.license.CallbackRunner(this, 11, message));
            return;
        }
        ((app.callbacks.TicketSalesDelegate) this.extra).onMessage(message);
    }

    // Kind 3: LotteryEditionGenFragment's license check of a new lottery: primary the fragment,
    // secondary the lottery, tertiary its param, extra the consumed time (Integer).

    /**
     * The client is read: one more lottery must fit its quota; ReceiptHelper kind 0 then has the
     * server confirm it and saves the lottery, or shows why not.
     */
    @Override
    public void onClientSelected(com.tallenix.app.db.entity.TblClient client) {
        app.util.AppUtils.processClient(1, client, new app.receipt.ReceiptHelper(client, this, 0, true));
    }
}
