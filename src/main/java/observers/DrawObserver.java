package observers;

import android.os.Message;

import androidx.lifecycle.Observer;

import app.databinding.WinnerDetailsBindingImpl;

import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.ui.lottery.draw.LotteryDrawTicketFragment;

/**
 * Observer of the draw shown by LotteryDrawTicketFragment (kind 1): each draw read from the
 * database is bound to the winner details, then the fragment's handler (kind 10) resets the edit
 * flag and looks up a ticket brought back by the scanner.
 */
public final class DrawObserver implements Observer {
    public final int kind;
    public final Object target;

    public DrawObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 1:
            default: {
                LotteryDrawTicketFragment fragment = (LotteryDrawTicketFragment) this.target;
                TblDraw draw = (TblDraw) value;
                if (fragment.binding == null || draw == null) {
                    return;
                }
                // setDraw: the draw values are read under dirty bit 0x4.
                WinnerDetailsBindingImpl binding = (WinnerDetailsBindingImpl) fragment.binding;
                binding.draw = draw;
                synchronized (binding) {
                    binding.mDirtyFlags |= 0x4L;
                }
                binding.i(0);
                binding.v();
                // The draw has loaded (showPrize was set while it loaded); a draw that has a
                // winner shows the winner, one without shows the draw button.
                binding.setShowPrize(false);
                binding.setHasDraw(!draw.getStrWinnerTicketNo().isEmpty());
                binding.executePendingBindings();
                fragment.mainHandler.sendMessage(new Message());
                break;
            }
        }
    }
}
