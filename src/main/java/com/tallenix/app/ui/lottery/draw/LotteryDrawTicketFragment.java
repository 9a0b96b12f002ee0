/*
 * Shows and edits the winner details of one lottery draw. onViewCreated reads the draw, lottery
 * and event ids and the claimed flag, gets a fragment-scoped DrawTicketViewModel for that draw and
 * the activity-scoped MainViewModel, and observes the draw LiveData for as long as the view
 * exists. onCreateView connects the buttons, check box and text fields to listeners that call back
 * into this fragment. saveDraw copies the check box and field values into a new TblDraw and writes
 * it on a background thread, passing a JSON snapshot of the unedited draw along to the result
 * callback. One toolbar item saves at once, and another asks for confirmation first when a draw is
 * loaded.
 */
package com.tallenix.app.ui.lottery.draw;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import compat.ActivityOwner;

import app.ui.adapter.DialogButtonListener;

import app.callbacks.DrawSupport;

import com.tallenix.app.db.entity.TblDraw;

import app.data.CallbackDispatcher;
import app.data.ObjectHolder;

import app.databinding.DrawDetailBinding;

import dialog.AlertDialogBuilder;

import fragments.BaseFragment;

import app.handlers.MainViewModel;
import app.handlers.MessageDispatchHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import inflation.BindingInflater;

import dialogs.SaveChangesListener;

import observers.DrawObserver;

import reflect.ClassLookup;
import runtime.KotlinCheck;
import reflect.KotlinType;

import app.sync.DbTask;

import app.lottery.ui.CheckedChangeListener;
import app.lottery.ui.DrawTicketClickListener;
import app.lottery.ui.DrawListAdapter;
import app.lottery.ui.DrawResultCallback;
import ticket.DrawTicketViewModel;
import ticket.DrawViewModelFactory;
import app.lottery.ui.TicketTextWatcher;

import util.JsonMapper;

import viewmodel.ViewModelExtras;

public class LotteryDrawTicketFragment extends BaseFragment {
    public DrawDetailBinding binding;
    public DrawTicketViewModel viewModel;
    public String lotteryUuid = "";
    public String eventUuid = "";
    public String drawUuid = "";
    /**
     * Set from the Claimed argument; it stays false when that key is missing, because getBoolean
     * defaults to false.
     */
    public Boolean claimed = false;
    /**
     * Main-looper handler whose pending messages onDestroyView removes.
     */
    public final MessageDispatchHandler mainHandler = new MessageDispatchHandler(this, Looper.getMainLooper(), 10);
    public MainViewModel sharedViewModel;

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // One id saves at once, and the other handled id shows a save confirmation when a draw is
        // bound; every other id returns false so the default handling runs.
        int itemId = menuItem.getItemId();
        if (itemId == 2131362369) {
            saveDraw();
            return true;
        } else if (itemId != 16908332) {
            return false;
        } else {
            JsonMapper.hideSoftInput(requireContext(), getView());
            // With no draw bound there is nothing to save, so returning false passes the item on
            // to the default handling.
            if (!this.binding.hasDraw) {
                return false;
            }
            JsonMapper.hideSoftInput(requireContext(), getView());
            // The positive button goes to a SaveChangesListener that holds this fragment; the
            // negative button's DialogButtonListener gets no fragment reference.
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(requireContext());
            dialogBuilder.setTitle(2132017292);
            dialogBuilder.setMessage(2132017249);
            dialogBuilder.setPositiveButton(2132017875, new SaveChangesListener(2, this));
            dialogBuilder.setNegativeButton(2132017668, new DialogButtonListener(5));
            dialogBuilder.create().show();
            return true;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        drawUuid = arguments.getString("strUuidDraw");
        lotteryUuid = arguments.getString("strUuidLottery");
        eventUuid = arguments.getString("strUuidEvent");
        claimed = Boolean.valueOf(arguments.getBoolean("Claimed"));
        arguments.getInt("CallerId");
        // The factory gets the lottery and draw ids plus 0, so the view model is built for this
        // particular draw.
        DrawViewModelFactory drawViewModelFactory = new DrawViewModelFactory(requireHostActivity().getApplication(), lotteryUuid, drawUuid, 0);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelExtras defaultCreationExtras = getDefaultCreationExtras();
        ObjectHolder provider = new ObjectHolder(viewModelStore, drawViewModelFactory, defaultCreationExtras);
        KotlinType viewModelClass = ClassLookup.getKotlinClass(DrawTicketViewModel.class);
        String viewModelName = JsonMapper.getClassName(viewModelClass);
        if (viewModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (DrawTicketViewModel) provider.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelName));
        // The shared MainViewModel comes from the activity's store under the same class-name key
        // form the other lottery fragments use.
        ActivityOwner activity = requireHostActivity();
        ViewModelStore activityStore = activity.getViewModelStore();
        ViewModelProvider.Factory activityFactory = activity.getDefaultViewModelProviderFactory();
        ViewModelExtras activityExtras = activity.getDefaultCreationExtras();
        KotlinCheck.checkParameter(activityStore, "store");
        KotlinCheck.checkParameter(activityFactory, "factory");
        ObjectHolder activityProvider = new ObjectHolder(activityStore, activityFactory, activityExtras);
        KotlinType sharedViewModelClass = ClassLookup.getKotlinClass(MainViewModel.class);
        String sharedViewModelName = JsonMapper.getClassName(sharedViewModelClass);
        if (sharedViewModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        sharedViewModel = (MainViewModel) activityProvider.getViewModel(sharedViewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sharedViewModelName));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The layout starts with the prize section shown and editing turned off.
        binding.setShowPrize(true);
        binding.setEditing(false);
        // The observer is bound to the view lifecycle, so it stops at onDestroyView and is
        // registered again if the view is recreated.
        viewModel.draw.observe(getViewLifecycleOwner(), new DrawObserver(1, this));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // This menu supplies the item ids that onOptionsItemSelected handles.
        menuInflater.inflate(2131689478, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        DrawDetailBinding binding = (DrawDetailBinding) BindingInflater.inflate(2131558467, layoutInflater, viewGroup);
        this.binding = binding;
        new DrawListAdapter();
        // Each control gets its own DrawTicketClickListener index from 0 to 4, so one listener
        // class serves all five controls.
        binding.submitButton.setOnClickListener(new DrawTicketClickListener(this, 0));
        this.binding.leftIcon.setOnClickListener(new DrawTicketClickListener(this, 1));
        this.binding.rightIcon.setOnClickListener(new DrawTicketClickListener(this, 2));
        // The check box has both a checked-change listener and a click listener, so a tap reaches
        // both of them.
        this.binding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(0, this));
        this.binding.cancelButton.setOnClickListener(new DrawTicketClickListener(this, 3));
        binding.checkBox.setOnClickListener(new DrawTicketClickListener(this, 4));
        // Watcher indexes 1, 2 and 0 tell the ticket, phone and name fields apart.
        binding.ticketNoEdit.addTextChangedListener(new TicketTextWatcher(1, this));
        binding.phoneEdit.addTextChangedListener(new TicketTextWatcher(2, this));
        binding.nameEdit.addTextChangedListener(new TicketTextWatcher(0, this));
        setupToolbar();
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        this.binding = null;
        this.mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public final void saveDraw() {
        JsonMapper.hideSoftInput(requireContext(), getView());
        // Builds a new TblDraw from the LiveData's current value, and the edits below are applied
        // to that new object.
        TblDraw draw = new TblDraw((TblDraw) viewModel.draw.getValue());
        // Snapshot of the draw before the edits are applied
        String str = "[" + JsonMapper.getMapper().toJson(draw) + "]";
        // The flag stores the inverse of the check box: checked writes false and unchecked writes
        // true.
        draw.setBolUnclaimedTicket(!binding.checkBox.isChecked());
        // The ticketNoEdit text fills the winner name and the nameEdit text fills the note, while
        // the phone field maps straight to the phone.
        draw.setStrWinnerName(binding.ticketNoEdit.getText().toString());
        draw.setStrWinnerPhone(binding.phoneEdit.getText().toString());
        draw.setStrWinnerNote(binding.nameEdit.getText().toString());
        DrawTicketViewModel viewModel = this.viewModel;
        // The dispatcher carries this fragment, the edited draw and the JSON snapshot;
        // DrawResultCallback wraps it together with the same draw so the database result is routed
        // back.
        CallbackDispatcher callback = new CallbackDispatcher(this, draw, str, 8, false);
        DrawSupport repository = viewModel.repository;
        DrawResultCallback resultCallback = new DrawResultCallback(callback, draw, 0);
        // A new single-thread executor runs the DbTask off the main thread; shutdown lets that one
        // task finish but refuses any further work, so the thread ends after the task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DbTask(repository, draw, resultCallback, 6));
        executor.shutdown();
    }
}
