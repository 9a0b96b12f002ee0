/*
 * Observes the draw view model's LiveData for the draw result fragment, with kind selecting the
 * stream this instance handles, as wired in onViewCreated. The streams are permission requests,
 * event, draws, lottery, unapproved tickets, tickets sold and print state. Each branch copies the
 * new value into fragment or adapter fields and refreshes the binding. Lottery and tickets-sold
 * updates also post an empty message to the fragment's main-thread handler, and the print-state
 * branch drives the dialogs from a UiEvent.
 */
package app.lottery.ui;

import android.os.Message;

import androidx.lifecycle.f0;

import util.JsonMapper;
import com.tallenix.app.data.ErrorDialogListener;
import com.tallenix.app.data.InfoDialogListener;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import app.events.UiEvent;
import com.tallenix.app.model.dao.UnapprovedTicketsSold;
import enums.MatrixType;

import java.util.ArrayList;
import java.util.List;

public final class StateObserver implements f0 {
    public final int kind;
    public final DrawResultFragment fragment;

    public StateObserver(DrawResultFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object value) {
        switch (kind) {
            case 0:
                String[] results = (String[]) value;
                if (results != null) {
                    // The request is cleared before launching so that LiveData re-delivering its
                    // last value to a new observer does not open the permission dialog twice.
                    fragment.viewModel.permissionsRequest.i(null);
                    fragment.permissionLauncher.launch(results);
                }
                break;
            case 1:
                // The LiveData notifies the observer with the new value
                // there can be null
                fragment.event = (TblEvent) value;
                break;
            case 2:
                List<TblDraw> lstDraws = (List<TblDraw>) value;
                // there can be null
                if (lstDraws != null) {
                    // Hide the loading indicator
                    fragment.binding.setLoading(false);
                    // Update the draw information
                    fragment.adapter.items = lstDraws;
                    // checked is rebuilt with one false flag per draw so its indices match items,
                    // because the row click listeners set flags by position.
                    fragment.adapter.checked = new ArrayList<>();
                    for (int j = 0; j < lstDraws.size(); j++) {
                        ((ArrayList<Boolean>) fragment.adapter.checked).add(false);
                    }
                    // force data refresh
                    JsonMapper.refreshListView(fragment.binding.listView);
                }
                else {
                    // Show the loading indicator
                    fragment.binding.setLoading(true);
                }
                // Force UI refresh
                fragment.binding.executePendingBindings();
                break;
            case 3:
                // The LiveData notifies the observer with the new value
                TblLottery lottery = (TblLottery) value;
                // there can be null
                if (lottery != null) {
                    // Update the lottery information
                    fragment.lottery = lottery;
                    // The fragment and the adapter both hold the lottery; a null value keeps the
                    // previous lottery in place.
                    fragment.adapter.lottery = lottery;
                    // Notify the handler on the UI thread
                    fragment.handler.sendMessage(new Message());
                }
                // Force UI refresh
                fragment.binding.executePendingBindings();
                break;
            // Unapproved tickets are not stored here; the security code result reads them directly
            // from the view model's LiveData.
            case 4:
                // Force UI refresh
                fragment.binding.executePendingBindings();
                break;
            case 5:
                // The LiveData notifies the observer with the new value
                fragment.ticketsSold = (UnapprovedTicketsSold) value;
                // Unlike the lottery branch, a null value here is stored and still posts the
                // message.
                fragment.handler.sendMessage(new Message());
                // Force UI refresh
                fragment.binding.executePendingBindings();
                break;
            default:
                UiEvent uiEvent = (UiEvent) value;
                try {
                    // MatrixType.ordinal of the event type picks the action: 1 shows or updates
                    // the progress dialog, 2 dismisses it, 3 and 5 dismiss it and show an error or
                    // info dialog, and any other value does nothing.
                    switch (MatrixType.ordinal(uiEvent.type)) {
                        case 1:
                            fragment.progressDialog = JsonMapper.showProgressDialog(fragment.progressDialog, uiEvent.title, uiEvent.subtitle, uiEvent.getMessage(fragment.getContext()), fragment.getContext());
                            break;
                        case 2:
                            fragment.dismissProgressDialog();
                            break;
                        case 3:
                            fragment.dismissProgressDialog();
                            JsonMapper.showErrorDialog(uiEvent.getTitle(fragment.getContext()), uiEvent.getMessage(fragment.getContext()), fragment.getContext(),
                                    new ErrorDialogListener(7, fragment));
                            break;
                        case 5:
                            fragment.dismissProgressDialog();
                            JsonMapper.showInfoDialog(uiEvent.getTitle(fragment.getContext()), uiEvent.getMessage(fragment.getContext()), fragment.getContext(),
                                    new InfoDialogListener(7, fragment));
                            break;
                    }
                }
                catch (Exception e) {
                    // Any failure while handling the event, including a null event, closes the
                    // progress dialog and shows an error dialog that names this handler.
                    fragment.dismissProgressDialog();
                    JsonMapper.showErrorDialog(null, "OnPrintStateChanged(): " + e.getMessage(),
                            fragment.getContext(), null);
                }
                break;
        }
    }
}
