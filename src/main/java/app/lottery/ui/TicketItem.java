package app.lottery.ui;

import com.tallenix.app.db.entity.TblTicketSold;

/**
 * A sold ticket held for a callback that reports it once its sale is stored.
 */
public class TicketItem {
    public TblTicketSold ticketSold;

    public TicketItem(TblTicketSold ticketSold) {
        this.ticketSold = ticketSold;
    }
}
