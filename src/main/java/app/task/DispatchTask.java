/*
 * Packs many small deferred actions into one Runnable: the int kind chosen at construction picks a
 * branch of run(), and the two untyped fields value and target carry that branch's inputs, cast to
 * whatever the branch expects. Most branches walk a chain of callback objects to reach a fragment
 * or activity, then show the String in value as an error dialog, sometimes after resetting UI
 * state first. A few branches do real work: the local license check in kind 2, blocking remote
 * fetches in kinds 13 and 14, and a database insert in kind 16. Kind 0 chains into kind 1 by
 * posting a fresh instance to a Handler.
 */
package app.task;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import app.async.ExceptionFormatter;
import app.async.UiTask;

import app.task2.CallbackHolder;

import app.click.ClickDispatcher;

import app.handlers.ActionRunnable;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblParam;
import com.tallenix.app.db.entity.TblTransaction;
import com.tallenix.app.db.entity.param.ParamGlobal;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;
import com.tallenix.app.ui.event.action.ZenroTraListFragment;
import com.tallenix.app.ui.event.edition.EventEditionFragment;
import com.tallenix.app.ui.lottery.LotteryListFragment;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;

import event.ClickHandler;

import app.sync.SyncManager;
import app.sync.DuplicateFlow;
import app.sync.TransactionSender;
import app.sync.DbTask;
import app.sync.DeviceScanner;

import app.zenrotra.ZenroTraTask;

import app.license.LicenseManager;
import app.license.ResultLoader;

import app.receipt.ReceiptHelper;

import app.databinding.AbstractFormBinding;

import app.data.EntityInsertAdapter;
import app.data.LicenseSyncHelper;
import app.data.ReceiptPrinter;
import tasks.DuplicateEventTask;

import app.callbacks.ActionAdapter;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.DispatchCallback;
import app.callbacks.ToolbarActionAdapter;
import app.callbacks.DrawSupport;
import app.callbacks.TicketSoldRepository;

import app.ui.adapter.EventListConfirmListener;

import lottery.ConfirmClickListener;

import app.util.BindingAdapters;

import util.JsonMapper;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Response;

/**
 * Runnable whose action is selected by {@link #kind}.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch of run(). It is final, so an instance always performs the same action,
     * while value and target can still be reassigned before it runs. Values 0 to 28 have their own
     * cases; any other value, negative included, falls to the default error-dialog branch.
     */
    public final int kind;
    /**
     * Input for the chosen branch, usually the error message String. Its real type depends on
     * kind, and a mismatch fails with ClassCastException when run() casts it.
     */
    public Object value;
    /**
     * The object the branch acts on, or unwraps to find its UI host. Like value, its type is fixed
     * by kind rather than by this declaration.
     */
    public Object target;

    /**
     * Builds a kind-1 task with both fields null. It is only useful once target is set to a
     * ZenroTraTask, as kind 0 does before posting it.
     */
    public DispatchTask() {
        this.kind = 1;
    }

    /**
     * Argument order is value, kind, target.
     */
    public DispatchTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.value = obj;
        this.target = obj2;
    }

    /**
     * The first argument becomes target and the second becomes value, the reverse of the
     * three-argument constructor, so callers must pick the constructor that matches their argument
     * order.
     */
    public DispatchTask(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ZenroTraTask task0 = (ZenroTraTask) this.target;
                try {
                    // call() runs first, and the follow-up is posted only if it returns normally.
                    // An exception skips the post, so kind 1 never runs for a failed task.
                    task0.call();
                    Handler handler0 = (Handler) this.value;
                    // The no-argument constructor yields kind 1, so the posted task runs case 1 on
                    // the Handler's thread with this same ZenroTraTask as target.
                    DispatchTask next = new DispatchTask();
                    next.target = task0;
                    next.value = null;
                    handler0.post(next);
                } catch (Exception e) {
                    // failures of the restore task are ignored
                }
                break;
            case 1:
                ZenroTraTask ertask1 = (ZenroTraTask) this.target;
                CallbackHolder callbackHolder1 = ertask1.host;
                // The view held by the click handler is dismissed before the status is examined,
                // so it closes whether or not a dialog follows.
                ClickHandler clickHandler1 = (ClickHandler) callbackHolder1.secondary;
                ((f.h_2) clickHandler1.view).dismiss();
                // Only an empty status leads to the follow-up dialog, whose callback is a kind-3
                // MultiCallbackAdapter wrapping the same holder. Any non-empty status ends the
                // case after the dismissal.
                if (ertask1.status.isEmpty()) {
                    ZenroTraListFragment zenroTraListFragment = (ZenroTraListFragment) clickHandler1.context;
                    JsonMapper.showDialog(zenroTraListFragment.n(2132017754), zenroTraListFragment.n(2132017756), 4, zenroTraListFragment.j(), zenroTraListFragment.h(), new MultiCallbackAdapter(3, callbackHolder1));
                }
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                TblLicenseInfo tblLicenseInfo = (TblLicenseInfo) this.value;
                // A missing license record, or any status other than 2, skips local validation and
                // just sends message what=1 with a null object to the activity's handler.
                if (tblLicenseInfo == null || tblLicenseInfo.getIntLicenseStatus().intValue() != 2) {
                    int i = MainActivity.DEFAULT_STATE;
                    Handler handler = mainActivity.handler;
                    handler.sendMessage(handler.obtainMessage(1, null));
                } else {
                    LicenseManager licenseManager = LicenseManager.instance;
                    // The client is read before validation so it can be handed to the sync started
                    // at the end.
                    TblClient tblClient = (TblClient) mainActivity.viewModel.clientSource.d();
                    // destroyed is captured here and decides at the end whether LicenseSyncHelper
                    // starts, whatever the outcome of validation.
                    boolean z = mainActivity.destroyed;
                    BasicApp basicApp = licenseManager.app;
                    // In draft mode nothing below runs, neither validation nor sync.
                    if (!licenseManager.isDraft) {
                        // Status 1 is the value written back whenever the key proves invalid or
                        // validation throws.
                        Integer num = 1;
                        if (tblLicenseInfo.getIntLicenseStatus().intValue() == 2) {
                            try {
                                if (tblLicenseInfo.isValidKey()) {
                                    // parseFullKey() may change the status, so it is read again
                                    // afterwards. A status still equal to 2 goes to the
                                    // near-expiry check; anything else is saved and reported.
                                    tblLicenseInfo.parseFullKey();
                                    if (tblLicenseInfo.getIntLicenseStatus().intValue() != 2) {
                                        // For status 3 the expiration date is formatted as
                                        // year/month/day with slashes and inserted into the
                                        // message. Every other new status gets a fixed message.
                                        if (tblLicenseInfo.getIntLicenseStatus().intValue() == 3) {
                                            Date dtExpirationUtc = tblLicenseInfo.getDtExpirationUtc();
                                            // SimpleDateFormat built this way uses the device's
                                            // default time zone, so the printed day can differ
                                            // from the UTC date stored in the record.
                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                            String expiration = simpleDateFormat.format(dtExpirationUtc);
                                            licenseManager.submitLicenseInfo(tblLicenseInfo);
                                            licenseManager.showMessage(String.format(basicApp.getString(2132017468), expiration));
                                        } else {
                                            licenseManager.submitLicenseInfo(tblLicenseInfo);
                                            licenseManager.showMessage(basicApp.getString(2132017478));
                                        }
                                    } else if (tblLicenseInfo.timeToShowAlmostExpiredWarning()) {
                                        // The warning time is stamped before saving, so the stored
                                        // record notes that this warning was shown. The warning is
                                        // then posted to the main looper as a kind-2 DbTask
                                        // carrying the remaining-days message and a second string.
                                        tblLicenseInfo.setDtLastExpirationWarningUtc(new Date());
                                        licenseManager.submitLicenseInfo(tblLicenseInfo);
                                        new Handler(Looper.getMainLooper()).post(new DbTask(licenseManager, String.format(basicApp.getString(2132017462), tblLicenseInfo.getRemainingDaysBeforeExpiration()), basicApp.getString(2132017469), 2));
                                    }
                                } else {
                                    // An invalid key drops the status to 1, saves it and reports
                                    // the access key in the message.
                                    tblLicenseInfo.setIntLicenseStatus(num);
                                    licenseManager.submitLicenseInfo(tblLicenseInfo);
                                    licenseManager.showMessage(String.format(basicApp.getString(2132017496), tblLicenseInfo.getStrAccessKey()));
                                }
                            } catch (Exception e2) {
                                Object[] objArr = new Object[1];
                                // Any exception from validation, including one from
                                // parseFullKey(), leaves the record at status 1 and shows the
                                // formatted exception, prefixed with the label validateLocally().
                                tblLicenseInfo.setIntLicenseStatus(num);
                                licenseManager.submitLicenseInfo(tblLicenseInfo);
                                objArr[0] = ExceptionFormatter.format(e2, new StringBuilder("\nvalidateLocally()\n"), "\n");
                                licenseManager.showMessage(String.format(basicApp.getString(2132017847), objArr));
                            }
                        }
                        if (z) {
                            // The sync receives the record after any status change made above.
                            new LicenseSyncHelper(licenseManager.activity, licenseManager.mainActivity, basicApp).startSync(tblLicenseInfo, tblClient, Boolean.TRUE);
                        }
                    }
                }
                break;
            case 3:
                String msg;
                // Cases 3 to 11, 17, 18 and the default share this pattern: unwrap target to a
                // context or fragment and show value as an error dialog. They differ only in the
                // chain of wrappers they walk.
                msg = (String) this.value;
                // ActionAdapter holds an ActionRunnable, whose activity serves as both context
                // arguments of the dialog.
                MainActivity activity3 = ((ActionRunnable) ((ActionAdapter) this.target).target).activity;
                JsonMapper.showErrorDialog(msg, activity3, activity3);
                break;
            case 4:
                msg = (String) this.value;
                MainActivity activity4 = (MainActivity) ((LotteryRepository) this.target).target;
                JsonMapper.showErrorDialog(msg, activity4, activity4);
                break;
            case 5:
                msg = (String) this.value;
                MainActivity activity5 = (MainActivity) ((LotteryUiHandler) this.target).target;
                JsonMapper.showErrorDialog(msg, activity5, activity5);
                break;
            case 6:
                msg = (String) this.value;
                EventListConfirmListener l = (EventListConfirmListener) ((app.callbacks.DispatchTask) this.target).target;
                JsonMapper.showErrorDialog(msg, l.fragment.j(), l.fragment.h());
                break;
            case 7:
                // Unlike cases 8 to 11, this case dismisses the duplicate-event fragment's
                // progress dialog before showing the error.
                CallbackHolder callback7 = (CallbackHolder) ((FragmentTaskHandler) this.target).payload;
                ((EventDuplicateFragment) ((DuplicateEventTask) ((UiTask) callback7.secondary).payload).fragment).progressDialog.dismiss();
                msg = (String) this.value;
                DuplicateEventTask taskHub7 = (DuplicateEventTask) ((UiTask) callback7.secondary).payload;
                JsonMapper.showErrorDialog(msg, (Context) taskHub7.context, ((EventDuplicateFragment) taskHub7.fragment).h());
                break;
            case 8:
                msg = (String) this.value;
                // Cases 8 to 11 reach the same DuplicateEventTask through ever shorter chains.
                // Case 8 starts from a DispatchCallback, 9 from a callbacks.DispatchTask, 10 from
                // the CallbackHolder itself and 11 from the task directly.
                DuplicateEventTask taskHub8 = (DuplicateEventTask) ((UiTask) ((CallbackHolder) ((app.callbacks.DispatchTask) ((DispatchCallback) this.target).target).target).secondary).payload;
                JsonMapper.showErrorDialog(msg, (Context) taskHub8.context, ((EventDuplicateFragment) taskHub8.fragment).h());
                break;
            case 9:
                msg = (String) this.value;
                DuplicateEventTask taskHub9 = (DuplicateEventTask) ((UiTask) ((CallbackHolder) ((app.callbacks.DispatchTask) this.target).target).secondary).payload;
                JsonMapper.showErrorDialog(msg, (Context) taskHub9.context, ((EventDuplicateFragment) taskHub9.fragment).h());
                break;
            case 10:
                msg = (String) this.value;
                DuplicateEventTask taskHub10 = (DuplicateEventTask) ((UiTask) ((CallbackHolder) this.target).secondary).payload;
                JsonMapper.showErrorDialog(msg, (Context) taskHub10.context, ((EventDuplicateFragment) taskHub10.fragment).h());
                break;
            case 11:
                msg = (String) this.value;
                DuplicateEventTask taskHub11 = (DuplicateEventTask) this.target;
                JsonMapper.showErrorDialog(msg, (Context) taskHub11.context, ((EventDuplicateFragment) taskHub11.fragment).h());
                break;
            case 12:
                ClickHandler clickHandler12 = (ClickHandler) ((CallbackHolder) this.target).secondary;
                // The keyboard is hidden before the dialog opens.
                JsonMapper.hideKeyboard(((ZenroTraListFragment) clickHandler12.context).h());
                JsonMapper.showErrorDialog((String) this.value, ((ZenroTraListFragment) clickHandler12.context).j(), ((ZenroTraListFragment) clickHandler12.context).h());
                break;
            case 13:
                SyncManager syncManager13 = (SyncManager) this.target;
                CallbackHolder callbackHolder13 = (CallbackHolder) this.value;
                // getClass() throws NullPointerException at once if target is null. This happens
                // outside the try block, so that exception leaves run().
                syncManager13.getClass();
                try {
                    // An expired token, checked on the shared ReceiptHelper instance and not on
                    // this manager, triggers login instead of the fetch. The new CallbackHolder
                    // carries kind 13 and the original holder, and no fetch happens in this run.
                    if (ReceiptHelper.thirdInstance.isTokenExpired()) {
                        syncManager13.login(new CallbackHolder(syncManager13, 13, callbackHolder13));
                    } else {
                        // execute() is Retrofit's synchronous call, so this branch blocks its
                        // thread and must not run on the Android main thread.
                        Response mParamApiResponse = syncManager13.unusedApi.getParam("ParamGlobal", syncManager13.licenseNo, syncManager13.token).execute();
                        if (mParamApiResponse.isSuccessful()) {
                            TblParam tblParam = (TblParam) mParamApiResponse.body();
                            // The parameter's JSON string is parsed into ParamGlobal. A null body
                            // or a malformed string throws and lands in the catch below.
                            ParamGlobal paramGlobal = (ParamGlobal) JsonMapper.mapper().fromJson(ParamGlobal.class, tblParam.getStrJsonValue());
                            callbackHolder13.saveParamGlobal(paramGlobal);
                        } else {
                            // An HTTP error is reported through onMessage with the API label and
                            // the error text, and saveParamGlobal is not called.
                            StringBuilder sb = new StringBuilder();
                            sb.append("mParamApi.getParamGlobalValue(): ");
                            sb.append(BindingAdapters.errorMessage(mParamApiResponse));
                            callbackHolder13.onMessage(sb.toString());
                        }
                    }
                } catch (Exception e8) {
                    // The resource format string receives two arguments: the call label and the
                    // formatted exception.
                    callbackHolder13.onMessage(String.format(syncManager13.app.getString(2132017846), "mParamApi.getParamGlobalValue()", ExceptionFormatter.format(e8, new StringBuilder(), "\n")));
                }
                break;
            case 14:
                SyncManager syncManager14 = (SyncManager) this.target;
                CallbackHolder callbackHolder14 = (CallbackHolder) this.value;
                syncManager14.getClass();
                try {
                    // Same token check and login path as kind 13, passing kind 14 instead.
                    if (ReceiptHelper.thirdInstance.isTokenExpired()) {
                        syncManager14.login(new CallbackHolder(syncManager14, 14, callbackHolder14));
                    } else {
                        // This call blocks, as in kind 13. A successful response's body, even a
                        // null one, is passed to onClientSelected.
                        Response mClientApiResponse = syncManager14.eventsApi.getFirstClient(syncManager14.token).execute();
                        if (mClientApiResponse.isSuccessful()) {
                            callbackHolder14.onClientSelected((TblClient) mClientApiResponse.body());
                        } else {
                            StringBuilder sb = new StringBuilder();
                            sb.append("mClientApi.getFirstClient(x): ");
                            sb.append(BindingAdapters.errorMessage(mClientApiResponse));
                            callbackHolder14.onMessage(sb.toString());
                        }
                    }
                } catch (Exception e) {
                    callbackHolder14.onMessage(String.format(syncManager14.app.getString(2132017846), "mClientApi.getFirstClient()", ExceptionFormatter.format(e, new StringBuilder(), "\n")));
                }
                break;
            case 15:
                MainActivity mainActivity15 = ((TransactionSender) this.target).activity;
                // Unlike the plain error cases, value is inserted into a resource format string
                // instead of being shown as it is.
                JsonMapper.showErrorDialog(String.format(mainActivity15.getString(2132017724), (String) this.value), mainActivity15, mainActivity15);
                break;
            case 16:
                TransactionSender transactionSender16 = (TransactionSender) ((DeviceScanner) this.target).listener;
                TblTransaction transaction16 = (TblTransaction) this.value;
                // Nothing is stored or sent when the sender's flag is false.
                if (transactionSender16.flag) {
                    ReceiptPrinter sentTransactionsDao = ((AppDatabase) transactionSender16.callback.payload).receiptPrinter();
                    AppDatabase database16 = (AppDatabase) sentTransactionsDao.primary;
                    // The calls around the insert keep a fixed order: b() and c() come before it,
                    // w() runs only after g() returns, and p() sits in the finally block so it
                    // runs even when the insert throws.
                    database16.b();
                    database16.c();
                    try {
                        ((EntityInsertAdapter) sentTransactionsDao.secondary).g(transaction16);
                        database16.w();
                    } finally {
                        database16.p();
                    }
                    // The next transaction is sent only when retryCount equals 1 and the insert
                    // block completed. An exception from the insert leaves run() before this
                    // point.
                    if (transactionSender16.retryCount == 1) {
                        transactionSender16.sendNextTransaction();
                    }
                }
                break;
            case 17:
                msg = (String) this.value;
                EventEditionFragment fragment17 = (EventEditionFragment) ((FragmentTaskHandler) this.target).payload;
                JsonMapper.showErrorDialog(msg, fragment17.j(), fragment17.h());
                break;
            case 18:
                msg = (String) this.value;
                ClickDispatcher dispatcher18 = (ClickDispatcher) ((DrawSupport) this.target).target;
                JsonMapper.showErrorDialog(msg, ((LotteryListFragment) dispatcher18.target).j(), ((LotteryListFragment) dispatcher18.target).h());
                break;
            case 19:
                // Cases 19 and 20 reset the lottery list in the same way before the error: clear
                // the menu selection, refresh the menu state, dismiss the progress dialog. Case 19
                // reaches the listener through a MultiCallbackAdapter and a UiTask; case 20
                // reaches it through a ToolbarActionAdapter.
                UiTask task19 = (UiTask) ((MultiCallbackAdapter) this.target).target;
                ((ConfirmClickListener) task19.payload).fragment.menuAdapter.clearSelection();
                LotteryListFragment fragment19 = ((ConfirmClickListener) task19.payload).fragment;
                fragment19.updateMenuState(fragment19.menu);
                ((ConfirmClickListener) task19.payload).fragment.progressDialog.dismiss();
                JsonMapper.showErrorDialog((String) this.value, ((ConfirmClickListener) task19.payload).fragment.j(), ((ConfirmClickListener) task19.payload).fragment.h());
                break;
            case 20:
                ConfirmClickListener listener20 = (ConfirmClickListener) ((ToolbarActionAdapter) this.target).target;
                listener20.fragment.menuAdapter.clearSelection();
                LotteryListFragment fragment20 = listener20.fragment;
                fragment20.updateMenuState(fragment20.menu);
                listener20.fragment.progressDialog.dismiss();
                JsonMapper.showErrorDialog((String) this.value, listener20.fragment.j(), listener20.fragment.h());
                break;
            case 21:
                y5.j_2 holder21 = (y5.j_2) this.value;
                Typeface typeface = (Typeface) this.target;
                // The callback is optional; with none registered, the typeface is dropped.
                androidx.core.content.res.ResourcesCompat.FontCallback callback21 = holder21.g_2;
                if (callback21 != null) {
                    callback21.onFontRetrieved(typeface);
                }
                break;
            // Here value is the Consumer and target is the item it receives, the reverse of how
            // most cases use the two fields.
            case 22:
                ((androidx.core.util.Consumer) this.value).accept(this.target);
                break;
            case 23:
                CallbackHolder callback23 = (CallbackHolder) ((TicketSoldRepository) this.target).target;
                LotteryDuplicateFragment fragment23 = (LotteryDuplicateFragment) ((DuplicateFlow) ((UiTask) callback23.secondary).payload).fragment;

                // Cases 23 to 27 share this reset: initialized goes back to false, the form button
                // is re-enabled if the binding exists, then the error is shown. They differ only
                // in how they reach the DuplicateFlow: from a TicketSoldRepository, a
                // TicketSalesDelegate, a FragmentTaskHandler, a CallbackHolder or the flow itself.
                fragment23.initialized = false;
                AbstractFormBinding binding23 = fragment23.binding;
                // A null binding only skips the button; the flag reset and the dialog still
                // happen.
                if (binding23 != null) {
                    binding23.button.setEnabled(true);
                }
                msg = (String) this.value;
                DuplicateFlow duplicateFlow23 = (DuplicateFlow) ((UiTask) callback23.secondary).payload;
                JsonMapper.showErrorDialog(msg, (Context) duplicateFlow23.context, ((LotteryDuplicateFragment) duplicateFlow23.fragment).h());
                break;
            case 24:
                FragmentTaskHandler clickAction24 = (FragmentTaskHandler) ((TicketSalesDelegate) this.target).target;
                LotteryDuplicateFragment fragment24 = (LotteryDuplicateFragment) ((DuplicateFlow) ((UiTask) ((CallbackHolder) clickAction24.payload).secondary).payload).fragment;

                fragment24.initialized = false;
                AbstractFormBinding binding24 = fragment24.binding;
                if (binding24 != null) {
                    binding24.button.setEnabled(true);
                }
                msg = (String) this.value;
                DuplicateFlow duplicateFlow24 = (DuplicateFlow) ((UiTask) ((CallbackHolder) clickAction24.payload).secondary).payload;
                JsonMapper.showErrorDialog(msg, (Context) duplicateFlow24.context, ((LotteryDuplicateFragment) duplicateFlow24.fragment).h());
                break;
            case 25:
                CallbackHolder callback25 = (CallbackHolder) ((FragmentTaskHandler) this.target).payload;
                LotteryDuplicateFragment fragment25 = (LotteryDuplicateFragment) ((DuplicateFlow) ((UiTask) callback25.secondary).payload).fragment;

                fragment25.initialized = false;
                AbstractFormBinding binding25 = fragment25.binding;
                if (binding25 != null) {
                    binding25.button.setEnabled(true);
                }
                msg = (String) this.value;
                DuplicateFlow duplicateFlow25 = (DuplicateFlow) ((UiTask) callback25.secondary).payload;
                JsonMapper.showErrorDialog(msg, (Context) duplicateFlow25.context, ((LotteryDuplicateFragment) duplicateFlow25.fragment).h());
                break;
            case 26:
                UiTask task26 = (UiTask) ((CallbackHolder) this.target).secondary;
                LotteryDuplicateFragment fragment26 = (LotteryDuplicateFragment) ((DuplicateFlow) task26.payload).fragment;

                fragment26.initialized = false;
                AbstractFormBinding binding26 = fragment26.binding;
                if (binding26 != null) {
                    binding26.button.setEnabled(true);
                }
                msg = (String) this.value;
                DuplicateFlow duplicateFlow26 = (DuplicateFlow) task26.payload;
                JsonMapper.showErrorDialog(msg, (Context) duplicateFlow26.context, ((LotteryDuplicateFragment) duplicateFlow26.fragment).h());
                break;
            case 27:
                DuplicateFlow duplicateFlow27 = (DuplicateFlow) this.target;
                LotteryDuplicateFragment fragment27 = (LotteryDuplicateFragment) duplicateFlow27.fragment;

                fragment27.initialized = false;
                AbstractFormBinding binding27 = fragment27.binding;
                if (binding27 != null) {
                    binding27.button.setEnabled(true);
                }
                JsonMapper.showErrorDialog((String) this.value, (Context) duplicateFlow27.context, fragment27.h());
                break;
            // Here value is a callbacks.DispatchTask handed to the loader, not a message string.
            case 28:
                ((ResultLoader) this.target).handleResult((app.callbacks.DispatchTask) this.value);
                break;
            default:
                // Every kind outside 0 to 28 ends up here. target must then be a LicenseManager,
                // whose two activity references serve as the dialog's context arguments.
                msg = (String) this.value;
                LicenseManager licenseManagerDefault = (LicenseManager) this.target;
                JsonMapper.showErrorDialog(msg, licenseManagerDefault.activity, licenseManagerDefault.mainActivity);
                break;
        }
    }
}
