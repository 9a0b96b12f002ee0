package app.receipt;

import android.text.Editable;
import android.text.TextWatcher;

import app.lottery.ui.DrawListAdapter;

import com.tallenix.app.model.dao.TicketConfigAndSalesCount;

public final class TicketCountWatcher implements TextWatcher {

    public final DrawListAdapter adapter;
    /**
     * Must be assigned before any text event arrives. Each event reads and writes this ticket.
     */
    public TicketConfigAndSalesCount ticket;

    public TicketCountWatcher(DrawListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals("")) {

            // The comparison is textual. For example, "05" against a stored 5 differs and calls
            // markEdited, while "5" does not.
            if (!s.toString().equals(ticket.getIntNumberTickets().toString())) {
                adapter.markEdited();
            }
            try {
                ticket.setIntNumberTickets(Integer.parseInt(s.toString()));
            } catch (NumberFormatException e) {
                // Incomplete input such as "-": keep the stored count until it parses.
            }
        } else {
            // Clearing the field always calls markEdited and stores 0.
            adapter.markEdited();
            ticket.setIntNumberTickets(0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }
}
