/*
 * Edits the ticket configurations of one lottery. A DrawListAdapter lists them, a fragment-scoped
 * TicketConfigViewModel built for the lottery uuid supplies them, and submitTickets checks the
 * adapter's items before saving them on a background thread. The activity-scoped MainViewModel is
 * resolved in onCreateView because the adapter is handed it there. The adapter's listeners stay
 * null until onViewCreated has created the tickets model and can wire them.
 */
package com.tallenix.app.ui.lottery.edition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.lottery.ui.DrawListAdapter;

import app.callbacks.TicketActionHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;

import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.model.dao.TicketConfigAndSalesCount;
import com.tallenix.app.ui.MainActivity;

import app.ui.adapter.FragmentMenuHandler;
import app.ui.adapter.ViewModelFactory;

import compat.ActivityOwner;

import app.databinding.ListDialogBinding;

import app.receipt.BackgroundTask;
import app.receipt.NoopLotteryObserver;
import app.receipt.TicketActionClickListener;
import app.receipt.TicketConfigViewModel;

import viewmodel.ViewModelExtras;

import fragments.BaseFragment;

import inflation.BindingInflater;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import observers.ChangeObserver;

import runtime.KotlinCheck;
import runtime.KotlinClass;
import runtime.KotlinReflection;

import app.handlers.MainViewModel;

import util.JsonMapper;

import data.ModelProvider;

public class LotteryEditionTicketsFragment extends BaseFragment {
	public String lotteryUuid = "";
	public Integer pendingCount = 0;
	public MainViewModel editionViewModel;
	public TicketConfigViewModel ticketsViewModel;
	public ListDialogBinding binding;
	public DrawListAdapter ticketsAdapter;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		binding = (ListDialogBinding) BindingInflater.inflate(2131558474, inflater, container);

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
		if (mainModelName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		// The default-key lookup in the activity's store gives the adapter the same MainViewModel
		// instance the activity shares with other screens.
		editionViewModel = (MainViewModel) activityResolver.getViewModel(mainModelClass,
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(mainModelName));

		//Configure ticket action handlers
		final DrawListAdapter adapter = new DrawListAdapter(2);
		adapter.percent = null;
		adapter.onRefreshListener = null;
		adapter.onAmountChangeListener = null;
		adapter.onDrawClickListener = null;
		adapter.checked = Boolean.FALSE;
		ticketsAdapter = adapter;
		adapter.lottery = editionViewModel;
		binding.listView.setAdapter(adapter);

		((MainActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(2131230923);

		return binding.root;
	}

	@Override
	public final void onDestroyView() {
		binding = null;
		// The shared model outlives this view, so its loading flag is reset to false when the view
		// goes away.
		editionViewModel.setLoading(false);
		super.onDestroyView();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		lotteryUuid = arguments.getString("strUuidLottery");
		arguments.getString("strUuidEvent");
		arguments.getInt("CallerId");

		requireHostActivity().addMenuProvider(new FragmentMenuHandler(5, this), getViewLifecycleOwner());

		// The factory receives lotteryUuid, read from the arguments just above; the resulting
		// model is kept in this fragment's own store.
		final ViewModelFactory ticketsFactory = new ViewModelFactory(
				requireActivity().getApplication(), lotteryUuid, 6);
		final ViewModelStore ticketsStore = getViewModelStore();
		final ViewModelExtras ticketsExtras = getDefaultViewModelCreationExtras();
		final ModelProvider ticketsResolver = new ModelProvider(ticketsStore, ticketsFactory, ticketsExtras);
		final KotlinClass ticketsModelClass = KotlinReflection.classOf(TicketConfigViewModel.class);
		final String ticketsModelName = JsonMapper.qualifiedNameOf(ticketsModelClass);
		if (ticketsModelName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		ticketsViewModel = (TicketConfigViewModel) ticketsResolver.getViewModel(ticketsModelClass,
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(ticketsModelName));
		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.setExpanded(true);

		//Listen to actions within the ticket actions adapter
		ticketsAdapter.percent = new TicketActionHandler(7, this);
		// These listeners are built with this fragment, so they are attached only after
		// ticketsViewModel has been resolved.
		ticketsAdapter.onRefreshListener = new TicketPresenter(8, this);
		ticketsAdapter.onAmountChangeListener = new TicketSoldRepository(8, this);

		//Configure FAB and click listener
		binding.fab.setOnClickListener(new TicketActionClickListener(this, 0));
		binding.actionButton.setOnClickListener(new TicketActionClickListener(this, 1));

		// Both LiveData are observed with the view lifecycle owner. Observing drawLiveData keeps
		// it active while the view exists, and submitTickets reads its value directly.
		ticketsViewModel.ticketConfigLiveData.observe(getViewLifecycleOwner(), new ChangeObserver(4, this));
		ticketsViewModel.drawLiveData.observe(getViewLifecycleOwner(), new NoopLotteryObserver());
	}

	/**
	 * Nothing is saved for an archived lottery. Otherwise every adapter item must have a ticket
	 * count other than zero. The first zero shows a toast and ends the loop: with counts 5, 0, 3
	 * the third item is never checked and nothing is saved. An empty list passes the check.
	 */
	public final void submitTickets() {
		JsonMapper.hideKeyboard(getContext(), getView());

		if (((TblLottery) ticketsViewModel.drawLiveData.getValue()).isLotteryArchived())
			JsonMapper.showMessageDialog(getString(2132017235), getString(2132017766), 1, getContext(), getActivity(), null);
		else {
			Boolean valid = true;

			//Make sure every ticket configuration has a number of tickets > 0
			try {
				final Iterator<TicketConfigAndSalesCount> summariesIterator = ticketsAdapter.items.iterator();
				while(summariesIterator.hasNext()) {
					TicketConfigAndSalesCount summary = summariesIterator.next();
					if(summary.getIntNumberTickets().intValue() == 0) {
						Toast.makeText(getActivity().getApplicationContext(), 2132017165, Toast.LENGTH_LONG).show();
						valid = false;
						break;
					}
				}
			} catch (Exception ex) {
				// Any exception while reading the items, such as a null count failing to unbox,
				// marks the form invalid and shows its message instead of saving.
				Toast.makeText(getActivity().getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
				valid = false;
			}

			if (valid) {
				try {
					// Each submit creates a fresh single-thread executor that runs BackgroundTask
					// with the adapter's list and a TicketSalesDelegate callback. shutdown lets
					// the queued task finish but accepts no further work. Exceptions inside the
					// task occur on the worker thread, so only failures in creating or submitting
					// it reach this catch.
					final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
					saveExecutor.execute(new BackgroundTask(ticketsViewModel, lotteryUuid,
							ticketsAdapter.items, new TicketSalesDelegate(8, this), 1));
					saveExecutor.shutdown();
				} catch (Exception ex) {
					JsonMapper.showError(ex.getMessage(), getContext(), getActivity());
				}
			}
		}
	}
}
