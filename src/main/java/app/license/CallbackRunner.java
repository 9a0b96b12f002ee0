/*
 * Runs one of many deferred UI callbacks as a Runnable. A constructor records a target object, an
 * integer kind and an argument, and run switches on kind to cast the target, reach the fragment or
 * listener it wraps, and act. Most kinds unwrap one or more adapter fields to a fragment or
 * listener and pass the argument text, with two values taken from that object, to
 * JsonMapper.showMessage or showMessageDialog. Kind 19 voids the latest sold ticket group through
 * a TicketViewModel's repositories, kind 20 runs a ticket-creation transaction, and kind 21
 * reposts itself on a View's animation frames. The kind and the runtime types of target and
 * argument must match, since every branch casts them without checking.
 */
package app.license;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import app.async.UiTask;
import app.callbacks.ActionAdapter;
import app.callbacks.DispatchCallback;
import app.callbacks.DispatchTask;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.TicketActionHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;
import app.callbacks.ToolbarActionAdapter;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.db.entity.TblTicketSoldSum;
import com.tallenix.app.ui.lottery.draw.LotteryDrawTicketFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;
import util.JsonMapper;
import app.data.CallbackDispatcher;
import app.data.EventRepository;
import app.data.ObjectHolder;
import app.data.ReceiptPrinter;
import dialog.AlertDialogBuilder;
import com.google.android.material.behavior.SwipeDismissAccess;
import s0.d_2;
import app.events.UiEvent;
import app.handlers.MessageDispatchHandler;
import app.ui.lotterystatus.LotteryStatusClickListener;
import app.ui.lotterystatus.LotteryStatusDialogListener;
import app.lottery.ui.DrawTicketClickListener;
import app.lottery.ui.DrawResultFragment;
import app.receipt.ReceiptHelper;
import app.lottery.sales.TicketCreateTask;
import app.lottery.sales.TicketViewModel;
import app.task2.CallbackHolder;

import java.util.ArrayList;

// Deferred callback; kind selects how target and argument are used.
public final class CallbackRunner implements Runnable {
    /**
     * Selects the branch in run: values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the default branch, which expects a TicketSoldRepository
     * target.
     */
    public final int kind;

    /**
     * Cast in run to a type fixed by kind, often an adapter whose field leads to a fragment; a
     * mismatched pairing surfaces as ClassCastException only when run executes, not at
     * construction.
     */
    public final Object target;

    /**
     * Mostly the message text to show; kinds 12 and 13 take an Exception, 19 a TicketPresenter, 20
     * an Integer amount and 21 the View used for reposting.
     */
    public final Object argument;

    /**
     * Parameter order is target first and kind second, which differs from the order the fields are
     * declared in.
     */
    public CallbackRunner(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind at 21 for the SwipeDismissBehavior repost loop in run, storing the View as the
     * argument.
     */
    public CallbackRunner(SwipeDismissBehavior target, View argument, boolean flag) {
        this.kind = 21;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // No case falls through; each one returns after its work is done.
        switch (this.kind) {
            case 0:
                ((LicenseRenameSequencer) this.target).process((DispatchTask) this.argument);

                return;
            case 1:
                ((TicketState) this.target).handle((DispatchTask) this.argument);

                return;
            case 2: {
                // Most message cases differ only in the route to the fragment or listener: each
                // unwraps one or more adapter fields, then hands the argument text and two values
                // from the reached object to JsonMapper.
                String message = (String) this.argument;
                // The dispatcher's delegate here is a LotteryRepository whose target is the
                // DrawResultFragment; cases 3 and 4 reach the same fragment type through a
                // ReceiptPrinter and a TicketActionHandler.
                LotteryRepository fragmentAdapter = (LotteryRepository) ((CallbackDispatcher) this.target).delegate;
                JsonMapper.showMessage(message, ((DrawResultFragment) fragmentAdapter.target).getHostContext(), ((DrawResultFragment) fragmentAdapter.target).getHostActivity());

                return;
            }
            case 3: {
                String message = (String) this.argument;
                LotteryUiHandler fragmentAdapter = (LotteryUiHandler) ((ReceiptPrinter) this.target).tertiary;
                JsonMapper.showMessage(message, ((DrawResultFragment) fragmentAdapter.target).getHostContext(), ((DrawResultFragment) fragmentAdapter.target).getHostActivity());

                return;
            }
            case 4: {
                String message = (String) this.argument;
                DrawResultFragment fragment = (DrawResultFragment) ((TicketActionHandler) this.target).target;
                JsonMapper.showMessage(message, fragment.getHostContext(), fragment.getHostActivity());

                return;
            }
            case 5: {
                // The presenter's host is a MessageDispatchHandler whose target is the draw-ticket
                // fragment; the scanned ticket value is passed an empty string through i before
                // the message is shown.
                MessageDispatchHandler dispatchHandler = (MessageDispatchHandler) ((TicketPresenter) this.target).host;
                ((LotteryDrawTicketFragment) dispatchHandler.target).sharedViewModel.scannedTicket.i("");
                JsonMapper.showMessage((String) this.argument, ((LotteryDrawTicketFragment) dispatchHandler.target).getHostContext(), ((LotteryDrawTicketFragment) dispatchHandler.target).getHostActivity());

                return;
            }
            case 6: {
                String message = (String) this.argument;
                LotteryDrawTicketFragment fragment = (LotteryDrawTicketFragment) ((CallbackDispatcher) this.target).delegate;
                JsonMapper.showMessage(message, fragment.getHostContext(), fragment.getHostActivity());

                return;
            }
            case 7: {
                CallbackHolder holder = (CallbackHolder) this.target;
                // The holder carries the MediaPlayer in primary and the click listener in
                // secondary; playback stops and the fragment's binding is disabled before the
                // activity is unlocked and the message shown.
                MediaPlayer player = (MediaPlayer) holder.primary;
                player.stop();
                DrawTicketClickListener clickListener = (DrawTicketClickListener) holder.secondary;
                clickListener.fragment.binding.setEnabled(false);
                JsonMapper.unlockActivity(clickListener.fragment.getHostActivity());
                String message = (String) this.argument;
                JsonMapper.showMessage(message, clickListener.fragment.getHostContext(), clickListener.fragment.getHostActivity());

                return;
            }
            case 8: {
                String message = (String) this.argument;
                LotteryEditionDrawFragment fragment = (LotteryEditionDrawFragment) ((DispatchCallback) this.target).target;
                JsonMapper.showMessage(message, fragment.getHostContext(), fragment.getHostActivity());

                return;
            }
            case 9: {
                String message = (String) this.argument;
                LotteryEditionDrawFragment fragment = (LotteryEditionDrawFragment) ((DispatchTask) this.target).target;
                JsonMapper.showMessage(message, fragment.getHostContext(), fragment.getHostActivity());

                return;
            }
            case 10: {
                String message = (String) this.argument;
                UiTask uiTask = (UiTask) ((ActionAdapter) this.target).target;
                // Reaches the generation fragment through four hops: the ActionAdapter's target,
                // the UiTask payload as a ReceiptHelper, its secondary as an ObjectHolder, and
                // that holder's primary.
                LotteryEditionGenFragment fragment = (LotteryEditionGenFragment) ((ObjectHolder) ((ReceiptHelper) uiTask.payload).secondary).primary;
                // Unlike showMessage, this shows a dialog titled by a string resource with a type
                // argument of 1; case 17 does the same with 2.
                JsonMapper.showMessageDialog(message, fragment.getResString(2132017469), 1, ((LotteryEditionGenFragment) ((ObjectHolder) ((ReceiptHelper) uiTask.payload).secondary).primary).getHostContext(), ((LotteryEditionGenFragment) ((ObjectHolder) ((ReceiptHelper) uiTask.payload).secondary).primary).getHostActivity(), null);

                return;
            }
            case 11: {
                String message = (String) this.argument;
                LotteryEditionGenFragment fragment = (LotteryEditionGenFragment) ((ObjectHolder) this.target).primary;
                JsonMapper.showMessage(message, fragment.getHostContext(), fragment.getHostActivity());

                return;
            }
            case 12: {
                // Cases 12 and 13 receive an Exception and show its getMessage text, which is null
                // for exceptions built without a message.
                String message = ((Exception) this.argument).getMessage();
                LotteryEditionGenFragment fragment = (LotteryEditionGenFragment) this.target;
                JsonMapper.showMessage(message, fragment.getHostContext(), fragment.getHostActivity());

                return;
            }
            case 13: {
                String message = ((Exception) this.argument).getMessage();
                LotteryEditionGenFragment fragment = (LotteryEditionGenFragment) ((ReceiptHelper) this.target).secondary;
                JsonMapper.showMessage(message, fragment.getHostContext(), fragment.getHostActivity());

                return;
            }
            case 14: {
                String message = (String) this.argument;
                LotteryEditionGenFragment fragment = (LotteryEditionGenFragment) ((ReceiptHelper) this.target).secondary;
                JsonMapper.showMessage(message, fragment.getHostContext(), fragment.getHostActivity());

                return;
            }
            case 15: {
                String message = (String) this.argument;
                ReceiptHelper helper = (ReceiptHelper) ((LotteryRepository) this.target).target;
                LotteryEditionGenFragment fragment = (LotteryEditionGenFragment) helper.secondary;
                JsonMapper.showMessage(message, fragment.getHostContext(), fragment.getHostActivity());

                return;
            }
            case 16: {
                String message = (String) this.argument;
                LotteryEditionPrintFragment fragment = (LotteryEditionPrintFragment) ((LotteryUiHandler) this.target).target;
                JsonMapper.showMessage(message, fragment.getHostContext(), fragment.getHostActivity());

                return;
            }
            case 17: {
                String message = (String) this.argument;
                TicketActionHandler actionHandler = (TicketActionHandler) ((AlertDialogBuilder) this.target).data;
                JsonMapper.showMessageDialog(message, ((LotteryEditionTicketsFragment) actionHandler.target).getResString(2132017394), 2, ((LotteryEditionTicketsFragment) actionHandler.target).getHostContext(), ((LotteryEditionTicketsFragment) actionHandler.target).getHostActivity(), null);

                return;
            }
            case 18: {
                String message = (String) this.argument;
                LotteryEditionTicketsFragment fragment = (LotteryEditionTicketsFragment) ((TicketSalesDelegate) this.target).target;
                JsonMapper.showMessage(message, fragment.getHostContext(), fragment.getHostActivity());

                return;
            }
            case 19: {
                // Voids the most recent ticket group sold for the view model's lottery and reports
                // back through the presenter: onMessage on refusal, onDone on success.
                TicketPresenter ticketPresenter = (TicketPresenter) this.argument;
                TicketViewModel ticketViewModel = (TicketViewModel) this.target;
                Context context = ticketViewModel.context;
                TicketSalesDelegate eventRepository = ticketViewModel.eventRepository;
                TicketSoldRepository ticketSoldRepository = ticketViewModel.soldRepository;
                String lotteryUuid = ticketViewModel.lotteryUuid;
                // With no sale yet, control skips to the message at the end of this case without
                // changing anything.
                TblTicketSold latestSold = ticketSoldRepository.findLatestByLottery(lotteryUuid);
                if (latestSold != null) {
                    ArrayList<TblTicketSold> latestGroup = ticketSoldRepository.findLatestGroupByLottery(lotteryUuid);
                    // One winning ticket in the latest group blocks the void; the check runs
                    // before any write, so nothing has changed when it returns.
                    for (TblTicketSold eleTicketSold : latestGroup) {
                        if (eleTicketSold.getBolWinningTicket()) {
                            ticketPresenter.onMessage(context.getString(2132017295));
                            return;
                        }
                    }
                    // Serialized before the update so the posted transaction carries the group's
                    // state as it was before voiding.
                    String json = JsonMapper.getSerializer().toJson(latestGroup);
                    // Marks the group as deleted, keyed by lottery uuid and the latest sale's
                    // group reference id.
                    ticketSoldRepository.updateDeleted(lotteryUuid, latestSold.getStrTicketsGrpRefId(), Boolean.TRUE);
                    TblTicketSoldSum soldSum = eventRepository.findSoldSum(lotteryUuid, latestSold.getStrUuidTicketConfig());

                    if (soldSum != null) {
                        // Decrements the hit count of the summary row for this ticket
                        // configuration: 3 becomes 2 and is saved, while a count of 1 or less
                        // deletes the row instead of storing 0.
                        if (soldSum.getIntNbrOfHits() <= 1) {
                            eventRepository.deleteSoldSumByUuid(soldSum.getStrUuid());
                        } else {
                            soldSum.setIntNbrOfHits(soldSum.getIntNbrOfHits() - 1);
                            eventRepository.updateSoldSum(soldSum);
                        }
                    }
                    // Reloaded after the update to serve as the after-state in the posted
                    // transaction, paired with the earlier snapshot.
                    ArrayList<TblTicketSold> selectGroup = ticketSoldRepository.findByLotteryAndGroup(latestSold.getStrUuidLottery(), latestSold.getStrTicketsGrpRefId());
                    String strName = ticketViewModel.lotteryRepository.findLottery(latestSold.getStrUuidLottery()).getStrName();
                    // Records the void as an UPDATE of TICKETS_SOLD with the before and after JSON
                    // and the lottery name.
                    EventRepository.getInstance().postNewTransaction("UPDATE", "VOID_TICKET", "TICKETS_SOLD", json, JsonMapper.getSerializer().toJson(selectGroup), strName);

                    // Cleared before onDone, so the view model holds no next ticket number once a
                    // void completes.
                    ticketViewModel.nextTicketNo = null;
                    ticketPresenter.onDone();
                    return;
                }
                ticketPresenter.onMessage(context.getString(2132017294));

                return;
            }
            case 20: {
                ReceiptHelper outerHelper = (ReceiptHelper) this.target;
                // Outer helper holds the ticket config in primary and an inner helper in
                // secondary; the inner helper's primary is the DispatchTask and its secondary the
                // TicketViewModel.
                ReceiptHelper innerHelper = (ReceiptHelper) outerHelper.secondary;
                TicketViewModel ticketViewModel = (TicketViewModel) innerHelper.secondary;
                TblTicketConfig tblTicketConfig = (TblTicketConfig) outerHelper.primary;
                Integer amount = (Integer) this.argument;
                // The live licence value is cast to TblLicenseInfo. clientOwner below reads the same field as
                // ticketViewModel, so both refer to one object.
                String strDeviceId = ((TblLicenseInfo) ticketViewModel.viewModel.licenseLive.getValue()).getStrDeviceId();
                TicketViewModel clientOwner = (TicketViewModel) innerHelper.secondary;
                String clientName = clientOwner.clientName;
                String clientPhone = clientOwner.clientPhone;
                DispatchTask dispatchTask = (DispatchTask) innerHelper.primary;
                try {
                    // Runs ticket creation as one database transaction built from the config,
                    // device id, client name and phone, amount and dispatch task.
                    ticketViewModel.database.runTransaction(new TicketCreateTask(ticketViewModel, tblTicketConfig, strDeviceId, clientName, clientPhone, amount, dispatchTask));
                } catch (Exception e) {
                    // A failure thrown out of the transaction becomes a UiEvent of type 4 carrying
                    // the exception message, handed through i to the messages of the view model
                    // reached via the dispatch task's target.
                    String errorMessage = e.getMessage();
                    ((TicketViewModel) dispatchTask.target).messages.i(new UiEvent(4, errorMessage));
                }

                return;
            }
            case 21: {
                SwipeDismissBehavior<?> behavior = (SwipeDismissBehavior<?>) this.target;
                View contentView = (View) this.argument;
                // Wraps the behavior's drag helper with d_2.of; a null result ends the loop.
                d_2 dragHelper = d_2.of(SwipeDismissAccess.viewDragHelper(behavior));
                if (dragHelper != null && dragHelper.f()) {
                    // Reposting this same runner on the next animation frame repeats the check
                    // each frame until f() returns false or the wrapper is null.
                    contentView.postOnAnimation(this);

                }
                return;
            }
            case 22: {
                String message = (String) this.argument;
                FragmentTaskHandler taskHandler = (FragmentTaskHandler) ((TicketSalesDelegate) this.target).target;
                // Cases 22 onward reach a lottery-status listener or fragment and pass the results
                // of its j() and h() to showMessage; here the route is delegate target, task
                // handler payload, then the listener's fragment.
                JsonMapper.showMessage(message, ((LotteryStatusClickListener) taskHandler.payload).fragment.j(), ((LotteryStatusClickListener) taskHandler.payload).fragment.h());

                return;
            }
            case 23: {
                String message = (String) this.argument;
                LotteryStatusDialogListener listener = (LotteryStatusDialogListener) ((MultiCallbackAdapter) this.target).target;
                JsonMapper.showMessage(message, listener.fragment.j(), listener.fragment.h());

                return;
            }
            case 24: {
                String message = (String) this.argument;
                LotteryStatusDialogListener listener = (LotteryStatusDialogListener) ((ToolbarActionAdapter) this.target).target;
                JsonMapper.showMessage(message, listener.fragment.j(), listener.fragment.h());

                return;
            }
            case 25: {
                String message = (String) this.argument;
                // Two hops: the adapter's target is a DispatchTask whose own target is the dialog
                // listener.
                DispatchTask salesCallback = (DispatchTask) ((ActionAdapter) this.target).target;
                LotteryStatusDialogListener listener = (LotteryStatusDialogListener) salesCallback.target;
                JsonMapper.showMessage(message, listener.fragment.j(), listener.fragment.h());

                return;
            }
            case 26: {
                String message = (String) this.argument;
                LotteryStatusFragment statusFragment = (LotteryStatusFragment) ((LotteryUiHandler) this.target).target;
                JsonMapper.showMessage(message, statusFragment.j(), statusFragment.h());

                return;
            }
            case 27: {
                String message = (String) this.argument;
                LotteryStatusDialogListener ticketListener = (LotteryStatusDialogListener) ((LotteryRepository) this.target).target;
                JsonMapper.showMessage(message, ticketListener.fragment.j(), ticketListener.fragment.h());
                return;
            }
            case 28: {
                String message = (String) this.argument;
                TicketPresenter presenter = (TicketPresenter) ((TicketActionHandler) this.target).target;
                JsonMapper.showMessage(message, ((LotteryStatusClickListener) presenter.host).fragment.j(), ((LotteryStatusClickListener) presenter.host).fragment.h());

                return;
            }
            // Takes every kind outside 0 to 28, with the target expected to be a
            // TicketSoldRepository whose target is a LotteryStatusClickListener.
            default: {
                String message = (String) this.argument;
                LotteryStatusClickListener statusClickListener = (LotteryStatusClickListener) ((TicketSoldRepository) this.target).target;
                JsonMapper.showMessage(message, statusClickListener.fragment.j(), statusClickListener.fragment.h());

                return;
            }
        }
    }
}
