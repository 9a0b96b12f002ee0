package com.tallenix.app.callbacks;

import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesFragment;

import app.handlers.IntCallback;

/**
 * Hears the closing of a dialog the sales screen showed. Kind 9: the error dialog of the ticket
 * sales screen; its event is cleared once the dialog closes, so observing the view model's
 * messages again does not show the same error twice.
 */
public final class DialogResultAdapter implements IntCallback {
    public final int kind;
    public final Object target;

    public DialogResultAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(int value) {
        switch (kind) {
            case 9:
            default:
                ((LotteryTicketSalesFragment) target).ticketSalesViewModel.resetState();
                break;
        }
    }
}
