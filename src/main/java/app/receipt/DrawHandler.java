/*
 * Applies loaded lottery data to the draw edition screen on the looper's thread. In mode 0 the
 * message carries a TblLottery: its JSON may be cached on the view model, both spinners are set
 * from its fee rounding types, listeners are attached and the loading indicators are cleared. Any
 * other mode only scrolls the draw list to its end. Both modes do nothing once the fragment's
 * binding is null.
 */
package app.receipt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;

import util.JsonMapper;

public final class DrawHandler extends Handler {

    public final int mode;
    public final LotteryEditionDrawFragment fragment;

    public DrawHandler(LotteryEditionDrawFragment fragment, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            case 0:
            {
                if (fragment.binding != null) {

                    TblLottery entry =  (TblLottery) msg.obj;

                    LotteryEditionViewModel vm = fragment.viewModel;
                    String jsonData = JsonMapper.mapper().toJson(entry);
                    // Only the first non-empty JSON snapshot is kept. Later lotteries never
                    // overwrite searchUuid.
                    if (vm.searchUuid.isEmpty() && jsonData != null && !jsonData.isEmpty()) {
                        vm.searchUuid = jsonData;
                    }

                    // Raising spinnersReady and drawsLoaded just before each setSelection lets
                    // DrawSpinnerListener treat the next selection callback as programmatic, so it
                    // clears the flag instead of showing the loading state.
                    fragment.spinnersReady = true;

                    int uiSpinnerSecondPosition = LotteryEditionDrawFragment.mapPositionToType(fragment, entry
                        .getParam().getFees().getIntInitialFeesRoundedType()).intValue();
                    fragment.binding.spinnerSecond.setSelection(uiSpinnerSecondPosition);

                    fragment.drawsLoaded = true;

                    fragment.binding.spinnerFirst
                        .setSelection(
                            LotteryEditionDrawFragment.mapPositionToType(fragment, entry
                                .getParam().getFees().getIntAmountToWinRoundedType()).intValue()
                        );

                    // Listeners are attached only after both spinner positions have been set from
                    // the lottery.
                    fragment.setupListeners();

                    fragment.setLoading(false);
                    fragment.sharedViewModel.setLoading(false);

                    JsonMapper.scrollToBottom(fragment.binding.listView);
                }
                break;
            }
            default:
            {
                if (fragment.binding != null) {
                    JsonMapper.scrollToBottom(fragment.binding.listView);
                }
                break;
            }
        }
    }

}
