/*
 * Runs one of many background jobs, picked by taskType, and reads its inputs from the untyped
 * fields target, payload and listener, whose real types change from branch to branch. Most
 * branches call a repository or DAO held in target with the entity or UUID in payload. They then
 * report to the callback in listener and send any exception's message to that callback's
 * onMessage. Branch 0 checks a requested lottery UUID against the one cached in a
 * TransactionSender, loading it from a stored TICKETS_SOLD transaction when none is cached. Branch
 * 1 runs a Callable and posts its result to a Handler, and branch 3 starts an animator. Callers
 * must set the fields a branch casts before run is called.
 */
package app.sync;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblParam;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.db.entity.TblTransaction;

import callback.ProgressListener;
import app.callbacks.ActionAdapter;
import app.callbacks.DrawSupport;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;
import app.callbacks.ToolbarActionAdapter;
import app.data.BackgroundTask;
import app.data.CallbackDispatcher;
import app.data.DeleteOrUpdateAdapter;
import app.data.EntityInsertAdapter;
import app.data.EventRepository;
import app.data.LicenseSyncHelper;
import app.data.PrintedCountUpdate;
import app.data.ClientDao;
import data.LicenseInfoDao;
import app.data.ReceiptPrinter;
import app.task.DispatchTask;
import util.JsonMapper;
import app.license.LicenseManager;
import app.listeners.ConfigHolder;
import app.listeners.ResultListener;
import app.receipt.ReceiptHelper;
import app.task2.CallbackHolder;
import app.util.CompatUtils;
import event.EventQueryState;

import java.util.ArrayList;

public final class DbTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 27 have their own case, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int taskType;
    /**
     * Callback that gets the result or the error message. Its expected type differs per branch,
     * for example ResultListener in branches 4, 6, 13, 16 and 20.
     */
    public Object listener;
    /**
     * Input of the branch: usually an entity to write or a UUID string to query, the Callable in
     * branch 1 and the View in branch 3.
     */
    public Object payload;
    /**
     * Object the branch works on, usually a repository whose target holds the AppDatabase. It is a
     * DeviceScanner in branch 0, a Handler in branch 1 and a ValueAnimator in branch 3.
     */
    public Object target;
    // Type 3 only: the insets animation that starts.
    public androidx.core.view.WindowInsetsAnimationCompat animation;

    // The fields used by this task type are assigned by the caller before it runs.
    public DbTask() {
        // Type 1 is the Callable branch, so payload must hold a Callable, target a Handler and
        // listener a Consumer.
        this.taskType = 1;
    }

    /**
     * Fixes taskType 3 and places each argument in the field that branch 3 casts: the view in
     * payload, the helper in listener, the animator in target.
     */
    public DbTask(View view, androidx.core.view.WindowInsetsAnimationCompat viewInfo, ReceiptHelper receiptHelper, ValueAnimator valueAnimator) {
        this.taskType = 3;
        this.payload = view;
        this.listener = receiptHelper;
        this.target = valueAnimator;
        this.animation = viewInfo;
    }

    /**
     * General form: the caller picks taskType and must pass objects of exactly the types that
     * branch casts to, or run throws ClassCastException.
     */
    public DbTask(Object target, Object payload, Object listener, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Each case returns right after its work, so no case falls through into the next.
        switch (this.taskType) {
            case 0:
                // Checks whether the lottery matches the one of the last recorded ticket sale.
                ProgressListener progressListener = (ProgressListener) this.listener;
                // The sender is the one built by a mode-0 DeviceScanner, and that scanner sets
                // listener only once its run has begun. The sender's label holds the cached
                // lottery UUID.
                TransactionSender transactionSender = (TransactionSender) ((DeviceScanner) this.target).listener;
                String lotteryUuid = (String) this.payload;
                String storedLotteryUuid = transactionSender.label;
                Boolean matches;
                // With no cached UUID, the lottery is taken from a stored TICKETS_SOLD transaction
                // and cached in label for later calls.
                if (storedLotteryUuid == null) {
                    AppDatabase appDatabase = (AppDatabase) ((AppDatabase) transactionSender.callback.payload).transactionDao().database;
                    // LIMIT 1 with no ORDER BY, so whichever matching row the database yields
                    // first is used.
                    o1.n_2 query = o1.n_2.a(1, "SELECT * FROM TblTransaction WHERE strElementType= ? LIMIT 1");
                    query.f(1, "TICKETS_SOLD");
                    // Database reads must not run on the main thread, so the check comes before
                    // the query is run.
                    appDatabase.assertNotMainThread();
                    Cursor cursor = z7.l_2.L(appDatabase, query);
                    TblTransaction tblTransaction = null;
                    try {
                        int uuidIndex = z7.d_2.M(cursor, "strUuid");
                        int licenseNoIndex = z7.d_2.M(cursor, "strLicenseNo");
                        int deviceIdIndex = z7.d_2.M(cursor, "strDeviceId");
                        int userIdIndex = z7.d_2.M(cursor, "strUserId");
                        int operTypeIndex = z7.d_2.M(cursor, "strOperType");
                        int subOperTypeIndex = z7.d_2.M(cursor, "strSubOperType");
                        int elementTypeIndex = z7.d_2.M(cursor, "strElementType");
                        int versionIndex = z7.d_2.M(cursor, "intVersion");
                        int jsonOldValuesIndex = z7.d_2.M(cursor, "strJsonOldValues");
                        int jsonNewValuesIndex = z7.d_2.M(cursor, "strJsonNewValues");
                        int creationDateIndex = z7.d_2.M(cursor, "dtCreationDateUtc");
                        int commentIndex = z7.d_2.M(cursor, "strComment");
                        // An empty result leaves tblTransaction null, which is treated as a match
                        // below.
                        if (cursor.moveToFirst()) {
                            // Every column is tested with isNull first, so SQL NULL becomes a null
                            // field rather than an empty string or zero.
                            TblTransaction loadedTransaction = new TblTransaction(cursor.isNull(licenseNoIndex) ? null : cursor.getString(licenseNoIndex), cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(operTypeIndex) ? null : cursor.getString(operTypeIndex), cursor.isNull(subOperTypeIndex) ? null : cursor.getString(subOperTypeIndex), cursor.isNull(elementTypeIndex) ? null : cursor.getString(elementTypeIndex), cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex)), cursor.isNull(jsonOldValuesIndex) ? null : cursor.getString(jsonOldValuesIndex), cursor.isNull(jsonNewValuesIndex) ? null : cursor.getString(jsonNewValuesIndex), cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex));
                            loadedTransaction.setStrUuid(cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex));
                            loadedTransaction.setDtCreationDateUtc(CompatUtils.toDate(cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex))));
                            tblTransaction = loadedTransaction;
                        }
                    } finally {
                        // Closing in finally releases the cursor even when building the entity
                        // throws.
                        cursor.close();
                        query.C();
                    }
                    // No recorded sale means any lottery is accepted. label stays null, so the
                    // next run queries the database again.
                    if (tblTransaction == null) {
                        matches = Boolean.TRUE;
                    } else {
                        try {
                            // The new-values JSON is read as an array of sold tickets. Any
                            // exception while parsing or reading it lands in the catch and counts
                            // as a mismatch.
                            TblTicketSold[] ticketsSold = (TblTicketSold[]) JsonMapper.getInstance().fromJson(TblTicketSold[].class, tblTransaction.getStrJsonNewValues());
                            // An empty array gives no lottery to compare, so it counts as a match
                            // and nothing is cached.
                            if (ticketsSold.length == 0) {
                                matches = Boolean.TRUE;
                            } else {
                                // Only the first ticket's lottery UUID is cached, and only when
                                // the array is non-empty.
                                transactionSender.label = ticketsSold[0].getStrUuidLottery();
                                // Case is ignored: a cached ABC-1 and a requested abc-1 both lower
                                // to abc-1, so the result is TRUE.
                                matches = transactionSender.label.toLowerCase().equals(lotteryUuid.toLowerCase()) ? Boolean.TRUE : Boolean.FALSE;
                            }
                        } catch (Exception e) {
                            matches = Boolean.FALSE;
                        }
                    }
                } else if (storedLotteryUuid.toLowerCase().equals(lotteryUuid.toLowerCase())) {
                    matches = Boolean.TRUE;
                } else {
                    matches = Boolean.FALSE;
                }
                // A match calls onDone; a mismatch calls onMessage with an empty string.
                if (matches.booleanValue()) {
                    progressListener.onDone();
                    return;
                } else {
                    progressListener.onMessage("");
                    return;
                }
            case 1:
                Object result;
                try {
                    // Any exception from the Callable becomes a null result, so a failure and a
                    // null return look the same afterwards. A DispatchTask with mode 22 then
                    // carries the Consumer and the result to the Handler in target, to run on that
                    // handler's thread.
                    result = ((java.util.concurrent.Callable) this.payload).call();
                } catch (Exception e) {
                    result = null;
                }
                ((Handler) this.target).post(new DispatchTask((androidx.core.util.Consumer) this.listener, 22, result));
                return;
            case 2:
                String firstText = (String) this.payload;
                String secondText = (String) this.listener;
                // Fixed code 1 is passed to showMessage together with both activities held by the
                // LicenseManager.
                Integer code = 1;
                LicenseManager licenseManager = (LicenseManager) this.target;
                JsonMapper.showMessage(firstText, secondText, code, licenseManager.activity, licenseManager.mainActivity, null);
                return;
            // The animator in target is started only after the call taking the view, the insets
            // animation and the helper has returned.
            case 3:
                k0.i1_2.h((View) this.payload, this.animation, (ReceiptHelper) this.listener);
                ((ValueAnimator) this.target).start();
                return;
            case 4:
                // The number the repository returns for this client goes to onResult; any
                // exception goes to onMessage instead.
                app.callbacks.DispatchTask clientRepository = (app.callbacks.DispatchTask) this.target;
                TblClient tblClient = (TblClient) this.payload;
                ResultListener resultListener = (ResultListener) this.listener;
                try {
                    resultListener.onResult(clientRepository.countByClient(tblClient));
                    return;
                } catch (Exception e) {
                    resultListener.onMessage(e.getMessage());
                    return;
                }
            case 5:
                app.callbacks.DispatchTask clientRepository2 = (app.callbacks.DispatchTask) this.target;
                TblClient tblClient2 = (TblClient) this.payload;
                LotteryRepository lotteryRepository = (LotteryRepository) this.listener;
                // getClass on a null repository throws NullPointerException before the try. That
                // failure propagates out of run instead of reaching the listener, and the same
                // holds in the later branches that make this call.
                clientRepository2.getClass();
                try {
                    // The ClientDao and its database both come from the AppDatabase held in the
                    // repository's target.
                    ClientDao clientDao = ((AppDatabase) clientRepository2.target).clientDao();
                    AppDatabase appDatabase2 = (AppDatabase) clientDao.database;
                    // Write pattern shared by several branches: setTransactionSuccessful is
                    // reached only when the insert returns, and endTransaction in finally runs on
                    // both paths. A throwing insert therefore ends the transaction without the
                    // success mark.
                    appDatabase2.assertNotMainThread();
                    appDatabase2.beginTransaction();
                    try {
                        ((EntityInsertAdapter) clientDao.insertAdapter).insert(tblClient2);
                        appDatabase2.setTransactionSuccessful();
                    } finally {
                        appDatabase2.endTransaction();
                    }
                    tblClient2.getStrUuid();
                    // Success is signalled only by submitting a license task through the
                    // LicenseManager held in the callback's target.
                    LicenseManager.submitLicenseTask((LicenseManager) lotteryRepository.target);
                    return;
                } catch (Exception e) {
                    lotteryRepository.onMessage(e.getMessage());
                    return;
                }
            case 6:
                DrawSupport drawSupport = (DrawSupport) this.target;
                TblDraw tblDraw = (TblDraw) this.payload;
                ResultListener resultListener2 = (ResultListener) this.listener;
                try {
                    // updateDraw's return value goes straight to onResult.
                    resultListener2.onResult(drawSupport.updateDraw(tblDraw));
                    return;
                } catch (Exception e) {
                    resultListener2.onMessage(e.getMessage());
                    return;
                }
            case 7:
                // The listener here is an ActionAdapter. Its target chain leads to the
                // LotteryUiHandler whose EventQueryState receives the results.
                LotteryRepository lotteryRepository2 = (LotteryRepository) ((ActionAdapter) this.listener).target;
                try {
                    // The loaded events are pushed to the observers of EventQueryState.localEvents.
                    ArrayList events = ((AppDatabase) ((MultiCallbackAdapter) this.target).target).eventDao().getEventsByPool((String) this.payload);
                    ((EventQueryState) ((LotteryUiHandler) lotteryRepository2.target).target).localEvents.i(events);
                    return;
                } catch (Exception e) {
                    String message = e.getMessage();
                    EventQueryState eventQueryState = (EventQueryState) ((LotteryUiHandler) lotteryRepository2.target).target;
                    // errorMessage is assigned first, and null is then passed to localEvents in
                    // place of a list.
                    eventQueryState.errorMessage = message;
                    eventQueryState.localEvents.i(null);
                    return;
                }
            case 8:
                MultiCallbackAdapter multiCallbackAdapter = (MultiCallbackAdapter) this.target;
                String eventUuid = (String) this.payload;
                ConfigHolder listListener = (ConfigHolder) this.listener;
                try {
                    // The event looked up by UUID is passed to setEvent; a lookup error goes to
                    // onMessage.
                    listListener.setEvent(multiCallbackAdapter.findEventByUuid(eventUuid));
                    return;
                } catch (Exception e) {
                    listListener.onMessage(e.getMessage());
                    return;
                }
            case 9:
                MultiCallbackAdapter multiCallbackAdapter2 = (MultiCallbackAdapter) this.target;
                TblEvent tblEvent2 = (TblEvent) this.payload;
                ReceiptPrinter receiptPrinter = (ReceiptPrinter) this.listener;
                multiCallbackAdapter2.getClass();
                try {
                    // The event update runs through the same transaction pattern as the client
                    // insert in branch 5.
                    EventRepository eventRepository = ((AppDatabase) multiCallbackAdapter2.target).eventDao();
                    AppDatabase appDatabase3 = (AppDatabase) eventRepository.database;
                    appDatabase3.assertNotMainThread();
                    appDatabase3.beginTransaction();
                    int updatedEvents;
                    try {
                        // The int returned by handle is kept and reported to onResult only after
                        // endTransaction has run.
                        updatedEvents = ((DeleteOrUpdateAdapter) eventRepository.transactionDao).handle(tblEvent2);
                        appDatabase3.setTransactionSuccessful();
                    } finally {
                        appDatabase3.endTransaction();
                    }
                    receiptPrinter.onResult(updatedEvents);
                    return;
                } catch (Exception e) {
                    receiptPrinter.onMessage(e.getMessage());
                    return;
                }
            case 10:
                MultiCallbackAdapter multiCallbackAdapter3 = (MultiCallbackAdapter) this.target;
                TblEvent tblEvent3 = (TblEvent) this.payload;
                CallbackHolder callbackHolder = (CallbackHolder) this.listener;
                multiCallbackAdapter3.getClass();
                try {
                    // If saveEvent throws, insertEventLog is skipped and only onMessage runs.
                    multiCallbackAdapter3.saveEvent(tblEvent3);
                    // The INSERT transaction is posted only after the new event is stored.
                    callbackHolder.insertEventLog(tblEvent3.getStrUuid());
                    return;
                } catch (Exception e) {
                    callbackHolder.onMessage(e.getMessage());
                    return;
                }
            case 11:
                ToolbarActionAdapter toolbarActionAdapter = (ToolbarActionAdapter) this.target;
                String poolUuid = (String) this.payload;
                LotteryRepository lotteryRepository3 = (LotteryRepository) this.listener;
                toolbarActionAdapter.getClass();
                try {
                    // The pool found by UUID is passed to refreshEventsPool.
                    lotteryRepository3.refreshEventsPool(((AppDatabase) toolbarActionAdapter.target).eventsPoolDao().findByUuid(poolUuid));
                    return;
                } catch (Exception e) {
                    String message2 = e.getMessage();
                    EventQueryState eventQueryState2 = (EventQueryState) ((LotteryUiHandler) lotteryRepository3.target).target;
                    // As in branch 7, the message is stored on the EventQueryState first, and null
                    // is then passed to eventsPool.
                    eventQueryState2.errorMessage = message2;
                    eventQueryState2.eventsPool.i(null);
                    return;
                }
            case 12:
                ActionAdapter actionAdapter = (ActionAdapter) this.target;
                String licenseUuid = (String) this.payload;
                FragmentTaskHandler fragmentTaskHandler = (FragmentTaskHandler) this.listener;
                actionAdapter.getClass();
                try {
                    // Only the count call is made. Its value is not handed on, and the
                    // FragmentTaskHandler hears only about failures.
                    actionAdapter.countByUuid(licenseUuid);
                    return;
                } catch (Exception e) {
                    fragmentTaskHandler.onMessage(e.getMessage());
                    return;
                }
            case 13:
                ActionAdapter actionAdapter2 = (ActionAdapter) this.target;
                TblLicenseInfo tblLicenseInfo = (TblLicenseInfo) this.payload;
                ResultListener resultListener3 = (ResultListener) this.listener;
                try {
                    // The license update uses the shared transaction pattern; the int returned by
                    // handle reaches onResult after endTransaction.
                    LicenseInfoDao licenseInfoDao = ((AppDatabase) actionAdapter2.target).licenseInfoDao();
                    AppDatabase appDatabase4 = (AppDatabase) licenseInfoDao.database;
                    appDatabase4.assertNotMainThread();
                    appDatabase4.beginTransaction();
                    int updatedLicenses;
                    try {
                        updatedLicenses = ((DeleteOrUpdateAdapter) licenseInfoDao.updateAdapter).handle(tblLicenseInfo);
                        appDatabase4.setTransactionSuccessful();
                    } finally {
                        appDatabase4.endTransaction();
                    }
                    resultListener3.onResult(updatedLicenses);
                    return;
                } catch (Exception e) {
                    resultListener3.onMessage(e.getMessage());
                    return;
                }
            case 14:
                ActionAdapter actionAdapter3 = (ActionAdapter) this.target;
                TblLicenseInfo tblLicenseInfo2 = (TblLicenseInfo) this.payload;
                TicketPresenter ticketPresenter = (TicketPresenter) this.listener;
                actionAdapter3.getClass();
                try {
                    // Insert of a new license record, inside a transaction, before activation
                    // begins.
                    LicenseInfoDao licenseInfoDao2 = ((AppDatabase) actionAdapter3.target).licenseInfoDao();
                    AppDatabase appDatabase5 = (AppDatabase) licenseInfoDao2.database;
                    appDatabase5.assertNotMainThread();
                    appDatabase5.beginTransaction();
                    try {
                        ((EntityInsertAdapter) licenseInfoDao2.insertAdapter).insert(tblLicenseInfo2);
                        appDatabase5.setTransactionSuccessful();
                    } finally {
                        appDatabase5.endTransaction();
                    }
                    // Activation starts with the license number only after the transaction block
                    // finished without throwing.
                    ticketPresenter.startActivation(tblLicenseInfo2.getStrLicenseNo());
                    return;
                } catch (Exception e) {
                    ticketPresenter.onMessage(e.getMessage());
                    return;
                }
            case 15:
                LotteryRepository lotteryRepository4 = (LotteryRepository) this.target;
                String lotteryUuid2 = (String) this.payload;
                app.sales.LotterySelectionCallback itemListener = (app.sales.LotterySelectionCallback) this.listener;
                try {
                    // The lottery found by UUID goes to setLottery.
                    itemListener.setLottery(lotteryRepository4.findLottery(lotteryUuid2));
                    return;
                } catch (Exception e) {
                    itemListener.onMessage(e.getMessage());
                    return;
                }
            case 16:
                LotteryRepository lotteryRepository5 = (LotteryRepository) this.target;
                TblLottery tblLottery2 = (TblLottery) this.payload;
                ResultListener resultListener4 = (ResultListener) this.listener;
                try {
                    // updateLottery's return value goes straight to onResult.
                    resultListener4.onResult(lotteryRepository5.updateLottery(tblLottery2));
                    return;
                } catch (Exception e) {
                    resultListener4.onMessage(e.getMessage());
                    return;
                }
            case 17:
                LotteryRepository lotteryRepository6 = (LotteryRepository) this.target;
                TblLottery tblLottery3 = (TblLottery) this.payload;
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.listener;
                lotteryRepository6.getClass();
                try {
                    // insertLottery must return before saveCompleteLottery gets the lottery's own
                    // UUID; if it throws, only onMessage runs.
                    lotteryRepository6.insertLottery(tblLottery3);
                    callbackDispatcher.saveCompleteLottery(tblLottery3.getStrUuid());
                    return;
                } catch (Exception e) {
                    callbackDispatcher.onMessage(e.getMessage());
                    return;
                }
            case 18:
                LotteryUiHandler lotteryUiHandler = (LotteryUiHandler) this.target;
                TblParam tblParam = (TblParam) this.payload;
                DrawSupport drawSupport3 = (DrawSupport) this.listener;
                lotteryUiHandler.getClass();
                try {
                    // Updates the param inside a transaction. Only a failure is reported, to the
                    // DrawSupport in listener.
                    BackgroundTask paramDao = ((AppDatabase) lotteryUiHandler.target).paramDao();
                    AppDatabase appDatabase6 = (AppDatabase) paramDao.database;
                    appDatabase6.assertNotMainThread();
                    appDatabase6.beginTransaction();
                    try {
                        ((DeleteOrUpdateAdapter) paramDao.updateAdapter).handle(tblParam);
                        appDatabase6.setTransactionSuccessful();
                    } finally {
                        appDatabase6.endTransaction();
                    }
                    return;
                } catch (Exception e) {
                    drawSupport3.onMessage(e.getMessage());
                    return;
                }
            case 19:
                LotteryUiHandler lotteryUiHandler2 = (LotteryUiHandler) this.target;
                TblParam tblParam2 = (TblParam) this.payload;
                app.callbacks.DispatchTask clientRepository3 = (app.callbacks.DispatchTask) this.listener;
                lotteryUiHandler2.getClass();
                try {
                    // Insert errors go to the listener, which here has the same DispatchTask type
                    // used as a repository in branches 4 and 5.
                    lotteryUiHandler2.insertParam(tblParam2);
                    tblParam2.getStrUuid();
                    return;
                } catch (Exception e) {
                    clientRepository3.onMessage(e.getMessage());
                    return;
                }
            case 20:
                TicketSoldRepository ticketSoldRepository = (TicketSoldRepository) this.target;
                TblTicketSold tblTicketSold = (TblTicketSold) this.payload;
                ResultListener resultListener5 = (ResultListener) this.listener;
                try {
                    LicenseSyncHelper ticketSoldDao = ((AppDatabase) ticketSoldRepository.target).ticketSoldDao();
                    // This DAO exposes its database as handler and its update adapter as
                    // ticketDao.
                    AppDatabase appDatabase7 = (AppDatabase) ticketSoldDao.handler;
                    appDatabase7.assertNotMainThread();
                    appDatabase7.beginTransaction();
                    int updatedTickets;
                    try {
                        updatedTickets = ((DeleteOrUpdateAdapter) ticketSoldDao.ticketDao).handle(tblTicketSold);
                        appDatabase7.setTransactionSuccessful();
                    } finally {
                        appDatabase7.endTransaction();
                    }
                    // The int returned by handle reaches onResult only after endTransaction has
                    // run.
                    resultListener5.onResult(updatedTickets);
                    return;
                } catch (Exception e) {
                    resultListener5.onMessage(e.getMessage());
                    return;
                }
            case 21:
                TicketSoldRepository ticketSoldRepository2 = (TicketSoldRepository) this.target;
                String lotteryUuid3 = (String) this.payload;
                DrawSupport drawSupport2 = (DrawSupport) this.listener;
                ticketSoldRepository2.getClass();
                try {
                    // The latest ticket sold for the lottery goes to onTicketSold.
                    drawSupport2.onTicketSold(ticketSoldRepository2.findLatestByLottery(lotteryUuid3));
                    return;
                } catch (Exception e) {
                    drawSupport2.onMessage(e.getMessage());
                    return;
                }
            case 22:
                TicketSoldRepository ticketSoldRepository3 = (TicketSoldRepository) this.target;
                String lotteryUuid4 = (String) this.payload;
                FragmentTaskHandler fragmentTaskHandler2 = (FragmentTaskHandler) this.listener;
                ticketSoldRepository3.getClass();
                try {
                    // The latest ticket group for the lottery goes to submitList.
                    fragmentTaskHandler2.submitList(ticketSoldRepository3.findLatestGroupByLottery(lotteryUuid4));
                    return;
                } catch (Exception e) {
                    fragmentTaskHandler2.onMessage(e.getMessage());
                    return;
                }
            case 23:
                TicketSoldRepository ticketSoldRepository4 = (TicketSoldRepository) this.target;
                String ticketConfigUuid = (String) this.payload;
                FragmentTaskHandler fragmentTaskHandler3 = (FragmentTaskHandler) this.listener;
                ticketSoldRepository4.getClass();
                try {
                    // The count for the ticket configuration goes to onTicketCountChanged.
                    fragmentTaskHandler3.onTicketCountChanged(ticketSoldRepository4.countByTicketConfig(ticketConfigUuid));
                    return;
                } catch (Exception e) {
                    fragmentTaskHandler3.onMessage(e.getMessage());
                    return;
                }
            case 24:
                TicketSoldRepository ticketSoldRepository5 = (TicketSoldRepository) this.target;
                String lotteryUuid5 = (String) this.payload;
                CallbackHolder callbackHolder2 = (CallbackHolder) this.listener;
                ticketSoldRepository5.getClass();
                try {
                    // The tickets sold for the lottery are passed to pickRandomWinner.
                    callbackHolder2.pickRandomWinner(ticketSoldRepository5.findByLottery(lotteryUuid5));
                    return;
                } catch (Exception e) {
                    callbackHolder2.onMessage(e.getMessage());
                    return;
                }
            case 25:
                TicketSoldRepository ticketSoldRepository6 = (TicketSoldRepository) this.target;
                String groupUuid = (String) this.payload;
                PrintedCountUpdate backgroundTask = (PrintedCountUpdate) this.listener;
                ticketSoldRepository6.getClass();
                try {
                    // Deletes by group UUID and reports deleteByGroup's return value to onResult.
                    backgroundTask.onResult(ticketSoldRepository6.deleteByGroup(groupUuid));
                    return;
                } catch (Exception e) {
                    backgroundTask.onMessage(e.getMessage());
                    return;
                }
            case 26:
                TicketSoldRepository ticketSoldRepository7 = (TicketSoldRepository) this.target;
                String ticketConfigUuid2 = (String) this.payload;
                CallbackDispatcher callbackDispatcher2 = (CallbackDispatcher) this.listener;
                ticketSoldRepository7.getClass();
                try {
                    // purgeByTicketConfig's return value goes to onResult; errors go to onMessage.
                    callbackDispatcher2.onResult(ticketSoldRepository7.purgeByTicketConfig(ticketConfigUuid2));
                    return;
                } catch (Exception e) {
                    callbackDispatcher2.onMessage(e.getMessage());
                    return;
                }
            case 27:
                TicketSoldRepository ticketSoldRepository8 = (TicketSoldRepository) this.target;
                String lotteryUuid6 = (String) this.payload;
                ReceiptPrinter receiptPrinter2 = (ReceiptPrinter) this.listener;
                ticketSoldRepository8.getClass();
                try {
                    // Deletes the lottery's tickets and reports deleteByLottery's return value to
                    // onResult.
                    receiptPrinter2.onResult(ticketSoldRepository8.deleteByLottery(lotteryUuid6));
                    return;
                } catch (Exception e) {
                    receiptPrinter2.onMessage(e.getMessage());
                    return;
                }
            default:
                // Reached for every taskType without its own case. Here target and listener are
                // both TicketSalesDelegate instances.
                TicketSalesDelegate ticketSalesDelegate = (TicketSalesDelegate) this.target;
                String salesUuid = (String) this.payload;
                TicketSalesDelegate ticketSalesDelegate2 = (TicketSalesDelegate) this.listener;
                try {
                    // The hit sum for the UUID in payload becomes the page index passed to
                    // setPageIndex.
                    ticketSalesDelegate2.setPageIndex(((AppDatabase) ticketSalesDelegate.target).salesDao().sumHitsByLottery(salesUuid));
                    return;
                } catch (Exception e) {
                    ticketSalesDelegate2.onMessage(e.getMessage());
                    return;
                }
        }
    }
}
