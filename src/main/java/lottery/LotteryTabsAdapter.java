/*
 * Pager adapter with three tabs for one lottery: status, draw results and the lottery fragment, in
 * that order. Each page gets the same two arguments, strUuidLottery and strUuidEvent, read from
 * the public fields when the page is created. Both fields should therefore be set before pages are
 * created; unset ones go into the bundle as null.
 */
package lottery;

import android.os.Bundle;

import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;

import app.lottery.ui.DrawResultFragment;

import fragments.BaseFragment;

import pager.RefreshableFragment;

import app.receipt.LotteryFragment;

public final class LotteryTabsAdapter extends RefreshableFragment {
    public String eventUuid;
    public String lotteryUuid;

    @Override
    public final int getItemCount() {
        // Fixed page count; createFragment handles positions 0 to 2.
        return 3;
    }

    @Override
    public final z0.w_2 createFragment(int i) {
        String str2 = this.eventUuid;
        String str3 = this.lotteryUuid;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Any position outside 0 to 2 yields null.
                    return null;
                }
                BaseFragment lotteryFragment = new LotteryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("strUuidLottery", str3);
                bundle.putString("strUuidEvent", str2);
                lotteryFragment.setArguments(bundle);
                return lotteryFragment;
            }
            BaseFragment drawResultFragment = new DrawResultFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("strUuidLottery", str3);
            bundle2.putString("strUuidEvent", str2);
            drawResultFragment.setArguments(bundle2);
            return drawResultFragment;
        }
        z0.w_2 lotteryStatusFragment = new LotteryStatusFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("strUuidLottery", str3);
        bundle3.putString("strUuidEvent", str2);
        lotteryStatusFragment.setArguments(bundle3);
        return lotteryStatusFragment;
    }

    public LotteryTabsAdapter(BaseFragment fragment) {
        super(fragment);
    }
}
