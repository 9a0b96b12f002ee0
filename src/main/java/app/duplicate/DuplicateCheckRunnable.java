/*
 * Drives the confirmation dialog of the duplicate screens through a CallbackHolder kept on the
 * sequencer owner. Kind 0 shows the holder's dialog. Any other kind closes it and finishes the
 * duplicate, but only when the owner is not running; holder kind 10 handles events and every other
 * holder kind handles lotteries. Both finishing paths hide the keyboard, dismiss the dialog, may
 * show a long toast, and pass the owner's current step to adjustClientAsync with the view model's
 * current client value.
 */
package app.duplicate;

import android.widget.Toast;

import app.async.UiTask;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.TicketSoldRepository;
import tasks.DuplicateEventTask;
import app.license.LicenseRenameSequencer;
import app.sync.DuplicateFlow;
import app.task2.CallbackHolder;

import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;

import f.Dialog2;

import util.JsonMapper;

public final class DuplicateCheckRunnable implements Runnable {
  public final LicenseRenameSequencer owner;

  public DuplicateCheckRunnable(LicenseRenameSequencer owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  public final int kind;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          CallbackHolder holder = (CallbackHolder) this.owner.stateOrListener;
          // A missing holder makes either kind a no-op.
          if (holder != null) {
            switch (holder.kind) {
              case 10:
                ((Dialog2) holder.primary).show();
                break;
              default:
                ((Dialog2) holder.primary).show();
                break;
            }
          }

          return;
        }
      default:
        // While the owner reports running, a finishing request is dropped, and the step is read
        // only after this check.
        if (!this.owner.running) {
          CallbackHolder holder = (CallbackHolder) this.owner.stateOrListener;
          if (holder != null) {
            int step = this.owner.step;
            switch (holder.kind) {
              case 10:
                {
                  UiTask task = (UiTask) holder.secondary;
                  DuplicateEventTask hub = (DuplicateEventTask) task.payload;
                  // Keyboard errors are swallowed, so the dialog is still dismissed.
                  try {
                    JsonMapper.hideKeyboard(((EventDuplicateFragment) hub.fragment).getActivity());
                  } catch (Exception ignored) {
                  }

                  ((Dialog2) holder.primary).dismiss();
                  // Only the last event closes the screen. With 3 events, currentIndex 2 shows a
                  // toast, posts UiTask kind 3 with the holder to the UI thread and navigates up,
                  // while currentIndex 0 or 1 stays on screen.
                  if (((EventDuplicateFragment) hub.fragment).currentIndex == ((EventDuplicateFragment) hub.fragment).events.size() - 1) {
                    // At most one UUID in the list selects the first message; more select the
                    // second.
                    if (((EventDuplicateFragment) hub.fragment).uuidList.size() <= 1) {
                      Toast.makeText(((EventDuplicateFragment) hub.fragment).getActivity().getApplicationContext(), 2132017402, 1).show();
                    } else {
                      Toast.makeText(((EventDuplicateFragment) hub.fragment).getActivity().getApplicationContext(), 2132017408, 1).show();
                    }

                    ((EventDuplicateFragment) hub.fragment).getActivity().runOnUiThread(new UiTask(3, holder));
                    MainActivity activity = (MainActivity)((EventDuplicateFragment) hub.fragment).requireActivity();
                    activity.navigateUp();
                  }
                  ((EventDuplicateFragment) hub.fragment).duplicateModel.adjustClientAsync((TblClient)((EventDuplicateFragment) hub.fragment).duplicateModel.clientSource.d(), step, new FragmentTaskHandler(2, holder));
                  break;
                }
              default:
                UiTask task = (UiTask) holder.secondary;
                DuplicateFlow flow = (DuplicateFlow) task.payload;
                try {
                  JsonMapper.hideKeyboard(((LotteryDuplicateFragment) flow.fragment).getActivity());
                } catch (Exception ignored) {
                }

                ((Dialog2) holder.primary).dismiss();
                LotteryDuplicateFragment lotteryFragment = (LotteryDuplicateFragment) flow.fragment;
                // A count of one or less picks the first message; anything above picks the second.
                if (flow.count <= 1) {
                  Toast.makeText(lotteryFragment.getActivity().getApplicationContext(), 2132017510, 1).show();
                } else {
                  Toast.makeText(lotteryFragment.getActivity().getApplicationContext(), 2132017502, 1).show();
                }

                ((LotteryDuplicateFragment) flow.fragment).lotteryViewModel.adjustClientAsync((TblClient)((LotteryDuplicateFragment) flow.fragment).lotteryViewModel.clientSource.d(), step, new TicketSoldRepository(5, holder));
                MainActivity activity = (MainActivity)((LotteryDuplicateFragment) flow.fragment).requireActivity();
                activity.navigateUp();
            }
          }
        }

    }
  }
}
