package app.sales;

import com.tallenix.app.db.entity.TblTicketSold;

/**
 * Told what became of a ticket sale: the stored ticket, or the message of the failure.
 */
public interface SalesListener {
    void onMessage(String message);

    void onTicketSold(TblTicketSold ticketSold);
}
