/*
 * Shows the ticket configurations of one lottery event for selling. onCreateView creates a
 * TicketConfigAdapter with no listener. onViewCreated resolves the activity-scoped MainViewModel,
 * builds a fragment-scoped TicketViewModel from it and both uuids, and sets the adapter's
 * DrawSupport listener. It also registers two fragment result listeners and observes four
 * LiveData. onDestroyView dismisses any loading dialog and drops the binding.
 */
package com.tallenix.app.ui.lottery.sales;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.callbacks.DrawSupport;

import com.tallenix.app.db.entity.TblLottery;

import app.ui.adapter.FragmentMenuHandler;

import compat.ActivityOwner;
import compat.AppDialog;

import contracts.ResultContract;

import app.databinding.ListToggleBinding;

import viewmodel.ViewModelExtras;

import fragments.BaseFragment;
import fragments.ResultLauncher;

import inflation.BindingInflater;

import java.util.Date;

import runtime.KotlinCheck;
import runtime.KotlinClass;
import runtime.KotlinReflection;

import app.handlers.MainViewModel;

import app.lottery.sales.TicketConfigAdapter;
import app.lottery.sales.TicketSalesCallback;
import app.lottery.sales.TicketSalesObserver;
import app.lottery.sales.TicketViewModel;
import app.lottery.sales.TicketViewModelFactory;

import util.JsonMapper;

import data.ModelProvider;

public class LotteryTicketSalesFragment extends BaseFragment {
	/**
	 * Holds the activity-scoped MainViewModel; the fragment-scoped model is ticketSalesViewModel.
	 */
	public MainViewModel salesViewModel;
	public TicketViewModel ticketSalesViewModel;
	public TicketConfigAdapter salesAdapter;
	public ListToggleBinding binding;
	public TblLottery lottery = null;
	public Date lastUpdated = null;
	public String lotteryUuid = "", eventUuid = "";
	public AppDialog loadingDialog = null;
	/**
	 * Registered during construction through a field initializer, with its own TicketSalesCallback
	 * as result handler.
	 */
	public final ResultLauncher clientInfoLauncher = registerForResult(new ResultContract(0), new TicketSalesCallback(this, 2));

	@Override
	public final View onCreateView(
			LayoutInflater inflater, ViewGroup container) {
		binding = (ListToggleBinding) BindingInflater.inflate(2131558484, inflater, container);

		final Context context = getContext();
		// A new adapter is built on every onCreateView call and replaces salesAdapter; its
		// listener stays null until onViewCreated sets it.
		final TicketConfigAdapter adapter = new TicketConfigAdapter();
		adapter.listener = null;
		adapter.context = context;
		salesAdapter = adapter;
		binding.listView.setAdapter(adapter);

		return binding.root;
	}

	@Override
	public final void onDestroyView() {
		// The loading dialog is dismissed and binding dropped. salesAdapter is kept and gets its listener again when the view
		// is re-created.
		dismissLoadingDialog();
		binding = null;
		super.onDestroyView();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		requireHostActivity().addMenuProvider(new FragmentMenuHandler(7, this), getViewLifecycleOwner());

		lotteryUuid = arguments.getString("strUuidLottery");
		eventUuid = arguments.getString("strUuidEvent");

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
		// The default-key lookup in the activity's store yields the MainViewModel instance shared
		// with the other screens of this activity.
		salesViewModel = (MainViewModel) activityResolver.getViewModel(mainModelClass,
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(mainModelName));

		//Fragment scoped view model
		final TicketViewModelFactory ticketsFactory = new TicketViewModelFactory(
				requireActivity().getApplication(),
				salesViewModel,
				lotteryUuid,
				eventUuid,
				1);
		// The TicketViewModel is kept in this fragment's store; its factory got the shared
		// MainViewModel, both uuids and 1.
		final ViewModelStore ticketsStore = getViewModelStore();
		final ViewModelExtras ticketsExtras = getDefaultViewModelCreationExtras();
		final ModelProvider ticketsResolver = new ModelProvider(ticketsStore, ticketsFactory, ticketsExtras);
		final KotlinClass ticketsModelClass = KotlinReflection.classOf(TicketViewModel.class);
		final String ticketsModelName = JsonMapper.qualifiedNameOf(ticketsModelClass);
		if (ticketsModelName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		ticketSalesViewModel = (TicketViewModel) ticketsResolver.getViewModel(ticketsModelClass,
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(ticketsModelName));

		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.setChecked(true);
		salesAdapter.listener = new DrawSupport(10, this);

		// Both listeners are removed with the view lifecycle. The parent FragmentManager keeps one
		// listener per key, so the "security_code_result" listener here and
		// LotteryTicketSalesEditFragment's replace each other, whichever registers last.
		getParentFragmentManager().setFragmentResultListener("client_info_result",
				getViewLifecycleOwner(),
				new TicketSalesCallback(this, 0));

		getParentFragmentManager().setFragmentResultListener("security_code_result",
				getViewLifecycleOwner(),
				new TicketSalesCallback(this, 1));

		// All four observers use the view lifecycle owner and stop when the view is destroyed.
		ticketSalesViewModel.permissionMessages.observe(getViewLifecycleOwner(), new TicketSalesObserver(this, 0));
		ticketSalesViewModel.ticketConfigs.observe(getViewLifecycleOwner(), new TicketSalesObserver(this, 1));
		ticketSalesViewModel.lottery.observe(getViewLifecycleOwner(), new TicketSalesObserver(this, 2));
		ticketSalesViewModel.messages.observe(getViewLifecycleOwner(), new TicketSalesObserver(this, 3));
	}

	/**
	 * Dismisses the dialog only while it is showing, swallows any exception from dismiss and
	 * always clears the reference, so repeated calls do nothing more.
	 */
	public final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			try {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			} catch (Exception ignored) {}
			loadingDialog = null;
		}
	}
}
