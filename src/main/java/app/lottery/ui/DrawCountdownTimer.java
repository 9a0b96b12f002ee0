/*
 * Waits 5.8 seconds after a draw started by DrawTicketClickListener and then ends its busy state.
 * It turns editing off on the fragment binding, clears the shared loading flag and calls
 * JsonMapper.endBusyState.
 */
package app.lottery.ui;

import android.os.CountDownTimer;

import com.tallenix.app.ui.lottery.draw.LotteryDrawTicketFragment;

import app.databinding.DrawDetailBinding;
import util.JsonMapper;

public final class DrawCountdownTimer extends CountDownTimer
{
    public final DrawTicketClickListener owner;

    public DrawCountdownTimer(DrawTicketClickListener owner)
    {
        // Runs 5800 ms with a 500 ms tick interval; onTick is empty, so only onFinish has an
        // effect.
        super(5800, 500);
        this.owner = owner;
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
    }

    @Override
    public final void onFinish()
    {
        LotteryDrawTicketFragment owner = this.owner.fragment;
        // Exceptions thrown while the fragment state is reset are ignored.
        try
        {
            DrawDetailBinding binding = owner.binding;

            if (binding != null)
                binding.setEditing(false);

            owner.sharedViewModel.setLoading(false);
            JsonMapper.endBusyState(owner.h());
        } catch (Exception ignore)
        {
        }
    }
}
