package app.lottery.sales;

import app.events.UiEvent;
import app.listener.ExtendedTransferListener;

import java.util.function.Consumer;

/**
 * Forwards transfer events to the view model's streams.
 */
public final class ViewModelCallbacks implements ExtendedTransferListener {
    public final boolean reset;
    public final boolean retry;
    public final  TicketSalesViewModel viewModel;

    public ViewModelCallbacks(TicketSalesViewModel ticketSalesViewModel, boolean retry1, boolean reset1)
    {
        this.viewModel = ticketSalesViewModel;
        this.retry = retry1;
        this.reset = reset1;
    }

    @Override
    public void onStart() {
        TicketSalesViewModel viewModel = this.viewModel;
        // Event 3 goes out on every start. On retry, selectedIndex moves on by one before
        // printing, with both trailing flags true, on the view model's executor: the print job
        // ends on the main thread, and the next sale's tickets are read from the database.
        viewModel.messages.i(new UiEvent(3, ""));
        if (this.retry) {
            viewModel.executor.execute(() -> viewModel.printBarrelTickets(++viewModel.selectedIndex, this.reset, true, true));
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSuccess(UiEvent uiEvent) {
       viewModel.messages.i(uiEvent);
    }

    @Override
    public void onFailure(UiEvent uiEvent) {
        viewModel.messages.i(uiEvent);
    }

    @Override
    public void onError(String[] strArr)
    {
        viewModel.statusEvents.i(strArr);
    }


    @Override
    public void onConfirm2(UiEvent event, Consumer runnable) {
        // The consumer is stored before the event is posted, so it is already set when a response
        // arrives.
        viewModel.completionCallback = runnable;
        viewModel.messages.i(event);
    }

    @Override
    public void onRetry(UiEvent uiEvent) {
        viewModel.messages.i(uiEvent);
    }
}
