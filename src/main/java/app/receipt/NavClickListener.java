/*
 * Turns clicks on a lottery card into navigation through the host MainActivity, passing the
 * fragment's lottery and event uuids as they are at click time. The action code picks one of three
 * ways: open the lottery with a caller id, open its detail, or navigate with a bundle to one of
 * two destinations.
 */
package app.receipt;

import android.os.Bundle;
import android.view.View;

import app.util.AppUtils;
import com.tallenix.app.ui.MainActivity;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Codes 0 and 1 open with a caller id, 4 and 6 navigate, and 2, 3, 5 and any other value open
     * the detail.
     */
    public final int action;

    public final LotteryFragment fragment;

    public NavClickListener(LotteryFragment lotteryFragment, int action) {
        this.action = action;
        this.fragment = lotteryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                LotteryFragment lotteryFragment = this.fragment;
                ((MainActivity) lotteryFragment.getHostActivity()).openLotteryWithCaller(lotteryFragment.lotteryUuid, lotteryFragment.eventUuid, 2131362418);
                return;
            }
            case 1: {
                LotteryFragment lotteryFragment = this.fragment;
                ((MainActivity) lotteryFragment.getHostActivity()).openLotteryWithCaller(lotteryFragment.lotteryUuid, lotteryFragment.eventUuid, 2131362418);
                return;
            }
            case 2: {
                LotteryFragment lotteryFragment = this.fragment;
                ((MainActivity) lotteryFragment.getHostActivity()).openLotteryDetail(lotteryFragment.lotteryUuid, lotteryFragment.eventUuid);
                return;
            }
            case 3: {
                LotteryFragment lotteryFragment = this.fragment;
                ((MainActivity) lotteryFragment.getHostActivity()).openLotteryDetail(lotteryFragment.lotteryUuid, lotteryFragment.eventUuid);
                return;
            }
            case 4: {
                LotteryFragment lotteryFragment = this.fragment;
                MainActivity mainActivity = (MainActivity) lotteryFragment.getHostActivity();
                String lotteryUuid = lotteryFragment.lotteryUuid;
                String eventUuid = lotteryFragment.eventUuid;
                // Navigation happens only when the activity reports the destination as different;
                // otherwise the click does nothing.
                if (mainActivity.isDifferentDestination(2131362413)) {
                    Bundle bundle = new Bundle();
                    // The bundle keys match the ones LotteryFragment reads from its arguments.
                    bundle.putString("strUuidLottery", lotteryUuid);
                    bundle.putString("strUuidEvent", eventUuid);
                    bundle.putInt("CallerId", 2131362418);
                    AppUtils.getNavigator(mainActivity).navigate(2131362413, bundle, null);
                    return;
                }
                return;
            }
            case 5: {
                LotteryFragment lotteryFragment = this.fragment;
                ((MainActivity) lotteryFragment.getHostActivity()).openLotteryDetail(lotteryFragment.lotteryUuid, lotteryFragment.eventUuid);
                return;
            }
            case 6: {
                LotteryFragment lotteryFragment = this.fragment;
                MainActivity mainActivity = (MainActivity) lotteryFragment.getHostActivity();
                String lotteryUuid = lotteryFragment.lotteryUuid;
                String eventUuid = lotteryFragment.eventUuid;
                // Like action 4, this navigates to the same id that is checked here.
                if (mainActivity.isDifferentDestination(2131362442)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("strUuidLottery", lotteryUuid);
                    bundle.putString("strUuidEvent", eventUuid);
                    bundle.putInt("CallerId", 2131362418);
                    AppUtils.getNavigator(mainActivity).navigate(2131362442, bundle, null);
                    return;
                }
                return;
            }
            default: {
                // Code 7 and any code outside 0 to 6 open the detail, like 2, 3 and 5.
                LotteryFragment lotteryFragment = this.fragment;
                ((MainActivity) lotteryFragment.getHostActivity()).openLotteryDetail(lotteryFragment.lotteryUuid, lotteryFragment.eventUuid);
                return;
            }
        }
    }
}
