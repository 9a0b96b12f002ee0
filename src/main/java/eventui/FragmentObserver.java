package eventui;

import androidx.lifecycle.Observer;

import app.handlers.MainViewModel;
import app.ui.adapter.AppViewModel;
import app.ui.adapter.EventListAdapter;
import app.ui.adapter.ListDiffCallback;
import com.tallenix.app.ui.event.EventListFragment;
import livedata.LiveTicketData;

import n1.l_2;
import n1.p_2;

import java.util.List;

/**
 * The event list screen's observers; kind picks the stream. 0 takes the events pools and follows
 * the events of the default pool, 1 takes the event rows, 2 the license info, and 3 forwards the
 * pool's query result into viewModel.eventsList.
 */
public final class FragmentObserver implements Observer {
    public final EventListFragment fragment;
    public final int kind;

    public FragmentObserver(EventListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object obj) {
        EventListFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                List pools = (List) obj;
                // An empty or missing pool list leaves the events query as it is.
                if (pools != null && pools.size() > 0) {
                    MainViewModel mainViewModel = fragment.mainViewModel;
                    AppViewModel viewModel = fragment.viewModel;
                    // Only one pool query feeds eventsList at a time.
                    if (fragment.lookupHelper != null) {
                        viewModel.eventsList.removeSource(fragment.lookupHelper);
                    }
                    fragment.lookupHelper = (LiveTicketData) viewModel.repository.observeEventsWithStats(mainViewModel.getDefaultPoolUuid());
                    viewModel.eventsList.m(fragment.lookupHelper, new FragmentObserver(fragment, 3));
                }
                break;
            }
            case 1: {
                List list = (List) obj;
                if (list != null) {
                    fragment.events = list;
                    fragment.selectedCount = list.size();
                    fragment.updateMenuState(fragment.optionsMenu);
                    EventListAdapter adapter = fragment.adapter;
                    // The first list is taken whole; later ones are diffed against the held items.
                    if (adapter.items == null) {
                        adapter.items = list;
                        adapter.notifyItemRangeInserted(0, list.size());
                    } else {
                        l_2 diff = p_2.c(new ListDiffCallback(adapter, list, 0));
                        adapter.items = list;
                        diff.a(adapter);
                    }
                }
                break;
            }
            case 2: {
                fragment.theInfo = (com.tallenix.app.db.entity.TblLicenseInfo) obj;
                fragment.binding.mLicenseInfo = fragment.theInfo;
                // Rebinds with the new license: the add button and list follow it.
                fragment.binding.setEditable(fragment.binding.mEditable);
                fragment.updateMenuState(fragment.optionsMenu);
                break;
            }
            default:
                fragment.viewModel.eventsList.n((List) obj);
                break;
        }
    }
}
