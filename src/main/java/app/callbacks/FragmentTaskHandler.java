/*
 * Routes callbacks from many unrelated sources through one class: each instance pairs a kind
 * number with a payload object, and each callback method casts the payload to the type it expects.
 * onMessage, onDone, showDialog and onTicketCountChanged switch on kind to serve several callers,
 * while the other methods assume a single payload type such as DrawViewModel,
 * ExtendedFloatingActionButton, AppDatabase or ProfileInstallReceiver. Most UI branches either
 * post work through runOnUiThread on the object returned by a fragment's h() or push UiEvent
 * objects into a view model's messages. Because every branch casts blindly, the kind and payload
 * given to the constructor must match, or the first callback fails with ClassCastException.
 */
package app.callbacks;

import android.app.Dialog;
import android.database.Cursor;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.floatingactionbutton.ExtendedFabAccess;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tallenix.app.action.ActionListener;
import app.async.ExceptionFormatter;
import app.async.UiTask;
import callback.ConfirmListener;
import callback.ProgressListener;
import app.data.ReceiptPrinter;
import tasks.DuplicateEventTask;
import app.data.CallbackDispatcher;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTransaction;
import app.handlers.IntCallback;
import app.handlers.MainViewModel;
import app.license.CallbackRunner;
import app.license.LicenseManager;
import app.licensing.LotteryMenuItem;
import app.listener.ExtendedTransferListener;
import app.lottery.sales.DispatchTask;
import app.lottery.sales.TicketViewModel;
import app.lottery.ui.DrawViewModel;
import com.tallenix.app.model.dao.LotteryAndTicketSold;
import com.tallenix.app.model.dao.TblEventEx;
import app.receipt.TicketsDialogRunnable;
import app.sync.DuplicateFlow;
import app.task2.CallbackHolder;
import dialog.AlertDialogBuilder;
import app.ui.callback.EventCallback;
import com.tallenix.app.ui.event.EventListFragment;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;
import com.tallenix.app.ui.event.edition.EventEditionFragment;
import com.tallenix.app.ui.lottery.LotteryListFragment;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment;
import app.ui.lotterystatus.LotteryStatusClickListener;
import app.events.UiEvent;
import app.util.CompatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.function.Consumer;

import o1.n_2;

import z0.w_2;

public final class FragmentTaskHandler implements ProgressListener, ConfirmListener, EventCallback, ActionListener, ExtendedTransferListener, IntCallback, m1.d_2, y3.g {

    /**
     * Selects the branch in every method that switches on it; methods without a switch ignore it.
     */
    public final int kind;
    /**
     * Untyped target of every callback; its runtime type must match what the branch for kind casts
     * it to.
     */
    public final Object payload;

    /**
     * Both fields are final, so one instance is bound to one kind and payload for its whole life.
     */
    public FragmentTaskHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public static FragmentTaskHandler sharedInstance;

    private final void reset(int resourceId) {

    }

    @Override
    public void onMessage(String message) {
        // Kinds 2 and 5 reach the fragment through the same CallbackHolder, UiTask and task chain,
        // differing only in task and fragment type; both keep the message and hand it to the UI
        // thread.
        switch (this.kind) {
            case 2:
                ((EventDuplicateFragment) ((DuplicateEventTask) ((UiTask) ((CallbackHolder) this.payload).secondary).payload).fragment).h()
                        .runOnUiThread(new app.task.DispatchTask(this, message, 7, false));
                return;
            case 3:
                ((EventEditionFragment) this.payload).h().runOnUiThread(new app.task.DispatchTask(this, message, 17, false));
                return;
            case 5:
                ((LotteryDuplicateFragment) ((DuplicateFlow) ((UiTask) ((CallbackHolder) this.payload).secondary).payload).fragment).h()
                        .runOnUiThread(new app.task.DispatchTask(this, message, 25, false));
                return;
            case 6:
                LicenseManager licenseManager = (LicenseManager) this.payload;
                // The resource string is used as a format pattern, with the formatted error
                // (tagged with the updateSetUsernameAsync name) as its single argument.
                licenseManager.showMessage(String.format(licenseManager.app.getString(2132017847), ExceptionFormatter.format("\nupdateSetUsernameAsync()\n", message)));
                return;
            case 8:
                AlertDialogBuilder task = (AlertDialogBuilder) this.payload;
                ((LotteryEditionTicketsFragment) ((TicketActionHandler) task.source).target).h().runOnUiThread(new CallbackRunner(task, 17, message));
                return;
            case 10:
                // Posted directly to the view model instead of a UI thread, since the event
                // travels through messages.i.
                UiEvent messageEvent = new UiEvent(4, message);
                ((TicketViewModel) this.payload).messages.i(messageEvent);
                return;
            // Every kind not listed above lands here and must carry a LotteryStatusClickListener;
            // the message text is not passed on in this branch.
            default:
                ((LotteryStatusClickListener) this.payload).fragment.h().runOnUiThread(new DispatchTask(8, this));
                return;
        }
    }

    @Override
    public void onDone() {
        // Kinds 2 and 3 handle completion for duplicate and edition flows; any other kind assumes
        // a LotteryStatusClickListener payload.
        switch (this.kind) {
            case 2:
                CallbackHolder holder = (CallbackHolder) this.payload;
                EventDuplicateFragment fragment = (EventDuplicateFragment) ((DuplicateEventTask) ((UiTask) holder.secondary).payload).fragment;
                // Counters are updated before updateProgress runs, so the progress shown already
                // includes this finished item; for example currentIndex 2 becomes 3.
                fragment.currentIndex = fragment.currentIndex.intValue() + 1;
                EventDuplicateFragment fragment1 = (EventDuplicateFragment) ((DuplicateEventTask) ((UiTask) holder.secondary).payload).fragment;
                int lotteryCount = fragment1.duplicatedLotteryCount;
                // Adds the lottery count of the event just duplicated to the running total, e.g. a
                // total of 5 plus an event with 3 lotteries gives 8.
                fragment1.duplicatedLotteryCount = ((TblEventEx) ((DuplicateEventTask) ((UiTask) holder.secondary).payload).event).intLotteryCount.intValue() + lotteryCount;
                EventDuplicateFragment.updateProgress((EventDuplicateFragment) ((DuplicateEventTask) ((UiTask) holder.secondary).payload).fragment);
                return;
            case 3:
                ((EventEditionFragment) this.payload).h().runOnUiThread(new UiTask(6, this));
                return;
            default:
                // Reads the lottery currently held by the status view model, then asks
                // ReceiptPrinter to update its status with status value 1, its consumed time, the
                // current date and Boolean.FALSE; the result comes back through a
                // TicketSalesDelegate of kind 11 bound to this handler.
                TblLottery lottery = (TblLottery) ((LotteryStatusClickListener) this.payload).fragment.lotteryStatusViewModel.lotteryLiveData.d();
                ReceiptPrinter instance = ReceiptPrinter.instance;
                TicketSalesDelegate callback = new TicketSalesDelegate(11, this);
                instance.updateLotteryStatus(lottery, 1, lottery.getIntConsumedTimeMs(), new Date(), Boolean.FALSE, callback);
                return;
        }
    }

    /**
     * Posts a fixed event of code 3 to the draw view model's messages.
     */
    @Override
    public void onStart() {
        ((DrawViewModel) this.payload).messages.i(new UiEvent(3, ""));
    }

    /**
     * Reads every row of TblTransaction, oldest creation date first, into a list of TblTransaction
     * entities; the payload must be an AppDatabase.
     */
    public ArrayList loadTransactions() {
        AppDatabase database = (AppDatabase) this.payload;
        ReceiptPrinter dao = database.receiptPrinter();

        n_2 _statement = n_2.a(0, "SELECT * FROM TblTransaction ORDER BY dtCreationDateUtc");

        int _cursorIndexOfStrUuid;
        int _cursorIndexOfStrLicenseNo;
        int _cursorIndexOfStrDeviceId;
        int _cursorIndexOfStrUserId;
        int _cursorIndexOfStrOperType;
        int _cursorIndexOfStrSubOperType;
        int _cursorIndexOfStrElementType;
        int _cursorIndexOfIntVersion;
        int _cursorIndexOfStrJsonOldValues;
        int _cursorIndexOfStrJsonNewValues;
        int _cursorIndexOfDtCreationDateUtc;
        int _cursorIndexOfStrComment;

        // The query runs against the database held by the dao's primary field, not directly
        // against the payload.
        AppDatabase db = (AppDatabase) dao.primary;
        db.b();
        Cursor _cursor = z7.l_2.L(db, _statement);

        try {
            // Column positions are looked up once by name, so the row loop works with plain
            // indexes.
            _cursorIndexOfStrUuid = z7.d_2.M(_cursor, "strUuid");
            _cursorIndexOfStrLicenseNo = z7.d_2.M(_cursor, "strLicenseNo");
            _cursorIndexOfStrDeviceId = z7.d_2.M(_cursor, "strDeviceId");
            _cursorIndexOfStrUserId = z7.d_2.M(_cursor, "strUserId");
            _cursorIndexOfStrOperType = z7.d_2.M(_cursor, "strOperType");
            _cursorIndexOfStrSubOperType = z7.d_2.M(_cursor, "strSubOperType");
            _cursorIndexOfStrElementType = z7.d_2.M(_cursor, "strElementType");
            _cursorIndexOfIntVersion = z7.d_2.M(_cursor, "intVersion");
            _cursorIndexOfStrJsonOldValues = z7.d_2.M(_cursor, "strJsonOldValues");
            _cursorIndexOfStrJsonNewValues = z7.d_2.M(_cursor, "strJsonNewValues");
            _cursorIndexOfDtCreationDateUtc = z7.d_2.M(_cursor, "dtCreationDateUtc");
            _cursorIndexOfStrComment = z7.d_2.M(_cursor, "strComment");

            // Sized from the cursor row count, so the list needs no regrowth while filling.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            
            while(_cursor.moveToNext()) {
                // Each nullable column is read as null when the cell is SQL NULL, and only
                // otherwise through getString or getInt, so empty cells never turn into 0 or an
                // empty string.
                final String _tmpStrLicenseNo;
                if (_cursor.isNull(_cursorIndexOfStrLicenseNo)) {
                    _tmpStrLicenseNo = null;
                } else {
                    _tmpStrLicenseNo = _cursor.getString(_cursorIndexOfStrLicenseNo);
                }

                final String _tmpStrDeviceId;
                if (_cursor.isNull(_cursorIndexOfStrDeviceId)) {
                    _tmpStrDeviceId = null;
                } else {
                    _tmpStrDeviceId = _cursor.getString(_cursorIndexOfStrDeviceId);
                }

                final String _tmpStrUserId;
                if (_cursor.isNull(_cursorIndexOfStrUserId)) {
                    _tmpStrUserId = null;
                } else {
                    _tmpStrUserId = _cursor.getString(_cursorIndexOfStrUserId);
                }

                final String _tmpStrOperType;
                if (_cursor.isNull(_cursorIndexOfStrOperType)) {
                    _tmpStrOperType = null;
                } else {
                    _tmpStrOperType = _cursor.getString(_cursorIndexOfStrOperType);
                }

                final String _tmpStrSubOperType;
                if (_cursor.isNull(_cursorIndexOfStrSubOperType)) {
                    _tmpStrSubOperType = null;
                } else {
                    _tmpStrSubOperType = _cursor.getString(_cursorIndexOfStrSubOperType);
                }

                final String _tmpStrElementType;
                if (_cursor.isNull(_cursorIndexOfStrElementType)) {
                    _tmpStrElementType = null;
                } else {
                    _tmpStrElementType = _cursor.getString(_cursorIndexOfStrElementType);
                }

                final Integer _tmpIntVersion;
                if (_cursor.isNull(_cursorIndexOfIntVersion)) {
                    _tmpIntVersion = null;
                } else {
                    _tmpIntVersion = _cursor.getInt(_cursorIndexOfIntVersion);
                }
                
                final String _tmpStrJsonOldValues;
                if (_cursor.isNull(_cursorIndexOfStrJsonOldValues)) {
                    _tmpStrJsonOldValues = null;
                } else {
                    _tmpStrJsonOldValues = _cursor.getString(_cursorIndexOfStrJsonOldValues);
                }

                final String _tmpStrJsonNewValues;
                if (_cursor.isNull(_cursorIndexOfStrJsonNewValues)) {
                    _tmpStrJsonNewValues = null;
                } else {
                    _tmpStrJsonNewValues = _cursor.getString(_cursorIndexOfStrJsonNewValues);
                }

                final String _tmpStrComment;
                if (_cursor.isNull(_cursorIndexOfStrComment)) {
                    _tmpStrComment = null;
                } else {
                    _tmpStrComment = _cursor.getString(_cursorIndexOfStrComment);
                }

                // Ten columns go through the constructor; strUuid and the creation date are set
                // afterwards through setters.
                final TblTransaction _item = new TblTransaction(_tmpStrLicenseNo,_tmpStrDeviceId,_tmpStrUserId,_tmpStrOperType,_tmpStrSubOperType,_tmpStrElementType,_tmpIntVersion,_tmpStrJsonOldValues,_tmpStrJsonNewValues,_tmpStrComment);

                final String _tmpStrUuid;

                if (_cursor.isNull(_cursorIndexOfStrUuid)) {
                    _tmpStrUuid = null;
                } else {
                    _tmpStrUuid = _cursor.getString(_cursorIndexOfStrUuid);
                }

                _item.setStrUuid(_tmpStrUuid);

                final Long _tmp;

                if (_cursor.isNull(_cursorIndexOfDtCreationDateUtc)) {
                    _tmp = null;
                } else {
                    // The creation date is stored as a long and converted to a Date by
                    // CompatUtils.toDate, with a null cell passed through as null.
                    _tmp = _cursor.getLong(_cursorIndexOfDtCreationDateUtc);
                }

                _item.setDtCreationDateUtc(CompatUtils.toDate(_tmp));

                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.C();
        }
    }

    /**
     * onSuccess, onFailure and onError forward unchanged to the draw view model; errors go to a
     * separate errors stream instead of messages.
     */
    @Override
    public void onSuccess(UiEvent event) {
        ((DrawViewModel) this.payload).messages.i(event);
    }

    @Override
    public void onFailure(UiEvent event) {
        ((DrawViewModel) this.payload).messages.i(event);
    }

    /**
     * Returns the button's measured height, so it is only meaningful after the view has been
     * measured.
     */
    @Override
    public int g() {
        return ((ExtendedFloatingActionButton) this.payload).getMeasuredHeight();
    }

    /**
     * The selected client is not used; selection only triggers a license check whose result
     * returns through a TicketSalesDelegate of kind 5.
     */
    @Override
    public void onClientSelected(TblClient client) {
        ((LotteryDuplicateFragment) ((DuplicateFlow) ((UiTask) ((CallbackHolder) this.payload).secondary).payload).fragment).lotteryViewModel.checkLicense(new TicketSalesDelegate(5, this));
    }

    @Override
    public int i() {
        return ExtendedFabAccess.extendedPaddingEnd((ExtendedFloatingActionButton) this.payload);
    }

    @Override
    public void onError(String[] errors) {
        ((DrawViewModel) this.payload).errors.i(errors);
    }

    @Override
    public int k() {
        return ExtendedFabAccess.extendedPaddingStart((ExtendedFloatingActionButton) this.payload);
    }

    @Override
    public void l() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onConfirm2(UiEvent event, Consumer callback) {
        DrawViewModel viewModel = (DrawViewModel) this.payload;
        viewModel.pendingAction = callback;
        viewModel.messages.i(event);
    }

    @Override
    public void onRetry(UiEvent event) {

    }

    /**
     * Content width with the normal horizontal padding swapped for the extended padding: with
     * measured width 200, padding 16 on each side and extended padding 24 on each side, the result
     * is 200 - 16 - 16 + 24 + 24 = 216.
     */
    @Override
    public int o() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.payload;
        return button.getMeasuredWidth() - button.getPaddingStart() - button.getPaddingEnd() + ExtendedFabAccess.extendedPaddingStart(button) + ExtendedFabAccess.extendedPaddingEnd(button);
    }

    @Override
    public void onCancel() {}

    /**
     * Turns a profile installer result code into its name, logs it, and stores the code on the
     * receiver; an unlisted code logs an empty name but is still stored.
     */
    @Override
    public void p(int resultCode, Object data) {
        String resultName;
        switch (resultCode) {
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            default:
                resultName = "";
        }

        // Failures carry the causing exception in the data argument.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must hold
            // the exception for those codes; for example code 7 logs RESULT_IO_EXCEPTION with its
            // stack trace.
            Log.e("ProfileInstaller", resultName, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", resultName);
        }

        ((ProfileInstallReceiver) this.payload).setResultCode(resultCode);
    }

    @Override
    public ViewGroup.LayoutParams q() {
        // Both dimensions are -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Opens a context menu dialog for the item with the given uuid: kind 1 handles the event list,
     * every other kind the lottery list. Nothing happens unless the fragment is at least STARTED,
     * so no dialog is shown on a fragment that is stopped or being destroyed.
     */
    public void showDialog(final String uuid) {
        switch (this.kind) {
            case 1:
                EventListFragment fragment2 = (EventListFragment) this.payload;

                if (fragment2.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                    TblEventEx clickItem = null;

                    fragment2.selected_uuid = uuid;
                    // The popup view is detached from its previous parent first, because
                    // setContentView below would fail on a view that still has a parent.
                    if (fragment2.dialog != null && fragment2.popupView != null && fragment2.popupView.getParent() != null) {
                        ((ViewGroup) fragment2.popupView.getParent()).removeView(fragment2.popupView);
                    }

                    if ((fragment2.itemList != null) && (fragment2.events != null)) {
                        // Linear search for the first event whose uuid equals the selected one; if
                        // none matches, the menu items keep their previous enabled states.
                        for (Object element : fragment2.events) {
                            TblEventEx item = (TblEventEx) element;
                            if (item.getStrUuid().equals(fragment2.selected_uuid)) {
                                clickItem = item;
                                break;
                            }
                        }

                        if (clickItem != null) {
                            LotteryMenuItem newItem = fragment2.findListItem(2131362092);
                            LotteryMenuItem editItem = fragment2.findListItem(2131362095);
                            LotteryMenuItem deleteItem = fragment2.findListItem(2131362091);

                            if ((deleteItem != null) && (editItem != null)) {
                                // An event with no started lotteries (null or 0) can be edited and
                                // deleted; once any lottery has started, edit and delete are
                                // disabled. The item held in newItem follows the same license rule
                                // in both cases: enabled only when license info exists and is not
                                // a trial edition.
                                if (((clickItem.intStartedLotteryCount == null) || (clickItem.intStartedLotteryCount == 0))) {
                                    newItem.enabled =
                                            (fragment2.theInfo != null) &&
                                                    (!fragment2.theInfo.isTrialEdition());

                                    editItem.enabled =
                                            (fragment2.theInfo != null) &&
                                                    (!fragment2.theInfo.isTrialEdition());

                                    deleteItem.enabled = true;
                                } else {
                                    newItem.enabled =
                                            (fragment2.theInfo != null) &&
                                                    (!fragment2.theInfo.isTrialEdition());
                                    editItem.enabled = false;
                                    deleteItem.enabled = false;
                                }
                            }
                        }
                    }

                    // A new Dialog is created on each call and replaces the one in the field,
                    // reusing the same popup view as its content.
                    fragment2.dialog =
                            new Dialog(fragment2.h());

                    fragment2.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    fragment2.dialog.setContentView(fragment2.popupView);
                    fragment2.dialog.show();
                }
                return;
            default:
                LotteryListFragment fragment = (LotteryListFragment) this.payload;

                if (fragment.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                    LotteryAndTicketSold clickItem = null;

                    fragment.selectedUuid = uuid;
                    if (fragment.dialog != null && fragment.inflatedView != null && fragment.inflatedView.getParent() != null) {
                        ((ViewGroup) fragment.inflatedView.getParent()).removeView(fragment.inflatedView);
                    }

                    if ((fragment.menuItems != null) && (fragment.lotteries != null)) {
                        // Same first-match search as the event branch, keyed on selectedUuid.
                        for (Object element : fragment.lotteries) {
                            LotteryAndTicketSold item = (LotteryAndTicketSold) element;
                            if (item.getStrUuid().equals(fragment.selectedUuid)) {
                                clickItem = item;
                                break;
                            }
                        }

                        if (clickItem != null) {
                            LotteryMenuItem viewItem = fragment.findMenuItemById(2131362109);
                            LotteryMenuItem drawItem = fragment.findMenuItemById(2131362104);
                            LotteryMenuItem deleteItem = fragment.findMenuItemById(2131362106);

                            if ((viewItem != null) && (drawItem != null) && (deleteItem != null)) {
                                // All three items start enabled and the status switch below only
                                // turns items off; a status not listed, such as 3, leaves all
                                // three enabled.
                                viewItem.enabled = true;
                                drawItem.enabled = true;
                                deleteItem.enabled = true;

                                switch (clickItem.getIntStatus()) {
                                    case 0:
                                        drawItem.enabled = false;
                                        break;
                                    case 1:
                                    // Statuses 1 and 2 disable view, draw and delete together,
                                    // while 0 and 4 disable only the draw item.
                                    case 2:
                                        viewItem.enabled = false;
                                        drawItem.enabled = false;
                                        deleteItem.enabled = false;
                                        break;
                                    case 4:
                                        drawItem.enabled = false;
                                        break;
                                }
                            }
                        }
                    }

                    fragment.dialog = new Dialog(fragment.h());
                    fragment.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    fragment.dialog.setContentView(fragment.inflatedView);
                    fragment.dialog.show();
                }
                return;
        }
    }

    /**
     * Prints tickets for the given clients using the lottery, license and client currently held by
     * the view models; the payload must be a TicketViewModel.
     */
    public void submitList(ArrayList clients) {
        TicketViewModel ticketViewModel = (TicketViewModel) this.payload;

        MainViewModel viewModel = ticketViewModel.viewModel;

        // An empty client list posts a code 13 event carrying a CallbackDispatcher with a string
        // resource and returns without printing.
        if (clients.isEmpty()) {
            ticketViewModel.messages.i(new UiEvent(13, new CallbackDispatcher(null, Integer.valueOf(2132017293), new Object[0], 18), null));
            return;
        }

        // The price passed on is computed from pendingCount, so it covers the tickets pending in
        // the view model rather than the number of clients.
        ticketViewModel.printClientTickets(clients, ticketViewModel.event, (TblLottery) ticketViewModel.lottery.d(), (TblLicenseInfo) viewModel.licenseLive.d(), (TblClient) viewModel.clientSource.d(), ticketViewModel.getTicketPrice(ticketViewModel.pendingCount), Boolean.TRUE);
    }

    /**
     * The result value is ignored; any result just clears the sales view model's message.
     */
    @Override
    public void onResult(int result) {
        ((LotteryTicketSalesEditFragment) this.payload).salesViewModel.clearMessage();
    }

    @Override
    public void onTicketCountChanged(int count) {
        // Kind 6 ignores the count; every other kind needs an AlertDialogBuilder whose source is a
        // TicketActionHandler targeting a LotteryEditionTicketsFragment.
        switch (this.kind) {
            case 6:
                break;
            default:
                AlertDialogBuilder task = (AlertDialogBuilder) this.payload;
                w_2 fragment = (LotteryEditionTicketsFragment) ((TicketActionHandler) task.source).target;

                // A positive count runs TicketsDialogRunnable variant 0 on the UI thread; zero or
                // a negative count runs variant 1.
                if (count > 0) {
                    fragment.h().runOnUiThread(new TicketsDialogRunnable(task, 0));
                } else {
                    fragment.h().runOnUiThread(new TicketsDialogRunnable(task, 1));
                }
                break;
        }
    }
}
