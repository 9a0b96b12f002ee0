/*
 * Shows a read-only list of sold ticket numbers with one confirm button. newInstance turns the
 * tickets into a single formatted string plus a deleted flag and stores both in an argument bundle
 * through W. A reads them back from k, fills the text view and colours it red when the flag is
 * set. K makes the dialog non-cancelable and sets it to full width, so back presses do not close
 * it.
 */
package app.lottery.sales;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tallenix.app.R;
import com.tallenix.app.db.entity.TblTicketSold;

import java.util.List;

import app.dialog.LotteryDuplicateClickListener;
import z0.o_2;

/**
 * Dialog to display a simple list of tickets (comma separated).
 */
public class TicketListDialog extends o_2
{
    // Arguments
    public static final String ARG_IS_DELETED = "ARG_IS_DELETED";
    public static final String ARG_TICKET_TEXT = "ARG_TICKET_TEXT";

    /**
     * Factory method to create the dialog with a list of tickets.
     */
    public static TicketListDialog newInstance(List<TblTicketSold> tickets) {
        // A new instance must be built through this factory, because A shows only what newInstance
        // stored.
        TicketListDialog fragment = new TicketListDialog();
        Bundle args = new Bundle();

        StringBuilder listBuilder = new StringBuilder();
        // Null or empty input yields an empty text and a false flag.
        boolean isDeletedFlag = false;

        if (tickets != null && !tickets.isEmpty()) {
            // The deleted status is taken from the first ticket
            isDeletedFlag = tickets.get(0).getBolDeleted();
          
            // count is the number of items on the current line.
            int count = 0;
            for (TblTicketSold ticket : tickets)
            {
                // The separator goes before every item except the first, and also before a line
                // break.
                if (listBuilder.length() > 0) {
                    listBuilder.append(", ");
                }

                // Break line after every 2 items
                if (count == 2) {
                    // For tickets A, B, C, D and E the text becomes "A, B, \nC, D, \nE", so each
                    // line holds at most two items and ends with a trailing comma.
                    listBuilder.append("\n");
                    count = 0;
                }
                listBuilder.append(ticket.getStrFormattedTicketNo());
                count++;
            }
        }

        args.putString(ARG_TICKET_TEXT, listBuilder.toString());
        args.putBoolean(ARG_IS_DELETED, isDeletedFlag);
        fragment.W(args);
        return fragment;
    }

    @Override
    public View A(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(R.layout.dialog_ticket_list, container, false);
        
        TextView tvTickets = (TextView) view.findViewById(R.id.tvTickets);
        Button btnConfirm = (Button) view.findViewById(R.id.btnConfirm);

        // Bind Data
        if (k != null)
        {
            String text = k.getString(ARG_TICKET_TEXT, "");
            // The defaults show empty text in the normal colour when an argument is missing.
            boolean isDeleted = k.getBoolean(ARG_IS_DELETED, false);
            
            tvTickets.setText(text);
            
            // Visual feedback for deleted tickets
            if (isDeleted) {
                tvTickets.setTextColor(Color.RED);
            }
        }

        btnConfirm.setOnClickListener(new LotteryDuplicateClickListener(1, this));

        return view;
    }

    @Override
    public void K()
    {
        super.K();
        Dialog dialog = o0;
        if (dialog != null)
        {
            dialog.setCancelable(false);
            
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, and a height
                // fitted to the content.
                window.setLayout(-1, -2);
            }
        }
    }

}
