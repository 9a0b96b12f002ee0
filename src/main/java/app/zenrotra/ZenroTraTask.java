/*
 * Processes a list of ZenroTra API models as a Callable that always returns null, running a
 * PrintTask for each model inside a database transaction. Every PrintTask gets this task, one
 * shared AtomicInteger starting at 1, its model and mode 0. The task keeps the repositories taken
 * from BasicApp in public fields. The first exception ends the loop, so later models are skipped,
 * and its message is passed to the list fragment through runOnUiThread in a DispatchTask.
 */
package app.zenrotra;

import android.app.Application;
import android.app.Dialog;

import com.tallenix.app.BasicApp;
import com.tallenix.app.business.communication.models.theinterface.IZenroTraApiModel;
import com.tallenix.app.db.AppDatabase;
import app.task.DispatchTask;
import app.task2.CallbackHolder;
import com.tallenix.app.ui.event.action.ZenroTraListFragment;
import app.callbacks.LotteryRepository;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.DrawSupport;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;
import dialog.AlertDialogBuilder;
import alert.AlertParams;
import event.ClickHandler;
import util.JsonMapper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class ZenroTraTask implements Callable<Object> {
    public final ArrayList<IZenroTraApiModel> models;
    public final TicketSoldRepository settingsRepository;
    public final TicketSalesDelegate databaseHelper;
    public final Application application;
    public final DrawSupport dao;
    public final MultiCallbackAdapter repository;
    public final LotteryRepository eventRepository;
    public final TicketPresenter lotteryRepository;
    public final CallbackHolder host;
    public String status = "";

    public ZenroTraTask(ArrayList<IZenroTraApiModel> models, Application application, CallbackHolder host) {
        this.models = models;
        this.application = application;
        this.host = host;
        // application must be a BasicApp. Each repository is fetched once here and shared by all
        // transactions of this task.
        BasicApp basicApp = (BasicApp) application;
        this.repository = basicApp.multiCallbackAdapter();
        this.eventRepository = basicApp.getLotteryRepository();
        this.dao = basicApp.drawSupport();
        this.lotteryRepository = basicApp.ticketPresenter();
        this.settingsRepository = basicApp.getTicketSoldRepository();
        this.databaseHelper = basicApp.ticketSalesDelegate();
    }

    /**
     * Requires host.secondary to be a ClickHandler whose context is an ZenroTraListFragment. The
     * dialog cannot be cancelled, and it is stored in clickHandler.view so code holding the
     * handler can reach it.
     */
    public final void showProgressDialog() {
        ClickHandler clickHandler = (ClickHandler) this.host.secondary;
        ZenroTraListFragment fragment = (ZenroTraListFragment) clickHandler.context;
        JsonMapper.prepareForTask(fragment.h());
        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.j());
        AlertParams params = (AlertParams) builder.params;
        params.cancelable = false;
        params.customView = null;
        params.layoutResId = 2131558464;
        Dialog dialog = builder.create();
        clickHandler.view = dialog;
        dialog.show();
    }

    @Override
    public final Object call() {
        // An empty list does nothing and returns null without touching the database.
        if (!this.models.isEmpty()) {
            try {
                AtomicInteger counter = new AtomicInteger(1);

                for (IZenroTraApiModel model : this.models) {
                    // The database instance is looked up again for each model, always with the
                    // same application and callbackHolder.
                    BasicApp app = (BasicApp) this.application;
                    AppDatabase.getInstance(app, app.callbackHolder).runInTransaction(new PrintTask(this, counter, model, 0));
                }
            } catch (Exception e) {
                String errorMessage = e.getMessage();
                // The message goes to DispatchTask together with code 12 and false, posted with
                // runOnUiThread on what the fragment's h() returns.
                CallbackHolder host = this.host;
                ((ZenroTraListFragment) ((ClickHandler) host.secondary).context).h()
                        .runOnUiThread(new DispatchTask(host, errorMessage, 12, false));
            }
        }
        return null;
    }
}
