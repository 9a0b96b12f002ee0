/*
 * Observer used by the lottery list fragment in two modes. Mode 0 receives the event and shows its
 * name as the activity's toolbar title. Any other mode receives the lottery list, stores it on the
 * fragment, refreshes the menu state and loading flag, and pushes the rows into the list adapter.
 * The adapter is filled whole the first time and diffed after that.
 */
package lottery;

import app.ui.adapter.EventListAdapter;
import app.ui.adapter.ListDiffCallback;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.LotteryListFragment;

import compat.ActionBarImpl;

import java.util.List;

import n1.l_2;
import n1.p_2;

import app.view.ViewSupport;

import widget.ToolbarWrapper;

public final class LotteryObserver implements Observer {
    public final int mode;

    public final LotteryListFragment fragment;

    public LotteryObserver(LotteryListFragment lotteryListFragment, int i) {
        this.mode = i;
        this.fragment = lotteryListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                TblEvent tblEvent = (TblEvent) obj;
                // A null event leaves the current title in place.
                if (tblEvent != null) {
                    ActionBarImpl actionBar = ((MainActivity) this.fragment.getActivity()).getActionBarImpl();
                    String strName = tblEvent.getStrName();
                    ToolbarWrapper wrapper = (ToolbarWrapper) actionBar.decorToolbar;
                    // The title is always recorded on the wrapper, even when it is not shown now.
                    wrapper.titleSet = true;
                    Toolbar toolbar = wrapper.toolbar;
                    wrapper.title = strName;
                    // Bit 8 of the display options: the title is shown
                    if ((wrapper.displayOptions & 8) != 0) {
                        toolbar.setTitle(strName);
                        if (wrapper.titleSet) {
                            ViewSupport.setPaneTitle(toolbar.getRootView(), strName);
                        }
                    }
                }
                return;
            default:
                List list = (List) obj;
                LotteryListFragment lotteryListFragment = this.fragment;
                // A null list means the data is not ready, so only the loading state is set and
                // the adapter is left alone.
                if (list != null) {
                    lotteryListFragment.lotteries = list;
                    list.size();
                    lotteryListFragment.updateMenuState(lotteryListFragment.menu);
                    lotteryListFragment.binding.setLoading(false);
                    EventListAdapter eventListAdapter = lotteryListFragment.menuAdapter;
                    // On the first delivery there is nothing to compare, so all rows are announced
                    // as inserted from position 0.
                    if (eventListAdapter.items == null) {
                        eventListAdapter.items = list;
                        int size = list.size();
                        eventListAdapter.notifyItemRangeInserted(0, size);
                    } else {
                        // The diff is computed while the adapter still holds the old items; only
                        // then is the new list stored.
                        l_2 diff = p_2.c(new ListDiffCallback(eventListAdapter, list, 2));
                        eventListAdapter.items = list;
                        diff.a(eventListAdapter);
                    }
                } else {
                    lotteryListFragment.binding.setLoading(true);
                }
                // Applies pending binding changes right away instead of on the next frame.
                lotteryListFragment.binding.executePendingBindings();
                return;
        }
    }
}
