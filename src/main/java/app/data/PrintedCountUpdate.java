package app.data;

import java.util.ArrayList;

import app.callbacks.LotteryRepository;
import app.listener.ExtendedTransferListener;

/**
 * Result of the printed-count increment after a client ticket print (DbTask 25): logs the change
 * as an INCR_PRINT_COUNTER_CLIENT transaction and lets the print listener go on, or hands the
 * error to callback (kind 14, which reports it as a print failure).
 */
public final class PrintedCountUpdate {
    public ArrayList tickets;
    public String jsonBefore;
    public String jsonAfter;
    public LotteryRepository callback;

    public void onResult(int updatedRows) {
        EventRepository.getInstance().postNewTransaction("UPDATE", "INCR_PRINT_COUNTER_CLIENT", "TICKETS_SOLD", this.jsonBefore, this.jsonAfter, "");
        ((ExtendedTransferListener) ((ReceiptPrinter) this.callback.target).primary).onStart();
    }

    public void onMessage(String message) {
        this.callback.msgDispatcher(message);
    }
}
