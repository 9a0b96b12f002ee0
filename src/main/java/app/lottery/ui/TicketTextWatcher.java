/*
 * Reacts to text edits on the draw ticket and edition screens, with the kind given at construction
 * picking the fragment type to cast to. Kinds 0 to 2 set hasWinner on the
 * LotteryDrawTicketFragment binding on each change. Any other kind sets loading on a
 * LotteryEditionDrawFragment and on its shared view model. The before and after callbacks do
 * nothing.
 */
package app.lottery.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.tallenix.app.ui.lottery.draw.LotteryDrawTicketFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;

import z0.w_2;

public final class TicketTextWatcher implements TextWatcher
{
    public final int kind;
    /**
     * Held as w_2 and cast according to kind. A fragment that does not match its kind's cast
     * throws ClassCastException.
     */
    public final w_2 fragment;

    public TicketTextWatcher(int kind, w_2 fragment)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        int kind = this.kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int count, int after)
    {
        // Runs on every keystroke, so the flag is set again on each change. This method only ever
        // sets it to true.
        switch (kind)
        {
            case 0:

                ((LotteryDrawTicketFragment) fragment).binding.setHasWinner(true);
                break;

            case 1:

                ((LotteryDrawTicketFragment) fragment).binding.setHasWinner(true);
                break;

            case 2:

                ((LotteryDrawTicketFragment) fragment).binding.setHasWinner(true);
                break;

            // Any kind other than 0, 1 or 2 is treated as a field on the edition screen.
            default:

                LotteryEditionDrawFragment editionFragment = (LotteryEditionDrawFragment) fragment;
                Boolean bool = true;
                editionFragment.setLoading(bool);
                editionFragment.sharedViewModel.setLoading(bool);
                break;
        }
    }

    private void afterFirstFieldChanged(Editable e)
    {
    }

    private void afterSecondFieldChanged(Editable e)
    {
    }

    private void afterThirdFieldChanged(Editable e)
    {
    }

    private void afterEditionFieldChanged(Editable e)
    {
    }

    private void beforeFirstFieldChanged(int start, int count, int after, CharSequence s)
    {
    }

    private void beforeSecondFieldChanged(int start, int count, int after, CharSequence s)
    {
    }

    private void beforeThirdFieldChanged(int start, int count, int after, CharSequence s)
    {
    }

    private void beforeEditionFieldChanged(int start, int count, int after, CharSequence s)
    {
    }
}
