/*
 * Performs one of many UI follow-up actions, picked by taskId, on a payload whose expected type
 * differs per id. Each branch casts the payload, often through several nested holders, so an id
 * paired with the wrong payload fails with ClassCastException. Some branches read a parent UiTask
 * back out of a holder (3, 8, 11, 12). Others pass this instance into new callback objects (4, 9,
 * 13, 17, 26), so payloads can carry earlier tasks. Most branches touch toasts, dialogs, live data
 * or navigation.
 */
package app.async;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.tallenix.app.BasicApp;
import com.tallenix.app.R;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.model.dao.LotteryDuplicateInfo;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;
import com.tallenix.app.ui.event.edition.EventEditionFragment;
import com.tallenix.app.ui.lottery.LotteryListFragment;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;
import com.tallenix.app.ui.lottery.draw.LotteryDrawTicketFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import alert.AlertParams;
import f.Dialog2;
import dialog.AlertDialogBuilder;
import app.callbacks.DispatchCallback;
import app.callbacks.DispatchTask;
import app.callbacks.DrawSupport;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;
import app.callbacks.ToolbarActionAdapter;
import app.click.ClickDispatcher;
import app.click.PostedRunnable;
import app.data.CallbackDispatcher;
import app.data.EventRepository;
import app.data.ObjectHolder;
import app.data.ReceiptPrinter;
import app.data.TicketTaskHub;
import tasks.DuplicateEventTask;
import app.handlers.MessageDispatchHandler;
import util.JsonMapper;
import app.license.ActionAdapter;
import app.license.LicenseManager;
import app.license.LicenseRenameSequencer;
import app.license.LicenseSyncController;
import app.license.LicenseSyncThread;
import app.license.ResultLoader;
import app.license.SequencerThread;
import app.license.StatusListener;
import app.license.TicketState;
import app.lottery.ui.DrawResultFragment;
import app.receipt.BackgroundTask;
import app.receipt.LotteryEditionViewModel;
import app.receipt.ReceiptHelper;
import app.sync.DeviceScanner;
import app.sync.DuplicateFlow;
import app.sync.SyncManager;
import app.ui.adapter.EventListAdapter;
import app.ui.adapter.EventListConfirmListener;
import fragments.BaseFragment;
import pager.RefreshableFragment;
import lottery.ConfirmClickListener;
import event.EventQueryState;
import app.util.AppUtils;
import app.task2.CallbackHolder;

/**
 * Runs one of several UI actions on its payload, chosen by the task id.
 */
public final class UiTask implements Runnable {

    /**
     * Selects the switch branch. Any id without its own case, including negative ones, runs the
     * default branch.
     */
    public final int taskId;
    /**
     * Its required type depends on taskId. It is final, so each instance always performs the same
     * action on the same object.
     */
    public final Object payload;

    public UiTask(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Every branch ends in break, so exactly one action runs per call.
        switch(this.taskId) {
            case 0:
                // Known failures when the host is already saved or gone are ignored.
                try {
                    ((android.app.Activity) this.payload).onBackPressed();
                } catch (IllegalStateException e) {
                    // Only this exact state-loss message is swallowed. Any other
                    // IllegalStateException, or the same failure with different wording, is
                    // rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException is ignored only when its message matches the missing
                    // fragment host handler text word for word; every other one propagates.
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                break;
            case 1: {
                RefreshableFragment fragment = (RefreshableFragment) this.payload;
                        // The flag is cleared before refresh() is called, so the refresh runs with
                        // it already false.
                        fragment.refreshing = false;
                        fragment.refresh();
                break;
            }
            case 2: {
                EventListConfirmListener listener = (EventListConfirmListener) ((DispatchTask) this.payload).target;
                            BaseFragment fragment = listener.fragment;
                            Toast toast;
                            // The listener's flag picks which of two string resources the long
                            // toast shows, on the host's application context.
                            if (listener.flag) {
                                toast = Toast.makeText(fragment.getHostActivity().getApplicationContext(), 2132017403, Toast.LENGTH_LONG);
                            } else {
                                toast = Toast.makeText(fragment.getHostActivity().getApplicationContext(), 2132017407, Toast.LENGTH_LONG);
                            }
                            toast.show();
                            break;
            }
            case 3: {
                UiTask parent = (UiTask) ((CallbackHolder) this.payload).secondary;
                            // The remaining count is allowed minus used, taken from the duplicate
                            // model's current client. For example, 12 allowed and 9 used gives 3.
                            // A null client value throws NullPointerException here.
                            int remaining = ((TblClient) ((EventDuplicateFragment)((DuplicateEventTask)parent.payload).fragment).duplicateModel.clientSource.getValue()).getIntNbrLotteryAllowed() - ((TblClient) ((EventDuplicateFragment)((DuplicateEventTask)parent.payload).fragment).duplicateModel.clientSource.getValue()).getIntNbrLotteryUsed();
                            // A warning appears only when 10 or fewer remain; 11 or more shows
                            // nothing.
                            if (remaining <= 10) {
                                String message;
                                // 0 and 1 use fixed messages. Any other value up to 10 is
                                // formatted into a third message, for example 3 fills its
                                // placeholder with 3. A negative count, when used exceeds allowed,
                                // also reaches that third branch.
                                if (remaining == 0) {
                                    message = String.format(((Context) ((DuplicateEventTask)parent.payload).context).getString(2132017532));
                                } else if (remaining == 1) {
                                    message = String.format(((Context) ((DuplicateEventTask)parent.payload).context).getString(2132017527));
                                } else {
                                    message = String.format(((Context) ((DuplicateEventTask)parent.payload).context).getString(2132017506), remaining);
                                }
                                JsonMapper.showAlertDialog(message, ((Context) ((DuplicateEventTask)parent.payload).context).getString(2132017469), Integer.valueOf(1), (Context) ((DuplicateEventTask)parent.payload).context, ((EventDuplicateFragment)((DuplicateEventTask)parent.payload).fragment).h(), null);
                            }
                break;
            }
            case 4: {
                // The repository's transaction sink is assumed to be a DeviceScanner whose address
                // is a Handler. A PostedRunnable wrapping the scanner is queued on it before the
                // duplication starts.
                DeviceScanner scanner = (DeviceScanner) EventRepository.getInstance().transactionSink;
                    ((Handler) scanner.address).post(new PostedRunnable(2, 3, scanner));
                    DuplicateEventTask hub = (DuplicateEventTask) this.payload;
                    AlertDialogBuilder builder = new AlertDialogBuilder(((EventDuplicateFragment)hub.fragment).getContext());
                    AlertParams params = (AlertParams) builder.params;
                    // The dialog cannot be cancelled, has no cancel listener and inflates a fixed
                    // layout. It is created but not shown here, and is handed to the sequencer
                    // inside a CallbackHolder with this task.
                    params.cancelable = false;
                    params.onCancelListener = null;
                    params.layoutId = 2131558464;
                    Dialog2 dialog = builder.create();
                    LicenseRenameSequencer sequencer = new LicenseRenameSequencer((Context) hub.context, new CallbackHolder(this, 10, dialog));
                    LotteryDuplicateInfo info = (LotteryDuplicateInfo) hub.info;
                    BasicApp application = (BasicApp) ((EventDuplicateFragment)hub.fragment).requireActivity().getApplication();
                    // Null is passed for the lottery list, whereas case 13 passes the flow's
                    // lotteries. The database is obtained from the application and its callback
                    // holder.
                    sequencer.duplicate(info, null, AppDatabase.getDatabase(application, application.callbackHolder));
                break;
            }
            case 5: {
                EventQueryState state = (EventQueryState) this.payload;
                    SyncManager manager = SyncManager.instance;
                    ToolbarActionAdapter adapter = new ToolbarActionAdapter(3, state);
                    // Calling getClass fails fast with NullPointerException when no SyncManager
                    // instance is set.
                    manager.getClass();
                    try {
                        // If the token has expired, a login runs first with a CallbackHolder
                        // wrapping the adapter. Otherwise events are restored directly through the
                        // adapter.
                        boolean expired = ReceiptHelper.thirdInstance.isTokenExpired();
                        if (expired) {
                            manager.login(new CallbackHolder(manager, 15, adapter));
                        } else {
                            manager.restoreEvents(adapter);
                        }
                    } catch (Exception e) {
                        // Any exception, including one from the token check, becomes a message
                        // naming the API call, followed by the stack trace joined with newlines.
                        // The message is stored on the query state, then its live data is set to
                        // null, which notifies observers. LiveData.setValue requires the main
                        // thread.
                        String message = String.format(manager.app.getString(2132017846), "mEventApi.getEventsByLicenseNo", ExceptionFormatter.appendTrace(e, new StringBuilder(), "\n"));
                        EventQueryState target = (EventQueryState) adapter.target;
                        target.errorMessage = message;
                        target.liveData.setValue(null);
                    }
                break;
            }
            case 6: {
                EventEditionFragment fragment = (EventEditionFragment) ((FragmentTaskHandler) this.payload).payload;
                            // A long confirmation toast is shown on the application context, then
                            // the MainActivity host navigates up. callerId is unboxed, so a null
                            // value throws.
                            Toast.makeText(fragment.h().getApplicationContext(), 2132017158, Toast.LENGTH_LONG).show();
                            if (fragment.callerId.intValue() == R.id.nav_configEventFragment) {
                                ((MainActivity)fragment.requireActivity()).navigateUp();
                            } else {
                                ((MainActivity)fragment.requireActivity()).navigateUp();
                            }
                break;
            }
            case 7: {
                // Opens the lottery editor with an empty string as the first argument, the list
                // fragment's event uuid, and the lottery edition destination as caller.
                DrawSupport support = (DrawSupport) ((DispatchTask) this.payload).target;
                    ((MainActivity)((LotteryListFragment)((ClickDispatcher)support.target).target).requireActivity()).openLotteryWithCaller("", ((LotteryListFragment)((ClickDispatcher)support.target).target).eventUuid, R.id.lotteryEditionFragment);
                break;
            }
            case 8: {
                // The parent task's payload is the ConfirmClickListener that started the action.
                // Selection is cleared before the menu state is recomputed, so the menu reflects
                // an empty selection.
                UiTask parent = (UiTask) ((MultiCallbackAdapter) this.payload).target;
                    ((ConfirmClickListener)parent.payload).fragment.menuAdapter.clearSelection();
                    LotteryListFragment fragment = ((ConfirmClickListener)parent.payload).fragment;
                    fragment.updateMenuState(fragment.menu);
                    ((ConfirmClickListener)parent.payload).fragment.progressDialog.dismiss();
                    // One message is used for more than one item, another for zero or one.
                    if (((ConfirmClickListener)parent.payload).items.size() > 1) {
                        Toast.makeText(((ConfirmClickListener)parent.payload).fragment.getHostActivity().getApplicationContext(), 2132017504, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(((ConfirmClickListener)parent.payload).fragment.getHostActivity().getApplicationContext(), 2132017513, Toast.LENGTH_LONG).show();
                    }
                break;
            }
            case 9: {
                TicketTaskHub hub = TicketTaskHub.instance;
                ConfirmClickListener listener = ((ConfirmClickListener) this.payload);
                ArrayList items = listener.items;
                // uuid keeps the last value taken, so the error message can name the item that
                // failed. It stays empty if the failure comes before the first item.
                String uuid = "";
                Context context = listener.fragment.getContext();
                MultiCallbackAdapter adapter = new MultiCallbackAdapter(5, this);
                // The shared hub's delegate is replaced with this fragment's context. That context
                // is then used for every purge and for the error text.
                hub.delegate = context;
                try {
                    Iterator iterator = items.iterator();
                    while(iterator.hasNext()) {
                        uuid = (String)iterator.next();
                        // Items are purged one at a time. A non-String item throws
                        // ClassCastException, which is caught below. Any exception stops the loop,
                        // leaving earlier items purged and later ones untouched, and notifyUi is
                        // skipped.
                        hub.purgeLottery(uuid, (Context)hub.delegate, null);
                    }
                    // On success the adapter is told how many uuids were handled, for example 3
                    // for three items.
                    adapter.notifyUi(items.size());
                } catch (Exception e) {
                    String message = String.format(((Context)hub.delegate).getString(2132017428), uuid, ExceptionFormatter.appendTrace(e, new StringBuilder(), "\n"));
                    // On failure the formatted message goes to the same adapter through onMessage
                    // instead of notifyUi.
                    adapter.onMessage(message);
                }
                break;
            }
            case 10: {
                ConfirmClickListener listener = (ConfirmClickListener) ((ToolbarActionAdapter) this.payload).target;
                EventListAdapter menuAdapter = listener.fragment.menuAdapter;
                // A null menu adapter skips all cleanup, so the progress dialog stays open and no
                // toast appears.
                if(menuAdapter != null) {
                    menuAdapter.clearSelection();
                    LotteryListFragment fragment = listener.fragment;
                    fragment.updateMenuState(fragment.menu);
                    listener.fragment.progressDialog.dismiss();
                    // Same size rule as case 8, but with a different pair of messages.
                    if (listener.items.size() > 1) {
                        Toast.makeText(listener.fragment.getHostActivity().getApplicationContext(), 2132017505, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(listener.fragment.getHostActivity().getApplicationContext(), 2132017515, Toast.LENGTH_LONG).show();
                    }
                }

                break;
            }
            case 11: {
                CallbackHolder holder = (CallbackHolder) ((TicketSoldRepository) this.payload).target;
                ((LotteryDuplicateFragment)((DuplicateFlow)((UiTask)holder.secondary).payload).fragment).initialized = false;
                if (((LotteryDuplicateFragment)((DuplicateFlow)((UiTask)holder.secondary).payload).fragment).binding != null) {
                    ((LotteryDuplicateFragment)((DuplicateFlow)((UiTask)holder.secondary).payload).fragment).binding.button.setEnabled(true);
                }

                // Allowed minus used as in case 3, for example 10 allowed and 10 used gives 0 and
                // the first fixed message.
                int remaining = ((TblClient) ((LotteryDuplicateFragment)((DuplicateFlow)((UiTask)holder.secondary).payload).fragment).lotteryViewModel.clientSource.getValue()).getIntNbrLotteryAllowed() - ((TblClient) ((LotteryDuplicateFragment)((DuplicateFlow)((UiTask)holder.secondary).payload).fragment).lotteryViewModel.clientSource.getValue()).getIntNbrLotteryUsed();
                if (remaining <= 10) {
                    String message;
                    if (remaining == 0) {
                        message = String.format(((Context)((DuplicateFlow)((UiTask)holder.secondary).payload).context).getString(2132017532));
                    } else if (remaining == 1) {
                        message = String.format(((Context)((DuplicateFlow)((UiTask)holder.secondary).payload).context).getString(2132017527));
                    } else {
                        message = String.format(((Context)((DuplicateFlow)((UiTask)holder.secondary).payload).context).getString(2132017506), remaining);
                    }

                    // The dialog is hosted by the fragment's host activity; no callback is passed.
                    JsonMapper.showAlertDialog(message, ((Context)((DuplicateFlow)((UiTask)holder.secondary).payload).context).getString(2132017469), Integer.valueOf(1), (Context)((DuplicateFlow)((UiTask)holder.secondary).payload).context, ((LotteryDuplicateFragment)((DuplicateFlow)((UiTask)holder.secondary).payload).fragment).getHostActivity(), null);
                }
                break;
            }
            case 12: {
                // Four holders are unwrapped to reach the parent task's DuplicateFlow. Only case
                // 11's reset is repeated, with no remaining-count warning.
                DuplicateFlow flow = (DuplicateFlow) ((UiTask) ((CallbackHolder)((FragmentTaskHandler) ((TicketSalesDelegate) this.payload).target).payload).secondary).payload;
                            ((LotteryDuplicateFragment)flow.fragment).initialized = false;
                            if (((LotteryDuplicateFragment)flow.fragment).binding != null) {
                                ((LotteryDuplicateFragment)flow.fragment).binding.button.setEnabled(true);
                            }
                break;
            }
            case 13: {
                // Mirrors case 4 for lottery duplication, with the same scanner post first.
                DeviceScanner scanner = (DeviceScanner) EventRepository.getInstance().transactionSink;
                    ((Handler) scanner.address).post(new PostedRunnable(2, 3, scanner));
                    DuplicateFlow flow = (DuplicateFlow) this.payload;

                    AlertDialogBuilder builder = new AlertDialogBuilder(((LotteryDuplicateFragment) flow.fragment).getContext());
                    AlertParams params = (AlertParams) builder.params;
                    params.cancelable = false;
                    params.onCancelListener = null;
                    params.layoutId = 2131558464;
                    Dialog2 dialog = builder.create();
                    // The dialog travels with this task in a CallbackHolder, as in case 4.
                    LicenseRenameSequencer sequencer = new LicenseRenameSequencer((Context) flow.context, new CallbackHolder(this, 23, dialog));
                    LotteryDuplicateInfo info = (LotteryDuplicateInfo) flow.info;
                    ArrayList lotteries = (ArrayList) flow.lotteries;
                        BasicApp application = (BasicApp) ((LotteryDuplicateFragment) flow.fragment).requireActivity().getApplication();
                        // Unlike case 4, the flow's lottery list is passed along with the
                        // duplicate info.
                        sequencer.duplicate(info, lotteries, AppDatabase.getDatabase(application, application.callbackHolder));
                break;
            }
            case 14: {
                    ResultLoader loader = ((LicenseSyncThread) this.payload).loader;
                    // Marking the loader started and resetting its index to 0 makes start(null)
                    // run from index 0.
                    loader.started = true;
                    loader.index = 0;
                    loader.start(null);
                break;
            }
            case 15: {
                CallbackHolder holder = (CallbackHolder) this.payload;
                // primary is unboxed as a boolean, so a null or non-Boolean value throws. The
                // toast appears only when it is false, shown on the manager's activity.
                if (!(boolean)holder.primary) {
                    Toast.makeText(((LicenseManager)holder.secondary).activity, 2132017467, Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 16: {
                app.callbacks.ActionAdapter callback = (app.callbacks.ActionAdapter) this.payload;
                LicenseManager manager = ((LicenseManager) callback.target);
                // The old client and old license info are cleared before sync restarts with the
                // manager's current client, license info, flags and callback task. Null is passed
                // for the second and fourth arguments.
                manager.oldClient = null;
                manager.oldLicenseInfo = null;
                manager.startSync(((LicenseManager)callback.target).client, null, ((LicenseManager)callback.target).licenseInfo, null, ((LicenseManager)callback.target).isDraft, ((LicenseManager)callback.target).isNew, ((LicenseManager)callback.target).offlineMode, ((LicenseManager)callback.target).callbackTask);
                break;
            }
            case 17: {
                LicenseManager manager = ((LicenseManager) this.payload);
                // isDraft is unboxed by the if below, so a null value throws NullPointerException.
                Boolean draft = manager.isDraft;
                Context context = manager.app;
                // For a draft, the alert carries a DispatchCallback that wraps this task.
                if (draft) {
                    JsonMapper.showAlertDialog(context.getString(2132017480),
                            context.getString(2132017469),
                            0, manager.activity, manager.mainActivity, new DispatchCallback(7, this));
                } else {
                    JsonMapper.showAlertDialog(context.getString(2132017481),
                            context.getString(2132017469),
                            0, manager.activity, manager.mainActivity, null);
                    // For a non-draft, after the alert, status 0 is reported to the controller's
                    // listener. Each link is checked: nothing is reported if the callback task or
                    // the listener is null.
                    MultiCallbackAdapter callbackTask = manager.callbackTask;
                    if(callbackTask != null) {
                        MessageDispatchHandler handler = (MessageDispatchHandler) callbackTask.target;
                        StatusListener listener = ((LicenseSyncController) handler.target).callback;
                        if (listener != null) {
                            listener.onStatus(0);
                        }
                    }
                }
                break;
            }
            case 18: {
                LicenseRenameSequencer sequencer = (LicenseRenameSequencer) ((SequencerThread) this.payload).sequencerOrAddress;
                        // Same reset pattern as case 14: running is set, the step returns to 0,
                        // then process(null) is called.
                        sequencer.running = true;
                        sequencer.step = 0;
                        sequencer.process(null);
                break;
            }
            case 19: {
                TicketState state = ((ActionAdapter) this.payload).target;
                // Readies the ticket state and starts it from position 0.
                state.ready = true;
                state.position = 0;
                state.start(null);
                break;
            }
            case 20:
                // Only a long toast on the draw result fragment's application context.
                Toast.makeText(((DrawResultFragment)((LotteryRepository)((CallbackDispatcher)this.payload).delegate).target).getHostActivity().getApplicationContext(), 2132017367, Toast.LENGTH_LONG).show();
                break;
            case 21: {
                ReceiptPrinter printer = (ReceiptPrinter) this.payload;
                LotteryUiHandler handler = (LotteryUiHandler) printer.tertiary;
                MainActivity activity = (MainActivity) ((DrawResultFragment)handler.target).getHostActivity();
                String strUuid = ((TblDraw) printer.primary).getStrUuid();
                String lotteryUuid = ((DrawResultFragment) handler.target).lotteryUuid;
                String eventUuid = ((DrawResultFragment) handler.target).eventUuid;
                // getClass forces a NullPointerException right away if the host activity is null.
                activity.getClass();
                // The bundle carries the draw, lottery and event uuids, Claimed set to false, and
                // the winner-list id as CallerId. The same id is also the loader id passed to
                // restartLoader.
                Bundle bundle = new Bundle();
                bundle.putString("strUuidDraw", strUuid);
                bundle.putString("strUuidLottery", lotteryUuid);
                bundle.putString("strUuidEvent", eventUuid);
                bundle.putBoolean("Claimed", false);
                bundle.putInt("CallerId", R.id.nav_parceiroWinnerList);

                AppUtils.getLoaderManager(activity).restartLoader(R.id.nav_parceiroWinnerList, bundle, null);
                break;
            }
            case 22: {
                LotteryDrawTicketFragment fragment = (LotteryDrawTicketFragment) ((MessageDispatchHandler)((TicketPresenter) this.payload).host).target;
                            // Clears the scanned ticket by setting an empty string. setValue
                            // requires the main thread.
                            fragment.sharedViewModel.scannedTicket.setValue("");
                break;
            }
            case 23: {
                LotteryDrawTicketFragment fragment = (LotteryDrawTicketFragment) ((CallbackDispatcher) this.payload).delegate;
                            // A long toast on the application context, then the MainActivity host
                            // navigates up.
                            Toast.makeText(fragment.getHostActivity().getApplicationContext(), 2132017168, Toast.LENGTH_LONG).show();
                            ((MainActivity)fragment.requireActivity()).navigateUp();
                break;
            }
            case 24: {
                LotteryEditionDrawFragment fragment = (LotteryEditionDrawFragment) ((DispatchCallback) this.payload).target;
                        try {
                            LotteryEditionViewModel viewModel = fragment.viewModel;
                            String uuid = fragment.lotteryUuid;
                            List draws = fragment.drawAdapter.items;
                            // DispatchTask(8, fragment) is the completion callback handed to the
                            // background task.
                            DispatchTask callback = new DispatchTask(8, fragment);
                            // getClass makes a null view model fail here, inside the try, so the
                            // error dialog reports it.
                            viewModel.getClass();
                            // A fresh single-thread executor runs one BackgroundTask. shutdown
                            // lets that queued task finish but accepts no more, so the thread ends
                            // after it.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(new BackgroundTask(viewModel, uuid, draws, callback, 0));
                            executor.shutdown();
                        } catch (Exception e) {
                            // Only exceptions thrown while preparing or submitting are caught
                            // here. Failures inside the background task happen on its own thread.
                            JsonMapper.showErrorDialog(e.getMessage(), fragment.getContext(), fragment.getHostActivity());
                        }
                break;
            }
            case 25: {
                LotteryEditionDrawFragment fragment = (LotteryEditionDrawFragment) ((DispatchTask) this.payload).target;
                try {
                    // Any exception from the toast or navigation is shown as an error dialog
                    // instead of propagating.
                    Toast.makeText(fragment.getHostActivity().getApplicationContext(), 2132017367, Toast.LENGTH_LONG).show();
                    ((MainActivity)fragment.requireActivity()).navigateUp();
                } catch (Exception e) {
                    JsonMapper.showErrorDialog(e.getMessage(), fragment.getContext(), fragment.getHostActivity());
                }
                break;
            }
            case 26: {
                SyncManager manager = SyncManager.instance;
                ReceiptHelper helper = (ReceiptHelper) this.payload;
                app.callbacks.ActionAdapter callback = new app.callbacks.ActionAdapter(8, this);
                TblClient client = (TblClient) helper.primary;
                String uuid = client.getStrUuid();
                LotteryEditionGenFragment fragment = (LotteryEditionGenFragment) ((ObjectHolder) helper.secondary).primary;
                // The license live data must hold a value, or getStrUsername throws
                // NullPointerException.
                String strUsername = ((TblLicenseInfo) fragment.licenseViewModel.licenseLive.getValue()).getStrUsername();
                int format = 1;
                // restoreAsync receives the client uuid, the username, format 1 and an
                // ActionAdapter wrapping this task.
                manager.restoreAsync(uuid, strUsername, format, callback);
                break;
            }
            case 27: {
                LotteryEditionGenFragment fragment = (LotteryEditionGenFragment) ((ReceiptHelper) this.payload).secondary;
                            // A long toast, then navigate up. The fragment is read from the
                            // helper's secondary field.
                            Toast.makeText(fragment.getHostActivity().getApplicationContext(), 2132017164, Toast.LENGTH_LONG).show();
                            ((MainActivity)fragment.requireActivity()).navigateUp();
                break;
            }
            case 28: {
                LotteryEditionPrintFragment fragment = (LotteryEditionPrintFragment) ((LotteryUiHandler) this.payload).target;
                            // A long toast on the print fragment's application context, then the
                            // MainActivity host navigates up.
                            Toast.makeText(fragment.getHostActivity().getApplicationContext(), 2132017167, Toast.LENGTH_LONG).show();
                            ((MainActivity)fragment.requireActivity()).navigateUp();
                break;
            }
            default: {
                // Every id not handled above lands here and must carry a TicketSalesDelegate whose
                // target is a tickets edition fragment.
                LotteryEditionTicketsFragment fragment = (LotteryEditionTicketsFragment) ((TicketSalesDelegate) this.payload).target;
                            Toast.makeText(fragment.getHostActivity().getApplicationContext(), 2132017169, Toast.LENGTH_LONG).show();
                            ((MainActivity)fragment.requireActivity()).navigateUp();
                break;
            }
        }
    }
}
