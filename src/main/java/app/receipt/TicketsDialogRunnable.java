/*
 * Shows one of two dialogs over the ticket edition fragment, which it reaches through
 * owner.source, a TicketActionHandler whose target is that fragment. Mode 0 shows a message dialog
 * through JsonMapper.showDialog, and any other mode builds a two-button alert from string
 * resources.
 */
package app.receipt;

import app.ui.adapter.DialogButtonListener;

import com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment;

import dialog.AlertDialogBuilder;

import listener.DialogClickDispatcher;

import app.callbacks.TicketActionHandler;

import util.JsonMapper;

public final class TicketsDialogRunnable implements Runnable {

    public final int mode;
    public final AlertDialogBuilder owner;

    public TicketsDialogRunnable(AlertDialogBuilder dialogBuilder, int mode) {
        this.mode = mode;
        owner = dialogBuilder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
            {
                TicketActionHandler dw = (TicketActionHandler) owner.source;

                // The cast fails if target is not a LotteryEditionTicketsFragment.
                JsonMapper.showDialog(((LotteryEditionTicketsFragment) dw.target).n(2132017813),
                    ((LotteryEditionTicketsFragment) dw.target).n(2132017394),
                    2, ((LotteryEditionTicketsFragment) dw.target).j(),
                    ((LotteryEditionTicketsFragment) dw.target).h(), null);

                break;
            }
            default:
            {
                AlertDialogBuilder innerBuilder = new AlertDialogBuilder(
                    ((LotteryEditionTicketsFragment) ((TicketActionHandler) owner.source).target).j());
                innerBuilder.setTitle(2132017859);
                innerBuilder.setMessage(2132017248);
                // The positive button hands this runnable to DialogClickDispatcher and the
                // negative one uses a DialogButtonListener; what each tap does is decided in those
                // classes.
                innerBuilder.setPositiveButton(2132017875, new DialogClickDispatcher(6, this));
                innerBuilder.setNegativeButton(2132017668, new DialogButtonListener(10));
                innerBuilder.create().show();
                break;
            }
        }
    }
}
