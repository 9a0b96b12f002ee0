/*
 * Lists the ticket sales of one lottery event and offers per-sale actions in a dialog.
 * onCreateView builds the recycler adapter and a reusable dialog view whose ListView adapter wraps
 * the actionItems list. showActionsMenu refills that list for the sale at selectedPosition and
 * shows it in a new Dialog. A fragment-scoped TicketSalesViewModel, built from the activity-scoped
 * MainViewModel and both uuids, feeds three observers. onDestroyView closes both dialogs and drops
 * its view references.
 */
package com.tallenix.app.ui.lottery.sales;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;

import com.tallenix.app.model.dao.TicketSoldEditionAggr;

import app.ui.adapter.ClickDispatcher;
import app.ui.adapter.FragmentMenuHandler;

import compat.ActivityOwner;
import compat.AppDialog;

import contracts.ResultContract;

import app.databinding.EventListBinding;

import viewmodel.ViewModelExtras;

import fragments.BaseFragment;
import fragments.ResultLauncher;

import inflation.BindingInflater;

import java.util.ArrayList;
import java.util.List;

import app.licensing.LotteryMenuItem;
import app.licensing.ItemAdapter;

import runtime.KotlinCheck;
import runtime.KotlinClass;
import runtime.KotlinReflection;

import event.SelectableAdapter;

import app.handlers.MainViewModel;

import app.lottery.sales.FragmentObserver;
import app.lottery.sales.SecurityCodeCallback;
import app.lottery.sales.TicketSalesViewModel;
import app.lottery.sales.TicketViewModelFactory;

import util.JsonMapper;

import data.ModelProvider;

public class LotteryTicketSalesEditFragment extends BaseFragment {
	public String lotteryUuid, eventUuid;
	public MainViewModel editionViewModel;
	public TicketSalesViewModel salesViewModel;
	public EventListBinding binding;
	public SelectableAdapter actionsAdapter;

	public Dialog menuDialog = null;
	public ArrayList actionItems = null;
	public View dialogView = null;
	/**
	 * Row of the sale the actions menu is for. -1 means none has been chosen; showActionsMenu
	 * reads ticketSales at this index.
	 */
	public int selectedPosition = -1;
	public AppDialog loadingDialog = null;
	/**
	 * Created in a field initializer, so the launcher is registered while the fragment is
	 * constructed, before any lifecycle callback.
	 */
	public final ResultLauncher securityCodeLauncher = registerForResult(new ResultContract(0), new SecurityCodeCallback(this));

	/**
	 * Static helper that takes the fragment explicitly. A view can have only one parent, so
	 * dialogView is first detached from the previous dialog before a new Dialog takes it as
	 * content.
	 */
	public static void showActionsMenu(LotteryTicketSalesEditFragment fragment) {
		if (fragment.menuDialog != null) {
			View dialogView = fragment.dialogView;
			if (dialogView != null && dialogView.getParent() != null) {
				((ViewGroup) fragment.dialogView.getParent()).removeView(fragment.dialogView);
			}
		}
		// With no item list or no sales yet, actionItems keeps whatever it held before, and the
		// dialog still opens.
		if (fragment.actionItems != null && fragment.salesViewModel.ticketSales.getValue() != null) {
			TicketSoldEditionAggr aggr = (TicketSoldEditionAggr) ((List) fragment.salesViewModel.ticketSales.getValue()).get(fragment.selectedPosition);
			if (aggr != null) {
				fragment.actionItems.clear();
				// The header item (id -1) shows the uppercased string plus the first eight
				// characters of the group reference id, so that id must be at least eight
				// characters long.
				String title = fragment.getString(2132017810).toUpperCase() + ": " + aggr.getStrTicketsGrpRefId().substring(0, 8);
				Boolean enabled = Boolean.TRUE;
				fragment.actionItems.add(new LotteryMenuItem(null, title, -1, enabled));
				// Exactly one of ids 100000 and 100001 is added, chosen by isBolDeleted. 100001 is
				// disabled when isBolDeletedAck is true. Id 100002 follows in every case.
				if (!aggr.isBolDeleted()) {
					fragment.actionItems.add(new LotteryMenuItem(fragment.getResources().getDrawable(2131230902), fragment.getString(2132017858), 100000, enabled));
				} else {
					Boolean restoreEnabled = aggr.isBolDeletedAck() ? Boolean.FALSE : enabled;
					fragment.actionItems.add(new LotteryMenuItem(fragment.getResources().getDrawable(2131230915), fragment.getString(2132017735), 100001, restoreEnabled));
				}
				fragment.actionItems.add(new LotteryMenuItem(fragment.getResources().getDrawable(2131230913), fragment.getString(2132017783), 100002, enabled));
				if (!aggr.isBolDeleted() && aggr.isBolPrintClientTicket()) {
					fragment.actionItems.add(new LotteryMenuItem(fragment.getResources().getDrawable(2131230914), fragment.getString(2132017708), 100003, enabled));
				}
				if (!aggr.isBolDeleted() && aggr.isBolBarrelTicketEnabled()) {
					fragment.actionItems.add(new LotteryMenuItem(fragment.getResources().getDrawable(2131230914), fragment.getString(2132017707), 100004, enabled));
				}
				// Id 100005 needs a sale that is not deleted, has barrel tickets enabled, a
				// minimum barrel print count of zero and a nonzero maximum. Example: min 0 and max
				// 2 adds it; min 0 and max 0, or min 1 and max 2, does not.
				if (!aggr.isBolDeleted() && aggr.isBolBarrelTicketEnabled()
						&& aggr.getIntPrintedCountBarrelMin().intValue() == 0
						&& aggr.getIntPrintedCountBarrelMax().intValue() != 0) {
					fragment.actionItems.add(new LotteryMenuItem(fragment.getResources().getDrawable(2131230914), fragment.getString(2132017712), 100005, enabled));
				}
			}
		}
		fragment.menuDialog = new Dialog(fragment.getActivity());
		// requestWindowFeature must be called before setContentView; Android rejects window
		// features once content is set.
		fragment.menuDialog.requestWindowFeature(1);
		fragment.menuDialog.setContentView(fragment.dialogView);
		fragment.menuDialog.show();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		binding = (EventListBinding) BindingInflater.inflate(2131558486, inflater, container);

		actionsAdapter = new SelectableAdapter(new LotteryRepository(9, this),
				new LotteryUiHandler(9, this));
		// The parent FragmentManager keeps one listener per result key, so this registration
		// replaces any listener another fragment set earlier for "security_code_result".
		getParentFragmentManager().setFragmentResultListener("security_code_result",
				getViewLifecycleOwner(),
				new SecurityCodeCallback(this));

		binding.mRecyclerView.setAdapter(actionsAdapter);

		// Create the action menu shown in a dialog.
		dialogView = ((LayoutInflater) getActivity().getSystemService("layout_inflater")).inflate(2131558463, null);
		final ListView actionsMenu = dialogView.findViewById(2131362310);
		actionItems = new ArrayList<>();
		actionsMenu.setAdapter(new ItemAdapter(
				requireHostActivity(),
				actionItems));
		actionsMenu.setOnItemClickListener(new ClickDispatcher(2, this));

		return binding.root;
	}

	@Override
	public final void onDestroyView() {
		// Dismissing here keeps the menu dialog from outliving the view that opened it; the
		// loading dialog is closed the same way just after.
		if (menuDialog != null) {
			menuDialog.dismiss();
			menuDialog = null;
		}
		dismissLoadingDialog();
		binding = null;
		actionsAdapter = null;
		super.onDestroyView();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		requireHostActivity().addMenuProvider(new FragmentMenuHandler(6, this), getViewLifecycleOwner());

		eventUuid = arguments.getString("strUuidEvent");
		lotteryUuid = arguments.getString("strUuidLottery");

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
		editionViewModel = (MainViewModel) activityResolver.getViewModel(mainModelClass,
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(mainModelName));

		//Fragment scoped view model
		final TicketViewModelFactory salesFactory = new TicketViewModelFactory(
				requireActivity().getApplication(),
				editionViewModel,
				lotteryUuid,
				eventUuid,
				0);
		// The sales model is kept in this fragment's store and is built by a factory given the
		// shared MainViewModel, both uuids and 0.
		final ViewModelStore salesStore = getViewModelStore();
		final ViewModelExtras salesExtras = getDefaultViewModelCreationExtras();
		final ModelProvider salesResolver = new ModelProvider(salesStore, salesFactory, salesExtras);
		final KotlinClass salesModelClass = KotlinReflection.classOf(TicketSalesViewModel.class);
		final String salesModelName = JsonMapper.qualifiedNameOf(salesModelClass);
		if (salesModelName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		salesViewModel = (TicketSalesViewModel) salesResolver.getViewModel(salesModelClass,
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(salesModelName));

		// All three observers are tied to the view lifecycle and are removed when the view is
		// destroyed.
		salesViewModel.statusEvents.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
		salesViewModel.ticketSales.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
		salesViewModel.messages.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));
	}

	/**
	 * Dismisses the dialog only while it is showing and ignores any exception from it. The
	 * reference is cleared in every case, so a second call does nothing.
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
