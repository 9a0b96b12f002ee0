package app.receipt;

import android.text.Editable;
import android.text.TextWatcher;

import app.lottery.ui.DrawListAdapter;

import com.tallenix.app.model.dao.TicketConfigAndSalesCount;

public final class PriceWatcher implements TextWatcher {

    public final DrawListAdapter adapter;

    public PriceWatcher(DrawListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Must be assigned before any text event arrives. Each event reads and writes this ticket.
     */
    public TicketConfigAndSalesCount ticket;

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals("")) {

            // The comparison is textual. Typing "2" over a stored 2.0 compares "2" with "2.0", so
            // markEdited still runs.
            if (!s.toString().equals(ticket.getDblPrice().toString())) {
                adapter.markEdited();
            }
            try {
                ticket.setDblPrice(Double.parseDouble(s.toString()));
            } catch (NumberFormatException e) {
                // Incomplete input such as "." or "-": keep the stored price until it parses.
            }
        } else {
            // Clearing the field always calls markEdited and stores 0.0.
            adapter.markEdited();
            ticket.setDblPrice(0.0);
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
