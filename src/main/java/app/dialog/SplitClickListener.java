/*
 * Click handler shared by both dialog buttons: mode 0 submits the selected event, and any other
 * mode unlocks orientation and closes the dialog. Submit fills a ReceiptPrinter holder, posts a
 * DismissDialogRunnable on the main thread and runs a PrintTask on a one-shot worker thread.
 */
package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.callbacks.DispatchCallback;
import app.data.ReceiptPrinter;
import app.duplicate.DismissDialogRunnable;
import app.zenrotra.PrintTask;

import com.tallenix.app.BasicApp;
import com.tallenix.app.model.dao.TblEventEx;

import util.JsonMapper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SplitClickListener implements View.OnClickListener {
	public final EventSplitDialog dialog;
	
	public final int mode;
	
	public SplitClickListener(EventSplitDialog dialog, int mode) {
		this.mode = mode;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		EventSplitDialog dialogProxy = dialog;
		switch (mode) {
			case 0:
				// Takes the event at the spinner's selected position; a null events list throws
				// NullPointerException.
				String eventUuid = ((TblEventEx) dialogProxy.events.get(dialogProxy.eventSpinner.getSelectedItemPosition())).getStrUuid();
				try {
					JsonMapper.lockOrientation(dialogProxy.getActivity());
				} catch (Exception ex) {
					//ignore
				}
				
				Context context = dialogProxy.getContext();
				DispatchCallback callback = new DispatchCallback(dialogProxy, eventUuid);
				
				// The holder PrintTask kind 1 reads: primary the main handler, secondary the callback,
				// tertiary the lottery repository.
				ReceiptPrinter backgroundTask = new ReceiptPrinter(31);
				// Calling shutdown after execute still lets the queued PrintTask run, then lets
				// the worker thread end instead of idling.
				ExecutorService workerExecutor = Executors.newSingleThreadExecutor();
				Looper mainLooper = Looper.getMainLooper();
				backgroundTask.primary = new Handler(mainLooper);
				backgroundTask.secondary = callback;
				
				// Assumes the application context is a BasicApp.
				BasicApp app = (BasicApp) context.getApplicationContext();
				backgroundTask.tertiary = app.getLotteryRepository();
				app.ticketSalesDelegate();
				
				ArrayList selectedItems = dialogProxy.selectedItems;
				Handler handler = (Handler) backgroundTask.primary;
				DismissDialogRunnable dismissTask = new DismissDialogRunnable(backgroundTask, 0);
				
				Handler toastHandler = handler;
				// Runs on the main looper, separate from the worker thread that runs PrintTask.
				toastHandler.post(dismissTask);
				
				ExecutorService executor = workerExecutor;
				PrintTask printTask = new PrintTask(backgroundTask, selectedItems, eventUuid, 1);
				PrintTask executorTask = printTask;
				executor.execute(executorTask);
				executor.shutdown();
				break;
				
			default:
				JsonMapper.unlockOrientation(dialogProxy.getActivity());
				
				EventSplitDialog parent = dialogProxy;
				parent.dialog.dismiss();
				break;
		}
	}
}
