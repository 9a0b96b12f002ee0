package app.task;

import app.callbacks.TicketSoldRepository;
import app.data.ReceiptPrinter;
import app.lottery.sales.TicketSalesViewModel;
import app.receipt.ReceiptHelper;
import app.task2.CallbackHolder;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Background lookups submitted to a single-thread executor; kind picks the job:
 * 1: load the tickets of one sales group (edition) and hand the list to the callback (a Consumer);
 * 2: read the lottery's closure status; with a helper, the helper gets the status code, without
 *    one a lottery that has reached its closure limit while running is closed as auto-closed;
 * 3: look up a sold ticket by lottery and ticket reference and answer through the holder.
 */
public final class SubmitTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String lotteryUuid;
    public final Object argument;
    public final Object callback;

    public SubmitTask(Object target, String lotteryUuid, Object argument, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.lotteryUuid = lotteryUuid;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1: {
                TicketSalesViewModel viewModel = (TicketSalesViewModel) this.target;
                ArrayList tickets = viewModel.ticketSoldRepo.findByLotteryAndGroup(this.lotteryUuid, (String) this.argument);
                ((Consumer) this.callback).accept(tickets);
                return;
            }
            case 2: {
                ReceiptPrinter printer = (ReceiptPrinter) this.target;
                TblLottery lottery = ((app.callbacks.LotteryRepository) printer.secondary).findLottery(this.lotteryUuid);
                Integer status = printer.getClosureStatus(lottery, (TblTicketConfig) this.argument);
                if (this.callback != null) {
                    ((ReceiptHelper) this.callback).handleResultCode(status);
                } else if (status.intValue() == 1 && lottery.getIntStatus().intValue() == 1) {
                    printer.closeLottery(lottery, Boolean.TRUE, null);
                }
                return;
            }
            default: {
                TicketSoldRepository repository = (TicketSoldRepository) this.target;
                CallbackHolder holder = (CallbackHolder) this.callback;
                try {
                    holder.onTicketSold(repository.findByLotteryAndRef(this.lotteryUuid, (String) this.argument));
                } catch (Exception e) {
                    holder.onError(e.getMessage());
                }
                return;
            }
        }
    }
}
