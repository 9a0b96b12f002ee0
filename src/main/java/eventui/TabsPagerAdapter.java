package eventui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.adapter.EventFragment;
import com.tallenix.app.ui.lottery.LotteryListFragment;

import pager.RefreshableFragment;

/**
 * Pager of the event tabs, each page given the event uuid: 0 is the event's lotteries, 1 the event
 * summary (the titles of MultiCallbackAdapter 2 name positions 0 and 1).
 */
public final class TabsPagerAdapter extends RefreshableFragment {
    // Event uuid handed to every page; set before the pager asks for pages.
    public String tabKey;

    public TabsPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment page;
        if (position == 0) {
            page = new LotteryListFragment();
        } else {
            page = new EventFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("strUuidEvent", tabKey);
        page.setArguments(bundle);
        return page;
    }
}
