/*
 * Wraps one printBarrelTickets call on the view model as a Runnable, passing the stored page,
 * reset and force values, with false always as the third argument.
 */
package app.lottery.sales;

public final class LoadTask implements Runnable {
    public final TicketSalesViewModel viewModel;
    public final int page;
    public final boolean reset;
    public final boolean force;

    public LoadTask(TicketSalesViewModel viewModel1, int i, boolean reset1, boolean force1) {
        this.viewModel = viewModel1;
        this.page = i;
        this.reset = reset1;
        this.force = force1;
    }

    @Override // java.lang.Runnable
    public void run() {

        this.viewModel.printBarrelTickets(this.page, this.reset, false, this.force);
    }
}
