/*
 * Edits the list of draws and the fee settings of one lottery. onCreateView inflates the layout,
 * gets the activity-scoped MainViewModel, fills the three spinners from array resources and
 * creates a DrawListAdapter with its callbacks cleared. onViewCreated then gets the
 * fragment-scoped LotteryEditionViewModel, hands it to the layout binding, calls setupListeners to
 * fill the adapter callbacks, and observes the lottery and draws LiveData. saveDraws refuses
 * archived lotteries, checks that every draw has a non-blank name, and passes the fee and spinner
 * positions to the view model. The loading state is mirrored into the shared view model and
 * switched off when the view is destroyed.
 */
package com.tallenix.app.ui.lottery.edition;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import compat.ActivityOwner;

import app.ui.adapter.FragmentMenuHandler;
import app.ui.adapter.ViewModelFactory;

import app.callbacks.DispatchCallback;
import app.callbacks.DrawSupport;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.ToolbarActionAdapter;

import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.ui.MainActivity;

import app.data.ObjectHolder;

import app.databinding.FabListBindingBase;
import app.databinding.LotteryFeesBinding;

import fragments.BaseFragment;

import app.handlers.MainViewModel;

import java.util.Iterator;

import inflation.BindingInflater;

import app.receipt.DrawActionClickListener;
import app.receipt.DrawHandler;
import app.receipt.DrawResultObserver;
import app.receipt.DrawSpinnerListener;
import app.receipt.LotteryEditionViewModel;

import reflect.ClassLookup;
import runtime.KotlinCheck;
import reflect.KotlinType;

import app.lottery.ui.DrawListAdapter;
import app.lottery.ui.TicketTextWatcher;

import util.JsonMapper;

import viewmodel.ViewModelExtras;

public class LotteryEditionDrawFragment extends BaseFragment {
    public LotteryEditionViewModel viewModel;
    public MainViewModel sharedViewModel;
    public FabListBindingBase binding;
    public DrawListAdapter drawAdapter;
    public String lotteryUuid = "";
    public Integer spinnerSelection = 0;
    public boolean spinnersReady = false;
    public boolean drawsLoaded = false;
    /**
     * Local copy of the loading flag; setLoading keeps it in step with the shared view model's
     * flag.
     */
    public Boolean loadingState = false;
    /**
     * Two handlers on the main looper, told apart by their last argument, 0 and 1.
     */
    public final DrawHandler resultHandler = new DrawHandler(this, Looper.getMainLooper(), 0);
    public final DrawHandler statusHandler = new DrawHandler(this, Looper.getMainLooper(), 1);

    /**
     * Positions 0 to 3 map to themselves and any other value maps to 0, so 2 gives 2 and 7 gives
     * 0; a null position throws when it is unboxed.
     */
    public static Integer mapPositionToType(LotteryEditionDrawFragment fragment, Integer i) {
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? 0 : 3 : 2 : 1 : 0;
    }

    /**
     * Same mapping without the fragment argument; saveDraws uses it so that a position above 3, or
     * -1 when no spinner item is selected, becomes 0.
     */
    public static Integer clampPosition(Integer i) {
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? 0 : 3 : 2 : 1 : 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        lotteryUuid = arguments.getString("strUuidLottery");
        arguments.getString("strUuidEvent");
        arguments.getInt("CallerId");
        // The menu provider is tied to the view lifecycle, so its items are removed when the view
        // is destroyed.
        requireHostActivity().addMenuProvider(new FragmentMenuHandler(2, this), getViewLifecycleOwner());
        // The factory gets this lottery's id plus 3.
        ViewModelFactory viewModelFactory = new ViewModelFactory(requireHostActivity().getApplication(), lotteryUuid, 3);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelExtras defaultCreationExtras = getDefaultCreationExtras();
        ObjectHolder provider = new ObjectHolder(viewModelStore, viewModelFactory, defaultCreationExtras);
        KotlinType viewModelClass = ClassLookup.getKotlinClass(LotteryEditionViewModel.class);
        String viewModelName = JsonMapper.getClassName(viewModelClass);
        if (viewModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (LotteryEditionViewModel) provider.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelName));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Hand the view model to the layout and request a rebind
        LotteryFeesBinding feesBinding = (LotteryFeesBinding) binding;
        feesBinding.viewModel = viewModel;
        synchronized (feesBinding) {
            feesBinding.dirtyFlags |= 4L;
        }
        feesBinding.notifyPropertyChanged(29);
        feesBinding.requestRebind();
        binding.setChecked(true);
        // Listeners are attached before the observers are registered, so the adapter callbacks
        // exist before any lottery or draws value is delivered.
        setupListeners();
        // Observer index 0 handles the lottery and index 1 handles the draws list.
        viewModel.lotteryLiveData.observe(getViewLifecycleOwner(), new DrawResultObserver(this, 0));
        viewModel.drawsLiveData.observe(getViewLifecycleOwner(), new DrawResultObserver(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        FabListBindingBase binding = (FabListBindingBase) BindingInflater.inflate(2131558469, layoutInflater, viewGroup);
        this.binding = binding;
        // The shared view model is fetched here, not in onViewCreated, because the draw adapter
        // below needs it for its lottery field.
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
        // spinnerThird uses one array resource, and the second and first spinners share another,
        // so those two offer the same choices.
        ArrayAdapter<CharSequence> createFromResource = ArrayAdapter.createFromResource(this.binding.root.getContext(), 2130903043, android.R.layout.simple_spinner_item);
        createFromResource.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.spinnerThird.setAdapter(createFromResource);
        ArrayAdapter<CharSequence> createFromResource2 = ArrayAdapter.createFromResource(this.binding.root.getContext(), 2130903052, android.R.layout.simple_spinner_item);
        createFromResource2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.spinnerSecond.setAdapter(createFromResource2);
        ArrayAdapter<CharSequence> createFromResource3 = ArrayAdapter.createFromResource(this.binding.root.getContext(), 2130903052, android.R.layout.simple_spinner_item);
        createFromResource3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.spinnerFirst.setAdapter(createFromResource3);
        // The adapter is created with null callbacks and checked set to false; setupListeners
        // fills three of those callbacks once the view model exists.
        DrawListAdapter drawListAdapter = new DrawListAdapter(1);
        drawListAdapter.percent = null;
        drawListAdapter.onRefreshListener = null;
        drawListAdapter.onAmountChangeListener = null;
        drawListAdapter.onDrawClickListener = null;
        drawListAdapter.checked = false;
        drawAdapter = drawListAdapter;
        this.binding.listView.setAdapter(drawListAdapter);
        drawAdapter.lottery = sharedViewModel;
        ((MainActivity) requireActivity()).getSupportActionBar().setHomeAsUpIndicator(2131230923);
        setupToolbar();
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        this.binding = null;
        // Turning loading off keeps the activity-scoped flag from staying on after this view is
        // gone; sharedViewModel is already set, since onCreateView assigned it.
        setLoading(false);
        super.onDestroyView();
    }

    public final void saveDraws() {
        JsonMapper.hideSoftInput(requireContext(), getView());
        // For an archived lottery a message is shown and nothing is saved.
        if (((TblLottery) viewModel.lotteryLiveData.getValue()).isLotteryArchived()) {
            JsonMapper.showMessage(getString(2132017235), getString(2132017766), 1, requireContext(), requireActivity(), null);
            return;
        }
        Boolean bool = true;
        try {
            // Stops at the first draw whose trimmed name is empty; a null name throws instead, and
            // the exception text is shown. In both cases bool becomes false and nothing is saved.
            Iterator<TblDraw> it = drawAdapter.items.iterator();
            while (it.hasNext()) {
                if (it.next().getStrName().trim().isEmpty()) {
                    Toast.makeText(requireActivity().getApplicationContext(), 2132017154, 1).show();
                    bool = false;
                    break;
                }
            }
        } catch (Exception e) {
            Toast.makeText(requireActivity().getApplicationContext(), e.getMessage(), 1).show();
            bool = false;
        }
        if (bool.booleanValue()) {
            try {
                // Fee: blank or whitespace-only text gives 0.0; otherwise the text is parsed, so
                // "12.5" gives 12.5 while "abc" throws NumberFormatException, which showError
                // reports. spinnerThird's position is passed as it is, the other two positions go
                // through clampPosition, and the DispatchCallback receives the result.
                viewModel.createLottery(!binding.editText.getText().toString().trim().isEmpty() ? Double.valueOf(Double.parseDouble(binding.editText.getText().toString())) : 0.0d, binding.spinnerThird.getSelectedItemPosition(), clampPosition(binding.spinnerSecond.getSelectedItemPosition()), clampPosition(binding.spinnerFirst.getSelectedItemPosition()), new DispatchCallback(8, this));
            } catch (Exception e) {
                JsonMapper.showError(e.getMessage(), requireContext(), requireActivity());
            }
        }
    }

    public final void setLoading(Boolean bool) {
        // Kept locally and also pushed to the activity-scoped view model.
        loadingState = bool;
        sharedViewModel.setLoading(bool);
    }

    public final void setupListeners() {
        DrawListAdapter drawListAdapter = drawAdapter;
        // Fills the callbacks that onCreateView set to null; onDrawClickListener stays null.
        drawListAdapter.percent = new DrawSupport(8, this);
        drawListAdapter.onRefreshListener = new MultiCallbackAdapter(8, this);
        drawListAdapter.onAmountChangeListener = new ToolbarActionAdapter(8, this);
        // The add button and the save button share DrawActionClickListener, using indexes 1 and 0.
        binding.fabAdd.setOnClickListener(new DrawActionClickListener(this, 1));
        // Watcher index 3 distinguishes the fee field from the ticket fragment's text watchers.
        binding.editText.addTextChangedListener(new TicketTextWatcher(3, this));
        // Spinner listener index 1 handles the second spinner and index 0 handles the first.
        binding.spinnerSecond.setOnItemSelectedListener(new DrawSpinnerListener(this, 1));
        binding.spinnerFirst.setOnItemSelectedListener(new DrawSpinnerListener(this, 0));
        binding.button.setOnClickListener(new DrawActionClickListener(this, 0));
    }
}
