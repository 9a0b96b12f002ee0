/*
 * Merges two observed lists into the ZenroTraListFragment's adapter. Mode 0 receives the full list
 * and stores it in items; any other mode receives the selection and stores it in selectedItems.
 * Once both are non-null, EventQueryState.combine builds a new items list. That list replaces the
 * adapter's items, and the empty and loading flags are updated. A null emission shows loading, or
 * posts a RestoreListRunnable to show restoreViewModel.errorMessage when that message is not
 * empty.
 */
package event;

import androidx.lifecycle.Observer;

import com.tallenix.app.ui.event.action.ZenroTraListFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ListDiffCallback;
import n1.l_2;
import n1.p_2;

public final class RestoreListObserver implements Observer {
    public final int mode;
    public final ZenroTraListFragment fragment;

    public RestoreListObserver(ZenroTraListFragment zenroTraListFragment, int i) {
        this.mode = i;
        this.fragment = zenroTraListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        ZenroTraListFragment zenroTraListFragment = this.fragment;
        List list = (List) obj;
        switch (i) {
            case 0:
                if (list != null) {
                    // items holds the raw list until the selection arrives; after that it holds
                    // the combined list.
                    zenroTraListFragment.items = list;
                    List list2 = zenroTraListFragment.selectedItems;
                    if (list2 != null) {
                        // The full list goes first and the selection second, the same order as in
                        // the other mode.
                        ArrayList arrayListD = EventQueryState.combine(list, list2);
                        zenroTraListFragment.items = arrayListD;
                        SelectableAdapter selectableAdapter = zenroTraListFragment.adapter;
                        List list3 = selectableAdapter.items;
                        // The first fill of the adapter skips the diff. Later fills compute the
                        // diff with ListDiffCallback before items is replaced, then apply it to
                        // the adapter.
                        if (list3 == null) {
                            selectableAdapter.items = arrayListD;
                            selectableAdapter.a.e(0, arrayListD.size());
                        } else {
                            l_2 diffResult = p_2.c(new ListDiffCallback(selectableAdapter, arrayListD, 1));
                            selectableAdapter.items = arrayListD;
                            diffResult.a(selectableAdapter);
                        }
                        zenroTraListFragment.binding.setEmpty(zenroTraListFragment.items.size() == 0);
                        zenroTraListFragment.binding.setLoading(false);
                    }
                } else if (zenroTraListFragment.restoreViewModel.errorMessage.isEmpty()) {
                    zenroTraListFragment.binding.setLoading(true);
                } else {
                    zenroTraListFragment.h().runOnUiThread(new RestoreListRunnable(zenroTraListFragment, 0));
                }
                break;
            default:
                if (list != null) {
                    zenroTraListFragment.selectedItems = list;
                    List list4 = zenroTraListFragment.items;
                    if (list4 != null) {
                        // items here may already be a combined list from an earlier emission, and
                        // that list is what goes into combine.
                        ArrayList arrayListD2 = EventQueryState.combine(list4, list);
                        zenroTraListFragment.items = arrayListD2;
                        SelectableAdapter selectableAdapter2 = zenroTraListFragment.adapter;
                        List list5 = selectableAdapter2.items;
                        if (list5 == null) {
                            selectableAdapter2.items = arrayListD2;
                            selectableAdapter2.a.e(0, arrayListD2.size());
                        } else {
                            l_2 diffResult2 = p_2.c(new ListDiffCallback(selectableAdapter2, arrayListD2, 1));
                            selectableAdapter2.items = arrayListD2;
                            diffResult2.a(selectableAdapter2);
                        }
                        zenroTraListFragment.binding.setEmpty(zenroTraListFragment.items.size() == 0);
                        zenroTraListFragment.binding.setLoading(false);
                    }
                } else if (zenroTraListFragment.restoreViewModel.errorMessage.isEmpty()) {
                    zenroTraListFragment.binding.setLoading(true);
                } else {
                    // This posts runnable mode 1, which shows the same message as mode 0.
                    zenroTraListFragment.h().runOnUiThread(new RestoreListRunnable(zenroTraListFragment, 1));
                }
                break;
        }
    }
}
