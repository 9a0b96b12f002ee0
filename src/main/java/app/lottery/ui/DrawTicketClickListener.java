/*
 * Handles clicks on the draw ticket screen; the kind given at construction picks the action. Kind
 * 0 runs a draw: it disables controls, plays a sound, sets loading, and submits a DbTask whose
 * callbacks are chained through CallbackHolder. It then starts a DrawCountdownTimer that later
 * clears the busy state. Kinds 1 and 2 open the barcode scanner on MainActivity, kind 3 saves the
 * draw, and any other kind sets hasWinner on the binding.
 */
package app.lottery.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.tallenix.app.R;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.draw.LotteryDrawTicketFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks.TicketSoldRepository;
import util.JsonMapper;
import app.sync.DbTask;
import app.task2.CallbackHolder;
import ticket.DrawTicketViewModel;

public final class DrawTicketClickListener implements View.OnClickListener
{
    public final int kind;
    public final LotteryDrawTicketFragment fragment;

    public DrawTicketClickListener(LotteryDrawTicketFragment lotteryDrawTicketFragment, int i)
    {
        this.kind = i;
        this.fragment = lotteryDrawTicketFragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind)
        {
            case 0:
                LotteryDrawTicketFragment fragment = this.fragment;
                fragment.binding.submitButton.setEnabled(false);
                fragment.binding.rightIcon.setEnabled(false);
                // The player is started at once and also handed to the onDrawn callback below.
                MediaPlayer create = MediaPlayer.create(fragment.h(), R.raw.chop);
                create.start();
                fragment.sharedViewModel.setLoading(true);
                fragment.binding.setEnabled(false);

                // run the draw on a background thread
                DrawTicketViewModel viewModel = fragment.viewModel;
                CallbackHolder onDrawn = new CallbackHolder(this, 27, create);
                // The previously selected ticket is cleared before the background task starts.
                viewModel.selectedTicket = null;
                TicketSoldRepository repository = viewModel.ticketSoldRepository;
                String lotteryUuid = viewModel.lotteryId;
                CallbackHolder callback = new CallbackHolder(viewModel, 29, onDrawn);
                // Each click gets its own executor. shutdown lets the submitted task finish and
                // the thread end without blocking the UI thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new DbTask(repository, lotteryUuid, callback, 24));
                executor.shutdown();

                JsonMapper.beginBusyState(fragment.h());
                fragment.binding.setEditing(true);
                // The timer reaches the fragment through this listener. It ends the busy state
                // after 5.8 seconds whether or not the task has finished.
                new DrawCountdownTimer(this).start();
                return;
            case 1:
                LotteryDrawTicketFragment lotteryDrawTicketFragment = this.fragment;
                // The scanner opens only when viewModel.draw.d() returns a value; otherwise the
                // click does nothing.
                if (lotteryDrawTicketFragment.viewModel.draw.d() != null)
                {
                    String winTicketGroupRefId = ((TblDraw) lotteryDrawTicketFragment.viewModel.draw.d()).getStrWinTicketsGrpRefId();
                    ((MainActivity) lotteryDrawTicketFragment.R()).openBarcodeScanner(lotteryDrawTicketFragment.drawUuid, lotteryDrawTicketFragment.lotteryUuid, lotteryDrawTicketFragment.eventUuid, 0, winTicketGroupRefId);
                    return;
                }
                return;
            case 2:
                LotteryDrawTicketFragment lotteryDrawTicketFragment2 = this.fragment;
                ((MainActivity) lotteryDrawTicketFragment2.R()).openBarcodeScanner(lotteryDrawTicketFragment2.drawUuid, lotteryDrawTicketFragment2.lotteryUuid, lotteryDrawTicketFragment2.eventUuid, 1, "__");
                return;
            case 3:
                this.fragment.saveDraw();
                return;
            default:
                LotteryDrawTicketFragment lotteryDrawTicketFragment3 = this.fragment;
                lotteryDrawTicketFragment3.binding.setHasWinner(true);
                return;
        }
    }
}
