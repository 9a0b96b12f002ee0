package o1;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * The LiveData of a Room query (RoomTrackingLiveData). Room's own tracking LiveData is the
 * source: it runs the query while this one is observed and again on every change of its tables.
 */
public class q_2<T> extends androidx.lifecycle.b0_2<T> {

    public q_2(LiveData<T> source) {
        addSource(source, this::setValue);
    }
}
