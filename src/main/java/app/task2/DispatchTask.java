/*
 * Runs one of many small deferred jobs, chosen by the kind code. Each job reads its inputs from
 * the two untyped slots, target and argument. run() switches on kind and casts both slots to the
 * types that branch expects, so a caller that pairs a kind with the wrong objects only finds out
 * through a ClassCastException when the task runs. The branches deliver a font, show a date-format
 * error, run a command and then release a guard, route duplicate-operation failures and printer
 * exceptions to listeners, build the database, seed a default events pool, and bind a pending
 * view. Any kind outside 0 to 10 falls through to the pending-view branch.
 */
package app.task2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;
import com.google.android.material.R;
import com.google.android.material.datepicker.c0_2;
import com.google.android.material.datepicker.d0_2;
import com.google.android.material.datepicker.g0_2;
import com.google.android.material.textfield.TextInputLayout;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblParam;
import com.tallenix.app.db.entity.TblTransaction;
import com.tallenix.app.db.entity.param.ParamAuth;
import com.tallenix.app.db.entity.param.ParamGlobal;
import com.tallenix.app.model.CompleteLottery;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import analytics.AnalyticsHolder;
import app.async.ExceptionFormatter;
import app.async.UiTask;
import app.callbacks.FragmentTaskHandler;
import compat.ReleaseGuard;
import app.data.CallbackDispatcher;
import app.data.EntityInsertAdapter;
import app.data.EventRepository;
import data.LicenseInfoDao;
import tasks.DuplicateEventTask;
import app.events.UiEvent;
import util.JsonMapper;
import app.license.LicenseRenameSequencer;
import app.listener.TransferListener;
import app.printer.PrinterSender;
import app.executor.ExecutorTask;
import query.RoomQuery;
import storage.CursorHelper;
import storage.QueryHelper;
import app.sync.DuplicateFlow;
import app.sync.SyncManager;
import converter.DateConverter;
import app.util.LotteryUtils;
import views.EffectsController;
import views.LayoutOwner;
import views.PendingView;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 10 have their own cases, and every other value,
     * including the 11 set by the three-argument constructor, reaches the default branch.
     */
    public final int kind;
    /**
     * Main input of the branch, cast per kind: a font callback, date holder, guard, sequencer,
     * executor task, printer sender, context, pool UUID string or pending-view list.
     */
    public final Object target;
    /**
     * Second input, cast per kind: a Typeface, pattern string, Runnable, exception, callback
     * holder, Boolean demo flag or PendingView.
     */
    public final Object argument;

    /**
     * The order is target first and kind second. The int and object positions differ from
     * ProgressTask, so callers must not swap them.
     */
    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds the pending-view job with kind 11 so run() takes the default branch. The controller
     * parameter is accepted but not stored.
     */
    public DispatchTask(ArrayList pendingViews, PendingView pendingView, EffectsController controller) {
        this.kind = 11;
        this.target = pendingViews;
        this.argument = pendingView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the retrieved typeface to the font callback on whatever thread
                // runs this task.
                ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) this.target;
                Object obj = this.argument;
                callback.onFontRetrieved((Typeface) obj);
                return;
            case 1:
                c0_2 holder = (c0_2) this.target;
                String pattern = (String) this.argument;
                TextInputLayout textInputLayout = holder.f;
                DateFormat dateFormat = holder.h;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                // Ordinary spaces in the expected pattern are replaced with char 160, the no-break
                // space, so the pattern is not split across lines in the error text.
                String useLine = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), pattern.replace(' ', (char) 160));
                Object[] exampleArgs = new Object[1];
                // The example value is the instant from g0_2.d(), formatted with the holder's
                // DateFormat, with its spaces made non-breaking the same way.
                exampleArgs[0] = dateFormat.format(new Date(g0_2.d().getTimeInMillis())).replace(' ', (char) 160);
                // The error is three lines joined by newlines: the invalid-format message, the
                // "use" line with the pattern, and the example line.
                String errorText = invalidFormat + "\n" + useLine + "\n" + String.format(context.getString(R.string.mtrl_picker_invalid_format_example), exampleArgs);
                textInputLayout.setError(errorText);
                d0_2 rangeCallback = holder.p;
                holder.o.getError();
                rangeCallback.getClass();
                holder.n.a();
                return;
            case 2:
                ReleaseGuard releaseGuard = (ReleaseGuard) this.target;
                Runnable runnable = (Runnable) this.argument;
                // getClass() throws NullPointerException for a null guard before the runnable
                // starts, so a missing guard never leaves a command running unguarded.
                releaseGuard.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    // release() sits in finally, so the guard is freed even when the runnable
                    // throws; the exception still propagates out of run().
                    releaseGuard.release();
                }

            case 3:
                // Kind 3 reports a failed duplicate operation. The sequencer carries the listener
                // holder and a step count, and the count is passed negated to runIfLicensed.
                LicenseRenameSequencer sequencer = (LicenseRenameSequencer) this.target;
                Exception exception = (Exception) this.argument;
                CallbackHolder callbackHolder = (CallbackHolder) sequencer.stateOrListener;
                // A sequencer without a listener holder drops the failure silently.
                if (callbackHolder != null) {
                    int step = sequencer.step;
                    String message = exception.getMessage();
                    switch (callbackHolder.kind) {
                        // Holders of kind 10 belong to the event duplicate screen; every other
                        // holder kind is handled as the lottery duplicate screen.
                        case 10:
                            DuplicateEventTask hub = (DuplicateEventTask) ((UiTask) callbackHolder.secondary).payload;
                            EventDuplicateFragment eventFragment = (EventDuplicateFragment) hub.fragment;
                            // Only the event branch dismisses its progress dialog here before
                            // reporting.
                            eventFragment.progressDialog.dismiss();
                            // The step is negated, so a sequencer step of 3 reaches runIfLicensed
                            // as -3.
                            eventFragment.duplicateModel.runIfLicensed(-step, new app.callbacks.DispatchTask(3, callbackHolder));
                            // The exception message is posted to the activity's UI thread with
                            // code 10; the lottery branch uses code 26.
                            eventFragment.h().runOnUiThread(new app.task.DispatchTask(callbackHolder, message, 10, false));
                            return;
                        default:
                            DuplicateFlow flow = (DuplicateFlow) ((UiTask) callbackHolder.secondary).payload;
                            LotteryDuplicateFragment lotteryFragment = (LotteryDuplicateFragment) flow.fragment;
                            lotteryFragment.lotteryViewModel.runIfLicensed(-step, new FragmentTaskHandler(5, callbackHolder));
                            lotteryFragment.h().runOnUiThread(new app.task.DispatchTask(callbackHolder, message, 26, false));
                            return;
                    }
                }
                return;
            case 4:
                // Same run-then-release pattern as kind 2, but the roles are swapped: the command
                // is the target and the guard is the argument.
                Runnable command = (Runnable) this.target;
                ReleaseGuard guard = (ReleaseGuard) this.argument;
                try {
                    command.run();
                    return;
                } finally {
                    guard.release();
                }

            case 5:
                // Kinds 5, 6 and 7 each put a printer library exception message into a one-element
                // format-argument array, pair it with a title and text resource id, and send it to
                // the task's listener as UiEvent type 4. Only the exception type and the resource
                // ids differ between them.
                ExecutorTask parserTask = (ExecutorTask) this.target;
                EscPosParserException escPosParserException = (EscPosParserException) this.argument;
                TransferListener parserListener = (TransferListener) parserTask.listener;
                Integer parserTitle = 2132017455;
                Integer parserText = 2132017457;
                Object[] parserArgs = new Object[1];
                parserArgs[0] = escPosParserException.getMessage();

                CallbackDispatcher parserDispatcher = new CallbackDispatcher(parserTitle, parserText, parserArgs, 18);
                // The error travels through onSuccess, so the listener has to check the UiEvent
                // type to tell a failure apart.
                parserListener.onSuccess(new UiEvent(4, parserDispatcher, null));
                return;
            case 6:
                ExecutorTask encodingTask = (ExecutorTask) this.target;
                EscPosEncodingException escPosEncodingException = (EscPosEncodingException) this.argument;
                TransferListener encodingListener = (TransferListener) encodingTask.listener;
                Integer encodingTitle = 2132017268;
                Integer encodingText = 2132017778;
                Object[] encodingArgs = new Object[1];
                encodingArgs[0] = escPosEncodingException.getMessage();

                CallbackDispatcher encodingDispatcher = new CallbackDispatcher(encodingTitle, encodingText, encodingArgs, 18);
                encodingListener.onSuccess(new UiEvent(4, encodingDispatcher, null));
                return;
            case 7:
                ExecutorTask barcodeTask = (ExecutorTask) this.target;
                EscPosBarcodeException escPosBarcodeException = (EscPosBarcodeException) this.argument;
                TransferListener barcodeListener = (TransferListener) barcodeTask.listener;
                Integer barcodeTitle = 2132017454;
                Integer barcodeText = 2132017269;
                Object[] barcodeArgs = new Object[1];
                barcodeArgs[0] = escPosBarcodeException.getMessage();

                CallbackDispatcher barcodeDispatcher = new CallbackDispatcher(barcodeTitle, barcodeText, barcodeArgs, 18);
                barcodeListener.onSuccess(new UiEvent(4, barcodeDispatcher, null));
                return;
            case 8:
                PrinterSender printerSender = (PrinterSender) this.target;
                Exception sendException = (Exception) this.argument;
                // Kind 8 sends the raw exception message as a type 4 UiEvent, with no resource
                // ids.
                printerSender.listener.onSuccess(new UiEvent(4, sendException.getMessage()));
                return;
            case 9:
                Context appContext = (Context) this.target;
                CallbackHolder creationCallback = (CallbackHolder) this.argument;
                // Kind 9 builds the database with the given creation callback, then posts TRUE to
                // its liveData so observers learn it is ready. postValue allows this from a
                // background thread.
                AppDatabase database = AppDatabase.buildDatabase(appContext, creationCallback);
                database.liveData.postValue(Boolean.TRUE);
                return;
            case 10: {
                // Seeds a default events pool with one event, one lottery and the global parameters
                String poolUuid = (String) this.target;
                Boolean isDemo = (Boolean) this.argument;
                // The pool name comes from a format resource filled with the current
                // Calendar.YEAR. The description comes from a plain string resource.
                String nameFormat = LotteryUtils.app.getString(2132017346);
                Object[] nameArgs = new Object[1];
                Calendar calendar = Calendar.getInstance();
                Integer one = 1;
                nameArgs[0] = calendar.get(Calendar.YEAR);
                String poolName = String.format(nameFormat, nameArgs);
                String poolDesc = LotteryUtils.app.getString(2132017345);
                // The new pool has no id, takes the given UUID and the current database name, and
                // has its active flag set to TRUE.
                TblEventsPool pool = new TblEventsPool(null, poolUuid, poolName, poolDesc, "", LotteryUtils.dbName, Boolean.TRUE, new Date());
                LotteryUtils.app.toolbarActionAdapter().saveEventsPool(pool);
                String poolJson = JsonMapper.get().toJson(pool);
                // Each entity seeded here is saved locally and also serialized to JSON, then
                // queued as an INSERT TblTransaction tagged with its entity type, with the entity
                // name as the label.
                EventRepository.getInstance().postTransaction(new TblTransaction(LotteryUtils.dbName, LotteryUtils.sessionToken, "", "INSERT", "", "EVENTS_POOL", one, "", poolJson, pool.getStrName()));

                // The event is linked to the pool through the UUID read back from the saved pool
                // entity.
                String strUuid = pool.getStrUuid();
                ArrayList<TblEvent> events = new ArrayList<>();
                new TblEvent();
                TblEvent event = new TblEvent();
                event.setStrUuidEventsPool(strUuid);
                event.setStrName(LotteryUtils.app.getString(2132017655));
                event.setStrDesc(LotteryUtils.app.getString(2132017656));
                event.setDtEventDateUtc(new Date());
                events.add(event);
                EventRepository eventRepository = ((AppDatabase) LotteryUtils.app.multiCallbackAdapter().target).eventRepository();
                AppDatabase eventDatabase = (AppDatabase) eventRepository.database;
                // Room refuses this on a thread with a suspending transaction. The insert runs in
                // an explicit transaction that commits only if the adapter call returns without
                // throwing, and endTransaction in finally rolls it back otherwise.
                eventDatabase.assertNotSuspendingTransaction();
                eventDatabase.beginTransaction();
                try {
                    ((EntityInsertAdapter) eventRepository.eventDao).h(events);
                    eventDatabase.setTransactionSuccessful();
                } finally {
                    eventDatabase.endTransaction();
                }
                // The list holds exactly one event, so only index 0 is serialized and recorded.
                String eventJson = JsonMapper.get().toJson(events.get(0));
                EventRepository.getInstance().postTransaction(new TblTransaction(LotteryUtils.dbName, LotteryUtils.sessionToken, "", "INSERT", "", "EVENT", one, "", eventJson, events.get(0).getStrName()));

                boolean demo = isDemo;
                ArrayList<TblLottery> lotteries = new ArrayList<>();
                // lotteries is cleared on each pass, so insertAll, the default builders and get(0)
                // only ever see the lottery created for the current event.
                for (TblEvent savedEvent : events) {
                    lotteries.clear();
                    TblLottery lottery = new TblLottery((Context) null);
                    lottery.setStrUuidEvent(savedEvent.getStrUuid());
                    lottery.setStrName(LotteryUtils.app.getString(2132017657));
                    lottery.setStrDesc("");
                    lottery.setStrLocation("");
                    lottery.setDtLotteryDateUtc(new Date());
                    lottery.setIntStatus(0);
                    lottery.setIntSymbolNo(one);
                    // Demo setups turn off client ticket printing for the default lottery, and
                    // full setups turn it on.
                    if (demo) {
                        lottery.getParam().getPrint().setBolPrintClientTicket(Boolean.FALSE);
                    } else {
                        lottery.getParam().getPrint().setBolPrintClientTicket(Boolean.TRUE);
                    }
                    lotteries.add(lottery);
                    LotteryUtils.app.lotteryRepository().insertAll(lotteries);
                    // Default ticket configs and draws are built for the inserted lottery and
                    // bundled with it into one CompleteLottery, which is recorded as a single
                    // transaction.
                    ArrayList symbols = LotteryUtils.createTicketConfigs(lotteries);
                    ArrayList prizes = LotteryUtils.createDefaultDraws(lotteries);
                    CompleteLottery completeLottery = new CompleteLottery(lotteries.get(0), symbols, prizes);
                    String lotteryJson = JsonMapper.get().toJson(completeLottery);
                    EventRepository.getInstance().postTransaction(new TblTransaction(LotteryUtils.dbName, LotteryUtils.sessionToken, "", "INSERT", "", "COMPLETE_LOTTERY", one, "", lotteryJson, lotteries.get(0).getStrName()));
                }

                ParamAuth auth = new ParamAuth();
                ParamGlobal global = new ParamGlobal(auth);
                String paramJson = JsonMapper.get().toJson(global);
                // The global parameters are stored under a fixed row id with the name ParamGlobal,
                // wrapping a freshly constructed ParamAuth.
                TblParam param = new TblParam("7F2C74FE-F059-418E-BA1A-91E00AA1FDBF", null, "ParamGlobal", "", paramJson);
                LotteryUtils.app.lotteryUiHandler().insertParam(param);

                if (!isDemo) {
                    // Only non-demo setups look up the first client row and the single license row
                    // to start a restore.
                    TblClient client = ((AppDatabase) LotteryUtils.app.dispatchTask().target).clientDao().first();
                    LicenseInfoDao licenseInfoDao = ((AppDatabase) LotteryUtils.app.actionAdapter().target).licenseInfoDao();
                    // Hand-written Room-style read of at most one license row. The query object
                    // must be released after the cursor is closed.
                    RoomQuery query = RoomQuery.acquire(0, "SELECT * FROM TblLicenseInfo LIMIT 1");
                    AppDatabase licenseDatabase = (AppDatabase) licenseInfoDao.database;
                    licenseDatabase.assertNotSuspendingTransaction();
                    Cursor cursor = QueryHelper.query(licenseDatabase, query);
                    TblLicenseInfo licenseInfo;
                    try {
                        // Columns are located by name, so the mapping does not depend on column
                        // order in the table.
                        int idxIdSeq = CursorHelper.columnIndex(cursor, "intIdSeq");
                        int idxLicenseNo = CursorHelper.columnIndex(cursor, "strLicenseNo");
                        int idxUuidClient = CursorHelper.columnIndex(cursor, "strUuidClient");
                        int idxUsername = CursorHelper.columnIndex(cursor, "strUsername");
                        int idxVoided = CursorHelper.columnIndex(cursor, "bolVoided");
                        int idxProductType = CursorHelper.columnIndex(cursor, "strProductType");
                        int idxPlatform = CursorHelper.columnIndex(cursor, "strPlatform");
                        int idxOptions = CursorHelper.columnIndex(cursor, "strOptions");
                        int idxExpiration = CursorHelper.columnIndex(cursor, "dtExpirationUtc");
                        int idxDeviceId = CursorHelper.columnIndex(cursor, "strDeviceId");
                        int idxAccessKey = CursorHelper.columnIndex(cursor, "strAccessKey");
                        int idxTransferCount = CursorHelper.columnIndex(cursor, "intTransferCount");
                        int idxMaxTransfer = CursorHelper.columnIndex(cursor, "intMaxTransfer");
                        int idxCreationDate = CursorHelper.columnIndex(cursor, "dtCreationDateUtc");
                        int idxLastValidation = CursorHelper.columnIndex(cursor, "dtLastValidationUtc");
                        int idxLicenseStatus = CursorHelper.columnIndex(cursor, "intLicenseStatus");
                        int idxLastWarning = CursorHelper.columnIndex(cursor, "dtLastExpirationWarningUtc");
                        // An empty license table leaves licenseInfo null, which skips the restore
                        // below.
                        if (cursor.moveToFirst()) {
                            licenseInfo = new TblLicenseInfo();
                            licenseInfo.setIntIdSeq(cursor.isNull(idxIdSeq) ? null : Integer.valueOf(cursor.getInt(idxIdSeq)));
                            licenseInfo.setStrLicenseNo(cursor.isNull(idxLicenseNo) ? null : cursor.getString(idxLicenseNo));
                            licenseInfo.setStrUuidClient(cursor.isNull(idxUuidClient) ? null : cursor.getString(idxUuidClient));
                            licenseInfo.setStrUsername(cursor.isNull(idxUsername) ? null : cursor.getString(idxUsername));
                            Integer voided;
                            if (cursor.isNull(idxVoided)) {
                                voided = null;
                            } else {
                                voided = cursor.getInt(idxVoided);
                            }
                            // bolVoided is stored as an integer: 0 maps to FALSE, any other value
                            // to TRUE, and SQL NULL stays null.
                            licenseInfo.setBolVoided(voided == null ? null : Boolean.valueOf(voided.intValue() != 0));
                            licenseInfo.setStrProductType(cursor.isNull(idxProductType) ? null : cursor.getString(idxProductType));
                            licenseInfo.setStrPlatform(cursor.isNull(idxPlatform) ? null : cursor.getString(idxPlatform));
                            licenseInfo.setStrOptions(cursor.isNull(idxOptions) ? null : cursor.getString(idxOptions));
                            // Date columns hold longs that go through DateConverter.toDate; a NULL
                            // column hands null to the converter.
                            licenseInfo.setDtExpirationUtc(DateConverter.toDate(cursor.isNull(idxExpiration) ? null
                                    : Long.valueOf(cursor.getLong(idxExpiration))));
                            licenseInfo.setStrDeviceId(cursor.isNull(idxDeviceId) ? null : cursor.getString(idxDeviceId));
                            licenseInfo.setStrAccessKey(cursor.isNull(idxAccessKey) ? null : cursor.getString(idxAccessKey));
                            licenseInfo.setIntTransferCount(cursor.isNull(idxTransferCount) ? null : Integer.valueOf(cursor.getInt(idxTransferCount)));
                            licenseInfo.setIntMaxTransfer(cursor.isNull(idxMaxTransfer) ? null : Integer.valueOf(cursor.getInt(idxMaxTransfer)));
                            licenseInfo.setDtCreationDateUtc(DateConverter.toDate(cursor.isNull(idxCreationDate) ? null
                                    : Long.valueOf(cursor.getLong(idxCreationDate))));
                            licenseInfo.setDtLastValidationUtc(DateConverter.toDate(cursor.isNull(idxLastValidation) ? null
                                    : Long.valueOf(cursor.getLong(idxLastValidation))));
                            licenseInfo.setIntLicenseStatus(cursor.isNull(idxLicenseStatus) ? null : Integer.valueOf(cursor.getInt(idxLicenseStatus)));
                            licenseInfo.setDtLastExpirationWarningUtc(DateConverter.toDate(cursor.isNull(idxLastWarning) ? null
                                    : Long.valueOf(cursor.getLong(idxLastWarning))));
                        } else {
                            licenseInfo = null;
                        }
                    } finally {
                        // The cursor is closed and the query released in finally, so both happen
                        // even when mapping a column throws.
                        cursor.close();
                        query.release();
                    }
                    // The restore starts only when both a client and a license row exist, using
                    // the client's UUID, the license username and mode 1.
                    if (client != null && licenseInfo != null) {
                        SyncManager.instance.restoreAsync(client.getStrUuid(), licenseInfo.getStrUsername(), 1, new AnalyticsHolder());
                    }
                }
                return;
            }
            default:
                ArrayList pendingViews = (ArrayList) this.target;
                PendingView pendingView = (PendingView) this.argument;
                // The view is bound only if the entry is still pending. Removing it first means a
                // second run for the same entry returns early and binds nothing.
                if (!pendingViews.contains(pendingView)) {
                    return;
                }
                pendingViews.remove(pendingView);
                LayoutOwner owner = pendingView.owner;
                View view = owner.rootView;
                int index = pendingView.index;
                // Binds the owner's root view to the index the pending entry recorded.
                ExceptionFormatter.bind(view, index);
                return;
        }
    }
}
