/*
 * Handles taps on event list rows in one of two modes, chosen by which constructor is used. Mode 0
 * (holder before position) opens the tapped event. In selection mode it instead forwards the tap
 * to the row's checkbox. Mode 1 (position before holder) toggles the row's entry in
 * selectedPositions and its checkbox, then asks drawSource to refresh. position is fixed when the
 * listener is built, so the bounds checks guard against a list that has shrunk since then.
 */
package app.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.View;

import app.callbacks.DispatchCallback;
import app.callbacks.TicketSalesDelegate;
import app.databinding.EventItemBinding;
import com.tallenix.app.db.entity.theinterface.ITblEvent;
import com.tallenix.app.model.theinterface.ITblEventEx;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.event.EventListFragment;

public final class RowClickListener implements View.OnClickListener {
    public final int mode;
    public final EventListAdapter adapter;
    public final int position;
    public final RowHolder holder;

    public RowClickListener(EventListAdapter adapter,
                             RowHolder holder, int position) {
        this.mode = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public RowClickListener(EventListAdapter adapter,
                             int position, RowHolder holder) {
        this.mode = 1;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                EventListAdapter eventAdapter = adapter;
                TicketSalesDelegate delegate =
                        (TicketSalesDelegate) eventAdapter.eventSource;
                if (eventAdapter.selectionMode) {
                    // callOnClick fires whatever listener the checkbox has, so selection goes
                    // through the same path as tapping the box itself.
                    holder.binding.checkBox.callOnClick();
                } else if (delegate != null) {
                    int pos = position;
                    // An out-of-range position is ignored, so a stale listener on a shrunken list
                    // does nothing.
                    if (pos >= 0 && pos < eventAdapter.items.size()) {
                        ITblEvent item = (ITblEvent) eventAdapter.items.get(pos);
                        EventListFragment fragment =
                                (EventListFragment) delegate.target;
                        // Only navigate while the fragment is at least started
                        if (fragment.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
                            ((MainActivity) fragment.requireActivity())
                                    .openEventTabs(item.getStrUuid());
                        }
                    }
                }
                break;
            default:
                EventItemBinding itemBinding = holder.binding;
                EventListAdapter adapterObj = adapter;
                DispatchCallback callback =
                        (DispatchCallback) adapterObj.drawSource;
                SparseBooleanArray selected = adapterObj.selectedPositions;
                int clickPos = position;

                // A missing entry counts as unselected, so the first tap selects the row. Example:
                // row 2 with no entry is checked and stored true; a second tap unchecks it and
                // stores false.
                if (!selected.get(clickPos, false)) {
                    itemBinding.checkBox.setChecked(true);
                    selected.put(clickPos, true);
                } else {
                    itemBinding.checkBox.setChecked(false);
                    selected.put(clickPos, false);
                }

                // The refresh happens only when drawSource is set and the position is still inside
                // items; the toggle above happens either way.
                if (callback != null) {
                    int size = adapterObj.items.size();
                    if (clickPos >= 0 && clickPos < size) {
                        ITblEventEx item = (ITblEventEx) adapterObj.items.get(clickPos);
                        item.getStrUuid();
                        callback.refreshList();
                    }
                }
                break;
        }
    }
}
