/*
 * Runs the app's synchronous REST calls for restoring event data and for sending transactions,
 * using Retrofit APIs held in fields and a token field passed with each request. Most restore
 * methods page through an endpoint 200 items at a time and store the results through the holder
 * objects they receive. They then start the next step through the static instance, in the order
 * lotteries, draws, ticket configs, tickets sold, then ticket sold sums. Before each next step the
 * stored token's expiry is checked; if it has expired, login is called with a callback object
 * built from the next step's arguments. Errors from responses or exceptions are reported as text
 * through status fields or onMessage callbacks.
 */
package app.sync;

import com.tallenix.app.BasicApp;
import com.tallenix.app.R;
import com.tallenix.app.business.communication.models.EleCountByLicenseNoApiModel;
import com.tallenix.app.business.communication.models.ZenroTraApiModel;
import com.tallenix.app.business.communication.models.EventsPoolRestoreApiModel;
import com.tallenix.app.business.communication.models.LoginRequestApiModel;
import com.tallenix.app.business.communication.models.TokenApiModel;
import com.tallenix.app.business.communication.models.TransactionApiModel;
import com.tallenix.app.business.communication.models.theinterface.IZenroTraApiModel;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.theinterface.ITblTransaction;

import api.AuthApi;
import api.ClientApi;
import api.DrawApi;
import api.EventApi;
import api.EventsPoolApi;
import api.LotteryApi;
import api.ParamApi;
import api.TicketConfigApi;
import api.TicketSoldApi;
import api.TicketSoldSumApi;
import api.TransactionApi;

import app.async.ExceptionFormatter;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.TicketActionHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;
import app.callbacks.ToolbarActionAdapter;
import app.data.CallbackDispatcher;
import app.data.ReceiptPrinter;
import app.data.ObjectHolder;
import app.data.TicketSoldSumDao;
import event.EventQueryState;
import app.zenrotra.ZenroTraTask;
import app.license.LicenseManager;
import app.receipt.ReceiptHelper;
import app.task2.CallbackHolder;
import app.ui.callback.EventCallback;
import app.ui.callback.LoginCallback;
import app.util.BindingAdapters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

public final class SyncManager {

    /**
     * Passed on every request, login included. This class only reads it.
     */
    public String token;
    public ClientApi eventsApi;
    public TicketConfigApi ticketConfigApi;
    public EventsPoolApi eventsPoolApi;
    public AuthApi authApi;
    public EventApi eventApi;
    public LotteryApi lotteryApi;
    public DrawApi drawApi;
    public TransactionApi transactionApi;
    public TicketSoldApi ticketSoldApi;
    public TicketSoldSumApi ticketSoldSumApi;
    public ParamApi unusedApi;
    /**
     * Used by restoreEvents and restoreEventsPools, which page by license instead of by event.
     */
    public String licenseNo;
    public BasicApp app;

    /**
     * Chained steps call the next step through this static reference rather than this, so it must
     * be set before a chain starts.
     */
    public static SyncManager instance;

    public final void restoreAsync(String firstValue, String secondValue, int restoreAction, EventCallback callback) {
        // Each call makes its own single-thread executor. shutdown lets the submitted task finish
        // and then ends the thread, so the caller never blocks and separate calls may run at the
        // same time.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new RestoreRunnable(this, firstValue, secondValue, restoreAction,
                        callback));
        executor.shutdown();
    }

    public final void restoreDraws(String eventUuid, TicketPresenter presenter) throws IOException {
        CallbackHolder holder = (CallbackHolder) presenter.host;
        List<TblDraw> tmpDraws = new ArrayList<>();
        int skip = 0;
        Response<List<TblDraw>> response;
        do {
            // Paging rule shared by the restore loops: skip grows by the page size, and another
            // page is requested only when a page had exactly 200 items. Example: 450 draws arrive
            // as 200, 200 and 50 with skip 0, 200 and 400; exactly 400 draws need a third call
            // that returns 0. A failed page breaks out before the size test, so its null body is
            // never read.
            response = drawApi.getDraws(eventUuid, skip, token).execute();
            if (response.isSuccessful()) {
                tmpDraws.addAll(response.body());
                skip += response.body().size();
            } else {
                String msg = "mDrawApi.getDrawsByEvent: " + BindingAdapters.errorMessage(response);
                ((ZenroTraTask) holder.secondary).status = (msg);
                break;
            }

        } while (response.body().size() == 200);
        // Draws are inserted in one call, and only if the last page succeeded. A failure part-way
        // keeps none of the pages already fetched.
        if (response.isSuccessful()) {
            ((ZenroTraTask) holder.secondary).dao.insertDraws((ArrayList) tmpDraws);

            SyncManager manager = instance;
            String strUuid = ((IZenroTraApiModel) holder.primary).getStrUuid();
            TicketActionHandler nextStep = new TicketActionHandler(4, presenter);
            // An IOException from paging propagates to the caller. Any exception from login or the
            // next step is caught here and written into the task status instead.
            try {
                // An expired token routes through login with a callback carrying the UUID and the
                // next step, and the next restore is not called directly.
                if (ReceiptHelper.thirdInstance.isTokenExpired()) {
                    manager.login(new ReceiptPrinter(manager, strUuid, nextStep, 2));
                    return;
                }
                manager.restoreTicketConfigs(strUuid, nextStep);
                return;
            } catch (Exception e) {
                String msg = String.format(manager.app.getString(R.string.failedFormat), "mTicketConfigApi.getTicketConfigsByEvent", ExceptionFormatter.format(e, new StringBuilder(), "\n"));
                ((ZenroTraTask) ((CallbackHolder) ((TicketPresenter) nextStep.target).host).secondary).status = msg;
                return;
            }
        }

    }

    public final void restoreEvents(ToolbarActionAdapter callback) throws IOException {
        EventQueryState eventRepository = (EventQueryState) callback.target;
        List<ZenroTraApiModel> tmpEvents = new ArrayList<>();
        int skip = 0;
        Response<List<ZenroTraApiModel>> response;
        do {
            // Pages are requested by license number, not by event, unlike the per-event restore
            // steps.
            response = eventApi.getEvents(licenseNo, skip, token).execute();
            if (response.isSuccessful()) {
                tmpEvents.addAll(response.body());
                skip += response.body().size();
            } else {
                String msg = "mEventApi.getEventsByLicenseNo: " + BindingAdapters.errorMessage(response);
                eventRepository.errorMessage = (msg);
                // On failure observers get null, with errorMessage set first. On success they get
                // the whole accumulated list once, never partial pages.
                eventRepository.events.postValue(null);
                break;
            }

        } while (response.body().size() == 200);
        if (response.isSuccessful())
            eventRepository.events.postValue(tmpEvents);
    }

    public final void restoreEleCount(String eventUuid, CallbackHolder holder) {
        TicketActionHandler presenterCallback = (TicketActionHandler) holder.primary;
        try {
            // A single count request with no paging. An expired token hands this call's arguments
            // to login through a CallbackDispatcher instead of sending the request.
            if (ReceiptHelper.thirdInstance.isTokenExpired())
                login(new CallbackDispatcher(this, eventUuid, holder, 4, false));
            else {
                Response response =
                        eventsPoolApi.countEventsPools(eventUuid, token)
                                .execute();
                if (response.isSuccessful()) {
                    // The response is untyped, so a successful body must be an
                    // EleCountByLicenseNoApiModel for this cast to hold.
                    holder.onEleCountLoaded((EleCountByLicenseNoApiModel) response.body());
                } else {
                    presenterCallback.onMessage("mEventsPoolApi.getCountByLicenseNo: " + BindingAdapters.errorMessage(response));
                }
            }
        } catch (Exception e) {
            // Any exception, including one from login or from the cast, is reported through
            // onMessage. This method never throws.
            presenterCallback.onMessage(String.format(app.getString(R.string.failedFormat), "mEventsPoolApi.getCountByLicenseNo", ExceptionFormatter.format(e, new StringBuilder(), "\n")));
        }

    }

    public final void restoreEventsPools(TicketSoldRepository callback) throws IOException {
        CallbackHolder holder = (CallbackHolder) callback.target;
        List<EventsPoolRestoreApiModel> tmpEventsPools = new ArrayList<>();
        int skip = 0;
        Response<List<EventsPoolRestoreApiModel>> response;
        do {
            response = eventsPoolApi.getEventsPools(licenseNo, skip, token)
                    .execute();
            if (response.isSuccessful()) {
                tmpEventsPools.addAll(response.body());
                skip += response.body().size();
            } else {
                String msg = "mEventApi.GetEventsPools: " + BindingAdapters.errorMessage(response);
                ((TicketActionHandler) holder.primary).onMessage(msg);
                break;
            }

        } while (response.body().size() == 200);
        if (response.isSuccessful()) {
            TicketActionHandler presenterCallback = (TicketActionHandler) holder.primary;
            LicenseManager licenseManager = (LicenseManager) holder.secondary;
            // Each pool is converted and saved one at a time, and onDone is called once after all
            // of them. An empty result calls onMessage with the no-event text and never calls
            // onDone.
            if (tmpEventsPools.size() > 0) {
                for (EventsPoolRestoreApiModel model : tmpEventsPools) {
                    TblEventsPool eventsPool = new TblEventsPool(model);
                    licenseManager.registerTask.saveEventsPool(eventsPool);
                }
                presenterCallback.onDone();
            } else {
                presenterCallback.onMessage(licenseManager.app.getString(R.string.noEventTitle));
            }
        }
    }

    /**
     * First step of the chain. The holder's primary must implement IZenroTraApiModel, and its
     * secondary must be the ZenroTraTask that owns the repositories and status.
     */
    public final void restoreLotteries(String eventUuid, CallbackHolder holder) throws IOException {
        ZenroTraTask zenroTraTask = (ZenroTraTask) holder.secondary;
        List<TblLottery> tmpLotteries = new ArrayList<>();
        int skip = 0;
        Response<List<TblLottery>> response;
        do {
            response = lotteryApi.getLotteries(eventUuid, skip, token).execute();
            if (response.isSuccessful()) {
                tmpLotteries.addAll(response.body());
                skip += response.body().size();
            } else {
                String msg = "mLotteryApi.getLotteriesByEvent: " + BindingAdapters.errorMessage(response);
                zenroTraTask.status = msg;
                break;
            }

        } while (response.body().size() == 200);
        if (response.isSuccessful()) {
            // Lotteries are stored through the task's eventRepository. The chain then continues
            // with the UUID read from holder.primary, not with the eventUuid parameter.
            zenroTraTask.eventRepository.insertAll(tmpLotteries);

            SyncManager manager = instance;
            String strUuid = ((IZenroTraApiModel) holder.primary).getStrUuid();
            TicketPresenter nextStep = new TicketPresenter(5, holder);
            try {
                if (ReceiptHelper.thirdInstance.isTokenExpired()) {
                    manager.login(new CallbackDispatcher(manager, strUuid, nextStep, 2, false));
                    return;
                }
                // Any exception from restoreDraws, including its paging IOException, lands in the
                // catch below and becomes the task's status text.
                manager.restoreDraws(strUuid, nextStep);
                return;
            } catch (Exception e) {
                String msg = String.format(manager.app.getString(R.string.failedFormat), "mDrawApi.getDrawsByEvent", ExceptionFormatter.format(e, new StringBuilder(), "\n"));
                ((ZenroTraTask) ((CallbackHolder) nextStep.host).secondary).status = msg;
                return;
            }
        }
    }

    public final void restoreTicketConfigs(String eventUuid, TicketActionHandler presenterCallback) throws IOException {
        TicketPresenter ticketPresenter = (TicketPresenter) presenterCallback.target;
        List<TblTicketConfig> tmpTicketConfigs = new ArrayList<>();
        int skip = 0;
        Response<List<TblTicketConfig>> response;
        do {
            response = ticketConfigApi.getTicketConfigs(eventUuid, skip, token).execute();
            if (response.isSuccessful()) {
                tmpTicketConfigs.addAll(response.body());
                skip += response.body().size();
            } else {
                String msg = "mTicketConfigApi.getTicketConfigsByEvent: " + BindingAdapters.errorMessage(response);
                ((ZenroTraTask) ((CallbackHolder) ticketPresenter.host).secondary).status = msg;
                break;
            }

        } while (response.body().size() == 200);
        // Configs are saved through the lotteryRepository of the task reached via
        // presenterCallback.target and its host. A failure in the next step is reported through
        // nextStep.onMessage, not through the status field.
        if (response.isSuccessful()) {
            CallbackHolder holder = (CallbackHolder) ticketPresenter.host;
            ((ZenroTraTask) holder.secondary).lotteryRepository.saveConfigs((ArrayList) tmpTicketConfigs);

            SyncManager manager = instance;
            String strUuid = ((IZenroTraApiModel) holder.primary).getStrUuid();
            LotteryUiHandler nextStep = new LotteryUiHandler(5, presenterCallback);
            try {
                if (ReceiptHelper.thirdInstance.isTokenExpired()) {
                    manager.login(new CallbackDispatcher(manager, strUuid, nextStep, 3, false));
                    return;
                }
                manager.restoreTicketSolds(strUuid, nextStep);
                return;
            } catch (Exception e) {
                nextStep.onMessage(String.format(manager.app.getString(R.string.failedFormat), "mTicketSoldApi.getTicketSoldsByEvent", ExceptionFormatter.format(e, new StringBuilder(), "\n")));
                return;
            }
        }

    }

    public final void restoreTicketSoldSums(String eventUuid, LotteryRepository repository) throws IOException {
        // Raw types: the pages are collected as untyped lists and passed on as they arrived.
        List soldSums = new ArrayList<>();
        int skip = 0;
        Response response;
        do {
            response = this.ticketSoldSumApi.getTicketSoldSums(eventUuid, skip, this.token).execute();
            if (response.isSuccessful()) {
                soldSums.addAll((Collection) response.body());
                skip += ((List) response.body()).size();
            } else {
                String msg = "mTicketSoldSumApi.getTicketSoldSumsByEvent: " + BindingAdapters.errorMessage(response);
                repository.onMessage(msg);
                break;
            }
        } while (((List) response.body()).size() == 200);
        if (response.isSuccessful()) {
            // Reaches the task by unwinding the callback chain the earlier steps built.
            // repository.target is the LotteryUiHandler, its target is the TicketActionHandler,
            // and that one's target is the TicketPresenter whose host is the CallbackHolder.
            TicketPresenter presenter = (TicketPresenter) ((TicketActionHandler) ((LotteryUiHandler) repository.target).target).target;
            CallbackHolder callbackHolder = (CallbackHolder) presenter.host;

            TicketSoldSumDao soldSumDao = ((AppDatabase) ((ZenroTraTask) callbackHolder.secondary)
                    .databaseHelper.target).ticketSoldSumDao();
            AppDatabase appDatabase = soldSumDao.database;
            appDatabase
                    .b();
            // The insert runs between these database calls, and p() sits in finally so it runs
            // whether or not h throws.
            appDatabase.c();
            try {
                soldSumDao.sumDao
                        .h(soldSums);
                appDatabase.w();
            } finally {
                appDatabase.p();
            }
        }
    }

    /**
     * The last step that continues the chain. It stores through settingsRepository and then runs
     * restoreTicketSoldSums, or hands off to login when the token has expired.
     */
    public final void restoreTicketSolds(String eventUuid, LotteryUiHandler presenterCallback) throws IOException {
        List tmpTicketSolds = new ArrayList<>();
        int skip = 0;
        Response response;
        do {
            response = ticketSoldApi.getTicketSolds(eventUuid, skip, token).execute();
            if (response.isSuccessful()) {
                tmpTicketSolds.addAll((Collection) response.body());
                skip += ((List) response.body()).size();
            } else {
                String msg = "mTicketSoldApi.getTicketSoldsByEvent: " + BindingAdapters.errorMessage(response);
                presenterCallback.onMessage(msg);
                break;
            }

        } while (((List) response.body()).size() == 200);
        if (response.isSuccessful()) {
            TicketPresenter ticketPresenter = (TicketPresenter) ((TicketActionHandler) presenterCallback.target).target;

            ((ZenroTraTask) ((CallbackHolder) ticketPresenter.host).secondary).settingsRepository.saveAll((ArrayList) tmpTicketSolds);

            SyncManager manager = instance;
            String strUuid = ((IZenroTraApiModel) ((CallbackHolder) ticketPresenter.host).primary).getStrUuid();
            LotteryRepository nextStep = new LotteryRepository(5, presenterCallback);
            try {
                if (ReceiptHelper.thirdInstance.isTokenExpired()) {
                    manager.login(new ReceiptPrinter(manager, strUuid, nextStep, 3));
                } else {
                    manager.restoreTicketSoldSums(strUuid, nextStep);
                }
            } catch (Exception e) {
                nextStep.onMessage(String.format(manager.app.getString(R.string.failedFormat), "mTicketSoldSumApi.getTicketSoldSumsByEvent", ExceptionFormatter.format(e, new StringBuilder(), "\n")));
            }
        }
    }

    /**
     * Sends fixed credentials along with the current token. On success the returned token is saved
     * through ReceiptHelper and callback.onDone runs; otherwise callback.onMessage receives the
     * error text. It never throws, so callers need no catch around it.
     */
    public final void login(LoginCallback callback) {

        try {
            Response<TokenApiModel> response = authApi.login(token, new LoginRequestApiModel("YOUR_API_USER", "YOUR_API_PASSWORD")).execute();
            if (response.isSuccessful()) {
                TokenApiModel responseToken = response.body();
                ReceiptHelper.thirdInstance.saveToken(responseToken.token);
                callback.onDone();
            } else {
                String msg = BindingAdapters.errorMessage(response);
                callback.onMessage("mAuthenticateApi.login(): " + msg);
            }
        } catch (Exception e) {
            callback.onMessage(String.format(app.getString(R.string.failedFormat), "mAuthenticateApi.login()", ExceptionFormatter.format(e, new StringBuilder(), "\n")));
        }
    }

    public final void sendTransaction(ITblTransaction transaction, TicketSalesDelegate salesDelegate) {
        try {
            // The API model is built before the expiry check, so the login callback receives both
            // the entity and its model. A constructor failure is reported through onMessage.
            TransactionApiModel transactionApiModel = new TransactionApiModel(transaction);
            if (ReceiptHelper.thirdInstance.isTokenExpired()) {
                login(new ObjectHolder(this, transaction, transactionApiModel, salesDelegate, 2));
            } else {
                // The transaction's UUID is sent as the key. On this path salesDelegate gets
                // exactly one call, either onDone or onMessage.
                Response response = transactionApi.postTransaction(transaction.getStrUuid(), token, transactionApiModel).execute();
                if (response.isSuccessful()) {
                    salesDelegate.onDone();
                } else {
                    salesDelegate.onMessage("mTransactionApi.sendTransaction(): " + BindingAdapters.errorMessage(response));
                }
            }
        } catch (Exception e) {
            salesDelegate.onMessage(String.format(app.getString(R.string.failedFormat), "mTransactionApi.sendTransaction()", ExceptionFormatter.format(e, new StringBuilder(), "\n")));

        }
    }
}
