/*
 * Runs the form for duplicating one or more lotteries of an event. onViewCreated reads the lottery
 * uuid list and event uuid from the arguments, obtains a fragment-scoped LotteryDuplicateViewModel
 * built from them and the activity-scoped MainViewModel, binds the former into the layout,
 * attaches click and selection listeners, observes four LiveData values and fills three numeric
 * spinners. updateFormVisibility shows the fields that belong to the checked radio option, and
 * showDuplicateDialog asks for confirmation with the number of lotteries to be created before
 * handing the dates and info to RecurrenceConfirmListener. onDestroyView detaches observers and
 * the mediator source before releasing the binding.
 */
package com.tallenix.app.ui.lottery.action;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ui.adapter.DialogButtonListener;
import app.ui.adapter.ViewModelFactory;

import inflation.BindingInflater;

import com.tallenix.app.R;
import com.tallenix.app.model.dao.LotteryDuplicateInfo;

import compat.ActivityOwner;
import compat.DialogParams;

import app.databinding.AbstractFormBinding;
import app.databinding.LotteryDetailBinding;

import dialog.AlertDialogBuilder;

import app.dialog.LotteryDuplicateActionListener;
import app.dialog.LotteryDuplicateClickListener;
import app.dialog.LotteryDuplicateObserver;
import app.dialog.LotteryDuplicateSpinnerListener;
import app.dialog.LotteryDuplicateStateObserver;
import app.dialog.LotteryDuplicateViewModel;
import app.dialog.RecurrenceConfirmListener;

import fragments.BaseFragment;

import app.handlers.MainViewModel;

import viewmodel.ModelExtras;

import util.JsonMapper;

import livedata.LiveTicketData;

import app.data.ObjectHolder;

import runtime.ClassRef;
import runtime.ClassRefs;
import runtime.KotlinCheck;

import java.util.ArrayList;
import java.util.List;

public class LotteryDuplicateFragment extends BaseFragment {
    public AbstractFormBinding binding;
    public MainViewModel lotteryViewModel;
    /**
     * Uuids of the lotteries to duplicate; its size picks singular or plural labels, so it must be
     * set before any of those checks run.
     */
    public ArrayList lotteryUuids;
    public LotteryDuplicateViewModel duplicateViewModel;
    public List lotteries;
    public String eventUuid;
    /**
     * Removed as a source of duplicateViewModel.eventList in onDestroyView.
     */
    public LiveTicketData adapter;
    public boolean initialized;

    public LotteryDuplicateFragment() {
        lotteryUuids = null;
        // Starts as an empty string; onViewCreated overwrites it with the argument, which is null
        // if the key is absent.
        eventUuid = "";
        lotteries = null;
        adapter = null;
        initialized = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = (AbstractFormBinding) BindingInflater.inflate(R.layout.lottery_duplicate_fragment, inflater, container);
        binding.setSelected(true);
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        // Observers are removed before super.onDestroyView, while getViewLifecycleOwner still
        // returns the owner they were registered with; removeSource then stops eventList
        // forwarding values from adapter.
        lotteryViewModel.eventsPools.removeObservers(getViewLifecycleOwner());
        duplicateViewModel.eventList.removeObservers(getViewLifecycleOwner());
        duplicateViewModel.eventList.removeSource(adapter);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // getStringArrayList gives null when the key is missing, and the later size() calls need
        // this list, so the argument is required.
        lotteryUuids = arguments.getStringArrayList("strUuidLotteryList");
        eventUuid = arguments.getString("strUuidEvent");
        // The factory receives the uuid list and event uuid, so the duplicate view model is
        // constructed with exactly these lotteries.
        ViewModelFactory factory = new ViewModelFactory(getHostActivity().getApplication(), lotteryUuids, eventUuid);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory providerFactory = factory;
        ModelExtras defaultExtras = getDefaultViewModelCreationExtras();
        ObjectHolder holder = new ObjectHolder(viewModelStore, providerFactory, defaultExtras);
        ClassRef lotteryDuplicateKClass = ClassRefs.forClass(LotteryDuplicateViewModel.class);
        String lotteryDuplicateCanonicalName = JsonMapper.canonicalName(lotteryDuplicateKClass);
        if (lotteryDuplicateCanonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Default-key lookup in the fragment store, so every later request for this class in this
        // fragment returns the same instance.
        duplicateViewModel = (LotteryDuplicateViewModel) holder.getViewModel(lotteryDuplicateKClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + lotteryDuplicateCanonicalName);
        // The main view model is shared with the host activity
        ActivityOwner activityOwner = getHostActivity();
        ViewModelStore activityOwnerViewModelStore = activityOwner.getViewModelStore();
        ViewModelProvider.Factory activityOwnerFactory = activityOwner.getDefaultViewModelProviderFactory();
        ModelExtras activityOwnerDefaultExtras = activityOwner.getDefaultViewModelCreationExtras();
        KotlinCheck.checkNotNullParameter(activityOwnerViewModelStore, "store");
        KotlinCheck.checkNotNullParameter(activityOwnerFactory, "factory");
        ObjectHolder activityHolder = new ObjectHolder(activityOwnerViewModelStore, activityOwnerFactory, activityOwnerDefaultExtras);
        ClassRef mainViewModelKClass = ClassRefs.forClass(MainViewModel.class);
        String mainViewModelCanonicalName = JsonMapper.canonicalName(mainViewModelKClass);
        if (mainViewModelCanonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        lotteryViewModel = (MainViewModel) activityHolder.getViewModel(mainViewModelKClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + mainViewModelCanonicalName);
        // A lifecycle owner lets LiveData-backed binding expressions update the views while the
        // view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Bind the view model to the layout and refresh the bound views
        LotteryDetailBinding bindingCast = (LotteryDetailBinding) binding;
        LotteryDuplicateViewModel viewModel = duplicateViewModel;
        bindingCast.mViewModel = viewModel;
        // The dirty bit is set under the binding's own lock, the same lock generated bindings hold
        // for dirtyFlags, so executePendingBindings re-evaluates the expressions that depend on
        // the view model.
        synchronized (bindingCast) {
            bindingCast.dirtyFlags |= 8L;
        }
        bindingCast.notifyPropertyChanged(28);
        // Applies the bindings now instead of on the next frame, so the form shows view model
        // values before the listeners and defaults below are set.
        bindingCast.executePendingBindings();
        binding.button.setOnClickListener(new LotteryDuplicateClickListener(0, this));
        // Every radio button shares one listener class and is told apart by its index, 0 to 6.
        binding.radioButton6.setOnClickListener(new LotteryDuplicateActionListener(this, 0));
        binding.radioButton1.setOnClickListener(new LotteryDuplicateActionListener(this, 1));
        binding.radioButton7.setOnClickListener(new LotteryDuplicateActionListener(this, 2));
        binding.radioButton5.setOnClickListener(new LotteryDuplicateActionListener(this, 3));
        binding.spinner3.setOnItemSelectedListener(new LotteryDuplicateSpinnerListener(this, 1));
        binding.radioButton4.setOnClickListener(new LotteryDuplicateActionListener(this, 4));
        binding.radioButton3.setOnClickListener(new LotteryDuplicateActionListener(this, 5));
        binding.radioButton2.setOnClickListener(new LotteryDuplicateActionListener(this, 6));
        binding.spinner1.setOnItemSelectedListener(new LotteryDuplicateSpinnerListener(this, 0));
        // These three observers differ only by their index, and all are bound to the view
        // lifecycle.
        lotteryViewModel.eventsPools.observe(getViewLifecycleOwner(), new LotteryDuplicateObserver(this, 0));
        duplicateViewModel.eventList.observe(getViewLifecycleOwner(), new LotteryDuplicateObserver(this, 1));
        duplicateViewModel.lottery.observe(getViewLifecycleOwner(), new LotteryDuplicateObserver(this, 2));
        duplicateViewModel.startDate.observe(getViewLifecycleOwner(), new LotteryDuplicateStateObserver(0, this));
        new Message();
        // setChecked does not invoke the click listeners set above, so these defaults do not run
        // their handlers.
        binding.radioButton6.setChecked(true);
        binding.radioButton1.setChecked(false);
        binding.radioButton7.setChecked(false);
        binding.radioButton5.setChecked(true);
        binding.radioButton4.setChecked(false);
        binding.radioButton3.setChecked(false);
        binding.radioButton2.setChecked(true);
        // Entries are strings, so position p shows p + 1: position 0 is "1" and position 89 is
        // "90" in this 90-entry list.
        ArrayList years1to90 = new ArrayList();
        int i = 1;
        for (; i <= 90; i++) {
            years1to90.add(Integer.toString(i));
        }
        ArrayAdapter adapter1to90 = new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, years1to90);
        adapter1to90.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner3.setAdapter(adapter1to90);
        binding.spinner3.setSelection(0);
        // Fifty-two entries for spinner4, starting at "1" at position 0.
        ArrayList years1to52 = new ArrayList();
        i = 1;
        for (; i <= 52; i++) {
            years1to52.add(Integer.toString(i));
        }
        ArrayAdapter adapter1to52 = new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, years1to52);
        adapter1to52.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner4.setAdapter(adapter1to52);
        binding.spinner4.setSelection(0);
        // Three hundred sixty-five entries for spinner1, whose selection is reported through
        // spinner listener 0.
        ArrayList years1to365 = new ArrayList();
        i = 1;
        for (; i <= 365; i++) {
            years1to365.add(Integer.toString(i));
        }
        ArrayAdapter adapter1to365 = new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, years1to365);
        adapter1to365.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner1.setAdapter(adapter1to365);
        binding.spinner1.setSelection(0);
        if (lotteryUuids.size() > 1) {
            binding.button.setText(getString(R.string.duplicate_multiple));
        } else {
            binding.button.setText(getString(R.string.duplicate));
        }
    }

    /**
     * Resets every optional view to GONE and then shows only the group for the checked option, so
     * switching options never leaves the previous group visible. radioButton6 leaves all hidden,
     * radioButton1 shows layouts 6 and 5 plus the shared fields, radioButton7 shows layouts 7, 8
     * and 9 plus the same shared fields, and with none of the three checked everything stays
     * hidden.
     */
    public final void updateFormVisibility() {
        // The note in textView1 appears only when more than one lottery is being duplicated.
        if (lotteryUuids.size() > 1) {
            binding.textView1.setVisibility(View.VISIBLE);
        } else {
            binding.textView1.setVisibility(View.GONE);
        }
        binding.layout6.setVisibility(View.GONE);
        binding.layout5.setVisibility(View.GONE);
        binding.layout7.setVisibility(View.GONE);
        binding.layout8.setVisibility(View.GONE);
        binding.layout9.setVisibility(View.GONE);
        binding.textView5.setVisibility(View.GONE);
        binding.view1.setVisibility(View.GONE);
        binding.textInputLayout.setVisibility(View.GONE);
        binding.imageButton2.setVisibility(View.GONE);
        binding.layout4.setVisibility(View.GONE);
        binding.layout3.setVisibility(View.GONE);

        // The early return keeps the all-hidden state for this option.
        if (binding.radioButton6.isChecked()) {
            return;
        }

        if (binding.radioButton1.isChecked()) {
            binding.layout6.setVisibility(View.VISIBLE);
            binding.layout5.setVisibility(View.VISIBLE);
            binding.textView5.setVisibility(View.VISIBLE);
            binding.view1.setVisibility(View.VISIBLE);
            binding.textInputLayout.setVisibility(View.VISIBLE);
            binding.imageButton2.setVisibility(View.VISIBLE);
            binding.layout4.setVisibility(View.VISIBLE);
            binding.layout3.setVisibility(View.VISIBLE);
        } else if (binding.radioButton7.isChecked()) {
            binding.layout7.setVisibility(View.VISIBLE);
            binding.layout8.setVisibility(View.VISIBLE);
            binding.layout9.setVisibility(View.VISIBLE);
            binding.textView5.setVisibility(View.VISIBLE);
            binding.view1.setVisibility(View.VISIBLE);
            binding.textInputLayout.setVisibility(View.VISIBLE);
            binding.imageButton2.setVisibility(View.VISIBLE);
            binding.layout4.setVisibility(View.VISIBLE);
            binding.layout3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every lottery in info is created once per date, so 3 dates and 2 lotteries give 6; that
     * total and the event name fill the help text.
     */
    public final void showDuplicateDialog(ArrayList dates, LotteryDuplicateInfo info) {
        int datesCount = dates.size();
        int lotteriesCount = info.getaLstStrUuidLottery().size();
        int totalCreated = datesCount * lotteriesCount;
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        // The title follows the fragment's own uuid list, not the list in info.
        if (lotteryUuids.size() > 1) {
            builder.setTitle(R.string.duplicate_multiple);
        } else {
            builder.setTitle(R.string.duplicate);
        }
        String msg = requireContext().getString(R.string.duplicate_lottery_helptext);
        String formatted = String.format(msg, totalCreated, info.getStrNameEvent());
        ((DialogParams) builder.params).message = formatted;
        // Only OK passes the dates and info on; cancel uses its own listener with selector 4.
        builder.setPositiveButton(R.string.ok_button, new RecurrenceConfirmListener(this, dates, info));
        builder.setNegativeButton(R.string.no_button, new DialogButtonListener(4));
        builder.create().show();
    }
}
