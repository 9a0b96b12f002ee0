/*
 * Lets the user edit how tickets of one lottery are printed. It inflates a form of checkboxes,
 * spinners and text inputs and binds it to a fragment-scoped DrawViewModel built for the lottery
 * uuid taken from the arguments. On submit it passes the form's values to that model's
 * saveLottery. An activity-scoped MainViewModel is shared with the host activity and receives this
 * fragment's busy flag through setBusy. onViewCreated needs the binding inflated by onCreateView;
 * updateFieldStates and submitEdition read that binding, so they only work while the view exists.
 */
package com.tallenix.app.ui.lottery.edition;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.click.ClickDispatcher;

import app.callbacks.LotteryUiHandler;

import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.ui.MainActivity;

import app.ui.adapter.FragmentMenuHandler;
import app.ui.adapter.ViewModelFactory;

import compat.ActivityOwner;

import app.databinding.TicketPrintBinding;
import app.databinding.TicketPrintBindingImpl;

import editing.CheckListener;
import app.receipt.DrawViewModel;
import editing.SpinnerListener;
import editing.TextWatcherListener;

import viewmodel.ViewModelExtras;

import fragments.BaseFragment;

import inflation.BindingInflater;

import observers.ChangeObserver;

import runtime.KotlinCheck;
import runtime.KotlinClass;
import runtime.KotlinReflection;

import app.handlers.MainViewModel;
import app.handlers.MessageDispatchHandler;

import util.JsonMapper;

import data.ModelProvider;

public class LotteryEditionPrintFragment extends BaseFragment {
	/**
	 * Set from the "strUuidLottery" argument in onViewCreated, before it is handed to the
	 * DrawViewModel factory.
	 */
	public String lotteryUuid = "";
	public MainViewModel editionViewModel;
	public DrawViewModel printViewModel;
	public TicketPrintBinding binding;
	/**
	 * busy holds the value last passed to setBusy, which also pushes it to the shared
	 * MainViewModel.
	 */
	public Boolean busy = false, initialized = true, defaultEnabled = true;
	/**
	 * Bound to the main looper, so whatever it runs executes on the UI thread; onDestroyView
	 * empties its queue.
	 */
	public final MessageDispatchHandler mainHandler = new MessageDispatchHandler(this, Looper.getMainLooper(), 12);

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		binding = (TicketPrintBinding) BindingInflater.inflate(2131558473, inflater, container);
		((MainActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(2131230923);
		return binding.root;
	}

	@Override
	public final void onDestroyView() {
		binding = null;
		// A null token makes removeCallbacksAndMessages drop every queued callback and message, so
		// nothing posted earlier runs after the view is gone.
		mainHandler.removeCallbacksAndMessages(null);
		// The MainViewModel belongs to the activity and outlives this view, so its loading flag is
		// reset to false here instead of staying at the last value this screen set.
		setBusy(false);
		super.onDestroyView();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		lotteryUuid = arguments.getString("strUuidLottery");
		arguments.getString("strUuidEvent");
		arguments.getInt("CallerId");

		//Activity scoped view model
		final ActivityOwner activity = requireHostActivity();
		final ViewModelStore activityStore = activity.getViewModelStore();
		final ViewModelProvider.Factory activityFactory = activity.getDefaultViewModelProviderFactory();
		final ViewModelExtras activityExtras = activity.getDefaultViewModelCreationExtras();
		KotlinCheck.checkParameter(activityStore, "store");
		KotlinCheck.checkParameter(activityFactory, "factory");
		final ModelProvider activityResolver = new ModelProvider(activityStore, activityFactory, activityExtras);
		final KotlinClass mainModelClass = KotlinReflection.classOf(MainViewModel.class);
		final String mainModelName = JsonMapper.qualifiedNameOf(mainModelClass);
		// The store key is built from this name, so a class without one (local or anonymous) is
		// rejected.
		if (mainModelName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		// The key follows ViewModelProvider's default-key format, so this lookup in the activity's
		// store yields the same MainViewModel instance as any other default lookup of that class
		// from the same activity.
		editionViewModel = (MainViewModel) activityResolver.getViewModel(mainModelClass,
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(mainModelName));
		requireHostActivity().addMenuProvider(new FragmentMenuHandler(4, this), getViewLifecycleOwner());

		//Fragment scoped view model
		final ViewModelFactory printFactory = new ViewModelFactory(
				requireActivity().getApplication(), lotteryUuid, 5);
		// The DrawViewModel is kept in this fragment's own store, not the activity's; its factory
		// receives lotteryUuid, which is why the argument is read at the top of this method.
		final ViewModelStore printStore = getViewModelStore();
		final ViewModelExtras printExtras = getDefaultViewModelCreationExtras();
		final ModelProvider printResolver = new ModelProvider(printStore, printFactory, printExtras);
		final KotlinClass printModelClass = KotlinReflection.classOf(DrawViewModel.class);
		final String printModelName = JsonMapper.qualifiedNameOf(printModelClass);
		if (printModelName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		printViewModel = (DrawViewModel) printResolver.getViewModel(printModelClass,
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(printModelName));

		// Both spinners take their entries from string-array resources; rowCountSpinner's position
		// is later turned into a row count, while beforePrintSpinner's position is saved as it is.
		final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				binding.root.getContext(),
				2130903045,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		binding.rowCountSpinner.setAdapter(adapter);
		final ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
				binding.root.getContext(),
				2130903041,
				android.R.layout.simple_spinner_item);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		binding.beforePrintSpinner.setAdapter(adapter1);

		binding.setLifecycleOwner(getViewLifecycleOwner());
		// The view model is set on the generated implementation directly. The dirty bit is raised
		// under the binding's own lock, which guards mDirtyFlags. The change is then announced and
		// a rebind requested, so the layout's expressions are re-evaluated against printViewModel.
		final TicketPrintBindingImpl bindingImpl = (TicketPrintBindingImpl) binding;
		bindingImpl.mViewModel = printViewModel;
		synchronized (bindingImpl) {
			bindingImpl.mDirtyFlags |= 4L;
		}
		bindingImpl.notifyPropertyChanged(31);
		bindingImpl.requestRebind();
		// The barrel-ticket binding flag starts off. Each listener below is built with this
		// fragment, so every control change routes back here.
		binding.setBarrelTicketEnabled(false);
		binding.printButton.setOnClickListener(new ClickDispatcher(10, this));
		binding.barrelEnabledCheck.setOnCheckedChangeListener(new CheckListener(this, 4));
		binding.rowCountSpinner.setOnItemSelectedListener(new SpinnerListener(this, 1));
		binding.clientHeaderInput.addTextChangedListener(new TextWatcherListener(this, 1));
		binding.clientInfoInput.addTextChangedListener(new TextWatcherListener(this, 2));
		binding.clientFooterInput.addTextChangedListener(new TextWatcherListener(this, 3));
		binding.barrelNameCheck.setOnCheckedChangeListener(new CheckListener(this, 5));
		binding.barrelPhoneCheck.setOnCheckedChangeListener(new CheckListener(this, 0));
		binding.clientNameCheck.setOnCheckedChangeListener(new CheckListener(this, 1));
		binding.clientPhoneCheck.setOnCheckedChangeListener(new CheckListener(this, 2));
		binding.beforePrintSpinner.setOnItemSelectedListener(new SpinnerListener(this, 0));
		binding.barrelInfoInput.addTextChangedListener(new TextWatcherListener(this, 0));
		binding.clientSymbolCheck.setOnCheckedChangeListener(new CheckListener(this, 3));

		// Tied to the view lifecycle owner, so the observer is removed when the view is destroyed.
		printViewModel.lotteryLiveData.observe(getViewLifecycleOwner(), new ChangeObserver(3, this));
	}

	/**
	 * Enables or disables controls from the current checkbox states without changing any checked
	 * state. barrelEnabledCheck governs the row-count spinner, the footer label and the three
	 * client layouts. barrelNameCheck governs the phone and client checkboxes, the before-print
	 * spinner and two labels.
	 */
	public final void updateFieldStates() {
		if(binding.barrelEnabledCheck.isChecked()) {
			binding.clientFooterLabel.setEnabled(true);
			binding.rowCountSpinner.setEnabled(true);
			binding.clientHeaderLayout.setEnabled(true);
			binding.clientInfoLayout.setEnabled(true);
			binding.clientFooterLayout.setEnabled(true);
		}
		else {
			binding.clientFooterLabel.setEnabled(false);
			binding.rowCountSpinner.setEnabled(false);
			binding.clientHeaderLayout.setEnabled(false);
			binding.clientInfoLayout.setEnabled(false);
			binding.clientFooterLayout.setEnabled(false);
		}
		if(binding.barrelNameCheck.isChecked()) {
			binding.barrelPhoneCheck.setEnabled(true);
			binding.clientNameCheck.setEnabled(true);
			binding.clientPhoneCheck.setEnabled(true);
			binding.clientInfoLabel.setEnabled(true);
			binding.beforePrintSpinner.setEnabled(true);
			binding.barrelInfoLabel.setEnabled(true);
		}
		else {
			binding.barrelPhoneCheck.setEnabled(false);
			binding.clientNameCheck.setEnabled(false);
			binding.clientPhoneCheck.setEnabled(false);
			binding.clientInfoLabel.setEnabled(false);
			binding.beforePrintSpinner.setEnabled(false);
			binding.barrelInfoLabel.setEnabled(false);
		}
		// Only isChecked is tested here, not isEnabled. Example: barrelEnabledCheck and
		// barrelNameCheck are both off, but barrelPhoneCheck is still checked from before.
		// barrelPhoneCheck is then disabled above, yet clientSymbolCheck stays enabled.
		if(binding.barrelEnabledCheck.isChecked() || binding.barrelPhoneCheck.isChecked())	{
			binding.clientSymbolCheck.setEnabled(true);
		}
		else {
			binding.clientSymbolCheck.setEnabled(false);
		}
	}

	/**
	 * Hides the keyboard, then either blocks the save for an archived lottery with a message
	 * dialog or passes the form to saveLottery with a LotteryUiHandler callback.
	 */
	public final void submitEdition() {
		JsonMapper.hideKeyboard(getContext(), getView());

		// Assumes lotteryLiveData already holds the lottery loaded for lotteryUuid.
		final TblLottery drawLottery = (TblLottery) printViewModel.lotteryLiveData.getValue();
		if (drawLottery.isLotteryArchived())
			JsonMapper.showMessageDialog(getString(2132017235), getString(2132017766), 1, getContext(), getActivity(), null);
		else {
			try {
				// The row count is the spinner position plus one, so the first entry (position 0)
				// saves 1 and the third saves 3. The before-print choice is passed as its
				// zero-based position. Only exceptions thrown during this call reach the catch
				// below.
				printViewModel.saveLottery(
						binding.barrelEnabledCheck.isChecked(),
						(binding.rowCountSpinner.getSelectedItemPosition() + 1),
						binding.clientHeaderInput.getText().toString(),
						binding.clientInfoInput.getText().toString(),
						binding.clientFooterInput.getText().toString(),
						binding.barrelNameCheck.isChecked(),
						binding.barrelPhoneCheck.isChecked(),
						binding.clientNameCheck.isChecked(),
						binding.clientPhoneCheck.isChecked(),
						binding.beforePrintSpinner.getSelectedItemPosition(),
						binding.barrelInfoInput.getText().toString(),
						binding.clientSymbolCheck.isChecked(),
						new LotteryUiHandler(8, this));
			} catch (Exception ex) {
				JsonMapper.showError(ex.getMessage(), getContext(), getActivity());
			}
		}
	}

	/**
	 * Keeps a local copy of the flag and forwards it to the activity-scoped MainViewModel, so the
	 * activity's loading state follows this fragment.
	 */
	public final void setBusy(Boolean busy) {
		this.busy = busy;
		editionViewModel.setLoading(busy);
	}
}
