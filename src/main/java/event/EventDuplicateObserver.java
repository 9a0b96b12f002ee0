package event;

import androidx.lifecycle.Observer;

import com.google.android.material.datepicker.t_2;
import com.tallenix.app.R;
import com.tallenix.app.model.dao.TblEventEx;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import c5.d_2;
import app.util.BindingAdapters;
import app.handlers.MainViewModel;
import o1.q_2;

/**
 * One observer class with three roles picked by mode. Mode 0 reacts to the source list, mode 1
 * builds the duplicate selection and date picker, and any other mode forwards each list to
 * duplicateModel.pendingPools.i.
 */
public final class EventDuplicateObserver implements Observer {
    public final int mode;
    public final EventDuplicateFragment fragment;

    public EventDuplicateObserver(EventDuplicateFragment eventDuplicateFragment, int i) {
        this.mode = i;
        this.fragment = eventDuplicateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        List list = (List) obj;
        switch (i) {
            case 0:
                // Start observing the events to duplicate once the source list is known
                if (list.size() > 0) {
                    EventDuplicateFragment eventDuplicateFragment = this.fragment;
                    MainViewModel mainViewModel = eventDuplicateFragment.duplicateModel;
                    String strF = mainViewModel.getDefaultPoolUuid();
                    q_2 liveEvents = mainViewModel.dataRepository.observeEventsWithStats(strF);
                    // A new mode-2 observer is handed to pendingPools.m on every non-empty emission,
                    // together with the events for the current query. An empty list hands over
                    // nothing.
                    eventDuplicateFragment.duplicateModel.pendingPools.m(liveEvents, new EventDuplicateObserver(eventDuplicateFragment, 2));
                }
                break;
            case 1:
                EventDuplicateFragment eventDuplicateFragment2 = this.fragment;
                // A null list means the data has not arrived yet. Loading is shown and the events
                // list is not rebuilt.
                if (list != null) {
                    eventDuplicateFragment2.binding.setLoading(false);
                    eventDuplicateFragment2.events = new ArrayList();
                    eventDuplicateFragment2.successCount = 0;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        TblEventEx tblEventEx = (TblEventEx) it.next();
                        Boolean boolValueOf = Boolean.FALSE;
                        // UUIDs are compared case-insensitively. The inner loop stops at the first
                        // match, so an event is added once even if its UUID appears several times
                        // in uuidList.
                        Iterator it2 = eventDuplicateFragment2.uuidList.iterator();
                        while (it2.hasNext()) {
                            if (tblEventEx.getStrUuid().toLowerCase().equals(((String) it2.next()).toLowerCase())) {
                                boolValueOf = Boolean.TRUE;
                                break;
                            }
                        }
                        if (boolValueOf.booleanValue()) {
                            eventDuplicateFragment2.events.add(tblEventEx);
                            int iIntValue = eventDuplicateFragment2.successCount;
                            // successCount is reset with the events list and added to here. For example,
                            // matched events with intLotteryCount 3 and 5 add 8 to whatever it
                            // already held.
                            eventDuplicateFragment2.successCount = tblEventEx.intLotteryCount.intValue() + iIntValue;
                        }
                    }
                } else {
                    eventDuplicateFragment2.binding.setLoading(true);
                }
                // This runs only when at least one event matched. The date is now until one is
                // set (picked, or carried from copy to copy), and the text and its tag hold it.
                if (eventDuplicateFragment2.events.size() > 0) {
                    ((TblEventEx) eventDuplicateFragment2.events.get(0)).getStrName();
                    Date date = eventDuplicateFragment2.cloneViewModel.expiryDate != null ? eventDuplicateFragment2.cloneViewModel.expiryDate : new Date();
                    eventDuplicateFragment2.cloneViewModel.setExpiry(date);
                    BindingAdapters.setDate(eventDuplicateFragment2.binding.dateText, date);
                    eventDuplicateFragment2.binding.dateText.setTag(date);
                    d_2 builder = d_2.b();
                    builder.b = R.style.DatePicker;
                    builder.e = date.getTime();
                    t_2 picker = builder.a();
                    // Clearing picker.t0 before adding leaves exactly one DateSelectionListener in
                    // it, however often this runs.
                    AbstractCollection abstractCollection = picker.t0;
                    eventDuplicateFragment2.binding.dateButton.setOnClickListener(new DialogOpenListener(eventDuplicateFragment2, picker, 0));
                    abstractCollection.clear();
                    abstractCollection.add(new DateSelectionListener(0, eventDuplicateFragment2));
                }
                // This runs after every mode-1 emission, including the null one.
                eventDuplicateFragment2.binding.p();
                break;
            default:
                this.fragment.duplicateModel.pendingPools.i(list);
                break;
        }
    }
}
