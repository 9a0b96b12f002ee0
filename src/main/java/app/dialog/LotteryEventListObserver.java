/*
 * Supplies event lists to EventSplitDialog through one callback whose mode selects the step. Mode
 * 0 turns a non-empty list into a request for events with stats in the default pool and links that
 * source to the view model's pendingPools via a new mode 2 observer. Mode 2 forwards each list
 * into pendingPools. Mode 1 fills eventSpinner with every event except the dialog's own, and
 * switches the dialog between its normal state and its nothing-to-choose state.
 */
package app.dialog;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.f0;

import com.tallenix.app.db.entity.TblEvent;
import app.handlers.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveTicketData;

public final class LotteryEventListObserver implements f0 {
    public final int mode;
    public final EventSplitDialog fragment;

    public LotteryEventListObserver(EventSplitDialog fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object value) {
        int mode = this.mode;
        // The value is cast to List before the mode is checked, so every mode expects a list.
        List list = (List) value;
        EventSplitDialog fragment;
        switch (mode) {
            case 0:
                fragment = this.fragment;
                MainViewModel viewModel = fragment.viewModel;
                if (list.size() > 0) {
                    String selectedEventUuid = viewModel.getDefaultPoolUuid();
                    LiveTicketData tempLiveTicketData = (LiveTicketData) viewModel.dataRepository.observeEventsWithStats(selectedEventUuid);
                    fragment.resultObserver = tempLiveTicketData;
                    viewModel.pendingPools.m(tempLiveTicketData, new LotteryEventListObserver(fragment, 2));
                }
                return;
            case 1:
                if(list == null) return;
                fragment = this.fragment;
                fragment.events = list;
                String eventUuid = fragment.eventUuid;
                ArrayList arrayList = new ArrayList();
                for (TblEvent tblEvent : (List<TblEvent>) fragment.events) {
                    if (!tblEvent.getStrUuid().equals(eventUuid)) {
                        String tempEventName = tblEvent.getStrName();
                        arrayList.add(tempEventName);
                    }
                }
                // The dialog's own event is removed from fragment.events, which is the list just
                // delivered, so its order matches the spinner's names. With events A, B, C and own
                // event B, both hold A then C, and position 1 means C.
                for (TblEvent tblEvent : (List<TblEvent>) fragment.events) {
                    if (tblEvent.getStrUuid().equals(eventUuid)) {
                        fragment.events.remove(tblEvent);
                        break;
                    }
                }
                // With no other event, the spinner and submit button are hidden, the title shows a
                // different text in a different color, and the cancel button is relabelled.
                if (arrayList.size() == 0) {
                    fragment.eventSpinner.setVisibility(View.GONE);
                    fragment.titleView.setText(fragment.getString(2132017583));
                    fragment.titleView.setTextColor(-65536);
                    fragment.submitButton.setVisibility(View.GONE);
                    fragment.cancelButton.setText(fragment.getString(2132017306));
                    return;
                }
                fragment.eventSpinner.setVisibility(View.VISIBLE);
                fragment.titleView.setText(fragment.getString(2132017584));
                fragment.titleView.setTextColor(-16777216);
                fragment.submitButton.setVisibility(View.VISIBLE);
                fragment.cancelButton.setText(fragment.getString(2132017291));
                ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.getActivity(), android.R.layout.simple_list_item_1, arrayList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                fragment.eventSpinner.setAdapter(arrayAdapter);
                // Selection always starts at the first remaining event.
                fragment.eventSpinner.setSelection(0);
                return;
            default:
                fragment = this.fragment;
                fragment.viewModel.pendingPools.i(list);
        }
    }
}
