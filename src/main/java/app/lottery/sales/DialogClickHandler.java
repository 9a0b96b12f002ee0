/*
 * Handles a dialog button press in one of three ways chosen by kind. Kind 0 calls
 * printFromIndexBarrel and kind 1 calls printFromIndex on the sales fragment's view model, both
 * with position and false. Any other kind removes the entry at position from the draw list adapter
 * of a LotteryEditionDrawFragment, reached through the target of a DrawSupport owner, and then
 * refreshes its list view.
 */
package app.lottery.sales;

import android.content.DialogInterface;

import app.callbacks.DrawSupport;
import app.lottery.ui.DrawListAdapter;
import util.JsonMapper;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener
{
    public final int kind;
    public final Object owner;
    public final int position;

    public DialogClickHandler(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.kind;

        if (mode == 0) {
            LotteryTicketSalesEditFragment fragment = (LotteryTicketSalesEditFragment) this.owner;
            fragment.salesViewModel.printFromIndexBarrel(this.position, false);
            return;
        }

        if (mode == 1) {
            LotteryTicketSalesEditFragment fragment = (LotteryTicketSalesEditFragment) this.owner;
            fragment.salesViewModel.printFromIndex(this.position, false);
            return;
        }

        // For kinds other than 0 and 1, the owner must be a DrawSupport whose target is a
        // LotteryEditionDrawFragment.
        LotteryEditionDrawFragment fragment = (LotteryEditionDrawFragment) ((DrawSupport) this.owner).target;

        // spinnerSelection is lowered before the range check, so it drops by one even when nothing
        // is removed.
        fragment.spinnerSelection -= 1;

        DrawListAdapter adapter = fragment.drawAdapter;
        
        // A position outside 0 to size minus 1 skips the removal, so a stale index does not throw.
        if (this.position >= 0) {
            if (this.position < adapter.items.size()) {
                adapter.items.remove(this.position);

                // The adapter is marked edited only when a row was actually removed.
                adapter.markEdited();
                adapter.notifyDataSetChanged();
            }

        }

        // The list view is refreshed whether or not a row was removed.
        JsonMapper.refreshView(fragment.binding.listView);
    }

}
