package observers;

import android.os.Message;

import androidx.lifecycle.Observer;

import app.databinding.TicketPrintBindingImpl;
import app.receipt.TicketConfigViewModel;

import com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment;

import java.util.List;

import util.JsonMapper;

/**
 * Observer of the lottery edition pages, picked by kind: 3 the lottery shown by
 * LotteryEditionPrintFragment, any other kind (4) the ticket configurations listed by
 * LotteryEditionTicketsFragment.
 */
public final class ChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public ChangeObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 3: {
                LotteryEditionPrintFragment fragment = (LotteryEditionPrintFragment) this.target;
                // The binding observes the same lottery but hears of it after this observer and
                // would rebind on a later frame, after the busy flag is cleared. Its lottery bit is
                // set here so the settings are bound now; the handler message below then clears
                // the busy state the listeners raised.
                TicketPrintBindingImpl binding = (TicketPrintBindingImpl) fragment.binding;
                synchronized (binding) {
                    binding.mDirtyFlags |= 0x1L;
                }
                binding.executePendingBindings();
                fragment.updateFieldStates();
                fragment.mainHandler.sendMessage(new Message());
                break;
            }
            default: {
                LotteryEditionTicketsFragment fragment = (LotteryEditionTicketsFragment) this.target;
                List configs = (List) value;
                if (configs != null) {
                    TicketConfigViewModel viewModel = fragment.ticketsViewModel;
                    String jsonData = JsonMapper.mapper().toJson(configs);
                    // Only the first snapshot is kept: it is the "before" state logged when the
                    // edited configurations are saved.
                    if (viewModel.search.isEmpty() && jsonData != null && !jsonData.isEmpty()) {
                        viewModel.search = jsonData;
                    }
                    // pendingCount holds the pack count that TicketActionClickListener checks
                    // against the license limit.
                    fragment.pendingCount = configs.size();
                    fragment.binding.setExpanded(false);
                    fragment.ticketsAdapter.items = configs;
                    fragment.ticketsAdapter.notifyDataSetChanged();
                } else {
                    fragment.binding.setExpanded(true);
                }
                fragment.binding.executePendingBindings();
                break;
            }
        }
    }
}
