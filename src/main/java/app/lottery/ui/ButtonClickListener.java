/*
 * Routes clicks from the draw result fragment's three buttons by the kind code given at
 * construction. Kind 0 prints tickets with the fragment's minimum and stake amounts, kind 1 opens
 * the lottery ticket screen, and any other kind shows the security code dialog.
 */
package app.lottery.ui;

import android.view.View;

import app.lottery.sales.TicketModeDialog;
import com.tallenix.app.ui.MainActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final DrawResultFragment fragment;

    public ButtonClickListener(DrawResultFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.viewModel.printTickets(fragment.minAmount, fragment.stakeAmount);
                break;
            case 1:
                // The cast throws ClassCastException if the fragment is hosted by another activity
                // type.
                MainActivity activity = (MainActivity) fragment.requireActivity();
                activity.openLotteryTicket(fragment.lotteryUuid, fragment.eventUuid, 2131362412);
                break;
            default:
                TicketModeDialog.newInstance(3).show(fragment.getParentFragmentManager(), "security_code_dlg");
                break;
        }
    }
}
