/*
 * Dialog fragment that shows a spinner of events, with submit and cancel buttons, for the selected
 * items of one event. onCreateView inflates the layout and hooks both buttons to
 * SplitClickListener (mode 0 submits, mode 1 cancels). When a view model is present, it also
 * observes the model's two pool sources for the view's lifecycle, and onDestroyView removes those
 * observers before the view goes away.
 */
package app.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import app.handlers.MainViewModel;

import fragments.BaseDialogFragment;

import livedata.LiveTicketData;

import util.JsonMapper;

import java.util.ArrayList;
import java.util.List;

public final class EventSplitDialog extends BaseDialogFragment {
	public final MainViewModel viewModel;
	
	public Button cancelButton;
	
	public final String eventUuid;
	
	public LiveTicketData resultObserver;
	
	/**
	 * Null until assigned elsewhere; SplitClickListener indexes it by the spinner position, so it
	 * must be filled before submit.
	 */
	public List events;
	
	public final ArrayList selectedItems;
	
	public Button submitButton;
	
	public final SplitCallback callback;
	
	public Spinner eventSpinner;
	
	public TextView titleView;
	
	public EventSplitDialog(MainViewModel viewModel, String eventUuid, ArrayList selectedItems, SplitCallback callback) {
		this.events = null;
		this.resultObserver = null;
		this.viewModel = viewModel;
		this.eventUuid = eventUuid;
		this.selectedItems = selectedItems;
		this.callback = callback;
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		// Orientation stays locked while the dialog is open; the cancel path unlocks it.
		JsonMapper.lockOrientation(getActivity());
		
		View view = inflater.inflate(2131558478, container, false);
		this.titleView = (TextView) view.findViewById(2131362762);
		this.eventSpinner = (Spinner) view.findViewById(2131362593);
		this.submitButton = (Button) view.findViewById(2131361929);
		this.cancelButton = (Button) view.findViewById(2131361926);
		this.submitButton.setOnClickListener(new SplitClickListener(this, 0));
		this.cancelButton.setOnClickListener(new SplitClickListener(this, 1));
		
		MainViewModel viewModel = this.viewModel;
		// Without a view model, no observers are registered.
		if (viewModel == null) {
			return view;
		}
		
		viewModel.eventsPools.e(getViewLifecycleOwner(), new LotteryEventListObserver(this, 0));
		LotteryEventListObserver observer2 = new LotteryEventListObserver(this, 1);
		viewModel.pendingPools.e(getViewLifecycleOwner(), observer2);
		
		return view;
	}
	
	@Override
	public final void onDestroyView() {
		MainViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			viewModel.eventsPools.k(getViewLifecycleOwner());
			viewModel.pendingPools.k(getViewLifecycleOwner());
			viewModel.pendingPools.removeSource(this.resultObserver);
		}
		
		super.onDestroyView();
	}
	
	@Override
	public final void onStart() {
		super.onStart();
		Dialog dialog = this.dialog;
		if (dialog != null) {
			// Not cancelable, so back presses and outside touches do not close it; only the
			// buttons do.
			dialog.setCancelable(false);
			Window window = dialog.getWindow();
			// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
			window.setLayout(-1, -2);
		}
	}
}
