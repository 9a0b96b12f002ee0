package app.observers;

import android.os.Message;

import androidx.lifecycle.Observer;

import app.databinding.LotteryEditBinding;

import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;

/**
 * Kind 2: the lottery edited by LotteryEditionGenFragment was read (null for a new one). It is
 * handed to the fragment's handler, which fills the form, attaches the listeners and clears the
 * loading state.
 */
public final class FragmentObserver implements Observer {
    public final int kind;
    public final Object target;

    public FragmentObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 2:
            default: {
                LotteryEditionGenFragment fragment = (LotteryEditionGenFragment) this.target;
                // The binding observes the same lottery but hears of it after this observer, and
                // would rebind on a later frame, after the handler has attached the watchers. Its
                // lottery bit is set here so the form is bound now and no watcher sees it.
                LotteryEditBinding binding = (LotteryEditBinding) fragment.binding;
                synchronized (binding) {
                    binding.mDirtyFlags |= 0x1L;
                }
                binding.executePendingBindings();
                Message message = new Message();
                message.obj = value;
                fragment.handler.sendMessage(message);
                break;
            }
        }
    }
}
