package jobs;

import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.model.dao.TicketSoldEditionAggr;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.events.UiEvent;
import app.lottery.sales.TicketSalesViewModel;
import app.lottery.sales.ViewModelCallbacks;
import app.printing.PrinterManager;

/**
 * Receives the sold tickets of one sale (SubmitTask kind 1) and prints its client ticket again.
 * The sale and its position are kept as they were when the reprint was asked for. Printer events
 * reach the sales view model's messages.
 */
public final class EditionLoadCallback implements Consumer {
    public final TicketSalesViewModel viewModel;
    public final TicketSoldEditionAggr aggr;
    public final int position;

    public EditionLoadCallback(TicketSalesViewModel viewModel, TicketSoldEditionAggr aggr, int position) {
        this.viewModel = viewModel;
        this.aggr = aggr;
        this.position = position;
    }

    @Override
    public final void accept(Object tickets) {
        TicketSalesViewModel model = this.viewModel;
        try {
            PrinterManager.instance.printClientTicket((ArrayList) tickets, model.event, model.lottery,
                    (TblLicenseInfo) model.appSettings.licenseLive.getValue(), (TblClient) model.appSettings.clientSource.getValue(),
                    this.aggr.getDblPrice(), new ViewModelCallbacks(model, false, false));
        } catch (Exception e) {
            model.messages.i(new UiEvent(4, e.getMessage()));
        }
    }
}
