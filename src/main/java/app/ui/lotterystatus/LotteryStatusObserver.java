/*
 * A single observer class serves four streams of the lottery status fragment, with the type code
 * choosing how each delivered value is handled. Type 0 hands a String array to the fragment's
 * activityLauncher after clearing messageLiveData. Type 2 takes a loaded lottery: it stores it on
 * the fragment, sets the toolbar title, clears the loading flag, posts the lottery to
 * refreshHandler and starts a background TaskRunner. The default branch maps UiEvent types to
 * dismissDialog and j_2 calls. Type 1 only casts the value to TblEvent.
 */
package app.ui.lotterystatus;

import android.os.Message;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.f0;

import app.callbacks.DispatchCallback;
import app.callbacks.DispatchTask;
import app.callbacks.LotteryUiHandler;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import app.events.UiEvent;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;

import androidx.appcompat.app.ActionBar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import enums.MatrixType;


import k2.j_2;


public final class LotteryStatusObserver implements f0 {
    public final int type;
    public final LotteryStatusFragment fragment;

    public LotteryStatusObserver(LotteryStatusFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object value) {
        switch (this.type) {
            case 0: {
                String[] values = (String[]) value;
                // A null array is ignored, so a later null on this stream does nothing here.
                if (values != null) {
                    LotteryStatusFragment lotteryStatusFragment = this.fragment;
                    lotteryStatusFragment.lotteryStatusViewModel.messageLiveData.i(null);
                    lotteryStatusFragment.activityLauncher.a(values);
                }
                return;
            }
            case 1: {
                TblEvent event = (TblEvent) value;
                this.fragment.getClass();
                return;
            }
            case 2: {
                TblLottery lottery = (TblLottery) value;
                if (lottery != null) {
                    LotteryStatusFragment lotteryStatusFragment = this.fragment;
                    // The fragment keeps its own reference to the newest lottery, alongside the
                    // LiveData value.
                    lotteryStatusFragment.lottery = lottery;
                    // fragment.h() must return a MainActivity with a support action bar, or this
                    // line throws.
                    ActionBar supportActionBar = ((MainActivity) lotteryStatusFragment.h()).getSupportActionBar();
                    String name2 = lottery.getStrName();
                    // The toolbar shows the new title when its title display option is on.
                    supportActionBar.setTitle(name2);
                    // Order matters: the loading flag is cleared first, then refreshHandler
                    // receives the lottery as Message.obj, and binding.p() runs last.
                    lotteryStatusFragment.binding.setLoading(false);
                    // A fresh Message has what, arg1 and arg2 at their default of 0, so handlers
                    // can tell it apart only by obj.
                    Message message = new Message();
                    message.obj = lottery;
                    lotteryStatusFragment.refreshHandler.sendMessage(message);
                    lotteryStatusFragment.binding.p();
                    LotteryStatusViewModel lotteryStatusViewModel = lotteryStatusFragment.lotteryStatusViewModel;
                    LotteryUiHandler uiHandler = new LotteryUiHandler(12, lotteryStatusFragment);
                    lotteryStatusViewModel.getClass();
                    // TaskRunner type 0 recounts pendingMode for this lottery from the repository,
                    // then calls uiHandler.onSuccess or onError. Each new lottery value starts
                    // another one-off executor, and shutdown lets its single task finish.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new TaskRunner(lotteryStatusViewModel, 0, uiHandler));
                    executor.shutdown();
                }
                return;
            }
            default: {
                LotteryStatusFragment lotteryStatusFragment = this.fragment;
                UiEvent event = (UiEvent) value;
                try {
                    // Only ordinals 1, 2, 3 and 5 have a case. Any other value, including 0 and 4,
                    // falls through with no action.
                    switch (MatrixType.ordinal(event.type)) {
                        case 1:
                            // The result of j_2.i0 replaces fragment.dialog. The current dialog is
                            // passed in along with the event's title, subtitle and message.
                            lotteryStatusFragment.dialog = j_2.i0(lotteryStatusFragment.dialog, event.title, event.subtitle, event.getMessage(lotteryStatusFragment.j()), lotteryStatusFragment.j());
                            break;
                        case 2:
                            lotteryStatusFragment.dismissDialog();
                            break;
                        case 3:
                            // Cases 3 and 5 dismiss the current dialog before j_2 is called with
                            // the event's title and message and a callback built on the fragment.
                            lotteryStatusFragment.dismissDialog();
                            j_2.g0(event.getTitle(lotteryStatusFragment.j()), event.getMessage(lotteryStatusFragment.j()), lotteryStatusFragment.j(), new DispatchTask(12, lotteryStatusFragment));
                            break;
                        case 5:
                            lotteryStatusFragment.dismissDialog();
                            j_2.j0(event.getTitle(lotteryStatusFragment.j()), event.getMessage(lotteryStatusFragment.j()), lotteryStatusFragment.j(), new DispatchCallback(12, lotteryStatusFragment));
                            break;
                    }
                } catch (Exception e) {
                    // Any exception from these calls dismisses the dialog and reports it through
                    // j_2.g0 with a prefixed message. An exception with message "x" gives
                    // "OnPrintStateChanged(): x", and a null message gives "OnPrintStateChanged():
                    // null".
                    lotteryStatusFragment.dismissDialog();
                    String message2 = String.format("%s(): %s", "OnPrintStateChanged", e.getMessage());
                    j_2.g0(null, message2, lotteryStatusFragment.j(), null);
                }
                return;
            }
        }
    }
}
