/*
 * Dispatches messages for many screens and helpers through one Handler subclass: the integer kind,
 * fixed at construction, picks the branch of handleMessage that runs, and target holds the object
 * that branch casts to and updates. Each message carries a what code and an obj payload, and the
 * branch reads both to refresh views, dismiss progress dialogs, navigate, or start follow-up
 * background work on a new single-thread executor. Several branches first check the target's
 * binding for null and drop the message when it is null. Kind 11 hands the message to
 * populateLottery, which fills the lottery edition form and then attaches its listeners.
 */
package app.handlers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.b0_2;
import androidx.preference.PreferenceGroup;

import com.google.android.material.datepicker.d_2;
import com.tallenix.app.BasicApp;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.event.EventTabsFragment;
import com.tallenix.app.ui.event.edition.EventEditionFragment;
import com.tallenix.app.ui.lottery.LotteryTabsFragment;
import com.tallenix.app.ui.lottery.draw.BarcodeScanFragment;
import com.tallenix.app.ui.lottery.draw.LotteryDrawTicketFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;

import app.async.ExceptionFormatter;
import compat.ActivityOwner;
import util.JsonMapper;
import app.license.LicenseManager;
import app.license.LicenseResult;
import app.license.LicenseSyncController;
import app.license.LicenseSyncRequest;
import app.license.SequencerState;
import app.lottery.ui.DrawResultFragment;
import ticket.DrawTicketViewModel;
import holder.ConfirmInfo;
import holder.ValueHolder;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceFragmentCompat;
import app.receipt.GenFragmentClickListener;
import app.receipt.LotteryEditionTextWatcher;
import app.receipt.SpinnerSelectListener;
import app.sync.DbTask;
import app.data.EventRepository;
import app.data.LicenseSyncHelper;
import app.data.ReceiptPrinter;
import app.databinding.LotteryFormBindingBase;
import app.databinding.DrawDetailBinding;
import app.databinding.AbstractEntryFormBinding;
import app.databinding.TabPagerBinding;
import app.databinding.TabsBindingBase;
import app.callbacks.DispatchCallback;
import app.callbacks.ActionAdapter;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSoldRepository;
import app.callbacks.ToolbarActionAdapter;
import app.task2.CallbackHolder;
import app.task.SubmitTask;
import app.ui.lotterystatus.TaskRunner;
import app.util.AppUtils;
import app.util.BindingAdapters;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handler delivers every message on the Looper passed to the constructor, so branches that touch
 * views rely on that looper being the main thread's.
 */
public final class MessageDispatchHandler extends Handler {

    /**
     * Kinds 0 to 13 have their own branches; any other value falls into the default branch, which
     * treats target as a LotteryStatusFragment.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, because each branch casts it without checking; a mismatch
     * throws ClassCastException on the first message handled.
     */
    public final Object target;

    public MessageDispatchHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fills the lottery edition form from message.obj, where null means a new lottery built from
     * defaults, then wires every listener and clears the loading state. Listeners are attached
     * after the fields are filled, so the text changes made by the setText calls in this method
     * are not reported to the watchers added at its end.
     */
    private final void populateLottery(Message message) {
        LotteryEditionGenFragment fragment = (LotteryEditionGenFragment) target;
        LotteryFormBindingBase binding = fragment.binding;
        // A null binding returns before anything else, including the setLoading call at the end,
        // so the loading state is left as it was.
        if (binding == null) return;
        // The binding heard of the same lottery after FragmentObserver and has a pass pending: it
        // runs now, or its later pass would blank the defaults filled below for a new lottery.
        binding.executePendingBindings();

        // A non-null payload must be a TblLottery, or the cast throws; nothing here catches it.
        TblLottery lottery = (TblLottery) message.obj;
        if (lottery == null) {
            // The default object's getters supply every initial value written below, so changing
            // the TblLottery defaults changes what a new form shows.
            lottery = new TblLottery(fragment.j());

            fragment.binding.editLotteryName.setText(lottery.getStrName());
            fragment.binding.editLotteryLocation.setText(lottery.getStrLocation());
            fragment.binding.editLotteryDescription.setText(lottery.getStrDesc());
            fragment.binding.editLotteryComment.setText(lottery.getStrComment());

            fragment.binding.editLotteryName.setText(lottery.getStrName());
            fragment.setDateText(lottery.getDtLotteryDateUtc());
            fragment.showDatePicker(lottery.getDtLotteryDateUtc());
            fragment.showTimePicker(lottery.getDtLotteryDateUtc());
            fragment.binding.editNumberStart.setText(lottery.getParam().getNumbering().getIntStartNumber().toString());
            fragment.binding.editTicketNumberEnd.setText(lottery.getParam().getNumbering().getIntEndNumber().toString());
            fragment.binding.editNumberFormat.setText(lottery.getParam().getNumbering().getStrFormatNumber());
            // The two numbering radios get opposite values of the same flag, so exactly one of
            // them ends up checked.
            fragment.binding.radioNumberFixed.setChecked(!lottery.getParam().getNumbering().getBolRandomNumber());
            fragment.binding.radioNumberRandom.setChecked(lottery.getParam().getNumbering().getBolRandomNumber());

            // All five closure radios are cleared before the switch checks one, so a closure type
            // outside 0 to 4 leaves none of them checked.
            fragment.binding.radioClosureUnlimited.setChecked(false);
            fragment.binding.radioClosureSales.setChecked(false);
            fragment.binding.radioClosureDuration.setChecked(false);
            fragment.binding.radioClosureTime.setChecked(false);
            fragment.binding.radioClosureNbTickets.setChecked(false);

            switch (lottery.getParam().getClosing().getIntClosureType()) {
                case 0:
                    fragment.binding.radioClosureUnlimited.setChecked(true);
                    break;
                case 1:
                    fragment.binding.radioClosureSales.setChecked(true);
                    break;
                case 2:
                    fragment.binding.radioClosureDuration.setChecked(true);
                    break;
                case 3:
                    fragment.binding.radioClosureTime.setChecked(true);
                    break;
                case 4:
                    fragment.binding.radioClosureNbTickets.setChecked(true);
                    break;
                default:
                    break;
            }

            fragment.binding.editClosureSales.setText(lottery.getParam().getClosing().getDblSalesClosure().toString());
            // The closure time is formatted as hours and minutes in the device's default time
            // zone, for example 14:05, and is blank when no time is set.
            fragment.binding.editTimeClosure.setText(lottery.getParam().getClosing().getDtTimeClosure() != null ? new SimpleDateFormat("HH:mm").format(lottery.getParam().getClosing().getDtTimeClosure()) : "");
            fragment.binding.editDurationMin.setText(lottery.getParam().getClosing().getIntDurationMinClosure().toString());
            fragment.binding.editNbTicketSold.setText(lottery.getParam().getClosing().getIntNbTicketSoldClosure().toString());

            fragment.pendingFlag = Boolean.TRUE;
            // Position 2 is the spinner slot that the purge mapping below gives to 8 days, so a
            // new lottery starts with that choice selected.
            fragment.binding.spinnerSalesType.setSelection(2);

        }
        else {
            // For an existing lottery this branch sets only the date tag, the two pickers and the
            // spinner; it writes none of the text fields or radios.
            fragment.binding.editLotteryDate.setTag(lottery.getDtLotteryDateUtc());
            fragment.showDatePicker(lottery.getDtLotteryDateUtc());
            fragment.showTimePicker(lottery.getDtLotteryDateUtc());

            fragment.pendingFlag = Boolean.TRUE;

            int days = lottery.getIntDaysLastSalesPurge();
            AdapterView aView = fragment.binding.spinnerSalesType;
            // Maps the purge delay in days to its spinner position
            int force = 0;
            switch (days) {
                case 4:
                    force = 1;
                    break;
                case 8:
                    force = 2;
                    break;
                case 16:
                    force = 3;
                    break;
                case 30:
                    force = 4;
                    break;
                case 365:
                    force = 5;
                    break;
                default:
                    break;
            }
            aView.setSelection(force);
        }

        // Runs after the radios are set in either branch, so it sees the closure choice already in
        // place.
        LotteryEditionGenFragment.updateClosureViews(fragment, null);

        // The integer given to each GenFragmentClickListener picks the action it performs; the
        // values 0 to 9 are each used once across the radios, check boxes and save button.
        fragment.binding.radioNumberFixed.setOnClickListener(new GenFragmentClickListener(fragment, 3));
        fragment.binding.radioNumberRandom.setOnClickListener(new GenFragmentClickListener(fragment, 4));
        fragment.binding.checkBoxAskName.setOnClickListener(new GenFragmentClickListener(fragment, 5));
        fragment.binding.checkBoxAskPhone.setOnClickListener(new GenFragmentClickListener(fragment, 6));
        fragment.binding.radioClosureUnlimited.setOnClickListener(new GenFragmentClickListener(fragment, 7));
        fragment.binding.radioClosureSales.setOnClickListener(new GenFragmentClickListener(fragment, 8));
        fragment.binding.radioClosureDuration.setOnClickListener(new GenFragmentClickListener(fragment, 9));
        fragment.binding.radioClosureTime.setOnClickListener(new GenFragmentClickListener(fragment, 0));
        fragment.binding.radioClosureNbTickets.setOnClickListener(new GenFragmentClickListener(fragment, 1));
        fragment.binding.spinnerSalesType.setOnItemSelectedListener(new SpinnerSelectListener(0, fragment));
        fragment.binding.buttonSave.setOnClickListener(new GenFragmentClickListener(fragment, 2));

        // Watcher indices 0 to 11 give one distinct code to each of the twelve edited fields.
        fragment.binding.editLotteryName.addTextChangedListener(new LotteryEditionTextWatcher(fragment, 0));
        fragment.binding.editLotteryLocation.addTextChangedListener(new LotteryEditionTextWatcher(fragment, 1));
        fragment.binding.editLotteryDescription.addTextChangedListener(new LotteryEditionTextWatcher(fragment, 2));
        fragment.binding.editLotteryComment.addTextChangedListener(new LotteryEditionTextWatcher(fragment, 3));
        fragment.binding.editLotteryDate.addTextChangedListener(new LotteryEditionTextWatcher(fragment, 4));
        fragment.binding.editNumberStart.addTextChangedListener(new LotteryEditionTextWatcher(fragment, 5));
        fragment.binding.editTicketNumberEnd.addTextChangedListener(new LotteryEditionTextWatcher(fragment, 6));
        fragment.binding.editNumberFormat.addTextChangedListener(new LotteryEditionTextWatcher(fragment, 7));

        fragment.binding.editClosureSales.addTextChangedListener(new LotteryEditionTextWatcher(fragment, 8));
        fragment.binding.editTimeClosure.addTextChangedListener(new LotteryEditionTextWatcher(fragment, 9));
        fragment.binding.editDurationMin.addTextChangedListener(new LotteryEditionTextWatcher(fragment, 10));
        fragment.binding.editNbTicketSold.addTextChangedListener(new LotteryEditionTextWatcher(fragment, 11));

        // Reached only after every field and listener is in place, so the form leaves the loading
        // state fully wired.
        fragment.setLoading(Boolean.FALSE);
    }

    // Each handler kind serves one owning component, held in target
    @Override
    public final void handleMessage(Message message) {
        // Every case ends with return, so exactly one branch runs per message.
        switch (kind) {
            // Only what 1 is acted on; the cast to MainActivity happens before the try, so only
            // failures inside it reach showError.
            case 0: {
                MainActivity activity = (MainActivity) target;
                try {
                    if (message.what == 1) {
                        Object obj = message.obj;
                        if (obj != null) {
                            // An obj that is not an Integer makes this cast throw, and the catch
                            // below reports it.
                            Integer index = (Integer) obj;
                        }

                        // Navigates only when isDifferentDestination returns true for this id,
                        // using an empty Bundle and no navigation options, so a repeated message
                        // does not push the same destination twice.
                        if (activity.isDifferentDestination(2131362421)) {
                            Bundle bundle = new Bundle();
                            AppUtils.findNavController(activity).navigate(2131362421, bundle, null);
                        }
                    }
                } catch (Exception e) {
                    // The prefix names the handler in the reported error so the message can be
                    // traced to this branch.
                    JsonMapper.showError("MainActivity->mHdlMainActivityHandler(): " + e.getMessage(), activity, activity);
                }

                return;
            }
            // message.what is used directly as the page index; passing false makes the pager jump
            // without a smooth scroll animation.
            case 1: {
                EventTabsFragment fragment = (EventTabsFragment) target;
                TabsBindingBase binding = fragment.binding;
                if (binding != null) {
                    binding.viewPager.setCurrentItem(message.what, false);
                }
                return;
            }
            case 2: {
                EventRepository repository = (EventRepository) target;
                try {
                    int what = message.what;
                } catch (Exception e) {
                    String error = e.getMessage();
                    JsonMapper.showError(error, (MainActivity) repository.transactionDao, (MainActivity) repository.drawDao);
                }

                return;
            }
            // A null payload marks the event as new and takes its default date from a fresh
            // TblEvent; otherwise the existing event's date is used. In both paths the date goes
            // into the input's tag and the picker, and setBusy(false) runs only when the binding
            // exists.
            case 3: {
                EventEditionFragment fragment = (EventEditionFragment) target;
                AbstractEntryFormBinding binding = fragment.binding;
                if (binding != null) {
                    TblEvent tblevent = (TblEvent) message.obj;
                    if (tblevent == null) {
                        fragment.editionViewModel.isNewEvent = Boolean.TRUE;

                        TblEvent temp = new TblEvent();
                        Date date = temp.getDtEventDateUtc();
                        BindingAdapters.setDate(fragment.binding.mFirstInput, date);
                        fragment.binding.mFirstInput.setTag(date);
                        fragment.showDatePicker(temp.getDtEventDateUtc());
                    } else {
                        fragment.editionViewModel.isNewEvent = Boolean.FALSE;

                        fragment.binding.mFirstInput.setTag(tblevent.getDtEventDateUtc());
                        fragment.showDatePicker(tblevent.getDtEventDateUtc());
                    }

                    fragment.setBusy(Boolean.FALSE);
                }
                return;
            }
            // Mirrors kind 1 for the lottery tabs: message.what is the page index, and the message
            // is dropped once the binding is gone.
            case 4: {
                LotteryTabsFragment fragment = (LotteryTabsFragment) target;
                TabPagerBinding binding = fragment.binding;
                if (binding != null) {
                    binding.viewPager.setCurrentItem(message.what, false);
                }
                return;
            }
            // Codes are 1 for a message, 2 for a non-cancelable confirm, 3 for a cancelable
            // confirm and 4 for the end of a sync. Codes 1 to 3 carry a ConfirmInfo, and code 4
            // carries a ValueHolder wrapping a LicenseSyncRequest; other codes are ignored.
            case 5: {
                LicenseSyncController controller = (LicenseSyncController) target;
                Context context = controller.context;
                try {
                    int what = message.what;
                    if (what == 1) {
                        ConfirmInfo info = (ConfirmInfo) message.obj;
                        JsonMapper.showMessage(info.title, info.text, info.code, context, controller.activity, null);
                    } else if (what == 2) {
                        controller.showConfirmDialogNonCancelable((ConfirmInfo) message.obj);
                    } else if (what == 3) {
                        controller.showConfirmDialog((ConfirmInfo) message.obj);
                    } else if (what == 4) {
                        // The dialog is dismissed first, so it closes even if a later step in this
                        // block throws and the catch reports the error.
                        controller.progressDialog.dismiss();

                        ValueHolder holder = (ValueHolder) message.obj;
                        LicenseSyncRequest request = (LicenseSyncRequest) holder.value;

                        // Only a quantity of 0 together with license info starts a follow-up sync,
                        // and passing this handler into the callback adapter lets that sync report
                        // back through a handler. Any other quantity goes straight to the cleanup
                        // below.
                        if (request.quantity.intValue() == 0) {
                            TblLicenseInfo info = request.licenseInfo;
                            if (info != null) {
                                LicenseManager.instance.startSync(
                                        request.client,
                                        controller.client,
                                        info,
                                        controller.licenseInfo,
                                        Boolean.TRUE,
                                        Boolean.FALSE,
                                        controller.cancelable,
                                        new MultiCallbackAdapter(6, this)
                                );
                            }
                        }

                        // The keyboard is hidden and syncThread cleared on every code 4 message,
                        // whether or not a follow-up sync started.
                        JsonMapper.hideKeyboard(context, controller.view);
                        controller.syncThread = null;
                    }
                } catch (Exception e) {
                    String error = e.getMessage();
                    JsonMapper.showError(error, context, controller.activity);
                }
                return;
            }
            // Code 1 shows the ConfirmInfo in obj; code 2 dismisses the dialog and processes a
            // ValueHolder wrapping a SequencerState. Other codes are ignored, and any exception is
            // reported through showError.
            case 6: {
                d_2 context = (d_2) target;
                try {
                    int what = message.what;
                    if (what == 1) {
                        ConfirmInfo info = (ConfirmInfo) message.obj;
                        JsonMapper.showMessage(info.title, info.text, info.code, (Context) context.h, (ActivityOwner) context.i, null);
                    } else if (what == 2) {
                        ((ProgressDialog) context.k).dismiss();

                        ValueHolder holder = (ValueHolder) message.obj;
                        SequencerState state = (SequencerState) holder.value;

                        // Only status 0 with license info present starts the database task that is
                        // keyed by the license username.
                        if (state.status.intValue() == 0) {
                            TblLicenseInfo info = state.licenseInfo;
                            if (info != null) {
                                LicenseManager manager = LicenseManager.instance;
                                String username = info.getStrUsername();
                                ActionAdapter task = manager.licenseTask;
                                FragmentTaskHandler callback = new FragmentTaskHandler(6, manager);
                                // Dereferencing task makes a null licenseTask throw here, where
                                // the catch reports it, before any executor is created.
                                task.getClass();
                                ExecutorService executor = Executors.newSingleThreadExecutor();
                                // Each message creates its own executor; shutdown lets the
                                // submitted DbTask finish and then ends the thread, so no pool
                                // outlives the task.
                                executor.submit(new DbTask(task, username, callback, 12));
                                executor.shutdown();
                            }
                        }

                        JsonMapper.hideKeyboard((Context) context.h, (View) context.j);
                        // Clears m on every code 2 message, then sends onStatus(-1) to the stored
                        // ToolbarActionAdapter only when one is set.
                        context.m = null;

                        ToolbarActionAdapter target = (ToolbarActionAdapter) context.l;
                        if (target != null) {
                            target.onStatus(-1);
                        }
                    }
                } catch (Exception e) {
                    String error = e.getMessage();
                    JsonMapper.showError(error, (Context) context.h, (ActivityOwner) context.i);
                }
                return;
            }
            // Code 1 shows a ConfirmInfo; code 2 handles a ValueHolder wrapping a LicenseResult.
            // The silent flag decides whether the progress dialog is dismissed and is passed on to
            // the follow-up work.
            case 7: {
                LicenseSyncHelper helper = (LicenseSyncHelper) target;
                try {
                    int what = message.what;
                    if (what == 1) {
                        ConfirmInfo info = (ConfirmInfo) message.obj;
                        JsonMapper.showMessage(info.title, info.text, info.code, (Context) helper.ticketDao, (Activity) helper.clientDao, null);
                    } else if (what == 2) {
                        if (!(Boolean) helper.silent) {
                            ((ProgressDialog) helper.progressDialog).dismiss();
                        }

                        ValueHolder holder = (ValueHolder) message.obj;
                        LicenseResult result = (LicenseResult) holder.value;

                        if (result.status.intValue() == 0) {
                            TblLicenseInfo info = result.licenseInfo;
                            if (info != null) {
                                // License status 4 runs the check task on its own executor, with
                                // the silent flag carried in the callback. Any other status starts
                                // a sync with no callback, which differs from kind 5, where the
                                // sync gets a callback adapter wrapping this handler.
                                if (info.getIntLicenseStatus().intValue() == 4) {
                                    LicenseManager manager = LicenseManager.instance;
                                    Boolean silent = (Boolean) helper.silent;
                                    DispatchCallback task = manager.checkTask;
                                    CallbackHolder callback = new CallbackHolder(manager, 25, silent);
                                    task.getClass();
                                    ExecutorService executor = Executors.newSingleThreadExecutor();
                                    executor.submit(new TaskRunner(task, 4, callback));
                                    executor.shutdown();
                                } else {
                                    LicenseManager.instance.startSync(result.client, (TblClient) helper.client, result.licenseInfo, (TblLicenseInfo) helper.licenseInfo, Boolean.FALSE, (Boolean) helper.silent, false, null);
                                }
                            }
                        }

                        // Runs on every code 2 message, including when the result status is not 0
                        // or no license info came back.
                        helper.worker = null;
                    }
                } catch (Exception e) {
                    String error = e.getMessage();
                    JsonMapper.showError(error, (Context) helper.ticketDao, (Activity) helper.clientDao);
                }
                return;
            }
            // obj holds the scanned code, which may be null. Scan type 0 checks it against the
            // winning ticket, scan type 1 accepts any code, and any other scan type ignores the
            // message.
            case 8: {
                String code = (String) message.obj;
                BarcodeScanFragment fragment = (BarcodeScanFragment) target;
                int scanType = fragment.scanType;
                if (scanType == 0) {
                    if (code == null || !code.equals(fragment.refWinningTicket)) {
                        // A mismatch or a null code only plays a 150 ms tone and leaves the camera
                        // running, so scanning continues.
                        fragment.toneGenerator.startTone(44, 150);
                    } else if ((MainActivity) fragment.h() != null) {
                        // The camera is stopped and released before leaving the screen, and only
                        // when fragment.h() is non-null.
                        fragment.cameraSource.stop();
                        fragment.cameraSource.release();

                        MediaPlayer player = MediaPlayer.create(fragment.h().getApplicationContext(), 2131951617);
                        // Nothing else keeps a reference to the player, so it releases itself in
                        // the completion listener once the sound has played.
                        player.setOnCompletionListener(mp -> mp.release());
                        player.start();

                        ((MainActivity) fragment.R()).navigateUp();
                    }
                } else if (scanType == 1) {
                    // The camera is released before the code is stored and the screen closes, so
                    // no further scan is delivered for this screen.
                    fragment.cameraSource.stop();
                    fragment.cameraSource.release();
                    fragment.toneGenerator.startTone(44, 150);

                    fragment.viewModel.scannedTicket.i(code);

                    ((MainActivity) fragment.R()).navigateUp();
                }
                return;
            }
            // Computes the fees (minAmount), the total sales (maxAmount) and the remaining stake,
            // then shows them. Example: sales 200, fees 10 with type 0 give 200 * 10 / 100 = 20
            // fees and a stake of 180.
            case 9: {
                DrawResultFragment fragment = (DrawResultFragment) target;
                if (fragment.binding != null) {
                    // Resetting before the null checks means that when any of the four inputs is
                    // missing, all three amounts read 0 and no view is updated.
                    fragment.minAmount = 0.0;
                    fragment.maxAmount = 0.0;
                    fragment.stakeAmount = 0.0;

                    if (fragment.event != null && fragment.lottery != null && fragment.ticketSoldSum != null && fragment.ticketsSold != null) {
                        if (fragment.lottery.getParam().getFees().getDblInitialFees() != null && fragment.lottery.getParam().getFees().getIntInitialFeesType().intValue() == 1) {
                            fragment.minAmount = fragment.lottery.getParam().getFees().getDblInitialFees();
                        }

                        if (fragment.ticketSoldSum.getDblSales() != null) {
                            fragment.maxAmount = fragment.ticketSoldSum.getDblSales();
                        }

                        // maxAmount is already set at this point, so a percentage fee is taken
                        // from the current sales total.
                        if (fragment.lottery.getParam().getFees().getDblInitialFees() != null) {
                            // 0: percentage of the sales, 1: fixed amount
                            switch (fragment.lottery.getParam().getFees().getIntInitialFeesType()) {
                                case 0:
                                    fragment.minAmount = (double) ((fragment.maxAmount * fragment.lottery.getParam().getFees().getDblInitialFees()) / 100);
                                    break;
                                case 1:
                                    fragment.minAmount = fragment.lottery.getParam().getFees().getDblInitialFees();
                                    break;
                            }
                        }

                        // Rounding types are 1 for nearest with halves rounded up, 2 for floor and
                        // 3 for ceiling; any other value keeps the raw fee. Example: 12.5% of 99
                        // is 12.375, which becomes 12, 12 and 13 for types 1 to 3.
                        switch (fragment.lottery.getParam().getFees().getIntInitialFeesRoundedType()) {
                            case 1:
                                fragment.minAmount = Long.valueOf(Math.round(fragment.minAmount.doubleValue())).doubleValue();
                                break;
                            case 2:
                                fragment.minAmount = Math.floor(fragment.minAmount);
                                break;
                            case 3:
                                fragment.minAmount = Math.ceil(fragment.minAmount);
                                break;
                        }

                        fragment.stakeAmount = fragment.maxAmount - fragment.minAmount;
                        // A fixed fee larger than the sales, for example 50 on sales of 30, would
                        // give a stake of -20, which is clamped to 0.
                        if (fragment.stakeAmount < 0.0) {
                            fragment.stakeAmount = 0.0;
                        }

                        fragment.binding.totalView.setText(BindingAdapters.formatAmount(fragment.maxAmount));
                        // The fee is passed negated, so fees of 20 are formatted from -20, which
                        // marks it as a deduction from the total.
                        fragment.binding.feesView.setText(BindingAdapters.formatAmount(-fragment.minAmount));
                        fragment.binding.feesView.setPaintFlags(fragment.binding.feesView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                        // The adapter's percent field receives the stake amount, and
                        // notifyDataSetChanged redraws its rows with the new value.
                        fragment.adapter.percent = fragment.stakeAmount;
                        fragment.adapter.notifyDataSetChanged();

                        fragment.binding.amountView.setText(BindingAdapters.formatAmount(fragment.stakeAmount));

                        // With no unapproved tickets the summary, detail table and floating button
                        // are shown. Otherwise they are hidden and a prompt with an action is
                        // shown instead, using one set of texts for exactly one ticket and a
                        // formatted text that includes the count for two or more.
                        if (fragment.ticketsSold.getIntUnapprovedTicketsCount() == 0) {
                            fragment.binding.contentLayout.setVisibility(View.GONE);
                            fragment.binding.summaryTable.setVisibility(View.VISIBLE);
                            fragment.binding.detailTable.setVisibility(View.VISIBLE);
                            fragment.binding.fab.setVisibility(View.VISIBLE);
                        } else {
                            fragment.binding.summaryTable.setVisibility(View.GONE);
                            fragment.binding.contentLayout.setVisibility(View.VISIBLE);

                            fragment.binding.actionButton.setText(fragment.n(2132017386));
                            fragment.binding.actionButton.setPaintFlags(fragment.binding.actionButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                            fragment.binding.detailTable.setVisibility(View.GONE);
                            fragment.binding.fab.setVisibility(View.GONE);

                            if (fragment.ticketsSold.getIntUnapprovedTicketsCount() == 1) {
                                fragment.binding.nameView.setText(fragment.n(2132017808));
                                fragment.binding.valueView.setText(fragment.n(2132017698));
                            } else {
                                fragment.binding.nameView.setText(String.format(fragment.n(2132017804), fragment.ticketsSold.getIntUnapprovedTicketsCount()));
                                fragment.binding.valueView.setText(fragment.n(2132017699));
                            }
                        }
                    }
                }
                return;
            }
            // Clears the winner flag and restores the claimed check box on each message. When a
            // non-empty scanned ticket value is present, it also starts a lookup that reports back
            // through a TicketPresenter wrapping this handler.
            case 10: {
                LotteryDrawTicketFragment fragment = (LotteryDrawTicketFragment) target;
                DrawDetailBinding binding = fragment.binding;
                if (binding != null) {
                    binding.setHasWinner(false);

                    if (fragment.claimed) {
                        fragment.binding.checkBox.setChecked(true);
                    }

                    b0_2 sharedViewModel = fragment.sharedViewModel.scannedTicket;
                    if (sharedViewModel != null) {
                        if (sharedViewModel.d() != null && !((String) sharedViewModel.d()).equals("")) {
                            DrawTicketViewModel viewModel = fragment.viewModel;
                            String ticketNo = (String) fragment.sharedViewModel.scannedTicket.d();
                            TicketPresenter presenter = new TicketPresenter(7, this);

                            b0_2 event = viewModel.draw;
                            // Only look up the ticket while no winning tickets group is set on the draw
                            if (((TblDraw) event.d()).getStrWinTicketsGrpRefId() == null || ((TblDraw) event.d()).getStrWinTicketsGrpRefId().isEmpty()) {
                                String lotteryId = viewModel.lotteryId;
                                TicketSoldRepository repository = viewModel.ticketSoldRepository;
                                // Dereferencing the repository makes a null repository throw here,
                                // before the executor is created.
                                repository.getClass();

                                CallbackHolder holder = new CallbackHolder(viewModel, 28, presenter);
                                ExecutorService executor = Executors.newSingleThreadExecutor();
                                // The lookup runs on its own single-thread executor, and the
                                // CallbackHolder routes its result to the view model with the
                                // presenter attached.
                                executor.submit(new SubmitTask(repository, lotteryId, ticketNo, holder, 3));
                                executor.shutdown();

                            }
                        }
                    }
                }
                return;
            }
            case 11: {
                // The lottery form logic lives in its own method because it is the longest branch;
                // it does not use message.what.
                populateLottery(message);
                return;
            }
            // Ignores what and obj; the message only tells the print screen that its work has
            // finished.
            case 12: {
                LotteryEditionPrintFragment fragment = (LotteryEditionPrintFragment) target;
                fragment.setBusy(Boolean.FALSE);
                return;
            }
            case 13: {
                if (message.what == 1) {
                    // Only code 1 is handled. It rebuilds the list adapter from the current
                    // preference screen and then calls onAttached, and it does nothing while no
                    // screen is set.
                    PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) target;
                    PreferenceGroup screen = fragment.getPreferenceScreen();
                    if (screen != null) {
                        fragment.getListView().setAdapter(new PreferenceGroupAdapter(screen));
                        screen.onAttached();
                    }
                }
                return;
            }
            default: {
                // Handles every kind not matched above and refreshes the lottery status screen
                // from the lottery currently held by the view model.
                LotteryStatusFragment fragment = (LotteryStatusFragment) target;
                if (fragment.binding != null) {
                    TblLottery lottery = (TblLottery) fragment.lotteryStatusViewModel.lotteryLiveData.d();
                    if (lottery != null) {

                        // Closure type 0 hides the closure row; this branch never makes the row
                        // visible again.
                        if (lottery.getParam().getClosing().getIntClosureType().intValue() == 0)
                            fragment.binding.closureRow.setVisibility(View.GONE);

                        fragment.binding.durationLink.setPaintFlags(fragment.binding.durationLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        fragment.binding.reopenLink.setPaintFlags(fragment.binding.reopenLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                        // All five panels and links are hidden first, so the status switch only
                        // has to show the ones for the current status. Statuses other than 0 to 2
                        // leave all five hidden.
                        fragment.binding.notSetPanel.setVisibility(View.GONE);
                        fragment.binding.openPanel.setVisibility(View.GONE);
                        fragment.binding.openActions.setVisibility(View.GONE);
                        fragment.binding.durationLink.setVisibility(View.GONE);
                        fragment.binding.reopenLink.setVisibility(View.GONE);

                        switch (lottery.getIntStatus()) {
                            case 0:
                                fragment.binding.notSetPanel.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                fragment.binding.openPanel.setVisibility(View.VISIBLE);
                                fragment.binding.openActions.setVisibility(View.VISIBLE);

                                // The duration link appears only for an open lottery whose closure
                                // type is 3, and the reopen link only for status 2 when the
                                // lottery was not closed automatically.
                                if (lottery.getParam().getClosing().getIntClosureType().intValue() == 3)
                                    fragment.binding.durationLink.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                if (!lottery.getBolHasBeenAutoClosed())
                                    fragment.binding.reopenLink.setVisibility(View.VISIBLE);
                                break;
                        }

                        // Runs after all the visibility changes so the layout adjusts to the
                        // panels that remain shown.
                        JsonMapper.adjustLayout(fragment.binding.contentLayout);
                    }

                    // The menu is updated even when no lottery is loaded, so its state still
                    // follows the empty case.
                    LotteryStatusFragment.updateMenuState(fragment, fragment.menu);

                    // The status text stays empty when no lottery is loaded or its status is
                    // outside 0 to 4.
                    String status = "";

                    TblLottery gstatus = ((TblLottery) fragment.lotteryStatusViewModel.lotteryLiveData.d());
                    if (gstatus != null) {
                        switch (gstatus.getIntStatus()) {
                            case 0:
                                status = fragment.n(2132017533);
                                break;
                            case 1:
                                status = fragment.n(2132017526);
                                break;
                            case 2:
                                status = fragment.n(2132017534);
                                break;
                            case 3:
                                status = fragment.n(2132017514);
                                break;
                            case 4:
                                status = fragment.n(2132017512);
                                break;
                        }
                    }
                    fragment.binding.statusText.setText(status);

                    // Closure types 1 to 4 build a description only for statuses 1 and 3, and type
                    // 0 leaves it empty. Example: type 3 with status 1 and a 30-minute duration
                    // yields the looked-up text followed by " 30 minutes.".
                    TblLottery currentLottery = (TblLottery) fragment.lotteryStatusViewModel.lotteryLiveData.d();
                    TextView view = fragment.binding.closureText;
                    // Strings for the description are read from the BasicApp held by
                    // ReceiptPrinter.instance instead of from the fragment.
                    BasicApp app = (BasicApp) ReceiptPrinter.instance.primary;
                    String description = "";

                    if (currentLottery != null) {
                        switch (currentLottery.getParam().getClosing().getIntClosureType()) {
                            case 0:
                                break;
                            case 3:
                                if (currentLottery.getIntStatus().intValue() == 1)
                                    description = app.getString(2132017868) + " " + currentLottery.getParam().getClosing().getIntDurationMinClosure() + " minutes.";
                                else if (currentLottery.getIntStatus().intValue() == 3)
                                    description = app.getString(2132017441) + " " + currentLottery.getParam().getClosing().getIntDurationMinClosure() + " minutes.";

                                break;
                            case 2:
                                if (currentLottery.getIntStatus().intValue() == 1) {
                                    StringBuilder builder = new StringBuilder()
                                            .append(app.getString(2132017867))
                                            .append(" ");
                                    String time = "";
                                    // A missing closure time leaves the time part empty, and it is
                                    // otherwise formatted as hours and minutes in the device's
                                    // default time zone.
                                    if (currentLottery.getParam().getClosing().getDtTimeClosure() != null)
                                        time = new SimpleDateFormat("HH:mm").format(currentLottery.getParam().getClosing().getDtTimeClosure());

                                    description = ExceptionFormatter.insertEventLog(builder, time, ".");
                                } else if (currentLottery.getIntStatus().intValue() == 3) {
                                    StringBuilder builder = new StringBuilder()
                                            .append(app.getString(2132017440))
                                            .append(" ");
                                    String time = "";
                                    if (currentLottery.getParam().getClosing().getDtTimeClosure() != null)
                                        time = new SimpleDateFormat("HH:mm").format(currentLottery.getParam().getClosing().getDtTimeClosure());
                                    description = ExceptionFormatter.insertEventLog(builder, time, ".");
                                }

                                break;
                            case 4:
                                if (currentLottery.getIntStatus().intValue() == 1)
                                    description = app.getString(2132017869) + " " + currentLottery.getParam().getClosing().getIntNbTicketSoldClosure() + ".";
                                else if (currentLottery.getIntStatus().intValue() == 3)
                                    description = app.getString(2132017442) + " " + currentLottery.getParam().getClosing().getIntNbTicketSoldClosure() + ".";
                                break;
                            case 1:
                                // The sales threshold is formatted through the same formatAmount
                                // helper that the draw result screen uses.
                                if (currentLottery.getIntStatus().intValue() == 1)
                                    description = app.getString(2132017870) + " " + BindingAdapters.formatAmount(currentLottery.getParam().getClosing().getDblSalesClosure()) + ".";
                                else if (currentLottery.getIntStatus().intValue() == 3)
                                    description = app.getString(2132017443) + " " + BindingAdapters.formatAmount(currentLottery.getParam().getClosing().getDblSalesClosure()) + ".";
                                break;
                        }
                    }
                    // Setting an empty description clears any text left from an earlier lottery
                    // state.
                    view.setText(description);
                }
                return;
            }
        }
    }
}
