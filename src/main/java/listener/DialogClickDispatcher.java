package listener;

import android.content.DialogInterface;

import com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment;

import app.callbacks.TicketActionHandler;
import app.lottery.ui.DrawListAdapter;
import app.receipt.TicketsDialogRunnable;

/**
 * A dialog button listener chosen by kind. Kind 6: the "yes" of the prompt TicketsDialogRunnable
 * shows for a ticket pack that has no sales: the pack at the builder's position is removed from
 * the edited list (the list is stored when the user saves the screen).
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 6:
            default: {
                TicketsDialogRunnable runnable = (TicketsDialogRunnable) target;
                int position = runnable.owner.value;
                DrawListAdapter adapter = ((LotteryEditionTicketsFragment) ((TicketActionHandler) runnable.owner.source).target).ticketsAdapter;
                // A position outside the list is ignored.
                if (position >= 0 && position < adapter.items.size()) {
                    adapter.markEdited();
                    adapter.items.remove(position);
                    adapter.notifyDataSetChanged();
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
